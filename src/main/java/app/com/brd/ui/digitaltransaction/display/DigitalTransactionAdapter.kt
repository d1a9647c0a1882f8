/*
 * Shows transaction history entries as cards in a RecyclerView and reports taps through a
 * callback. ListAdapter diffs each submitted list with DiffCallBack. onCreateViewHolder inflates
 * one card binding per holder, and onBindViewHolder passes the current item to the holder's
 * binding function. That function fills the date, id and amount fields and tints the card by
 * status, using decodeString for the amount separator and for the status texts it compares
 * against. decodeString runs a keyed block routine whose key step, round step and block advance
 * are methods found through MethodResolver and called by reflection.
 */
package app.com.brd.ui.digitaltransaction.display

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.R
import app.com.brd.data.models.paymentsmodels.DisplayTransactions
import app.com.brd.databinding.ItemTransactionHistoryBinding
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.inCurrencyFormat
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.utils.schedulepayment.SPHelper
import guard.CipherState
import guard.MethodResolver
import java.lang.reflect.Method

/**
 * onItemClick receives the item under the tapped card, looked up when the tap arrives.
 */
class DigitalTransactionAdapter(
    private val onItemClick: (displayTransactions: DisplayTransactions.GnbTranansactionHistory) -> Unit
) : ListAdapter<DisplayTransactions.GnbTranansactionHistory, DigitalTransactionAdapter.ViewHolder>(DiffCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself; the parent is
        // passed only so the layout's params are applied.
        val binding: ItemTransactionHistoryBinding = ItemTransactionHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads from the list last submitted to the adapter, so position refers to that
        // list.
        holder.binding(getItem(position))
    }

    class DiffCallBack : DiffUtil.ItemCallback<DisplayTransactions.GnbTranansactionHistory>() {
        /**
         * Rows with the same transactionId count as one row, so RecyclerView can move or update it
         * instead of removing and reinserting it.
         */
        override fun areItemsTheSame(
            oldItem: DisplayTransactions.GnbTranansactionHistory,
            newItem: DisplayTransactions.GnbTranansactionHistory
        ): Boolean = oldItem.transactionId == newItem.transactionId

        /**
         * Uses the item's equals; when it returns false, the row is rebound.
         */
        override fun areContentsTheSame(
            oldItem: DisplayTransactions.GnbTranansactionHistory,
            newItem: DisplayTransactions.GnbTranansactionHistory
        ): Boolean = oldItem == newItem
    }

    inner class ViewHolder(
        val binding: ItemTransactionHistoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is set once per holder rather than per bind, so it must look the item up at
         * click time instead of capturing one.
         */
        init {
            binding.root.setSingleClickListener {
                // layoutPosition is read when the click arrives, so the item matches the row as it
                // is currently laid out.
                onItemClick(getItem(layoutPosition))
            }
        }

        /**
         * The parameter is nullable, but only a non-null item fills the views; with null, the
         * holder keeps its previous content.
         */
        fun binding(displayTransactions: DisplayTransactions.GnbTranansactionHistory?) {

            binding.apply {

                displayTransactions?.let {
                    // transactionDate must be non-null or !! throws NullPointerException; when
                    // getBreakDownDate returns null, the three date fields are cleared so a
                    // recycled card does not show another entry's date.
                    val break_down_date = SPHelper.getBreakDownDate(it.transactionDate!!)
                    break_down_date?.let {
                        monthName.text = it.month
                        monthDay.text = it.day
                        year.text = it.year
                    } ?: run {
                        monthName.text = ""
                        monthDay.text = ""
                        year.text = ""
                    }
                    // trandisplayId must be non-null for the same reason.
                    id.text = it.trandisplayId!!.trimDot()
                    val separator = arrayOfNulls<Any>(1)
                    // decodeString writes its result into separator[0]; the first argument is how
                    // many decoded chars are kept.
                    decodeString(TextUtils.getCapsMode("", 0, 0) + 1, intArrayOf(1302168948, -893978251), separator)
                    // The amount text is the currency text, the decoded separator and the
                    // formatted amount, in that order; amount must be non-null.
                    amount.text =
                        "${it.ccy.inCurrencyFormat()}${(separator[0] as String).intern()}${it.amount!!.formatAmount()}"

                    val status = it.status
                    if (status != null) {
                        // Branching on hashCode and then comparing the full decoded text means a
                        // status matches only when both agree, so a different status sharing a
                        // hash gets no color. No branch resets the color, so an unmatched or null
                        // status leaves the card's background as it was.
                        when (status.hashCode()) {
                            1259833018 -> {
                                val decoded = arrayOfNulls<Any>(1)
                                decodeString(10 - (ViewConfiguration.getScrollDefaultDelay() shr 16), intArrayOf(), decoded)
                                if (status == (decoded[0] as String).intern()) {
                                    cardView.setCardBackgroundColor(
                                        ContextCompat.getColor(
                                            root.context,
                                            R.color.mountain_meadow
                                        )
                                    )
                                }
                            }
                            982065527 -> {
                                val decoded = arrayOfNulls<Any>(1)
                                decodeString(-16777209 - Color.rgb(0, 0, 0), intArrayOf(), decoded)
                                if (status == (decoded[0] as String).intern()) {
                                    cardView.setCardBackgroundColor(
                                        ContextCompat.getColor(
                                            root.context,
                                            R.color.pending_yellow
                                        )
                                    )
                                }
                            }
                            -543852386 -> {
                                val decoded = arrayOfNulls<Any>(1)
                                decodeString(8 - Color.blue(0), intArrayOf(), decoded)
                                if (status == (decoded[0] as String).intern()) {
                                    cardView.setCardBackgroundColor(
                                        ContextCompat.getColor(
                                            root.context,
                                            R.color.coral
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * Difference table read by buildName when it builds names longer than one char.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Raw entries that decodeString turns into round keys through unwrapKey.
         */
        private val keyTable = intArrayOf()

        // Decodes a block-encoded string of the given length into out[0]
        private fun decodeString(length: Int, encoded: IntArray, out: Array<Any?>) {
            // CipherState carries the running block index and the two 32-bit halves of the current
            // block.
            val state = CipherState()
            // block holds one block as four 16-bit chars; chars receives two chars for each int in
            // encoded.
            val block = CharArray(4)
            val chars = CharArray(encoded.size * 2)
            // keyTable is passed through unwrapKey twice into two separate arrays, and only the
            // second copy goes into roundKeys, so keyTable needs at least 18 entries for
            // roundKeys[16] and roundKeys[17] below.
            var keys = keyTable
            val firstUnwrapped = IntArray(keys.size)
            for (index in keys.indices) {
                firstUnwrapped[index] = unwrapKey(keys[index])
            }
            keys = firstUnwrapped
            val keyCount = keys.size
            val roundKeys = IntArray(keyCount)
            var source = keyTable
            val secondUnwrapped = IntArray(source.size)
            for (index in source.indices) {
                secondUnwrapped[index] = unwrapKey(source[index])
            }
            source = secondUnwrapped
            System.arraycopy(source, 0, roundKeys, 0, keyCount)
            state.index = 0
            // Each block reads encoded[index] and encoded[index + 1]; the high and low 16 bits of
            // each int become two chars, then are rejoined into a 32-bit half, for example
            // 0x12345678 gives 0x1234 and 0x5678 and back.
            while (state.index < encoded.size) {
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // permuteKeys is called on roundKeys before and after every block.
                CipherState.permuteKeys(roundKeys)
                // Sixteen Feistel rounds: left is XORed with a round key, applyRound combines the
                // round function's output with the state, and the halves trade places.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val next = applyRound(state, mixed)
                    state.left = state.right
                    state.right = next
                }
                // The final swap undoes the last round's exchange, then the two remaining keys are
                // XORed into the halves.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr shifts in zeros, so the high 16 bits become a char without sign extension.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.permuteKeys(roundKeys)
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // advanceBlock must move state.index forward or the loop never ends.
                advanceBlock(state)
            }
            // Only the first length chars are kept; a length larger than chars.size makes the
            // String constructor throw.
            out[0] = String(chars, 0, length)
        }

        /**
         * Transforms one key table entry by calling a static method, found through MethodResolver,
         * with the value as its only argument.
         */
        private fun unwrapKey(value: Int): Int {
            try {
                // The cache is checked first; resolve runs only when getCached returns null.
                var method: Any? = MethodResolver.getCached(-642622809)
                if (method == null) {
                    method = MethodResolver.resolve(
                        510 - TextUtils.lastIndexOf("", '0'),
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 3,
                        (37197 - MotionEvent.axisFromString("")).toChar(),
                        1742618425,
                        false,
                        buildName(0, 0, 1),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                return (method as Method).invoke(null, value) as Int
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown inside the invoked method in
                // InvocationTargetException, so the cause is rethrown to surface the original
                // error; other failures have no cause and are rethrown as they are.
                throw e.cause ?: e
            }
        }

        /**
         * Calls the round step with the state in the first, third and fourth slots and mixed in
         * the second; its Int result becomes the new right half.
         */
        private fun applyRound(state: CipherState, mixed: Int): Int {
            try {
                var method: Any? = MethodResolver.getCached(1115630962)
                if (method == null) {
                    // Only the sign of degrees is used, mapped to 1, 0 or -1 before 3 is added.
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    method = MethodResolver.resolve(
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 535,
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 3,
                        TextUtils.getTrimmedLength("").toChar(),
                        -65845012,
                        false,
                        buildName(0, 0, 0),
                        arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    )
                }
                return (method as Method).invoke(null, state, mixed, state, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Moves the block position held in state, passing the same state for both parameters.
         */
        private fun advanceBlock(state: CipherState) {
            try {
                var method: Any? = MethodResolver.getCached(-286704317)
                if (method == null) {
                    method = MethodResolver.resolve(
                        (android.os.Process.myPid() shr 22) + 24,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                        ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 10249).toChar(),
                        1350916317,
                        false,
                        "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a lookup name from nameBytes; each byte becomes one char
        private fun buildName(seed: Int, offset: Byte, start: Int): String {
            // index starts at 4 - 2*offset within nameBytes, and the result has 1 - 4*seed bytes,
            // so seed must be zero or negative.
            var index = 4 - offset * 2
            var value = 101 - start
            val source = nameBytes
            val scaled = seed * 4
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            while (true) {
                // The first byte is 101 - start, and each later byte adds the next nameBytes entry
                // to the previous value. With seed 0, last is 0, so the loop stores one byte and
                // returns without reading nameBytes.
                bytes[position] = value.toByte()
                val nextPosition = position + 1
                if (position == last) {
                    // and 0xff maps each signed byte to a char code from 0 to 255.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += source[index]
                index++
                position = nextPosition
            }
        }
    }
}
