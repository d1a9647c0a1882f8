/*
 * Holds the details of one biller-aggregator payment (fifteen strings, a selected account position
 * and three flags) and lets Android pass it between components as a Parcelable. writeToParcel
 * writes the strings, then the position, then each flag. Creator.createFromParcel reads them back
 * positionally in that same order, so adding, removing or reordering a field means changing both
 * lists together.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain

import android.os.Parcel
import android.os.Parcelable

data class MTagDetailModel(
    var accessKey:String="",
    var tcAccessKey:String="",
    var registeredConsumerId:String = "",
    var companyName:String="",
    var typeMinValue:String="",
    var typeMaxValue:String="",
    var typeName:String="",
    var ttId:String="",
    var consumerNick:String="",
    var consumerName:String="",
    var consumerNumber:String="",
    var date:String = "",
    var amount:String="",
    var billId:String="",
    var dueDate:String="",
    var selectedAccountPosition : Int = 0,
    var isQuickPay :Boolean= false,
    var isOneLoad:Boolean=false,
    var isPayPro:Boolean=false
):Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MTagDetailModel> = Creator()
    }

    class Creator : Parcelable.Creator<MTagDetailModel> {
        override fun createFromParcel(parcel: Parcel): MTagDetailModel {
            // Each string read uses !!, so a null read throws; writeToParcel writes only non-null
            // String properties. A flag stored as 1 is read back as true and 0 as false.
            return MTagDetailModel(parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0)
        }
        override fun newArray(size: Int): Array<MTagDetailModel?> {
            return arrayOfNulls<MTagDetailModel?>(size)
        }
    }

    override fun describeContents(): Int {
        // Returning 0 declares no special contents such as file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessKey)
        dest.writeString(tcAccessKey)
        dest.writeString(registeredConsumerId)
        dest.writeString(companyName)
        dest.writeString(typeMinValue)
        dest.writeString(typeMaxValue)
        dest.writeString(typeName)
        dest.writeString(ttId)
        dest.writeString(consumerNick)
        dest.writeString(consumerName)
        dest.writeString(consumerNumber)
        dest.writeString(date)
        dest.writeString(amount)
        dest.writeString(billId)
        dest.writeString(dueDate)
        dest.writeInt(selectedAccountPosition)
        // Flags are stored as ints because the reads test them with != 0.
        dest.writeInt(if (isQuickPay) 1 else 0)
        dest.writeInt(if (isOneLoad) 1 else 0)
        dest.writeInt(if (isPayPro) 1 else 0)
    }
}
