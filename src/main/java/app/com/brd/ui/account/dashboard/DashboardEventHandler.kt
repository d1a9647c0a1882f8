package app.com.brd.ui.account.dashboard

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

/**
 * Shows the view model's success and error messages as "OK" dialogs
 * in the dashboard's child fragment manager.
 */
internal class DashboardEventHandler(
    private val fragment: DashboardContainerFragment
) : suspend (BaseViewModel.BaseEvent) -> Unit {

    override suspend fun invoke(event: BaseViewModel.BaseEvent) {
        if (event is BaseViewModel.BaseEvent.ShowSuccessMessage) {
            DialogBox.ok(event.msg) { }
                .show(fragment.childFragmentManager)
        } else if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
            DialogBox.ok(event.msg) { }
                .show(fragment.childFragmentManager)
        }
    }
}
