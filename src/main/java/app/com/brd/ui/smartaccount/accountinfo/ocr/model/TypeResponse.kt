/*
 * Holds one nullable type string that arrives as JSON and maps it onto the sealed Type cases.
 * readJson walks a JSON object and hands each member to readTypeValue, which keeps only the member
 * whose id from IntFieldReader is 130. writeJson and writeType emit type as a single member named
 * through IntWriter id 326. getResponseType and toString compare against, or build text from,
 * strings that decryptString produces at run time from char arrays, using xorKey set in the
 * companion's init. Nearly every method also steps the shared companion counters counterA and
 * counterB, each kept in 0..127 by % 128.
 */
package app.com.brd.ui.smartaccount.accountinfo.ocr.model

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import reflect.MethodLookup
import app.reflect.PairHolder
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Method

/**
 * Equality, hashing, copy and component1 all work on the type string alone.
 */
class TypeResponse() {

    /**
     * Null until it is set by the secondary constructor, copy or readJson; a JSON null also resets
     * it to null.
     */
    private var type: String? = null
    constructor(type: String):this(){
        this.type = type
    }

    /**
     * Returns type unchanged while the counters step; for example, with counterA at its starting
     * value 1, counterB becomes (1 + 15) % 128 = 16.
     */
    fun getType(): String? {
        counterB = (counterA + 15) % 128
        val type = this.type
        counterA = (counterB + 117) % 128
        return type
    }

    /**
     * Throws NullPointerException through !! when type was never set. Each branch first matches
     * the hash code of type and then confirms with an exact equals against the decoded string, so
     * a different string that shares the hash still falls through to None.
     */
    fun getResponseType(): Type {
        counterA = (counterB + 85) % 128
        val type = this.type!!
        when (type.hashCode()) {
            -1778806053 -> {
                // The fade duration is a millisecond count below 65536, so shifting it right by 16
                // gives 0 and the key is 35381.
                val key = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 35381
                val encoded = charArrayOf('\ud09e', '\u5aa7', '\uc4e9', '\u4e3c', '\uf840', '\u638b', '\uedba', '\u17ee',
                    '\u812d')
                val out = arrayOfNulls<Any>(1)
                decryptString(key, encoded, out)
                if (type == (out[0] as String).intern()) {
                    return Type.OCRResultType
                }
            }
            51222921 -> {
                // Zero quarter-seconds converts to 0.0 degrees, so the sign expression yields 0
                // and the key is 3907.
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val key = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 3907
                val encoded = charArrayOf('\ud097', '\udfd3', '\uce14', '\ufd51', '\ued9c', '\u9cd2', '\u8b31', '\uba41',
                    '\uaa9a', '\u59df', '\u4803', '\u7764')
                val out = arrayOfNulls<Any>(1)
                decryptString(key, encoded, out)
                if (type == (out[0] as String).intern()) {
                    val next = counterA + 5
                    counterB = next % 128
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                    return Type.FacialResultType
                }
            }
            1644573933 -> {
                // The fling velocity shifted right by 16 is 0 for any velocity under 65536, which
                // leaves the key at 30707.
                val key = 30707 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                val encoded = charArrayOf('\ud09e', '\ua761', '\u3f65', '\ub761', '\u0f50', '\u872f', '\u1f24', '\u9731',
                    '\u6f2a', '\ue712', '\u7fee', '\uf7ee', '\u4ff2', '\uc7c3')
                val out = arrayOfNulls<Any>(1)
                decryptString(key, encoded, out)
                if (type == (out[0] as String).intern()) {
                    counterB = (counterA + 1) % 128
                    return Type.OCRImageType
                }
            }
            2073598423 -> {
                // combineMeasuredStates ORs its two arguments, so 0 and 0 give 0 and the key stays
                // 21881.
                val key = 21881 - View.combineMeasuredStates(0, 0)
                val encoded = charArrayOf('\ud097', '\u85e9', '\u7a60', '\ud0f3', '\u8574', '\u7bc0', '\ud06e', '\u86d3',
                    '\u7b58', '\ud1d7', '\u862e', '\u7c81', '\ud13c', '\u87a4', '\u7c1b', '\ud293', '\u8713',
                    '\u7d9d')
                val out = arrayOfNulls<Any>(1)
                decryptString(key, encoded, out)
                if (type == (out[0] as String).intern()) {
                    counterB = (counterA + 51) % 128
                    return Type.FacialImageCaptureType
                }
            }
            else -> {
                counterA = (counterB + 113) % 128
            }
        }
        // Reached for any string that none of the four branches accepted.
        return Type.None
    }

    /**
     * Consumes exactly one JSON value for the current member; members with an id other than 130
     * are skipped whole, so the reader stays aligned for the next name.
     */
    private fun TypeResponse.readTypeValue(
        reader:JsonReader,
        @Suppress("SameParameterValue") fieldId:Int,
    ) {
        counterA = (counterB + 119) % 128
        val hasValue:Boolean
        // The token is peeked before anything is consumed, so a null can be told apart without
        // advancing the reader.
        if (reader.peek() != JsonToken.NULL) {
            counterB = (counterA + 95) % 128
            hasValue = true
        } else {
            hasValue = false
        }
        if (fieldId != 130) {
            reader.skipValue()
        } else {
            // A JSON null clears type and must still be consumed with nextNull; otherwise the next
            // hasNext call would meet a leftover value.
            if (!hasValue) {
                type = null
                reader.nextNull()
                val next = counterB + 123
                counterA = next % 128
                if (next % 2 == 0) {
                    39 / 0
                }
                return
            }
            counterA = (counterB + 109) % 128
            // Boolean tokens are kept as the text true or false, so getResponseType later treats
            // them as ordinary strings.
            if (reader.peek() == JsonToken.BOOLEAN) {
                type = reader.nextBoolean().toString()
                return
            }
            // JsonReader.nextString also accepts numeric tokens and returns their text; arrays or
            // objects here make it throw IllegalStateException.
            type = reader.nextString()
        }
        val last = counterA + 63
        counterB = last % 128
        if (last % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Expects the reader to be positioned at the start of an object. readFieldId is called once
     * per member, and endObject checks that every member was consumed.
     */
    fun readJson(gson:Gson,reader:JsonReader,fieldReader:IntFieldReader) {
        val next = counterB + 65
        counterA = next % 128
        val parity = next % 2
        reader.beginObject()
        if (parity == 0) {
            24 / 0
        }
        while (reader.hasNext()) {
            readTypeValue(reader, fieldReader.readFieldId(reader))
            counterB = (counterA + 23) % 128
        }
        reader.endObject()
        val last = counterA + 89
        counterB = last % 128
        if (last % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * JsonWriter.value with a null String writes a JSON null, so an unset type is still emitted as
     * a member.
     */
    private fun TypeResponse.writeType(writer:JsonWriter,fieldWriter:IntWriter) {
        val next = counterA + 59
        counterB = next % 128
        val parity = next % 2
        fieldWriter.writeFieldName(writer, 326)
        writer.value(type)
        if (parity != 0) {
            throw NullPointerException()
        }
        val last = counterB + 85
        counterA = last % 128
        if (last % 2 == 0) {
            69 / 0
        }
    }

    /**
     * The object is opened before writeType and closed after it, producing an object with one
     * member.
     */
    fun writeJson(gson:Gson,writer:JsonWriter,fieldWriter:IntWriter) {
        val next = counterA + 23
        counterB = next % 128
        val parity = next % 2
        writer.beginObject()
        writeType(writer, fieldWriter)
        if (parity != 0) {
            writer.endObject()
            throw NullPointerException()
        }
        writer.endObject()
    }

    /**
     * Wraps type between a decoded prefix and a one-character decoded suffix; StringBuilder
     * appends a null type as the text null.
     */
    override fun toString():String {
        val type = this.type
        val position = ExpandableListView.getPackedPositionForChild(0, 0)
        val prefixKey = 47562 - (if (position < 0L) -1 else if (position == 0L) 0 else 1)
        val prefixChars = charArrayOf('\ud0a5', '\u6943', '\ua317', '\ufdf5', '\u378f', '\u7063', '\u8a40', '\uc40c',
            '\u1ec6', '\u58bc', '\u916c', '\u2b2d', '\u655d', '\ubfca', '\uf992', '\u3264', '\u4c24', '\u86b7')
        val prefixOut = arrayOfNulls<Any>(1)
        decryptString(prefixKey, prefixChars, prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(type)
        val suffixKey = ExpandableListView.getPackedPositionType(0L) + 17159
        val suffixChars = charArrayOf('\ud0d8')
        val suffixOut = arrayOfNulls<Any>(1)
        decryptString(suffixKey, suffixChars, suffixOut)
        val result = builder.append((suffixOut[0] as String).intern()).toString()
        counterA = (counterB + 31) % 128
        return result
    }

    /**
     * Hashes type alone, matching what equals compares; a null type throws NullPointerException
     * through !!.
     */
    override fun hashCode():Int {
        val next = counterA + 29
        counterB = next % 128
        val hash:Int
        if (next % 2 != 0) {
            hash = type!!.hashCode()
            52 / 0
        } else {
            hash = type!!.hashCode()
        }
        counterA = (counterB + 27) % 128
        return hash
    }

    /**
     * Identity is checked first; any other TypeResponse is equal when its type string is equal,
     * including when both are null.
     */
    override fun equals(other:Any?):Boolean {
        val previous = counterB
        val next = (previous + 111) % 128
        counterA = next
        if (this === other) {
            counterB = (next + 11) % 128
            return true
        }
        if (other !is TypeResponse) {
            counterA = (previous + 69) % 128
            return false
        }
        return type == other.type
    }

    /**
     * The default argument reads type with !!, so copy() without an argument needs type to be set;
     * passing an explicit string avoids that.
     */
    fun copy(type:String = this.type!!):TypeResponse {
        val response = TypeResponse(type)
        val next = counterA + 113
        counterB = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return response
    }

    /**
     * Lets a TypeResponse be destructured as val (type) = response, returning the same value as
     * getType.
     */
    operator fun component1():String? {
        val current = counterA
        counterB = (current + 105) % 128
        val type = this.type
        counterB = (current + 97) % 128
        return type
    }

    /**
     * Shared by all instances; these initializers run when the class is first loaded, before any
     * method can read xorKey.
     */
    companion object {
        private var nextIndexB:Int = 1
        private var nextIndexA:Int = 0
        private var xorKey:Long = 0
        private var counterB:Int = 0
        private var counterD:Int = 0
        private var counterA:Int = 1
        private var counterC:Int = 1

        /**
         * Sets xorKey before the first decryptString call, because decoding XORs each value with
         * it.
         */
        init {
            initXorKey()
            counterD = (counterC + 75) % 128
        }

        // Decodes an obfuscated string through reflectively resolved helper methods.
        private fun decryptString(key:Int,encoded:CharArray,out:Array<Any?>) {
            // Keeps the Throwable from a failing reflective call; apart from the return, every way
            // out of the loop ends at the rethrow below.
            var error:Throwable? = null
            // holder carries the key and the running index, and the resolved methods receive it as
            // both of their object arguments.
            val holder = PairHolder()
            holder.key = key
            val values = LongArray(encoded.size)
            holder.index = 0
            // First pass: turns every encoded char into a long in values. This loop never changes
            // holder.index itself and relies on the reflective calls to move it forward.
            outer@ while (true) {
                if (holder.index < encoded.size) {
                    nextIndexB = (nextIndexA + 65) % 128
                    val position = holder.index
                    val ch = encoded[holder.index]
                    val value = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = holder
                        args[1] = holder
                        args[0] = ch.code
                        // findCached is tried first, and resolve, looking for a method named q
                        // with (int, Object, Object) parameters, is used only when it returns
                        // null.
                        val method = MethodLookup.findCached(-80743950)
                            ?: MethodLookup.resolve(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 36, 6 - TextUtils.indexOf("", ""),
                                (TextUtils.indexOf("", "") + 36910).toChar(),
                                1162056812, false,
                                "q",
                                arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, *args) as Long
                    } catch (t: Throwable) {
                        error = t
                        break@outer
                    }
                    // The raw long is masked with xorKey combined with a fixed constant and stored
                    // at the position captured before the call.
                    values[position] = value xor (xorKey xor 0x2513b1a0286094e7L)
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = MethodLookup.findCached(2115236661)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            method = MethodLookup.resolve(30 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                6 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                (Color.rgb(0, 0, 0) + 16777216).toChar(),
                                -1065380181,
                                false,
                                "s",
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                        continue@outer
                    } catch (t: Throwable) {
                        error = t
                    }
                    break@outer
                } else {
                    // Second pass: keeps the low 16 bits of each stored long as a char, steps
                    // holder.index through the s method again, and publishes the string in out[0]
                    // once every position is filled.
                    val decoded = CharArray(encoded.size)
                    // The index is reset because the first pass left it at or past encoded.size.
                    holder.index = 0
                    while (true) {
                        if (holder.index >= encoded.size) {
                            out[0] = String(decoded)
                            return
                        }
                        val next = nextIndexB + 95
                        nextIndexA = next % 128
                        if (next % 2 != 0) {
                            decoded[holder.index] = values[holder.index].toInt().toChar()
                            try {
                                val args = arrayOf<Any?>(holder, holder)
                                val method = MethodLookup.findCached(2115236661)
                                    ?: MethodLookup.resolve(Color.argb(0, 0, 0, 0) + 30, 6 - Color.blue(0),
                                        (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                                        -1065380181,
                                        false,
                                        "s",
                                        arrayOf(Any::class.java, Any::class.java)
                                    )
                                (method as Method).invoke(null, *args)
                            } catch (t: Throwable) {
                                error = t
                                break@outer
                            }
                            throw NullPointerException()
                        }
                        decoded[holder.index] = values[holder.index].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(holder, holder)
                            var method = MethodLookup.findCached(2115236661)
                            if (method == null) {
                                method = MethodLookup.resolve(30 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    6 - KeyEvent.normalizeMetaState(0), KeyEvent.getDeadChar(
                                        0,
                                        0
                                    ).toChar(), -1065380181,
                                    false,
                                    "s",
                                    arrayOf(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (t: Throwable) {
                            error = t
                            break@outer
                        }
                    }
                }
            }
            // Method.invoke wraps failures in InvocationTargetException, so the underlying cause
            // is thrown when present and the caught Throwable otherwise.
            error!!.cause?.let { throw it }
            throw error
        }

        /**
         * Assigns the fixed base mask that decryptString combines with its own constant.
         */
        private fun initXorKey() {
            xorKey = 2397617665447314454L
        }
    }

    /**
     * Result of getResponseType; None covers every type string that matched no known value.
     */
    sealed class Type {
        object OCRImageType:Type()

        object OCRResultType:Type()
        object FacialImageCaptureType:Type()
        object FacialResultType:Type()
        object None:Type()
    }
}
