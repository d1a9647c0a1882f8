/*
 * Holds a prepaid-services record: two strings and three optional datasets, rebuilt from a Parcel
 * by its Creator, which reads a presence flag before each dataset. The nested SuperLoadList
 * carries a name and price, reads itself from JSON by turning each property name into a numeric id
 * through IntFieldReader, and writes JSON through IntWriter. It writes and reads its two strings
 * in the same order for parcels. Its toString builds text around separators that a companion
 * decode routine produces one character at a time through reflectively resolved methods.
 */
package com.veldarex.shared.data.model.paymentsmodels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.lang.reflect.Method

import app.reflect.IntFieldReader
import app.reflect.IntWriter
import runtime.MethodLookup
import app.reflect.PairHolder

data class PrepaidServices(
    var sbVersion: String?,
    var sbDate: String?,
    var datasetMTOP: DatasetMTOP?,
    var datasetPPV: DatasetPPV?,
    var datasetWIZ: DatasetWIZ?
) : Parcelable {
    constructor() : this(null, null, null, null, null)

    class Creator : Parcelable.Creator<PrepaidServices> {
        // Reads in a fixed order: two strings, then an int flag for each dataset. A zero flag
        // gives null and reads nothing more for that dataset, so a nonzero flag must be followed
        // by that dataset's own parcel data. For example, flags 0, 1, 0 yield only datasetPPV.
        override fun createFromParcel(parcel: Parcel): PrepaidServices {
            return PrepaidServices(
                sbVersion = parcel.readString(),
                sbDate = parcel.readString(),
                datasetMTOP = if (parcel.readInt() != 0) DatasetMTOP.CREATOR.createFromParcel(parcel) else null,
                datasetPPV = if (parcel.readInt() != 0) DatasetPPV.CREATOR.createFromParcel(parcel) else null,
                datasetWIZ = if (parcel.readInt() != 0) DatasetWIZ.CREATOR.createFromParcel(parcel) else null,
            )
        }

        override fun newArray(size: Int): Array<PrepaidServices?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidServices> = Creator()
    }

    
    data class SuperLoadList(
        var name: String?,
        var price: String?,
    ) : Parcelable {
        constructor() : this(null, null)

        /**
         * Expects the reader at the start of an object and consumes every name/value pair, leaving
         * it just past the closing brace; readFieldId turns each name into the id that readField
         * switches on.
         */
        fun readFrom(gson: Gson, reader: JsonReader, fieldNames: IntFieldReader) {
            reader.beginObject()
            while (reader.hasNext()) {
                this.readField(reader, fieldNames.readFieldId(reader))
            }
            reader.endObject()
        }

        private fun readField(reader: JsonReader, fieldNumber: Int) {
            val valueIfNotNull = reader.peek() != JsonToken.NULL
            when (fieldNumber) {
                // A JSON null sets name to null and consumes the token, and a boolean becomes
                // "true" or "false". Anything else goes through nextString, which in Gson also
                // returns numbers as text (5 becomes "5") but throws on an object or array.
                226 -> {
                    if (!valueIfNotNull) {
                        this.name = null
                        reader.nextNull()
                    } else if (reader.peek() == JsonToken.BOOLEAN) {
                        this.name = reader.nextBoolean().toString()
                    } else {
                        this.name = reader.nextString()
                    }
                }
                // Same handling as name, applied to price.
                691 -> {
                    if (!valueIfNotNull) {
                        this.price = null
                        reader.nextNull()
                    } else if (reader.peek() == JsonToken.BOOLEAN) {
                        this.price = reader.nextBoolean().toString()
                    } else {
                        this.price = reader.nextString()
                    }
                }
                else -> {
                    // Unknown ids are skipped, nested objects and arrays included, so extra fields
                    // do not stop parsing.
                    reader.skipValue()
                }
            }
        }

        fun writeTo(gson: Gson, writer: JsonWriter, fieldNames: IntWriter) {
            writer.beginObject()
            this.writeFields(writer, fieldNames)
            writer.endObject()
        }

        /**
         * A null property goes through JsonWriter.value's null path, so whether its name appears
         * depends on the writer's serializeNulls setting.
         */
        private fun writeFields(writer: JsonWriter, fieldNames: IntWriter) {
            fieldNames.writeFieldName(writer, 621)
            writer.value(this.name)
            fieldNames.writeFieldName(writer, 674)
            writer.value(this.price)
        }

        /**
         * The order, name then price, must match the reads in Creator.createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.name)
            parcel.writeString(this.price)
        }

        override fun describeContents(): Int = 0

        /**
         * The result is first separator + name + second separator + price + third separator, and
         * StringBuilder appends a null name or price as "null".
         */
        override fun toString(): String {
            val name = this.name
            val price = this.price
            // The separators are stored encoded and decoded on each call
            val first = arrayOfNulls<Any>(1)
            // decode reports its result through the one-element array, and the String cast relies
            // on it having filled out[0].
            decode(26701, charArrayOf(), first)
            val builder = StringBuilder((first[0] as String).intern()).append(name)
            val second = arrayOfNulls<Any>(1)
            decode(63197, charArrayOf(), second)
            builder.append((second[0] as String).intern()).append(price)
            val third = arrayOfNulls<Any>(1)
            decode(31013, charArrayOf('\u20a4'), third)
            return builder.append((third[0] as String).intern()).toString()
        }

        class Creator : Parcelable.Creator<SuperLoadList> {
            override fun createFromParcel(parcel: Parcel): SuperLoadList {
                return SuperLoadList(
                    name = parcel.readString(),
                    price = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<SuperLoadList?> = arrayOfNulls(size)
        }

        companion object {
            private const val DECODE_KEY: Long = 6907205024581071978L

            @JvmField
            val CREATOR: Parcelable.Creator<SuperLoadList> = Creator()

            // Decodes an encoded string into out[0], one character at a time through reflective helpers
            private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
                // The state carries the seed and the index shared with the reflective helpers, and
                // both passes reuse the index.
                val state = PairHolder()
                state.seed = seed
                val length = chars.size
                val values = LongArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    val position = state.index
                    val c = chars[state.index]
                    val value: Long
                    try {
                        // A cache miss resolves a static method, invoked with a null receiver,
                        // that takes an int and two objects and returns a Long.
                        var transform = MethodLookup.getCached(-80743950)
                        if (transform == null) {
                            transform = MethodLookup.resolve(
                                36, 6, 36910.toChar(), 1162056812, false, "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        value = (transform as Method).invoke(null, c.code, state, state) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so the cause
                        // is rethrown to show callers the underlying exception.
                        throw e.cause ?: e
                    }
                    // The mask is DECODE_KEY xor a second constant, and in the second pass
                    // toInt().toChar() keeps only the low 16 bits of each masked value.
                    values[position] = value xor (DECODE_KEY xor 0x2513b1a0286094e7L)
                    // The loop tests only state.index, so it ends only if advance raises the index
                    // to chars.size.
                    advance(state)
                }
                val decoded = CharArray(length)
                // The index is reset so the second pass walks the same positions from the start.
                state.index = 0
                while (state.index < chars.size) {
                    decoded[state.index] = values[state.index].toInt().toChar()
                    advance(state)
                }
                out[0] = String(decoded)
            }

            // Moves the decoder state on to the next character
            private fun advance(state: PairHolder) {
                try {
                    // Follows the same lookup pattern as decode, resolving a static method that
                    // takes two objects on a cache miss.
                    var step = MethodLookup.getCached(2115236661)
                    if (step == null) {
                        step = MethodLookup.resolve(
                            30, 6, 0.toChar(), -1065380181, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (step as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }
}
