/*
 * Checks a product code typed by the user against the one in a consumer product model and, on a
 * match, saves the consumer's details through the repository. The screen learns the outcome from
 * one-shot events: an error dialog for a mismatch or a failed save, or navigation to Get Started
 * on success. A successful save also stores the encrypted session id and token in APIHelper before
 * navigating.
 */
package com.veldarex.moreoptions.presentation.bmv.customerdetailsproductcode

import com.veldarex.bmvbase.data.models.BmvConsumerProductModel
import com.veldarex.bmvbase.data.repo.BMVRepo
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow

class BmvCustomerDetailsProductCodeViewModel(
    private val bmvRepo: BMVRepo
) : BaseViewModel() {

    /**
     * With a default Channel, each send suspends until the screen collects the event, and
     * receiveAsFlow hands each event to a single collector.
     */
    private val eventChannel = Channel<Events>()
    val event = eventChannel.receiveAsFlow()

    val productCode = MutableStateFlow("")

    /**
     * Emits again on every change to productCode; an empty or whitespace-only code gives false.
     */
    val isValid = combine(productCode) {
        productCode.value.isNotBlank()
    }

    sealed class Events {
        data object ShowErrorDialog : Events()
        data object NavigateToBMVGetStartedScreen : Events()
    }

    fun productCodeValidity(bmvConsumerProductModel: BmvConsumerProductModel) = vmScopeLaunch {
        // Exact, case-sensitive match, so "AB1" against "ab1" shows the error dialog.
        if (bmvConsumerProductModel.productCode != productCode.value)
            eventChannel.send(Events.ShowErrorDialog)
        else saveConsumerDetails(bmvConsumerProductModel)
    }

    private fun saveConsumerDetails(bmvConsumerProductModel: BmvConsumerProductModel) = vmScopeLaunch {

        // Show Loader
        showLoader()

        when (val result = bmvRepo.saveConsumerProductDetails(
            bmvConsumerProductModel.cnic,
            bmvConsumerProductModel.name,
            bmvConsumerProductModel.phoneNum,
            bmvConsumerProductModel.productCode
        )) {
            is Result.Success -> {

                // Hide Loader
                hideLoader()

                if (result.data.response.isSuccessful()) {

                    // Both values are set before the navigation event is sent, so the next screen
                    // starts with them in place; !! throws if either is null.
                    result.data.sessionId!!.encrypt().apply {
                        APIHelper.sessionId = this
                    }

                    APIHelper.token = result.data.token!!.encrypt()

                    // Navigate to Get Started screen
                    eventChannel.send(Events.NavigateToBMVGetStartedScreen)
                } else sendErrorEvent(result.data.strReturnMessage)
            }

            is Result.Error -> sendErrorEvent(result.error)
        }
    }
}
