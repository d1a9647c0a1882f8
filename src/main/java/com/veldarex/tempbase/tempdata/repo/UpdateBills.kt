/*
 * Suspending call handing the form body unchanged to commonApiService's updateBills.
 */
package com.veldarex.tempbase.tempdata.repo

import okhttp3.FormBody
import retrofit2.Response

internal suspend fun CommonRepo.updateBills(uBillsFrm: FormBody): Response<String> = commonApiService.updateBills(uBillsFrm)
