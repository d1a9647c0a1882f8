package app.com.brd.data.repo

import okhttp3.FormBody
import retrofit2.Response

class RegisterAliasLambda(private val body: FormBody) {

    // Posts the alias registration form through the shared Raast API service.
    suspend fun invoke(): Response<String> {
        return RaastRepo.raastApiService.registerAlias(body)
    }
}
