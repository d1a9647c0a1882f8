/*
 * Describes an update prompt made of four optional strings and a list of buttons, and carries it
 * between Android components as a Parcelable. Gson maps the annotated fields by their
 * SerializedName values; requires_update has no annotation, so its property name is used.
 * writeToParcel and CREATOR.createFromParcel must use the same order: four strings, then a
 * presence flag, then a size, then each button's label and type. Buttons follows the same pattern
 * for its two strings.
 */
package com.elnorel.shared.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RequiresVersionUpdate(
    var requires_update: String?,
    @SerializedName("message_title") var message_title: String?,
    @SerializedName("update_from") var update_from: String?,
    @SerializedName("message_body") var message_body: String?,
    @SerializedName("buttons") var buttons: List<Buttons>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requires_update)
        parcel.writeString(message_title)
        parcel.writeString(update_from)
        parcel.writeString(message_body)

        // The flag keeps a null list apart from an empty one: null writes 0, while an empty list
        // writes 1 and then a size of 0.
        if (buttons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(buttons!!.size)
            for (button in buttons!!)
                // Each button writes its fields inline, with no class header, so the reader must
                // call Buttons.CREATOR directly.
                button.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Buttons(
        @SerializedName("label") var label: String?,
        @SerializedName("type") var type: String?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(label)
            parcel.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Buttons> {
            override fun createFromParcel(parcel: Parcel): Buttons {
                // Arguments are evaluated left to right, so the first string read becomes label
                // and the second becomes type, matching writeToParcel.
                return Buttons(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Buttons?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RequiresVersionUpdate> {
        override fun createFromParcel(parcel: Parcel): RequiresVersionUpdate {
            val requiresUpdate = parcel.readString()
            val messageTitle = parcel.readString()
            val updateFrom = parcel.readString()
            val messageBody = parcel.readString()
            // A leading 0 marks a null button list, otherwise the list size follows
            val buttons: ArrayList<Buttons>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is presized to the count read. A count of 2 gives two createFromParcel
                // calls, each consuming one label and one type.
                val list = ArrayList<Buttons>(size)
                repeat(size) {
                    list.add(Buttons.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // The constructor arguments follow the same order in which the strings were written.
            return RequiresVersionUpdate(requiresUpdate, messageTitle, updateFrom, messageBody, buttons)
        }

        override fun newArray(size: Int): Array<RequiresVersionUpdate?> {
            return arrayOfNulls(size)
        }
    }
}
