package app.com.brd.ui.account.chequemanagement.display

import app.com.brd.data.adapters.GenBoxViewAdapter
import app.com.brd.data.models.other.GenBoxModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows each collected list of tabs in a new [GenBoxViewAdapter] on the tab list of [fragment].
 */
internal class ObserversCollector(private val fragment: ChequeManagementFragment) :
    FlowCollector<List<GenBoxModel>> {
    override suspend fun emit(value: List<GenBoxModel>) {
        fragment.binding.apply {
            fragment.mAdapter = GenBoxViewAdapter().also {
                rvTabs.adapter = it
            }
            fragment.mAdapter.submitList(value)
        }
    }
}
