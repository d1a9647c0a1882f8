package com.veldarex.billsandpayments.presentation.billsandpayments

import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.IntPair
import reflect.MethodLookup

class BillsAndPaymentsFragmentDirections private constructor() {

    private data class ActionBillsAndPaymentsFragmentToAddOneBillFragment(
        val bill: GetBillData.GnbBillList,
        val billData: GetBillData
    ) : NavDirections {

        companion object {
            private val encodedData: ByteArray? = byteArrayOf()

            // Builds a short string from the encoded byte table.
            private fun decodeName(count: Int, start: Byte, position: Short): String {
                val end = count * 3
                var value = start * 4 + 66
                val data = encodedData
                var index = position * 2 + 4
                val result = ByteArray(1 - end)
                val last = 0 - end
                var current = 0
                if (data == null) {
                    value = last + -index
                    index++
                }
                while (true) {
                    result[current] = value.toByte()
                    if (current == last) {
                        return java.lang.String(result, 0).toString()
                    }
                    current++
                    value += -data!![index]
                    index++
                }
            }
        }
    }

    private data class ActionBillsAndPaymentsFragmentToBillersListFragment(
        val model: BillAggregatorNavModel
    ) : NavDirections {

        override val actionId: Int = R.id.action_billsAndPaymentsFragment_to_billersListFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
                    val key = arrayOfNulls<Any>(1)
                    decodeString(byteArrayOf(), null, 127 - TextUtils.getOffsetBefore("", 0), null, key)
                    result.putParcelable((key[0] as String).intern(), model as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BillAggregatorNavModel::class.java)) {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val key = arrayOfNulls<Any>(1)
                    decodeString(byteArrayOf(), null, 127 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1), null, key)
                    result.putSerializable((key[0] as String).intern(), model as Serializable)
                } else {
                    val name = BillAggregatorNavModel::class.java.name
                    val suffix = arrayOfNulls<Any>(1)
                    decodeString(byteArrayOf(), null, Color.green(0) + 127, null, suffix)
                    throw UnsupportedOperationException(name + (suffix[0] as String).intern())
                }
                return result
            }

        override fun hashCode(): Int {
            return model.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionBillsAndPaymentsFragmentToBillersListFragment) return false
            if (model != other.model) return false
            return true
        }

        override fun toString(): String {
            val prefix = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(), null, 127 - ExpandableListView.getPackedPositionGroup(0L), null, prefix)
            val builder = StringBuilder((prefix[0] as String).intern()).append(model)
            val suffix = arrayOfNulls<Any>(1)
            decodeString(byteArrayOf(-97), null, 127 - (ViewConfiguration.getScrollDefaultDelay() shr 16), null, suffix)
            return builder.append((suffix[0] as String).intern()).toString()
        }

        companion object {
            private const val KEY_SEED = 149

            private val encodedData: ByteArray? = byteArrayOf()

            private var lookupTable: CharArray? = charArrayOf()

            private var decodeKey = 2083946417

            private var useChars = true

            private var useBytes = true

            // Decodes a string from the lookup table through reflectively resolved helpers and
            // stores it in out[0]. The source array is chosen by the flags: bytes, chars or ints.
            private fun decodeString(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
                val state = IntPair()
                var table = lookupTable
                if (table != null) {
                    val length = table.size
                    val decoded = CharArray(length)
                    for (index in 0 until length) {
                        val c = table[index]
                        val charValue = try {
                            var method = MethodLookup.getCached(884647761)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    48 - (ViewConfiguration.getTapTimeout() shr 16),
                                    ExpandableListView.getPackedPositionGroup(0L) + 6,
                                    (1 - java.lang.Long.signum(Process.getElapsedCpuTime())).toChar(),
                                    -1965636913, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = charValue
                    }
                    table = decoded
                }
                val key = try {
                    var method = MethodLookup.getCached(-527748713)
                    if (method == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        method = MethodLookup.resolve(
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 535,
                            ((Process.getThreadPriority(0) + 20) shr 6) + 3,
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            1592218633, false, decodeName(zero, one.toInt(), (one - 1).toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, decodeKey) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (useBytes) {
                    state.length = bytes.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        decoded[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - key).toChar()
                        try {
                            var method = MethodLookup.getCached(-986271398)
                            if (method == null) {
                                val zero: Byte = 0
                                method = MethodLookup.resolve(
                                    View.resolveSizeAndState(0, 0, 0) + 296,
                                    ((Process.getThreadPriority(0) + 20) shr 6) + 6,
                                    (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                    2069550276, false, decodeName(zero, zero.toInt(), zero),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(decoded)
                    return
                }
                if (useChars) {
                    state.length = chars!!.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        decoded[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code - key).toChar()
                        try {
                            var method = MethodLookup.getCached(-986271398)
                            if (method == null) {
                                val zero: Byte = 0
                                method = MethodLookup.resolve(
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 296,
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6,
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                    2069550276, false, decodeName(zero, zero.toInt(), zero),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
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
                    decoded[state.index] = (table!![ints[state.length - 1 - state.index] - offset].code - key).toChar()
                    state.index++
                }
                out[0] = String(decoded)
            }

            // Builds a short string from the encoded byte table.
            private fun decodeName(first: Byte, second: Int, third: Byte): String {
                val data = encodedData
                var index = 4 - third * 3
                var value = 116 - second * 4
                val last = first * 3
                val result = ByteArray(last + 1)
                var position = -1
                if (data == null) {
                    value = index + value
                    index++
                    position = -1
                }
                while (true) {
                    position++
                    result[position] = value.toByte()
                    if (position == last) {
                        return java.lang.String(result, 0).toString()
                    }
                    value += data!![index]
                    index++
                }
            }
        }
    }
}
