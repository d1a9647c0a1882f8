/*
 * Maps a flow of nullable text to a flow of Boolean validity flags, passing each upstream value
 * through AddressViewModelMapCollector along with the view model.
 */
package app.com.brd.ui.payment.oftt.add.address

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddressViewModelMappedFlow(
    private val upstream: Flow<String?>,
    private val viewModel: AddressViewModel
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call collects the upstream again, so validity is computed afresh per
        // collector.
        upstream.collect(AddressViewModelMapCollector(collector, viewModel))
    }
}
