/*
 * Turns a Boolean flow into the state of the inline add-bill card. A true value shows the card,
 * links its top-up control to the fragment's add-new-bill handler, hides the shared generic button
 * and plays the card's entry animation. A false value changes nothing.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.display

import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visible

import kotlinx.coroutines.flow.FlowCollector

internal class AddButtonVisibilityCollector(private val fragment: DisplayOtherBillsFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.binding.compAdd.root.visible()
            fragment.binding.compAdd.addTopUp.setSingleClickListener {
                fragment.addNewBillListener()
            }
            // The card and the generic button both call addNewBillListener, so the generic button
            // is hidden while the card is shown.
            fragment.hideGenericButton()
            fragment.buildIn(
                AnimModel(
                    view = fragment.binding.compAdd.root,
                    animType = ComponentAnimation.CARD
                )
            )
        }
    }

}
