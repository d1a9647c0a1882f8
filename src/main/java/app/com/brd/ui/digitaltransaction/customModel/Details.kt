/*
 * Makes one transaction-history entry passable between screens by writing six of its string fields
 * to a parcel and reading them back into a new entry.
 */
package app.com.brd.ui.digitaltransaction.customModel

import android.os.Parcel
import android.os.Parcelable
import app.com.brd.data.models.paymentsmodels.DisplayTransactions

/** One digital transaction handed from the history list to its details screen. */
data class Details(val item: DisplayTransactions.GnbTranansactionHistory) : Parcelable {

    /**
     * The write order is the read order in createFromParcel, and the six strings go into the
     * entry's constructor by position. Reordering here, or in that constructor, swaps fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(item.transactionId)
        parcel.writeString(item.transactionDate)
        parcel.writeString(item.trandisplayId)
        parcel.writeString(item.ccy)
        parcel.writeString(item.amount)
        parcel.writeString(item.status)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Details> {
        override fun createFromParcel(parcel: Parcel): Details = Details(
            DisplayTransactions.GnbTranansactionHistory(
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString()
            )
        )

        override fun newArray(size: Int): Array<Details?> = arrayOfNulls(size)
    }
}
