package com.elnorel.shared.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * Lets the whole title list be passed as one Parcelable.
 */
@Parcelize
class ComplaintTitles : ArrayList<ComplaintTitle>(), Parcelable {

    // The class has no constructor properties, so the entries are parcelled here: the count,
    // then each title's fields in constructor order.
    companion object : Parceler<ComplaintTitles> {
        override fun ComplaintTitles.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(size)
            forEach {
                parcel.writeInt(if (it.isSelected) 1 else 0)
                parcel.writeString(it.kuid)
                parcel.writeString(it.name)
            }
        }

        override fun create(parcel: Parcel): ComplaintTitles = ComplaintTitles().apply {
            repeat(parcel.readInt()) {
                add(ComplaintTitle(parcel.readInt() != 0, parcel.readString() ?: "", parcel.readString() ?: ""))
            }
        }
    }
}
