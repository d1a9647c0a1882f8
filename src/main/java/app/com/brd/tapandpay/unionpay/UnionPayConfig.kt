package app.com.brd.tapandpay.unionpay

import com.valdenix.hcesdk.api.CVMType
import com.valdenix.hcesdk.api.CVMVerifyingEntity

/**
 * This class holds the configuration for the CVM flow: the CVM type and the
 * entity that verifies it.
 */
object UnionPayConfig {
    val CVM_TYPE =
        CVMType.SCREEN_UNLOCK

    /**
     * The entity that performs the CVM verification.
     */
    val CVM_VERIFYING_ENTITY =
        CVMVerifyingEntity.MOBILE_DEVICE_OS

    /**
     * Whether the CVM is treated as acquired.
     */
    const val CVM_ACQUIRED = true
}
