/*
 * Screen for entering the amount of a Raast P2P QR payment. It sets the header, animates the
 * heading, sub-heading, button and the lAmount and comment views in, and starts collecting view
 * model events from the lambda passed to buildIn. The amount field gets focus, an amount filter
 * and the keyboard. The continue button sends the raw amount text to the view model, whose channel
 * events are handled by AmountCommentRaastP2PQrObserveEvents. Back press animates the same views
 * out.
 */
package app.com.brd.ui.payment.qrcodepay.receive.amountcomment

import android.os.Bundle
import android.view.View
import app.com.brd.R
import app.com.brd.utils.extensions.setAmountFilter
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.databinding.FragmentAmountCommentBinding
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.showKeyboard
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import kotlinx.coroutines.flow.collectLatest

class AmountCommentRaastP2PQrFragment: BaseFragmentVMBP<FragmentAmountCommentBinding,
        AmountCommentRaastP2PQrViewModel>(FragmentAmountCommentBinding::inflate,
    AmountCommentRaastP2PQrViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // header
        showTitleSubtitle(
            getString(R.string.qr_pay),
            getString(R.string.enter_an_amount))

        with(binding) {
            // observeEvents is called from the lambda handed to buildIn rather than directly, so
            // collection begins when buildIn runs that lambda.
            buildIn(
                arrayOf(
                    AnimModel(getHeading(),
                        ComponentAnimation.HEADING),
                    AnimModel(getSubHeading(),
                        ComponentAnimation.SUB_HEADING),
                    AnimModel(componentProceedToPay.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
                    AnimModel(lAmount, ComponentAnimation.CARD),
                    AnimModel(comment, ComponentAnimation.CARD),
                )
            ) {
                observeEvents()
            }

            amount.apply {
                requestFocus()
                setAmountFilter()
                showKeyboard()
            }

            componentProceedToPay.btnContinue.apply {
                setText(getString(R.string.proceed_to_pay_amount_comment))
                setSingleClickListener {
                    // The unparsed text is passed as is, so any empty or invalid amount is left
                    // for onProceedClicked to handle.
                    viewModel.onProceedClicked(amount.text.toString())
                }
            }

            root.setKeyboardHideOnClickListener()
        }
    }

    private fun observeEvents() {
        // collectLatest cancels handling of an earlier event if a newer one arrives first, and a
        // new AmountCommentRaastP2PQrObserveEvents is built for each event.
        launchWhenStarted {
            viewModel.amountCommentRaastP2PQrChannel.collectLatest { AmountCommentRaastP2PQrObserveEvents(this@AmountCommentRaastP2PQrFragment)(it) }
        }
        launchWhenStarted {
            // Base events are collected, but each one is dropped by the empty body.
            viewModel.baseEvents.collectLatest { }
        }
    }

    /**
     * Here the continue button animates out as a CARD, while on entry it used BOTTOM_BUTTON; flag
     * and onEnd are forwarded unchanged.
     */
    override fun buildOutAnimation(flag: Boolean, onEnd: () -> Unit) {
        val binding = this.binding
        buildOut(
            arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
                AnimModel(
                    binding.componentProceedToPay.btnContinue,
                    ComponentAnimation.CARD
                ),
                AnimModel(binding.lAmount, ComponentAnimation.CARD),
                AnimModel(binding.comment, ComponentAnimation.CARD)
            ),
            flag, onEnd
        )
    }

    /**
     * Back press only runs the exit animation, with an empty end callback.
     */
    override fun onBackPressed() = buildOutAnimation {

    }
}
