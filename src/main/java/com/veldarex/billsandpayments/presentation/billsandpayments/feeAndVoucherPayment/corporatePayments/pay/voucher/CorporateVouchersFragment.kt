/*
 * Runs the voucher pay screen, with an account chooser, a voucher list and header views that
 * animate in when the view is ready and out before each navigation. Choosing an account writes the
 * position into the view model, and tapping pay on a voucher row calls viewModel.onPayClicked. The
 * view model answers through its events flow, and onEvent plays the exit animation before
 * navigating to review or back. Back presses also go through the view model, so it alone decides
 * when to leave.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.pay.voucher

import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.domain.models.CorporatePaymentsNavModel
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentCorporateVouchersBinding
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.pay.voucher.adapter.VouchersAdapter
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.animation.toCardAnim
import com.veldarex.shared.animation.toHeadingAnim
import com.veldarex.shared.animation.toSubHeadingAnim
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.chooser.AccountChooserComponent
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.utils.UBLLinearLayoutManager
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class CorporateVouchersFragment :
    BaseFragmentVBDIBP<FragmentCorporateVouchersBinding, CorporateVouchersViewModel>(
        FragmentCorporateVouchersBinding::inflate,
    ) {
    override val viewModel: CorporateVouchersViewModel by viewModel()

    /**
     * Lazy, so the adapter is built on first use in setUpLayout. Its row callback forwards the
     * clicked item to onPayClicked.
     */
    internal val voucherAdapter: VouchersAdapter by lazy {
        VouchersAdapter { viewModel.onPayClicked(it) }
    }

    /**
     * Layout is set up before the observers start, so the chooser and adapter exist before any
     * collected value arrives.
     */
    override fun onViewReady() {
        showTitleSubtitle(getString(R.string.pay))
        setUpLayout()
        allObservers()
    }

    private fun setUpLayout() {
        with(binding) {
            // A null position keeps the stored selection, and the group is hidden while the
            // chooser is expanded. setSelectedValue restores the position already held in the view
            // model when the view is rebuilt.
            AccountChooserComponent(selectAccountLayout) { isExpanded, position ->
                position?.let { viewModel.selectedAccountPosition.value = position }
                group.visibility(!isExpanded)
            }.setSelectedValue(viewModel.selectedAccountPosition.value)

            with(recyclerview) {
                adapter = voucherAdapter
                // The lambda animates whatever the layout manager passes it with STACK_FROM_TOP.
                layoutManager = UBLLinearLayoutManager(requireContext()) {
                    buildIn(
                        arrayOf(AnimModel(
                            null, ComponentAnimation.STACK_FROM_TOP,
                            it,
                        )),
                    )
                }
                // False, so the list remeasures when its item count changes.
                setHasFixedSize(false)
            }

            buildIn(
                heading.toHeadingAnim,
                payFrom.root.toSubHeadingAnim,
                payTo.root.toSubHeadingAnim,
                clVoucher.toCardAnim,
                selectAccountLayout.root.toCardAnim,
            )
        }
    }

    private fun allObservers() {
        // Each flow gets its own repeatWhenStarted block, so the three collect side by side.
        // collectLatest cancels a handler that is still running when a newer value arrives.
        repeatWhenStarted {
            viewModel.corporateModel.collectLatest(
                CorporateVouchersFragmentAllObservers11(this@CorporateVouchersFragment, null) as suspend (CorporatePaymentsNavModel) -> Unit
            )
        }
        repeatWhenStarted {
            viewModel.events.collectLatest {
                onEvent(it)
            }
        }
        repeatWhenStarted {
            viewModel.baseEvents.collectLatest {
                AllObserversEventHandler(this@CorporateVouchersFragment)(it)
            }
        }
    }

    /**
     * Unlike buildIn, this also animates the recyclerview. animate follows isBackPressed, and
     * onEvent always passes true.
     */
    override fun buildOutAnimation(
        isBackPressed: Boolean,
        onAnimationEnd: () -> Unit,
    ) {
        with(binding) {
            buildOut(
                heading.toHeadingAnim,
                payFrom.root.toSubHeadingAnim,
                payTo.root.toSubHeadingAnim,
                selectAccountLayout.root.toCardAnim,
                clVoucher.toCardAnim,
                recyclerview.toCardAnim,
                animate = isBackPressed,
                onFinished = onAnimationEnd,
            )
        }
    }

    // The view model's events: the review, or back (to the list in the add flow, as the confirm screen opens it).
    private fun onEvent(event: CorporateVouchersViewModel.Events) {
        // Navigation runs inside the animation's end callback, so the screen leaves only after its
        // views have animated out.
        when (event) {
            is CorporateVouchersViewModel.Events.NavigateToReviewScreen -> buildOutAnimation(true) {
                findNavController().navigate(
                    CorporateVouchersFragmentDirections.actionCorporateVouchersFragmentToCorporatePaymentReviewFragment(event.model)
                )
            }
            is CorporateVouchersViewModel.Events.NavigateBack -> buildOutAnimation(true) { navigateBack() }
        }
    }

    /**
     * Instead of popping here, the view model is told and may emit NavigateBack.
     */
    override fun onBackPress() {
        viewModel.onBackClicked()
    }
}
