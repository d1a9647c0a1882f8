/*
 * StaffLoanLOV holds a response code, a return message, lists of loan types and payment modes, and
 * an OutDSLOV, and its toString writes them out with a label before each value. The labels are not
 * stored as text: each is built at run time by decodeString or decodeChars in the companion
 * object, from static tables and keys. initTables fills those tables and keys from the companion's
 * init block, so they are set before any label can be built. Several decoding steps call methods
 * found through MethodLookup, which checks its cache first and only resolves the method when the
 * cache has none. Errors from those reflective calls are unwrapped to their cause.
 */
package com.veldarex.shared.data.model.paymentsmodels.staffloan.domain

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntPair
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method

/**
 * Every property has a default, so the class can be built with no arguments. Only toString is
 * overridden, so equals, hashCode and copy still come from the five constructor properties.
 */
data class StaffLoanLOV(
    val response: String = "",
    val strReturnMessage: String = "",
    val loanTypes: List<LoanType> = emptyList(),
    val paymentMode: List<PaymentMode> = emptyList(),
    val outDSLOV: OutDSLOV = OutDSLOV()
) 
{
    /**
     * Builds the text as label, value, label, value and so on, then a final suffix. Each label is
     * decoded into a one-element array, cast to String and interned, so repeated calls share the
     * pooled label instances.
     */
    override fun toString(): String
    {
        // The length of the zero vector is 0, so the sign term on the next line is 0 and
        // prefixSeed is -99.
        val pointLength: Float = PointF.length(0.0f, 0.0f)
        val prefixSeed: Int = -99 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
        // With a measure spec of 0 (UNSPECIFIED), resolveSize returns the requested size 0, so
        // prefixStart stays at -1957480002.
        val prefixStart: Int = -1957480002 - View.resolveSize(0, 0)
        val degrees: Double = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // Converting 0 quarter-seconds gives 0.0 degrees, so the sign term is 0 and prefixDelta is
        // 45.
        val prefixDelta: Short = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 45).toShort()
        // Any touch slop below 256, shifted right by 8, gives a mask byte of 0.
        val prefixMask: Byte = (ViewConfiguration.getTouchSlop() shr 8).toByte()
        val prefixExtra: Int = 461936466 - TextUtils.indexOf("", "", 0, 0)
        val prefix: Array<Any?> = arrayOfNulls(1)
        // decodeString writes its result into prefix[0]. The cast on the next line would fail if
        // that slot were left null.
        decodeString(prefixSeed, prefixStart, prefixDelta, prefixMask, prefixExtra, prefix)
        val builder: StringBuilder = StringBuilder((prefix[0] as String).intern()).append(response)

        val zoomTimeout: Long = ViewConfiguration.getZoomControlsTimeout()
        // The zoom controls timeout is positive, so messageOffset is 1 + 126 = 127.
        val messageOffset: Int = (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 126
        val messageLabel: Array<Any?> = arrayOfNulls(1)
        // Only byteIndices is given here, because the branch that decodeChars takes, set by
        // initTables, reads only that array.
        decodeChars(messageOffset, null, byteArrayOf(), null, messageLabel)
        builder.append((messageLabel[0] as String).intern()).append(strReturnMessage)

        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so loanTypesOffset is
        // -16777089 + 16777216 = 127, the same offset as the message label.
        val loanTypesOffset: Int = -16777089 - Color.rgb(0, 0, 0)
        val loanTypesLabel: Array<Any?> = arrayOfNulls(1)
        decodeChars(loanTypesOffset, null, byteArrayOf(), null, loanTypesLabel)
        builder.append((loanTypesLabel[0] as String).intern()).append(loanTypes)

        // MeasureSpec.getSize(0) is 0, so this offset is also 127.
        val paymentModeOffset: Int = 127 - View.MeasureSpec.getSize(0)
        val paymentModeLabel: Array<Any?> = arrayOfNulls(1)
        decodeChars(paymentModeOffset, null, byteArrayOf(), null, paymentModeLabel)
        builder.append((paymentModeLabel[0] as String).intern()).append(paymentMode)

        val outSeed: Int = KeyEvent.getDeadChar(0, 0) - 110
        val uptime: Long = SystemClock.uptimeMillis()
        // Uptime since boot is positive, so the sign term is 1 and outStart is -1957479981.
        val outStart: Int = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 1957479982
        // Transparent black from argb(0, 0, 0, 0) is 0, so outDelta is 2.
        val outDelta: Short = (2 - Color.argb(0, 0, 0, 0)).toShort()
        val outMask: Byte = TextUtils.getOffsetBefore("", 0).toByte()
        val outExtra: Int = MotionEvent.axisFromString("") + 461936428
        val outLabel: Array<Any?> = arrayOfNulls(1)
        decodeString(outSeed, outStart, outDelta, outMask, outExtra, outLabel)
        builder.append((outLabel[0] as String).intern()).append(outDSLOV)

        val suffixSeed: Int = (ViewConfiguration.getLongPressTimeout() shr 16) - 120
        // Format 0 is an unknown image format, for which getBitsPerPixel returns -1, so
        // suffixStart is -1957479971.
        val suffixStart: Int = ImageFormat.getBitsPerPixel(0) - 1957479970
        val packedGroup: Long = ExpandableListView.getPackedPositionForGroup(0)
        val suffixDelta: Short = ((if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1) + 75).toShort()
        val suffixMask: Byte = (ViewConfiguration.getLongPressTimeout() shr 16).toByte()
        val suffixExtra: Int = 461936423 - TextUtils.indexOf("", '0', 0, 0)
        val suffix: Array<Any?> = arrayOfNulls(1)
        decodeString(suffixSeed, suffixStart, suffixDelta, suffixMask, suffixExtra, suffix)
        // The suffix is appended last, so it closes the text after the OutDSLOV value.
        return builder.append((suffix[0] as String).intern()).toString()
    }

    /**
     * All decoding state lives in mutable private fields shared by every instance, so the decoders
     * depend on initTables having run first.
     */
    companion object
    {
        // Read by decodeString, which takes it as its primary table whenever it is non-null.
        private var byteTable: ByteArray? = null
        // Sent with lengthSeed to the method that gives the label length, and also added, after
        // masking, when the length is recomputed.
        private var keyA: Int = 0
        // Passed to a reflective method to get the key that decodeChars subtracts from each char.
        private var seedValue: Int = 0
        // When true, decodeChars reads byteIndices and adds the offset; when false, it reads
        // charIndices or indices and subtracts it.
        private var ready: Boolean = false
        // decodeString uses this table only when byteTable is null.
        private var shortTable: ShortArray? = null
        // Lookup table for decodeChars; each char is sent through a reflective method before it is
        // used.
        private var charTable: CharArray? = null
        // After unmasking, this shifts the starting index into the tables in decodeString.
        private var boundaryKey: Int = 0
        // Passed, together with firstSeed, to the method that makes the first char of a
        // decodeString result.
        private var creationKey: Int = 0
        // Picks between charIndices and indices, but only while ready is false.
        private var flagPackage: Boolean = false
        // The source bytes for decodeSlice. It is empty and never null, so the null branch in
        // decodeSlice is not taken for it.
        private val dataBytes: ByteArray = byteArrayOf()
        // 147 is 0x93, so masking with 0xe gives 2 and masking with 0xf gives 3; these are the
        // first arguments given to decodeSlice.
        private val seedMask: Int = 147

        // Runs once, when the companion is first initialized, before any decoder reads the fields.
        init
        {
            initTables()
        }

        // Builds a short lookup string from dataBytes; each byte is stored as one char.
        private fun decodeSlice(first: Byte, second: Int, third: Int): String
        {
            // The read position starts at second * 3 + 4, and the first char value is 116 - 2 *
            // first.
            var position: Int = second * 3 + 4
            var value: Int = 116 - first * 2
            val bytes: ByteArray? = dataBytes
            val doubled: Int = third * 2
            // The result holds 1 - 2 * third bytes, so third must be zero or negative. With third
            // 0 it holds a single byte and last is 0.
            val result: ByteArray = ByteArray(1 - doubled)
            val last: Int = 0 - doubled
            val index0: Int = 0
            var index: Int = index0
            // If there is no byte source, the value moves by last and reading starts one byte
            // further on.
            if (bytes == null)
            {
                value += last
                position++
            }
            // Each pass stores the running value, and stops once the index reaches last. Otherwise
            // it adds the next source byte to the running value, so each char is the sum of the
            // steps before it.
            while (true)
            {
                result[index] = value.toByte()
                if (index == last)
                {
                    // Each byte is widened with 0xff, so negative bytes become chars 128 to 255
                    // rather than sign-extended values.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // This is only reached when last is positive. With third 0 the loop returns on its
                // first pass and reads nothing from bytes.
                val step: Byte = bytes!![position]
                index++
                value += step
                position++
            }
        }

        // Decodes a string from charTable; the index source depends on ready and flagPackage.
        private fun decodeChars(
            offset: Int,
            indices: IntArray?,
            byteIndices: ByteArray?,
            charIndices: CharArray?,
            out: Array<Any?>
        )
        {
            val pair: IntPair = IntPair()
            var table: CharArray? = charTable
            // The lookup table is rebuilt from charTable, with every entry mapped by a reflected
            // one-int method. The original field is left as it was.
            if (table != null)
            {
                val length: Int = table.size
                val converted: CharArray = CharArray(length)
                for (index in 0 until length)
                {
                    val value: Char = table[index]
                    val charValue: Char = try
                    {
                        val method: Any = MethodLookup.cachedMethod(884647761)
                            ?: MethodLookup.resolveMethod(TextUtils.indexOf("", '0', 0, 0) + 49,
                                TextUtils.getOffsetBefore("", 0) + 6, TextUtils.getOffsetBefore("", 0).toChar(),
                                -1965636913, false, "", arrayOf<Class<*>>(Int::class.java))
                        (method as Method).invoke(null, value.code) as Char
                    } catch (error: Throwable)
                    {
                        // Reflective invoke wraps exceptions thrown by the target, so the cause is
                        // rethrown to surface the real error.
                        throw error.cause ?: error
                    }
                    converted[index] = charValue
                }
                table = converted
            }
            val seed: Int = seedValue
            // key is subtracted from every char that is looked up, so it must come from the same
            // seedValue each time.
            val key: Int = try
            {
                val method: Any = MethodLookup.cachedMethod(-527748713) ?: run {
                    val first: Int = TextUtils.getOffsetAfter("", 0) + 535
                    val second: Int = View.getDefaultSize(0, 0) + 3
                    val marker: Char = TextUtils.indexOf("", "", 0).toChar()
                    val masked: Byte = (seedMask and 0xe).toByte()
                    val shifted: Byte = (masked - 2).toByte()
                    MethodLookup.resolveMethod(first, second, marker, 1592218633, false,
                        decodeSlice(masked, shifted.toInt(), shifted.toInt()), arrayOf<Class<*>>(Int::class.java))
                }
                (method as Method).invoke(null, seed) as Int
            } catch (error: Throwable)
            {
                throw error.cause ?: error
            }
            // initTables sets ready to true and nothing else writes it, so the byteIndices branch
            // at the end of this method is the one taken.
            if (!ready)
            {
                if (flagPackage)
                {
                    // The output length equals the number of indices. An empty index array gives
                    // an output with no chars.
                    pair.limit = charIndices!!.size
                    val result: CharArray = CharArray(pair.limit)
                    pair.position = 0
                    while (pair.position < pair.limit)
                    {
                        // The indices are read from last to first, so the output is reversed
                        // relative to the index array. With limit 3, position 0 reads
                        // charIndices[2].
                        result[pair.position] =
                            (table!![charIndices[pair.limit - 1 - pair.position].code - offset].code - key).toChar()
                        // The resolved helper advances pair.position.
                        try
                        {
                            val method: Any = MethodLookup.cachedMethod(-986271398) ?: run {
                                val scrollFriction: Float = ViewConfiguration.getScrollFriction()
                                val first: Int = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 295
                                val second: Int = 5 - android.os.Process.getGidForName("")
                                val marker: Char = TextUtils.getOffsetAfter("", 0).toChar()
                                val zero: Byte = 0.toByte()
                                MethodLookup.resolveMethod(first, second, marker, 2069550276, false,
                                    decodeSlice(zero, zero.toInt(), zero.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, pair, pair)
                        } catch (error: Throwable)
                        {
                            throw error.cause ?: error
                        }
                    }
                    out[0] = String(result)
                    return
                }
                // Plain int indices are handled here, with the offset subtracted before each
                // lookup.
                pair.limit = indices!!.size
                val result: CharArray = CharArray(pair.limit)
                pair.position = 0
                while (pair.position < pair.limit)
                {
                    // Example: with offset 127 and an index of 130, this reads table[3] and
                    // subtracts key.
                    result[pair.position] = (table!![indices[pair.limit - 1 - pair.position] - offset].code - key).toChar()
                    // Unlike the other two branches, this one advances the position itself.
                    pair.position++
                }
                out[0] = String(result)
                return
            }
            // Each byte index is added to offset. With offset 127, a byte of -127 reads table[0],
            // so negative bytes can reach the low table slots.
            pair.limit = byteIndices!!.size
            val result: CharArray = CharArray(pair.limit)
            pair.position = 0
            while (pair.position < pair.limit)
            {
                result[pair.position] = (table!![byteIndices[pair.limit - 1 - pair.position] + offset].code - key).toChar()
                // The resolved helper advances pair.position.
                try
                {
                    val method: Any = MethodLookup.cachedMethod(-986271398) ?: run {
                        val first: Int = Color.alpha(0) + 296
                        val scrollFriction: Float = ViewConfiguration.getScrollFriction()
                        val second: Int = 7 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                        val marker: Char = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        val zero: Byte = 0.toByte()
                        MethodLookup.resolveMethod(first, second, marker, 2069550276, false,
                            decodeSlice(zero, zero.toInt(), zero.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, pair, pair)
                } catch (error: Throwable)
                {
                    throw error.cause ?: error
                }
            }
            // The result is written into out[0]; the caller casts this slot to String.
            out[0] = String(result)
        }

        // Decodes a string from byteTable or shortTable, each char built from the previous one.
        private fun decodeString(
            lengthSeed: Int,
            startSeed: Int,
            delta: Short,
            xorMask: Byte,
            firstSeed: Int,
            out: Array<Any?>
        )
        {
            // The holder carries the current char, the previous char, the read index and the count
            // between the reflective helper and the loop below.
            val holder: PositionHolder = PositionHolder()
            val builder: StringBuilder = StringBuilder()
            val key: Int = keyA
            // The label length comes from lengthSeed and keyA. A result of -1 means the length
            // must be recomputed from a table.
            var length: Int = try
            {
                val method: Any = MethodLookup.cachedMethod(-1536757839) ?: run {
                    val first: Int = TextUtils.indexOf("", '0') + 185
                    val elapsedCpuTime: Long = android.os.Process.getElapsedCpuTime()
                    val second: Int = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 5
                    val marker: Char = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                    val size: Byte = dataBytes.size.toByte()
                    val shifted: Byte = (size - 4).toByte()
                    MethodLookup.resolveMethod(first, second, marker, 436898351, false,
                        decodeSlice(size, shifted.toInt(), shifted.toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, lengthSeed, key) as Int
            } catch (error: Throwable)
            {
                throw error.cause ?: error
            }
            val adjust: Int = if (length == -1) 1 else 0
            if (adjust != 0)
            {
                // This converted copy is only checked for null. The lookups below read byteTable
                // directly and unmask each value themselves.
                var bytes: ByteArray? = byteTable
                if (bytes != null)
                {
                    val size: Int = bytes.size
                    val converted: ByteArray = ByteArray(size)
                    for (index in 0 until size)
                    {
                        val value: Byte = bytes[index]
                        converted[index] = try
                        {
                            val method: Any = MethodLookup.cachedMethod(1027704143)
                                ?: MethodLookup.resolveMethod(343 - android.os.Process.getGidForName(""),
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                                    (KeyEvent.getMaxKeyCode() shr 16).toChar(), -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.java))
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (error: Throwable)
                        {
                            throw error.cause ?: error
                        }
                    }
                    bytes = converted
                }
                if (bytes != null)
                {
                    // A reflected method maps startSeed and boundaryKey to an index in byteTable.
                    // The byte at that index, unmasked and added to the unmasked keyA, becomes the
                    // length.
                    val table: ByteArray? = byteTable
                    val boundary: Int = boundaryKey
                    val index: Int = try
                    {
                        val method: Any = MethodLookup.cachedMethod(-1536757839) ?: run {
                            val first: Int = TextUtils.getOffsetAfter("", 0) + 184
                            val packedChild: Long = ExpandableListView.getPackedPositionForChild(0, 0)
                            val second: Int = (if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1) + 7
                            val packedChildAgain: Long = ExpandableListView.getPackedPositionForChild(0, 0)
                            val marker: Char =
                                (-1 - (if (packedChildAgain < 0L) -1 else if (packedChildAgain == 0L) 0 else 1)).toChar()
                            val size: Byte = dataBytes.size.toByte()
                            val shifted: Byte = (size - 4).toByte()
                            MethodLookup.resolveMethod(first, second, marker, 436898351, false,
                                decodeSlice(size, shifted.toInt(), shifted.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, startSeed, boundary) as Int
                    } catch (error: Throwable)
                    {
                        throw error.cause ?: error
                    }
                    // Only the low bits of the 64-bit mask survive narrowing to Int and then Byte,
                    // so the length is a signed byte from -128 to 127.
                    length = ((table!![index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                            (keyA.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                } else
                {
                    // If byteTable is null, the length comes from shortTable instead, at startSeed
                    // plus the unmasked boundaryKey, and is narrowed to a Short.
                    length = ((shortTable!![startSeed + (boundaryKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                            xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                            (keyA.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, and out gets whatever builder holds.
            if (length > 0)
            {
                holder.index = startSeed + length - 2 + (boundaryKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + adjust
                val creation: Int = creationKey
                // The first char is made by a reflected method from the holder, firstSeed and
                // creationKey; it leaves the char in holder.current.
                val result: Any? = try
                {
                    val method: Any = MethodLookup.cachedMethod(1851659315) ?: run {
                        val first: Int = Color.blue(0) + 142
                        val second: Int = View.resolveSize(0, 0) + 6
                        val marker: Char = (ImageFormat.getBitsPerPixel(0) + 28756).toChar()
                        val masked: Byte = (seedMask and 0xf).toByte()
                        val shifted: Byte = (masked - 3).toByte()
                        MethodLookup.resolveMethod(first, second, marker, -802000467, false,
                            decodeSlice(masked, shifted.toInt(), shifted.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, holder, firstSeed, creation, builder)
                } catch (error: Throwable)
                {
                    throw error.cause ?: error
                }
                (result as StringBuilder).append(holder.current)
                holder.previous = holder.current
                // The copy made here only decides useBytes. Each table value is unmasked again as
                // it is read in the loop.
                var bytes: ByteArray? = byteTable
                if (bytes != null)
                {
                    val size: Int = bytes.size
                    val converted: ByteArray = ByteArray(size)
                    for (index in 0 until size)
                    {
                        converted[index] = (bytes[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    }
                    bytes = converted
                }
                val useBytes: Boolean = bytes != null
                holder.count = 1
                // Count starts at 1 because the first char is already written, so exactly length -
                // 1 more chars are added.
                while (holder.count < length)
                {
                    if (useBytes)
                    {
                        val value: Byte = (byteTable!![holder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        // Each char is the previous char plus ((value + delta) narrowed, then
                        // XORed with xorMask). Example: previous 65, value 3, delta 2 and mask 0
                        // give 70.
                        holder.current = (holder.previous.code + ((value + delta).toByte().toInt() xor xorMask.toInt())).toChar()
                    } else
                    {
                        val value: Short = (shortTable!![holder.index--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        // This is the same step for shortTable, except the sum is narrowed to a
                        // Short, so larger steps are possible.
                        holder.current = (holder.previous.code + ((value + delta).toShort().toInt() xor xorMask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            // out[0] always gets a String, even on the zero-length path, so the caller's cast
            // succeeds.
            out[0] = builder.toString()
        }

        // Sets every key and table that the decoders read. A decoder run before this would find
        // null tables and zero keys.
        @JvmStatic
        private fun initTables()
        {
            boundaryKey = -612258959
            keyA = -1355977398
            creationKey = 1264190514
            byteTable = byteArrayOf()
            charTable = charArrayOf()
            seedValue = 2083946386
            // With ready and flagPackage both true, decodeChars skips the charIndices and indices
            // branches and reads only byteIndices.
            flagPackage = true
            ready = true
        }
    }
}
