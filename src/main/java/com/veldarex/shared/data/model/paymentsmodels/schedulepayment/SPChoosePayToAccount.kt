package com.veldarex.shared.data.model.paymentsmodels.schedulepayment

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * What a biller allows to schedule: its amounts, repeats, time factors and amount range.
 */
@Parcelize
data class SPChoosePayToAccount(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?,
    @SerializedName("dsChoseAccounts") val dsChoseAccounts: DsChoseAccounts?
) : Parcelable {

    @Parcelize
    data class DsChoseAccounts(
        @SerializedName("amounts") val amounts: List<ScheduleTransferDropdown.CMB>?,
        @SerializedName("repeats") val repeats: List<ScheduleTransferDropdown.CMB>?,
        @SerializedName("timeFactors") val timeFactors: List<ScheduleTransferDropdown.CMB>?,
        @SerializedName("values") val values: List<Value>?
    ) : Parcelable

    /** The amount range the biller accepts, as text. */
    @Parcelize
    data class Value(
        @SerializedName("ranAmount") val ranAmount: String?,
        @SerializedName("dtpStartFromDateInputDF") val dtpStartFromDateInputDF: String? = null
    ) : Parcelable
}
