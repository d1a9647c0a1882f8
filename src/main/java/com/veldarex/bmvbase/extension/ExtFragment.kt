/*
 * Provides Fragment extensions that check whether location is enabled and look up string
 * resources, backed by a private routine that builds a string into a one-slot array and a helper
 * that assembles lookup names from a byte table. isLocationEnabled takes a service or setting name
 * from decodeString, then asks LocationManager on API 28 and up, or reads Settings.Secure on older
 * versions. decodeString works on input two chars at a time over 16 rounds, calling reflectively
 * invoked methods found through MethodLookup. The file-level counters are shared, mutable state
 * that these functions update modulo 128.
 */
package com.veldarex.bmvbase.extension

import android.content.Context
import android.graphics.Color
import android.location.LocationManager
import android.media.AudioTrack
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.fragment.app.Fragment
import com.veldarex.shared.SharedAppBuilder
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Byte table read by buildName, and indexed by decodeString to get the seed arguments it passes to
 * buildName.
 */
private val encodedBytes = byteArrayOf()
private val encodedSeed = 52
/**
 * These four counters are only ever assigned values taken modulo 128, so after their first update
 * they stay within 0..127; the parity of decodeToggle + 97 decides how decodeString loads each
 * block.
 */
private var decodeState = 0
private var decodeToggle = 1
private var callState = 0
private var callToggle = 1
/**
 * Each mask key is XORed with the long constant and cut to its low 16 bits before being added into
 * a mixing term; each arg key is passed as the fourth reflective argument.
 */
private val secondMaskKey = '\u681f'
private val secondArgKey = '\u3d16'
private val firstMaskKey = '\ubc71'
private val firstArgKey = '\u371f'

/**
 *  Returns isLocationEnabled value
 */
fun Fragment.isLocationEnabled(): Boolean {
    // LocationManager.isLocationEnabled exists only from API 28 (P), so older versions fall back
    // to the secure location mode setting.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val context: Context = requireActivity()
        val serviceName = arrayOfNulls<Any>(1)
        // decodeString returns its result through slot 0 of the array it is given, so a
        // one-element array is passed and read back; intern() returns the canonical String
        // instance.
        decodeString((Process.myTid() shr 22) + 8, charArrayOf(), serviceName)
        val locationManager = context.getSystemService((serviceName[0] as String).intern()) as LocationManager
        locationManager.isLocationEnabled
    } else {
        val contentResolver = requireActivity().contentResolver
        val settingName = arrayOfNulls<Any>(1)
        // elapsedRealtime() is never negative, so its sign is 0 or 1 and the length is 14 or 13;
        // for example, once the clock has advanced, 14 - 1 = 13.
        decodeString(14 - SystemClock.elapsedRealtime().sign, charArrayOf(), settingName)
        // If the setting is absent, the default LOCATION_MODE_OFF is returned, and the result is
        // false.
        val mode: Int = Settings.Secure.getInt(
            contentResolver, (settingName[0] as String).intern(),
            Settings.Secure.LOCATION_MODE_OFF
        )
        if (mode != Settings.Secure.LOCATION_MODE_OFF) {
            callToggle = (callState + 15) % 128
            true
        } else {
            // The branch throws whenever callState + 39 is even, that is, whenever callState is
            // odd. For example, after stringResource has run once with callToggle at 1, callState
            // is 40, next is 79 (odd), and false is returned.
            val next = callState + 39
            callToggle = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            false
        }
    }
}

/**
 * @param resId
 * string resId
 */
fun Fragment.stringResource(resId: Int): String {
    // Resolves the string through the application context held by SharedAppBuilder, not the
    // fragment's own context; it also moves callState, which changes the parity test in
    // isLocationEnabled.
    callState = (callToggle + 39) % 128
    val string = SharedAppBuilder.applicationContext.getString(resId)
    callToggle = (callState + 63) % 128
    return string
}

/**
 * Decodes [input] into a string of [length] chars and stores it in result[0].
 */
private fun decodeString(length: Int, input: CharArray, result: Array<Any?>) {
    // Nothing in this loop advances holder.index itself, so the loop relies on the reflective call
    // at the end of each pass to change it.
    val holder = CounterHolder()
    val output = CharArray(input.size)
    holder.index = 0
    val block = CharArray(2)
    // Each pass reads input[index] and input[index + 1], so input is consumed as pairs of chars.
    while (holder.index < input.size) {
        // An odd step loads only block[1] and leaves block[0] as it was from the last pass; an
        // even step loads both halves from the current index.
        val step = decodeToggle + 97
        decodeState = step % 128
        // sum starts at 58224 and drops by 40503 in each of the 16 rounds, so each round mixes
        // with a different value.
        var sum = 58224
        if (step % 2 != 0) {
            block[1] = input[holder.index]
            block[1] = input[0]
        } else {
            block[0] = input[holder.index]
            block[1] = input[holder.index + 1]
        }
        var round = 0
        // Each round has two halves: one half of the block is mixed with shift and XOR terms and
        // the other is passed with a key to the reflective method, whose Char result replaces that
        // half.
        while (round < 16) {
            val right = block[1]
            val left = block[0].code
            // Example: firstMixed = (left + sum) xor ((left shl 4) + masked key), and firstShifted
            // = left ushr 5; both go in as arguments 1 and 2.
            val firstMixed = (left + sum) xor
                    ((left shl 4) + ((firstMaskKey.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
            val firstShifted = left ushr 5
            val firstKey = firstArgKey
            val newRight = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = firstKey.code
                args[2] = firstShifted
                args[1] = firstMixed
                args[0] = right.code
                // The method is first looked up by its numeric id; only on a miss is it resolved
                // from runtime-computed offset, size and salt, a name from buildName, and four Int
                // parameter types.
                var method: Any? = MethodLookup.findCached(-1840227751)
                if (method == null) {
                    val lookupOffset = 392 - (ViewConfiguration.getTapTimeout() shr 16)
                    val minVolume = AudioTrack.getMinVolume()
                    val lookupSize = 10 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                    // Color.red(0) is 0, so the salt char here is 52783.
                    val lookupSalt = (Color.red(0) + 52783).toChar()
                    val nameByte = (encodedBytes[1] + 1).toByte()
                    method = MethodLookup.resolve(
                        lookupOffset, lookupSize, lookupSalt, 742145991, false,
                        buildName(nameByte.toInt(), nameByte.toInt(), nameByte.toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in InvocationTargetException, so
                // the cause is rethrown to show the caller the target's own exception.
                throw e.cause ?: e
            }
            // The new right half must be stored before the second half-round, because secondMixed
            // is computed from it.
            block[1] = newRight
            val nextLeft = block[0]
            val secondMixed = (newRight.code + sum) xor
                    ((newRight.code shl 4) + ((secondMaskKey.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
            val secondShifted = newRight.code ushr 5
            val secondKey = secondArgKey
            val newLeft = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = secondKey.code
                args[2] = secondShifted
                args[1] = secondMixed
                args[0] = nextLeft.code
                var method: Any? = MethodLookup.findCached(-1840227751)
                if (method == null) {
                    val lookupOffset = 391 - Process.getGidForName("")
                    val lookupSize = 10 - (Process.myPid() shr 22)
                    val lookupSalt = (52783 - Color.argb(0, 0, 0, 0)).toChar()
                    val nameByte = (encodedBytes[1] + 1).toByte()
                    method = MethodLookup.resolve(
                        lookupOffset, lookupSize, lookupSalt, 742145991, false,
                        buildName(nameByte.toInt(), nameByte.toInt(), nameByte.toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            block[0] = newLeft
            sum -= 40503
            round++
            decodeToggle = (decodeState + 101) % 128
        }
        // The mixed pair is written back to the same two positions it was read from, so output
        // keeps the same layout as input.
        output[holder.index] = block[0]
        output[holder.index + 1] = block[1]
        try {
            // This second reflected method takes holder as both of its Object arguments.
            val args = arrayOf<Any?>(holder, holder)
            var method: Any? = MethodLookup.findCached(874239138)
            if (method == null) {
                val lookupOffset = 407 - TextUtils.indexOf("", '0')
                val lookupSize = (ViewConfiguration.getEdgeSlop() shr 16) + 6
                val lookupSalt = KeyEvent.keyCodeFromString("").toChar()
                val nameByte = encodedBytes[1]
                val nextByte = (nameByte + 1).toByte()
                method = MethodLookup.resolve(
                    lookupOffset, lookupSize, lookupSalt, -1971867332, false,
                    buildName(nextByte.toInt(), nextByte.toInt(), (-nameByte).toByte().toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Only the first length chars of output become the string.
    result[0] = String(output, 0, length)
}

/**
 * Builds a lookup name from [encodedBytes].
 */
private fun buildName(count: Int, offset: Int, start: Int): String {
    // With count c, the result has c * 3 + 1 bytes; the first is start * 3 + 118, and each later
    // byte subtracts the next source byte, starting at 4 - offset * 4.
    var index = 4 - offset * 4
    val source: ByteArray? = encodedBytes
    val last = count * 3
    var value = start * 3 + 118
    val bytes = ByteArray(last + 1)
    var position: Int
    if (source == null) {
        var next = index
        next++
        position = 0
        value = -index + value
        index = next
    } else {
        position = 0
    }
    while (true) {
        bytes[position] = value.toByte()
        if (position == last) {
            // Each byte is masked to 0..255 before conversion, so every char of the name lies in
            // that range.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
        }
        position++
        val b = source!![index]
        index++
        value = -b + value
    }
}
