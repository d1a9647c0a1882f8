/*
 * Sends the stored form body through the shared cheque API service's verifyAccountLimit call,
 * returning Retrofit's raw response.
 */
package app.com.brd.data.repo

import okhttp3.FormBody
import retrofit2.Response

internal class DigitalChequeRepoVerifyAccountLimit(private val body: FormBody) {
	suspend operator fun invoke(): Response<String> {
		return DigitalChequeRepo.digitalChequeApiService.verifyAccountLimit(body)
	}
}
