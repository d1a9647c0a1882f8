package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.pay.voucher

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

    private val voucherAdapter: VouchersAdapter by lazy {
        VouchersAdapter { viewModel.onPayClicked(it) }
    }

    override fun onViewReady() {
        showTitleSubtitle(getString(R.string.pay))
        setUpLayout()
        allObservers()
    }

    private fun setUpLayout() {
        with(getBinding()) {
            AccountChooserComponent(selectAccountLayout) { isExpanded, position ->
                position?.let { viewModel.selectedAccountPosition.value = position }
                group.visibility(!isExpanded)
            }.setSelectedValue(viewModel.selectedAccountPosition.value)

            with(recyclerview) {
                adapter = voucherAdapter
                layoutManager = UBLLinearLayoutManager(requireContext()) {
                    buildIn(
                        AnimModel(
                            animation = ComponentAnimation.STACK_FROM_TOP,
                            views = it,
                        ),
                    )
                }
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
        repeatWhenStarted {
            viewModel.corporateModel.collectLatest {
                renderUi(it)
            }
        }
        repeatWhenStarted {
            viewModel.events.collectLatest {
                onEvent(it)
            }
        }
        repeatWhenStarted {
            viewModel.baseEvents.collectLatest {
                onBaseEvent(it)
            }
        }
    }

    override fun buildOutAnimation(
        isBackPressed: Boolean,
        onAnimationEnd: () -> Unit,
    ) {
        with(getBinding()) {
            buildOut(
                heading.toHeadingAnim,
                payFrom.root.toSubHeadingAnim,
                payTo.root.toSubHeadingAnim,
                selectAccountLayout.root.toCardAnim,
                clVoucher.toCardAnim,
                recyclerview.toCardAnim,
                isBackPressed = isBackPressed,
                afterAnimation = onAnimationEnd,
            )
        }
    }

    override fun onBackPress() {
        viewModel.onBackClicked()
    }
}
