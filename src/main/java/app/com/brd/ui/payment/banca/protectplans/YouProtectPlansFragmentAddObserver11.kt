/*
 * Collects base view-model events for the protect-plans fragment and handles only
 * ShowErrorMessage, showing its message in a one-button dialog on the fragment's child fragment
 * manager; other event types are ignored.
 */
package app.com.brd.ui.payment.banca.protectplans

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class YouProtectPlansFragmentAddObserver11<T>(
    private val `$this_addObserver`: YouProtectPlansFragment
) : FlowCollector<BaseViewModel.BaseEvent> {

    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        if (value is BaseViewModel.BaseEvent.ShowErrorMessage) {
            // The cast assumes DialogBox.ok returns a BottomSheetDialogFragment, and the empty
            // lambda adds no action of its own.
            val okDialog = DialogBox.ok(value.msg) {} as BottomSheetDialogFragment
            val childFragmentManager: FragmentManager = `$this_addObserver`.childFragmentManager
            okDialog.show(childFragmentManager)
        }
    }
}
