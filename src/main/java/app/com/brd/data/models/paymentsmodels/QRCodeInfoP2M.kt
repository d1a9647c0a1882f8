/*
 * Holds the account lookup result of a QR code, filled by Gson from JSON keys and passed between
 * Android components as a Parcelable. The outer object carries a response code, a message and an
 * optional list of account entries. Each entry writes itself into the same Parcel right after the
 * outer fields. Reading must follow exactly the write order, or every later field is misread.
 */
package app.com.brd.data.models.paymentsmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Any of the three fields may be null, for example when a JSON key is absent.
 */
data class QRCodeInfoP2M(

    @SerializedName("Response")
    val response: String?,

    @SerializedName("strReturnMessage")
    val message: String?,

    @SerializedName("dtAccInfo")
    val dtAccInfo: List<DTAccInfo>?


): Parcelable{
    /**
     * Reads the fields in the order writeToParcel writes them: response, message, then the list
     * block.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // a zero flag marks a null list, otherwise the size and each entry follow
        if (parcel.readInt() == 0) {
            null
        } else {
            // For two entries the parcel holds 1, 2, then the sixteen strings of each entry, so
            // the loop runs createFromParcel twice.
            val size = parcel.readInt()
            val list = ArrayList<DTAccInfo>(size)
            for (index in 0 until size) {
                list.add(DTAccInfo.CREATOR.createFromParcel(parcel))
            }
            list
        })

    /**
     * Each field written here must stay at the same position as its read in the Parcel
     * constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(response)
        dest.writeString(message)

        if(dtAccInfo == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(dtAccInfo.size)
            // Entries are written inline with no class header, so the reader must build them
            // through DTAccInfo.CREATOR directly.
            dtAccInfo.iterator().forEach {
                it.writeToParcel(dest,flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Combines the three fields with the usual factor of 31, using 0 for a null field, to stay
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = response?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (dtAccInfo?.hashCode() ?: 0)
        return result
    }

    /**
     * Two objects are equal when all three fields match, and the lists compare entry by entry
     * through DTAccInfo's data class equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QRCodeInfoP2M) return false

        if (response != other.response) return false
        if (message != other.message) return false
        if (dtAccInfo != other.dtAccInfo) return false

        return true
    }



    /**
     * Only dueDate, duePayment and amount are nullable, and they default to null when JSON omits
     * them.
     */
    data class DTAccInfo(
        @SerializedName("AccountTitle")
        val accountTitle: String,
        @SerializedName("BranchCode")
        val branchCode: String,
        @SerializedName("AccountNo")
        val accountNumber: String,
        @SerializedName("MobileNo")
        val mobileNoP2M: String,
        @SerializedName("IBAN")
        val iban: String,
        @SerializedName("Bank")
        val bank: String,
        @SerializedName("Due_Date")
        val dueDate: String? = null,
        @SerializedName("Due_Payment")
        val duePayment: String? = null,
        @SerializedName("BankName")
        val bankName: String,
        @SerializedName("Transaction_Amount")
        val amount: String? = null,
        @SerializedName("CRC")
        val crc: String,
        @SerializedName("Category_Code")
        val categoryCode: String,
        @SerializedName("EndToEndID")
        val endToEndId: String,
        @SerializedName("BIC")
        val bic: String,
        @SerializedName("PaymentMode")
        val paymentMode: String,
        @SerializedName("ReferrelId")
        val referrelId: String
    ): Parcelable{
        /**
         * Reads sixteen strings in declared order, and !! throws if a non-nullable slot holds
         * null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!

        )

        /**
         * Positions seven, eight and ten carry the nullable fields, matching the reads without !!
         * in the Parcel constructor.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(accountTitle)
            dest.writeString(branchCode)
            dest.writeString(accountNumber)
            dest.writeString(mobileNoP2M)
            dest.writeString(iban)
            dest.writeString(bank)
            dest.writeString(dueDate)
            dest.writeString(duePayment)
            dest.writeString(bankName)
            dest.writeString(amount)
            dest.writeString(crc)
            dest.writeString(categoryCode)
            dest.writeString(endToEndId)
            dest.writeString(bic)
            dest.writeString(paymentMode)
            dest.writeString(referrelId)

        }

        override fun describeContents(): Int {
            return 0
        }


        /**
         * Android finds this creator through the CREATOR name, and newArray returns an array of
         * the given size filled with nulls.
         */
        companion object CREATOR : Parcelable.Creator<DTAccInfo> {
            override fun createFromParcel(parcel: Parcel): DTAccInfo {
                return DTAccInfo(parcel)
            }

            override fun newArray(size: Int): Array<DTAccInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Rebuilds the outer object by delegating to its Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<QRCodeInfoP2M>{
        override fun createFromParcel(parcel: Parcel): QRCodeInfoP2M {
            return QRCodeInfoP2M(parcel)
        }

        override fun newArray(size: Int): Array<QRCodeInfoP2M?> {
            return arrayOfNulls(size)
        }
    }
}
