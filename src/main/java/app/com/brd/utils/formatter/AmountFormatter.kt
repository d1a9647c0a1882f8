/*
 * Formats a numeric input string as a grouped whole number using UK number conventions. formatText
 * first gets a short string from the companion's decrypt, removes every occurrence of it from the
 * input, parses what is left as an Int and formats that number. decrypt passes the key array
 * through a method resolved by MethodLookup, then runs a 16-round loop over pairs of ints, using
 * CipherState for the halves, the index and the key schedule. The companion's counters are plain
 * static fields shared by all instances and changed on every call. The companion init runs
 * initKey, so key is set before decrypt first reads it.
 */
package app.com.brd.utils.formatter

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import reflect.CipherState
import reflect.MethodLookup
import java.lang.reflect.Method
import java.text.Format
import java.text.NumberFormat
import java.util.Locale

/**
 * All state lives in the companion, so instances carry no data of their own and behave the same.
 */
class AmountFormatter : ITextFormatter {
    private companion object {
        /**
         * Read twice by decrypt. If it were null, source stays null and the source!! step throws
         * NullPointerException.
         */
        private var key: IntArray? = null
        /**
         * Read only by decodeName. When it is null, decodeName adds position to the starting value
         * instead.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 63
        private var stepA = 0
        private var stepB = 1
        private var formatSeed = 0
        private var formatCounter = 1
        private var initCounter = 0
        private var initSeed = 1

        init {
            initKey()
            // With initSeed at 1, seed is 10 and initCounter becomes 10 % 128 = 10.
            val seed = initSeed + 9
            initCounter = seed % 128
        }

        @JvmStatic
        fun initKey() {
            key = intArrayOf()
        }

        /**
         * Decrypts [data] block by block with the round keys and stores the first [length]
         * characters as a [String] in `result[0]`.
         */
        private fun decrypt(length: Int, data: IntArray, result: Array<Any?>) {
            // Carries the block index and the left and right 32-bit halves between the round loop
            // and the reflected calls that receive it.
            val state = CipherState()
            val block = CharArray(4)
            // Each input int yields two 16-bit chars, so two ints give four output chars.
            val output = CharArray(data.size * 2)
            var source = key
            if (source != null) {
                val sourceLength = source.size
                val mapped = IntArray(sourceLength)
                var position = 0
                // Every key word is replaced by the result of the reflected single-int method. The
                // mapped copy becomes source, and key itself is left unchanged.
                while (position < sourceLength) {
                    val word = source[position]
                    val value = try {
                        // The Method is cached under a numeric id. resolve runs only on a cache
                        // miss, with arguments computed from platform calls on zero or empty
                        // inputs.
                        var method = MethodLookup.getCached(-642622809)
                        if (method == null) {
                            val first = 510 - TextUtils.lastIndexOf("", '0')
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val second = 3 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                            val marker = (TextUtils.indexOf("", "", 0) + 37198).toChar()
                            val low: Byte = 0
                            val high = (low + 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, marker, 1742618425, false,
                                decodeName(low, high, (high - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, word) as Int
                    } catch (t: Throwable) {
                        // Unwraps the wrapper exception from Method.invoke so the callee's own
                        // exception reaches the caller. If there is no cause, the original is
                        // rethrown.
                        throw t.cause ?: t
                    }
                    mapped[position] = value
                    position++
                    val tail = stepB + 61
                    // With stepB at 1, tail is 62 and stepA becomes 62.
                    stepA = tail % 128
                }
                source = mapped
            }
            // The key schedule reads roundKeys[0] through roundKeys[17], so the key needs at least
            // 18 words.
            val keyLength = source!!.size
            val roundKeys = IntArray(keyLength)
            var other = key
            if (other != null) {
                val otherLength = other.size
                val mapped = IntArray(otherLength)
                var position = 0
                while (position < otherLength) {
                    // The parity of stepA + 5 picks the branch. Both branches map the current word
                    // through the same reflected method.
                    val step = stepA + 5
                    stepB = step % 128
                    if (step % 2 == 0) {
                        val word = other[position]
                        val value = try {
                            var method = MethodLookup.getCached(-642622809)
                            if (method == null) {
                                val first = 511 - Color.blue(0)
                                val second = View.resolveSize(0, 0) + 3
                                val marker = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 37198).toChar()
                                val low: Byte = 0
                                val high = (low + 1).toByte()
                                method = MethodLookup.resolve(
                                    first, second, marker, 1742618425, false,
                                    decodeName(low, high, (high - 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, word) as Int
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        mapped[position] = value
                        position = 0
                    } else {
                        val word = other[position]
                        val value = try {
                            var method = MethodLookup.getCached(-642622809)
                            if (method == null) {
                                val first = ExpandableListView.getPackedPositionChild(0L) + 512
                                val second = 2 - TextUtils.indexOf("", '0', 0, 0)
                                val marker = (37198 - View.resolveSizeAndState(0, 0, 0)).toChar()
                                val low: Byte = 0
                                val high = (low + 1).toByte()
                                method = MethodLookup.resolve(
                                    first, second, marker, 1742618425, false,
                                    decodeName(low, high, (high - 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, word) as Int
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        mapped[position] = value
                        position++
                    }
                    val tail = stepB + 29
                    stepA = tail % 128
                }
                other = mapped
            }
            // roundKeys receives a second transformed copy of key, separate from source, so the
            // block loop can mutate it through transformKey.
            System.arraycopy(other, 0, roundKeys, 0, keyLength)
            state.index = 0
            // Each pass reads data[index] and data[index + 1], so data must hold whole pairs.
            // index is not advanced in this loop body, and only the reflected call at the end
            // receives state.
            while (state.index < data.size) {
                // Each int is split into its high and low 16 bits and then recombined. For
                // example, 0x00010002 gives chars 1 and 2, and left becomes 0x00010002 again.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The schedule is transformed before and after every block, so each block sees the
                // key state left by the previous one.
                CipherState.transformKey(roundKeys)
                // Each round XORs left with its round key, mixes it with CipherState.round and
                // gets the new right half from the reflected call. The old right half then moves
                // to left.
                for (round in 0 until 16) {
                    val tick = stepB + 43
                    stepA = tick % 128
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.round(state.left)
                    val next = try {
                        var method = MethodLookup.getCached(1115630962)
                        if (method == null) {
                            val first = TextUtils.lastIndexOf("", '0', 0, 0) + 536
                            val second = -16777213 - Color.rgb(0, 0, 0)
                            val distance = PointF.length(0.0f, 0.0f)
                            val marker = (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1).toChar()
                            val low: Byte = 0
                            val high = low
                            method = MethodLookup.resolve(
                                first, second, marker, -65845012, false,
                                decodeName(low, high, high.toShort()),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType!!,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the final round's swap, then XORs the halves with the last two round
                // keys, 16 and 17.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                val leftCopy = state.left
                val rightCopy = state.right
                // ushr shifts in zeros, so the high char is taken without sign extension.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.transformKey(roundKeys)
                // Writes four chars starting at index * 2, which places each block's output at
                // twice its input position.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                try {
                    var method = MethodLookup.getCached(-286704317)
                    if (method == null) {
                        val first = 24 - (ViewConfiguration.getTapTimeout() shr 16)
                        val cpuTime = Process.getElapsedCpuTime()
                        method = MethodLookup.resolve(
                            first,
                            (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 5,
                            (Color.blue(0) + 10249).toChar(), 1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // Only the first length chars are kept, and length may not exceed output.size, or
            // String throws.
            result[0] = String(output, 0, length)
        }

        /**
         * Builds the name used for a reflective lookup from the seed bytes.
         */
        private fun decodeName(first: Byte, second: Byte, count: Short): String {
            // Builds a byte array of 1 - count * 3 entries, starting from 101 - second and adding
            // nameBytes values as it goes. With count 0, the array has one byte and the loop
            // returns before nameBytes is read.
            var value = 101 - second
            val source = nameBytes
            val span = count * 3
            var position = 3 - first * 2
            val bytes = ByteArray(1 - span)
            val last = 0 - span
            var index = -1
            if (source == null) {
                value = position + value
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    // Masking with 0xff maps each byte to a char in 0..255 rather than a negative
                    // code.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += source!![position]
            }
        }
    }

    override fun formatText(text: String): String {
        // formatSeed is never written here, so entry is 113, which is odd, and formatCounter
        // becomes 113.
        val entry = formatSeed + 113
        formatCounter = entry % 128
        if (entry % 2 == 0) {
            text.length
            throw NullPointerException()
        }
        // An empty string is returned as is, before any decrypt or parse work.
        if (text.length == 0) {
            return text
        }
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // convertQuartSecToDecDegrees(0) gives 0.0, so the sign term is 0 and length is 1. Only
        // the first decrypted char is used.
        val length = 1 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
        val encrypted = intArrayOf(-769387993, -200762152)
        val result = arrayOfNulls<Any>(1)
        decrypt(length, encrypted, result)
        // Removes every case-sensitive occurrence of the decrypted string. The result must then be
        // a plain optional sign followed by digits.
        val cleaned = text.replace((result[0] as String).intern(), "", false)
        val formats: Format = NumberFormat.getNumberInstance(Locale.UK)
        // parseInt throws NumberFormatException for leftover separators, decimals or values
        // outside the Int range. For example, "1234567" formats as "1,234,567".
        val formatted = formats.format(Integer.valueOf(Integer.parseInt(cleaned)))
        // exit is 125, which is odd, so this branch is skipped and the formatted string is
        // returned.
        val exit = formatSeed + 125
        formatCounter = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
        return formatted
    }
}
