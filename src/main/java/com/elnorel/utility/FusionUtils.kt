package com.elnorel.utility

import java.util.Locale

object FusionUtils {
    /**
     * This SDK is shipped as a release build, so the verbose dev logs stay off. A dev build of
     * the SDK sets this to true.
     */
    private const val DEV_BUILD_SDK = false

    fun isDevBuildSDK(): Boolean = DEV_BUILD_SDK

    /**
     * Formats a byte count with binary units, for example 1536 gives "1.5 KB"; 0 gives "0 B".
     */
    fun bytesToHuman(size: Long): String {
        if (size < 1024) return "$size B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = size.toDouble() / 1024
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit])
    }
}
