/*
 * Carries one pay-anyone transfer between Android components: the payee, an optional payee list,
 * the amount, purpose, relation, the account and several flags. It implements Parcelable by hand.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in that same order, so any field change must be made in both places.
 */
package com.veldarex.payanyone.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.shared.data.model.paymentsmodels.payanyone.PayeeList
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.utils.AppSupportedLanguages

data class PayAnyonePayModel(
    val payee: GetPayeeDetails.GnbPayAnyOne,
    val payeeList: PayeeList? = PayeeList(),
    val amount: String = "",
    val purpose: String = "",
    val relation: String = "",
    var isOTPRequired: Boolean = false,
    val account: AccountInfo,
    var transactionMessage: String? = null,
    var isFromVoiceCommandEpic: Boolean = false,
    var selectedLanguage: String = AppSupportedLanguages.ENGLISH.toString(),
    var email: String = "",
    var isRaastDown: Boolean = false
) : Parcelable {

    /**
     * This is recomputed from amount on every access, so it always follows the current amount.
     */
    val formattedAmount get() = amount.formatAmount()

    class Creator : Parcelable.Creator<PayAnyonePayModel> {
        // The reads mirror writeToParcel one for one. Only payeeList and transactionMessage are
        // read as nullable, because the other values are non-null in the constructor and are
        // asserted with !!.
        override fun createFromParcel(parcel: Parcel) =
            PayAnyonePayModel(
                payee = parcel.readParcelable(PayAnyonePayModel::class.java.classLoader)!!,
                payeeList = parcel.readParcelable(PayAnyonePayModel::class.java.classLoader),
                amount = parcel.readString()!!,
                purpose = parcel.readString()!!,
                relation = parcel.readString()!!,
                isOTPRequired = parcel.readInt() != 0,
                account = parcel.readParcelable(PayAnyonePayModel::class.java.classLoader)!!,
                transactionMessage = parcel.readString(),
                isFromVoiceCommandEpic = parcel.readInt() != 0,
                selectedLanguage = parcel.readString()!!,
                email = parcel.readString()!!,
                isRaastDown = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<PayAnyonePayModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayAnyonePayModel> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(payee, flags)
        parcel.writeParcelable(payeeList, flags)
        parcel.writeString(amount)
        parcel.writeString(purpose)
        parcel.writeString(relation)
        // Booleans are stored as 1 or 0, and createFromParcel maps any non-zero value back to
        // true.
        parcel.writeInt(if (isOTPRequired) 1 else 0)
        parcel.writeParcelable(account, flags)
        parcel.writeString(transactionMessage)
        parcel.writeInt(if (isFromVoiceCommandEpic) 1 else 0)
        parcel.writeString(selectedLanguage)
        parcel.writeString(email)
        parcel.writeInt(if (isRaastDown) 1 else 0)
    }
}
