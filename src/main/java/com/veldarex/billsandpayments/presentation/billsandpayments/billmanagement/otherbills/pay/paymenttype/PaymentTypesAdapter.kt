/*
 * Shows payment-type choices in a RecyclerView list and reports the tapped one. The adapter
 * inflates one binding per row, and each view holder fills a title and a value line. The value
 * line is either a ready amount string or a currency and a formatted amount joined by a separator.
 * That separator comes from the companion's decodeString, which turns stored chars into longs and
 * then into chars through helper methods that MethodLookup returns, with buildName producing the
 * method names. A tap on a row hands its model to the constructor's onClick callback.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymenttype

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.shared.data.model.billmanagement.PaymentTypeModel
import com.veldarex.shared.databinding.ItemPaymentTypeBinding
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.setSingleClickListener
import app.reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Holds one click callback for the whole adapter; ItemViewHolder is an inner class so each holder
 * can call it when its row is tapped.
 */
class PaymentTypesAdapter(
    private val onClick: (PaymentTypeModel) -> Unit
) :
    ListAdapter<PaymentTypeModel, PaymentTypesAdapter.ItemViewHolder>(DiffCallBack()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Passing parent with attachToParent false lets the RecyclerView supply layout params
        // while leaving attachment to the RecyclerView itself.
        val view = ItemPaymentTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(position, getItem(position))
    }

    /**
     * Reports every pair as different items, so DiffUtil treats each submitted list as a full
     * replacement and rebinds every row.
     */
    class DiffCallBack : DiffUtil.ItemCallback<PaymentTypeModel>() {
        override fun areItemsTheSame(oldItem: PaymentTypeModel, newItem: PaymentTypeModel): Boolean {
            return false
        }

        override fun areContentsTheSame(
            oldItem: PaymentTypeModel,
            newItem: PaymentTypeModel
        ): Boolean {
            return false

        }
    }

    inner class ItemViewHolder(val binding: ItemPaymentTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, item: PaymentTypeModel) {
            binding.apply {
                selectionName.text = item.title
                // Type 3 rows show item.amount unchanged; every other type builds its text from
                // currency and amountToPay.
                selectionValue.text = if (item.type == 3) {
                    item.amount
                } else {

                    // The final trim drops whitespace left at either end, for example when
                    // currency is blank.
                    val currency = item.currency
                    val amount = item.amountToPay.formatAmount(false)
                    // The separator is decoded again on each bind and interned, so equal results
                    // share one pooled String instance.
                    val separator = decodeString(
                        TextUtils.indexOf("", '0', 0, 0) + 1,
                        ((ViewConfiguration.getScrollBarSize() shr 8) + 56697).toChar(),
                        (KeyEvent.getMaxKeyCode() shr 16) + 1
                    ).intern()
                    "$currency$separator$amount".trim()
                }
                // Each bind sets a listener that captures the item from this call, so the callback
                // receives the model this row currently shows.
                root.setSingleClickListener {
                    onClick(item)
                }
            }
        }
    }

    /**
     * These constants are read only by decodeString and buildName.
     */
    companion object {
        private val NAME_BYTES = byteArrayOf()
        /**
         * Only its low three bits are used, as the seed for the second helper's method name.
         */
        private const val NAME_SEED = 41
        /**
         * Source chars for decodeString; offset plus length must stay within this array, or the
         * read throws ArrayIndexOutOfBoundsException.
         */
        private val ENCODED_CHARS = charArrayOf('\uec85')
        /**
         * Passed unchanged as the third argument of the second helper for every char.
         */
        private const val DECODE_KEY = 465928364711600490L

        // Decodes [length] chars of ENCODED_CHARS from [offset] through reflectively resolved helper methods.
        private fun decodeString(offset: Int, key: Char, length: Int): String {
            // state is both the loop counter and the argument to the third helper; nothing here
            // increments state.value, so each loop advances only through that helper call.
            val state = IntHolder()
            // Decoded values are collected first and converted to chars in a separate pass.
            val values = LongArray(length)
            state.value = 0
            while (state.value < length) {
                val index = state.value
                val encoded = ENCODED_CHARS[offset + index]
                val mixed = try {
                    // Each helper is looked up in MethodLookup's cache by a fixed key and resolved
                    // from id, count, flag, a constant and a built name only on a miss; the
                    // parameter array must match the helper's signature, or invoke fails.
                    var method = MethodLookup.findCached(-723015336)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val id = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 112
                        val count = ExpandableListView.getPackedPositionChild(0L) + 7
                        val fraction1 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val flag = (if (fraction1 > 0.0f) 1 else if (fraction1 == 0.0f) 0 else -1).toChar()
                        val nameSeed: Byte = 0
                        val nameStep: Byte = nameSeed
                        method = MethodLookup.resolve(
                            id, count, flag, 1787546822, false,
                            buildName(nameSeed.toShort(), nameStep, nameStep.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown to surface the original error; an exception with no
                    // cause is rethrown as is.
                    throw e.cause ?: e
                }
                val position = index.toLong()
                val decodeKey = DECODE_KEY
                val decoded = try {
                    // The second helper takes the first helper's result, the char's index,
                    // DECODE_KEY and the key char's code, and its Long result becomes the output
                    // char.
                    var method = MethodLookup.findCached(-1106379734)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val id = 536 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                        val count = 3 - View.MeasureSpec.getSize(0)
                        val flag = (-1 - MotionEvent.axisFromString("")).toChar()
                        val nameSeed = (NAME_SEED and 7).toByte()
                        val nameStep = (nameSeed - 1).toByte()
                        method = MethodLookup.resolve(
                            id, count, flag, 6396340, false,
                            buildName(nameSeed.toShort(), nameStep, nameStep.toShort()),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, mixed, position, decodeKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = decoded
                try {
                    // This call, with state passed twice, is what moves the loop to the next
                    // index.
                    var method = MethodLookup.findCached(-1087935850)
                    if (method == null) {
                        val id = 414 - Color.argb(0, 0, 0, 0)
                        val count = TextUtils.indexOf("", '0') + 11
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val flag = (-1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar()
                        val nameSeed: Byte = 2
                        val nameStep = (nameSeed - 2).toByte()
                        method = MethodLookup.resolve(
                            id, count, flag, 21696264, false,
                            buildName(nameSeed.toShort(), nameStep, nameStep.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            state.value = 0
            while (state.value < length) {
                // Only the low 16 bits of each long survive, because toInt keeps the low 32 bits
                // and toChar the low 16; for example, 65601L (0x10041) becomes char code 65.
                chars[state.value] = values[state.value].toInt().toChar()
                try {
                    var method = MethodLookup.findCached(-1087935850)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val id = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 414
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val count = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 9
                        val flag = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                        val nameSeed: Byte = 2
                        val nameStep = (nameSeed - 2).toByte()
                        method = MethodLookup.resolve(
                            id, count, flag, 21696264, false,
                            buildName(nameSeed.toShort(), nameStep, nameStep.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A length of zero skips both loops and returns an empty string.
            return String(chars)
        }

        // Builds a method name from NAME_BYTES, one byte per char (high byte zero).
        private fun buildName(seed: Short, step: Byte, size: Short): String {
            // last is the final write index, so the result has size * 2 + 1 chars; a size of zero
            // returns after writing the first char and never reads source.
            val last = size * 2
            // index starts at 3 - step * 3 and is incremented before each read, so for step 0 the
            // first byte read is source[4], and each later read moves forward one byte.
            var index = 3 - step * 3
            // Each following char is the previous value plus the next source byte, a running sum
            // of which only the low 8 bits are stored.
            var value = seed * 2 + 105
            val source = NAME_BYTES
            val out = ByteArray(last + 1)
            var position = 0
            while (true) {
                out[position] = value.toByte()
                // Each stored byte is masked with 0xFF when widened, so a negative byte still maps
                // to a char code between 0 and 255.
                if (position == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                index++
                position++
                value += source[index]
            }
        }
    }
}
