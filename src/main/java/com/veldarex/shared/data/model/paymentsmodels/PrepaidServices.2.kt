/*
 * Defines a parcelable prepaid-services record and its nested DatasetMTOP model, which holds two
 * optional lists. The outer Creator reads two strings and then three optional nested datasets,
 * each guarded by an int presence flag. DatasetMTOP writes its lists to a Parcel as flag, size and
 * elements, and its Creator reads them back in the same order. It also reads and writes JSON
 * through Gson, using numeric field ids supplied by IntFieldReader and IntWriter. Its toString
 * assembles text from strings produced by decryptString, which depends on the companion's
 * cipherKey and on methods that MethodLookup resolves at run time and caches.
 */
package com.veldarex.shared.data.model.paymentsmodels

import android.graphics.ImageFormat
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntFieldReader
import app.reflect.IntTriple
import app.reflect.IntWriter
import app.reflect.MethodLookup
import app.reflect.PrepaidTableListToken
import app.reflect.SuperLoadListToken
import app.reflect.TypeAdapterResolver
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.lang.reflect.Method

class PrepaidServices : Parcelable {

    /**
     * Reads fields in a fixed order, so whatever writes a PrepaidServices to a Parcel must emit
     * them in exactly this order.
     */
    class Creator : Parcelable.Creator<PrepaidServices> {

        override fun newArray(p0: Int): Array<PrepaidServices?> {
            // Returns an array of the requested size with every slot null, as the
            // Parcelable.Creator contract expects.
            return arrayOfNulls(p0)
        }

        override fun createFromParcel(parcel: Parcel): PrepaidServices {
            // The two strings come first and either may be null.
            val paramString1: String? = parcel.readString()
            val paramString2: String? = parcel.readString()
            // An int flag comes before each nested dataset: 0 means null and nothing more is
            // consumed, and any other value hands the parcel to that dataset's creator. For
            // example, flags 1, 0, 1 give MTOP and WIZ present and PPV null.
            val _datasetMTOP: DatasetMTOP? = if (parcel.readInt() == 0) {
                null
            } else {
                DatasetMTOP.CREATOR.createFromParcel(parcel)
            }
            val _datasetPPV: DatasetPPV? = if (parcel.readInt() == 0) {
                null
            } else {
                DatasetPPV.CREATOR.createFromParcel(parcel)
            }
            // Uses the same flag rule with the test inverted; the value is typed Any? here and
            // cast back to DatasetWIZ? when the object is built.
            val obj: Any? = if (parcel.readInt() != 0) {
                DatasetWIZ.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            return PrepaidServices(
                paramString1,
                paramString2,
                _datasetMTOP,
                _datasetPPV,
                (obj as DatasetWIZ?)
            )
        }
    }

    companion object {
        private var cipherSeed: Long = 0L

        private val nameSeedBytes: ByteArray = byteArrayOf()

        // Branch counters updated by the other members.
        private var flowSeed: Int = 0

        private var flowOdd: Int = 0

        private var flowEven: Int = 0

        private var flowSeedOdd: Int = 0

        @JvmField
        public val CREATOR: Parcelable.Creator<PrepaidServices> = Creator()
    }

    /**
     * Holds an optional table list and an optional super-load list, with matching Parcel, JSON,
     * equality and copy support.
     */
    public class DatasetMTOP : Parcelable {

        public class Creator : Parcelable.Creator<DatasetMTOP> {

            public override fun newArray(p0: Int): Array<DatasetMTOP?> {
                return arrayOfNulls(p0)
            }

            public override fun createFromParcel(parcel: Parcel): DatasetMTOP {
                // The first int is the table list's presence flag; when it is nonzero, a size
                // follows and then that many Table entries.
                val readInt: Int = parcel.readInt()
                val table: List<Table>? = if (readInt == 0) {
                    null
                } else {
                    val readInt2: Int = parcel.readInt()
                    // A stored size of 0 yields an empty list, which stays distinct from the null
                    // produced by a 0 flag.
                    val arrayList = ArrayList<Table>(readInt2)
                    var i = 0
                    while (i < readInt2) {
                        arrayList.add(Table.CREATOR.createFromParcel(parcel))
                        i++
                    }
                    arrayList
                }
                // The super-load list uses the same flag, size and elements layout, read only
                // after the table section has been fully consumed.
                val superLoadList: List<SuperLoadList>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size: Int = parcel.readInt()
                    ArrayList<SuperLoadList>(size).apply {
                        var i = 0
                        while (i < size) {
                            add(SuperLoadList.CREATOR.createFromParcel(parcel))
                            i++
                        }
                    }
                }
                return DatasetMTOP(table, superLoadList)
            }
        }

        /**
         * table has a public setter, while superLoadList can change only through the constructor
         * and readField.
         */
        public var table: List<Table>? = null

        public var superLoadList: List<SuperLoadList>? = null
            private set

        /**
         * A null list contributes 0, so two null lists hash to 0. The hash uses the same two lists
         * that equals compares, which keeps the two consistent.
         */
        public override fun hashCode(): Int {
            return ((this.table?.hashCode() ?: 0) * 31) + (this.superLoadList?.hashCode()
                ?: 0)
        }

        /**
         * Starts with both lists null.
         */
        public constructor() : this(null, null)

        public constructor(table: List<Table>?, superLoadList: List<SuperLoadList>?) {
            this.table = table
            this.superLoadList = superLoadList
        }

        /**
         * Mirrors the Creator's layout. For example, a two-element table with a null superLoadList
         * writes 1, 2, the two tables, and then 0.
         */
        public override fun writeToParcel(parcel: Parcel, paramInt: Int) {
            val mTable: List<Table>? = this.table
            if (mTable != null) {
                parcel.writeInt(1)
                parcel.writeInt(mTable.size)
                val iterator: Iterator<Table> = mTable.iterator()
                while (iterator.hasNext()) {
                    iterator.next().writeToParcel(parcel, paramInt)
                }
            } else {
                parcel.writeInt(0)
            }
            val mSuperLoadList: List<SuperLoadList>? = this.superLoadList
            if (mSuperLoadList == null) {
                parcel.writeInt(0)
                // A 0 flag ends the output; no size or elements follow it.
                return
            }
            parcel.writeInt(1)
            parcel.writeInt(mSuperLoadList.size)
            val iterator = mSuperLoadList.iterator()
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(parcel, paramInt)
            }
        }

        /**
         * Interleaves three strings from decryptString with the two lists. Each call's key, length
         * and shift are computed from platform calls combined with constants.
         */
        public override fun toString(): String {
            val arrOfObj: Array<Any?> = arrayOfNulls<Any>(1)
            decryptString(
                ImageFormat.getBitsPerPixel(0) + 220,
                charArrayOf(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 18,
                9 - ExpandableListView.getPackedPositionChild(0L),
                true,
                arrOfObj
            )
            val string1: String = (arrOfObj[0] as String).intern()
            // A null list is appended as the text "null", so toString also works when the fields
            // are unset.
            val buffer: StringBuilder = StringBuilder(string1).append(table)
            val encKey1: Int = MotionEvent.axisFromString("") + 222
            val charArray1: CharArray = charArrayOf()
            val length1: Int = 15 - MotionEvent.axisFromString("")
            val elapsedRealtimeNanos: Long = SystemClock.elapsedRealtimeNanos()
            val shift1: Int = 9 - elapsedRealtimeNanos.compareTo(0L)
            val arrOfObj1: Array<Any?> = arrayOfNulls<Any>(1)
            decryptString(encKey1, charArray1, length1, shift1, true, arrOfObj1)
            val string2: String = (arrOfObj1[0] as String).intern()
            buffer.append(string2).append(superLoadList)
            val currentThreadTimeMillis: Long = SystemClock.currentThreadTimeMillis()
            val encKey2: Int = currentThreadTimeMillis.compareTo(-1L) + 168
            val charArray2: CharArray = charArrayOf('\u0000')
            val length2: Int = Gravity.getAbsoluteGravity(0, 0) + 1
            val elapsedRealtime: Long = SystemClock.elapsedRealtime()
            val shift2: Int = elapsedRealtime.compareTo(0L)
            val arrOfObj2: Array<Any?> = arrayOfNulls<Any>(1)
            decryptString(encKey2, charArray2, length2, shift2, true, arrOfObj2)
            val string: String = (arrOfObj2[0] as String).intern()
            buffer.append(string)
            val str: String = buffer.toString()
            return str
        }

        /**
         * Requires the other object to be a DatasetMTOP. The lists are compared with ==, which is
         * null-safe and uses the lists' own equals.
         */
        public override fun equals(obj: Any?): Boolean {
            if (this === obj) {
                return true
            }
            if (obj !is PrepaidServices.DatasetMTOP) {
                return false
            }
            if (this.table != obj.table) {
                return false
            }
            if (this.superLoadList != obj.superLoadList) {
                return false
            }
            return true
        }

        /**
         * Wraps writeFields in one JSON object; the IntWriter supplies each field's key.
         */
        public fun writeJson(gson: Gson, writer: JsonWriter, om: IntWriter) {
            writer.beginObject()
            writeFields(gson, writer, om)
            writer.endObject()
        }

        public override fun describeContents(): Int {
            return 0
        }

        /**
         * Both parameters default to the current values. The new instance receives the same list
         * references rather than copies of them.
         */
        public fun copy(
            table: List<Table>? = this.table,
            superLoadList: List<SuperLoadList>? = this.superLoadList
        ): PrepaidServices.DatasetMTOP {
            return PrepaidServices.DatasetMTOP(table, superLoadList)
        }

        // Reads the field with the given numeric id; unknown ids are skipped.
        @Throws(IOException::class)
        private fun readField(gson: Gson, reader: JsonReader, i: Int) {
            // Peeking does not consume the token. A NULL token must therefore be taken with
            // nextNull, or the reader would stay on it.
            val hasValue: Boolean = reader.peek().let { jsonToken ->
                jsonToken != JsonToken.NULL
            }
            // Id 477 selects table and 658 selects superLoadList. Any other id is skipped with
            // skipValue, so unknown fields do not stop parsing.
            if (i != 477) {
                if (i != 658) {
                    reader.skipValue()
                } else if (hasValue) {
                    // The list type comes from the token, and the cast to List<SuperLoadList>? is
                    // unchecked.
                    val readResult = gson.getAdapter(SuperLoadListToken())
                        .read(reader) as List<SuperLoadList>?
                    this.superLoadList = readResult
                } else {
                    this.superLoadList = null
                    reader.nextNull()
                }
            } else if (hasValue) {
                val readResult =
                    gson.getAdapter(PrepaidTableListToken()).read(reader) as List<Table>?
                this.table = readResult
            } else {
                this.table = null
                reader.nextNull()
            }
        }

        /**
         * For each name in the object, om turns it into an id and readField then consumes the
         * matching value. beginObject must come before the loop and endObject after it.
         */
        public fun readJson(gson: Gson, reader: JsonReader, om: IntFieldReader) {
            reader.beginObject()
            while (reader.hasNext()) {
                readField(gson, reader, om.readFieldId(reader))
            }
            reader.endObject()
        }

        // Decodes the given characters and stores the resulting string in result[0].
        private fun decryptString(
            encKey: Int,
            buffer: CharArray,
            length: Int,
            shift: Int,
            reverse: Boolean,
            result: Array<Any?>
        ) {
            // The IntTriple carries index, current and rotation, and it is passed to the resolved
            // methods, which modify it.
            val cursor = IntTriple()
            var builder: CharArray = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                cursor.current = buffer[cursor.index].code
                // Each output character starts as the input character's code plus encKey, before
                // the resolved method transforms it using cipherKey.
                builder[cursor.index] = (encKey + cursor.current).toChar()
                val idx: Int = cursor.index
                val charCode: Int = builder[idx].code
                val key: Int = cipherKey
                val charResult: Char
                try {
                    val args: Array<Any?> = arrayOf(charCode, key)
                    // The method is cached under an id. On first use it is resolved with two int
                    // parameter types to match the two int arguments, and later calls reuse the
                    // cached Method.
                    var arg: Any? = MethodLookup.getCached(590080652)
                    if (arg == null) {
                        val nameOffset: Int = MotionEvent.axisFromString("") + 449
                        val elapsedRealtime: Long = SystemClock.elapsedRealtime()
                        val nameLength: Int = 7 - elapsedRealtime.compareTo(0L)
                        val nameChar: Char =
                            (59491 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                        arg = MethodLookup.resolve(
                            nameOffset, nameLength, nameChar, -1656254702, false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    charResult = (arg as Method).invoke(null, *args) as Char
                } catch (ar: Throwable) {
                    // Reflection wraps a thrown exception, so the cause is rethrown to give
                    // callers the original error.
                    throw (ar.cause ?: ar)
                }
                builder[idx] = charResult
                // Moves the cursor on through a method resolved at run time.
                try {
                    // The loop never increments cursor.index itself; it ends only because this
                    // resolved method advances the cursor.
                    var arg2: Any? = MethodLookup.getCached(-490233314)
                    if (arg2 == null) {
                        arg2 = MethodLookup.resolve(
                            508 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            2 - TextUtils.lastIndexOf("", '0'),
                            ((ViewConfiguration.getLongPressTimeout() shr 16) + 22441).toChar(),
                            1554761600, false,
                            decodeName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (arg2 as Method).invoke(null, cursor, cursor)
                } catch (ar: Throwable) {
                    throw (ar.cause ?: ar)
                }
            }
            // Rotates the characters left by shift, which must not exceed length. For example,
            // length 5 and shift 2 turn "abcde" into "cdeab": the first two characters move to the
            // end and the remaining three move to the front.
            if (shift > 0) {
                cursor.rotation = shift
                val arrOfChar: CharArray = CharArray(length)
                System.arraycopy(builder, 0, arrOfChar, 0, length)
                System.arraycopy(arrOfChar, 0, builder, length - cursor.rotation, cursor.rotation)
                System.arraycopy(
                    arrOfChar,
                    cursor.rotation,
                    builder,
                    0,
                    length - cursor.rotation
                )
            }
            // Reverses after the rotation, so "cdeab" becomes "baedc". The index again advances
            // through the same cached method id used in the first loop.
            if (reverse) {
                val arrOfChar2: CharArray = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    arrOfChar2[cursor.index] = builder[length - cursor.index - 1]
                    try {
                        var opened: Any? = MethodLookup.getCached(-490233314)
                        if (opened == null) {
                            val zoomControlsTimeout: Long = ViewConfiguration.getZoomControlsTimeout()
                            val nameOffset: Int = 509 - zoomControlsTimeout.compareTo(0L)
                            val nameLength: Int = View.getDefaultSize(0, 0) + 3
                            val globalActionKeyTimeout: Long = ViewConfiguration.getGlobalActionKeyTimeout()
                            val nameChar: Char = (22442 - globalActionKeyTimeout.compareTo(0L)).toChar()
                            opened = MethodLookup.resolve(
                                nameOffset, nameLength, nameChar, 1554761600, false,
                                decodeName(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (opened as Method).invoke(null, cursor, cursor)
                    } catch (ar: Throwable) {
                        throw (ar.cause ?: ar)
                    }
                }
                builder = arrOfChar2
            }
            // The string is returned through result[0] rather than as a return value.
            result[0] = String(builder)
        }

        // Builds the name used to resolve a method at run time.
        private fun decodeName(first: Short, second: Short, count: Byte): String {
            var value: Int = 99 - second
            var position: Int = 3 - first * 4
            val source: ByteArray = nameBytes
            // out holds count*2+1 bytes, and the loop returns once i reaches last. With count 0,
            // as in every call here, only the first byte, 99 minus second, is produced and
            // nameBytes is never read.
            val last: Int = count * 2
            val out = ByteArray(last + 1)
            var i = -1
            while (true) {
                i++
                out[i] = value.toByte()
                if (i == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // position is incremented before each read, so the first byte taken from nameBytes
                // is at index 4 - first*4.
                position++
                value += source[position]
            }
        }

        /**
         * component1 and component2 enable destructuring in the order table, superLoadList.
         */
        public fun component2(): List<SuperLoadList>? {
            return this.superLoadList
        }

        public fun component1(): List<Table>? {
            return this.table
        }

        // Writes both lists under their numeric field ids.
        @Throws(IOException::class)
        private fun writeFields(gson: Gson, writer: JsonWriter, com: IntWriter) {
            val isEqual: Boolean = (this as Any) === superLoadList
            if (!isEqual) {
                // Each list is written as its numeric key through com, followed by the value from
                // a Gson adapter chosen by TypeAdapterResolver for that value. A null list is also
                // written, by that adapter.
                com.write(writer, 620)
                val superLoadList: List<SuperLoadList>? = this.superLoadList
                TypeAdapterResolver.adapterFor(gson, SuperLoadListToken(), superLoadList)
                    .write(writer, superLoadList)
            }
            val sameTable: Boolean = (this as Any) === table
            if (!sameTable) {
                com.write(writer, 564)
                val table: List<Table>? = this.table
                TypeAdapterResolver.adapterFor(gson, PrepaidTableListToken(), table)
                    .write(writer, table)
            }
        }

        companion object {
            /**
             * initCipherKey sets cipherKey in the companion's init block. Because decryptString
             * reads cipherKey, the companion is initialized before the key is used.
             */
            private var cipherKey: Int = 0

            private val nameBytes: ByteArray = byteArrayOf()

            init {
                initCipherKey()
            }

            @JvmField
            public val CREATOR: Parcelable.Creator<DatasetMTOP> = Creator()

            private fun initCipherKey() {
                cipherKey = -1215772501
            }
        }
    }
}
