/*
 * Gson maps a credit card list response onto these classes: top-level status and message strings,
 * plus a nested dataset whose list holds one entry per card. Each card entry is Parcelable, so it
 * can be written to a Parcel and rebuilt on the other side. The write order and the read order in
 * CREATOR must both match the constructor parameter order.
 */
package app.com.brd.data.models.creditcardpinchangemodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null.
 */
data class GetCreditCardList(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("outdtData")
    val outData: String?,
    @SerializedName("")
    val outDataset: OutDataset?
) {
    /**
     * Holds the card array found under the GnbCreditCardList key; table stays null if that key is
     * absent.
     */
    data class OutDataset(
        @SerializedName("GnbCreditCardList")
        val table: List<GnbCreditCardList>?
    )

    /**
     * Only this nested type is Parcelable, so a single card or a list of cards can go into a
     * Parcel, but the outer response cannot.
     */
    data class GnbCreditCardList(
        @SerializedName("CARD_SERNO")
        val cardSerno: String?,
        @SerializedName("CARD_NUMBER")
        val cardNumber: String?,
        @SerializedName("ACC_SERNO")
        val accSerno: String?,
        @SerializedName("CUST_NAME")
        val custName: String?,
        @SerializedName("EXP_STATUS")
        val expStatus: String?,
        @SerializedName("CARD_TYPE")
        val cardType: String?,
        @SerializedName("EXP_DATE")
        val expDate: String?,
        @SerializedName("EXP_DATE_FORMATTED")
        val expDateFormatted: String?,
        @SerializedName("CARD_STATUS")
        val cardStatus: String?,
        @SerializedName("FINANCIAL_STATUS")
        val financialStatus: String?,
        @SerializedName("AUTH_STATUS")
        val authStatus: String?,
        @SerializedName("EMBOSSING_STATUS")
        val embossingStatus: String?,
        @SerializedName("MASK_CARD_NUMBER")
        val maskCardNumber: String?,
    ): Parcelable {

        /**
         * writeString accepts null, so null properties come back as null. A new property must be
         * added here and in createFromParcel at the same position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cardSerno)
            parcel.writeString(cardNumber)
            parcel.writeString(accSerno)
            parcel.writeString(custName)
            parcel.writeString(expStatus)
            parcel.writeString(cardType)
            parcel.writeString(expDate)
            parcel.writeString(expDateFormatted)
            parcel.writeString(cardStatus)
            parcel.writeString(financialStatus)
            parcel.writeString(authStatus)
            parcel.writeString(embossingStatus)
            parcel.writeString(maskCardNumber)
        }

        /**
         * Zero means the contents include no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GnbCreditCardList> {
            // Fields are read in the same order writeToParcel writes them
            override fun createFromParcel(parcel: Parcel): GnbCreditCardList {
                // Arguments are positional: the first string read becomes cardSerno and the
                // thirteenth becomes maskCardNumber. One missing or extra read would shift every
                // later value into the wrong property without any error.
                return GnbCreditCardList(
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
                    parcel.readString()
                )
            }

            /**
             * The array starts as all nulls; the Parcel fills it when it reads a typed array.
             */
            override fun newArray(size: Int): Array<GnbCreditCardList?> {
                return arrayOfNulls(size)
            }
        }

    }
}
