/*
 * Gson-mapped model for a category list reply. The outer class holds a response value, a return
 * message and a list of CMT entries, and each entry holds an id and a name. Both classes have
 * field-based equals and hashCode. Their toString joins field values with text pieces built at run
 * time by a private decode helper. Each decode writes its result into a one-slot out array,
 * turning encoded characters into a string through helper methods that MethodLookup fetches by
 * reflection, with names built by methodName. The companion init blocks set each decode key before
 * any toString can reach decode.
 */
package com.veldarex.shared.data.model.paymentsmodels

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.IntHolder
import app.reflect.IntTriple
import app.reflect.MethodLookup
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * JSON keys come from the SerializedName strings, so the Kotlin property names can change but
 * those strings must match the payload. All three fields are nullable, so a missing key leaves
 * null instead of failing the parse.
 */
data class CMTCategories(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("dtCMTCategories")
    val categories: List<CMT>?
) {
    companion object {
        private val nameBytes = byteArrayOf()
        private lateinit var encodedChars: CharArray
        /**
         * Set by initDecodeTable and passed as the key argument into the mixing helper for every
         * character decode produces.
         */
        private var decodeKey: Long = 0L

        /**
         * Companion init runs before the first decode call that toString makes, so decodeKey
         * already holds its value when decode reads it.
         */
        init {
            initDecodeTable()
        }

        private fun initDecodeTable() {
            encodedChars = charArrayOf()
            decodeKey = -2002054299737406138L
        }

        // Decodes a string from the encoded table through reflectively resolved helper methods.
        private fun decode(offset: Int, salt: Char, length: Int, out: Array<Any?>) {
            // The loop index lives in an IntHolder instead of a local because the stepping helper
            // at the end of each pass receives the holder and is what moves the index.
            val counter = IntHolder()
            val values = LongArray(length)
            counter.index = 0
            // The loop body has no increment of its own, so it ends only if the reflective call
            // below changes counter.index.
            while (counter.index < length) {
                val position = counter.index
                // offset plus every position below length must fall inside encodedChars, or the
                // array read throws.
                val encoded = encodedChars[offset + position]
                val value = try {
                    // A cached Method is tried first by id, and resolve runs only when the cache
                    // gives null. The method is static, so invoke gets a null receiver.
                    var method: Any? = MethodLookup.cached(-723015336)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            Color.red(0) + 112,
                            6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            TextUtils.getTrimmedLength("").toChar(),
                            1787546822,
                            false,
                            methodName(0, 2, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException.
                    // Rethrowing the cause lets callers see the helper's own exception, and e
                    // itself is rethrown when there is no cause.
                    throw e.cause ?: e
                }
                val index = position.toLong()
                val key = decodeKey
                // The mix takes the first helper's value together with the position, decodeKey and
                // salt, so the same encoded char at two positions can give two different outputs.
                val mixed = try {
                    var method: Any? = MethodLookup.cached(-1106379734)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            Color.rgb(0, 0, 0) + 16777751,
                            Color.blue(0) + 3,
                            Color.green(0).toChar(),
                            6396340,
                            false,
                            methodName(0, 1, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, value, index, key, salt.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Results stay Long here, and the narrowing to char is left to the second pass.
                values[position] = mixed
                try {
                    var method: Any? = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val first = 414 - TextUtils.getTrimmedLength("")
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        method = MethodLookup.resolve(
                            first,
                            (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 9,
                            TextUtils.indexOf("", "").toChar(),
                            21696264,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            // The first loop left counter.index at length, so it must be reset before the second
            // pass walks the values again from the start.
            counter.index = 0
            while (counter.index < length) {
                // toInt().toChar() keeps only the low 16 bits. For example, a value of 0x10041
                // becomes char 0x41.
                chars[counter.index] = values[counter.index].toInt().toChar()
                try {
                    var method: Any? = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val first = KeyEvent.normalizeMetaState(0) + 414
                        val scale = TypedValue.complexToFloat(0)
                        method = MethodLookup.resolve(
                            first,
                            (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1) + 10,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            21696264,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The string reaches out[0] only after both passes finish. toString callers read slot
            // 0 and cast it to String.
            out[0] = String(chars)
        }

        // Builds the name of a reflectively resolved helper method.
        private fun methodName(lengthSeed: Int, valueSeed: Short, indexSeed: Int): String {
            // Every call shown passes lengthSeed 0, which gives a length of 1, so the result is a
            // single character.
            val length = 1 - lengthSeed * 3
            var value = 109 - valueSeed * 2
            var index = indexSeed * 3 + 4
            val source = nameBytes
            val result = ByteArray(length)
            var position: Int
            if (source == null) {
                value += index
                index++
                position = 0
            } else {
                position = 0
            }
            // Each pass stores one byte and returns once next reaches length. With length 1 it
            // returns after the first byte and never reads source.
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    // Masking with 0xFF reads each byte as unsigned, so a byte of -1 becomes char
                    // 255, not 0xFFFF.
                    return String(CharArray(length) { (result[it].toInt() and 0xFF).toChar() })
                }
                value += source[index]
                index++
                position = next
            }
        }
    }

    /**
     * Entry of the categories list. Its equals and hashCode use both fields, and its toString is
     * what the outer toString shows for each element.
     */
    data class CMT(
        @SerializedName("CATG_ID")
        val categoryId: String?,
        @SerializedName("CATG_NAME")
        val categoryName: String?
    ) {
        companion object {
            private val nameBytes = byteArrayOf()
            /**
             * Set in the companion init and handed, together with each shifted char code, to the
             * reflective per-character helper.
             */
            private var decodeKey: Int = 0

            init {
                initDecodeKey()
            }

            private fun initDecodeKey() {
                decodeKey = -1215772558
            }

            // Decodes a string from the given encoded chars, optionally rotating and reversing the result.
            private fun decode(shift: Int, encoded: CharArray, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>) {
                // The IntTriple carries the loop index, the current code and the rotation. The
                // stepping helper receives it, and the loop depends on that helper to advance
                // index.
                val state = IntTriple()
                var chars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    state.current = encoded[state.index].code
                    // The shift is added to the raw code before the helper runs, and toChar wraps
                    // the sum to 16 bits.
                    chars[state.index] = (shift + state.current).toChar()
                    val position = state.index
                    val value = chars[position]
                    val key = decodeKey
                    val decoded = try {
                        // The helper maps the shifted code and decodeKey to a Char that replaces
                        // the shifted one in place.
                        var method: Any? = MethodLookup.cached(590080652)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                Color.alpha(0) + 448,
                                MotionEvent.axisFromString("") + 7,
                                (59491 - View.getDefaultSize(0, 0)).toChar(),
                                -1656254702,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, value.code, key) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    chars[position] = decoded
                    try {
                        var method: Any? = MethodLookup.cached(-490233314)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 508,
                                2 - TextUtils.indexOf("", '0', 0),
                                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 22441).toChar(),
                                1554761600,
                                false,
                                methodName(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // This is a left rotation by rotation places. For example, with "abcde" and
                // rotation 2, the first copy moves "ab" to the end and the second moves "cde" to
                // the front, giving "cdeab". rotation must not exceed length, or arraycopy throws.
                if (rotation > 0) {
                    state.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                    System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
                }
                // Reversal runs after rotation, so the two steps apply in that order, never the
                // other way round.
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        // Mirrors positions. With length 3, reversed[0] takes chars[2] and
                        // reversed[2] takes chars[0].
                        reversed[state.index] = chars[length - state.index - 1]
                        try {
                            var method: Any? = MethodLookup.cached(-490233314)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    View.getDefaultSize(0, 0) + 508,
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 3,
                                    (22441 - View.combineMeasuredStates(0, 0)).toChar(),
                                    1554761600,
                                    false,
                                    methodName(0, 1, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    chars = reversed
                }
                out[0] = String(chars)
            }

            // Builds the name of a reflectively resolved helper method.
            private fun methodName(lengthSeed: Int, valueSeed: Short, indexSeed: Byte): String {
                // Same scheme as the outer methodName, except the next value is found by
                // subtracting source bytes. With lengthSeed 0 the length is 1, so only this first
                // value is used.
                var value = 99 - valueSeed
                var index = indexSeed * 4 + 4
                val length = lengthSeed * 2 + 1
                val source = nameBytes
                val result = ByteArray(length)
                var position: Int
                if (source == null) {
                    value = -value + length
                    index++
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    val next = position + 1
                    result[position] = value.toByte()
                    if (next == length) {
                        return String(CharArray(length) { (result[it].toInt() and 0xFF).toChar() })
                    }
                    value = -source[index] + value
                    index++
                    position = next
                }
            }
        }

        /**
         * Builds a prefix, then categoryId, a middle piece, categoryName and a suffix, each text
         * piece coming from decode. A null field is appended by StringBuilder as the text "null".
         */
        override fun toString(): String {
            val first = arrayOfNulls<Any>(1)
            decode(
                Gravity.getAbsoluteGravity(0, 0) + 179,
                charArrayOf(),
                15 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                -TextUtils.indexOf("", '0', 0, 0),
                false,
                first
            )
            // intern() gives the pooled instance of an equal string, so the appended content does
            // not change.
            val builder = StringBuilder((first[0] as String).intern()).append(categoryId)
            val start = Color.rgb(0, 0, 0) + 16777397
            val scale = TypedValue.complexToFloat(0)
            val second = arrayOfNulls<Any>(1)
            // The second piece is decoded with reverse set, so its characters go through rotation
            // and then mirroring before they are appended.
            decode(
                start,
                charArrayOf(),
                (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1) + 15,
                3 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                true,
                second
            )
            builder.append((second[0] as String).intern()).append(categoryName)
            val third = arrayOfNulls<Any>(1)
            val lastStart = Gravity.getAbsoluteGravity(0, 0) + 130
            val lastLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // The last piece decodes from a one-char array, so its length must stay at most 1 for
            // the read in decode to stay in bounds.
            decode(
                lastStart,
                charArrayOf('\u0000'),
                lastLength,
                if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1,
                true,
                third
            )
            return builder.append((third[0] as String).intern()).toString()
        }

        /**
         * Uses the same fields as equals, so equal entries hash alike. For example, id hash 1 and
         * name hash 2 give 31 * 1 + 2 = 33, and two null fields give 0.
         */
        override fun hashCode(): Int {
            var result = categoryId?.hashCode() ?: 0
            result = 31 * result + (categoryName?.hashCode() ?: 0)
            return result
        }

        /**
         * Null-safe field comparison via Kotlin ==, so two entries with both fields null are
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CMT) return false
            if (categoryId != other.categoryId) return false
            if (categoryName != other.categoryName) return false
            return true
        }
    }

    /**
     * Three fields are placed between four decoded pieces. categories is appended through
     * List.toString, which calls CMT.toString for each element, so a null list shows as "null" and
     * an empty one as "[]".
     */
    override fun toString(): String {
        val first = arrayOfNulls<Any>(1)
        decode(
            ViewConfiguration.getTapTimeout() shr 16,
            TextUtils.getOffsetBefore("", 0).toChar(),
            TextUtils.indexOf("", "") + 23,
            first
        )
        // Each piece goes through a one-slot array because decode returns nothing and only writes
        // out[0].
        val builder = StringBuilder((first[0] as String).intern()).append(response)
        val second = arrayOfNulls<Any>(1)
        decode(
            View.resolveSize(0, 0) + 23,
            (21565 - View.MeasureSpec.getSize(0)).toChar(),
            (ViewConfiguration.getScrollBarSize() shr 8) + 19,
            second
        )
        builder.append((second[0] as String).intern()).append(strReturnMessage)
        val third = arrayOfNulls<Any>(1)
        decode(
            42 - View.MeasureSpec.getMode(0),
            View.MeasureSpec.getMode(0).toChar(),
            View.resolveSize(0, 0) + 13,
            third
        )
        builder.append((third[0] as String).intern()).append(categories)
        val fourth = arrayOfNulls<Any>(1)
        decode(
            55 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
            1 - (ViewConfiguration.getPressedStateDuration() shr 16),
            fourth
        )
        return builder.append((fourth[0] as String).intern()).toString()
    }

    /**
     * Folds the three field hashes with multiplier 31, with null as 0. For example, all-null
     * fields give 0, and a list hash of 5 with the rest null gives 5.
     */
    override fun hashCode(): Int {
        var result = response?.hashCode() ?: 0
        result = 31 * result + (strReturnMessage?.hashCode() ?: 0)
        result = 31 * result + (categories?.hashCode() ?: 0)
        return result
    }

    /**
     * List equality compares elements in order with CMT.equals, so the same categories in a
     * different order make two replies unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CMTCategories) return false
        if (response != other.response) return false
        if (strReturnMessage != other.strReturnMessage) return false
        if (categories != other.categories) return false
        return true
    }
}
