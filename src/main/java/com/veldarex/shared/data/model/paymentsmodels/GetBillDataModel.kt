/*
 * Parcelable view models for the GetBillData response. GetBillData holds the result strings and an
 * OutDTDataset of four lists: bills, one-bill payment modes, e-pay categories and mTag payment
 * modes. @Parcelize generates each class's parcel code from its primary-constructor properties
 * only. Every class also has a no-argument constructor that fills strings with "" and lists with
 * emptyList(), and a pair of JSON members that pass the reader or writer, together with the
 * instance, to FieldsByName.
 */
package com.veldarex.shared.data.model.paymentsmodels

import com.veldarex.shared.constant.PaymentMenuConstants
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.reflect.FieldsByName
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/** The bills of a GetBillData response, as the screens use them (made by [toGetBillDataModel]). */
@Parcelize
data class GetBillData(
    val response: String,
    val strReturnMessage: String,
    val hCode: String,
    val outDTData: String,
    val outDTDataset: OutDTDataset?
) : Parcelable {
    /**
     * Every string is "", and outDTDataset is the only property that starts as null.
     */
    constructor() : this("", "", "", "", null)

    fun fromJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

    fun toJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)

    @Parcelize
    data class OutDTDataset(
        val gnbBillList: List<GnbBillList>,
        val oneBillPaymentMode: List<OneBillPayMode>,
        val ePAYCategories: List<EPayCategory>,
        val mTagPaymentMode: List<MTagPaymentMode>
    ) : Parcelable {
        // All four lists start empty, not null. They are non-null properties, so a default
        // instance can be iterated without checks.
        constructor() : this(emptyList(), emptyList(), emptyList(), emptyList())

        fun fromJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

        fun toJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)
    }

    @Parcelize
    data class GnbBillList(
        val accessKey: String,
        val billId: String,
        val companyName: String,
        val consumerNumber: String,
        val dueData: String,
        val isPayable: String,
        val nick: String,
        val payableAmount: String,
        val payType: String,
        val registeredConsumerId: String,
        val ttId: String,
        val ttName: String,
        val paymentStatus: String,
        val paymentStatusDesc: String,
        val isPrepaid: String,
        val billFullAmount: String,
        val registeredAccountId: String,
        val tcAccessKey: String,
        val typeName: String,
        val inStock: String,
        val typeNarration: String,
        val typeValidation: String,
        val typeMinValue: String,
        val typeMaxValue: String
    ) : Parcelable {
        constructor() : this("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "")

        fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

        fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)

        /**
         * Each flag is recomputed on every access by exact, case-sensitive equality with a
         * constant from PaymentMenuConstants.PaymentMethods. A companyName that differs only in
         * case or spacing gives false.
         */
        val is1Bill: Boolean get() = companyName == PaymentMenuConstants.PaymentMethods.ONE_BILL
        val isKuickPay: Boolean get() = companyName == PaymentMenuConstants.PaymentMethods.KUICK_PAY
        val isPayPro: Boolean get() = companyName == PaymentMenuConstants.PaymentMethods.PAY_PRO
        val isOneLoad: Boolean get() = companyName == PaymentMenuConstants.PaymentMethods.ONE_LOAD
        val isStaffLoan: Boolean get() = companyName == PaymentMenuConstants.PaymentMethods.STAFF_LOAN
    }

    /**
     * Has the same six fields as MTagPaymentMode but is a separate type, so lists of the two
     * cannot be mixed. Its JSON members are named fromJson and toJson, while MTagPaymentMode's are
     * readFrom and writeTo.
     */
    @Parcelize
    data class OneBillPayMode(
        val accessKey: String,
        val paymentModeId: String,
        val paymentModeDesc: String,
        val companyCode: String,
        val companyName: String,
        val paymentMode: String
    ) : Parcelable {
        constructor() : this("", "", "", "", "", "")

        fun fromJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

        fun toJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)
    }

    @Parcelize
    data class MTagPaymentMode(
        val accessKey: String,
        val paymentModeId: String,
        val paymentModeDesc: String,
        val companyCode: String,
        val companyName: String,
        val paymentMode: String
    ) : Parcelable {
        constructor() : this("", "", "", "", "", "")

        fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

        fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)
    }

    /**
     * One e-pay category row with its sub-category key and name. The no-argument constructor sets
     * all four strings to "".
     */
    @Parcelize
    data class EPayCategory(
        val accessKey: String,
        val category: String,
        val subCatAccessKey: String,
        val subCatAccessName: String
    ) : Parcelable {
        constructor() : this("", "", "", "")

        fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

        fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)
    }
}
