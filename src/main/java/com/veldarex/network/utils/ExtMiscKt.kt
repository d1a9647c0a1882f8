/*
 * Extension helpers that read an asset file as UTF-8 text and take apart an okhttp3 Request URL to
 * rebuild a server address from its path segments. serverUrl puts its URL together from text that
 * decodeChars produces at run time. decodeChars reads characters from frameChars with a key and
 * passes each one through methods that MethodLookup finds by reflection, using member names built
 * by decodeString. Each public member also moves the shared counters creationState and debugState,
 * which modulo 128 keeps in 0..127. readFile and serverName return values that do not depend on
 * those counters.
 */
@file:JvmName("ExtMiscKt")

package com.veldarex.network.utils

import android.content.res.AssetManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import java.lang.reflect.Method
import okhttp3.Request
import app.reflect.IntHolder
import reflect.MethodLookup

private val encodedBytes: ByteArray = byteArrayOf()

private val keyLength: Int = 17

/**
 * Counter kept in 0..127; decodeChars adds 115 to stateSwitch on each character to set it, then
 * reads it in its second loop.
 */
private var stateTick: Int = 0

private var stateSwitch: Int = 1

private var creationState: Int = 0

private var debugState: Int = 1

private var frameChars: CharArray = charArrayOf()

/**
 * Passed as the third long argument to the second reflective step, once for every character that
 * decodeChars handles.
 */
private var boundaryValue: Long = 3264163000012251374L

/**
 * Reads the whole asset as text; use closes the reader even if readText throws, and a missing path
 * fails inside open before anything is read.
 */
fun AssetManager.readFile(path: String): String {
    var step = debugState + 83
    // Counter example: with debugState 50, step is 133 and creationState becomes 5, then 5 + 125 =
    // 130 leaves debugState at 2.
    creationState = step % 128
    val length: Int = path.length
    step = creationState + 125
    debugState = step % 128
    val string: String = this.open(path).bufferedReader(Charsets.UTF_8).use {
        it.readText()
    }
    return string
}

val Request.apiName: String
    get() {
        var step = debugState + 7
        creationState = step % 128
        // Takes the last path segment, so a URL ending in /v1/users/get yields "get".
        val str: String = this.url.pathSegments.last()
        step = creationState + 33
        debugState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return str
    }

val Request.serverName: String
    get() {
        var step = debugState + 87
        creationState = step % 128
        // Takes the third segment from the end. For /v1/users/list/get, takeLast(3) is users,
        // list, get, so this returns "users". With fewer than three segments, takeLast returns
        // them all and the first one is used.
        val str: String = this.url.pathSegments.takeLast(3).first()
        step = creationState + 121
        debugState = step % 128
        return str
    }

val Request.serverUrl: String
    get() {
        var step = debugState + 29
        creationState = step % 128
        // The arguments passed to decodeChars below are computed from platform calls on constant
        // inputs, so each call reads a fixed slice of frameChars.
        val url: CharSequence = this.url.toString()
        val marker = arrayOfNulls<Any>(1)
        decodeChars(
            Color.green(0),
            (28305 - TextUtils.getOffsetBefore("", 0)).toChar(),
            70 - Drawable.resolveOpacity(0, 0),
            marker
        )
        val prefix: String
        // The prefix depends on whether the full URL contains the first decoded fragment. intern
        // changes only the identity of the String, not its text.
        if (url.contains((marker[0] as String).intern())) {
            val decoded = arrayOfNulls<Any>(1)
            decodeChars(
                (KeyEvent.getMaxKeyCode() shr 16) + 70,
                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 3785).toChar(),
                26 - CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 },
                decoded
            )
            prefix = (decoded[0] as String).intern()
            step = creationState + 81
            debugState = step % 128
        } else {
            val decoded = arrayOfNulls<Any>(1)
            decodeChars(
                TextUtils.indexOf("", '0', 0) + 97,
                (7874 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                (ViewConfiguration.getEdgeSlop() shr 16) + 26,
                decoded
            )
            prefix = (decoded[0] as String).intern()
        }

        // Builds the result as prefix, separator, serverName, separator, apiName, so both getters'
        // rules about segments apply here.
        val server = this.serverName
        val api = this.apiName
        val builder = java.lang.StringBuilder().append(prefix)
        val firstSeparator = arrayOfNulls<Any>(1)
        decodeChars(
            TypedValue.complexToFraction(0, 0.0f, 0.0f)
                .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 122,
            (64301 - KeyEvent.normalizeMetaState(0)).toChar(),
            TypedValue.complexToFraction(0, 0.0f, 0.0f)
                .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 1,
            firstSeparator
        )
        builder.append((firstSeparator[0] as String).intern()).append(server)
        val secondSeparator = arrayOfNulls<Any>(1)
        decodeChars(
            122 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 64301).toChar(),
            1 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
            secondSeparator
        )
        return builder.append((secondSeparator[0] as String).intern()).append(api).toString()
    }

/**
 * Decodes [blockLength] characters of [frameChars], starting at [keyIndex], with [symbol] as key,
 * and stores the resulting string in destination[0]. The decoding steps are reflective calls.
 */
private fun decodeChars(keyIndex: Int, symbol: Char, blockLength: Int, destination: Array<Any?>) {
    // counter is passed as both arguments to the third reflective call, and only that call
    // advances counter.value; no Kotlin line increments it, so the loop ends only if that call
    // does.
    val counter = IntHolder()
    val decoded = LongArray(blockLength)
    counter.value = 0
    while (counter.value < blockLength) {
        val position = counter.value
        // keyIndex + position must lie inside frameChars, otherwise indexing throws
        // ArrayIndexOutOfBoundsException.
        val encoded = frameChars[keyIndex + position]
        val firstStep: Long = try {
            // Each lookup checks the MethodLookup cache first and resolves the method only on a
            // miss, so later characters reuse the Method that was found.
            var method: Any? = MethodLookup.cached(-723015336)
            if (method == null) {
                method = MethodLookup.resolve(
                    112 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    MotionEvent.axisFromString("") + 7,
                    (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                    1787546822,
                    false,
                    decodeString(-1, 0, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, encoded.code) as Long
        } catch (e: Throwable) {
            // Reflective invoke wraps the target's exception, so rethrowing its cause lets callers
            // see the original exception and not the wrapper.
            throw e.cause ?: e
        }
        val secondStep: Long = try {
            var method: Any? = MethodLookup.cached(-1106379734)
            if (method == null) {
                method = MethodLookup.resolve(
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 535,
                    SystemClock.elapsedRealtime().compareTo(0L) + 2,
                    (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                    6396340,
                    false,
                    decodeString(-1, 0, 1),
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, firstStep, position.toLong(), boundaryValue, symbol.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        decoded[position] = secondStep
        // Advances the counter.
        try {
            var method: Any? = MethodLookup.cached(-1087935850)
            if (method == null) {
                method = MethodLookup.resolve(
                    android.os.Process.getElapsedCpuTime().compareTo(0L) + 413,
                    10 - Color.argb(0, 0, 0, 0),
                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                    21696264,
                    false,
                    decodeString(-1, 0, 2),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val tick = stateSwitch + 115
        stateTick = tick % 128
    }
    // The second loop turns each stored Long into a char. toInt keeps the low 32 bits and toChar
    // keeps the low 16.
    val string = CharArray(blockLength)
    counter.value = 0
    while (counter.value < blockLength) {
        val tick = stateTick + 99
        stateSwitch = tick % 128
        if (tick % 2 == 0) {
            string[counter.value] = decoded[counter.value].toInt().toChar()
            try {
                var method: Any? = MethodLookup.cached(-1087935850)
                if (method == null) {
                    method = MethodLookup.resolve(
                        Color.argb(0, 0, 0, 0) + 414,
                        Color.argb(0, 0, 0, 0) + 10,
                        (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        21696264,
                        false,
                        decodeString(-1, 0, 2),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            throw NullPointerException()
        }
        // Each character is converted, and then counter is advanced through the same reflective
        // method the first loop uses.
        string[counter.value] = decoded[counter.value].toInt().toChar()
        try {
            var method: Any? = MethodLookup.cached(-1087935850)
            if (method == null) {
                method = MethodLookup.resolve(
                    414 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    10 - TextUtils.indexOf("", "", 0, 0),
                    CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 }.toChar(),
                    21696264,
                    false,
                    decodeString(-1, 0, 2),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Results are returned through the one-element array because decodeChars returns Unit.
    destination[0] = String(string)
}

/** Builds the name of a reflectively looked-up member from [encodedBytes]. */
private fun decodeString(index: Int, offset: Short, length: Short): String {
    val table: ByteArray? = encodedBytes
    var position = index + 4
    // With offset 0, as every call here passes, size is 1, so the loop writes one byte and returns
    // before it reads the table.
    val size = offset * 2 + 1
    var value = length * 2 + 105
    val result = ByteArray(size)
    var series = 0
    if (table == null) {
        value = -value + size
    }
    while (true) {
        result[series] = value.toByte()
        series++
        position++
        if (series == size) {
            return String(result, Charsets.ISO_8859_1)
        }
        value = -table!![position] + value
    }
}
