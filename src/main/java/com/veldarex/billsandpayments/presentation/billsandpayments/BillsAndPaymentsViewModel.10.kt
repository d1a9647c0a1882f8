/*
 * Defines the navigation event that this view model can emit to open a list screen carrying a
 * BillAggregatorNavModel. The event is a data class whose toString, hashCode and equals also step
 * two companion counters that wrap modulo 128, and toString and hashCode throw
 * NullPointerException when the stepped value is odd. toString builds its text from two pieces
 * produced by decode. decode unpacks a char array through CharPermuter and two static methods
 * found by reflection via MethodLookup, and buildName supplies the name string for one of those
 * lookups.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import app.reflect.CharPermuter
import app.reflect.MethodLookup
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method

class BillsAndPaymentsViewModel : BaseViewModel() {

    companion object {
        private val encodedNameBytes = byteArrayOf()
        var flowCounter = 0
        private lateinit var keyTable: CharArray
        private lateinit var charTable: CharArray
        private var charSeed = '\u0000'
    }

    /**
     * Sealed, so every event type is nested here, and NavigateToPayProListScreen is the only
     * subtype shown.
     */
    sealed class Events {

        data class NavigateToPayProListScreen(val model: BillAggregatorNavModel) : Events() {

            override fun toString(): String {
                val model = this.model
                // decode returns nothing and writes its string into slot 0 of this one-element
                // array, so the cast below depends on decode reaching its final assignment.
                val prefixOut = arrayOfNulls<Any>(1)
                // Color.red(0) is 0, so the length argument is 1.
                decode(1 - Color.red(0), charArrayOf(), prefixOut)
                val prefix = (prefixOut[0] as String).intern()
                val builder = StringBuilder(prefix).append(model)
                val suffixOut = arrayOfNulls<Any>(1)
                // The fade duration shifted right by 16 is 0 for any value below 65536, which
                // gives length 1 here too.
                decode((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1, charArrayOf(), suffixOut)
                val text = builder.append((suffixOut[0] as String).intern()).toString()
                // The counters keep their parity, so this branch never throws
                val step = oddCounter + 107
                evenCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return text
            }

            override fun hashCode(): Int {
                // On a first call step is 1 + 51 = 52, so evenCounter becomes 52 and the model's
                // hash is returned. An odd step would compute the hash and then throw.
                val step = oddCounter + 51
                evenCounter = step % 128
                val model = this.model
                if (step % 2 != 0) {
                    model.hashCode()
                    throw NullPointerException()
                }
                return model.hashCode()
            }

            /**
             * The result rests only on identity or an equal model. The counter updates on the
             * false paths do not change the answer.
             */
            override fun equals(p0: Any?): Boolean {
                if (this === p0) {
                    return true
                }
                if (p0 !is NavigateToPayProListScreen) {
                    val step = evenCounter + 117
                    oddCounter = step % 128
                    return false
                }
                if (model == p0.model) {
                    return true
                }
                val step = oddCounter + 119
                evenCounter = step % 128
                val next = evenCounter + 53
                oddCounter = next % 128
                return false
            }

            companion object {
                /**
                 * Bytes that buildName reads when it is asked for more than one byte.
                 */
                private val stringBytes = byteArrayOf()
                private val stringSeed = 15
                private var decodeEvenCounter = 0
                private var decodeOddCounter = 1
                private var evenCounter = 0
                private var oddCounter = 1
                /**
                 * Mutable key that is XORed with a fixed mask before each permute call and is also
                 * passed as the third argument to the per-char method.
                 */
                private var decodeKey = -1151759105387764385L

                // Decodes an encrypted char sequence and stores the result in out[0]
                private fun decode(length: Int, chars: CharArray, out: Array<Any?>) {
                    val permuter = CharPermuter()
                    val decoded = CharPermuter.permute(decodeKey xor -0x25bb913bc27165a8L, chars, length)
                    permuter.cursor = 4
                    // Indexes 0 to 3 of decoded act as a four-char pad. Each later char is XORed
                    // with decoded[cursor % 4] before it is transformed.
                    while (permuter.cursor < decoded.size) {
                        val step = decodeEvenCounter + 55
                        decodeOddCounter = step % 128
                        permuter.offset = permuter.cursor - 4
                        val index = permuter.cursor
                        val mixed = (decoded[permuter.cursor].code xor decoded[permuter.cursor % 4].code).toLong()
                        val position = permuter.offset.toLong()
                        val key = decodeKey
                        try {
                            // A cached Method is reused. Otherwise lookup builds one from these
                            // arguments: the sign of the thread time gives -1, 0 or 1, which is
                            // added to 105, and the name comes from buildName.
                            var method = MethodLookup.cached(-212998403)
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                method = MethodLookup.lookup(
                                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 105,
                                    6 - View.resolveSizeAndState(0, 0, 0),
                                    (53785 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                                    1294041955,
                                    false,
                                    buildName(0, 0, 0),
                                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                                )
                            }
                            // The static method takes the mixed value, the position counted from 4
                            // and the key. Its Char result overwrites the same slot.
                            decoded[index] = (method as Method).invoke(null, mixed, position, key) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps failures in InvocationTargetException, so the
                            // cause is rethrown to expose the original exception.
                            throw e.cause ?: e
                        }
                        // Advances the permuter's cursor
                        try {
                            // No other statement in the loop changes permuter.cursor, so the loop
                            // ends only through this call's effect on the permuter, which is
                            // passed as both arguments.
                            var method = MethodLookup.cached(1863778244)
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                method = MethodLookup.lookup(
                                    59 - Process.getGidForName(""),
                                    7 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                    (Drawable.resolveOpacity(0, 0) + 43249).toChar(),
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
                    }
                    // The four pad chars are dropped, which leaves decoded.size - 4 chars.
                    val result = String(decoded, 4, decoded.size - 4)
                    val step = decodeOddCounter + 53
                    decodeEvenCounter = step % 128
                    // This is the same parity gate as in the event methods, but on the decode
                    // counters. out[0] is set only on an even step.
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    out[0] = result
                }

                /**
                 * Builds an ISO-8859-1 string of s1 * 3 + 1 bytes. The first byte is 67 - s * 3,
                 * and each following byte is the previous value minus stringBytes[index], with
                 * index starting at 4 - b * 3. With all arguments zero, as in decode, the length
                 * is 1, so the loop stores 67 and returns before it reads stringBytes.
                 */
                private fun buildName(b: Byte, s: Short, s1: Short): String {
                    var value = 67 - s * 3
                    val length = s1 * 3 + 1
                    var index = 4 - b * 3
                    val bytes: ByteArray? = stringBytes
                    val out = ByteArray(length)
                    var pos: Int
                    // When stringBytes is null, the first value becomes length minus the start
                    // index and the read index moves one ahead.
                    if (bytes == null) {
                        var nextIndex = index
                        nextIndex++
                        pos = 0
                        value = -index + length
                        index = nextIndex
                    } else {
                        pos = 0
                    }
                    while (true) {
                        val nextPos = pos + 1
                        out[pos] = value.toByte()
                        if (nextPos == length) {
                            return String(out, Charsets.ISO_8859_1)
                        }
                        val current = bytes!![index]
                        index++
                        pos = nextPos
                        value = -current + value
                    }
                }
            }
        }
    }
}
