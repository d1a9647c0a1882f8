package app.com.brd.data.repo

import app.com.brd.data.api.PeekabooClientBuilder
import app.com.brd.data.api.services.PeekabooAPIService
import app.com.brd.data.models.peekaboomodels.Peekaboolatlong
import com.veldarex.network.utils.Result
import okhttp3.FormBody

/**
 * The branch locator: finds a branch's position by its code, through the locator's own client. The form field
 * is named after the parameter, `branchCode`: the real field name exists only as a hidden string, so this name
 * is a guess (README).
 */
object PeekabooRepo {

    private val peekabooAPIService: PeekabooAPIService =
        PeekabooClientBuilder.retrofitbuilder.create(PeekabooAPIService::class.java)

    suspend fun getBranchDetails(branchCode: String): Result<Peekaboolatlong> {
        val requestBody = FormBody.Builder().add("branchCode", branchCode).build()
        return PeekabooClientBuilder.safeApiCall(requestBody) { peekabooAPIService.getBranchDetails(requestBody) }
    }
}
