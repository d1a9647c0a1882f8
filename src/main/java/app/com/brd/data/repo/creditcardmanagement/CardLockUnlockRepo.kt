package app.com.brd.data.repo.creditcardmanagement

import app.com.brd.data.api.services.BaseCardLockUnlockAPIService
import app.com.brd.data.api.services.DevCardLockUnlockAPIService
import app.com.brd.data.api.services.LiveCardLockUnlockAPIService
import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.hCode
import com.veldarex.shared.data.api.helper.strDevice
import com.veldarex.shared.data.api.helper.strSession
import com.veldarex.shared.data.api.helper.strToken
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.misc.GenericModel
import okhttp3.FormBody

/** The card calls' form (this repo's and DebitCardChannelManagementRepo's): the session fields, then each value encrypted. */
internal fun form(vararg values: Pair<String, String>): FormBody {
    val builder = FormBody.withArgs(strUserId, strSession, hCode, strDevice, strToken)
    values.forEach { builder.add(it.first, it.second.encrypt()) }
    return builder.build()
}

/**
 * The debit card's lock and unlock calls of BaseCardLockUnlockAPIService, as CreditCardManagementRepoImpl sends its
 * own: the session fields, then each value under its parameter's own name, encrypted (the names are a guess, README).
 */
class CardLockUnlockRepo : BaseRepo() {

    private var apiService: BaseCardLockUnlockAPIService = service()

    private fun service(): BaseCardLockUnlockAPIService = NetworkBuilder.initializeService(
        if (NetworkBuilder.isTestServer()) DevCardLockUnlockAPIService::class.java else LiveCardLockUnlockAPIService::class.java
    )

    override fun reInit() {
        apiService = service()
    }

    suspend fun lockDebitCard(cardNo: String, reason: String): Result<GenericModel> {
        val body = form("cardNo" to cardNo, "reason" to reason)
        return NetworkHelper.safeApiCall(body, { apiService.lockDebitCard(body) }, GenericModel::class.java)
    }

    suspend fun unLockDebitCard(cardNo: String, otp: String, reason: String): Result<GenericModel> {
        val body = form("cardNo" to cardNo, "otp" to otp, "reason" to reason)
        return NetworkHelper.safeApiCall(body, { apiService.unLockDebitCard(body) }, GenericModel::class.java)
    }
}
