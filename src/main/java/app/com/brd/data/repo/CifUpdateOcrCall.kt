/*
 * Passes the form body directly to the profile service's OCR update call.
 */
package app.com.brd.data.repo

import okhttp3.FormBody
import retrofit2.Response

internal suspend fun cifUpdateOcr(
  waysToCheckBody: FormBody,
): Response<String> = ProfileRepo.profileApiService.cifUpdateOcr(waysToCheckBody)
