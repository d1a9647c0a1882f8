/*
 * Holds eight nullable strings from a Gson-mapped response: a result value, a return message, and
 * label and tooltip texts for email, mobile number, masked mobile number and CNIC. The class is
 * Parcelable, so it can travel in an Intent or Bundle. writeToParcel and Creator.createFromParcel
 * must handle the fields in one shared order, because a parcel stores values by position, not by
 * name.
 */
package app.com.brd.data.models.accountsmodels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class RequestWizCardSubmit(
     @SerializedName("Response") val  response: String?,
     @SerializedName("lblEmailText") val  lblEmailText: String?,
     @SerializedName("lblMobileNumberText") val  lblMobileNumberText: String?,
     @SerializedName("strReturnMessage") val  strReturnMessage: String?,
     @SerializedName("lblCnicNoText") val  lblCnicNoText: String?,
     @SerializedName("lblMobileNoMaskText") val  lblMobileNoMaskText: String?,
     @SerializedName("emailToolTip") val  emailToolTip: String?,
     @SerializedName("mobileToolTip") val  mobileToolTip: String?) : Parcelable {

    /**
     * This order must match the order in which the constructor arguments are read back in
     * createFromParcel; reordering either side alone shifts every later field into the wrong
     * property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(lblEmailText)
        parcel.writeString(lblMobileNumberText)
        parcel.writeString(strReturnMessage)
        parcel.writeString(lblCnicNoText)
        parcel.writeString(lblMobileNoMaskText)
        parcel.writeString(emailToolTip)
        parcel.writeString(mobileToolTip)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RequestWizCardSubmit> {
        override fun createFromParcel(parcel: Parcel): RequestWizCardSubmit {
            // Kotlin evaluates these eight readString calls in order, so the first maps to
            // response and the last to mobileToolTip.
            return RequestWizCardSubmit(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<RequestWizCardSubmit?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestWizCardSubmit> = Creator()
    }
}
