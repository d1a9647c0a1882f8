package app.com.brd.tapandpay.models

import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * The card that CardEncryptionRepo sends to the card-encryption service: its number and expiry (MMYY). The JSON names
 * are the fields' own (a guess: no file gives them).
 */
class CardToEncrypt(var cardNo: String = "", var expiryDate: String = "") {

    /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
    fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "cardNo" -> cardNo = gson.getAdapter(String::class.java).read(reader) ?: cardNo
                "expiryDate" -> expiryDate = gson.getAdapter(String::class.java).read(reader) ?: expiryDate
                else -> reader.skipValue()
            }
        }
        reader.endObject()
    }

    fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
        writer.beginObject()
        writer.name("cardNo").value(cardNo)
        writer.name("expiryDate").value(expiryDate)
        writer.endObject()
    }
}
