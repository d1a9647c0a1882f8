package app.com.brd.data.models.smartaccount

import com.google.gson.annotations.Expose

/** The cities that have branches for a smart account. */
data class SAListOfCitiesModel(
    @Expose val response: String?,
    @Expose val strReturnMessage: String?,
    @Expose val cities: List<SACity>
) {
    data class SACity(
        @Expose val city: String
    )
}
