/*
 * Login service calls, each of which builds an OkHttp form and sends it through
 * NetworkHelper.safeApiCall, which receives the body, a lambda that sends it and the class to
 * parse into. Each form begins with session helper fields passed to withArgs, in an order set per
 * call, and then the call's own values, each passed through encrypt. As an object extending
 * BaseAuthRepoImpl, this single instance serves every caller of these calls and of the inherited
 * ones.
 */
package com.veldarex.tempbase.tempdata.repo

import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.data.api.helper.IP
import com.veldarex.shared.data.api.helper.hCode
import com.veldarex.shared.data.api.helper.isRooted
import com.veldarex.shared.data.api.helper.strDeviceID
import com.veldarex.shared.data.api.helper.strDeviceInfo
import com.veldarex.shared.data.api.helper.strIP
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.strToken
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.tempbase.tempdata.models.bmv.BioVeriSysPOBM
import com.veldarex.tempbase.tempdata.models.bmv.RegBiometric
import com.veldarex.tempbase.tempdata.models.login.ExistingUserMobRegRooted
import com.veldarex.tempbase.tempdata.models.otp.GenerateOTPForDeviceRegResponseModel
import com.veldarex.tempbase.tempdata.repo.login.LoginRepo
import okhttp3.FormBody

/**
 * The login repository: sign-in, device binding and moving a biometric request to a branch come from
 * [BaseAuthRepoImpl]; this adds logout, device-registration OTP, biometric registration and the
 * existing-user registration. Each form carries the session fields that the shared helpers name, then every
 * value the call takes, encrypted, under its parameter's own name: the real field names exist only as hidden
 * strings, so these names are a guess (README).
 */
object LoginRepoImpl : BaseAuthRepoImpl(), LoginRepo {

    /**
     * Adds each pair in the given order, with its value passed through encrypt and its key as
     * given, and then builds, so it must be the last step of a form. For example, "otpType" to
     * "SMS" adds the key otpType with encrypt("SMS").
     */
    private fun FormBody.Builder.withValues(vararg values: Pair<String, String>): FormBody =
        apply { values.forEach { add(it.first, it.second.encrypt()) } }.build()

    override suspend fun mExistingUserMobRegRooted(userId: String, password: String): Result<ExistingUserMobRegRooted> {
        // This form starts with IP, hCode and isRooted and carries no strToken or strUserId,
        // unlike every other call here.
        val body = FormBody.withArgs(IP, strDeviceID, strSessionId, hCode, isRooted)
            .withValues("userId" to userId, "password" to password)
        return NetworkHelper.safeApiCall(
            body, { loginApiService.existingUserMobRegRooted(body) }, ExistingUserMobRegRooted::class.java
        )
    }

    override suspend fun generateOTPForDeviceRegistration(
        mobileNo: String, otpType: String, language: String
    ): Result<GenerateOTPForDeviceRegResponseModel> {
        // The generate and verify calls send the same five session fields and the same first two
        // values; they differ only in the third value, language versus mobOTPNo.
        val body = FormBody.withArgs(strUserId, strSessionId, strIP, strDeviceID, strToken)
            .withValues("mobileNo" to mobileNo, "otpType" to otpType, "language" to language)
        return NetworkHelper.safeApiCall(
            body, { loginApiService.generateOTPForDeviceRegistration(body) }, GenerateOTPForDeviceRegResponseModel::class.java
        )
    }

    override suspend fun verifyOTPForDeviceRegistration(
        mobileNo: String, otpType: String, mobOTPNo: String
    ): Result<GenericModel> {
        val body = FormBody.withArgs(strUserId, strSessionId, strIP, strDeviceID, strToken)
            .withValues("mobileNo" to mobileNo, "otpType" to otpType, "mobOTPNo" to mobOTPNo)
        return NetworkHelper.safeApiCall(
            body, { loginApiService.verifyOTPForDeviceRegistration(body) }, GenericModel::class.java
        )
    }

    override suspend fun mobLogout(): Result<GenericModel> {
        // With no values of its own, the builder is built directly instead of through withValues.
        val body = FormBody.withArgs(strUserId, strSessionId, strIP, strDeviceID, strToken).build()
        return NetworkHelper.safeApiCall(body, { mobLogoutCall(body) }, GenericModel::class.java)
    }

    override suspend fun registerBiometric(pRegType: String, pCNIC: String, pBranchID: Int): Result<RegBiometric> {
        // Only this form adds strDeviceInfo. The branch id goes as its decimal text before
        // encryption, so 42 becomes "42".
        val body = FormBody.withArgs(strUserId, strDeviceInfo, strSessionId, strIP, strDeviceID, strToken)
            .withValues("pRegType" to pRegType, "pCNIC" to pCNIC, "pBranchID" to pBranchID.toString())
        // Both building RegisterBiometricRequest and invoking it with () happen inside the lambda,
        // so nothing is sent before safeApiCall runs it.
        return NetworkHelper.safeApiCall(body, { RegisterBiometricRequest(body)() }, RegBiometric::class.java)
    }

    override suspend fun bioVeriSysPOBM(
        workstationId: String, branchCode: String, doucmentType: String, userId: String, remarks: String,
        tokenId: String, purposeCode: String, destBranchId: String, benBranchId: String, benAcNo: String,
        reqId: String, instType: String, possitiveStatus: String, images: String, finger: String,
        finIntensity: String, finQuality: String, captBcode: String, captWsNo: String, captUserId: String
    ): Result<BioVeriSysPOBM> {
        // Twenty values follow the five session fields, in parameter order, so the form holds both
        // strUserId and userId. The keys are string literals, so renaming a parameter leaves the
        // field name that is sent unchanged.
        val body = FormBody.withArgs(strUserId, strSessionId, strIP, strDeviceID, strToken).withValues(
            "workstationId" to workstationId, "branchCode" to branchCode, "doucmentType" to doucmentType, "userId" to userId,
            "remarks" to remarks, "tokenId" to tokenId, "purposeCode" to purposeCode, "destBranchId" to destBranchId,
            "benBranchId" to benBranchId, "benAcNo" to benAcNo, "reqId" to reqId, "instType" to instType,
            "possitiveStatus" to possitiveStatus, "images" to images, "finger" to finger, "finIntensity" to finIntensity,
            "finQuality" to finQuality, "captBcode" to captBcode, "captWsNo" to captWsNo, "captUserId" to captUserId
        )
        return NetworkHelper.safeApiCall(body, { postBioVeriSysPOBM(body) }, BioVeriSysPOBM::class.java)
    }
}
