/*
 * Holds one public string constant, PKR, built at class load by decoding a character array rather
 * than written as a literal. The init block first fills the character grid and fallback character,
 * then calls decryptChars, which receives its output through a one-element array. decryptChars
 * maps each grid entry and the fallback character through a method fetched by MethodLookup,
 * decodes the input two characters at a time, and XORs every output character. decodeName supplies
 * the method names that MethodLookup.load needs. The counter fields are rewritten throughout, and
 * inside the pair loop counterA decides how each pair is read.
 */
package com.veldarex.shared.constant

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method

object Currencies {
    /**
     * Fallback character set by initTables; decryptChars maps it through the looked-up method to
     * get separator, whose code is the grid width.
     */
    private var defaultChar: Char = '\u0000'
    /**
     * Character grid read as row * separator + column; initTables sets it to an empty array, while
     * null would leave characterMapping null.
     */
    private var table: CharArray? = null
    /**
     * Source bytes that decodeName adds up, one entry per output byte after the first.
     */
    private val encodedBytes: ByteArray = byteArrayOf()
    private val keyLength: Int = 17
    /**
     * counterA and counterB are rewritten modulo 128 during decoding; in the pair loop, counterA +
     * 45 being even makes both pair characters come from the same index.
     */
    private var counterA: Int = 0
    private var counterB: Int = 1
    private var stackFrames: Int = 0
    private var creationFlag: Int = 1

    @JvmField
    val PKR: String

    init {
        // Must run before decryptChars, which reads table and defaultChar.
        initTables()
        val encodedChars = charArrayOf()
        val length = ExpandableListView.getPackedPositionGroup(0L) + 3
        val delta = (29 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte()
        val result = arrayOfNulls<Any>(1)
        // decryptChars returns through result[0], so the cast below relies on that slot having
        // been filled.
        decryptChars(encodedChars, length, delta, result)
        // intern returns the canonical instance, so equal strings elsewhere share this object.
        PKR = (result[0] as String).intern()
        // With stackFrames at 0, next is 75, which is odd, so creationFlag becomes 75 and no
        // exception is thrown.
        val next = stackFrames + 75
        creationFlag = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Decodes length characters from encodedChars using delta and the mapped grid, and stores the
     * resulting string in result[0].
     */
    private fun decryptChars(encodedChars: CharArray, length: Int, delta: Byte, result: Array<Any?>) {
        val pairProperties = ParsedFields()
        val tableLocal = table
        // Map every table entry through the looked-up character method
        val characterMapping = if (tableLocal != null) {
            val buffer = CharArray(tableLocal.size)
            for (i in buffer.indices) {
                val c = tableLocal[i]
                buffer[i] = try {
                    val args = arrayOf<Any?>(c.code)
                    // A null lookup for this id makes the code resolve the Method through
                    // MethodLookup.load, with a name from decodeName and one Int parameter.
                    var method: Any? = MethodLookup.lookup(1367257159)
                    if (method == null) {
                        val first = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 320
                        val second = (ViewConfiguration.getFadingEdgeLength() shr 16) + 6
                        val key = (3213 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
                        val zero: Byte = 0
                        method = MethodLookup.load(
                            first, second, key, -283978279, false,
                            decodeName(zero.toInt(), zero.toInt(), (zero + 2).toByte()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps errors from the invoked method, so the underlying cause is
                    // rethrown when there is one.
                    throw e.cause ?: e
                }
            }
            buffer
        } else {
            tableLocal
        }
        val defaultCharLocal = defaultChar
        // separator is the mapped fallback character; its code serves as the row stride and as the
        // column modulus in the grid branches.
        val separator = try {
            val args = arrayOf<Any?>(defaultCharLocal.code)
            var method: Any? = MethodLookup.lookup(1367257159)
            if (method == null) {
                val first = View.resolveSizeAndState(0, 0, 0) + 320
                val second = 6 - KeyEvent.keyCodeFromString("")
                val key = (3213 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                val zero: Byte = 0
                method = MethodLookup.load(
                    first, second, key, -283978279, false,
                    decodeName(zero.toInt(), zero.toInt(), (zero + 2).toByte()),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val decodedChars = CharArray(length)
        val pairEnd: Int
        // With an odd length the last character has no partner, so it is shifted back by delta
        // alone and pairing stops one short; for example, length 5 gives pairEnd 4, pairs (0,1)
        // and (2,3), and index 4 alone.
        if (length % 2 != 0) {
            counterB = (counterA + 63) % 128
            pairEnd = length - 1
            decodedChars[pairEnd] = (encodedChars[pairEnd].code - delta).toChar()
        } else {
            pairEnd = length
        }
        if (pairEnd > 1) {
            counterA = (counterB + 85) % 128
            pairProperties.pairIndex = 0
            counterA = (counterB + 55) % 128
            while (pairProperties.pairIndex < pairEnd) {
                val step = counterA + 45
                counterB = step % 128
                // When step is even, charTwo is read from the same index as charOne, so the two
                // are equal and the pair takes the plain shift branch below.
                if (step % 2 == 0) {
                    pairProperties.charOne = encodedChars[pairProperties.pairIndex]
                    pairProperties.charTwo = encodedChars[pairProperties.pairIndex]
                } else {
                    pairProperties.charOne = encodedChars[pairProperties.pairIndex]
                    pairProperties.charTwo = encodedChars[pairProperties.pairIndex + 1]
                }
                // Equal characters skip the grid, and both are decoded by subtracting delta.
                if (pairProperties.charOne == pairProperties.charTwo) {
                    decodedChars[pairProperties.pairIndex] = (pairProperties.charOne.code - delta).toChar()
                    decodedChars[pairProperties.pairIndex + 1] = (pairProperties.charTwo.code - delta).toChar()
                    counterA = (counterB + 121) % 128
                } else {
                    // The invoked method receives pairProperties and the grid width, and its Int
                    // result is compared with pairProperties.first to choose one of three grid
                    // mappings.
                    val lookupResult = try {
                        val args = arrayOf<Any?>(
                            pairProperties, pairProperties,
                            separator.code, pairProperties,
                            pairProperties, separator.code,
                            pairProperties, pairProperties,
                            separator.code, pairProperties,
                            pairProperties, separator.code,
                            pairProperties
                        )
                        var method: Any? = MethodLookup.lookup(-171403031)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val first = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 112
                            val second = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6
                            val key = View.combineMeasuredStates(0, 0).toChar()
                            val zero: Byte = 0
                            method = MethodLookup.load(
                                first, second, key, 1269103991, false,
                                decodeName(zero.toInt(), zero.toInt(), zero),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                    Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // On a match, the first character's grid index comes from another looked-up
                    // method, while the second uses row rowB and column first.
                    if (lookupResult == pairProperties.first.code) {
                        val firstIndex = try {
                            val args = arrayOf<Any?>(
                                pairProperties, pairProperties,
                                separator.code, separator.code,
                                pairProperties, pairProperties,
                                separator.code, separator.code,
                                pairProperties, separator.code,
                                pairProperties
                            )
                            var method: Any? = MethodLookup.lookup(-269196218)
                            if (method == null) {
                                val first = Color.rgb(0, 0, 0) + 16777518
                                val second = 5 - TextUtils.lastIndexOf("", '0')
                                val maxVolume = AudioTrack.getMaxVolume()
                                val key = (17107 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                                val zero: Byte = 0
                                method = MethodLookup.load(
                                    first, second, key, 1368916440, false,
                                    decodeName(zero.toInt(), zero.toInt(), (zero + 3).toByte()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // For example, with width 5, rowB 2 and first code 3, secondIndex is 2 * 5
                        // + 3 = 13.
                        val secondIndex = pairProperties.rowB * separator.code + pairProperties.first.code
                        decodedChars[pairProperties.pairIndex] = characterMapping!![firstIndex]
                        decodedChars[pairProperties.pairIndex + 1] = characterMapping[secondIndex]
                    } else if (pairProperties.rowA == pairProperties.rowB) {
                        // Same row: both columns move one step left with wraparound, and adding
                        // separator.code - 1 before the modulus keeps the result non-negative; for
                        // example, width 5 and column 0 give (0 + 4) % 5 = 4.
                        pairProperties.second = (pairProperties.second + separator.code - 1) % separator.code
                        pairProperties.first = ((pairProperties.first.code + separator.code - 1) % separator.code).toChar()
                        decodedChars[pairProperties.pairIndex] = characterMapping!![pairProperties.rowA * separator.code + pairProperties.second]
                        decodedChars[pairProperties.pairIndex + 1] = characterMapping[pairProperties.rowB * separator.code + pairProperties.first.code]
                    } else {
                        // Different rows: the first output comes from row rowA at column first,
                        // and the second from row rowB at column second.
                        decodedChars[pairProperties.pairIndex] = characterMapping!![pairProperties.rowA * separator.code + pairProperties.first.code]
                        decodedChars[pairProperties.pairIndex + 1] = characterMapping[pairProperties.rowB * separator.code + pairProperties.second]
                    }
                }
                // Pairs are consumed two at a time, which works because pairEnd is always even
                // after the odd-length handling above.
                pairProperties.pairIndex += 2
            }
        }
        for (i in 0 until length) {
            counterA = (counterB + 61) % 128
            // Every character, whichever branch produced it, is XORed with 0x359a as the last
            // step.
            decodedChars[i] = (decodedChars[i].code xor 0x359a).toChar()
        }
        result[0] = String(decodedChars)
    }

    /**
     * Sets the grid to an empty array and fixes the fallback character that decryptChars maps to
     * get the grid width.
     */
    private fun initTables() {
        table = CharArray(0)
        defaultChar = '\u0cf4'
    }

    /**
     * Builds a string of size bytes, starting from seed + 117 and adding successive encodedBytes
     * entries after offset, read as ISO-8859-1 so each byte becomes one character.
     */
    private fun decodeName(start: Int, lengthSeed: Int, seed: Byte): String {
        val bytes = encodedBytes
        var offset = 3 - start * 4
        // With start and lengthSeed 0, as every call here passes, size is 1, so only seed + 117 is
        // written and encodedBytes is never read.
        val size = 1 - lengthSeed * 2
        var value = seed + 117
        val out = ByteArray(size)
        var index: Int
        if (bytes == null) {
            value = offset + value
            index = 0
        } else {
            index = 0
        }
        while (true) {
            out[index] = value.toByte()
            // The pre-increment checks the count after each write, so size 1 returns right after
            // the first byte.
            if (++index == size) {
                return String(out, Charsets.ISO_8859_1)
            }
            offset++
            value += bytes[offset]
        }
    }
}
