/*
 * Holds a response of three nullable strings that Gson fills from the JSON keys in the
 * SerializedName annotations, and implements Parcelable so the object can travel through a Parcel.
 * The write and read sides must keep the same order (response, message, then OTP flag), because
 * Parcel hands values back by position.
 */
package com.veldarex.tempbase.tempdata.models.otp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class GenerateOTPForDeviceRegResponseModel(
        @SerializedName("Response") val response: String?,
        @SerializedName("strReturnMessage") val strReturnMessage: String?,
        @SerializedName("IsOtpRequired") val isOtpRequired: String?
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        parcel.writeString(isOtpRequired)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenerateOTPForDeviceRegResponseModel> {
        override fun createFromParcel(parcel: Parcel): GenerateOTPForDeviceRegResponseModel {
            // Reads in the order writeToParcel wrote; a null string written comes back as null.
            return GenerateOTPForDeviceRegResponseModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<GenerateOTPForDeviceRegResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
