/*
 * Shows a donation for review and runs its payment through the view model's OTP step. The observed
 * payDonationsModel fills the payer rows from TempAccount, the payee and consumer number from the
 * model's bill entry, today's date and the formatted total. The continue button only calls
 * payBill. The view model then answers through reviewDonationsEvents: an error opens an OK dialog,
 * ShowOTPDialog opens the OTP dialog, and a success event shows the success dialog, whose callback
 * navigates to the dashboard container.
 */
package app.com.brd.ui.digitaltransaction.impact.review

import app.com.brd.R
import app.com.brd.databinding.FragmentReviewDonationsAndZakatBinding
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.data.api.helper.TempAccount
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The impact flow's donation review, written from [ReviewDonationViewModel] on the donation review layout (the one the
 * donations and zakat review is named after): the donation to confirm; pay asks for the OTP, then shows the success
 * dialog and returns to the dashboard, as the other payment reviews do.
 */
class ReviewDonationFragment :
    BaseFragmentVBDIBP<FragmentReviewDonationsAndZakatBinding, ReviewDonationViewModel>(
        FragmentReviewDonationsAndZakatBinding::inflate,
    ) {

    override val viewModel: ReviewDonationViewModel by viewModel()

    override fun onViewReady() {
        hideBottomNav()
        showTitleSubtitle(getString(R.string.review_payment))
        // The observer is bound to viewLifecycleOwner, so it ends with the view and is attached
        // again each time the view is rebuilt. Every model it receives rewrites all rows and the
        // total.
        viewModel.payDonationsModel.observe(viewLifecycleOwner) { model ->
            with(binding.reviewPaymentLayout) {
                // The payer rows read TempAccount, not the model, so they show whatever that
                // holder contains when the model arrives.
                payFromName.text = TempAccount.accountHolderName
                accountNumber.text = TempAccount.accountNumberDefault
                payToName.text = model.gnbBillList.companyName.toTitleCase()
                consumerNumberValue.text = model.gnbBillList.consumerNumber
                transactionDate.text = currentDate()
            }
            binding.componentContinue.totalAmount.text = model.amountComment.formattedAmount
        }
        // The click starts nothing on screen here; the OTP dialog, errors and success all arrive
        // later as events in the collector below.
        binding.componentContinue.btnContinue.setSingleClickListener { viewModel.payBill() }
        launchWhenStarted {
            viewModel.reviewDonationsEvents.collect { event ->
                when (event) {
                    is ReviewDonationViewModel.ReviewDonationsEvents.ShowErrorMessage ->
                        DialogBox.ok(event.msg) {}.show(childFragmentManager)
                    // The OTP dialog's close callback hands its argument to
                    // payAllBillConfirmSubmit, and resend goes to onResendOtp. This dialog and the
                    // others are shown on childFragmentManager, which ties them to this fragment.
                    ReviewDonationViewModel.ReviewDonationsEvents.ShowOTPDialog -> OTPDialog(
                        close = { viewModel.payAllBillConfirmSubmit(it) },
                        resendAction = { viewModel.onResendOtp() },
                    ).show(childFragmentManager)
                    is ReviewDonationViewModel.ReviewDonationsEvents.ShowTransactionSuccessMessage ->
                        PaymentSuccessDialogFragment.display(event.model) {
                            navigate(R.id.dashboardFragmentContainer)
                        }.show(childFragmentManager)
                }
            }
        }
    }

    override fun onBackPress() {
        navigateBack()
    }
}
