/*
 * Holds two strings and a mutable Tags value, and gives them value equality and a composed text
 * form. equals and hashCode both use all three properties, so instances with equal fields match
 * and hash alike. toString places the fields between text fragments produced by the companion's
 * decodeWithKey. decodeWithKey first rebuilds a character table by calling methods found through
 * MethodLookup, then maps input codes through that table. The companion's init runs initKeys
 * before anything else, and the flags and key it sets decide which branch every later decode
 * takes.
 */
package com.veldarex.shared.localsearch.searchmodels.widgets

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntPair
import reflection.MethodLookup
import java.lang.reflect.Method

/**
 * Equality, hashing and text form are written out by hand, but they cover the same three
 * constructor properties.
 */
data class PickUp(val subCategory: String, val parentCategory: String, var searchTags: Tags) {
    private companion object {
        private var dispatchCounter: Int = 0
        private var dispatchIndex: Int = 1
        private var frameSeedB: Int = 1
        private var frameSeed: Int = 0

        private var keyChars: CharArray? = charArrayOf()
        private var keyInt: Int = 0
        private var reverseKey = true
        private var lookupEnabled = true

        private val encodedTable: ByteArray = byteArrayOf()

        private val class0 = arrayOf<Class<*>>(Int::class.java)
        private val class1 = arrayOf<Class<*>>(Any::class.java, Any::class.java)

        init {
            // initKeys must run before frameSeedB is derived, so the key fields are set before any
            // decode can read them.
            initKeys()
            frameSeedB = (frameSeed + 85) % 128
        }

        /**
         * With lookupEnabled left true, decodeWithKey always takes its final byte-array branch
         * unless these flags are changed elsewhere.
         */
        private fun initKeys() {
            keyChars = charArrayOf()
            keyInt = 2083946417
            reverseKey = true
            lookupEnabled = true
        }

        // Decodes an encoded string into out[0]; the source array is picked by the mode flags.
        @Throws(Throwable::class)
        private fun decodeWithKey(encoded: ByteArray?, encodedInts: IntArray?, key: Int, keyInts: CharArray?, out: Array<Any?>) {
            // local carries count and index, and the same object is passed to the looked-up method
            // inside the decode loops.
            val local = IntPair()
            var table = keyChars
            if (table != null) {
                dispatchIndex = (dispatchCounter + 115) % 128
                val result = CharArray(table.size)

                // Each character of keyChars is replaced by the Char that the looked-up method
                // returns for its code; the cached Method is used when present, otherwise it is
                // resolved.
                for (i in result.indices) {
                    result[i] = try {
                        val method = MethodLookup.cached(884647761)
                            ?: MethodLookup.resolve(
                                TextUtils.lastIndexOf("", '0') + 49,
                                ImageFormat.getBitsPerPixel(0) + 7, Color.green(0).toChar(),
                                -1965636913, false, "",
                                class0
                            )
                        (method as Method).invoke(null, table[i].code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures, so the underlying cause is rethrown when
                        // there is one.
                        throw e.cause ?: e
                    }
                }
                table = result
            }

            // keyOffset is obtained by invoking a second looked-up method with keyInt, and it is
            // subtracted from every output character below.
            val keyOffset: Int = try {
                val method = MethodLookup.cached(-527748713)
                    ?: MethodLookup.resolve(
                        Process.getGidForName("") + 536,
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 3, ExpandableListView.getPackedPositionType(0L).toChar(),
                        1592218633, false, decodeTableString(0, (0 - 1).toByte().toInt(), (-(0 - 1).toByte()).toByte()),
                        class0
                    )
                (method as Method).invoke(null, keyInt) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // The flags pick the input: lookupEnabled true needs encoded, false with reverseKey
            // needs keyInts, and false without it needs encodedInts; the chosen one and the table
            // must be non-null or !! throws.
            if (!lookupEnabled) {
                if (reverseKey) {
                    dispatchCounter = (dispatchIndex + 49) % 128
                    val chars = keyInts!!
                    local.count = chars.size
                    val result = CharArray(local.count)
                    local.index = 0
                    // The body never increments local.index, so this loop advances only through
                    // the invoked method's effect on local.
                    while (local.index < local.count) {
                        // Input is read from its end: with count 3, index 0 reads chars[2], so the
                        // output is reversed.
                        result[local.index] = (table!![chars[local.count - 1 - local.index].code - key].code - keyOffset).toChar()
                        try {
                            val method = MethodLookup.cached(-986271398)
                                ?: MethodLookup.resolve(
                                    295 - ExpandableListView.getPackedPositionChild(0L),
                                    (KeyEvent.getMaxKeyCode() shr 16) + 6, TextUtils.getCapsMode("", 0, 0).toChar(),
                                    2069550276, false, decodeTableString(0, (0 - 1).toByte().toInt(), ((0 - 1).toByte() + 1).toByte()),
                                    class1
                                )
                            (method as Method).invoke(null, local, local)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(result)
                    return
                }

                // Unlike the other two loops, this branch advances local.index itself and makes no
                // reflective call per character.
                val ints = encodedInts!!
                local.count = ints.size
                val result = CharArray(local.count)
                local.index = 0
                dispatchIndex = (dispatchCounter + 115) % 128
                if ((dispatchCounter + 115) % 2 == 0) {
                }
                while (local.index < local.count) {
                    // Each table index is the element minus key, so an element of 130 with key 127
                    // reads table[3].
                    result[local.index] = (table!![ints[local.count - 1 - local.index] - key].code - keyOffset).toChar()
                    local.index++
                }
                out[0] = String(result)
                return
            }

            val bytes = encoded!!
            local.count = bytes.size
            val result = CharArray(local.count)
            local.index = 0
            while (local.index < local.count) {
                // Byte is signed and here key is added, so a byte of -1 with key 127 reads
                // table[126].
                result[local.index] = (table!![bytes[local.count - 1 - local.index] + key].code - keyOffset).toChar()
                try {
                    val method = MethodLookup.cached(-986271398) ?: run {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        // The first argument is 297 minus the sign of the thread time, so it is
                        // 296, 297 or 298.
                        MethodLookup.resolve(
                            297 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                            Drawable.resolveOpacity(0, 0) + 6, (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            2069550276, false, decodeTableString(0, (0 - 1).toByte().toInt(), ((0 - 1).toByte() + 1).toByte()),
                            class1
                        )
                    }
                    (method as Method).invoke(null, local, local)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }

        /**
         * Builds skip*4+1 bytes and reads them as ISO-8859-1; every call shown passes skip 0, so
         * it returns one character computed from offset without reading encodedTable.
         */
        private fun decodeTableString(skip: Short, size: Int, offset: Byte): String {
            var pos = size + 4
            val data = encodedTable
            val length = skip * 4
            val chars = ByteArray(length + 1)
            // The first byte is 116 minus four times offset, and each later byte adds the next
            // encodedTable entry, starting at index size+5.
            var value = 116 - offset * 4
            var i = 0
            while (true) {
                pos++
                chars[i] = (value).toByte()
                if (i == length) {
                    return String(chars, Charsets.ISO_8859_1)
                }
                value += data[pos]
                i++
            }
        }
    }

    /**
     * Concatenates four decoded fragments around subCategory, parentCategory and searchTags in
     * that order, interning each fragment.
     */
    override fun toString(): String {
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        return run {
            val out = arrayOfNulls<Any?>(1)
            // The key is 127 minus the sign of complexToFraction's result, so it is 126, 127 or
            // 128.
            decodeWithKey(byteArrayOf(), null, 127 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1), null, out)
            (out[0] as String).intern()
        }.plus(subCategory).plus(run {
            val out = arrayOfNulls<Any?>(1)
            decodeWithKey(byteArrayOf(), null, 127 - View.resolveSizeAndState(0, 0, 0), null, out)
            (out[0] as String).intern()
        }).plus(parentCategory).plus(run {
            val out = arrayOfNulls<Any?>(1)
            decodeWithKey(byteArrayOf(), null, 127 - TextUtils.getOffsetBefore("", 0), null, out)
            (out[0] as String).intern()
        }).plus(searchTags).plus(run {
            val out = arrayOfNulls<Any?>(1)
            // Only this last fragment decodes a non-empty input; its single byte -103 plus the key
            // selects one table entry.
            decodeWithKey(byteArrayOf(-103), null, TextUtils.getCapsMode("", 0, 0) + 127, null, out)
            (out[0] as String).intern()
        })
    }

    override fun hashCode(): Int {
        var result = subCategory.hashCode()
        result = 31 * result + parentCategory.hashCode()
        // searchTags is a var, so reassigning it changes the hash of an instance already stored in
        // a hashed collection.
        result = 31 * result + searchTags.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PickUp) return false

        // Fields are compared in the same order hashCode combines them, so equal instances always
        // produce equal hashes.
        if (subCategory != other.subCategory) return false
        if (parentCategory != other.parentCategory) return false
        if (searchTags != other.searchTags) return false

        return true
    }
}
