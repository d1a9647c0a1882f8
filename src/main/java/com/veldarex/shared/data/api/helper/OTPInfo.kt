/*
 * Declares two ways to obtain an OTP message string, one taking a number and a string.
 */
package com.veldarex.shared.data.api.helper

interface OTPInfo {
    fun getOtpMessage(): String
    fun getOTPMessage(number:Int,random:String): String
}
