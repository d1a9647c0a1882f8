/*
 * Shows a finished staff-loan payment and lets the user share a screenshot of it or leave. Button
 * clicks go to the view model, which answers through its event flow. The fragment collects that
 * flow and the success model inside repeatWhenStarted blocks, and it takes the screenshot only
 * when a ShareReceipt event arrives.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.paymentsucess

import com.veldarex.billsandpayments.databinding.FragmentStaffLoanPaymentSuccessBinding
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.saveShareScreenShot
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.utils.Utils
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class StaffLoanPaymentSuccessFragment :
    BaseFragmentVBDIBP<FragmentStaffLoanPaymentSuccessBinding, StaffLoanPaymentSuccessViewModel>(
        FragmentStaffLoanPaymentSuccessBinding::inflate
    ) {

    override val viewModel: StaffLoanPaymentSuccessViewModel by viewModel()

    override fun onViewReady() {
        // The screenshot is not taken here: the view model emits ShareReceipt with the success
        // model, and the event collector below renders it.
        binding.btnShare.setSingleClickListener {
            viewModel.onShareClick()
        }
        binding.btnDone.setSingleClickListener {
            navigateBack()
        }
        addObservers()
    }

    private fun addObservers() {
        repeatWhenStarted {
            // collectLatest cancels a handler that is still running when a newer model arrives, so
            // only the latest model's handling finishes.
            viewModel.paymentSuccessModel.collectLatest(StaffLoanPaymentSuccessFragmentAddObserversLambda(this@StaffLoanPaymentSuccessFragment))
        }

        repeatWhenStarted {
            viewModel.event.collectLatest { event ->
                when (event) {
                    is StaffLoanPaymentSuccessViewModel.Events.ShareReceipt -> {
                        saveShareScreenShot(Utils.getPaymentSuccessScreenShotView(event.successModel, this@StaffLoanPaymentSuccessFragment))
                    }
                }
            }
        }
    }

    override fun onBackPress() {
        navigateBack()
    }
}
