/*
 * Runs the screen for adding a bill through a biller aggregator, where the user picks a source
 * account, types a consumer number and taps continue. User input goes to the view model (selected
 * account position, consumer number text, continue clicks), and the fragment reacts to its flows
 * (aggregator data, validity, events, base events). onViewReady sets the header and bottom
 * navigation, then setupLayout wires the inputs and plays the entry animation. The observers are
 * attached only after that animation ends. Back press plays the exit animation before the screen
 * is popped.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.add

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.databinding.FragmentAddBillBinding
import com.veldarex.shared.animation.toBottomButtonDisabledAnim
import com.veldarex.shared.animation.toCardAnim
import com.veldarex.shared.animation.toHeadingAnim
import com.veldarex.shared.animation.toSubHeadingAnim
import com.veldarex.shared.animation.toTextFieldAnim
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.chooser.AccountChooserComponent
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showBottomNav
import com.veldarex.shared.extensions.showTopHeader
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.koin.androidx.viewmodel.ext.android.viewModel

class AggregatorAddBillFragment :
    BaseFragmentVBDIBP<FragmentAddBillBinding, AggregatorAddBillViewModel>(
        FragmentAddBillBinding::inflate,
    ) {
    override val viewModel: AggregatorAddBillViewModel by viewModel()

    /**
     * Scoped to the hosting activity, so the bottom navigation selection set here is shared with
     * the activity and not kept per fragment.
     */
    private val mainActivitySharedViewModel by activityViewModels<MainActivitySharedViewModel>()

    override fun onViewReady() {
        showTopHeader(true)
        showBottomNav()
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)

        setupLayout()
    }

    private fun setupLayout() = with(binding) {
        // The chooser is given the position stored in the view model, so an account chosen earlier
        // is shown again when the view is rebuilt; its callback goes through setupLayoutLambda.
        AccountChooserComponent(selectAccountLayout) { isRefreshed, position ->
            setupLayoutLambda(isRefreshed, position)
        }.setSelectedValue(viewModel.selectedAccountPosition.value)

        // collectLatest cancels any layout setup still running for older aggregator data as soon
        // as a new value arrives.
        repeatWhenStarted { viewModel.aggregatorData.collectLatest { AggregatorAddBillSetupLayoutCoroutine(this@AggregatorAddBillFragment, binding).setupLayout(it) } }

        componentContinue.btnContinue.setSingleClickListener { viewModel.onContinueClicked() }
        psid.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every text change writes the whole current text, not just the changed part, so the
            // view model always holds the full consumer number.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.consumerNumber.value = s.toString()
            }
        })

        // allObservers runs in the completion lambda, so validity and events are not collected
        // until the entry animation has finished.
        buildIn(
            heading.toHeadingAnim,
            payFrom.root.toSubHeadingAnim,
            payTo.root.toSubHeadingAnim,
            componentContinue.btnContinue.toBottomButtonDisabledAnim,
            selectAccountLayout.root.toCardAnim,
            payToCard.root.toCardAnim,
        ) { allObservers() }
    }

    /**
     * A null position leaves the stored selection as it was; the group is hidden while isRefreshed
     * is true and shown otherwise.
     */
    private fun FragmentAddBillBinding.setupLayoutLambda(isRefreshed: Boolean, position: Int?) {
        position?.let { viewModel.selectedAccountPosition.value = it }
        group.visibility(!isRefreshed)
    }

    private fun allObservers() {
        repeatWhenStarted {
            viewModel.isConsumerNoValid.collectLatest { isValid ->
                suspendCoroutineUninterceptedOrReturn<Unit> { AggregatorAddBillFragmentAllObservers(this@AggregatorAddBillFragment, null).invoke(isValid, it) }
            }
        }
        repeatWhenStarted {
            viewModel.events.collectLatest {
                AllObserversEventCollector(this@AggregatorAddBillFragment)(it)
            }
        }
        repeatWhenStarted {
            viewModel.baseEvents.collectLatest {
                AllObservers3_1(this@AggregatorAddBillFragment)(it)
            }
        }
    }

    /**
     * removeFragment is passed as animate, and navigateActionCallback runs from onFinished once
     * buildOut ends; the exit list also animates psidIl, which the entry animation does not.
     */
    override fun buildOutAnimation(removeFragment: Boolean, navigateActionCallback: () -> Unit) =
        with(binding) {
            buildOut(
                heading.toHeadingAnim,
                payFrom.root.toSubHeadingAnim,
                payTo.root.toSubHeadingAnim,
                payToCard.root.toCardAnim,
                componentContinue.btnContinue.toCardAnim,
                selectAccountLayout.root.toCardAnim,
                psidIl.toTextFieldAnim,
                animate = removeFragment,
                onFinished = navigateActionCallback,
            )
        }

    override fun onBackPress() {
        // popBackStack is inside the callback, so the screen is removed only after the exit
        // animation finishes.
        buildOutAnimation { findNavController().popBackStack() }
    }
}
