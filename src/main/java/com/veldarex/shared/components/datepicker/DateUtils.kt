/*
 * Formats dates and parses or labels date strings for the date picker. Each public helper first
 * fills slot 0 of a one-element array with a String from one of the two private routines at the
 * top, and uses that String as a SimpleDateFormat pattern or a time-zone ID. Parsing helpers try a
 * zoned format first and a fallback format second. The first format that parses without error and
 * returns non-null wins, and the helpers return "" when neither parses. Both routines read the
 * shared key fields and get their per-character steps through MethodLookup, so every helper call
 * runs that routine before any date work.
 */
package com.veldarex.shared.components.datepicker

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharPermuter
import reflect.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.sign

private val emptyKeyBytes: ByteArray = byteArrayOf()
/**
 * Mutable top-level state read by both routines: decodeKeyA feeds CharPermuter.prepare and every
 * per-character call in decodeWithPermuter, and decodeKeyB is mixed into every value in
 * decodeWithLongKeys.
 */
private var decodeKeyA = 5288849682759328599L
private var decodeKeyB = 3825282724641409688L

// Decodes an obfuscated string literal into os[0]; characters are transformed one by one through looked-up methods.
private fun decodeWithLongKeys(key: Int, cs: CharArray, os: Array<Any?>) {
    // The holder carries the key and the running index, and both looked-up methods receive it
    // twice. Neither loop below increments holder.index itself, so progress depends entirely on
    // the advance call moving it.
    val holder = PairHolder()
    holder.key = key
    val length = cs.size
    val values = LongArray(length)
    holder.index = 0
    try {
        // First pass: each input character is mapped to a Long by the looked-up method and stored
        // at the same position. Because values has the same length as cs, the output string has
        // exactly as many characters as the input.
        while (holder.index < cs.size) {
            val index = holder.index
            val c = cs[holder.index]
            // lookupCached is tried first, and lookupNew only runs when it returns null. The
            // argument list for the Method lookup is an int followed by two objects, matching the
            // invoke call below.
            val transform = MethodLookup.lookupCached(-80743950) ?: MethodLookup.lookupNew(
                36 - (ViewConfiguration.getTouchSlop() shr 8),
                6 - View.resolveSize(0, 0),
                (ExpandableListView.getPackedPositionForGroup(0).sign + 36910).toChar(),
                1162056812,
                false,
                "",
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
            )
            // The invoke result is cast to Long. Any other return type raises ClassCastException,
            // which the catch below rethrows.
            val transformed = (transform as Method).invoke(null, c.code, holder, holder) as Long
            values[index] = transformed xor (decodeKeyB xor 0x2513b1a0286094e7L)
            val advance = MethodLookup.lookupCached(2115236661) ?: run {
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                MethodLookup.lookupNew(
                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 30,
                    5 - ExpandableListView.getPackedPositionChild(0L),
                    Color.green(0).toChar(),
                    -1065380181,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (advance as Method).invoke(null, holder, holder)
        }
        // Second pass: each stored Long is narrowed to Int and then to Char, so only its low 16
        // bits reach the output.
        val cs1 = CharArray(length)
        holder.index = 0
        while (holder.index < cs.size) {
            cs1[holder.index] = values[holder.index].toInt().toChar()
            val advance = MethodLookup.lookupCached(2115236661) ?: MethodLookup.lookupNew(
                SystemClock.uptimeMillis().sign + 29,
                6 - ExpandableListView.getPackedPositionForGroup(0).sign,
                (ViewConfiguration.getGlobalActionKeyTimeout().sign - 1).toChar(),
                -1065380181,
                false,
                "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
            (advance as Method).invoke(null, holder, holder)
        }
        os[0] = String(cs1)
    } catch (e: Throwable) {
        // Exceptions thrown inside a reflective invoke arrive wrapped, so the underlying cause is
        // rethrown when there is one, and the exception itself otherwise.
        throw e.cause ?: e
    }
}

// Decodes an obfuscated string literal into os[0]; the first four characters of the prepared buffer act as the key.
private fun decodeWithPermuter(mode: Int, cs: CharArray, os: Array<Any?>) {
    val permuter = CharPermuter()
    // The prepared buffer holds four key characters at indices 0 to 3, with the payload starting
    // at index 4. That is why the loop starts at 4 and offset counts payload positions from 0.
    val chars = CharPermuter.prepare(decodeKeyA xor 0xda446ec43d8e9a58uL.toLong(), cs, mode)
    permuter.position = 4
    while (permuter.position < chars.size) {
        permuter.offset = permuter.position - 4
        val index = permuter.position
        // Each payload character is XORed with the key character at position % 4, cycling over the
        // four. For example, positions 4, 5, 6 and 7 use key characters 0, 1, 2 and 3, and
        // position 8 wraps back to key character 0.
        val mixed = (chars[permuter.position].code xor chars[permuter.position % 4].code).toLong()
        val offset = permuter.offset.toLong()
        val key = decodeKeyA
        try {
            val transform = MethodLookup.lookupCached(-212998403) ?: run {
                val first = emptyKeyBytes[3]
                val negated = (-first).toByte()
                MethodLookup.lookupNew(
                    106 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    TextUtils.indexOf("", "", 0) + 6,
                    (53785 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                    1294041955,
                    false,
                    buildDecodedString((first - 1).toByte().toInt(), negated, (negated + 1).toByte().toShort()),
                    arrayOf<Class<*>>(
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!
                    )
                )
            }
            // Results are written back in place, but writes start at index 4, so the key
            // characters at 0 to 3 are never overwritten. Every position therefore sees the same
            // four-character key.
            chars[index] = (transform as Method).invoke(null, mixed, offset, key) as Char
            val advance = MethodLookup.lookupCached(1863778244) ?: MethodLookup.lookupNew(
                TextUtils.getTrimmedLength("") + 60,
                6 - TextUtils.getOffsetAfter("", 0),
                (43249 - (android.os.Process.myPid() shr 22)).toChar(),
                -780494246,
                false,
                "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
            (advance as Method).invoke(null, permuter, permuter)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The four key characters are dropped, so the result has chars.size − 4 characters.
    os[0] = String(chars, 4, chars.size - 4)
}

/**
 * Locale.US keeps month and day names in English whatever the device language.
 */
fun Date.formatTo(pattern: String): String {
    return SimpleDateFormat(pattern, Locale.US).format(this)
}

/**
 * A fresh SimpleDateFormat is built on every call, so no formatter instance is shared between
 * threads.
 */
fun Date.getDateInDDMMMYYYYShortFormCommaSeparated(): String {
    val decoded = arrayOfNulls<Any>(1)
    decodeWithPermuter((ViewConfiguration.getWindowTouchSlop() shr 8) + 1, charArrayOf(), decoded)
    return this.formatTo((decoded[0] as String).intern())
}

/**
 * Unlike formatTo, this uses the device's default locale, so the same pattern can produce
 * localized month or day names.
 */
fun Date.toFormat(pattern: String): String {
    return SimpleDateFormat(pattern, Locale.getDefault()).format(this)
}

fun Date.toYYYYMMDD(): String {
    val minVolume = AudioTrack.getMinVolume()
    val decoded = arrayOfNulls<Any>(1)
    decodeWithLongKeys(
        33149 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
        charArrayOf(),
        decoded
    )
    return this.toFormat((decoded[0] as String).intern())
}

/**
 * A positive days value moves forward and a negative one moves back, both from the current time.
 * Calendar rolls larger fields, so Jan 31 plus 1 day gives Feb 1, and the default of 0 gives
 * today.
 */
fun getNextDate(days: Int = 0): String {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DATE, days)
    val decoded = arrayOfNulls<Any>(1)
    decodeWithLongKeys(10709 - View.resolveSizeAndState(0, 0, 0), charArrayOf(), decoded)
    val dateFormat = SimpleDateFormat((decoded[0] as String).intern(), Locale.US)
    return dateFormat.format(calendar.time)
}

/**
 * Adding a month keeps the day of month but clamps it to the target month's last day. For example,
 * Jan 31 gives Feb 28, or Feb 29 in a leap year.
 */
fun getNextMonthDate(): String {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.MONTH, 1)
    return calendar.time.getDateInDDMMMYYYY()
}

/**
 * The receiver is ignored, and the result is always built from the current time.
 */
fun Date.currentDate(): String {
    return Calendar.getInstance().time.getDateInDDMMMYYYY()
}

fun Date.getDateInDDMMMYYYY(): String {
    val decoded = arrayOfNulls<Any>(1)
    decodeWithLongKeys((ViewConfiguration.getWindowTouchSlop() shr 8) + 10709, charArrayOf(), decoded)
    return this.formatTo((decoded[0] as String).intern())
}

/**
 * The receiver is ignored, and months are counted back from now. A noOfMonths of 0 gives today,
 * and a negative value moves forward, with end-of-month clamping as in getNextMonthDate.
 */
fun Date.previousMonthFromCurrentDate(noOfMonths: Int = 1): String {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.MONTH, -noOfMonths)
    return calendar.time.getDateInDDMMMYYYY()
}

fun Date.getDateInDDMMYYYYHHMM(): String {
    val decoded = arrayOfNulls<Any>(1)
    decodeWithLongKeys(Color.argb(0, 0, 0, 0) + 28081, charArrayOf(), decoded)
    return this.formatTo((decoded[0] as String).intern())
}

/**
 * For a timestamp on the same calendar day as now, this returns a relative label picked by elapsed
 * time. For any other day it returns the date formatted in the device time zone, and it returns ""
 * when parsing or anything else fails.
 */
fun String.formatTimeOrHoursDetailed(): String {
    try {
        val patternDecoded = arrayOfNulls<Any>(1)
        decodeWithPermuter(1 - View.getDefaultSize(0, 0), charArrayOf(), patternDecoded)
        val outputFormat = SimpleDateFormat((patternDecoded[0] as String).intern(), Locale.US).apply {
            val zoneDecoded = arrayOfNulls<Any>(1)
            decodeWithPermuter(1 - ExpandableListView.getPackedPositionGroup(0L), charArrayOf(), zoneDecoded)
            timeZone = TimeZone.getTimeZone((zoneDecoded[0] as String).intern())
        }
        val fallbackDecoded = arrayOfNulls<Any>(1)
        decodeWithLongKeys(41113 - (ViewConfiguration.getPressedStateDuration() shr 16), charArrayOf(), fallbackDecoded)
        val dateFormats = listOf(outputFormat, SimpleDateFormat((fallbackDecoded[0] as String).intern(), Locale.US))
        var date: Date? = null
        // Formats are tried in list order. A ParseException or a null result falls through to the
        // next format. SimpleDateFormat.parse(String) reads from the start of the text and may
        // ignore trailing characters.
        for (format in dateFormats) {
            try {
                date = format.parse(this)
                if (date != null) {
                    break
                }
            } catch (e: Exception) {
                // Try the next format
            }
        }
        if (date == null) {
            return ""
        }
        val calendar = Calendar.getInstance().apply { time = date }
        val today = Calendar.getInstance()
        // Same-day means equal YEAR and DAY_OF_YEAR, both read from Calendar.getInstance in the
        // default time zone, not the zone the text was parsed in.
        val result = if (today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && today.get(
                Calendar.DAY_OF_YEAR
            ) == calendar.get(Calendar.DAY_OF_YEAR)
        ) {
            // diffMillis is negative for a later time on the same day, and toMinutes truncates
            // toward zero. A future time therefore gives totalMinutes below 1 and lands in the
            // first branch. Examples: 45 minutes goes to the second branch, 120 minutes to the
            // third (remainder 0), and 125 minutes to the last (2 hours, 5 minutes).
            val diffMillis = today.timeInMillis - date.time
            val totalMinutes = TimeUnit.MILLISECONDS.toMinutes(diffMillis)
            val totalHours = TimeUnit.MILLISECONDS.toHours(diffMillis)
            val remainingMinutes = totalMinutes % 60

            when {
                totalMinutes < 1 -> {
                    val decoded = arrayOfNulls<Any>(1)
                    decodeWithLongKeys(55529 - TextUtils.getTrimmedLength(""), charArrayOf(), decoded)
                    (decoded[0] as String).intern()
                }
                totalHours < 1 -> {
                    val decoded = arrayOfNulls<Any>(1)
                    decodeWithLongKeys(ExpandableListView.getPackedPositionType(0L) + 17737, charArrayOf(), decoded)
                    "$totalMinutes" + (decoded[0] as String).intern()
                }
                remainingMinutes == 0L -> {
                    val decoded = arrayOfNulls<Any>(1)
                    decodeWithPermuter(
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1,
                        charArrayOf(),
                        decoded
                    )
                    "$totalHours" + (decoded[0] as String).intern()
                }
                else -> {
                    val minVolume = AudioTrack.getMinVolume()
                    val hoursSuffix = arrayOfNulls<Any>(1)
                    decodeWithLongKeys(
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 53681,
                        charArrayOf('\u1e17', '\ucfee'),
                        hoursSuffix
                    )
                    // The result is hours, then a suffix, then the leftover minutes, then a second
                    // suffix. For example, 125 minutes becomes "2", the hours suffix, "5", and the
                    // minutes suffix.
                    val withHours = "$totalHours" + (hoursSuffix[0] as String).intern() + remainingMinutes
                    val minutesSuffix = arrayOfNulls<Any>(1)
                    decodeWithLongKeys(TextUtils.indexOf("", '0', 0, 0) + 20250, charArrayOf('\u1e12'), minutesSuffix)
                    withHours + (minutesSuffix[0] as String).intern()
                }
            }
        } else {
            // Other days are formatted in the device's default time zone whatever zone the input
            // was parsed in.
            val decoded = arrayOfNulls<Any>(1)
            decodeWithLongKeys((ViewConfiguration.getTapTimeout() shr 16) + 19433, charArrayOf(), decoded)
            val displayFormat = SimpleDateFormat((decoded[0] as String).intern(), Locale.US)
            displayFormat.timeZone = TimeZone.getDefault()
            displayFormat.format(date)
        }
        return result
    } catch (e: Exception) {
        return ""
    }
}

/**
 * Parses the text with the zoned format, then the fallback format, and reformats the first
 * successful result with outputFormat. That formatter has no explicit time zone, so it uses the
 * device default. It returns "" when no format parses.
 */
fun String.formatDate(): String {
    val outputDecoded = arrayOfNulls<Any>(1)
    decodeWithPermuter(1 - ExpandableListView.getPackedPositionGroup(0L), charArrayOf(), outputDecoded)
    val outputFormat = SimpleDateFormat((outputDecoded[0] as String).intern(), Locale.US)
    val patternDecoded = arrayOfNulls<Any>(1)
    decodeWithPermuter(TextUtils.indexOf("", "", 0, 0) + 1, charArrayOf(), patternDecoded)
    val zonedFormat = SimpleDateFormat((patternDecoded[0] as String).intern(), Locale.US).apply {
        val zoneDecoded = arrayOfNulls<Any>(1)
        decodeWithPermuter(1 - Color.blue(0), charArrayOf(), zoneDecoded)
        timeZone = TimeZone.getTimeZone((zoneDecoded[0] as String).intern())
    }
    val fallbackDecoded = arrayOfNulls<Any>(1)
    decodeWithLongKeys(
        ExpandableListView.getPackedPositionForChild(0, 0).sign + 41114,
        charArrayOf(),
        fallbackDecoded
    )
    val inputFormats = listOf(
        zonedFormat,
        SimpleDateFormat((fallbackDecoded[0] as String).intern(), Locale.US)
    )
    // A parse that throws or returns null skips to the next format, and the first usable date
    // returns immediately.
    for (format in inputFormats) {
        val date = try {
            format.parse(this)
        } catch (e: Exception) {
            null
        } ?: continue
        try {
            return outputFormat.format(date)
        } catch (e: Exception) {
            // Try the next format
        }
    }
    return ""
}

fun Date.getDateInDDMMM(): String {
    val decoded = arrayOfNulls<Any>(1)
    decodeWithPermuter(Color.green(0) + 1, charArrayOf(), decoded)
    return this.formatTo((decoded[0] as String).intern())
}

fun Date.getDayNameByDate(): String {
    val decoded = arrayOfNulls<Any>(1)
    decodeWithPermuter(SystemClock.elapsedRealtime().sign, charArrayOf(), decoded)
    return this.formatTo((decoded[0] as String).intern())
}

/**
 * Labels the parsed date as today, as yesterday, or as a default-locale formatted date. Parsing
 * follows the same two-format order as formatTimeOrHoursDetailed, and any failure yields "".
 */
fun String.categorizeDate(): String {
    try {
        val patternDecoded = arrayOfNulls<Any>(1)
        decodeWithPermuter(1 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf(), patternDecoded)
        val inputDate = SimpleDateFormat((patternDecoded[0] as String).intern(), Locale.US).apply {
            val zoneDecoded = arrayOfNulls<Any>(1)
            decodeWithPermuter(View.MeasureSpec.getMode(0) + 1, charArrayOf(), zoneDecoded)
            timeZone = TimeZone.getTimeZone((zoneDecoded[0] as String).intern())
        }
        val fallbackDecoded = arrayOfNulls<Any>(1)
        decodeWithLongKeys(41113 - Color.alpha(0), charArrayOf(), fallbackDecoded)
        val dateFormats = listOf(
            inputDate,
            SimpleDateFormat((fallbackDecoded[0] as String).intern(), Locale.US)
        )

        var date: Date? = null
        for (format in dateFormats) {
            try {
                date = format.parse(this)
                if (date != null) {
                    break
                }
            } catch (e: Exception) {
                // Try the next format
            }
        }
        if (date == null) {
            return ""
        }
        val inputCal = Calendar.getInstance().apply { time = date }
        val today = Calendar.getInstance()
        // Subtracting a day of year rolls across the year boundary, so on Jan 1 yesterday is Dec
        // 31 of the previous year.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        return when {
            isSameDay(inputCal, today) -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeWithPermuter(ViewConfiguration.getGlobalActionKeyTimeout().sign, charArrayOf(), decoded)
                (decoded[0] as String).intern()
            }
            // This negated test catches every date that is neither today nor yesterday, future
            // dates included. Only yesterday reaches the else branch, which is why the branch
            // order matters.
            !isSameDay(inputCal, yesterday) -> {
                val minVolume = AudioTrack.getMinVolume()
                val decoded = arrayOfNulls<Any>(1)
                decodeWithLongKeys(
                    61681 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    charArrayOf(),
                    decoded
                )
                SimpleDateFormat((decoded[0] as String).intern(), Locale.getDefault()).format(date)
            }
            else -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeWithPermuter(TextUtils.getOffsetBefore("", 0) + 1, charArrayOf(), decoded)
                (decoded[0] as String).intern()
            }
        }
    } catch (e: Exception) {
        return ""
    }
}

/**
 * Compares year and day of year from each Calendar's own fields. Two calendars in different time
 * zones can therefore differ for the same instant, and the same DAY_OF_YEAR in different years
 * never matches.
 */
fun isSameDay(cal1: Calendar, cal2: Calendar) =
    cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
            cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)

// Builds a string from a running sum over emptyKeyBytes, one Latin-1 character per byte.
private fun buildDecodedString(i: Int, b: Byte, s: Short): String {
    // Each output byte is the running value truncated to a byte. The value starts at i * 2 + 67
    // and then adds source[index], where index advances by one per byte starting just after b + 4.
    val source = emptyKeyBytes
    var value = i * 2 + 67
    var index = b + 4
    // The output has s * 2 + 1 bytes, and the loop returns as soon as that many are written. The
    // last byte is therefore stored without reading source.
    val size = s * 2 + 1
    val bytes = ByteArray(size)
    var position = 0
    if (source == null) {
        value += index
    }
    while (true) {
        index++
        val next = position + 1
        bytes[position] = value.toByte()
        if (next == size) {
            // ISO-8859-1 maps each byte to exactly one character, so the string length equals
            // size.
            return String(bytes, Charsets.ISO_8859_1)
        }
        value += source[index]
        position = next
    }
}
