/*
 * Builds a text form for a Gson-mapped holder of an optional account list, with a fixed prefix and
 * suffix that are rebuilt at run time rather than stored as literals. toString asks decode for
 * each piece through a one-slot output array. decode resolves its per-character methods through
 * MethodLookup and builds one method name with buildName. Equality and hashing depend only on the
 * account list.
 */
package com.veldarex.tempbase.tempdata.models.dashboardmodels

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import app.reflect.CharPermuter
import cipher.MethodLookup
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import java.lang.reflect.Method
import kotlin.math.sign

data class Dataset(
        @SerializedName("GnbRefreshAcct") @Expose
        val gnbAccounts: List<AccountInfo>?
) {
    override fun toString(): String {
        // The sign of the boot clock is 1 while it reads positive, so the offset passed on is then
        // 0.
        val prefixOffset = SystemClock.elapsedRealtimeNanos().sign - 1
        val prefixOut = arrayOfNulls<Any>(1)
        decode(prefixOffset, charArrayOf(), prefixOut)
        // intern returns the pooled copy, so repeated calls share one prefix instance.
        val builder = StringBuilder((prefixOut[0] as String).intern())
                .append(gnbAccounts)
        val suffixOut = arrayOfNulls<Any>(1)
        decode(KeyEvent.keyCodeFromString(""), charArrayOf(), suffixOut)
        return builder.append((suffixOut[0] as String).intern()).toString()
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private const val cipherKey = -2066237568790168594L

        // Rebuilds a protected string; each character is transformed by a reflectively resolved method.
        private fun decode(offset: Int, chars: CharArray, out: Array<Any?>) {
            val state = CharPermuter()
            val data = CharPermuter.permute(cipherKey xor -0x25bb913bc27165a8L, chars, offset)
            state.index = 4
            while (state.index < data.size) {
                // relativeIndex counts output characters from zero, because the first four cells
                // are never part of the result.
                state.relativeIndex = state.index - 4
                val position = state.index
                // The first four chars act as a repeating key, so position 9 is combined with
                // position 1 (9 % 4).
                val mixed = (data[state.index].code xor data[state.index % 4].code).toLong()
                val shift = state.relativeIndex.toLong()
                val key = cipherKey
                try {
                    // A method already held in the cache is reused; otherwise it is looked up from
                    // these arguments.
                    var transform: Any? = MethodLookup.getCached(-212998403)
                    if (transform == null) {
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        transform = MethodLookup.resolve(
                                106 - TextUtils.getOffsetBefore("", 0),
                                6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                (TextUtils.indexOf("", '0', 0) + 53786).toChar(),
                                1294041955,
                                false,
                                buildName(zero.toShort(), minusOne.toInt(), (minusOne + 1).toByte().toInt()),
                                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    data[position] = (transform as Method).invoke(null, mixed, shift, key) as Char

                    // The loop ends only if this second call moves state.index forward, since
                    // nothing else in the loop changes it.
                    var advance: Any? = MethodLookup.getCached(1863778244)
                    if (advance == null) {
                        advance = MethodLookup.resolve(
                                TextUtils.getTrimmedLength("") + 60,
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                                (43250 - SystemClock.elapsedRealtimeNanos().sign).toChar(),
                                -780494246,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so its
                    // cause is rethrown to surface the original error.
                    throw e.cause ?: e
                }
            }
            // Only the chars after the first four form the result, so a seven-char array yields a
            // three-char string.
            out[0] = String(data, 4, data.size - 4)
        }

        private fun buildName(count: Short, start: Int, seed: Int): String {
            val source = nameBytes
            // With count 0, last is 0, so the loop writes result[0] and returns before reading
            // nameBytes. The empty array is therefore never indexed.
            val last = count * 4
            var cursor = start + 4
            var value = 67 - seed * 3
            val result = ByteArray(last + 1)
            var i = 0
            while (true) {
                result[i] = value.toByte()
                cursor++
                if (i == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(result, Charsets.ISO_8859_1)
                }
                i++
                value += source[cursor]
            }
        }
    }
    /**
     * Like equals, this uses only gnbAccounts, so equal instances hash alike, and a null list
     * hashes to 0.
     */
    override fun hashCode(): Int {
        return gnbAccounts.hashCode()
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Dataset) return false
        return this.gnbAccounts == other.gnbAccounts
    }
}
