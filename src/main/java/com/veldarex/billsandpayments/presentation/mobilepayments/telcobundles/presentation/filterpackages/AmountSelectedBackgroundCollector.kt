/*
 * Marks the sort chip on a FilterPackagesFragment's binding that matches the chosen amount order.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.filterpackages

import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.domain.helper.MobileHelper
import com.veldarex.shared.extensions.isNotNull

internal class AmountSelectedBackgroundCollector(private val fragment: FilterPackagesFragment) {
    fun highlightSelected(orderAmountBy: Any?) {
        // A null order returns at once, leaving both chips as they are.
        if (!orderAmountBy.isNotNull) return
        // Values are compared by equality; anything other than the two constants matches no branch
        // and highlights nothing.
        when (orderAmountBy) {
            MobileHelper.TelcoBundles.AMOUNT_LOW_HIGH -> fragment.highlightButton(fragment.binding.amountLowToHighChip)
            MobileHelper.TelcoBundles.AMOUNT_HIGH_LOW -> fragment.highlightButton(fragment.binding.amountHighToLowChip)
        }
    }
}
