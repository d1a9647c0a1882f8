/*
 * Gson fills these Parcelable holders from the alert list answer by their @SerializedName keys, so
 * a screen can pass them on in a Bundle.
 */
package app.com.brd.data.models.myalertsmodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The user's transaction alerts; each row is one account's alert (its JSON names follow [GetAlertInfo]'s). */
@Parcelize
data class GetAlert(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?,
    @SerializedName("dt") val dataTable: List<DataTable>?
) : Parcelable {

    /**
     * IsEnabled is kept as a String, not a Boolean, and the JSON AlertType key lands in
     * strAlertType.
     */
    @Parcelize
    data class DataTable(
        @SerializedName("UserAlertID") val userAlertID: String?,
        @SerializedName("UserAccountID") val userAccountID: String?,
        @SerializedName("AccountName") val accountName: String?,
        @SerializedName("AlertType") val strAlertType: String?,
        @SerializedName("IsEnabled") val isEnabled: String?
    ) : Parcelable
}
