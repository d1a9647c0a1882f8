/*
 * Hands each emitted list of purchased items straight to the fragment's adapter, which then shows
 * that list.
 */
package app.com.brd.ui.account.npc.display

import com.veldarex.tempbase.tempdata.models.npcmodels.GetPurchasedNPC
import kotlinx.coroutines.flow.FlowCollector

class PurchasedListCollector(private val fragment: NpcDisplayFragment) :
    FlowCollector<List<GetPurchasedNPC.OutDt>> {
    override suspend fun emit(value: List<GetPurchasedNPC.OutDt>) {
        fragment.mAdapter.submitList(value)
    }
}
