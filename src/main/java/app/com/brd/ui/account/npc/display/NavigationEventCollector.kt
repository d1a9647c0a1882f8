/*
 * Turns each navigation event from the display view model's flow into a navigation call on the
 * given fragment. It picks the directions action by event type. The type and details events pass
 * their item on as the action argument.
 */
package app.com.brd.ui.account.npc.display

import kotlinx.coroutines.flow.FlowCollector

class NavigationEventCollector(private val fragment: NpcDisplayFragment) :
    FlowCollector<NpcDisplayViewModel.NpcDisplayEvents> {
    override suspend fun emit(value: NpcDisplayViewModel.NpcDisplayEvents) {
        when (value) {
            // Matched by equality, unlike the two item-carrying events below, which are matched by
            // type.
            NpcDisplayViewModel.NpcDisplayEvents.NavigateToNpcAccountsFrag -> {
                fragment.navigate(NpcDisplayFragmentDirections.actionNpcDisplayFragmentToNpcAccountFragment())
            }

            is NpcDisplayViewModel.NpcDisplayEvents.NavigateToNpcTypeFrag -> {
                fragment.navigate(NpcDisplayFragmentDirections.actionNpcDisplayFragmentToNpcTypeFragment(value.item))
            }

            is NpcDisplayViewModel.NpcDisplayEvents.NavigateToDetailsScreen -> {
                fragment.navigate(
                    NpcDisplayFragmentDirections.actionNpcDisplayFragmentToNpcDetailFragment(value.item)
                )
            }
        }
    }
}
