/*
 * Shows the voucher found for a fee payment. VoucherDetailsViewModel exposes the company name,
 * amount, voucher number, due date and validity date as flows. While the view is started, each
 * flow is collected by its own collector, which is given the binding. Continue clicks go to the
 * view model, and its channel events are collected with this fragment. Back plays the out
 * animation before leaving.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.voucher

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentVoucherDetailsBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVB
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle

/**
 * The fee voucher that the inquiry found (written from its collectors, its view model and its binding):
 * each of the view model's five values goes to its collector, continue goes on to the review.
 */
class VoucherDetailsFragment : BaseFragmentVB<FragmentVoucherDetailsBinding>(FragmentVoucherDetailsBinding::inflate) {

    /**
     * Scoped to this fragment, so its state lasts only as long as this destination.
     */
    val viewModel: VoucherDetailsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleSubtitle(getString(R.string.pay))
        buildIn(arrayOf(AnimModel(heading, ComponentAnimation.HEADING), AnimModel(binding.cvVoucher, ComponentAnimation.CARD)))
        binding.compContinue.btnContinue.setSingleClickListener { viewModel.onContinueClick() }
        // orEmpty turns null into an empty string, so this collector never receives null. A new
        // collector is built for each value.
        launchWhenStarted { viewModel.companyName.collect { VoucherNameCollector(binding).emit(it.orEmpty()) } }
        // The amount flow goes to its collector directly, without the orEmpty step that the four
        // text flows get.
        launchWhenStarted { viewModel.amount.collect(VoucherAmountCollector(binding)) }
        launchWhenStarted { viewModel.voucherNumber.collect { VoucherNumberCollector(binding).emit(it.orEmpty()) } }
        launchWhenStarted { viewModel.dueDate.collect { VoucherDueDateCollector(binding).emit(it.orEmpty()) } }
        launchWhenStarted { viewModel.validityDate.collect { VoucherValidTillCollector(binding).emit(it.orEmpty()) } }
        // The event collector is given the fragment itself, not just the binding.
        launchWhenStarted { viewModel.channel.collect(VoucherEventsCollector(this@VoucherDetailsFragment)) }
        registerBackPress { buildOutAnimation { navigateBack() } }
    }

    /**
     * isPop is passed as buildOut's animate flag, and onEnd runs when buildOut finishes.
     */
    override fun buildOutAnimation(isPop: Boolean, onEnd: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.cvVoucher, ComponentAnimation.CARD),
            AnimModel(binding.compContinue.btnContinue, ComponentAnimation.CARD),
            animate = isPop,
            onFinished = onEnd
        )
    }
}
