/*
 * Sends the debit card's channel inquiry and its channel permission change, and reads the answers
 * as a DebitCardChannelInquiry or a GenericModel. Each body comes from the shared form helper: the
 * five session values come first, then every call value, encrypted, under its name. The service
 * object is chosen as Dev or Live when the object is first used, and chosen again on reInit. Both
 * calls read apiService only when safeApiCall runs their lambda.
 */
package app.com.brd.data.repo

import app.com.brd.data.api.services.BaseDebitCardChannelManagementService
import app.com.brd.data.api.services.DevDebitCardChannelManagementService
import app.com.brd.data.api.services.LiveDebitCardChannelManagementService
import app.com.brd.data.models.accountsmodels.DebitCardChannelInquiry
import app.com.brd.data.repo.creditcardmanagement.form
import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.misc.GenericModel

/**
 * The debit card's channel calls of BaseDebitCardChannelManagementService, in CardLockUnlockRepo's form: the
 * session fields, then each value under its parameter's own name, encrypted (the names are a guess, README).
 */
object DebitCardChannelManagementRepo : BaseRepo() {

    /**
     * A var so that reInit can swap it; calls made after a reInit reach the newly chosen service.
     */
    private var apiService: BaseDebitCardChannelManagementService = service()

    private fun service(): BaseDebitCardChannelManagementService = NetworkBuilder.initializeService(
        if (NetworkBuilder.isTestServer()) DevDebitCardChannelManagementService::class.java else LiveDebitCardChannelManagementService::class.java
    )

    override fun reInit() {
        apiService = service()
    }

    suspend fun debitCardChannelInquiry(cardNo: String, expiry: String): Result<DebitCardChannelInquiry> {
        val body = form("cardNo" to cardNo, "expiry" to expiry)
        return NetworkHelper.safeApiCall(body, { apiService.debitCardChannelInquiry(body) }, DebitCardChannelInquiry::class.java)
    }

    /**
     * Sends the same two card values as the inquiry, followed by channelCode and status in that
     * order.
     */
    suspend fun setDebitCardChannelPermission(cardNo: String, expiry: String, channelCode: String, status: String): Result<GenericModel> {
        val body = form("cardNo" to cardNo, "expiry" to expiry, "channelCode" to channelCode, "status" to status)
        return NetworkHelper.safeApiCall(body, { apiService.setDebitCardChannelPermission(body) }, GenericModel::class.java)
    }
}
