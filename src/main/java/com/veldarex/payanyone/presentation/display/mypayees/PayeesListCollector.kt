/*
 * Forwards each non-null payee list to the owning fragment's adapter through submitList.
 */
package com.veldarex.payanyone.presentation.display.mypayees

import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails

internal class PayeesListCollector(private val fragment: MyPayeesFragment) {

    suspend fun collect(data: List<GetPayeeDetails.GnbPayAnyOne>?) {

        // A null list is skipped, so the adapter keeps the list it already had.
        data?.let { fragment.payeesAdapter.submitList(it) }
    }
}
