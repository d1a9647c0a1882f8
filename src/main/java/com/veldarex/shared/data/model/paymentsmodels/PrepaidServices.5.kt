/*
 * Models a bill entry as thirteen nullable string fields and moves them between JSON, Parcel and a
 * text form. readFromJson walks a JSON object and passes each numeric field id from an
 * IntFieldReader to readField, which stores the value or null in the matching field. writeToJson
 * and writeFields write the same fields under numeric name ids through an IntWriter, and
 * writeToParcel writes them in a fixed order. toString joins labels from decodeIntString and
 * decodeByteString with the field values. Most methods also move two shared companion counters
 * forward modulo 128.
 */
package com.veldarex.shared.data.model.paymentsmodels

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

/**
 * Parcelable outer type that nests the GnbBillList model and keeps its own companion of decode and
 * flow counters.
 */
class PrepaidServices : Parcelable {


     /**
      * One bill record whose thirteen fields are all kept as text, whatever JSON type they arrived
      * as.
      */
     class GnbBillList() : Parcelable {
        /**
         * Every field starts null and keeps its value until readFromJson assigns that field again.
         */
        private var _accessKey: String? = null

        private var _billId: String? = null

        private var _companyName: String? = null


        private var _consumerNumber: String? = null

        private var _dueData: String? = null

        private var _isPayable: String? = null

        private var _nick: String? = null
        /**
         * The amount stays text exactly as read, so no number parsing or rounding happens in this
         * class.
         */
        private var _payableAmount: String? = null

        private var _payType: String? = null

        private var _registeredConsumerId: String? = null

        private var _tcAccessKey: String? = null


        private var _ttId: String? = null

        private var _ttName: String? = null

        // Reads one JSON value into the field that the numeric id stands for.
        private fun readField(reader: JsonReader, fieldId: Int) {
            val hasValue: Boolean
            // A JSON null always makes hasValue false. For any other token hasValue is the parity
            // of the advanced counter; for example, parityCounter 1 gives 100, so parityState
            // becomes 100 and hasValue is true.
            if (reader.peek() != JsonToken.NULL) {
                val next = parityCounter + 99
                parityState = next % 128
                hasValue = next % 2 == 0
            } else {
                hasValue = false
            }
            // Ids not listed here go to skipValue, which consumes the whole value, nested objects
            // and arrays included, and leaves the fields unchanged. A repeated id overwrites the
            // earlier value, so the last occurrence in the object wins.
            when (fieldId) {
                34 -> if (hasValue) {
                    val next = parityState + 5
                    parityCounter = next % 128
                    if (next % 2 == 0) {
                        reader.peek()
                        throw NullPointerException()
                    }
                    // A boolean token is stored as "true" or "false". Gson's nextString also
                    // accepts numbers and returns their text, but it throws IllegalStateException
                    // on an object or array token.
                    _registeredConsumerId = if (reader.peek() != JsonToken.BOOLEAN) reader.nextString() else reader.nextBoolean().toString()
                } else {
                    // nextNull consumes the null token so that the reader is positioned at the
                    // next name for the loop in readFromJson.
                    _registeredConsumerId = null
                    reader.nextNull()
                }
                83 -> if (hasValue) {
                    _isPayable = if (reader.peek() != JsonToken.BOOLEAN) reader.nextString() else reader.nextBoolean().toString()
                } else {
                    _isPayable = null
                    reader.nextNull()
                }
                113 -> if (hasValue) {
                    _nick = if (reader.peek() != JsonToken.BOOLEAN) reader.nextString() else reader.nextBoolean().toString()
                } else {
                    _nick = null
                    reader.nextNull()
                    val next = parityCounter + 109
                    parityState = next % 128
                }
                157 -> if (!hasValue) {
                    _payType = null
                    reader.nextNull()
                } else {
                    _payType = if (reader.peek() != JsonToken.BOOLEAN) reader.nextString() else reader.nextBoolean().toString()
                }
                238 -> if (hasValue) {
                    _billId = if (reader.peek() != JsonToken.BOOLEAN) reader.nextString() else reader.nextBoolean().toString()
                } else {
                    _billId = null
                    reader.nextNull()
                }
                243 -> if (hasValue) {
                    _ttId = if (reader.peek() != JsonToken.BOOLEAN) reader.nextString() else reader.nextBoolean().toString()
                } else {
                    _ttId = null
                    reader.nextNull()
                }
                // The same pattern is used with the test inverted: the null case comes first and
                // the value case follows.
                255 -> if (!hasValue) {
                    _consumerNumber = null
                    reader.nextNull()
                } else if (reader.peek() != JsonToken.BOOLEAN) {
                    val next = parityState + 65
                    parityCounter = next % 128
                    _consumerNumber = reader.nextString()
                    if (next % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                } else {
                    _consumerNumber = reader.nextBoolean().toString()
                }
                320 -> if (hasValue) {
                    _accessKey = if (reader.peek() != JsonToken.BOOLEAN) reader.nextString() else reader.nextBoolean().toString()
                } else {
                    _accessKey = null
                    reader.nextNull()
                }
                405 -> if (hasValue) {
                    _tcAccessKey = if (reader.peek() != JsonToken.BOOLEAN) reader.nextString() else reader.nextBoolean().toString()
                } else {
                    _tcAccessKey = null
                    reader.nextNull()
                }
                429 -> if (hasValue) {
                    _companyName = if (reader.peek() != JsonToken.BOOLEAN) reader.nextString() else reader.nextBoolean().toString()
                } else {
                    _companyName = null
                    reader.nextNull()
                }
                579 -> if (hasValue) {
                    _ttName = if (reader.peek() != JsonToken.BOOLEAN) reader.nextString() else reader.nextBoolean().toString()
                } else {
                    _ttName = null
                    reader.nextNull()
                }
                584 -> if (hasValue) {
                    val next = parityState + 29
                    parityCounter = next % 128
                    _payableAmount = if (reader.peek() != JsonToken.BOOLEAN) reader.nextString() else reader.nextBoolean().toString()
                } else {
                    _payableAmount = null
                    reader.nextNull()
                }
                587 -> if (hasValue) {
                    val next = parityState + 101
                    parityCounter = next % 128
                    _dueData = if (reader.peek() != JsonToken.BOOLEAN) reader.nextString() else reader.nextBoolean().toString()
                } else {
                    _dueData = null
                    reader.nextNull()
                }
                else -> reader.skipValue()
            }
        }

        /**
         * Expects the reader to be positioned at the start of a JSON object, since beginObject
         * throws IllegalStateException otherwise. Each pass of the loop reads one numeric id from
         * fieldReader and then the value for that id through readField, so names and values must
         * alternate. Keys absent from the input leave their fields as they were. endObject checks
         * that the object has closed.
         */
        @Throws(IOException::class)
        fun readFromJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
            // Each counter step uses % 128, so non-negative values stay in 0..127; for example,
            // parityState 100 plus 39 gives 139, which stores 11 in parityCounter.
            val first = parityState + 39
            parityCounter = first % 128
            reader.beginObject()
            val second = parityCounter + 113
            parityState = second % 128
            while (reader.hasNext()) {
                val next = parityCounter + 3
                parityState = next % 128
                if (next % 2 != 0) {
                    readField(reader, fieldReader.readFieldId(reader))
                    throw ArithmeticException("/ by zero")
                }
                readField(reader, fieldReader.readFieldId(reader))
            }
            reader.endObject()
        }

        /**
         * Writes the thirteen name and value pairs in a fixed order. Each name is passed as an int
         * id to nameWriter, and each value goes through JsonWriter.value(String?), which Gson
         * routes to nullValue when the field is null. These ids are separate numbers from the ones
         * readField matches; for example, _accessKey is written under 694 but read under 320.
         */
        @Throws(IOException::class)
        private fun writeFields(writer: JsonWriter, nameWriter: IntWriter) {
            val first = parityCounter + 75
            parityState = first % 128
            nameWriter.writeName(writer, 694)
            writer.value(_accessKey)
            nameWriter.writeName(writer, 333)
            writer.value(_billId)
            nameWriter.writeName(writer, 673)
            writer.value(_companyName)
            nameWriter.writeName(writer, 125)
            writer.value(_consumerNumber)
            nameWriter.writeName(writer, 528)
            writer.value(_dueData)
            nameWriter.writeName(writer, 627)
            writer.value(_isPayable)
            nameWriter.writeName(writer, 151)
            writer.value(_nick)
            nameWriter.writeName(writer, 275)
            writer.value(_payType)
            nameWriter.writeName(writer, 399)
            writer.value(_payableAmount)
            nameWriter.writeName(writer, 644)
            writer.value(_registeredConsumerId)
            nameWriter.writeName(writer, 279)
            writer.value(_tcAccessKey)
            nameWriter.writeName(writer, 429)
            writer.value(_ttId)
            nameWriter.writeName(writer, 19)
            writer.value(_ttName)
            val last = parityState + 53
            parityCounter = last % 128
            if (last % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        /**
         * Wraps writeFields in beginObject and endObject so that the fields form a single JSON
         * object. The writer must be at a point where a value is allowed, or JsonWriter throws
         * IllegalStateException.
         */
        fun writeToJson(gson: Gson, writer: JsonWriter, nameWriter: IntWriter) {
            val first = parityState + 41
            parityCounter = first % 128
            writer.beginObject()
            writeFields(writer, nameWriter)
            writer.endObject()
            val last = parityCounter + 5
            parityState = last % 128
            if (last % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Writes the fields with writeString as thirteen strings in this exact order, null values
         * included. Code that reads the parcel back must use the same order, or the values shift
         * into the wrong fields.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            val first = parityCounter + 11
            parityState = first % 128
            dest.writeString(_accessKey)
            dest.writeString(_billId)
            dest.writeString(_companyName)
            dest.writeString(_consumerNumber)
            dest.writeString(_dueData)
            dest.writeString(_isPayable)
            dest.writeString(_nick)
            dest.writeString(_payableAmount)
            dest.writeString(_payType)
            dest.writeString(_registeredConsumerId)
            dest.writeString(_tcAccessKey)
            dest.writeString(_ttId)
            dest.writeString(_ttName)
            val last = parityCounter + 119
            parityState = last % 128
        }

        /**
         * Returns 0 because the parcel holds only strings and no file descriptors.
         */
        override fun describeContents()= 0

        /**
         * Builds a list of labels and values. Each decode call puts one label into decoded[0],
         * which is cast to String and interned, and the matching field follows it. StringBuilder
         * appends a null field as "null", and a final decoded piece ends the text. For most calls
         * the first argument adds a constant to a platform call that returns a fixed result for
         * these inputs; for example, TextUtils.lastIndexOf("", '0') is -1, so 17 - (-1) gives 18.
         */
        override fun toString(): String {
            var decoded = arrayOfNulls<Any>(1)
            decodeIntString(View.resolveSizeAndState(0, 0, 0) + 23, intArrayOf(-1881598824, 359896933, -790481263, 870356489, 899919421, -2066468511, 1046357700, -1981991820, -445941672, -1895002280, 423151617, 73669280), decoded)
            val builder = StringBuilder((decoded[0] as String).intern()).append(_accessKey)
            decoded = arrayOfNulls(1)
            // Gravity.getAbsoluteGravity(0, 0) returns 0 because no gravity bits are set, so the
            // argument is 10.
            decodeIntString(10 + Gravity.getAbsoluteGravity(0, 0), intArrayOf(53038440, 1404903130, -499660438, 2129557988, -1965952995, -2013327855), decoded)
            builder.append((decoded[0] as String).intern()).append(_billId)
            decoded = arrayOfNulls(1)
            decodeByteString(126 - ExpandableListView.getPackedPositionChild(0L), null, byteArrayOf(-115, -116, -122, -120, -117, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127), null, decoded)
            builder.append((decoded[0] as String).intern()).append(_companyName)
            decoded = arrayOfNulls(1)
            decodeIntString(17 - TextUtils.lastIndexOf("", '0'), intArrayOf(-560570403, 878283974, 1981146997, 902951507, -2104656573, 1114220250, -712261567, 1204876722, -143994782, 1142264289), decoded)
            builder.append((decoded[0] as String).intern()).append(_consumerNumber)
            decoded = arrayOfNulls(1)
            // Shifting the long-press timeout right by 16 adds 0 for any timeout below 65536 ms,
            // which gives 11.
            decodeIntString(11 + (ViewConfiguration.getLongPressTimeout() shr 16), intArrayOf(-2103385339, -1860101794, 101271164, 411041162, -459043328, 437223829), decoded)
            builder.append((decoded[0] as String).intern()).append(_dueData)
            decoded = arrayOfNulls(1)
            // Drawable.resolveOpacity returns its first argument when both arguments are equal, so
            // this subtracts 0 and passes 13.
            decodeIntString(13 - Drawable.resolveOpacity(0,
                    0), intArrayOf(-724337187, 829060566, -79226331, 4662597, 1309517826, -432427658, 1051174095, 1411011293), decoded)
            builder.append((decoded[0] as String).intern()).append(_isPayable)
            decoded = arrayOfNulls(1)
            decodeByteString(126 - TextUtils.lastIndexOf("", '0'), null, byteArrayOf(-115, -113, -124, -114, -119, -125, -126, -127), null, decoded)
            builder.append((decoded[0] as String).intern()).append(_nick)
            decoded = arrayOfNulls(1)
            // The constant is offset by the current thread id shifted right by 22, so the argument
            // is 17 for any thread id below 4194304.
            decodeIntString(
                    17 + (Process.myTid() shr 22),
                    intArrayOf(
                            865780520,
                            924942230,
                            -1009330928,
                            1929207450,
                            -1286654103,
                            -631982096,
                            561575767,
                            1078475373,
                            1051174095,
                            1411011293
                    ),
                    decoded
            )
            builder.append((decoded[0] as String).intern()).append(_payableAmount)
            decoded = arrayOfNulls(1)
            decodeByteString(127 + TextUtils.getOffsetAfter("", 0), null, byteArrayOf(-115, -116, -121, -118, -112, -118, -120, -121, -125, -126, -127), null, decoded)
            builder.append((decoded[0] as String).intern()).append(_payType)
            decoded = arrayOfNulls(1)
            decodeByteString(127 + Drawable.resolveOpacity(0, 0), null, byteArrayOf(-115, -107, -104, -111, -116, -122, -105, -109, -119, -123, -106, -107, -116, -111, -116, -108, -109, -114, -110, -116, -111, -125, -126, -127), null, decoded)
            builder.append((decoded[0] as String).intern()).append(_registeredConsumerId)
            // AudioTrack.getMaxVolume returns 1.0, so the sign test gives 1 and the first argument
            // becomes 127.
            val maxVolume = AudioTrack.getMaxVolume()
            decoded = arrayOfNulls(1)
            decodeByteString(128 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1), null, byteArrayOf(-115, -118, -116, -102, -109, -109, -116, -124, -124, -103, -124, -108, -125, -126, -127), null, decoded)
            builder.append((decoded[0] as String).intern()).append(_tcAccessKey)
            decoded = arrayOfNulls(1)
            decodeByteString(127 + View.getDefaultSize(0, 0), null, byteArrayOf(-115, -107, -104, -108, -108, -125, -126, -127), null, decoded)
            builder.append((decoded[0] as String).intern()).append(_ttId)
            // AudioTrack.getMinVolume returns 0.0, so the sign test gives 0 and the argument stays
            // at 127.
            val minVolume = AudioTrack.getMinVolume()
            decoded = arrayOfNulls(1)
            decodeByteString(127 + (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1), null, byteArrayOf(-115, -116, -122, -120, -117, -108, -108, -125, -126, -127), null, decoded)
            builder.append((decoded[0] as String).intern()).append(_ttName)
            decoded = arrayOfNulls(1)
            // Shifting the window touch slop right by 8 adds 0 to 1 for any slop below 256.
            decodeIntString(
                    1 + (ViewConfiguration.getWindowTouchSlop() shr 8),
                    intArrayOf(-759939040, 1608431231),
                    decoded
            )
            // The counter is advanced after the text is finished, so the returned string does not
            // depend on it.
            val result = builder.append((decoded[0] as String).intern()).toString()
            val last = parityState + 27
            parityCounter = last % 128
            return result
        }

        /**
         * Companion state is shared by every GnbBillList instance, so the counters and tables
         * belong to the whole process, not to one object.
         */
        companion object {
            /**
             * Stays null until initTables assigns the fixed int table.
             */
            @JvmStatic
            private var keyTable: IntArray? = null
            /**
             * Stays null until initTables assigns the fixed char table.
             */
            @JvmStatic
            private var charTable: CharArray? = null
            /**
             * Starts at 0 and gets its fixed value only from initTables.
             */
            @JvmStatic
            private var seed = 0
            @JvmStatic
            private var isInitialized = false
            @JvmStatic
            private var isActive = false

            // Counters that the obfuscated control flow advances and tests for parity.
            private var parityState = 0
            private var parityCounter = 0

            // Fills the tables used to decode this class's strings.
            @JvmStatic
            internal fun initTables() {
                // Each call to initTables replaces both tables with new arrays that hold the same
                // values, so calling it again sets the same state.
                keyTable = intArrayOf(-1456381754, -1901766788, 1629675039, 945455279, -473329214, -38012260, -81656986, -87888773, 1275854954, -373044009, -297923222, 1569240982, -1398690837, -682901632, 384630257, 441102391, 1813006988, 117799514)
                charTable = charArrayOf('\u7f71', '\u7f6d', '\u7fac', '\u7fa8', '\u7fbc', '\u7fb2', '\u7fbd', '\u7fae', '\u7fb3', '\u7fc6', '\u7f93', '\u7faa', '\u7f82', '\u7fb6', '\u7fb0', '\u7f99', '\u7fbf', '\u7fb4', '\u7fb8', '\u7fb9', '\u7fa9', '\u7f88', '\u7fba', '\u7f96', '\u7f8e', '\u7f90')
                seed = 2083946317
                // Both flags are set after the tables and seed, so code on the same thread that
                // checks a flag will find the tables already filled.
                isInitialized = true
                isActive = true
            }

        }
    }
    /**
     * Outer-level decode and flow state, all starting at zero and kept separate from the nested
     * class's parity counters.
     */
    companion object {
        private var decodeSeed: Long = 0
        private var decodeKey = 0
        private var decodeCount = 0
        private var flowState = 0
        private var flowCounter = 0
    }
}
