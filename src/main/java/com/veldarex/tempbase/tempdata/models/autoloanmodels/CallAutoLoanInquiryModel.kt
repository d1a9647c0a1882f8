/*
 * Holds an inquiry result (a response string, a return message and an optional list of DataTable
 * rows whose eleven properties are all strings) and moves it through Android Parcels and Gson JSON
 * streams. Parcel writing and reading happen in writeToParcel and the nested Creator classes,
 * which must agree on a fixed field order. JSON goes through readFields and writeObject, which
 * match properties to numeric ids from IntFieldReader and IntWriter and hand the nested list to a
 * Gson adapter. Each toString puts property values between label pieces produced at call time by
 * the companion helpers. Those helpers read state set in each companion's init block and call
 * methods fetched through MethodLookup and invoked by reflection.
 */
package com.veldarex.tempbase.tempdata.models.autoloanmodels

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import app.reflect.AutoLoanDataTableListTypeToken
import support.CipherState
import app.reflect.IntFieldReader
import app.reflect.IntHolder
import app.reflect.IntWriter
import support.MethodLookup
import app.reflect.PositionHolder
import app.reflect.TypeAdapterResolver
import java.io.IOException
import java.lang.reflect.Method

/**
 * Properties are mutable and nullable so readFields can fill an instance made by the no-argument
 * constructor in place; data-class equals and hashCode use all three, and the list compares
 * element by element through DataTable equality.
 */
data class CallAutoLoanInquiryModel(
    var response: String?,
    var strReturnMessage: String?,
    var dataTable: List<DataTable>?
) : Parcelable {

    /**
     * Starts every property at null; readFields depends on this, because a property whose id never
     * appears in the JSON keeps the null set here.
     */
    constructor() : this(null, null, null)

    /**
     * Parcel layout: response, strReturnMessage, then an int flag, 0 for a null list or 1 followed
     * by the element count and each row's eleven strings. Creator.createFromParcel reads exactly
     * this sequence, so any change here must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        // A local copy is needed because a mutable property cannot be smart-cast after the null
        // check; it also keeps the size and the loop on one list.
        val dataTable = this.dataTable
        if (dataTable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: an empty list writes 1 then 0 and reads back as an empty ArrayList, so
            // empty and null stay distinct; a two-row list writes 1, 2 and then 22 strings.
            parcel.writeInt(dataTable.size)
            // Rows are written inline with no class name and no per-row null flag, which matches
            // createFromParcel calling DataTable.CREATOR directly for each one.
            dataTable.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Builds the text as piece, response, piece, strReturnMessage, piece, dataTable, closing
     * piece; each piece comes from decodeText and is interned before it is appended.
     */
    override fun toString(): String {
        val response = this.response
        val strReturnMessage = this.strReturnMessage
        val dataTable = this.dataTable
        // decodeText returns through result[0], so each piece needs a fresh one-element array; the
        // String cast relies on decodeText storing a String there before it returns.
        val part1 = arrayOfNulls<Any>(1)
        decodeText(
            238 - TextUtils.getCapsMode("", 0, 0),
            charArrayOf(),
            View.combineMeasuredStates(0, 0) + 34,
            -16777184 - Color.rgb(0, 0, 0),
            false,
            part1
        )
        // A null property is appended as the text "null" by StringBuilder.append.
        val builder = StringBuilder((part1[0] as String).intern()).append(response)
        val part2 = arrayOfNulls<Any>(1)
        decodeText(
            234 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            charArrayOf(),
            19 - Color.argb(0, 0, 0, 0),
            12 - ExpandableListView.getPackedPositionGroup(0L),
            true,
            part2
        )
        builder.append((part2[0] as String).intern()).append(strReturnMessage)
        val part3 = arrayOfNulls<Any>(1)
        decodeText(
            Color.blue(0) + 224,
            charArrayOf(),
            12 - Color.red(0),
            ImageFormat.getBitsPerPixel(0) + 6,
            false,
            part3
        )
        // The list is appended through List.toString, which calls DataTable.toString on each row,
        // so row text comes from the inner class's helpers.
        builder.append((part3[0] as String).intern()).append(dataTable)
        val part4 = arrayOfNulls<Any>(1)
        decodeText(
            179 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
            charArrayOf('\u0000'),
            -TextUtils.lastIndexOf("", '0', 0),
            TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 1,
            false,
            part4
        )
        return builder.append((part4[0] as String).intern()).toString()
    }

    /**
     * One row of the list; amounts and dates are kept as strings because assignFields turns
     * booleans, and through nextString also numbers, into text.
     */
    data class DataTable(
        var position: String?,
        var clientNo: String?,
        var globalId: String?,
        var emiAmount: String?,
        var loanNo: String?,
        var outstandingAmt: String?,
        var noPaymentRem: String?,
        var loanStatus: String?,
        var matureDate: String?,
        var loanType: String?,
        var loanTypeDesc: String?,
    ) : Parcelable {

        /**
         * All-null starting point used before readFields fills the row in place.
         */
        constructor() : this(null, null, null, null, null, null, null, null, null, null, null)

        /**
         * Writes the eleven properties in declaration order; Creator.createFromParcel feeds the
         * primary constructor in the same order, so reordering either side shifts every value by
         * one or more positions.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(position)
            parcel.writeString(clientNo)
            parcel.writeString(globalId)
            parcel.writeString(emiAmount)
            parcel.writeString(loanNo)
            parcel.writeString(outstandingAmt)
            parcel.writeString(noPaymentRem)
            parcel.writeString(loanStatus)
            parcel.writeString(matureDate)
            parcel.writeString(loanType)
            parcel.writeString(loanTypeDesc)
        }

        override fun describeContents(): Int = 0

        /**
         * Same pattern as the outer toString: twelve label pieces around the eleven properties in
         * declaration order, each piece from decodeChars or decodeTable.
         */
        override fun toString(): String {
            // Every property is read into a local first, so the string is built from one snapshot
            // of the values.
            val position = this.position
            val clientNo = this.clientNo
            val globalId = this.globalId
            val emiAmount = this.emiAmount
            val loanNo = this.loanNo
            val outstandingAmt = this.outstandingAmt
            val noPaymentRem = this.noPaymentRem
            val loanStatus = this.loanStatus
            val matureDate = this.matureDate
            val loanType = this.loanType
            val loanTypeDesc = this.loanTypeDesc

            val part1 = arrayOfNulls<Any>(1)
            // decodeChars takes a start index into cipherChars, a key character and a character
            // count.
            decodeChars(
                KeyEvent.keyCodeFromString(""),
                (View.resolveSizeAndState(0, 0, 0) + 64293).toChar(),
                19 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                part1
            )
            // Interning makes repeated toString calls share one String instance per label.
            val builder = StringBuilder((part1[0] as String).intern()).append(position)

            val part2 = arrayOfNulls<Any>(1)
            // decodeTable takes a key, a step, an XOR mask, a start index and an additive delta;
            // the mask and delta shape every character after the first.
            decodeTable(
                -88 - AudioTrack.getMaxVolume().compareTo(0.0f),
                -2015834853 - MotionEvent.axisFromString(""),
                (-1 - TextUtils.indexOf("", '0', 0)).toByte(),
                TextUtils.getTrimmedLength("") - 485637754,
                (ViewConfiguration.getPressedStateDuration() shr 16).toShort(),
                part2
            )
            builder.append((part2[0] as String).intern()).append(clientNo)

            val part3 = arrayOfNulls<Any>(1)
            decodeTable(
                -89 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) - 2015834851,
                Drawable.resolveOpacity(0, 0).toByte(),
                KeyEvent.normalizeMetaState(0) - 485637744,
                TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f).toShort(),
                part3
            )
            builder.append((part3[0] as String).intern()).append(globalId)

            val part4 = arrayOfNulls<Any>(1)
            decodeTable(
                -88 - (ViewConfiguration.getTapTimeout() shr 16),
                TextUtils.lastIndexOf("", '0', 0) - 2015834851,
                Color.alpha(0).toByte(),
                Color.green(0) - 485637734,
                (1 - AudioTrack.getMaxVolume().compareTo(0.0f)).toShort(),
                part4
            )
            builder.append((part4[0] as String).intern()).append(emiAmount)

            val part5 = arrayOfNulls<Any>(1)
            decodeTable(
                -91 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                -2015834851 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                View.resolveSizeAndState(0, 0, 0).toByte(),
                MotionEvent.axisFromString("") - 485637722,
                TypedValue.complexToFloat(0).compareTo(0.0f).toShort(),
                part5
            )
            builder.append((part5[0] as String).intern()).append(loanNo)

            val part6 = arrayOfNulls<Any>(1)
            decodeChars(
                19 - AudioTrack.getMinVolume().compareTo(0.0f),
                (TextUtils.lastIndexOf("", '0') + 15668).toChar(),
                TextUtils.indexOf("", '0') + 18,
                part6
            )
            builder.append((part6[0] as String).intern()).append(outstandingAmt)

            val part7 = arrayOfNulls<Any>(1)
            decodeTable(
                -85 - (ViewConfiguration.getScrollBarSize() shr 8),
                -2015834852 - KeyEvent.keyCodeFromString(""),
                TextUtils.getOffsetBefore("", 0).toByte(),
                -485637714 + TextUtils.lastIndexOf("", '0', 0, 0),
                (1 - SystemClock.uptimeMillis().compareTo(0L)).toShort(),
                part7
            )
            builder.append((part7[0] as String).intern()).append(noPaymentRem)

            val part8 = arrayOfNulls<Any>(1)
            decodeChars(
                35 - ExpandableListView.getPackedPositionChild(0L),
                ((ViewConfiguration.getTapTimeout() shr 16) + 33020).toChar(),
                13 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                part8
            )
            builder.append((part8[0] as String).intern()).append(loanStatus)

            val part9 = arrayOfNulls<Any>(1)
            decodeChars(
                49 - Gravity.getAbsoluteGravity(0, 0),
                ((ViewConfiguration.getPressedStateDuration() shr 16) + 34515).toChar(),
                12 - TextUtils.indexOf("", '0', 0, 0),
                part9
            )
            builder.append((part9[0] as String).intern()).append(matureDate)

            val part10 = arrayOfNulls<Any>(1)
            decodeTable(
                -89 - (ViewConfiguration.getScrollBarSize() shr 8),
                ImageFormat.getBitsPerPixel(0) - 2015834851,
                (ViewConfiguration.getScrollDefaultDelay() shr 16).toByte(),
                MotionEvent.axisFromString("") - 485637700,
                (SystemClock.elapsedRealtime().compareTo(0L) - 1).toShort(),
                part10
            )
            builder.append((part10[0] as String).intern()).append(loanType)

            val part11 = arrayOfNulls<Any>(1)
            decodeTable(
                (ViewConfiguration.getFadingEdgeLength() shr 16) - 85,
                -2015834852 - (KeyEvent.getMaxKeyCode() shr 16),
                Color.green(0).toByte(),
                -485637691 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                (AndroidCharacter.getMirror('0').code - 48).toShort(),
                part11
            )
            builder.append((part11[0] as String).intern()).append(loanTypeDesc)

            val part12 = arrayOfNulls<Any>(1)
            decodeChars(
                61 - TextUtils.indexOf("", '0', 0),
                (60426 - ImageFormat.getBitsPerPixel(0)).toChar(),
                (ViewConfiguration.getLongPressTimeout() shr 16) + 1,
                part12
            )
            return builder.append((part12[0] as String).intern()).toString()
        }

        /**
         * Applies one JSON value to the property matched by the id from IntFieldReader. A JSON
         * null sets the property to null and still has to be consumed with nextNull, otherwise the
         * reader would still be on that value when the next name is read.
         */
        private fun JsonReader.assignFields(jsonElementId: Int) {
            val isNext = peek() != JsonToken.NULL
            // Unknown ids fall to skipValue, which consumes the whole value including nested
            // objects, so unrecognized keys are ignored; a repeated id overwrites the earlier
            // value.
            when (jsonElementId) {
                70 -> if (isNext) {
                    // Booleans become "true" or "false"; other tokens go to nextString, which in
                    // Gson also returns a number as its literal text and throws on an object or
                    // array.
                    matureDate = if (peek() == JsonToken.BOOLEAN) nextBoolean().toString() else nextString()
                } else {
                    matureDate = null
                    nextNull()
                }

                124 -> if (isNext) {
                    loanTypeDesc = if (peek() == JsonToken.BOOLEAN) nextBoolean().toString() else nextString()
                } else {
                    loanTypeDesc = null
                    nextNull()
                }

                142 -> if (isNext) {
                    clientNo = if (peek() == JsonToken.BOOLEAN) nextBoolean().toString() else nextString()
                } else {
                    clientNo = null
                    nextNull()
                }

                259 -> if (isNext) {
                    loanNo = if (peek() == JsonToken.BOOLEAN) nextBoolean().toString() else nextString()
                } else {
                    loanNo = null
                    nextNull()
                }

                395 -> if (isNext) {
                    position = if (peek() == JsonToken.BOOLEAN) nextBoolean().toString() else nextString()
                } else {
                    position = null
                    nextNull()
                }

                406 -> if (isNext) {
                    loanStatus = if (peek() == JsonToken.BOOLEAN) nextBoolean().toString() else nextString()
                } else {
                    loanStatus = null
                    nextNull()
                }

                480 -> if (isNext) {
                    loanType = if (peek() == JsonToken.BOOLEAN) nextBoolean().toString() else nextString()
                } else {
                    loanType = null
                    nextNull()
                }

                497 -> if (isNext) {
                    noPaymentRem = if (peek() == JsonToken.BOOLEAN) nextBoolean().toString() else nextString()
                } else {
                    noPaymentRem = null
                    nextNull()
                }

                585 -> if (isNext) {
                    outstandingAmt = if (peek() == JsonToken.BOOLEAN) nextBoolean().toString() else nextString()
                } else {
                    outstandingAmt = null
                    nextNull()
                }

                472 -> if (isNext) {
                    globalId = if (peek() == JsonToken.BOOLEAN) nextBoolean().toString() else nextString()
                } else {
                    globalId = null
                    nextNull()
                }

                473 -> if (isNext) {
                    emiAmount = if (peek() == JsonToken.BOOLEAN) nextBoolean().toString() else nextString()
                } else {
                    emiAmount = null
                    nextNull()
                }

                else -> skipValue()
            }
        }

        /**
         * Reads one JSON object into this row in place. The reader must sit at BEGIN_OBJECT, each
         * name becomes an id through bindingInfo.readId and goes to assignFields, and endObject
         * checks the object is finished. Properties missing from the JSON keep their current
         * values.
         */
        @Throws(IOException::class)
        fun readFields(gson: Gson, reader: JsonReader, bindingInfo: IntFieldReader) {
            reader.beginObject()
            while (reader.hasNext()) {
                reader.assignFields(bindingInfo.readId(reader))
            }
            reader.endObject()
        }

        /**
         * Writes eleven name/value pairs in alphabetical property order, each name produced by
         * bindingInfo.writeId from an id. These ids are not the numbers assignFields switches on,
         * so the read and write tables are maintained separately.
         */
        private fun writeFields(writer: JsonWriter, bindingInfo: IntWriter) {
            bindingInfo.writeId(writer, 34)
            // JsonWriter.value(String) writes a JSON null for a null property, or drops the whole
            // pair when the writer's serializeNulls is off.
            writer.value(clientNo)
            bindingInfo.writeId(writer, 519)
            writer.value(emiAmount)
            bindingInfo.writeId(writer, 653)
            writer.value(globalId)
            bindingInfo.writeId(writer, 239)
            writer.value(loanNo)
            bindingInfo.writeId(writer, 303)
            writer.value(loanStatus)
            bindingInfo.writeId(writer, 659)
            writer.value(loanType)
            bindingInfo.writeId(writer, 552)
            writer.value(loanTypeDesc)
            bindingInfo.writeId(writer, 573)
            writer.value(matureDate)
            bindingInfo.writeId(writer, 424)
            writer.value(noPaymentRem)
            bindingInfo.writeId(writer, 546)
            writer.value(outstandingAmt)
            bindingInfo.writeId(writer, 265)
            writer.value(position)
        }

        /**
         * Wraps writeFields in beginObject and endObject so each row becomes one complete JSON
         * object; the writer must be at a position where a value is allowed.
         */
        @Throws(IOException::class)
        fun writeObject(gson: Gson, writer: JsonWriter, bindingInfo: IntWriter) {
            writer.beginObject()
            writeFields(writer, bindingInfo)
            writer.endObject()
        }

        /**
         * Builds rows for DataTable.CREATOR; createFromParcel reads eleven strings in
         * writeToParcel's order, and a string written as null reads back as null.
         */
        class Creator : Parcelable.Creator<DataTable> {
            /**
             * Returns an all-null array of the requested size, as Parcelable.Creator requires.
             */
            override fun newArray(size: Int): Array<DataTable?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): DataTable = DataTable(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Holds the state read by decodeChars, decodeTable and decodeName. The init block sets all
         * of it through initCipher when the companion is initialized, which happens before any row
         * instance can exist, so the state is in place before a toString call needs it.
         */
        companion object {
            /**
             * Only its low three bits are used, as the first argument decodeTable passes to
             * decodeName.
             */
            private const val NAME_SEED = 106
            /**
             * XOR mask applied to table entries and to cipherOffset and cipherBase before they
             * index or offset anything; the toInt, toByte and toShort conversions that follow keep
             * only the low 32, 8 or 16 bits.
             */
            private const val CIPHER_MASK = 0x2b0eaabdaf2d6d33L

            private val nameBytes = byteArrayOf()
            /**
             * lateinit, so a read before initCipher runs would throw
             * UninitializedPropertyAccessException; the init block prevents that for decodeChars.
             */
            private lateinit var cipherChars: CharArray
            private var cipherKey = 0L
            private var cipherOffset = 0
            private var cipherBase = 0
            private var cipherSeed = 0
            private var cipherBytes: ByteArray? = null
            private val cipherShorts: ShortArray? = null

            init {
                initCipher()
            }

            /**
             * Exposed as a static field named CREATOR, which is where Android's Parcel looks for a
             * Parcelable's creator; the outer Creator also calls it directly for every row.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<DataTable> = Creator()

            /**
             * Assigns every table and parameter at once. cipherOffset and cipherBase go to the
             * looked-up helpers as stored, but are XORed with CIPHER_MASK wherever they index or
             * offset a table directly.
             */
            private fun initCipher() {
                cipherChars = charArrayOf()
                cipherKey = -9062329940920226951L
                cipherOffset = -1277209783
                cipherBase = -1355977385
                cipherSeed = -687186397
                cipherBytes = byteArrayOf()
            }

            // Decodes an obfuscated string from the character table into result[0]
            private fun decodeChars(start: Int, key: Char, length: Int, result: Array<Any?>) {
                // Produces length characters from cipherChars starting at start. PositionHolder
                // carries the loop index so the reflected helper can move it: the loop has no
                // increment of its own and ends only if that call advances position.index.
                val position = PositionHolder()
                val values = LongArray(length)
                position.index = 0
                while (position.index < length) {
                    val index = position.index
                    // start + length must lie within cipherChars, because every pass reads
                    // cipherChars[start + index].
                    val encoded = cipherChars[start + index]
                    // First step: the raw character code goes to the helper found under this id,
                    // and its Long result feeds the second step. Each helper is taken from
                    // MethodLookup.find, or from MethodLookup.load when find returns null, and
                    // invoked as a static method.
                    val mixed: Long = try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method = MethodLookup.find(-723015336)
                        if (method == null) {
                            val b: Byte = 5
                            val b1 = (b - 5).toByte()
                            method = MethodLookup.load(
                                112 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                6 - View.combineMeasuredStates(0, 0),
                                (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                                1787546822,
                                false,
                                decodeName(b.toShort(), b1.toInt(), (b1 - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (t: Throwable) {
                        // Reflection wraps an exception thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception, and the throwable itself is rethrown when it has no cause.
                        throw t.cause ?: t
                    }
                    val indexValue = index.toLong()
                    val keyValue = cipherKey
                    // Second step combines the first result with the character's position,
                    // cipherKey and the key character's code, so one stored character can give
                    // different output at different positions or with different keys.
                    val value: Long = try {
                        val args = arrayOf<Any?>(mixed, indexValue, keyValue, key.code)
                        var method = MethodLookup.find(-1106379734)
                        if (method == null) {
                            val b: Byte = 3
                            val b1 = (b - 3).toByte()
                            method = MethodLookup.load(
                                535 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                4 - AudioTrack.getMaxVolume().compareTo(0.0f),
                                Color.green(0).toChar(),
                                6396340,
                                false,
                                decodeName(b.toShort(), b1.toInt(), (b1 - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    values[index] = value
                    // Receives the holder twice and is the only call in this loop that can change
                    // position.index.
                    try {
                        val args = arrayOf<Any?>(position, position)
                        var method = MethodLookup.find(-1087935850)
                        if (method == null) {
                            val b: Byte = 1
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.load(
                                414 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                                (ViewConfiguration.getTouchSlop() shr 8) + 10,
                                (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                                21696264,
                                false,
                                decodeName(b.toShort(), b1.toInt(), (b1 - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                // Second pass narrows each Long to Int and then to Char, keeping only the low 16
                // bits.
                val chars = CharArray(length)
                position.index = 0
                while (position.index < length) {
                    chars[position.index] = values[position.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(position, position)
                        var method = MethodLookup.find(-1087935850)
                        if (method == null) {
                            val b: Byte = 1
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.load(
                                414 - View.resolveSize(0, 0),
                                11 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                                Color.argb(0, 0, 0, 0).toChar(),
                                21696264,
                                false,
                                decodeName(b.toShort(), b1.toInt(), (b1 - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                // On a normal return result[0] holds a string of exactly length characters.
                result[0] = String(chars)
            }

            // Decodes an obfuscated string from the byte or short table into result[0]
            private fun decodeTable(key: Int, step: Int, mask: Byte, start: Int, delta: Short, result: Array<Any?>) {
                // CipherState holds index, current, previous and count so the helper that makes
                // the first character can read and update them. The length comes from a helper
                // applied to key and cipherBase; a result of -1 means the length is stored in a
                // table instead.
                val state = CipherState()
                val builder = StringBuilder()
                val base = cipherBase
                var length: Int = try {
                    val args = arrayOf<Any?>(key, base)
                    var method = MethodLookup.find(-1536757839)
                    if (method == null) {
                        val b1 = (NAME_SEED and 7).toByte()
                        val b2 = (b1 - 2).toByte()
                        method = MethodLookup.load(
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 184,
                            (android.os.Process.myTid() shr 22) + 6,
                            View.MeasureSpec.getMode(0).toChar(),
                            436898351,
                            false,
                            decodeName(b1.toShort(), b2.toInt(), (b2 - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                // fromTable is 1 when the length has to come from a table; it is later added to
                // the starting read index.
                val fromTable = if (length == -1) 1 else 0
                if (fromTable != 0) {
                    // When cipherBytes exists, each of its bytes is passed through a looked-up
                    // helper into a new array held in the local bytes.
                    var bytes = cipherBytes
                    if (bytes != null) {
                        val size = bytes.size
                        val decoded = ByteArray(size)
                        for (index in 0 until size) {
                            val value = bytes[index]
                            decoded[index] = try {
                                val args = arrayOf<Any?>(value.toInt())
                                var method = MethodLookup.find(1027704143)
                                if (method == null) {
                                    method = MethodLookup.load(
                                        343 - TextUtils.indexOf("", '0'),
                                        (android.os.Process.myPid() shr 22) + 6,
                                        ExpandableListView.getPackedPositionType(0L).toChar(),
                                        -2094145327,
                                        false,
                                        "",
                                        arrayOf<Class<*>>(Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (t: Throwable) {
                                throw t.cause ?: t
                            }
                        }
                        bytes = decoded
                    }
                    // Reads the length from cipherBytes at an index a helper computes from start
                    // and cipherOffset, or else from cipherShorts at start plus the unmasked
                    // cipherOffset. Either way the entry is unmasked, the unmasked cipherBase is
                    // added and the sum is narrowed to a signed byte or short, so a length from a
                    // table lies in -128..127 or -32768..32767.
                    length = if (bytes != null) {
                        val table = cipherBytes
                        val offset = cipherOffset
                        val index: Int = try {
                            val args = arrayOf<Any?>(start, offset)
                            var method = MethodLookup.find(-1536757839)
                            if (method == null) {
                                val b1 = (NAME_SEED and 7).toByte()
                                val b2 = (b1 - 2).toByte()
                                method = MethodLookup.load(
                                    184 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    -16777210 - Color.rgb(0, 0, 0),
                                    (1 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                                    436898351,
                                    false,
                                    decodeName(b1.toShort(), b2.toInt(), (b2 - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        ((table!![index].toLong() xor CIPHER_MASK).toInt().toByte() +
                                (cipherBase.toLong() xor CIPHER_MASK).toInt()).toByte().toInt()
                    } else {
                        ((cipherShorts!![start + (cipherOffset.toLong() xor CIPHER_MASK).toInt()].toLong() xor CIPHER_MASK)
                            .toInt().toShort() + (cipherBase.toLong() xor CIPHER_MASK).toInt()).toShort().toInt()
                    }
                }
                // A length of zero or less skips all reading and leaves the builder empty.
                if (length > 0) {
                    // Later characters are read at state.index, which then counts down, so the
                    // index starts at the high end: start + length - 2, shifted by the unmasked
                    // offset and by fromTable.
                    state.index = start + length - 2 + (cipherOffset.toLong() xor CIPHER_MASK).toInt() + fromTable
                    val seed = cipherSeed
                    // The looked-up helper produces the first character from state, step,
                    // cipherSeed and the builder; the code then appends state.current to the
                    // StringBuilder the helper returns, so the helper must set state.current and
                    // return a StringBuilder.
                    val appended: Any? = try {
                        val args = arrayOf<Any?>(state, step, seed, builder)
                        var method = MethodLookup.find(1851659315)
                        if (method == null) {
                            val b1: Byte = 0
                            val b2 = b1
                            method = MethodLookup.load(
                                Color.blue(0) + 142,
                                7 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                                (View.getDefaultSize(0, 0) + 28755).toChar(),
                                -802000467,
                                false,
                                decodeName(b1.toShort(), b2.toInt(), (b2 - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    (appended as StringBuilder).append(state.current)
                    // Each later character is built from the one before it, so previous must hold
                    // the first character before the loop starts.
                    state.previous = state.current
                    var bytes = cipherBytes
                    if (bytes != null) {
                        val size = bytes.size
                        val decoded = ByteArray(size)
                        var index = 0
                        while (index < size) {
                            decoded[index] = (bytes[index].toLong() xor CIPHER_MASK).toInt().toByte()
                            index++
                        }
                        bytes = decoded
                    }
                    // fromBytes picks the table: 1 reads cipherBytes, 0 reads cipherShorts; the
                    // test below is true exactly when fromBytes is 1.
                    val fromBytes = if (bytes != null) 1 else 0
                    // count starts at 1 because the first character is already in the builder, so
                    // the loop appends length - 1 more.
                    state.count = 1
                    while (state.count < length) {
                        if ((fromBytes xor 1) != 1) {
                            val value = (cipherBytes!![state.index--].toLong() xor CIPHER_MASK).toInt().toByte()
                            // Each character is the previous code plus ((entry + delta) narrowed
                            // to the table width, XOR mask). Example: previous code 100, entry 3,
                            // delta 2, mask 0 gives 105; mask 1 makes the offset 5 xor 1 = 4,
                            // giving 104. mask is sign-extended, so a negative mask also flips the
                            // high bits.
                            state.current =
                                (state.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (cipherShorts!![state.index--].toLong() xor CIPHER_MASK).toInt().toShort()
                            state.current =
                                (state.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.count++
                    }
                }
                // Returns the builder's text, which is empty when the length was not positive.
                result[0] = builder.toString()
            }

            // Builds a lookup name from the name byte table
            private fun decodeName(first: Short, second: Int, third: Int): String {
                // Builds second * 3 + 1 characters: the first is 110 - first, and each next one
                // subtracts the following nameBytes entry, with reads starting at index third + 5.
                // Every call here passes second = 0, so the result is a single character and
                // nameBytes is never read.
                var value = 110 - first
                val bytes = nameBytes
                val last = second * 3
                var index = third + 4
                val out = ByteArray(last + 1)
                var position = 0
                while (true) {
                    out[position] = value.toByte()
                    val next = position + 1
                    if (position == last) {
                        // Each byte maps straight to a char in 0..255, with no charset decoding.
                        return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                    }
                    index++
                    value = -bytes[index] + value
                    position = next
                }
            }
        }
    }

    /**
     * Outer counterpart of the row's assignFields with three ids; the list id gives the reader to
     * the Gson adapter for AutoLoanDataTableListTypeToken, which consumes the whole array, and its
     * result is cast unchecked to List<DataTable>.
     */
    private fun JsonReader.assignFields(gson: Gson, jsonElementId: Int) {
        val isNext = peek() != JsonToken.NULL
        // Any other id is consumed with skipValue, so unknown keys are ignored; a repeated id
        // overwrites the earlier value.
        when (jsonElementId) {
            575 -> if (isNext) {
                @Suppress("UNCHECKED_CAST")
                dataTable = gson.getAdapter(AutoLoanDataTableListTypeToken()).read(this) as List<DataTable>?
            } else {
                dataTable = null
                nextNull()
            }

            // Same rule as the row fields: booleans become text and other values go through
            // nextString.
            168 -> if (isNext) {
                if (peek() == JsonToken.BOOLEAN) {
                    strReturnMessage = nextBoolean().toString()
                } else {
                    strReturnMessage = nextString()
                }
            } else {
                strReturnMessage = null
                nextNull()
            }

            296 -> if (isNext) {
                if (peek() == JsonToken.BOOLEAN) {
                    response = nextBoolean().toString()
                } else {
                    response = nextString()
                }
            } else {
                response = null
                nextNull()
            }

            else -> skipValue()
        }
    }

    /**
     * Fills this instance in place from one JSON object; gson is required because the nested list
     * is read through a Gson adapter. Missing keys leave properties unchanged, so start from the
     * no-argument constructor when every absent key should mean null.
     */
    fun readFields(gson: Gson, reader: JsonReader, bindingInfo: IntFieldReader) {
        reader.beginObject()
        while (reader.hasNext()) {
            reader.assignFields(gson, bindingInfo.readId(reader))
        }
        reader.endObject()
    }

    /**
     * Writes dataTable first, through the adapter returned by TypeAdapterResolver.resolve for the
     * list type token and the current value, then response and strReturnMessage; as with the rows,
     * these ids are not the ones assignFields matches.
     */
    private fun writeFields(gson: Gson, writer: JsonWriter, bindingInfo: IntWriter) {
        bindingInfo.writeId(writer, 589)
        val typeToken = AutoLoanDataTableListTypeToken()
        val dataTable = this.dataTable
        TypeAdapterResolver.resolve(gson, typeToken, dataTable).write(writer, dataTable)
        bindingInfo.writeId(writer, 544)
        writer.value(response)
        bindingInfo.writeId(writer, 667)
        writer.value(strReturnMessage)
    }

    /**
     * Writes this model as one JSON object, with writeFields supplying the pairs between
     * beginObject and endObject.
     */
    @Throws(IOException::class)
    fun writeObject(gson: Gson, writer: JsonWriter, bindingInfo: IntWriter) {
        writer.beginObject()
        writeFields(gson, writer, bindingInfo)
        writer.endObject()
    }

    /**
     * Creator for the outer model, exposed through the companion's CREATOR field.
     */
    class Creator : Parcelable.Creator<CallAutoLoanInquiryModel> {
        override fun newArray(size: Int): Array<CallAutoLoanInquiryModel?> = arrayOfNulls(size)

        /**
         * Reads writeToParcel's layout in the same order: a flag of 0 gives a null list, any other
         * value is followed by a count and that many rows.
         */
        override fun createFromParcel(parcel: Parcel): CallAutoLoanInquiryModel {
            val response = parcel.readString()
            val strReturnMessage = parcel.readString()
            val dataTable = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // Pre-sized to the count; rows are read with DataTable.CREATOR directly because
                // writeToParcel wrote them without type information.
                ArrayList<DataTable>(size).apply {
                    repeat(size) {
                        add(DataTable.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return CallAutoLoanInquiryModel(response, strReturnMessage, dataTable)
        }
    }

    /**
     * Holds cipherKey for decodeText and nameBytes for decodeName; init sets cipherKey through
     * initCipher when the class is initialized, before any toString call can run.
     */
    companion object {
        private val nameBytes = byteArrayOf()
        private var cipherKey = 0

        init {
            initCipher()
        }

        /**
         * Static CREATOR field, the name Android's Parcel uses to find how to rebuild this type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CallAutoLoanInquiryModel> = Creator()

        private fun initCipher() {
            cipherKey = -1215772511
        }

        // Decodes an obfuscated string and stores it in result[0]
        private fun decodeText(
            offset: Int,
            chars: CharArray,
            length: Int,
            shift: Int,
            reverse: Boolean,
            result: Array<Any?>
        ) {
            // Produces length characters: each is offset plus the matching chars entry, passed
            // with cipherKey through a looked-up helper; the array is then rotated left by shift
            // and optionally reversed. IntHolder carries the index so the helper invoked after
            // each character can advance it, since neither loop increments it itself.
            val holder = IntHolder()
            var output = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                holder.temp = chars[holder.index].code
                // chars must hold at least length entries, because chars[holder.index] is read for
                // every position.
                output[holder.index] = (offset + holder.temp).toChar()
                val position = holder.index
                val encoded = output[position]
                val key = cipherKey
                val decoded: Char = try {
                    val args = arrayOf<Any?>(encoded.code, key)
                    // The lookup runs for every character, but find is tried first and load only
                    // runs when find returns null.
                    var method = MethodLookup.find(590080652)
                    if (method == null) {
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.load(
                            449 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            Color.red(0) + 6,
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 59492).toChar(),
                            -1656254702,
                            false,
                            decodeName(b, b1, (b1 - 1).toByte()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                output[position] = decoded
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = MethodLookup.find(-490233314)
                    if (method == null) {
                        val b: Byte = 0
                        val b1 = b
                        method = MethodLookup.load(
                            508 - (ViewConfiguration.getTapTimeout() shr 16),
                            View.getDefaultSize(0, 0) + 3,
                            (22441 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                            1554761600,
                            false,
                            decodeName(b, b1, b1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // Left rotation, applied only when shift > 0; shift must not exceed length or
            // arraycopy throws. Example: length 5, shift 2 turns abcde into cdeab, with
            // tempArray[2..4] moved to the front and tempArray[0..1] to the end.
            if (shift > 0) {
                holder.shift = shift
                val tempArray = CharArray(length)
                System.arraycopy(output, 0, tempArray, 0, length)
                System.arraycopy(tempArray, 0, output, length - holder.shift, holder.shift)
                System.arraycopy(tempArray, holder.shift, output, 0, length - holder.shift)
            }
            // Reversal happens after the rotation, so abcde with shift 2 and reverse true ends as
            // baedc.
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = output[length - holder.index - 1]
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = MethodLookup.find(-490233314)
                        if (method == null) {
                            val b: Byte = 0
                            val b1 = b
                            method = MethodLookup.load(
                                508 - Color.blue(0),
                                4 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                                (22441 - KeyEvent.normalizeMetaState(0)).toChar(),
                                1554761600,
                                false,
                                decodeName(b, b1, b1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                output = reversed
            }
            // On a normal return result[0] holds exactly length characters.
            result[0] = String(output)
        }

        // Builds a lookup name from the name byte table
        private fun decodeName(first: Byte, second: Byte, third: Byte): String {
            // Builds third * 2 + 1 characters starting from second + 98, each next one adding the
            // following nameBytes entry, with reads starting at index 4 - first * 4. Every call
            // here passes third = 0, so only the starting character is produced and nameBytes is
            // never read.
            val bytes = nameBytes
            var value = second + 98
            val last = third * 2
            var index = 3 - first * 4
            val out = ByteArray(last + 1)
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                index++
                position++
                value = bytes[index] + value
            }
        }
    }
}
