/*
 * Holds an account statement parsed from JSON through Gson's serialized field names, and lets it
 * travel between Android components as a Parcelable. AccountStatement writes three strings, then
 * the balance rows, then the transaction dataset. The nested types write their own fields inside
 * that same stream. Each reader consumes values in exactly the order its writer produced them, so
 * any added, removed or reordered field must be changed in both the writer and the matching
 * reader.
 */
package app.com.brd.data.models.accountsmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class AccountStatement(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("outdtData")
    val outDTData: String?,
    @SerializedName("outdt")
    val outDT: List<OutDT>?,
    @SerializedName("outDTDataset2")
    val outDTDataset2: OutDTDataset2?,
): Parcelable {
    /**
     * Android finds this companion by the name CREATOR, and it hands reading off to the private
     * constructor below.
     */
    companion object CREATOR : Parcelable.Creator<AccountStatement> {
        override fun createFromParcel(parcel: Parcel): AccountStatement {
            return AccountStatement(parcel)
        }

        override fun newArray(size: Int): Array<AccountStatement?> {
            return arrayOfNulls(size)
        }
    }

    data class OutDT(
        @SerializedName("Date")
        val date: String?,
        @SerializedName("Balance")
        val balance: String?,
    ): Parcelable {
        companion object CREATOR : Parcelable.Creator<OutDT> {
            override fun createFromParcel(parcel: Parcel): OutDT {
                // The two reads map to date and then balance, matching writeToParcel; swapping
                // them would silently exchange the values.
                return OutDT(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<OutDT?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(date)
            parcel.writeString(balance)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * The transaction rows sit one level down, under their own JSON key, rather than directly on
     * the statement.
     */
    data class OutDTDataset2(
        @SerializedName("GnbAccountTransactionDetail2")
        val list: List<TransactionDetail>?
    ): Parcelable {
        companion object CREATOR : Parcelable.Creator<OutDTDataset2> {
            override fun createFromParcel(parcel: Parcel): OutDTDataset2 {
                var arrayList: ArrayList<TransactionDetail>? = null
                // A zero marker means the list was null when written
                if (parcel.readInt() != 0) {
                    // The size follows the presence marker, so a list of three rows reads 1, then
                    // 3, then three TransactionDetail records.
                    val sizeArray = parcel.readInt()
                    arrayList = ArrayList(sizeArray)

                    for (index in 0 until sizeArray) {
                        arrayList.add(TransactionDetail.CREATOR.createFromParcel(parcel = parcel))
                    }
                }
                return (OutDTDataset2(list = arrayList))
            }

            override fun newArray(size: Int): Array<OutDTDataset2?> {
                return arrayOfNulls(size)
            }

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A null list writes a single 0, while an empty list writes 1 then 0, so readers can
            // tell null from empty after a round trip.
            if (list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                list.forEach { iterator ->
                    iterator.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Amounts and dates stay as nullable strings exactly as received, with no parsing into
     * numbers.
     */
    data class TransactionDetail(
        @SerializedName("Date")
        val date: String?,
        @SerializedName("Description")
        val description: String?,
        @SerializedName("Debit")
        val debit: String?,
        @SerializedName("Credit")
        val credit: String?,
        @SerializedName("Balance")
        val balance: String?,
    ): Parcelable {
        companion object CREATOR : Parcelable.Creator<TransactionDetail> {
            override fun createFromParcel(parcel: Parcel): TransactionDetail {
                // The positional reads follow the writeToParcel order: date, description, debit,
                // credit, balance.
                return TransactionDetail(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TransactionDetail?> {
                return arrayOfNulls(size)
            }
        }
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(date)
            parcel.writeString(description)
            parcel.writeString(debit)
            parcel.writeString(credit)
            parcel.writeString(balance)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Reads the fields in the same sequence writeToParcel emits them, so a stream from another
     * layout would be misread.
     */
    private constructor(parcel: Parcel) : this(
        response = parcel.readString(),
        strReturnMessage = parcel.readString(),
        outDTData = parcel.readString(),
        // A zero marker means the list was null when written
        outDT = if (parcel.readInt() == 0) {
            null
        } else {
            val sizeInt = parcel.readInt()
            ArrayList<OutDT>(sizeInt).apply {
                for (index in 0 until sizeInt) {
                    this.add(element = OutDT.createFromParcel(parcel = parcel))
                }
            }
        },
        outDTDataset2 = if (parcel.readInt() == 0) {
            null
        } else {
            // Delegates to the nested creator, which reads that inner marker itself before any
            // rows.
            OutDTDataset2.createFromParcel(parcel = parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        parcel.writeString(outDTData)
        if (outDT == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(outDT.size)
            // Each OutDT writes itself inline without its own marker, which is why the size alone
            // is enough to read them back.
            outDT.forEach { iterator ->
                iterator.writeToParcel(parcel, flags)
            }
        }
        if (outDTDataset2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            outDTDataset2.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
