/*
 * Holds the details read from one cheque (cheque number, account number, IBAN, two MICR text
 * readings, a detected QR value and the MICR image) as an immutable-looking data class with one
 * mutable field. Its toString builds its output by interleaving the field values with label
 * strings that are produced at call time by two decoders in the companion object: decodeBlocks, a
 * 16-round Feistel-style block decoder driven by key words that pass through reflectively resolved
 * methods, and decodeChars, a shift, rotate and reverse char decoder. Both decoders, hashCode and
 * equals also update a set of shared companion counters as a side effect. The hashCode and equals
 * overrides cover the same seven fields in declaration order.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.IntArrayUtils
import app.reflect.IntTriple
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * The explicit toString, hashCode and equals below replace the versions a data class would
 * generate, while copy and the componentN functions are still generated from these seven
 * constructor properties.
 */
data class ChequeDetailsModel(
    val chequeNo: String = "",
    val accountNumber: String = "",
    val iban: String = "",
    var micrTesseract: String = "",
    val detectedQr: String = "",
    val micrTextMl: String = "",
    val micrImage: Bitmap? = null
) {

    companion object {
        /**
         * Byte source that decodeString sums over; each reflective lookup fallback reads its
         * element at index 1 to build the decodeString arguments.
         */
        private val encodedData = byteArrayOf()

        private val KEY_SEED: Int

        /**
         * These counters are shared by every instance; each update takes a sum modulo 128, so for
         * non-negative sums they stay in the range 0 to 127.
         */
        private var altCounterA = 0
        private var altCounterB = 1
        private var flowState = 0
        private var flowStateAlt = 1
        private var scratchState = 0
        private var initFlag = 1
        /**
         * Key words for decodeBlocks; null until initKeys runs, and read twice per decodeBlocks
         * call, each time mapped element by element through a reflective method.
         */
        private var keyWords: IntArray? = null
        /**
         * Salt passed as the second int argument to the per-char reflective method in decodeChars.
         */
        private var keySalt = 0

        init {
            KEY_SEED = 234
            altCounterA = 0
            altCounterB = 1
            flowState = 0
            flowStateAlt = 1
            scratchState = 0
            initFlag = 1
            // Runs inside the companion initializer, so keyWords and keySalt are set before any
            // toString call can reach the decoders.
            initKeys()

            // With initFlag set to 1 just above, this gives 74, and 74 % 128 leaves scratchState
            // at 74.
            val next = initFlag + 73
            scratchState = next % 128
        }

        private fun initKeys() {
            keyWords = intArrayOf()
            keySalt = -1215772496
        }

        /**
         * Sign function: returns 1, 0 or -1; a NaN input fails both comparisons and yields -1, and
         * compareToZero(0.0f) gives 0.
         */
        private fun compareToZero(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun compareToZero(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Decodes a string from pairs of packed ints, using the key words and reflectively looked-up helpers.
        private fun decodeBlocks(seed: Int, input: IntArray, output: Array<Any?>) {
            try {


                // Mutable holder for the block loop: index is the position in input, left and
                // right are the two 32-bit halves being mixed.
                val state = IntArrayUtils()
                val blockChars = CharArray(4)
                // Each int carries two 16-bit chars, so four input ints give room for eight output
                // chars.
                val outChars = CharArray(input.size * 2)

                // each key word is mapped through a looked-up method
                var keys = keyWords
                // The method is fetched by numeric id, and only when that lookup returns null is
                // it built through MethodLookup.create with the listed arguments and a
                // decodeString-produced name.
                if (keys != null) {
                    val next = altCounterA + 7
                    altCounterB = next % 128

                    val dec = IntArray(keys.size)
                    var index = 0
                    while (index < keys.size) {
                        val key = keys[index]
                        dec[index] = try {
                            var method = MethodLookup.find(-642622809)
                            if (method == null) {
                                val b = encodedData[1]
                                method = MethodLookup.create(
                                    View.resolveSize(0, 0) + 511,
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 3,
                                    (Color.blue(0) + 37198).toChar(),
                                    1742618425,
                                    false,
                                    decodeString(b.toInt(), (b + 1).toByte().toInt(), (-b).toByte().toShort()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, key) as Int
                        } catch (e: Throwable) {
                            // Method.invoke wraps exceptions thrown by the target in
                            // InvocationTargetException; rethrowing the cause surfaces the
                            // target's own exception, falling back to the wrapper when there is no
                            // cause.
                            throw e.cause ?: e
                        }
                        index++
                        val after = altCounterA + 53
                        altCounterB = after % 128
                    }
                    keys = dec
                }

                // The mapped array from the first pass only fixes the size here; the contents come
                // from a second mapping that starts again from keyWords.
                val tempKeys = IntArray(keys!!.size)
                var encoded = keyWords
                if (encoded != null) {
                    val dec = IntArray(encoded.size)
                    for (i in encoded.indices) {
                        val key = encoded[i]
                        dec[i] = try {
                            var method = MethodLookup.find(-642622809)
                            if (method == null) {
                                val b = encodedData[1]
                                method = MethodLookup.create(
                                    511 - TextUtils.getTrimmedLength(""),
                                    3 - compareToZero(TypedValue.complexToFloat(0)),
                                    (37198 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                    1742618425,
                                    false,
                                    decodeString(b.toInt(), (b + 1).toByte().toInt(), (-b).toByte().toShort()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    encoded = dec
                }
                // tempKeys is a working copy that transformKeys alters for each block, so the
                // mapped array itself stays unchanged while the blocks are decoded.
                java.lang.System.arraycopy(encoded, 0, tempKeys, 0, tempKeys.size)

                state.index = 0
                // Nothing inside this loop changes state.index directly; the loop depends on the
                // reflective call at the end of each block, which receives state, to move it
                // forward.
                while (state.index < input.size) {
                    // split the two input ints of this block into four chars
                    blockChars[0] = (input[state.index] shr 16).toChar()
                    blockChars[1] = input[state.index].toChar()
                    blockChars[2] = (input[state.index + 1] shr 16).toChar()
                    blockChars[3] = input[state.index + 1].toChar()

                    // Recombines two chars into one 32-bit half; since each char code is at most
                    // 0xFFFF, shifting the first by 16 and adding the second restores the original
                    // int.
                    state.left = ((blockChars[0].code shl 16) + blockChars[1].code)
                    state.right =
                        ((blockChars[2].code shl 16) + blockChars[3].code)

                    // The working keys are transformed once before the rounds and again after the
                    // block is written, so each block is decoded with a different key state.
                    IntArrayUtils.transformKeys(tempKeys)
                    val next = altCounterB + 3
                    altCounterA = next % 128

                    // sixteen Feistel rounds
                    for (i in 0..15) {
                        // Each round xors the left half with round key i, passes it through
                        // roundFunction, combines the result reflectively, then swaps halves;
                        // rounds use tempKeys[0] through tempKeys[15].
                        state.left =
                            state.left xor tempKeys[i]
                        val mixed = IntArrayUtils.roundFunction(state.left)

                        val result = try {
                            var method = MethodLookup.find(1115630962)
                            if (method == null) {
                                val millis = SystemClock.currentThreadTimeMillis()
                                val b = encodedData[1]
                                val b1 = (b + 1).toByte()
                                method = MethodLookup.create(
                                    535 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    View.combineMeasuredStates(0, 0) + 3,
                                    (1 - millis.compareTo(-1L)).toChar(),
                                    -65845012,
                                    false,
                                    decodeString(b.toInt(), b1.toInt(), b1.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        state.left = state.right
                        state.right = result
                    }

                    // undo the last swap and apply the final two key words
                    val left = state.left
                    // The 16th round's swap is undone here, and whitening then uses tempKeys[16]
                    // and tempKeys[17], so the key array must hold at least 18 words or this
                    // throws ArrayIndexOutOfBoundsException.
                    state.left = state.right
                    state.right = left

                    state.right =
                        state.right xor tempKeys[16]
                    state.left =
                        state.left xor tempKeys[17]

                    // ushr keeps the shift unsigned, so a negative half still yields its true top
                    // 16 bits rather than sign-extended ones.
                    blockChars[0] = (state.left ushr 16).toChar()
                    blockChars[1] = state.left.toChar()
                    blockChars[2] = (state.right ushr 16).toChar()
                    blockChars[3] = state.right.toChar()

                    IntArrayUtils.transformKeys(tempKeys)

                    // A block read from input index k lands at chars 2k through 2k+3, matching the
                    // two-chars-per-int sizing of outChars.
                    outChars[state.index * 2] = blockChars[0]
                    outChars[state.index * 2 + 1] = blockChars[1]
                    outChars[state.index * 2 + 2] = blockChars[2]
                    outChars[state.index * 2 + 3] = blockChars[3]

                    try {
                        var method = MethodLookup.find(-286704317)
                        if (method == null) {
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            method = MethodLookup.create(
                                25 - nanos.compareTo(0L),
                                6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                ((ViewConfiguration.getTouchSlop() shr 8) + 10249).toChar(),
                                1350916317,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Truncates to seed chars; a seed larger than outChars.size makes the String
                // constructor throw StringIndexOutOfBoundsException.
                output[0] = String(outChars, 0, seed)
            } catch (throwable: Throwable) {
                throw rethrow(throwable)
            }
        }

        // Decodes a string from shifted chars, then rotates it and optionally reverses it.
        private fun decodeChars(
            shift: Int,
            reverse: Boolean,
            offset: Int,
            chars: CharArray,
            length: Int,
            output: Array<Any?>
        ) {
            try {


                val cursor = IntTriple()
                var outChars = CharArray(length)

                cursor.position = 0
                // As in decodeBlocks, cursor.position is advanced only through the reflective call
                // at the end of each iteration, which receives cursor.
                while (cursor.position < length) {

                    val i = altCounterB + 77
                    altCounterA = i % 128

                    cursor.current = chars[cursor.position].code

                    // The sum wraps modulo 65536 when converted to Char; for example a shift of
                    // 244 on a char with code 10 gives code 254.
                    outChars[cursor.position] = (shift + cursor.current).toChar()

                    val position = cursor.position
                    val ch = outChars[position]
                    val salt = keySalt
                    // The shifted char's code and keySalt go through a second reflective method
                    // whose Char result replaces the shifted value.
                    outChars[position] = try {
                        var method = MethodLookup.find(590080652)
                        if (method == null) {
                            val b = encodedData[1]
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.create(
                                448 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                compareToZero(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 6,
                                (59491 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                -1656254702,
                                false,
                                decodeString(b.toInt(), b1.toInt(), (b1 + 2).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, ch.code, salt) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    try {
                        var method = MethodLookup.find(-490233314)
                        if (method == null) {
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val b = encodedData[1]
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.create(
                                507 - TextUtils.indexOf("", '0'),
                                compareToZero(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 3,
                                (22442 - nanos.compareTo(0L)).toChar(),
                                1554761600,
                                false,
                                decodeString(b.toInt(), b1.toInt(), (b1 + 3).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }


                // rotate start of array
                if (offset > 0) {
                    // Left rotation by offset: with length 5, offset 2 and "abcde", the first copy
                    // puts "ab" at positions 3 and 4 and the second puts "cde" at 0 to 2, giving
                    // "cdeab". An offset greater than length makes an arraycopy length negative
                    // and throws.
                    cursor.rotation = offset

                    // clone
                    val cs2 = CharArray(length)
                    java.lang.System.arraycopy(outChars, 0, cs2, 0, length)
                    java.lang.System.arraycopy(
                        cs2, 0, outChars, length - cursor.rotation,
                        cursor.rotation
                    )
                    java.lang.System.arraycopy(
                        cs2, cursor.rotation, outChars, 0,
                        length - cursor.rotation
                    )

                }

                // Reversal reads from the end into a fresh array, so "cdeab" becomes "baedc";
                // rotation always happens before reversal.
                if (reverse) {
                    val cs2 = CharArray(length)
                    cursor.position = 0
                    while (cursor.position < length) {
                        val i = altCounterA + 111
                        altCounterB = i % 128

                        cs2[cursor.position] = outChars[length - cursor.position - 1]

                        try {
                            var method = MethodLookup.find(-490233314)
                            if (method == null) {
                                val b = encodedData[1]
                                val b1 = (b + 1).toByte()
                                method = MethodLookup.create(
                                    compareToZero(ViewConfiguration.getScrollFriction()) + 507,
                                    3 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    (AndroidCharacter.getMirror('0').code + 22393).toChar(),
                                    1554761600,
                                    false,
                                    decodeString(b.toInt(), b1.toInt(), (b1 + 3).toByte().toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                    }
                    outChars = cs2
                }

                output[0] = String(outChars)
            } catch (th: Throwable) {
                throw rethrow(th)
            }
        }

        // Builds a string from a running sum over encodedData.
        private fun decodeString(offset: Int, count: Int, base: Short): String {
            var value = 101 - base
            val data = encodedData
            var index = offset + 4
            val result = ByteArray(count * 3 + 1)
            var i = -1
            while (true) {
                i++
                result[i] = value.toByte()
                if (i == count * 3) {
                    break
                }
                value = data[++index] + value
            }
            return result.toString(Charsets.ISO_8859_1)
        }


        /**
         * Throws its argument directly and never returns; the declared RuntimeException type only
         * lets callers write throw rethrow(...) so the compiler sees the catch block end in a
         * throw.
         */
        private fun rethrow(th: Throwable): RuntimeException {
            throw th
        }
    }


    /**
     * Alternates eight decoded label pieces with the seven field values in declaration order,
     * ending with a trailing piece; each decoder call reuses the one-slot out array, so each
     * result must be read before the next call overwrites it.
     */
    override fun toString(): String {

        val out = arrayOfNulls<Any>(1)
        // The decoder arguments are computed from platform calls each time toString runs, and
        // intern() makes repeated label strings share one pooled instance.
        decodeBlocks((android.os.Process.myPid() shr 22) + 28, intArrayOf(), out)
        val builder = StringBuilder((out[0] as String).intern()).append(chequeNo)
        decodeBlocks(16 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), intArrayOf(), out)
        builder.append((out[0] as String).intern()).append(accountNumber)
        decodeBlocks(Color.red(0) + 7, intArrayOf(), out)
        builder.append((out[0] as String).intern()).append(iban)
        decodeBlocks(16 - (ViewConfiguration.getEdgeSlop() shr 16), intArrayOf(), out)
        builder.append((out[0] as String).intern()).append(micrTesseract)
        decodeChars(
            244 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            false,
            -TextUtils.indexOf("", '0', 0, 0),
            charArrayOf(),
            13 - Gravity.getAbsoluteGravity(0, 0),
            out
        )
        builder.append((out[0] as String).intern()).append(detectedQr)
        decodeChars(
            245 - View.combineMeasuredStates(0, 0),
            false,
            3 - KeyEvent.keyCodeFromString(""),
            charArrayOf(),
            compareToZero(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 13,
            out
        )
        builder.append((out[0] as String).intern()).append(micrTextMl)
        decodeChars(
            242 - (ViewConfiguration.getLongPressTimeout() shr 16),
            true,
            AndroidCharacter.getMirror('0').code - 43,
            charArrayOf(),
            13 - compareToZero(ViewConfiguration.getScrollFriction()),
            out
        )
        // StringBuilder.append(Any?) writes "null" when micrImage is null and otherwise the
        // Bitmap's own toString.
        builder.append((out[0] as String).intern()).append(micrImage)
        decodeChars(
            196 - (ViewConfiguration.getEdgeSlop() shr 16),
            true,
            SystemClock.elapsedRealtime().compareTo(0L),
            charArrayOf('\u0000'),
            1 - KeyEvent.keyCodeFromString(""),
            out
        )
        val result = builder.append((out[0] as String).intern()).toString()

        val next = flowState + 85
        flowStateAlt = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException()
        }
        return result
    }

    /**
     * Uses the usual 31-multiplier fold over the same seven fields equals compares, so equal
     * instances hash alike; a null micrImage contributes 0, and the counter update in the also
     * block runs only when micrImage is non-null.
     */
    override fun hashCode(): Int {
        var fsa = flowState + 33
        flowStateAlt = fsa % 128

        var h = chequeNo.hashCode()
        h = 31 * h + accountNumber.hashCode()
        h = 31 * h + iban.hashCode()
        h = 31 * h + micrTesseract.hashCode()
        h = 31 * h + detectedQr.hashCode()
        h = 31 * h + micrTextMl.hashCode()
        h = 31 * h + (micrImage?.hashCode()?.also {
            fsa = flowStateAlt + 3
            flowState = fsa % 128
        } ?: 0)
        return h
    }

    /**
     * Checks identity first, then type, then compares fields in declaration order, with the first
     * differing field deciding the result.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is ChequeDetailsModel) return false

        if (chequeNo != other.chequeNo) return false
        if (accountNumber != other.accountNumber) return false
        if (iban != other.iban) {
            val h = flowState + 41
            flowStateAlt = h % 128
            return h % 2 == 0
        }
        if (micrTesseract != other.micrTesseract) {
            val h = flowStateAlt + 23
            flowState = h % 128
            if (h % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        if (detectedQr != other.detectedQr) return false
        if (micrTextMl != other.micrTextMl) return false
        if (micrImage != other.micrImage) {
            val h = flowState + 91
            flowStateAlt = h % 128
            return false
        }
        return true
    }
}
