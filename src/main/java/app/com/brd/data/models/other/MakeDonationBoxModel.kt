/*
 * Holds one parcelable donation option: a donation type, a gradient color, icon and string
 * resource ids, and a callback that receives the type. writeToParcel and CREATOR.createFromParcel
 * must keep the same field order: type, then the three ints, then the callback as a Serializable.
 * equals and hashCode use the same five fields.
 */
package app.com.brd.data.models.other

import android.os.Parcel
import android.os.Parcelable
import app.com.brd.ui.digitaltransaction.customModel.DonationType
import java.io.Serializable

data class MakeDonationBoxModel(
    val type: DonationType,
    val colorGradient: Int,
    val iconRes: Int,
    val stringRes: Int,
    val action: (type: DonationType) -> Unit
): Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MakeDonationBoxModel> = object : Parcelable.Creator<MakeDonationBoxModel> {
            // Reads fields in exactly the order writeToParcel writes them, so reordering either
            // side misaligns every later read.
            override fun createFromParcel(source: Parcel): MakeDonationBoxModel {
                return MakeDonationBoxModel(
                    type = DonationType.CREATOR.createFromParcel(source),
                    colorGradient = source.readInt(),
                    iconRes = source.readInt(),
                    stringRes = source.readInt(),
                    action = source.readSerializable() as (type: DonationType) -> Unit
                )
            }

            override fun newArray(size: Int): Array<MakeDonationBoxModel?> {
                return arrayOfNulls(size)
            }
        }


    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The type writes itself into the shared parcel first, so DonationType.CREATOR must
            // consume exactly what it writes.
            type.writeToParcel(dest, flags)
            writeInt(colorGradient)
            writeInt(iconRes)
            writeInt(stringRes)
            // The action lambda is written as a Serializable instance
            writeSerializable(action as Serializable)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MakeDonationBoxModel) return false

        if (type != other.type) return false
        if (colorGradient != other.colorGradient) return false
        if (iconRes != other.iconRes) return false
        if (stringRes != other.stringRes) return false
        // The callback's own equals decides equality here as much as the data fields do.
        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Each field folds in as result times 31 plus its value, so a type hash of 1 and a
        // colorGradient of 2 give 33 before iconRes.
        result = 31 * result + colorGradient
        result = 31 * result + iconRes
        result = 31 * result + stringRes
        result = 31 * result + action.hashCode()
        return result
    }
}
