/*
 * Runs the amount-and-comment step of a QR payment. On view creation it sets the titles, animates
 * the components in, focuses the amount field and wires the proceed button to the view model.
 * Event collection starts only after the entry animation completes. Every exit goes through
 * buildOutAnimation first.
 */
package app.com.brd.ui.outside.qrpay.amountcomment

import android.os.Bundle
import android.view.View
import app.com.brd.R
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setAmountFilter
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.databinding.FragmentAmountCommentBinding
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showKeyboard
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.unFormatAmount

class OutsideQrAmountCommentFragment : BaseFragmentVMBP<FragmentAmountCommentBinding, OutsideQrAmountCommentViewModel>(
    FragmentAmountCommentBinding::inflate, OutsideQrAmountCommentViewModel::class.java
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleSubtitle(getString(R.string.qr_pay), getString(R.string.enter_an_amount))

        // observeEvents is the completion callback, so navigation and error events are not
        // collected until the entry animation ends.
        buildIn(
            arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
                AnimModel(binding.componentProceedToPay.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
                AnimModel(binding.lAmount, ComponentAnimation.CARD),
                AnimModel(binding.comment, ComponentAnimation.CARD)
            )
        ) { observeEvents() }

        binding.amount.apply {
            requestFocus()
            setAmountFilter()
            showKeyboard()
        }

        binding.componentProceedToPay.btnContinue.apply {
            text = getString(R.string.proceed_to_pay_amount_comment)
            setSingleClickListener {
                // Sends the amount with its formatting removed by unFormatAmount and the comment
                // as typed. The outcome comes back through the flows collected in observeEvents.
                viewModel.onProceedClicked(
                    binding.amount.text.toString().unFormatAmount(),
                    binding.comment.text.toString()
                )
            }
        }
        binding.root.setKeyboardHideOnClickListener()
    }

    /**
     * Each flow gets its own coroutine because collect suspends, so a single coroutine would never
     * reach the second collection.
     */
    private fun observeEvents() {
        launchWhenStarted { viewModel.events.collect(NavigateToReviewCollector(this@OutsideQrAmountCommentFragment)) }
        launchWhenStarted { viewModel.baseEvents.collect(ErrorMessageCollector(this@OutsideQrAmountCommentFragment)) }
    }

    /**
     * Animates the same components as the entry, except that the button uses CARD rather than
     * BOTTOM_BUTTON. onComplete runs once the exit animation ends.
     */
    override fun buildOutAnimation(animate: Boolean, onComplete: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
                AnimModel(binding.componentProceedToPay.btnContinue, ComponentAnimation.CARD),
                AnimModel(binding.lAmount, ComponentAnimation.CARD),
                AnimModel(binding.comment, ComponentAnimation.CARD)
            ), animate, onComplete
        )
    }

    /**
     * Back navigation waits for the exit animation, like forward navigation to review.
     */
    override fun onBackPressed() { buildOutAnimation { navigateBack() } }
}
