/*
 * Holds the single navigation argument stepId for a loader screen and moves it into and out of a
 * Bundle or a SavedStateHandle. Every key and error message it uses is built at run time by one of
 * two string builders: decodeWithKey, which expands a key into a character buffer and rewrites it
 * one character at a time, and decodePairs, which rewrites characters two at a time through a
 * character grid. Both builders call helper methods found by reflection through MethodLookup,
 * whose names come from cursorMethodName and permuterMethodName. Each reflected call runs inside
 * unwrapping, so the helper's own exception reaches the caller. The two factories check that the
 * key is present before reading it and throw IllegalArgumentException when it is absent or, for a
 * SavedStateHandle, null.
 */
package app.com.brd.ui.smartaccount.accountinfo.resumeloader

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.reflect.CharPermuter
import cipher.KeyCursor
import cipher.MethodLookup
import java.lang.reflect.Method

/**
 * As a data class, equals, hashCode and copy compare only stepId, so two instances with the same
 * step are interchangeable as navigation arguments.
 */
public data class SALoaderFragmentArgs(
    public val stepId: Int
) : NavArgs {

    /**
     * Returns a new Bundle holding only stepId, stored as an Int under the key built by
     * decodeWithKey.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        // intern hands the Bundle the pooled instance of the key string that was just built, not a
        // fresh copy on each call.
        result.putInt(
            decodeWithKey(1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf()).intern(),
            this.stepId
        )
        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle. The key is built here with its own decodeWithKey
     * call rather than shared with toBundle.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set(
            decodeWithKey((ViewConfiguration.getPressedStateDuration() shr 16) + 1, charArrayOf()).intern(),
            this.stepId
        )
        return result
    }

    override fun toString(): String {
        // The text is the built prefix, then stepId in decimal, then the built suffix. No part of
        // it is stored between calls.
        val prefix = decodeWithKey(1 - KeyEvent.getDeadChar(0, 0), charArrayOf()).intern()
        val builder = StringBuilder(prefix).append(stepId)
        val suffix = decodeWithKey(View.resolveSize(0, 0) + 1, charArrayOf()).intern()
        return builder.append(suffix).toString()
    }

    public companion object {
        /**
         * Used twice by decodeWithKey: XORed with a second constant to seed KeyCursor.expand, and
         * passed unchanged as the third argument of the per-character helper.
         */
        private const val CURSOR_KEY: Long = 1625093940405312831L
        private val CURSOR_NAME_TABLE = byteArrayOf()
        private val PERMUTER_NAME_TABLE = byteArrayOf()
        /**
         * decodePairs masks this with 0xb to get the start argument for permuterMethodName, and
         * subtracts 2 from that to get the other two arguments.
         */
        private const val NAME_BASE = 214
        private val CHAR_TABLE = charArrayOf()
        /**
         * Sent through the same reflected helper as the CHAR_TABLE entries; the resulting code is
         * the grid width that decodePairs uses for every row and column index.
         */
        private const val ENCODED_WIDTH: Char = '\u0cf0'

        @JvmStatic
        public fun fromBundle(bundle: Bundle): SALoaderFragmentArgs {
            // Sets the class loader before any lookup, so values in the Bundle are read with this
            // class's loader.
            bundle.setClassLoader(SALoaderFragmentArgs::class.java.classLoader)
            val hasKey = bundle.containsKey(
                decodePairs(
                    charArrayOf(),
                    (ViewConfiguration.getScrollBarSize() shr 8) + 7,
                    (compareSign(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 53).toByte()
                ).intern()
            )
            // The presence check comes first because Bundle.getInt returns 0 for a missing key,
            // which would look like a real step.
            if (hasKey) {
                val stepId = bundle.getInt(
                    decodePairs(
                        charArrayOf(),
                        8 - compareSign(SystemClock.currentThreadTimeMillis(), -1L),
                        ((ViewConfiguration.getJumpTapTimeout() shr 16) + 53).toByte()
                    ).intern()
                )
                return SALoaderFragmentArgs(stepId)
            }
            // Reached only when the key is absent, so a caller that forgets the argument fails at
            // once instead of getting a default step.
            throw IllegalArgumentException(
                decodePairs(
                    charArrayOf(),
                    Gravity.getAbsoluteGravity(0, 0) + 80,
                    (compareSign(PointF.length(0.0f, 0.0f)) + 58).toByte()
                ).intern()
            )
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SALoaderFragmentArgs {
            // Unlike fromBundle, a SavedStateHandle can hold the key with a null value, so this
            // path needs two separate checks.
            val hasKey = savedStateHandle.contains(
                decodePairs(
                    charArrayOf(),
                    Color.green(0) + 7,
                    ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 53).toByte()
                ).intern()
            )
            if (hasKey) {
                // Typed as Int? because SavedStateHandle.get returns null for a stored null.
                val stepId: Int? = savedStateHandle.get<Int>(
                    decodePairs(
                        charArrayOf(),
                        8 - compareSign(SystemClock.elapsedRealtimeNanos(), 0L),
                        (53 - TextUtils.indexOf("", "", 0, 0)).toByte()
                    ).intern()
                )
                // A key that is present but holds null is rejected with its own message, distinct
                // from the missing-key message below.
                if (stepId == null) {
                    throw IllegalArgumentException(
                        decodePairs(
                            charArrayOf(),
                            63 - ExpandableListView.getPackedPositionType(0L),
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 27).toByte()
                        ).intern()
                    )
                }
                return SALoaderFragmentArgs(stepId)
            }
            throw IllegalArgumentException(
                decodePairs(
                    charArrayOf(),
                    80 - TextUtils.getOffsetBefore("", 0),
                    (compareSign(android.os.Process.getElapsedCpuTime(), 0L) + 57).toByte()
                ).intern()
            )
        }

        /** Restores a string from [chars] with the key cursor and two helper methods resolved at run time. */
        private fun decodeWithKey(length: Int, chars: CharArray): String {
            // The cursor carries the loop position in index and the output position in offset.
            // Both are read by the reflected helpers that receive it.
            val cursor = KeyCursor()
            // The expanded buffer starts with four key characters followed by the payload. Only
            // the payload is returned, at the end.
            val result = KeyCursor.expand(CURSOR_KEY xor 0xda446ec43d8e9a58UL.toLong(), chars, length)
            cursor.index = 4
            while (cursor.index < result.size) {
                // offset counts payload characters from zero, so with index 4 the helper is given
                // position 0.
                cursor.offset = cursor.index - 4
                val target = cursor.index
                // Each payload character is XORed with one of the four leading key characters,
                // chosen by index % 4, before being passed to the helper.
                val mixed = (result[cursor.index].code xor result[cursor.index % 4].code).toLong()
                val position = cursor.offset.toLong()
                result[target] = unwrapping {
                    val method = MethodLookup.cached(-212998403) ?: MethodLookup.resolve(
                        107 - compareSign(ViewConfiguration.getGlobalActionKeyTimeout(), 0L),
                        TextUtils.indexOf("", "", 0) + 6,
                        ((ViewConfiguration.getJumpTapTimeout() shr 16) + 53785).toChar(),
                        1294041955,
                        false,
                        cursorMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                    )
                    (method as Method).invoke(null, mixed, position, CURSOR_KEY) as Char
                }
                // The loop body never changes cursor.index itself. The loop ends only because this
                // call, which receives the cursor, moves the index forward.
                unwrapping {
                    val method = MethodLookup.cached(1863778244) ?: MethodLookup.resolve(
                        60 - TextUtils.indexOf("", ""),
                        compareSign(SystemClock.currentThreadTimeMillis(), -1L) + 5,
                        (compareSign(AudioTrack.getMinVolume()) + 43249).toChar(),
                        -780494246,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            // Drops the four key characters. An expanded buffer of exactly four characters yields
            // an empty string.
            return String(result, 4, result.size - 4)
        }

        /** Restores a string from [chars] by swapping character pairs through the run-time character table. */
        private fun decodePairs(chars: CharArray, length: Int, shift: Byte): String {
            val permuter = CharPermuter()
            // The grid is rebuilt on every call: each CHAR_TABLE entry is passed through the
            // reflected helper and stored at the same position.
            val sourceTable = CHAR_TABLE
            val table = CharArray(sourceTable.size)
            for (i in sourceTable.indices) {
                val c = sourceTable[i]
                table[i] = unwrapping {
                    val method = MethodLookup.cached(1367257159) ?: run {
                        val start = (NAME_BASE and 0xb).toByte()
                        val count = (start - 2).toByte()
                        MethodLookup.resolve(
                            320 - View.MeasureSpec.getMode(0),
                            6 - (ViewConfiguration.getTapTimeout() shr 16),
                            (compareSign(ViewConfiguration.getScrollFriction()) + 3212).toChar(),
                            -283978279,
                            false,
                            permuterMethodName(start.toInt(), count.toInt(), count.toInt()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code) as Char
                }
            }

            val width = unwrapping {
                val method = MethodLookup.cached(1367257159) ?: run {
                    val start = (NAME_BASE and 0xb).toByte()
                    val count = (start - 2).toByte()
                    MethodLookup.resolve(
                        compareSign(SystemClock.currentThreadTimeMillis(), -1L) + 319,
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                        (android.os.Process.getGidForName("") + 3214).toChar(),
                        -283978279,
                        false,
                        permuterMethodName(start.toInt(), count.toInt(), count.toInt()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, ENCODED_WIDTH.code) as Char
            }.code

            // chars must hold at least length characters. Pairs are read from chars and written
            // into result, so the input is never changed.
            val result = CharArray(length)
            val pairEnd: Int
            // With an odd length the last character has no partner. It is only shifted down, so
            // length 7 gives six paired characters and one shifted tail.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (chars[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }

            // With length 0 or 1, pairEnd is 0 and the pair loop is skipped, leaving just the tail
            // and the final XOR.
            if (pairEnd > 1) {
                permuter.index = 0
                while (permuter.index < pairEnd) {
                    permuter.first = chars[permuter.index]
                    permuter.second = chars[permuter.index + 1]
                    // A doubled character cannot be placed as a pair in the grid, so both copies
                    // are only shifted down by shift.
                    if (permuter.first == permuter.second) {
                        result[permuter.index] = (permuter.first.code - shift).toChar()
                        result[permuter.index + 1] = (permuter.second.code - shift).toChar()
                    } else {
                        // Every row and column field read below is set nowhere in this method
                        // except the firstColumn and secondColumn updates further down. This
                        // reflected call is given the permuter four times, and it returns the
                        // column that is compared next.
                        val column = unwrapping {
                            val method = MethodLookup.cached(-171403031) ?: MethodLookup.resolve(
                                -16777104 - Color.rgb(0, 0, 0),
                                6 - TextUtils.getOffsetAfter("", 0),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                1269103991,
                                false,
                                permuterMethodName(0, 0, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                    Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java
                                )
                            )
                            (method as Method).invoke(
                                null,
                                permuter, permuter, width, permuter, permuter, width,
                                permuter, permuter, width, permuter, permuter, width, permuter
                            ) as Int
                        }
                        // When the returned column matches the second character's column, the
                        // first output index comes from a second reflected helper. The second
                        // output stays in its own row and column.
                        if (column == permuter.secondColumn) {
                            val firstIndex = unwrapping {
                                val method = MethodLookup.cached(-269196218) ?: MethodLookup.resolve(
                                    301 - MotionEvent.axisFromString(""),
                                    ExpandableListView.getPackedPositionGroup(0L) + 6,
                                    (TextUtils.lastIndexOf("", '0', 0, 0) + 17107).toChar(),
                                    1368916440,
                                    false,
                                    permuterMethodName(3, 0, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                                (method as Method).invoke(
                                    null,
                                    permuter, permuter, width, width, permuter, permuter,
                                    width, width, permuter, width, permuter
                                ) as Int
                            }
                            // Grid cells are stored row by row, so row 2 and column 3 in a width-5
                            // grid is index 13.
                            val secondIndex = permuter.secondRow * width + permuter.secondColumn
                            result[permuter.index] = table[firstIndex]
                            result[permuter.index + 1] = table[secondIndex]
                        } else if (permuter.firstRow == permuter.secondRow) {
                            // Both characters in the same row step one column left and wrap
                            // around. With width 5, column 0 becomes (0 + 4) % 5 = 4 and column 3
                            // becomes 2. The updated columns stay on the permuter.
                            permuter.firstColumn = (permuter.firstColumn + width - 1) % width
                            permuter.secondColumn = (permuter.secondColumn + width - 1) % width
                            val firstIndex = permuter.firstRow * width + permuter.firstColumn
                            val secondIndex = permuter.secondRow * width + permuter.secondColumn
                            result[permuter.index] = table[firstIndex]
                            result[permuter.index + 1] = table[secondIndex]
                        } else {
                            // Characters in different rows and columns swap columns, which takes
                            // the opposite corners of their rectangle. Rows 1 and 3 with columns 0
                            // and 4 give indices for row 1 col 4 and row 3 col 0.
                            val firstIndex = permuter.firstRow * width + permuter.secondColumn
                            val secondIndex = permuter.secondRow * width + permuter.firstColumn
                            result[permuter.index] = table[firstIndex]
                            result[permuter.index + 1] = table[secondIndex]
                        }
                    }
                    // Advancing by two keeps each pair aligned. pairEnd is even, so index + 1
                    // never goes past it.
                    permuter.index += 2
                }
            }

            // The XOR runs over every character, including doubled pairs and the odd tail that
            // skipped the grid.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            return String(result)
        }

        /** Builds the name of a helper method used by [decodeWithKey]. */
        private fun cursorMethodName(offset: Int, start: Int, count: Int): String {
            val table = CURSOR_NAME_TABLE
            // count must be zero or negative for the array size to be valid. count 0 gives a
            // one-character name and no loop steps, and count -2 gives five characters after four
            // subtractions.
            val end = -(count * 2)
            var source = offset * 2 + 4
            var value = 67 - start * 3
            val name = CharArray(1 - count * 2)
            var index = 0
            name[index] = (value and 0xff).toChar()
            while (index != end) {
                index++
                value -= table[source]
                source++
                name[index] = (value and 0xff).toChar()
            }
            return String(name)
        }

        /** Builds the name of a helper method used by [decodePairs]. */
        private fun permuterMethodName(start: Int, offset: Int, count: Int): String {
            val table = PERMUTER_NAME_TABLE
            // Reading starts at table position 4 - offset * 4, and each call consumes count * 4
            // bytes from there.
            var source = 4 - offset * 4
            val end = count * 4
            // The first character comes from start + 117 alone, so different start values with
            // count 0 give different one-character names.
            var value = start + 117
            val name = CharArray(end + 1)
            var index = 0
            name[index] = (value and 0xff).toChar()
            while (index != end) {
                index++
                value -= table[source]
                source++
                name[index] = (value and 0xff).toChar()
            }
            return String(name)
        }

        /** Runs [block] and rethrows the cause of any failure, or the failure itself when it has none. */
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        /** -1, 0 or 1 as [value] is below, equal to or above [other]. */
        private fun compareSign(value: Long, other: Long): Int = when {
            value < other -> -1
            value == other -> 0
            else -> 1
        }

        /** 1 for a positive [value], 0 for zero and -1 otherwise. */
        private fun compareSign(value: Float): Int = when {
            value > 0.0f -> 1
            value == 0.0f -> 0
            else -> -1
        }

        /** 1 for a positive [value], 0 for zero and -1 otherwise. */
        private fun compareSign(value: Double): Int = when {
            value > 0.0 -> 1
            value == 0.0 -> 0
            else -> -1
        }
    }
}
