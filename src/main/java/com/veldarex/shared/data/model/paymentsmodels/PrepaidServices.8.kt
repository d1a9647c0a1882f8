/*
 * Holds the string fields of a prepaid-service entry in the nested Table class and returns each
 * one as a non-null String, giving an empty string when the stored value is null. Most accessors
 * also update the shared static counters flowIndex and flowCounter with additions modulo 128, so
 * those counters depend on the order in which accessors were called before. isJazzTopUp lowercases
 * companyName and compares it with text that decryptString writes into one-element arrays. decrypt
 * builds text one character at a time, calling methods that MethodLookup supplies through
 * reflection.
 */
package com.veldarex.shared.data.model.paymentsmodels

import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import protection.MethodLookup
import java.lang.reflect.Method
import java.util.Locale

class PrepaidServices : Parcelable {

    companion object {
        private var baseKey: Long = 0L
        private val cipherTable = byteArrayOf()
        private var stepCounter = 0
        private var stepState = 0
        private var flowState = 0
    }

    /**
     * The constructor keeps every field as a nullable String, and the public properties below map
     * null to "". Only ttId has a setter, so the other values are fixed once the object is built.
     */
    class Table(
        private var _ttName: String?,

        private var _registeredConsumerId: String?,

        private var _ttAccessKey: String?,
        private var _tcAccessKey: String?,
        private var _ttId: String?,
        private var _payableAmount: String?,
        private var _nick: String?,

        private var _payType: String?
    ) : Parcelable {

        companion object {

            @JvmStatic
            private val emptyBytes = byteArrayOf()

            // Control-flow state updated by the accessors and the decoder.
            @JvmStatic
            private var nextSeqCounter = 0
            @JvmStatic
            private var prevSeqCounter = 0
            @JvmStatic
            private var flowCounter = 0
            @JvmStatic
            private var flowIndex = 0

            /**
             * Passed to the per-character decode method as its third argument for every character,
             * so changing it changes all decoded text.
             */
            @JvmStatic
            private var baseOffset: Long = 0L
            /**
             * Read from index i1 onward by decrypt, which requires it to be non-null and to hold
             * at least i1 + i characters.
             */
            @JvmStatic
            private var cipherChars: CharArray? = null

            // Decodes [i] characters of [cipherChars], starting at [i1], with the key [c] and stores the text in os[0].
            // The per-character steps are resolved through reflection; the counter is advanced by the third call.
            @JvmStatic
            private fun decrypt(i: Int, c: Char, i1: Int, os: Array<Any?>) {
                // The loop index sits in an IntHolder rather than a local Int so that the
                // reflective advance method can change it in place; the loops only end because
                // that call moves iter.value forward.
                val iter = IntHolder()
                val longs = LongArray(i)

                iter.value = 0
                while (iter.value < i) {
                    // A worked example: with prevSeqCounter at 0, nextSeqCounter becomes 25, and
                    // after the body prevSeqCounter becomes (25 + 87) % 128 = 112.
                    val step = prevSeqCounter + 25
                    nextSeqCounter = step % 128
                    val index = iter.value
                    val ch = cipherChars!![i1 + index]
                    try {
                        // Each method is first fetched from MethodLookup by its numeric id, and
                        // loadMethod is called only when that returns null. The arguments to
                        // loadMethod come from platform calls rather than literals.
                        var toLongMethod = MethodLookup.getDalvikVMFrame(-723015336)
                        if (toLongMethod == null) {
                            val offset = 112 - ExpandableListView.getPackedPositionType(0L)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            // The sign of the fraction, as -1, 0 or 1, is added to the base
                            // length.
                            val length = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 6
                            val key = (android.os.Process.myTid() shr 22).toChar()
                            toLongMethod = MethodLookup.loadMethod(
                                offset, length, key, 1787546822, false,
                                decodeString(0, 0, emptyBytes.size.toByte()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        // Calling invoke with a null receiver means the method is static. Its Long
                        // result is the numeric form of the cipher character.
                        val charValue = (toLongMethod as Method).invoke(null, ch.code) as Long

                        var decodeMethod = MethodLookup.getDalvikVMFrame(-1106379734)
                        if (decodeMethod == null) {
                            val offset = 535 - (ViewConfiguration.getTouchSlop() shr 8)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val length = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 3
                            val key = Gravity.getAbsoluteGravity(0, 0).toChar()
                            decodeMethod = MethodLookup.loadMethod(
                                offset, length, key, 6396340, false,
                                decodeString(0, 0, 2),
                                arrayOf<Class<*>>(
                                    Long::class.javaPrimitiveType!!,
                                    Long::class.javaPrimitiveType!!,
                                    Long::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        // The decoded value for each position depends on the character, its index,
                        // baseOffset and the key c, so the same cipher character can decode
                        // differently at different positions.
                        longs[index] = (decodeMethod as Method).invoke(
                            null, charValue, index.toLong(), baseOffset, c.code
                        ) as Long

                        // This call receives iter twice and is what moves the loop forward. If a
                        // different method were loaded here, the while loop might never end.
                        var advanceMethod = MethodLookup.getDalvikVMFrame(-1087935850)
                        if (advanceMethod == null) {
                            val offset = TextUtils.indexOf("", '0', 0, 0) + 415
                            val length = 10 - (ViewConfiguration.getScrollBarSize() shr 8)
                            val key = View.resolveSize(0, 0).toChar()
                            advanceMethod = MethodLookup.loadMethod(
                                offset, length, key, 21696264, false,
                                decodeString(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advanceMethod as Method).invoke(null, iter, iter)
                    } catch (e: Throwable) {
                        // Reflection wraps any exception thrown by the target in an
                        // InvocationTargetException. Rethrowing its cause lets callers see the
                        // original exception, or the wrapper itself when there is no cause.
                        throw e.cause ?: e
                    }
                    val nextStep = nextSeqCounter + 87
                    prevSeqCounter = nextStep % 128
                }

                // The second pass turns the decoded longs into characters, again stepping through
                // the reflective advance method.
                val chars = CharArray(i)
                iter.value = 0
                while (iter.value < i) {
                    // Only the low 16 bits survive the conversion. For example, 0x10041 becomes
                    // 'A' (0x41).
                    chars[iter.value] = longs[iter.value].toInt().toChar()
                    try {
                        var advanceMethod = MethodLookup.getDalvikVMFrame(-1087935850)
                        if (advanceMethod == null) {
                            val offset = TextUtils.indexOf("", '0', 0) + 415
                            val length = 10 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            val key = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                            advanceMethod = MethodLookup.loadMethod(
                                offset, length, key, 21696264, false,
                                decodeString(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advanceMethod as Method).invoke(null, iter, iter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The result is returned through the caller's array instead of a return value, so
                // os must have at least one slot.
                os[0] = String(chars)
            }
        }

        val nick: String
            get() {
                var state = flowIndex
                val next = state + 87
                flowCounter = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                // When _nick is null the getter returns "", and in that case it also moves
                // flowCounter and flowIndex forward.
                var s = _nick
                if (s == null) {
                    state += 107
                    flowCounter = state % 128
                    flowIndex = (flowCounter + 33) % 128
                    s = ""
                }
                return s
            }

        val payableAmount: String
            get() {
                // The counters change only on the null path here. A non-null value is returned
                // without touching shared state.
                var s = _payableAmount
                if (s == null) {
                    val state = flowCounter
                    flowIndex = (state + 123) % 128
                    flowIndex = (state + 31) % 128
                    s = ""
                }
                return s
            }

        val payType: String
            get() {
                val next = flowIndex + 29
                var state = next % 128
                flowCounter = state
                // The counters are updated the same way whether _payType is null or not.
                val s = _payType ?: ""
                state += 103
                flowIndex = state % 128
                return s
            }

        val registeredConsumerId: String
            get() {
                var state = flowIndex
                val next = state + 1
                flowCounter = next % 128
                val s = _registeredConsumerId
                if (next % 2 != 0) {
                    // Always fails: division by zero.
                    throw ArithmeticException("/ by zero")
                }
                // A non-null value is returned directly after setting flowIndex to (flowCounter +
                // 77) % 128; the null case reaches the same update after its own check.
                if (s != null) {
                    flowIndex = (flowCounter + 77) % 128
                    return s
                }
                state += 11
                flowCounter = state % 128
                if (state % 2 != 0) {
                    throw NullPointerException()
                }
                flowIndex = (flowCounter + 77) % 128
                return ""
            }

        val tcAccessKey: String
            get() {
                val next = flowIndex + 119
                var state = next % 128
                flowCounter = state
                val s = _tcAccessKey
                if (next % 2 != 0) {
                    // Always fails: division by zero.
                    throw ArithmeticException("/ by zero")
                }
                // For example, if flowIndex is 9, then next is 128, state is 0, and flowIndex ends
                // at 89.
                val result = s ?: ""
                state += 89
                flowIndex = state % 128
                return result
            }

        val ttAccessKey: String
            get() {
                // Like payableAmount, this getter changes the counters only when the stored value
                // is null.
                var s = _ttAccessKey
                if (s == null) {
                    val next = flowCounter + 85
                    val state = next % 128
                    flowIndex = state
                    flowCounter = (state + 99) % 128
                    s = ""
                }
                return s
            }

        var ttId: String
            get() {
                // For example, if flowCounter is 10, flowIndex first becomes 27. A null _ttId then
                // resets it to 87, and flowCounter ends at (87 + 61) % 128 = 20.
                var state = flowCounter
                flowIndex = (state + 17) % 128
                var s = _ttId
                if (s == null) {
                    state += 77
                    flowIndex = state % 128
                    s = ""
                }
                flowCounter = (flowIndex + 61) % 128
                return s
            }
            set(value) {
                // The setter stores the new value before the parity check below, so the assignment
                // has already happened whatever the outcome.
                flowCounter = (flowIndex + 89) % 128
                _ttId = value
                val next = flowIndex + 31
                flowCounter = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
            }

        val ttName: String
            get() {
                val next = flowCounter + 67
                var state = next % 128
                flowIndex = state
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                // A null _ttName gives "" and sets flowCounter to (state + 31) % 128.
                var s = _ttName
                if (s == null) {
                    state += 31
                    flowCounter = state % 128
                    s = ""
                }
                return s
            }

        val isJazzTopUp: Boolean
            get() {
                flowCounter = (flowIndex + 91) % 128
                // Locale.US fixes the lowercasing so that the result does not change with the
                // device language.
                val str = companyName.lowercase(Locale.US)
                val length = KeyEvent.keyCodeFromString("") + 141
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val start = 13 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                val count = 1 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val first = arrayOfNulls<Any>(1)
                // The length, start and count passed to decryptString come from platform calls.
                // The decoded text comes back in first[0].
                decryptString(length, charArrayOf(), start, count, true, first)
                // intern() returns the canonical copy of the string. Because != in Kotlin compares
                // content, the match does not depend on identity.
                if (str != (first[0] as String).intern()) {
                    flowIndex = (flowCounter + 117) % 128
                    val other = companyName.lowercase(Locale.US)
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val otherLength =
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 158
                    val otherStart = Gravity.getAbsoluteGravity(0, 0) + 4
                    val otherCount = (android.os.Process.myPid() shr 22) + 4
                    val second = arrayOfNulls<Any>(1)
                    decryptString(otherLength, charArrayOf(), otherStart, otherCount, true, second)
                    // false is returned only when companyName matches neither decoded string. A
                    // match on either one reaches return true.
                    if (other != (second[0] as String).intern()) {
                        flowCounter = (flowIndex + 51) % 128
                        return false
                    }
                }
                return true
            }

    }
}
