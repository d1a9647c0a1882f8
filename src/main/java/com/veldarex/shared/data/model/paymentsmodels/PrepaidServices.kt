package com.veldarex.shared.data.model.paymentsmodels

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import app.reflect.FieldsByName
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

@Parcelize
data class PrepaidServices(
    var response: String?,
    var strReturnMessage: String?,
    @SerializedName("dataset_MTOP") var datasetMTOP: DatasetMTOP?,
    @SerializedName("dataset_PPV") var datasetPPV: DatasetPPV?,
    @SerializedName("dataset_WIZ") var datasetWIZZ: DatasetWIZ?
) : Parcelable {
    /**
     * Creates an instance with every property null, for callers that need a no-argument
     * constructor and fill the fields afterwards.
     */
    constructor() : this(null, null, null, null, null)

    /**
     * Both JSON methods hand this instance and the given reader or writer to FieldsByName. The
     * Gson and the extra reader or writer arguments are not passed on, so only FieldsByName
     * decides what is read or written.
     */
    fun fromJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

    fun toJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)

    companion object {
        private val cipherTable = byteArrayOf()

        // Builds a string byte by byte, each byte being the running sum of the table entries
        private fun decodeString(offsetSeed: Short, lengthSeed: Short, valueSeed: Byte): String {
            val table = cipherTable
            // The start index, the first byte value and the output length each come from a seed
            // through a fixed linear formula. For example, lengthSeed 0 gives length 1, so the
            // loop writes one byte and returns before it reads the table.
            var index = 4 - offsetSeed * 3
            var value = 67 - valueSeed * 2
            // A lengthSeed of 1 gives length -1, so the ByteArray allocation throws. Any length of
            // 0 or less fails before a string is built.
            val length = 1 - lengthSeed * 2
            val out = ByteArray(length)
            var pos = 0
            while (true) {
                val next = pos + 1
                out[pos] = value.toByte()
                // The check comes after the store, so the last byte is still written, and the
                // table is read only length - 1 times.
                if (next == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the result has exactly
                    // length characters.
                    return String(out, Charsets.ISO_8859_1)
                }
                // The sum is kept as an Int and cut down to a byte only when stored, so values
                // past the byte range wrap at that point.
                value += table[index]
                index++
                pos = next
            }
        }
    }

    /**
     * Combines the five properties with the usual multiplier of 31 and counts null as 0, so an
     * instance with every field null hashes to 0. It matches equals field for field, so equal
     * objects hash the same.
     */
    override fun hashCode(): Int {
        var result = response?.hashCode() ?: 0
        result = 31 * result + (strReturnMessage?.hashCode() ?: 0)
        result = 31 * result + (datasetMTOP?.hashCode() ?: 0)
        result = 31 * result + (datasetPPV?.hashCode() ?: 0)
        result = 31 * result + (datasetWIZZ?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares the same five properties that hashCode uses; the nested datasets are compared
     * through their own equals.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is PrepaidServices) return false
        if (response != other.response) return false
        if (strReturnMessage != other.strReturnMessage) return false
        if (datasetMTOP != other.datasetMTOP) return false
        if (datasetPPV != other.datasetPPV) return false
        if (datasetWIZZ != other.datasetWIZZ) return false

        return true
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * Parcelable holding two optional lists. It is not a data class, so equals, hashCode, copy and
     * the component functions are written out by hand. Each list is parceled as a presence int (1
     * or 0), then, when present, its size and its elements in order, with table before
     * superLoadList.
     */
    class DatasetMTOP : Parcelable {
        fun readJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

        fun writeJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)

        /**
         * Reads back exactly what writeToParcel writes, in the same order. Any nonzero flag counts
         * as present, and a mismatch in order or count shifts every later read from the parcel.
         */
        class Creator : Parcelable.Creator<DatasetMTOP> {

            override fun newArray(size: Int): Array<DatasetMTOP?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): DatasetMTOP {
                val readInt: Int = parcel.readInt()
                val table: List<Table>? = if (readInt == 0) {
                    null
                } else {
                    val readInt2: Int = parcel.readInt()
                    val arrayList = ArrayList<Table>(readInt2)
                    var i = 0
                    while (i < readInt2) {
                        arrayList.add(Table.CREATOR.createFromParcel(parcel))
                        i++
                    }
                    arrayList
                }
                // For example, a parcel holding 1, 2, two tables, then 0 yields a two-element
                // table list and a null superLoadList.
                val superLoadList: List<SuperLoadList>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size: Int = parcel.readInt()
                    ArrayList<SuperLoadList>(size).apply {
                        var i = 0
                        while (i < size) {
                            add(SuperLoadList.CREATOR.createFromParcel(parcel))
                            i++
                        }
                    }
                }
                return DatasetMTOP(table, superLoadList)
            }
        }

        /**
         * Publicly settable. superLoadList can only be set through a constructor, so copy is the
         * way to get an instance with a different superLoadList.
         */
        var table: List<Table>? = null

        var superLoadList: List<SuperLoadList>? = null
            private set

        /**
         * For example, a null table and a superLoadList hashing to 5 give 0 * 31 + 5 = 5. It uses
         * the same two lists that equals compares.
         */
        override fun hashCode(): Int {
            return ((this.table?.hashCode() ?: 0) * 31) + (this.superLoadList?.hashCode()
                ?: 0)
        }

        /**
         * Delegates with both lists null.
         */
        constructor() : this(null, null)

        constructor(table: List<Table>?, superLoadList: List<SuperLoadList>?) {
            this.table = table
            this.superLoadList = superLoadList
        }

        /**
         * Passes the flags argument through to each element's own writeToParcel.
         */
        override fun writeToParcel(parcel: Parcel, paramInt: Int) {
            val mTable: List<Table>? = this.table
            if (mTable != null) {
                parcel.writeInt(1)
                parcel.writeInt(mTable.size)
                val iterator: Iterator<Table> = mTable.iterator()
                while (iterator.hasNext()) {
                    iterator.next().writeToParcel(parcel, paramInt)
                }
            } else {
                parcel.writeInt(0)
            }
            val mSuperLoadList: List<SuperLoadList>? = this.superLoadList
            // A null list writes a single 0 and returns, with no size and no elements; the Creator
            // reads the flag before anything else to match this.
            if (mSuperLoadList == null) {
                parcel.writeInt(0)
                return
            }
            parcel.writeInt(1)
            parcel.writeInt(mSuperLoadList.size)
            val iterator = mSuperLoadList.iterator()
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(parcel, paramInt)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PrepaidServices.DatasetMTOP) {
                return false
            }
            if (this.table != other.table) {
                return false
            }
            if (this.superLoadList != other.superLoadList) {
                return false
            }
            return true
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Builds a new instance that shares the given list references. The defaults keep the
         * current lists, so copy(table = x) replaces only the table.
         */
        fun copy(
            table: List<Table>? = this.table,
            superLoadList: List<SuperLoadList>? = this.superLoadList
        ): PrepaidServices.DatasetMTOP {
            return PrepaidServices.DatasetMTOP(table, superLoadList)
        }

        /**
         * component1 and component2 let callers destructure an instance as (table, superLoadList).
         */
        fun component2(): List<SuperLoadList>? {
            return this.superLoadList
        }

        fun component1(): List<Table>? {
            return this.table
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DatasetMTOP> = Creator()
        }
    }
    
    /**
     * Parcels only the bill list, with no presence flag because the list cannot be null; an empty
     * list writes just the count 0.
     */
    data class DatasetPPV(
        val gnbBillList: List<GnbBillList>) :Parcelable{
        /**
         * The no-argument form gives an empty list, not null.
         */
        constructor() : this(emptyList())

        fun fromJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

        fun toJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)

        
        // Writes the bill count followed by each bill.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(gnbBillList.size)
            for (bill in gnbBillList) {
                bill.writeToParcel(parcel, flags)
            }
        }
        
        override fun describeContents(): Int {
            return 0
        }
        
        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android uses
         * for unparceling.
         */
        companion object CREATOR : Parcelable.Creator<DatasetPPV> {
            override fun createFromParcel(parcel: Parcel): DatasetPPV {
                val size = parcel.readInt()
                val bills = ArrayList<GnbBillList>(size)
                var i = 0
                // Loops until i equals the count that was read. A negative count fails earlier,
                // when the ArrayList constructor throws IllegalArgumentException. DatasetWIZ
                // writes an extra leading flag, so the two formats cannot be read in place of each
                // other.
                while (i != size) {
                    bills.add(GnbBillList.CREATOR.createFromParcel(parcel))
                    i++
                }
                return DatasetPPV(bills)
            }
            
            override fun newArray(size: Int): Array<DatasetPPV?> {
                return arrayOfNulls(size)
            }
        }
    }
    
    /**
     * Holds the same bill list as DatasetPPV but nullable, so its parcel form starts with a flag:
     * 0 for null, or 1 followed by the count and the bills.
     */
    data class DatasetWIZ(
        val gnbBillList: List<GnbBillList>?) :Parcelable{
        constructor() : this(null)

        fun fromJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

        fun toJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)

        
        // Writes a presence flag, then the bill count followed by each bill.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (gnbBillList == null) {
                parcel.writeInt(0)
                return
            }
            parcel.writeInt(1)
            parcel.writeInt(gnbBillList.size)
            for (bill in gnbBillList) {
                bill.writeToParcel(parcel, flags)
            }
        }
        
        override fun describeContents(): Int {
            return 0
        }
        
        companion object CREATOR : Parcelable.Creator<DatasetWIZ> {
            override fun createFromParcel(parcel: Parcel): DatasetWIZ {
                // Only 0 means null; any other flag value goes on to read a count.
                if (parcel.readInt() == 0) {
                    return DatasetWIZ(null)
                }
                val size = parcel.readInt()
                val bills = ArrayList<GnbBillList>(size)
                var i = 0
                while (i != size) {
                    bills.add(GnbBillList.CREATOR.createFromParcel(parcel))
                    i++
                }
                return DatasetWIZ(bills)
            }
            
            override fun newArray(size: Int): Array<DatasetWIZ?> {
                return arrayOfNulls(size)
            }
        }
    }
    
    /**
     * Bill entry of thirteen nullable strings, parceled in constructor order. The Creator passes
     * thirteen readString results by position, so adding, removing or reordering a field needs the
     * same change in writeToParcel and createFromParcel. _dueData, _isPayable, _payableAmount and
     * _ttName have no getter but still travel through parcels, equals and copy.
     */
    data class GnbBillList(
            private var _accessKey: String? = null,
            private var _billId: String? = null,
            private var _companyName: String? = null,
            private var _consumerNumber: String? = null,
            private var _dueData: String? = null,
            private var _isPayable: String? = null,
            private var _nick: String? = null,
            private var _payableAmount: String? = null,
            private var _payType: String? = null,
            private var _registeredConsumerId: String? = null,
            private var _tcAccessKey: String? = null,
            private var _ttId: String? = null,
            private var _ttName: String? = null
    ) : Parcelable {
        fun readFromJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

        fun writeToJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)

        /**
         * Each getter turns a null backing field into an empty string, so callers never see null
         * but cannot tell a missing value from an empty one.
         */
        val accessKey: String
            get() = _accessKey ?: ""

        val billId: String
            get() = _billId ?: ""

        val companyName: String
            get() = _companyName ?: ""

        val consumerNumber: String
            get() = _consumerNumber ?: ""

        val nick: String
            get() = _nick ?: ""

        val payType: String
            get() = _payType ?: ""

        val registeredConsumerId: String
            get() = _registeredConsumerId ?: ""

        val tcAccessKey: String
            get() = _tcAccessKey ?: ""

        val ttId: String
            get() = _ttId ?: ""

        override fun describeContents(): Int {
            return 0
        }

        /**
         * writeString records nulls, so readString restores them as null and the getters still
         * return empty strings after a round trip.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(_accessKey)
            dest.writeString(_billId)
            dest.writeString(_companyName)
            dest.writeString(_consumerNumber)
            dest.writeString(_dueData)
            dest.writeString(_isPayable)
            dest.writeString(_nick)
            dest.writeString(_payableAmount)
            dest.writeString(_payType)
            dest.writeString(_registeredConsumerId)
            dest.writeString(_tcAccessKey)
            dest.writeString(_ttId)
            dest.writeString(_ttName)
        }

        class Creator : Parcelable.Creator<GnbBillList> {
            override fun createFromParcel(parcel: Parcel): GnbBillList {
                // The arguments fill the constructor in declaration order, which must line up with
                // the write order above.
                return GnbBillList(
                        parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<GnbBillList?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GnbBillList> = Creator()
        }
    }

    /**
     * Like GnbBillList with one more key field, _ttAccessKey, and a public superLoadPrice, fifteen
     * strings in all. writeToParcel and the Creator must list them in the same order, with
     * superLoadPrice last. _billId, _dueDate and _isPayable have no getter.
     */
    data class Table(
        private var _accessKey: String? = null,
        private var _billId: String? = null,
        private var _companyName: String? = null,
        private var _consumerNumber: String? = null,
        private var _dueDate: String? = null,
        private var _isPayable: String? = null,
        private var _nick: String? = null,
        private var _payableAmount: String? = null,
        private var _payType: String? = null,
        private var _registeredConsumerId: String? = null,
        private var _tcAccessKey: String? = null,
        private var _ttAccessKey: String? = null,
        private var _ttId: String? = null,
        private var _ttName: String? = null,
        var superLoadPrice: String? = null,
    ) : Parcelable {
        fun fromJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

        fun toJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)

        val accessKey: String
            get() = _accessKey ?: ""

        val companyName: String
            get() = _companyName ?: ""

        val consumerNumber: String
            get() = _consumerNumber ?: ""

        val nick: String
            get() = _nick ?: ""

        val payableAmount: String
            get() = _payableAmount ?: ""

        val payType: String
            get() = _payType ?: ""

        val registeredConsumerId: String
            get() = _registeredConsumerId ?: ""

        val tcAccessKey: String
            get() = _tcAccessKey ?: ""

        val ttAccessKey: String
            get() = _ttAccessKey ?: ""

        /**
         * The setter stores the value as given, and the getter still returns an empty string
         * whenever the field is null.
         */
        var ttId: String
            get() = _ttId ?: ""
            set(value) {
                _ttId = value
            }

        val ttName: String
            get() = _ttName ?: ""

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the fifteen fields in constructor order; the Creator reads them back by position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(_accessKey)
            parcel.writeString(_billId)
            parcel.writeString(_companyName)
            parcel.writeString(_consumerNumber)
            parcel.writeString(_dueDate)
            parcel.writeString(_isPayable)
            parcel.writeString(_nick)
            parcel.writeString(_payableAmount)
            parcel.writeString(_payType)
            parcel.writeString(_registeredConsumerId)
            parcel.writeString(_tcAccessKey)
            parcel.writeString(_ttAccessKey)
            parcel.writeString(_ttId)
            parcel.writeString(_ttName)
            parcel.writeString(superLoadPrice)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Table> = Creator()
        }

        /**
         * Reads fifteen strings in constructor order to mirror writeToParcel.
         */
        class Creator : Parcelable.Creator<Table> {
            override fun newArray(size: Int): Array<Table?> {
                return arrayOfNulls<Table?>(size)
            }

            override fun createFromParcel(parcel: Parcel): Table {
                return Table(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }
        }
    }

    /**
     * Name and price pair parceled as two strings, with name first; the no-argument constructor
     * leaves both null.
     */
    data class SuperLoadList(
        var name: String?,
        var price: String?,
    ) : Parcelable {
        fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

        fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)

        constructor() : this(null, null)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.name)
            parcel.writeString(this.price)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<SuperLoadList> {
            /**
             * The named arguments fix which value goes to which parameter, but the reads still run
             * top to bottom, so name must stay first to match writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): SuperLoadList {
                return SuperLoadList(
                    name = parcel.readString(),
                    price = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<SuperLoadList?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SuperLoadList> = Creator()
        }
    }
}
