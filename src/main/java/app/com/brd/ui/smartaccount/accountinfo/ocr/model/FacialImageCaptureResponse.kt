package app.com.brd.ui.smartaccount.accountinfo.ocr.model

import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Answer of the facial image capture step: its [data] is what [FacialImageCaptureData.map] takes over.
 */
class FacialImageCaptureResponse(
    var data: Data = Data()
) {
    class Data(
        var flowId: String? = null,
        var facialImage: String? = null
    ) {
        /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
        fun readFields(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "flowId" -> flowId = gson.getAdapter(String::class.java).read(reader)
                    "facialImage" -> facialImage = gson.getAdapter(String::class.java).read(reader)
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }

        fun writeFields(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
            writer.beginObject()
            writer.name("flowId")
            gson.getAdapter(String::class.java).write(writer, flowId)
            writer.name("facialImage")
            gson.getAdapter(String::class.java).write(writer, facialImage)
            writer.endObject()
        }
    }

    /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
    fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "data" -> data = gson.getAdapter(Data::class.java).read(reader) ?: data
                else -> reader.skipValue()
            }
        }
        reader.endObject()
    }

    fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
        writer.beginObject()
        writer.name("data")
        gson.getAdapter(Data::class.java).write(writer, data)
        writer.endObject()
    }
}
