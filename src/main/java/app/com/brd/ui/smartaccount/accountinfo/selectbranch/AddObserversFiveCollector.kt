/*
 * Reacts to the manual branch selection screen's base view-model events. Only error-message events
 * are handled: each is shown as an OK dialog over the fragment, and every other event is dropped.
 */
package app.com.brd.ui.smartaccount.accountinfo.selectbranch

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class AddObserversFiveCollector(private val fragment: SAManualBranchSelectionFragment): FlowCollector<BaseViewModel.BaseEvent> {
    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        if (value is BaseViewModel.BaseEvent.ShowErrorMessage) {
            // The OK callback is empty, so pressing OK only closes the dialog.
            val uiComponent: BottomSheetDialogFragment = DialogBox.ok(value.msg) {}
            val fragmentFm = fragment.childFragmentManager
            uiComponent.show(fragmentFm)
        }
    }
}
