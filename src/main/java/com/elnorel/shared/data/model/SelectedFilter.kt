/*
 * A list of strings that can be passed through a Parcel. The companion CREATOR reads back a marker
 * int and then the entries, in the same order writeToParcel wrote them.
 */
package com.elnorel.shared.data.model

import android.os.Parcel
import android.os.Parcelable

class SelectedFilter() : ArrayList<String>(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // One marker int, read back and discarded by createFromParcel, followed by the entries.
        parcel.writeInt(1)
        parcel.writeStringList(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedFilter> {
        override fun createFromParcel(parcel: Parcel): SelectedFilter {
            // Consumes the marker int so that readStringList starts at the list data written after
            // it.
            parcel.readInt()
            // readStringList appends into the new empty instance.
            return SelectedFilter().apply { parcel.readStringList(this) }
        }

        override fun newArray(size: Int): Array<SelectedFilter?> {
            return arrayOfNulls(size)
        }
    }
}
