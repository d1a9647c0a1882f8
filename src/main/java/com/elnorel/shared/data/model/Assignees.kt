package com.elnorel.shared.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcels carry only one int, never the list elements.
 */
class Assignees : ArrayList<Assignee>, Parcelable {
    constructor() : super()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Assignees> {
        /**
         * Reads back the single int written above, so read and write stay aligned.
         */
        override fun createFromParcel(parcel: Parcel): Assignees {
            parcel.readInt()
            return Assignees()
        }

        override fun newArray(size: Int): Array<Assignees?> {
            return arrayOfNulls(size)
        }
    }
}
