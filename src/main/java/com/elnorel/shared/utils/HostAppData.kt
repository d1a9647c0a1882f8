package com.elnorel.shared.utils

import android.content.Context
import android.os.Build
import com.elnorel.utility.DeviceInfoUtility

/**
 * What the SDK knows about the app it is embedded in; filled by init, read by the report and log
 * payloads.
 */
object HostAppData {
    /** Host version as "versionName(versionCode)", for example "3.2.1(321)". */
    var VERSION_NAME_CODE: String = ""
        private set

    /** The host's package name. */
    var appId: String = ""
        private set

    var appName: String = ""
        private set

    var sdkVersion: String = ""
        private set

    var deviceID: String = ""
        private set

    /** When init ran, in epoch milliseconds. */
    var startTimeStamp: Long = System.currentTimeMillis()
        private set

    /**
     * Reads the version from the package manager; hostAppName, when given, replaces the label of
     * the application.
     */
    fun init(context: Context, sdkVersion: String, hostAppName: String? = null) {
        val appContext = context.applicationContext ?: context
        val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode
        else @Suppress("DEPRECATION") packageInfo.versionCode.toLong()
        VERSION_NAME_CODE = "${packageInfo.versionName}($versionCode)"
        appId = appContext.packageName
        appName = hostAppName ?: appContext.applicationInfo.loadLabel(appContext.packageManager).toString()
        this.sdkVersion = sdkVersion
        deviceID = DeviceInfoUtility.getDeviceId(appContext)
        startTimeStamp = System.currentTimeMillis()
    }
}
