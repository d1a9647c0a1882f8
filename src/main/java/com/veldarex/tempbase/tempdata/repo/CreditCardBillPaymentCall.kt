/*
 * Packages a form body as a no-argument suspend function that sends it through the shared API
 * service when invoked.
 */
package com.veldarex.tempbase.tempdata.repo

import okhttp3.FormBody
import retrofit2.Response

internal class CreditCardBillPaymentCall (
    private val formBody: FormBody
) : suspend () -> Response<String> {

    override suspend fun invoke(): Response<String> = CommonRepo.commonApiService.getCreditCardBillPayment(formBody)
}
