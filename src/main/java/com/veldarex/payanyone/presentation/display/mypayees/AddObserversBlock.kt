/*
 * Switches the payees screen between a searchable list and an add-payee card, depending on how
 * many payees arrive, using the fragment's binding and shared button and animation helpers.
 */
package com.veldarex.payanyone.presentation.display.mypayees

import com.veldarex.payanyone.R
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.getGenericButton
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.showGenericButton
import com.veldarex.shared.extensions.visible

internal class AddObserversBlock(private val fragment: MyPayeesFragment) {

    /**
     * A null list leaves the screen untouched, while an empty or single-payee list takes the card
     * branch.
     */
    fun collect(payees: List<GetPayeeDetails.GnbPayAnyOne>?) {
        payees?.let { fragment.apply {
            // Two payees show the list, search and new-payee button, but one payee shows only the
            // card.
            if (it.size > 1){
                // Tapping the button opens the fragment's bottom sheet.
                showGenericButton(getString(R.string.new_payee),
                    R.drawable.ic_icon_button_add, onClick = {showBottomSheet()})
                buildIn(AnimModel(getGenericButton(), ComponentAnimation.GEN_BUTTON))
                binding.apply {
                    rvPayees.visible()
                    payeeSearch.visible()
                    compAdd.root.gone()
                }
            }else{
                buildIn(AnimModel(binding.compAdd.root, ComponentAnimation.CARD))
                binding.apply {
                    rvPayees.gone()
                    compAdd.root.visible()
                }
            }

        } }
    }
}
