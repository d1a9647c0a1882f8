/*
 * Turns amount-screen events from the view model into navigation: the review event becomes an
 * action to the review screen that carries the event's data.
 */
package app.com.brd.ui.account.npc.amount

import kotlinx.coroutines.flow.FlowCollector

internal class NpcAmountEventCollector(private val fragment: NpcAmountFragment) :
    FlowCollector<NpcAmountViewModel.NpcAmountEvents> {

    override suspend fun emit(value: NpcAmountViewModel.NpcAmountEvents) {
        when (value) {
            is NpcAmountViewModel.NpcAmountEvents.NavigateNpcReview -> {
                // Going through the fragment's navigate plays the exit animation before navigation
                // happens.
                fragment.navigate(
                    NpcAmountFragmentDirections.actionNpcAmountFragmentToNpcReviewFragment(
                        npcData = value.npcDataFlow
                    )
                )
            }
        }
    }
}
