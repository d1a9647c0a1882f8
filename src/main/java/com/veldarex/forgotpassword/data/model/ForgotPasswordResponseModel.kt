/*
 * Carries a forgot-password server reply whose fields Gson fills from the JSON keys named in
 * @SerializedName, and passes it between Android components as a Parcelable. writeToParcel writes
 * all ten nullable strings in constructor order, and the nested Creator reads them back by
 * position into the constructor.
 */
package com.veldarex.forgotpassword.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Only response has no default; the other nine default to an empty string when a constructor call
 * omits them, and isOtpRequired is the only var, so it can be changed after construction.
 */
class ForgotPasswordResponseModel(
    @SerializedName("Response")
    val response: String?,

    @SerializedName("userId")
    val userId: String? = "",

    @SerializedName("strLoginName")
    val strLoginName: String? = "",

    @SerializedName("isBMV")
    val isBMV: String? = "",

    @SerializedName("isOTPSetup")
    val isOTPSetup: String? = "",

    @SerializedName("IsOtpRequired")
    var isOtpRequired: String? = "",

    @SerializedName("OtpMessage")
    val otpMessage: String? = "",

    @SerializedName("strReturnMessage")
    val strReturnMessage: String? = "",

    @SerializedName("token")
    val token: String? = "",

    @SerializedName("strSessionId")
    val strSessionId: String? = ""
) : Parcelable {

    class Creator : Parcelable.Creator<ForgotPasswordResponseModel> {
        /**
         * The ten readString calls map by position onto the constructor, so their order must match
         * writeToParcel exactly; readString may return null, which every parameter accepts.
         */
        override fun createFromParcel(parcel: Parcel): ForgotPasswordResponseModel {
            return ForgotPasswordResponseModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ForgotPasswordResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForgotPasswordResponseModel> = Creator()
    }

    /**
     * A new field must be written at the same position here as it is read in createFromParcel, or
     * every later value shifts into the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(response)
        out.writeString(userId)
        out.writeString(strLoginName)
        out.writeString(isBMV)
        out.writeString(isOTPSetup)
        out.writeString(isOtpRequired)
        out.writeString(otpMessage)
        out.writeString(strReturnMessage)
        out.writeString(token)
        out.writeString(strSessionId)
    }

    /**
     * No file descriptors are involved, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }
}
