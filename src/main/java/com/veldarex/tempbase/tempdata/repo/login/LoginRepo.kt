/*
 * Declares the suspend operations a login repository provides on top of BaseAuthRepo: a credential
 * check for device registration, OTP generation and verification, logout, biometric registration
 * and biometric verification. Each operation returns a Result wrapping its model type.
 */
package com.veldarex.tempbase.tempdata.repo.login

import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.tempbase.tempdata.models.bmv.BioVeriSysPOBM
import com.veldarex.tempbase.tempdata.models.bmv.RegBiometric
import com.veldarex.tempbase.tempdata.models.login.ExistingUserMobRegRooted
import com.veldarex.tempbase.tempdata.models.otp.GenerateOTPForDeviceRegResponseModel
import com.veldarex.tempbase.tempdata.repo.BaseAuthRepo

interface LoginRepo : BaseAuthRepo {

    suspend fun mExistingUserMobRegRooted(userId: String, password: String): Result<ExistingUserMobRegRooted>
    suspend fun generateOTPForDeviceRegistration(mobileNo: String, otpType: String, language: String): Result<GenerateOTPForDeviceRegResponseModel>
    suspend fun verifyOTPForDeviceRegistration(mobileNo: String, otpType: String, mobOTPNo: String): Result<GenericModel>
    suspend fun mobLogout(): Result<GenericModel>
    /**
     * Implementations match these parameters by position, not by name. FakeLoginRepoImpl calls
     * them pRequestID, pStartDate and pRegType, so callers that use named arguments through
     * LoginRepo must use the names declared here.
     */
    suspend fun registerBiometric(pRegType: String, pCNIC: String, pBranchID: Int): Result<RegBiometric>
    suspend fun bioVeriSysPOBM(workstationId: String, branchCode: String, doucmentType: String, userId: String, remarks: String,
                               tokenId: String, purposeCode: String, destBranchId: String, benBranchId: String, benAcNo: String,
                               reqId: String, instType: String, possitiveStatus: String, images: String, finger: String,
                               finIntensity: String, finQuality: String, captBcode: String, captWsNo: String, captUserId: String): Result<BioVeriSysPOBM>



}
