/*
 * Fetches mobile company codes once when the view model is created, keeps only the entries whose
 * company name matches the Jazz or Ufone telco type values, and publishes them as TelcosModel
 * items through a StateFlow the UI observes. Errors go to the UI as one-off ShowErrorMessage
 * events through a channel exposed as a flow. The loader is shown before the request and hidden in
 * both result branches.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.display

import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.TelcosModel
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.domain.helper.MobileHelper
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class TelcosBundlesSelectionViewModel(val repoMobilePayment: MobilePaymentsRepo) :
    BaseViewModel() {

    /**
     * Rendezvous channel with no buffer: send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _telcoBundleSelectionEvent =
        Channel<TelcoBundleSelectionEvent>() // To initiate events on UI
    val telcoBundleSelectionEvent = _telcoBundleSelectionEvent.receiveAsFlow()

    /**
     * Starts as an empty list, so observers see nothing until a successful response replaces it.
     */
    private var _telcosList: MutableStateFlow<List<TelcosModel>> = MutableStateFlow(emptyList())
    val telcosList: StateFlow<List<TelcosModel>> = _telcosList.asStateFlow()


        /** ------------------------------<<<Api Calling Functions>>>------------------------------ **/
        init {
            // Runs from init, so the fetch happens once per view model instance and not on each
            // screen redraw.
            vmScopeLaunch { callGetMobileCompanyCodeApi() }
        }

        private suspend fun callGetMobileCompanyCodeApi() {
            showLoader()

            when (val response = repoMobilePayment.getMobileCompanyCode()) {
                is Result.Success -> {
                    hideLoader()
                    val mobileCompanyResponse = response.data

                    // If the response status is not successful, the list keeps its previous value
                    // and no error event is sent.
                    if (mobileCompanyResponse.response.isSuccessful()) {

                        // Only Jazz and Ufone are offered for bundles
                        val telcosModel = mobileCompanyResponse
                            .dtMobileCompany
                            .filter { it.COMPANY_NAME.equals(MobileHelper.TelcoType.JAZZ.value, true) || it.COMPANY_NAME.equals(MobileHelper.TelcoType.UFONE.value, true) }
                            .map { TelcosModel(it.COMPANY_NAME ?: "") }
                        _telcosList.value = telcosModel
                    }
                }
                is Result.Error -> {
                    hideLoader()
                    // Suspends until the UI collects the event, because the channel has no buffer.
                    _telcoBundleSelectionEvent.send(TelcoBundleSelectionEvent.ShowErrorMessage(response.error))
                }
            }
        }


        /****** <-----------------------------------------------Events----------------------------------------------> ******/
        sealed class TelcoBundleSelectionEvent()
        {
            data class ShowErrorMessage(val errorMessage: String) : TelcoBundleSelectionEvent()
        }
    }
