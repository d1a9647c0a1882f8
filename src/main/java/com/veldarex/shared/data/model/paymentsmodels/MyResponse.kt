/*
 * MyResponse holds one string, which Gson reads from the key "Response" or "response", and its
 * toString wraps that value between a prefix and a suffix that are rebuilt at call time. Each
 * piece comes from decode, which reads a char array with a computed key and writes its text into a
 * one-slot array. decode shares one PairHolder across two passes. The first pass turns each char
 * into a masked long through a reflective method "q". The second pass narrows each long back to a
 * char, and a reflective method "s" runs after each step in both passes.
 */
package com.veldarex.shared.data.model.paymentsmodels

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.PairHolder

data class MyResponse(
    @SerializedName(value = "Response", alternate = ["response"])
    val response: String
) {
    override fun toString(): String {
        val response = this.response
        // TextUtils.indexOf on an empty string finds nothing and gives -1, so the key is 4270 + 1
        // = 4271.
        val prefixKey = 4270 - TextUtils.indexOf("", '0')
        val encodedPrefix = charArrayOf(
            '\u7f68', '\u6ff3', '\u5e29', '\u4d4d', '\u3dea', '\u2c3e', '\u1b50', '\u0b82', '\ufa2e', '\ue967',
            '\ud9db', '\uc8d2', '\ub774', '\ua7b5', '\u96c7', '\u850b', '\u75bb', '\u64c9', '\u530e', '\u43e5'
        )
        // decode returns nothing, so callers pass a one-slot array and read its first element
        // afterwards.
        val prefixOut = arrayOfNulls<Any>(1)
        decode(prefixKey, encodedPrefix, prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(response)
        // Color.red(0) is 0, so the key is 38083.
        val suffixKey = Color.red(0) + 38083
        val encodedSuffix = charArrayOf('\u7f0c')
        val suffixOut = arrayOfNulls<Any>(1)
        decode(suffixKey, encodedSuffix, suffixOut)
        return builder.append((suffixOut[0] as String).intern()).toString()
    }

    companion object {
        /**
         * XORed with a fixed constant to form the mask applied to every decoded value.
         */
        private var seed: Long = 4349852080886049730L

        // Decodes an encoded string with reflectively resolved helpers and stores it in out[0].
        private fun decode(key: Int, chars: CharArray, out: Array<Any?>) {
            // The same holder is passed as both object arguments to "q" and "s", so those methods
            // see the key and the current index.
            val state = PairHolder()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            // This code never increments state.index, so the loop only ends if the "s" call moves
            // it forward.
            while (state.index < chars.size) {
                val position = state.index
                val c = chars[state.index]
                val value: Long = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = c.code
                    var method = MethodLookup.getCached(-80743950)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        // The arguments normally come to 36 and 6, with char 36910. The thread
                        // time is not below -1, PointF.length(0,0) is 0, and a priority of -20..19
                        // plus 20, shifted right by 6, is 0.
                        method = MethodLookup.resolve(
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 35,
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 6,
                            (((Process.getThreadPriority(0) + 20) shr 6) + 36910).toChar(), 1162056812, false,
                            "q", arrayOf(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target, so the underlying cause is
                    // rethrown when there is one.
                    throw e.cause ?: e
                }
                values[position] = value xor (seed xor 0x2513b1a0286094e7L)
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.getCached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            TextUtils.lastIndexOf("", '0') + 31,
                            (ViewConfiguration.getTouchSlop() shr 8) + 6, TextUtils.getCapsMode("", 0, 0).toChar(),
                            -1065380181, false, "s", arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each masked long.
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.getCached(2115236661)
                    if (method == null) {
                        // resolveSizeAndState(0,0,0) gives 0, and a thread id below 2^22 shifts to
                        // 0, so these arguments are 30 and 6.
                        method = MethodLookup.resolve(
                            30 - View.resolveSizeAndState(0, 0, 0),
                            6 - (Process.myTid() shr 22), Color.blue(0).toChar(), -1065380181, false, "s",
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The finished text reaches the caller only through out[0].
            out[0] = String(result)
        }
    }
}
