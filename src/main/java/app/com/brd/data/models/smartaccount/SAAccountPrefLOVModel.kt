/*
 * Describes, for Gson to fill from JSON, a response carrying a status, a return message and
 * several pick lists: occupations, account types, and a nested group of cities, states, payment
 * services and P2M reasons. Each nested class is one list entry, and each entry pairs a code or ID
 * with a display description.
 */
package app.com.brd.data.models.smartaccount

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each SerializedName key exactly and fills fields by reflection, so a missing key
 * can leave a property declared non-null holding null.
 */
data class SAAccountPrefLOVModel(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("Occupation")
    val occupation: List<SAOccupation>,
    @SerializedName("AccountType")
    val accountType: List<SAAccountType>,
    @SerializedName("outDSLOV")
    val outDSLOV: SAOutDSLov
) {
    data class SAAccountType(
        @SerializedName("ID") val id: String,
        @SerializedName("BACKEND_VALUE") val backendValue: String,
        @SerializedName("FRONT_END_DESCRIPTION") val frontEndDesc: String
    )

    data class SAOccupation(
        @SerializedName("OCCUPATION_CODE") val occupationCode: String,
        @SerializedName("OCCUPATION_DESC") val occupationDesc: String,
        @SerializedName("FRONT_END_DESCRIPTION") val frontEndDesc: String
    )

    /**
     * This nested block holds the pick lists that arrive together under "outDSLOV".
     */
    data class SAOutDSLov(
        @SerializedName("CitiesList")
        val citiesList: List<City>,
        @SerializedName("StateList")
        val stateList: List<State>,
        @SerializedName("PaymentSerivcesList")
        val paymentServicesList: List<SAPaymentServicesList>,
        @SerializedName("P2MReasonsList")
        val p2MReasonsList: List<SAP2MReasonsList>
    )

    data class State(
        @SerializedName("COUNTRY") val country: String,
        @SerializedName("STATE") val state: String,
        @SerializedName("STATE_DESC") val stateDesc: String
    )

    /**
     * A City repeats the COUNTRY and STATE codes of State, so cities can be matched to a chosen
     * state by those two values.
     */
    data class City(
        @SerializedName("COUNTRY") val country: String,
        @SerializedName("STATE") val state: String,
        @SerializedName("CITY") val city: String,
        @SerializedName("CITY_DESC") val cityDesc: String
    )

    data class SAP2MReasonsList(
        @SerializedName("REASON_ID")
        val p2mReasonID: String,
        @SerializedName("REASON_DESCRIPTION")
        val p2mReasonDesc: String
    )

    data class SAPaymentServicesList(
        @SerializedName("ID")
        val paymentServiceID: String,
        @SerializedName("NAME")
        val paymentServiceName: String
    )
}
