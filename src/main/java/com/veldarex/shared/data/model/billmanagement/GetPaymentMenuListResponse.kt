/*
 * Holds a bill-payment menu list response (a response string, a return message and a list of
 * MenuItem) and moves it between JSON, Parcel and text form. Gson reading goes through read, which
 * dispatches each numeric field id to readField, and writing goes through write and writeFields.
 * Parcel support pairs writeToParcel with CREATOR.createFromParcel, which must read values in the
 * same order they were written. toString assembles its labels from four fragments decoded by
 * decryptToString, which runs a 16-round Feistel loop over int blocks using a key table built
 * through reflective static calls.
 */
package com.veldarex.shared.data.model.billmanagement

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import reflect.CipherState
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import app.reflect.MenuItemListTypeToken
import reflect.MethodLookup
import app.reflect.TypeAdapterResolver
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Method

/**
 * All three properties are nullable vars with null defaults, so an instance can be created empty
 * and filled field by field by readField.
 */
data class GetPaymentMenuListResponse(
    var response: String? = null,

    var strReturnMessage: String? = null,

    var dtMenuList: List<MenuItem>? = null

) : Parcelable {

    /**
     * Each label fragment comes back through a one-slot array filled by decryptToString and is
     * interned before being appended, so the text interleaves four decoded fragments with the
     * three property values.
     */
    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        decryptToString(36 - TextUtils.getTrimmedLength(""), intArrayOf(), prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(response)
        val afterResponse = arrayOfNulls<Any>(1)
        decryptToString(AndroidCharacter.getMirror('0').code - 29, intArrayOf(), afterResponse)
        builder.append((afterResponse[0] as String).intern()).append(strReturnMessage)
        val afterMessage = arrayOfNulls<Any>(1)
        decryptToString(TextUtils.indexOf("", '0', 0, 0) + 14, intArrayOf(), afterMessage)
        builder.append((afterMessage[0] as String).intern()).append(dtMenuList)
        val suffix = arrayOfNulls<Any>(1)
        decryptToString(Color.argb(0, 0, 0, 0) + 1, intArrayOf(1206042876, 925792412), suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

        /**
         * Consumes a whole JSON object; fields.readFieldId maps each name to an int id, and
         * readField must consume exactly one value per id or the hasNext loop desynchronises.
         */
        fun read(gson: Gson, jsonReader: JsonReader, fields: IntFieldReader) {
            jsonReader.beginObject()
            while (jsonReader.hasNext()) {
                readField(
                    gson, jsonReader, fields.readFieldId(jsonReader)
                )
            }
            jsonReader.endObject()
        }

        // Reads the value of one JSON field identified by its numeric id.
        private fun readField(gson: Gson, jsonReader: JsonReader, field: Int) {
            // Checked once before the switch, so every branch knows whether to read a value or
            // consume the explicit null token.
            val notNull = jsonReader.peek() != JsonToken.NULL
            when (field) {
                // A JSON boolean is accepted for this string field and stored as "true" or
                // "false"; any other non-null token goes to nextString.
                296 -> {
                    if (notNull) {
                        response =
                            if (jsonReader.peek() == JsonToken.BOOLEAN) jsonReader.nextBoolean()
                                .toString() else jsonReader.nextString()
                    } else {
                        response = null
                        jsonReader.nextNull()
                    }
                    return
                }
                168 -> {
                    if (notNull) {
                        strReturnMessage =
                            if (jsonReader.peek() == JsonToken.BOOLEAN) jsonReader.nextBoolean()
                                .toString() else jsonReader.nextString()
                    } else {
                        strReturnMessage = null
                        jsonReader.nextNull()
                    }
                    return
                }
                // The list is delegated to Gson's adapter for the MenuItem list type, so element
                // parsing follows whatever adapter Gson resolves for MenuItem.
                204 -> {
                    if (notNull) {
                        dtMenuList =
                            gson.getAdapter(MenuItemListTypeToken()).read(jsonReader)
                    } else {
                        dtMenuList = null
                        jsonReader.nextNull()
                    }
                    return
                }
                else -> {
                    // Unrecognised ids are skipped whole, so extra fields in the payload don't
                    // break parsing.
                    jsonReader.skipValue()
                    return
                }
            }
        }

    /**
     * No file descriptors are written by writeToParcel, so 0 is returned.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The list is written first, then response and strReturnMessage; JsonWriter.value accepts a
     * null String, so nullable properties need no branch here.
     */
    private fun writeFields(gson: Gson, jsonWriter: JsonWriter, fields: IntWriter) {
        if ((this as Any) !== dtMenuList) {
            fields.writeFieldName(jsonWriter, 510)
            val typeToken = MenuItemListTypeToken()
            val list = dtMenuList
            TypeAdapterResolver.resolve(gson, typeToken, list).write(jsonWriter, list)
        }
        // These ids are passed to IntWriter to emit the field names; they are separate numbers
        // from the ids readField matches on.
        fields.writeFieldName(jsonWriter, 544);
        jsonWriter.value(response)
        fields.writeFieldName(jsonWriter, 667);
        jsonWriter.value(strReturnMessage)
    }

    /**
     * Order is response, strReturnMessage, then a presence flag, size and each item;
     * createFromParcel reads in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        // A flag of 0 marks a null list, so null and an empty list (flag 1, size 0) survive the
        // round trip as different values.
        if (dtMenuList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dtMenuList!!.size)
            for (value in dtMenuList!!) {
                value.writeToParcel(parcel, flags)
            }
        }
    }

    fun write(gson: Gson, jsonWriter: JsonWriter, registry: IntWriter) {
        jsonWriter.beginObject()
        writeFields(gson, jsonWriter, registry)
        jsonWriter.endObject()
    }

    companion object CREATOR : Parcelable.Creator<GetPaymentMenuListResponse> {
        override fun createFromParcel(parcel: Parcel): GetPaymentMenuListResponse {
            return GetPaymentMenuListResponse(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<MenuItem>(size).apply {
                        // Each MenuItem is read back by its own CREATOR, relying on
                        // MenuItem.writeToParcel having written it in matching order.
                        for (i in 0 until size) {
                            add(MenuItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        /**
         * Required by Parcelable.Creator for typed array creation; all slots start null.
         */
        override fun newArray(size: Int): Array<com.veldarex.shared.data.model.billmanagement.GetPaymentMenuListResponse?> {
            return arrayOfNulls(
                size
            )
        }

        /**
         * Source of the key table; decryptToString maps every entry through a reflective call
         * before use.
         */
        private var frameTable: IntArray = IntArray(0)

        private val encodedBytes: ByteArray = "".toByteArray(Charsets.ISO_8859_1)

        private const val seedValue = 175

        // Decodes the blocks in [ints] with the key table and stores the first [i] chars in outs[0].
        private fun decryptToString(i: Int, ints: IntArray, outs: Array<Any?>) {
            // Shared mutable state: index, left and right are read and updated both here and by
            // the reflectively invoked methods it is passed to.
            val state = CipherState()

            val block = CharArray(4)

            // Two chars per input int, so two ints yield one four-char block; the final String
            // keeps only the first i chars.
            val output = CharArray(ints.size * 2)

            // This mapped copy only fixes the size of copyOfArray; its values are replaced by keys
            // at the copyInto below.
            val transformedTable = frameTable.map {
                invokeMethod(
                    {
                        MethodLookup.findCached(-642622809) ?: MethodLookup.load(
                            511 - (Process.myPid() shr 22),
                            2 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (37198 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                            1742618425,
                            false,
                            decryptText((-1).toShort(), 0.toByte(), 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    },
                    it
                ) as Int
            }.toIntArray()

            val copyOfArray = IntArray(transformedTable.size)

            val keys = frameTable.map {
                invokeMethod(
                    {
                        MethodLookup.findCached(-642622809) ?: MethodLookup.load(
                            511 - TextUtils.getCapsMode("", 0, 0),
                            3 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            (37198 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                            1742618425,
                            false,
                            decryptText((-1).toShort(), 0.toByte(), 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    },
                    it
                ) as Int
            }.toIntArray()
            // Copies the mapped keys into the working array that the rounds mutate; indices 16 and
            // 17 are read later, so at least 18 entries are required.
            keys.copyInto(copyOfArray, 0, 0, transformedTable.size)

            // Blocks are processed in pairs of ints starting at index 0, and the loop ends only
            // once state.index reaches ints.size.
            state.index = 0
            while (state.index < ints.size) {
                // Each int is split into its high and low 16-bit halves as chars; for example
                // 0x00410042 gives block[0] = 0x41 and block[1] = 0x42.
                block[0] = (ints[state.index] shr 16).toChar()
                block[1] = ints[state.index].toChar()
                block[2] = (ints[state.index + 1] shr 16).toChar()
                block[3] = ints[state.index + 1].toChar()

                // Reassembles two 32-bit halves from the four chars; left and right are the two
                // sides of the Feistel network.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code

                // The working keys are scrambled before the rounds and again after them, so each
                // block sees keys in a transformed order.
                CipherState.scrambleKeys(copyOfArray)

                var n = 0
                // Sixteen rounds using key entries 0 to 15; each round XORs left with a key, feeds
                // the mixed value to a reflective round function and swaps the halves.
                while (n < 16) {
                    state.left = state.left xor copyOfArray[n]
                    val mixed = CipherState.mix(state.left)

                    // The round function receives the state three times plus the mixed value, and
                    // its Int result becomes the new right half.
                    val result = invokeMethod(
                        {
                            MethodLookup.findCached(1115630962) ?: MethodLookup.load(
                                ExpandableListView.getPackedPositionChild(0L) + 536,
                                View.MeasureSpec.getMode(0) + 3,
                                Process.getElapsedCpuTime().let {
                                    ((if (it < 0L) -1 else if (it == 0L) 0 else 1) - 1).toChar()
                                },
                                -65845012,
                                false,
                                decryptText((-1).toShort(), 0.toByte(), 1),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Int::class.java,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        },
                        state,
                        mixed,
                        state,
                        state
                    ) as Int

                    state.left = state.right
                    state.right = result
                    n++
                }

                // Undoes the swap from the last round, then whitens right with key 16 and left
                // with key 17 to finish the block.
                run {
                    run {
                        val m = state.left
                        state.left = state.right
                        state.right = m
                    }
                    run { state.right = state.right xor copyOfArray[16] }
                    run { state.left = state.left xor copyOfArray[17] }
                }

                // ushr keeps the high half unsigned, so a negative left still yields a char in
                // 0..0xFFFF.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()

                CipherState.scrambleKeys(copyOfArray)

                // Output positions follow state.index; with index 2, the chars land at slots 4
                // through 7.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                // Called once per block with the shared state; the loop condition depends on
                // state.index, which this method never changes after the loop starts.
                invokeMethod(
                    {
                        MethodLookup.findCached(-286704317) ?: MethodLookup.load(
                            ExpandableListView.getPackedPositionGroup(0L) + 24,
                            6 - TextUtils.indexOf("", "", 0),
                            (10249 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    },
                    state,
                    state
                )
            }

            // Keeps only the first i chars, so the caller chooses the length regardless of how
            // many blocks were decoded.
            outs[0] = String(output, 0, i)
        }

        // Looks up a static method and invokes it, rethrowing the underlying cause of a failure.
        private fun invokeMethod(lookup: () -> Any?, vararg args: Any?): Any? {
            // A null receiver makes this a static call; the lookup runs on every call, so caching
            // is left to MethodLookup.findCached.
            return try {
                (lookup() as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Unwraps InvocationTargetException so callers see the invoked method's own
                // exception; errors without a cause are rethrown unchanged.
                throw (e.cause ?: e)
            }
        }

        // Builds a short string from the bytes of [encodedBytes].
        private fun decryptText(offset: Short, count: Byte, seed: Int): String {
            // The first byte written is seed + 100 truncated to a byte; each following byte
            // subtracts the next source byte from the running value.
            var value = seed + 100
            val source = encodedBytes
            // Produces count * 4 + 1 bytes; for example count 2 gives last 8 and nine bytes, and
            // count 0 writes only the seed byte without reading encodedBytes.
            val last = count * 4
            var position = offset + 4
            val result = ByteArray(last + 1)
            var index = 0
            // position is incremented before use, so the first source byte read is at offset + 5;
            // with offset -1 that is index 4.
            while (true) {
                position++
                result[index] = value.toByte()
                if (index == last) break
                value = -source[position] + value
                index++
            }
            // ISO-8859-1 maps each byte to one char, so the String length equals the byte count.
            return String(result, Charsets.ISO_8859_1)
        }
    }
}
