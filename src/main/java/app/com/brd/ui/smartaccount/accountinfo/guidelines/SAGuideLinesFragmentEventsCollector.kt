/*
 * Maps guidelines view-model events to fragment actions. Two events open another screen, and the
 * third shows a yes/no eKYC dialog whose answer is passed back to the view model.
 */
package app.com.brd.ui.smartaccount.accountinfo.guidelines

import app.com.brd.R

import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

import kotlinx.coroutines.flow.FlowCollector

internal class SAGuideLinesFragmentEventsCollector(
    private val fragment: SAGuideLinesFragment
) : FlowCollector<SAGuideLinesViewModel.Events> {

    override suspend fun emit(value: SAGuideLinesViewModel.Events) {
        when (value) {
            // The pairing goes by the code: OnNext opens the OCR loader, while StartOCR opens the
            // CNIC input screen.
            SAGuideLinesViewModel.Events.OnNext -> fragment.openOcrLoaderFragment()
            SAGuideLinesViewModel.Events.StartOCR -> fragment.openInputCnicFragment()
            // Yes calls onEKYCSelected(true) and No calls onEKYCSelected(false). A plain dismiss
            // reports no choice at all.
            SAGuideLinesViewModel.Events.ShowEKYCPopup -> DialogBox.okCancel(
                title = fragment.getString(R.string.ekyc_heading),
                okButton = fragment.getString(R.string.yes),
                cancelButton = fragment.getString(R.string.no),
                message = fragment.getString(R.string.ekyc_msg),
                onOkClicked = { fragment.viewModel.onEKYCSelected(true) },
                onCancelClicked = { fragment.viewModel.onEKYCSelected(false) },
                onDismiss = {}
            ).show(fragment.childFragmentManager)
        }
    }
}
