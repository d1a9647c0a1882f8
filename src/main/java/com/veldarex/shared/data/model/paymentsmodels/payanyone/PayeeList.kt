package com.veldarex.shared.data.model.paymentsmodels.payanyone

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The payee list that a payment reads before it is made (Pay Anyone): the payee's details, the
 * purposes of payment and the payee relations that the transfer offers.
 */
data class PayeeList(
    @SerializedName("Response") val response: String? = null,
    @SerializedName("strReturnMessage") val strReturnMessage: String? = null,
    val outDtDataset: OutDtDataset? = null,
    val outDsPOTiBFT: OutDsPOTiBFT? = null,
    val outDsIBFTRelation: OutDsIBFTRelation? = null
) : Parcelable {

    @Parcelize
    data class OutDtDataset(
        val payeeDetails: List<PayeeDetail>? = null
    ) : Parcelable

    /** The saved payee that a payment goes to. */
    @Parcelize
    data class PayeeDetail(
        val ttName: String? = null,
        val userAccountId: String? = null,
        val bankIMD: String? = null,
        val bankName: String? = null
    ) : Parcelable

    @Parcelize
    data class OutDsPOTiBFT(
        val tableOne: List<TableOne>? = null
    ) : Parcelable

    /** A purpose of payment, with its id and text for a CNIC transfer and for an interbank one. */
    @Parcelize
    data class TableOne(
        val potIdCNIC: String? = null,
        val potIdIBFT: String? = null,
        val potDescCNIC: String? = null,
        val potDescIBFT: String? = null
    ) : Parcelable

    @Parcelize
    data class OutDsIBFTRelation(
        val tableTwo: List<TableTwo>? = null
    ) : Parcelable

    /** A relation of the payer to the payee. */
    @Parcelize
    data class TableTwo(
        val relationIdIBFT: String? = null
    ) : Parcelable

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(response)
        dest.writeString(strReturnMessage)
        dest.writeParcelable(outDtDataset, flags)
        dest.writeParcelable(outDsPOTiBFT, flags)
        dest.writeParcelable(outDsIBFTRelation, flags)
    }

    class Creator : Parcelable.Creator<PayeeList> {
        override fun createFromParcel(parcel: Parcel) = PayeeList(
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(OutDtDataset::class.java.classLoader),
            parcel.readParcelable(OutDsPOTiBFT::class.java.classLoader),
            parcel.readParcelable(OutDsIBFTRelation::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<PayeeList?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayeeList> = Creator()
    }
}
