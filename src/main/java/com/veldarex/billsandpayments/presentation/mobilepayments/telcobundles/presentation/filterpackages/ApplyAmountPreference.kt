package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.filterpackages

import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.domain.helper.MobileHelper

/**
 * Stores the chosen amount preference (low-to-high when none is given), enables the
 * continue button and notifies the filter screen about the change.
 */
internal suspend fun FilterPackagesVM.applyAmountPreference(
    selectedAmount: String?
) {
    val bundles = MobileHelper.TelcoBundles
        .getBundleAmountPreference(selectedAmount ?: MobileHelper.TelcoBundles.AMOUNT_LOW_HIGH.value)
    lastSelectedAmount.value = bundles.value

    btnConEnableState.emit(true)

    _bundlePayment.copy(amountFilter = bundles.value)

    _bundleFilterEventChannels.send(
        FilterPackagesVM.BundleFilterEvents.AmountPreferenceChanged(
            bundles.value
        )
    )
}
