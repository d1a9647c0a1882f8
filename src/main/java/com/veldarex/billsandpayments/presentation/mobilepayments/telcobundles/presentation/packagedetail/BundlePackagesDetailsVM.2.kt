/*
 * Backs the bundle package detail screen: it reads a BundlesGenericModel from saved state and
 * derives the telco name and filter defaults from it once, at construction. On creation it loads
 * the telco's package list and then its payment modes, one after the other, with the loader shown
 * throughout. Results reach the screen through packagesDetailList, and one-off events go through
 * bundlePackagesDetailsEvent.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.packagedetail

import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePackagesResponse
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.domain.helper.MobileHelper
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class BundlePackagesDetailsVM(
    savedStateHandle: SavedStateHandle,
    private val repoMobilePayment: MobilePaymentsRepo
) : BaseViewModel() {
    // The saved state key is stored encoded and decoded at runtime
    private val _bundlePayment =
        savedStateHandle.getMutableStateFlow<BundlesGenericModel?>(
            arrayOfNulls<Any>(1).also {
                // decodeString must write a String into slot 0 of the one-element array, or the
                // cast below throws; the state flow starts at null if nothing is saved under that
                // key.
                decodeString(
                    charArrayOf(),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 14,
                    (TextUtils.getOffsetAfter("", 0) + 94).toByte(),
                    it
                )
            }.let { (it[0] as String).intern() },
            null
        )

    /**
     * Read only once; if the model or selectedTelco is null, the nullable toString gives the text
     * "null".
     */
    val telcoName = _bundlePayment.value?.selectedTelco.toString()


    // packageValidity
    private val _selectedPackageValidity =
        MutableStateFlow(
            _bundlePayment.value?.validityFilter ?: MobileHelper.TelcoBundles.VALIDITY_ALL.value
        )
    /**
     * Falls back to VALIDITY_ALL when there is no saved model or validityFilter.
     */
    val selectedPackageValidity: StateFlow<String> =
        _selectedPackageValidity.asStateFlow()

    // Amount
    val selectedPackageAmount: String? = MutableStateFlow(
        if (_bundlePayment.value?.amountFilter.isNullOrEmpty()) null
        else _bundlePayment.value?.amountFilter
            ?: MobileHelper.TelcoBundles.AMOUNT_LOW_HIGH.value
    ).value

    /**
     * No replay, so events emitted while nothing collects are lost.
     */
    private val _bundlePackagesDetailsEvent = MutableSharedFlow<BundlePackagesDetailsEvent>()
    val bundlePackagesDetailsEvent = _bundlePackagesDetailsEvent.asSharedFlow()
    val canSchedule = MutableStateFlow(false)

    private var _packagesDetailList =
        MutableStateFlow<List<MobilePackagesResponse>>(listOf())
    val packagesDetailList = _packagesDetailList.asStateFlow()

    init {
        // Each join waits for the previous job, so the payment-mode call starts only after the
        // package list call finishes, and the loader hides only after both.
        vmScopeLaunch {
            showLoader()
            callGetMobilePackagesListApi(telcoName).join()
            callLoadMobilePaymentModeApi(
                MobileHelper.TelcoType.getTelcoDetails(telcoName)
            ).join()
            hideLoader()
        }
    }

    /**
     * Tapping a list item does the same thing as the subscribe button.
     */
    fun recyclerItemClicked(selectedPackage: MobilePackagesResponse) {
        subscribeBtnClicked(selectedPackage)
    }


}
