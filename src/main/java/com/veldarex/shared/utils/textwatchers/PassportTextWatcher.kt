/*
 * Keeps a passport-number field normalized: after each edit it removes the characters matched by a
 * pattern, uppercases the rest, caps it at 12 characters, writes the result back into the Editable
 * and passes it to the callback. The pattern text comes from decodeChars, a companion routine that
 * fetches helper methods by numeric id through MethodLookup, invokes them reflectively and
 * combines their results with tables that initTables fills once when the class loads. The
 * companion also holds small counters, shared by every instance, that the watcher methods advance
 * modulo 128 and whose parity decides whether an exception is thrown. The isFormatting flag must
 * be set around every write back into the Editable.
 */
package com.veldarex.shared.utils.textwatchers

import android.graphics.Color
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntPair
import lookup.MethodLookup
import java.lang.reflect.Method

/**
 * The callback receives the normalized text after every edit the watcher handles, including edits
 * it has just rewritten itself.
 */
class PassportTextWatcher(private val callback: (value: String) -> Unit) : TextWatcher {
    /**
     * True only while afterTextChanged writes into the Editable; replace re-enters the watcher,
     * and this flag makes that nested call skip all work so the text is not processed or reported
     * twice.
     */
    private var isFormatting = false
    companion object {
        private var useReversed: Boolean = false
        private var charTable: CharArray? = null
        private var useAltBranch: Boolean = false
        private var seedValue: Int = 0
        private val encodedData: ByteArray = byteArrayOf()
        private val encodedKey: Int = 49
        private var rotatingStateA = 0
        private var rotatingStateB = 1
        private var boundaryState = 0

        private var rotatingSeed = 1

        private var initCounter = 0
        private var counterOut = 1

        /**
         * Runs initTables first so decodeChars sees the filled tables; with initCounter at 0 the
         * sum is 117, which is odd, so the throw is skipped and counterOut becomes 117.
         */
        init {
            initTables()
            val next = initCounter + 117
            counterOut = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Decodes an obfuscated string through reflectively resolved helper methods.
        private fun decodeChars(base: ByteArray?, indices: IntArray?, n: Int, reversed: CharArray?): String {
            val pair = IntPair()
            var rev = charTable
            if (rev != null) {
                val next = rotatingStateA + 5
                rotatingStateB = next % 128
                val m = rev.size
                val converted = CharArray(m)
                for (i in 0 until m) {
                    val value = rev[i]
                    val charValue: Char = try {
                        // Each character of charTable goes through a Method taken from the
                        // MethodLookup cache by id, resolved only when the cache has none, and
                        // invoked statically with the char code.
                        var mth = MethodLookup.getCached(884647761)
                        if (mth == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            mth = MethodLookup.resolve(
                                48 - (ViewConfiguration.getEdgeSlop() shr 16),
                                5 - TextUtils.lastIndexOf("", '0', 0),
                                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                                -1965636913, false, "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (mth as Method).invoke(null, value.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the called method; rethrowing
                        // the cause surfaces the original exception, and the wrapper itself is
                        // rethrown when it has no cause.
                        throw e.cause ?: e
                    }
                    converted[i] = charValue
                }
                rev = converted
            }

            // The scalar comes from another reflectively fetched static method applied to
            // seedValue; every branch below shifts or subtracts it from the looked-up table
            // character.
            val ki = seedValue
            val scalar: Int = try {
                var me = MethodLookup.getCached(-527748713)
                if (me == null) {
                    val cpuTime = android.os.Process.getElapsedCpuTime()
                    val first = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 534
                    val second = ExpandableListView.getPackedPositionType(0L) + 3
                    val third = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                    val b: Byte = 0
                    val b1 = (b - 1).toByte()
                    me = MethodLookup.resolve(
                        first, second, third, 1592218633, false,
                        decodeLiteral(b, b1.toInt(), (-b1).toByte()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (me as Method).invoke(null, ki) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // initTables sets both flags to true and nothing else assigns them, so this branch is
            // the one that runs.
            if (useAltBranch) {
                pair.length = base!!.size
                val decoded = CharArray(pair.length)
                pair.index = 0
                val next = rotatingStateB + 63
                rotatingStateA = next % 128

                // This loop has no increment of pair.index of its own; its progress depends on the
                // method invoked with pair after each character.
                while (pair.index < pair.length) {
                    val step = rotatingStateB + 43
                    rotatingStateA = step % 128
                    // The parity of the counter sum picks which of two index and character
                    // formulas fills the current position.
                    if (step % 2 != 0) {
                        val xorVal = rev!![base[(pair.length + 1) % pair.index] - n]
                        decoded[pair.index] = (xorVal.code shr scalar).toChar()
                        try {
                            var mth = MethodLookup.getCached(-986271398)
                            if (mth == null) {
                                val first = Color.argb(0, 0, 0, 0) + 296
                                val second = 6 - (ViewConfiguration.getLongPressTimeout() shr 16)
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val third = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                                val b: Byte = 0
                                val b1 = (b - 1).toByte()
                                mth = MethodLookup.resolve(
                                    first, second, third, 2069550276, false,
                                    decodeLiteral(b, b1.toInt(), (b1 + 1).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (mth as Method).invoke(null, pair, pair)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Reads base from its end, offsets each byte by n into the mapped table
                        // and subtracts the scalar, so the output order is reversed relative to
                        // base.
                        val xorVal = rev!![base[(pair.length - 1) - pair.index] + n]
                        decoded[pair.index] = (xorVal.code - scalar).toChar()
                        try {
                            var mth = MethodLookup.getCached(-986271398)
                            if (mth == null) {
                                val first = TextUtils.lastIndexOf("", '0', 0, 0) + 297
                                val second = ExpandableListView.getPackedPositionGroup(0L) + 6
                                val third = TextUtils.getCapsMode("", 0, 0).toChar()
                                val b: Byte = 0
                                val b1 = (b - 1).toByte()
                                mth = MethodLookup.resolve(
                                    first, second, third, 2069550276, false,
                                    decodeLiteral(b, b1.toInt(), (b1 + 1).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (mth as Method).invoke(null, pair, pair)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                return String(decoded)
            }

            // Walks reversed from its last element backward, shifts each char code by n into the
            // mapped table, then subtracts the scalar.
            if (useReversed) {
                pair.length = reversed!!.size
                val decoded = CharArray(pair.length)
                pair.index = 0
                while (pair.index < pair.length) {
                    val step = rotatingStateB + 49
                    rotatingStateA = step % 128
                    val rIdx = reversed[(pair.length - 1) - pair.index]
                    val xorVal = rev!![rIdx.code - n]
                    decoded[pair.index] = (xorVal.code - scalar).toChar()
                    try {
                        var mth = MethodLookup.getCached(-986271398)
                        if (mth == null) {
                            val first = 296 - (KeyEvent.getMaxKeyCode() shr 16)
                            val second = 6 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            val third = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            mth = MethodLookup.resolve(
                                first, second, third, 2069550276, false,
                                decodeLiteral(b, b1.toInt(), (b1 + 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (mth as Method).invoke(null, pair, pair)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decoded)
            }

            // Walks indices backward with a plain counter, so decoded[0] comes from the last
            // index; with indices of size 3, position 0 reads indices[2].
            pair.length = indices!!.size
            val decoded = CharArray(pair.length)
            pair.index = 0
            while (pair.index < pair.length) {
                val mIdx = indices[(pair.length - 1) - pair.index]
                val xorVal = rev!![mIdx - n]
                decoded[pair.index] = (xorVal.code - scalar).toChar()
                pair.index += 1
            }
            return String(decoded)
        }

        /**
         * Fills the companion state once from the init block; charTable is empty, so the mapping
         * loop in decodeChars has nothing to convert.
         */
        private fun initTables() {
            charTable = CharArray(0)
            seedValue = 2083946411
            useReversed = true
            useAltBranch = true
        }

        /**
         * Builds a byte array of length 1 - 3 * key by a running difference: each output byte is
         * the current state, after which the next encodedData byte, starting at index length + 5,
         * is subtracted; the bytes are read as ISO-8859-1. With key 0 the array holds one byte and
         * the method returns before encodedData is read.
         */
        private fun decodeLiteral(key: Byte, length: Int, start: Byte): String {
            var state = 116 - start * 4
            var i = length + 4
            val scaled = key * 3
            val compressed = encodedData
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var j = 0
            if (compressed == null) {
                state = -state + last
            }
            while (true) {
                i++
                result[j] = state.toByte()
                val nextJ = j + 1
                if (j == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                state = -compressed[i] + state
                j = nextJ
            }
        }

    }
    /**
     * Only updates boundaryState; with rotatingSeed still 1 the sum is 4, which is even, so no
     * exception is thrown.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        val next = rotatingSeed + 3
        boundaryState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Only updates boundaryState; the text itself is handled in afterTextChanged.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val next = rotatingSeed + 125
        boundaryState = next % 128
    }

    override fun afterTextChanged(s: Editable?) {
        // Skips everything while the watcher's own replace calls re-enter it.
        if (!isFormatting) {
            val next = rotatingSeed + 59
            boundaryState = next % 128
            // With rotatingSeed still 1 the sum is 60, which is even, so the throw is skipped;
            // later values depend on the branch taken below.
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            // A null Editable ends processing without calling the callback.
            s ?: return
            val str: CharSequence = s.toString()
            val regex = decodeChars(byteArrayOf(), null, 127 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), null).intern().toRegex()
            // Characters matched by the pattern are removed first, then the rest is uppercased.
            val sanitized = str.replace(regex, "").uppercase()

            // Over-long input is cut to its first 12 characters, written back and reported; a
            // 14-character result ABCDEFGHIJKLMN becomes ABCDEFGHIJKL. The early return keeps the
            // callback at the end from firing a second time.
            if (sanitized.length > 12) {
                val step = boundaryState + 105
                rotatingSeed = step % 128
                this.isFormatting = true

                s.replace(0, s.length, sanitized.substring(0, 12))
                callback(sanitized.substring(0, 12))

                this.isFormatting = false
                return
            } else if (sanitized != s.toString()) {
                val step = boundaryState + 91
                rotatingSeed = step % 128
                isFormatting = true
                s.replace(0, s.length, sanitized)
                isFormatting = false
                val after = boundaryState + 113
                rotatingSeed = after % 128
            }

            // Reached for both changed and unchanged text of at most 12 characters, so each
            // processed edit reports its value exactly once.
            callback(sanitized)
        }
    }
}
