/*
 * Holds an SMS alert status response whose fields Gson maps from the JSON keys named in the
 * annotations, and lets it travel through Android Parcels. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order: two strings, the flagged
 * nullable status, then the two dates.
 */
package app.com.brd.data.models.myalertsmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetSmsAlertStatusDTO(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("smsAlertStatus")
    val smsAlertStatus: Int?,
    @SerializedName("lastActivatedDate")
    val lastActivatedDate: String?,
    @SerializedName("lastDeactivatedDate")
    val lastDeactivatedDate: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        // Nullable int: a presence flag, followed by the value when present
        if (smsAlertStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(smsAlertStatus)
        }
        parcel.writeString(lastActivatedDate)
        parcel.writeString(lastDeactivatedDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetSmsAlertStatusDTO> {
        override fun createFromParcel(parcel: Parcel): GetSmsAlertStatusDTO {
            // Reads in writeToParcel's order; the first readInt is the presence flag, so a flag of
            // 1 followed by 3 yields status 3, while a flag of 0 yields null and reads no further
            // int.
            return GetSmsAlertStatusDTO(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GetSmsAlertStatusDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android's Parcelable machinery looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GetSmsAlertStatusDTO> = Creator()
    }
}
