/*
 * Holds a merchant list-of-values reply: a response string, a return message and an optional list
 * of code and name pairs, with Gson field names mapped to JSON keys. The object is Parcelable.
 * writeToParcel writes the fields in a fixed order and Creator.createFromParcel reads them back in
 * that same order, so both must change together. Each nested table entry parcels itself as two
 * strings.
 */
package app.com.brd.data.models.qrmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class P2MMerchantLOV(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("dtMerchantLOV")
    val merchantList: List<MerchantLOVDataTable>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        // The local copy lets the compiler smart-cast the nullable property to non-null below.
        val merchantList = merchantList
        // A leading 0/1 flag marks whether the list is present, followed by its size and items
        if (merchantList == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(merchantList.size)
        for (item in merchantList) {
            // Items are written inline with no per-item marker, so the reader must use the
            // matching CREATOR for each one.
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<P2MMerchantLOV> = Creator()
    }

    class Creator : Parcelable.Creator<P2MMerchantLOV> {
        override fun createFromParcel(parcel: Parcel): P2MMerchantLOV {
            val response = parcel.readString()
            val return2 = parcel.readString()
            // A 0 flag restores null rather than an empty list, so an empty list and a missing
            // list stay distinct after a round trip.
            val merchantList = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // The reader takes size items in order; for example, size 2 consumes four strings.
                MutableList(size) {
                    app.com.brd.data.models.qrmodels.P2MMerchantLOV.MerchantLOVDataTable.CREATOR.createFromParcel(
                        parcel
                    )
                }
            } else null
            return P2MMerchantLOV(response, return2, merchantList)
        }

        override fun newArray(size: Int): Array<P2MMerchantLOV?> {
            return arrayOfNulls(size)
        }
    }

    data class MerchantLOVDataTable(
        @SerializedName("MERCHANT_TYPE_CODE")
        val merchantCode: String?,
        @SerializedName("MERCHANT_TYPE_NAME")
        val merchantType: String?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(merchantCode)
            parcel.writeString(merchantType)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MerchantLOVDataTable> = Creator()
        }

        class Creator : Parcelable.Creator<MerchantLOVDataTable> {
            override fun createFromParcel(parcel: Parcel): MerchantLOVDataTable {
                // Arguments are evaluated left to right, so the first string read becomes
                // merchantCode, which matches the write order.
                return MerchantLOVDataTable(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<MerchantLOVDataTable?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Lists hash by their elements, so two replies with equal merchant entries produce the same
     * hash.
     */
    override fun hashCode(): Int {
        var result = response?.hashCode() ?: 0
        result = 31 * result + (strReturnMessage?.hashCode() ?: 0)
        result = 31 * result + (merchantList?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is P2MMerchantLOV) return false

        if (response != other.response) return false
        if (strReturnMessage != other.strReturnMessage) return false
        if (merchantList != other.merchantList) return false

        return true
    }
}
