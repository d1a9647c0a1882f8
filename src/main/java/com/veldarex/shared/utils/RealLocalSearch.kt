/*
 * Supplies the local search data. The data file lives in the app's files directory under a name
 * that decodeString builds at run time from companion data. The first time the file is missing, it
 * is seeded from the raw search_json resource. getLocalSearchObject then parses the File returned
 * by getLocalSearchFile with Gson. The companion loads the encoded characters and key once in its
 * init block and keeps several counters that the methods update as a side step, each kept in
 * 0..127 by taking it modulo 128.
 */
package com.veldarex.shared.utils

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.Gson
import com.veldarex.shared.R
import com.veldarex.shared.SharedAppBuilder
import com.veldarex.shared.extensions.openRawFile
import com.veldarex.shared.localsearch.LocalSearchObject
import app.reflect.IntHolder
import reflect.MethodLookup
import java.io.File
import java.lang.reflect.Method

class RealLocalSearch : LocalSearch {

    /**
     * Returns the search file and creates it on first use. When the file is absent it is created
     * and filled with the full text of R.raw.search_json, so later calls find it and skip the
     * write. The offset, key and length passed to decodeString are computed from platform calls
     * just above.
     */
    override fun getLocalSearchFile(): File {
        val filesDir = SharedAppBuilder.applicationContext.filesDir
        val offset = AndroidCharacter.getMirror('0').code - 48
        val key = (Process.getGidForName("") + 62362).toChar()
        val length = AndroidCharacter.getMirror('0').code - 33
        val path = File(filesDir, decodeString(offset, key, length).intern())
        if (path.exists()) {
            val counter = objectCounter
            val first = counter + 45
            fileCounter = first % 128
            if (first % 2 == 0) {
                throw NullPointerException()
            }
            val second = counter + 1
            fileCounter = second % 128
            if (second % 2 == 0) {
                throw NullPointerException()
            }
            return path
        }
        // Seeding happens only on this path, so a file that already exists is returned as it is,
        // even if it is empty, and is never refreshed from the resource.
        path.createNewFile()
        path.writeText(SharedAppBuilder.applicationContext.openRawFile(R.raw.search_json))
        return path
    }

    /**
     * Reads the whole file into memory and maps it onto LocalSearchObject with a new Gson
     * instance. Malformed JSON makes Gson throw, and nothing here catches it.
     */
    override fun getLocalSearchObject(file: File): LocalSearchObject {
        val gson = Gson()
        val localSearchObject: LocalSearchObject = gson.fromJson(file.readText(), LocalSearchObject::class.java)
        // objectCounter becomes (fileCounter + 41) % 128; for example, a fileCounter of 1 gives
        // 42.
        val value = fileCounter + 41
        objectCounter = value % 128
        return localSearchObject
    }

    companion object {
        private const val RESERVED_VALUE = 7
        /**
         * Source array for decodeBytes. Each result byte after the first adds the next element of
         * this array to the running value.
         */
        private val encodedBytes = byteArrayOf()
        /**
         * Read by decodeString at offset + index, so offset + length must stay within its size.
         * Filled by loadEncodedData.
         */
        private var encodedChars: CharArray = CharArray(0)
        /**
         * Passed as the third argument to the second looked-up method for every character decoded.
         */
        private var decodeKey: Long = 0

        // State counters updated alongside decoding and file access
        private var charsCounter = 0
        private var valuesCounter = 1
        private var objectCounter = 0
        private var fileCounter = 1
        private var initSeed = 0
        private var initCounter = 1

        /**
         * Runs once, when the companion is first used, so the encoded data is set before any
         * decodeString call. initCounter becomes (0 + 11) % 128 = 11.
         */
        init {
            loadEncodedData()
            val value = initSeed + 11
            initCounter = value % 128
        }

        /**
         * Replaces encodedChars and decodeKey. A second call inside the module resets both to
         * these same values.
         */
        internal fun loadEncodedData() {
            encodedChars = charArrayOf()
            decodeKey = 4291809915782931928L
        }

        /**
         * Decodes [length] characters of [encodedChars] starting at [offset] through reflectively looked up methods
         */
        private fun decodeString(offset: Int, key: Char, length: Int): String {
            // The position lives in an IntHolder and is handed to the third looked-up method.
            // Nothing else in either loop changes holder.value, so each loop ends only through
            // that call.
            val holder = IntHolder()
            // Intermediate results are kept as Long and narrowed to characters only in the second
            // pass.
            val values = LongArray(length)
            holder.value = 0
            while (holder.value < length) {
                val valuesStep = charsCounter + 95
                valuesCounter = valuesStep % 128
                val index = holder.value
                val encoded = encodedChars[offset + index]
                val decoded = try {
                    // Each method is taken from the MethodLookup cache by its id and looked up
                    // only on a miss. The lookup arguments come from platform calls on empty or
                    // zero inputs.
                    var method = MethodLookup.getCached(-723015336)
                    if (method == null) {
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        method = MethodLookup.lookup(
                            112 - TextUtils.getOffsetAfter("", 0),
                            6 - Color.green(0),
                            (1 - ViewConfiguration.getZoomControlsTimeout().let {
                                if (it < 0L) -1 else if (it == 0L) 0 else 1
                            }).toChar(),
                            1787546822,
                            false,
                            decodeBytes(first.toInt(), second, second.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // throwCause surfaces the exception raised inside the invoked method instead
                    // of the reflection wrapper.
                    throwCause(e)
                }
                // Combines the first result with the character's index, decodeKey and key, so the
                // same encoded character can give different values at different positions.
                val mixed = try {
                    var method = MethodLookup.getCached(-1106379734)
                    if (method == null) {
                        val first: Byte = -1
                        val second = (-first).toByte()
                        method = MethodLookup.lookup(
                            535 - View.MeasureSpec.getSize(0),
                            3 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            6396340,
                            false,
                            decodeBytes(first.toInt(), second, (second - 1).toShort()),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    (method as Method).invoke(null, decoded, index.toLong(), decodeKey, key.code) as Long
                } catch (e: Throwable) {
                    throwCause(e)
                }
                values[index] = mixed
                try {
                    var method = MethodLookup.getCached(-1087935850)
                    if (method == null) {
                        val first: Byte = -1
                        val second = (first + 3).toByte()
                        method = MethodLookup.lookup(
                            MotionEvent.axisFromString("") + 415,
                            SystemClock.currentThreadTimeMillis().let {
                                if (it < -1L) -1 else if (it == -1L) 0 else 1
                            } + 9,
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            21696264,
                            false,
                            decodeBytes(first.toInt(), second, (second - 2).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throwCause(e)
                }
            }
            // Second pass: each Long is cut to its low 32 bits by toInt and then to 16 bits by
            // toChar. For example, 0x1_0002_3456 becomes 0x00023456 and then the character 0x3456.
            val chars = CharArray(length)
            // The position is reset and again advanced by the method with the same cached id as in
            // the first loop.
            holder.value = 0
            while (holder.value < length) {
                val charsStep = valuesCounter + 101
                charsCounter = charsStep % 128
                chars[holder.value] = values[holder.value].toInt().toChar()
                try {
                    var method = MethodLookup.getCached(-1087935850)
                    if (method == null) {
                        val first: Byte = -1
                        val second = (first + 3).toByte()
                        method = MethodLookup.lookup(
                            413 - TextUtils.indexOf("", '0', 0, 0),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 10,
                            Color.blue(0).toChar(),
                            21696264,
                            false,
                            decodeBytes(first.toInt(), second, (second - 2).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throwCause(e)
                }
            }
            return String(chars)
        }

        /**
         * Rethrows the cause of a failed reflective call, or the error itself when it has none
         */
        private fun throwCause(error: Throwable): Nothing {
            // A failed reflective invoke arrives as InvocationTargetException, whose cause is the
            // exception thrown inside the target. An error with no cause is rethrown unchanged.
            val cause = error.cause
            if (cause != null) {
                throw cause
            }
            throw error
        }

        /**
         * Builds a string from [encodedBytes], each byte taken as the low byte of a character
         */
        private fun decodeBytes(start: Int, seed: Byte, size: Short): String {
            // The result holds size * 3 + 1 bytes; for example, size 2 gives 7. The first byte is
            // seed * 2 + 105, and each later byte is the previous running value plus
            // encodedBytes[start + 5], then encodedBytes[start + 6], and so on.
            val last = size * 3
            var source = start + 4
            val bytes: ByteArray? = encodedBytes
            var current = seed * 2 + 105
            val result = ByteArray(last + 1)
            var index: Int
            if (bytes == null) {
                index = 0
                current = source + last
            } else {
                index = 0
            }
            while (true) {
                result[index] = current.toByte()
                source++
                if (index == last) {
                    // Masking with 0xFF maps stored negative bytes to characters 128 to 255
                    // instead of negative codes.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                index++
                current = bytes!![source] + current
            }
        }
    }

}
