/*
 * Reply model for bills: a status, a message and Dataset.table rows. Only Table is Parcelable, so
 * single rows can move between screens. Its last three fields default to null when Kotlin code
 * omits them.
 */
package com.veldarex.shared.data.model.paymentsmodels.bills

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

data class BillInfo(
    @SerializedName("Response") val response: String?,
    val strReturnMessage: String?,
    val dataset: Dataset?
) {
    data class Dataset(
        val table: List<Table>?
    )

    @Parcelize
    data class Table(
        val name: String?,
        val companyName: String?,
        val ttAccessKey: String?,
        val ttId: String?,
        val tcAccessKey: String? = null,
        val lengthMax: String? = null,
        val payType: String? = null
    ) : Parcelable
}
