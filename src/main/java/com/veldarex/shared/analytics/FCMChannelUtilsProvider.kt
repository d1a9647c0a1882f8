/*
 * Holds one shared FCMChannelUtils that starts as RealFCMChannelUtils and can be reassigned, for
 * example to FakeFCMChannelUtils.
 */
package com.veldarex.shared.analytics

object FCMChannelUtilsProvider {

    var fcmChannelUtils: FCMChannelUtils =
        RealFCMChannelUtils()
}
