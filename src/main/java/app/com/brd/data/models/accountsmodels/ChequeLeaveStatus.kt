/*
 * Models a cheque-leave status response whose fields Gson fills from the JSON keys in the
 * SerializedName annotations. Only the nested leaves set and its Table rows implement Parcelable;
 * the outer wrapper does not. DsChqLeaves writes a presence flag, the row count, then each row,
 * and each row writes its own fields. Each constructor reads values back in exactly the order its
 * writeToParcel wrote them, so both sides must change together.
 */
package app.com.brd.data.models.accountsmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChequeLeaveStatus(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("dsChqLeaves")
    val dsChqLeaves: DsChqLeaves?
) {
    data class DsChqLeaves(
        @SerializedName("Table")
        val table: List<Table>?
    )  : Parcelable {
        // A leading 0 marks a null list; otherwise the size and the entries follow.
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) {
                null
            } else {
                // The size read here is the count written after the presence flag; each row is
                // then read with Table's creator, which consumes exactly the fields Table wrote.
                parcel.readInt().let { size ->
                    ArrayList<Table>(size).apply {
                        repeat(size) { add(Table.CREATOR.createFromParcel(parcel)) }
                    }
                }
            }) {

        }

        override fun writeToParcel(parcel: Parcel, idFlags: Int) {
            // Copying the property into a local lets Kotlin smart-cast it to non-null below.
            val table = table
            if (table == null) {
                parcel.writeInt(0)
                return
            }
            // For example, a two-row list writes 1, then 2, then both rows, while a null list
            // writes only 0.
            parcel.writeInt(1)
            parcel.writeInt(table.size)
            for (item in table) {
                item.writeToParcel(parcel, idFlags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes it as the static field that Android looks up when
         * it recreates a Parcelable.
         */
        companion object CREATOR : Parcelable.Creator<DsChqLeaves> {
            override fun createFromParcel(parcel: Parcel): DsChqLeaves {
                return DsChqLeaves(parcel)
            }

            override fun newArray(size: Int): Array<DsChqLeaves?> {
                return arrayOfNulls(size)
            }
        }

        data class Table(
            @SerializedName("TRANSACTION_DATE")
            val transactionDate: String?,
            @SerializedName("ACCOUNT_NO")
            val accountNumber: String?,
            @SerializedName("LEAVE_NO")
            val leaveNumber: Float?,
            @SerializedName("STATUS")
            val status: String?
        ): Parcelable {
            // The leave number is preceded by a presence flag (0 = null).
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readFloat() else null,
                parcel.readString()) {
            }

            /**
             * The order is two strings, then a flag with an optional float, then the status,
             * matching the Table constructor.
             */
            override fun writeToParcel(parcel: Parcel, idFlags: Int) {
                parcel.writeString(transactionDate)
                parcel.writeString(accountNumber)
                val leaveNumber = leaveNumber
                if (leaveNumber == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeFloat(leaveNumber)
                }
                parcel.writeString(status)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Table> {
                override fun createFromParcel(parcel: Parcel): Table {
                    return Table(parcel)
                }

                override fun newArray(size: Int): Array<Table?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
