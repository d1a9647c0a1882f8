package app.com.brd.data.repo

import okhttp3.FormBody
import retrofit2.Response

// Suspend call that requests the Raast bank list with the given form body.
internal class RaastBankListCall(private val body: FormBody) {
    suspend operator fun invoke(): Response<String> {
        return RaastRepo.raastApiService.raastGetBankList(body)
    }
}
