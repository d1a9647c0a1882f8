/*
 * Shows one transaction's details. On view ready it selects the payments tab, sets the heading,
 * adds a share button and plays the entry animation. Three view-model LiveData sources fill
 * separate parts of the card: table gives id, amount and date; gnb gives payee fields; detailsList
 * gives sender fields and a colored status label. Both table and detailsList also copy values into
 * the view model's historyDialogModel, which the share button renders into a screenshot. Fixed
 * text for the amount, date and status comes from the companion's decode.
 */
package com.veldarex.payanyone.presentation.transactiondetails

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.veldarex.payanyone.R
import com.veldarex.payanyone.databinding.PaFragmentTransactionDetailsBinding
import com.veldarex.payanyone.domain.model.DisplayTransactionsDetails
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.getGenericButton
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.saveShareScreenShot
import com.veldarex.shared.extensions.showGenericButton
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.Utils
import com.veldarex.shared.utils.schedulepayment.SPHelper
import java.lang.reflect.Method
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.reflect.CounterHolder
import reflect.MethodLookup

/**
 * Fragment bound to PaFragmentTransactionDetailsBinding, with its own Koin view model and the
 * activity-scoped MainActivitySharedViewModel, so the bottom-nav selection is shared with the host
 * activity.
 */
class TransactionDetailsFragment :
    BaseFragmentVBDIBP<PaFragmentTransactionDetailsBinding, TransactionDetailsViewModel>(PaFragmentTransactionDetailsBinding::inflate) {

    override val viewModel: TransactionDetailsViewModel by viewModel()
    private val mainActivitySharedViewModel by activityViewModels<MainActivitySharedViewModel>()

    /**
     * Observers are registered before buildIn starts, so data arriving during the entry animation
     * is still bound.
     */
    override fun onViewReady() {
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.transaction_details))
        showGenericButton(
            getString(R.string.share),
            R.drawable.ic_icon_share
        ) {
            // While historyDialogModel is null the share tap does nothing.
            viewModel.historyDialogModel?.let {
                saveShareScreenShot(
                    Utils.getPaymentSuccessScreenShotView(
                        it,
                        this
                    )
                )
            }
        }
        addObservers()
        buildIn(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.clRoot, ComponentAnimation.CARD),
            AnimModel(getGenericButton(), ComponentAnimation.GEN_BUTTON)
        )
    }

    private fun addObservers() {
        // collectLatest cancels handling of an earlier event when a newer one arrives; the when
        // has only an else branch, so every event goes to a new TransactionEventHandler.
        repeatWhenStarted {
            viewModel.baseEvents.collectLatest { event ->
                when (event) {
                    else -> {
                        TransactionEventHandler(this@TransactionDetailsFragment)(event)
                    }
                }
            }
        }
        // A null transactionId or actualAmount makes the !! below throw NullPointerException
        // inside the observer.
        viewModel.table.observe(viewLifecycleOwner) { response ->
            viewModel.displayTransactionDetails(response.transactionId!!.trimDot())
            response.ttName
            binding.transactionId.text = response.transactionId.trimDot()
            // The amount text is a decoded prefix followed by the trimmed amount passed through
            // formatAmount.
            binding.amount.text = buildString {
                append(decode(4, charArrayOf()).intern())
                append(response.actualAmount!!.trimDot().formatAmount())
            }
            // If getFormattedDate returns null, the date views and historyDialogModel.date keep
            // their previous values.
            val spDate = SPHelper.getFormattedDate(response.transactionDate)
            spDate?.let {
                viewModel.historyDialogModel?.apply {
                    // The share date is day, a decoded separator, month, another decoded
                    // separator, then year, each separator deciphered from one character pair.
                    date = "${spDate.day}${decode(1, charArrayOf('\u2cc2', '\ue83a')).intern()}" +
                        "${spDate.month}${decode(2, charArrayOf('\u846d', '\t')).intern()}${spDate.year}"
                }
                binding.monthName.text = it.month
                binding.monthDay.text = it.day
                binding.monthName.text = it.month
                binding.monthDay.text = it.day
                binding.year.text = it.year
            }
        }
        viewModel.gnb.observe(viewLifecycleOwner) { payeeTransHistory ->
            binding.payee.text = payeeTransHistory.accountName
            binding.accountNo.text = payeeTransHistory.accountNo
            binding.company.text = payeeTransHistory.bankCode
        }
        // Only the first list item is read; an empty list throws, and a first item that is not
        // GnbTransactionHistoryDetail throws ClassCastException.
        viewModel.detailsList.observe(viewLifecycleOwner) { details ->
            val detail = details[0] as DisplayTransactionsDetails.GnbTransactionHistoryDetail
            binding.name.text = detail.dlblFromAccTitle
            binding.fromAccountNo.text = detail.dlblFromAccNo
            // These !! calls throw if any sender or recipient field is null, even when
            // historyDialogModel exists.
            viewModel.historyDialogModel?.apply {
                paidFromAccountNumber = detail.dlblFromAccNo!!
                paidFromName = detail.dlblFromAccTitle!!
                paidToAccountNumber = detail.dlblToAcc!!
            }
            // Status is compared with three decoded strings; any other value, including null,
            // leaves the status view unchanged.
            when (detail.dlblStatus) {
                decode(7, charArrayOf()).intern() -> {
                    binding.status.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.pending_yellow
                        )
                    )
                    binding.status.text = getString(R.string.pending)
                }

                decode(10, charArrayOf()).intern() -> {
                    binding.status.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.mountain_meadow
                        )
                    )
                    binding.status.text = getString(R.string.sent)
                }

                decode(8, charArrayOf()).intern() -> {
                    binding.status.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.coral
                        )
                    )
                    binding.status.text = getString(R.string.failed)
                }
            }
        }
    }

    /**
     * Animates out the same three views that buildIn brought in, then calls onEnd.
     */
    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(
            arrayListOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(binding.clRoot, ComponentAnimation.CARD),
                AnimModel(getGenericButton(), ComponentAnimation.GEN_BUTTON)
            ), animate, onEnd
        )
    }

    override fun onBackPress() {
        // The back-press action runs only after the exit animation finishes.
        buildOutAnimation {
            TransactionDetailsFragmentOnBackPress1(this).invoke()
        }
    }

    companion object {
        /**
         * These four keys enter every round of decode: the two MIX keys in the mix values and the
         * two ROUND keys passed to roundStep.
         */
        private const val LEFT_MIX_KEY = '\u73cc'
        private const val LEFT_ROUND_KEY = '\u1a35'
        private const val RIGHT_MIX_KEY = '\ub38a'
        private const val RIGHT_ROUND_KEY = '\u4f94'
        /**
         * Read by lookupName as a sequence of byte deltas.
         */
        private val NAME_TABLE = byteArrayOf()

        // Deciphers a string stored as 16-round enciphered character pairs.
        private fun decode(length: Int, data: CharArray): String {
            // data is consumed two characters at a time, so it needs an even length; output has
            // the same size as data.
            val state = CounterHolder()
            val output = CharArray(data.size)
            state.index = 0
            val block = CharArray(2)
            while (state.index < data.size) {
                // sum restarts for each pair and drops by 40503 per round, so round 0 uses 58224,
                // round 1 uses 17721, round 2 uses -22782.
                var sum = 58224
                block[0] = data[state.index]
                block[1] = data[state.index + 1]
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (LEFT_MIX_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    // The new right half comes from the old right and a mix of the old left.
                    val newRight = roundStep(right.code, leftMix, left.code ushr 5, LEFT_ROUND_KEY.code)
                    block[1] = newRight
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (RIGHT_MIX_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    // The new left half uses the old left with a mix of the just-computed right,
                    // so the two halves must be updated in this order.
                    block[0] = roundStep(left.code, rightMix, newRight.code ushr 5, RIGHT_ROUND_KEY.code)
                    sum -= 40503
                }
                // Each deciphered pair is written back at the same positions it was read from.
                output[state.index] = block[0]
                output[state.index + 1] = block[1]
                advanceBlock(state)
            }
            // Returns the first length characters; length must not exceed data.size.
            return String(output, 0, length)
        }

        private fun roundStep(value: Int, mix: Int, shifted: Int, key: Int): Char {
            try {
                // Uses the cached Method for this id when present, otherwise loads it with the
                // given parameters and four int parameter types.
                val method = MethodLookup.find(-1840227751)
                    ?: MethodLookup.load(
                        392, 10, 52783.toChar(), 742145991, false, lookupName(0, 1, 0),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                    )
                // The target is invoked as static with four ints and its result is cast to Char.
                return (method as Method).invoke(null, value, mix, shifted, key) as Char
            } catch (e: Throwable) {
                // Reflection wraps target exceptions, so the cause is rethrown to give callers the
                // original exception.
                throw e.cause ?: e
            }
        }

        // Moves the state on to the next character pair.
        private fun advanceBlock(state: CounterHolder) {
            // The same state object is passed as both arguments; decode's loop ends only if this
            // call advances state.index.
            try {
                val method = MethodLookup.find(874239138)
                    ?: MethodLookup.load(
                        408, 6, 0.toChar(), -1971867332, false, lookupName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a reflective member name from the name table.
        private fun lookupName(offset: Int, start: Byte, count: Int): String {
            // The result has count*3+1 bytes: the first is 121 - start*3, and each later byte adds
            // the next table entry to the previous one.
            val length = count * 3
            var value = 121 - start * 3
            // position is incremented before the first table read, so reading begins at 4 -
            // offset*2.
            var position = 3 - offset * 2
            val table = NAME_TABLE
            val out = ByteArray(length + 1)
            var index = 0
            while (true) {
                position++
                out[index] = value.toByte()
                // With count 0 the loop returns after writing one byte and never reads the table.
                if (index == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = table[position]
                index++
                value += step
            }
        }
    }
}
