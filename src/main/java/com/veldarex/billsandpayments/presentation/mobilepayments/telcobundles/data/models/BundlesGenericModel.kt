/*
 * Carries a telco-bundle payment's state between screens as one Parcelable value, and hands JSON
 * field reading and writing to FieldsByName with this object. writeToParcel and
 * Creator.createFromParcel work as a pair over the same eleven values in the same order, because a
 * Parcel is read back by position. The two flags travel as ints, and CREATOR rebuilds the object
 * on the receiving side.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models

import android.os.Parcel
import android.os.Parcelable
import app.reflect.FieldsByName
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

// What the telco bundle screens hand on to each other: the payee, the telco, the payment mode and
// the package chosen, and the package filters.
data class BundlesGenericModel(
    val nick: String? = null,
    val consumeNumber: String? = null,
    val selectedTelco: String? = null,
    val paymentModel: MobilePaymentModeModel.MobilePackageModeResponse? = null,
    val registeredConsumerId: String? = null,
    val packagesModel: MobilePackagesResponse? = null,
    val isNewPayee: Boolean = true,
    val isFromSchedulePayment: Boolean = false,
    val validityFilter: String? = null,
    val amountFilter: String? = null,
    val accountNo: String? = null
) : Parcelable {
    fun readFields(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

    fun writeFields(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)

    /**
     * The order here is the format. Moving or adding a field needs the same change in
     * createFromParcel, or every later value lands in the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nick)
        parcel.writeString(consumeNumber)
        parcel.writeString(selectedTelco)
        // Nested models are written through their own writeToParcel, and a null one comes back
        // null.
        parcel.writeParcelable(paymentModel, flags)
        parcel.writeString(registeredConsumerId)
        parcel.writeParcelable(packagesModel, flags)
        // True goes as 1 and false as 0, and the reader takes any non-zero int as true.
        parcel.writeInt(if (isNewPayee) 1 else 0)
        parcel.writeInt(if (isFromSchedulePayment) 1 else 0)
        parcel.writeString(validityFilter)
        parcel.writeString(amountFilter)
        parcel.writeString(accountNo)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<BundlesGenericModel> {
        /**
         * Each readParcelable gets the nested type's class loader so the Parcel can find that
         * type's CREATOR.
         */
        override fun createFromParcel(parcel: Parcel): BundlesGenericModel = BundlesGenericModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(MobilePaymentModeModel.MobilePackageModeResponse::class.java.classLoader),
            parcel.readString(),
            parcel.readParcelable(MobilePackagesResponse::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<BundlesGenericModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BundlesGenericModel> = Creator()
    }
}
