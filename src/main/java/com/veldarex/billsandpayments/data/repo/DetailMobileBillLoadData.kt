package com.veldarex.billsandpayments.data.repo

import com.veldarex.tempbase.tempdata.repo.CommonRepo
import okhttp3.FormBody
import retrofit2.Response

// Posts the form body to the common API service to load the mobile bill details.
internal suspend fun detailMobileBillLoadData(data: FormBody): Response<String> =
    CommonRepo.commonApiService.detailMobileBillLoadData(data)
