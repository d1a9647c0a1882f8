/*
 * Turns business-detail view model events into fragment actions. Two of the events open other
 * screens, and the popup event shows a yes/no dialog whose answer goes back to the view model.
 */
package app.com.brd.ui.smartaccount.accountinfo.businessDetail

import app.com.brd.R
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

class BusinessDetailEventCollector(private val fragment: SABusinessDetailFragment) :
    FlowCollector<SABusinessDetailViewModel.Events> {

    override suspend fun emit(value: SABusinessDetailViewModel.Events) {
        when (value) {
            SABusinessDetailViewModel.Events.NavigateToReason -> fragment.openBusinessDetailReasonFragment()
            SABusinessDetailViewModel.Events.NavigateToSelectBranch -> fragment.openSelectBranchFragment()
            // Yes passes true and No passes false to onBusinessPopupChoice. onDismiss is empty, so
            // closing the dialog any other way reports no choice. The dialog is shown on the
            // fragment's child fragment manager.
            SABusinessDetailViewModel.Events.ShowBusinessPopup -> {
                DialogBox.okCancel(
                    message = fragment.getString(R.string.p2m_qr_payments_popup_message),
                    title = fragment.getString(R.string.title_p2m_qr_payments_popup_message),
                    negativeText = fragment.getString(R.string.no),
                    positiveText = fragment.getString(R.string.yes),
                    onNegativeClick = {
                        fragment.getViewModel.onBusinessPopupChoice(isClosePAPxAccount = false)
                    }, onPositiveClick = {
                        fragment.getViewModel.onBusinessPopupChoice(isClosePAPxAccount = true)
                    }, onDismiss = {}).show(fragment.childFragmentManager);
            }
        }
    }
}
