/*
 * Holds a form body and, when invoked, sends it through the shared service's nextOfKin call.
 */
package app.com.brd.data.repo

import okhttp3.FormBody
import retrofit2.Response

internal class NextOfKinListLambda(private val body: FormBody) {
    suspend fun invoke(): Response<String> {
        // The Response comes back as-is, without checking its status here.
        return BancaRepo.bancaAPIService.nextOfKin(body)
    }
}
