/*
 * Turns each MainActivityViewModel event into an action on the main activity: dialogs for errors
 * and for logout confirmation, restarting the login host after logout, changing where the WHT
 * statement graph starts, updating the bottom menu's favourites, and showing the payees sheet.
 * Logout takes two steps: the dialog's negative button calls the view model's logout, and its
 * success comes back here later as LogoutSuccessful.
 */
package app.com.brd.ui.activities

import androidx.navigation.NavGraph
import app.com.brd.R
import app.com.brd.ui.account.dashboard.payees.PayeesBottomSheetFragment
import app.com.brd.ui.activities.MainActivityViewModel.MainActivityEvent
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.preference
import com.veldarex.shared.extensions.putAny
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector

class MainActivityViewModelEventCollector(private val activity: MainActivity) : FlowCollector<MainActivityEvent> {

    override suspend fun emit(event: MainActivityEvent) {
        // If the WHT graph node is missing or is not a NavGraph, the safe cast makes that event do
        // nothing.
        when (event) {
            is MainActivityEvent.ShowErrorMessage -> DialogBox.ok(event.msg, onClick = { dismissErrorDialog() })
                .show(activity.supportFragmentManager)

            MainActivityEvent.LogoutSuccessful -> {
                // The login host starts before this activity finishes, and its flags clear the
                // task.
                BaseActivity.start(activity)
                activity.finish()
            }

            is MainActivityEvent.ShowLogoutDialog -> DialogBox.okCancel(message = event.msg, onNegativeClick = { logoutConfirmed(activity) })
                .show(activity.supportFragmentManager)

            MainActivityEvent.SetFirebasePreference -> activity.preference.putAny("", true)
            is MainActivityEvent.NavigateToChooseCardForWHTFragment ->
                (activity.navController.graph.findNode(R.id.account_wht_statement_graph) as? NavGraph)?.setStartDestination(R.id.chooseWHTStatement)

            // mBottomMenuUtils is lateinit, so these two events rely on MainActivity.onCreate
            // having built it first.
            MainActivityEvent.SetFavouriteError -> activity.mBottomMenuUtils.setFavouriteError()
            MainActivityEvent.FavouritesFetched -> activity.mBottomMenuUtils.favouritesFetched()
            MainActivityEvent.ShowPayees -> PayeesBottomSheetFragment().show(activity.supportFragmentManager)
        }
    }

    private fun dismissErrorDialog() { }

    private fun logoutConfirmed(activity: MainActivity){
        activity.viewModel.logout()
    }
}
