/*
 * Reports the device's screen size in pixels and a named density bucket. getScreenSizeFormatted
 * builds on getScreenSize. On API 30 and up, getScreenSize reads the current window bounds from
 * the WindowManager. On older versions it reads the real size of the default display. getDensity
 * maps the system resources' density factor to a bucket name.
 */
package com.elnorel.utility

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Display
import android.view.WindowManager

object ScreenUtility {

    fun getScreenSizeFormatted(context: Context): String {
        val (width, height) = getScreenSize(context)

        // toInt drops any fraction, so a size of 1080.0 by 2340.0 becomes "1080 x 2340".
        return "${width.toInt()} x ${height.toInt()}"
    }

    /**
     * The suppression covers Display.getRealSize, which is used only on versions before R.
     */
    @Suppress("DEPRECATION")
    fun getScreenSize(context: Context): Pair<Float, Float> {

        val display = getDisplayMetrics(context)

        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // From R on, the result is the current window's bounds, which can be smaller than the
        // physical display in multi-window mode.
        val (width, height) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = wm.currentWindowMetrics
            val bounds = metrics.bounds
            bounds.width() to bounds.height()
        } else {
            Point().also { point ->
                display.getRealSize(point)
            }.let {
                it.x to it.y
            }
        }

        return width.toFloat() to height.toFloat()
    }

    private fun getDisplayMetrics(context: Context): Display {
        val dMgr = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        return dMgr.getDisplay(Display.DEFAULT_DISPLAY)
    }

    fun getDensity(): String {

        // Each range stops just below the next bucket's value, so exactly 1.5 gives "hdpi" and 2.0
        // gives "xhdpi". Anything from 4.0 up gives "xxxhdpi".
        return when (Resources.getSystem().displayMetrics.density) {
            in 0.0F..Math.nextDown(1.0F) -> {
                "ldpi"
            }
            in 1.0F..Math.nextDown(1.5F) -> {
                "mdpi"
            }
            in 1.5F..Math.nextDown(2.0F) -> {
                "hdpi"
            }
            in 2.0F..Math.nextDown(3.0F) -> {
                "xhdpi"
            }
            in 3.0F..Math.nextDown(4.0F) -> {
                "xxhdpi"
            }
            else -> {
                "xxxhdpi"
            }
        }
    }
}
