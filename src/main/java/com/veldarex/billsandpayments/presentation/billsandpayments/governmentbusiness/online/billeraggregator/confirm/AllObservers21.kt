/*
 * Collects an Int flow and toggles the PSID input plus a pair of buttons on the confirm fragment.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.confirm

import com.veldarex.billsandpayments.R
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.visible
import kotlinx.coroutines.flow.FlowCollector

class AllObservers21(
    private val fragment: AggregatorConfirmDetailsFragment
) : FlowCollector<Int> {
    // A value of 1 shows the PSID input and highlights the first button; anything else hides it
    override suspend fun emit(value: Int) {
        if (value == 1) {
            fragment.binding.psidIl.visible()
            // The first and third arguments are colour resource ids, while the second and fourth
            // are already resolved colour ints, fetched with a null theme.
            fragment.setButtonsAttrs(
                R.color.green,
                fragment.resources.getColor(R.color.white, null),
                R.color.concrete,
                fragment.resources.getColor(R.color.black, null)
            )
        } else {
            fragment.binding.psidIl.gone()
            // The same four colours as the branch above are passed with the two pairs swapped, so
            // the green highlight moves to the other button.
            fragment.setButtonsAttrs(
                R.color.concrete,
                fragment.resources.getColor(R.color.black, null),
                R.color.green,
                fragment.resources.getColor(R.color.white, null)
            )
        }
    }
}
