/*
 * Builds the constant APP_LINK once, when the object is first loaded. The init block sets the key,
 * derives an offset, a length and a rotation from platform calls, runs decode on packed character
 * data, and reads the single result back from a one-slot output array. decode builds each char
 * with two helper methods found through MethodLookup: one transforms the char using the key, and
 * one advances the shared IntTriple state. lookupName supplies the short name passed to each
 * lookup.
 */
package com.veldarex.shared.utils

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import app.reflect.IntTriple
import reflect.MethodLookup

object Links {
    private var key = 0
    private val lookupBytes = byteArrayOf()
    private const val LOOKUP_SEED = 185
    private var branchSeed = 0
    private var branchState = 1
    private var initState = 0
    private var initSeed = 1

    @JvmField
    val APP_LINK: String

    init {
        // initKey must run before decode, because every transform call passes the current key,
        // which stays 0 until this sets it.
        initKey()
        val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // The sign of the converted value is subtracted, so a zero result gives an offset of 244
        // and a positive one gives 243.
        val offset = 244 - (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1)
        val data = charArrayOf()
        // With a zero measurement result, the decoded text has 63 chars.
        val length = View.resolveSizeAndState(0, 0, 0) + 63
        val rotationQuartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // The same sign trick as the offset: a zero result gives a rotation of 10, so decode
        // rotates its chars left by 10 places.
        val rotation = 10 - (if (rotationQuartSec > 0.0) 1 else if (rotationQuartSec == 0.0) 0 else -1)
        val out = arrayOfNulls<Any>(1)
        decode(offset, data, length, rotation, false, out)
        // intern() returns the pooled instance of the decoded text, so equal strings elsewhere can
        // share it.
        APP_LINK = (out[0] as String).intern()
        val seed = initSeed + 65
        initState = seed % 128
    }

    // Shifts each packed char by the offset and transforms it through a resolved helper method,
    // then optionally rotates and reverses the result.
    private fun decode(offset: Int, data: CharArray, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>) {
        // The triple carries the loop position and the current source char between this function
        // and the reflected step helper.
        val state = IntTriple()
        var result = CharArray(length)
        state.position = 0
        val seed = branchSeed + 81
        branchState = seed % 128
        // Nothing in this loop body advances state.position except the reflected call that
        // receives the state object, so the loop ends only if that call moves it.
        while (state.position < length) {
            state.source = data[state.position].code
            result[state.position] = (offset + state.source).toChar()
            val position = state.position
            val current = result[position]
            val currentKey = key
            val transformed: Char
            try {
                // The helper is resolved through MethodLookup only when the cache returns null for
                // this id.
                var method = MethodLookup.getCached(590080652)
                if (method == null) {
                    val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 448
                    val second = Color.argb(0, 0, 0, 0) + 6
                    val tag = (TextUtils.lastIndexOf("", '0') + 59492).toChar()
                    val zero: Byte = 0
                    val nameArg: Byte = zero
                    method = MethodLookup.resolve(
                        first, second, tag, -1656254702, false,
                        lookupName(zero, nameArg, nameArg.toInt()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                // The helper gets the shifted char code and the key as ints, and its Char result
                // replaces the shifted char at the same position.
                transformed = (method as Method).invoke(null, current.code, currentKey) as Char
            } catch (e: Throwable) {
                // Reflection wraps a helper's exception in an InvocationTargetException;
                // rethrowing the cause lets callers see the helper's own exception.
                throw e.cause ?: e
            }
            result[position] = transformed
            try {
                var method = MethodLookup.getCached(-490233314)
                if (method == null) {
                    val friction = ViewConfiguration.getScrollFriction()
                    val first = 509 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
                    val maxVolume = AudioTrack.getMaxVolume()
                    val second = 4 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                    val tag = (View.MeasureSpec.getSize(0) + 22441).toChar()
                    val zero: Byte = 0
                    val one = (zero + 1).toByte()
                    method = MethodLookup.resolve(
                        first, second, tag, 1554761600, false,
                        lookupName(zero, one, (one - 1).toByte().toInt()),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // This rotates left by rotation places: for length 5 and rotation 2, "abcde" becomes
        // "cdeab". Rotation must not exceed length, or the array copies throw.
        if (rotation > 0) {
            val rotationSeed = branchSeed + 85
            branchState = rotationSeed % 128
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
        }
        // Reversal writes the chars back to front into a new array, so "abc" becomes "cba"; the
        // init block passes false, which skips this step.
        if (reverse) {
            val reverseSeed = branchSeed + 39
            branchState = reverseSeed % 128
            val reversed = CharArray(length)
            state.position = 0
            while (state.position < length) {
                reversed[state.position] = result[length - state.position - 1]
                try {
                    var method = MethodLookup.getCached(-490233314)
                    if (method == null) {
                        val first = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 508
                        val second = TextUtils.lastIndexOf("", '0', 0, 0) + 4
                        val tag = (22441 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        method = MethodLookup.resolve(
                            first, second, tag, 1554761600, false,
                            lookupName(zero, one, (one - 1).toByte().toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result = reversed
        }
        out[0] = String(result)
    }

    internal fun initKey() {
        key = -1215772483
    }

    /**
     * When first is 0, result holds one byte and last is 0, so the loop stores value once and
     * returns before indexing bytes; both calls in decode pass 0 for first.
     */
    private fun lookupName(first: Byte, second: Byte, third: Int): String {
        var value = 99 - second
        var index = 4 - third * 2
        val bytes: ByteArray? = lookupBytes
        val doubled = first * 2
        val result = ByteArray(1 - doubled)
        val last = 0 - doubled
        var position: Int
        if (bytes == null) {
            val start = index
            position = 0
            index++
            value = last + start
        } else {
            position = 0
        }
        while (true) {
            result[position] = value.toByte()
            if (position == last) {
                // Masking each byte with 0xff turns negative bytes into chars 128–255 instead of
                // sign-extended values.
                return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
            }
            position++
            val step = bytes!![index]
            index++
            value += step
        }
    }
}
