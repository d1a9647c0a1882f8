/*
 * Adapts a back-press action into a no-argument function: invoke runs invoke2, which casts the
 * held receiver to SignUpECCreateUserNameFragment and calls navigateBack on it. Each construction
 * builds two names with decodeName, which runs decryptString. decryptString reorders a char array
 * with CharPermuter.shuffle and rewrites every character from index 4 on through reflectively
 * resolved methods. The companion counters are shared by all instances and rewritten on each call.
 */
package com.veldarex.signup.presentation.createusername

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.extensions.navigateBack
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * The owner class is loaded by name, so a missing class fails construction with
 * ClassNotFoundException.
 */
internal class SignUpECCreateUserNameFragmentOnBackPress1(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    decodeName(ViewConfiguration.getJumpTapTimeout() shr 16),
    decodeName(-1 - TextUtils.indexOf("", '0')),
    9
), Function0<Any?> {

    private companion object {
        private val cipherData: ByteArray? = byteArrayOf()
        private val cipherKey = 84

        // Counters updated around each call.
        private var tempState = 1
        private var stateSeed = 0
        private var indexA = 0
        private var indexB = 1
        private var longKey = -1165138710144226880L

        /**
         * Uses a one-slot array as an out parameter that decryptString fills, then interns the
         * string so equal names share one instance.
         */
        fun decodeName(key2: Int): String {
            val result = arrayOfNulls<Any>(1)
            decryptString(key2, charArrayOf(), result)
            return (result[0] as String).intern()
        }

        // Decodes an obfuscated string into result[0].
        private fun decryptString(key1: Int, fullLength: CharArray, result: Array<Any?>) {
            val state = CharPermuter()
            // The shuffle key is longKey XORed with a fixed constant. The first four characters of
            // the result are kept as key material and are not returned.
            val chars = CharPermuter.shuffle(longKey xor 0xda446ec43d8e9a58uL.toLong(), fullLength, key1)
            // Starting at 4 means position p is mixed with chars[p % 4]. For example, position 6
            // is XORed with chars[2].
            state.position = 4
            val counter = tempState + 63
            stateSeed = counter % 128
            // The loop ends only when state.position reaches chars.size, and the second reflective
            // call is the only call in the loop that receives the state.
            while (state.position < chars.size) {
                val loopCounter = tempState + 35
                stateSeed = loopCounter % 128
                state.offset = state.position - 4
                val position = state.position
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = longKey
                val decoded: Char
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = offset
                    args[0] = mixed
                    // A cached Method is used when present. On a miss, the method is resolved with
                    // three long parameters.
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val classIndex = 105 - TextUtils.indexOf("", '0')
                        val nameIndex = 5 - android.os.Process.getGidForName("")
                        val marker = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 53785).toChar()
                        val zero: Byte = 0
                        val zeroCopy: Byte = zero
                        method = MethodLookup.resolve(
                            classIndex, nameIndex, marker, 1294041955, false,
                            decryptBytes(zero.toShort(), zeroCopy.toInt(), zeroCopy.toInt()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    decoded = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions in InvocationTargetException, so the cause is
                    // rethrown to surface the original exception.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                chars[position] = decoded
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.cached(1863778244)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = MethodLookup.resolve(
                            61 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (View.MeasureSpec.getMode(0) + 43249).toChar(), -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Drops the four key characters. For example, 10 shuffled characters give a
            // 6-character name.
            result[0] = String(chars, 4, chars.size - 4)
        }

        // Builds a member name for the reflective lookup from cipherData.
        private fun decryptBytes(fromIndex: Short, untilIndex: Int, defaultValue: Int): String {
            // With the all-zero arguments used here, the length is 1, so the loop returns after
            // its first byte and never reads cipherData.
            val length = 1 - untilIndex * 2
            var index = fromIndex * 2 + 4
            val data = cipherData
            var current = 67 - defaultValue * 3
            val bytes = ByteArray(length)
            var written: Int
            // A null table shifts the first byte by the length and skips one index.
            if (data == null) {
                current = length + current
                index++
                written = 0
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                bytes[written] = current.toByte()
                if (next == length) {
                    // Masking with 0xff maps each byte to a char in the range 0–255 rather than a
                    // negative value.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                current += data!![index]
                index++
                written = next
            }
        }
    }

    /**
     * indexA and indexB are kept in the range 0–127 by the modulo before and after the back
     * navigation.
     */
    override fun invoke(): Any {
        val counter = indexA + 75
        indexB = counter % 128
        invoke2()
        val unit = Unit
        val next = indexB + 13
        indexA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return unit
    }

    /**
     * A receiver that is not a SignUpECCreateUserNameFragment makes the cast throw
     * ClassCastException before any navigation happens.
     */
    fun invoke2() {
        val counter = indexA + 51
        indexB = counter % 128
        val parity = counter % 2
        (receiver as SignUpECCreateUserNameFragment).navigateBack()
        if (parity == 0) {
            throw NullPointerException()
        }
    }
}
