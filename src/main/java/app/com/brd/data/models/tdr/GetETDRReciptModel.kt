/*
 * Carries a receipt reply that Gson maps from the JSON keys Response, strReturnMessage and
 * PDFStream, and lets it cross a Parcel: writeToParcel writes the three strings and Creator reads
 * them back.
 */
package app.com.brd.data.models.tdr

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class GetETDRReciptModel(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?,
    @SerializedName("PDFStream") val PDFStream: String?
) : Parcelable {

    class Creator : Parcelable.Creator<GetETDRReciptModel> {
        override fun createFromParcel(parcel: Parcel): GetETDRReciptModel {
            // Reads the strings in the order writeToParcel writes them; reordering either side
            // swaps fields.
            return GetETDRReciptModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<GetETDRReciptModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Android looks up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GetETDRReciptModel> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        parcel.writeString(PDFStream)
    }

    override fun describeContents(): Int {
        return 0
    }

}
