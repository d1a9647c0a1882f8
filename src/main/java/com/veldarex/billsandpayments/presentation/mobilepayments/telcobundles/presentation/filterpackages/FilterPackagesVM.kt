/*
 * Keeps the amount choice for the package filter screen, starting from the amountFilter of the
 * BundlesGenericModel passed in as the navigation argument. One-off results go out through a
 * Channel. Continuing hands on a copy of the model, so _bundlePayment itself is never changed.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.filterpackages

import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The amount filter of the telco-bundle packages: written from FilterPackagesFragment, its event
 * observer and applyAmountPreference (no file holds it).
 */
class FilterPackagesVM(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    internal var _bundlePayment: BundlesGenericModel =
        FilterPackagesFragmentArgs.fromSavedStateHandle(savedStateHandle).bundlePayment

    /**
     * A default Channel has no buffer, so send suspends until a collector receives. receiveAsFlow
     * gives each event to only one collector.
     */
    internal val _bundleFilterEventChannels = Channel<BundleFilterEvents>()
    val bundleFilterEventChannels = _bundleFilterEventChannels.receiveAsFlow()

    /**
     * Starts false; nothing in this class writes it.
     */
    val btnConEnableState = MutableStateFlow(false)
    /**
     * Starts as the amount filter carried in, which may be null.
     */
    val lastSelectedAmount = MutableStateFlow(_bundlePayment.amountFilter)

    fun amountClicked(amount: String) = vmScopeLaunch { applyAmountPreference(amount) }

    fun continueClicked() = vmScopeLaunch {
        _bundleFilterEventChannels.send(
            BundleFilterEvents.ContinueClicked(_bundlePayment.copy(amountFilter = lastSelectedAmount.value))
        )
    }

    sealed class BundleFilterEvents {
        data class ShowErrorMessage(val msg: String) : BundleFilterEvents()
        data class AmountPreferenceChanged(val amount: String) : BundleFilterEvents()
        data class ContinueClicked(val paymentMode: BundlesGenericModel) : BundleFilterEvents()
    }
}
