/*
 * Carries a voice clip's url and duration across Android Parcels; createFromParcel must read in
 * the order writeToParcel writes, url then duration.
 */
package com.elnorel.shared.data.model

import android.os.Parcel
import android.os.Parcelable

data class VoiceDto(val url: String, val duration: Int): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(duration)
    }

    companion object CREATOR : Parcelable.Creator<VoiceDto> {
        override fun createFromParcel(parcel: Parcel): VoiceDto {
            // The !! turns a null from readString into a NullPointerException.
            return VoiceDto(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<VoiceDto?> {
            return arrayOfNulls(size)
        }
    }
}
