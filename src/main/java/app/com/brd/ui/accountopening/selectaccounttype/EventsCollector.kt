/*
 * Turns each event from the view model's Events flow into a UI action on the owning fragment:
 * either an OK dialog in its child fragment manager or a call to showBottomSheets.
 */
package app.com.brd.ui.accountopening.selectaccounttype

import app.com.brd.ui.accountopening.selectaccounttype.SelectAccountTypeViewModel.Events

import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

import kotlinx.coroutines.flow.FlowCollector

internal class EventsCollector(
    private val fragment: SelectAccountTypeFragment
) : FlowCollector<SelectAccountTypeViewModel.Events> {

    /**
     * The lambda passed to DialogBox.ok is empty, and bottom-sheet events forward their location
     * data and the account type for that location unchanged.
     */
    override suspend fun emit(event: Events) {
        when (event) {
            is Events.ShowErrorMessage ->
                DialogBox.ok(event.msg) {}.show(fragment.childFragmentManager)
            is Events.ShowBottomSheets -> fragment.showBottomSheets(event.locationData, event.accountTypeForLocation)
        }
    }
}
