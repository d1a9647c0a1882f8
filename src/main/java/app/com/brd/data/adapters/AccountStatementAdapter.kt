/*
 * Shows account-statement transactions in a RecyclerView, where each row has a compact mini view
 * and a detailed view that a tap swaps between. The ListAdapter diffs submitted lists with
 * DiffCallBack. onBindViewHolder sends each item to bind for ordinary accounts or to bindCC for
 * credit cards, depending on isCreditCard. The currency prefix comes from ccy, and some display
 * strings are built at runtime by companion helpers that look up methods through MethodLookup and
 * invoke them reflectively. Share taps pass the transaction and a debit flag to the caller's
 * onShareClicked callback.
 */
package app.com.brd.data.adapters

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.R
import app.com.brd.databinding.RAccountStatementBinding
import app.reflect.IntHolder2
import reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.components.datepicker.formatDate
import com.veldarex.shared.extensions.inCurrencyFormat
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toggleVisibility
import com.veldarex.shared.extensions.visible
import app.com.brd.data.models.accountsmodels.AccountStatement.TransactionDetail
import java.lang.reflect.Method

/**
 * The default ccy is produced by decryptString, with its arguments computed from framework calls
 * on empty or zero inputs. onShareClicked receives the tapped transaction and whether the row
 * counts as a debit.
 */
class AccountStatementAdapter(
    private var ccy: String = decryptString(
        -32 - TextUtils.getCapsMode("", 0, 0),
        TextUtils.getTrimmedLength("") + 1890282723,
        (-3 - TextUtils.indexOf("", "", 0)).toShort(),
        Color.green(0).toByte(),
        (ViewConfiguration.getJumpTapTimeout() shr 16) - 1237066335
    ).intern(),
    private var isCreditCard: Boolean = false,
    private val onShareClicked: (TransactionDetail, Boolean) -> Unit
) :
    ListAdapter<TransactionDetail, AccountStatementAdapter.AccountStatementViewHolder>(DiffCallBack()) {


    /**
     * Holds one inflated row binding. bind and bindCC run again each time the holder is recycled,
     * so every call reassigns the click listeners and collapses the row.
     */
    inner class AccountStatementViewHolder(val binding: RAccountStatementBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Requires debit, balance and description to be non-null, because each is dereferenced
         * with !! and throws NullPointerException otherwise.
         */
        fun bind(transaction: TransactionDetail) {
            // A non-blank debit selects the debit icons and label and becomes the amount.
            // Otherwise credit is used. For example, debit "150.00" with credit "" shows "Amount
            // Debited" and 150.00, while debit "" with credit "200" shows "Amount Credited" and
            // 200.
            val amount = if (transaction.debit!!.isNotBlank()) {
                binding.iconTransactionMini.setImageResource(R.drawable.ic_icon_debit)
                binding.iconTransactionDetailed.setImageResource(R.drawable.ic_icon_debit)
                binding.amountStatus.text = "Amount Debited"
                transaction.debit
            } else {
                binding.iconTransactionMini.setImageResource(R.drawable.ic_icon_credit)
                binding.iconTransactionDetailed.setImageResource(R.drawable.ic_icon_credit)
                binding.amountStatus.text = "Amount Credited"
                transaction.credit
            }

            // A null date gives null text, which the TextView shows as empty.
            binding.transactionDateMini.text = transaction.date?.formatDate()


            // The displayed amount is the formatted ccy, then a decoded separator, then the
            // formatted amount. Both views get the same string so the mini and detailed views
            // agree. amount!! throws when the selected field is null, for example a blank debit
            // with a null credit.
            @Suppress("HardCodedStringLiteral")
            "${ccy.inCurrencyFormat()}${decryptChars(intArrayOf(), byteArrayOf(0), true).intern()}${amount!!.formatAmount()}".apply {
                binding.transactionAmount.text = this
                binding.transactionAmountDetailed.text = this
            }

            // Built the same way as the amount, but from the running balance. It is written to
            // both the mini and detailed balance views.
            @Suppress("HardCodedStringLiteral")
            "${ccy.inCurrencyFormat()}${decryptChars(intArrayOf(), byteArrayOf(0), true).intern()}${transaction.balance!!.formatAmount()}".apply {
                binding.availableBalance.text = this
                binding.availableBalanceDetailed.text = this


            }
            binding.transactionDateDetailed.text = transaction.date?.formatDate()
            // Ordinary rows title-case the description; bindCC shows it unchanged.
            binding.transactionDetails.text = transaction.description!!.toTitleCase()

            // The debit flag is recomputed at tap time from the same field used above, so it
            // matches the icon the row shows.
            binding.shareButton.setSingleClickListener {
                val isDebit = transaction.debit!!.isNotBlank()
                onShareClicked(transaction, isDebit)
            }


            // A recycled holder may still be expanded from an earlier item, so the detailed view
            // is collapsed before the new item is shown.
            if (binding.detailsView.visibility == View.VISIBLE) {
                binding.detailsView.gone()
                binding.miniView.visible()
            }

            // Toggling both views together keeps exactly one visible, provided they start in
            // opposite states as the reset above ensures.
            binding.root.setSingleClickListener {
                binding.miniView.toggleVisibility()
                binding.detailsView.toggleVisibility()
            }
        }

        /**
         * For credit cards, both the direction and the amount come from the balance field alone. A
         * balance containing a decoded marker string counts as a debit, and anything else counts
         * as a credit.
         */
        fun bindCC(transaction: TransactionDetail) {



            val transactionBalanceValue = transaction.balance!!

            // The marker is decoded with reverse set to false, while the separator uses true, so
            // the two strings come from different transforms.
            val isDebitBalance =
                transactionBalanceValue.contains(decryptChars(intArrayOf(), byteArrayOf(0), false).intern())

            if (isDebitBalance) {
                binding.iconTransactionMini.setImageResource(R.drawable.ic_icon_debit)
                binding.iconTransactionDetailed.setImageResource(R.drawable.ic_icon_debit)
                binding.amountStatus.text = "Amount Debited"
            } else {
                binding.iconTransactionMini.setImageResource(R.drawable.ic_icon_credit)
                binding.iconTransactionDetailed.setImageResource(R.drawable.ic_icon_credit)
                binding.amountStatus.text = "Amount Credited"
            }

            // For debits, every character except digits and dots is removed, which drops the
            // marker and also any grouping commas. For example, "12,345.60" followed by the marker
            // becomes "12345.60". Credits are only trimmed, so their commas are kept.
            val computedBalance =  if (isDebitBalance) {
                transactionBalanceValue.filter { it.isDigit() || it == '.' }.trim()
            } else {
                transactionBalanceValue.trim()
            }


            // Same date handling as in bind: a null date leaves the text empty.
            binding.transactionDateMini.text = transaction.date?.formatDate()


            // The amount in credit-card rows is the cleaned balance, not a separate debit or
            // credit field.
            @Suppress("HardCodedStringLiteral")
            "${ccy.inCurrencyFormat()}${decryptChars(intArrayOf(), byteArrayOf(0), true).intern()}${computedBalance.formatAmount()}".apply {
                binding.transactionAmount.text = this
                binding.transactionAmountDetailed.text = this
            }

            // The balance labels and values are hidden here because the balance is already shown
            // as the amount.
            binding.lblBalance.gone()
            binding.lblDetailedBalance.gone()
            binding.availableBalance.gone()
            binding.availableBalanceDetailed.gone()

            binding.transactionDateDetailed.text = transaction.date?.formatDate()
            binding.transactionDetails.text = transaction.description

            // The tap recomputes the debit flag from the captured balance string, using the same
            // marker test as the icon choice.
            binding.shareButton.setSingleClickListener {
                val isDebit =
                    transactionBalanceValue.contains(decryptChars(intArrayOf(), byteArrayOf(0), false).intern())
                onShareClicked(transaction, isDebit)
            }


            // Collapses a recycled expanded row, as in bind.
            if (binding.detailsView.visibility == View.VISIBLE) {
                binding.detailsView.gone()
                binding.miniView.visible()
            }

            // Tapping the row toggles between the mini and detailed views.
            binding.root.setSingleClickListener {
                binding.miniView.toggleVisibility()
                binding.detailsView.toggleVisibility()
            }
        }
    }


    /**
     * isCreditCard is read at bind time, so every row bound after a change uses the new layout
     * path.
     */
    override fun onBindViewHolder(holder: AccountStatementViewHolder, position: Int) {
        val transaction = getItem(position)

        if (isCreditCard) {
            holder.bindCC(transaction)
        } else {
            holder.bind(transaction)
        }
    }


    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountStatementViewHolder {
        return AccountStatementViewHolder(
            RAccountStatementBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    /**
     * Only affects rows bound after this call. Nothing here asks the RecyclerView to rebind rows
     * already on screen.
     */
    fun setCreditCard(creditCard: Boolean) {
        this.isCreditCard = creditCard
    }

    /**
     * Like setCreditCard, the new currency appears only in rows bound afterwards.
     */
    fun setCCY(ccy: String) {
        this.ccy = ccy
    }

    class DiffCallBack : DiffUtil.ItemCallback<TransactionDetail>() {
        override fun areItemsTheSame(
            oldItem: TransactionDetail,
            newItem: TransactionDetail
        ): Boolean {
            // Items are matched by their balance string alone, so two distinct rows with identical
            // balance strings are paired as the same item.
            return oldItem.balance == newItem.balance
        }

        override fun areContentsTheSame(
            oldItem: TransactionDetail,
            newItem: TransactionDetail
        ): Boolean {
            // Relies on TransactionDetail's equals. When it reports a difference, the row is
            // rebound.
            return oldItem == newItem
        }
    }

    /**
     * Holds the keys and tables used by the decode helpers. Each reflective call first asks
     * MethodLookup.find for an id and falls back to MethodLookup.resolve when find returns null.
     */
    companion object {
        /**
         * Every use XORs a Long with this value and then truncates the result to Int, Short or
         * Byte, so only its low bits affect results.
         */
        private const val XOR_KEY = 0x2b0eaabdaf2d6d33L
        /**
         * In decryptChars, NAME_SEED and 7 gives 250 & 7 = 2, so the name arguments are first = 2
         * and second = 0.
         */
        private const val NAME_SEED = 250

        private val adapterNameBytes = byteArrayOf()
        private val holderNameBytes = byteArrayOf()
        /**
         * decryptChars maps each entry through a resolved method before taking its slice.
         */
        private val cipherChars: CharArray? = charArrayOf('\u6baa', '\u6bae')
        /**
         * XORed with XOR_KEY to give an index offset, and also passed to a resolved method.
         */
        private val positionKey = 544865838
        /**
         * Passed with lengthSeed to the resolved length method, and its XOR with XOR_KEY is added
         * to lengths read from the tables.
         */
        private val lengthKey = -1355977456
        private val seedKey = -426684516
        /**
         * A non-null cipherBytes selects the byte path in decryptString; otherwise cipherShorts is
         * read.
         */
        private val cipherBytes: ByteArray? = byteArrayOf()
        private val cipherShorts: ShortArray? = null

        // Runs a reflective call and rethrows the underlying cause of a failure.
        private inline fun <reified T> invokeUnwrapped(block: () -> Any?): T {
            // Method.invoke wraps a thrown exception in InvocationTargetException, so rethrowing
            // the cause surfaces the original exception. A failed cast has no cause and is
            // rethrown as it is.
            try {
                return block() as T
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Reduces a value to -1, 0 or 1 so that framework values become small offsets. For
         * example, a positive elapsed CPU time gives 1 + 5 = 6.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /**
         * A NaN input fails both comparisons and therefore yields -1.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Builds the name of a reflectively resolved method from the adapter's name table.
        private fun adapterMethodName(start: Int, half: Int, base: Int): String {
            // The name starts at byte base*2+108 and has half*2+1 bytes, each later byte adding
            // the next table entry to the previous one. For (0, 0, 0), last is 0, so a single byte
            // 108 is returned without reading the table; (0, 0, 1) gives byte 110.
            var index = 3 - start * 4
            var value = base * 2 + 108
            val last = half * 2
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                // The index advances before the table is read, so with start 0 the first entry
                // read is index 4.
                index++
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += adapterNameBytes[index]
            }
        }

        // Builds the name of a reflectively resolved method from the view holder's name table.
        private fun holderMethodName(first: Byte, second: Byte, third: Short): String {
            // The name has second*2+1 bytes, starting at first*2+102 and reading the table from
            // third*2+4. The calls in decryptChars all pass second = 0, so they return one byte
            // without a table read: 106 for (2, 0, 0), 102 for (0, 0, 0) and 104 for (1, 0, 0).
            var index = third * 2 + 4
            var value = first * 2 + 102
            val size = second * 2 + 1
            val bytes = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += holderNameBytes[index]
                index++
                position = next
            }
        }

        // Decodes an encrypted string from the adapter's key tables.
        private fun decryptString(lengthSeed: Int, position: Int, shift: Short, mask: Byte, seed: Int): String {
            // Asks a resolved method for the length. If the result is positive, a second resolved
            // call supplies the first character through holder. Each later character is the
            // previous one plus ((table value + shift) xor mask), with the table read backwards.
            val holder = PositionHolder()
            val builder = StringBuilder()
            var length = invokeUnwrapped<Int> {
                val method = MethodLookup.find(-1536757839) ?: MethodLookup.resolve(
                    184 - TextUtils.indexOf("", "", 0, 0),
                    signOf(Process.getElapsedCpuTime()) + 5,
                    Drawable.resolveOpacity(0, 0).toChar(),
                    436898351,
                    false,
                    adapterMethodName(0, 0, 0),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                )
                (method as Method).invoke(null, lengthSeed, lengthKey)
            }
            // A length of -1 means the real length is read from a table entry instead.
            val fromTable = length == -1
            if (fromTable) {
                // The per-byte mapping below matters here only through whether it is null, which
                // decides between the byte and short tables.
                val source = cipherBytes
                val decoded = source?.let { bytes ->
                    ByteArray(bytes.size) { i ->
                        invokeUnwrapped<Byte> {
                            val method = MethodLookup.find(1027704143) ?: MethodLookup.resolve(
                                TextUtils.indexOf("", '0', 0, 0) + 345,
                                5 - KeyEvent.getModifierMetaStateMask().toByte(),
                                (1 - signOf(AudioTrack.getMaxVolume())).toChar(),
                                -2094145327,
                                false,
                                "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                            (method as Method).invoke(null, bytes[i].toInt())
                        }
                    }
                }
                // The byte path truncates the length to -128..127 and the short path to
                // -32768..32767. A zero or negative result yields an empty string.
                length = if (decoded != null) {
                    val index = invokeUnwrapped<Int> {
                        val method = MethodLookup.find(-1536757839) ?: MethodLookup.resolve(
                            (ViewConfiguration.getTouchSlop() shr 8) + 184,
                            signOf(SystemClock.elapsedRealtimeNanos()) + 5,
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            436898351,
                            false,
                            adapterMethodName(0, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                        (method as Method).invoke(null, position, positionKey)
                    }
                    ((source!![index].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((cipherShorts!![position + (positionKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // When the length is not positive, the loop is skipped and the empty builder is
            // returned.
            if (length > 0) {
                // This is the starting table index, which the loop post-decrements, so characters
                // are read from high to low indexes. The table path starts one entry later.
                holder.position = position + length - 2 + (positionKey.toLong() xor XOR_KEY).toInt() +
                        (if (fromTable) 1 else 0)
                // The returned builder gets holder.current appended as the first character, which
                // then becomes the "previous" value for the chain.
                val target = invokeUnwrapped<StringBuilder> {
                    val method = MethodLookup.find(1851659315) ?: MethodLookup.resolve(
                        142 - View.resolveSize(0, 0),
                        6 - ExpandableListView.getPackedPositionType(0L),
                        ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 28755).toChar(),
                        -802000467,
                        false,
                        adapterMethodName(0, 0, 1),
                        arrayOf<Class<*>?>(
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                    )
                    (method as Method).invoke(null, holder, seed, seedKey, builder)
                }
                target.append(holder.current)
                holder.previous = holder.current
                val decoded = cipherBytes?.let { bytes ->
                    ByteArray(bytes.size) { i -> (bytes[i].toLong() xor XOR_KEY).toInt().toByte() }
                }
                val useBytes = decoded != null
                holder.index = 1
                // The loop runs from index 1 to length - 1, so together with the first character
                // the result has exactly length characters. For example, previous 97 with value 3,
                // shift 0 and mask 0 gives 100.
                while (holder.index < length) {
                    if (useBytes) {
                        val value = (cipherBytes!![holder.position--].toLong() xor XOR_KEY).toInt().toByte()
                        holder.current =
                            (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (cipherShorts!![holder.position--].toLong() xor XOR_KEY).toInt().toShort()
                        holder.current =
                            (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.index++
                }
            }
            return builder.toString()
        }

        // Decodes an encrypted string from the view holder's character table.
        private fun decryptChars(spec: IntArray, flags: ByteArray?, reverse: Boolean): String {
            // spec must hold at least four entries: start, count, subtract and rotate. The steps
            // run in a fixed order (map the table, slice, flagged transform, rotate, reverse,
            // subtract), and each step works on the previous step's output.
            val counter = IntHolder2()
            val start = spec[0]
            val count = spec[1]
            val subtract = spec[2]
            val rotate = spec[3]
            var table = cipherChars
            if (table != null) {
                val source: CharArray = table
                table = CharArray(source.size) { i ->
                    invokeUnwrapped<Char> {
                        val first = (NAME_SEED and 7).toByte()
                        val second = (first - 2).toByte()
                        val method = MethodLookup.find(848394456) ?: MethodLookup.resolve(
                            78 - ExpandableListView.getPackedPositionType(0L),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                            (10756 - KeyEvent.getDeadChar(0, 0)).toChar(),
                            -1929568954,
                            false,
                            holderMethodName(first, second, second.toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                        (method as Method).invoke(null, source[i].code)
                    }
                }
            }
            var chars = CharArray(count)
            // Copies table[start, start+count). This throws if the table is null or the range
            // exceeds it.
            System.arraycopy(table, start, chars, 0, count)
            if (flags != null) {
                val result = CharArray(count)
                counter.index = 0
                var previous = '\u0000'
                // The loop never increments counter.index itself. It depends on the last
                // reflective call in each pass, which receives counter twice, to advance it.
                while (counter.index < count) {
                    val index = counter.index
                    val current = chars[counter.index]
                    // Each flagged character goes through one resolved method and every other
                    // character through another. Both receive the current character and the
                    // previous result, so each output depends on the one before it.
                    result[index] = if (flags[counter.index] == 1.toByte()) {
                        invokeUnwrapped<Char> {
                            val method = MethodLookup.find(-712647920) ?: MethodLookup.resolve(
                                483 - signOf(ExpandableListView.getPackedPositionForChild(0, 0)),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                                (33513 - signOf(SystemClock.uptimeMillis())).toChar(),
                                1810480782,
                                false,
                                holderMethodName(0, 0, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                            (method as Method).invoke(null, current.code, previous.code)
                        }
                    } else {
                        invokeUnwrapped<Char> {
                            val method = MethodLookup.find(2099920266) ?: MethodLookup.resolve(
                                ImageFormat.getBitsPerPixel(0) + 73,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
                                (View.MeasureSpec.makeMeasureSpec(0, 0) + 18001).toChar(),
                                -1018800108,
                                false,
                                "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                            (method as Method).invoke(null, current.code, previous.code)
                        }
                    }
                    previous = result[counter.index]
                    invokeUnwrapped<Any?> {
                        val method = MethodLookup.find(541561906) ?: MethodLookup.resolve(
                            459 - TextUtils.indexOf("", '0'),
                            6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (54379 - KeyEvent.keyCodeFromString("")).toChar(),
                            -1641287252,
                            false,
                            holderMethodName(1, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, counter, counter)
                    }
                }
                chars = result
            }
            // Rotates left by rotate. With count 5 and rotate 2, "abcde" becomes "cdeab": the
            // first two characters move to the end.
            if (rotate > 0) {
                val copy = CharArray(count)
                System.arraycopy(chars, 0, copy, 0, count)
                val split = count - rotate
                System.arraycopy(copy, 0, chars, split, rotate)
                System.arraycopy(copy, rotate, chars, 0, split)
            }
            // Reverses the characters after any rotation has been applied.
            if (reverse) {
                val reversed = CharArray(count)
                counter.index = 0
                while (counter.index < count) {
                    reversed[counter.index] = chars[count - counter.index - 1]
                    counter.index++
                }
                chars = reversed
            }
            // Lowers each character code by spec[2]; for example, 101 with subtract 2 becomes 99.
            if (subtract > 0) {
                counter.index = 0
                while (counter.index < count) {
                    chars[counter.index] = chars[counter.index] - spec[2]
                    counter.index++
                }
            }
            return String(chars)
        }
    }
}
