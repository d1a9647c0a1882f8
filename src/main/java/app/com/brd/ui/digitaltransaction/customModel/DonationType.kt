/*
 * Lists the donation categories, maps each category to its title string, and parcels a category as
 * its ordinal.
 */
package app.com.brd.ui.digitaltransaction.customModel

import android.os.Parcel
import android.os.Parcelable
import app.com.brd.R

enum class DonationType : Parcelable {
    FloodRelief,
    PlantATree,
    HelpDisablePerson,
    BuyASchoolBook,
    FeedAChild;

    fun getTitleStringID(): Int = when (this) {
        FloodRelief -> R.string.flood_relief
        PlantATree -> R.string.plant_a_tree
        HelpDisablePerson -> R.string.help_a_person_with_disability
        BuyASchoolBook -> R.string.buy_a_school_book
        FeedAChild -> R.string.feed_a_child
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the ordinal is written, so reordering or inserting entries changes which category a
        // stored parcel comes back as. For example, 1 is read back as PlantATree.
        parcel.writeInt(ordinal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DonationType> = object : Parcelable.Creator<DonationType> {
            override fun createFromParcel(source: Parcel): DonationType {
                // An int outside 0..4 throws IndexOutOfBoundsException from entries.
                return entries[source.readInt()]
            }

            override fun newArray(size: Int): Array<DonationType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
