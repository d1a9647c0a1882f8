package com.veldarex.tempbase.tempdata.repo

import com.veldarex.network.utils.Result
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
 * existing-user registration. The names of each call's own form fields exist only as hidden strings,
 * so the forms carry the session fields that the shared helpers name.
 */
object LoginRepoImpl : BaseAuthRepoImpl(), LoginRepo {

    override suspend fun mExistingUserMobRegRooted(userId: String, password: String): Result<ExistingUserMobRegRooted> {
        val body = FormBody.withArgs(IP, strDeviceID, strSessionId, hCode, isRooted).build()
        return NetworkHelper.safeApiCall(
            body, { loginApiService.existingUserMobRegRooted(body) }, ExistingUserMobRegRooted::class.java
        )
    }

    override suspend fun generateOTPForDeviceRegistration(
        mobileNo: String, otpType: String, language: String
    ): Result<GenerateOTPForDeviceRegResponseModel> {
        val body = FormBody.withArgs(strUserId, strSessionId, strIP, strDeviceID, strToken).build()
        return NetworkHelper.safeApiCall(
            body, { loginApiService.generateOTPForDeviceRegistration(body) }, GenerateOTPForDeviceRegResponseModel::class.java
        )
    }

    override suspend fun verifyOTPForDeviceRegistration(
        mobileNo: String, otpType: String, mobOTPNo: String
    ): Result<GenericModel> {
        val body = FormBody.withArgs(strUserId, strSessionId, strIP, strDeviceID, strToken).build()
        return NetworkHelper.safeApiCall(
            body, { loginApiService.verifyOTPForDeviceRegistration(body) }, GenericModel::class.java
        )
    }

    override suspend fun mobLogout(): Result<GenericModel> {
        val body = FormBody.withArgs(strUserId, strSessionId, strIP, strDeviceID, strToken).build()
        return NetworkHelper.safeApiCall(body, { mobLogoutCall(body) }, GenericModel::class.java)
    }

    override suspend fun registerBiometric(pRegType: String, pCNIC: String, pBranchID: Int): Result<RegBiometric> {
        val body = FormBody.withArgs(strUserId, strDeviceInfo, strSessionId, strIP, strDeviceID, strToken).build()
        return NetworkHelper.safeApiCall(body, { RegisterBiometricRequest(body)() }, RegBiometric::class.java)
    }

    override suspend fun bioVeriSysPOBM(
        workstationId: String, branchCode: String, doucmentType: String, userId: String, remarks: String,
        tokenId: String, purposeCode: String, destBranchId: String, benBranchId: String, benAcNo: String,
        reqId: String, instType: String, possitiveStatus: String, images: String, finger: String,
        finIntensity: String, finQuality: String, captBcode: String, captWsNo: String, captUserId: String
    ): Result<BioVeriSysPOBM> {
        val body = FormBody.withArgs(strUserId, strSessionId, strIP, strDeviceID, strToken).build()
        return NetworkHelper.safeApiCall(body, { postBioVeriSysPOBM(body) }, BioVeriSysPOBM::class.java)
    }
}
