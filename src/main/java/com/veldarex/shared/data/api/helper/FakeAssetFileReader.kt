/*
 * Serves file contents from an in-memory map with one entry instead of reading real files:
 * readFile decodes one key string and one value string at call time, then looks up the requested
 * name. The key comes from decodeBytes, which walks stringData as a chain of running differences.
 * The value comes from decodeChars, which substitutes characters pair by pair through a grid and
 * then XORs every character. The grid's characters and its width are first converted through
 * methods located by MethodLookup. All decoding state lives in the companion object, and its init
 * fills fallbackTable and fallbackChar before any decode runs.
 */
package com.veldarex.shared.data.api.helper

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method

/**
 * Implements AssetFileReader entirely from data held in this class, so no file system or asset
 * access happens.
 */
class FakeAssetFileReader : AssetFileReader {

    @Suppress("UNUSED_VARIABLE")
    override fun readFile(fileName: String): String? {
        // These counter updates only write cursor, and the returned value never reads cursor.
        val counter = flowCounter + 41
        cursor = counter % 128
        val data = stringData
        // The same byte is passed to decodeBytes as both seed and size, and size sets the output
        // length as 14 - size * 2.
        val seed = data[4]
        val start = (-data[15]).toByte()
        val keyOut = arrayOfNulls<Any>(1)
        // decodeBytes returns its result through keyOut[0] rather than as a return value.
        decodeBytes(seed.toInt(), start, seed.toShort(), keyOut)
        val key = keyOut[0] as String
        val encoded = charArrayOf()
        // makeMeasureSpec(0, 0) packs size 0 with mode 0, which yields 0, so length is 248.
        val length = 248 - View.MeasureSpec.makeMeasureSpec(0, 0)
        // Process ids stay below 2^22 on Linux, so the shift gives 0 and offset is normally 58.
        val offset = ((android.os.Process.myPid() shr 22) + 58).toByte()
        val valueOut = arrayOfNulls<Any>(1)
        decodeChars(encoded, length, offset, valueOut)
        // The map is rebuilt on every call, and intern() returns the canonical pooled instance of
        // the decoded value.
        val content = mapOf(key to (valueOut[0] as String).intern())[fileName]
        val nextCounter = flowCounter + 67
        cursor = nextCounter % 128
        return content
    }

    @Suppress("MayBeConstant", "UNUSED_VARIABLE", "SENSELESS_COMPARISON", "unused")
    private companion object {
        /**
         * After conversion through the resolved method, this character's code becomes the grid
         * width in decodeChars.
         */
        private var fallbackChar: Char = '\u0000'
        /**
         * When this is non-null, decodeChars converts every entry and uses the converted copy as
         * the lookup grid; the stored array itself is left unchanged.
         */
        private var fallbackTable: CharArray? = null
        /**
         * decodeName reads this array as the differences between consecutive name bytes.
         */
        private val keyBytes: ByteArray = byteArrayOf()
        private val stringLength = 244
        private var nextIndex = 0
        private var prevIndex = 1
        /**
         * readFile takes the seed and the start position from this array, and decodeBytes reads
         * its differences from it.
         */
        private val stringData: ByteArray = byteArrayOf()
        private val stringKey = 157
        private var flowCounter = 0
        private var cursor = 1
        private var flowBase = 0
        private var flowStep = 1

        /**
         * initTables must run first so that decodeChars sees the table and the width character
         * already set.
         */
        init {
            initTables()
            val step = flowBase + 7
            flowStep = step % 128
            // flowBase starts at 0 and is only read here, so step is 7 and flowStep becomes 7; 7
            // is odd, so the throw is not reached.
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Decodes character pairs through a grid of table characters whose width is itself decoded at runtime.
        private fun decodeChars(encoded: CharArray, length: Int, offset: Byte, out: Array<Any?>) {
            // state carries the pair index, the two current characters and the row and column
            // fields that the branches below compare.
            val state = ParsedFields()
            var table = fallbackTable
            // Each table entry is passed as its Int code to a method found by MethodLookup, and
            // the Char it returns replaces that entry in a local copy.
            if (table != null) {
                val size = table.size
                val decodedTable = CharArray(size)
                for (index in 0 until size) {
                    val entry = table[index]
                    decodedTable[index] = try {
                        val args = arrayOf<Any?>(entry.code)
                        // A cached Method is reused when one is found; only on a miss are the
                        // lookup arguments computed and resolve called.
                        var method: Any? = MethodLookup.findCached(1367257159)
                        if (method == null) {
                            val first = 320 - (ViewConfiguration.getEdgeSlop() shr 16)
                            val second = KeyEvent.normalizeMetaState(0) + 6
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val marker = (3214 - (if (elapsedRealtimeNanos < 0L) -1
                            else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                            val nameOffset = 0.toByte()
                            val nameCount = nameOffset
                            method = MethodLookup.resolve(
                                first, second, marker, -283978279, false,
                                decodeName(nameOffset, nameCount, nameCount + 1),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps errors thrown by the invoked method, so the cause is
                        // rethrown to keep the original exception type.
                        throw e.cause ?: e
                    }
                }
                table = decodedTable
            }
            val widthSource = fallbackChar
            // The width is produced by the same cached method id as the table conversion, applied
            // this time to fallbackChar.
            val gridWidth = try {
                val args = arrayOf<Any?>(widthSource.code)
                var method: Any? = MethodLookup.findCached(1367257159)
                if (method == null) {
                    val first = Drawable.resolveOpacity(0, 0) + 320
                    val second = 6 - View.MeasureSpec.getSize(0)
                    val marker = (3213 - (android.os.Process.getThreadPriority(0) + 20 shr 6)).toChar()
                    val nameOffset = 0.toByte()
                    val nameCount = nameOffset
                    method = MethodLookup.resolve(
                        first, second, marker, -283978279, false,
                        decodeName(nameOffset, nameCount, nameCount + 1),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairedLength: Int
            // With an odd length the last character has no partner, so it is only shifted down by
            // offset; for example, code 100 with offset 58 becomes 42.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = (encoded[pairedLength].code - offset).toChar()
            } else {
                pairedLength = length
            }
            // The pair loop needs at least two characters; the default length of 248 gives 124
            // pairs.
            if (pairedLength > 1) {
                val counter = nextIndex + 113
                prevIndex = counter % 128
                state.index = 0
                while (state.index < pairedLength) {
                    state.firstChar = encoded[state.index]
                    state.secondChar = encoded[state.index + 1]
                    // Identical pairs skip the grid; the parity of pairCounter selects which
                    // arithmetic is applied.
                    if (state.firstChar == state.secondChar) {
                        val pairCounter = nextIndex + 57
                        prevIndex = pairCounter % 128
                        if (pairCounter % 2 == 0) {
                            result[state.index] = (state.firstChar.code % offset).toChar()
                            result[state.index ushr 1] = (state.secondChar.code + offset).toChar()
                        } else {
                            result[state.index] = (state.firstChar.code - offset).toChar()
                            result[state.index + 1] = (state.secondChar.code - offset).toChar()
                        }
                    } else {
                        // The branches below read state.colB, rowA and rowB after this call, so
                        // they depend on the values those fields hold once it returns.
                        val firstColumn = try {
                            val args = arrayOf<Any?>(
                                state, state, gridWidth.code, state, state, gridWidth.code,
                                state, state, gridWidth.code, state, state, gridWidth.code, state
                            )
                            var method: Any? = MethodLookup.findCached(-171403031)
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val first = 113 - (if (elapsedRealtime < 0L) -1
                                else if (elapsedRealtime == 0L) 0 else 1)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val second = 6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                                val marker = (android.os.Process.getThreadPriority(0) + 20 shr 6).toChar()
                                val nameOffset = 0.toByte()
                                val nameCount = nameOffset
                                method = MethodLookup.resolve(
                                    first, second, marker, 1269103991, false,
                                    decodeName(nameOffset, nameCount, nameCount + 3),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In this branch the second character's grid position is row times width
                        // plus column; with width 5, rowB 2 and colB 3, it is 13.
                        if (firstColumn == state.colB) {
                            val columnCounter = prevIndex + 33
                            nextIndex = columnCounter % 128
                            val firstPosition = try {
                                val args = arrayOf<Any?>(
                                    state, state, gridWidth.code, gridWidth.code, state, state,
                                    gridWidth.code, gridWidth.code, state, gridWidth.code, state
                                )
                                var method: Any? = MethodLookup.findCached(-269196218)
                                if (method == null) {
                                    val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 302
                                    val second = 6 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                                    val marker = ((ViewConfiguration.getEdgeSlop() shr 16) + 17106).toChar()
                                    val nameOffset = 0.toByte()
                                    val nameCount = nameOffset
                                    method = MethodLookup.resolve(
                                        first, second, marker, 1368916440, false,
                                        decodeName(nameOffset, nameCount, nameCount.toInt()),
                                        arrayOf<Class<*>?>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondPosition = state.rowB * gridWidth.code + state.colB
                            result[state.index] = table!![firstPosition]
                            result[state.index + 1] = table[secondPosition]
                        } else if (state.rowA == state.rowB) {
                            state.colA = (state.colA + gridWidth.code - 1) % gridWidth.code
                            state.colB = (state.colB + gridWidth.code - 1) % gridWidth.code
                            val firstPosition = state.rowA * gridWidth.code + state.colA
                            val secondPosition = state.rowB * gridWidth.code + state.colB
                            result[state.index] = table!![firstPosition]
                            result[state.index + 1] = table[secondPosition]
                        } else {
                            val firstPosition = state.rowA * gridWidth.code + state.colB
                            val secondPosition = state.rowB * gridWidth.code + state.colA
                            result[state.index] = table!![firstPosition]
                            result[state.index + 1] = table[secondPosition]
                        }
                    }
                    // The index advances by two so that each pair is consumed exactly once.
                    state.index += 2
                    val loopCounter = prevIndex + 15
                    nextIndex = loopCounter % 128
                }
            }
            // The XOR pass covers every position, including an unpaired trailing character; for
            // example, 0x0041 xor 0x359a gives 0x35DB.
            var position = 0
            while (position < length) {
                result[position] = (result[position].code xor 0x359a).toChar()
                position++
                val xorCounter = nextIndex + 53
                prevIndex = xorCounter % 128
            }
            // Like decodeBytes, this returns its result through the first slot of the out array.
            out[0] = String(result)
        }

        /**
         * Only the companion's init calls this, which fills both fields before any decode reads
         * them.
         */
        private fun initTables() {
            fallbackTable = charArrayOf()
            fallbackChar = '\u0cf0'
        }

        /**
         * Builds count * 4 + 1 bytes, starting from 120 - seed and adding keyBytes entries from
         * position 4 - offset * 2; every caller here passes count 0, which gives size 1, so the
         * loop stores one byte and returns before reading keyBytes.
         */
        private fun decodeName(offset: Byte, count: Byte, seed: Int): String {
            var position = 4 - offset * 2
            val source = keyBytes
            val size = count * 4 + 1
            var current = 120 - seed
            val result = ByteArray(size)
            var index = 0
            if (source == null) {
                val previous = position
                position++
                current += previous
            }
            while (true) {
                val next = index + 1
                // toByte keeps the low 8 bits, and the masking below maps each byte to a character
                // code from 0 to 255.
                result[index] = current.toByte()
                if (next == size) {
                    // Each byte becomes one character with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                val delta = source[position]
                position++
                current += delta
                index = next
            }
        }

        /**
         * Produces 14 - size * 2 bytes; for example, size 3 gives 8.
         */
        private fun decodeBytes(seed: Int, start: Byte, size: Short, out: Array<Any?>) {
            val length = 14 - size * 2
            // The first byte is 104 - seed * 3; each later byte subtracts the next stringData
            // entry plus 3 from the previous one.
            var current = 104 - seed * 3
            val source = stringData
            var position = start + 4
            val result = ByteArray(length)
            var index = 0
            if (source == null) {
                current = length + -position - 3
            }
            while (true) {
                // position is incremented before it is first read, so the first difference comes
                // from start + 5, not start + 4.
                position++
                result[index] = current.toByte()
                index++
                if (index == length) {
                    // Each byte becomes one character with a zero high byte
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                    return
                }
                // Subtracting the difference and then 3 is the exact step that the first byte's
                // formula is paired with; changing either changes every later byte.
                current = current + -source[position] - 3
            }
        }
    }
}
