/*
 * Decides whether to show an in-app rating prompt after login. It reads a wait time in
 * milliseconds from the helper provider and turns it into whole seconds. When that value is empty,
 * a fallback text comes from decodeString, which calls helper methods found through MethodLookup:
 * one supplies a length, and the others help build characters from key tables. buildName supplies
 * some of the method names those lookups resolve. The file-level counters are plain mutable
 * globals with no synchronization, and both functions rewrite them.
 */
package com.veldarex.shared.utils.extensions

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import com.elnorel.fusioninspect.core.Fusion
import com.veldarex.shared.constant.Constants
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.utils.FusionHelperProvider
import app.reflect.DecodeState
import app.reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.math.sign

private val keyShorts: ShortArray? = null
private val nameBytes = byteArrayOf()
private val nameSeed = 240
private var decodeCounter = 0
private var decodeStep = 1
private var reviewCounter = 0
/**
 * reviewStep is never assigned in this file, so it stays 1 and every reviewCounter value below is
 * computed from 1.
 */
private var reviewStep = 1
private val indexKey = 202702271
private val lengthKey = -1355977442
private val charKey = 2128331600
private val keyBytes: ByteArray? = byteArrayOf()

fun Fragment.initReviewManagerGoogle() {
    // Any failure to read or parse the wait time gives 10 seconds, so the comparison below always
    // has a number.
    val waitSeconds: Int = run {
        val loginWaitTime: String
        try {
            // A null loginWaitTime becomes an empty string, so the length check below sends it
            // down the fallback path.
            loginWaitTime = FusionHelperProvider.fusionHelper.loginWaitTime ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            // Returning from run here gives 10 directly and skips the fallback text entirely.
            return@run 10
        }
        val waitTime =
            if (loginWaitTime.length != 0) {
                loginWaitTime
            } else {
                // No configured wait time: fall back to the built-in default
                val fallbackStep = reviewStep + 111
                reviewCounter = fallbackStep % 128
                val offset = -46 - (ViewConfiguration.getEdgeSlop() shr 16)
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val decoded = arrayOfNulls<Any>(1)
                // The text is written into the one-slot array; intern() then returns the pooled
                // instance of that string. This call sits outside any try, so an exception from
                // decodeString leaves the function.
                decodeString(
                    offset,
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1556508532,
                    (-53 - Color.blue(0)).toShort(),
                    (ImageFormat.getBitsPerPixel(0) + 31).toByte(),
                    772362703 - Process.getElapsedCpuTime().sign,
                    decoded
                )
                (decoded[0] as String).intern()
            }
        try {
            // The value is in milliseconds and the division is integer division: "30000" gives 30,
            // "1500" gives 1, and "abc" throws NumberFormatException and gives 10.
            waitTime.toInt() / 1000
        } catch (e: Exception) {
            e.printStackTrace()
            10
        }
    }
    // The prompt is shown only while the login time has not passed the wait. With a wait of 30, a
    // login time of 30 shows it and 31 does not.
    if (Constants.loginTimeInSeconds <= waitSeconds) {
        val popUpStep = reviewStep + 113
        reviewCounter = popUpStep % 128
        // With reviewStep fixed at 1, popUpStep is 114 and parity is 0, so the branch that raises
        // reviewPopUpShowCount by one is the one taken.
        val parity = popUpStep % 2
        try {
            if (parity != 0) {
                Fusion.showRatingPopUp()
                UserSession.reviewPopUpShowCount = UserSession.reviewPopUpShowCount
                return
            }
            Fusion.showRatingPopUp()
            UserSession.reviewPopUpShowCount = UserSession.reviewPopUpShowCount + 1
        } catch (e: Exception) {
            // A failure in showing the prompt or saving the count is printed and not rethrown.
            e.printStackTrace()
        }
    }
}

// Decodes an obfuscated string through reflectively resolved helper methods; the result is
// written to out[0].
private fun decodeString(first: Int, second: Int, adjust: Short, mask: Byte, seed: Int, out: Array<Any?>) {
    val state = DecodeState()
    val builder = StringBuilder()
    val lengthSeed = lengthKey
    var length: Int
    try {
        // The lookup is cached by id, and only on a miss is the method resolved by name with two
        // int parameters. The call maps first and lengthKey to the number of characters to
        // produce.
        var method = MethodLookup.getCached(-1536757839)
        if (method == null) {
            method = MethodLookup.resolve(
                TextUtils.indexOf("", "") + 184,
                SystemClock.elapsedRealtime().sign + 5,
                (SystemClock.uptimeMillis().sign - 1).toChar(),
                436898351,
                false,
                buildName(0, 1, 0),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
            )
        }
        length = (method as Method).invoke(null, first, lengthSeed) as Int
    } catch (e: Throwable) {
        // Method.invoke wraps anything the target throws in InvocationTargetException, so
        // rethrowing the cause surfaces the helper's own exception.
        throw e.cause ?: e
    }
    // A result of -1 means the length has to be read from a key table instead.
    val fromTable = if (length == -1) 1 else 0
    if (fromTable != 0) {
        val tableStep = decodeStep + 71
        decodeCounter = tableStep % 128
        if (tableStep % 2 != 0) {
            throw NullPointerException()
        }
        // Each key byte goes through another helper into a fresh copy, and keyBytes itself is left
        // unchanged.
        var bytes = keyBytes
        if (bytes != null) {
            val size = bytes.size
            val copy = ByteArray(size)
            for (i in 0 until size) {
                val current = bytes[i]
                val value: Byte
                try {
                    var method = MethodLookup.getCached(1027704143)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            343 - ExpandableListView.getPackedPositionChild(0L),
                            (KeyEvent.getMaxKeyCode() shr 16) + 6,
                            (-1 - Process.getGidForName("")).toChar(),
                            -2094145327,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    value = (method as Method).invoke(null, current.toInt()) as Byte
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                copy[i] = value
            }
            bytes = copy
        }
        // With a byte table, the length comes from the table entry at the index the helper returns
        // for second. Otherwise it comes from keyShorts at an offset from second.
        if (bytes != null) {
            val table = keyBytes
            val indexSeed = indexKey
            val tableIndex: Int
            try {
                var method = MethodLookup.getCached(-1536757839)
                if (method == null) {
                    method = MethodLookup.resolve(
                        183 - KeyEvent.getModifierMetaStateMask().toByte(),
                        6 - TextUtils.indexOf("", ""),
                        (-1 - ExpandableListView.getPackedPositionForChild(0, 0).sign).toChar(),
                        436898351,
                        false,
                        buildName(0, 1, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                tableIndex = (method as Method).invoke(null, second, indexSeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            length = ((table!![tableIndex].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
        } else {
            length = ((keyShorts!![second + (indexKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
        }
    }
    // A length of zero or less skips all decoding, so out[0] receives an empty string.
    if (length > 0) {
        val startStep = decodeStep + 49
        decodeCounter = startStep % 128
        val start: Int
        val extra: Int
        if (startStep % 2 != 0) {
            start = (second + length - 3) ushr (indexKey.toLong() and 0x2b0eaabdaf2d6d33L).toInt()
            extra = if (fromTable == 0) 0 else 1
        } else {
            start = second + length - 2 + (indexKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
            extra = if (fromTable == 0) 0 else 1
        }
        // Characters are read backwards from state.position, one slot per character.
        state.position = start + extra
        val charSeed = charKey
        val result: Any?
        try {
            var method = MethodLookup.getCached(1851659315)
            if (method == null) {
                method = MethodLookup.resolve(
                    141 - KeyEvent.getModifierMetaStateMask().toByte(),
                    6 - View.MeasureSpec.getMode(0),
                    (28754 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                    -802000467,
                    false,
                    buildName(0, 0, 0),
                    arrayOf<Class<*>>(
                        Any::class.java,
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        Any::class.java
                    )
                )
            }
            // The helper receives builder, and its return value is cast to StringBuilder to take
            // the first character, state.current.
            result = (method as Method).invoke(null, state, seed, charSeed, builder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        (result as StringBuilder).append(state.current)
        // Each later character is derived from the one before it, so previous must be set before
        // the loop starts.
        state.previous = state.current
        var bytes = keyBytes
        if (bytes != null) {
            val size = bytes.size
            val copy = ByteArray(size)
            for (i in 0 until size) {
                copy[i] = (bytes[i].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
            }
            bytes = copy
        }
        val useBytes: Int
        if (bytes != null) {
            // useBytes chooses the table the loop reads. It is byte entries when byteStep is odd,
            // and keyShorts when byteStep is even or there is no byte table.
            val byteStep = decodeCounter + 59
            decodeStep = byteStep % 128
            useBytes = if (byteStep % 2 != 0) 1 else 0
        } else {
            useBytes = 0
        }
        state.count = 1
        // count starts at 1 because the first character was already appended, so the loop adds
        // length - 1 more.
        while (state.count < length) {
            if ((useBytes xor 1) != 0) {
                val value = (keyShorts!![state.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                // Each character is the previous code plus the masked delta. For example, previous
                // 100, value + adjust 7 and mask 2 give 7 xor 2 = 5, so the result is 105.
                state.current = (state.previous.code + ((value + adjust).toShort().toInt() xor mask.toInt())).toChar()
                val charStep = decodeCounter + 21
                decodeStep = charStep % 128
            } else {
                val value = (keyBytes!![state.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                state.current = (state.previous.code + ((value + adjust).toByte().toInt() xor mask.toInt())).toChar()
            }
            builder.append(state.current)
            state.previous = state.current
            state.count++
        }
    }
    // The caller reads the result only through this slot.
    out[0] = builder.toString()
}

// Builds a short method name from the name bytes.
private fun buildName(first: Int, second: Int, third: Int): String {
    // source is the next index into nameBytes and value is the running byte. The result holds
    // third * 3 + 1 bytes.
    var source = first * 2 + 4
    var value = 110 - second * 2
    val bytes = nameBytes
    val last = third * 3
    val result = ByteArray(last + 1)
    var index: Int
    if (bytes == null) {
        var next = source
        next++
        index = 0
        value = source + value
        source = next
    } else {
        index = 0
    }
    // Each byte after the first is the previous byte plus the next nameBytes entry. With third = 0
    // the first byte is returned at once and nameBytes is never read.
    while (true) {
        result[index] = value.toByte()
        val next = index + 1
        if (index == last) {
            // ISO_8859_1 maps each byte to the char with the same unsigned value, one to one.
            return String(result, Charsets.ISO_8859_1)
        }
        val current = bytes[source]
        source++
        index = next
        value = current + value
    }
}
