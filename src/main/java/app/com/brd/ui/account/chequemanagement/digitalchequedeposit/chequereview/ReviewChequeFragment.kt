/*
 * Presents a captured cheque for a final check before deposit. It fills the screen from the view
 * model's cheque model, animates the cards in and out, and passes submit taps to the view model.
 * setObservers pushes cheque fields, button state, success events and error messages back onto the
 * screen, and hands success and errors to separate collector classes. Going back first animates
 * the cards out, then opens the amount and comment screen with the current cheque model in the
 * bundle, under a key built by the companion's decodeString.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.chequereview

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentReviewChequeBinding
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.chequereview.ReviewChequeViewModel.ReviewChequeEvents
import app.com.brd.ui.activities.TermsAndConditionActivity
import app.com.brd.ui.activities.startForDigitalCheque
import com.veldarex.shared.extensions.hideBottomNav
import app.com.brd.utils.extensions.implementTermsAndCondition
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation.CARD
import com.veldarex.shared.animation.ComponentAnimation.HEADING
import com.veldarex.shared.animation.ComponentAnimation.SUB_HEADING
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.setSingleClickListener
import decoding.DecodeState
import decoding.MethodRegistry
import java.lang.reflect.Method

/**
 * Purpose: shows the cheque details for review before they are submitted
 */
class ReviewChequeFragment : BaseFragmentVMBP<FragmentReviewChequeBinding, ReviewChequeViewModel>(
    FragmentReviewChequeBinding::inflate,
    ReviewChequeViewModel::class.java
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showTitleSubtitle(
            getString(R.string.submit_cheque),
            getString(R.string.keep_cheque)
        )
        hideBottomNav()
        binding.apply {

            // The entry animation covers the same seven views as buildOutAnimation, but the shadow
            // and precaution cards are listed in a different order.
            buildIn(
                arrayOf(
                    AnimModel(getHeading(), HEADING),
                    AnimModel(getSubHeading(), SUB_HEADING),
                    AnimModel(componentContinue.btnContinue, CARD),
                    AnimModel(cardChequeDetails, CARD),
                    AnimModel(cvPrecaution, CARD),
                    AnimModel(cvPrecautionShadow, CARD),
                    AnimModel(cvAmountCardShadow, CARD)
                )
            )

            // Receives the lead-in text and the link text; the trailing lambda starts the
            // digital-cheque terms screen from the host activity.
            implementTermsAndCondition(
                tvTermsAndCondition,
                getString(R.string.by_tapping_continue),
                getString(R.string.term_and_conditions)
            ) {
                TermsAndConditionActivity.startForDigitalCheque(requireActivity())
            }

            componentContinue.btnContinue.apply {
                text = getString(R.string.submit)
                // Submitting goes only through onSubmitClicked; whether the button is enabled is
                // set by the enableButton collector in setObservers.
                setSingleClickListener { viewModel.onSubmitClicked() }
            }
        }
        // Observers are attached after the views are set up, so the first cheque model value
        // reaches a button that already has its text and listener.
        setObservers()
    }

    /**
     * Purpose: implement observables events
     */
    private fun setObservers() {
        // Each cheque model emission rewrites all four text fields. Name and account number come
        // from TempAccount, not from the cheque, so they show whatever TempAccount holds at that
        // moment.
        viewModel.chequeModel.observe(viewLifecycleOwner, { chequeSession ->
            binding.apply {
                textDate.text = chequeSession.getFormattedDateUi
                // The amount is first run through formatAmount and then placed into the
                // cheque_review_amount template with String.format.
                tvAmount.text =
                    String.format(
                        getString(R.string.cheque_review_amount),
                        chequeSession.amount.formatAmount()
                    )
                textName.text = TempAccount.accountHolderName
                textAccountNumber.text = TempAccount.accountNumberDefault
            }
            // A compression pass starts for every emission, so each new cheque value triggers
            // another pass tied to the started lifecycle.
            launchWhenStarted {
                ReviewChequeImageCompressor(this@ReviewChequeFragment, chequeSession).compressImages()
            }
        })

        launchWhenStarted {
            viewModel.enableButton.collect {
                binding.componentContinue.btnContinue.isEnabled = it
            }
        }

        launchWhenStarted {
            viewModel.reviewChequeEventChannel.collect {

                // Only ShowSuccessDialog is handled; each one goes to a new
                // ChequeReviewEventCollector, and every other event is dropped.
                when (it) {
                    is ReviewChequeEvents.ShowSuccessDialog -> {
                        ChequeReviewEventCollector(this@ReviewChequeFragment).emit(it)
                    }
                    else -> Unit
                }
            }
        }

        launchWhenStarted {

            viewModel.baseEvents.collect {
                // Only ShowErrorMessage is passed on; other base events are ignored.
                when (it) {
                    is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                        ChequeReviewErrorCollector(this@ReviewChequeFragment).emit(it)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * [buildOut Animation]
     */
    override fun buildOutAnimation(isUp: Boolean, onBuildOutCallback: () -> Unit) {
        binding.apply {
            // isUp and the completion callback are passed straight through, so callers such as
            // onBackPressed act only after the exit animation.
            buildOut(
                arrayOf(
                    AnimModel(getHeading(), HEADING),
                    AnimModel(getSubHeading(), SUB_HEADING),
                    AnimModel(componentContinue.btnContinue, CARD),
                    AnimModel(cardChequeDetails, CARD),
                    AnimModel(cvAmountCardShadow, CARD),
                    AnimModel(cvPrecaution, CARD),
                    AnimModel(cvPrecautionShadow, CARD),
                ),
                isUp, onBuildOutCallback
            )
        }
    }

    /**
     * Purpose: handle back pressed action and go back to the amount and comment screen with the cheque
     */
    override fun onBackPressed() {
        buildOutAnimation {
            navigate(
                R.id.amountCommentDigitalChequeFragment,
                bundle = Bundle().apply {
                    // LiveData.value is nullable, so the bundle may carry null if no cheque model
                    // has been posted yet.
                    putParcelable(decodeString(439, charArrayOf()), viewModel.chequeModel.value)
                }
            )
        }
    }

    companion object {
        // Seed mixed into every decoded character.
        private const val DECODE_SEED = 3855162521716929916L

        /**
         * Decodes an obfuscated string through the runtime decoder methods.
         */
        private fun decodeString(key: Int, chars: CharArray): String {
            // A new DecodeState per call holds the key and the running index. The first loop maps
            // each char to a Long; the second narrows each Long back to a char, so the output is
            // as long as the input. Only advance moves state.index, so both loops depend on it to
            // reach the end.
            val state = DecodeState()
            state.key = key
            val values = LongArray(chars.size)
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                // The registry cache is checked first, and the method is loaded only on a miss. It
                // is called with the char code and the same state object passed twice.
                val transform = MethodRegistry.cached(-80743950)
                    ?: MethodRegistry.load(
                        36, 6, '\u902e', 1162056812, false, "",
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    )
                val value = invokeUnwrapped(transform, chars[position].code, state, state) as Long
                // Each Long is XORed with DECODE_SEED combined with a second constant before it is
                // stored.
                values[position] = value xor (DECODE_SEED xor 0x2513b1a0286094e7L)
                advance(state)
            }
            val decoded = CharArray(chars.size)
            state.index = 0
            while (state.index < chars.size) {
                // toInt followed by toChar keeps only the low 16 bits of each stored value.
                decoded[state.index] = values[state.index].toInt().toChar()
                advance(state)
            }
            return String(decoded)
        }

        // Moves the decode state on to the next character.
        private fun advance(state: DecodeState) {
            // Same cache-or-load lookup as the transform, but for the method that steps the state.
            val step = MethodRegistry.cached(2115236661)
                ?: MethodRegistry.load(
                    30, 6, '\u0000', -1065380181, false, "",
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            invokeUnwrapped(step, state, state)
        }

        // Invokes a static decoder method and rethrows the underlying failure.
        private fun invokeUnwrapped(method: Any, vararg args: Any?): Any? =
            try {
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps a failure thrown by the target in InvocationTargetException.
                // Rethrowing its cause surfaces the decoder's own exception, or the original
                // throwable when it has no cause.
                throw e.cause ?: e
            }
    }
}
