package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.review

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentReviewGovernmentPaymentBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.extensions.initReviewManagerGoogle

/**
 * Review of a government payment: the payer's account, the company and consumer number, the amount;
 * "pay now" sends the payment, the file's own [handleEvent] shows the OTP or the error, and the
 * success dialog ends on the dashboard.
 */
class ReviewGovernmentPaymentFragment :
    BaseFragmentWithVm<ReviewGovernmentPaymentViewModel>(
        R.layout.fragment_review_government_payment,
        ReviewGovernmentPaymentViewModel::class.java
    ) {
    private var _binding: FragmentReviewGovernmentPaymentBinding? = null
    private val binding get() = _binding!!
    private val mainActivitySharedViewModel by activityViewModels<MainActivitySharedViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.review_payment))
        _binding = FragmentReviewGovernmentPaymentBinding.bind(view)

        getViewModel.data.observe(viewLifecycleOwner) { model ->
            val account = UserSession.accounts[model.selectedAccountPosition]
            with(binding.reviewPaymentLayout) {
                payFromName.text = account.accountName.toTitleCase()
                accountNumber.text = account.accountNo
                payToName.text = model.bill.companyName.toTitleCase()
                consumerNumberValue.text = model.inputConsumerNumber
                transactionDate.text = model.date
            }
            binding.componentContinue.totalAmount.text = model.amount.formatAmount()
            binding.componentContinue.ccy.text = account.ccy
        }
        binding.componentContinue.btnContinue.setSingleClickListener { getViewModel.onPayNowClicked() }

        launchWhenStarted { getViewModel.baseEvents.collect { handleEvent(it) } }
        launchWhenStarted {
            getViewModel.reviewGovernmentPaymentEvents.collect { event ->
                when (event) {
                    is ReviewGovernmentPaymentViewModel.ReviewGovernmentPaymentEvent.ShowSuccessDialog ->
                        PaymentSuccessDialogFragment.display(event.model) {
                            buildOutAnimation {
                                mainActivitySharedViewModel.navigateToDashboardFragment()
                                if (isAdded) initReviewManagerGoogle()
                            }
                        }.show(childFragmentManager)
                }
            }
        }

        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.reviewPaymentLayout.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON)
        )
        registerBackPress { buildOutAnimation { navigateBack() } }
    }

    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.reviewPaymentLayout.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
            animate = animate,
            onFinished = onEnd
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
