/*
 * Models the debit card list answer and streams it to and from JSON by hand. readJson walks the
 * top-level object and hands the outDTDataset value to the adapter Gson has for OutDTDataset,
 * whose readJson reads "cards" through a List<Card> adapter; each card's keys are matched by
 * readFields. Unknown keys are skipped at every level, and the write methods emit the same keys in
 * a fixed order. Card's field list is repeated in its JSON reader, its JSON writer and both parcel
 * methods.
 */
package com.veldarex.shared.data.model.accountmodels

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
import java.io.IOException

/**
 * Response of the ATM (debit) card list: the customer's cards in [outDTDataset].
 *
 * The Gson adapters in app.reflect call [readJson]/[writeJson] (and Card's readFields/writeFields).
 * The obfuscator's field-id table that the generated models key their fields by is not part of this
 * build, and no source in the tree gives this response's JSON names, so the fields go by their own
 * names (Gson's default); the [IntFieldReader]/[IntWriter] arguments are taken as the adapters pass them.
 */
data class ATMCard(
    @SerializedName("response")
    var response: String? = null,
    @SerializedName("strReturnMessage")
    var strReturnMessage: String? = null,
    @SerializedName("hCode")
    var hCode: String? = null,
    @SerializedName("outDTDataset")
    var outDTDataset: OutDTDataset? = null
) {

    /** Which digits of a card number stay visible when it is masked. */
    enum class MaskType {
        LEFT,
        CENTER
    }

    /**
     * The fieldReader argument is not used. Keys are matched by exact, case-sensitive name, and a
     * key seen twice keeps its last value.
     */
    @Throws(IOException::class)
    fun readJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) {
        // beginObject throws IllegalStateException when the value is not an object, so a JSON null
        // here fails rather than leaving the fields empty.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "response" -> response = readString(reader)
                "strReturnMessage" -> strReturnMessage = readString(reader)
                "hCode" -> hCode = readString(reader)
                "outDTDataset" -> outDTDataset = gson.getAdapter(OutDTDataset::class.java).read(reader)
                else -> reader.skipValue()
            }
        }
        // This is reached only after hasNext is false; it consumes the closing brace and leaves
        // the reader on the following token.
        reader.endObject()
    }

    /**
     * Writes the four keys in declaration order, and intWriter is not used. Whether a null value
     * appears as a JSON null depends on the writer's serializeNulls setting.
     */
    @Throws(IOException::class)
    fun writeJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) {
        writer.beginObject()
        writer.name("response").value(response)
        writer.name("strReturnMessage").value(strReturnMessage)
        writer.name("hCode").value(hCode)
        // The name is written first and the nested adapter then writes the value, so the two calls
        // must stay adjacent.
        writer.name("outDTDataset")
        gson.getAdapter(OutDTDataset::class.java).write(writer, outDTDataset)
        writer.endObject()
    }

    /**
     * Wraps the card array under the key "cards"; any other key in this object is skipped.
     */
    data class OutDTDataset(
        @SerializedName("cards")
        var cards: List<Card>? = null
    ) {
        @Throws(IOException::class)
        fun readJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) {
            reader.beginObject()
            while (reader.hasNext()) {
                if (reader.nextName() == "cards") {
                    // cardListType keeps the generic List<Card> type, so Gson picks an adapter for
                    // Card elements instead of plain maps.
                    cards = gson.getAdapter(cardListType).read(reader)
                } else {
                    reader.skipValue()
                }
            }
            reader.endObject()
        }

        @Throws(IOException::class)
        fun writeJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) {
            writer.beginObject()
            writer.name("cards")
            gson.getAdapter(cardListType).write(writer, cards)
            writer.endObject()
        }
    }

    /**
     * One debit card. [ownerName] and [keyIdentifierString] are what the tap-and-pay migration keeps
     * of a card stored by an older version; [isDefault] marks the tap-and-pay default card.
     */
    data class Card(
        @SerializedName("cardNo")
        var cardNo: String? = null,
        @SerializedName("expiryDate")
        var expiryDate: String? = null,
        @SerializedName("status")
        var status: String? = null,
        @SerializedName("pendingStatus")
        var pendingStatus: String? = null,
        @SerializedName("accountNo")
        var accountNo: String? = null,
        @SerializedName("customerName")
        var customerName: String? = null,
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("productType")
        var productType: String? = null,
        @SerializedName("tokenId")
        var tokenId: String? = null,
        @SerializedName("cardNumber")
        var cardNumber: String? = null,
        @SerializedName("pin")
        var pin: String? = null,
        @SerializedName("expiry")
        var expiry: String? = null,
        @SerializedName("cvv")
        var cvv: String? = null,
        @SerializedName("phone")
        var phone: String? = null,
        @SerializedName("ownerName")
        var ownerName: String? = null,
        @SerializedName("keyIdentifierString")
        var keyIdentifierString: String? = null,
        @SerializedName("isDefault")
        var isDefault: Boolean = false
    ) : Parcelable {

        /** A UnionPay card: its number starts with 6, as the card logos tell the schemes apart (setCardLogoViaNumber). */
        val isUnionPayCard: Boolean
            get() = cardNo?.startsWith('6') == true

        /** A platinum Mastercard: a number starting with 5 and a product type that names platinum. */
        val isPlatinumMasterCard: Boolean
            get() = cardNo?.startsWith('5') == true && productType?.contains("platinum", ignoreCase = true) == true

        /** Digitized for tap and pay: the card holds the token id that its digitization gave it. */
        val isDigitized: Boolean
            get() = !tokenId.isNullOrEmpty()

        /**
         * Uses the same scan as readJson, for one card. Strings go through readString and
         * isDefault through readBoolean, so a number such as 1234 for cardNo is kept as the text
         * "1234".
         */
        @Throws(IOException::class)
        fun readFields(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) {
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "cardNo" -> cardNo = readString(reader)
                    "expiryDate" -> expiryDate = readString(reader)
                    "status" -> status = readString(reader)
                    "pendingStatus" -> pendingStatus = readString(reader)
                    "accountNo" -> accountNo = readString(reader)
                    "customerName" -> customerName = readString(reader)
                    "type" -> type = readString(reader)
                    "productType" -> productType = readString(reader)
                    "tokenId" -> tokenId = readString(reader)
                    "cardNumber" -> cardNumber = readString(reader)
                    "pin" -> pin = readString(reader)
                    "expiry" -> expiry = readString(reader)
                    "cvv" -> cvv = readString(reader)
                    "phone" -> phone = readString(reader)
                    "ownerName" -> ownerName = readString(reader)
                    "keyIdentifierString" -> keyIdentifierString = readString(reader)
                    "isDefault" -> isDefault = readBoolean(reader)
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }

        /**
         * Writes all seventeen keys under the names readFields expects, so a written card reads
         * back into equal fields; isDefault goes out as a JSON boolean.
         */
        @Throws(IOException::class)
        fun writeFields(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) {
            writer.beginObject()
            writer.name("cardNo").value(cardNo)
            writer.name("expiryDate").value(expiryDate)
            writer.name("status").value(status)
            writer.name("pendingStatus").value(pendingStatus)
            writer.name("accountNo").value(accountNo)
            writer.name("customerName").value(customerName)
            writer.name("type").value(type)
            writer.name("productType").value(productType)
            writer.name("tokenId").value(tokenId)
            writer.name("cardNumber").value(cardNumber)
            writer.name("pin").value(pin)
            writer.name("expiry").value(expiry)
            writer.name("cvv").value(cvv)
            writer.name("phone").value(phone)
            writer.name("ownerName").value(ownerName)
            writer.name("keyIdentifierString").value(keyIdentifierString)
            writer.name("isDefault").value(isDefault)
            writer.endObject()
        }

        /**
         * Parcel data is positional: the sixteen strings and the flag must be written in exactly
         * the order createFromParcel reads them, and a new field has to be added to both.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cardNo)
            parcel.writeString(expiryDate)
            parcel.writeString(status)
            parcel.writeString(pendingStatus)
            parcel.writeString(accountNo)
            parcel.writeString(customerName)
            parcel.writeString(type)
            parcel.writeString(productType)
            parcel.writeString(tokenId)
            parcel.writeString(cardNumber)
            parcel.writeString(pin)
            parcel.writeString(expiry)
            parcel.writeString(cvv)
            parcel.writeString(phone)
            parcel.writeString(ownerName)
            parcel.writeString(keyIdentifierString)
            // The flag travels as 1 or 0 and reads back true for any non-zero int.
            parcel.writeInt(if (isDefault) 1 else 0)
        }

        /**
         * Returns zero because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Rebuilds a card field by field in the write order; the named arguments fix which read
         * fills which field.
         */
        class Creator : Parcelable.Creator<Card> {
            override fun createFromParcel(parcel: Parcel): Card {
                return Card(
                    cardNo = parcel.readString(),
                    expiryDate = parcel.readString(),
                    status = parcel.readString(),
                    pendingStatus = parcel.readString(),
                    accountNo = parcel.readString(),
                    customerName = parcel.readString(),
                    type = parcel.readString(),
                    productType = parcel.readString(),
                    tokenId = parcel.readString(),
                    cardNumber = parcel.readString(),
                    pin = parcel.readString(),
                    expiry = parcel.readString(),
                    cvv = parcel.readString(),
                    phone = parcel.readString(),
                    ownerName = parcel.readString(),
                    keyIdentifierString = parcel.readString(),
                    isDefault = parcel.readInt() != 0
                )
            }

            /**
             * Returns an array of nulls for the framework to fill.
             */
            override fun newArray(size: Int): Array<Card?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Card> = Creator()
        }
    }

    private companion object {
        /**
         * The anonymous TypeToken subclass keeps the List<Card> element type that erasure would
         * otherwise lose.
         */
        private val cardListType = object : TypeToken<List<Card>>() {}

        // A JSON null is read as null; a boolean is kept as its text, as the sibling models do.
        fun readString(reader: JsonReader): String? {
            // A JSON null is consumed with nextNull so that the reader moves past it.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            // nextString also accepts numbers and returns their text; an object or array here
            // throws IllegalStateException.
            return if (reader.peek() == JsonToken.BOOLEAN) reader.nextBoolean().toString() else reader.nextString()
        }

        /**
         * Null reads as false and a boolean as itself; anything else goes through its text, so
         * "TRUE" gives true, while "yes" or the number 1 give false.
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
    }
}
