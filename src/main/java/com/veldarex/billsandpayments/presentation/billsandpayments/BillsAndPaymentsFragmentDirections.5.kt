package com.veldarex.billsandpayments.presentation.billsandpayments

import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import java.lang.reflect.Method
import app.reflect.CharIntHolder
import reflect.MethodLookup

class BillsAndPaymentsFragmentDirections {

    internal class ActionBillsAndPaymentsFragmentToOnlineListFragment(
        private val paymentType: String = defaultPaymentType()
    ) : NavDirections {

        override val actionId: Int = R.id.action_billsAndPaymentsFragment_to_onlineListFragment
            get() {
                val i = 2 % 2
                var i1 = callCounter
                val i2 = i1 + 29
                callState = i2 % 128
                if (i2 % 2 == 0) {
                    throw NullPointerException()
                }
                val actionId = field
                i1 += 67
                callState = i1 % 128
                val i3 = i1 % 2
                return actionId
            }

        override val arguments: Bundle
            get() {
                val i = 2 % 2
                val bundle = Bundle()
                val cs = charArrayOf()
                val cs1 = charArrayOf()
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val c = (-1 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar()
                val i1 = -1148614014 - (ViewConfiguration.getEdgeSlop() shr 16)
                val cs2 = charArrayOf()
                val os = arrayOfNulls<Any>(1)
                decryptString(cs, cs1, c, i1, cs2, os)
                bundle.putString((os[0] as String).intern(), paymentType)
                val i2 = callState + 53
                callCounter = i2 % 128
                if (i2 % 2 != 0) {
                    val i3 = 11 / 0
                }
                return bundle
            }

        fun getPaymentType(): String {
            val i = 2 % 2
            val i1 = callCounter + 17
            var i2 = i1 % 128
            callState = i2
            val paymentType: String
            if (i1 % 2 == 0) {
                paymentType = this.paymentType
                val i3 = 42 / 0
            } else {
                paymentType = this.paymentType
            }
            i2 += 57
            callCounter = i2 % 128
            val i3 = i2 % 2
            return paymentType
        }

        override fun toString(): String {
            val i = 2 % 2
            val paymentType = this.paymentType
            val cs = charArrayOf()
            val cs1 = charArrayOf()
            val c = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val i1 = -1000202164 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
            val cs2 = charArrayOf()
            val os = arrayOfNulls<Any>(1)
            decryptString(cs, cs1, c, i1, cs2, os)
            val s = (os[0] as String).intern()
            val builder = StringBuilder(s).append(paymentType)
            val cs3 = charArrayOf()
            val cs4 = charArrayOf('\u0e57')
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val c1 = (65406 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
            val i2 = -836057618 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val cs5 = charArrayOf()
            val os2 = arrayOfNulls<Any>(1)
            decryptString(cs3, cs4, c1, i2, cs5, os2)
            val s1 = builder.append((os2[0] as String).intern()).toString()
            val i3 = callCounter + 119
            callState = i3 % 128
            if (i3 % 2 == 0) {
                throw NullPointerException()
            }
            return s1
        }

        override fun hashCode(): Int {
            val i = 2 % 2
            val i1 = callCounter + 53
            callState = i1 % 128
            val hashCode: Int
            if (i1 % 2 == 0) {
                hashCode = paymentType.hashCode()
                val i2 = 60 / 0
            } else {
                hashCode = paymentType.hashCode()
            }
            val i2 = callCounter + 91
            callState = i2 % 128
            val i3 = i2 % 2
            return hashCode
        }

        override fun equals(other: Any?): Boolean {
            val i = 2 % 2
            val i1 = callCounter + 103
            var i2 = i1 % 128
            callState = i2
            val i3 = i1 % 2
            if (this === other) {
                val i4 = i2 + 125
                callCounter = i4 % 128
                val i5 = i4 % 2
                i2 += 91
                callCounter = i2 % 128
                val i6 = i2 % 2
                return true
            }
            if (other !is ActionBillsAndPaymentsFragmentToOnlineListFragment) {
                return false
            }
            val fragment = other
            if (paymentType != fragment.paymentType) {
                return false
            }
            return true
        }

        fun copy(paymentType: String = this.paymentType): ActionBillsAndPaymentsFragmentToOnlineListFragment {
            val i = 2 % 2
            val fragment = ActionBillsAndPaymentsFragmentToOnlineListFragment(paymentType)
            val i1 = callState + 93
            callCounter = i1 % 128
            if (i1 % 2 != 0) {
                val i2 = 84 / 0
            }
            return fragment
        }

        operator fun component1(): String {
            val i = 2 % 2
            val i1 = callState + 13
            var i2 = i1 % 128
            callCounter = i2
            val paymentType: String
            if (i1 % 2 != 0) {
                paymentType = this.paymentType
                val i3 = 99 / 0
            } else {
                paymentType = this.paymentType
            }
            i2 += 113
            callState = i2 % 128
            val i3 = i2 % 2
            return paymentType
        }

        companion object {
            private val nameTable = byteArrayOf()
            private val nameSeed = 246
            private var loopState = 0
            private var loopCounter = 1
            private var callCounter = 0
            private var callState = 1
            private var cipherKey = 7165864433443450244L
            private var cipherMask = -1873447299
            private var cipherChar = '\u767d'

            // Default value used when the navigation action is created without a payment type.
            private fun defaultPaymentType(): String {
                val i1 = callCounter + 87
                callState = i1 % 128
                val o1: Any?
                if (i1 % 2 == 0) {
                    val cs = charArrayOf()
                    val cs1 = charArrayOf()
                    val c = (5228 % TextUtils.indexOf("", "")).toChar()
                    val i2 = android.os.Process.myTid() shl 40
                    val cs2 = charArrayOf()
                    val os = arrayOfNulls<Any>(1)
                    decryptString(cs, cs1, c, i2, cs2, os)
                    o1 = os[0]
                } else {
                    val cs = charArrayOf()
                    val cs1 = charArrayOf()
                    val c = (TextUtils.indexOf("", "") + 20941).toChar()
                    val i2 = android.os.Process.myTid() shr 22
                    val cs2 = charArrayOf()
                    val os = arrayOfNulls<Any>(1)
                    decryptString(cs, cs1, c, i2, cs2, os)
                    o1 = os[0]
                }
                val paymentType = (o1 as String).intern()
                val i2 = 2 % 2
                return paymentType
            }

            // Decodes an obfuscated string through reflectively resolved helpers; the result is stored in result[0].
            private fun decryptString(
                key: CharArray,
                data: CharArray,
                keyMask: Char,
                shift: Int,
                seed: CharArray,
                result: Array<Any?>
            ) {
                val i1 = 2 % 2
                val holder = CharIntHolder()
                val length = key.size
                val keyCopy = CharArray(length)
                val seedLength = seed.size
                val seedCopy = CharArray(seedLength)
                System.arraycopy(key, 0, keyCopy, 0, length)
                System.arraycopy(seed, 0, seedCopy, 0, seedLength)
                keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
                seedCopy[2] = seedCopy[2] + shift
                val dataLength = data.size
                val output = CharArray(dataLength)
                holder.index = 0
                while (holder.index < dataLength) {
                    val i2 = loopCounter + 85
                    loopState = i2 % 128
                    val i3 = i2 % 2
                    val firstIndex: Int = try {
                        var method: Any? = MethodLookup.find(-616750766)
                        if (method == null) {
                            val i4 = TextUtils.indexOf("", '0') + 363
                            val i5 = 5 - MotionEvent.axisFromString("")
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val c1 = (48927 - (if (convertQuartSecToDecDegrees > 0.0) 1
                                    else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.load(i4, i5, c1, 1699824844, false, decodeName(b, b1, b1),
                                    arrayOf<Class<*>>(Any::class.java))
                        }
                        (method as Method).invoke(null, holder) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondIndex: Int = try {
                        var method: Any? = MethodLookup.find(-2127209001)
                        if (method == null) {
                            method = MethodLookup.load(59 - TextUtils.lastIndexOf("", '0', 0),
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
                                    (43249 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(), 1062811721,
                                    false, "", arrayOf<Class<*>>(Any::class.java))
                        }
                        (method as Method).invoke(null, holder) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val i4 = keyCopy[holder.index % 4].code * 32718
                    val c1 = seedCopy[firstIndex]
                    try {
                        var method: Any? = MethodLookup.find(1900689338)
                        if (method == null) {
                            val i5 = KeyEvent.getDeadChar(0, 0) + 374
                            val i6 = KeyEvent.getDeadChar(0, 0) + 6
                            val c2 = (View.resolveSizeAndState(0, 0, 0) + 58976).toChar()
                            val b: Byte = 0
                            method = MethodLookup.load(i5, i6, c2, -819572188, false, decodeName(14.toByte(), b, b),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, holder, i4, c1.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val i5 = keyCopy[secondIndex].code * 32718
                    val c2 = seedCopy[firstIndex]
                    val charValue: Char = try {
                        var method: Any? = MethodLookup.find(622277679)
                        if (method == null) {
                            val i6 = KeyEvent.getModifierMetaStateMask().toByte() + 449
                            val i7 = 6 - (android.os.Process.myPid() shr 22)
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val c3 = (59491 - (if (convertQuartSecToDecDegrees > 0.0) 1
                                    else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)).toChar()
                            val b: Byte = 0
                            method = MethodLookup.load(i6, i7, c3, -1686416975, false, decodeName(13.toByte(), b, b),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, i5, c2.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    seedCopy[secondIndex] = charValue
                    keyCopy[secondIndex] = holder.value
                    output[holder.index] = (data[holder.index].code.toLong()
                            xor keyCopy[secondIndex].code.toLong()
                            xor (cipherKey xor 0x44faa26c9055767dL)
                            xor (cipherMask.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                            xor (cipherChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                            .toInt().toChar()
                    holder.index++
                    val i6 = loopCounter + 37
                    loopState = i6 % 128
                    val i7 = i6 % 2
                }
                result[0] = String(output)
            }

            // Builds a reflective method name from the name table.
            private fun decodeName(b: Byte, b1: Byte, b2: Byte): String {
                val i = b2 * 2
                val bs = nameTable
                var i1 = 122 - b * 4
                var i2 = b1 * 2 + 4
                val bs1 = ByteArray(i + 1)
                var i3: Int
                if (bs == null) {
                    val i4 = i2
                    i3 = 0
                    i2++
                    i1 = i + i4
                } else {
                    i3 = 0
                }
                while (true) {
                    bs1[i3] = i1.toByte()
                    if (i3 == i) {
                        return String(bs1, Charsets.ISO_8859_1)
                    }
                    i3++
                    val b3 = bs[i2]
                    i2++
                    i1 += b3
                }
            }
        }
    }

    internal class ActionBillsAndPaymentsFragmentToPayOnlineFragment : NavDirections {
        private val bill: GetBillData.GnbBillList
        private val billData: GetBillData
        private val dialogData: String
        override val actionId: Int

        companion object {
            private val nameTable = byteArrayOf()
            private val nameSeed = 131
            private var loopState = 0
            private var loopCounter = 1
            private var callCounter = 0
            private var callState = 1
            private var cipherTable = charArrayOf()
            private var firstKeyChar = '\u73db'
            private var secondKeyChar = '\u6dbe'
            private var thirdKeyChar = '\u9428'
            private var fourthKeyChar = '\u2070'
        }
    }
}
