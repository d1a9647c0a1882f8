/*
 * Drives the bank selection screen through SelectBankViewModel: continue calls onContinueClicked,
 * and once the entry animation ends four collectors start, for base events, the bank list, the
 * selected position and screen events. The fragment is also the callback of
 * ChoosePaymentOptionDialog, whose two choices go to payOnce and saveAndPay. A later success
 * message offers pay now, which closes that same dialog and calls payNow. These paths share the
 * dialog field, which must be assigned before any of them runs.
 */
package com.veldarex.payanyone.presentation.select_bank

import androidx.fragment.app.activityViewModels
import com.veldarex.payanyone.R
import com.veldarex.payanyone.databinding.FragmentSelectBankBinding
import com.veldarex.payanyone.presentation.dialogs.ChoosePaymentOptionDialog
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

// The other bank's screen of Pay Anyone: the account number typed before is kept, a bank is chosen from the list,
// and its title is fetched (written from its Directions, its view model, its collectors and its binding).
class SelectBankFragment : BaseFragmentVBDIBP<FragmentSelectBankBinding, SelectBankViewModel>(
    FragmentSelectBankBinding::inflate
), ChoosePaymentOptionDialog.Callback {

    override val viewModel: SelectBankViewModel by viewModel()

    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()
    /**
     * Nothing in this class assigns it; internal lets other code in the module do so, and reading
     * it unassigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var choosePaymentOptionDialog: ChoosePaymentOptionDialog

    override fun onViewReady() {
        // Keeps the bottom menu on its payments entry while this screen shows.
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.select_bank))
        binding.componentContinue.btnContinue.setSingleClickListener {
            viewModel.onContinueClicked()
        }
        buildIn(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.component.root, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
            onEnd = ::addObservers
        )
    }

    private fun addObservers() {
        repeatWhenStarted {
            viewModel.baseEvents.collectLatest { handleBaseEvent(it) }
        }
        repeatWhenStarted {
            // A new SelectBankAddObserversCollector, built with this fragment, handles each bank
            // list emitted.
            viewModel.getBanks().collectLatest { SelectBankAddObserversCollector(this@SelectBankFragment).invoke(it) }
        }
        repeatWhenStarted {
            // The action object itself is the collector, called with each selected position.
            viewModel.getSelectedItemPosition().collectLatest(SelectBankObserverAction(this@SelectBankFragment))
        }
        repeatWhenStarted {
            viewModel.getEvents().collectLatest { handleEvent(it) }
        }
    }

    // As the sibling account-number screens show them: an error in a dialog; a saved payee with "done" or "pay now".
    private fun handleBaseEvent(event: BaseViewModel.BaseEvent) {
        // Only these two of BaseEvent's five kinds are handled; OTPGenerated, NavigateBack and
        // ShowPaymentSuccessMessage are dropped here.
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            DialogBox.ok(event.msg).show(childFragmentManager)
        } else if (event is BaseViewModel.BaseEvent.ShowSuccessMessage) {
            // Done and dismissal both open pay_anyone_nav_graph; pay now closes the payment option
            // dialog before calling payNow.
            DialogBox.okCancel(
                title = getString(R.string.completed_successfully),
                negativeText = getString(R.string.done),
                positiveText = getString(R.string.pay_now),
                message = event.msg,
                onNegativeClick = { navigate(R.id.pay_anyone_nav_graph) },
                onPositiveClick = {
                    choosePaymentOptionDialog.dismiss()
                    viewModel.payNow()
                },
                onDismiss = { navigate(R.id.pay_anyone_nav_graph) }
            ).show(childFragmentManager)
        }
    }

    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) =
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.component.root, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
            animate = animate, onFinished = onEnd
        )

    override fun onBackPress() {
        // SelectBankBackAction, made with this fragment, runs when the exit animation ends.
        buildOutAnimation(onEnd = SelectBankBackAction(this))
    }

    override fun onPayOnceClick() {
        // Closed before payOnce, unlike save and pay, which leaves the dialog open until the
        // success dialog's pay now closes it.
        choosePaymentOptionDialog.dismiss()
        viewModel.payOnce()
    }

    override fun onSaveAndPayClick() {
        viewModel.saveAndPay()
    }
}
