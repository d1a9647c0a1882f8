/*
 * Shows payee transaction history rows in a RecyclerView list, one card per
 * PayeeTransHistory.Table item. ListAdapter diffs submitted lists with DiffCallBack, and each view
 * holder fills the date parts, transaction id, amount and a status-dependent card colour. An
 * optional Lifecycle, set through setLifeCycle, enables a card entrance animation on every bind.
 * The companion object turns char arrays into strings at bind time, using methods it looks up by
 * reflection and caches through MethodLookup.
 */
package app.com.brd.data.adapters

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.R
import com.veldarex.payanyone.domain.model.PayeeTransHistory
import app.com.brd.databinding.ItemTransactionHistoryBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.Animations
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.utils.schedulepayment.SPHelper
import reflect.DecodeState3
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * onItemClick receives the bound row's item whenever that row's root view is clicked through
 * setSingleClickListener.
 */
class TransactionHistoryAdapter(private val onItemClick: (PayeeTransHistory.Table) -> Unit) :
    ListAdapter<PayeeTransHistory.Table, TransactionHistoryAdapter.ListOfTransactionViewHolder>(
        DiffCallBack()
    ) {

    /**
     * Stays null until setLifeCycle is called; while it is null, buildInAnimation does nothing, so
     * rows bound earlier are not animated.
     */
    private var lifeCycle: Lifecycle? = null

    fun setLifeCycle(lifecycle: Lifecycle?) {
        lifeCycle = lifecycle
    }

    fun getLifeCycle(): Lifecycle? = lifeCycle

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the holder's root view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListOfTransactionViewHolder {


        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val parseBinding = ItemTransactionHistoryBinding.inflate(inflater, parent, false)

        return ListOfTransactionViewHolder(parseBinding)

    }

    override fun onBindViewHolder(holder: ListOfTransactionViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    companion object {
        /**
         * Each mask key's char code is xored with KEY_MASK, then truncated to Int and then to
         * Char, so only the low 16 bits of that xor reach the round arithmetic.
         */
        private const val KEY_MASK = 0x6ca76092893fc2dL
        private const val FIRST_MASK_KEY = '\u4131'
        private const val FIRST_ROUND_KEY = '\ud5bb'
        private const val SECOND_MASK_KEY = '\u2c80'
        private const val SECOND_ROUND_KEY = '\u4bbe'

        /**
         * buildName walks these bytes as offsets, and decodeString reads element 2 as the seed it
         * passes to buildName.
         */
        private val nameBytes = byteArrayOf()

        // Decodes an encrypted string block by block, resolving the round function by reflection.
        private fun decodeString(length: Int, data: CharArray): String {
            val state = DecodeState3()
            val decoded = CharArray(data.size)
            // counterA is the offset of the current two-char block; it starts at 0 for every call.
            state.counterA = 0
            val block = CharArray(2)
            // Nothing in the loop body changes counterA directly, so moving to the next block
            // depends on the reflective call made after each block is stored.
            while (state.counterA < data.size) {
                block[0] = data[state.counterA]
                block[1] = data[state.counterA + 1]
                // sum starts at 58224 and drops by 40503 each round: 58224, 17721, -22782 and so
                // on for 16 rounds.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val second = block[1]
                    val first = block[0]
                    // Mixes the first half with the running sum and its own value shifted left by
                    // 4. The right-shifted copy on the next line is passed separately to the
                    // resolved method.
                    val mixedFirst = (first.code + sum) xor
                            ((first.code shl 4) + (FIRST_MASK_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val shiftedFirst = first.code ushr 5
                    val newSecond = try {
                        // The method is resolved once and cached under this id; later rounds and
                        // calls reuse the cached Method.
                        var method = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val nameByte = (nameBytes[2] + 1).toByte()
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 392,
                                TextUtils.getCapsMode("", 0, 0) + 10,
                                (52782 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                742145991,
                                false,
                                buildName(nameByte, nameByte.toShort(), nameByte.toInt()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(
                            null, second.code, mixedFirst, shiftedFirst, FIRST_ROUND_KEY.code
                        ) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause when one exists, so the invoked method's own
                        // exception surfaces instead of its reflective wrapper.
                        throw e.cause ?: e
                    }
                    // The second half is replaced before the first half is recomputed, and the
                    // first half is then derived from this new value; swapping the two steps
                    // changes every output char.
                    block[1] = newSecond
                    val current = block[0]
                    val mixedSecond = (newSecond.code + sum) xor
                            ((newSecond.code shl 4) + (SECOND_MASK_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val shiftedSecond = newSecond.code ushr 5
                    val newFirst = try {
                        var method = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val nameByte = (nameBytes[2] + 1).toByte()
                            method = MethodLookup.resolve(
                                392 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                10 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (52783 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                742145991,
                                false,
                                buildName(nameByte, nameByte.toShort(), nameByte.toInt()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(
                            null, current.code, mixedSecond, shiftedSecond, SECOND_ROUND_KEY.code
                        ) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newFirst
                    // Adjusting sum only after both halves are updated keeps both halves of a
                    // round on the same sum value.
                    sum -= 40503
                    round++
                }
                // Writes the finished block back at the same offset it was read from, so decoded
                // keeps the input's layout.
                decoded[state.counterA] = block[0]
                decoded[state.counterA + 1] = block[1]
                try {
                    var method = MethodLookup.cached(874239138)
                    if (method == null) {
                        // The sign of the elapsed time (-1, 0 or 1) is added to 5 to form the
                        // second resolve argument.
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val nameByte = nameBytes[2]
                        val nextByte = (nameByte + 1).toByte()
                        method = MethodLookup.resolve(
                            TextUtils.getOffsetBefore("", 0) + 408,
                            (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 5,
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            -1971867332,
                            false,
                            buildName(nextByte, nextByte.toShort(), (-nameByte).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned, so length must not exceed data.size.
            return String(decoded, 0, length)
        }

        // Builds a reflective member name from the offsets in nameBytes.
        private fun buildName(b: Byte, s: Short, i: Int): String {
            // The output holds s * 2 + 1 bytes; the loop stops once pos reaches last.
            val last = s * 2
            var index = 3 - b * 3
            val bytes = nameBytes
            // The first byte is i * 3 + 118; with i = 0 it is 118.
            var value = i * 3 + 118
            val out = ByteArray(last + 1)
            var pos = 0
            out[pos] = value.toByte()
            while (pos != last) {
                index++
                value = -bytes[index] + value
                pos++
                out[pos] = value.toByte()
            }
            // ISO-8859-1 maps each byte to exactly one char, so the string length equals the byte
            // count.
            return String(out, Charsets.ISO_8859_1)
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<PayeeTransHistory.Table>() {
        override fun areItemsTheSame(
            oldItem: PayeeTransHistory.Table, newItem: PayeeTransHistory.Table
        ): Boolean {
            // Rows are the same entry when their transactionId values match; two null ids also
            // count as a match.
            return oldItem.transactionId == newItem.transactionId
        }

        override fun areContentsTheSame(
            oldItem: PayeeTransHistory.Table, newItem: PayeeTransHistory.Table
        ): Boolean {
            // Relies on Table's equals to decide whether a matched row needs rebinding.
            return oldItem == newItem
        }

    }

    /**
     * Wraps the given view in a single CARD animation model and starts it on the stored lifecycle.
     */
    private fun buildInAnimation(view: ConstraintLayout) {
        lifeCycle?.let {
            Animations(it).inAnim(
                arrayListOf(
                    AnimModel(view, ComponentAnimation.CARD)
                )
            )
        }
    }

    /**
     * Declared inner so bind can reach buildInAnimation, decodeString and onItemClick of the
     * enclosing adapter.
     */
    inner class ListOfTransactionViewHolder(val binding: ItemTransactionHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: PayeeTransHistory.Table) {
            // getFormattedDate returns an object exposing month, day and year, or null when the
            // date cannot be formatted.
            val name =
                SPHelper.getFormattedDate(data.transactionDate)
            // Writes the decoded prefix plus the formatted date object to standard output; the
            // decoded length comes from the maximum fling velocity shifted right by 16, plus 8.
            println(decodeString((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 8, charArrayOf()).intern() + name)
            // With a date, the transaction id and the amount are required: the !! operators throw
            // when either one is null. Without a date, all five text fields are cleared, so a
            // recycled holder shows no stale values.
            name?.let {
                binding.monthName.text = name.month
                binding.monthDay.text = name.day
                binding.year.text = name.year

                //Transaction Id
                val input = data.transactionId!!.trimDot()
                binding.id.text = input

                //Display Payment Amount
                val actualAmount = data.actualAmount!!
                val formattedAmount =
                    actualAmount.trimDot().formatAmount()
                val maxVolume = AudioTrack.getMaxVolume()
                // A positive maximum volume gives 5 - 1 = 4, a zero volume gives 5, and a negative
                // one gives 6.
                val prefixLength = 5 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                // The amount text is a decoded prefix followed by the trimmed, formatted amount.
                binding.amount.text = decodeString(prefixLength, charArrayOf()).intern() + formattedAmount
            } ?: run {
                binding.monthName.text = ""
                binding.monthDay.text = ""
                binding.year.text = ""
                binding.id.text = ""
                binding.amount.text = ""
            }

            // Status is matched by hash first, then by the decoded status text.
            val statusDesc = data.statusDesc
            // A null status skips colouring and leaves the card background as it already was.
            if (statusDesc != null) {
                // The hash picks the branch quickly, and the string comparison inside each branch
                // confirms the match so a hash collision does not recolour the card.
                when (statusDesc.hashCode()) {
                    -543852386 -> {
                        // The decoded length is the key repeat timeout shifted right by 16,
                        // subtracted from 8.
                        val length = 8 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        if (statusDesc == decodeString(length, charArrayOf()).intern()) {
                            binding.cardView.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.coral
                                )
                            )
                        }
                    }
                    982065527 -> {
                        // normalizeMetaState(0) is added to 7 to give the decoded length.
                        val length = KeyEvent.normalizeMetaState(0) + 7
                        if (statusDesc == decodeString(length, charArrayOf()).intern()) {
                            binding.cardView.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.pending_yellow
                                )
                            )
                        }
                    }
                    1259833018 -> {
                        // The scroll bar size shifted right by 8 is subtracted from 10 to give the
                        // decoded length.
                        val length = 10 - (ViewConfiguration.getScrollBarSize() shr 8)
                        if (statusDesc == decodeString(length, charArrayOf()).intern()) {
                            binding.cardView.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.mountain_meadow
                                )
                            )
                        }
                    }
                }
            }

            // The click listener is replaced on every bind, so a recycled holder always reports
            // its current item.
            binding.root.setSingleClickListener {
                onItemClick(data)
            }
            // The entrance animation runs on every bind, including rebinds of recycled holders,
            // whenever a lifecycle is set.
            binding.root.let { buildInAnimation(it) }

        }
    }
}
