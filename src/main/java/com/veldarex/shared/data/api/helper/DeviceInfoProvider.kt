/*
 * Holds a replaceable global DeviceInfo instance, which starts as a RealDeviceInfo.
 */
package com.veldarex.shared.data.api.helper

object DeviceInfoProvider {
    var deviceInfo: DeviceInfo = RealDeviceInfo()
}
