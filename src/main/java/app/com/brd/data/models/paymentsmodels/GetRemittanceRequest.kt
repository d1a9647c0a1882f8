package app.com.brd.data.models.paymentsmodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

data class GetRemittanceRequest(
    @SerializedName("Response") val response: String?,
    val strReturnMessage: String?,
    val dataset: Dataset?
) {
    data class Dataset(
        val remittanceList: List<Table?>?,
        val pastRemittanceList: List<Table?>?
    )

    /** A remittance request row: what the remittances list shows (JSON names by the fields' own names). */
    @Parcelize
    data class Table(
        val requestNumber: String? = null,
        val beneficiaryName: String? = null,
        val amount: String? = null,
        val currency: String? = null,
        val requestDate: String? = null,
        val status: String? = null
    ) : Parcelable
}
