/*
 * Builds the Raast alias forms: the customer's info, the accounts and alias types for linking,
 * alias registration, re-linking and de-linking. Each form goes to NetworkHelper.safeApiCall with
 * the class its answer is read into. The private form helper puts the four session values first,
 * then each call value, encrypted, in argument order, with a null sent as an encrypted empty
 * string. reInit picks Dev or Live again and replaces raastApiService, which later calls then use.
 */
package app.com.brd.data.repo

import app.com.brd.data.api.services.BaseRaastApiService
import app.com.brd.data.api.services.DevRaastApiService
import app.com.brd.data.api.services.LiveRaastApiService
import app.com.brd.data.models.raast.GetCustomerInfo
import app.com.brd.data.models.raast.LoadLinkAccAliasType
import app.com.brd.data.models.raast.RegisterAlias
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
 * Raast alias management: the customer's alias, the accounts it can link to, and (re/de)linking.
 * Each value goes into the form under its parameter's name, encrypted; the service's own field
 * names are not given anywhere in the tree.
 */
object RaastRepo : BaseRepo() {

    var raastApiService: BaseRaastApiService = NetworkBuilder.initializeService(
        if (NetworkBuilder.isTestServer()) DevRaastApiService::class.java else LiveRaastApiService::class.java
    )

    override fun reInit() {
        raastApiService = NetworkBuilder.initializeService(
            if (NetworkBuilder.isTestServer()) DevRaastApiService::class.java else LiveRaastApiService::class.java
        )
    }

    /**
     * Only values are encrypted, not names. getCustomerInfo and loadLinkAccAliasType call it with
     * no pairs, so they send just the session part.
     */
    private fun form(vararg fields: Pair<String, String?>): FormBody {
        val builder = FormBody.withArgs(strUserId, strSessionId, deviceId, token)
        for ((name, value) in fields) {
            builder.add(name, (value ?: "").encrypt())
        }
        return builder.build()
    }

    suspend fun getCustomerInfo(): Result<GetCustomerInfo> {
        val body = form()
        return NetworkHelper.safeApiCall(body, { raastApiService.getCustomerInfo(body) }, GetCustomerInfo::class.java)
    }

    suspend fun loadLinkAccAliasType(): Result<LoadLinkAccAliasType> {
        val body = form()
        return NetworkHelper.safeApiCall(body, LoadLinkAccAliasTypeCall(body), LoadLinkAccAliasType::class.java)
    }

    suspend fun registerAlias(
        aliasType: String,
        aliasValue: String,
        registeredAccountId: String,
        accountType: String
    ): Result<RegisterAlias> {
        // These are the four alias and account values that reLinkAlias also sends, there after its
        // three record ids.
        val body = form(
            "aliasType" to aliasType, "aliasValue" to aliasValue,
            "registeredAccountId" to registeredAccountId, "accountType" to accountType
        )
        return NetworkHelper.safeApiCall(body, { RegisterAliasLambda(body).invoke() }, RegisterAlias::class.java)
    }

    suspend fun reLinkAlias(
        cusRecId: String,
        recordId: String,
        accRecId: String,
        registeredAccountId: String,
        accountType: String,
        aliasType: String,
        aliasValue: String
    ): Result<GenericModel> {
        // Sends seven values in this order: three record ids, then the account and alias values
        // that registerAlias sends, with the account pair placed before the alias pair here.
        val body = form(
            "cusRecId" to cusRecId, "recordId" to recordId, "accRecId" to accRecId,
            "registeredAccountId" to registeredAccountId, "accountType" to accountType,
            "aliasType" to aliasType, "aliasValue" to aliasValue
        )
        return NetworkHelper.safeApiCall(body, { ReLinkAliasCall(body).execute() }, GenericModel::class.java)
    }

    suspend fun deLinkAlias(recordId: String, accRecId: String): Result<GenericModel> {
        // Only the two record ids go out; no alias or account value is sent to de-link.
        val body = form("recordId" to recordId, "accRecId" to accRecId)
        // Fully qualified so that it reaches the package-level deLinkAlias; inside this object the
        // bare name would resolve to this member itself.
        return NetworkHelper.safeApiCall(body, { app.com.brd.data.repo.deLinkAlias(body) }, GenericModel::class.java)
    }
}
