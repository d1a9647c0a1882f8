/*
 * Shows prepaid voucher denominations in a RecyclerView and reports which one the user taps.
 * ListAdapter diffs each submitted list with DiffCallBack, onCreateViewHolder inflates one binding
 * per row, and onBindViewHolder passes the row's item to the holder's bind. bind builds the amount
 * label by prefixing item.value with a string produced by decode. decode fills a char buffer, maps
 * each char through methods resolved by MethodLookup, and then may rotate and reverse the buffer;
 * methodName supplies the names of those methods.
 */
package app.com.brd.data.adapters

import android.graphics.Color
import android.os.Process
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

import app.com.brd.data.models.paymentsmodels.BuyPrepaidVoucher
import app.com.brd.databinding.ItemGetAmountVoucherBinding

import com.veldarex.shared.extensions.setSingleClickListener

import app.reflect.IntTriple
import reflect.MethodLookup

import java.lang.reflect.Method

/**
 * onItemClick receives the tapped item together with its value converted to text.
 */
class PayMobileVoucherAdapter (private val onItemClick:(BuyPrepaidVoucher.GnbPPVDenominationList ,String ) -> Unit
) : ListAdapter<BuyPrepaidVoucher.GnbPPVDenominationList, PayMobileVoucherAdapter.PayMobileVoucherViewHolder>(
    DiffCallBack()) {
    override fun onBindViewHolder(holder: PayMobileVoucherAdapter.PayMobileVoucherViewHolder, position: Int) {
        // getItem reads from the currently submitted list; the !! throws if that entry is null.
        holder.bind(getItem(position)!!)

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayMobileVoucherViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ItemGetAmountVoucherBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PayMobileVoucherViewHolder(binding)
    }
    class DiffCallBack : DiffUtil.ItemCallback<BuyPrepaidVoucher.GnbPPVDenominationList>() {

        override fun areItemsTheSame(
            oldItem: BuyPrepaidVoucher.GnbPPVDenominationList, newItem: BuyPrepaidVoucher.GnbPPVDenominationList): Boolean {
            // Row identity is ttId, so an entry whose other fields change but whose ttId stays the
            // same is rebound in place rather than removed and reinserted.
            return oldItem.ttId == newItem.ttId
        }

        override fun areContentsTheSame(
            oldItem: BuyPrepaidVoucher.GnbPPVDenominationList, newItem: BuyPrepaidVoucher.GnbPPVDenominationList): Boolean {
            // Relies on the model's equals to decide whether an existing row must be rebound.
            return oldItem == newItem
        }
    }

    /**
     * Declared inner so that bind can reach the enclosing adapter's onItemClick.
     */
    inner class PayMobileVoucherViewHolder(val binding: ItemGetAmountVoucherBinding ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BuyPrepaidVoucher.GnbPPVDenominationList) {
            val adapter = this@PayMobileVoucherAdapter
            binding.apply {
                // decode returns nothing; it writes its result into slot 0 of this one-element
                // array.
                val decoded = arrayOfNulls<Any>(1)
                // complexToFloat(0) is 0f, so the third argument below evaluates to 0 + 4 = 4.
                val scale = TypedValue.complexToFloat(0)
                decode(
                    171 - (ViewConfiguration.getEdgeSlop() shr 16),
                    charArrayOf(),
                    (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1) + 4,
                    4 - TextUtils.getOffsetBefore("", 0),
                    false,
                    decoded
                )
                val prefix = (decoded[0] as String).intern()
                voucherAmount.text = prefix + item.value
                // The listener is set again on every bind, so a recycled holder reports the item
                // it was bound to most recently.
                btnGet.setSingleClickListener {
                    adapter.onItemClick(item, item.value.toString())
                }
            }
        }
    }
}

private const val CHAR_KEY = -1215772596

private val NAME_BYTES = byteArrayOf()

// Decodes an obfuscated string literal; the per-character transform and the index
// advance are performed by methods resolved reflectively at runtime.
private fun decode(base: Int, encoded: CharArray, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>) {
    // state carries the loop index, the current code and the rotation offset, and it is also
    // handed to the reflected method.
    val state = IntTriple()
    var chars = CharArray(length)
    state.index = 0
    while (state.index < length) {
        state.current = encoded[state.index].code
        // Each output char starts as base plus the code of the matching encoded char.
        chars[state.index] = (base + state.current).toChar()
        val position = state.index
        val original = chars[position]
        val transformed = try {
            val method = MethodLookup.cached(590080652) ?: run {
                val timeout = ViewConfiguration.getZoomControlsTimeout()
                MethodLookup.resolve(
                    448 - (Process.myPid() shr 22),
                    TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                    ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 59490).toChar(),
                    -1656254702,
                    false,
                    methodName(0, 1, 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, original.code, CHAR_KEY) as Char
        } catch (e: Throwable) {
            // Reflective invoke wraps exceptions, so the cause is rethrown to surface the
            // underlying error.
            throw e.cause ?: e
        }
        chars[position] = transformed
        try {
            // Nothing else in this loop changes state.index, so the loop ends only if this
            // reflected call advances it.
            val method = MethodLookup.cached(-490233314) ?: MethodLookup.resolve(
                508 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                ExpandableListView.getPackedPositionType(0L) + 3,
                ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 22441).toChar(),
                1554761600,
                false,
                methodName(0, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Rotates left by rotation. For example, with length 4 and rotation 1, "abcd" becomes "bcda":
    // copy[1..4) moves to the front and copy[0] moves to the end.
    if (rotation > 0) {
        state.offset = rotation
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        System.arraycopy(copy, 0, chars, length - state.offset, state.offset)
        System.arraycopy(copy, state.offset, chars, 0, length - state.offset)
    }
    if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
            // Fills reversed from the end of chars; the index again advances only through the
            // reflected call below.
            reversed[state.index] = chars[length - state.index - 1]
            try {
                val method = MethodLookup.cached(-490233314) ?: MethodLookup.resolve(
                    508 - (KeyEvent.getMaxKeyCode() shr 16),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3,
                    (22441 - Color.blue(0)).toChar(),
                    1554761600,
                    false,
                    methodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        chars = reversed
    }
    // The single result is returned through the caller's array.
    out[0] = String(chars)
}

// Builds the name of a reflectively resolved method from NAME_BYTES.
private fun methodName(seed: Int, start: Int, shift: Int): String {
    val source = NAME_BYTES
    // With seed 0, length is 1, so the loop returns after writing its first byte.
    val length = seed * 3 + 1
    var position = 3 - shift * 2
    var value = start + 98
    val bytes = ByteArray(length)
    var count = 0
    while (true) {
        val next = count + 1
        bytes[count] = value.toByte()
        // Returns once length bytes have been written. Each later byte is the previous value minus
        // the next entry of source.
        if (next == length) {
            return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
        }
        position++
        value += -source[position]
        count = next
    }
}
