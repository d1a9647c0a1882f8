package com.veldarex.tempbase.tempdata.models.accountsmodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The cheques of a [ChequeData] response; each row is shown in the cheque history and handed to the
 * cheque details screen as a navigation argument.
 */
data class DsChq(
    @SerializedName("table")
    val table: List<Table>?
) {
    @Parcelize
    data class Table(
        @SerializedName("chequeNo")
        val chequeNo: String?,
        @SerializedName("chequeDate")
        val chequeDate: String?,
        @SerializedName("chequeAmount")
        val chequeAmount: String?,
        @SerializedName("checkBank")
        val checkBank: String?,
        @SerializedName("chequeStatus")
        val chequeStatus: String?,
        @SerializedName("accountNo")
        val accountNo: String? = null,
        @SerializedName("chequeBranch")
        val chequeBranch: String? = null,
        @SerializedName("chequeReason")
        val chequeReason: String? = null,
        @SerializedName("reason")
        val reason: String? = null
    ) : Parcelable
}
