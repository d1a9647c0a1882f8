/*
 * Carries a staff loan choice (loan type, payment mode, adjustment type, amount and comment)
 * across Android components as a Parcelable, with the nested Creator rebuilding it from the fields
 * writeToParcel writes.
 */
package com.veldarex.billsandpayments.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.veldarex.shared.data.model.paymentsmodels.staffloan.domain.LoanType
import com.veldarex.shared.data.model.paymentsmodels.staffloan.domain.PaymentMode

data class StaffLoanNavModel(
    var loanType: LoanType = LoanType(),
    var paymentMode: PaymentMode = PaymentMode(),
    var adjustmentType: String = "",
    val payableAmount: String = "",
    val amountComment: String = ""
) : Parcelable {

    /**
     * Fields are written in the exact order createFromParcel reads them, so reordering either side
     * silently mixes up the strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(loanType, flags)
        parcel.writeParcelable(paymentMode, flags)
        parcel.writeString(adjustmentType)
        parcel.writeString(payableAmount)
        parcel.writeString(amountComment)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<StaffLoanNavModel> {
        /**
         * Each read is asserted non-null with !!, so a null from the parcel throws
         * NullPointerException rather than yielding a partial model.
         */
        override fun createFromParcel(parcel: Parcel) = StaffLoanNavModel(
            loanType = parcel.readParcelable(StaffLoanNavModel::class.java.classLoader)!!,
            paymentMode = parcel.readParcelable(StaffLoanNavModel::class.java.classLoader)!!,
            adjustmentType = parcel.readString()!!,
            payableAmount = parcel.readString()!!,
            amountComment = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<StaffLoanNavModel?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StaffLoanNavModel> = Creator()
    }
}
