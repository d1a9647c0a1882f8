/*
 * Fills the schedule flow's pay step from its view model and passes the user's choices back to it.
 * The view model's item supplies the pay-to details, and its companies list feeds the amount
 * chooser. The two chooser callbacks write positions into the view model, isFormValid decides
 * whether Next is enabled, and paySPEvents drive the dialogs, the limit group and navigation.
 * getRelevantDatForBill is called after the observers are set up, on every view creation.
 */
package app.com.brd.ui.payment.schedulepayment.add.payment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentPaySchedulePaymentBinding
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.components.chooser.AccountChooserComponent
import com.veldarex.shared.components.datepicker.DateOption
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.observeLiveData
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.extensions.visible
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import kotlinx.coroutines.flow.collectLatest

/**
 * The schedule flow's pay step, written from its binding and [PaySchedulePaymentViewModel]: the chosen company to pay,
 * the account to pay from and, where the company has them, its amount limits; Next goes to the schedule options.
 */
class PaySchedulePaymentFragment : BaseFragmentWithVm<PaySchedulePaymentViewModel>(
    R.layout.fragment_pay_schedule_payment, PaySchedulePaymentViewModel::class.java
) {

    /**
     * Holds the binding only between onViewCreated and onDestroyView; reading binding outside that
     * window throws from the non-null assertion.
     */
    private var _binding: FragmentPaySchedulePaymentBinding? = null
    internal val binding: FragmentPaySchedulePaymentBinding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentPaySchedulePaymentBinding.bind(view)

        showTitleSubtitle(getString(R.string.schedule_new_payment))

        with(binding) {
            (getViewModel.item.value!!.any as? SGPayToAccount.Table)?.let {
                // Shows the nick if present, else the name, else an empty string, in title case.
                includePayToDetails.nameOfPerson.text = (it.nick ?: it.name).orEmpty().toTitleCase()
                includePayToDetails.accountNumber.text = it.consumerNo
                includePayToDetails.bankName.text = it.accessKey
            }

            // Restores the saved position so a recreated view shows the same account. Only
            // non-null positions are written back, and the account group hides while the chooser
            // is expanded.
            AccountChooserComponent(includeSelectAccount, actionState = { isExpanded, position ->
                position?.let { getViewModel.selectedAccountPosition.value = it }
                groupAccount.visibility(!isExpanded)
            }).setSelectedValue(getViewModel.selectedAccountPosition.value)

            componentContinue.btnContinue.run {
                text = getString(R.string.next)
                setSingleClickListener { getViewModel.onContinueClicked() }
            }
        }

        // Each emission builds a fresh chooser over binding.component, so a new limits list
        // replaces the previous one; the chosen position goes into selectedItemPosition.
        observeLiveData(getViewModel.companies) { limits ->
            SingleItemChooserComponent(binding.component, getString(R.string.amount), items = limits,
                actionState = { _, position -> getViewModel.selectedItemPosition.value = position })
        }
        launchWhenStarted { getViewModel.isFormValid.collectLatest { binding.componentContinue.btnContinue.isEnabled = it } }
        launchWhenStarted {
            getViewModel.paySPEvents.collectLatest {
                // ShowErrorMessage opens an OK dialog that does nothing on dismiss;
                // NavigateToDetailScreen passes the event's data and a new default DateOption to
                // the options step.
                when (it) {
                    is PaySchedulePaymentViewModel.PaySPEvent.ShowErrorMessage ->
                        DialogBox.ok(it.msg) {}.show(childFragmentManager)
                    // Nothing here hides the limit group again once it is shown.
                    PaySchedulePaymentViewModel.PaySPEvent.ShowAmountLimit -> binding.groupLimit.visible()
                    is PaySchedulePaymentViewModel.PaySPEvent.NavigateToDetailScreen -> findNavController().navigate(
                        PaySchedulePaymentFragmentDirections.actionPaySchedulePaymentFragmentToSchedulePaymentOptionFragment(
                            it.data, DateOption()
                        )
                    )
                }
            }
        }
        getViewModel.getRelevantDatForBill()

        // Back press returns without an exit animation.
        registerBackPress { navigateBack() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
