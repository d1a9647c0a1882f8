/*
 * Shows a list of GetBill.GNBBill entries in a RecyclerView, one row per bill, with diffing by
 * bill id. onBindViewHolder passes each item to ViewHolder.bindData, which fills the nick, amount
 * and due-date views and toggles the border view by row position. The text prefixes and the two
 * date patterns are not literals: bindData gets each one from decode, which writes its result into
 * a one-slot array. decode builds characters one by one through methods resolved with MethodLookup
 * and invoked by reflection, and methodName supplies the names it asks for.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymultibill

import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.reflect.IntTriple
import app.reflect.MethodLookup
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.databinding.ItemMultipleBillsBinding
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.toDateFormat
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visible
import java.lang.reflect.Method

/**
 * ListAdapter runs DiffCallBack on a background thread when a new list is submitted, so only
 * changed rows are rebound.
 */
class PayMultipleBillAdapter :
    ListAdapter<GetBill.GNBBill, PayMultipleBillAdapter.ViewHolder>(DiffCallBack()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemMultipleBillsBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }

    class DiffCallBack : DiffUtil.ItemCallback<GetBill.GNBBill>() {
        override fun areItemsTheSame(
            oldItem: GetBill.GNBBill,
            newItem: GetBill.GNBBill
        ): Boolean {
            // Rows are matched by billId alone, so two bills with the same id count as one row and
            // are animated as a change rather than a move.
            return oldItem.billId == newItem.billId
        }

        override fun areContentsTheSame(
            oldItem: GetBill.GNBBill,
            newItem: GetBill.GNBBill
        ): Boolean {
            // Relies on the model's equals; if it compares by reference, every resubmitted object
            // is treated as changed and rebound.
            return oldItem == newItem
        }
    }

    class ViewHolder(val binding: ItemMultipleBillsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: GetBill.GNBBill) {
            // The !! calls here and below throw NullPointerException while binding if the bill has
            // no nick, payableAmount or dueDate.
            this.binding.nick.text = item.nick!!.toTitleCase()
            val amount = item.payableAmount!!.formatAmount()
            val uptimeMillis = SystemClock.uptimeMillis()
            val amountPrefixResult = arrayOfNulls<Any>(1)
            // The arguments are computed from platform calls at runtime rather than written as
            // constants; the result comes back through amountPrefixResult[0], which must be a
            // String or the cast below fails.
            decode(
                uptimeMillis.compareTo(0L) + 98,
                charArrayOf(),
                KeyEvent.keyCodeFromString("") + 4,
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 3,
                true,
                amountPrefixResult
            )
            // intern() returns the canonical pooled instance, so repeated binds share one String
            // for each prefix.
            val amountPrefix = (amountPrefixResult[0] as String).intern()
            this.binding.amount.text = StringBuilder().append(amountPrefix).append(amount).toString()

            val dueDate = item.dueDate
            val sourcePatternResult = arrayOfNulls<Any>(1)
            decode(
                (ViewConfiguration.getTouchSlop() shr 8) + 115,
                charArrayOf(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 9,
                KeyEvent.keyCodeFromString("") + 9,
                false,
                sourcePatternResult
            )
            val sourcePattern = (sourcePatternResult[0] as String).intern()
            val targetPatternResult = arrayOfNulls<Any>(1)
            decode(
                109 - TextUtils.getTrimmedLength(""),
                charArrayOf(),
                11 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                8 - TextUtils.getOffsetAfter("", 0),
                false,
                targetPatternResult
            )
            // toDateFormat gets the source and target patterns from the two decode calls above, so
            // they must have run first.
            val formattedDueDate =
                dueDate!!.toDateFormat(sourcePattern, (targetPatternResult[0] as String).intern())
            val dueDatePrefixResult = arrayOfNulls<Any>(1)
            decode(
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 112,
                charArrayOf(),
                AudioTrack.getMaxVolume().compareTo(0.0f) + 6,
                4 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                true,
                dueDatePrefixResult
            )
            val dueDatePrefix = (dueDatePrefixResult[0] as String).intern()
            this.binding.dueDate.text = StringBuilder().append(dueDatePrefix).append(formattedDueDate).toString()
            // adapterPosition is read at bind time, so the border only updates when a row is
            // rebound after positions shift; the first row always hides it.
            if (adapterPosition == 0) {
                this.binding.boarder.gone()
            } else {
                this.binding.boarder.visible()
            }
        }

        companion object {
            private val NAME_BYTES = byteArrayOf()
            /**
             * Passed as the second argument to the reflected character method for every character.
             */
            private const val CHAR_KEY = -1215772620

            // Decodes a shifted char sequence, optionally rotated and reversed, into out[0]
            private fun decode(
                offset: Int,
                input: CharArray,
                length: Int,
                rotation: Int,
                reverse: Boolean,
                out: Array<Any?>
            ) {
                // The state object carries the loop index (index), the current input code
                // (current) and the rotation amount (shift), and it is handed to the reflected
                // advance method, which can change it.
                val state = IntTriple()
                var chars = CharArray(length)
                state.index = 0
                // The loop does not increment state.index itself; it only moves on because the
                // advance call below is given state.
                while (state.index < length) {
                    state.current = input[state.index].code
                    // Each output char starts as input code plus offset and is then replaced with
                    // the reflected method's result.
                    chars[state.index] = (offset + state.current).toChar()
                    val position = state.index
                    val encoded = chars[position]
                    val decoded = try {
                        // The method is looked up by key first and loaded only on a miss, so later
                        // characters reuse the resolved Method.
                        var lookup = MethodLookup.find(590080652)
                        if (lookup == null) {
                            val zero: Byte = 0
                            val same = zero
                            lookup = MethodLookup.load(
                                448 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                                6 - ExpandableListView.getPackedPositionGroup(0L),
                                (ExpandableListView.getPackedPositionChild(0L) + 59492).toChar(),
                                -1656254702,
                                false,
                                methodName(zero.toInt(), same.toInt(), same.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (lookup as Method).invoke(null, encoded.code, CHAR_KEY) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException; rethrowing
                        // the cause shows the caller the real exception.
                        throw e.cause ?: e
                    }
                    chars[position] = decoded
                    try {
                        var advance = MethodLookup.find(-490233314)
                        if (advance == null) {
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            advance = MethodLookup.load(
                                508 - (Process.myTid() shr 22),
                                AudioTrack.getMaxVolume().compareTo(0.0f) + 2,
                                (TypedValue.complexToFloat(0).compareTo(0.0f) + 22441).toChar(),
                                1554761600,
                                false,
                                methodName(zero.toInt(), one.toInt(), (one - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Rotates left by rotation places: with length 5 and shift 2, "abcde" becomes
                // "cdeab". A shift greater than length makes the arraycopy bounds negative and
                // throws.
                if (rotation > 0) {
                    state.shift = rotation
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                    System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    // Like the first loop, this one advances only through the reflected call on
                    // state.
                    while (state.index < length) {
                        reversed[state.index] = chars[length - state.index - 1]
                        try {
                            var advance = MethodLookup.find(-490233314)
                            if (advance == null) {
                                val zero: Byte = 0
                                val one = (zero + 1).toByte()
                                advance = MethodLookup.load(
                                    TextUtils.indexOf("", '0') + 509,
                                    Process.getGidForName("") + 4,
                                    (TextUtils.getTrimmedLength("") + 22441).toChar(),
                                    1554761600,
                                    false,
                                    methodName(zero.toInt(), one.toInt(), (one - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (advance as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The reversed buffer replaces chars, so rotation is applied before reversal,
                    // never after.
                    chars = reversed
                }
                // The caller reads the result from out[0], since decode returns nothing.
                out[0] = String(chars)
            }

            // Builds a reflective method name from NAME_BYTES; each byte maps to a char with high byte 0
            private fun methodName(count: Int, start: Int, offset: Int): String {
                val source = NAME_BYTES
                // The output has count * 2 + 1 bytes. With count 0, the loop writes one byte (99 -
                // start) and returns before NAME_BYTES is read, so every call here yields a single
                // character.
                val last = count * 2
                var sourceIndex = 3 - offset * 4
                var value = 99 - start
                val bytes = ByteArray(last + 1)
                var index = 0
                while (true) {
                    // Each value is stored as a byte, and the 0xff mask below turns it back into
                    // an unsigned char code, so values from 128 to 255 are kept as positive codes.
                    bytes[index] = value.toByte()
                    if (index == last) {
                        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    }
                    // sourceIndex starts at 3 - offset * 4 and is advanced before each read, so
                    // the first byte used is at index 4 - offset * 4; each later output value is
                    // the previous one plus the next source byte.
                    sourceIndex++
                    index++
                    value += source[sourceIndex]
                }
            }
        }
    }
}
