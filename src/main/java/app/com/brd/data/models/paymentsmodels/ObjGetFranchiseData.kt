/*
 * Holds the registered franchisee list under outdtDataset; each row implements Parcelable by hand
 * so it can be passed to another screen.
 */
package app.com.brd.data.models.paymentsmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ObjGetFranchiseData(
    @SerializedName("Response") val response: String?,
    val strReturnMessage: String?,
    val outdtDataset: OutdtDataset?
) {
    data class OutdtDataset(
        val gnbFranchiseeList: List<GnbFranchiseeList>?
    )

    data class GnbFranchiseeList(
        val accessKey: String?,
        val billId: String?,
        val companyName: String?,
        val consumerNo: String?,
        val nick: String?,
        val registeredConsumersId: String?,
        val ttId: String?
    ) : Parcelable {

        /**
         * Seven strings in constructor order; a new field must be added here and in
         * createFromParcel at the same position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(accessKey)
            parcel.writeString(billId)
            parcel.writeString(companyName)
            parcel.writeString(consumerNo)
            parcel.writeString(nick)
            parcel.writeString(registeredConsumersId)
            parcel.writeString(ttId)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GnbFranchiseeList> = object : Parcelable.Creator<GnbFranchiseeList> {
                // Reads back accessKey through ttId in the order writeToParcel wrote them.
                override fun createFromParcel(parcel: Parcel): GnbFranchiseeList = GnbFranchiseeList(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

                // Used when an array of rows is unparcelled; every slot starts null.
                override fun newArray(size: Int): Array<GnbFranchiseeList?> = arrayOfNulls(size)
            }
        }
    }
}
