/*
 * Declares bill, branch and scheduling calls as suspend functions that each take a prebuilt
 * FormBody and return the raw String reply in a Retrofit Response. DevCommonAPIService maps each
 * call to a POST path.
 */
package com.veldarex.tempbase.tempdata.api.services

import okhttp3.FormBody
import retrofit2.Response

interface BaseCommonAPIService {
    suspend fun deleteBill(bodyForm: FormBody): Response<String>
    suspend fun getCreditCardBillPayment(bodyForm: FormBody): Response<String>
    suspend fun payBill(bodyForm: FormBody): Response<String>
    suspend fun getBranches(bodyForm: FormBody): Response<String>
    suspend fun updateBills(bodyForm: FormBody): Response<String>
    suspend fun payAllBillConfirmSubmit(bodyForm: FormBody): Response<String>
    suspend fun detailMobileBillLoadData(bodyForm: FormBody): Response<String>
    /**
     * Only this method names its parameter body; the others here use bodyForm.
     */
    suspend fun scheduleGetPayToAccount(body: FormBody): Response<String>
}
