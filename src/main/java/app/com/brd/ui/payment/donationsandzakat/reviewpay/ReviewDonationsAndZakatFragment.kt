/*
 * Shows the review of a donation or zakat payment and drives its pay flow from the view model's
 * events. The observed model fills the payee and consumer number from the bill, and the total from
 * the formatted amount. The continue button starts payBill. Events then open one of three dialogs:
 * an error dialog, an OTP dialog whose close and resend actions call back into the view model, or
 * a success dialog that leads to the dashboard.
 */
package app.com.brd.ui.payment.donationsandzakat.reviewpay

import app.com.brd.R
import app.com.brd.databinding.FragmentReviewDonationsAndZakatBinding
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.data.api.helper.TempAccount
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
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The donations and zakat review, on its binding, in the shape of the impact donation's review: the organisation and
 * amount that the pay step chose; pay asks for the OTP when needed, then shows the success dialog and returns to the
 * dashboard.
 */
class ReviewDonationsAndZakatFragment :
    BaseFragmentVBDIBP<FragmentReviewDonationsAndZakatBinding, ReviewDonationsAndZakatViewModel>(
        FragmentReviewDonationsAndZakatBinding::inflate,
    ) {

    override val viewModel: ReviewDonationsAndZakatViewModel by viewModel()

    override fun onViewReady() {
        hideBottomNav()
        showTitleSubtitle(getString(R.string.review_payment))
        viewModel.payDonationsAndZakatModel.observe(viewLifecycleOwner) { model ->
            with(binding.reviewPaymentLayout) {
                // Payer details come from the TempAccount singleton, not from the model.
                payFromName.text = TempAccount.accountHolderName
                accountNumber.text = TempAccount.accountNumberDefault
                payToName.text = model.gnbBillList.companyName.toTitleCase()
                consumerNumberValue.text = model.gnbBillList.consumerNumber
                // The date shown is the device date at the moment the model is observed.
                transactionDate.text = currentDate()
            }
            binding.componentContinue.totalAmount.text = model.amountComment.formattedAmount
        }
        // Calls payBill with its default sendEvent = true, so an OTP requirement opens the OTP
        // dialog.
        binding.componentContinue.btnContinue.setSingleClickListener { viewModel.payBill() }
        launchWhenStarted {
            viewModel.reviewDonationsAndZakatEvents.collect { event ->
                when (event) {
                    is ReviewDonationsAndZakatViewModel.ReviewDonationsAndZakatEvents.ShowErrorMessage ->
                        DialogBox.ok(event.msg) {}.show(childFragmentManager)
                    // The code entered in the dialog goes to the confirm call. Resend repeats the
                    // bill request with sendEvent = false, so no second OTP dialog opens.
                    ReviewDonationsAndZakatViewModel.ReviewDonationsAndZakatEvents.ShowOTPDialog -> OTPDialog(
                        close = { viewModel.payAllBillConfirmSubmit(it) },
                        resendAction = { viewModel.onResendOtp() },
                    ).show(childFragmentManager)
                    is ReviewDonationsAndZakatViewModel.ReviewDonationsAndZakatEvents.ShowTransactionSuccessMessage ->
                        PaymentSuccessDialogFragment.display(event.model) {
                            // Navigation happens only from the success dialog's callback, to the
                            // dashboard destination.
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
