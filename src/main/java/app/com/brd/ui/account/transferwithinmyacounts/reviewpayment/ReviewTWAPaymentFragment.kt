/*
 * Shows a review screen for a transfer between the user's own accounts. It fills a card from the
 * view model's transfer model and forwards Continue taps to the view model. The view model then
 * drives the rest through one event stream, which can show an error dialog, an OTP dialog whose
 * entered code goes back for confirmation, or a success dialog. Closing the success dialog, like
 * pressing back, first plays the exit animation and only then navigates.
 */
package app.com.brd.ui.account.transferwithinmyacounts.reviewpayment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentReviewTwaPaymentBinding
import com.veldarex.shared.extensions.hideBottomNav
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle

open class ReviewTWAPaymentFragment :
    BaseFragmentWithVm<ReviewTWAPaymentViewModel>(R.layout.fragment_review_twa_payment, ReviewTWAPaymentViewModel::class.java) {

    private var _binding: FragmentReviewTwaPaymentBinding? = null
    /**
     * Throws if read before the bind in onViewCreated or after onDestroy clears the backing field.
     */
    private val binding: FragmentReviewTwaPaymentBinding get() = _binding!!


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Selects the bottom navigation item at index 0 before the bar is hidden for this screen.
        setBottomNavSelection(0)
        hideBottomNav()
        showTitleSubtitle(getString(R.string.review_payment))

        _binding = FragmentReviewTwaPaymentBinding.bind(view)

        // Continue only asks the view model to start payment; every dialog that follows arrives
        // through the event collector started in addObservers.
        binding.componentContinue.btnContinue.setSingleClickListener {
            getViewModel.onProceedToPayClicked()
        }

        addObservers()
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
            AnimModel(binding.reviewPaymentLayout.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON),
        )

        // Navigation runs only in the exit animation's completion callback, so the views animate
        // out before the fragment leaves.
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    private fun addObservers() {
        // Tied to the view lifecycle, so updates stop once the view is gone; each emission refills
        // the whole card and the total.
        getViewModel.transferWithInModel.observe(viewLifecycleOwner) { model ->
            binding.reviewPaymentLayout.run {
                // The shared review card's second row is hidden and the pay-to label reads as an
                // account number for this transfer type.
                secondText.gone()
                secondTextValue.gone()
                type.setImageResource(R.drawable.ic_pay_to)
                gradientView.setBackgroundResource(R.drawable.gradient_rec_violetpink_skyblue)
                payFromName.text = model.payFromAccount.accountName
                accountNumber.text = model.payFromAccount.accountNo
                payToName.text = model.payToAccount.accountName
                consumerNumberText.text = getString(R.string.account_number)
                consumerNumberValue.text = model.payToAccount.accountNo
                // The date comes from currentDate() when the model is bound, not from the transfer
                // model.
                transactionDate.text = currentDate()
            }

            binding.componentContinue.totalAmount.text = model.amountComment.amount.formatAmount()
        }

        // Collection pauses while the view lifecycle is below STARTED and is cancelled when it is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getViewModel.reviewTWAPaymentEvents.collect {
                when (it) {
                    is ReviewTWAPaymentViewModel.ReviewTWAPaymentEvent.ShowErrorMessage -> {
                        val paymentStatusDialog = DialogBox.ok(it.msg) {}
                        paymentStatusDialog.show(childFragmentManager)
                    }

                    is ReviewTWAPaymentViewModel.ReviewTWAPaymentEvent.ShowOTPDialog -> {
                        // Inside the close lambda, `it` is the value the dialog passes back, not
                        // the event, and it is handed to payConfirmSubmit.
                        val otpDialog = OTPDialog(close = {
                            getViewModel.payConfirmSubmit(it)
                        }, resendAction = {
                           getViewModel.onResendOtp()
                        })
                        otpDialog.show(childFragmentManager)
                    }

                    is ReviewTWAPaymentViewModel.ReviewTWAPaymentEvent.ShowPaymentSuccessDialog -> {
                        // On dismissal the exit animation runs first, and onPaid navigates only
                        // after it finishes.
                        val dialog = PaymentSuccessDialogFragment.display(it.model) {
                            buildOutAnimation { onPaid() }
                        }
                        dialog.show(childFragmentManager)
                    }
                }
            }
        }
    }

    /**
     * Unlike buildIn, this animates the whole clRoot as one card instead of the card and the
     * bottom button separately.
     */
    override fun buildOutAnimation(withAnimation: Boolean, onBuildOutFinished: () -> Unit) {
        buildOut(
            arrayListOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
                AnimModel(binding.clRoot, ComponentAnimation.CARD),
            ),
            withAnimation,
            onBuildOutFinished
        )
    }

    /** Once the transfer is made, the flow closes back to before its account step. */
    open fun onPaid() {
        // With inclusive set to true, the selectPayFromAndPayToFragment destination is popped as
        // well.
        findNavController().popBackStack(R.id.selectPayFromAndPayToFragment, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

}
