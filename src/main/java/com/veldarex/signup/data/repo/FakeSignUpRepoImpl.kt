/*
 * A test double of SignUpRepo that makes no network calls: each method ignores its arguments and
 * returns whatever result a test stored in the matching public field. Tests set the fields before
 * calling the code under test. They can also change a field between calls, because each call reads
 * its field afresh. A field left unset yields an error result, so an unconfigured call fails
 * instead of succeeding by accident.
 */
package com.veldarex.signup.data.repo

import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.signup.data.model.DigitalAppSignupInfoResponseModel
import com.veldarex.tempbase.tempdata.models.login.MobSignInRooted
import com.veldarex.tempbase.tempdata.models.profile.IsLoginNameExistResponseModel

class FakeSignUpRepoImpl : SignUpRepo {

    var digitalSignupCreateUserResult: Result<GenericModel> = Result.Error("", "")
    var getDigitalAppSignupInfoResult: Result<DigitalAppSignupInfoResponseModel> =
        Result.Error("", "")
    var verifyOTPForDigitalAppSignupResult: Result<GenericModel> = Result.Error("", "")
    var isLoginNameExistResult: Result<IsLoginNameExistResponseModel> =
        Result.Error("", "")
    /**
     * The fields from here down back members that SignUpRepo inherits from BaseAuthRepo rather
     * than declaring them itself.
     */
    var mobileDeviceBindingResult: Result<GenericModel> = Result.Error("", "")
    var moveBIORequestToBranchResult: Result<GenericModel> = Result.Error("", "")
    var mobSignInRootedResult: Result<MobSignInRooted> = Result.Error("", "")
    /**
     * This is null by default, so setMobSignInObject returns null until a test assigns a message.
     */
    var mobSignInObjectMsg: String? = null


    override suspend fun digitalSignupCreateUser(
        LoginName: String,
        Password: String,
        Cnic: String
    ): Result<GenericModel> {
        return digitalSignupCreateUserResult
    }

    override suspend fun getDigitalAppSignupInfo(
        DigitalAppSignup: String,
        Mobile: String
    ): Result<DigitalAppSignupInfoResponseModel> {
        return getDigitalAppSignupInfoResult
    }

    override suspend fun verifyOTPForDigitalAppSignup(
        MobileNo: String,
        OtpCode: String,
        usertokenId: String
    ): Result<GenericModel> {
        return verifyOTPForDigitalAppSignupResult
    }

    override suspend fun isLoginNameExist(LoginName: String): Result<IsLoginNameExistResponseModel> {
        return isLoginNameExistResult
    }

    override suspend fun mobileDeviceBinding(
        DeviceInfo: String,
        LoginName: String,
        Password: String,
        Message: String,
        SecretAnswer: String,
        SecretQuestion: String,
        RegerenceNumber: String
    ): Result<GenericModel> {
        return mobileDeviceBindingResult
    }

    override suspend fun moveBIORequestToBranch(
        loginBio: String,
        bioUserID: String,
        userID: String,
        coreBranchID: String,
        bioBranchID: String,
        reason: String,
        encryptUser: String,
        encryptPassword: String
    ): Result<GenericModel> {
        return moveBIORequestToBranchResult
    }

    /**
     * Returns the stored result whatever credentials are given, so a test cannot check which
     * values were passed.
     */
    override suspend fun mobSignInRooted(
        encryptedUsername: String,
        encryptedPassword: String
    ): Result<MobSignInRooted> {
        return mobSignInRootedResult
    }

    /**
     * Neither stores nor inspects the passed object; it only returns mobSignInObjectMsg.
     */
    override fun setMobSignInObject(mobSignInRooted: MobSignInRooted): String? {
        return mobSignInObjectMsg
    }

}
