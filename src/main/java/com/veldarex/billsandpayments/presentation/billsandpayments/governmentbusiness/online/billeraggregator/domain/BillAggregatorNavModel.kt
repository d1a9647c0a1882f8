/*
 * Carries bill-payment details (keys, company and type fields, consumer and bill data, a selected
 * account position and three payment-mode flags) between Android components by flattening them
 * into a Parcel. writeToParcel writes fifteen strings followed by four ints, and
 * Creator.createFromParcel reads them back in exactly that order. A Parcel stores no field names,
 * so the two methods must stay in lockstep. The CREATOR field hands the Creator to the platform.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain

import android.os.Parcel
import android.os.Parcelable

data class BillAggregatorNavModel(
    var accessKey: String = "",
    var tcAccessKey: String = "",
    var registeredConsumerId: String = "",
    var companyName: String = "",
    var typeMinValue: String = "",
    var typeMaxValue: String = "",
    var typeName: String = "",
    var ttId: String = "",
    var consumerNick: String = "",
    var consumerName: String = "",
    var consumerNumber: String = "",
    var date : String = "",
    var amount : String = "",
    var billId : String = "",
    var dueDate : String = "",
    var selectedAccountPosition : Int = 0,
    var isQuickPay: Boolean = false,
    var isOneLoad: Boolean = false,
    var isPayPro: Boolean = false
): Parcelable {
    /**
     * Write order is the wire format: a field added here must be added at the same position in
     * createFromParcel, or every later value is read into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessKey)
        parcel.writeString(tcAccessKey)
        parcel.writeString(registeredConsumerId)
        parcel.writeString(companyName)
        parcel.writeString(typeMinValue)
        parcel.writeString(typeMaxValue)
        parcel.writeString(typeName)
        parcel.writeString(ttId)
        parcel.writeString(consumerNick)
        parcel.writeString(consumerName)
        parcel.writeString(consumerNumber)
        parcel.writeString(date)
        parcel.writeString(amount)
        parcel.writeString(billId)
        parcel.writeString(dueDate)
        parcel.writeInt(selectedAccountPosition)
        // Booleans are written as ints, 1 for true and 0 for false.
        parcel.writeInt(if (isQuickPay) 1 else 0)
        parcel.writeInt(if (isOneLoad) 1 else 0)
        parcel.writeInt(if (isPayPro) 1 else 0)
    }

    /**
     * Returning 0 declares that the parcel contents hold no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillAggregatorNavModel> = Creator()
    }

    class Creator : Parcelable.Creator<BillAggregatorNavModel> {
        override fun createFromParcel(parcel: Parcel): BillAggregatorNavModel {
            // The `!!` throws NullPointerException if a null string was read, so these reads
            // expect a parcel produced by writeToParcel, whose String properties are non-null.
            val accessKey = parcel.readString()!!
            val tcAccessKey = parcel.readString()!!
            val registeredConsumerId = parcel.readString()!!
            val companyName = parcel.readString()!!
            val typeMinValue = parcel.readString()!!
            val typeMaxValue = parcel.readString()!!
            val typeName = parcel.readString()!!
            val ttId = parcel.readString()!!
            val consumerNick = parcel.readString()!!
            val consumerName = parcel.readString()!!
            val consumerNumber = parcel.readString()!!
            val date = parcel.readString()!!
            val amount = parcel.readString()!!
            val billId = parcel.readString()!!
            val dueDate = parcel.readString()!!
            val selectedAccountPosition = parcel.readInt()
            // Any nonzero int becomes true, so a written 1 gives true and 0 gives false.
            val isQuickPay = parcel.readInt()!=0
            val isOneLoad = parcel.readInt()!=0
            val isPayPro = parcel.readInt()!=0
            return BillAggregatorNavModel(
                accessKey = accessKey,
tcAccessKey = tcAccessKey,
   registeredConsumerId  = registeredConsumerId,
companyName = companyName,
typeMinValue = typeMinValue,
typeMaxValue  = typeMaxValue,
typeName = typeName,
ttId = ttId,
consumerNick = consumerNick,
consumerName = consumerName,
consumerNumber = consumerNumber,
date = date,
amount = amount,
billId = billId,
dueDate = dueDate,
selectedAccountPosition = selectedAccountPosition,
isQuickPay = isQuickPay,
isOneLoad = isOneLoad,
isPayPro = isPayPro

            )
        }

        /**
         * Returns a null-filled array of the requested size, for the platform to fill when it
         * unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<BillAggregatorNavModel?> {
            return arrayOfNulls(size)
        }
    }

}
