/*
 * Implements FusionHelper with a loginWaitTime that is rebuilt as a string on every read rather
 * than stored. The getter calls decryptString, which first permutes a char array using the
 * companion's mask. Each char after the first four is then XORed with one of those four and
 * passed, with its position and the mask, to a reflectively looked-up method whose char result
 * replaces it. A second looked-up method moves the loop index on. The companion's init block must
 * run first, because it sets the mask that every decode reads.
 */
package com.veldarex.shared.utils

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.CharPermuter
import runtime.MethodLookup
import java.lang.reflect.Method

class FakeFusionHelper : FusionHelper {

    // Decoded anew on every read
    override val loginWaitTime: String
        get() {
            val first = callCounter + 43
            callCounterNext = first % 128
            val result = arrayOfNulls<Any>(1)
            // decryptString does not return its string; it writes it into slot 0 of this
            // one-element array.
            decryptString(-1 - Process.getGidForName(""), charArrayOf(), result)
            // Interning makes equal results from repeated reads share one pooled instance.
            val value = (result[0] as String).intern()
            val second = callCounterNext + 95
            callCounter = second % 128
            return value
        }

    private companion object {
        /**
         * Set by initMask during companion initialization. It is XORed into the permute seed and
         * passed as the key to the first looked-up method.
         */
        private var mask: Long = 0L
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val seedKey: Int = 0x61
        private var decryptCounter: Int = 0
        private var decryptCounterNext: Int = 1
        private var callCounter: Int = 0
        private var callCounterNext: Int = 1
        private var initCounter: Int = 0
        private var initCounterNext: Int = 1

        /**
         * Traced: initCounterNext starts at 1, so next is 28 and initCounter becomes 28. Since 28
         * % 2 is 0, the throw is not reached.
         */
        init {
            initMask()
            val next = initCounterNext + 27
            initCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun initMask() { mask = 2843620022236017376L }

        /**
         * Traced for the call below with count 0, shift 0 and offset -1: value is 67, out has
         * length 1 and last is 0. The first pass writes out[0] and returns, so a one-byte string
         * results without reading encodedBytes.
         */
        private fun unscrambleString(count: Int, shift: Short, offset: Int): String {
            var idx = offset + 4
            var value = 67 - shift * 4
            val doubled = count * 2
            val bytes = encodedBytes
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var pos = -1
            if (bytes == null) {
                value += -last
            }
            while (true) {
                pos++
                out[pos] = value.toByte()
                if (pos == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                idx++
                value += -bytes!![idx]
            }
        }

        private fun decryptString(i: Int, cs: CharArray, os: Array<Any?>) {
            val permuter = CharPermuter()
            // Of the permuted buffer, the first four chars serve only as XOR partners and are
            // dropped from the result.
            val buf = CharPermuter.permute(mask xor 0xDA446EC43D8E9A58uL.toLong(), cs, i)
            permuter.index = 4
            while (permuter.index < buf.size) {
                decryptCounterNext = (decryptCounter + 19) % 128
                permuter.offset = permuter.index - 4
                val pos = permuter.index
                // index % 4 cycles the partner through buf[0..3]; for example, index 6 pairs with
                // buf[2].
                val mixed = (buf[permuter.index].code xor buf[permuter.index % 4].code).toLong()
                val offset = permuter.offset.toLong()
                val key = mask
                buf[pos] = try {
                    // The method is loaded only when the cache has none for this id. It is
                    // declared with three Long parameters to match mixed, offset and key.
                    var method = MethodLookup.getCached(-212998403)
                    if (method == null) {
                        val b: Byte = 0
                        method = MethodLookup.load(
                            View.combineMeasuredStates(0, 0) + 106,
                            6 - TextUtils.indexOf("", "", 0, 0),
                            (53784 - MotionEvent.axisFromString("")).toChar(),
                            1294041955,
                            false,
                            unscrambleString(b.toInt(), b.toShort(), b - 1),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so rethrowing the cause surfaces the original.
                    // Errors that have no cause are rethrown as they are.
                    throw e.cause ?: e
                }
                // The loaded method advances the index
                try {
                    // The while loop ends only because this call moves permuter.index forward;
                    // without it, the loop would repeat the same position.
                    var method = MethodLookup.getCached(1863778244)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        method = MethodLookup.load(
                            60 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (Process.myPid() shr 22) + 6,
                            (43250 - threadTime.compareTo(-1L)).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decryptCounterNext = (decryptCounter + 63) % 128
            }
            // The result skips the four partner chars, so a 10-char buffer yields a 6-char string.
            os[0] = String(buf, 4, buf.size - 4)
        }
    }
}
