/*
 * Turns tenure view model events into navigation: a NavigateToNpcAmount event moves the fragment
 * to the amount screen and passes the event's npcDataFlow as the action argument.
 */
package app.com.brd.ui.account.npc.tenure

import kotlinx.coroutines.flow.FlowCollector

class NavigateEventCollector(private val fragment: NpcTenureFragment) :
    FlowCollector<NpcTenureViewModel.NpcTenureEvent> {
    override suspend fun emit(event: NpcTenureViewModel.NpcTenureEvent) {
        when (event) {
            is NpcTenureViewModel.NpcTenureEvent.NavigateToNpcAmount -> {
                fragment.navigate(
                    NpcTenureFragmentDirections.actionNpcTenureFragmentToNpcAmountFragment(event.npcDataFlow)
                )
            }
        }
    }
}
