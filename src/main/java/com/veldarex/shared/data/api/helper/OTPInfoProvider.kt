/*
 * Global holder for the active OTPInfo; it is replaceable and starts as a RealOTPInfo.
 */
package com.veldarex.shared.data.api.helper

object OTPInfoProvider {
    var otpInfo: OTPInfo = RealOTPInfo()
}
