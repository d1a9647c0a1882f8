/*
 * Maps the bill-list response to and from JSON by hand. fromJson and toJson walk the top-level
 * object by name: strings go through readString, and each dataset goes through the adapter Gson
 * returns for its class. All five datasets keep their list inside an object under gnbBill, so they
 * share readBills, writeBills and one TypeToken for List<GNBBill>. GNBBill has its own JSON
 * members and a hand-written Parcelable form, whose write and read orders must match. Its
 * screen-only fields are @Transient and stay out of JSON, yet all of them except
 * detailBillLoadData still travel through the parcel.
 */
package com.veldarex.shared.data.model.paymentsmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.veldarex.shared.utils.schedulepayment.BillType
import java.io.IOException

/**
 * Response of getBill / getBillOverload: the customer's registered bills, one dataset per bill family
 * (mobile "OB", utility "UBP", UBL cards and loans "UBLBP", internet "ISP", one-bill "1Bill"), each with
 * its result code.
 *
 * The Gson adapters in app.reflect call [toJson]/[fromJson] (and the datasets' own read/write members).
 * The obfuscator's field-id table that the generated models key their fields by is not part of this
 * build, so these models read and write their fields by JSON name (the field's own name where no source
 * in the tree gives the response's name); the [IntFieldReader]/[IntWriter] arguments are taken as the
 * adapters pass them.
 */
data class GetBill(
    @SerializedName("response")
    var response: String? = null,
    @SerializedName("strReturnMessage")
    var strReturnMessage: String? = null,
    @SerializedName("datasetOB")
    var datasetOB: DatasetOB? = null,
    @SerializedName("datasetUBP")
    var datasetUBP: DatasetUBP? = null,
    @SerializedName("datasetUBLBP")
    var datasetUBLBP: DatasetUBLBP? = null,
    @SerializedName("datasetISP")
    var datasetISP: DatasetISP? = null,
    @SerializedName("dataset1Bill")
    var dataset1Bill: Dataset1Bill? = null,
    @SerializedName("resultOB")
    var resultOB: String? = null,
    @SerializedName("resultUBP")
    var resultUBP: String? = null,
    @SerializedName("resultUBLBP")
    var resultUBLBP: String? = null,
    @SerializedName("resultISP")
    var resultISP: String? = null
) {

    /**
     * Fills this instance from one JSON object. Names not listed are consumed with skipValue, so
     * an extra server field does not fail the read. A field absent from the JSON keeps its current
     * value, which is null on a fresh instance.
     */
    @Throws(IOException::class)
    fun fromJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) {
        // beginObject needs the reader to sit on an object. A top-level JSON null or array makes
        // it throw IllegalStateException instead of leaving the fields null.
        reader.beginObject()
        while (reader.hasNext()) {
            // Names are matched exactly and case-sensitively. If a name repeats, the last value
            // wins, because each branch simply reassigns its property.
            when (reader.nextName()) {
                "response" -> response = readString(reader)
                "strReturnMessage" -> strReturnMessage = readString(reader)
                "datasetOB" -> datasetOB = gson.getAdapter(DatasetOB::class.java).read(reader)
                "datasetUBP" -> datasetUBP = gson.getAdapter(DatasetUBP::class.java).read(reader)
                "datasetUBLBP" -> datasetUBLBP = gson.getAdapter(DatasetUBLBP::class.java).read(reader)
                "datasetISP" -> datasetISP = gson.getAdapter(DatasetISP::class.java).read(reader)
                "dataset1Bill" -> dataset1Bill = gson.getAdapter(Dataset1Bill::class.java).read(reader)
                "resultOB" -> resultOB = readString(reader)
                "resultUBP" -> resultUBP = readString(reader)
                "resultUBLBP" -> resultUBLBP = readString(reader)
                "resultISP" -> resultISP = readString(reader)
                else -> reader.skipValue()
            }
        }
        reader.endObject()
    }

    /**
     * Writes all eleven names on every call, in a fixed order. For a null string, JsonWriter.value
     * emits a JSON null when the writer serializes nulls; otherwise it drops both the name and the
     * value.
     */
    @Throws(IOException::class)
    fun toJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) {
        writer.beginObject()
        writer.name("response").value(response)
        writer.name("strReturnMessage").value(strReturnMessage)
        // The name has to be written before the dataset's adapter is called. Inside an object,
        // JsonWriter rejects a value that has no pending name.
        writer.name("datasetOB")
        gson.getAdapter(DatasetOB::class.java).write(writer, datasetOB)
        writer.name("datasetUBP")
        gson.getAdapter(DatasetUBP::class.java).write(writer, datasetUBP)
        writer.name("datasetUBLBP")
        gson.getAdapter(DatasetUBLBP::class.java).write(writer, datasetUBLBP)
        writer.name("datasetISP")
        gson.getAdapter(DatasetISP::class.java).write(writer, datasetISP)
        writer.name("dataset1Bill")
        gson.getAdapter(Dataset1Bill::class.java).write(writer, dataset1Bill)
        writer.name("resultOB").value(resultOB)
        writer.name("resultUBP").value(resultUBP)
        writer.name("resultUBLBP").value(resultUBLBP)
        writer.name("resultISP").value(resultISP)
        writer.endObject()
    }

    /** Mobile (postpaid) bills. */
    data class DatasetOB(
        @SerializedName("gnbBill")
        var mobileBills: List<GNBBill>? = null
    ) {
        /**
         * The dataset's JSON is an object, not the bare list. readBills opens it, keeps the list
         * found under gnbBill and skips every other entry.
         */
        @Throws(IOException::class)
        fun readJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) {
            mobileBills = readBills(gson, reader)
        }

        @Throws(IOException::class)
        fun writeJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) {
            // Always writes the wrapping object with a gnbBill entry, even for a null list, so the
            // output has the shape readBills expects.
            writeBills(gson, writer, mobileBills)
        }
    }

    /** Utility bills. */
    data class DatasetUBP(
        @SerializedName("gnbBill")
        var utilityBills: List<GNBBill>? = null
    ) {
        /**
         * Same logic as the mobile dataset under the names readFrom and writeTo. Only the property
         * that receives the list differs, and the same holds for the UBL, ISP and one-bill
         * datasets below.
         */
        @Throws(IOException::class)
        fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) {
            utilityBills = readBills(gson, reader)
        }

        @Throws(IOException::class)
        fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) {
            writeBills(gson, writer, utilityBills)
        }
    }

    /** UBL cards and loans bills. */
    data class DatasetUBLBP(
        @SerializedName("gnbBill")
        var ublBills: List<GNBBill>? = null
    ) {
        @Throws(IOException::class)
        fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) {
            ublBills = readBills(gson, reader)
        }

        @Throws(IOException::class)
        fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) {
            writeBills(gson, writer, ublBills)
        }
    }

    /** Internet (ISP) bills. */
    data class DatasetISP(
        @SerializedName("gnbBill")
        var ispBills: List<GNBBill>? = null
    ) {
        @Throws(IOException::class)
        fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) {
            ispBills = readBills(gson, reader)
        }

        @Throws(IOException::class)
        fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) {
            writeBills(gson, writer, ispBills)
        }
    }

    /** One-bill payees. */
    data class Dataset1Bill(
        @SerializedName("gnbBill")
        var oneBills: List<GNBBill>? = null
    ) {
        @Throws(IOException::class)
        fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) {
            oneBills = readBills(gson, reader)
        }

        @Throws(IOException::class)
        fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) {
            writeBills(gson, writer, oneBills)
        }
    }

    /**
     * One registered bill. The upper-case JSON names are those of the same row in
     * GetBillDataDTO.GnbBillListDTO; the other fields, whose response names no source in the tree gives,
     * go by their own names (Gson's default). [billType], [isSelected], [detailBillId], [isMultiMode], [detailBillLoadData], [isComingFromListOfAccounts] and [outstandingBalance] are set by the
     * screens and are not part of the response.
     */
    data class GNBBill(
        @SerializedName("ACCESS_KEY")
        var accessKey: String? = null,
        @SerializedName("BILL_ID")
        var billId: String? = null,
        @SerializedName("COMPANY_NAME")
        var companyName: String? = null,
        @SerializedName("CONSUMER_NO")
        var consumerNo: String? = null,
        @SerializedName("consumerNoUnmap")
        var consumerNoUnmap: String? = null,
        @SerializedName("DUE_DATE")
        var dueDate: String? = null,
        @SerializedName("IS_PAYBLE")
        var isPayable: String? = null,
        @SerializedName("NICK")
        var nick: String? = null,
        @SerializedName("PAYABLE_AMOUNT")
        var payableAmount: String? = null,
        @SerializedName("REGISTERED_CONSUMERS_ID")
        var registeredConsumerId: String? = null,
        @SerializedName("TT_ID")
        var ttId: String? = null,
        @SerializedName("PAYMENT_STATUS")
        var paymentStatus: String? = null,
        @SerializedName("TC_ACCESS_KEY")
        var tcAccessKey: String? = null,
        @SerializedName("ttAccessKey")
        var ttAccessKey: String? = null,
        @SerializedName("category")
        var category: String? = null,
        @SerializedName("displayName")
        var displayName: String? = null,
        @SerializedName("billHolderName")
        var billHolderName: String? = null,
        @SerializedName("isEditable")
        var isEditable: Boolean = false,
        @SerializedName("ublPaymentType")
        var ublPaymentType: UBLPaymentType? = null,
        @Transient
        var billType: BillType? = null,
        @Transient
        var isSelected: Boolean = false,
        @Transient
        var detailBillId: String? = null,
        @Transient
        var isMultiMode: Boolean = false,
        @Transient
        var detailBillLoadData: DetailBillLoadData? = null,
        @Transient
        var isComingFromListOfAccounts: Boolean = false,
        @Transient
        var outstandingBalance: String? = null
    ) : Parcelable {

        // Most names are the server's upper-case ones. consumerNoUnmap, ttAccessKey, category,
        // displayName, billHolderName, isEditable and ublPaymentType are matched in camelCase. The
        // @Transient screen fields have no branch, so a read never changes them.
        @Throws(IOException::class)
        fun fromJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) {
            reader.beginObject()
            while (reader.hasNext()) {
                // IS_PAYBLE has to match the server's spelling exactly. Any other spelling sends
                // the value to skipValue, and isPayable silently stays as it was.
                when (reader.nextName()) {
                    "ACCESS_KEY" -> accessKey = readString(reader)
                    "BILL_ID" -> billId = readString(reader)
                    "COMPANY_NAME" -> companyName = readString(reader)
                    "CONSUMER_NO" -> consumerNo = readString(reader)
                    "consumerNoUnmap" -> consumerNoUnmap = readString(reader)
                    "DUE_DATE" -> dueDate = readString(reader)
                    "IS_PAYBLE" -> isPayable = readString(reader)
                    "NICK" -> nick = readString(reader)
                    "PAYABLE_AMOUNT" -> payableAmount = readString(reader)
                    "REGISTERED_CONSUMERS_ID" -> registeredConsumerId = readString(reader)
                    "TT_ID" -> ttId = readString(reader)
                    "PAYMENT_STATUS" -> paymentStatus = readString(reader)
                    "TC_ACCESS_KEY" -> tcAccessKey = readString(reader)
                    "ttAccessKey" -> ttAccessKey = readString(reader)
                    "category" -> category = readString(reader)
                    "displayName" -> displayName = readString(reader)
                    "billHolderName" -> billHolderName = readString(reader)
                    "isEditable" -> isEditable = readBoolean(reader)
                    "ublPaymentType" -> ublPaymentType = gson.getAdapter(UBLPaymentType::class.java).read(reader)
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }

        // Writes the 19 response fields in declaration order. None of the seven screen-only fields
        // is written, so they never reach JSON.
        @Throws(IOException::class)
        fun toJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) {
            writer.beginObject()
            writer.name("ACCESS_KEY").value(accessKey)
            writer.name("BILL_ID").value(billId)
            writer.name("COMPANY_NAME").value(companyName)
            writer.name("CONSUMER_NO").value(consumerNo)
            writer.name("consumerNoUnmap").value(consumerNoUnmap)
            writer.name("DUE_DATE").value(dueDate)
            writer.name("IS_PAYBLE").value(isPayable)
            writer.name("NICK").value(nick)
            writer.name("PAYABLE_AMOUNT").value(payableAmount)
            writer.name("REGISTERED_CONSUMERS_ID").value(registeredConsumerId)
            writer.name("TT_ID").value(ttId)
            writer.name("PAYMENT_STATUS").value(paymentStatus)
            writer.name("TC_ACCESS_KEY").value(tcAccessKey)
            writer.name("ttAccessKey").value(ttAccessKey)
            writer.name("category").value(category)
            writer.name("displayName").value(displayName)
            writer.name("billHolderName").value(billHolderName)
            // isEditable goes out as a JSON boolean. On the way back, readBoolean also accepts
            // text or a null.
            writer.name("isEditable").value(isEditable)
            // The name comes first, then the adapter for UBLPaymentType writes the value, as for
            // the datasets above.
            writer.name("ublPaymentType")
            gson.getAdapter(UBLPaymentType::class.java).write(writer, ublPaymentType)
            writer.endObject()
        }

        // The order of writes here is the order of reads in Creator.createFromParcel, field for
        // field. Adding, removing or moving one write without the matching read shifts every later
        // value. detailBillLoadData is not written, so a bill rebuilt from a parcel always has it
        // null.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(accessKey)
            parcel.writeString(billId)
            parcel.writeString(companyName)
            parcel.writeString(consumerNo)
            parcel.writeString(consumerNoUnmap)
            parcel.writeString(dueDate)
            parcel.writeString(isPayable)
            parcel.writeString(nick)
            parcel.writeString(payableAmount)
            parcel.writeString(registeredConsumerId)
            parcel.writeString(ttId)
            parcel.writeString(paymentStatus)
            parcel.writeString(tcAccessKey)
            parcel.writeString(ttAccessKey)
            parcel.writeString(category)
            parcel.writeString(displayName)
            parcel.writeString(billHolderName)
            // Booleans travel as ints, 1 for true and 0 for false. The reading side treats any
            // nonzero value as true.
            parcel.writeInt(if (isEditable) 1 else 0)
            // Each nullable nested value is preceded by an int flag: 0 when absent, 1 when present.
            val paymentType = ublPaymentType
            if (paymentType == null) {
                parcel.writeInt(0)
            } else {
                // The flag 1 tells createFromParcel that UBLPaymentType's own parcel data follows.
                // A 0 means nothing follows, and the field comes back null.
                parcel.writeInt(1)
                paymentType.writeToParcel(parcel, flags)
            }
            // billType travels as its enum constant's name, or as null. createFromParcel restores
            // it with BillType.valueOf, which throws IllegalArgumentException for a name that
            // matches no constant.
            parcel.writeString(billType?.name)
            parcel.writeInt(if (isSelected) 1 else 0)
            parcel.writeString(detailBillId)
            parcel.writeInt(if (isMultiMode) 1 else 0)
            parcel.writeInt(if (isComingFromListOfAccounts) 1 else 0)
            parcel.writeString(outstandingBalance)
        }

        // Returns 0 because none of the written values is a file descriptor.
        override fun describeContents(): Int {
            return 0
        }

        // Reads in exactly the order writeToParcel wrote. The named arguments keep that order,
        // because Kotlin evaluates arguments in the order they appear at the call site, whatever
        // the parameter positions. The parameters left out, such as detailBillLoadData, take their
        // defaults.
        class Creator : Parcelable.Creator<GNBBill> {
            override fun createFromParcel(parcel: Parcel): GNBBill {
                return GNBBill(
                    accessKey = parcel.readString(),
                    billId = parcel.readString(),
                    companyName = parcel.readString(),
                    consumerNo = parcel.readString(),
                    consumerNoUnmap = parcel.readString(),
                    dueDate = parcel.readString(),
                    isPayable = parcel.readString(),
                    nick = parcel.readString(),
                    payableAmount = parcel.readString(),
                    registeredConsumerId = parcel.readString(),
                    ttId = parcel.readString(),
                    paymentStatus = parcel.readString(),
                    tcAccessKey = parcel.readString(),
                    ttAccessKey = parcel.readString(),
                    category = parcel.readString(),
                    displayName = parcel.readString(),
                    billHolderName = parcel.readString(),
                    isEditable = parcel.readInt() != 0,
                    ublPaymentType = if (parcel.readInt() == 0) null else UBLPaymentType.CREATOR.createFromParcel(parcel),
                    billType = parcel.readString()?.let { BillType.valueOf(it) },
                    isSelected = parcel.readInt() != 0,
                    detailBillId = parcel.readString(),
                    isMultiMode = parcel.readInt() != 0,
                    isComingFromListOfAccounts = parcel.readInt() != 0,
                    outstandingBalance = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<GNBBill?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GNBBill> = Creator()
        }
    }

    /**
     * Helpers shared by the hand-written readers and writers. The companion is private, so only
     * GetBill and its nested classes can call them.
     */
    private companion object {
        /**
         * The anonymous TypeToken subclass keeps the element type GNBBill, so Gson builds a list
         * adapter that reads each element as a GNBBill. A plain List class would lose that type to
         * erasure.
         */
        private val billListType = object : TypeToken<List<GNBBill>>() {}

        // A JSON null is read as null; a boolean is kept as its text, as the sibling models do.
        fun readString(reader: JsonReader): String? {
            // The token is peeked first because nextString throws on a NULL token, so a null has
            // to be consumed with nextNull.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            // For example, JSON true gives "true", and 250 gives "250" because nextString also
            // accepts numbers. An object or array here makes nextString throw
            // IllegalStateException.
            return if (reader.peek() == JsonToken.BOOLEAN) reader.nextBoolean().toString() else reader.nextString()
        }

        /**
         * A JSON null counts as false. Strings and numbers go through nextString and
         * String.toBoolean, which is true only for "true" in any letter case, so "1" and "yes"
         * both read as false.
         */
        fun readBoolean(reader: JsonReader): Boolean {
            return when (reader.peek()) {
                JsonToken.NULL -> {
                    reader.nextNull()
                    false
                }
                JsonToken.BOOLEAN -> reader.nextBoolean()
                else -> reader.nextString().toBoolean()
            }
        }

        // A dataset is an object holding its bill list under the name gnbBill (no source in the tree gives the response name).
        fun readBills(gson: Gson, reader: JsonReader): List<GNBBill>? {
            // Stays null when the object has no gnbBill entry, so such a dataset ends up with a
            // null list, not an empty one.
            var bills: List<GNBBill>? = null
            reader.beginObject()
            while (reader.hasNext()) {
                // If gnbBill appears twice, the later list replaces the earlier one.
                if (reader.nextName() == "gnbBill") {
                    bills = gson.getAdapter(billListType).read(reader)
                } else {
                    reader.skipValue()
                }
            }
            reader.endObject()
            return bills
        }

        /**
         * The wrapping object and its gnbBill name are written on every call. The list adapter is
         * given the list as is, null included.
         */
        fun writeBills(gson: Gson, writer: JsonWriter, bills: List<GNBBill>?) {
            writer.beginObject()
            writer.name("gnbBill")
            gson.getAdapter(billListType).write(writer, bills)
            writer.endObject()
        }
    }
}
