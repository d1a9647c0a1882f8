/*
 * Passes a form body to the cheque-submit call on the same repo service, returning its string
 * Response unchanged.
 */
package app.com.brd.data.repo

import okhttp3.FormBody
import retrofit2.Response

internal object DigitalChequeSubmitLambda {

    /**
     * As an operator invoke, callers write DigitalChequeSubmitLambda(body) from a coroutine.
     */
    suspend operator fun invoke(body: FormBody): Response<String> =
        DigitalChequeRepo.digitalChequeApiService.submitDigitalCheque(body)
}
