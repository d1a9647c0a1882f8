/*
 * Turns base view model events into UI for the banking preference fragment: only ShowErrorMessage
 * is handled, as an OK dialog, and every other event is ignored.
 */
package app.com.brd.ui.smartaccount.accountinfo.bankingreference

import androidx.navigation.fragment.findNavController
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

internal class BaseEventCollector(private val fragment: SABankingPreferenceFragment): FlowCollector<BaseViewModel.BaseEvent> {
    override suspend fun emit(value: BaseViewModel.BaseEvent) {
        if (value is BaseViewModel.BaseEvent.ShowErrorMessage) {
            // Pressing OK leaves the screen by navigating up, while dismissing the dialog does
            // nothing and keeps the user on it.
            DialogBox.ok(
                msg = value.msg,
                onClick = {
                    fragment.findNavController().navigateUp()
                },
                onDismiss = {}
            ).show(fragment.childFragmentManager)
        }
    }
}
