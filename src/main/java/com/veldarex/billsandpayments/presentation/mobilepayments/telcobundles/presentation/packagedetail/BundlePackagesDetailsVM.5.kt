/*
 * Reloads packages when a validity option is picked, using the selection held in
 * MobileHelper.TelcoBundles, and passes filter choices to that helper. Scheduling is checked by
 * fetching the pay-to accounts and matching their consumer numbers against the current payment.
 * One-shot results go out as events on a shared flow. _bundlePayment must be set before
 * checkIfUserCanSchedule or filterPackagesClicked runs, because both force-unwrap it.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.packagedetail

import androidx.lifecycle.viewModelScope
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePackagesResponse
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.domain.helper.MobileHelper
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.isSuccessful
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// This part of the view model holds the validity-filter actions and the
// check that decides whether the user may schedule a payment for the package.
class BundlePackagesDetailsVM : BaseViewModel() {

    /**
     * Stays null until assigned, so each force-unwrap of it below throws while it is unset.
     */
    private val _bundlePayment = MutableStateFlow<BundlesGenericModel?>(null)

    /**
     * With no replay or buffer, each emit suspends until the current collectors take the event,
     * and an event sent while nothing collects is dropped.
     */
    private val _bundlePackagesDetailsEvent = MutableSharedFlow<BundlePackagesDetailsEvent>()

    fun validityClicked(validity: String) {
        viewModelScope.launch {
            // Null when no packages are selected, and that null is passed on to setPackageFromApi.
            val selectedValidity =
                MobileHelper.TelcoBundles.selectedPackages?.packages?.validityOptionFromNumber(validity)
            getPackagesFromValidity(MobileHelper.TelcoBundles.selectedPackages, validity)
            setPackageFromApi(selectedValidity)
        }
    }

    private fun checkIfUserCanSchedule(response: MobilePackagesResponse) = viewModelScope.launch {
        showLoader()
        // Read before the request, so the match uses the number as it was at the start.
        val consumerNo = _bundlePayment.value!!.consumeNumber!!.trimDot()

        repoMobilePayment.scheduleGetPayToAccount().also {
            when (it) {
                is Result.Error -> {
                    hideLoader()
                    // Error branch only hides the loader and reports the error.
                    _bundlePackagesDetailsEvent.emit(BundlePackagesDetailsEvent.ShowErrorMessage(it.error))
                }

                is Result.Success -> {
                    hideLoader()
                    val payToAccounts = it.data
                    // An unsuccessful response leaves canSchedule and scheduleBill unchanged.
                    if (payToAccounts.response.isSuccessful()) {
                        val list = payToAccounts.payToAccount!!.list
                        // Scheduling is only offered when the consumer number is already a saved pay-to account
                        if (list != null) {
                            val existCB = list.find { it.consumerNo == consumerNo }
                            // No match sets false, yet schedulePayment still runs below.
                            canSchedule.value = existCB != null
                            // scheduleBill keeps its old value when nothing matches.
                            existCB?.let { scheduleBill = it }
                            schedulePayment(response)
                        }
                    }
                }
            }
        }
    }

    fun validityFilterClicked(validity: String) {
        MobileHelper.TelcoBundles.setSelectedFilter(validity)
    }

    /**
     * Suspends, so callers need a coroutine.
     */
    suspend fun filterPackagesClicked() {
        _bundlePackagesDetailsEvent.emit(
            BundlePackagesDetailsEvent.NavigateToFilterPackages(
                _bundlePayment.value!!
            )
        )
    }
}
