/*
 * Holds one snapshot of SIM and network status as a mutable data class, reads and writes it as
 * JSON through a Gson stream, and renders it as text. Every label, prefix and comparison string is
 * built at run time by the companion's decodeChars or decodeShifted. Each decoder writes its
 * result into a one-slot array, which the caller then casts to String. Both decoders do their
 * per-character work through methods fetched from MethodCache and called by reflection, using keys
 * that the companion init block loads before any call. Reading runs beginObject, then readField
 * once per member id from JsonFieldReader, then endObject, and writing mirrors this with numeric
 * ids passed to JsonFieldWriter.
 */
package app.com.brd.siminfo

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.lang.reflect.Method
import kotlin.text.startsWith
import kotlin.text.replaceFirst
import runtime.AdapterLookup
import runtime.CharDecodeState
import runtime.JsonFieldReader
import runtime.JsonFieldWriter
import runtime.MethodCache
import runtime.ShiftDecodeState

/**
 * Every property is a var with a non-null default, so fromJson can fill an instance in place and
 * any member absent from the input keeps its default. The data class supplies equals, hashCode and
 * copy over all ten properties, but toString is replaced further down.
 */
data class ContactInfo(

    var number: String = "",
    var simState: Long = 0,
    var networkOperatorName: String = "",
    var networkType: Long = 0,
    var isNetworkRoaming: Boolean = false,
    var signalStrength: Long = 0,
    var isVpnConnected: Boolean = false,
    var subId: Long = 0,
    var isRooted: Boolean =  false,
    var simStateValue: String = ""

) {

    /**
     * Tries two decoded prefixes in turn and rewrites the first match; if neither starts number,
     * number is returned unchanged.
     */
    fun getFormattedNumber(): String {
        // Each decoder writes into slot 0 of a fresh array, so every decoded string needs its own
        // holder. Reading a slot before its decoder has run would cast null to String and throw.
        val leadingOut = arrayOfNulls<Any>(1)
        decodeChars(51238 - MotionEvent.axisFromString(""), charArrayOf(), leadingOut)
        // startsWith tests only the start of number, and intern returns the pooled instance
        // without changing the text being compared.
        if (number.startsWith((leadingOut[0] as String).intern())) {
            val prefixOut = arrayOfNulls<Any>(1)
            decodeChars(TextUtils.indexOf("", '0', 0) + 51240, charArrayOf(), prefixOut)
            val replacementOut = arrayOfNulls<Any>(1)
            decodeChars(TextUtils.getCapsMode("", 0, 0) + 65183, charArrayOf('\ub90e'), replacementOut)
            // This String overload of Kotlin replaceFirst replaces the first literal occurrence,
            // not a regex match, and searches the whole number. The text tested by startsWith and
            // the text replaced come from separate decoder calls.
            return number.replaceFirst((prefixOut[0] as String).intern(), (replacementOut[0] as String).intern())
        }
        // Reached only when the first prefix test fails; this second candidate comes from
        // decodeShifted with a two-character source.
        val alternateOut = arrayOfNulls<Any>(1)
        decodeShifted(
            115 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            false,
            -TextUtils.indexOf("", '0', 0),
            charArrayOf('\ufffd', '\u0004'),
            3 - Process.getElapsedCpuTime().compareTo(0L),
            alternateOut
        )
        // Same pattern as the first branch: test one decoded prefix, then replace the first
        // occurrence of a separately decoded text.
        return if (number.startsWith((alternateOut[0] as String).intern())) {
            val prefixOut = arrayOfNulls<Any>(1)
            decodeShifted(
                TypedValue.complexToFloat(0).compareTo(0.0f) + 115,
                false,
                (ViewConfiguration.getEdgeSlop() shr 16) + 1,
                charArrayOf('\ufffd', '\u0004'),
                1 - TextUtils.lastIndexOf("", '0', 0, 0),
                prefixOut
            )
            val replacementOut = arrayOfNulls<Any>(1)
            decodeChars(ViewConfiguration.getScrollFriction().compareTo(0.0f) + 65182, charArrayOf('\ub90e'), replacementOut)
            number.replaceFirst((prefixOut[0] as String).intern(), (replacementOut[0] as String).intern())
        } else
            number


    }

    /**
     * Reports whether simStateValue equals one decoded string.
     */
    fun isActive(): Boolean {
        val activeOut = arrayOfNulls<Any>(1)
        decodeShifted(
            Process.getGidForName("") + 163,
            false,
            3 - TextUtils.indexOf("", '0'),
            charArrayOf(),
            TextUtils.getTrimmedLength("") + 6,
            activeOut
        )
        // Kotlin == on Strings compares contents, so intern has no effect on the result here.
        return simStateValue == (activeOut[0] as String).intern()
    }

    // Dispatches one JSON member, identified by its numeric field id, to the matching property
    private fun readField(gson: Gson, reader: JsonReader, fieldId: Int) {
        // Peeking once decides, for every branch, whether a JSON null has to be consumed with
        // nextNull; consuming it keeps the reader positioned on the next member name.
        val present = reader.peek() != JsonToken.NULL
        // Ids come from JsonFieldReader. Any id not listed falls to skipValue, which passes over
        // the whole value, nested objects and arrays included.
        when (fieldId) {
            100 -> {
                if (present) {
                    // Boolean and Long fields go through Gson's boxed-type adapters; a JSON null
                    // leaves the property at its current value.
                    isNetworkRoaming = gson.getAdapter(Boolean::class.javaObjectType).read(reader)
                } else {
                    reader.nextNull()
                }
            }
            133 -> {
                if (present) {
                    subId = gson.getAdapter(Long::class.javaObjectType).read(reader)
                } else {
                    reader.nextNull()
                }
            }
            137 -> {
                if (present) {
                    signalStrength = gson.getAdapter(Long::class.javaObjectType).read(reader)
                } else {
                    reader.nextNull()
                }
            }
            390 -> {
                if (present) {
                    simState = gson.getAdapter(Long::class.javaObjectType).read(reader)
                } else {
                    reader.nextNull()
                }
            }
            432 -> {
                if (present) {
                    networkType = gson.getAdapter(Long::class.javaObjectType).read(reader)
                } else {
                    reader.nextNull()
                }
            }
            536 -> {
                if (present) {
                    isRooted = gson.getAdapter(Boolean::class.javaObjectType).read(reader)
                } else {
                    reader.nextNull()
                }
            }
            // Each of the four String fields also accepts a JSON boolean and stores its text, true
            // or false. Other non-null tokens go to nextString, which in Gson also accepts numbers
            // and returns their text.
            594 -> {
                if (!present) {
                    reader.nextNull()
                } else if (reader.peek() == JsonToken.BOOLEAN) {
                    simStateValue = reader.nextBoolean().toString()
                } else {
                    simStateValue = reader.nextString()
                }
            }
            645 -> {
                if (!present) {
                    reader.nextNull()
                } else if (reader.peek() == JsonToken.BOOLEAN) {
                    number = reader.nextBoolean().toString()
                } else {
                    number = reader.nextString()
                }
            }
            666 -> {
                if (present) {
                    isVpnConnected = gson.getAdapter(Boolean::class.javaObjectType).read(reader)
                } else {
                    reader.nextNull()
                }
            }
            682 -> {
                if (!present) {
                    reader.nextNull()
                } else if (reader.peek() == JsonToken.BOOLEAN) {
                    networkOperatorName = reader.nextBoolean().toString()
                } else {
                    networkOperatorName = reader.nextString()
                }
            }
            else -> reader.skipValue()
        }
    }

    /**
     * Fills this instance in place, so the reader must be positioned at the start of an object.
     * Members are applied in stream order, so a duplicated member ends with its last value.
     */
    @Throws(IOException::class)
    fun fromJson(gson: Gson, reader: JsonReader, fieldReader: JsonFieldReader) {
        reader.beginObject()
        while (reader.hasNext()) {
            // readFieldId consumes the member name and readField must consume exactly one value.
            // Otherwise the next readFieldId would land on a value instead of a name.
            readField(gson, reader, fieldReader.readFieldId(reader))
        }
        // The loop exits only when hasNext is false, which is the state endObject requires.
        reader.endObject()
    }

    /**
     * Writes all ten properties on every call, in a fixed order that differs from declaration
     * order, and JsonFieldWriter turns each numeric id into the member name. Booleans and Strings
     * go straight to JsonWriter.value, while the four Long fields use an adapter from
     * AdapterLookup keyed by the primitive long type and the value.
     */
    @Throws(IOException::class)
    private fun writeFields(gson: Gson, writer: JsonWriter, fieldWriter: JsonFieldWriter) {
        fieldWriter.writeFieldName(writer, 355)
        writer.value(isNetworkRoaming)
        fieldWriter.writeFieldName(writer, 408)
        writer.value(isRooted)
        fieldWriter.writeFieldName(writer, 637)
        writer.value(isVpnConnected)
        fieldWriter.writeFieldName(writer, 238)
        writer.value(networkOperatorName)
        fieldWriter.writeFieldName(writer, 574)
        AdapterLookup.adapterFor(gson, Long::class.javaPrimitiveType, networkType).write(writer, networkType)
        fieldWriter.writeFieldName(writer, 427)
        writer.value(number)
        fieldWriter.writeFieldName(writer, 206)
        AdapterLookup.adapterFor(gson, Long::class.javaPrimitiveType, signalStrength).write(writer, signalStrength)
        fieldWriter.writeFieldName(writer, 258)
        AdapterLookup.adapterFor(gson, Long::class.javaPrimitiveType, simState).write(writer, simState)
        fieldWriter.writeFieldName(writer, 649)
        writer.value(simStateValue)
        fieldWriter.writeFieldName(writer, 188)
        AdapterLookup.adapterFor(gson, Long::class.javaPrimitiveType, subId).write(writer, subId)
    }

    /**
     * Wraps the fields in one object per call, so the writer must be in a state that accepts a
     * value.
     */
    @Throws(IOException::class)
    fun toJson(gson: Gson, writer: JsonWriter, fieldWriter: JsonFieldWriter) {
        writer.beginObject()
        writeFields(gson, writer, fieldWriter)
        writer.endObject()
    }

    /**
     * Replaces the generated toString by interleaving eleven decoded fragments with the ten
     * property values. The order is a leading fragment, number, then one fragment before each
     * later property, and a trailing fragment.
     */
    override fun toString() : String {
        val prefixOut = arrayOfNulls<Any>(1)
        // decodeShifted takes, in order, the base offset, the reverse flag, the rotation, the
        // source chars, the output length and the output holder.
        decodeShifted(
            TextUtils.getOffsetBefore("", 0) + 160,
            true,
            10 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
            charArrayOf(),
            TextUtils.lastIndexOf("", '0', 0) + 20,
            prefixOut
        )
        val simStateOut = arrayOfNulls<Any>(1)
        decodeChars(15738 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), charArrayOf(), simStateOut)
        val operatorOut = arrayOfNulls<Any>(1)
        decodeChars(29759 - TypedValue.complexToFloat(0).compareTo(0.0f), charArrayOf(), operatorOut)
        val networkTypeOut = arrayOfNulls<Any>(1)
        decodeShifted(
            View.combineMeasuredStates(0, 0) + 157,
            false,
            8 - (KeyEvent.getMaxKeyCode() shr 16),
            charArrayOf(),
            (ViewConfiguration.getEdgeSlop() shr 16) + 14,
            networkTypeOut
        )
        val roamingOut = arrayOfNulls<Any>(1)
        decodeShifted(
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 157,
            false,
            View.getDefaultSize(0, 0) + 10,
            charArrayOf(),
            (Process.myTid() shr 22) + 19,
            roamingOut
        )
        val signalOut = arrayOfNulls<Any>(1)
        decodeChars(12689 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf(), signalOut)
        val vpnOut = arrayOfNulls<Any>(1)
        decodeShifted(
            154 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            false,
            View.MeasureSpec.makeMeasureSpec(0, 0) + 12,
            charArrayOf(),
            17 - Color.red(0),
            vpnOut
        )
        val subIdOut = arrayOfNulls<Any>(1)
        decodeShifted(
            142 - TextUtils.indexOf("", "", 0),
            false,
            View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
            charArrayOf(),
            View.resolveSize(0, 0) + 8,
            subIdOut
        )
        val rootedOut = arrayOfNulls<Any>(1)
        decodeChars(5501 - View.resolveSizeAndState(0, 0, 0), charArrayOf(), rootedOut)
        val simStateValueOut = arrayOfNulls<Any>(1)
        decodeShifted(
            (ViewConfiguration.getTapTimeout() shr 16) + 155,
            true,
            Color.alpha(0) + 12,
            charArrayOf(),
            Color.blue(0) + 16,
            simStateValueOut
        )
        val suffixOut = arrayOfNulls<Any>(1)
        decodeShifted(
            TextUtils.lastIndexOf("", '0') + 104,
            true,
            ((Process.getThreadPriority(0) + 20) shr 6) + 1,
            charArrayOf('\u0000'),
            1 - View.MeasureSpec.getSize(0),
            suffixOut
        )
        // append writes Long values in decimal and Boolean values as true or false, following the
        // declaration order of the properties.
        var toString = StringBuilder((prefixOut[0] as String).intern())
            .append(number)
            .append((simStateOut[0] as String).intern())
            .append(simState)
            .append((operatorOut[0] as String).intern())
            .append(networkOperatorName)
            .append((networkTypeOut[0] as String).intern())
            .append(networkType)
            .append((roamingOut[0] as String).intern())
            .append(isNetworkRoaming)
            .append((signalOut[0] as String).intern())
            .append(signalStrength)
            .append((vpnOut[0] as String).intern())
            .append(isVpnConnected)
            .append((subIdOut[0] as String).intern())
            .append(subId)
            .append((rootedOut[0] as String).intern())
            .append(isRooted)
            .append((simStateValueOut[0] as String).intern())
            .append(simStateValue)
            .append((suffixOut[0] as String).intern())
            .toString()
        return toString
    }

    /**
     * The keys and decoders here are static, so every instance and every call shares the same
     * keys.
     */
    companion object {
        /**
         * Source bytes that decodeName reads from, starting at position first * 3 + 4.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Set only by loadKeys; every call to the character transform in decodeShifted receives
         * it.
         */
        private var shiftKey: Int = 0
        /**
         * Set only by loadKeys; decodeChars mixes it into each character code.
         */
        private var charKey: Long = 0

        /**
         * Runs once when the companion is initialized, before any of its private decoders can run,
         * so they never see the keys at their zero defaults.
         */
        init {
            loadKeys()
        }

        private fun loadKeys() {
            charKey = 7162241388610530777L
            shiftKey = -1215772651
        }

        // Decodes an obfuscated string whose characters are transformed one by one through looked-up methods
        private fun decodeChars(key: Int, chars: CharArray, out: Array<Any?>) {
            // state goes to every reflected call; that is how the loop index and the key reach
            // those methods.
            val state = CharDecodeState()
            state.key = key
            val length = chars.size
            // Codes stay as Long until the second pass narrows them to Char.
            val codes = LongArray(length)
            state.index = 0
            // Nothing in this loop increments state.index directly. It advances only through the
            // reflected call that receives state, so the loop ends only if that method moves it
            // forward.
            while (state.index < chars.size) {
                val position = state.index
                val c = chars[state.index]
                // Each lookup follows one pattern: try MethodCache.lookup by id, and if that
                // returns null, fall back to MethodCache.resolve with descriptor arguments; the
                // resolved method is not stored back here. It is invoked with a null receiver, and
                // its result is cast to Long.
                val code = try {
                    var method = MethodCache.lookup(-80743950)
                    if (method == null) {
                        method = MethodCache.resolve(
                            TextUtils.indexOf("", '0', 0, 0) + 37,
                            6 - AudioTrack.getMinVolume().compareTo(0.0f),
                            (36910 - Color.green(0)).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException,
                    // so rethrowing the cause exposes the original exception. Other failures, such
                    // as a bad cast, have no cause and are rethrown as they are.
                    throw e.cause ?: e
                }
                // The mask is charKey xored with a fixed constant, so every character in every
                // call is xored with the same value.
                codes[position] = code xor (charKey xor 0x2513b1a0286094e7L)
                try {
                    var method = MethodCache.lookup(2115236661)
                    if (method == null) {
                        method = MethodCache.resolve(
                            -16777186 - Color.rgb(0, 0, 0),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass resets state.index to 0 and again relies on the method with id
            // 2115236661 to advance it.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // toInt followed by toChar keeps only the low 16 bits of each code.
                result[state.index] = codes[state.index].toInt().toChar()
                try {
                    var method = MethodCache.lookup(2115236661)
                    if (method == null) {
                        method = MethodCache.resolve(
                            31 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                            6 - View.getDefaultSize(0, 0),
                            View.MeasureSpec.getMode(0).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is handed back through out[0], not returned, and callers cast it to
            // String.
            out[0] = String(result)
        }

        // Decodes an obfuscated string by offsetting, transforming, rotating and optionally reversing its characters
        private fun decodeShifted(base: Int, reverse: Boolean, rotation: Int, chars: CharArray, length: Int, out: Array<Any?>) {
            // Each call builds a fresh state, so separate calls never share index or rotation
            // values.
            val state = ShiftDecodeState()
            // The output size comes from length, not chars.size. The loop reads chars at every
            // index below length, so chars needs at least length entries or an
            // ArrayIndexOutOfBoundsException is thrown.
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                // The source char is first offset by base, and toChar wraps the sum to 16 bits.
                // The reflected transform then overwrites it using shiftKey.
                result[state.index] = (base + state.current.code).toChar()
                val position = state.index
                val c = result[position]
                val transformed = try {
                    var method = MethodCache.lookup(590080652)
                    if (method == null) {
                        method = MethodCache.resolve(
                            449 - AudioTrack.getMaxVolume().compareTo(0.0f),
                            6 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                            (59491 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                            -1656254702,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, c.code, shiftKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                result[position] = transformed
                // As in decodeChars, the index moves only through this reflected call with id
                // -490233314.
                try {
                    var method = MethodCache.lookup(-490233314)
                    if (method == null) {
                        method = MethodCache.resolve(
                            Color.argb(0, 0, 0, 0) + 508,
                            4 - AudioTrack.getMaxVolume().compareTo(0.0f),
                            (Process.getGidForName("") + 22442).toChar(),
                            1554761600,
                            false,
                            decodeName(0, 1, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation. For length 5 and rotation 2, copy[0..1] moves to the end
            // and copy[2..4] to the front, so abcde becomes cdeab. A rotation of zero or less is
            // skipped, and a rotation above length gives the second arraycopy a negative length,
            // which throws.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so the cdeab above would become baedc.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Reads from the back of result, and the index again advances only through the
                    // reflected call.
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method = MethodCache.lookup(-490233314)
                        if (method == null) {
                            method = MethodCache.resolve(
                                508 - View.getDefaultSize(0, 0),
                                4 - AudioTrack.getMaxVolume().compareTo(0.0f),
                                (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 22440).toChar(),
                                1554761600,
                                false,
                                decodeName(0, 1, 0),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            out[0] = String(result)
        }

        // Builds an obfuscated method name from the name bytes
        private fun decodeName(first: Short, second: Int, third: Short): String {
            // The first output byte is 99 - second. Each later byte is the previous value minus
            // the next source byte, continuing until index reaches last, which is 0 - third * 3.
            val source = nameBytes
            val count = third * 3
            val value = 99 - second
            var position = first * 3 + 4
            // When third is 0, count and last are both 0, so the array holds one byte and the loop
            // is skipped. For example, decodeName(0, 1, 0) returns the single byte 98 without
            // reading nameBytes.
            val result = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            result[index] = value.toByte()
            var next = index + 1
            if (index != last) {
                var step = source[position].toInt()
                var current = value
                while (true) {
                    position++
                    index = next
                    current -= step
                    result[index] = current.toByte()
                    next = index + 1
                    if (index == last) {
                        break
                    }
                    step = source[position].toInt()
                }
            }
            // ISO_8859_1 maps each byte to the char of the same unsigned value, so negative bytes
            // become chars 128 to 255.
            return String(result, Charsets.ISO_8859_1)
        }
    }

}
