package com.elnorel.shared.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcels carry the entry count, then each assignee's fields in constructor order.
 */
class Assignees : ArrayList<Assignee>, Parcelable {
    constructor() : super()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(size)
        forEach {
            parcel.writeInt(if (it.isSelected) 1 else 0)
            parcel.writeString(it.kuid)
            parcel.writeString(it.name)
            parcel.writeString(it.avatar)
            parcel.writeString(it.group)
            parcel.writeString(it.email)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Assignees> {
        /**
         * Reads back the count and the entries written above, so read and write stay aligned.
         */
        override fun createFromParcel(parcel: Parcel): Assignees {
            val count = parcel.readInt()
            return Assignees().apply {
                repeat(count) {
                    add(Assignee(parcel.readInt() != 0, parcel.readString() ?: "", parcel.readString() ?: "",
                        parcel.readString(), parcel.readString(), parcel.readString()))
                }
            }
        }

        override fun newArray(size: Int): Array<Assignees?> {
            return arrayOfNulls(size)
        }
    }
}
