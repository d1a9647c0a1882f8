package com.veldarex.tempbase.tempdata.models.otp

/**
 * OTP responses. AccountsRepo.doCardChangePin answers with [GenerateOTPForAddition]; no caller in this
 * tree reads a field of it.
 */
class GenerateOTP {

    class GenerateOTPForAddition
}
