package com.elnorel.shared.data.model

import android.os.Parcel
import android.os.Parcelable

class Tags : ArrayList<Tag>, Parcelable {

	override fun describeContents(): Int = 0

	// The entry count is parcelled, then each tag's fields in constructor order.
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(size)
		forEach {
			dest.writeInt(if (it.isSelected) 1 else 0)
			dest.writeString(it.kuid)
			dest.writeString(it.name)
		}
	}

	class Creator : Parcelable.Creator<Tags> {
		override fun createFromParcel(parcel: Parcel): Tags {
			// Reads back the count and the entries, so the parcel position matches what
			// writeToParcel wrote.
			val count = parcel.readInt()
			return Tags().apply {
				repeat(count) { add(Tag(parcel.readInt() != 0, parcel.readString() ?: "", parcel.readString() ?: "")) }
			}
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
