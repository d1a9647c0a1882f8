/*
 * Holds a Gson-mapped response made of a status string, a return message and a list of mobile
 * company entries, and makes it Parcelable. The private constructor reads fields in exactly the
 * order writeToParcel writes them: two strings, the list size, then each entry through
 * MobileCompanyResponse's own parcel format, so changing one side means changing the other. equals
 * and hashCode cover all three properties.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MobileCompanyCodeModel(

    @SerializedName("Response")
    val response: String?,

    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,

    @SerializedName("dtMobileCompany")
    val dtMobileCompany: List<MobileCompanyResponse>

) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // The list is written as its size followed by the items, without per-item markers
        List(parcel.readInt()) { MobileCompanyResponse.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        parcel.writeInt(dtMobileCompany.size)
        dtMobileCompany.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        // Zero signals the parcel holds no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MobileCompanyCodeModel> {
        override fun createFromParcel(parcel: Parcel): MobileCompanyCodeModel {
            return MobileCompanyCodeModel(parcel)
        }

        /**
         * Returns an empty array of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<MobileCompanyCodeModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun hashCode(): Int {
        // A null string hashes to 0 through Kotlin's nullable hashCode, matching equals, which
        // treats two nulls as equal.
        var result = response.hashCode()
        result = 31 * result + strReturnMessage.hashCode()
        result = 31 * result + dtMobileCompany.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileCompanyCodeModel) return false

        if (response != other.response) return false
        if (strReturnMessage != other.strReturnMessage) return false
        if (dtMobileCompany != other.dtMobileCompany) return false

        return true
    }
}
