/*
 * Switches the MTag bill screen between two layouts from each emitted bill list, using the
 * fragment's adapter, binding, view model and shared button extensions. A filled list gets the
 * generic add button, and an empty or null list gets the add card.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagdisplay

import android.view.View
import com.veldarex.billsandpayments.R
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.showGenericButton

/**
 * Collector for the bill list: submits it to the adapter, then shows the generic add button
 * when there are bills, or the add card when the list is empty.
 */
public class DisplayMTagBillFragmentAllObservers {
    private val fragment: DisplayMTagBillFragment

    public constructor(fragment: DisplayMTagBillFragment) {
        this.fragment = fragment
    }

    /**
     * A null payload counts as empty, so it clears the adapter and falls through to the add card.
     */
    public suspend operator fun invoke(payload: List<GetOneBillPaymentList.GnbBillListDTO>?) {
        val safeList = payload ?: emptyList()
        fragment.addOneBillAdapter.submitList(payload ?: emptyList())
        // The early return keeps the empty-state steps from undoing the button setup.
        if (!safeList.isEmpty()) {
            fragment.binding.compAdd.root.gone()
            fragment.showGenericButton(fragment.getString(R.string.add)) { fragment.viewModel.onAddClick() }
            fragment.buildIn(AnimModel(fragment.genericButton, ComponentAnimation.GEN_BUTTON))
            return
        }
        val cardBinding = fragment.binding.compAdd
        cardBinding.root.visibility = View.VISIBLE
        fragment.buildIn(AnimModel(cardBinding.root, ComponentAnimation.CARD))
        // The button is hidden so only the add card offers adding.
        fragment.hideGenericButton()
    }
}
