package app.com.brd.data.models.smartaccount

import com.google.gson.annotations.Expose

/** Answer of the city look-up by the device's location. */
data class SAGetCityByLocation(
    @Expose val response: String?,
    @Expose val strReturnMessage: String?,
    @Expose val city: String?,
    @Expose val country: String?
)
