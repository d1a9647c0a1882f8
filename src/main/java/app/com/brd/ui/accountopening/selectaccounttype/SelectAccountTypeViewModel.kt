/*
 * Turns a picked map location into a city lookup and tells the screen what to show next.
 * setAccountType stores a type, then getCityByLocation writes the coordinates into APIHelper and
 * SmartAccountSession, asks the repository for the city, and sends an Events value through a
 * channel that the UI reads as a flow. Call setAccountType first, since the bottom-sheet event
 * carries whichever type was stored last.
 */
package app.com.brd.ui.accountopening.selectaccounttype

import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.model.bmv.LocationData
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class SelectAccountTypeViewModel(private val repoSmartAccount: SmartAccountRepo) : BaseViewModel() {
    /**
     * With the default capacity, send suspends until the collector takes the event.
     */
    private val _event = Channel<Events>()
    val event = _event.receiveAsFlow()
    /**
     * Stays empty until setAccountType runs, so ShowBottomSheets would then carry an empty string.
     */
    private var accountTypeForLocation = ""

    fun setAccountType(accountType: String) {
        accountTypeForLocation = accountType
    }

    fun getCityByLocation(data: LocationData) = vmScopeLaunch {
        showLoader()
        // These shared values are set before the lookup, so they keep the new point even if it
        // fails.
        APIHelper.latitude = data.latLng.latitude.toString()
        APIHelper.longitude = data.latLng.longitude.toString()
        APIHelper.area = data.area
        SmartAccountSession.latitude = data.latLng.latitude.toString()
        SmartAccountSession.longitude = data.latLng.longitude.toString()
        SmartAccountSession.city = data.city
        when (val response = repoSmartAccount.getCityByLocation(
            data.latLng.latitude.toString(),
            data.latLng.longitude.toString()
        )) {
            is Result.Success -> {
                hideLoader()
                val data1 = response.data
                // The lookup's city and country replace the picked ones, with null becoming an
                // empty string, and dialer validation is switched on.
                if (data1.response.isSuccessful()) {
                    _event.send(
                        Events.ShowBottomSheets(
                            data.copy(
                                city = data1.city ?: "",
                                country = data1.country ?: "",
                                isDialerValidationRequired = true
                            ), accountTypeForLocation
                        )
                    )
                } else {
                    sendErrorEvent(data1.strReturnMessage)
                }
            }
            is Result.Error -> {
                sendErrorEvent(response.error)
            }
        }
    }

    sealed class Events {
        data class ShowErrorMessage(val msg: String): Events()
        data class ShowBottomSheets(val locationData: LocationData, val accountTypeForLocation: String): Events()
    }
}
