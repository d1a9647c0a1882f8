package app.com.brd.data.repo

import app.com.brd.data.api.services.BaseDebitCardChannelManagementService
import app.com.brd.data.api.services.DevDebitCardChannelManagementService
import app.com.brd.data.api.services.LiveDebitCardChannelManagementService
import app.com.brd.data.models.accountsmodels.DebitCardChannelInquiry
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

/**
 * The debit card's channel calls of BaseDebitCardChannelManagementService, as CardLockUnlockRepo sends its own: the
 * session fields, then each value under its parameter's own name, encrypted (the names are a guess, README).
 */
object DebitCardChannelManagementRepo : BaseRepo() {

    private var apiService: BaseDebitCardChannelManagementService = service()

    private fun service(): BaseDebitCardChannelManagementService = NetworkBuilder.initializeService(
        if (NetworkBuilder.isTestServer()) DevDebitCardChannelManagementService::class.java else LiveDebitCardChannelManagementService::class.java
    )

    override fun reInit() {
        apiService = service()
    }

    private fun form(vararg values: Pair<String, String>): FormBody {
        val builder = FormBody.withArgs(strUserId, strSession, hCode, strDevice, strToken)
        values.forEach { builder.add(it.first, it.second.encrypt()) }
        return builder.build()
    }

    suspend fun debitCardChannelInquiry(cardNo: String, expiry: String): Result<DebitCardChannelInquiry> {
        val body = form("cardNo" to cardNo, "expiry" to expiry)
        return NetworkHelper.safeApiCall(body, { apiService.debitCardChannelInquiry(body) }, DebitCardChannelInquiry::class.java)
    }

    suspend fun setDebitCardChannelPermission(cardNo: String, expiry: String, channelCode: String, status: String): Result<GenericModel> {
        val body = form("cardNo" to cardNo, "expiry" to expiry, "channelCode" to channelCode, "status" to status)
        return NetworkHelper.safeApiCall(body, { apiService.setDebitCardChannelPermission(body) }, GenericModel::class.java)
    }
}
