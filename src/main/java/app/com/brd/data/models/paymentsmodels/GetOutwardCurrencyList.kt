/*
 * Holds a server reply listing outward currencies, mapped from JSON by Gson through the
 * SerializedName keys and made Parcelable by hand so it can travel between Android components. The
 * top level carries two strings and an optional Dataset, which carries an optional list of
 * Currency entries, each with one string. Writing and reading must keep the same field order at
 * every level, because the parcel stores no field names. Android finds each reader through its
 * static CREATOR.
 */
package app.com.brd.data.models.paymentsmodels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetOutwardCurrencyList(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("ds")
    val dataset: Dataset?
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them: the two strings, then the flag. A flag
     * of 0 yields a null dataset, and any other value reads a Dataset from the current parcel
     * position.
     */
    private constructor(parcel: Parcel) : this(
        response = parcel.readString(),
        strReturnMessage = parcel.readString(),
        dataset = if (parcel.readInt() == 0) null else Dataset.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        // A presence flag precedes the nested dataset
        if (dataset == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The dataset is written inline with no class name, so the reader must call
            // Dataset.CREATOR directly rather than use a generic parcelable read.
            dataset.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<GetOutwardCurrencyList> {
        override fun createFromParcel(parcel: Parcel): GetOutwardCurrencyList {
            return GetOutwardCurrencyList(
                parcel
            )
        }

        override fun newArray(size: Int): Array<GetOutwardCurrencyList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetOutwardCurrencyList> = Creator()
    }

    data class Currency(
        @SerializedName("CURRENCY_DESCRIPTION")
        val currency: String?
    ) : Parcelable {

        private constructor(parcel: Parcel) : this(
            currency = parcel.readString()
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(currency)
        }

        class Creator : Parcelable.Creator<Currency> {
            override fun createFromParcel(parcel: Parcel): Currency {
                return Currency(
                    parcel
                )
            }

            override fun newArray(size: Int): Array<Currency?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Currency> = Creator()
        }
    }

    data class Dataset(
        @SerializedName("Table")
        val currencies: List<Currency>?
    ) : Parcelable {

        /**
         * The helper lives in the companion object because its result is needed before the primary
         * constructor runs.
         */
        private constructor(parcel: Parcel) : this(
            currencies = readCurrencies(parcel)
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A presence flag, then the item count, then each currency
            if (currencies == null) {
                parcel.writeInt(0)
                return
            }
            parcel.writeInt(1)
            // For two currencies, the parcel holds the ints 1 and 2, followed by two strings.
            parcel.writeInt(currencies.size)
            for (currency in currencies) {
                currency.writeToParcel(parcel, flags)
            }
        }

        class Creator : Parcelable.Creator<Dataset> {
            override fun createFromParcel(parcel: Parcel): Dataset {
                return Dataset(
                    parcel
                )
            }

            override fun newArray(size: Int): Array<Dataset?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Dataset> = Creator()

            /**
             * A flag of 0 gives null, while a flag of 1 with a count of 0 gives an empty list, so
             * null and empty both survive a round trip.
             */
            private fun readCurrencies(parcel: Parcel): List<Currency>? {
                if (parcel.readInt() == 0) {
                    return null
                }
                val count = parcel.readInt()
                // The count is known in advance, so it is used as the initial capacity.
                val list = ArrayList<Currency>(count)
                repeat(count) {
                    list.add(Currency.CREATOR.createFromParcel(parcel))
                }
                return list
            }
        }
    }

}
