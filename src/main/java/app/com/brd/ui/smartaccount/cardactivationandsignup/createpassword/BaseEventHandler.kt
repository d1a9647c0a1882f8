/*
 * Turns base view model events into UI: an error-message event opens an OK dialog holding its
 * message, shown through the owning fragment; every other event kind is ignored.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.createpassword

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

/**
 * The owner fragment is used only to reach its childFragmentManager, so dialogs are shown as
 * children of that fragment.
 */
internal class BaseEventHandler(
    private val owner: SACreatePasswordFragment,
) {

    suspend fun handle(
        event: BaseViewModel.BaseEvent,
    ) {
        when (event) {
            // The dialog's confirm callback has nothing to do.
            is BaseViewModel.BaseEvent.ShowErrorMessage -> DialogBox.ok(
                event.msg,
            ) { }.show(owner.childFragmentManager)

            else -> return
        }
    }
}
