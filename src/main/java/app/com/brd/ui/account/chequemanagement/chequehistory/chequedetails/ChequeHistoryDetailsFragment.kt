/*
 * Shows the details of one cheque from the history screen. Once the entry animation finishes, it
 * observes the view model's cheque record and fills the card's texts, status icon and amount.
 * Status values and separators are compared against strings built by the companion's private
 * decoder. That decoder maps a character table through static methods resolved by reflection,
 * derives a key, and reads its input indices in reverse. A back press plays the exit animation and
 * navigates only once it ends.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.chequedetails

import android.os.Bundle
import android.view.View
import app.com.brd.R
import app.com.brd.databinding.FragmentChequeHistoryDetailsBinding
import com.veldarex.shared.extensions.hideGenericButton
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation.CARD
import com.veldarex.shared.animation.ComponentAnimation.HEADING
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.formatWithComma
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toFullFormattedDate
import guard.DecodeCursor
import guard.MethodCache
import java.lang.reflect.Method
import kotlin.text.substringBefore

class ChequeHistoryDetailsFragment :
    BaseFragmentVMBP<FragmentChequeHistoryDetailsBinding, ChequeHistoryDetailsViewModel>(
        FragmentChequeHistoryDetailsBinding::inflate, ChequeHistoryDetailsViewModel::class.java
    ) {

    companion object {
        /**
         * Source bytes that memberName adds to its running value, one per character after the
         * first.
         */
        private val nameBytes = byteArrayOf()
        private val charTable: CharArray? = charArrayOf()
        /**
         * Seed passed to a reflectively resolved method whose result becomes the key subtracted
         * from every output character.
         */
        private val keySeed = 2083946311
        /**
         * These flags pick which input array decode reads; the byte flag is checked first, so when
         * it is true the byte branch returns.
         */
        private val fromChars = true
        private val fromBytes = true

        /**
         * Decodes an obfuscated string constant from reversed indices into the character table.
         */
        private fun decode(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
            // The cursor holds the loop index and length so that the resolved advance method can
            // move it.
            val cursor = DecodeCursor()
            var table = charTable
            // When a table exists, each of its characters is replaced by the result of the
            // resolved method applied to its code, giving the table the loops index into.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (position in table.indices) {
                    val method = MethodCache.cached(884647761)
                        ?: MethodCache.resolve(
                            48, 6, '\u0000', -1965636913, false, "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    mapped[position] = invokeStatic(method, table[position].code) as Char
                }
                table = mapped
            }
            val keyMethod = MethodCache.cached(-527748713)
                ?: MethodCache.resolve(
                    535, 3, '\u0000', 1592218633, false, memberName(0, -1, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )
            val key = invokeStatic(keyMethod, keySeed) as Int
            if (fromBytes) {
                cursor.length = bytes!!.size
                val out = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Output is filled front to back from input read back to front. For one byte
                    // -127 with offset 127, the index is -127 + 127 = 0, so the character is
                    // table[0] minus the key.
                    out[cursor.index] = table!![bytes[cursor.length - 1 - cursor.index] + offset] - key
                    // The resolved method moves the cursor forward.
                    invokeStatic(advanceMethod(), cursor, cursor)
                }
                return String(out)
            }
            if (fromChars) {
                cursor.length = chars!!.size
                val out = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    out[cursor.index] = table!![chars[cursor.length - 1 - cursor.index].code - offset] - key
                    invokeStatic(advanceMethod(), cursor, cursor)
                }
                return String(out)
            }
            // This branch steps the cursor directly instead of calling the resolved advance
            // method.
            cursor.length = ints!!.size
            val out = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                out[cursor.index] = table!![ints[cursor.length - 1 - cursor.index] - offset] - key
                cursor.index++
            }
            return String(out)
        }

        /**
         * Looks the method up in the cache first and resolves it by a built name only on a miss;
         * it takes the cursor twice.
         */
        private fun advanceMethod(): Any = MethodCache.cached(-986271398)
            ?: MethodCache.resolve(
                296, 6, '\u0000', 2069550276, false, memberName(0, -1, 1),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )

        /**
         * Invokes a resolved static method, rethrowing the underlying cause of a failure.
         */
        private fun invokeStatic(method: Any, vararg args: Any?): Any? =
            try {
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException, so the wrapped cause is
                // rethrown when present, otherwise the caught throwable itself.
                throw e.cause ?: e
            }

        /**
         * Builds the member name used to resolve a decoder method.
         */
        private fun memberName(first: Byte, second: Short, third: Int): String {
            // With first equal to 0 the length is 1, so the loop writes its starting value and
            // returns before reading nameBytes.
            val length = 1 - first * 2
            val source = nameBytes
            var value = third * 4 + 112
            // Position is incremented before each read, so the first byte read is at second + 5.
            var position = second + 4
            val out = ByteArray(length)
            var written = 0
            while (true) {
                position++
                val next = written + 1
                out[written] = value.toByte()
                if (next == length) {
                    // Masking with 0xff maps each byte to its unsigned character rather than
                    // sign-extending it.
                    return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
                }
                value += source[position]
                written = next
            }
        }
    }

    /**
     * Function to ensure proper view initialization and functionality
     *
     * @param view The inflated view object
     * @param savedInstanceState The saved instance state bundle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Selects bottom navigation item 0, sets the screen title and hides the shared generic
        // button before animating.
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(0)
        showTitleSubtitle(getString(R.string.other_bank_cheque_history))
        hideGenericButton()

        buildIn(
            AnimModel(getHeading(), HEADING),
            AnimModel(binding.clRoot, CARD)
        ) {
            // Observers are attached only when the entry animation completes, so fields are filled
            // after the card has animated in.
            addObservers()
        }
    }

    private fun addObservers() {
        // Bound to the view lifecycle so updates stop when the view is destroyed.
        viewModel.dsChqTable.observe(viewLifecycleOwner) { dsChqTable ->
            binding.apply {
                // The name comes from the shared TempAccount holder, not from the cheque record,
                // and falls back to empty text when no account is set.
                textName.text = TempAccount.account?.getCustName().orEmpty()
                textAccountNumber.text = dsChqTable.accountNo.orEmpty()
                textChequeStatus.text = dsChqTable.chequeStatus.orEmpty()
                // Keeps the part before the first occurrence of the decoded separator;
                // substringBefore returns the whole number when the separator is absent.
                textChequeNumber.text = dsChqTable.chequeNo
                    ?.substringBefore(decode(byteArrayOf(-127), null, 127, null).intern()).orEmpty()
                textDate.text = dsChqTable.chequeDate?.toFullFormattedDate()
                textBranchAddress.text = dsChqTable.chequeBranch.orEmpty()
                // The decoded constant is used only when the record has no bank.
                textBank.text = dsChqTable.checkBank ?: decode(byteArrayOf(), null, 127, null).intern()
                textReason.text = dsChqTable.chequeReason

                binding.tvAmountValue.text = getString(
                    R.string.amount_format,
                    dsChqTable.chequeAmount.toString().formatWithComma()
                )

                // Branches are tried in order and the first equal constant wins. Matching branches
                // replace the raw status text set above with a localized label. Any other status
                // keeps the raw text and shows the check icon.
                when (dsChqTable.chequeStatus) {
                    decode(byteArrayOf(), null, 127, null).intern() -> {
                        iconCheck.setBackgroundResource(R.color.mountain_meadow)
                        textChequeStatus.text = getString(R.string.cleared)
                    }

                    decode(byteArrayOf(), null, 127, null).intern() -> {
                        iconCheck.setBackgroundResource(R.color.lochmara)
                        iconCheck.setImageResource(R.drawable.ic_wait_white)
                        textChequeStatus.text = getString(R.string.pending)
                    }

                    decode(byteArrayOf(), null, 127, null).intern() -> {
                        iconCheck.setBackgroundResource(R.color.quaternary_02)
                        iconCheck.setImageResource(R.drawable.ic_cross)
                        textChequeStatus.text = getString(R.string.returned)
                    }

                    else -> {
                        iconCheck.setBackgroundResource(R.color.mountain_meadow)
                        iconCheck.setImageResource(R.drawable.ic_check_white)
                    }
                }

                // For this one status the reason text is replaced with the record's reason field;
                // for every other status the whole reason group is hidden.
                if (dsChqTable.chequeStatus == decode(byteArrayOf(), null, 127, null).intern()) {
                    textReason.text = dsChqTable.reason
                } else {
                    groupReason.gone()
                }
            }
        }
    }

    /**
     * Reverses the entry animation on the same two views, animating only when isPop is true and
     * calling popStack when finished.
     */
    override fun buildOutAnimation(isPop: Boolean, popStack: () -> Unit) {
        buildOut(
            AnimModel(getHeading(), HEADING),
            AnimModel(binding.clRoot, CARD),
            animate = isPop, onFinished = popStack
        )
    }

    override fun onBackPressed() {
        // Navigation runs inside the finish callback, so the fragment leaves only after its exit
        // animation.
        buildOutAnimation {
            navigateBack()
        }
    }
}
