package app.com.brd.ui.account.accountlimits

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

internal class AddObserversEventHandler(private val fragment: AccountLimitFragment) {

    // Shows an error dialog in the fragment for error events; other events are ignored.
    suspend operator fun invoke(event: BaseViewModel.BaseEvent) {
        when (event) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                val dialog = DialogBox.ok(event.msg) { }
                dialog.show(fragment.childFragmentManager)
            }
            else -> {}
        }
    }
}
