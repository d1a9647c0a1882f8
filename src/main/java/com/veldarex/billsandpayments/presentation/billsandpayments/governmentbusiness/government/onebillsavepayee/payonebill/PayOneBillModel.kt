/*
 * Sends a bill, its payment DTO and optional inquiry data through an Android Parcel and rebuilds
 * them. writeToParcel and Creator.createFromParcel must handle the fields in the same order: the
 * bill as a Parcelable, the DTO as a Serializable, then a presence flag and the optional inquiry
 * data. Changing one side without the other misaligns every later read.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.payonebill

import android.os.Parcel
import android.os.Parcelable
import com.veldarex.billsandpayments.domain.models.Get1BillInquiry
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList

data class PayOneBillModel(val bill: GetBillData.GnbBillList? = null,
                           val data:GetOneBillPaymentList.GnbBillListDTO,
                           val dataSet: Get1BillInquiry.DTFbr? = null) : Parcelable {

    override fun describeContents(): Int =
        0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(bill, flags)
        dest.writeSerializable(data)
        // A leading 0/1 flag marks whether the optional dataSet follows
        if (dataSet == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dataSet.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<PayOneBillModel> {
        override fun createFromParcel(parcel: Parcel): PayOneBillModel {
            // The class loader lets readParcelable resolve the bill's class, and a null bill
            // written by writeParcelable reads back as null.
            val s1:GetBillData.GnbBillList? = parcel.readParcelable(PayOneBillModel::class.java.classLoader)
            // The cast throws if the value read is not this DTO type, as happens when an earlier
            // read consumed the wrong bytes.
            val bills = parcel.readSerializable() as GetOneBillPaymentList.GnbBillListDTO
            // A flag of 0 means dataSet was null, and any other value hands the following bytes to
            // the DTFbr creator, mirroring dataSet.writeToParcel.
            val s = if(parcel.readInt()==0) null else Get1BillInquiry.DTFbr.CREATOR.createFromParcel(parcel)
            return PayOneBillModel(s1,bills,s)
        }

        override fun newArray(size: Int): Array<PayOneBillModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayOneBillModel> = Creator()
    }
}
