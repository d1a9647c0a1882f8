/*
 * Updates the bills list screen of the given fragment from a possibly null list of bills. A null
 * list leaves the screen untouched. An empty list hides the generic button and shows the animated
 * add card. A non-empty list fills the adapter and shows an animated "add" generic button that
 * calls the view model's add action.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.kuickpay

import com.veldarex.billsandpayments.R
import com.veldarex.shared.animation.toCardAnim
import com.veldarex.shared.animation.toGenericButtonAnim
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.GetOneBillPaymentLists
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.showGenericButton
import com.veldarex.shared.extensions.visible

class AllObserversBillsListCollector(private val fragment: QuickPayBillsListFragment) {

    suspend operator fun invoke(list: List<GetOneBillPaymentLists.DtOneBillList>?) {
        list?.let {
            val binding = fragment.binding
            // Clearing the adapter first means the empty case shows no rows left over from an
            // earlier list.
            fragment.onlineBillsAdapter.submitList(emptyList())
            if (list.isEmpty()) {
                // No bills yet: show the "add" card instead of the generic button
                fragment.hideGenericButton()
                binding.compAdd.root.visible()
                fragment.buildIn(binding.compAdd.root.toCardAnim)
            } else {
                // Hide the add card so only the generic button offers adding while bills are
                // listed.
                binding.compAdd.root.gone()
                fragment.onlineBillsAdapter.submitList(list)
                fragment.showGenericButton(fragment.getString(R.string.add)) {
                    fragment.viewModel.onAddClick()
                    return@showGenericButton
                }
                fragment.buildIn(fragment.genericButton.toGenericButtonAnim)
            }
        }
    }
}
