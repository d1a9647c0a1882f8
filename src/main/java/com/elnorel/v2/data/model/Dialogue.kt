/*
 * Converts a Dialogue to and from JSON by hand with Gson's streaming JsonWriter and JsonReader,
 * naming each of its five string fields by an integer id passed to writeId or returned by readId.
 * write emits all five fields in a fixed order, each id followed by its value. read loops over
 * whatever keys arrive and dispatches on the id to set the matching property. Both methods expect
 * the stream to sit at the start of an object and leave it just past the object's end.
 */
package com.elnorel.v2.data.model

/**
 * The defaults are empty strings, but read sets a field to null when its JSON value is null.
 */
data class Dialogue(
    var score:String? = "",
    var sentiment:String? = "",
    var title:String? = "",
    var description:String? = "",
    var ratingThreshold:String? = ""
) {

    @Throws(java.io.IOException::class)
    fun write(gson:com.google.gson.Gson, `writer`:com.google.gson.stream.JsonWriter, iw:app.reflect.IntWriter) {
        `writer`.beginObject()
        // Each value follows a writeId call for its id; a null field is passed to value(String),
        // which Gson writes as a JSON null.
        iw.writeId(`writer`, 211)
        `writer`.value(description)
        iw.writeId(`writer`, 40)
        `writer`.value(ratingThreshold)
        iw.writeId(`writer`, 340)
        `writer`.value(score)
        iw.writeId(`writer`, 241)
        `writer`.value(sentiment)
        iw.writeId(`writer`, 497)
        `writer`.value(title)
        `writer`.endObject()
    }

    @Throws(java.io.IOException::class)
    fun read(gson:com.google.gson.Gson, `reader`:com.google.gson.stream.JsonReader, ir:app.reflect.IntFieldReader) {
        // Fields that are missing from the input keep their current values, so reading into an
        // existing instance overwrites only the keys that are present.
        `reader`.beginObject()

        while (`reader`.hasNext()) {
            val intId:Int
            val nd:Int

            // readId has to consume the key, so that peek sees the value.
            intId = ir.readId(`reader`)

            val readerOtpt:com.google.gson.stream.JsonToken = `reader`.peek()
            // nd is 1 for any non-null token and 0 for an explicit JSON null.
            nd = if (readerOtpt != com.google.gson.stream.JsonToken.NULL) {
                1
            } else {
                0
            }
            when (intId) {
                400 -> {
                    if (nd == 0) {
                        description = null
                        // nextNull consumes the null, so the loop moves on to the next key.
                        `reader`.nextNull()
                    } else {
                        // A boolean is stored as its text (true becomes "true"). A number goes
                        // through nextString and keeps its literal text. An object or an array
                        // would make nextString throw.
                        if (`reader`.peek() != com.google.gson.stream.JsonToken.BOOLEAN) {
                            description = `reader`.nextString()
                        } else {
                            description = `reader`.nextBoolean().toString()
                        }
                    }
                }
                215 -> {
                    if (nd == 0) {
                        sentiment = null
                        `reader`.nextNull()
                    } else {
                        if (`reader`.peek() != com.google.gson.stream.JsonToken.BOOLEAN) {
                            sentiment = `reader`.nextString()
                        } else {
                            sentiment = `reader`.nextBoolean().toString()
                        }
                    }
                }
                183 -> {
                    if (nd == 0) {
                        title = null
                        `reader`.nextNull()
                    } else {
                        if (`reader`.peek() != com.google.gson.stream.JsonToken.BOOLEAN) {
                            title = `reader`.nextString()
                        } else {
                            title = `reader`.nextBoolean().toString()
                        }
                    }
                }
                547 -> {
                    if (nd == 0) {
                        ratingThreshold = null
                        `reader`.nextNull()
                    } else {
                        if (`reader`.peek() != com.google.gson.stream.JsonToken.BOOLEAN) {
                            ratingThreshold = `reader`.nextString()
                        } else {
                            ratingThreshold = `reader`.nextBoolean().toString()
                        }
                    }
                }
                69 -> {
                    if (nd == 0) {
                        score = null
                        `reader`.nextNull()
                    } else {
                        if (`reader`.peek() != com.google.gson.stream.JsonToken.BOOLEAN) {
                            score = `reader`.nextString()
                        } else {
                            score = `reader`.nextBoolean().toString()
                        }
                    }
                }
                else -> {
                    // Unknown ids are skipped, including whole nested objects or arrays, so extra
                    // keys do not break parsing.
                    `reader`.skipValue()
                }
            }
        }

        // endObject requires that no entries remain, and the hasNext loop ensures this.
        `reader`.endObject()
    }
}
