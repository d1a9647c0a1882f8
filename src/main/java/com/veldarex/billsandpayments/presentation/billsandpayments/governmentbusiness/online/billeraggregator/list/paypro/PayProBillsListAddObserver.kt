/*
 * Shows the fetched bills on the fragment. A null list leaves the screen unchanged. An empty list
 * hides the shared button and brings in the add card with an animation. A non-empty list hides
 * that card, fills the adapter and shows an animated Add button that calls the view model.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.paypro

import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentPayProBillsListBinding
import com.veldarex.shared.animation.toCardAnim
import com.veldarex.shared.animation.toGenericButtonAnim
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.GetOneBillPaymentLists
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.showGenericButton
import com.veldarex.shared.extensions.visible

internal suspend fun PayProBillsListFragment.observeBills(
    binding: FragmentPayProBillsListBinding,
    bills: List<GetOneBillPaymentLists.DtOneBillList>?,
) {
    bills ?: return
    // The adapter is emptied before the branch, so an empty result leaves no rows from an earlier
    // list on screen.
    onlineBillsAdapter.submitList(emptyList())
    if (bills.isEmpty()) {
        hideGenericButton()
        binding.compAdd.root.visible()
        buildIn(binding.compAdd.root.toCardAnim)
    } else {
        binding.compAdd.root.gone()
        onlineBillsAdapter.submitList(bills)
        // The button text comes from the add string resource.
        showGenericButton(getString(R.string.add)) { viewModel.onAddClick() }
        buildIn(genericButton.toGenericButtonAnim)
    }
}
