/*
 * Holds a card statement response that Gson fills from the keys Response, strReturnMessage and
 * baPDFStream, the last landing in pdfStream, and passes it between Android components as a
 * Parcelable. CREATOR rebuilds it through the Parcel constructor, which must read the three
 * strings in the order writeToParcel wrote them.
 */
package com.veldarex.tempbase.tempdata.models.accounts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CreditCardStatementPDF(
    @field:SerializedName("Response")
    val response: String?,
    @field:SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @field:SerializedName("baPDFStream")
    val pdfStream: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        parcel.writeString(pdfStream)
    }

    /**
     * Zero, because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditCardStatementPDF> {
        override fun createFromParcel(parcel: Parcel): CreditCardStatementPDF {
            return CreditCardStatementPDF(parcel)
        }

        override fun newArray(size: Int): Array<CreditCardStatementPDF?> {
            return arrayOfNulls(size)
        }
    }
}
