/*
 * Fills the payee-details header of the aggregator confirm screen from a BillAggregatorNavModel:
 * it picks header styling from the biller flags and then writes the consumer name, initials,
 * consumer number and company name into the bound views.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.confirm

import androidx.core.content.ContextCompat
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.toTitleCase

class AllObservers11(
    private val fragment: AggregatorConfirmDetailsFragment
) {
    suspend fun invoke(it: BillAggregatorNavModel) {
        // Header styling depends on the biller type
        if (it.isOneLoad) {
            fragment.setGradients(
                R.drawable.gradient_sky_blue_violet_pink_angle_315_without_radius,
                ContextCompat.getColor(fragment.requireContext(), R.color.ellipse_sky_blue)
            )
        } else if (it.isPayPro) {
            fragment.setGradients(
                R.drawable.gradient_bright_blue_greenish_turquoise_angle_315_without_radius,
                ContextCompat.getColor(fragment.requireContext(), R.color.ellipse_blue_greenish)
            )
        } else if (it.isQuickPay) {
            // QuickPay gets no gradient here, only a solid background colour on the profile image.
            fragment.binding.payeeDetails.profileImage.setBackgroundColor(
                ContextCompat.getColor(fragment.requireContext(), R.color.ellipse_orange)
            )
        }

        fragment.binding.payeeDetails.apply {
            payeeName.text = it.consumerName.toTitleCase()
            accountNumber.text = it.consumerNumber
            // Initials are taken from the title-cased name, so they follow the same casing as the
            // displayed payee name.
            nameInitials.text = it.consumerName.toTitleCase().initials()
            transactionType.text = it.companyName
        }
    }
}
