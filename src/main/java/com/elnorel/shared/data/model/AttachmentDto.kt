/*
 * A parcelable pair of url and AttachmentType: writeToParcel stores the url and then the enum's
 * name, and createFromParcel reads them back in that same order, rebuilding the type with valueOf.
 */
package com.elnorel.shared.data.model

import android.os.Parcel
import android.os.Parcelable

data class AttachmentDto(
    val url: String = "",
    val type: AttachmentType
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttachmentDto> {
        override fun createFromParcel(parcel: Parcel): AttachmentDto {
            // A null string or an unknown enum name throws here instead of falling back to a
            // default.
            return AttachmentDto(
                parcel.readString()!!,
                AttachmentType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<AttachmentDto?> {
            return arrayOfNulls(size)
        }
    }
}
