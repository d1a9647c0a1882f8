/*
 * Collects base view model events for the fragment: an error-message event shows an OK dialog with
 * its text through the child fragment manager. Every other event is ignored, and the dialog's OK
 * callback does nothing.
 */
package app.com.brd.ui.payment.banca.display

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class ListOfSubscribedPlanFragmentSetObservers41(
    private val fragment: ListOfSubscribedPlanFragment
) : FlowCollector<BaseViewModel.BaseEvent> {

    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        when (value) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                val okDialog = DialogBox.ok(value.msg) {}

                okDialog.show(fragment.childFragmentManager)
            }
            else -> {}
        }
    }
}
