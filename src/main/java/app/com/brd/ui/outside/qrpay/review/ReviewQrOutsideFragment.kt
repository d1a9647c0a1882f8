/*
 * Shows the review screen for a QR payment and hands the user's choices to ReviewQRPayViewModel.
 * The heading, card and continue button animate in first, and observers start from that
 * animation's callback. The pay model then fills the card, and view model events open OTP, error
 * or success dialogs. Confirming the success dialog animates the screen out and calls onPaid,
 * which by default closes the activity.
 */
package app.com.brd.ui.outside.qrpay.review

import android.os.Bundle
import android.view.View
import app.com.brd.R
import app.com.brd.databinding.FragmentReviewPaymentBinding
import app.com.brd.ui.payment.qrcodepay.send.review.ReviewQRPayViewModel
import app.com.brd.utils.MasterQRDecoder
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.goneViews
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.toTitleCase

open class ReviewQrOutsideFragment :
    BaseFragmentVMBP<FragmentReviewPaymentBinding, ReviewQRPayViewModel>(
        FragmentReviewPaymentBinding::inflate,
        ReviewQRPayViewModel::class.java,
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showTitleSubtitle(getString(R.string.review_payment))
        binding.run {
            buildIn(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(reviewPaymentLayout.root, ComponentAnimation.CARD),
                AnimModel(componentContinue.root, ComponentAnimation.BOTTOM_BUTTON),
            ) {
                // Observers are registered inside buildIn's callback rather than directly, so the
                // card is filled and events are handled only once that callback runs.
                setObservers()
            }

            reviewPaymentLayout.gradientView
                .setBackgroundResource(R.drawable.gradient_rec_violetpink_skyblue)
            componentContinue.run {
                lblInfo.text = getString(R.string.free_of_cost)
                // Proceeding is left to the view model; whether it leads to an OTP, an error or a
                // success comes back through baseEvents below.
                btnContinue.setSingleClickListener { viewModel.onProceedToPayClicked() }
            }
        }
    }

    private fun setObservers() {
        viewModel.getPayModel().observe(viewLifecycleOwner) { payModel ->
            binding.run {
                reviewPaymentLayout.run {
                    consumerNumberText.text = getString(R.string.account_number)
                    // A master QR payee comes from MasterQRDecoder's shared values rather than the
                    // pay model, and the bank row is hidden because there is no bank to show.
                    if (payModel.isMaster) {
                        payToName.text = MasterQRDecoder.name.toTitleCase()
                        consumerNumberValue.text = MasterQRDecoder.accountNo
                        goneViews(secondTextValue, secondText)
                    } else {
                        // A non-master pay model must carry accountInfoP2P with a non-null
                        // accountTitle, or the !! throws a NullPointerException; after the check,
                        // the next lines use accountInfoP2P without !!.
                        payToName.text = payModel.accountInfoP2P!!.accountTitle!!.toTitleCase()
                        consumerNumberValue.text = payModel.accountInfoP2P.accountNumber
                        secondText.text = getString(R.string.bank)
                        secondTextValue.text = payModel.accountInfoP2P.bankTitle
                    }
                    type.setImageResource(R.drawable.menu_pay_qr_pay)
                    transactionDate.text = currentDate()
                    // Both branches need instantPayAllow and its accountTitle to be non-null.
                    payFromName.text = payModel.instantPayAllow!!.accountTitle!!.toTitleCase()
                    accountNumber.text = payModel.instantPayAllow.defaultAccountMask
                }

                componentContinue.run {
                    ccy.text = getString(R.string.rs_dot)
                    // The amount shown next to the continue button needs amountComment to be set.
                    totalAmount.text = payModel.amountComment!!.formattedAmount
                }
            }
        }

        launchWhenStarted {
            // Events are collected only through launchWhenStarted, and any event type not matched
            // below is ignored.
            viewModel.baseEvents.collect { event ->
                when (event) {
                    is BaseEvent.OTPGenerated -> OTPDialog(
                        close = { viewModel.onOTPReceived(it) },
                        resendAction = { viewModel.generateOTP(false) },
                    ).show(childFragmentManager)

                    is BaseEvent.ShowErrorMessage -> DialogBox.ok(event.msg) { }.show(childFragmentManager)

                    is BaseEvent.ShowPaymentSuccessMessage -> PaymentSuccessDialogFragment
                        .display(event.model) {
                            // The screen animates out before onPaid runs, so a subclass that
                            // overrides onPaid starts from a screen that has already been cleared.
                            buildOutAnimation { onPaid() }
                        }.show(childFragmentManager)

                    else -> Unit
                }
            }
        }
    }

    /**
     * The exit animates the same three views as buildIn, so leaving mirrors entering; onEnd is
     * passed on to buildOut together with the animate flag.
     */
    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        binding.run {
            buildOut(
                arrayOf(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(reviewPaymentLayout.root, ComponentAnimation.CARD),
                    AnimModel(componentContinue.root, ComponentAnimation.BOTTOM_BUTTON),
                ),
                animate, onEnd
            )
        }
    }

    /** Where the user goes once the payment is made: outside the login, the host closes. */
    open fun onPaid() = requireActivity().finish()

    /**
     * Back goes through the exit animation and navigates back only from its end callback.
     */
    override fun onBackPressed() = buildOutAnimation { navigateBack() }

}
