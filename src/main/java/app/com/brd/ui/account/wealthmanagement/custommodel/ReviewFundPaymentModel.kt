/*
 * Bundles a source account, an optional destination account, a fund scheme and an amount string
 * into one Parcelable so they can travel together between Android components. writeToParcel writes
 * the four values in a fixed order and createFromParcel reads them back in that same order, so a
 * new field must go at the same position in both.
 */
package app.com.brd.ui.account.wealthmanagement.custommodel

import android.os.Parcel
import android.os.Parcelable
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.tempbase.tempdata.models.accountsmodels.GetAllFundModel

class ReviewFundPaymentModel(val fromAccount: AccountInfo,
                             val toAccount:AccountInfo?,
                             val scheme: GetAllFundModel.OutdtDataset,
                             val amount: String): Parcelable {

    companion object CREATOR : Parcelable.Creator<ReviewFundPaymentModel> {
        override fun createFromParcel(parcel: Parcel): ReviewFundPaymentModel {
            // Only the second value may be null here; the other three are force-unwrapped, so a
            // null read for any of them throws a NullPointerException.
            return ReviewFundPaymentModel(
                parcel.readParcelable(ReviewFundPaymentModel::class.java.classLoader)!!,
                parcel.readParcelable(ReviewFundPaymentModel::class.java.classLoader),
                parcel.readParcelable(ReviewFundPaymentModel::class.java.classLoader)!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReviewFundPaymentModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(fromAccount, flags)
            writeParcelable(toAccount, flags)
            writeParcelable(scheme, flags)
            writeString(amount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
