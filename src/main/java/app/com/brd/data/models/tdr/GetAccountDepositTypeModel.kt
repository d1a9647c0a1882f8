/*
 * Carries a JSON response holding a reply string, a message and a list of account rows, mapped
 * field by field through Gson's SerializedName keys, and lets it travel through Android Parcels.
 * Writing and reading live in separate methods that must stay in the same order: two strings, then
 * a list marker, then each row's three strings.
 */
package app.com.brd.data.models.tdr

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class GetAccountDepositTypeModel(

    @SerializedName("Response")
    val response: String?,

    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,

    @SerializedName("outDt")
    val dataTable: List<DataTable>?
) : Parcelable {

    data class DataTable(
        @SerializedName("ACCT_NO")
        val accountNumber: String?,

        @SerializedName("DEPOSIT_TYPE")
        val depositType: String?,

        @SerializedName("ACCT_TYPE")
        val accountType: String? = ""
    ) : Parcelable {

        /**
         * Writes the three strings in the same order that Creator.createFromParcel reads them
         * back, so reordering either side would silently swap values.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(accountNumber)
            parcel.writeString(depositType)
            parcel.writeString(accountType)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<DataTable> {
            override fun createFromParcel(parcel: Parcel): DataTable =
                DataTable(
                    accountNumber = parcel.readString(),
                    depositType = parcel.readString(),
                    accountType = parcel.readString()
                )

            override fun newArray(size: Int): Array<DataTable?> =
                arrayOfNulls(size)
        }

        /**
         * Android finds this static CREATOR field to rebuild rows, and the outer Creator also
         * calls it directly to read each list item.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DataTable> = Creator()
        }
    }

    class Creator : Parcelable.Creator<GetAccountDepositTypeModel> {
        override fun createFromParcel(parcel: Parcel): GetAccountDepositTypeModel =
            GetAccountDepositTypeModel(
                response = parcel.readString(),
                strReturnMessage = parcel.readString(),
                // A leading 0 marks a null list; otherwise the size follows, then the items
                dataTable = if (parcel.readInt() == 0) null
                else List(parcel.readInt()) { DataTable.CREATOR.createFromParcel(parcel) }
            )

        override fun newArray(size: Int): Array<GetAccountDepositTypeModel?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetAccountDepositTypeModel> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)

        // An empty list writes 1 then 0 and is read back as an empty list, not null; a two-row
        // list writes 1, 2, then six strings.
        dataTable?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { dt -> dt.writeToParcel(parcel, flags) }
        } ?: run {
            // The reader sees this 0 and skips the size read entirely.
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0
}
