package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.packagedetail

import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.domain.helper.MobileHelper

/**
 * Applies the selected validity preference to the view model state and emits the change event.
 */
internal class BundlePackagesDetailsVMValidityClicked(
    private val selectedValidity: String,
    private val vm: BundlePackagesDetailsVM
) {
    suspend fun emitValidity() {
        val bundleValidityPreference = MobileHelper.TelcoBundles.getBundleValidityPreference(selectedValidity)
        vm._selectedPackageValidity.value = bundleValidityPreference.value
        // update the bundle payment model with the validity preference value
        vm._bundlePayment.value = vm._bundlePayment.value?.copy(validityFilter = bundleValidityPreference.value)
        vm._bundlePackagesDetailsEvent.emit(
            BundlePackagesDetailsVM.BundlePackagesDetailsEvent.ValidityPreferenceChanged(bundleValidityPreference.value)
        )
    }
}
