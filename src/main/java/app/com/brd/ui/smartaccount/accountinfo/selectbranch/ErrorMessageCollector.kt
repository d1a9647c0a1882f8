/*
 * Collects base view-model events and shows each error-message event as an OK dialog over the
 * fragment, ignoring every other event.
 */
package app.com.brd.ui.smartaccount.accountinfo.selectbranch

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

class ErrorMessageCollector(private val fragment: SASelectBranchFragment) : FlowCollector<BaseViewModel.BaseEvent> {

    override suspend fun emit(value: BaseViewModel.BaseEvent) {

        if (value is BaseViewModel.BaseEvent.ShowErrorMessage) {
            // Inside apply, childFragmentManager belongs to the fragment, and the empty OK
            // callback means dismissing the dialog does nothing more.
            fragment.apply {
                (DialogBox.ok(value.msg) {

                } as BottomSheetDialogFragment).show(childFragmentManager)
            }
        }
    }
}
