/*
 * Shows a list of selectable amounts, each drawn as a tinted tile whose label joins the model's
 * currency, a string produced by decode and the formatted amount. Tapping a tile moves a single
 * selection. selectedPosition is shared by every holder through the inner class and records which
 * item is marked, while the click handler flips isSelected on the models and asks for those rows
 * to be rebound. The companion's decode rebuilds a string one character at a time through methods
 * looked up by number in MethodCache, and buildName supplies the name for one of those lookups.
 */
package app.com.brd.ui.outside.ssdob.mobileaccount.fundyouraccount.amountselection

import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.R
import app.com.brd.databinding.ItemAmountSelectionBinding
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.setBackgroundTint
import com.veldarex.shared.extensions.setColor
import com.veldarex.shared.extensions.setSingleClickListener
import decoder.CipherState
import decoder.MethodCache
import java.lang.reflect.Method

class AmountSelectionAdapter : ListAdapter<AmountSelectionModel, AmountSelectionAdapter.ViewHolder>(DiffCallback()) {
    /**
     * Index of the selected item, or -1 while nothing has been tapped; the click handler uses the
     * negative value to skip clearing a previous item.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemAmountSelectionBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    /**
     * Identity uses whole-model equality, while content comparison looks at the amount alone.
     */
    class DiffCallback : DiffUtil.ItemCallback<AmountSelectionModel>() {
        override fun areItemsTheSame(oldItem: AmountSelectionModel, newItem: AmountSelectionModel): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: AmountSelectionModel, newItem: AmountSelectionModel): Boolean =
            oldItem.amount == newItem.amount
    }

    inner class ViewHolder(val binding: ItemAmountSelectionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: AmountSelectionModel) {
            val amountText = model.amount.toString().formatAmount()
            // The seed is the scrollbar size shifted right by 8, plus 1; intern makes equal
            // results share one String instance.
            val decoded = decode((ViewConfiguration.getScrollBarSize() shr 8) + 1, charArrayOf()).intern()
            binding.tvText.text = "${model.ccy}$decoded$amountText"
            // Colors follow isSelected, which the click handler changes just before
            // notifyItemChanged runs this bind again.
            binding.rootLayout.setBackgroundTint(if (model.isSelected) R.color.mountain_meadow else R.color.concrete)
            binding.tvText.setColor(if (model.isSelected) R.color.white else R.color.woodsmoke)

            // layoutPosition is read when the click happens, not when the row is bound, so it
            // gives the row's current place in the list.
            binding.rootLayout.setSingleClickListener {
                if (selectedPosition < 0) {
                    getItem(layoutPosition).isSelected = true
                    selectedPosition = layoutPosition
                    notifyItemChanged(selectedPosition)
                } else {
                    // Tapping the row that is already selected clears and then re-sets the same
                    // item, so it stays selected.
                    getItem(selectedPosition).isSelected = false
                    notifyItemChanged(selectedPosition)

                    getItem(layoutPosition).isSelected = true
                    selectedPosition = layoutPosition
                    notifyItemChanged(selectedPosition)
                }
            }
        }
    }

    companion object {
        private val nameBytes: ByteArray = byteArrayOf()

        /**
         * Passed unchanged to the per-character method, and XORed with a second constant before
         * going to CipherState.expand.
         */
        private const val cipherKey: Long = 4902143914075782109L

        /** Decodes an obfuscated string, resolving the per-character cipher methods reflectively. */
        private fun decode(seed: Int, encoded: CharArray): String {
            val state = CipherState()
            val chars = CipherState.expand(cipherKey xor 0xda446ec43d8e9a58uL.toLong(), encoded, seed)
            // The first four chars are a header: they are only read, as chars[index % 4], to mix
            // each later char, and they are dropped from the result.
            state.index = 4
            // Nothing in this loop body changes state.index except the second reflective call, so
            // the loop depends on that call to move the index forward.
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                // For example, at index 6 the char is XORed with chars[2] and the offset is 2.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                try {
                    var charMethod = MethodCache.getCached(-212998403)
                    // resolve runs only when getCached has nothing for this id; its arguments come
                    // from platform calls whose results are reduced by sign tests to -1, 0 or 1
                    // before a constant is added.
                    if (charMethod == null) {
                        val first = 106 - KeyEvent.normalizeMetaState(0)
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val second = 7 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)
                        val length = PointF.length(0.0f, 0.0f)
                        // PointF.length(0, 0) is 0, so marker is char 53785.
                        val marker = ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 53785).toChar()
                        val zero: Byte = 0
                        charMethod = MethodCache.resolve(
                            first, second, marker, 1294041955, false,
                            buildName(zero.toInt(), zero.toShort(), zero.toShort()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    // Called as a static method with the mixed char code, that char's offset in
                    // the output and the key; it returns the char that replaces this position.
                    chars[position] = (charMethod as Method).invoke(null, mixed, offset, cipherKey) as Char

                    var advanceMethod = MethodCache.getCached(1863778244)
                    if (advanceMethod == null) {
                        val first = View.resolveSize(0, 0) + 60
                        val second = 6 - TextUtils.indexOf("", "", 0, 0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val marker = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 43249).toChar()
                        advanceMethod = MethodCache.resolve(
                            first, second, marker, -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Method.invoke wraps errors in InvocationTargetException, so the cause is
                    // rethrown to give callers the original exception.
                    throw e.cause ?: e
                }
            }
            // Skips the four header chars.
            return String(chars, 4, chars.size - 4)
        }

        /** Builds a method name from [nameBytes]; each byte becomes one Latin-1 char. */
        private fun buildName(first: Int, second: Short, third: Short): String {
            // The output holds third * 4 + 1 bytes, and each byte is the previous one plus a delta
            // read from nameBytes, starting at index second * 4 + 4. With the all-zero arguments
            // that decode passes, last is 0, so one byte is written and the method returns before
            // it reads nameBytes.
            val last = third * 4
            var value = first * 2 + 67
            var source = second * 4 + 4
            val bytes = nameBytes
            val result = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff maps negative bytes to chars 128 to 255 instead of
                    // sign-extending them.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                value += bytes[source]
                source++
            }
        }
    }
}
