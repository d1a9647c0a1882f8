/*
 * Holds one payee type option (an icon int, a name int and a PayeeType) and exposes it through
 * getters, component functions, copy, equals, hashCode and toString. Almost every accessor also
 * advances two counters in the companion object, so reads on any instance change state that all
 * instances share. toString builds its text from four fragments that decode returns, with the
 * three fields appended between them. decode gets its per-character helpers through MethodLookup
 * by numeric id, resolving one only when the cached lookup returns null, and hands its result back
 * through a one-slot array.
 */
package com.veldarex.payanyone.presentation.display.payeebottomsheet

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import app.reflect.IntPair
import app.reflect.MethodLookup
import com.veldarex.payanyone.domain.model.PayeeType
import java.lang.reflect.Method

class PayeeTypeModel(
    icon: Int,
    name: Int,
    type: PayeeType
) {
    /**
     * The backing fields keep the constructor values unchanged; public reads go through the
     * getters or component functions below, which also move the shared counters.
     */
    private val iconValue: Int = icon
    private val nameValue: Int = name
    private val typeValue: PayeeType = type

    val icon: Int
        get() {
            // Worked example: with frameCount at 1, step is 24, so frameIndex becomes 24, then
            // next is 97 and frameCount becomes 97; the icon value itself is returned untouched.
            val step = frameCount + 23
            val position = step % 128
            frameIndex = position
            val result = iconValue
            val next = position + 73
            frameCount = next % 128
            return result
        }

    val name: Int
        get() {
            // Only frameIndex is written here, derived from frameCount, so frameCount keeps its
            // value after this getter.
            val step = frameCount + 99
            frameIndex = step % 128
            val parity = step % 2
            val result = nameValue
            if (parity != 0) {
                13 / 0
            }
            return result
        }

    val type: PayeeType
        get() {
            // Unlike the icon getter this reads frameIndex first: from frameIndex 0, frameCount
            // becomes 57 and frameIndex becomes 92.
            val step = frameIndex + 57
            val position = step % 128
            frameCount = position
            val result = typeValue
            val next = position + 35
            frameIndex = next % 128
            return result
        }

    companion object {
        private val decodeTable: ByteArray = byteArrayOf(
        )
        private val baseKey: Int = 44
        /**
         * cursorA and cursorB are touched only inside decode; the parity of cursorA plus 105 picks
         * which branch the byte path takes for each character.
         */
        private var cursorA: Int = 0
        private var cursorB: Int = 1
        /**
         * Companion-level, so shared by every instance and updated without synchronization; both
         * start non-negative, only positive constants are added and each write is taken modulo
         * 128, so they stay within 0..127.
         */
        private var frameIndex: Int = 0
        private var frameCount: Int = 1
        private var keyChars: CharArray = charArrayOf(
        )
        /**
         * keyMask is passed to a resolved helper to derive delta, which is subtracted from each
         * output character on the paths that subtract it.
         */
        private var keyMask: Int = 2083946367
        /**
         * decode tries the byte path when useBasePath is set, the char path only when it is not
         * and useAltPath is set, and the int path otherwise.
         */
        private var useAltPath: Boolean = true
        private var useBasePath: Boolean = true

        // Assembles a string from the key table; each step goes through reflectively resolved helpers.
        private fun decode(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            // state carries the current length and index; the byte and char loops pass it to a
            // resolved helper on each character instead of updating the index themselves.
            val state = IntPair()
            var table = keyChars
            if (table != null) {
                val step = cursorB + 77
                cursorA = step % 128
                val length = table.size
                val converted = CharArray(length)
                // Each key character is mapped through a helper taking one int, and the mapped
                // array replaces table for this call only; keyChars itself is not reassigned.
                for (n in 0 until length) {
                    try {
                        // The helper is looked up by id first and resolved from the computed
                        // arguments only when that lookup gives null.
                        var method = MethodLookup.cached(884647761)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                48 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                6 - Color.green(0), View.resolveSizeAndState(0, 0, 0).toChar(), -1965636913,
                                false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        converted[n] = (method as Method).invoke(null, table[n].code) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps a helper's exception in
                        // InvocationTargetException; rethrowing the cause surfaces the helper's
                        // own exception to the caller.
                        throw e.cause ?: e
                    }
                }
                table = converted
            }
            val mask = keyMask
            val delta: Int
            try {
                var method = MethodLookup.cached(-527748713)
                if (method == null) {
                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val first = 536 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)
                    val minVolume = AudioTrack.getMinVolume()
                    val second = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3
                    val third = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                    method = MethodLookup.resolve(
                        first, second, third, 1592218633, false, buildName(0, 1, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                // delta is computed once per call and applied to every character on every path
                // below.
                delta = (method as Method).invoke(null, mask) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useBasePath) {
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.index = 0
                // This loop has no increment of its own; it ends only once the helper invoked with
                // state has moved state.index up to state.length.
                while (state.index < state.length) {
                    val step = cursorA + 105
                    cursorB = step % 128
                    // Example: with cursorA at 0, step is 105, which is odd, so the else branch
                    // runs and cursorB becomes 105.
                    if (step % 2 == 0) {
                        result[state.index] =
                            (table[bytes[state.length / 0 * state.index] / offset].code / delta).toChar()
                        try {
                            var method = MethodLookup.cached(-986271398)
                            if (method == null) {
                                val uptime = SystemClock.uptimeMillis()
                                val first = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 295
                                val second = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6
                                val complexValue = TypedValue.complexToFloat(0)
                                val third =
                                    (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1).toChar()
                                method = MethodLookup.resolve(
                                    first, second, third, 2069550276, false, buildName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Bytes are read from the end, so output order is the reverse of input
                        // order; each byte plus offset indexes the table and delta is then
                        // subtracted.
                        result[state.index] =
                            (table[bytes[state.length - 1 - state.index] + offset].code - delta).toChar()
                        try {
                            var method = MethodLookup.cached(-986271398)
                            if (method == null) {
                                val first = Color.blue(0) + 296
                                val second = 6 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                                val third = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                                method = MethodLookup.resolve(
                                    first, second, third, 2069550276, false, buildName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                val text = String(result)
                val step = cursorA + 7
                cursorB = step % 128
                // The text is returned through out[0]; each caller allocates a fresh one-slot
                // array and reads slot 0 after the call.
                out[0] = text
                return
            }
            if (useAltPath) {
                val step = cursorB + 111
                cursorA = step % 128
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    val loopStep = cursorB + 85
                    cursorA = loopStep % 128
                    result[state.index] =
                        (table[chars[state.length - 1 - state.index].code - offset].code - delta).toChar()
                    try {
                        var method = MethodLookup.cached(-986271398)
                        if (method == null) {
                            val uptime = SystemClock.uptimeMillis()
                            val first = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 295
                            val second = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6
                            val third = View.resolveSizeAndState(0, 0, 0).toChar()
                            method = MethodLookup.resolve(
                                first, second, third, 2069550276, false, buildName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // This path advances state.index itself, unlike the two loops above.
            state.length = ints!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                val step = cursorA + 117
                cursorB = step % 128
                result[state.index] = (table[ints[state.length - 1 - state.index] - offset].code - delta).toChar()
                state.index++
            }
            out[0] = String(result)
        }

        /**
         * Builds a string of lengthSeed * 4 + 1 characters: the first takes a value derived from
         * valueSeed, and each later one subtracts decodeTable[position] from the running value,
         * with position starting at positionSeed * 4 + 4.
         */
        private fun buildName(lengthSeed: Short, valueSeed: Byte, positionSeed: Byte): String {
            val length = lengthSeed * 4 + 1
            val table = decodeTable
            var position = positionSeed * 4 + 4
            var value = 116 - valueSeed * 4
            val bytes = ByteArray(length)
            var index: Int
            if (table == null) {
                value = length + -position
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (++index == length) {
                    // Masking with 0xff maps negative bytes to 128..255, so each character is the
                    // unsigned byte value.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += -table[position]
                position++
            }
        }
    }

    override fun toString(): String {
        val icon = iconValue
        val name = nameValue
        val type = typeValue
        val first = arrayOfNulls<Any>(1)
        // The third argument is the offset decode applies to each byte when indexing the table.
        decode(byteArrayOf(), null, TextUtils.getOffsetAfter("", 0) + 127, null, first)
        val builder = StringBuilder((first[0] as String).intern()).append(icon)
        val second = arrayOfNulls<Any>(1)
        // Color.rgb(0, 0, 0) is 0xFF000000, i.e. -16777216, so this offset works out to 127.
        decode(byteArrayOf(), null, Color.rgb(0, 0, 0) + 16777343, null, second)
        val builder1 = builder.append((second[0] as String).intern()).append(name)
        val third = arrayOfNulls<Any>(1)
        // View.resolveSizeAndState(0, 0, 0) yields 0 here, so this offset is also 127.
        decode(byteArrayOf(), null, 127 - View.resolveSizeAndState(0, 0, 0), null, third)
        val builder2 = builder1.append((third[0] as String).intern()).append(type)
        val cpuTime = android.os.Process.getElapsedCpuTime()
        val fourth = arrayOfNulls<Any>(1)
        decode(
            byteArrayOf(-108), null,
            128 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1), null, fourth
        )
        val text = builder2.append((fourth[0] as String).intern()).toString()
        // The counter is updated after the text is built, so it does not affect this call's
        // result.
        val step = frameCount + 89
        frameIndex = step % 128
        return text
    }

    override fun hashCode(): Int {
        // The parity of step picks the formula; the even branch combines the three fields with the
        // usual multiplier 31. Example: frameCount 1 gives step 62, which is even.
        val step = frameCount + 61
        frameIndex = step % 128
        var icon = iconValue
        return if (step % 2 != 0) {
            icon -= 90
            icon / nameValue / 109 shr typeValue.hashCode()
        } else {
            (icon * 31 + nameValue) * 31 + typeValue.hashCode()
        }
    }

    override fun equals(other: Any?): Boolean {
        // The counter writes on each exit path do not affect the result; equality depends only on
        // identity or on all three fields matching in order icon, name, type.
        val current = frameIndex
        val step = current + 117
        var position = step % 128
        frameCount = position
        if (this === other) {
            return true
        }
        if (other is PayeeTypeModel) {
            if (iconValue != other.iconValue) {
                val next = current + 83
                frameCount = next % 128
                return false
            }
            if (nameValue != other.nameValue) {
                return false
            }
            if (typeValue != other.typeValue) {
                val next = frameIndex + 51
                frameCount = next % 128
                return false
            }
            return true
        }
        position += 109
        frameIndex = position % 128
        return false
    }

    fun copy(icon: Int = iconValue, name: Int = nameValue, type: PayeeType = typeValue): PayeeTypeModel {
        // Defaults are the current values, so copy() with no arguments yields an equal but
        // separate instance and leaves this one unchanged.
        val model = PayeeTypeModel(icon, name, type)
        val step = frameCount + 53
        frameIndex = step % 128
        return model
    }

    operator fun component3(): PayeeType {
        val step = frameCount + 71
        // component3 derives frameIndex from frameCount, then frameCount from that value plus 109.
        var position = step % 128
        frameIndex = position
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val result = typeValue
        position += 109
        frameCount = position % 128
        if (position % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    operator fun component2(): Int {
        // Example: from frameCount 1, frameIndex becomes 126 and then frameCount becomes 27.
        val step = frameCount + 125
        val position = step % 128
        frameIndex = position
        val result = nameValue
        val next = position + 29
        frameCount = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    operator fun component1(): Int {
        // component1 starts from frameIndex, while component2 and component3 start from
        // frameCount, so call order changes the counters each one sees.
        var current = frameIndex
        val step = current + 95
        frameCount = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val result = iconValue
        current += 25
        frameCount = current % 128
        if (current % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }
}
