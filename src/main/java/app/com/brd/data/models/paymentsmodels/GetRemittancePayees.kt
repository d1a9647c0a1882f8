/*
 * Holds the remittance payee list; Payee implements Parcelable by hand so a payee can travel
 * between screens in a Bundle or Intent.
 */
package app.com.brd.data.models.paymentsmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetRemittancePayees(
    @SerializedName("Response") val response: String?,
    val strReturnMessage: String?,
    val payees: List<Payee>?
) {
    data class Payee(
        val payeeId: String?,
        val payeeName: String?,
        val payeeAccountNo: String?,
        val bankName: String?,
        val accountCurrency: String?,
        val payeeAddress: String?,
        val payeeDOB: String?,
        val payeePlaceOfBirth: String?,
        val payeeRelationship: String?
    ) : Parcelable {

        /**
         * Writes the nine fields in constructor order; createFromParcel must read them in the same
         * order, or each value lands in the wrong field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(payeeId)
            parcel.writeString(payeeName)
            parcel.writeString(payeeAccountNo)
            parcel.writeString(bankName)
            parcel.writeString(accountCurrency)
            parcel.writeString(payeeAddress)
            parcel.writeString(payeeDOB)
            parcel.writeString(payeePlaceOfBirth)
            parcel.writeString(payeeRelationship)
        }

        /**
         * Zero, since a payee holds only strings and no file descriptors.
         */
        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Payee> = object : Parcelable.Creator<Payee> {
                // Each readString takes the next value, so these nine positional arguments follow
                // writeToParcel's order; a null written comes back null.
                override fun createFromParcel(parcel: Parcel): Payee = Payee(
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

                override fun newArray(size: Int): Array<Payee?> = arrayOfNulls(size)
            }
        }
    }
}
