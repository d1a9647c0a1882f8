/*
 * Collects the fragment's base view-model events and shows error messages as a dialog with an OK
 * button.
 */
package app.com.brd.ui.digitaltransaction.details

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class DigitalTransactionDetailsFragmentAddObservers41(private val fragment: DigitalTransactionDetailsFragment) : FlowCollector<BaseViewModel.BaseEvent> {
    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        // Every other base event type is ignored; the dialog goes on the child fragment manager.
        if (value is BaseViewModel.BaseEvent.ShowErrorMessage) {
            DialogBox.ok(value.msg).show(fragment.childFragmentManager)
        }
    }
}
