/*
 * Implements a suspending function over view model events, bound to one dashboard container
 * fragment, that acts only on error-message events by showing an OK dialog through that fragment's
 * child fragment manager.
 */
package app.com.brd.ui.account.dashboard

import androidx.fragment.app.FragmentManager

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

/** Shows error message events from the view model in a dialog. */
internal class DashboardContainerFragmentAddObservers(private val fragment : DashboardContainerFragment) :
    suspend (BaseViewModel.BaseEvent) -> Unit {

    override suspend fun invoke(event: BaseViewModel.BaseEvent) {
        // Every other event type falls through with no effect.
        if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            // The empty lambda passed as the OK callback runs no extra work.
            val dialog = DialogBox.ok(event.msg) { }
            val childFragmentManager: FragmentManager = fragment.childFragmentManager
            dialog.show(childFragmentManager)
        }
    }
}
