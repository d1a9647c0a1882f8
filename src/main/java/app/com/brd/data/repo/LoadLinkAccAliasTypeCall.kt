package app.com.brd.data.repo

import okhttp3.FormBody
import retrofit2.Response

// Deferred request that posts the captured form body to the link-account alias type endpoint.
internal class LoadLinkAccAliasTypeCall(private val body: FormBody) : suspend () -> Response<String> {
    override suspend fun invoke(): Response<String> =
        RaastRepo.raastApiService.loadLinkAccAliasType(body)
}
