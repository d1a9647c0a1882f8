/*
 * Sends each emitted list of display rows directly to the fragment adapter's submitList. A null
 * emission is forwarded as null, and nothing in this collector filters or sorts the list.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.display

import app.com.brd.data.models.repatriatefunds.RepatriateFundsDisplayModel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [RepatriateFundsDisplayFragment] list and submits it to the adapter
 *
 */
internal class RepatriateFundsDisplayListCollector(
    private val fragment: RepatriateFundsDisplayFragment
) : FlowCollector<List<RepatriateFundsDisplayModel.Data>?> {

    override suspend fun emit(value: List<RepatriateFundsDisplayModel.Data>?) = fragment.mAdapter.submitList(value)
}
