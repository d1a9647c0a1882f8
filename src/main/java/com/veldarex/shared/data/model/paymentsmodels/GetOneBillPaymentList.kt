/*
 * A mutable record of two nullable strings and a nullable list of nested 26-string records,
 * streamed to and from JSON with Gson's JsonReader and JsonWriter, where every property name is a
 * number passed through IntFieldReader on read and IntWriter on write. readFields fills an
 * existing instance in place, dispatching each numeric key to one property, and write emits the
 * properties in a fixed order inside one JSON object. toString and two GnbBillListDTO helpers
 * build their fixed text through private decoders that call helper methods found by MethodLookup
 * and invoked by reflection. Each companion object sets up the mask and table state its decoders
 * read, once, in its init block.
 */
package com.veldarex.shared.data.model.paymentsmodels

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.GetOneBillPaymentGnbBillListDTOTypeToken
import app.reflect.IntFieldReader
import app.reflect.IntPair
import app.reflect.IntWriter
import app.reflect.MethodLookup
import app.reflect.PairHolder
import app.reflect.TypeAdapterResolver
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The three properties are mutable vars, and the data-class equals and hashCode use all three, so
 * changing a property after the object is put in a hashed collection changes its hash. toString is
 * overridden below, so the generated form is not used.
 */
data class GetOneBillPaymentList(
    var response: String?,
    var dtOneBillList: List<GnbBillListDTO>?,
    var strReturnMessage: String?
) {
    /**
     * Creates an instance with every property null, which readFields then fills. A property whose
     * key never appears in the JSON stays null.
     */
    constructor() : this(null, null, null)

    private companion object {
        // Assigned only in initKeyMask and read only by decode, where it is combined with a second
        // constant before each XOR.
        private var keyMask = 0L

        // Runs when the companion is first touched, so keyMask holds its value before decode, a
        // companion member, can run.
        init {
            initKeyMask()
        }

        @JvmStatic
        fun initKeyMask() {
            keyMask = 1064653857288840370L
        }

        /**
         * Decodes an obfuscated string from [chars] into out[0], stepping through the characters
         * with reflectively resolved helpers.
         */
        @JvmStatic
        private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
            // A single IntPair is passed twice to every helper call, so the helpers read and
            // update its seed and index through the same object.
            val state = IntPair()
            state.seed = seed
            val length = chars.size
            // Holds one masked value per input char, in input order. An empty chars array gives a
            // zero-length values and result, and neither loop body runs.
            val values = LongArray(length)
            state.index = 0
            // The loop body never increments state.index itself. The loop advances, and ends, only
            // because helper 2115236661 changes it after each char.
            while (state.index < chars.size) {
                val index = state.index
                val c = chars[state.index]
                // The helper is invoked statically (null receiver) with the char code and the
                // shared state. Its result is cast to Long, so a helper that returned any other
                // type would raise ClassCastException here.
                val value = try {
                    // When MethodLookup.lookup gives null for this id, a Method is fetched from
                    // MethodLookup.load. The parameter types passed, Int, Any, Any, match the
                    // three arguments used in the invoke call.
                    var method: Any? = MethodLookup.lookup(-80743950)
                    if (method == null) {
                        // Each if/else-if chain of this form turns a platform value into its sign,
                        // -1, 0 or 1, before an offset is added.
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = MethodLookup.load(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 36,
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                            (36909 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar(),
                            1162056812, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception, and e itself is
                    // rethrown only when it has no cause.
                    throw e.cause ?: e
                }
                // Every char's value is XORed with the same combined mask, so the mask does not
                // depend on position.
                values[index] = value xor (keyMask xor 0x2513b1a0286094e7L)
                try {
                    // This helper call is the step that moves state.index forward. Removing it
                    // would make the first loop spin on the same char forever.
                    var method: Any? = MethodLookup.lookup(2115236661)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = MethodLookup.load(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 30,
                            (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 7,
                            (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass needs state.index back at zero. Without the reset at the next line
            // it would start at chars.size and write nothing.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits. For example, 0x10041L becomes the
                // Int 65601, and then char code 65.
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    // Same advancing helper id as in the first pass, but when it is not found it
                    // is loaded with separately computed arguments.
                    var method: Any? = MethodLookup.lookup(2115236661)
                    if (method == null) {
                        method = MethodLookup.load(
                            ExpandableListView.getPackedPositionType(0L) + 30,
                            6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The caller reads out[0] and casts it to String, so this assignment is the decoder's
            // only result.
            out[0] = String(result)
        }
    }

    /**
     * Must be called with the reader just past a property name. Every branch consumes exactly one
     * value, so the next hasNext and readKey in readFields stay aligned with the stream.
     */
    private fun readField(gson: Gson, reader: JsonReader, key: Int) {
        // Peeked once, before the when, so every branch knows whether the value is a JSON null.
        val notNull = reader.peek() != JsonToken.NULL
        // The key is the number IntFieldReader produced for the property name. Any number not
        // listed falls to skipValue, which also skips a whole nested object or array.
        when (key) {
            // For a string property, a JSON boolean is stored as "true" or "false".
            // JsonReader.nextString also accepts a number and returns its text, but throws
            // IllegalStateException on an object or array.
            168 -> if (notNull) {
                strReturnMessage = if (reader.peek() != JsonToken.BOOLEAN) {
                    reader.nextString()
                } else {
                    reader.nextBoolean().toString()
                }
            } else {
                // A JSON null is stored as null and must still be consumed with nextNull.
                // Otherwise the next readKey would find a value where it expects a name.
                strReturnMessage = null
                reader.nextNull()
            }

            296 -> if (notNull) {
                response = if (reader.peek() != JsonToken.BOOLEAN) {
                    reader.nextString()
                } else {
                    reader.nextBoolean().toString()
                }
            } else {
                response = null
                reader.nextNull()
            }

            // The list is read by whatever adapter Gson returns for the type token. The cast is
            // unchecked, so the element type rests on that token.
            560 -> if (notNull) {
                dtOneBillList = gson.getAdapter(GetOneBillPaymentGnbBillListDTOTypeToken())
                    .read(reader) as List<GnbBillListDTO>?
            } else {
                dtOneBillList = null
                reader.nextNull()
            }

            else -> reader.skipValue()
        }
    }

    /**
     * Reads a JSON object from [reader], dispatching each field key using [fieldReader].
     */
    fun readFields(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
        // beginObject throws unless the reader is positioned at the start of an object. The
        // instance is filled in place, and properties absent from the JSON keep their current
        // values.
        reader.beginObject()
        while (reader.hasNext()) {
            // readKey consumes the property name, so readField is left positioned on that
            // property's value.
            val key = fieldReader.readKey(reader)
            readField(gson, reader, key)
        }
        // endObject requires every property to have been consumed. That holds because readField
        // consumes or skips exactly one value per key.
        reader.endObject()
    }

    /**
     * Emits names and values only. The caller must already have opened the object, as write does.
     */
    private fun writeFields(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
        // An identity check of this object against the list, which always holds
        if ((this as Any) !== dtOneBillList) {
            // The numbers written are not the ones readField dispatches on; for example,
            // dtOneBillList is read under 560 but written under 498. A change to one side's
            // numbering needs its counterpart in IntFieldReader or IntWriter.
            intWriter.writeKey(writer, 498)
            val value = dtOneBillList
            // The adapter is chosen from the Gson instance, the same type token used when reading,
            // and the runtime value.
            TypeAdapterResolver.adapterFor(gson, GetOneBillPaymentGnbBillListDTOTypeToken(), value).write(writer, value)
        }
        intWriter.writeKey(writer, 544)
        // JsonWriter.value with a null String writes a JSON null. If the writer does not serialize
        // nulls, the name already written is dropped as well.
        writer.value(response)
        intWriter.writeKey(writer, 667)
        writer.value(strReturnMessage)
    }

    /**
     * Writes this object as a JSON object to [writer].
     */
    fun write(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
        // Wraps writeFields in one object, so the output always holds the list, response and
        // strReturnMessage in that order.
        writer.beginObject()
        writeFields(gson, writer, intWriter)
        writer.endObject()
    }

    /**
     * Joins four decoded label pieces with the three property values, in constructor order, and
     * the last piece follows strReturnMessage.
     */
    override fun toString(): String {
        // Each decode call gets a fresh one-slot array. Reusing the old slot would leave the
        // previous piece there if a decode wrote nothing.
        var out = arrayOfNulls<Any>(1)
        decode(View.getDefaultSize(0, 0) + 947, charArrayOf(), out)
        // Each decoded piece is interned before it is appended, and a null property is appended as
        // the text null.
        val builder = StringBuilder((out[0] as String).intern()).append(response)
        out = arrayOfNulls(1)
        decode(24709 - Color.green(0), charArrayOf(), out)
        builder.append((out[0] as String).intern()).append(dtOneBillList)
        out = arrayOfNulls(1)
        decode(KeyEvent.getModifierMetaStateMask().toByte() + 53504, charArrayOf(), out)
        builder.append((out[0] as String).intern()).append(strReturnMessage)
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        out = arrayOfNulls(1)
        // Only this last call passes a non-empty char array, so it is the only one whose loops
        // run.
        decode(
            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 50497,
            charArrayOf('\uf07c'), out
        )
        return builder.append((out[0] as String).intern()).toString()
    }

    /**
     * Nested without inner, so instances hold no reference to the outer list. It is Serializable,
     * and every property is a String?, which Java serialization can write.
     */
    data class GnbBillListDTO(
        var accessKey: String?,
        var billId: String?,
        var companyName: String?,
        var consumerNumber: String?,
        var dueData: String?,
        var isPayable: String?,
        var nick: String?,
        var payableAmount: String?,
        var payType: String?,
        var registeredConsumerId: String?,
        var ttId: String?,
        var ttName: String?,
        var paymentStatus: String?,
        var paymentStatusDesc: String?,
        var isPrepaid: String?,
        var billFullAmount: String?,
        var registeredAccountId: String?,
        var tcAccessKey: String?,
        var typeName: String?,
        var inStock: String?,
        var typeNarration: String?,
        var typeValidation: String?,
        var typeMinValue: String?,
        var typeMaxValue: String?,
        var paymentModeId: String?,
        var paymentModeDescription: String?
    ) : Serializable {

        /**
         * Creates a record with all 26 properties null, the starting state readFields fills.
         */
        constructor() : this(
            null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null
        )

        private companion object {
            // This companion's own mask, separate from the outer class's keyMask. This class's
            // decode uses it.
            private var keyMask = 0L
            // The source table for decodeIndexed. It stays unchanged after initTables, because
            // decodeIndexed remaps a local copy.
            private var charTable: CharArray? = null
            // Passed to helper -527748713 to get the shift that decodeIndexed subtracts from every
            // table char.
            private var shiftSeed = 0
            // Both flags are set true in initTables and are not assigned anywhere else. Because
            // decodeIndexed tests useByteIndices first, its byte-index branch is the one taken.
            private var useCharIndices = false
            private var useByteIndices = false
            // A val that is never reassigned, so it is never null, and decodeName always takes its
            // non-null branch.
            private val nameBytes: ByteArray? = byteArrayOf()

            // Fills the mask, table, shift seed and both flags before any companion decoder runs.
            init {
                initTables()
            }

            @JvmStatic
            fun initTables() {
                keyMask = -5434770429558934328L
                charTable = charArrayOf()
                shiftSeed = 2083946028
                useCharIndices = true
                useByteIndices = true
            }

            /**
             * Decodes an obfuscated string from [chars] into out[0], stepping through the characters
             * with reflectively resolved helpers.
             */
            @JvmStatic
            private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
                val state = IntPair()
                state.seed = seed
                val length = chars.size
                val values = LongArray(length)
                state.index = 0
                // As in the outer decoder, state.index moves only through helper 2115236661,
                // called after each char.
                while (state.index < chars.size) {
                    val index = state.index
                    val c = chars[state.index]
                    val value = try {
                        var method: Any? = MethodLookup.lookup(-80743950)
                        if (method == null) {
                            method = MethodLookup.load(
                                36 - View.resolveSizeAndState(0, 0, 0),
                                AndroidCharacter.getMirror('0').code - 42,
                                (36910 - KeyEvent.normalizeMetaState(0)).toChar(),
                                1162056812, false, "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code, state, state) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Uses this companion's keyMask, so the same chars and seed would yield
                    // different values here than in the outer decode.
                    values[index] = value xor (keyMask xor 0x2513b1a0286094e7L)
                    try {
                        var method: Any? = MethodLookup.lookup(2115236661)
                        if (method == null) {
                            // Reduced to its sign below, so only -1, 0 or 1 reaches the load
                            // argument.
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = MethodLookup.load(
                                30 - TextUtils.getOffsetAfter("", 0),
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                -1065380181, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Second pass from index zero, keeping the low 16 bits of each masked value as a
                // char.
                val result = CharArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    result[state.index] = values[state.index].toInt().toChar()
                    try {
                        var method: Any? = MethodLookup.lookup(2115236661)
                        if (method == null) {
                            method = MethodLookup.load(
                                30 - ExpandableListView.getPackedPositionGroup(0L),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                -1065380181, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
            }

            /**
             * Decodes an obfuscated string into out[0] by looking up the given indices, read in reverse,
             * in the character table.
             */
            @JvmStatic
            private fun decodeIndexed(
                offset: Int,
                intIndices: IntArray?,
                byteIndices: ByteArray?,
                charIndices: CharArray?,
                out: Array<Any?>
            ) {
                // A PairHolder carries length and index. The byte and char branches hand it to
                // helper -986271398 to move index forward.
                val state = PairHolder()
                // The mapped table replaces only this local reference. Every call starts again
                // from the unmapped charTable, and a null charTable skips the remapping.
                var table = charTable
                if (table != null) {
                    val length = table.size
                    val mapped = CharArray(length)
                    for (i in 0 until length) {
                        val c = table[i]
                        // Each table char's code goes through helper 884647761, and the returned
                        // Char is stored at the same position.
                        mapped[i] = try {
                            var method: Any? = MethodLookup.lookup(884647761)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                method = MethodLookup.load(
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 47,
                                    6 - (ViewConfiguration.getEdgeSlop() shr 16),
                                    ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar(),
                                    -1965636913, false, "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = mapped
                }
                // Computed once per call from shiftSeed, then subtracted from every looked-up char
                // code.
                val shift = try {
                    var method: Any? = MethodLookup.lookup(-527748713)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        // The name argument for this load is built by decodeName, in its
                        // first-byte-only form, because the count is 0.
                        method = MethodLookup.load(
                            535 - Gravity.getAbsoluteGravity(0, 0),
                            3 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            1592218633, false, decodeName(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, shiftSeed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Exactly one branch runs, in priority order: byte indices, then char indices,
                // then int indices. Each branch stores its own result and returns.
                if (useByteIndices) {
                    // byteIndices must be non-null when this branch runs, or the !! throws
                    // NullPointerException. Every call shown passes a non-null byte array with the
                    // other two arrays null.
                    state.length = byteIndices!!.size
                    val result = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        // Indices are read from the end, and offset is added because bytes are
                        // signed (-128 to 127). For example, with length 3, step 0 reads
                        // byteIndices[2]; a byte of 5 with offset 127 selects table[132], and that
                        // char code minus shift becomes result[0].
                        result[state.index] =
                            (table!![byteIndices[state.length - 1 - state.index] + offset].code - shift).toChar()
                        // As in decode, this loop relies on the helper call to move state.index
                        // forward, and stops when index reaches length.
                        try {
                            var method: Any? = MethodLookup.lookup(-986271398)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                method = MethodLookup.load(
                                    296 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                    6 - TextUtils.getOffsetBefore("", 0),
                                    View.combineMeasuredStates(0, 0).toChar(),
                                    2069550276, false, decodeName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(result)
                    return
                }
                // Reached only when useByteIndices is false. Here offset is subtracted from the
                // index char's code: a code of 200 with offset 127 selects table[73].
                if (useCharIndices) {
                    state.length = charIndices!!.size
                    val result = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        result[state.index] =
                            (table!![charIndices[state.length - 1 - state.index].code - offset].code - shift).toChar()
                        try {
                            var method: Any? = MethodLookup.lookup(-986271398)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                method = MethodLookup.load(
                                    297 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                                    Color.argb(0, 0, 0, 0).toChar(),
                                    2069550276, false, decodeName(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(result)
                    return
                }
                // Reached only when both flags are false, and intIndices must then be non-null.
                // Unlike the other two branches, this loop advances its index itself.
                state.length = intIndices!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    result[state.index] =
                        (table!![intIndices[state.length - 1 - state.index] - offset].code - shift).toChar()
                    state.index++
                }
                out[0] = String(result)
            }

            /**
             * Builds the name of a reflectively resolved helper from [nameBytes].
             */
            @JvmStatic
            private fun decodeName(seed: Byte, count: Int, shift: Byte): String {
                val source = nameBytes
                // The result holds count * 2 + 1 bytes; for example, count 3 gives last 6 and a
                // 7-byte array.
                val last = count * 2
                // Each unit of shift lowers the first byte by 4. Shift 0 gives 116, and shift 1
                // gives 112.
                val start = 116 - shift * 4
                // The starting read position in the source array, which grows by 3 for each unit
                // of seed.
                var value = seed * 3 + 4
                val result = ByteArray(last + 1)
                var delta: Int
                var written: Int
                var position: Int
                // With no source array, the loop starts at position 0 of result, using start as
                // the first delta.
                if (source == null) {
                    delta = start
                    written = 0
                    position = value
                } else {
                    // The first byte is start itself, so a count of 0 yields a single byte without
                    // reading the source.
                    result[0] = start.toByte()
                    written = 1
                    if (last == 0) {
                        return java.lang.String(result, 0).toString()
                    }
                    // The first delta comes from source[seed * 3 + 4], and the running value
                    // begins at start.
                    delta = source[value].toInt()
                    position = value
                    value = start
                }
                // Each step moves to the next source position, subtracts delta from the running
                // value and stores it, and stops once the byte at index last is written.
                while (true) {
                    position++
                    val index = written
                    value -= delta
                    // toByte keeps the low 8 bits of the running value, which may go negative as
                    // deltas are subtracted.
                    result[index] = value.toByte()
                    written = index + 1
                    if (index == last) {
                        break
                    }
                    delta = source!![position].toInt()
                }
                // The String(byte[], hibyte) constructor with hibyte 0 turns each byte b into the
                // char with code b & 0xff, so negative bytes become chars 128 to 255.
                return java.lang.String(result, 0).toString()
            }
        }

        /**
         * True only when paymentModeId equals the decoded text. A null paymentModeId gives false,
         * because Kotlin's == on a nullable String is null-safe.
         */
        fun isInvoice(): Boolean {
            val out = arrayOfNulls<Any>(1)
            decodeIndexed(127 - View.combineMeasuredStates(0, 0), null, byteArrayOf(), null, out)
            return paymentModeId == (out[0] as String).intern()
        }

        /**
         * A null consumerNumber is treated as empty. removePrefix strips the decoded prefix only
         * when the number starts with it, and otherwise returns the number unchanged.
         */
        fun getFormattedConsumerNo(): String {
            val number = consumerNumber ?: ""
            val out = arrayOfNulls<Any>(1)
            decode(View.combineMeasuredStates(0, 0) + 48463, charArrayOf(), out)
            return number.removePrefix((out[0] as String).intern())
        }

        /**
         * Same contract as the outer readField: one value consumed per call, JSON nulls stored as
         * null, booleans turned into text, and unknown keys skipped.
         */
        private fun readField(reader: JsonReader, key: Int) {
            val notNull = reader.peek() != JsonToken.NULL
            // Every one of the 26 properties has one read key, and each branch follows the same
            // null, boolean and string handling.
            when (key) {
                34 -> if (notNull) {
                    registeredConsumerId = if (reader.peek() != JsonToken.BOOLEAN) {
                        reader.nextString()
                    } else {
                        reader.nextBoolean().toString()
                    }
                } else {
                    registeredConsumerId = null
                    reader.nextNull()
                }
                83 -> if (notNull) {
                    isPayable = if (reader.peek() != JsonToken.BOOLEAN) {
                        reader.nextString()
                    } else {
                        reader.nextBoolean().toString()
                    }
                } else {
                    isPayable = null
                    reader.nextNull()
                }
                92 -> if (notNull) {
                    paymentStatus = if (reader.peek() != JsonToken.BOOLEAN) {
                        reader.nextString()
                    } else {
                        reader.nextBoolean().toString()
                    }
                } else {
                    paymentStatus = null
                    reader.nextNull()
                }
                113 -> if (notNull) {
                    nick = if (reader.peek() != JsonToken.BOOLEAN) {
                        reader.nextString()
                    } else {
                        reader.nextBoolean().toString()
                    }
                } else {
                    nick = null
                    reader.nextNull()
                }
                157 -> if (notNull) {
                    payType = if (reader.peek() != JsonToken.BOOLEAN) {
                        reader.nextString()
                    } else {
                        reader.nextBoolean().toString()
                    }
                } else {
                    payType = null
                    reader.nextNull()
                }
                166 -> if (notNull) {
                    billFullAmount = if (reader.peek() != JsonToken.BOOLEAN) {
                        reader.nextString()
                    } else {
                        reader.nextBoolean().toString()
                    }
                } else {
                    billFullAmount = null
                    reader.nextNull()
                }
                169 -> if (notNull) {
                    paymentStatusDesc = if (reader.peek() != JsonToken.BOOLEAN) {
                        reader.nextString()
                    } else {
                        reader.nextBoolean().toString()
                    }
                } else {
                    paymentStatusDesc = null
                    reader.nextNull()
                }
                196 -> if (notNull) {
                    typeName = if (reader.peek() != JsonToken.BOOLEAN) {
                        reader.nextString()
                    } else {
                        reader.nextBoolean().toString()
                    }
                } else {
                    typeName = null
                    reader.nextNull()
                }
                208 -> if (notNull) {
                    typeNarration = if (reader.peek() != JsonToken.BOOLEAN) {
                        reader.nextString()
                    } else {
                        reader.nextBoolean().toString()
                    }
                } else {
                    typeNarration = null
                    reader.nextNull()
                }
                238 -> if (notNull) {
                    billId = if (reader.peek() != JsonToken.BOOLEAN) {
                        reader.nextString()
                    } else {
                        reader.nextBoolean().toString()
                    }
                } else {
                    billId = null
                    reader.nextNull()
                }
                243 -> if (notNull) {
                    ttId = if (reader.peek() != JsonToken.BOOLEAN) {
                        reader.nextString()
                    } else {
                        reader.nextBoolean().toString()
                    }
                } else {
                    ttId = null
                    reader.nextNull()
                }
                255 -> if (notNull) {
                    consumerNumber = if (reader.peek() != JsonToken.BOOLEAN) {
                        reader.nextString()
                    } else {
                        reader.nextBoolean().toString()
                    }
                } else {
                    consumerNumber = null
                    reader.nextNull()
                }
                312 -> if (notNull) {
                    typeMaxValue = if (reader.peek() != JsonToken.BOOLEAN) {
                        reader.nextString()
                    } else {
                        reader.nextBoolean().toString()
                    }
                } else {
                    typeMaxValue = null
                    reader.nextNull()
                }
                320 -> if (notNull) {
                    accessKey = if (reader.peek() != JsonToken.BOOLEAN) {
                        reader.nextString()
                    } else {
                        reader.nextBoolean().toString()
                    }
                } else {
                    accessKey = null
                    reader.nextNull()
                }
                324 -> if (notNull) {
                    inStock = if (reader.peek() != JsonToken.BOOLEAN) {
                        reader.nextString()
                    } else {
                        reader.nextBoolean().toString()
                    }
                } else {
                    inStock = null
                    reader.nextNull()
                }
                405 -> if (notNull) {
                    tcAccessKey = if (reader.peek() != JsonToken.BOOLEAN) {
                        reader.nextString()
                    } else {
                        reader.nextBoolean().toString()
                    }
                } else {
                    tcAccessKey = null
                    reader.nextNull()
                }
                429 -> if (notNull) {
                    companyName = if (reader.peek() != JsonToken.BOOLEAN) {
                        reader.nextString()
                    } else {
                        reader.nextBoolean().toString()
                    }
                } else {
                    companyName = null
                    reader.nextNull()
                }
                448 -> if (notNull) {
                    paymentModeId = if (reader.peek() != JsonToken.BOOLEAN) {
                        reader.nextString()
                    } else {
                        reader.nextBoolean().toString()
                    }
                } else {
                    paymentModeId = null
                    reader.nextNull()
                }
                548 -> if (notNull) {
                    isPrepaid = if (reader.peek() != JsonToken.BOOLEAN) {
                        reader.nextString()
                    } else {
                        reader.nextBoolean().toString()
                    }
                } else {
                    isPrepaid = null
                    reader.nextNull()
                }
                555 -> if (notNull) {
                    registeredAccountId = if (reader.peek() != JsonToken.BOOLEAN) {
                        reader.nextString()
                    } else {
                        reader.nextBoolean().toString()
                    }
                } else {
                    registeredAccountId = null
                    reader.nextNull()
                }
                579 -> if (notNull) {
                    ttName = if (reader.peek() != JsonToken.BOOLEAN) {
                        reader.nextString()
                    } else {
                        reader.nextBoolean().toString()
                    }
                } else {
                    ttName = null
                    reader.nextNull()
                }
                584 -> if (notNull) {
                    payableAmount = if (reader.peek() != JsonToken.BOOLEAN) {
                        reader.nextString()
                    } else {
                        reader.nextBoolean().toString()
                    }
                } else {
                    payableAmount = null
                    reader.nextNull()
                }
                587 -> if (notNull) {
                    dueData = if (reader.peek() != JsonToken.BOOLEAN) {
                        reader.nextString()
                    } else {
                        reader.nextBoolean().toString()
                    }
                } else {
                    dueData = null
                    reader.nextNull()
                }
                598 -> if (notNull) {
                    paymentModeDescription = if (reader.peek() != JsonToken.BOOLEAN) {
                        reader.nextString()
                    } else {
                        reader.nextBoolean().toString()
                    }
                } else {
                    paymentModeDescription = null
                    reader.nextNull()
                }
                602 -> if (notNull) {
                    typeMinValue = if (reader.peek() != JsonToken.BOOLEAN) {
                        reader.nextString()
                    } else {
                        reader.nextBoolean().toString()
                    }
                } else {
                    typeMinValue = null
                    reader.nextNull()
                }
                609 -> if (notNull) {
                    typeValidation = if (reader.peek() != JsonToken.BOOLEAN) {
                        reader.nextString()
                    } else {
                        reader.nextBoolean().toString()
                    }
                } else {
                    typeValidation = null
                    reader.nextNull()
                }
                else -> reader.skipValue()
            }
        }

        /**
         * Reads a JSON object from [reader], dispatching each field key using [fieldReader].
         */
        fun readFields(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
            // Fills this record in place. It requires the reader at an object start, and
            // properties whose keys are missing keep their current values.
            reader.beginObject()
            while (reader.hasNext()) {
                val key = fieldReader.readKey(reader)
                readField(reader, key)
            }
            reader.endObject()
        }

        /**
         * Always writes all 26 properties, nulls included, ordered by the ASCII order of their
         * property names rather than constructor order. The write numbers differ from the read
         * ones; for example, accessKey is read under 320 and written under 694.
         */
        private fun writeFields(writer: JsonWriter, intWriter: IntWriter) {
            intWriter.writeKey(writer, 694)
            writer.value(accessKey)
            intWriter.writeKey(writer, 679)
            writer.value(billFullAmount)
            intWriter.writeKey(writer, 333)
            writer.value(billId)
            intWriter.writeKey(writer, 673)
            writer.value(companyName)
            intWriter.writeKey(writer, 125)
            writer.value(consumerNumber)
            intWriter.writeKey(writer, 528)
            writer.value(dueData)
            intWriter.writeKey(writer, 622)
            writer.value(inStock)
            intWriter.writeKey(writer, 627)
            writer.value(isPayable)
            intWriter.writeKey(writer, 46)
            writer.value(isPrepaid)
            intWriter.writeKey(writer, 151)
            writer.value(nick)
            intWriter.writeKey(writer, 275)
            writer.value(payType)
            intWriter.writeKey(writer, 399)
            writer.value(payableAmount)
            intWriter.writeKey(writer, 666)
            writer.value(paymentModeDescription)
            intWriter.writeKey(writer, 216)
            writer.value(paymentModeId)
            intWriter.writeKey(writer, 575)
            writer.value(paymentStatus)
            intWriter.writeKey(writer, 116)
            writer.value(paymentStatusDesc)
            intWriter.writeKey(writer, 661)
            writer.value(registeredAccountId)
            intWriter.writeKey(writer, 644)
            writer.value(registeredConsumerId)
            intWriter.writeKey(writer, 279)
            writer.value(tcAccessKey)
            intWriter.writeKey(writer, 429)
            writer.value(ttId)
            intWriter.writeKey(writer, 19)
            writer.value(ttName)
            intWriter.writeKey(writer, 556)
            writer.value(typeMaxValue)
            intWriter.writeKey(writer, 515)
            writer.value(typeMinValue)
            intWriter.writeKey(writer, 428)
            writer.value(typeName)
            intWriter.writeKey(writer, 658)
            writer.value(typeNarration)
            intWriter.writeKey(writer, 494)
            writer.value(typeValidation)
        }

        /**
         * Writes this object as a JSON object to [writer].
         */
        fun write(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
            // Opens and closes the object around writeFields, so a call always produces one
            // complete JSON object.
            writer.beginObject()
            writeFields(writer, intWriter)
            writer.endObject()
        }

        /**
         * Joins decoded label pieces with all 26 property values in constructor order. Each piece
         * comes from either decode or decodeIndexed, and the last piece follows
         * paymentModeDescription.
         */
        override fun toString(): String {
            var out = arrayOfNulls<Any>(1)
            // With an empty byte-index array, the byte branch of decodeIndexed runs zero times, so
            // only the table remapping and shift lookup do work.
            decodeIndexed((Process.myTid() shr 22) + 127, null, byteArrayOf(), null, out)
            val builder = StringBuilder((out[0] as String).intern()).append(accessKey)
            out = arrayOfNulls(1)
            decode(TextUtils.getCapsMode("", 0, 0) + 23609, charArrayOf(), out)
            builder.append((out[0] as String).intern()).append(billId)
            out = arrayOfNulls(1)
            decode(Color.alpha(0) + 14983, charArrayOf(), out)
            builder.append((out[0] as String).intern()).append(companyName)
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            out = arrayOfNulls(1)
            // The sign of the packed position value, -1, 0 or 1, is added to the seed.
            decode(
                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 64272,
                charArrayOf(), out
            )
            builder.append((out[0] as String).intern()).append(consumerNumber)
            out = arrayOfNulls(1)
            decode(12601 - KeyEvent.normalizeMetaState(0), charArrayOf(), out)
            builder.append((out[0] as String).intern()).append(dueData)
            val minVolume = AudioTrack.getMinVolume()
            out = arrayOfNulls(1)
            decodeIndexed(
                127 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                null, byteArrayOf(), null, out
            )
            builder.append((out[0] as String).intern()).append(isPayable)
            out = arrayOfNulls(1)
            decodeIndexed(127 - View.getDefaultSize(0, 0), null, byteArrayOf(), null, out)
            builder.append((out[0] as String).intern()).append(nick)
            val complexToFloat = TypedValue.complexToFloat(0)
            out = arrayOfNulls(1)
            decode(
                59971 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                charArrayOf(), out
            )
            builder.append((out[0] as String).intern()).append(payableAmount)
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            out = arrayOfNulls(1)
            decodeIndexed(
                127 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                null, byteArrayOf(), null, out
            )
            builder.append((out[0] as String).intern()).append(payType)
            out = arrayOfNulls(1)
            decode(AndroidCharacter.getMirror('0').code + 60121, charArrayOf(), out)
            builder.append((out[0] as String).intern()).append(registeredConsumerId)
            out = arrayOfNulls(1)
            decode(TextUtils.lastIndexOf("", '0', 0) + 57252, charArrayOf(), out)
            builder.append((out[0] as String).intern()).append(ttId)
            out = arrayOfNulls(1)
            decodeIndexed(View.MeasureSpec.getMode(0) + 127, null, byteArrayOf(), null, out)
            builder.append((out[0] as String).intern()).append(ttName)
            out = arrayOfNulls(1)
            decode((ViewConfiguration.getScrollDefaultDelay() shr 16) + 6829, charArrayOf(), out)
            builder.append((out[0] as String).intern()).append(paymentStatus)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            out = arrayOfNulls(1)
            decode(
                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 53830,
                charArrayOf(), out
            )
            builder.append((out[0] as String).intern()).append(paymentStatusDesc)
            out = arrayOfNulls(1)
            decodeIndexed(127 - TextUtils.indexOf("", "", 0, 0), null, byteArrayOf(), null, out)
            builder.append((out[0] as String).intern()).append(isPrepaid)
            out = arrayOfNulls(1)
            decodeIndexed(View.resolveSizeAndState(0, 0, 0) + 127, null, byteArrayOf(), null, out)
            builder.append((out[0] as String).intern()).append(billFullAmount)
            out = arrayOfNulls(1)
            decode((ViewConfiguration.getDoubleTapTimeout() shr 16) + 50311, charArrayOf(), out)
            builder.append((out[0] as String).intern()).append(registeredAccountId)
            out = arrayOfNulls(1)
            decodeIndexed(
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 127,
                null, byteArrayOf(), null, out
            )
            builder.append((out[0] as String).intern()).append(tcAccessKey)
            out = arrayOfNulls(1)
            decodeIndexed(ExpandableListView.getPackedPositionChild(0L) + 128, null, byteArrayOf(), null, out)
            builder.append((out[0] as String).intern()).append(typeName)
            out = arrayOfNulls(1)
            decode(65423 - Drawable.resolveOpacity(0, 0), charArrayOf(), out)
            builder.append((out[0] as String).intern()).append(inStock)
            out = arrayOfNulls(1)
            decodeIndexed(126 - TextUtils.lastIndexOf("", '0'), null, byteArrayOf(), null, out)
            builder.append((out[0] as String).intern()).append(typeNarration)
            out = arrayOfNulls(1)
            decodeIndexed(127 - View.MeasureSpec.getMode(0), null, byteArrayOf(), null, out)
            builder.append((out[0] as String).intern()).append(typeValidation)
            out = arrayOfNulls(1)
            decodeIndexed(127 - Color.alpha(0), null, byteArrayOf(), null, out)
            builder.append((out[0] as String).intern()).append(typeMinValue)
            out = arrayOfNulls(1)
            decode((ViewConfiguration.getJumpTapTimeout() shr 16) + 52769, charArrayOf(), out)
            builder.append((out[0] as String).intern()).append(typeMaxValue)
            out = arrayOfNulls(1)
            decode(9839 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf(), out)
            builder.append((out[0] as String).intern()).append(paymentModeId)
            out = arrayOfNulls(1)
            decode(52879 - TextUtils.getOffsetAfter("", 0), charArrayOf(), out)
            builder.append((out[0] as String).intern()).append(paymentModeDescription)
            out = arrayOfNulls(1)
            // Only this final decode passes a non-empty char array, so it is the only one in this
            // toString whose loops run.
            decode(TextUtils.lastIndexOf("", '0') + 63690, charArrayOf('\u2006'), out)
            return builder.append((out[0] as String).intern()).toString()
        }
    }
}
