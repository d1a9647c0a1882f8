package com.veldarex.shared.data.model.paymentsmodels.schedulepayment

import android.os.Parcel
import android.os.Parcelable
import com.veldarex.shared.utils.schedulepayment.SPType

/**
 * The kind of schedule being set up: bill or fund transfer, and its category
 * (a [com.veldarex.shared.utils.schedulepayment.BillType] value or a fund-transfer type value).
 */
class ScheduleContent(spType: SPType, categoryType: String) : Parcelable {

    val type: SPType = spType

    val name: String = categoryType

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleContent> = object : Parcelable.Creator<ScheduleContent> {
            override fun createFromParcel(parcel: Parcel): ScheduleContent =
                ScheduleContent(SPType.valueOf(parcel.readString()!!), parcel.readString()!!)

            override fun newArray(size: Int): Array<ScheduleContent?> = arrayOfNulls(size)
        }
    }
}
