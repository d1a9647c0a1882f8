/*
 * Holds a standing-order detail response that Gson fills from JSON keys and that Android can pass
 * between components as a Parcelable. The outer record carries two strings and an optional wrapper
 * around a list of order records, each with seven string fields. Each level writes its fields to a
 * Parcel in a fixed order, and its Parcel constructor reads them back in that same order. An int
 * flag comes before each nullable nested object and a count before the list, so the writer and the
 * reader must change together.
 */
package app.com.brd.data.models.paymentsmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SPFundDetail (
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("dsDetailStandingOrder")
    val detailStandingOrder: DsDetailStandingOrder?
) : Parcelable {
    // A leading int flag (0 = null, 1 = present) precedes the nested order block
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else DsDetailStandingOrder.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Writes both strings first, then the presence flag. When the nested block is null, nothing
     * follows the 0 flag, which matches the reader's null branch.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        // The local copy lets the compiler smart-cast the property to non-null after the check.
        val detailStandingOrder = detailStandingOrder
        if (detailStandingOrder == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        detailStandingOrder.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * One order record. All seven fields are nullable strings, including counts and dates, so
     * nothing is parsed here.
     */
    data class DetailStandingOrder(
        @SerializedName("FREQUENCY")
        val frequency: String?,
        @SerializedName("TIME_FACTOR")
        val timeFactor: String?,
        @SerializedName("START_DATE")
        val startDate: String?,
        @SerializedName("STATUS_DESC")
        val status: String?,
        @SerializedName("OCCURRENCES_DONE")
        val occurrencesDone: String?,
        @SerializedName("CONSUMER_NO")
        val consumerNumber: String?,
        @SerializedName("TC_ACCESS_KEY")
        val tcAccessKey: String?
    ) : Parcelable {
        /**
         * The wrapper's Parcel constructor calls this creator once per list element.
         */
        companion object CREATOR : Parcelable.Creator<DetailStandingOrder> {
            override fun createFromParcel(parcel: Parcel): DetailStandingOrder {
                return DetailStandingOrder(parcel)
            }

            override fun newArray(size: Int): Array<DetailStandingOrder?> {
                return arrayOfNulls(size)
            }
        }

        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        /**
         * The writes must match the seven readString calls in the Parcel constructor; reordering
         * one side silently swaps field values instead of failing.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(frequency)
            parcel.writeString(timeFactor)
            parcel.writeString(startDate)
            parcel.writeString(status)
            parcel.writeString(occurrencesDone)
            parcel.writeString(consumerNumber)
            parcel.writeString(tcAccessKey)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class DsDetailStandingOrder (
        @SerializedName("DetailStandingOrders")
        val orders: List<DetailStandingOrder>?
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<DsDetailStandingOrder> {
            override fun createFromParcel(parcel: Parcel): DsDetailStandingOrder {
                return DsDetailStandingOrder(parcel)
            }

            override fun newArray(size: Int): Array<DsDetailStandingOrder?> {
                return arrayOfNulls(size)
            }
        }

        // Layout: null flag, then the element count, then each order in turn
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) {
                null
            } else {
                // Example: three orders are read as flag 1, count 3, then three seven-string
                // blocks. The count also presizes the list.
                val size = parcel.readInt()
                val list = ArrayList<DetailStandingOrder>(size)
                var index = 0
                while (index != size) {
                    list.add(DetailStandingOrder.CREATOR.createFromParcel(parcel))
                    index++
                }
                list
            }
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val orders = orders
            if (orders == null) {
                parcel.writeInt(0)
                return
            }
            parcel.writeInt(1)
            // An empty list still writes flag 1 and count 0, so it comes back as an empty list
            // rather than null.
            parcel.writeInt(orders.size)
            for (order in orders) {
                order.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Rebuilds the whole response, which in turn rebuilds the nested wrapper and its orders.
     */
    companion object CREATOR : Parcelable.Creator<SPFundDetail> {
        override fun createFromParcel(parcel: Parcel): SPFundDetail {
            return SPFundDetail(parcel)
        }

        override fun newArray(size: Int): Array<SPFundDetail?> {
            return arrayOfNulls(size)
        }
    }

}
