/*
 * Applies each integer emitted by a flow to the M-Tag confirm screen, switching the PSID field and
 * the paired yes/no buttons together. Every emission repaints both buttons, so the screen reflects
 * only the latest value.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagconfirmdetails

import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentMTagConfirmDetailsBinding
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.setBackgroundTint
import com.veldarex.shared.extensions.visible

import kotlinx.coroutines.flow.FlowCollector

// A value of 1 shows the PSID field and highlights "yes"; any other value hides it and highlights "no".
internal class MTagConfirmDetailsCollector(
    private val fragment: MTagConfirmDetailsFragment
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // The cast throws ClassCastException if the fragment's binding is of another type.
        val binding = fragment.binding as FragmentMTagConfirmDetailsBinding
        // Only exactly 1 takes this branch; 0, 2 or -1 all fall through to the else.
        if (value == 1) {
            binding.psidIl.visible()
            binding.payeeDetails.yes.setBackgroundTint(R.color.green)
            binding.payeeDetails.yes.setTextColor(fragment.resources.getColor(R.color.white, null))
            // Resetting the other button keeps just one of the pair looking selected.
            val no = binding.payeeDetails.no
            no.setBackgroundTint(R.color.concrete)
            no.setTextColor(no.resources.getColor(R.color.black, null))
        } else {
            binding.psidIl.gone()
            binding.payeeDetails.no.setBackgroundTint(R.color.green)
            binding.payeeDetails.no.setTextColor(fragment.resources.getColor(R.color.white, null))
            val yes = binding.payeeDetails.yes
            yes.setBackgroundTint(R.color.concrete)
            yes.setTextColor(yes.resources.getColor(R.color.black, null))
        }
    }
}
