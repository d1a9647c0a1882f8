package app.com.brd.data.repo

import okhttp3.FormBody
import retrofit2.Response

// Suspend call that asks the profile service whether the CIF may be edited for the given form.
internal class CifAllowedEditRequest(
    private val body: FormBody,
) : suspend () -> Response<String> {

    override suspend fun invoke(): Response<String> =
        ProfileRepo.profileApiService.cifAllowEdit(body)
}
