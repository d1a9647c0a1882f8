/*
 * Shows a list of selectable funding amounts, each prefixed with a currency string built once per
 * adapter. The ListAdapter diffs submitted lists with DiffCallback; onCreateViewHolder inflates a
 * row binding, and onBindViewHolder hands each item to ViewHolder.bind. Tapping a row's button
 * clears the selected flag on every model in the current list, sets it on the tapped one and
 * passes that model to the callback. The prefix comes from decrypt, which rebuilds chars through
 * methods that MethodLookup resolves and caches by numeric ids.
 */
package app.com.brd.ui.account.accountfunding.amountselection

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.databinding.ItemInsideAccFundAmountBinding
import app.com.brd.ui.outside.ssdob.mobileaccount.fundyouraccount.amountselection.AmountSelectionModel
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.setSingleClickListener
import java.lang.reflect.Method
import kotlin.math.sign
import app.reflect.CharPermuter
import reflect.MethodLookup

/**
 * onItemClick receives the tapped model after its isSelected flag has been set.
 */
class AmountSelectionAdapter(private val onItemClick: (AmountSelectionModel) -> Unit) :
    ListAdapter<AmountSelectionModel, AmountSelectionAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemInsideAccFundAmountBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Assigned in init during construction, so bind can use it for every row.
     */
    private val ccy: String

    // The currency prefix is stored encoded and decoded once per adapter
    init {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val decoded = arrayOfNulls<Any>(1)
        // elapsedRealtime is never negative, so its sign is 0 or 1 and the seed is -1 or 0;
        // decrypt writes its result into slot 0 of the array.
        decrypt(elapsedRealtime.sign - 1, charArrayOf(), decoded)
        // The cast relies on decrypt storing a String in slot 0; interning lets adapters holding
        // the same text share one instance.
        ccy = (decoded[0] as String).intern()
    }

    inner class ViewHolder(val binding: ItemInsideAccFundAmountBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: AmountSelectionModel) {
            binding.tvAmount.text = ccy + model.amount.toString().formatAmount()
            binding.btnGet.setSingleClickListener {
                // Clearing every item before setting the tapped one leaves at most one model
                // flagged in the current list.
                currentList.forEach { it.isSelected = false }
                model.isSelected = true
                onItemClick(model)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<AmountSelectionModel>() {
        override fun areItemsTheSame(
            oldItem: AmountSelectionModel,
            newItem: AmountSelectionModel
        ): Boolean {
            // Identity uses full model equality.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: AmountSelectionModel,
            newItem: AmountSelectionModel
        ): Boolean {
            // Only amount is compared, so a change limited to other fields such as isSelected does
            // not count as a content change.
            return oldItem.amount == newItem.amount
        }
    }

    companion object {
        /**
         * XORed with a fixed constant to form the permutation key, and passed unchanged as the
         * third argument to transform.
         */
        private val cipherKey = 1653549451769596936L
        private val nameBytes = byteArrayOf()

        // Permutes the input, then transforms every char after the first four through reflectively resolved methods
        private fun decrypt(seed: Int, chars: CharArray, out: Array<Any?>) {
            val state = CharPermuter()
            val decoded = CharPermuter.permute(cipherKey xor 0xda446ec43d8e9a58uL.toLong(), chars, seed)
            state.index = 4
            while (state.index < decoded.size) {
                // position counts from 0 at the first char after the four leading ones.
                state.position = state.index - 4
                val target = state.index
                // Each char is combined with one of the first four chars, chosen by index mod 4;
                // for example, index 6 pairs with index 2.
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val position = state.position.toLong()
                val key = cipherKey
                try {
                    // Lookups are cached by id, so resolve runs only when the cache has no entry.
                    var transform: Any? = MethodLookup.cached(-212998403)
                    if (transform == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        transform = MethodLookup.resolve(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 106,
                            5 - packedPosition.sign,
                            (53785 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                            1294041955,
                            false,
                            decodeName(-1, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // Invoked statically with the mixed value, position and key; its Char result
                    // replaces the char at target.
                    decoded[target] = (transform as Method).invoke(null, mixed, position, key) as Char

                    // Nothing else in the loop changes state.index, so the loop relies on this
                    // call, which receives the shared state, to move it forward.
                    var advance: Any? = MethodLookup.cached(1863778244)
                    if (advance == null) {
                        advance = MethodLookup.resolve(
                            android.os.Process.getGidForName("") + 61,
                            6 - View.combineMeasuredStates(0, 0),
                            (43249 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Reflection wraps a thrown error in an InvocationTargetException, so its
                    // cause is rethrown when present.
                    throw e.cause ?: e
                }
            }
            // The first four chars serve only as keys and are left out of the result.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        private fun decodeName(start: Int, lengthSeed: Short, valueSeed: Short): String {
            var index = start + 4
            // For example, lengthSeed 0 gives a length of 1, so the loop writes one byte and
            // returns before reading source.
            val length = lengthSeed * 4 + 1
            var value = valueSeed * 2 + 67
            val source = nameBytes
            val result = ByteArray(length)
            var written: Int
            if (source == null) {
                value += -length
                written = 0
            } else {
                written = 0
            }
            while (true) {
                index++
                val next = written + 1
                result[written] = value.toByte()
                if (next == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each following byte is the previous value minus the next source byte, read
                // starting at start + 5.
                value += -source[index]
                written = next
            }
        }
    }
}
