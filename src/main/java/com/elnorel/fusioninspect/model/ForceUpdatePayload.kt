/*
 * Holds the fields of a force-update prompt and turns them into JSON and back by hand. In the
 * JSON, each value sits under a key that an IntWriter or IntFieldReader produces from an integer
 * id, not under the property name. write always emits all eight entries in one fixed order. read
 * walks an object, picks the property by the id it reads, and skips any id it does not know.
 */
package com.elnorel.fusioninspect.model

import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

data class ForceUpdatePayload(
    var endpoint: String? = null,

    var srvToken: String? = null,

    var title: String? = null,

    var message: String? = null,

    var isOptional: Boolean,

    var positiveCTALabel: String? = null,

    var negativeCTALabel: String? = null,

    var targetUrl: String? = null,
) {
    /**
     * Gives a no-argument way to build the class, since isOptional has no default: every string
     * starts null and isOptional starts false.
     */
    constructor() : this(null, null, null, null, false, null, null, null)

    /**
     * intWriter must not be null, because the !! throws otherwise. Each writeFieldId call must
     * come directly before its value so that every key pairs with the right entry.
     */
    fun write(gson: Gson?, out: JsonWriter, intWriter: IntWriter?) {
        out.beginObject()
        intWriter!!.writeFieldId(out, 128)
        out.value(endpoint)
        intWriter.writeFieldId(out, 316)
        out.value(isOptional)
        intWriter.writeFieldId(out, 669)
        out.value(message)
        intWriter.writeFieldId(out, 167)
        out.value(negativeCTALabel)
        intWriter.writeFieldId(out, 119)
        out.value(positiveCTALabel)
        intWriter.writeFieldId(out, 256)
        out.value(srvToken)
        intWriter.writeFieldId(out, 243)
        out.value(targetUrl)
        intWriter.writeFieldId(out, 497)
        out.value(title)
        out.endObject()
    }

    fun read(gson: Gson?, `in`: JsonReader, intReader: IntFieldReader?) {
        `in`.beginObject()
        while (`in`.hasNext()) {
            // This local shadows the parameter and holds the id of the current entry. notNull is
            // taken from one peek before any value is consumed.
            val intReader = intReader!!.readFieldId(`in`)
            var notNull = false
            if ((`in`.peek() != JsonToken.NULL)) notNull = true
            when (intReader) {
                47 -> {
                    // String fields also accept JSON booleans and numbers: true becomes "true",
                    // and 42 becomes "42" through nextString's coercion.
                    if (notNull) negativeCTALabel = if (`in`.peek() == JsonToken.BOOLEAN) `in`.nextBoolean().toString() else `in`.nextString()
                    else { negativeCTALabel = null; `in`.nextNull() }
                }
                66 -> {
                    if (notNull) srvToken = if (`in`.peek() == JsonToken.BOOLEAN) `in`.nextBoolean().toString() else `in`.nextString()
                    else { srvToken = null; `in`.nextNull() }
                }
                183 -> {
                    if (notNull) title = if (`in`.peek() == JsonToken.BOOLEAN) `in`.nextBoolean().toString() else `in`.nextString()
                    else { title = null; `in`.nextNull() }
                }
                214 ->  {
                    if (notNull) message = if (`in`.peek() == JsonToken.BOOLEAN) `in`.nextBoolean().toString() else `in`.nextString()
                    else { message = null; `in`.nextNull() }
                }
                319 -> {
                    if (notNull) endpoint = if (`in`.peek() == JsonToken.BOOLEAN) `in`.nextBoolean().toString() else `in`.nextString()
                    else { endpoint = null; `in`.nextNull() }
                }
                359 -> {
                    // isOptional goes through Gson's boxed Boolean adapter. A JSON null only
                    // consumes the token and keeps the current value, while string fields are
                    // reset to null.
                    if (notNull) isOptional = gson!!.getAdapter(Boolean::class.javaObjectType)
                        .read(`in`) as Boolean
                    else `in`.nextNull()
                }
                641 -> {
                    if (notNull) positiveCTALabel = if (`in`.peek() == JsonToken.BOOLEAN) `in`.nextBoolean().toString() else `in`.nextString()
                    else { positiveCTALabel = null; `in`.nextNull() }
                }
                680 -> {
                    if (notNull) targetUrl = if (`in`.peek() == JsonToken.BOOLEAN) `in`.nextBoolean().toString() else `in`.nextString()
                    else { targetUrl = null; `in`.nextNull() }
                }
                else -> `in`.skipValue()
            }
        }
        // This requires the reader to be at the closing brace, which the hasNext loop guarantees.
        `in`.endObject()
    }
}
