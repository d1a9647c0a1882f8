/*
 * Supplies a fragment's arguments Bundle as a producer function and throws IllegalStateException
 * when the fragment has no arguments. The exception message wraps the fragment's toString between
 * two strings, each built at runtime by decodeString. decodeString maps a char table and a key
 * char through methods resolved reflectively by MethodLookup. It then rebuilds the output two
 * chars at a time from that table before XOR-ing every char. Four companion counters are shared by
 * all instances. Each step sets one counter to another counter plus a constant, modulo 128, so
 * each stays in 0..127.
 */
package app.com.brd.ui.accountopening.webview

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets

class NavArgsLookup(private val fragment: Fragment) : () -> Bundle  {
    override fun invoke(): Bundle {
        val step = argsCounter + 97
        // With argsCounter at 1, step is 98, so invokeCounter becomes 98 and parity is 0.
        invokeCounter = step % 128
        val parity = step % 2
        val bundle = loadArguments()
        if (parity != 0) {
            8 / 0
        }
        return bundle
    }

    /**
     * Returns the fragment's arguments when present, advancing the shared counters on the way;
     * with null arguments it builds a message and throws.
     */
    fun loadArguments(): Bundle {
        val step = invokeCounter + 79
        argsCounter = step % 128
        val arguments = fragment.arguments
        if (arguments != null) {
            var counter = argsCounter
            val check = counter + 17
            invokeCounter = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
            counter += 95
            invokeCounter = counter % 128
            return arguments
        }
        // The prefix length and shift are derived from platform calls plus constants; the decoded
        // result is read back from prefixOut[0].
        val prefixChars = charArrayOf()
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val prefixLength = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 9
        val prefixShift = (Color.blue(0) + 52).toByte()
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString(prefixChars, prefixLength, prefixShift, prefixOut)
        // decodeString writes a String into out[0], so the cast holds once it returns normally;
        // intern reuses a pooled instance of equal text.
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(fragment)
        val suffixChars = charArrayOf()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val suffixLength = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 18
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val suffixShift = ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 28).toByte()
        val suffixOut = arrayOfNulls<Any>(1)
        decodeString(suffixChars, suffixLength, suffixShift, suffixOut)
        // The suffix is decoded the same way and appended after the fragment, so the message reads
        // prefix, fragment, suffix.
        val message = builder.append((suffixOut[0] as String).intern()).toString()
        throw IllegalStateException(message)
    }

    companion object {
        /**
         * Byte source read by decodeChars; a null value switches decodeChars to its table-less
         * branch.
         */
        private val stringTable: ByteArray? = byteArrayOf()

        private val keyConstant = 42
        /**
         * stepA and stepB are advanced only inside decodeString and never read for its result.
         */
        private var stepA: Int = 0
        private var stepB: Int = 1
        private var invokeCounter: Int = 0
        private var argsCounter: Int = 1
        /**
         * Char table that decodeString maps char by char before indexing into it with computed
         * positions.
         */
        private var encodedChars: CharArray? = charArrayOf()
        /**
         * Key char passed through the same reflective method as the table to give the numeric key
         * used for modulo and row arithmetic.
         */
        private var keyChar: Char = '\u0cf2'

        // Decodes an obfuscated string into out[0], using a reflectively resolved table and key
        private fun decodeString(
            chars: CharArray,
            count: Int,
            shift: Byte,
            out: Array<Any?>
        ) {
            val om = ParsedFields()
            // When the table is null, this mapping is skipped and table stays null.
            var table: CharArray? = encodedChars
            if (table != null) {
                val length = table.size
                val decodedTable = CharArray(length)
                for (i in 0 until length) {
                    val c = table[i]
                    val decodedChar = try {
                        // Methods are looked up by id in a cache first; only on a miss are they
                        // resolved with lookupMethod, using arguments computed from platform calls
                        // and constants.
                        var method = MethodLookup.cachedMethod(1367257159)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val first = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 320
                            val second = MotionEvent.axisFromString("") + 7
                            val marker = (3213 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                            val low: Byte = 0
                            val high = (low + 1).toByte()
                            method = MethodLookup.lookupMethod(
                                first, second, marker, -283978279, false,
                                decodeChars(low, high, (high - 1).toShort()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original exception.
                        throw e.cause ?: e
                    }
                    decodedTable[i] = decodedChar
                }
                table = decodedTable
            }
            val accessKey = keyChar
            val key = try {
                var method = MethodLookup.cachedMethod(1367257159)
                if (method == null) {
                    val first = (ViewConfiguration.getFadingEdgeLength() shr 16) + 320
                    val second = 5 - android.os.Process.getGidForName("")
                    val maxVolume = AudioTrack.getMaxVolume()
                    val marker = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3212).toChar()
                    val low: Byte = 0
                    val high = (low + 1).toByte()
                    method = MethodLookup.lookupMethod(
                        first, second, marker, -283978279, false,
                        decodeChars(low, high, (high - 1).toShort()),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                ((method as Method).invoke(null, accessKey.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The output holds exactly count chars, independent of the length of chars.
            val res = CharArray(count)

            val n: Int
            // An odd count leaves one unpaired char. With count 9, n is 8, res[8] is chars[8]
            // minus shift, and pairs cover indices 0 to 7.
            if (count % 2 != 0) {
                val step = stepA + 75
                stepB = step % 128
                n = count - 1
                res[n] = (chars[n].code - shift).toChar()
            } else {
                n = count
            }

            // Pairs are read from chars into the shared ParsedFields object om, which the
            // reflective methods read and update.
            if (n > 1) {
                val step = stepB + 11
                stepA = step % 128
                om.index = 0
                while (om.index < n) {
                    om.firstChar = chars[om.index]
                    om.secondChar = chars[om.index + 1]
                    // A pair of identical chars skips the table and is only shifted down by shift.
                    if (om.firstChar == om.secondChar) {
                        res[om.index] = (om.firstChar.code - shift).toChar()
                        res[om.index + 1] = (om.secondChar.code - shift).toChar()
                    } else {
                        // A reflectively resolved method receives om and the key and returns a
                        // value compared with om.firstValue to choose one of three ways to rebuild
                        // the pair.
                        val cell = try {
                            var method = MethodLookup.cachedMethod(-171403031)
                            if (method == null) {
                                val first = 112 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                val second = 5 - ExpandableListView.getPackedPositionChild(0L)
                                val marker = KeyEvent.getDeadChar(0, 0).toChar()
                                val low: Byte = 0
                                val high = (low + 3).toByte()
                                method = MethodLookup.lookupMethod(
                                    first, second, marker, 1269103991, false,
                                    decodeChars(low, high, (high - 3).toShort()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                om, om, key, om, om, key, om, om, key, om, om, key, om
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In this case a second reflective method gives the first index; the
                        // second is row offsetB times key plus firstValue, so with key 5, offsetB
                        // 2 and firstValue 3 it is 13.
                        if (cell == om.firstValue) {
                            val iA = try {
                                var method = MethodLookup.cachedMethod(-269196218)
                                if (method == null) {
                                    val first = (ViewConfiguration.getTapTimeout() shr 16) + 302
                                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val second = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 6
                                    val marker = (ExpandableListView.getPackedPositionChild(0L) + 17107).toChar()
                                    val low: Byte = 0
                                    val high = low
                                    method = MethodLookup.lookupMethod(
                                        first, second, marker, 1368916440, false,
                                        decodeChars(low, high, high.toShort()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                            Integer.TYPE, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    om, om, key, key, om, om, key, key, om, key, om
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val iB = om.offsetB * key + om.firstValue
                            res[om.index] = table!![iA]
                            res[om.index + 1] = table[iB]
                        } else if (om.offsetA == om.offsetB) {
                            // Adding key minus 1 modulo key steps back one position with
                            // wraparound: with key 5, a value of 0 becomes 4 and 3 becomes 2.
                            om.second = (om.second + key - 1) % key
                            om.firstValue = (om.firstValue + key - 1) % key
                            val iA = om.offsetA * key + om.second
                            val iB = om.offsetB * key + om.firstValue
                            res[om.index] = table!![iA]
                            res[om.index + 1] = table[iB]
                        } else {
                            // Otherwise each char takes its own row with the other's column value,
                            // swapping firstValue and second between the two indices.
                            val iA = om.offsetA * key + om.firstValue
                            val iB = om.offsetB * key + om.second
                            res[om.index] = table!![iA]
                            res[om.index + 1] = table[iB]
                            val branchStep = stepB + 61
                            stepA = branchStep % 128
                        }
                    }
                    // Advances to the next pair; the loop ends once index reaches n.
                    om.index += 2
                }
            }

            var i = 0
            while (i < count) {
                // Every output char, including any shifted or unpaired one, is XOR-ed with the
                // same constant as the last step.
                res[i] = (res[i].code xor 0x359A).toChar()
                i++
                val step = stepB + 81
                stepA = step % 128
            }

            out[0] = String(res)
        }

        /**
         * Builds a string of length times 2 plus 1 bytes. The first byte is base, and each later
         * byte is the previous one minus the next byte from stringTable. The result is read as
         * ISO-8859-1, so each byte maps to one char.
         */
        private fun decodeChars(offset: Byte, shift: Byte, length: Short): String {
            val len = length * 2
            // With shift 1, base starts at 119; idx starts at 4 for offset 0 and at 0 for offset
            // 1.
            var base = 120 - shift
            val table = stringTable
            var idx = 4 - offset * 4
            val result = ByteArray(len + 1)
            var pos: Int
            // Without a table, base restarts at the start index minus len.
            if (table == null) {
                val start = idx
                pos = 0
                idx++
                base = start + -len
            } else {
                pos = 0
            }
            while (true) {
                // The write happens before the length check, so position len is filled and the
                // loop stops right after it.
                result[pos] = base.toByte()
                if (pos == len) {
                    return String(result, StandardCharsets.ISO_8859_1)
                }
                pos++
                val next = table!![idx]
                idx++
                base += -next
            }
        }
    }
}
