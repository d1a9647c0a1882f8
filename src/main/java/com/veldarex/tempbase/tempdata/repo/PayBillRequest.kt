package com.veldarex.tempbase.tempdata.repo

import okhttp3.FormBody
import retrofit2.Response

// Request block used by CommonRepo.payBill: sends the form body through the common API service.
internal fun payBillRequest(formBody: FormBody): suspend () -> Response<String> = {
    CommonRepo.commonApiService.payBill(formBody)
}
