/*
 * Holds a statement PDF reply that Gson decodes from the annotated JSON keys. It passes between
 * Android components as a Parcelable by writing its three nullable strings in one fixed order.
 */
package app.com.brd.data.models.accountsmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AccountStatementPDF(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("PDFStream")
    val pdfStream: String?
) : Parcelable {

    /**
     * The write order here must match the reads in createFromParcel, or the values land in the
     * wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        parcel.writeString(pdfStream)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object by the name CREATOR, so the companion must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<AccountStatementPDF> {
        override fun createFromParcel(parcel: Parcel): AccountStatementPDF {
            return AccountStatementPDF(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AccountStatementPDF?> {
            return arrayOfNulls(size)
        }
    }
}
