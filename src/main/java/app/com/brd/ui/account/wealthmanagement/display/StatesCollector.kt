/*
 * Applies each view state from the view model to the fragment's layout by toggling the active and
 * pending view groups, so at most one of them is visible.
 */
package app.com.brd.ui.account.wealthmanagement.display

import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.visible

import kotlinx.coroutines.flow.FlowCollector

class StatesCollector(private val fragment: WealthManagementDisplayFragment) : FlowCollector<WealthManagementDisplayViewModel.ViewStates> {
  override suspend fun emit(value: WealthManagementDisplayViewModel.ViewStates) {
    when (value) {
      WealthManagementDisplayViewModel.ViewStates.StateActive -> {
        fragment.binding.groupActive.visible()
        fragment.binding.groupPending.gone()
        // The build-in step runs only after visibility has been set for this state.
        fragment.buildInForActive()
      }

      WealthManagementDisplayViewModel.ViewStates.StatePending -> {
        fragment.binding.groupActive.gone()
        fragment.binding.groupPending.visible()
        fragment.buildInForPending()
      }

      // Only the active and pending states run a build-in step, while the empty state just hides
      // both groups.
      WealthManagementDisplayViewModel.ViewStates.StateEmpty -> {
        fragment.binding.groupActive.gone()
        fragment.binding.groupPending.gone()
      }
    }
  }

}
