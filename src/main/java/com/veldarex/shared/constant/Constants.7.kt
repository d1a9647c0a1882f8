/*
 * Holds a nested MenuNames object whose two private routines turn encoded char arrays into strings
 * and hand each result back through slot 0 of a caller-supplied array. decodeChunk runs each pair
 * of chars through sixteen rounds of mixing, where the arithmetic of each round lives in methods
 * resolved by reflection through MethodLookup and cached under a numeric id, so resolution happens
 * only when the cache is empty. decryptString can rebuild a substitution table from charTable,
 * maps char pairs through it by row and column, then XORs the result. Both routines read the
 * shared counterA field and rewrite counterB, and parity of these counters picks branches, so a
 * result can depend on earlier calls.
 */
package com.veldarex.shared.constant

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method

/**
 * Class [Constants]
 * Define constant
 *
 */
object Constants {

    private var tableChars: CharArray? = null
    private var timestamp = 0L
    private val decodeKeys = byteArrayOf()
    private var stateA = 0
    private var stateB = 0
    private var keyA = 0
    private var keyB = 0
    private var keyC = 0

    object MenuNames {
        /**
         * hangupCharA and holdCharC are XORed with the same 64-bit mask, truncated to a char and
         * added into the mixing term of a round, while holdCharA and hangupCharB are passed
         * unchanged as the fourth argument of the round calls.
         */
        private var hangupCharA = 0.toChar()
        private var hangupCharB = 0.toChar()
        private var holdCharA = 0.toChar()
        private var holdCharB = 0.toChar()
        private var holdCharC = 0.toChar()
        /**
         * When non-null, decryptString maps every char through a reflective call to build its
         * working table; when null the table stays null and any pair of differing chars fails on
         * src!! with a NullPointerException.
         */
        private var charTable: CharArray? = null
        private val keyData = byteArrayOf()
        /**
         * Every write to these counters takes a value modulo 128, so both stay within 0..127;
         * counterA is written only near the end of decryptString, while counterB is rewritten at
         * most steps as counterA plus a constant.
         */
        private var counterA = 0
        private var counterB = 0
        private var cipherState = 0

        /**
         * Reads chunk two chars at a time, passes each pair through sixteen rounds, stores the
         * mixed pair at the same position in decoded and finally publishes a String of the first
         * chunkLength chars in output[0], which the caller must size to at least one slot.
         */
        private fun decodeChunk(chunkLength: Int, chunk: CharArray, output: Array<Any?>) {
            val parity = 2 % 2
            // wrapper.index is the read position; nothing in this method increments it, so the
            // loop ends only because the reflective call at the bottom of each pass moves it
            // forward.
            val wrapper = CounterHolder()
            val decoded = CharArray(chunk.size)
            wrapper.index = 0
            val tmp = CharArray(2)
            // Pairs are read at index and index + 1, so chunk is expected to have an even size; an
            // odd size would index past its end on the last pair.
            while (wrapper.index < chunk.size) {
                val step = counterA + 23
                counterB = step % 128
                if (step % 2 == 0) {
                    tmp[0] = chunk[wrapper.index]
                    tmp[0] = chunk[wrapper.index shl 1]
                } else {
                    tmp[0] = chunk[wrapper.index]
                    tmp[1] = chunk[wrapper.index + 1]
                }
                // Running offset added into the first mixing term; it drops by 40503 each round,
                // so round 0 uses 58224, round 1 uses 17721, and after sixteen rounds it reaches
                // -589824 without leaving Int range.
                var tableOffset = 58224
                var dictIndex = 0
                // Sixteen rounds; each half is computed by a reflectively resolved method
                while (dictIndex < 16) {
                    val roundStep = counterA + 19
                    counterB = roundStep % 128
                    val roundParity = roundStep % 2
                    val offsetOrig = tmp[1]
                    val valOrig = tmp[0]
                    // Mixes the current left char: its code plus tableOffset, XORed with its code
                    // shifted left by four plus the masked key char; together with the code
                    // shifted right by five this feeds the reflective round method.
                    val ctx = (valOrig.code + tableOffset) xor
                            ((valOrig.code shl 4) + (hangupCharA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted = valOrig.code ushr 5
                    val roundKey = holdCharA
                    // Both calls in a round look up the same cache id, so whichever call resolves
                    // the method first stores it and later calls reuse it; the platform values
                    // computed below only feed MethodLookup.resolve when the cache is empty.
                    val first = try {
                        val args = arrayOf<Any?>(offsetOrig.code, ctx, shifted, roundKey.code)
                        var method = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val start = 391 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                            val count = android.os.Process.getGidForName("") + 11
                            val key = (52783 - TextUtils.indexOf("", "", 0)).toChar()
                            val zero: Byte = 0
                            val zeroCopy = zero
                            method = MethodLookup.resolve(start, count, key, 742145991, false,
                                decodeString(zero.toShort(), zeroCopy, (zeroCopy + 3).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (t: Throwable) {
                        // Method.invoke wraps anything the target throws in an
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // exception; a throwable with no cause is rethrown as is.
                        val fault = t.cause
                        if (fault != null) {
                            throw fault
                        }

                        throw t
                    }
                    // tmp[1] is replaced before the second half is computed, because that half
                    // mixes from the new value first while still taking the old tmp[0] as its
                    // base.
                    tmp[1] = first
                    val other = tmp[0]
                    val ctx2 = (first.code + tableOffset) xor
                            ((first.code shl 4) + (holdCharC.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted2 = first.code ushr 5
                    val roundKey2 = hangupCharB
                    val second = try {
                        val args = arrayOf<Any?>(other.code, ctx2, shifted2, roundKey2.code)
                        var method = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val start = 392 - Color.alpha(0)
                            val uptime = SystemClock.uptimeMillis()
                            val count = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 9
                            val key = (52783 - KeyEvent.getDeadChar(0, 0)).toChar()
                            val zero: Byte = 0
                            val zeroCopy = zero
                            method = MethodLookup.resolve(start, count, key, 742145991, false,
                                decodeString(zero.toShort(), zeroCopy, (zeroCopy + 3).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (t: Throwable) {
                        val fault = t.cause
                        if (fault != null) {
                            throw fault
                        }

                        throw t
                    }
                    // After this write tmp[0] holds the second result and tmp[1] the first, so
                    // each round swaps which half is updated next.
                    tmp[0] = second
                    tableOffset -= 40503
                    dictIndex++
                }

                // The pair is written back after all sixteen rounds, so decoded[index] receives
                // the final tmp[0] and decoded[index + 1] the final tmp[1].
                decoded[wrapper.index] = tmp[0]
                decoded[wrapper.index + 1] = tmp[1]
                // Advances the read position of the wrapper
                try {
                    // The same wrapper object is passed twice; this call is the only step that
                    // moves wrapper.index, and it uses its own cache id separate from the round
                    // method.
                    val args = arrayOf<Any?>(wrapper, wrapper)
                    var method = MethodLookup.cached(874239138)
                    if (method == null) {
                        val start = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 408
                        val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val count = 6 - (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1)
                        val key = (-1 - android.os.Process.getGidForName("")).toChar()
                        val zero: Byte = 0
                        val zeroCopy = zero
                        method = MethodLookup.resolve(start, count, key, -1971867332, false,
                            decodeString(zero.toShort(), zeroCopy, zeroCopy.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (t : Throwable) {
                    val fault = t.cause
                    if (fault != null) {
                        throw fault
                    }

                    throw t
                }
            }

            // Chars of decoded beyond chunkLength are dropped; a chunkLength larger than
            // chunk.size makes the String constructor throw an IndexOutOfBoundsException.
            output[0] = String(decoded, 0, chunkLength)
        }

        /**
         * Builds length chars from input: an optional last odd char shifted by seed, pairs
         * replaced through a table of width rows, then a XOR pass over the output, with the String
         * placed in output[0].
         */
        private fun decryptString(input: CharArray, length: Int, seed: Byte, output: Array<Any?>) {
            val parity = 2 % 2
            val wrapper = ParsedFields()
            // src starts as charTable and is replaced by a mapped copy, so charTable itself is
            // never changed here.
            var src: CharArray? = charTable
            if (src != null) {
                val step = counterA + 63
                counterB = step % 128
                val stepParity = step % 2
                val size = src.size
                val decodedTable = CharArray(size)
                for (i in 0 until size) {
                    val c = src[i]
                    // Each table char goes through the single-int reflective method cached under
                    // 1367257159, the same method that later turns holdCharB into the row width.
                    decodedTable[i] = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = MethodLookup.cached(1367257159)
                        if (method == null) {
                            val start = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 320
                            val count = 6 - Gravity.getAbsoluteGravity(0, 0)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val key = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 3213).toChar()
                            val zero: Byte = 0
                            method = MethodLookup.resolve(start, count, key, -283978279, false,
                                decodeString(zero.toShort(), zero, (-keyData[3]).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (t : Throwable) {
                        val fault = t.cause
                        if (fault != null) {
                            throw fault
                        }

                        throw t
                    }
                }
                src = decodedTable
            }

            // Row width of the substitution table
            val encodedWidth = holdCharB
            // width is the number of columns; every table lookup below computes row * width +
            // column, so with width 5 the cell at row 2, column 3 is index 13.
            val width = try {
                val args = arrayOf<Any?>(encodedWidth.code)
                var method = MethodLookup.cached(1367257159)
                if (method == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val start = 321 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                    val count = 5 - TextUtils.lastIndexOf("", '0', 0)
                    val key = (Gravity.getAbsoluteGravity(0, 0) + 3213).toChar()
                    val zero: Byte = 0
                    method = MethodLookup.resolve(start, count, key, -283978279, false,
                        decodeString(zero.toShort(), zero, (-keyData[3]).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, *args) as Char
            } catch (t : Throwable) {
                val fault = t.cause
                if (fault != null) {
                    throw fault
                }

                throw t
            }

            val transformed = CharArray(length)
            val len: Int
            // For an odd length one char has no partner; in the branch that subtracts seed it is
            // the last char, and len becomes the even count left for pairing.
            if (length % 2 != 0) {
                val step = counterA + 49
                counterB = step % 128
                if (step % 2 == 0) {
                    len = length + 69
                    transformed[len] = (input[len].code + seed).toChar()
                } else {
                    // With length 7, len is 6, transformed[6] becomes input[6] minus seed, and
                    // pairs start at positions 0, 2 and 4.
                    len = length - 1
                    transformed[len] = (input[len].code - seed).toChar()
                }
            } else {
                len = length
            }

            // A len of 0 or 1 leaves no pair to process, so only the XOR pass below runs.
            if (len > 1) {
                val step = counterA + 85
                counterB = step % 128
                val stepParity = step % 2
                wrapper.position = 0
                // Pairwise substitution through the table
                while (wrapper.position < len) {
                    wrapper.firstChar = input[wrapper.position]
                    wrapper.secondChar = input[wrapper.position + 1]
                    // Pairs of identical chars bypass the table; in the branch that subtracts seed
                    // each of the two chars is shifted down by seed.
                    if (wrapper.firstChar == wrapper.secondChar) {
                        val pairStep = counterA + 39
                        counterB = pairStep % 128
                        if (pairStep % 2 == 0) {
                            transformed[wrapper.position] = (wrapper.firstChar.code + seed).toChar()
                            val position = wrapper.position
                            transformed[0] = (wrapper.secondChar.code shl seed.toInt()).toChar()
                        } else {
                            transformed[wrapper.position] = (wrapper.firstChar.code - seed).toChar()
                            transformed[wrapper.position + 1] = (wrapper.secondChar.code - seed).toChar()
                        }
                    } else {
                        // The branches after this call read wrapper.rows, cols, first and offset
                        // as the pair's table coordinates, and the call's result is compared with
                        // offset to pick among three cases.
                        val indexInTab = try {
                            val args = arrayOf<Any?>(wrapper, wrapper, width.code, wrapper, wrapper, width.code,
                                wrapper, wrapper, width.code, wrapper, wrapper, width.code, wrapper)
                            var method = MethodLookup.cached(-171403031)
                            if (method == null) {
                                val start = MotionEvent.axisFromString("") + 113
                                val count = 6 - (ViewConfiguration.getEdgeSlop() shr 16)
                                val key = View.resolveSizeAndState(0, 0, 0).toChar()
                                val zero: Byte = 0
                                method = MethodLookup.resolve(start, count, key, 1269103991, false,
                                    decodeString(zero.toShort(), zero, keyData.size.toByte().toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (t : Throwable) {
                            val fault = t.cause
                            if (fault != null) {
                                throw fault
                            }

                            throw t
                        }
                        if (indexInTab == wrapper.offset) {
                            val pairStep = counterA + 39
                            counterB = pairStep % 128
                            val pairParity = pairStep % 2
                            val firstIndex = try {
                                val args = arrayOf<Any?>(wrapper, wrapper, width.code, width.code, wrapper,
                                    wrapper, width.code, width.code, wrapper, width.code, wrapper)
                                var method = MethodLookup.cached(-269196218)
                                if (method == null) {
                                    val start = 302 - KeyEvent.getDeadChar(0, 0)
                                    val count = Color.rgb(0, 0, 0) + 16777222
                                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val key = ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 17105).toChar()
                                    val zero: Byte = 0
                                    val zeroCopy = zero
                                    method = MethodLookup.resolve(start, count, key, 1368916440, false,
                                        decodeString(zero.toShort(), zeroCopy, (zeroCopy + 1).toByte().toShort()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                            Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                            Int::class.java, Any::class.java, Int::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (t : Throwable) {
                                val fault = t.cause
                                if (fault != null) {
                                    throw fault
                                }

                                throw t
                            }
                            // Both indices share the column layout row * width + column, with cols
                            // as the row of the second char.
                            val secondIndex = wrapper.cols * width.code + wrapper.offset
                            transformed[wrapper.position] = src!![firstIndex]
                            transformed[wrapper.position + 1] = src[secondIndex]
                        } else if (wrapper.rows == wrapper.cols) {
                            // Adding width - 1 before the modulo steps left without going
                            // negative: with width 5, column 0 wraps to 4 and column 3 becomes 2.
                            wrapper.first = (wrapper.first + width.code - 1) % width.code
                            wrapper.offset = (wrapper.offset + width.code - 1) % width.code
                            val firstIndex = wrapper.rows * width.code + wrapper.first
                            val secondIndex = wrapper.cols * width.code + wrapper.offset
                            transformed[wrapper.position] = src!![firstIndex]
                            transformed[wrapper.position + 1] = src[secondIndex]
                        } else {
                            // Chars on different rows keep their rows and swap columns: with width
                            // 5, rows 1 and 3, first 2 and offset 4, the new indices are 1*5+4 = 9
                            // and 3*5+2 = 17.
                            val firstIndex = wrapper.rows * width.code + wrapper.offset
                            val secondIndex = wrapper.cols * width.code + wrapper.first
                            transformed[wrapper.position] = src!![firstIndex]
                            transformed[wrapper.position + 1] = src[secondIndex]
                        }
                    }
                    // Advances by a whole pair; len is even here, so position lands exactly on len
                    // and never reads a lone char.
                    wrapper.position += 2
                }
            }

            // This is the only write to counterA in the object, so later decodeChunk and
            // decryptString calls take their branches from the value set here.
            val step = counterB + 51
            counterA = step % 128
            val stepParity = step % 2
            var index = 0
            // counterA does not change inside this loop, so xorStep has the same parity on every
            // pass: with counterA 5 the step is 108, every 60th char from index 0 is XORed with
            // 0x1237, and the others keep their value; with an odd step every char is XORed with
            // 0x359a.
            while (index < length) {
                val xorStep = counterA + 103
                counterB = xorStep % 128
                if (xorStep % 2 == 0) {
                    transformed[index] = (transformed[index].code xor 0x1237).toChar()
                    index += 60
                    continue
                }
                transformed[index] = (transformed[index].code xor 0x359a).toChar()
                index++
            }

            // Covers all length slots, including the odd last char set before pairing.
            output[0] = String(transformed)
        }
    }
}
