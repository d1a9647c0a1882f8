/*
 * Carries the source and destination accounts, amount and comment, and an OTP flag for a transfer
 * between the user's own accounts, so it can travel through Android Parcels. writeToParcel and
 * Creator must handle the fields in the same fixed order.
 */
package app.com.brd.ui.account.transferwithinmyacounts

import android.os.Parcel
import android.os.Parcelable
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.model.loginmodel.AccountInfo

data class TransferWithinAccountModel(
    val payFromAccount: AccountInfo,
    val payToAccount: AccountInfo,
    val amountComment: AmountComment,
    val isOTPRequired : Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferWithinAccountModel> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(payFromAccount, flags)
        parcel.writeParcelable(payToAccount, flags)
        parcel.writeParcelable(amountComment, flags)
        // The flag is stored as the int 1 or 0, and createFromParcel reads any nonzero value as
        // true.
        parcel.writeInt(if (isOTPRequired) 1 else 0)
    }

    class Creator : Parcelable.Creator<TransferWithinAccountModel> {
        override fun createFromParcel(parcel: Parcel): TransferWithinAccountModel {
            // Reads run in write order: from account, to account, amount comment, then the flag.
            // The !! throws if a parcelable comes back null.
            val payFromAccount = parcel.readParcelable<AccountInfo>(TransferWithinAccountModel::class.java.classLoader)!!
            val payToAccount = parcel.readParcelable<AccountInfo>(TransferWithinAccountModel::class.java.classLoader)!!
            val amountComment = parcel.readParcelable<AmountComment>(TransferWithinAccountModel::class.java.classLoader)!!
            val isOTPRequired = parcel.readInt() != 0
            return TransferWithinAccountModel(
                payFromAccount = payFromAccount,
                payToAccount = payToAccount,
                amountComment = amountComment,
                isOTPRequired = isOTPRequired
            )
        }

        override fun newArray(size: Int): Array<TransferWithinAccountModel?> = arrayOfNulls(size)
    }
}
