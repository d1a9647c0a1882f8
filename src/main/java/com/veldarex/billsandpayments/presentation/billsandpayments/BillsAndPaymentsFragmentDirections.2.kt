package com.veldarex.billsandpayments.presentation.billsandpayments

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.utils.schedulepayment.BillType
import decoder.DecoderState
import decoder.MethodCache
import java.io.Serializable
import java.lang.reflect.Method

@Suppress("UNCHECKED_CAST")
class BillsAndPaymentsFragmentDirections private constructor() {

    internal class ActionBillPaymentsSubMenuFragmentToDisplayUtilityBillsFragment(billType: BillType) : NavDirections {

        private val billTypeValue: BillType = billType
        private val actionIdValue: Int = R.id.action_billPaymentsSubMenuFragment_to_displayUtilityBillsFragment

        val billType: BillType
            get() {
                val parity = 2 % 2
                val next = flowCounter + 103
                flowState = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return billTypeValue
            }

        override val actionId: Int
            get() {
                val parity = 2 % 2
                val current = flowState
                val first = current + 17
                flowCounter = first % 128
                val firstBranch = first % 2
                val actionId = this.actionIdValue
                val second = current + 103
                flowCounter = second % 128
                if (second % 2 != 0) {
                    throw NullPointerException()
                }
                return actionId
            }

        override val arguments: Bundle
            get() {
                val parity = 2 % 2
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BillType::class.java)) {
                    val next = flowState + 21
                    flowCounter = next % 128
                    val billType: BillType
                    val key: Any?
                    if (next % 2 != 0) {
                        billType = this.billTypeValue
                        val encoded = byteArrayOf()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val shift = 19387 ushr (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                        val result = arrayOfNulls<Any>(1)
                        decode(encoded, null, shift, null, result)
                        key = result[0]
                    } else {
                        billType = this.billTypeValue
                        val encoded = byteArrayOf()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val shift = 128 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                        val result = arrayOfNulls<Any>(1)
                        decode(encoded, null, shift, null, result)
                        key = result[0]
                    }
                    bundle.putParcelable((key as String).intern(), billType as Parcelable)
                    return bundle
                }
                if (Serializable::class.java.isAssignableFrom(BillType::class.java)) {
                    val next = flowCounter + 71
                    flowState = next % 128
                    val branch = next % 2
                    val billType = this.billTypeValue
                    val encoded = byteArrayOf()
                    val shift = 127 - View.resolveSizeAndState(0, 0, 0)
                    val result = arrayOfNulls<Any>(1)
                    decode(encoded, null, shift, null, result)
                    bundle.putSerializable((result[0] as String).intern(), billType as Serializable)
                    val after = flowState + 97
                    flowCounter = after % 128
                    val afterBranch = after % 2
                    return bundle
                }
                val name = BillType::class.java.name
                val builder = StringBuilder().append(name)
                val encoded = byteArrayOf()
                val shift = 127 - View.resolveSize(0, 0)
                val result = arrayOfNulls<Any>(1)
                decode(encoded, null, shift, null, result)
                val message = builder.append((result[0] as String).intern())
                throw UnsupportedOperationException(message.toString())
            }

        override fun toString(): String {
            val parity = 2 % 2
            val billType = this.billTypeValue
            val encoded = byteArrayOf()
            val shift = (ViewConfiguration.getFadingEdgeLength() shr 16) + 127
            val result = arrayOfNulls<Any>(1)
            decode(encoded, null, shift, null, result)
            val prefix = (result[0] as String).intern()
            val builder = StringBuilder(prefix).append(billType)
            val suffixEncoded = byteArrayOf(-95)
            val suffixShift = 127 - TextUtils.indexOf("", "", 0, 0)
            val suffixResult = arrayOfNulls<Any>(1)
            decode(suffixEncoded, null, suffixShift, null, suffixResult)
            val text = builder.append((suffixResult[0] as String).intern()).toString()
            val next = flowState + 23
            flowCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return text
        }

        override fun hashCode(): Int {
            val parity = 2 % 2
            val next = flowState + 49
            flowCounter = next % 128
            val branch = next % 2
            val billType = this.billTypeValue
            if (branch != 0) {
                billType.hashCode()
                throw NullPointerException()
            }
            return billType.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            val parity = 2 % 2
            val next = flowCounter + 109
            var state = next % 128
            flowState = state
            if (next % 2 == 0) {
                val failing = 35 / 0
                if (this === other) {
                    state += 103
                    flowCounter = state % 128
                    val branch = state % 2
                    return true
                }
            } else if (this === other) {
                state += 103
                flowCounter = state % 128
                val branch = state % 2
                return true
            }
            if (other !is ActionBillPaymentsSubMenuFragmentToDisplayUtilityBillsFragment) {
                return false
            }
            return billTypeValue === other.billTypeValue
        }

        fun copy(billType: BillType = this.billTypeValue): ActionBillPaymentsSubMenuFragmentToDisplayUtilityBillsFragment {
            val parity = 2 % 2
            val fragment = ActionBillPaymentsSubMenuFragmentToDisplayUtilityBillsFragment(billType)
            val next = flowCounter + 77
            flowState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return fragment
        }

        operator fun component1(): BillType {
            val parity = 2 % 2
            val next = flowCounter + 43
            flowState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return billTypeValue
        }

        private companion object {
            private val nameBytes = byteArrayOf()
            private val nameSeed: Int = 9
            private var decodeCounter = 0
            private var decodeStep = 1
            private var flowCounter = 0
            private var flowState = 1
            private var charTable: CharArray? = charArrayOf()
            private var charOffset = 2083946356
            private var useCharInput = true
            private var useByteInput = true

            // Decodes an encoded string through the char table and writes it to out[0].
            private fun decode(bytes: ByteArray, ints: IntArray?, shift: Int, chars: CharArray?, out: Array<Any?>) {
                val parity = 2 % 2
                val state = DecoderState()
                var table = charTable
                if (table != null) {
                    val length = table.size
                    val decodedTable = CharArray(length)
                    for (position in 0 until length) {
                        val original = table[position]
                        val mapped: Char
                        try {
                            val args = arrayOf<Any?>(original.code)
                            var method = MethodCache.cached(884647761)
                            if (method == null) {
                                val first = KeyEvent.getDeadChar(0, 0) + 48
                                val maxVolume = AudioTrack.getMaxVolume()
                                method = MethodCache.resolve(
                                    first,
                                    7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    TextUtils.indexOf("", "").toChar(), -1965636913, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            mapped = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedTable[position] = mapped
                    }
                    val next = decodeStep + 115
                    decodeCounter = next % 128
                    val branch = next % 2
                    table = decodedTable
                }
                val offsetSeed = charOffset
                val offset: Int
                try {
                    val args = arrayOf<Any?>(offsetSeed)
                    var method = MethodCache.cached(-527748713)
                    if (method == null) {
                        val first = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 535
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val second = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 2
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val third = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
                        val nameByte = nameBytes[1]
                        val nameStart = (nameByte - 1).toByte()
                        method = MethodCache.resolve(
                            first, second, third, 1592218633, false,
                            buildName(nameStart, nameStart.toInt(), (-nameByte).toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    offset = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (useByteInput) {
                    val next = decodeStep + 119
                    decodeCounter = next % 128
                    val branch = next % 2
                    state.length = bytes.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        val step = decodeStep + 29
                        decodeCounter = step % 128
                        val stepBranch = step % 2
                        decoded[state.index] = (table!![bytes[state.length - 1 - state.index] + shift].code - offset).toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodCache.cached(-986271398)
                            if (method == null) {
                                val first = View.MeasureSpec.makeMeasureSpec(0, 0) + 296
                                val second = 6 - Color.argb(0, 0, 0, 0)
                                val third = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                                val nameByte = nameBytes[1]
                                val nameStart = nameByte
                                method = MethodCache.resolve(
                                    first, second, third, 2069550276, false,
                                    buildName(nameStart, (nameStart - 1).toByte().toInt(), (-nameByte).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(decoded)
                    return
                }
                if (useCharInput) {
                    val next = decodeCounter + 109
                    decodeStep = next % 128
                    val decoded: CharArray
                    if (next % 2 == 0) {
                        state.length = chars!!.size
                        decoded = CharArray(state.length)
                        state.index = 1
                    } else {
                        state.length = chars!!.size
                        decoded = CharArray(state.length)
                        state.index = 0
                    }
                    while (state.index < state.length) {
                        val step = decodeCounter + 59
                        decodeStep = step % 128
                        val stepBranch = step % 2
                        decoded[state.index] = (table!![chars!![state.length - 1 - state.index].code - shift].code - offset).toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = MethodCache.cached(-986271398)
                            if (method == null) {
                                val first = 296 - (ViewConfiguration.getLongPressTimeout() shr 16)
                                val second = 6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                val third = View.combineMeasuredStates(0, 0).toChar()
                                val nameByte = nameBytes[1]
                                val nameStart = nameByte
                                method = MethodCache.resolve(
                                    first, second, third, 2069550276, false,
                                    buildName(nameStart, (nameStart - 1).toByte().toInt(), (-nameByte).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(decoded)
                    return
                }
                state.length = ints!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] = (table!![ints[state.length - 1 - state.index] - shift].code - offset).toChar()
                    state.index++
                }
                out[0] = String(decoded)
            }

            // Builds a lookup name from the name bytes; each byte maps to the char of the same low byte.
            private fun buildName(start: Byte, count: Int, seed: Byte): String {
                var value = start * 4 + 112
                var position = seed + 4
                val source: ByteArray? = nameBytes
                val last = count * 3
                val result = ByteArray(last + 1)
                var index: Int
                if (source == null) {
                    index = 0
                    value = position + last
                } else {
                    index = 0
                }
                while (true) {
                    position++
                    result[index] = value.toByte()
                    if (index == last) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    index++
                    value += source!![position]
                }
            }
        }
    }

    internal class ActionBillsAndPaymentsFragmentToAddOneBillFragment(
        private val bill: GetBillData.GnbBillList,
        private val billData: GetBillData
    ) : NavDirections {

        private val actionIdValue: Int = R.id.action_billsAndPaymentsFragment_to_addOneBillFragment

        private companion object {
            private val nameBytes = byteArrayOf()
            private val nameSeed: Int = 142
            private var decodeCounter = 0
            private var decodeStep = 1
            private var flowCounter = 0
            private var flowState = 1
            private var decodeKey = 1172929412208612784L
            private var charOffset = -1873447299
            private var keyChar = '\u767d'
        }
    }
}
