/*
 * Holds a statement response that Gson fills from the keys Response, strReturnMessage and
 * PDFStream, and passes it between Android components as a Parcelable, with CREATOR rebuilding it
 * through the Parcel constructor.
 */
package com.veldarex.tempbase.tempdata.models.accounts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class AccountStatementPDF(
    @field:SerializedName("Response")
    val response: String?,
    @field:SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @field:SerializedName("PDFStream")
    val pdfStream: String?
) : Parcelable {
    /**
     * Reads the three strings in exactly the order writeToParcel writes them; reordering either
     * side would put values in the wrong fields.
     */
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

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountStatementPDF> {
        override fun createFromParcel(parcel: Parcel): AccountStatementPDF {
            return AccountStatementPDF(parcel)
        }

        override fun newArray(size: Int): Array<AccountStatementPDF?> {
            return arrayOfNulls(size)
        }
    }

}
