/*
 * Reacts to menu UI states by starting BaseActivity from the host activity once logout succeeds.
 */
package app.com.brd.ui.sidemenu.display

import app.com.brd.ui.activities.BaseActivity
import kotlinx.coroutines.flow.FlowCollector

class LogoutCollector(
    private val menuFragment: MenuFragment
): FlowCollector<MenuViewModel.UIState> {

    override suspend fun emit(value: MenuViewModel.UIState) {
        when (value) {
            // requireActivity throws if the fragment is detached.
            MenuViewModel.UIState.LogoutSuccessful -> BaseActivity.start(menuFragment.requireActivity())
        }
    }

}
