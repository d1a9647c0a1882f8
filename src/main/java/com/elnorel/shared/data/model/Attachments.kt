/*
 * Lets a list of attachments travel through an Android Parcel by writing a count followed by each
 * entry, then rebuilding the list by reading that count and that many entries back. Each
 * Attachment writes its fields in a fixed order, and its Creator reads them in that same order, so
 * the two sides must always change together. The file paths are written as Serializable values.
 * The type enum is written as a presence flag plus its name, and the booleans as 0/1 ints.
 */
package com.elnorel.shared.data.model

import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class Attachments(var attachmentList: MutableList<Attachment>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so createFromParcel knows how many entries follow; an empty list
        // writes only a 0.
        parcel.writeInt(attachmentList.size)
        // Entries follow one after another with no separator, so each must be read back in full
        // before the next.
        attachmentList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Attachments> {
        override fun createFromParcel(parcel: Parcel): Attachments {
            // Reads the count written by writeToParcel and sizes the list to it, then hands each
            // entry to Attachment.CREATOR in order; a count of 0 yields an empty list.
            val length = parcel.readInt()
            val list = ArrayList<Attachment>(length)
            repeat(length) { list.add(Attachment.CREATOR.createFromParcel(parcel)) }
            return Attachments(list)
        }

        override fun newArray(size: Int) = arrayOfNulls<Attachments>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Attachments> = Creator()
    }

    data class Attachment(
            var attachmentPath: File?,
            var attachmentType: AttachmentType?,
            var audioFilePath: File? = null,
            var audioFileTime: Long = 0L,
            var isRemoveAble: Boolean = true,
            var isSelected: Boolean = false,
            var isInMultiSelectMode: Boolean = false
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(attachmentPath)
            parcel.run {
                // A null type writes a lone 0; a present type writes 1 and then its name, so the
                // reader knows whether a string follows.
                attachmentType?.name?.let { type ->
                    writeInt(1) //not null
                    writeString(type)
                } ?: writeInt(0) //null
            }
            parcel.writeSerializable(audioFilePath)
            parcel.writeLong(audioFileTime)
            // Booleans go out as 1 or 0; the reader treats any nonzero int as true.
            parcel.writeInt(if (isRemoveAble) 1 else 0)
            parcel.writeInt(if (isSelected) 1 else 0)
            parcel.writeInt(if (isInMultiSelectMode) 1 else 0)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<Attachment> {
            /**
             * Reads in write order: path, type flag (and the name only when the flag is nonzero),
             * audio path, time, then the three flags. The name must match an AttachmentType
             * constant, or valueOf throws.
             */
            override fun createFromParcel(parcel: Parcel) = Attachment(
                    parcel.readSerializable() as File?,
                    parcel.readInt().takeIf { it != 0 }?.let { AttachmentType.valueOf(parcel.readString()!!) },
                    parcel.readSerializable() as File?,
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<Attachment>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Attachment> = Creator()
        }
    }
}
