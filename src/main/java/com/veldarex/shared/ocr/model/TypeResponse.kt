package com.veldarex.shared.ocr.model

import app.reflect.FieldsByName
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * The type of an OCR/facial service answer, which only its app.reflect adapter names here; it holds the one
 * type string that the app package's TypeResponse holds.
 */
class TypeResponse {
    var type: String? = null

    fun fromJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

    fun toJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)
}
