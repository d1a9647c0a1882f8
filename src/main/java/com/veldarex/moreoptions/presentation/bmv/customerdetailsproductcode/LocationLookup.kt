/*
 * Provides a suspend extension that returns the fragment's location address, plus private routines
 * that rebuild text from character arrays. decodeString maps each entry of charTable through a
 * method fetched from MethodLookup, resolving it on a cache miss with a name built by
 * decodeInstruction from encodedBytes. It then walks the source in pairs, substituting characters
 * from that mapped codebook by row and column positions kept in a ParsedFields object, and finally
 * XORs every character. The top-level decodeA and decodeB counters are shared mutable state that
 * each pass reads and overwrites.
 */
package com.veldarex.moreoptions.presentation.bmv.customerdetailsproductcode

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.veldarex.shared.data.model.bmv.LocationData
import com.veldarex.shared.utils.extensions.awaitLocationAddress

import java.lang.reflect.Method

import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * Byte source that decodeInstruction accumulates from; its element at index 1 also seeds every
 * method resolution below.
 */
private val encodedBytes = byteArrayOf()
private const val xorKey = 170
/**
 * decodeA is overwritten with (decodeB + offset) % 128, and decodeB is only read here, so with
 * decodeB = 1 the step is 110 (even) at both parity checks and the even branches run.
 */
private var decodeA = 0
private var decodeB = 1
private var decodeC = 0
private var decodeD = 1
private var charTable: CharArray? = charArrayOf()
/**
 * Passed through the resolved method to produce the grid width used in every row * width + column
 * index.
 */
private var charSeed = '\u0CF3'

/**
 * Suspends until awaitLocationAddress yields a LocationData and returns it unchanged.
 */
suspend fun BmvCustomerDetailsProductCodeFragment.awaitLocation(): LocationData {
    return awaitLocationAddress()
}

// Decodes the encoded characters pairwise through the character table and stores the text in result[0].
private fun decodeString(source: CharArray, highByte: Int, key: Byte, result: Array<Any?>) {
    // Shared scratch state for the pair loop, holding the index, the two characters and their rows
    // and columns; the same object is handed to the reflected methods.
    val p = ParsedFields()
    val original = charTable
    var codebook = original
    // When charTable is null the codebook stays null, so any later codebook!! lookup fails and
    // only equal-character pairs decode.
    if (original != null) {
        val count = original.size
        val expanded = CharArray(count)
        var index = 0
        while (index < count) {
            val step = decodeB + 109
            decodeA = step % 128
            if (step % 2 != 0) {
                val code = original[index].code
                expanded[index] = try {
                    // The method is looked up by a fixed id first; only on a miss are the start,
                    // span and tag arguments built from platform calls plus fixed offsets and
                    // passed to resolve.
                    var method: Any? = MethodLookup.cached(1367257159)
                    if (method == null) {
                        val start = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 320
                        val span = KeyEvent.getDeadChar(0, 0) + 6
                        val length = PointF.length(0.0f, 0.0f)
                        val tag = (3213 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar()
                        val first = encodedBytes[1]
                        val second = (first - 1).toByte()
                        method = MethodLookup.resolve(start, span, tag, -283978279, false,
                            decodeInstruction(second, second.toInt(), first.toShort()),
                            arrayOf<Class<*>>(Integer.TYPE))
                    }
                    (method as Method).invoke(null, code) as Char
                } catch (throwable: Throwable) {
                    // Reflection wraps failures in an invocation exception, so its cause is
                    // rethrown to surface the underlying error.
                    throw throwable.cause ?: throwable
                }
                index = index shl 1
                continue
            }
            val code = original[index].code
            expanded[index] = try {
                var method: Any? = MethodLookup.cached(1367257159)
                if (method == null) {
                    val start = 320 - Gravity.getAbsoluteGravity(0, 0)
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val span = 7 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                    val tag = (-16774003 - Color.rgb(0, 0, 0)).toChar()
                    val first = encodedBytes[1]
                    val second = (first - 1).toByte()
                    method = MethodLookup.resolve(start, span, tag, -283978279, false,
                        decodeInstruction(second, second.toInt(), first.toShort()),
                        arrayOf<Class<*>>(Integer.TYPE))
                }
                (method as Method).invoke(null, code) as Char
            } catch (throwable: Throwable) {
                throw throwable.cause ?: throwable
            }
            index++
        }
        codebook = expanded
    }

    // The seed character is mapped by the same method as the codebook, and its code becomes the
    // width of the substitution grid.
    val arrayIndex = try {
        var method: Any? = MethodLookup.cached(1367257159)
        if (method == null) {
            val start = TextUtils.lastIndexOf("", '0', 0, 0) + 321
            val span = View.MeasureSpec.getMode(0) + 6
            val tag = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3213).toChar()
            val first = encodedBytes[1]
            val second = (first - 1).toByte()
            method = MethodLookup.resolve(start, span, tag, -283978279, false,
                decodeInstruction(second, second.toInt(), first.toShort()),
                arrayOf<Class<*>>(Integer.TYPE))
        }
        (method as Method).invoke(null, charSeed.code) as Char
    } catch (throwable: Throwable) {
        throw throwable.cause ?: throwable
    }
    val workingChars = CharArray(highByte)
    val startIndex: Int

    // An odd length leaves one trailing character outside the pairs, so it is decoded alone; for
    // example highByte 5 gives startIndex 4, handles index 4 here and leaves pairs (0,1) and (2,3)
    // for the loop.
    if (highByte % 2 != 0) {
        val step = decodeB + 109
        decodeA = step % 128
        if (step % 2 != 0) {
            startIndex = highByte + 58
            workingChars[startIndex] = (source[startIndex].code shr key.toInt()).toChar()
        } else {
            startIndex = highByte - 1
            workingChars[startIndex] = (source[startIndex].code - key).toChar()
        }
    } else {
        // Even lengths are covered entirely by pairs.
        startIndex = highByte
    }

    // At least two characters are needed to form a pair.
    if (startIndex > 1) {
        val step = decodeB + 73
        decodeA = step % 128
        step % 2

        val seed = arrayIndex.code
        p.index = 0
        while (p.index < startIndex) {
            p.firstChar = source[p.index]
            p.secondChar = source[p.index + 1]
            // A pair of identical characters skips the grid and has the key subtracted from both.
            if (p.firstChar == p.secondChar) {
                workingChars[p.index] = (p.firstChar.code - key).toChar()
                workingChars[p.index + 1] = (p.secondChar.code - key).toChar()
            } else {
                // The reflected method receives p and the width, and its result is compared with
                // p.secondColumn to pick the substitution case; the branches then read p's row and
                // column fields.
                val i2 = try {
                    val args = arrayOf<Any>(p, p, seed, p, p, seed, p, p, seed, p, p, seed, p)
                    var method: Any? = MethodLookup.cached(-171403031)
                    if (method == null) {
                        val start = ExpandableListView.getPackedPositionType(0L) + 112
                        val span = (KeyEvent.getMaxKeyCode() shr 16) + 6
                        val tag = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                        val first = (encodedBytes[1] - 1).toByte()
                        val second = first
                        method = MethodLookup.resolve(start, span, tag, 1269103991, false,
                            decodeInstruction(first, second.toInt(), (second + 3).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                Any::class.java, Any::class.java, Integer.TYPE, Any::class.java))
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
                if (i2 == p.secondColumn) {
                    val d2 = try {
                        val args = arrayOf<Any>(p, p, seed, seed, p, p, seed, seed, p, seed, p)
                        var method: Any? = MethodLookup.cached(-269196218)
                        if (method == null) {
                            val start = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 302
                            val span = 6 - View.MeasureSpec.getMode(0)
                            val tag = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 17106).toChar()
                            val first = (encodedBytes[1] - 1).toByte()
                            val second = first
                            method = MethodLookup.resolve(start, span, tag, 1368916440, false,
                                decodeInstruction(first, second.toInt(), second.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                    Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                    Integer.TYPE, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                    // Grid positions flatten as row * width + column; with width 5, row 2 and
                    // column 3 the index is 13.
                    val b2 = p.secondRow * seed + p.secondColumn
                    workingChars[p.index] = codebook!![d2]
                    workingChars[p.index + 1] = codebook[b2]
                } else if (p.firstRow == p.secondRow) {
                    // Same row: both columns move one left with wraparound, so column 0 at width 5
                    // becomes (0 + 5 - 1) % 5 = 4.
                    p.firstColumn = (p.firstColumn + seed - 1) % seed
                    p.secondColumn = (p.secondColumn + seed - 1) % seed
                    val b2 = p.firstRow * seed + p.firstColumn
                    val c2 = p.secondRow * seed + p.secondColumn
                    workingChars[p.index] = codebook!![b2]
                    workingChars[p.index + 1] = codebook[c2]
                } else {
                    // Different row and column: each character takes its own row and the other's
                    // column.
                    val b2 = p.firstRow * seed + p.secondColumn
                    val c2 = p.secondRow * seed + p.firstColumn
                    workingChars[p.index] = codebook!![b2]
                    workingChars[p.index + 1] = codebook[c2]
                }
            }
            p.index += 2
        }
    }

    // Every character, including an odd trailing one, is XORed with 13722 after substitution.
    for (m in 0 until highByte) {
        workingChars[m] = (workingChars[m].code xor 13722).toChar()
    }

    // The text is returned through the caller-supplied array rather than a return value.
    result[0] = String(workingChars)
}

/**
 * Builds 1 - sizeSeed * 4 bytes: the first is 120 - valueSeed and each later one adds the next
 * encodedBytes entry, starting after 3 - indexSeed * 2, to a running total; sizeSeed -1 yields
 * five bytes.
 */
private fun decodeInstruction(sizeSeed: Byte, indexSeed: Int, valueSeed: Short): String {
    var cursor = 3 - indexSeed * 2
    var value = 120 - valueSeed
    val scaled = sizeSeed * 4
    val table: ByteArray? = encodedBytes
    val array = ByteArray(1 - scaled)
    val last = 0 - scaled
    var position = 0
    if (table == null) {
        value = last + value
    }

    while (true) {
        cursor++
        array[position] = value.toByte()
        // The loop stops right after writing position last, so last + 1 bytes are written, exactly
        // filling the array.
        if (position == last) break
        position++
        value += table!![cursor]
    }

    // ISO-8859-1 turns each byte into one character from 0 to 255, so the string length equals the
    // array size.
    return String(array, Charsets.ISO_8859_1)
}
