/*
 * Collects base view-model events for the scan fragment and shows each ShowErrorMessage as an OK
 * dialog in the fragment's child fragment manager.
 */
package app.com.brd.ui.accountopening.maBmv

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class BaseEventCollector<T>(private val host: MaBMVFragment) : FlowCollector<BaseViewModel.BaseEvent> {

    override suspend fun emit(event: BaseViewModel.BaseEvent) {
        // Any other base event type passes through with no effect.
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            DialogBox.ok(event.msg) {
                // Nothing to do when the dialog is confirmed.
            }.run {
                this.show(this@BaseEventCollector.host.childFragmentManager)
            }
        }
    }
}
