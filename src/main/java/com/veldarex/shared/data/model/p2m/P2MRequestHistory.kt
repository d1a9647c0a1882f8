/*
 * Carries a paged history of P2M request records between Android components as a Parcelable.
 * writeToParcel writes four strings, then the record count, then each nested record's ten strings.
 * CREATOR reads them back in exactly that sequence, so any field added or reordered must change
 * both sides together.
 */
package com.veldarex.shared.data.model.p2m

import android.os.Parcel
import android.os.Parcelable

data class P2MRequestHistory(
    val response: String,
    val strReturnMessage: String,
    val perPage: String,
    val noOfPages: String,
    val dtP2MHistory: List<RTPHistory>
) : Parcelable {

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android uses to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<P2MRequestHistory> {
        override fun createFromParcel(parcel: Parcel): P2MRequestHistory {
            // Each readString result is forced non-null with !!, matching the non-null fields that
            // writeToParcel writes.
            return P2MRequestHistory(
                response = parcel.readString()!!,
                strReturnMessage = parcel.readString()!!,
                perPage = parcel.readString()!!,
                noOfPages = parcel.readString()!!,
                dtP2MHistory = parcel.readInt().let { size ->
                    ArrayList<RTPHistory>(size).apply {
                        // Records are read inline from the same parcel, with no per-item null
                        // marker. A count of 3 reads three consecutive blocks of ten strings, and
                        // a count of 0 yields an empty list.
                        repeat(size) { add(RTPHistory.createFromParcel(parcel)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<P2MRequestHistory?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(response)
            writeString(strReturnMessage)
            writeString(perPage)
            writeString(noOfPages)
            // The count must come before the records so createFromParcel knows how many blocks to
            // read.
            writeInt(dtP2MHistory.size)
            dtP2MHistory.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    data class RTPHistory(
        val payFromAcct: String,
        val payFromAcctTitle: String,
        val payToAcct: String,
        val payToAcctTitle: String,
        val tranAmount: String,
        val expiryDate: String,
        val transactionDate: String,
        val receivedDate: String,
        val requestStatus: String,
        val rN: String
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<RTPHistory> {
            override fun createFromParcel(parcel: Parcel): RTPHistory {
                // Arguments are read in the same order that writeToParcel writes them, not by
                // name.
                return RTPHistory(
                    payFromAcct = parcel.readString()!!,
                    payFromAcctTitle = parcel.readString()!!,
                    payToAcct = parcel.readString()!!,
                    payToAcctTitle = parcel.readString()!!,
                    tranAmount = parcel.readString()!!,
                    expiryDate = parcel.readString()!!,
                    transactionDate = parcel.readString()!!,
                    receivedDate = parcel.readString()!!,
                    requestStatus = parcel.readString()!!,
                    rN = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RTPHistory?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(payFromAcct)
                writeString(payFromAcctTitle)
                writeString(payToAcct)
                writeString(payToAcctTitle)
                writeString(tranAmount)
                writeString(expiryDate)
                writeString(transactionDate)
                writeString(receivedDate)
                writeString(requestStatus)
                writeString(rN)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Computed from requestStatus on every access. Because it is not a constructor property,
         * it is neither parceled nor part of equals or hashCode.
         */
        val requestStatusType: RequestStatus? get() = RequestStatus.fromString(requestStatus)
    }
}
