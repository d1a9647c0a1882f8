package app.com.brd.data.models.repatriatefunds

import com.google.gson.annotations.SerializedName

data class RepatriateFundsDisplayModel(
    @SerializedName("Response") val response: String?,
    val data: List<Data>?
) {
    data class Data(
        val currency: String?,
        val amount: String?,
        val requestNumber: String?,
        val bankName: String?,
        val insertedOn: String?,
        @SerializedName("Status") val status: String? = null
    ) {
        /** A request counts as completed when its status says so; every other request is ongoing. */
        fun isCompleted(): Boolean = status.equals("Completed", ignoreCase = true)

        fun isOnGoing(): Boolean = !isCompleted()
    }
}
