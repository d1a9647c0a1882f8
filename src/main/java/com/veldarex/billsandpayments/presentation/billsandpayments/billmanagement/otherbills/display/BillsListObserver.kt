/*
 * Applies each emitted bill list to the fragment. Every list goes to the adapter. A non-empty list
 * also brings up the shared generic button, labelled with the add-new-bill string and linked to
 * the fragment's add handler, and then animates it in.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.display

import com.veldarex.billsandpayments.R
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.showGenericButton

internal class BillsListObserver(private val fragment: DisplayOtherBillsFragment) {

    suspend operator fun invoke(list: List<GetBill.GNBBill>) {
        fragment.adapter.submitList(list)
        // An empty list only empties the adapter and does not show or hide the button here. The
        // add card for the no-data case is shown by LoadBillsEventCollector when it gets
        // NoDataFound.
        if (list.isNotEmpty()) {
            fragment.showGenericButton(fragment.getString(R.string.add_new_bill)) { fragment.addNewBillListener() }
            fragment.buildIn(
                AnimModel(
                    view = fragment.genericButton,
                    animType = ComponentAnimation.GEN_BUTTON
                )
            )
        }
    }
}
