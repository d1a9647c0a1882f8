/*
 * Shows a review card for a fee or voucher payment and drives the pay, OTP and success steps
 * through the view model. onViewCreated binds the layout, plays the entry animation and wires the
 * pay button and back press. addObservers then fills the card from addFeePaymentModel and the
 * session's account list, and reacts to events from channel and baseEvents. A pay tap goes to the
 * view model, an OTPGenerated event opens an OTP dialog whose code goes back to the view model,
 * and PaymentSuccess shows a dialog that leads to the dashboard.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.review

import android.os.Bundle
import android.view.View
import com.veldarex.billsandpayments.R
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation.CARD
import com.veldarex.shared.animation.ComponentAnimation.HEADING
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.databinding.FragmentReviewPaymentBinding
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.inCurrencyFormat
import com.veldarex.shared.extensions.initReviewManager
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.utils.goneViews

class ReviewFeeAndVoucherPaymentFragment :
    BaseFragmentWithVm<ReviewFeeAndVoucherPaymentViewModel>(
        R.layout.fragment_review_payment,
        ReviewFeeAndVoucherPaymentViewModel::class.java
    ) {
    /**
     * Set by bind in onViewCreated and cleared in onDestroy; reading binding while this is null
     * throws.
     */
    private var _binding: FragmentReviewPaymentBinding? = null
    private val binding get() = _binding!!
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideBottomNav()
        _binding = FragmentReviewPaymentBinding.bind(view)
        showTitleSubtitle(getString(R.string.review_payment))
        buildIn(
            arrayOf(
                AnimModel(heading, HEADING),
                AnimModel(binding.reviewPaymentLayout.root, CARD),
                AnimModel(binding.componentContinue.root, CARD)
            )
        )
        // The tap only asks the view model to pay; the OTP prompt or success result comes back
        // later through the collected events.
        binding.componentContinue.btnContinue.setSingleClickListener {
            getViewModel.onPayClicked()
        }
        // Hides the background, info label and charges views of the shared continue component, so
        // only currency and total amount stay visible.
        with(binding.componentContinue) { goneViews(viewBg, lblInfo, tvCharges) }
        addObservers()
        // Back press first plays the exit animation and navigates back only once it completes.
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    private fun addObservers() {
        launchWhenStarted {
            // Each emission rewrites the whole card; amountComment, paymentModel and
            // selectedAccountPosition must be non-null or the assertions throw.
            getViewModel.addFeePaymentModel.observe(viewLifecycleOwner) {
                binding.componentContinue.ccy.text =
                    DefaultAccount.baseCCYPayee.inCurrencyFormat()
                binding.componentContinue.totalAmount.text =
                    it.amountComment!!.amount.formatAmount(true)
                binding.reviewPaymentLayout.payToName.text =
                    it.paymentModel!!.companyName

                binding.reviewPaymentLayout.secondTextValue.text = it.paymentModel!!.companyName

                // selectedAccountPosition indexes UserSession.accounts directly, so a position of
                // 2 needs at least three accounts or the lookup throws.
                binding.reviewPaymentLayout.payFromName.text =
                    UserSession.accounts[it.selectedAccountPosition!!].accountName
                binding.reviewPaymentLayout.accountNumber.text =
                    UserSession.accounts[it.selectedAccountPosition!!].accountNo
                binding.reviewPaymentLayout.consumerNumberValue.text = it.paymentModel!!.consumerNo
                // The consumer number label is replaced with the student id text.
                binding.reviewPaymentLayout.consumerNumberText.text =
                    getString(R.string.student_id)
                binding.reviewPaymentLayout.transactionDate.text = getViewModel.currentDate

                binding.reviewPaymentLayout.gradientView.setBackgroundResource(R.drawable.gradient_rec_bluepurple_palepeach)

            }
            // The channel and baseEvents collectors are started from inside the outer block, each
            // in its own launchWhenStarted.
            launchWhenStarted {
                getViewModel.channel.collect {
                    when (it) {
                        is ReviewFeeAndVoucherPaymentViewModel.Events.PaymentSuccess -> {
                            // Closing the success dialog plays the exit animation, then goes to
                            // the dashboard container.
                            PaymentSuccessDialogFragment.display(it.model) {
                                buildOutAnimation {
                                    navigate(R.id.dashboardFragmentContainer)
                                    // The activity may be gone once the animation ends
                                    if (isAdded) {
                                        requireActivity().initReviewManager()
                                    }
                                }
                            }.show(childFragmentManager)
                        }
                    }
                }
            }
            launchWhenStarted {
                getViewModel.baseEvents.collect {
                    when (it) {
                        is BaseViewModel.BaseEvent.ShowErrorMessage ->
                            DialogBox.ok(it.msg, onClick = {

                            }).show(childFragmentManager)
                        // The OTP dialog hands the entered code to onOtpEntered and resend taps to
                        // onResendOtp; any other base event is ignored.
                        BaseViewModel.BaseEvent.OTPGenerated ->
                            OTPDialog(close = { otp ->
                                getViewModel.onOtpEntered(otp)
                            }, resendAction = {
                                getViewModel.onResendOtp()
                            }).show(childFragmentManager)
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Animates out the same three views that buildIn animated in, passing fast through and running
     * onComplete afterwards.
     */
    override fun buildOutAnimation(fast: Boolean, onComplete: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, HEADING),
                AnimModel(binding.reviewPaymentLayout.root, CARD),
                AnimModel(binding.componentContinue.root, CARD)
            ), fast, onComplete
        )
    }

    override fun onDestroy() {
        // The binding is dropped before super.onDestroy runs.
        _binding = null
        super.onDestroy()
    }
}
