/*
 * Shows one transaction alert and lets the user delete it. The account name and number come from
 * the details the view model already holds, read once when the view is made. The amounts and
 * recipients arrive later, from getAlertInfo through alertsInfoList. The delete dialog's callback
 * and the view model's uiState finish the flow: an error shows a plain dialog, and a success shows
 * one whose OK goes back.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.transactionalerts.detail

import android.os.Bundle
import android.view.View
import app.com.brd.R
import app.com.brd.databinding.FragmentAlertDetailBinding
import app.com.brd.utils.extensions.setSubTitle
import app.com.brd.utils.extensions.setTitle
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.trimDot

/**
 * Transaction alerts, one alert: its account, its amounts and where it is sent, loaded from the server; Delete asks
 * first, then deletes the alert and goes back to the list.
 */
class AlertDetailFragment : BaseFragmentWithVm<AlertDetailViewModel>(
    R.layout.fragment_alert_detail,
    AlertDetailViewModel::class.java
) {
    private var _binding: FragmentAlertDetailBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.my_alerts))
        setSubTitle(getString(R.string.transaction_alerts))
        _binding = FragmentAlertDetailBinding.bind(view)

        // A one-time read of the view model's details, so later changes to that LiveData are not
        // shown. When it is null, the fields stay empty and delete sends empty strings.
        val details = getViewModel.getDetails().value
        with(binding) {
            accountName.text = details?.accountName
            // trimDot is applied to the account id here, and the same treatment is given to the
            // alert id sent on delete.
            accountNumber.text = details?.userAccountID?.trimDot()
            delete.text = getString(R.string.delete)
            edit.text = getString(R.string.edit)
            delete.setSingleClickListener {
                DialogBox.delete(onDelete = {
                    getViewModel.deleteAlert(details?.strAlertType.orEmpty(), details?.userAlertID.orEmpty().trimDot())
                }).show(childFragmentManager)
            }
        }

        // Only the first info is used. An empty list leaves the three fields as the layout set
        // them.
        getViewModel.alertsInfoList.observe(viewLifecycleOwner) { infos ->
            infos.firstOrNull()?.let { info ->
                binding.transactionGreaterThan.text = info.amountGT
                binding.transactionLessThan.text = info.amountLT
                binding.sentTo.text = info.emailIds
            }
        }
        launchWhenStarted {
            getViewModel.uiState.collect { state ->
                when (state) {
                    is AlertDetailViewModel.UIState.ShowError -> DialogBox.ok(state.msg).show(childFragmentManager)
                    is AlertDetailViewModel.UIState.ShowSuccessDialog ->
                        DialogBox.ok(state.msg, onClick = { navigateBack() }).show(childFragmentManager)
                }
            }
        }
        // The load starts only after the observer and the collector are in place to receive what
        // it produces.
        getViewModel.getAlertInfo()
        registerBackPress { navigateBack() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding together with the view. The binding getter throws if it is used after
        // this.
        _binding = null
    }
}
