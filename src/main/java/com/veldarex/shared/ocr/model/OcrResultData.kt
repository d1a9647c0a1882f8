/*
 * Holds eleven nullable text values and renders them in toString as labelled text, with every
 * label decoded at run time rather than stored as plain text. The companion object has two
 * decoders. decodePairedText maps pairs of chars through a grid and then XORs every char with a
 * constant. decodeTextRecord permutes the input and rewrites each char after a four-char prefix.
 * Both write their result into slot 0 of a one-element array that the caller reads back. Their
 * helper methods are found by reflection through MethodLookup: the cache is checked first, and
 * resolve runs only when the cache returns null, with names built by decodeLiteral.
 */
package com.veldarex.shared.ocr.model

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharPermuter
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method

/**
 * Every property defaults to null, so callers can pass any subset by name; only toString is
 * replaced, so the generated equals, hashCode and copy still use all eleven values.
 */
data class OcrResultData(
    val flowId: String? = null,
    val dob: String? = null,
    val cnic: String? = null,
    val country: String? = null,
    val expiryDate: String? = null,
    val fatherName: String? = null,
    val gender: String? = null,
    val issueDate: String? = null,
    val name: String? = null,
    val currentAddress: String? = null,
    val permanentAddress: String? = null
) {
    /**
     * The output alternates a decoded label with a property value in declaration order and ends
     * with one decoded suffix. A null property is appended by StringBuilder as the text null, and
     * intern() returns the pooled instance of each label.
     */
    override fun toString(): String {
        // Field labels are stored encoded and decoded on each call.
        val flowIdLabel = arrayOfNulls<Any>(1)
        // The decoder arguments come from platform calls rather than literal constants, and the
        // decoded text depends on them, so changing any of these expressions changes the label.
        decodePairedText(charArrayOf(), KeyEvent.normalizeMetaState(0) + 21,
            (30 - View.MeasureSpec.makeMeasureSpec(0, 0)).toByte(), flowIdLabel)
        // The cast throws if slot 0 is still null, but both decoders assign it as their last step
        // or throw before reaching it.
        val content = StringBuilder((flowIdLabel[0] as String).intern()).append(flowId)

        val dobLabel = arrayOfNulls<Any>(1)
        decodeTextRecord(charArrayOf(), ViewConfiguration.getScrollDefaultDelay() shr 16, dobLabel)
        content.append((dobLabel[0] as String).intern()).append(dob)

        val cnicLabel = arrayOfNulls<Any>(1)
        decodeTextRecord(charArrayOf(), View.getDefaultSize(0, 0), cnicLabel)
        content.append((cnicLabel[0] as String).intern()).append(cnic)

        // The float comparisons reduce scrollFriction to -1, 0 or 1 before it is added, so only
        // its sign reaches the decoder.
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val countryLabel = arrayOfNulls<Any>(1)
        decodePairedText(charArrayOf(),
            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 9,
            (54 - AndroidCharacter.getMirror('0').code).toByte(), countryLabel)
        content.append((countryLabel[0] as String).intern()).append(country)

        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val expiryDateLabel = arrayOfNulls<Any>(1)
        decodePairedText(charArrayOf(),
            13 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
            (AndroidCharacter.getMirror('0').code - 41).toByte(), expiryDateLabel)
        content.append((expiryDateLabel[0] as String).intern()).append(expiryDate)

        val fatherNameLabel = arrayOfNulls<Any>(1)
        decodePairedText(charArrayOf(), TextUtils.getCapsMode("", 0, 0) + 13,
            ((android.os.Process.myTid() shr 22) + 9).toByte(), fatherNameLabel)
        content.append((fatherNameLabel[0] as String).intern()).append(fatherName)

        val scrollFriction1 = ViewConfiguration.getScrollFriction()
        val genderLabel = arrayOfNulls<Any>(1)
        decodePairedText(charArrayOf(), 9 - (ViewConfiguration.getTouchSlop() shr 8),
            ((if (scrollFriction1 > 0.0f) 1 else if (scrollFriction1 == 0.0f) 0 else -1) + 89).toByte(),
            genderLabel)
        content.append((genderLabel[0] as String).intern()).append(gender)

        val threadTime = SystemClock.currentThreadTimeMillis()
        val uptime = SystemClock.uptimeMillis()
        val issueDateLabel = arrayOfNulls<Any>(1)
        // threadTime is compared against -1 and uptime against 0, and each collapses to -1, 0 or 1
        // before the arithmetic.
        decodePairedText(charArrayOf(),
            13 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
            (20 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toByte(), issueDateLabel)
        content.append((issueDateLabel[0] as String).intern()).append(issueDate)

        val nameLabel = arrayOfNulls<Any>(1)
        decodePairedText(charArrayOf(), 7 - (ViewConfiguration.getTouchSlop() shr 8),
            ((ViewConfiguration.getEdgeSlop() shr 16) + 56).toByte(), nameLabel)
        content.append((nameLabel[0] as String).intern()).append(name)

        val currentAddressLabel = arrayOfNulls<Any>(1)
        decodeTextRecord(charArrayOf(), Color.argb(0, 0, 0, 0), currentAddressLabel)
        content.append((currentAddressLabel[0] as String).intern()).append(currentAddress)

        val permanentAddressLabel = arrayOfNulls<Any>(1)
        decodeTextRecord(charArrayOf(), -1 - TextUtils.lastIndexOf("", '0', 0, 0), permanentAddressLabel)
        content.append((permanentAddressLabel[0] as String).intern()).append(permanentAddress)

        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val suffix = arrayOfNulls<Any>(1)
        decodeTextRecord(charArrayOf(),
            -1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1), suffix)
        // The suffix is the only label with no property after it; the finished builder is
        // converted once and returned.
        return content.append((suffix[0] as String).intern()).toString()
    }

    /**
     * The shared fields are read-only vals, so concurrent toString calls share no mutable
     * companion state here.
     */
    companion object {
        // Substitution grid for decodePairedText; its width is stored encoded.
        private val alphabet: CharArray = charArrayOf()
        private val gridWidthCode: Char = '\u0cf0'
        /**
         * recordKey is used twice: XORed with a constant to seed CharPermuter.permute, and passed
         * unchanged to the per-char helper.
         */
        private val recordKey: Long = -8024373323241654260L
        private val byteArray: ByteArray = byteArrayOf()

        /**
         * Builds a string of 1 - 3*length bytes. The first byte is seed + 67, and each later byte
         * subtracts the next byteArray entry from the running value, starting at index 4 -
         * 2*start. With length 0 the size is 1, so the loop stores one byte and returns before
         * reading byteArray; every call shown passes length 0.
         */
        private fun decodeLiteral(seed: Byte, length: Int, start: Short): String {
            var value = seed + 67
            var index = 3 - start * 2
            val source = byteArray
            val size = 1 - length * 3
            val buf = ByteArray(size)
            var count = 0
            while (true) {
                index++
                val next = count + 1
                // toByte keeps only the low eight bits of the running Int, so the value wraps
                // instead of overflowing.
                buf[count] = value.toByte()
                if (next == size) {
                    // Each byte becomes a char with a zero high byte.
                    return String(CharArray(size) { (buf[it].toInt() and 0xff).toChar() })
                }
                value = -source[index] + value
                count = next
            }
        }

        // Decodes text whose character pairs were substituted through the alphabet grid.
        private fun decodePairedText(cs: CharArray, count: Int, offsetb: Byte, os: Array<Any?>) {
            // ParsedFields holds the current position, the pair's chars, and their rows and
            // columns; the reflected helpers receive this one object as several arguments and
            // share it.
            val state = ParsedFields()
            val source = alphabet
            val grid = CharArray(source.size)
            // Each alphabet char is mapped through the reflected int-to-Char helper, so the grid
            // has alphabet.size cells laid out row-major.
            for (i in source.indices) {
                val code = source[i].code
                grid[i] = try {
                    var method = MethodLookup.cached(1367257159)
                    if (method == null) {
                        val start = (android.os.Process.myPid() shr 22) + 320
                        val span = 6 - View.MeasureSpec.getMode(0)
                        val mark = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3213).toChar()
                        method = MethodLookup.resolve(start, span, mark, -283978279, false,
                            decodeLiteral(52, 0, 0), arrayOf<Class<*>>(Integer.TYPE))
                    }
                    (method as Method).invoke(null, code) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause means callers see the helper's own exception rather
                    // than the reflection wrapper around it.
                    throw e.cause ?: e
                }
            }

            // The grid width comes from gridWidthCode passed through the same helper, under the
            // same cache key, and the resulting char's code is used as the number of columns.
            val width = try {
                var method = MethodLookup.cached(1367257159)
                if (method == null) {
                    val start = -16776896 - Color.rgb(0, 0, 0)
                    val span = (ViewConfiguration.getFadingEdgeLength() shr 16) + 6
                    val mark = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 3213).toChar()
                    method = MethodLookup.resolve(start, span, mark, -283978279, false,
                        decodeLiteral(52, 0, 0), arrayOf<Class<*>>(Integer.TYPE))
                }
                (method as Method).invoke(null, gridWidthCode.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val chra = CharArray(count)
            val pairedCount: Int
            // For an odd count, the last char has no partner and only has the offset subtracted.
            // For example, count 5 gives pairedCount 4, so pairs (0,1) and (2,3) go through the
            // grid and index 4 does not.
            if (count % 2 != 0) {
                pairedCount = count - 1
                chra[pairedCount] = cs[pairedCount] - offsetb.toInt()
            } else {
                pairedCount = count
            }
            // Pairs advance two at a time, and a pairedCount of 0 skips the grid entirely.
            if (pairedCount > 1) {
                state.position = 0
                while (state.position < pairedCount) {
                    state.first = cs[state.position]
                    state.second = cs[state.position + 1].code
                    // An identical pair bypasses the grid lookup; each char just has the offset
                    // subtracted.
                    if (state.first.code == state.second) {
                        chra[state.position] = state.first - offsetb.toInt()
                        chra[state.position + 1] = state.second.toChar() - offsetb.toInt()
                    } else {
                        // This helper receives state and the width and returns a column; the
                        // branch below depends on whether that value equals state.secondColumn.
                        val column = try {
                            var method = MethodLookup.cached(-171403031)
                            if (method == null) {
                                val start = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 112
                                val span = 6 - View.resolveSizeAndState(0, 0, 0)
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val mark = ((if (packedPosition < 0L) -1
                                    else if (packedPosition == 0L) 0 else 1) + 1).toChar()
                                method = MethodLookup.resolve(start, span, mark, 1269103991, false,
                                    decodeLiteral(50, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java))
                            }
                            (method as Method).invoke(null, state, state, width.code, state, state, width.code,
                                state, state, width.code, state, state, width.code, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (column == state.secondColumn) {
                            // On a match, the first grid index comes from another reflected
                            // helper, while the second is computed directly from the row and
                            // column fields.
                            val firstIndex = try {
                                var method = MethodLookup.cached(-269196218)
                                if (method == null) {
                                    val start = View.MeasureSpec.makeMeasureSpec(0, 0) + 302
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val span = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6
                                    val threadTime = SystemClock.currentThreadTimeMillis()
                                    val mark = ((if (threadTime < -1L) -1
                                        else if (threadTime == -1L) 0 else 1) + 17105).toChar()
                                    method = MethodLookup.resolve(start, span, mark, 1368916440, false,
                                        decodeLiteral(53, 0, 0),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Integer.TYPE, Any::class.java))
                                }
                                (method as Method).invoke(null, state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // The grid is row-major: with width 5, row 2 and column 3 give index
                            // 13.
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            chra[state.position] = grid[firstIndex]
                            chra[state.position + 1] = grid[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // When both chars share a row, each column moves one step left and
                            // wraps. Adding width - 1 instead of subtracting 1 keeps the value
                            // non-negative; with width 5, column 0 becomes 4.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            chra[state.position] = grid[firstIndex]
                            chra[state.position + 1] = grid[secondIndex]
                        } else {
                            // Otherwise the columns swap: each char keeps its own row and takes
                            // the other char's column, picking the opposite corners of their
                            // rectangle.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            chra[state.position] = grid[firstIndex]
                            chra[state.position + 1] = grid[secondIndex]
                        }
                    }
                    state.position += 2
                }
            }
            // The XOR runs over all count chars, including an unpaired last one, after all grid
            // work is done.
            for (i in 0 until count) {
                chra[i] = (chra[i].code xor 0x359a).toChar()
            }
            os[0] = String(chra)
        }

        // Decodes text whose first four chars seed a running key over the rest.
        private fun decodeTextRecord(cs: CharArray, id: Int, os: Array<Any?>) {
            // CharPermuter serves both as the permuting helper and as the loop state passed to the
            // reflected call below.
            val state = CharPermuter()
            // The permuted array is decoded in place; its first four chars act as a key and are
            // never rewritten.
            val chars = CharPermuter.permute(recordKey xor 0xda446ec43d8e9a58UL.toLong(), cs, id)
            state.index = 4
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                // Each char past the prefix is XORed with the prefix char at index % 4; for
                // example, index 9 uses chars[1].
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                // step is the distance past the prefix, so the first decoded char gets 0.
                val step = state.offset.toLong()
                val key = recordKey
                val decoded = try {
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val elapsed = SystemClock.elapsedRealtime()
                        val start = 107 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
                        val elapsed1 = SystemClock.elapsedRealtime()
                        val span = (if (elapsed1 < 0L) -1 else if (elapsed1 == 0L) 0 else 1) + 5
                        val mark = (TextUtils.indexOf("", '0', 0) + 53786).toChar()
                        method = MethodLookup.resolve(start, span, mark, 1294041955, false,
                            decodeLiteral(0, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE))
                    }
                    (method as Method).invoke(null, mixed, step, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The write uses the position read before the second reflected call, which
                // receives state and may change it.
                chars[position] = decoded
                // The loop body never changes state.index itself; only this call, which receives
                // state, can move it, so the loop ends only if that call advances the index.
                try {
                    var method = MethodLookup.cached(1863778244)
                    if (method == null) {
                        val start = 59 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val span = 6 - ExpandableListView.getPackedPositionType(0L)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val mark = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 43249).toChar()
                        method = MethodLookup.resolve(start, span, mark, -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result drops the four-char prefix. permute must return at least four chars,
            // otherwise the length is negative and the String constructor throws.
            os[0] = String(chars, 4, chars.size - 4)
        }
    }
}
