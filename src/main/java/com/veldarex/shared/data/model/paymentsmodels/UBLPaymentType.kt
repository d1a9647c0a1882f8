/*
 * Holds three nullable strings, mini, full and company, and moves them through an Android Parcel,
 * through Gson's streaming JSON reader and writer, and into a text form. Parcel writing and
 * createFromParcel use the same order: mini, full, company. JSON reading uses numeric field ids
 * from IntFieldReader to choose which property gets each value. JSON writing takes its own ids
 * from IntWriter. toString builds its text from pieces that decrypt produces, using companion
 * state that initDecoder sets once and methods that MethodLookup resolves on first use.
 */
package com.veldarex.shared.data.model.paymentsmodels

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntFieldReader
import app.reflect.IntPair
import app.reflect.IntWriter
import reflect.MethodLookup
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.lang.reflect.Method

data class UBLPaymentType(
    var mini: String?,
    var full: String?,
    var company: String?
) : Parcelable {
    companion object {
        /**
         * Source bytes that decodeString walks, starting at an offset chosen by its second
         * argument.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        private var charTable: CharArray? = null
        private var cipherKey: Int = 0
        private var useCharInput: Boolean = false
        private var useByteInput: Boolean = false

        /**
         * The property initializers above run first because they come earlier in the text, so
         * initDecoder's values replace their defaults instead of being overwritten by them.
         */
        init {
            initDecoder()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UBLPaymentType> = Creator()

        private fun initDecoder() {
            charTable = charArrayOf()
            cipherKey = 2083946278
            useCharInput = true
            useByteInput = true
        }

        // Builds a method name for the reflective lookups from the encoded byte table
        private fun decodeString(i: Int, i1: Int, key: Byte): String {
            // The first output byte comes only from key; each later byte subtracts the next source
            // byte from the running value. The output has i * 3 + 1 bytes and is read as
            // ISO-8859-1.
            var value = key * 4 + 112
            val source = encodedBytes
            val last = i * 3
            var pos = 4 - i1 * 4
            val bArr = ByteArray(last + 1)
            var count = 0
            if (source == null) {
                value = pos++ + -value
            }
            // The method returns from inside the loop once count reaches last, so the result
            // always holds last + 1 bytes.
            while (true) {
                bArr[count] = value.toByte()
                if (count == last) {
                    return String(bArr, Charsets.ISO_8859_1)
                }
                val next = source[pos]
                count++
                pos++
                value += -next
            }
        }

        // Decodes an encrypted string literal into result[0], reading the input array selected by the flags
        private fun decrypt(
            bytes: ByteArray?,
            ints: IntArray?,
            shift: Int,
            chars: CharArray?,
            result: Array<Any?>
        ) {
            // The field output.length holds the input length and output.index the position being
            // written, which the reflective step method can read and change.
            val output = IntPair()
            try {
                var table: CharArray? = charTable
                // When charTable is set, each of its characters is replaced by the result of a
                // reflective call, and the new array is used as the lookup table. An empty table
                // skips the loop.
                if (table != null) {
                    val length = table.size
                    val arrayOfChar = CharArray(length)
                    for (i2 in 0 until length) {
                        val c = table[i2]
                        // The method is looked up by id first and resolved only when that lookup
                        // returns null.
                        var method = MethodLookup.getCached(884647761)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = MethodLookup.resolve(
                                49 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                View.MeasureSpec.getSize(0) + 6,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        // Passing null as the receiver invokes the method as a static method with
                        // the character code.
                        arrayOfChar[i2] = (method as Method).invoke(null, c.code) as Char
                    }
                    table = arrayOfChar
                }
                val key = cipherKey
                var keyMethod = MethodLookup.getCached(-527748713)
                if (keyMethod == null) {
                    keyMethod = MethodLookup.resolve(
                        535 - ExpandableListView.getPackedPositionGroup(0L),
                        3 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                        1592218633,
                        false,
                        decodeString(0, 0, 0),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                // The offset that is subtracted from every table character comes from passing
                // cipherKey through another resolved method.
                val keyOffset = (keyMethod as Method).invoke(null, key) as Int
                // The byte input is checked first. With the flags initDecoder sets, this branch is
                // taken and the char and int branches are not reached.
                if (useByteInput) {
                    output.length = bytes!!.size
                    val arrayOfChar = CharArray(output.length)
                    output.index = 0
                    while (output.index < output.length) {
                        arrayOfChar[output.index] =
                            table!![bytes[output.length - 1 - output.index] + shift] - keyOffset
                        var stepMethod = MethodLookup.getCached(-986271398)
                        if (stepMethod == null) {
                            stepMethod = MethodLookup.resolve(
                                296 - TextUtils.indexOf("", ""),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 6,
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                2069550276,
                                false,
                                decodeString(0, 0, 1),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (stepMethod as Method).invoke(null, output, output)
                    }
                    result[0] = String(arrayOfChar)
                    return
                }
                if (useCharInput) {
                    output.length = chars!!.size
                    val arrayOfChar = CharArray(output.length)
                    output.index = 0
                    while (output.index < output.length) {
                        arrayOfChar[output.index] =
                            table!![chars[output.length - 1 - output.index].code - shift] - keyOffset
                        var stepMethod = MethodLookup.getCached(-986271398)
                        if (stepMethod == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            stepMethod = MethodLookup.resolve(
                                296 - KeyEvent.normalizeMetaState(0),
                                View.combineMeasuredStates(0, 0) + 6,
                                (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                                2069550276,
                                false,
                                decodeString(0, 0, 1),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (stepMethod as Method).invoke(null, output, output)
                    }
                    result[0] = String(arrayOfChar)
                    return
                }
                // Fallback path for int input, which advances the index directly rather than
                // through a reflective call.
                output.length = ints!!.size
                val arrayOfChar = CharArray(output.length)
                output.index = 0
                while (output.index < output.length) {
                    arrayOfChar[output.index] =
                        table!![ints[output.length - 1 - output.index] - shift] - keyOffset
                    output.index++
                }
                result[0] = String(arrayOfChar)
            } catch (th: Throwable) {
                // Method.invoke wraps any exception in InvocationTargetException, so the cause is
                // rethrown when there is one.
                throw th.cause ?: th
            }
        }
    }

    /**
     * Every property starts as null, so JSON reading can fill them in afterwards.
     */
    constructor() : this(null, null, null)

    /**
     * The write order must match the read order in Creator.createFromParcel, because Parcel values
     * carry no names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mini)
        parcel.writeString(full)
        parcel.writeString(company)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The three properties are copied to locals first, so the text uses one snapshot of these
     * mutable fields. A decrypted piece comes before each value and one comes at the end.
     */
    override fun toString(): String {
        val mini = this.mini
        val full = this.full
        val company = this.company
        val first = arrayOfNulls<Any>(1)
        decrypt(byteArrayOf(), null, (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 127, null, first)
        val builder = StringBuilder((first[0] as String).intern()).append(mini)
        val second = arrayOfNulls<Any>(1)
        decrypt(byteArrayOf(), null, ExpandableListView.getPackedPositionType(0L) + 127, null, second)
        builder.append((second[0] as String).intern()).append(full)
        val third = arrayOfNulls<Any>(1)
        decrypt(byteArrayOf(), null, 127 - Color.blue(0), null, third)
        builder.append((third[0] as String).intern()).append(company)
        val fourth = arrayOfNulls<Any>(1)
        decrypt(byteArrayOf(-105), null, View.resolveSize(0, 0) + 127, null, fourth)
        return builder.append((fourth[0] as String).intern()).toString()
    }

    @Throws(IOException::class)
    fun readFromJson(gson: Gson?, jsonReader: JsonReader, typeAdapterArr: IntFieldReader?) {
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            // Throws NullPointerException when typeAdapterArr is null. Each name is turned into an
            // id, and readField consumes exactly one value for it.
            readField(jsonReader, typeAdapterArr!!.readFieldId(jsonReader))
        }
        jsonReader.endObject()
    }

    private fun readField(`in`: JsonReader, last: Int) {
        // True when the next token is not JSON null. A null token is consumed with nextNull and
        // stores null.
        val readNullable = `in`.peek() != JsonToken.NULL
        // Any id other than these three is skipped with skipValue, so unknown fields do not put
        // the reader out of step.
        when (last) {
            507 -> {
                mini = if (readNullable) {
                    // A JSON boolean is stored as the string "true" or "false". Any other token is
                    // passed to nextString.
                    if (`in`.peek() == JsonToken.BOOLEAN) {
                        `in`.nextBoolean().toString()
                    } else {
                        `in`.nextString()
                    }
                } else {
                    `in`.nextNull()
                    null
                }
            }
            268 -> {
                full = if (readNullable) {
                    if (`in`.peek() == JsonToken.BOOLEAN) {
                        `in`.nextBoolean().toString()
                    } else {
                        `in`.nextString()
                    }
                } else {
                    `in`.nextNull()
                    null
                }
            }
            63 -> {
                company = if (readNullable) {
                    if (`in`.peek() == JsonToken.BOOLEAN) {
                        `in`.nextBoolean().toString()
                    } else {
                        `in`.nextString()
                    }
                } else {
                    `in`.nextNull()
                    null
                }
            }
            else -> `in`.skipValue()
        }
    }

    fun writeToJson(gson: Gson?, out: JsonWriter, typeWriters: IntWriter?) {
        out.beginObject()
        // Throws NullPointerException when typeWriters is null. The gson argument plays no part in
        // writing.
        writeFields(out, typeWriters!!)
        out.endObject()
    }

    @Throws(IOException::class)
    private fun writeFields(out: JsonWriter, typeWriters: IntWriter) {
        // Writes in the order company, full, mini, with ids that differ from the ones readField
        // matches.
        typeWriters.writeFieldName(out, 266)
        out.value(company)
        typeWriters.writeFieldName(out, 302)
        out.value(full)
        typeWriters.writeFieldName(out, 688)
        out.value(mini)
    }

    override fun hashCode(): Int {
        // Null counts as 0. For example, with mini null, full "a" and company null: 0, then 31 * 0
        // + 97 = 97, then 31 * 97 + 0 = 3007.
        var result = mini?.hashCode() ?: 0
        result = 31 * result + (full?.hashCode() ?: 0)
        result = 31 * result + (company?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        // Kotlin's != on the String? properties is null-aware, so two null values count as equal,
        // which agrees with hashCode.
        if (this === other) return true
        if (other !is UBLPaymentType) return false
        if (mini != other.mini) return false
        if (full != other.full) return false
        if (company != other.company) return false
        return true
    }

    class Creator : Parcelable.Creator<UBLPaymentType> {
        override fun newArray(size: Int): Array<UBLPaymentType?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): UBLPaymentType {
            // Reads the three strings in the order writeToParcel wrote them: mini, full, company.
            return UBLPaymentType(parcel.readString(), parcel.readString(), parcel.readString())
        }
    }
}
