/*
 * Binds account-statement transactions into a list row that has a compact view and a detailed
 * view, and tapping the row switches between them. onBindData compares crdr with a decoded string
 * to choose the debit or credit icons and label. It then fills the date, the amount and, unless
 * isCreditCard is set, the running balance, all with the currency held in ccy. It also points the
 * share button at the onShareClicked callback. The companion's decode builds display strings: it
 * substitutes pairs of chars through a grid whose alphabet and width come from methods resolved
 * through MethodLookup, then XOR-masks every char. DiffCallBack matches items by seqNo and
 * compares their contents by equality.
 */
package app.com.brd.data.adapters

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.recyclerview.widget.DiffUtil
import app.com.brd.R
import app.com.brd.databinding.RAccountStatementBinding
import com.veldarex.shared.base.adapters.BaseListAdapter
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.formatTranDate
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.inCurrencyFormat
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.toggleVisibility
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visible
import com.veldarex.tempbase.tempdata.models.accountsmodels.NTBAccountStatementV2
import java.lang.reflect.Method
import kotlin.math.sign
import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * ccy and isCreditCard are read on every bind, so changing either only affects rows bound after
 * the change. The default ccy is built by decode, which forces the companion's init to run first.
 */
class MiniStatementAdapter(
    private var ccy: String = decode(
        charArrayOf(),
        2 - Process.getGidForName(""),
        (SystemClock.elapsedRealtimeNanos().sign + 60).toByte()
    ).intern(),
    var isCreditCard: Boolean = false,
    private val onShareClicked : (NTBAccountStatementV2.TransactionDetail, Boolean) -> Unit
) : BaseListAdapter<NTBAccountStatementV2.TransactionDetail, RAccountStatementBinding>(
    RAccountStatementBinding::inflate
) {

    /**
     * Replaces the currency without notifying the list, so rows already on screen keep the old
     * prefix until they are rebound.
     */
    fun setCCY(ccy: String) {
        this.ccy = ccy
    }

    override fun onBindData(
        binding: RAccountStatementBinding,
        data: NTBAccountStatementV2.TransactionDetail,
        position: Int
    ) {

        // Compares case-insensitively with a one-char decoded string, and the same flag is later
        // passed to onShareClicked, so the share action and the icon always agree.
        val isDebit = data.crdr.equals(
            decode(
                charArrayOf('\u3630'),
                1 - Color.blue(0),
                (82 - (ViewConfiguration.getTouchSlop() shr 8)).toByte()
            ).intern(),
            ignoreCase = true
        )

        if (isDebit){
            binding.iconTransactionMini.setImageResource(R.drawable.ic_icon_debit)
            binding.iconTransactionDetailed.setImageResource(R.drawable.ic_icon_debit)
            binding.amountStatus.text = "Amount Debited"
        }else{
            binding.iconTransactionMini.setImageResource(R.drawable.ic_icon_credit)
            binding.iconTransactionDetailed.setImageResource(R.drawable.ic_icon_credit)
            binding.amountStatus.text = "Amount Credited"
        }
        binding.transactionDateMini.text = data.tranDate.formatTranDate()
        binding.transactionDateDetailed.text = data.tranDate.formatTranDate()
        // The amount is the currency-formatted ccy, a decoded separator, and the formatted
        // tranAmt, and the same text goes into both the compact and the detailed views.
        val transactionAmount = "${ccy.inCurrencyFormat()}" +
                decode(
                    charArrayOf('\u35f7'),
                    signOf(AudioTrack.getMaxVolume()),
                    (60 - MotionEvent.axisFromString("")).toByte()
                ).intern() +
                "${data.tranAmt?.formatAmount()}"
        binding.transactionAmount.text = transactionAmount
        binding.transactionAmountDetailed.text = transactionAmount
        // Credit-card rows hide both the balance labels and the values, so runBal is never shown
        // for them.
        if (isCreditCard) {
            binding.lblBalance.gone()
            binding.lblDetailedBalance.gone()
            binding.availableBalance.gone()
            binding.availableBalanceDetailed.gone()
        } else {
            // Built the same way as the amount text, but from runBal.
            val availableBalance = "${ccy.inCurrencyFormat()}" +
                    decode(
                        charArrayOf('\u35f7'),
                        49 - AndroidCharacter.getMirror('0').code,
                        (KeyEvent.normalizeMetaState(0) + 61).toByte()
                    ).intern() +
                    "${data.runBal?.formatAmount()}"
            binding.availableBalance.text = availableBalance
            binding.availableBalanceDetailed.text = availableBalance
        }
        // Credit-card particulars are shown as received, other rows are title-cased, and a null
        // value becomes an empty string in both cases.
        binding.transactionDetails.text = "${if (isCreditCard) data.particulars ?: "" else data.particulars?.toTitleCase() ?: ""}"
        // The listener is set again on every bind so that it captures this item and its isDebit,
        // and a recycled view never shares a previous item.
        binding.shareButton.setSingleClickListener {
            onShareClicked(data, isDebit)
        }

        // A recycled view may still be expanded from its last item, so it is reset to the compact
        // view before it is shown again.
        if (binding.detailsView.visibility == View.VISIBLE){
            binding.detailsView.gone()
            binding.miniView.visible()
        }
        // Toggling both views relies on them starting in opposite states, which the reset above
        // sets up whenever the details view was visible.
        binding.root.setSingleClickListener {
            binding.miniView.toggleVisibility()
            binding.detailsView.toggleVisibility()
        }
    }


    /**
     * Lets the list tell whether two transactions are the same item and whether their contents
     * changed.
     */
    class DiffCallBack : DiffUtil.ItemCallback<NTBAccountStatementV2.TransactionDetail>() {
        override fun areItemsTheSame(
            oldItem: NTBAccountStatementV2.TransactionDetail,
            newItem: NTBAccountStatementV2.TransactionDetail
        ): Boolean {
            // Two items with equal seqNo count as the same row, so a changed item keeps its
            // position and is redrawn rather than removed and inserted.
            return oldItem.seqNo == newItem.seqNo
        }

        override fun areContentsTheSame(
            oldItem: NTBAccountStatementV2.TransactionDetail,
            newItem: NTBAccountStatementV2.TransactionDetail
        ): Boolean {
            // Relies on the equals of TransactionDetail to decide whether a row needs rebinding.
            return oldItem == newItem
        }

    }

    companion object {
        private var encodedAlphabet: CharArray? = null
        private var encodedWidth = '\u0000'
        private val methodNameTable = byteArrayOf()
        private val objectType: Class<*> = Any::class.java
        private val intType: Class<*> = Int::class.java

        /**
         * Runs after the property initializers above, so the values set in loadCipherKey replace
         * the null alphabet and the zero width.
         */
        init {
            loadCipherKey()
        }

        /**
         * This is the only place in the companion that assigns encodedAlphabet, and it makes it
         * non-null, so decode takes its mapping branch on every call.
         */
        private fun loadCipherKey() {
            encodedAlphabet = charArrayOf()
            encodedWidth = '\u0cf5'
        }

        /**
         * Returns 1 for positive values and 0 for zero; NaN fails both comparisons and gives -1,
         * for example signOf(0.5f) is 1.
         */
        private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        // Runs a hidden call and rethrows the underlying cause of any failure.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Reflective invoke wraps any exception from the target in
                // InvocationTargetException, so the cause is rethrown to surface the target's own
                // exception.
                throw e.cause ?: e
            }

        // Builds the name of a hidden method from the name table.
        private fun methodName(lengthKey: Int, offsetKey: Int, start: Int): String {
            // With lengthKey 0 the length is 1; for example methodName(0, 0, 2) sets current to
            // 119 and returns a one-char string of code 119 before the table is read.
            val length = 1 - lengthKey * 4
            var offset = offsetKey * 2 + 4
            var current = start + 117
            val name = CharArray(length)
            var index = 0
            while (true) {
                name[index++] = (current and 0xff).toChar()
                if (index == length) return String(name)
                // Each further char adds the next table byte to the running code, and only the low
                // 8 bits of that code are kept.
                current += methodNameTable[offset++]
            }
        }

        /**
         * Restores an obfuscated string: pairs of [chars] are substituted through a grid built from
         * the key alphabet, an odd trailing char is shifted back by [shift], and the result is XOR-masked.
         */
        private fun decode(chars: CharArray, length: Int, shift: Byte): String {
            // state is passed to the looked-up methods as an argument, and the branches below read
            // its row and column fields, so the column lookup must run before those fields are
            // used.
            val state = ParsedFields()
            val keyAlphabet = encodedAlphabet
            var alphabet = keyAlphabet
            // Each alphabet char is mapped through a method that takes one int, and the mapped
            // copy replaces the alphabet used for indexing.
            if (keyAlphabet != null) {
                val mapped = CharArray(keyAlphabet.size)
                for (index in keyAlphabet.indices) {
                    mapped[index] = unwrapping {
                        // find returns the method when the key is already known; on a miss, load
                        // is called with the same key and a name built by methodName.
                        val method = MethodLookup.find(1367257159) ?: MethodLookup.load(
                            TextUtils.lastIndexOf("", '0') + 321,
                            6 - KeyEvent.keyCodeFromString(""),
                            (View.resolveSize(0, 0) + 3213).toChar(),
                            -283978279, false, methodName(0, 0, 2), arrayOf(intType)
                        )
                        (method as Method).invoke(null, keyAlphabet[index].code) as Char
                    }
                }
                alphabet = mapped
            }
            // The grid width comes from the same one-int method, applied to encodedWidth.
            val width = unwrapping {
                val method = MethodLookup.find(1367257159) ?: MethodLookup.load(
                    (Process.myPid() shr 22) + 320,
                    5 - ExpandableListView.getPackedPositionChild(0L),
                    (TextUtils.lastIndexOf("", '0') + 3214).toChar(),
                    -283978279, false, methodName(0, 0, 2), arrayOf(intType)
                )
                (method as Method).invoke(null, encodedWidth.code) as Char
            }.code
            val result = CharArray(length)
            val pairEnd: Int
            // For an odd length the last char has no partner, so only shift is subtracted from it.
            // For example, with length 1, pairEnd is 0 and the pair loop is skipped.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (chars[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.first = chars[state.index]
                    state.second = chars[state.index + 1].code
                    // When both chars of a pair are equal, the grid is not used and each char is
                    // just shifted back.
                    if (state.first.code == state.second) {
                        result[state.index] = (state.first.code - shift).toChar()
                        result[state.index + 1] = (state.second - shift).toChar()
                    } else {
                        val column = unwrapping {
                            val method = MethodLookup.find(-171403031) ?: MethodLookup.load(
                                112 - View.getDefaultSize(0, 0),
                                5 - MotionEvent.axisFromString(""),
                                signOf(PointF.length(0f, 0f)).toChar(),
                                1269103991, false, methodName(0, 0, 0),
                                arrayOf(
                                    objectType, objectType, intType, objectType, objectType, intType, objectType,
                                    objectType, intType, objectType, objectType, intType, objectType
                                )
                            )
                            (method as Method).invoke(
                                null, state, state, width, state, state, width, state,
                                state, width, state, state, width, state
                            ) as Int
                        }
                        // When the looked-up column equals the second char's column, a looked-up
                        // method gives the first index, and the second index is worked out from
                        // its own row and column.
                        if (column == state.secondColumn) {
                            val firstIndex = unwrapping {
                                val method = MethodLookup.find(-269196218) ?: MethodLookup.load(
                                    303 - Process.getElapsedCpuTime().sign,
                                    7 - signOf(ViewConfiguration.getScrollFriction()),
                                    (17106 - TextUtils.indexOf("", "", 0)).toChar(),
                                    1368916440, false, methodName(0, 0, 3),
                                    arrayOf(
                                        objectType, objectType, intType, intType, objectType, objectType,
                                        intType, intType, objectType, intType, objectType
                                    )
                                )
                                (method as Method).invoke(
                                    null, state, state, width, width, state, state,
                                    width, width, state, width, state
                                ) as Int
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = alphabet!![firstIndex]
                            result[state.index + 1] = alphabet!![secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = alphabet!![firstIndex]
                            result[state.index + 1] = alphabet!![secondIndex]
                        } else {
                            // Otherwise the columns are swapped: for chars at row 1, column 3 and
                            // row 2, column 0, the results are row1*width+0 and row2*width+3.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            result[state.index] = alphabet!![firstIndex]
                            result[state.index + 1] = alphabet!![secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // The XOR mask is applied after the substitution, and it covers every position,
            // including the shifted odd char and any pairs of equal chars.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            return String(result)
        }
    }
}
