/*
 * Carries a list of bills with their total and count as strings, and passes them between Android
 * components through a Parcel. writeToParcel and Creator.createFromParcel must keep the same
 * order: bill count, each bill, sum, then count.
 */
package com.veldarex.shared.data.model.billmanagement

import android.os.Parcel
import android.os.Parcelable
import com.veldarex.shared.data.model.paymentsmodels.GetBill

data class PayMultipleBillsModel(
    val bills: ArrayList<GetBill.GNBBill>,
    val sum: String,
    val count: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(bills.size)
            bills.forEach {
                it.writeToParcel(this, flags)
            }
            writeString(sum)
            writeString(count)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Combines the same three fields that equals compares, using the usual multiply-by-31 scheme,
     * so equal models always hash alike.
     */
    override fun hashCode(): Int {
        var result = bills.hashCode()
        result = 31 * result + sum.hashCode()
        result = 31 * result + count.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayMultipleBillsModel) return false
        if (bills != other.bills) return false
        if (sum != other.sum) return false
        return count == other.count
    }

    class Creator : Parcelable.Creator<PayMultipleBillsModel> {
        override fun createFromParcel(parcel: Parcel): PayMultipleBillsModel {
            // Bills are written as a size followed by each bill's own parcel data
            val size = parcel.readInt()
            // The read size presizes the list; a negative size from corrupt data would make this
            // constructor throw.
            val list = ArrayList<GetBill.GNBBill>(size)
            for (i in 0 until size) {
                list.add(GetBill.GNBBill.CREATOR.createFromParcel(parcel))
            }
            // sum and count follow the bills, as written; the !! throws on a null string.
            return PayMultipleBillsModel(list, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PayMultipleBillsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayMultipleBillsModel> = Creator()
    }
}
