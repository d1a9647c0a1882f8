/*
 * Builds six string constants once, when the object is first loaded. The init block seeds a shared
 * value, then calls decode once per constant with a base offset, an empty source array, a length,
 * a rotation and a reverse flag. decode builds each character from the base and a source
 * character, then passes it through a method looked up by reflection. It then rotates the buffer
 * left and may reverse it, and returns the result through a one-slot array. methodName builds a
 * name string from encodedBytes that is passed to MethodRegistry.resolve.
 */
package com.veldarex.signup.constant

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import loader.DecodeState
import loader.MethodRegistry
import java.lang.reflect.Method

object SignUPConstants {
    /**
     * Read by decode as the second argument of every per-character call, so it must be set before
     * the first decode runs.
     */
    private var stackFrameSeed = 0
    private val encodedBytes = byteArrayOf()
    private val keyLength = 250
    /**
     * These counters are always reduced modulo 128, so they stay in 0..127 and never overflow;
     * none of them feeds into the decoded text.
     */
    private var stepCounter = 0
    private var stepCounterAlt = 1
    private var flagSlot = 0
    private var stateSlot = 1

    @JvmField
    val USER_NAME: String
    @JvmField
    val USER_MOBILE: String
    @JvmField
    val USER_CNIC: String
    @JvmField
    val FOLDER_PATH: String
    @JvmField
    val BPRD_LIGHT: String
    @JvmField
    val BPRD_DARK: String

    /**
     * Kotlin runs property initializers and init blocks in source order, so the private vars above
     * already hold their values here; the seed must be set before any decode.
     */
    init {
        initStackFrameSeed()

        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        // The nested if maps any long to -1, 0 or 1, so the base can only be 294, 295 or 296,
        // whatever the packed position is.
        val userNameBase = 295 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
        val userNameChars = charArrayOf()
        val userNameLength = KeyEvent.keyCodeFromString("") + 8
        val userNameRotation = View.combineMeasuredStates(0, 0) + 3
        val userNameResult = arrayOfNulls<Any>(1)
        decode(userNameBase, userNameChars, userNameLength, userNameRotation, false, userNameResult)
        // decode always fills slot 0 with a String, so the cast holds; intern makes equal strings
        // share one instance.
        USER_NAME = (userNameResult[0] as String).intern()

        val userMobileBase = 297 - View.MeasureSpec.getSize(0)
        val userMobileChars = charArrayOf()
        val maxVolume = AudioTrack.getMaxVolume()
        val userMobileLength = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 5
        val userMobileRotation = ImageFormat.getBitsPerPixel(0) + 4
        val userMobileResult = arrayOfNulls<Any>(1)
        decode(userMobileBase, userMobileChars, userMobileLength, userMobileRotation, true, userMobileResult)
        USER_MOBILE = (userMobileResult[0] as String).intern()

        val userCnicBase = TextUtils.indexOf("", "", 0) + 295
        val userCnicChars = charArrayOf()
        val userCnicLength = 4 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val userCnicRotation = View.resolveSizeAndState(0, 0, 0) + 2
        val userCnicResult = arrayOfNulls<Any>(1)
        decode(userCnicBase, userCnicChars, userCnicLength, userCnicRotation, false, userCnicResult)
        USER_CNIC = (userCnicResult[0] as String).intern()

        val folderPathBase = KeyEvent.getDeadChar(0, 0) + 286
        val folderPathChars = charArrayOf()
        val folderPathLength = ExpandableListView.getPackedPositionGroup(0L) + 30
        val folderPathRotation = KeyEvent.getDeadChar(0, 0) + 16
        val folderPathResult = arrayOfNulls<Any>(1)
        decode(folderPathBase, folderPathChars, folderPathLength, folderPathRotation, true, folderPathResult)
        FOLDER_PATH = (folderPathResult[0] as String).intern()

        val elapsedCpuTime = Process.getElapsedCpuTime()
        val lightBase = 290 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
        val lightChars = charArrayOf()
        val lightPackedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val lightLength = 60 - (if (lightPackedPosition < 0L) -1 else if (lightPackedPosition == 0L) 0 else 1)
        val lightRotation = KeyEvent.getDeadChar(0, 0) + 30
        val lightResult = arrayOfNulls<Any>(1)
        decode(lightBase, lightChars, lightLength, lightRotation, true, lightResult)
        BPRD_LIGHT = (lightResult[0] as String).intern()

        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val darkBase = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 289
        val darkChars = charArrayOf()
        val complexToFloat = TypedValue.complexToFloat(0)
        val darkLength = 71 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
        val darkRotation = TextUtils.getOffsetBefore("", 0) + 69
        val darkResult = arrayOfNulls<Any>(1)
        decode(darkBase, darkChars, darkLength, darkRotation, false, darkResult)
        BPRD_DARK = (darkResult[0] as String).intern()

        // flagSlot starts at 0 and nothing shown changes it, so counter is 63 and stateSlot is 63;
        // since 63 is odd, the throw below is not reached.
        val counter = flagSlot + 63
        stateSlot = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Decodes an obfuscated string; the per-character transform and the index step are resolved reflectively.
    private fun decode(base: Int, encoded: CharArray, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>) {
        // The shared DecodeState carries the index, the current character and the shift between
        // this method and the reflectively invoked methods.
        val state = DecodeState()
        var chars = CharArray(length)
        state.index = 0
        // Nothing in this loop body increments state.index, so the loop moves forward only through
        // the second invoked method, which receives the state.
        while (state.index < length) {
            val step = stepCounterAlt + 77
            stepCounter = step % 128
            state.current = encoded[state.index]
            // The raw character is the base plus the source code point, e.g. base 295 plus code 10
            // gives char 305.
            chars[state.index] = (base + state.current.code).toChar()
            val position = state.index
            val c = chars[position]
            val seed = stackFrameSeed
            val charValue: Char = try {
                // The array order matches the resolved signature (int, int): slot 0 is the
                // character code and slot 1 is the seed.
                val args = arrayOfNulls<Any>(2)
                args[1] = seed
                args[0] = c.code
                // When cached yields null for this id, resolve is called with the two int
                // parameter types and a name built by methodName.
                var method = MethodRegistry.cached(590080652)
                if (method == null) {
                    val first = 448 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                    val second = Color.rgb(0, 0, 0) + 16777222
                    val key = (59491 - Color.red(0)).toChar()
                    val b = encodedBytes[0]
                    val b1 = b
                    method = MethodRegistry.resolve(
                        first, second, key, -1656254702, false,
                        methodName((b - 1).toByte().toInt(), b1, (b1 - 1).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Reflection wraps failures of the invoked method in InvocationTargetException;
                // rethrowing its cause lets callers see the original exception.
                throw e.cause ?: e
            }
            // The transformed character replaces the raw one at the same position before the state
            // is handed to the index-advancing method.
            chars[position] = charValue
            try {
                // The same DecodeState is passed as both arguments, matching the (Object, Object)
                // signature given to resolve.
                val args = arrayOf<Any?>(state, state)
                var method = MethodRegistry.cached(-490233314)
                if (method == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val first = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 508
                    val second = 3 - (ViewConfiguration.getScrollBarSize() shr 8)
                    val key = (22441 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                    val b = (encodedBytes[0] - 1).toByte()
                    val b1 = b
                    method = MethodRegistry.resolve(
                        first, second, key, 1554761600, false,
                        methodName(b.toInt(), b1, b1.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Rotates left by shift: with length 5, shift 2 and "abcde", copy[0..1] lands at
        // chars[3..4] and copy[2..4] at chars[0..2], giving "cdeab"; the copy is needed because
        // source and target overlap.
        if (rotation > 0) {
            val step = stepCounter + 41
            stepCounterAlt = step % 128
            state.shift = rotation
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
            System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            val next = stepCounterAlt + 97
            stepCounter = next % 128
        }
        // Mirrors the buffer, e.g. "cdeab" becomes "baedc"; like the first loop, this one depends
        // on the invoked method to advance state.index.
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversed[state.index] = chars[length - state.index - 1]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodRegistry.cached(-490233314)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val first = 509 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val second = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 3
                        val key = (22440 - TextUtils.indexOf("", '0', 0)).toChar()
                        val b = (encodedBytes[0] - 1).toByte()
                        val b1 = b
                        method = MethodRegistry.resolve(
                            first, second, key, 1554761600, false,
                            methodName(b.toInt(), b1, b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val step = stepCounter + 45
            stepCounterAlt = step % 128
            // The reversed buffer replaces chars, so the output reflects rotation first and
            // reversal second.
            chars = reversed
        }
        // The result goes back through the caller's one-element array instead of a return value.
        out[0] = String(chars)
    }

    private fun initStackFrameSeed() {
        // A fixed value, so every decode call gets the same second argument.
        stackFrameSeed = -1215772437
    }

    private fun methodName(count: Int, start: Byte, offset: Int): String {
        // The read position starts at 4 minus twice offset, e.g. offset 1 starts reading at index
        // 2.
        var position = 4 - offset * 2
        val source = encodedBytes
        // Output size is count times 4 plus 1, e.g. count 0 gives a one-character name holding
        // only start + 98.
        val size = count * 4 + 1
        var value = start + 98
        val bytes = ByteArray(size)
        var written: Int
        if (source == null) {
            value = -value + size
            position++
            written = 0
        } else {
            written = 0
        }
        while (true) {
            val next = written + 1
            // Each step stores the low 8 bits of value, so a running value of 300 is written as
            // byte 44.
            bytes[written] = value.toByte()
            if (next == size) {
                // Each byte becomes one char with a zero high byte.
                return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
            }
            // Each next value subtracts the source byte at the current position from the previous
            // one, so the bytes are a running difference over encodedBytes.
            value = -source[position] + value
            position++
            written = next
        }
    }
}
