/*
 * Stands in for the forgot-password repository in tests by returning results chosen in advance
 * instead of doing any work. Each overridden call ignores its arguments and returns the value held
 * in a matching private field, and a public setter replaces that value. A test therefore sets the
 * results first and then drives the code that calls the repository. The fields are plain vars with
 * no synchronisation, and a setter takes effect on the next call.
 */
package com.veldarex.forgotpassword.data.repo

import com.veldarex.forgotpassword.data.model.ForgotPasswordResponseModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.tempbase.tempdata.models.login.MobSignInRooted

class FakeForgotRepoImpl : ForgotCredRepo {

    /**
     * Every result starts as a Result.Error, so any call a test has not set up reports a failure
     * instead of a success.
     */
    private var getForgetPasswordCheckingInitResult: Result<ForgotPasswordResponseModel> = Result.Error("", "")
    private var forgetPasswordCheckVerifyOTPResult: Result<GenericModel> = Result.Error("", "")
    private var forgetPasswordResetResult: Result<GenericModel> = Result.Error("", "")
    private var mobSignInRootedResult: Result<MobSignInRooted> = Result.Error("", "")
    /**
     * Only this field starts as null, and setMobSignInObject hands it back unchanged.
     */
    private var mobSignInObjectMsg: String? = null
    private var mobileDeviceBindingResult: Result<GenericModel> = Result.Error("", "")
    private var moveBIORequestToBranchResult: Result<GenericModel> = Result.Error("", "")

    /**
     * The get/set pairs are the only way to read or change the canned values; each getter returns
     * exactly what the matching override would return next.
     */
    fun getGetForgetPasswordCheckingInitResult(): Result<ForgotPasswordResponseModel> {
        return getForgetPasswordCheckingInitResult
    }

    fun setGetForgetPasswordCheckingInitResult(value: Result<ForgotPasswordResponseModel>) {
        getForgetPasswordCheckingInitResult = value
    }

    fun getForgetPasswordCheckVerifyOTPResult(): Result<GenericModel> {
        return forgetPasswordCheckVerifyOTPResult
    }

    fun setForgetPasswordCheckVerifyOTPResult(value: Result<GenericModel>) {
        forgetPasswordCheckVerifyOTPResult = value
    }

    fun getForgetPasswordResetResult(): Result<GenericModel> {
        return forgetPasswordResetResult
    }

    fun setForgetPasswordResetResult(value: Result<GenericModel>) {
        forgetPasswordResetResult = value
    }

    fun getMobSignInRootedResult(): Result<MobSignInRooted> {
        return mobSignInRootedResult
    }

    fun setMobSignInRootedResult(value: Result<MobSignInRooted>) {
        mobSignInRootedResult = value
    }

    fun getMobSignInObjectMsg(): String? {
        return mobSignInObjectMsg
    }

    fun setMobSignInObjectMsg(value: String?) {
        mobSignInObjectMsg = value
    }

    fun getMobileDeviceBindingResult(): Result<GenericModel> {
        return mobileDeviceBindingResult
    }

    fun setMobileDeviceBindingResult(value: Result<GenericModel>) {
        mobileDeviceBindingResult = value
    }

    fun getMoveBIORequestToBranchResult(): Result<GenericModel> {
        return moveBIORequestToBranchResult
    }

    fun setMoveBIORequestToBranchResult(value: Result<GenericModel>) {
        moveBIORequestToBranchResult = value
    }

    /**
     * The three identifying arguments are never read, so any values give the same result, and
     * nothing actually suspends.
     */
    override suspend fun getForgetPasswordCheckingInit(customerNo: String, idDocNo: String, mobileNo: String): Result<ForgotPasswordResponseModel> {
        return getForgetPasswordCheckingInitResult
    }

    override suspend fun forgetPasswordCheckVerifyOTP(customerNo: String, pinCode: String): Result<GenericModel> {
        return forgetPasswordCheckVerifyOTPResult
    }

    override suspend fun forgetPasswordReset(userName: String, password: String): Result<GenericModel> {
        return forgetPasswordResetResult
    }

    override suspend fun mobSignInRooted(encryptedUsername: String, encryptedPassword: String): Result<MobSignInRooted> {
        return mobSignInRootedResult
    }

    /**
     * The passed MobSignInRooted is neither kept nor inspected; the call only returns the preset
     * message, which stays null until setMobSignInObjectMsg is called.
     */
    override fun setMobSignInObject(mobSignInRooted: MobSignInRooted): String? {
        return mobSignInObjectMsg
    }

    /**
     * Like the other device and branch calls, which ForgotCredRepo takes from BaseAuthRepo, this
     * returns its field whatever session, PIN or device details are passed.
     */
    override suspend fun mobileDeviceBinding(
        sessionId: String,
        pinCode: String,
        deviceModel: String,
        manufacturer: String,
        platform: String,
        subscriberImsiNo: String,
        subscriberType: String
    ): Result<GenericModel> {
        return mobileDeviceBindingResult
    }

    override suspend fun moveBIORequestToBranch(loginBio: String, bioUserID: String, userID: String, coreBranchID: String, bioBranchID: String, reason: String, encryptUser: String, encryptPassword: String): Result<GenericModel> {
        return moveBIORequestToBranchResult
    }

}
