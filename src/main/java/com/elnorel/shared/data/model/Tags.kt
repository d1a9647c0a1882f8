package com.elnorel.shared.data.model

import android.os.Parcel
import android.os.Parcelable

class Tags : ArrayList<Tag>, Parcelable {

	override fun describeContents(): Int = 0

	// Only a marker value is parcelled; the list contents are not written.
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(1)
	}

	class Creator : Parcelable.Creator<Tags> {
		override fun createFromParcel(parcel: Parcel): Tags {
			// Consume the marker so the parcel position matches what writeToParcel wrote; the
			// result is always an empty Tags.
			parcel.readInt()
			return Tags()
		}

		override fun newArray(size: Int): Array<Tags?> = arrayOfNulls(size)
	}

	constructor()

	companion object {
		// Android finds a Parcelable's creator through a static CREATOR field, which @JvmField
		// provides.
		@JvmField
		val CREATOR: Parcelable.Creator<Tags> = Creator()
	}
}
