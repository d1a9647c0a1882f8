/*
 * Formats millisecond values as clock or date text and converts millis to seconds and bytes to KB
 * by truncating division.
 */
package com.elnorel.shared.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

fun Long.fiFormatAsTime(): String {
    // Hours do not wrap, so 3,725,000 ms gives "01:02:05", while 125,000 ms has zero hours and
    // gives "02:05".
    val seconds = (TimeUnit.MILLISECONDS.toSeconds(this) % 60).toInt()
    val minutes = (TimeUnit.MILLISECONDS.toMinutes(this) % 60).toInt()
    val hours = TimeUnit.MILLISECONDS.toHours(this).toInt()
    return if (hours == 0) {
        String.format("%02d:%02d", minutes, seconds)
    } else {
        String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }
}

fun Long.fiSimpleDateFormat(pattern: String = "yyyy-MM-dd HH:mm:ss.SSS"): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))

fun Long.fiMillisToSec() = this / 1000

fun Long.fiSizeInKB() = this / 1024
