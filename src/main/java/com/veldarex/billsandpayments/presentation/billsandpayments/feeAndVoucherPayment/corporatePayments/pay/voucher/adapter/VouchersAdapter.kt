/*
 * Binds voucher bills into list rows and builds the ccy prefix shown before each amount. The
 * prefix is computed once per adapter by decode, which gets its character count, its start index
 * and its first character from helper methods resolved by reflection. It then rebuilds the
 * remaining characters from byteTable or shortTable, each one as an offset from the one before.
 * onBindData fills the row text and routes Pay taps to onItemClicked with the row's item.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.pay.voucher.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.ItemVoucherBinding
import com.veldarex.shared.SharedAppBuilder
import com.veldarex.shared.base.adapters.BaseListAdapter
import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain.GetFCPBillsDetails.DtFCPBill
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.setSingleClickListener
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * onItemClicked defaults to a no-op, so an adapter built without it shows Pay buttons that do
 * nothing when tapped.
 */
class VouchersAdapter(
    val onItemClicked: (DtFCPBill) -> Unit = {}
) : BaseListAdapter<DtFCPBill, ItemVoucherBinding>(ItemVoucherBinding::inflate) {
    // Evaluated in every adapter constructor, before any row is bound; intern() then returns the
    // pooled copy of the text, so equal prefixes share one String.
    val ccy: String = decode(
        TextUtils.indexOf("", '0', 0) - 27,
        TextUtils.indexOf("", '0', 0) + 1393076897,
        (8 - TextUtils.lastIndexOf("", '0', 0)).toShort(),
        (ViewConfiguration.getZoomControlsTimeout().sign - 78).toByte(),
        233470748 - KeyEvent.getModifierMetaStateMask().toByte()
    ).intern()

    // position is not read; the row depends only on data, so a recycled binding is fully rewritten
    // on each call.
    override fun onBindData(binding: ItemVoucherBinding, data: DtFCPBill, position: Int) {
        with(binding) {
            lblAmount.text = SharedAppBuilder.applicationContext.getString(R.string.net_payable_amount)
            // All three amounts use the same prefix and formatAmount(true), so they appear in one
            // format.
            tvAmount.text = "${ccy}${data.payableAmount.formatAmount(true)}"
            tvPayableBefore.text = "${ccy}${data.amountBeforeDue.formatAmount(true)}"
            tvPayableAfter.text = "${ccy}${data.amountAfterDue.formatAmount(true)}"
            tvVoucherDate.text = data.accountNo

            tvDueDate.text = data.dueDate

            tvValidTill.text = data.validityDate
            // The lambda captures this call's data; rebinding a recycled view replaces it, so a
            // tap reports the item currently shown.
            btnPay.setSingleClickListener {
                onItemClicked(data)
            }
            // Only an isPayable value of exactly 1 enables Pay; 0, 2 or any other value leaves it
            // disabled.
            btnPay.enable(data.isPayable == 1)
        }
    }

    companion object {
        /**
         * Values are widened to Long, XORed with this key, then cut back with toInt and toByte or
         * toShort, so only the key's low bits affect the result.
         */
        private const val XOR_KEY = 0x2b0eaabdaf2d6d33L

        /**
         * Read by methodName as running differences, and its first element seeds every methodName
         * call in decode.
         */
        private val nameTable: ByteArray = byteArrayOf()
        private val byteTable: ByteArray? = byteArrayOf()
        private val shortTable: ShortArray? = null
        private val offsetKey = 64632915
        private val lengthKey = -1355977432
        private val charKey = 1564010502

        // Rebuilds an encoded string from the tables, resolving its helper methods by reflection.
        private fun decode(lengthSeed: Int, offsetSeed: Int, shift: Short, mask: Byte, charSeed: Int): String {
            // state carries index, count, current and previous between decode and the reflected
            // character helper.
            val state = PositionHolder()
            val builder = StringBuilder()
            val first = nameTable[0]
            var length = try {
                // Each helper is looked up under a fixed id first, and load is called only when
                // that returns null.
                val method = MethodLookup.cached(-1536757839)
                    ?: MethodLookup.load(
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 184,
                        6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                        436898351,
                        false,
                        methodName((first + 1).toByte().toShort(), first.toInt(), first.toShort()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException;
                // rethrowing the cause surfaces the helper's own error.
                throw e.cause ?: e
            }
            // -1 means the length is stored in the table itself
            val extra = if (length == -1) 1 else 0
            if (extra != 0) {
                var table = byteTable
                if (table != null) {
                    val source = table
                    table = ByteArray(source.size) { position ->
                        try {
                            val method = MethodLookup.cached(1027704143)
                                ?: MethodLookup.load(
                                    Color.alpha(0) + 344,
                                    View.resolveSize(0, 0) + 6,
                                    (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            (method as Method).invoke(null, source[position].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // Which table supplies the stored length depends only on whether byteTable is
                // null. The stored entry is XORed, truncated, shifted by the decoded lengthKey and
                // truncated again.
                length = if (table != null) {
                    val index = try {
                        val method = MethodLookup.cached(-1536757839)
                            ?: MethodLookup.load(
                                184 - TextUtils.indexOf("", "", 0),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                436898351,
                                false,
                                methodName((first + 1).toByte().toShort(), first.toInt(), first.toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        (method as Method).invoke(null, offsetSeed, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((byteTable!![index].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![offsetSeed + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or below skips all decoding, and decode returns an empty string.
            if (length > 0) {
                // This is the first table position read by the loop below. The loop then moves
                // downward with index--, so characters come from successively lower positions.
                state.index = offsetSeed + length - 2 + (offsetKey.toLong() xor XOR_KEY).toInt() + extra
                val result = try {
                    val method = MethodLookup.cached(1851659315)
                        ?: MethodLookup.load(
                            142 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            6 - Color.green(0),
                            (28755 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            -802000467,
                            false,
                            methodName(first.toShort(), first.toInt(), first.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, charSeed, charKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                val decoded = byteTable?.let { source ->
                    ByteArray(source.size) { (source[it].toLong() xor XOR_KEY).toInt().toByte() }
                }
                // The XORed copy is not read later; only whether byteTable exists decides between
                // the byte and short paths.
                val fromBytes = decoded != null
                state.count = 1
                // count begins at 1 because one character is already appended, so the loop stops
                // after exactly length characters.
                while (state.count < length) {
                    if (fromBytes) {
                        val encoded = (byteTable!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        // Each character is the previous code plus ((entry + shift) truncated, XOR
                        // mask). For example, previous 97 with a truncated value of 6 and mask 3
                        // gives 97 + 5 = 102. The byte truncation wraps, so 120 + 10 becomes -126.
                        state.current = (state.previous.code + ((encoded + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val encoded = (shortTable!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((encoded + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // Returns whatever the builder holds, which is empty when length was not positive.
            return builder.toString()
        }

        // Builds a reflected method name from the name table.
        private fun methodName(start: Short, offset: Int, size: Short): String {
            val source = nameTable
            // The first output byte is derived from start. For example, start 1 gives 108, and
            // each later byte adds the next nameTable entry to the running value.
            var value = 110 - start * 2
            // size sets the name length. For example, size 1 gives last 4, a 5-byte buffer and 4
            // table reads beginning at 5 - offset * 2.
            val last = size * 4
            var position = 5 - offset * 2
            val out = ByteArray(last + 1)
            var count = 0
            // The check runs after each write, so the loop stops once the byte at index last is
            // stored and never reads past the final needed table entry.
            while (true) {
                out[count] = value.toByte()
                if (count == last) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                value += source[position]
                position++
                count++
            }
        }
    }
}
