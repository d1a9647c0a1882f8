/*
 * Passes a form body to the cheque-list call on DigitalChequeRepo's service, returning its string
 * Response unchanged.
 */
package app.com.brd.data.repo

import okhttp3.FormBody
import retrofit2.Response

internal object DigitalChequeListLambda {

    /**
     * As an operator invoke, callers write DigitalChequeListLambda(body) from a coroutine.
     */
    suspend operator fun invoke(body: FormBody): Response<String> =
        DigitalChequeRepo.digitalChequeApiService.getDigitalChequeList(body)
}
