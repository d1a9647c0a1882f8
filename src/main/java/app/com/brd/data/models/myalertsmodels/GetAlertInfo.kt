/*
 * Carries an alert-list server response, whose JSON keys are mapped by Gson's SerializedName, and
 * makes it Parcelable so it can travel through an Android Parcel. Writing stores the response
 * string, the message, a list-presence marker and then each DataTable row, and reading must
 * consume these in exactly that order. Each row writes and reads its own thirteen strings, so the
 * outer reader can call the row creator directly, once per row.
 */
package app.com.brd.data.models.myalertsmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class GetAlertInfo(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?,
    @SerializedName("dt") val dataTable: List<DataTable>?
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        // A null list is written as a lone 0 marker with no size, so the reader must check the
        // marker before it reads a size.
        if (dataTable == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(dataTable.size)
            for (listData in dataTable) {
                // Rows are written inline, without class information, and are read back through
                // DataTable.createFromParcel rather than a class loader. For example, two rows
                // give marker 1, size 2, then 26 strings.
                listData.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * No file descriptors or other special objects are written, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetAlertInfo> {
        override fun createFromParcel(parcel: Parcel): GetAlertInfo {
            val response = parcel.readString()
            val strReturnMessage = parcel.readString()
            val dataTable = if (parcel.readInt() == 0) {
                null as ArrayList<DataTable>? // a 0 marker means the list was null
            } else {
                // The size is read only after a 1 marker, matching the writer's order, and it
                // presizes the list.
                val listSize = parcel.readInt()
                ArrayList<DataTable>(listSize).apply {
                    repeat(listSize) {
                        // Each call consumes exactly thirteen strings, leaving the parcel at the
                        // start of the next row.
                        add(DataTable.createFromParcel(parcel))
                    }
                }
            }

            // An empty list comes back empty (marker 1, size 0), which stays distinct from null.
            return GetAlertInfo(response, strReturnMessage, dataTable)
        }

        override fun newArray(size: Int): Array<GetAlertInfo?> {
            return arrayOfNulls(size)
        }
    }

    data class DataTable(
        @SerializedName("UserAlertID") val userAlertID: String?,
        @SerializedName("UserAccountID") val userAccountID: String?,
        @SerializedName("AlertType")   val alertType: String?,
        @SerializedName("TransType")   val transType: String?,
        @SerializedName("ChqNo")  val chqNo: String?,
        @SerializedName("AmountLT") val amountLT: String?,
        @SerializedName("AmountGT")  val amountGT: String?,
        @SerializedName("AttachType")   val attachType: String?,
        @SerializedName("AlertText")   val alertText: String?,
        @SerializedName("IsEnabled")   val isEnabled: String?,
        @SerializedName("LastActivity")   val lastActivity: String?,
        @SerializedName("EmailIds")   val emailIds: String?,
        @SerializedName("TargetAddress")   val targetAddress: String?
        ):Parcelable{

        /**
         * Every field is a String, so this order must match the argument order in
         * createFromParcel; swapping two lines would silently move values between fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(userAlertID)
            parcel.writeString(userAccountID)
            parcel.writeString(alertType)
            parcel.writeString(transType)
            parcel.writeString(chqNo)
            parcel.writeString(amountLT)
            parcel.writeString(amountGT)
            parcel.writeString(attachType)
            parcel.writeString(alertText)
            parcel.writeString(isEnabled)
            parcel.writeString(lastActivity)
            parcel.writeString(emailIds)
            parcel.writeString(targetAddress)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DataTable> {
            override fun createFromParcel(parcel: Parcel): DataTable {
                // The arguments are read by position, in constructor order from userAlertID
                // through targetAddress.
                return DataTable(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            /**
             * Supplies an empty array when the framework reads a whole array of rows.
             */
            override fun newArray(size: Int): Array<DataTable?> {
                return arrayOfNulls(size)
            }
        }

    }
}
