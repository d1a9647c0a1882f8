/*
 * Collects base view-model events and shows each error-message event's text in an OK dialog on the
 * fragment's child fragment manager, with an empty callback; every other event type is ignored.
 */
package app.com.brd.ui.payment.oftt.remittances

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class RemittancesFragmentSetObservers4Collector internal constructor(
    private val fragment: RemittancesFragment
) : FlowCollector<BaseViewModel.BaseEvent> {

    override suspend fun emit(event: BaseViewModel.BaseEvent) {
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            DialogBox.ok(event.msg) { }.show(fragment.childFragmentManager)
        }
    }
}
