/*
 * Collects view-model events for the mailing address fragment and shows a bottom-sheet OK dialog
 * with the message of error-message events; any other event is ignored.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.mailingaddress

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class AddObservers2Collector internal constructor(private val fragment: SAMailingAddressFragment) : FlowCollector<BaseViewModel.BaseEvent> {

    override suspend fun emit(`it`: BaseViewModel.BaseEvent) {
        val dialog: BottomSheetDialogFragment
        if (it is BaseViewModel.BaseEvent.ShowErrorMessage) {
            // The OK action is an empty lambda, so pressing it triggers nothing further.
            dialog = DialogBox.ok(it.msg) {}
            val fragmentManager = fragment.childFragmentManager
            dialog.show(fragmentManager)
        }
    }
}
