/*
 * Int helpers that convert dp to pixels by system display density, bytes to KB, and seconds to
 * mm:ss text, plus small arithmetic and boolean helpers.
 */
package com.elnorel.shared.extensions

import android.content.res.Resources
import android.util.DisplayMetrics
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

val Int.dp: Float
    get() = (this * Resources.getSystem().displayMetrics.density)

val Int.dpToPixel: Float
    get() {
        val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
        return this * metrics.density
    }

/**
 * Integer division happens before the float conversion, so 5.fiHalf() is 2.0.
 */
fun Int.fiHalf() = (this / 2).toFloat()

fun Int.fiSizeInKB(): Long = this.toLong().fiSizeInKB()

fun Int.fiToFormattedTime(): String {
    val dateFormat: DateFormat = SimpleDateFormat("mm:ss", Locale.US)
    dateFormat.timeZone = TimeZone.getTimeZone("GMT")
    // The seconds become milliseconds formatted in GMT so no zone offset shifts them; minutes wrap
    // at 60, so 3725 gives "02:05".
    val someDate = Date(this * 1000L)
    return dateFormat.format(someDate)
}

inline fun Int.fiIfEquals(i: Int, block: () -> Int): Int = if(this == i) block() else this

fun Int.double_() = this * 2

fun Int.fiToBoolean() = this != 0
