/*
 * Carries a prepaid-services record (a type id, a status and up to three optional datasets) across
 * Android Parcels so it can move between components. Each class writes its fields in a fixed order
 * in writeToParcel, and its Creator reads them back in exactly that order, so the two methods of
 * each class must change together. The outer record nests DatasetMTOP, which holds at most one
 * outer Table, while DatasetPPV and DatasetWIZ each hold a list of their own nested Table type. A
 * nested object that may be absent gets an int flag written before it, and the lists go through
 * the Parcel's generic list encoding.
 */
package com.veldarex.shared.data.model.paymentsmodels

import android.os.Parcel
import android.os.Parcelable

/**
 * All five properties default to null, so an instance can be built with no arguments; equals,
 * hashCode and copy come from the data class and cover all five.
 */
data class PrepaidServices(val ttTypeId: String? = null, val status: String? = null, val MTOP: DatasetMTOP? = null, val PPV: DatasetPPV? = null, val WIZ: DatasetWIZ? = null) : Parcelable {

    /**
     * Returning 0 states that no file descriptors are written into the parcel; the nested classes
     * return 0 as well.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is ttTypeId, status, then the MTOP, PPV and WIZ slots; for example, a record with
     * only PPV set writes two strings, 0, 1, the PPV list, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ttTypeId)
        parcel.writeString(status)
        // Each nullable dataset is preceded by an int flag: 0 when absent, 1 when present.
        if (MTOP == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object is written inline after its flag, without its class name, so the
            // reader has to know which CREATOR to call.
            MTOP.writeToParcel(parcel, flags)
        }
        if (PPV == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            PPV.writeToParcel(parcel, flags)
        }
        if (WIZ == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            WIZ.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidServices> = Creator()
    }

    class Creator : Parcelable.Creator<PrepaidServices> {
        override fun newArray(size: Int): Array<PrepaidServices?> {
            return arrayOfNulls<PrepaidServices?>(size)
        }

        /**
         * Reads in the same sequence as writeToParcel; for each dataset slot the int flag is read
         * first, and any nonzero value makes it call that dataset's CREATOR on the following
         * bytes, while 0 yields null and consumes nothing more, so the record traced in
         * writeToParcel comes back with only PPV set.
         */
        override fun createFromParcel(parcel: Parcel): PrepaidServices {
            return PrepaidServices(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { DatasetMTOP.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { DatasetPPV.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { DatasetWIZ.CREATOR.createFromParcel(parcel) },
            )
        }
    }

    /**
     * Unlike the outer record, its constructor has no defaults, so all five values must be passed;
     * its table is the outer Table type, not the nested one in DatasetPPV.
     */
    data class DatasetMTOP(
        val accessKey: String?,
        val consumerNumber: String?,
        val nick: String?,
        val contract: String?,
        val table: Table?,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes four strings and then a flagged optional table, mirroring createFromParcel below;
         * the string order must stay accessKey, consumerNumber, nick, contract.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(accessKey)
            parcel.writeString(consumerNumber)
            parcel.writeString(nick)
            parcel.writeString(contract)
            if (table == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                table.writeToParcel(parcel, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DatasetMTOP> = Creator()
        }

        class Creator : Parcelable.Creator<DatasetMTOP> {
            override fun newArray(size: Int): Array<DatasetMTOP?> {
                return arrayOfNulls<DatasetMTOP?>(size)
            }

            /**
             * The four readString calls map to constructor parameters by position, so reordering
             * either side swaps field values instead of failing.
             */
            override fun createFromParcel(parcel: Parcel): DatasetMTOP {
                return DatasetMTOP(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { Table.CREATOR.createFromParcel(parcel) },
                )
            }
        }
    }

    /**
     * All fifteen fields are nullable strings defaulting to null, including amounts and dates, so
     * parcelling does no parsing or validation.
     */
    data class Table(
        val _accessKey: String? = null,
        val _billId: String? = null,
        val _companyName: String? = null,
        val _consumerNumber: String? = null,
        val _dueDate: String? = null,
        val _isPayable: String? = null,
        val _nick: String? = null,
        val _payableAmount: String? = null,
        val _payType: String? = null,
        val _registeredConsumerId: String? = null,
        val _tcAccessKey: String? = null,
        val _ttAccessKey: String? = null,
        val _ttId: String? = null,
        val _ttName: String? = null,
        val superLoadPrice: String? = null,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes fifteen strings in declaration order; Parcel.writeString records a null as a null
         * marker, and it reads back as null.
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

        class Creator : Parcelable.Creator<Table> {
            override fun newArray(size: Int): Array<Table?> {
                return arrayOfNulls<Table?>(size)
            }

            /**
             * The reads are positional, so the fifteenth readString lands in superLoadPrice, and a
             * new field must be added at the same position in both methods.
             */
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
     * Table in this header is the nested DatasetPPV.Table declared below, not the outer Table used
     * by DatasetMTOP.
     */
    data class DatasetPPV(val table: List<Table>) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeList stores the size and then each element through writeValue, which records a
            // Parcelable's class name before its fields, so unlike the flagged objects above the
            // list describes its own element types.
            parcel.writeList(table)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DatasetPPV> = Creator()
        }

        class Creator : Parcelable.Creator<DatasetPPV> {
            override fun newArray(size: Int): Array<DatasetPPV?> {
                return arrayOfNulls<DatasetPPV?>(size)
            }

            override fun createFromParcel(parcel: Parcel): DatasetPPV {
                // Fills a fresh ArrayList in place; readList uses the Table class loader to
                // resolve each stored class name and find its CREATOR, and a list written with
                // zero elements reads back empty rather than null.
                return DatasetPPV(arrayListOf<Table>().apply {
                    parcel.readList(this, Table::class.java.classLoader)
                })
            }
        }

        /**
         * Eleven nullable strings without defaults; its field set differs from the outer Table
         * even where names overlap, such as accessKey and nick.
         */
        data class Table(
            val payType: String?,
            val nick: String?,
            val chargesTt: String?,
            val utilityProvider: String?,
            val dispatchtId: String?,
            val superloadPrice: String?,
            val accessKey: String?,
            val registeredPrepaidId: String?,
            val prepaidNumber: String?,
            val superloadItemName: String?,
            val superloadItemCode: String?,
        ) : Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The written order must match createFromParcel; superloadPrice is sixth and
             * superloadItemCode is last.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(payType)
                parcel.writeString(nick)
                parcel.writeString(chargesTt)
                parcel.writeString(utilityProvider)
                parcel.writeString(dispatchtId)
                parcel.writeString(superloadPrice)
                parcel.writeString(accessKey)
                parcel.writeString(registeredPrepaidId)
                parcel.writeString(prepaidNumber)
                parcel.writeString(superloadItemName)
                parcel.writeString(superloadItemCode)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Table> = Creator()
            }

            class Creator : Parcelable.Creator<Table> {
                override fun newArray(size: Int): Array<Table?> {
                    return arrayOfNulls<Table?>(size)
                }

                /**
                 * Eleven positional reads that follow the write order above.
                 */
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
                    )
                }
            }
        }
    }

    /**
     * Built the same way as DatasetPPV, but Table here resolves to the nested DatasetWIZ.Table,
     * whose fields differ from the PPV table.
     */
    data class DatasetWIZ(val table: List<Table>) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Uses the same list encoding as DatasetPPV; each element carries its class name, so
            // it is rebuilt as DatasetWIZ.Table.
            parcel.writeList(table)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DatasetWIZ> = Creator()
        }

        class Creator : Parcelable.Creator<DatasetWIZ> {
            override fun newArray(size: Int): Array<DatasetWIZ?> {
                return arrayOfNulls<DatasetWIZ?>(size)
            }

            /**
             * readList resolves each stored class name with the Table class loader; the resulting
             * list is never null and is empty when zero elements were written.
             */
            override fun createFromParcel(parcel: Parcel): DatasetWIZ {
                return DatasetWIZ(arrayListOf<Table>().apply {
                    parcel.readList(this, Table::class.java.classLoader)
                })
            }
        }

        /**
         * Has minBillAmount, maxBillAmount and subBillerCat in place of PPV's superload fields;
         * all are still nullable strings.
         */
        data class Table(
            val payType: String?,
            val nick: String?,
            val chargesTt: String?,
            val utilityProvider: String?,
            val dispatchtId: String?,
            val minBillAmount: String?,
            val maxBillAmount: String?,
            val accessKey: String?,
            val registeredPrepaidId: String?,
            val prepaidNumber: String?,
            val subBillerCat: String?,
        ) : Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * minBillAmount and maxBillAmount are sixth and seventh and subBillerCat is last;
             * createFromParcel relies on this order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(payType)
                parcel.writeString(nick)
                parcel.writeString(chargesTt)
                parcel.writeString(utilityProvider)
                parcel.writeString(dispatchtId)
                parcel.writeString(minBillAmount)
                parcel.writeString(maxBillAmount)
                parcel.writeString(accessKey)
                parcel.writeString(registeredPrepaidId)
                parcel.writeString(prepaidNumber)
                parcel.writeString(subBillerCat)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Table> = Creator()
            }

            class Creator : Parcelable.Creator<Table> {
                override fun newArray(size: Int): Array<Table?> {
                    return arrayOfNulls<Table?>(size)
                }

                /**
                 * The reads are positional, so swapping two adjacent reads, such as the bill
                 * amount pair, would exchange min and max without any error.
                 */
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
                    )
                }
            }
        }
    }
}
