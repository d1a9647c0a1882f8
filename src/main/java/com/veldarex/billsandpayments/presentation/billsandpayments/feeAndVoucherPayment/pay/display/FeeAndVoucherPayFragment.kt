/*
 * Pay screen for a saved fee payee. It binds the view, writes the chosen account and the typed
 * slip number into FeeAndVoucherPayViewModel, and passes continue clicks and amount-comment
 * results to it. While the view is started, the view model's flows are collected by collector
 * objects that each receive this fragment, and the model LiveData fills in the company name. The
 * binding exists only from onViewCreated to onDestroyView, so anything that touches it must run
 * inside that window.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.display

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentFeeAndVoucherPayBinding
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.AddFeePaymentModel
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.components.chooser.AccountChooserComponent
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setAmountCommentFragmentResultListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel

/**
 * Pays a saved fee payee (written from its collectors, its view model and its binding): the slip number and
 * account go to the view model, whose events open the voucher, the amount or the review screen.
 */
class FeeAndVoucherPayFragment :
    BaseFragmentWithVm<FeeAndVoucherPayViewModel>(R.layout.fragment_fee_and_voucher_pay, FeeAndVoucherPayViewModel::class.java) {

    /**
     * Set to null in onDestroyView, so the fragment does not hold the old view tree after its view
     * is gone.
     */
    private var _binding: FragmentFeeAndVoucherPayBinding? = null
    /**
     * Throws if read before the bind in onViewCreated or after onDestroyView. The collectors and
     * the out animation depend on running while the view exists.
     */
    val binding get() = _binding!!

    /**
     * Scoped to the activity, so the bottom-nav selection set here is shared with the host and
     * with other fragments.
     */
    val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.pay))
        _binding = FragmentFeeAndVoucherPayBinding.bind(view)
        binding.apply {
            // The callback stores a picked position in the view model, and a null position keeps
            // the old one. setSelectedValue then restores the stored position, so a rebuilt view
            // shows the account chosen before.
            AccountChooserComponent(selectAccountLayout, actionState = { _: Boolean, position: Int? ->
                position?.let { getViewModel.getSelectedAccountPosition().value = it }
            }).setSelectedValue(getViewModel.getSelectedAccountPosition().value)
            // Every text change overwrites consumerNumber, so the view model always holds the
            // current field text. An empty field gives an empty string, not null.
            tieSlipNumber.doAfterTextChanged { getViewModel.consumerNumber.value = it.toString() }
            // Passes the value the text watcher last stored instead of reading the field again.
            componentContinue.btnContinue.setSingleClickListener { getViewModel.onContinueClicked(getViewModel.consumerNumber.value) }
        }
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.cvPayee, ComponentAnimation.CARD)
            )
        )
        // Only the company name from the payee's fcpBills is shown. A null model or null bills
        // leaves the text null.
        getViewModel.getAddFeePaymentModel().observe(viewLifecycleOwner, FunctionObserver<AddFeePaymentModel> {
            binding.tvCompanyName.text = it?.fcpBills?.companyName
        })
        // Results from the amount-comment screen arrive through the fragment result listener and
        // go straight to the view model.
        setAmountCommentFragmentResultListener { getViewModel.onAmountEntered(it) }
        // launchWhenStarted collects only while the view is started. A new collector object is
        // built for each emitted number.
        launchWhenStarted { getViewModel.consumerNumber.collect { FeeAndVoucherPayFragmentAddObservers1(this@FeeAndVoucherPayFragment).invoke(it) } }
        launchWhenStarted { getViewModel.getTextBoxHint().collect(FeeAndVoucherPayFragmentAddObservers3(this@FeeAndVoucherPayFragment)) }
        // Each of these collectors gets this fragment, so it can reach the binding and navigation
        // while handling a value.
        launchWhenStarted { getViewModel.channel.collect(FeeAndVoucherPayFragmentAddObservers4(this@FeeAndVoucherPayFragment)) }
        launchWhenStarted { getViewModel.baseEvents.collect(FeeAndVoucherPayFragmentAddObservers5(this@FeeAndVoucherPayFragment)) }
        // Back press plays the out animation first and navigates back only from its end callback.
        registerBackPress { buildOutAnimation { navigateBack() } }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The animate flag is passed to buildOut unchanged. onEnd runs when buildOut finishes, which
     * is where callers put their navigation.
     */
    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.payFrom.root, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.payTo.root, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.cvPayee, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
            animate = animate,
            onFinished = onEnd
        )
    }
}
