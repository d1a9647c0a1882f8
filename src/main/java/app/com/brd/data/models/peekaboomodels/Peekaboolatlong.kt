package app.com.brd.data.models.peekaboomodels

import com.google.gson.annotations.SerializedName

/** The branch locator's answer: the branch with its position on the map (read by BankAccDetailViewModel). */
data class Peekaboolatlong(
    @SerializedName("branch") val branch: Branch? = null
) {
    data class Branch(
        @SerializedName("latitude") val latitude: Double = 0.0,
        @SerializedName("longitude") val longitude: Double = 0.0
    )
}
