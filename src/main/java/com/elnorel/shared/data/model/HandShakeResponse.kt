package com.elnorel.shared.data.model

import app.reflect.FieldsByName
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import app.reflect.FeatureListToken

/**
 * Answer of the SDK handshake: the workspace token, whether the SDK is renounced for this host
 * version, the project's names, its switched-on features and what to trace.
 */
data class HandShakeResponse(
    var token: String = "",
    var isRenounced: Boolean = false,
    var state: String? = null,
    var projectName: String? = null,
    var workSpaceName: String? = null,
    var features: List<Feature> = emptyList(),
    /** Comma-separated capture types. */
    var traceOptions: String = "",
    var verCustomParams: VerCustomParams? = null
) {
    /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
    fun readFields(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "token" -> token = gson.getAdapter(String::class.java).read(reader) ?: token
                "isRenounced" -> isRenounced = gson.getAdapter(Boolean::class.java).read(reader) ?: isRenounced
                "state" -> state = gson.getAdapter(String::class.java).read(reader)
                "projectName" -> projectName = gson.getAdapter(String::class.java).read(reader)
                "workSpaceName" -> workSpaceName = gson.getAdapter(String::class.java).read(reader)
                "features" -> features = gson.getAdapter(FeatureListToken()).read(reader) ?: features
                "traceOptions" -> traceOptions = gson.getAdapter(String::class.java).read(reader) ?: traceOptions
                "verCustomParams" -> verCustomParams = gson.getAdapter(VerCustomParams::class.java).read(reader)
                else -> reader.skipValue()
            }
        }
        reader.endObject()
    }

    fun writeFields(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
        writer.beginObject()
        writer.name("token")
        gson.getAdapter(String::class.java).write(writer, token)
        writer.name("isRenounced")
        gson.getAdapter(Boolean::class.java).write(writer, isRenounced)
        writer.name("state")
        gson.getAdapter(String::class.java).write(writer, state)
        writer.name("projectName")
        gson.getAdapter(String::class.java).write(writer, projectName)
        writer.name("workSpaceName")
        gson.getAdapter(String::class.java).write(writer, workSpaceName)
        writer.name("features")
        gson.getAdapter(FeatureListToken()).write(writer, features)
        writer.name("traceOptions")
        gson.getAdapter(String::class.java).write(writer, traceOptions)
        writer.name("verCustomParams")
        gson.getAdapter(VerCustomParams::class.java).write(writer, verCustomParams)
        writer.endObject()
    }

    data class Feature(
        var featureCode: String = "",
        var status: Boolean = false,
        var state: String? = null
    ) {
        /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
        fun readFields(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "featureCode" -> featureCode = gson.getAdapter(String::class.java).read(reader) ?: featureCode
                    "status" -> status = gson.getAdapter(Boolean::class.java).read(reader) ?: status
                    "state" -> state = gson.getAdapter(String::class.java).read(reader)
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }

        fun writeFields(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
            writer.beginObject()
            writer.name("featureCode")
            gson.getAdapter(String::class.java).write(writer, featureCode)
            writer.name("status")
            gson.getAdapter(Boolean::class.java).write(writer, status)
            writer.name("state")
            gson.getAdapter(String::class.java).write(writer, state)
            writer.endObject()
        }
    }

    data class VerCustomParams(
        var loginWaitTimeMs: String? = null
    ) {
        /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
        fun readFields(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "loginWaitTimeMs" -> loginWaitTimeMs = gson.getAdapter(String::class.java).read(reader)
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }

        fun writeFields(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
            writer.beginObject()
            writer.name("loginWaitTimeMs")
            gson.getAdapter(String::class.java).write(writer, loginWaitTimeMs)
            writer.endObject()
        }
    }

    /**
     * A menu of the handshake, which only its app.reflect adapter names. No file shows its fields (the
     * adapter keys them by the hidden field table), so it holds none and reads and writes an empty object.
     */
    class Menu {
        fun readFields(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) = FieldsByName.read(reader, this)

        fun writeFields(gson: Gson, writer: JsonWriter, intWriter: IntWriter) = FieldsByName.write(writer, this)

        /** A menu's additional properties; like [Menu], no file shows their fields. */
        class AdditionalProperties {
            fun readFields(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) = FieldsByName.read(reader, this)

            fun writeFields(gson: Gson, writer: JsonWriter, intWriter: IntWriter) = FieldsByName.write(writer, this)
        }
    }

    /** The handshake's UI configuration; like [Menu], no file shows its fields. */
    class UIConfig {
        fun readFields(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) = FieldsByName.read(reader, this)

        fun writeFields(gson: Gson, writer: JsonWriter, intWriter: IntWriter) = FieldsByName.write(writer, this)

        /** One dynamic property of the UI configuration; no file shows its fields. */
        class DynamicProperty {
            fun readFields(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) = FieldsByName.read(reader, this)

            fun writeFields(gson: Gson, writer: JsonWriter, intWriter: IntWriter) = FieldsByName.write(writer, this)
        }
    }
}
