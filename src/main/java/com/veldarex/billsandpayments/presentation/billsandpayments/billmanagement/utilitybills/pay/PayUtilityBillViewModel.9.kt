/*
 * Defines the pay-utility-bill view model and one navigation event that carries a screen id and a
 * Bundle. The event's getters, hashing, equality, copy and destructuring read and write two
 * counters kept in its companion, so they are shared by every instance. Several of these members
 * throw depending on the parity of those counters, so a result can depend on the order of earlier
 * calls. toString builds its text from pieces made by decodeInto, which runs CharPermuter output
 * through two reflectively resolved static methods for each character.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.CharPermuter
import reflect.MethodLookup
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method

class PayUtilityBillViewModel : BaseViewModel() {

    private companion object {
        private var branchState = 1
        private var branchCounter = 0
        private var stringKey: Long = -6834914627403114651L
    }

    /**
     * Sealed, so the set of event types is closed; NavigateToSchedulePaymentScreen is the only
     * subtype declared here.
     */
    sealed class PayBillEvent {
        /**
         * The constructor values are kept in private fields and reached only through the members
         * below, each of which also changes the shared counters.
         */
        class NavigateToSchedulePaymentScreen(id: Int, bundle: Bundle) : PayBillEvent() {
            private val idValue: Int = id
            private val bundleValue: Bundle = bundle

            val id: Int
                get() {
                    // Worked trace from the initial state (accessCounter 0): i1 = 105 is odd, so
                    // there is no throw and accessState becomes 105; counter becomes 25, which is
                    // also odd, so the stored id is returned.
                    var counter = accessCounter
                    val i1 = counter + 105
                    accessState = i1 % 128
                    if (i1 % 2 == 0) {
                        throw NullPointerException()
                    }
                    val id1 = idValue
                    counter += 25
                    accessState = counter % 128
                    if (counter % 2 == 0) {
                        throw NullPointerException()
                    }
                    return id1
                }

            val bundle: Bundle
                get() {
                    // Worked trace from accessState 1: i1 = 112 is even, so there is no throw and
                    // accessCounter becomes 112; i2 becomes 235, so accessState becomes 107, which
                    // is odd, and the bundle is returned.
                    val i1 = accessState + 111
                    var i2 = i1 % 128
                    accessCounter = i2
                    if (i1 % 2 != 0) {
                        throw NullPointerException()
                    }
                    val bundle = bundleValue
                    i2 += 123
                    accessState = i2 % 128
                    if (i2 % 2 == 0) {
                        throw NullPointerException()
                    }
                    return bundle
                }

            override fun toString(): String {
                val id1 = idValue
                val bundle = bundleValue
                // Each decodeInto call writes its result into slot 0 of a one-element array, which
                // is then cast to String; the three pieces surround the id and the bundle in the
                // output.
                val os = arrayOfNulls<Any>(1)
                decodeInto(View.resolveSizeAndState(0, 0, 0) + 1, charArrayOf(), os)
                val s = (os[0] as String).intern()
                val builder = StringBuilder(s).append(id1)
                val os1 = arrayOfNulls<Any>(1)
                decodeInto(-TextUtils.indexOf("", '0', 0, 0), charArrayOf(), os1)
                val builder1 = builder.append((os1[0] as String).intern()).append(bundle)
                val os2 = arrayOfNulls<Any>(1)
                decodeInto(1 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf(), os2)
                val s1 = builder1.append((os2[0] as String).intern()).toString()
                // The text is already complete at this point; this step only advances
                // accessCounter and decides by parity whether to throw.
                val i4 = accessState + 3
                accessCounter = i4 % 128
                if (i4 % 2 != 0) {
                    throw NullPointerException()
                }
                return s1
            }

            override fun hashCode(): Int {
                val i1 = accessCounter + 25
                accessState = i1 % 128
                // The usual 31-multiplier combination, for example id 2 with a bundle hash of 10
                // gives 72. From accessCounter 0, i4 is 130, which is even, so the value is
                // returned and accessCounter becomes 2.
                val i3 = idValue * 31 + bundleValue.hashCode()
                val i4 = accessState + 105
                accessCounter = i4 % 128
                if (i4 % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return i3
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    val i1 = accessState + 89
                    accessCounter = i1 % 128
                    return i1 % 2 == 0
                }
                // Fields are compared in a fixed order, type first, then id, then bundle equality;
                // the first mismatch returns false.
                if (other !is NavigateToSchedulePaymentScreen) {
                    return false
                }
                if (idValue != other.idValue) {
                    return false
                }
                if (bundleValue != other.bundleValue) {
                    val i1 = accessState + 79
                    accessCounter = i1 % 128
                    return false
                }
                return true
            }

            /**
             * Defaults copy the current fields. The new instance is created before the parity
             * check, so when that check throws, the instance is discarded.
             */
            fun copy(id: Int = this.idValue, bundle: Bundle = this.bundleValue): NavigateToSchedulePaymentScreen {
                val screen = NavigateToSchedulePaymentScreen(id, bundle)
                val i1 = accessCounter + 53
                accessState = i1 % 128
                if (i1 % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                return screen
            }

            operator fun component2(): Bundle {
                val i1 = accessState + 39
                accessCounter = i1 % 128
                if (i1 % 2 != 0) {
                    throw NullPointerException()
                }
                return bundleValue
            }

            /**
             * Unlike the other accessors, this one has no throwing branch; it only advances
             * accessState and then accessCounter.
             */
            operator fun component1(): Int {
                val i1 = accessCounter + 105
                val i2 = i1 % 128
                accessState = i2
                val id1 = idValue
                val i4 = i2 + 3
                accessCounter = i4 % 128
                return id1
            }

            private companion object {
                /**
                 * Non-null but empty, so buildDecodedString skips its null adjustment and can only
                 * index it when asked for more than one byte.
                 */
                private val decodeTable: ByteArray? = byteArrayOf()
                private val decodeSeed = 80
                private var decodeCounter = 0
                private var decodeState = 1
                /**
                 * These two counters are the shared state that every accessor above reads and
                 * writes.
                 */
                private var accessCounter = 0
                private var accessState = 1
                private var decodeKey: Long = 4822377919713895319L

                // Decodes the protected string selected by i and stores it in os[0].
                private fun decodeInto(i: Int, cs: CharArray, os: Array<Any?>) {
                    try {
                        val com1 = CharPermuter()
                        // The key is mixed with a constant, and i selects the content produced
                        // from cs; the decoded text starts at index 4, because positions 0 to 3
                        // act as the XOR mask.
                        val cs1 =
                            CharPermuter.permute(decodeKey xor -0x25bb913bc27165a8L, cs, i)
                        com1.index = 4
                        val i2 = decodeCounter + 83
                        decodeState = i2 % 128
                        while (com1.index < cs1!!.size) {
                            val i = decodeState + 25
                            decodeCounter = i % 128
                            val i1 = i % 2
                            com1.stride = com1.index - 4
                            val index = com1.index
                            // Each character from index 4 onward is XORed with one of the first
                            // four characters, chosen by index % 4. It is then passed with its
                            // stride and decodeKey to the reflective transform below.
                            val l = cs1[com1.index].code.toLong() xor cs1[com1.index % 4].code.toLong()
                            val l1 = com1.stride.toLong()
                            val boundary = decodeKey
                            val charValue: Char
                            // Per-character transform, resolved reflectively and cached by id.
                            try {
                                val os = arrayOfNulls<Any>(3)
                                os[2] = boundary
                                os[1] = l1
                                os[0] = l
                                var o: Any? = MethodLookup.findCached(-212998403)
                                if (o == null) {
                                    o = MethodLookup.lookup(
                                        106 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                        6 + View.MeasureSpec.makeMeasureSpec(0, 0), (53785 + TextUtils.getOffsetBefore("", 0)).toChar(), 1294041955, false, buildDecodedString(0, 0, (-1).toByte()),
                                        arrayOf(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!)
                                    )
                                }
                                charValue = (o as Method).invoke(null, *os) as Char
                            } catch (e: Throwable) {
                                // Method.invoke wraps exceptions thrown by the target in
                                // InvocationTargetException; rethrowing the cause passes the
                                // original exception to the caller.
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            cs1[index] = charValue
                            // Advances the permuter state.
                            try {
                                val os = arrayOfNulls<Any>(2)
                                os[1] = com1
                                os[0] = com1
                                var o: Any? = MethodLookup.findCached(1863778244)
                                if (o == null) {
                                    o = MethodLookup.lookup(
                                        60 + TextUtils.getCapsMode("", 0, 0),
                                        6 + (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                        (43250 + (KeyEvent.getModifierMetaStateMask()).toByte().toInt()).toChar(), -780494246, false, "",
                                        arrayOf(Any::class.java, Any::class.java)
                                    )
                                }
                                (o as Method).invoke(null, *os)
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            val i2 = decodeState + 125
                            decodeCounter = i2 % 128
                            val i3 = i2 % 2
                        }
                        // Slots 0 to 3 are left out, so the result has cs1.size - 4 characters.
                        os[0] = String(cs1, 4, cs1.size - 4)
                    } catch (th: Throwable) {
                        throw rethrow(th)
                    }
                }

                private fun buildDecodedString(i: Int, i1: Int, b: Byte): String {
                    val bs = decodeTable
                    var i2 = 4 + b.toInt()
                    // When i1 is 0, the array holds one byte, so the loop stores the starting i4
                    // once and returns before it ever reads bs; this is the case for the call
                    // inside decodeInto.
                    val ba = ByteArray(1 - i1 * 4)
                    var i4 = 67 - i * 3
                    if (bs == null) {
                        i4 = -i4 + i2
                    }
                    var i5 = 0
                    while (true) {
                        i2++
                        ba[i5] = i4.toByte()
                        i5++
                        if (i5 == ba.size) {
                            // The deprecated String(bytes, hibyte) constructor with hibyte 0 maps
                            // each byte to one char, using its low eight bits.
                            return java.lang.String(ba, 0).toString()
                        }
                        i4 = -bs!![i2] + i4
                    }
                }

                /**
                 * It always throws, so it never returns; the RuntimeException return type only
                 * lets callers write throw rethrow(th) and still pass any Throwable through
                 * unchanged.
                 */
                private fun rethrow(th: Throwable): RuntimeException {
                    throw th
                }
            }
        }
    }

}
