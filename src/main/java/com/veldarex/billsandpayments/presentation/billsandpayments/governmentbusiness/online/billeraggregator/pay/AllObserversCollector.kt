/*
 * Fills the payee details card on the pay bill fragment from a bill aggregator navigation model
 * and picks its gradient background from the model's bill type flags.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.pay

import com.veldarex.billsandpayments.R.drawable
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.shared.components.CardEditComponent

/**
 * Shows the payee card for each navigation model, with a background that depends on the bill type.
 */
internal class AllObserversCollector(
    private val fragment: AggregatorPayBillFragment
) {
    fun collect(observableNav: BillAggregatorNavModel) {
        // Flags are checked in order, so a model with several flags set takes the first match;
        // quick pay and the fallback share one gradient.
        val backgroundResId = if (observableNav.isQuickPay) {
            drawable.gradient_peach_bubblegum_rectangle_one_bill
        } else if (observableNav.isOneLoad) {
            drawable.gradient_sky_blue_violet_pink_angle_315
        } else if (observableNav.isPayPro) {
            drawable.gradient_bright_blue_greenish_turquoise_angle_315
        } else {
            drawable.gradient_peach_bubblegum_rectangle_one_bill
        }

        // The card takes name, account number and company straight from the model and uses the
        // fragment's lifecycle and payee details binding.
        CardEditComponent(
            lifeCycle = fragment.lifecycle,
            binding = fragment.binding.payeeDetails,
            name = observableNav.consumerNick,
            accountNo = observableNav.consumerNumber,
            companyName = observableNav.companyName,
            onNameChange = {

            },
            onDelete = {

            },
            gradient = backgroundResId,

            onFlip = {

            }
        )
    }
}
