/*
 * Extends BancaRepo to forward a form body to bancaAPIService.verifyPolicyPlan and return its
 * Response directly.
 */
package app.com.brd.data.repo

import okhttp3.FormBody
import retrofit2.Response

internal suspend fun BancaRepo.verifyPolicyPlan(body: FormBody): Response<String> {
    return bancaAPIService.verifyPolicyPlan(body)
}
