/*
 * Posts the given form body as a bill deletion through the shared service held by CommonRepo and
 * returns the raw response.
 */
package com.veldarex.tempbase.tempdata.repo

import com.veldarex.tempbase.tempdata.api.services.BaseCommonAPIService

import okhttp3.FormBody

import retrofit2.Response

internal suspend fun deleteBillRequest(
    deletePostData: FormBody
): Response<String> {
    val commonApiService: BaseCommonAPIService = CommonRepo.commonApiService
    // The response is passed back unchecked, so callers must read its status and body themselves.
    return commonApiService.deleteBill(deletePostData)
}
