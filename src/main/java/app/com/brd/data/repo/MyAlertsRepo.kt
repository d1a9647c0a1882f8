/*
 * Builds the forms for the transaction, e-mail and SMS alert calls and hands each one to
 * NetworkHelper.safeApiCall, together with the model class its answer is read into. Every body
 * comes from the private form helper: the four session values first, then the call's own values in
 * argument order, encrypted. A null value is turned into an empty string before encryption. The
 * service object is chosen as Dev or Live when the object initialises and is rebuilt by reInit, so
 * a change of server takes effect only after reInit.
 */
package app.com.brd.data.repo

import app.com.brd.data.api.services.BaseMyAlertsAPIService
import app.com.brd.data.api.services.DevMyAlertsAPIService
import app.com.brd.data.api.services.LiveMyAlertsAPIService
import app.com.brd.data.models.myalertsmodels.GetAlert
import app.com.brd.data.models.myalertsmodels.GetAlertInfo
import app.com.brd.data.models.myalertsmodels.GetEmailIDs
import app.com.brd.data.models.myalertsmodels.GetSmsAlertStatusDTO
import app.com.brd.data.models.myalertsmodels.GetTransactionAccountList
import app.com.brd.data.models.myalertsmodels.SetSmsAlertStatusDTO
import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.deviceId
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.token
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.misc.GenericModel
import okhttp3.FormBody

/**
 * Transaction, e-mail and SMS alerts. Each value goes into the form under its parameter's name,
 * encrypted; the service's own field names are not given anywhere in the tree.
 */
object MyAlertsRepo : BaseRepo() {

    /**
     * Public and mutable. reInit replaces it, and the calls that name it inside their lambda look
     * it up when the lambda runs, not when the body is built.
     */
    var myAlertsAPIService: BaseMyAlertsAPIService = NetworkBuilder.initializeService(
        if (NetworkBuilder.isTestServer()) DevMyAlertsAPIService::class.java else LiveMyAlertsAPIService::class.java
    )

    override fun reInit() {
        myAlertsAPIService = NetworkBuilder.initializeService(
            if (NetworkBuilder.isTestServer()) DevMyAlertsAPIService::class.java else LiveMyAlertsAPIService::class.java
        )
    }

    /**
     * Takes nullable values so that optional fields can still be sent. With no arguments it yields
     * only the session part, as getAlert, getTransactionAccountList, getEmailIDs and
     * getSmsAlertStatus use it.
     */
    private fun form(vararg fields: Pair<String, String?>): FormBody {
        // withArgs gets four values here; the payments forms also pass IP.
        val builder = FormBody.withArgs(strUserId, strSessionId, deviceId, token)
        for ((name, value) in fields) {
            // Names go in plain and only values are encrypted. A null value becomes "" first, so
            // its field is always present.
            builder.add(name, (value ?: "").encrypt())
        }
        return builder.build()
    }

    suspend fun getAlert(): Result<GetAlert> {
        val body = form()
        return NetworkHelper.safeApiCall(body, GetAlertCall(body), GetAlert::class.java)
    }

    suspend fun toggleAlert(alert: GetAlert.DataTable): Result<GenericModel> {
        // Both values come from the chosen GetAlert row, so the isEnabled sent is the row's value
        // exactly as the caller holds it.
        val body = form("userAlertID" to alert.userAlertID, "isEnabled" to alert.isEnabled)
        return NetworkHelper.safeApiCall(body, { myAlertsAPIService.toggleAlert(body) }, GenericModel::class.java)
    }

    suspend fun deleteAlert(alertType: String, alertId: String): Result<GenericModel> {
        val body = form("alertType" to alertType, "alertId" to alertId)
        return NetworkHelper.safeApiCall(body, { MyAlertsRepoDeleteAlertLambda(body).invoke() }, GenericModel::class.java)
    }

    suspend fun getAlertInfo(alertId: String): Result<GetAlertInfo> {
        val body = form("alertId" to alertId)
        return NetworkHelper.safeApiCall(body, GetAlertInfoCall(body), GetAlertInfo::class.java)
    }

    /**
     * Sends five values in order; editTransactionAlert sends the same five with alertId placed
     * before them.
     */
    suspend fun addTransactionAlert(
        accountId: String, emailIds: String, transType: String, amountGT: String, amountLT: String
    ): Result<GenericModel> {
        val body = form(
            "accountId" to accountId, "emailIds" to emailIds, "transType" to transType,
            "amountGT" to amountGT, "amountLT" to amountLT
        )
        return NetworkHelper.safeApiCall(body, { MyAlertsRepoAddTransactionAlertLambda(body).invoke() }, GenericModel::class.java)
    }

    suspend fun editTransactionAlert(
        alertId: String, accountId: String, emailIds: String, transType: String, amountGT: String, amountLT: String
    ): Result<GenericModel> {
        val body = form(
            "alertId" to alertId, "accountId" to accountId, "emailIds" to emailIds, "transType" to transType,
            "amountGT" to amountGT, "amountLT" to amountLT
        )
        return NetworkHelper.safeApiCall(body, { editTransactionAlertRequest(body) }, GenericModel::class.java)
    }

    suspend fun getTransactionAccountList(): Result<GetTransactionAccountList> {
        val body = form()
        return NetworkHelper.safeApiCall(body, TransactionAccountListLambda(body), GetTransactionAccountList::class.java)
    }

    suspend fun getEmailIDs(): Result<GetEmailIDs> {
        val body = form()
        return NetworkHelper.safeApiCall(body, { MyAlertsRepoGetEmailIDs()(body) }, GetEmailIDs::class.java)
    }

    suspend fun addSecondaryEmail(email: String?): Result<GenericModel> {
        // email may be null, in which case the field carries an encrypted empty string rather than
        // being left out.
        val body = form("email" to email)
        return NetworkHelper.safeApiCall(body, { myAlertsAPIService.addSecondaryEmail(body) }, GenericModel::class.java)
    }

    /**
     * The target's id goes before its type; the field order follows the argument order.
     */
    suspend fun deleteSecondaryEmail(targetId: String, targetType: String): Result<GenericModel> {
        val body = form("targetId" to targetId, "targetType" to targetType)
        return NetworkHelper.safeApiCall(body, { DeleteSecondaryEmailLambda(body)() }, GenericModel::class.java)
    }

    suspend fun getSmsAlertStatus(): Result<GetSmsAlertStatusDTO> {
        val body = form()
        return NetworkHelper.safeApiCall(body, { smsAlertStatusLambda(myAlertsAPIService, body) }, GetSmsAlertStatusDTO::class.java)
    }

    suspend fun setSmsAlertStatus(status: Int): Result<SetSmsAlertStatusDTO> {
        // The Int is sent as its decimal text: status 1 goes out as "1" and is then encrypted.
        val body = form("status" to status.toString())
        return NetworkHelper.safeApiCall(body, SetSmsAlertStatusLambda(body), SetSmsAlertStatusDTO::class.java)
    }
}
