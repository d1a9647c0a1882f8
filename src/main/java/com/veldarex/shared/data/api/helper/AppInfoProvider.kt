/*
 * Holds a replaceable global AppInfo instance, which starts as a RealAppInfo.
 */
package com.veldarex.shared.data.api.helper

object AppInfoProvider {
    var appInfo: AppInfo = RealAppInfo()
}
