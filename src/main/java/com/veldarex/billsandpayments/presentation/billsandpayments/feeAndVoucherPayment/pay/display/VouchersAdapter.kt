/*
 * Shows fee and voucher bills as RecyclerView rows, each with amounts, dates and a pay button that
 * hands the row's bill to onPayClick. ListAdapter uses DiffCallback to work out row changes when a
 * new list is submitted; onCreateViewHolder inflates a row binding and onBindViewHolder passes the
 * item at that position to ViewHolder.bind. Amount texts are prefixed with ccy, a label the init
 * block builds once per adapter through decrypt. decrypt assembles that label character by
 * character from the companion tables, using methods looked up by reflection through MethodLookup,
 * and methodName produces the names for some of those lookups.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.display

import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.veldarex.billsandpayments.databinding.ItemVoucherBinding
import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain.GetFCPBillsDetails
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.setSingleClickListener
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method

/**
 * onPayClick receives the exact bill bound to the row whose button was tapped.
 */
internal class VouchersAdapter(
    private val onPayClick: (GetFCPBillsDetails.DtFCPBill) -> Unit,
): ListAdapter<GetFCPBillsDetails.DtFCPBill, VouchersAdapter.ViewHolder>(DiffCallback()) {

    /**
     * ccy is assigned only in init and is then read by every bind, so each row uses the same
     * label.
     */
    val ccy: String

    init {
        // The label is stored encrypted and rebuilt at runtime
        val seed = -29 - TextUtils.indexOf("", "")
        val firstLength = PointF.length(0.0f, 0.0f)
        val offset = 1508382381 - (if (firstLength > 0.0f) 1 else if (firstLength == 0.0f) 0 else -1)
        val shift = (126 - KeyEvent.normalizeMetaState(0)).toShort()
        val secondLength = PointF.length(0.0f, 0.0f)
        val key = ((if (secondLength > 0.0f) 1 else if (secondLength == 0.0f) 0 else -1) + 24).toByte()
        val start = 1907478138 - TextUtils.lastIndexOf("", '0', 0)
        val result = arrayOfNulls<Any>(1)
        // result is a one-element output slot; decrypt writes the built string into result[0]
        // before it returns.
        decrypt(seed, offset, shift, key, start, result)
        // decrypt sets out[0] to builder.toString() on every path that returns, so this cast holds
        // whenever no exception escaped.
        ccy = (result[0] as String).intern()
    }

    internal companion object {

        /**
         * Table entries, KEY_OFFSET and KEY_SHIFT are each XORed with KEY and then cut down with
         * toInt, so only KEY's low 32 bits affect the results.
         */
        private const val KEY = 0x2b0eaabdaf2d6d33L

        private const val KEY_OFFSET = 154829920

        private const val KEY_SHIFT = -1355977454

        private const val KEY_SEED = 560159972

        private const val NAME_SEED = 225

        private val NAME_DELTAS = byteArrayOf()

        private val byteTable: ByteArray? = byteArrayOf()

        private val shortTable: ShortArray? = null

        // Rebuilds an encrypted string with the help of reflectively resolved methods and stores it in out[0]
        private fun decrypt(seed: Int, offset: Int, shift: Short, key: Byte, start: Int, out: Array<Any?>) {
            // holder carries index, count, current and previous between the reflective call at 144
            // and the loop below.
            val holder = PositionHolder()
            val builder = StringBuilder()
            // charCount is the length of the label; a result of -1 sends the code through the
            // table lookup below, which recomputes it.
            var charCount: Int = try {
                // The cache is checked first, and resolve runs only when nothing is cached under
                // this id; the same id is used at 116.
                var method = MethodLookup.cached(-1536757839)
                if (method == null) {
                    val nameIndex = 184 - TextUtils.getOffsetBefore("", 0)
                    val nameLength = TextUtils.indexOf("", "", 0) + 6
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val nameMask = (-1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar()
                    val nameStart = (NAME_SEED and 7).toByte()
                    val nameOffset = (nameStart - 1).toByte()
                    method = MethodLookup.resolve(
                        nameIndex, nameLength, nameMask, 436898351, false,
                        methodName(nameStart.toInt(), nameOffset.toShort(), nameOffset),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, seed, KEY_SHIFT) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in an InvocationTargetException,
                // so rethrowing the cause surfaces the original exception.
                throw e.cause ?: e
            }

            // adjust is 1 only when charCount was -1, and it also moves the start index at 143 up
            // by one.
            val adjust = if (charCount == -1) 1 else 0
            if (adjust != 0) {
                var table = byteTable
                if (table != null) {
                    val length = table.size
                    val mapped = ByteArray(length)
                    // Each table byte goes through a one-int-argument reflective method; mapped
                    // replaces the local table only, and byteTable itself is not changed.
                    for (i in 0 until length) {
                        val value = table[i]
                        mapped[i] = try {
                            var method = MethodLookup.cached(1027704143)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 344,
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = mapped
                }
                if (table != null) {
                    val raw = byteTable
                    val index: Int = try {
                        var method = MethodLookup.cached(-1536757839)
                        if (method == null) {
                            val nameIndex = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 184
                            val uptime = SystemClock.uptimeMillis()
                            val nameLength = 7 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                            val nameMask = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                            val nameStart = (NAME_SEED and 7).toByte()
                            val nameOffset = (nameStart - 1).toByte()
                            method = MethodLookup.resolve(
                                nameIndex, nameLength, nameMask, 436898351, false,
                                methodName(nameStart.toInt(), nameOffset.toShort(), nameOffset),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, offset, KEY_OFFSET) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The byte at index is XORed with KEY, kept to its low byte, offset by
                    // (KEY_SHIFT xor KEY) and truncated to a byte again, so charCount ends up
                    // between -128 and 127.
                    charCount = ((raw!![index].toLong() xor KEY).toInt().toByte() +
                            (KEY_SHIFT.toLong() xor KEY).toInt()).toByte().toInt()
                } else {
                    // This is the short-table counterpart, indexed at offset plus (KEY_OFFSET xor
                    // KEY) and truncated to a short.
                    charCount = ((shortTable!![offset + (KEY_OFFSET.toLong() xor KEY).toInt()].toLong() xor KEY).toInt()
                        .toShort() + (KEY_SHIFT.toLong() xor KEY).toInt()).toShort().toInt()
                }
            }

            // A charCount of zero or less adds no characters, so out[0] receives whatever builder
            // holds, with nothing appended.
            if (charCount > 0) {
                // index points at the last entry for this label, because the loop reads the table
                // downward with index--.
                holder.index = offset + charCount - 2 + (KEY_OFFSET.toLong() xor KEY).toInt() + adjust
                // The four-argument method receives holder, start, KEY_SEED and builder; its
                // result is used as the StringBuilder at 167, and holder.current supplies the
                // first character.
                val target = try {
                    var method = MethodLookup.cached(1851659315)
                    if (method == null) {
                        val nameIndex = TextUtils.indexOf("", '0', 0, 0) + 143
                        val nameLength = 6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val nameMask = (28755 - TextUtils.getOffsetBefore("", 0)).toChar()
                        val nameStart: Byte = 0
                        val nameOffset: Byte = nameStart
                        method = MethodLookup.resolve(
                            nameIndex, nameLength, nameMask, -802000467, false,
                            methodName(nameStart.toInt(), nameOffset.toShort(), nameOffset),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, holder, start, KEY_SEED, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(holder.current)
                // previous keeps the last character, because each later character is computed as a
                // delta from it.
                holder.previous = holder.current

                var table = byteTable
                if (table != null) {
                    val length = table.size
                    val xored = ByteArray(length)
                    for (i in 0 until length) {
                        xored[i] = (table[i].toLong() xor KEY).toInt().toByte()
                    }
                    table = xored
                }
                val useBytes = table != null

                // count starts at 1 because the first character is already appended. For example,
                // a charCount of 3 gives two passes, reading index i and then i-1.
                holder.count = 1
                while (holder.count < charCount) {
                    if (!useBytes) {
                        val value = (shortTable!![holder.index--].toLong() xor KEY).toInt().toShort()
                        // The next character is the previous code plus (value+shift, truncated)
                        // XOR key. For example, previous code 100, a truncated sum of 5 and key 1
                        // give 5 xor 1 = 4, so the new code is 104.
                        holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor key.toInt())).toChar()
                    } else {
                        val value = (byteTable!![holder.index--].toLong() xor KEY).toInt().toByte()
                        holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor key.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively resolved method from the delta table
        private fun methodName(start: Int, offset: Short, size: Byte): String {
            // index starts at offset*4+4 and the name length is 1-size*4. With size 0 the length
            // is 1, so the first byte is returned and deltas is never read; with size -1 the name
            // has 5 characters.
            var index = offset * 4 + 4
            val length = 1 - size * 4
            val deltas: ByteArray? = NAME_DELTAS
            var value = 110 - start * 2
            val bytes = ByteArray(length)
            var position = 0
            // When there is no delta table, the first byte is seeded from length+index instead of
            // from start.
            if (deltas == null) {
                value = length + index
                index++
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    // Each byte is masked to 0..255 before the cast, so negative bytes become
                    // chars in the upper half of that range rather than sign-extended values.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each following byte is the previous value plus the next delta, wrapping within a
                // byte when it is stored.
                value += deltas!![index]
                index++
                position = next
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<GetFCPBillsDetails.DtFCPBill>() {
        override fun areItemsTheSame(
            oldItem: GetFCPBillsDetails.DtFCPBill,
            newItem: GetFCPBillsDetails.DtFCPBill
        ): Boolean {
            // Identity is full equality here, so an edited bill counts as a different item and
            // shows up as a removal plus an insertion, not as an in-place change.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: GetFCPBillsDetails.DtFCPBill,
            newItem: GetFCPBillsDetails.DtFCPBill
        ): Boolean {
            // This is only reached for items already judged equal, so it returns true in practice.
            return oldItem == newItem
        }
    }

    inner class ViewHolder(val binding: ItemVoucherBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GetFCPBillsDetails.DtFCPBill) {
            // All three amounts share the same format: the ccy prefix directly followed by
            // formatAmount(true) with no separator.
            binding.tvAmount.text = "$ccy${item.payableAmount.formatAmount(true)}"
            binding.tvPayableBefore.text = "$ccy${item.amountBeforeDue.formatAmount(true)}"
            binding.tvPayableAfter.text = "$ccy${item.amountAfterDue.formatAmount(true)}"
            // The voucher date field shows accountNo.
            binding.tvVoucherDate.text = item.accountNo
            binding.tvDueDate.text = item.dueDate
            binding.tvValidTill.text = item.validityDate

            // The listener is set again on every bind, so a recycled row always pays the item it
            // currently shows.
            binding.btnPay.setSingleClickListener { onPayClick(item) }
            // The button is enabled only when isPayable equals 1; any other value disables it.
            binding.btnPay.enable(item.isPayable == 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = ItemVoucherBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads the list most recently submitted to the ListAdapter.
        holder.bind(getItem(position))

    }

}
