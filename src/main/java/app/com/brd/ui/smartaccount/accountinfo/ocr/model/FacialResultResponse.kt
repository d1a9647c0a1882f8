package app.com.brd.ui.smartaccount.accountinfo.ocr.model

import app.reflect.FieldsByName
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * The facial result answer, which only its app.reflect adapters name. No file shows its fields (the adapters
 * key them by the hidden field table), so it and its parts hold none and read and write an empty object.
 */
class FacialResultResponse {
    fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

    fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)

    class Data {
        fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

        fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)
    }

    class FacialRecognitionResponse {
        fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

        fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)
    }
}
