/*
 * Shows the receipt held by PaymentSuccessfulViewModel and routes its two buttons. Share goes
 * through the view model, which sends a ShareReceipt event that shareReceiptHandler receives. Done
 * and back both ask the activity-wide shared view model to open the dashboard instead of popping
 * this screen.
 */
package com.veldarex.payanyone.presentation.payment_successful

import androidx.fragment.app.activityViewModels
import com.veldarex.payanyone.databinding.PaFragmentPaymentSuccessfulBinding
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.hideTitleSubtitle
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The receipt of a Pay Anyone payment: the amount, from and to accounts and date; share saves and shares
 * a screenshot of it, done goes back to the dashboard.
 */
class PaymentSuccessfulFragment :
    BaseFragmentVBDIBP<PaFragmentPaymentSuccessfulBinding, PaymentSuccessfulViewModel>(
        PaFragmentPaymentSuccessfulBinding::inflate
    ) {

    override val viewModel: PaymentSuccessfulViewModel by viewModel()

    /**
     * Scoped to the host activity, so the dashboard request reaches the activity's own instance.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    private val detailsBinder = SuccessDetailsBinder(this)
    private val shareReceiptHandler = ShareReceiptHandler(this)

    override fun onViewReady() {
        hideTitleSubtitle()
        binding.btnShare.setSingleClickListener { viewModel.onShareClicked() }
        // Done reuses onBackPress, so both exits behave the same.
        binding.btnDone.setSingleClickListener { onBackPress() }
        repeatWhenStarted {
            // filterNotNull skips the empty state: if the saved state held no model, nothing is
            // bound.
            viewModel.successModel.filterNotNull().collectLatest { detailsBinder(it) }
        }
        repeatWhenStarted {
            viewModel.events.collectLatest { shareReceiptHandler(it) }
        }
    }

    override fun onBackPress() {
        mainActivitySharedViewModel.navigateToDashboardFragment()
    }
}
