package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.list

import com.veldarex.shared.animation.toCardAnim
import com.veldarex.shared.animation.toGenericButtonAnim
import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain.GetFCPBillsDomain
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.showGenericButton
import com.veldarex.billsandpayments.R
import com.veldarex.shared.extensions.visible

/*
* Collects the bills list and shows either the list with the generic button or the empty card
* */
class AllObserversCollector(private val fragment: CorporatePaymentsListFragment) {

    // this will be called whenever list data is provided.
    suspend operator fun invoke(list: List<GetFCPBillsDomain.FCPBill>?) {
        list?.let {
            val b = fragment.binding
            fragment.listAdapter.submitList(emptyList()) // clear the current list.
            if(it.isNotEmpty()) {
                b.compAdd.root.gone()   // empty state
                fragment.listAdapter.submitList(it)
                fragment.showGenericButton(fragment.getString(R.string.add)) { onAddClicked() };
                fragment.buildIn(
                    fragment.genericButton.toGenericButtonAnim
                )
            } else {    // empty
                fragment.hideGenericButton();
                b.compAdd.root.visible()  // empty state
                fragment.buildIn(
                    b.compAdd.root.toCardAnim // empty card.
                )
            }
        }
    }

    // generic button click
    private fun onAddClicked() {
        fragment.viewModel.onAddClicked()
    }
}
