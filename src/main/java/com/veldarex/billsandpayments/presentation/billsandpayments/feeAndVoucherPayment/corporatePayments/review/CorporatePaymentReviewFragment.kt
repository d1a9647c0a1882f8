/*
 * Shows the review step of a corporate payment and hands the user's actions to
 * CorporatePaymentReviewViewModel. When the view is ready it sets the header, hides the bottom
 * navigation, wires the Continue button to onPayNowClicked and animates the heading, card and
 * button in. It then collects the model and event flows while the fragment is started.
 * showOTPDialog sends the entered OTP to payBillConfirmSubmit, and back navigation plays the exit
 * animation before popping the back stack.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.review

import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentCorporatePaymentReviewBinding
import com.veldarex.shared.animation.toBottomButtonAnim
import com.veldarex.shared.animation.toCardAnim
import com.veldarex.shared.animation.toHeadingAnim
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.showTopHeader
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class CorporatePaymentReviewFragment : BaseFragmentVBDIBP<FragmentCorporatePaymentReviewBinding, CorporatePaymentReviewViewModel>(FragmentCorporatePaymentReviewBinding::inflate) {

    override val viewModel: CorporatePaymentReviewViewModel by viewModel()

    override fun onViewReady() {
        showTopHeader(true)
        showTitleSubtitle(getString(R.string.review_payment))
        hideBottomNav()
        setupLayout()
        allObservers()
    }

    private fun setupLayout() {
        with(binding) {
            componentContinue.btnContinue.setSingleClickListener {
                viewModel.onPayNowClicked()
            }

            // buildOutAnimation animates the same three views in the same order, so a view added
            // to or removed from this array should be changed there too.
            buildIn(
                arrayOf(
                    heading.toHeadingAnim,
                    reviewPaymentLayout.root.toCardAnim,
                    componentContinue.root.toBottomButtonAnim
                )
            )
        }
    }

    private fun allObservers() {
        // Each flow gets its own repeatWhenStarted block so the flows are collected independently.
        // With collectLatest, a newer emission cancels handling of the previous value that has not
        // finished.
        repeatWhenStarted {
            viewModel.corporateModel.collectLatest { AllObserversCollector(this@CorporatePaymentReviewFragment).setupObserver(it) }
        }

        repeatWhenStarted {
            viewModel.events.collectLatest(AllObserversEventCollector(this@CorporatePaymentReviewFragment, null) as suspend (CorporatePaymentReviewViewModel.Events) -> Unit)
        }

        repeatWhenStarted {
            viewModel.baseEvents.collectLatest { }
        }
    }

    override fun buildOutAnimation(
        isBack: Boolean,
        action: () -> Unit
    ) {
        with(binding) {
            buildOut(
                arrayOf(
                    heading.toHeadingAnim,
                    reviewPaymentLayout.root.toCardAnim,
                    componentContinue.root.toBottomButtonAnim
                ),
                isBack,
                action
            )
        }
    }

    /**
     * The dialog is attached to childFragmentManager, which ties it to this fragment. Resend
     * requests go to the view model without closing the dialog.
     */
    internal fun showOTPDialog() {
        val dialog = OTPDialog(
            close = { otp -> viewModel.payBillConfirmSubmit(otp) },
            resendAction = { viewModel.onResendOTPClicked() }
        )
        dialog.show(childFragmentManager)
    }

    override fun onBackPress() {
        // The exit animation runs first, and the back stack is popped only in its completion
        // action.
        buildOutAnimation {
            findNavController().popBackStack()
        }
    }
}
