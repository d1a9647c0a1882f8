/*
 * Handles a company being chosen or cleared on the ISP add screen. It records the position in the
 * view model, toggles a view group, and for a valid position with a maximum length it clears the
 * consumer number and caps its length.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add

import com.veldarex.shared.extensions.clear
import com.veldarex.shared.extensions.isValidPosition
import com.veldarex.shared.extensions.setMaxLength
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.visibility

/** The company chooser's action, which [AddISPBillFragmentExternalSyntheticLambda0] calls. */
internal object AddISPBillFragmentAddObservers2 {

    @JvmStatic
    fun handleToggle(fragment: AddISPBillFragment, isSelected: Boolean, position: Int) {
        // The position is stored before the validity check, so an invalid position is recorded
        // too.
        fragment.viewModel.selectedItemPosition.value = position
        // The group gets the inverse of isSelected.
        fragment.binding.group.visibility(!isSelected)
        if (position.isValidPosition()) {
            val lengthMax = fragment.viewModel.bills.value[position].lengthMax
            if (lengthMax != null) {
                // Reset the consumer number and limit it to the selected company's maximum length
                val consumerNumber = fragment.binding.consumerNumber
                consumerNumber.clear()
                // lengthMax is a string that must parse as an integer after trimDot, or toInt
                // throws NumberFormatException.
                consumerNumber.setMaxLength(lengthMax.trimDot().toInt())
            }
        }
    }
}
