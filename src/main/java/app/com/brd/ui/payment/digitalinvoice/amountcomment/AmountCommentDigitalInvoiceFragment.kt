/*
 * Screen for entering an amount and a short description for a digital invoice, then showing the
 * resulting QR dialog. onViewCreated sets up the fields and button and starts the entry animation;
 * observeEvents is handed to that animation as its callback, so the event streams are read only
 * once buildIn invokes it. A proceed click passes both texts to the view model, and the fragment
 * reacts to its invoice events with a QR dialog and to its base error events with an OK dialog. A
 * back press plays the exit animation and navigates back from its callback.
 */
package app.com.brd.ui.payment.digitalinvoice.amountcomment

import android.os.Bundle
import android.view.View
import app.com.brd.R
import app.com.brd.ui.dialogs.DigitalInvoiceDialogFragment
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setAmountFilter
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.databinding.FragmentAmountCommentBinding
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setMaxLength
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showKeyboard
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading

class AmountCommentDigitalInvoiceFragment : BaseFragmentVMBP<FragmentAmountCommentBinding,AmountCommentDigitalInvoiceViewModel>(
    FragmentAmountCommentBinding::inflate,
    AmountCommentDigitalInvoiceViewModel::class.java
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleSubtitle(getString(R.string.digital_invoice), getString(R.string.enter_an_amount))
        binding.apply {
            buildIn(
                arrayOf(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                    AnimModel(componentProceedToPay.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
                    AnimModel(lAmount, ComponentAnimation.CARD),
                    AnimModel(comment, ComponentAnimation.CARD)
                )
            ) { observeEvents() }
            // The amount field gets focus, the amount input filter and the soft keyboard together,
            // so typing can start at once.
            with(amount){
                requestFocus()
                setAmountFilter()
                showKeyboard()
            }
            comment.hint = getString(R.string.add_description)
            // The description is capped at 15 characters.
            comment.setMaxLength(15)
            componentProceedToPay.btnContinue.apply {
                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.DigitalInvoice.INVOICE_AMOUNT_PROCEED_CLICKED)
                text = getString(R.string.proceed_to_invoice_amount_comment)
                setSingleClickListener {
                    // Both fields are read as raw strings at click time; no checks on them are
                    // done here, so empty text is passed on as is.
                    viewModel.onProceedClicked(amount.text.toString(), comment.text.toString())
                }
            }
            root.setKeyboardHideOnClickListener()
        }
    }

    private fun observeEvents() {
        // collect suspends for as long as its flow keeps running, so each stream gets its own
        // launch and both are read at the same time.
        launchWhenStarted {
            viewModel.digitalInvoiceEvent.collect { events ->
                when (events) {
                    is AmountCommentDigitalInvoiceViewModel.AmountCommentDigitalInvoiceEvents.GenerateDynamicQr -> {
                        with(events){
                            // The dialog takes every field from the GenerateDynamicQr event and is
                            // attached to the child fragment manager, tying it to this fragment.
                            DigitalInvoiceDialogFragment.display(
                                qrString = qrString,
                                clientName = clientName,
                                amount = amount,
                                description = description,
                                invoiceNumber = invoiceNumber
                            ).show(childFragmentManager)
                        }
                    }
                }
            }
        }
        launchWhenStarted {
            viewModel.baseEvents.collect {
                when (it) {
                    is BaseViewModel.BaseEvent.ShowErrorMessage -> DialogBox.ok(it.msg) {}.show(childFragmentManager)
                    else -> {}
                }
            }
        }

    }

    /**
     * Same views as the entry animation, except that the button leaves with the CARD animation
     * instead of BOTTOM_BUTTON; check and callback are passed straight to buildOut.
     */
    override fun buildOutAnimation(check: Boolean, callback: () -> Unit) {
        binding.apply {
            buildOut(
                arrayOf(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                    AnimModel(componentProceedToPay.btnContinue, ComponentAnimation.CARD),
                    AnimModel(lAmount, ComponentAnimation.CARD),
                    AnimModel(comment, ComponentAnimation.CARD)
                ), check, callback
            )
        }
    }

    override fun onBackPressed() {
        // navigateBack is given as the callback, so leaving the screen waits until
        // buildOutAnimation invokes it.
        buildOutAnimation { navigateBack() }
    }
}
