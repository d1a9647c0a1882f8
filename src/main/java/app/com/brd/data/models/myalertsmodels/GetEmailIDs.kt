/*
 * Carries a JSON reply made of a response string, a return message and a list of target rows,
 * mapped from JSON by Gson field names, and lets it pass through an Android Parcel. The outer
 * writeToParcel writes the two strings and then the list, handing each row to
 * DataTable.writeToParcel. CREATOR reads the same fields back in the same order. Any change to
 * what is written must be matched by the same change to what is read.
 */
package app.com.brd.data.models.myalertsmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetEmailIDs(
        @SerializedName("Response") val response: String?,
        @SerializedName("strReturnMessage") val strReturnMessage: String?,
        @SerializedName("dt") val dataTable: List<DataTable>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        // A presence flag comes first, then the size and the items
        if (dataTable == null) {
            // A null list is written as the flag 0 alone and comes back as null, while an empty
            // list writes 1 and then the size 0.
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(dataTable.size)
        for (item in dataTable) {
            // Each row's strings follow inline with no marker of their own, so the reader must
            // call DataTable.CREATOR exactly size times to stay aligned.
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetEmailIDs> = object : Parcelable.Creator<GetEmailIDs> {
            override fun createFromParcel(source: Parcel): GetEmailIDs {
                val response = source.readString()
                val strReturnMessage = source.readString()
                val dataTable: ArrayList<DataTable>?
                if (source.readInt() == 0) {
                    dataTable = null
                } else {
                    val size = source.readInt()
                    dataTable = ArrayList(size)
                    var index = 0
                    // Runs size times, so a size of 0 gives an empty list rather than null.
                    while (index != size) {
                        dataTable.add(DataTable.CREATOR.createFromParcel(source))
                        index++
                    }
                }
                return GetEmailIDs(response, strReturnMessage, dataTable)
            }

            override fun newArray(size: Int): Array<GetEmailIDs?> = arrayOfNulls(size)
        }
    }

    data class DataTable(
            @SerializedName("USER_TARGET_ID") val userTargetID: String?,
            @SerializedName("TARGET_TYPE") val targetType: String?,
            @SerializedName("TARGET_ADDR") val targetADDR: String?,
            @SerializedName("IS_ENABLED") val isEnabled: String?,
            @SerializedName("strTargetType") val strTargetType: String?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The five reads in CREATOR below rely on this exact order, so swapping two writes
            // would put values into the wrong fields without any error.
            parcel.writeString(userTargetID)
            parcel.writeString(targetType)
            parcel.writeString(targetADDR)
            parcel.writeString(isEnabled)
            parcel.writeString(strTargetType)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DataTable> = object : Parcelable.Creator<DataTable> {
                override fun createFromParcel(source: Parcel): DataTable = DataTable(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                )

                override fun newArray(size: Int): Array<DataTable?> = arrayOfNulls(size)
            }
        }
    }
}
