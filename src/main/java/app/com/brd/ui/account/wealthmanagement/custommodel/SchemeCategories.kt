/*
 * Groups a list of fund schemes under one header string and writes them into a Parcel as a count,
 * then each scheme, then the header. createFromParcel reads the count first, then exactly that
 * many schemes, then the header, so writer and reader must keep this order.
 */
package app.com.brd.ui.account.wealthmanagement.custommodel

import android.os.Parcel
import android.os.Parcelable
import com.veldarex.tempbase.tempdata.models.accountsmodels.GetAllFundModel

data class SchemeCategories(
    val categories: List<GetAllFundModel.OutdtDataset>,
    val header:String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells the reader how many elements to read; an empty list writes 0 and
        // reads back as an empty list.
        parcel.writeInt(categories.size)
        categories.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeString(header)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SchemeCategories> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SchemeCategories {
            val n = parcel.readInt()
            // Elements are added as read, without a null check
            val arr = ArrayList<GetAllFundModel.OutdtDataset?>(n)
            repeat(n) {
               val model =
                    parcel.readParcelable<GetAllFundModel.OutdtDataset>(
                        SchemeCategories::class.java.classLoader
                    )
                arr.add(model)
            }
            return SchemeCategories(
                arr as List<GetAllFundModel.OutdtDataset>,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SchemeCategories?> {
            return arrayOfNulls(size)
        }
    }
}
