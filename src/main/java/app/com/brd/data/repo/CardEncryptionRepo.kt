package app.com.brd.data.repo

import app.com.brd.data.api.services.CardEncryptionAPIService
import app.com.brd.tapandpay.models.CardEncryptionResponse
import app.com.brd.tapandpay.models.CardToEncrypt
import app.com.brd.tapandpay.models.Request
import com.google.gson.Gson
import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.AppURLs
import com.veldarex.network.utils.encrypt
import retrofit2.Response

/**
 * Encrypts a card for the wallet SDK's digitization (CardEligibilityChecker): the card's number and expiry go, as JSON
 * encrypted as every request field is, in the JSON body of CardEncryptionAPIService; the answer carries the encrypted
 * card (CardInfoEncrypt). The service's path and the User-Agent it is sent with are given nowhere: the path is a guess
 * (README), the agent is the platform's.
 */
object CardEncryptionRepo {
    private const val PATH = "CardInfoEncrypt"

    private val cardEncryptionAPIService by lazy {
        NetworkBuilder.initializeService(CardEncryptionAPIService::class.java)
    }

    suspend fun encryptCardForWelrotec(cardNo: String, expiryDate: String): Response<CardEncryptionResponse> =
        cardEncryptionAPIService.encryptCardForWelrotec(
            AppURLs.baseUrl + PATH,
            System.getProperty("http.agent") ?: "",
            Request(Gson().toJson(CardToEncrypt(cardNo, expiryDate)).encrypt())
        )
}
