/*
 * Collects remittance navigation events and moves from the remittances screen either to the
 * details of the event's item or to the payees screen. Each navigation happens inside the callback
 * passed to buildOutAnimation(true), so the screen changes only when that callback runs. Events of
 * any other type do nothing.
 */
package app.com.brd.ui.payment.oftt.remittances

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector

internal class RemittancesFragmentSetObservers5Collector internal constructor(
    private val fragment: RemittancesFragment
) : FlowCollector<RemittancesViewModel.RemittancesEvent> {

    override suspend fun emit(event: RemittancesViewModel.RemittancesEvent) {
        if (event is RemittancesViewModel.RemittancesEvent.NavigateToDetailsScreen) {
            val to: NavDirections =
                RemittancesFragmentDirections.actionRemittancesFragmentToRemittanceDetailsFragment(event.item)
            // The directions are built before the animation starts, so the callback only has to
            // perform the navigate call.
            fragment.buildOutAnimation(true) {
                fragment.findNavController().navigate(to)
            }
        } else if (event is RemittancesViewModel.RemittancesEvent.NavigateToRemittancePayeesScreen) {
            val to2: NavDirections =
                RemittancesFragmentDirections.actionRemittancesFragmentToRemittancesPayeesFragment()
            fragment.buildOutAnimation(true) {
                fragment.findNavController().navigate(to2)
            }
        }
    }
}
