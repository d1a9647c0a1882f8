/*
 * Holds a form body and, when invoked as a suspend function, passes it to planDetails and returns
 * that response unchanged.
 */
package app.com.brd.data.repo

import okhttp3.FormBody
import retrofit2.Response

internal class BancaRepoGetPlanDetails21(private val body: FormBody) : suspend () -> Response<String> {

    override suspend fun invoke(): Response<String> {
        val bancaAPIService = BancaRepo.getBancaAPIService()
        return bancaAPIService.planDetails(body)
    }
}
