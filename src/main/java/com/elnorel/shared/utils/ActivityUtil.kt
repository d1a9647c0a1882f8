package com.elnorel.shared.utils

import android.app.Activity

/**
 * Tells the SDK's own screens apart from the host's, by package, so that tracking and screenshots
 * only follow the host.
 */
object ActivityUtil {
    private val sdkPackages = listOf("com.elnorel.", "com.dev.ccm.")

    fun isSDKActivity(activity: Activity): Boolean {
        val name = activity.javaClass.name
        return sdkPackages.any { name.startsWith(it) }
    }

    fun isNotSDKActivity(activity: Activity): Boolean = !isSDKActivity(activity)
}
