/*
 * Defines the sign-up data operations on top of the auth calls inherited from BaseAuthRepo. Each
 * suspend function takes plain string fields and wraps its outcome in the network Result type,
 * whose model may be null.
 */
package com.veldarex.signup.data.repo

import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.signup.data.model.DigitalAppSignupInfoResponseModel
import com.veldarex.tempbase.tempdata.models.profile.IsLoginNameExistResponseModel
import com.veldarex.tempbase.tempdata.repo.BaseAuthRepo

interface SignUpRepo : BaseAuthRepo {

    suspend fun digitalSignupCreateUser(
        LoginName: String, Password: String,
        Cnic: String
    ): Result<GenericModel?>

    suspend fun getDigitalAppSignupInfo(
        DigitalAppSignup: String, Mobile: String
    ): Result<DigitalAppSignupInfoResponseModel?>

    /**
     * usertokenId travels with the mobile number and the code; FakeSignUpRepoImpl ignores all
     * three.
     */
    suspend fun verifyOTPForDigitalAppSignup(
        MobileNo: String, OtpCode: String,
        usertokenId: String
    ): Result<GenericModel?>

    suspend fun isLoginNameExist(LoginName: String): Result<IsLoginNameExistResponseModel?>
}
