/*
 * Sends OTP and permission requests through otpAPIService, the test or live service chosen by
 * NetworkBuilder. Each public method packs its string arguments with form, which starts from the
 * session fields and adds each value encrypted. It then hands the body to call, which runs the
 * matching service method inside NetworkHelper.safeApiCall and passes the result class along,
 * returning a Result of it. reInit rebuilds the service, so later requests follow a change of
 * server.
 */
package com.veldarex.shared.data.repo

import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.IP
import com.veldarex.shared.data.api.helper.deviceId
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.token
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.BaseOTPAPIService
import com.veldarex.shared.data.api.services.DevOTPAPIService
import com.veldarex.shared.data.api.services.LiveOTPAPIService
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.fido.GenerateOtpForAdditionOLDTO
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.data.GenericModelDTO
import okhttp3.FormBody
import retrofit2.Response

class OTPRepoImpl : BaseRepo(), OTPRepo {

    //region private vars
    private var otpAPIService: BaseOTPAPIService = NetworkBuilder.initializeService(
        if (NetworkBuilder.isTestServer()) DevOTPAPIService::class.java else LiveOTPAPIService::class.java
    )
    //endregion

    //region init
    override fun reInit() {
        // isTestServer is checked again on each call, so calling reInit after the server choice
        // changes points later requests at the other service class.
        otpAPIService = NetworkBuilder.initializeService(
            if (NetworkBuilder.isTestServer()) DevOTPAPIService::class.java else LiveOTPAPIService::class.java
        )
    }
    //endregion

    // Each value is posted encrypted under its parameter's name, after the session fields: the real field names
    // exist only as hidden strings, so these names are a guess (README).
    private fun form(vararg values: Pair<String, String>): FormBody {
        // The builder starts from FormBody.withArgs with the user, session, IP, device and token
        // values, before any request value.
        val builder = FormBody.withArgs(strUserId, strSessionId, IP, deviceId, token)
        // Keys are added in vararg order and each value is encrypted on its own. A repeated key is
        // added twice, not replaced. For example, form("value1" to "a") yields the session fields
        // followed by value1 with "a" encrypted.
        values.forEach { builder.add(it.first, it.second.encrypt()) }
        return builder.build()
    }

    /**
     * The unchecked cast narrows the services' Response<String?>? return type to the
     * Response<String> that safeApiCall takes. api is an extension lambda, so a caller writes only
     * the service method, as in { setGNBPermission(it) }, and it runs against the current
     * otpAPIService.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T : Any> call(
        body: FormBody,
        clazz: Class<T>,
        api: suspend BaseOTPAPIService.(FormBody) -> Response<String?>?
    ): Result<T> = NetworkHelper.safeApiCall(body, { otpAPIService.api(body) as Response<String> }, clazz)

    /**
     * Eight values are posted as value1 to value8, and the reply is read as GenericModel.
     */
    override suspend fun generateOTPForAddition(
        value1: String,
        value2: String,
        value3: String,
        value4: String,
        value5: String,
        value6: String,
        value7: String,
        value8: String
    ): Result<GenericModel> = call(
        form(
            "value1" to value1, "value2" to value2, "value3" to value3, "value4" to value4,
            "value5" to value5, "value6" to value6, "value7" to value7, "value8" to value8
        ),
        GenericModel::class.java
    ) { generateOTPForAddition(it) }

    /**
     * The three two-value CIF calls build the same form shape and differ only in which service
     * method they invoke.
     */
    override suspend fun generateOTPForCIFUpdate(value1: String, value2: String): Result<GenericModel> =
        call(form("value1" to value1, "value2" to value2), GenericModel::class.java) { generateOTPForCIF(it) }

    override suspend fun generateEmailOTPForCIFUpdate(value1: String, value2: String): Result<GenericModel> =
        call(form("value1" to value1, "value2" to value2), GenericModel::class.java) { generateEmailOTPForCIF(it) }

    override suspend fun verifyOTPForCif(value1: String, value2: String): Result<GenericModel> =
        call(form("value1" to value1, "value2" to value2), GenericModel::class.java) { verifyOtpForCIF(it) }

    /**
     * The two permission setters post the same four-value form. Only the service method differs:
     * setGNBPermission here, setWhatsAppPermission below.
     */
    override suspend fun setGNBPermission(
        value1: String,
        value2: String,
        value3: String,
        value4: String
    ): Result<GenericModel> = call(
        form("value1" to value1, "value2" to value2, "value3" to value3, "value4" to value4),
        GenericModel::class.java
    ) { setGNBPermission(it) }

    override suspend fun setWhatsAppPermission(
        value1: String,
        value2: String,
        value3: String,
        value4: String
    ): Result<GenericModel> = call(
        form("value1" to value1, "value2" to value2, "value3" to value3, "value4" to value4),
        GenericModel::class.java
    ) { setWhatsAppPermission(it) }

    override suspend fun generateOTPForAdditions(
        value1: String,
        value2: String,
        value3: String,
        value4: String,
        value5: String,
        value6: String,
        value7: String,
        value8: String
    ): Result<GenericModelDTO> = call(
        form(
            "value1" to value1, "value2" to value2, "value3" to value3, "value4" to value4,
            "value5" to value5, "value6" to value6, "value7" to value7, "value8" to value8
        ),
        GenericModelDTO::class.java
    ) { generateOTPForAddition(it) }

    /**
     * The only nine-value form: value9 follows the same eight keys, and the reply is read as
     * GenerateOtpForAdditionOLDTO.
     */
    override suspend fun generateOTPForAdditionOL(
        value1: String,
        value2: String,
        value3: String,
        value4: String,
        value5: String,
        value6: String,
        value7: String,
        value8: String,
        value9: String
    ): Result<GenerateOtpForAdditionOLDTO> = call(
        form(
            "value1" to value1, "value2" to value2, "value3" to value3, "value4" to value4,
            "value5" to value5, "value6" to value6, "value7" to value7, "value8" to value8,
            "value9" to value9
        ),
        GenerateOtpForAdditionOLDTO::class.java
    ) { generateOTPForAdditionOL(it) }
}
