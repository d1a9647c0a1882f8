/*
 * Holds a cheque book response that Gson maps from the JSON keys named in @SerializedName, and
 * lets it be passed through an Android Parcel. ChequeBookData wraps a DsChqBook, which holds three
 * optional lists of row types, and a DsResp, which holds status fields. The outer writeToParcel
 * hands each part to writeParcelable, DsChqBook writes its lists inline, and each row writes its
 * fields one by one. Each Parcel constructor reads the same values back in the same order, so
 * adding or reordering a field means changing both sides together.
 */
package app.com.brd.data.models.accountsmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Both parts have non-null types, and the Parcel constructor below relies on that with !!.
 */
data class ChequeBookData(
    @SerializedName("ds_chqBook")
    val dsChqBook: ChequeBookData.DsChqBook,
    @SerializedName("ds_resp")
    val dsResp: ChequeBookData.DsResp
) : Parcelable {

    /**
     * A null list is kept distinct from an empty list when parceled, because writeToParcel writes
     * a presence flag before each list.
     */
    data class DsChqBook(
        @SerializedName("dtTemp1")
        val dtTemp1: MutableList<ChequeBookData.DsChqBook.DtTemp1>?,
        @SerializedName("dtTemp2")
        val dtTemp2: MutableList<ChequeBookData.DsChqBook.DtTemp2>?,
        @SerializedName("dtTemp3")
        val dtTemp3: MutableList<ChequeBookData.DsChqBook.DtTemp3>?
    ) : Parcelable {

        /**
         * All nine fields are nullable strings; writeString and readString carry a null value
         * through the Parcel unchanged.
         */
        data class DtTemp1(
            @SerializedName("Bank_Name")
            val bankName: String?,
            @SerializedName("ERROR_CODE")
            val eRRORCODE: String?,
            @SerializedName("ERROR_MESSAGE")
            val eRRORMESSAGE: String?,
            @SerializedName("from_acct")
            val fromAcct: String?,
            @SerializedName("from_ccy")
            val fromCcy: String?,
            @SerializedName("PAGEFROM")
            val pAGEFROM: String?,
            @SerializedName("PAGENO")
            val pAGENO: String?,
            @SerializedName("PAGETO")
            val pAGETO: String?,
            @SerializedName("TOTALPAGES")
            val tOTALPAGES: String?
        ) : Parcelable {

            /**
             * Reads nine strings in declaration order, which must match the write order in
             * writeToParcel below.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            ) {
            }

            /**
             * The order here, from bankName through tOTALPAGES, defines the layout that the Parcel
             * constructor reads back.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(bankName)
                parcel.writeString(eRRORCODE)
                parcel.writeString(eRRORMESSAGE)
                parcel.writeString(fromAcct)
                parcel.writeString(fromCcy)
                parcel.writeString(pAGEFROM)
                parcel.writeString(pAGENO)
                parcel.writeString(pAGETO)
                parcel.writeString(tOTALPAGES)
            }

            /**
             * Zero means the contents hold no file descriptors; every describeContents in this
             * class returns the same value.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
             * requires; DsChqBook also passes it to readList as the Parcelable.Creator for DtTemp1
             * rows.
             */
            companion object CREATOR : Parcelable.Creator<DtTemp1> {
                override fun createFromParcel(parcel: Parcel): DtTemp1 {
                    return DtTemp1(parcel)
                }

                /**
                 * Used by the framework to size typed arrays; the slots start null and are filled
                 * by the caller.
                 */
                override fun newArray(size: Int): Array<DtTemp1?> {
                    return arrayOfNulls(size)
                }
            }

        }

        /**
         * Unlike the other rows, leavesNo is a non-null Int, so it is parceled with writeInt and
         * readInt rather than as a string.
         */
        data class DtTemp2(
            @SerializedName("dateLeav")
            val dateLeav: String?,
            @SerializedName("docinlinelocal")
            val docinlinelocal: String?,
            @SerializedName("LeavesNo")
            val leavesNo: Int
        ) : Parcelable {

            /**
             * Two strings, then one Int, matching writeToParcel.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(dateLeav)
                parcel.writeString(docinlinelocal)
                parcel.writeInt(leavesNo)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<DtTemp2> {
                override fun createFromParcel(parcel: Parcel): DtTemp2 {
                    return DtTemp2(parcel)
                }

                override fun newArray(size: Int): Array<DtTemp2?> {
                    return arrayOfNulls(size)
                }
            }

        }

        /**
         * InstCount and Pages arrive as strings and are parceled as strings, not numbers.
         */
        data class DtTemp3(
            @SerializedName("ERROR_CODE")
            val eRRORCODE: String?,
            @SerializedName("ERROR_MESSAGE")
            val eRRORMESSAGE: String?,
            @SerializedName("InstCount")
            val instCount: String?,
            @SerializedName("Pages")
            val pages: String?
        ) : Parcelable {

            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(eRRORCODE)
                parcel.writeString(eRRORMESSAGE)
                parcel.writeString(instCount)
                parcel.writeString(pages)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<DtTemp3> {
                override fun createFromParcel(parcel: Parcel): DtTemp3 {
                    return DtTemp3(parcel)
                }

                override fun newArray(size: Int): Array<DtTemp3?> {
                    return arrayOfNulls(size)
                }
            }

        }

        /**
         * Reads the three lists in the same order writeToParcel writes them, passing each row
         * type's CREATOR companion so readList knows how to build the elements.
         */
        constructor(parcel: Parcel) : this(
            readList(parcel, DtTemp1),
            readList(parcel, DtTemp2),
            readList(parcel, DtTemp3)
        ) {
        }

        /**
         * Each list is written as a flag (0 for null, 1 otherwise), then its size and its rows.
         * The rows are written with no class name, so the reader must already know the type. For
         * example, two DtTemp3 rows produce the Ints 1 and 2, followed by eight strings.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (dtTemp1 == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The null check above smart-casts the list to non-null here, so .size needs no
                // safe call.
                parcel.writeInt(this@DsChqBook.dtTemp1.size)
                this@DsChqBook.dtTemp1.forEach { it.writeToParcel(parcel, flags) }
            }
            if (dtTemp2 == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this@DsChqBook.dtTemp2.size)
                this@DsChqBook.dtTemp2.forEach { it.writeToParcel(parcel, flags) }
            }
            if (dtTemp3 == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this@DsChqBook.dtTemp3.size)
                this@DsChqBook.dtTemp3.forEach { it.writeToParcel(parcel, flags) }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DsChqBook> {
            override fun createFromParcel(parcel: Parcel): DsChqBook {
                return DsChqBook(parcel)
            }

            override fun newArray(size: Int): Array<DsChqBook?> {
                return arrayOfNulls(size)
            }

            // Reads a list in the form writeToParcel writes it: a non-null flag, the size, then the elements.
            private fun <T> readList(parcel: Parcel, creator: Parcelable.Creator<T>): MutableList<T>? {
                // A 0 flag means the list was null, and no size follows it.
                if (parcel.readInt() == 0) {
                    return null
                }
                // An empty list is written as 1 then 0, so it comes back as an empty ArrayList,
                // not null.
                val size = parcel.readInt()
                val list = ArrayList<T>(size)
                for (index in 0 until size) {
                    // Each createFromParcel call consumes exactly the fields of one row, which
                    // leaves the read position at the start of the next row.
                    list.add(creator.createFromParcel(parcel))
                }
                return list
            }
        }

    }

    /**
     * STATUS_OP maps to op, while the other two keys keep their spelled-out names.
     */
    data class DsResp(
        @SerializedName("STATUS_NUMBER")
        val sTATUSNUMBER: String?,
        @SerializedName("STATUS_OP")
        val op: String?,
        @SerializedName("STATUS_TEXT")
        val sTATUSTEXT: String?
    ) : Parcelable {

        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        /**
         * Must stay in the same order as the three readString calls in the Parcel constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sTATUSNUMBER)
            parcel.writeString(op)
            parcel.writeString(sTATUSTEXT)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DsResp> {
            override fun createFromParcel(parcel: Parcel): DsResp{
                return DsResp(parcel)
            }

            override fun newArray(size: Int): Array<DsResp?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * readParcelable reads back the class name that writeParcelable stored and resolves it with
     * the given class loader. If a null part was written, !! throws a NullPointerException while
     * the object is being rebuilt.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ChequeBookData.DsChqBook::class.java.getClassLoader())!!,
        parcel.readParcelable(ChequeBookData.DsResp::class.java.getClassLoader())!!
    ) {
    }

    /**
     * writeParcelable stores each part's class name and then calls that part's own writeToParcel,
     * so dsChqBook's lists and dsResp's strings follow in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(dsChqBook, flags)
        parcel.writeParcelable(dsResp, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework uses this CREATOR when it unparcels a ChequeBookData, for example from
     * an Intent extra or a Bundle.
     */
    companion object CREATOR : Parcelable.Creator<ChequeBookData> {
        override fun createFromParcel(parcel: Parcel): ChequeBookData{
            return ChequeBookData(parcel)
        }

        override fun newArray(size: Int): Array<ChequeBookData?> {
            return arrayOfNulls(size)
        }
    }

}
