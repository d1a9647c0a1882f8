/*
 * Holds a cheque book response that Gson maps from JSON through the SerializedName keys, and lets
 * it pass through Android Parcels. ChequeBookData wraps one optional DsChqBook, which holds three
 * optional lists of rows. On writing, the outer object writes a flag, DsChqBook writes each list
 * as a flag, a size and its items, and each DtTemp1 writes its strings. Reading consumes the same
 * ints and strings in the same order, so a change to field or list order must be made on both the
 * write side and the read side.
 */
package app.com.brd.data.models.accountsmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The single nullable field is parcelled as an int flag, 0 for null and 1 for present, followed by
 * the data of DsChqBook itself.
 */
data class ChequeBookData(
    @SerializedName("DS_CHQBOOK") val dsChqBook: DsChqBook?) : Parcelable {

    /**
     * A null list and an empty list stay distinct in the parcel. Null writes only 0, while empty
     * writes 1 and then size 0, and each reads back as it was written.
     */
    data class DsChqBook(
            @SerializedName("dt_temp1") val tempOne: List<DtTemp1>?,
            @SerializedName("dt_temp2") val tempTwo: List<DtTemp2>?,
            @SerializedName("dt_temp3") val tempThree: List<DtTemp3>?) : Parcelable {

        /**
         * Because this companion is named CREATOR, DsChqBook.CREATOR is what the outer creator
         * calls to rebuild the nested object.
         */
        companion object CREATOR : Parcelable.Creator<DsChqBook> {
            override fun createFromParcel(parcel: Parcel): DsChqBook {
                // Each list starts with a flag (0 means null), followed by its size and its items.
                val tempOne: ArrayList<DtTemp1>?
                if (parcel.readInt() == 0) {
                    tempOne = null
                } else {
                    val size = parcel.readInt()
                    // The list is created with capacity size, and repeat(size) then reads exactly
                    // that many items in sequence from the same parcel.
                    tempOne = ArrayList(size)
                    repeat(size) {
                        // Each DtTemp1 consumes 21 strings. If its layout differs from what was
                        // written, every later read in this parcel starts at the wrong position.
                        tempOne.add(DtTemp1.CREATOR.createFromParcel(parcel))
                    }
                }
                val tempTwo: ArrayList<DtTemp2>?
                if (parcel.readInt() == 0) {
                    tempTwo = null
                } else {
                    val size = parcel.readInt()
                    tempTwo = ArrayList(size)
                    repeat(size) {
                        // This depends on the DtTemp2 creator reading back exactly what its
                        // writeToParcel wrote, so that the tempThree flag lands in the right
                        // place.
                        tempTwo.add(DtTemp2.CREATOR.createFromParcel(parcel))
                    }
                }
                val tempThree: ArrayList<DtTemp3>?
                if (parcel.readInt() == 0) {
                    tempThree = null
                } else {
                    val size = parcel.readInt()
                    tempThree = ArrayList(size)
                    repeat(size) {
                        tempThree.add(DtTemp3.CREATOR.createFromParcel(parcel))
                    }
                }
                // Lists that were written as null come back as null, not as empty lists.
                return DsChqBook(tempOne, tempTwo, tempThree)
            }

            /**
             * Each entry in the returned array is null until the caller fills it.
             */
            override fun newArray(size: Int): Array<DsChqBook?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * One row of customer and account details. Every value, including the balance and the
         * dates, stays a String exactly as received. The row is parcelled as 21 strings with no
         * presence flags, because writeString and readString carry null values themselves.
         */
        data class DtTemp1(
                @SerializedName("NICNEW") val nicNew: String?,
                @SerializedName("HOMEADDR") val homeAddress: String?,
                @SerializedName("CUSTNO") val customerNumber: String?,
                @SerializedName("CUSTNAME") val customerName: String?,
                @SerializedName("ACOPDATE") val accountOpeningDate: String?,
                @SerializedName("BRANCHCODE") val branchCode: String?,
                @SerializedName("BR_NAM") val branchName: String?,
                @SerializedName("BR_ADDR") val branchAddress: String?,
                @SerializedName("MOBILENO") val mobileNumber: String?,
                @SerializedName("RESPHONE") val residencePhone: String?,
                @SerializedName("PERPHONE") val personalPhone: String?,
                @SerializedName("OFFPHONE") val officePhone: String?,
                @SerializedName("CAT_CODE1") val catCode1: String?,
                @SerializedName("SLCODE") val slCode: String?,
                @SerializedName("CCY") val ccy: String?,
                @SerializedName("CAT_DESC") val catDescription: String?,
                @SerializedName("STATUS_DESC") val statusDescription: String?,
                @SerializedName("CUST_BAL") val customerBalance: String?,
                @SerializedName("CUST_FLAG") val customerFlag: String?,
                @SerializedName("ACCT_TYPE") val accountType: String?,
                @SerializedName("ACOPDATESOA") val accountOpeningDateSOA: String?) : Parcelable {

            companion object CREATOR : Parcelable.Creator<DtTemp1> {
                override fun createFromParcel(parcel: Parcel): DtTemp1 {
                    return DtTemp1(parcel)
                }

                override fun newArray(size: Int): Array<DtTemp1?> {
                    return arrayOfNulls(size)
                }
            }

            // The strings are read by position, so the argument order must match the write order
            // in writeToParcel. For example, the first string read becomes nicNew because nicNew
            // is written first.
            constructor(parcel: Parcel) : this(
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
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())

            // Fields are written in constructor declaration order, which is the order the Parcel
            // constructor reads them back.
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(nicNew)
                parcel.writeString(homeAddress)
                parcel.writeString(customerNumber)
                parcel.writeString(customerName)
                parcel.writeString(accountOpeningDate)
                parcel.writeString(branchCode)
                parcel.writeString(branchName)
                parcel.writeString(branchAddress)
                parcel.writeString(mobileNumber)
                parcel.writeString(residencePhone)
                parcel.writeString(personalPhone)
                parcel.writeString(officePhone)
                parcel.writeString(catCode1)
                parcel.writeString(slCode)
                parcel.writeString(ccy)
                parcel.writeString(catDescription)
                parcel.writeString(statusDescription)
                parcel.writeString(customerBalance)
                parcel.writeString(customerFlag)
                parcel.writeString(accountType)
                parcel.writeString(accountOpeningDateSOA)
            }

            // Returning 0 declares that no file descriptors are in the parcelled data.
            override fun describeContents(): Int {
                return 0
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Mirrors createFromParcel: a presence flag, then the size and the items.
            if (tempOne == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size goes before the items so the reader knows how many to read. A list of
                // two rows is written as 1, 2, row, row.
                parcel.writeInt(tempOne.size)
                for (item in tempOne) {
                    // The flags are passed through unchanged to each item.
                    item.writeToParcel(parcel, flags)
                }
            }
            if (tempTwo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(tempTwo.size)
                for (item in tempTwo) {
                    item.writeToParcel(parcel, flags)
                }
            }
            if (tempThree == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(tempThree.size)
                for (item in tempThree) {
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This is the same presence flag that CREATOR.createFromParcel reads before deciding
        // whether to build a DsChqBook.
        if (dsChqBook == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dsChqBook.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChequeBookData> {
        override fun createFromParcel(parcel: Parcel): ChequeBookData {
            // A parcel written from a null dsChqBook holds only the int 0, so reading it returns
            // ChequeBookData(null) and touches nothing more.
            return ChequeBookData(
                    if (parcel.readInt() == 0) null else DsChqBook.CREATOR.createFromParcel(parcel))
        }

        /**
         * Each entry in the returned array starts as null.
         */
        override fun newArray(size: Int): Array<ChequeBookData?> {
            return arrayOfNulls(size)
        }
    }

}
