/*
 * Adds three suspending forgot-password calls to BaseAuthRepo, each wrapped in Result: an initial
 * check yielding a ForgotPasswordResponseModel, OTP verification by customer number and PIN, and a
 * reset by user name and password.
 */
package com.veldarex.forgotpassword.data.repo

import com.veldarex.forgotpassword.data.model.ForgotPasswordResponseModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.tempbase.tempdata.repo.BaseAuthRepo

interface ForgotCredRepo : BaseAuthRepo {
    suspend fun getForgetPasswordCheckingInit(
        companyCode: String,
        displayName: String,
        branchCode: String,
    ): Result<ForgotPasswordResponseModel>

    suspend fun forgetPasswordCheckVerifyOTP(
        customerNo: String,
        pinCode: String,
    ): Result<GenericModel>

    suspend fun forgetPasswordReset(
        userName: String,
        password: String,
    ): Result<GenericModel>

}
