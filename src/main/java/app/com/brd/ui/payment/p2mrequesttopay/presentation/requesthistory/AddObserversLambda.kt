/*
 * Forwards each PagingData of request-to-pay history received by this suspend function object to
 * the fragment's list adapter.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.requesthistory

import androidx.paging.PagingData
import com.veldarex.shared.data.model.p2m.P2MRequestHistory
import com.veldarex.shared.extensions.isNotNull

/**
 * Implementing the suspend function type lets an instance stand in for a suspend lambda taking
 * this PagingData.
 */
internal class AddObserversLambda(private val fragment: P2MRequestHistoryFragment) :
    suspend (PagingData<P2MRequestHistory.RTPHistory>) -> Unit {
    override suspend fun invoke(data: PagingData<P2MRequestHistory.RTPHistory>) {
        // Hand each new page of request history to the list adapter
        if (data.isNotNull) {
            // submitData suspends until newer PagingData replaces this one.
            fragment.rhAdapter.submitData(data)
        }
    }
}
