/*
 * ScheduledItem wraps one arbitrary value and carries it through an Android Parcel: writeToParcel
 * stores it with writeValue, and Creator rebuilds it with readValue using this class's class
 * loader. toString wraps the item between a prefix and a suffix that decodeString builds at run
 * time. The companion's init calls initDecodeState before it assigns CREATOR, so the shared decode
 * fields are set before anything can reach them. Each reflected helper is fetched from
 * MethodLookup's cache by a numeric id and resolved only when the cache returns null.
 */
package com.veldarex.shared.data.model.paymentsmodels.schedulepayment

import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntPair
import reflect.MethodLookup
import java.lang.reflect.Method

data class ScheduledItem constructor(val item: Any): Parcelable {


    companion object {

        /**
         * Read only by decodeLiteral, and only after it has produced its first byte.
         */
        private val decodeTable: ByteArray = byteArrayOf()
        /**
         * While non-null, decodeString maps every char through a reflected method into a new
         * array, so the object held here is never modified.
         */
        private var decodeChars: CharArray? = null
        private var decodeKey: Int = 0
        private var useTableB: Boolean = false
        private var useTableA: Boolean = false

        @JvmField
        val CREATOR: Parcelable.Creator<ScheduledItem>

        /**
         * initDecodeState must run first so that the decode fields hold their values before any
         * use of this class.
         */
        init {
            initDecodeState()
            CREATOR = Creator()
        }

        // Decodes an obfuscated string literal into results[0].
        private fun decodeString(
            value: ByteArray,
            offset: IntArray?,
            length: Int,
            charset: CharArray?,
            results: Array<Any?>
        ) {
            // Holds the loop index and length; the reflected step in the first two branches
            // receives this same object as both arguments.
            val position = IntPair()
            var table = decodeChars
            if (table != null) {
                val converted = CharArray(table.size)
                for (index in table.indices) {
                    val decoded: Char
                    try {
                        var method = MethodLookup.getCachedMethod(884647761)
                        if (method == null) {
                            // The sign of the minimum volume, as -1, 0 or 1, is subtracted from 48
                            // to form the first resolve argument.
                            val minVolume = AudioTrack.getMinVolume()
                            method = MethodLookup.resolveMethod(
                                48 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        decoded = (method as Method).invoke(null, table[index].code) as Char
                    } catch (th: Throwable) {
                        // Rethrows the cause when there is one, so callers see the exception
                        // raised inside the invoked method rather than the reflection wrapper.
                        throw th.cause ?: th
                    }
                    converted[index] = decoded
                }
                table = converted
            }
            val keyOffset: Int
            try {
                var method = MethodLookup.getCachedMethod(-527748713)
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    method = MethodLookup.resolveMethod(
                        (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 534,
                        3 - (ViewConfiguration.getTouchSlop() shr 8),
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        1592218633,
                        false,
                        decodeLiteral(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                // keyOffset comes from passing decodeKey through a reflected method; every branch
                // below subtracts it from each looked-up char code.
                keyOffset = (method as Method).invoke(null, decodeKey) as Int
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            // useTableB is checked before useTableA, and initDecodeState sets both to true, so
            // with those settings this branch is the one taken.
            if (useTableB) {
                position.length = value.size
                val results2 = CharArray(position.length)
                position.index = 0
                while (position.index < position.length) {
                    // Fills the output back to front: with a value of size 3, output 0 reads
                    // value[2]. Each byte plus length gives the index into table.
                    results2[position.index] =
                        (table!![value[position.length - 1 - position.index] + length].code - keyOffset).toChar()
                    // Advances position.index
                    try {
                        var method = MethodLookup.getCachedMethod(-986271398)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            method = MethodLookup.resolveMethod(
                                KeyEvent.normalizeMetaState(0) + 296,
                                6 - View.getDefaultSize(0, 0),
                                (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                                2069550276,
                                false,
                                decodeLiteral(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, position, position)
                    } catch (th2: Throwable) {
                        throw th2.cause ?: th2
                    }
                }
                // The result is returned through results[0], which the caller reads back and casts
                // to String.
                results[0] = String(results2)
                return
            }
            // Same reversed walk, except that each index is the char code from charset minus
            // length.
            if (useTableA) {
                position.length = charset!!.size
                val decodeChars12 = CharArray(position.length)
                position.index = 0
                while (position.index < position.length) {
                    decodeChars12[position.index] =
                        (table!![charset[position.length - 1 - position.index].code - length].code - keyOffset).toChar()
                    // Advances position.index
                    try {
                        var method = MethodLookup.getCachedMethod(-986271398)
                        if (method == null) {
                            method = MethodLookup.resolveMethod(
                                296 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                                (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                                2069550276,
                                false,
                                decodeLiteral(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, position, position)
                    } catch (th3: Throwable) {
                        throw th3.cause ?: th3
                    }
                }
                results[0] = String(decodeChars12)
                return
            }
            // Fallback path: reads int indices from offset minus length and advances the index
            // directly, without the reflected step.
            position.length = offset!!.size
            val results3 = CharArray(position.length)
            position.index = 0
            while (position.index < position.length) {
                results3[position.index] =
                    (table!![offset[position.length - 1 - position.index] - length].code - keyOffset).toChar()
                ++position.index
            }
            results[0] = String(results3)
        }

        /**
         * The only place these fields are assigned; decodeChars gets an empty array, so the
         * conversion loop in decodeString runs zero times.
         */
        private fun initDecodeState() {
            decodeChars = CharArray(0)
            decodeKey = 2083946380
            useTableB = true
            useTableA = true
        }

        /**
         * Builds byteTable*3+1 bytes. The first is 116 - byteSeed*4, and each later byte adds the
         * table entry at tableIndex, which starts at 3 - where*2 and is incremented before each
         * read. With byteTable 0 the length is 1, so it returns after one byte and never reads the
         * table.
         */
        private fun decodeLiteral(
            where: Int,
            byteTable: Byte,
            byteSeed: Byte
        ): String {
            var tableIndex = 3 - where * 2
            var current = 116 - byteSeed * 4
            val table = decodeTable
            val len = byteTable * 3 + 1
            val bytes = ByteArray(len)
            var count = 0
            while (true) {
                bytes[count] = current.toByte()
                count++
                tableIndex++
                if (count == len) {
                    // Each byte becomes a char with a zero high byte
                    return String(CharArray(len) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Runs only when more bytes are needed, so the last byte is produced without
                // another table read.
                current += table[tableIndex]
            }
        }
    }

    /**
     * Parcelable factory exposed through CREATOR.
     */
    class Creator : Parcelable.Creator<ScheduledItem> {
        override fun newArray(size: Int): Array<ScheduledItem?> {
            return arrayOfNulls(size)
        }

        /**
         * Uses this class's loader so readValue can resolve the stored value's type; the !! throws
         * if the parcel held null.
         */
        override fun createFromParcel(parcel: Parcel): ScheduledItem {
            return ScheduledItem(parcel.readValue(
                ScheduledItem::class.java.classLoader,
            )!!)
        }
    }

    /**
     * Returns 0 because no special objects are flagged, only a single written value.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The single writeValue must stay matched with the single readValue in
        // Creator.createFromParcel.
        parcel.writeValue(item)
    }

    override fun toString(): String {
        val item = this.item
        // Its sign, as -1, 0 or 1, is added to 128 to form the length argument for the prefix
        // decode.
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val prefix = arrayOfNulls<Any>(1)
        decodeString(
            byteArrayOf(),
            null,
            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 128,
            null,
            prefix
        )
        // The decoded prefix is interned and followed by the item's own string form.
        val builder = StringBuilder((prefix[0] as String).intern()).append(item)
        val suffix = arrayOfNulls<Any>(1)
        // The suffix is decoded from a one-byte array with a length of 126 minus the axis code
        // that MotionEvent.axisFromString returns for an empty name.
        decodeString(byteArrayOf(-114), null, 126 - MotionEvent.axisFromString(""), null, suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }
}
