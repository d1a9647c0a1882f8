/*
 * Turns each navigation event from the view model into a move away from the display fragment. Four
 * events build generated directions and pass them to the fragment's navigateNext. The
 * start-investing event instead calls the fragment's buildOutAnimation and navigates by
 * destination id inside its block.
 */
package app.com.brd.ui.account.wealthmanagement.display

import app.com.brd.R
import com.veldarex.shared.extensions.navigate

import kotlinx.coroutines.flow.FlowCollector

class NavigationEventCollector(private val fragment: WealthManagementDisplayFragment) :
  FlowCollector<WealthManagementDisplayViewModel.Events> {
  override suspend fun emit(value: WealthManagementDisplayViewModel.Events) {
    when (value) {
      is WealthManagementDisplayViewModel.Events.NavigateToAllAccounts -> {
        // Only this event carries data, and its model is passed as the argument of the
        // all-accounts action.
        val accounts = WealthManagementDisplayFragmentDirections
            .actionWealthManagementDisplayFragmentToAllAccountsFragment(value.model)
        fragment.navigateNext(accounts)
      }
      WealthManagementDisplayViewModel.Events.NavigateToInvestingSchemes -> {
        val directions =
          WealthManagementDisplayFragmentDirections
              .actionWealthManagementDisplayFragmentToInvestingSchemesFragment()
        fragment.navigateNext(directions)
      }
      WealthManagementDisplayViewModel.Events.NavigateToStatement -> {
        val direction =
          WealthManagementDisplayFragmentDirections.actionWealthManagementDisplayFragmentToFundsStatementFragment()
        fragment.navigateNext(direction)
      }
      is WealthManagementDisplayViewModel.Events.NavigateToRecommendation -> {
        val direction = WealthManagementDisplayFragmentDirections
            .actionWealthManagementDisplayFragmentToStartInvestingFragment()
        fragment.navigateNext(direction)
      }
      WealthManagementDisplayViewModel.Events.NavigateToStartInvesting -> {
        // Unlike the other branches, navigation here is passed as the block to buildOutAnimation
        // rather than called directly.
        fragment.buildOutAnimation(true) {
          fragment.navigate(R.id.startInvestingFragment)
        }
      }
    }
  }

}
