/*
 * Declares three form-body suspend calls that return the raw String reply, and
 * DevAutoLoanAPIService supplies their POST paths.
 */
package com.veldarex.tempbase.tempdata.api.services

import okhttp3.FormBody
import retrofit2.Response

interface BaseAutoLoanAPIService {
    suspend fun callAutoLoanInquiry(body: FormBody): Response<String>
    suspend fun generateCarAutoLoanSR(body: FormBody): Response<String>
    suspend fun getCarAutoLoanList(body: FormBody): Response<String>
}
