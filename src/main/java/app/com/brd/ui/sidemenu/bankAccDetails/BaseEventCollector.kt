/*
 * Collects base view model events for the bank account details screen, shows an OK dialog with the
 * message for ShowErrorMessage and ignores every other event.
 */
package app.com.brd.ui.sidemenu.bankAccDetails

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class BaseEventCollector constructor(
    val fragment: BaseBankAccDetailsFragment
) : FlowCollector<BaseViewModel.BaseEvent> {

    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        when (value) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                val errorDialog =
                    DialogBox.ok(value.msg) {}
                // The child fragment manager ties the dialog to this fragment rather than to the
                // activity.
                errorDialog.show(fragment.childFragmentManager)
            }
            else -> Unit
        }
    }
}
