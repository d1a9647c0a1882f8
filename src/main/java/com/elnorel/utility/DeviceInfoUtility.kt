package com.elnorel.utility

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import java.io.File

object DeviceInfoUtility {

    fun isEmulator(): Boolean {
        return (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk" == Build.PRODUCT)
    }

    /**
     * True when a su binary is found in one of the usual places or the build is signed with test
     * keys.
     */
    fun isRooted(): Boolean {
        if (Build.TAGS?.contains("test-keys") == true) return true
        val paths = arrayOf(
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/data/local/su"
        )
        return paths.any { File(it).exists() }
    }

    /**
     * Total and available memory, first and second, each formatted like "3.6 GB".
     */
    fun getRamSize(context: Context): Pair<String, String> {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return Pair(FusionUtils.bytesToHuman(memoryInfo.totalMem), FusionUtils.bytesToHuman(memoryInfo.availMem))
    }

    /**
     * Total and free space of the data partition, first and second, formatted like the RAM sizes.
     */
    fun getFreeDiskSpace(): Pair<String, String> {
        val stat = StatFs(Environment.getDataDirectory().path)
        return Pair(FusionUtils.bytesToHuman(stat.totalBytes), FusionUtils.bytesToHuman(stat.availableBytes))
    }

    /**
     * Battery level such as "85%", or "" when the battery state can't be read.
     */
    fun getBatteryLevelAsPercentage(context: Context): String {
        val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return ""
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        if (level < 0 || scale <= 0) return ""
        return "${level * 100 / scale}%"
    }

    /**
     * True when the device is not plugged in.
     */
    fun isOnBattery(context: Context): Boolean {
        val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return true
        return intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) == 0
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
}
