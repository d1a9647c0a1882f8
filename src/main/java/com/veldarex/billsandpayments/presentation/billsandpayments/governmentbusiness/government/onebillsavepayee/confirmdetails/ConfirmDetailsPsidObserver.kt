/*
 * Switches the payee details yes and no buttons and the psid input on ConfirmDetailsFragment from
 * an Int flow: 1 selects yes and shows the psid field, and any other value selects no and hides
 * it.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.confirmdetails

import com.veldarex.billsandpayments.R
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.setBackgroundTint
import com.veldarex.shared.extensions.visible
import kotlinx.coroutines.flow.FlowCollector

class ConfirmDetailsPsidObserver(private val fragment:ConfirmDetailsFragment): FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // Every other value, including 0 and negatives, takes the else branch.
        if (value == 1) {
            with(fragment) {
                binding.psidIl.visible()
                // Each branch sets both buttons' tint and text colour, so the result never depends
                // on what the previous emission left behind.
                binding.payeeDetails.yes.setBackgroundTint(R.color.green)
                binding.payeeDetails.yes.setTextColor(resources.getColor(R.color.white, null))
                binding.payeeDetails.no.setBackgroundTint(R.color.concrete)
                binding.payeeDetails.no.setTextColor(binding.payeeDetails.no.resources.getColor(R.color.black, null))
            }
        } else {
            with(fragment) {
                binding.psidIl.gone()
                binding.payeeDetails.no.setBackgroundTint(R.color.green)
                binding.payeeDetails.no.setTextColor(resources.getColor(R.color.white, null))
                binding.payeeDetails.yes.setBackgroundTint(R.color.concrete)
                binding.payeeDetails.yes.setTextColor(binding.payeeDetails.yes.resources.getColor(R.color.black, null))
            }
        }
    }
}
