/*
 * Carries an account inquiry response that Gson fills from three JSON keys and that Android passes
 * between components as a Parcel of three nullable strings.
 */
package app.com.brd.data.models.paymentsmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class COCAcctInq(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("inqId")
    val inqId: String?
) : Parcelable {

    /**
     * The field order here must match the positional reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        parcel.writeString(inqId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Makes CREATOR a static Java field, which is where Android's Parcelable lookup expects
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<COCAcctInq> = Creator()
    }

    class Creator : Parcelable.Creator<COCAcctInq> {
        override fun createFromParcel(parcel: Parcel): COCAcctInq {
            return COCAcctInq(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<COCAcctInq?> {
            return arrayOfNulls(size)
        }
    }
}
