/*
 * Hands the form body directly to the profile service and returns its raw Retrofit response.
 */
package app.com.brd.data.repo

import okhttp3.FormBody
import retrofit2.Response

internal suspend fun cifUpdateBioVerification(
  waysToCheckBody: FormBody,
): Response<String> = ProfileRepo.profileApiService.cifUpdateBioVerification(waysToCheckBody)
