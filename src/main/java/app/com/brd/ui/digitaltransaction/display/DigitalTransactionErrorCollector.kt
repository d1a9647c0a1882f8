/*
 * Listens to the base view-model events for DigitalTransactionFragment and acts only on
 * ShowErrorMessage, showing an OK dialog with the message through the fragment's child fragment
 * manager.
 */
package app.com.brd.ui.digitaltransaction.display

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

import kotlinx.coroutines.flow.FlowCollector

internal class DigitalTransactionErrorCollector(
    private val fragment: DigitalTransactionFragment
) : FlowCollector<BaseViewModel.BaseEvent> {
    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        // Any other event is ignored, and the dialog's OK callback is empty, so dismissing it does
        // nothing more.
        when (value) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                (DialogBox.ok(value.msg) {} as BottomSheetDialogFragment)
                    .show(fragment.childFragmentManager)
            }
            else -> Unit
        }
    }
}
