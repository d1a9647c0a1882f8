/*
 * Converts integer sizes to Compose Dp and sp values. Each integer is first divided by 1.2 and
 * rounded, then looked up as a dimension resource through SdpUtils; the raw number is used as dp
 * when no resource id comes back. The sp path wraps the dp path and converts through the current
 * Density. The remaining helpers build a resource type name by running encoded char pairs through
 * reflected round methods, and assemble method names byte by byte.
 */
package com.veldarex.shared.extensions.compose

import android.content.Context
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import com.veldarex.shared.utils.SdpUtils
import java.lang.reflect.Method
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * Byte source that buildName reads from at increasing positions.
 */
private val nameBytes = byteArrayOf()
/**
 * The two RoundKey chars are XORed with a long constant and truncated to a char before being added
 * into each round's mix; the ArgKey chars are passed as the fourth argument to the reflected round
 * methods.
 */
private val secondRoundKey = '\u9eb2'
private val secondRoundArgKey = '\uded3'
private val firstRoundKey = '\u76cc'
private val firstRoundArgKey = '\u4d42'

/**
 * Scales before lookup, for example 24.sdp gives 24 / 1.2 = 20 and 13.sdp gives 10.83, which
 * rounds to 11.
 */
val Int.sdp: Dp
    @Composable
    get() {
        val scaledValue = (this / 1.2).roundToInt()
        return sdpGet(scaledValue)
    }

/**
 * Uses the same 1.2 scaling as sdp, so 12.ssp looks up size 10 before converting to sp.
 */
val Int.ssp: TextUnit
    @Composable
    get() {
        val scaledValue = (this / 1.2).roundToInt()
        return textSdp(scaledValue, LocalDensity.current)
    }

@Composable
private fun getSdpGet(value: Int): Dp {
    return sdpGet(value)
}

/**
 * Dp.toSp inside the Density scope applies that density's font scaling, so the result follows the
 * user's text size setting.
 */
@Composable
private fun textSdp(value: Int, density: Density): TextUnit {
    return with(density) { getSdpGet(value).toSp() }
}

@Composable
private fun sdpGet(value: Int): Dp {
    // A resource id of 0 is treated as absent, so for example size 20 with no matching dimension
    // falls back to Dp(20f).
    val resourceId = SdpUtils.getFieldId(value)
    return if (resourceId != 0) {
        dimensionResource(id = resourceId)
    } else {
        Dp(value.toFloat())
    }
}

@Composable
private fun getFieldId(name: String): Int {
    val context: Context = LocalContext.current
    val resources = context.resources
    // The elapsed-realtime clock is positive on a running device, so its sign is 1 and the decoded
    // length is 5.
    val nanos = SystemClock.elapsedRealtimeNanos()
    return resources.getIdentifier(
        name,
        decodeString(6 - nanos.sign, charArrayOf()).intern(),
        context.packageName
    )
}

// Decodes an obfuscated string two chars at a time, using round functions resolved through reflection.
private fun decodeString(length: Int, encoded: CharArray): String {
    // The index in this holder is advanced only by the reflected advance method, so the loop ends
    // only if that call moves it forward.
    val state = CounterHolder()
    val decoded = CharArray(encoded.size)
    state.index = 0
    val block = CharArray(2)
    // Two chars are read per step, so the encoded array must have an even size.
    while (state.index < encoded.size) {
        block[0] = encoded[state.index]
        block[1] = encoded[state.index + 1]
        // The sum starts at 58224 and drops by 40503 after each of the 16 rounds.
        var sum = 58224
        try {
            for (round in 0 until 16) {
                val right = block[1]
                val left = block[0]
                val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (firstRoundKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val leftShift = left.code ushr 5
                // The method is taken from the cache and resolved only on a miss; it is invoked
                // with a null receiver and its result cast to Char, so it must be static, take
                // four ints and return a Char.
                var roundFunction = MethodLookup.getCached(-1840227751)
                if (roundFunction == null) {
                    roundFunction = MethodLookup.resolve(
                        TextUtils.lastIndexOf("", '0', 0, 0) + 393,
                        9 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (52783 - (Process.myTid() shr 22)).toChar(),
                        742145991,
                        false,
                        buildName(0, 0, 0),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                    )
                }
                val newRight = (roundFunction as Method)
                    .invoke(null, right.code, leftMix, leftShift, firstRoundArgKey.code) as Char
                block[1] = newRight

                // Each round updates the right char from the left one first, then the left char
                // from the new right.
                val currentLeft = block[0]
                val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondRoundKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val rightShift = newRight.code ushr 5
                var secondFunction = MethodLookup.getCached(-1840227751)
                if (secondFunction == null) {
                    secondFunction = MethodLookup.resolve(
                        392 - TextUtils.indexOf("", "", 0, 0),
                        10 - TextUtils.indexOf("", "", 0),
                        (View.MeasureSpec.getSize(0) + 52783).toChar(),
                        742145991,
                        false,
                        buildName(0, 0, 0),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                    )
                }
                val newLeft = (secondFunction as Method)
                    .invoke(null, currentLeft.code, rightMix, rightShift, secondRoundArgKey.code) as Char
                block[0] = newLeft
                sum -= 40503
            }
            decoded[state.index] = block[0]
            decoded[state.index + 1] = block[1]
            // This runs only after both chars of the pair are written, because the call that
            // advances the index comes next.
            var advance = MethodLookup.getCached(874239138)
            if (advance == null) {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                advance = MethodLookup.resolve(
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 408,
                    6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                    -1971867332,
                    false,
                    buildName(0, 0, 1),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (advance as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            // Method.invoke wraps thrown exceptions, so the cause is rethrown to surface the
            // underlying error.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
    }
    // Only the first length chars are returned, so length must not exceed the encoded size.
    return String(decoded, 0, length)
}

/**
 * Produces count * 3 + 1 ISO-8859-1 bytes, starting from seed * 3 + 118 and subtracting one source
 * byte per step; with count 0 it writes a single byte and returns before reading nameBytes.
 */
private fun buildName(count: Int, offset: Byte, seed: Short): String {
    val last = count * 3
    val source = nameBytes
    var value = seed * 3 + 118
    // The position is incremented before each read, so the first byte read is at 4 - offset * 2.
    var position = 3 - offset * 2
    val out = ByteArray(last + 1)
    var index = 0
    if (source == null) {
        value = position + -last
    }
    while (true) {
        position++
        out[index] = value.toByte()
        if (index == last) {
            return String(out, Charsets.ISO_8859_1)
        }
        index++
        value += -source[position]
    }
}
