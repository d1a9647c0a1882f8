/*
 * Holds a payment lookup result (response text, return message and an optional list of account
 * entries) that Gson fills from JSON keys, and lets it travel between Android components as a
 * Parcelable. TillCode writes its two strings and then the list, and its Creator reads them back
 * in the same order, handing each entry to DTAccInfo.CREATOR. DTAccInfo's reader mirrors its
 * writer field for field. Parcel stores no field names, so any change to a write order must be
 * made identically in the matching createFromParcel.
 */
package app.com.brd.data.models.paymentsmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TillCode(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val message: String?,
    @SerializedName("dtAccInfo")
    val dtAccInfo: List<DTAccInfo>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(message)
        val list = dtAccInfo
        // A leading 0 marks a null list; otherwise 1, the size, then each entry
        if (list == null) {
            parcel.writeInt(0)
            return
        }
        // The size follows the presence flag so the reader can presize its list. For example, two
        // entries write 1, 2 and then two entry blocks.
        parcel.writeInt(1)
        parcel.writeInt(list.size)
        for (info in list) {
            info.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TillCode> {
        override fun createFromParcel(parcel: Parcel): TillCode {
            val response = parcel.readString()
            val message = parcel.readString()
            val dtAccInfo: ArrayList<DTAccInfo>?
            if (parcel.readInt() == 0) {
                dtAccInfo = null
            } else {
                val size = parcel.readInt()
                dtAccInfo = ArrayList(size)
                for (index in 0 until size) {
                    // Each call consumes exactly the ten values one DTAccInfo wrote, leaving the
                    // parcel positioned at the next entry.
                    dtAccInfo.add(DTAccInfo.CREATOR.createFromParcel(parcel))
                }
            }
            return TillCode(response, message, dtAccInfo)
        }

        override fun newArray(size: Int): Array<TillCode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TillCode> = Creator()
    }


    data class DTAccInfo(
        @SerializedName("ACC_TITLE")
        val accountTitle: String?,
        @SerializedName("ACC_TYPE")
        val accountType: String?,
        @SerializedName("IBAN")
        val iban: String?,
        @SerializedName("TYPE")
        val type: String?,
        @SerializedName("CURRENCY")
        val currency: String?,
        @SerializedName("MEMBER_ID")
        val memberId: String?,
        @SerializedName("NAME")
        val name: String?,
        @SerializedName("SUR_NAME")
        val surName: String?,
        @SerializedName("NICK_NAME")
        val nickName: String?,
        @SerializedName("IS_DEFAULT")
        val isDefault: Boolean
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(accountTitle)
            parcel.writeString(accountType)
            parcel.writeString(iban)
            parcel.writeString(type)
            parcel.writeString(currency)
            parcel.writeString(memberId)
            parcel.writeString(name)
            parcel.writeString(surName)
            parcel.writeString(nickName)
            // The Boolean is stored as an int, 1 for true and 0 for false.
            parcel.writeInt(if (isDefault) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<DTAccInfo> {
            override fun createFromParcel(parcel: Parcel): DTAccInfo {
                // The nine readString calls run in argument order, so they must follow the
                // constructor's field order and the write order above; the final readInt is turned
                // back into a Boolean.
                return DTAccInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DTAccInfo?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DTAccInfo> = Creator()
        }
    }
}
