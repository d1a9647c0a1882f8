/*
 * Binds a mixed list of bank accounts, auto-loan records and term-deposit records into one shared
 * row layout, choosing by each item's runtime type which texts, icons and buttons appear. The
 * ListAdapter hands items to ItemViewHolder.bind, which checks the item's type and fills the row;
 * three constructor callbacks receive the tapped item. Some row labels come from char arrays
 * turned into strings by two private helpers. Each helper passes a state object to methods found
 * or loaded through MethodRegistry, and those methods move the state's index that drives the
 * helper's loops.
 */
package app.com.brd.data.adapters

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.com.brd.App
import app.com.brd.R
import app.com.brd.data.models.tdr.GetETDRAccountsListModel
import app.com.brd.databinding.RSelectAccountBinding
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.copyToClipboard
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.inCurrencyFormat
import com.veldarex.shared.extensions.invisible
import com.veldarex.shared.extensions.isCreditCardAcc
import com.veldarex.shared.extensions.isDepositAcc
import com.veldarex.shared.extensions.isMasterCard
import com.veldarex.shared.extensions.isOmni
import com.veldarex.shared.extensions.isRDA
import com.veldarex.shared.extensions.isUBLWiz
import com.veldarex.shared.extensions.isVisaCard
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visible
import com.veldarex.tempbase.tempdata.models.autoloanmodels.CallAutoLoanInquiryModel
import guard.LongCipherState
import guard.MethodRegistry
import guard.PairCipherState
import java.lang.reflect.Method

/**
 * onClick gets whole-row taps, onLoadClicked the pay/load button and onLimitClicked the limit
 * button; each receives the bound item itself, typed as Any, so receivers must check its type
 * again.
 */
class ListOfAccountsAdapter(
    private val onClick: (item: Any) -> Unit,
    private val onLoadClicked: (item: Any) -> Unit,
    private val onLimitClicked: (item: Any) -> Unit
) : ListAdapter<Any, ListOfAccountsAdapter.ItemViewHolder>(
    DiffCallBack()
) {
    /**
     * All layout decisions happen in the holder, based on the runtime type of the item at this
     * position.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = RSelectAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * Both checks return false for every pair, so on each submitList DiffUtil treats all old rows
     * as removed and all new rows as inserted, and every visible row is rebound.
     */
    class DiffCallBack : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return false
        }
    }

    /**
     * Declared inner so bind can call the adapter's three callbacks.
     */
    inner class ItemViewHolder(val binding: RSelectAccountBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val nameBytes = byteArrayOf()
        /**
         * The key fields feed the helpers below: longKey is used in decodeLongKeyed, and the four
         * char fields are used in the round mixes of decodePairs.
         */
        private val encodedKey = 0xC9
        private val longKey = -6764266628063921426L
        private val firstRoundKey = '\ucfe3'
        private val firstRoundArg = '\u1417'
        private val secondRoundKey = '\uf9d2'
        private val secondRoundArg = '\u874f'

        /**
         * Rows are recycled, so each branch sets the visibility of the views it uses. An item
         * matching none of the three types leaves the row showing whatever it last held.
         */
        fun bind(item: Any) {
            // Each type branch ends with return, so an item is laid out by the first matching
            // branch only.
            if (item is AccountInfo) {
                binding.accountTitle.text = item.accountName.toTitleCase()
                // The limit button starts hidden; only the deposit-account branch below shows it
                // again.
                binding.checkAmountLimit.gone()
                binding.accountNumber.text = item.accountNo
                binding.ccy.text = item.ccy.inCurrencyFormat()
                binding.amount.text = if (item.isCreditCardAcc()) {
                    // A credit-card balance of zero or more shows a fixed label instead of a
                    // number.
                    if (item.displayBalance.toDouble() >= 0.0) {
                        val output = arrayOfNulls<Any>(1)
                        // The label is built from one encoded char; intern returns the pooled
                        // instance of that string.
                        decodeLongKeyed(38047 - TextUtils.indexOf("", "", 0), charArrayOf('\uee39'), output)
                        (output[0] as String).intern()
                    } else {
                        // A negative card balance is shown without its sign, e.g. -1500.0 becomes
                        // "1500.0" before formatAmount.
                        Math.abs(item.displayBalance.toDouble()).toString().formatAmount()
                    }
                } else {
                    item.displayBalance.formatAmount()
                }
                // isOmni is checked before isCreditCardAcc, so an account matching both gets the
                // mobile-account label.
                binding.accountType.text = if (item.isOmni()) {
                    "Example Bank Mobile Account"
                } else if (item.isCreditCardAcc()) {
                    "Credit Card"
                } else {
                    item.accountTypeDesc
                }
                // The branches are exclusive and checked in order, so an account that is both a
                // deposit and another kind gets the deposit layout.
                if (item.isDepositAcc()) {
                    binding.checkAmountLimit.visible()
                    binding.checkAmountLimit.setSingleClickListener { onLimitClicked(item) }
                    binding.iban.visible()
                    binding.iban.text = item.iban
                    // The IBAN is copied from the view's current text at click time, not captured
                    // at bind time.
                    binding.iban.setSingleClickListener {
                        binding.root.context.copyToClipboard(binding.iban.text.toString())
                    }
                    // invisible, unlike gone, keeps the view's space, so row height stays the same
                    // across account kinds.
                    binding.loadAmount.invisible()
                    binding.accountIcon.invisible()
                } else if (item.isOmni() || item.isRDA()) {
                    binding.iban.visible()
                    binding.iban.text = item.iban
                    binding.iban.setSingleClickListener {
                        binding.root.context.copyToClipboard(binding.iban.text.toString())
                    }
                    binding.loadAmount.invisible()
                    binding.accountIcon.invisible()
                } else if (item.isCreditCardAcc() || item.isUBLWiz()) {
                    // The same button reads Pay for cards and Load for other wallet-type accounts;
                    // both route to onLoadClicked.
                    if (item.isCreditCardAcc()) {
                        binding.loadAmount.text = App.getString(R.string.pay)
                    } else {
                        binding.loadAmount.text = App.getString(R.string.load)
                    }
                    binding.iban.invisible()
                    binding.loadAmount.visible()
                    binding.loadAmount.setSingleClickListener { onLoadClicked(item) }
                    binding.accountIcon.visible()
                    binding.accountIcon.setImageResource(
                        if (!item.cardNumber.isMasterCard() && item.cardNumber.isVisaCard()) {
                            R.drawable.ic_logo_visa_copy_loa
                        } else {
                            R.drawable.ic_logo_master_card_loa
                        }
                    )
                    binding.icon.setImageResource(R.drawable.ic_icon_credit_card_bill)
                } else {
                    binding.loadAmount.invisible()
                    binding.accountIcon.invisible()
                    // For other accounts the IBAN row and its copy action appear only when hasIban
                    // is set.
                    if (item.hasIban) {
                        binding.iban.visible()
                        binding.iban.text = item.iban
                        binding.iban.setSingleClickListener {
                            binding.root.context.copyToClipboard(binding.iban.text.toString())
                        }
                    } else {
                        binding.iban.invisible()
                    }
                    binding.checkAmountLimit.gone()
                }
                // The whole row forwards the tap for every account kind.
                binding.root.setSingleClickListener { onClick(item) }
                return
            }
            // Auto-loan rows have no currency, IBAN or action buttons, only a type label, loan
            // number and outstanding amount.
            if (item is CallAutoLoanInquiryModel.DataTable) {
                // The sign of the maximum volume selects the length argument: positive gives 12,
                // zero 13, negative 14.
                val maxVolume = AudioTrack.getMaxVolume()
                val typeOutput = arrayOfNulls<Any>(1)
                decodePairs(
                    13 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                    charArrayOf(),
                    typeOutput
                )
                binding.accountType.text = (typeOutput[0] as String).intern()
                // The !! operator throws NullPointerException if the description or amount is
                // missing.
                binding.accountTitle.text = item.loanTypeDesc!!.toTitleCase()
                binding.accountNumber.text = item.loanNo
                binding.accountIcon.invisible()
                binding.loadAmount.invisible()
                binding.iban.invisible()
                val formattedAmount = item.outstandingAmt!!.formatAmount()
                val prefixOutput = arrayOfNulls<Any>(1)
                // The decoded prefix is placed in front of the formatted outstanding amount.
                decodePairs(1 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf('\u5938', '\u9f82'), prefixOutput)
                val prefix = (prefixOutput[0] as String).intern()
                binding.amount.text = StringBuilder(prefix).append(formattedAmount).toString()
                binding.icon.setImageResource(R.drawable.menu_pay_auto_loan)
                binding.root.setSingleClickListener { onClick(item) }
                return
            }
            // Term-deposit rows show balance and currency but no buttons or IBAN.
            if (item is GetETDRAccountsListModel.DataTable) {
                val typeOutput = arrayOfNulls<Any>(1)
                // Android thread priorities run from -20 to 19, so Priority + 20 is 0 to 39, the
                // shift by 6 yields 0, and the length argument is 20.
                decodePairs(((Process.getThreadPriority(0) + 20) shr 6) + 20, charArrayOf(), typeOutput)
                binding.accountType.text = (typeOutput[0] as String).intern()
                binding.accountTitle.text = item.account_name!!.toTitleCase()
                binding.accountNumber.text = item.account_no
                binding.ccy.text = item.ccy.inCurrencyFormat()
                binding.amount.text = item.balance!!.formatAmount()
                binding.loadAmount.invisible()
                binding.accountIcon.invisible()
                binding.iban.invisible()
                binding.icon.setImageResource(R.drawable.ic_icon_tdr_list_of_accounts)
                binding.root.setSingleClickListener { onClick(item) }
            }
        }

        // Decodes each char through a reflectively resolved transform, xored with the long key
        private fun decodeLongKeyed(key: Int, encoded: CharArray, output: Array<Any?>) {
            // The state carries key and index, and the looked-up methods read and change both.
            val state = LongCipherState()
            state.key = key
            val length = encoded.size
            val decoded = LongArray(length)
            state.index = 0
            // Nothing here increments state.index; the loop advances only through the second
            // looked-up call below.
            while (state.index < encoded.size) {
                val position = state.index
                val encodedChar = encoded[state.index]
                val value = try {
                    // find returns a previously resolved method or null, in which case load
                    // resolves it from these arguments; invoke(null, ...) calls it as a static
                    // method.
                    val method = MethodRegistry.find(-80743950) ?: MethodRegistry.load(
                        View.resolveSizeAndState(0, 0, 0) + 36,
                        (Process.myPid() shr 22) + 6,
                        (KeyEvent.getModifierMetaStateMask().toByte() + 36911).toChar(),
                        1162056812, false, "",
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, encodedChar.code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown errors in InvocationTargetException, so the cause
                    // is rethrown to surface the original exception.
                    throw e.cause ?: e
                }
                // Each transformed value is xored with longKey xored with a constant before being
                // stored.
                decoded[position] = value xor (longKey xor 0x2513b1a0286094e7L)
                try {
                    val method = MethodRegistry.find(2115236661) ?: MethodRegistry.load(
                        TextUtils.indexOf("", '0', 0) + 31,
                        Color.green(0) + 6,
                        View.MeasureSpec.getMode(0).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each stored long, and toInt then toChar keeps its low 16
            // bits.
            val chars = CharArray(length)
            // Reset because the first pass left the index at the end of the array.
            state.index = 0
            while (state.index < encoded.size) {
                chars[state.index] = decoded[state.index].toInt().toChar()
                try {
                    val method = MethodRegistry.find(2115236661) ?: MethodRegistry.load(
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 30,
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is passed back through the single-slot array; callers cast it to String.
            output[0] = String(chars)
        }

        // Decodes char pairs in 16 rounds through a reflectively resolved transform
        private fun decodePairs(length: Int, encoded: CharArray, output: Array<Any?>) {
            // Unlike decodeLongKeyed, this state carries only the index that the final looked-up
            // call moves.
            val state = PairCipherState()
            val decoded = CharArray(encoded.size)
            state.index = 0
            val pair = CharArray(2)
            // Chars are read two at a time from index and index + 1, so an odd-sized encoded array
            // would throw on the last pair.
            while (state.index < encoded.size) {
                pair[0] = encoded[state.index]
                pair[1] = encoded[state.index + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, e.g. 17721
                // after the first and -22782 after the second.
                var sum = 58224
                repeat(16) {
                    val second = pair[1]
                    val first = pair[0]
                    // The mix combines the first char plus sum with the char shifted left 4 plus
                    // the low 16 bits of firstRoundKey xored with a constant.
                    val firstMix = (first.code + sum) xor
                            ((first.code shl 4) + (firstRoundKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val firstShift = first.code ushr 5
                    // The looked-up method takes the old second char, the mix, the shifted first
                    // char and firstRoundArg, and returns the replacement second char.
                    val newSecond = try {
                        val method = MethodRegistry.find(-1840227751) ?: MethodRegistry.load(
                            392 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            9 - TextUtils.indexOf("", '0'),
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 52783).toChar(),
                            742145991, false, lookupName(0, 0, -1),
                            arrayOf<Class<*>?>(
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                        )
                        (method as Method).invoke(null, second.code, firstMix, firstShift, firstRoundArg.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The second half of the round must use the updated second char, so it is
                    // stored before secondMix is computed.
                    pair[1] = newSecond
                    val currentFirst = pair[0]
                    val secondMix = (newSecond.code + sum) xor
                            ((newSecond.code shl 4) + (secondRoundKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val secondShift = newSecond.code ushr 5
                    val newFirst = try {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val method = MethodRegistry.find(-1840227751) ?: MethodRegistry.load(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 392,
                            11 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (52783 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                            742145991, false, lookupName(0, 0, -1),
                            arrayOf<Class<*>?>(
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                        )
                        (method as Method).invoke(null, currentFirst.code, secondMix, secondShift, secondRoundArg.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newFirst
                    // Applied after both halves, so each round uses one sum value for both mixes.
                    sum -= 40503
                }
                // After all 16 rounds the pair is written back at the same two positions it was
                // read from.
                decoded[state.index] = pair[0]
                decoded[state.index + 1] = pair[1]
                try {
                    val method = MethodRegistry.find(874239138) ?: MethodRegistry.load(
                        TextUtils.getOffsetBefore("", 0) + 408,
                        6 - TextUtils.getOffsetBefore("", 0),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                        -1971867332, false, lookupName(0, 1, -1),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The string takes the first length chars of decoded, so length, not encoded.size,
            // sets its size.
            output[0] = String(decoded, 0, length)
        }

        // Builds a method name from a running sum over nameBytes
        private fun lookupName(offset: Int, start: Int, position: Short): String {
            // The first byte value is start * 3 + 118, e.g. start 1 gives 121.
            var value = start * 3 + 118
            var index = position + 4
            // offset 0 gives length 1, so the loop writes one byte and returns before nameBytes is
            // ever read.
            val length = 1 - offset * 3
            val result = ByteArray(length)
            var count = 0
            while (true) {
                // index starts at position + 4 and is raised before each nameBytes read, so
                // position -1 reads nameBytes[4] first.
                index++
                val next = count + 1
                result[count] = value.toByte()
                if (next == length) {
                    // each byte maps to the char with the same low 8 bits
                    return String(result, Charsets.ISO_8859_1)
                }
                count = next
                value += nameBytes[index]
            }
        }
    }
}
