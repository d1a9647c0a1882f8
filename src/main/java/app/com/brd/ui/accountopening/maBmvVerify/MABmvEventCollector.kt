/*
 * Handles the base events of the fingerprint verifying fragment's view model. An error message is
 * shown in a dialog whose OK button finishes the hosting activity, which ends the flow. Every
 * other base event is ignored.
 */
package app.com.brd.ui.accountopening.maBmvVerify

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class MABmvEventCollector(private val fragment: MABmvVerifyingFragment) : FlowCollector<BaseViewModel.BaseEvent> {

    /**
     * Flow.collect calls this once for each emitted event, on the collecting coroutine.
     */
    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        when(value) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                DialogBox.ok(
                    msg = value.msg,
                    onClick = {
                        fragment.requireActivity().finish()
                    }
                ).show(fragment.childFragmentManager)
            }
            else -> {}
        }
    }
}
