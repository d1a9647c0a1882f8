package com.veldarex.shared.data.model.billmanagement

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

data class BillITypeData(
    @SerializedName("Response") val response: String?,
    val strReturnMessage: String?,
    val dataset: Dataset?
) {
    data class Dataset(
        val table: List<Table>?
    )

    /** One own-bank bill type; the keys are read by the add-bill confirm screen and the length ranges of its one or two fields and the first field's label ([fieldNameOne], the number hint) by the add screen (JSON names: Gson's default, a guess). */
    @Parcelize
    data class Table(
        val name: String?,
        val ttId: String? = null,
        val ttAccessKey: String? = null,
        val tcAccessKey: String? = null,
        val minValueFieldOne: String? = null,
        val maxValueFieldOne: String? = null,
        val minValueFieldTwo: String? = null,
        val maxValueFieldTwo: String? = null,
        val fieldNameOne: String? = null
    ) : Parcelable
}
