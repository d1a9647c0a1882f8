/*
 * Shows account-limit rows in a RecyclerView. onCreateViewHolder inflates the row binding, and
 * onBindViewHolder passes the item at a position to ItemViewHolder.bind. bind fills the title,
 * amount text, icon and a progress ring scaled to 100 from an AccountLimitUiModel, and leaves rows
 * holding any other type untouched. The amount and available-amount labels get prefixes that the
 * companion decode helper builds on every bind, using methods found through MethodLookup and a
 * shared PairHolder state. Edit taps go back to the caller through the onEditClick callback.
 */
package app.com.brd.ui.account.accountlimits.adapter

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.com.brd.databinding.AccountLimitListItemBinding
import reflect.MethodLookup
import app.reflect.PairHolder

import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.setSingleClickListener

import java.lang.reflect.Method

class AccountsLimitAdapter(private val onEditClick: (item: Any) -> Unit) : ListAdapter<Any, AccountsLimitAdapter.ItemViewHolder>(
        DiffCallBack()
    ) {
    inner class ItemViewHolder(val binding: AccountLimitListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Items are held as Any, so the list may mix types, but only AccountLimitUiModel gets any
         * binding here.
         */
        fun bind(item: Any) {
            when (item) {
                is AccountLimitUiModel -> {
                    // The listener captures the item bound now, so a recycled holder reports
                    // whichever item it was last bound to.
                    binding.edit.setSingleClickListener {
                        onEditClick(item)
                    }
                    binding.txtTransLimit.text = item.topTitle
                    // decode runs again on every bind, and intern returns the pooled shared
                    // instance of the result.
                    val amountPrefix = decode(
                        Color.green(0) + 49103,
                        charArrayOf('\u6d8f', '\ud25b', '\u1213', '\u5292')
                    ).intern()
                    binding.txtAmount.text = "${amountPrefix}${
                        item.amount.formatAmount()
                    }"
                    binding.icon.setImageResource(item.sideIcon)
                    // With max fixed at 100, progressLimit acts as a percentage; for example, 40
                    // fills two fifths of the ring.
                    binding.roundProgress.max = 100f
                    binding.roundProgress.progress = item.progressLimit.toFloat()
                    val availablePrefix = decode(
                        (ViewConfiguration.getTouchSlop() shr 8) + 65053,
                        charArrayOf('\u6dff', '\u9392', '\u91ae', '\u97da', '\u958b')
                    ).intern()
                    binding.txtHintbottomamt.text = "${availablePrefix}${
                        item.availableAmount.formatAmount()
                    }"
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = AccountLimitListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    class DiffCallBack : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(
            oldItem: Any,
            newItem: Any
        ):
                Boolean

        {
            // Because this returns false for every pair, DiffUtil matches no old item to any new
            // one, so each submitted list removes and rebinds all rows rather than moving or
            // updating them.
            return false
        }
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return false
        }
    }

    private companion object {
        private const val STRING_KEY = 6725276808077965624L

        // Decodes an encoded string through reflectively resolved helper methods;
        // failures are rethrown as their underlying cause when there is one.
        fun decode(key: Int, chars: CharArray): String {
            // PairHolder carries the key and the running index, and both reflective helpers get it
            // as their arguments, so they can read and update that state.
            val state = PairHolder()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            try {
                // In the first pass, each character code goes through the helper found under the
                // first cache key. Its Long result is XORed with a mask built from STRING_KEY and
                // stored at the same position.
                while (state.index < chars.size) {
                    // The index is saved before the helpers run, because they receive the state
                    // object and the advance helper is what moves the loop forward.
                    val position = state.index
                    val code = chars[state.index]
                    // getCached is tried first, and resolve runs only when it returns null, with
                    // arguments computed from platform values at that moment.
                    val transform = MethodLookup.getCached(-80743950)
                        ?: MethodLookup.resolve(
                            36 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                            (36910 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            1162056812,
                            false,
                            "q",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    val value = (transform as Method).invoke(null, code.code, state, state) as Long
                    values[position] = value xor (STRING_KEY xor 0x2513b1a0286094e7L)
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val advance = MethodLookup.getCached(2115236661)
                        ?: MethodLookup.resolve(
                            29 - ImageFormat.getBitsPerPixel(0),
                            7 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            -1065380181,
                            false,
                            "s",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (advance as Method).invoke(null, state, state)
                }
                // In the second pass, the index is reset and each stored Long is narrowed to its
                // low 16 bits as a Char, again moving forward through the advance helper.
                val decoded = CharArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    decoded[state.index] = values[state.index].toInt().toChar()
                    val advance = MethodLookup.getCached(2115236661)
                        ?: MethodLookup.resolve(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 30,
                            6 - ExpandableListView.getPackedPositionGroup(0L),
                            (-1 - MotionEvent.axisFromString("")).toChar(),
                            -1065380181,
                            false,
                            "s",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (advance as Method).invoke(null, state, state)
                }
                return String(decoded)
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so
                // rethrowing the cause brings back the helper's own exception.
                throw e.cause ?: e
            }
        }
    }
}
