/*
 * Holds one assistant entry (title, description, link flag, web address, keyword list) and reads
 * it from, and writes it to, Gson's streaming JSON API by hand. Reading goes from readFields,
 * which walks one JSON object and turns each entry name into a numeric id via FieldNameReader, to
 * readField, which picks the target property from that id. Writing goes from writeTo into
 * writeFields, which emits each property under a numeric id handed to FieldNameWriter. toString
 * builds its text by placing field values between label strings produced at run time by decodeInts
 * and decodeText, which fetch helper methods through MethodLookup and call them by reflection. The
 * companion's init fills the key tables and seeds those decoders use, and most methods here also
 * advance a set of shared counters kept modulo 128.
 */
package com.veldarex.shared.localsearch.custommodels

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.io.IOException
import java.lang.reflect.Method

import runtime.BlockCipherState
import runtime.CharDecoderState
import runtime.FieldNameReader
import runtime.FieldNameWriter
import runtime.MethodLookup
import runtime.StringListTypeToken
import app.reflect.TypeAdapterResolver

/**
 * Every property has an empty or false default, so an object read from JSON that names none of
 * them still yields a complete instance. toString, hashCode and equals are written out below
 * instead of being left to the data class.
 */
data class Assistant(
    var title: String = "",
    var description: String = "",
    var hyperLink: Boolean = false,
    var webAddress: String = "",
    var keywords: List<String> = emptyList()
) {

    /**
     * All state here is per class, not per instance: every Assistant and every thread share the
     * same tables, seeds and counters.
     */
    companion object {

        /**
         * Values are XORed with this 64-bit constant as Longs and then narrowed, so toInt() keeps
         * only its low 32 bits in effect, toShort() its low 16 and toByte() its low 8.
         */
        private const val MASK = 0x2b0eaabdaf2d6d33L

        /**
         * decodeLiteral reads this table. Because it is non-null, the branch there that handles a
         * null table is not taken.
         */
        private val byteData: ByteArray? = ByteArray(0)

        private const val dataSize: Int = 177

        /**
         * stateA and stateB are updated only by the decoders, each set to the other plus a
         * constant, modulo 128, so from these non-negative starts they stay within 0..127.
         */
        private var stateA: Int = 0

        private var stateB: Int = 1

        /**
         * frameIndex and boundaryIndex follow the same modulo-128 pattern, driven by the instance
         * methods (read, write, toString, hashCode, equals).
         */
        private var frameIndex: Int = 0

        private var boundaryIndex: Int = 1

        private var packedIndex: Int = 0

        private var baseState: Int = 1

        /**
         * Keys for decodeInts. initTables sets this to an empty array, and decodeInts passes each
         * entry through a looked-up method before use.
         */
        private var intData: IntArray? = null

        /**
         * seedA, seedB and seedC are set once by initTables and reach decodeText either directly
         * as call arguments or after XOR with MASK.
         */
        private var seedA: Int = 0

        private var seedB: Int = 0

        private var seedC: Int = 0

        /**
         * decodeText works from this byte table while it is non-null and turns to shortData only
         * when it is null.
         */
        private var bytes: ByteArray? = null

        private var shortData: ShortArray? = null

        /**
         * Runs once when the class is initialised, so the tables and seeds are in place before
         * toString first calls a decoder.
         */
        init {
            initTables()
            val i = baseState + 61
            // baseState starts at 1, so packedIndex becomes (1 + 61) % 128 = 62. The remainder on
            // the next line is computed and discarded.
            packedIndex = i % 128
            i % 2
        }

        // Decodes pairs of packed ints block by block and stores the first i chars as a string in outs[0].
        private fun decodeInts(i: Int, ints: IntArray, outs: Array<Any?>) {
            // The method first builds round keys from intData, then runs each pair of ints in ints
            // through sixteen rounds of mixing and writes four chars per pair into chars.
            val state = BlockCipherState()
            val block = CharArray(4)
            val chars = CharArray(ints.size * 2)
            // First pass: when intData is non-null, each key is mapped through the method with
            // lookup id -642622809, and the mapped array replaces keys. Only its length is used
            // afterwards.
            var keys = intData
            if (keys != null) {
                val i2 = stateA + 19
                stateB = i2 % 128
                val length = keys.size
                val decoded = IntArray(length)
                for (i3 in 0 until length) {
                    val i4 = keys[i3]
                    val intValue = try {
                        val args = arrayOf<Any?>(i4)
                        // MethodLookup.find gives back a method already known under this id, or
                        // null. Only on null does load build it, from arguments computed out of
                        // platform calls with fixed inputs. Here, lastIndexOf on an empty string
                        // is -1, so i5 is 511, and a positive maximum volume makes i6 3.
                        var method: Any? = MethodLookup.find(-642622809)
                        if (method == null) {
                            val i5 = TextUtils.lastIndexOf("", '0', 0) + 512
                            val maxVolume = AudioTrack.getMaxVolume()
                            val i6 = 4 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                            val c = (37198 - TextUtils.getTrimmedLength("")).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.load(
                                i5, i6, c, 1742618425, false,
                                decodeLiteral(b.toShort(), b1.toInt(), b1),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps any exception thrown by the target method, so its cause
                        // is rethrown to let the callee's own exception reach the caller. If there
                        // is no cause, the caught throwable itself is rethrown.
                        throw e.cause ?: e
                    }
                    decoded[i3] = intValue
                }
                keys = decoded
            }
            // intData has been set by initTables, so keys is non-null here. roundKeys gets one
            // slot per key.
            val length = keys!!.size
            val roundKeys = IntArray(length)
            // Second pass: the same per-key mapping is applied again to intData, and this result
            // is what is copied into roundKeys. Both passes read the same array, so copying length
            // entries stays within bounds.
            var source = intData
            if (source != null) {
                val length1 = source.size
                val decoded = IntArray(length1)
                var i2 = 0
                while (i2 < length1) {
                    val i3 = source[i2]
                    val intValue = try {
                        val args = arrayOf<Any?>(i3)
                        var method: Any? = MethodLookup.find(-642622809)
                        if (method == null) {
                            val i4 = 510 - KeyEvent.getModifierMetaStateMask().toByte()
                            val minVolume = AudioTrack.getMinVolume()
                            val i5 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3
                            val c = (37198 - TextUtils.getOffsetAfter("", 0)).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.load(
                                i4, i5, c, 1742618425, false,
                                decodeLiteral(b.toShort(), b1.toInt(), b1),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[i2] = intValue
                    i2++
                    val i4 = stateA + 9
                    stateB = i4 % 128
                    i4 % 2
                }
                source = decoded
            }
            System.arraycopy(source, 0, roundKeys, 0, length)
            // Each pass reads ints[index] and ints[index + 1], so ints must hold an even number of
            // values. The loop body does not advance state.index itself. state is handed to the
            // reflective call at the end of the block.
            state.index = 0
            while (state.index < ints.size) {
                val i2 = stateB + 93
                stateA = i2 % 128
                i2 % 2
                // A 32-bit int is split into its high and low 16-bit halves. For example,
                // 0x00010002 gives block[0] = 0x0001 and block[1] = 0x0002, and the next two lines
                // rebuild left as (1 shl 16) + 2 = 0x00010002, the original int.
                block[0] = (ints[state.index] shr 16).toChar()
                block[1] = ints[state.index].toChar()
                block[2] = (ints[state.index + 1] shr 16).toChar()
                block[3] = ints[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // permuteKeys runs on the round keys once before the sixteen rounds and again
                // after the block is written back, so each block works with a different key
                // arrangement.
                BlockCipherState.permuteKeys(roundKeys)
                // Each round XORs left with roundKeys[i4], passes the result through
                // BlockCipherState.mix, and combines it through the method with id 1115630962. The
                // halves then trade places: the old right becomes left and the call's result
                // becomes right.
                for (i4 in 0 until 16) {
                    val i5 = stateA + 15
                    stateB = i5 % 128
                    i5 % 2
                    state.left = state.left xor roundKeys[i4]
                    val mixed = BlockCipherState.mix(state.left)
                    val intValue = try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        var method: Any? = MethodLookup.find(1115630962)
                        if (method == null) {
                            val i7 = ImageFormat.getBitsPerPixel(0) + 536
                            val i8 = 3 - View.MeasureSpec.getSize(0)
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val c = (1 - (if (currentThreadTimeMillis < -1L) -1
                            else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.load(
                                i7, i8, c, -65845012, false,
                                decodeLiteral(b.toShort(), b1.toInt(), (b1 + 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = intValue
                }
                // Swapping back undoes the trade made by the last round. The halves are then XORed
                // with roundKeys[16] and roundKeys[17], so the key table must hold at least 18
                // entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr splits each half back into two 16-bit chars, just as the input ints were
                // split.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.permuteKeys(roundKeys)
                // The four chars go to index*2 through index*2+3. chars has ints.size * 2 slots,
                // so this fits when index moves in steps of two.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodLookup.find(-286704317)
                    if (method == null) {
                        val i5 = 24 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val i6 = 5 - TextUtils.indexOf("", '0', 0)
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        method = MethodLookup.load(
                            i5, i6,
                            (10250 - (if (currentThreadTimeMillis < -1L) -1
                            else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                            1350916317, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first i chars form the result, so i is the requested length of the decoded
            // text and must not exceed chars.size.
            outs[0] = String(chars, 0, i)
        }

        // Decodes an encoded text from the byte or short table and stores it in outs[0].
        private fun decodeText(i: Int, i1: Int, b: Byte, i2: Int, s: Short, outs: Array<Any?>) {
            // The method gets a length from the method with id -1536757839, may take it instead
            // from the byte or short table, and then emits that many chars into builder.
            val state = CharDecoderState()
            val builder = StringBuilder()
            val i4 = seedB
            var intValue = try {
                val args = arrayOf<Any?>(i, i4)
                var method: Any? = MethodLookup.find(-1536757839)
                if (method == null) {
                    val i5 = TextUtils.indexOf("", "") + 184
                    val length = PointF.length(0.0f, 0.0f)
                    val i6 = 6 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val c = (if (convertQuartSecToDecDegrees > 0.0) 1
                    else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar()
                    val b1: Byte = 0
                    val b2: Byte = b1
                    method = MethodLookup.load(
                        i5, i6, c, 436898351, false,
                        decodeLiteral(b1.toShort(), b2.toInt(), (b2.toInt() or 8).toByte()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val i5: Int
            // i5 records whether the first lookup returned -1. It chooses the table path below and
            // is later added to the starting position.
            if (intValue == -1) {
                val i6 = stateA + 47
                stateB = i6 % 128
                i6 % 2
                i5 = 1
            } else {
                i5 = 0
            }
            if (i5 != 0) {
                val i6 = stateB + 85
                stateA = i6 % 128
                i6 % 2
                // Each byte of bytes is mapped through the method with id 1027704143. A non-null
                // result sends the next step to the byte table, but the length is read from the
                // unmapped bytes.
                var table = bytes
                if (table != null) {
                    val length = table.size
                    val decoded = ByteArray(length)
                    for (i8 in 0 until length) {
                        val b1 = table[i8]
                        val byteValue = try {
                            val args = arrayOf<Any?>(b1.toInt())
                            var method: Any? = MethodLookup.find(1027704143)
                            if (method == null) {
                                method = MethodLookup.load(
                                    TextUtils.indexOf("", "", 0) + 344,
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
                                    (-1 - TextUtils.indexOf("", '0')).toChar(), -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i8] = byteValue
                    }
                    table = decoded
                }
                if (table != null) {
                    val source = bytes
                    val seed = seedA
                    val intValue1 = try {
                        val args = arrayOf<Any?>(i2, seed)
                        var method: Any? = MethodLookup.find(-1536757839)
                        if (method == null) {
                            val i8 = Drawable.resolveOpacity(0, 0) + 184
                            val i9 = TextUtils.lastIndexOf("", '0', 0, 0) + 7
                            val c = View.combineMeasuredStates(0, 0).toChar()
                            val b1: Byte = 0
                            val b2: Byte = b1
                            method = MethodLookup.load(
                                i8, i9, c, 436898351, false,
                                decodeLiteral(b1.toShort(), b2.toInt(), (b2.toInt() or 8).toByte()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The length comes from one table byte. For example, with the byte read as 5
                    // after the XOR, the sum is 5 plus the low byte of seedB XOR MASK, wrapped to
                    // a signed byte, so only results from 1 to 127 lead to decoding.
                    intValue = ((source!![intValue1].toLong() xor MASK).toInt().toByte()
                            + (seedB.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    // With no byte table, the length is read from shortData at i2 offset by seedA
                    // XOR MASK, and the same XOR-and-add with seedB is applied at 16-bit width.
                    intValue = ((shortData!![i2 + (seedA.toLong() xor MASK).toInt()].toLong() xor MASK)
                        .toInt().toShort() + (seedB.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all decoding, so outs[0] receives an empty string.
            if (intValue > 0) {
                val i6 = stateB + 5
                stateA = i6 % 128
                i6 % 2
                // The start index in the table combines i2, the length, the XORed seedA and the i5
                // flag, less two.
                state.position = i2 + intValue - 2 + (seedA.toLong() xor MASK).toInt() + i5
                val i8 = seedC
                val result = try {
                    // The method with id 1851659315 receives the state, i1, seedC and the builder,
                    // and returns a StringBuilder. The char appended to it next is state.current
                    // as that call leaves it.
                    val args = arrayOf<Any?>(state, i1, i8, builder)
                    var method: Any? = MethodLookup.find(1851659315)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val i9 = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 141
                        val i10 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6
                        val c = (28755 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                        val b1: Byte = 0
                        val b2: Byte = b1
                        method = MethodLookup.load(
                            i9, i10, c, -802000467, false,
                            decodeLiteral(b1.toShort(), b2.toInt(), (b2.toInt() or 0xa).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current.code
                // This XORed copy of the byte table is used only to test for null, which decides
                // between the byte path and the short path for the remaining chars.
                var table = bytes
                if (table != null) {
                    val length = table.size
                    val decoded = ByteArray(length)
                    var j = 0
                    while (j < length) {
                        decoded[j] = (table[j].toLong() xor MASK).toInt().toByte()
                        j++
                        val i10 = stateB + 39
                        stateA = i10 % 128
                    }
                    table = decoded
                }
                val i9: Int
                if (table != null) {
                    i9 = 1
                } else {
                    val i10 = stateA + 47
                    stateB = i10 % 128
                    i10 % 2
                    i9 = 0
                }
                // The count starts at 1 because one char has already been appended, so a length of
                // 3 runs this loop twice and the result holds 3 chars.
                state.count = 1
                while (state.count < intValue) {
                    if (i9 != 0) {
                        val i10 = stateA + 55
                        stateB = i10 % 128
                        val i11: Int
                        // The parity of stateA + 55 picks the formula for each char. On the even
                        // branch the char is previous modulo a derived byte and the position stays
                        // put. On the odd branch it is previous plus that byte and the position
                        // moves down by one.
                        if (i10 % 2 == 0) {
                            val b1 = (bytes!![state.position].toLong() and MASK).toInt().toByte()
                            // This is integer division by s, so s must be non-zero. The toString
                            // callers pass 56, 16 and 3.
                            i11 = state.previous % ((b1 / s).toByte().toInt() xor b.toInt())
                        } else {
                            val b1 = (bytes!![state.position--].toLong() xor MASK).toInt().toByte()
                            i11 = state.previous + ((b1 + s).toByte().toInt() xor b.toInt())
                        }
                        state.current = i11.toChar()
                    } else {
                        // On the short path the position always moves down, and each char is the
                        // previous char plus the XORed short offset by s.
                        val s1 = (shortData!![state.position--].toLong() xor MASK).toInt().toShort()
                        state.current = (state.previous + ((s1 + s).toShort().toInt() xor b.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current.code
                    state.count++
                }
            }
            // outs[0] is written on every path, and is an empty string when no chars were decoded.
            outs[0] = builder.toString()
        }

        /**
         * Called only from the companion's init. It leaves bytes as an empty but non-null table,
         * so decodeText checks for the byte path rather than for shortData.
         */
        private fun initTables() {
            intData = IntArray(0)
            seedA = -849575040
            seedB = -1355977377
            seedC = 1138378961
            bytes = ByteArray(0)
        }

        /**
         * Builds an ISO-8859-1 string of 1 - 2s bytes. The first byte is b + 100, and each later
         * one subtracts the next byteData entry. Every call here passes s = 0, so the loop stores
         * one byte and returns at once: b = 0 gives a one-char string with code 100, and byteData
         * is never indexed.
         */
        private fun decodeLiteral(s: Short, i: Int, b: Byte): String {
            var i1 = i * 2 + 4
            val i2 = s * 2
            val bs = byteData
            var i3 = b + 100
            val bs1 = ByteArray(1 - i2)
            val i4 = 0 - i2
            var i5 = -1
            if (bs == null) {
                i3 = i1 + -i3
                i1++
            }
            while (true) {
                i5++
                bs1[i5] = i3.toByte()
                if (i5 == i4) {
                    return String(bs1, Charsets.ISO_8859_1)
                }
                i3 += -bs!![i1]
                i1++
            }
        }
    }

    /**
     * The id selects the property: 39 for hyperLink, 183 for title, 367 for keywords, 400 for
     * description and 453 for webAddress. Any other id is consumed with skipValue, so unknown
     * entries leave the reader correctly positioned. A JSON null resets strings to "" and keywords
     * to an empty list, but leaves hyperLink unchanged.
     */
    private fun readField(gson: Gson, reader: JsonReader, i: Int) {
        val i2 = boundaryIndex + 83
        frameIndex = i2 % 128
        i2 % 2
        // The value is peeked rather than consumed, so every branch below must read or skip
        // exactly one value.
        val i3 = reader.peek() != JsonToken.NULL
        if (i != 39) {
            if (i != 183) {
                if (i != 367) {
                    if (i == 400) {
                        if (!i3) {
                            description = ""
                            reader.nextNull()
                            return
                        }
                        val i5 = frameIndex + 15
                        boundaryIndex = i5 % 128
                        i5 % 2
                        // A boolean where text is expected is accepted and stored as "true" or
                        // "false". Any other token goes to nextString, which JsonReader rejects
                        // unless it is a string or number.
                        val i4 = reader.peek() == JsonToken.BOOLEAN
                        description = if (i4) {
                            reader.nextBoolean().toString()
                        } else {
                            reader.nextString()
                        }
                    } else if (i != 453) {
                        reader.skipValue()
                    } else if (!i3) {
                        webAddress = ""
                        reader.nextNull()
                    } else {
                        val i5 = reader.peek() == JsonToken.BOOLEAN
                        webAddress = if (i5) {
                            reader.nextBoolean().toString()
                        } else {
                            reader.nextString()
                        }
                    }
                } else if (i3) {
                    // The list is read with Gson's adapter for the string-list type token and cast
                    // to List<String>.
                    keywords =
                        gson.getAdapter(StringListTypeToken()).read(reader) as List<String>
                    val i5 = boundaryIndex + 11
                    frameIndex = i5 % 128
                    val i6 = i5 % 2
                } else {
                    keywords = emptyList()
                    reader.nextNull()
                }
            } else if (!i3) {
                title = ""
                reader.nextNull()
            } else {
                val i5 = frameIndex + 81
                boundaryIndex = i5 % 128
                i5 % 2
                val i7 = reader.peek() == JsonToken.BOOLEAN
                title = if (i7) {
                    reader.nextBoolean().toString()
                } else {
                    val i8 = frameIndex + 79
                    boundaryIndex = i8 % 128
                    i8 % 2
                    reader.nextString()
                }
            }
        } else if (!i3) {
            reader.nextNull()
        } else {
            val i5 = boundaryIndex + 125
            frameIndex = i5 % 128
            i5 % 2
            // hyperLink is read through Gson's adapter for java.lang.Boolean, so a non-boolean
            // token makes that adapter fail.
            hyperLink =
                gson.getAdapter(java.lang.Boolean::class.java).read(reader) as Boolean
        }
    }

    @Throws(IOException::class)
    fun readFields(gson: Gson, reader: JsonReader, com1: FieldNameReader) {
        // The reader must be at the start of an object. JsonReader requires each entry name to be
        // consumed before its value, so readFieldId must read the name, leaving readField to take
        // the value.
        reader.beginObject()
        while (reader.hasNext()) {
            readField(gson, reader, com1.readFieldId(reader))
            val i1 = boundaryIndex + 107
            frameIndex = i1 % 128
            i1 % 2
        }
        reader.endObject()
        val i2 = frameIndex + 91
        boundaryIndex = i2 % 128
        i2 % 2
    }

    /**
     * Fields go out in a fixed order: description, hyperLink, keywords, title, webAddress. These
     * write ids are a separate set from the ones readField accepts.
     */
    private fun writeFields(gson: Gson, writer: JsonWriter, com1: FieldNameWriter) {
        val i = frameIndex + 15
        boundaryIndex = i % 128
        i % 2
        com1.writeFieldName(writer, 211)
        writer.value(description)
        com1.writeFieldName(writer, 377)
        writer.value(hyperLink)
        val keywords2 = keywords
        // An Assistant can never be the same object as its List, so this test passes and keywords
        // is written on every call, including when it is empty.
        if ((this as Any) !== keywords2) {
            com1.writeFieldName(writer, 434)
            // The adapter is picked by TypeAdapterResolver from Gson, the list type token and the
            // value, then asked to write the list.
            TypeAdapterResolver.resolve(gson, StringListTypeToken(), keywords2).write(
                writer,
                keywords2
            )
        }
        com1.writeFieldName(writer, 497)
        writer.value(title)
        com1.writeFieldName(writer, 562)
        writer.value(webAddress)
        val i3 = boundaryIndex + 1
        frameIndex = i3 % 128
        i3 % 2
    }

    /**
     * Wraps the fields in a JSON object, so the writer must be at a point where a value is
     * allowed, such as the top level or after a name.
     */
    fun writeTo(gson: Gson, writer: JsonWriter, com1: FieldNameWriter) {
        val i1 = frameIndex + 89
        boundaryIndex = i1 % 128
        i1 % 2
        writer.beginObject()
        writeFields(gson, writer, com1)
        writer.endObject()
        val i3 = frameIndex + 111
        boundaryIndex = i3 % 128
        i3 % 2
    }

    /**
     * The text is laid out as label, title, label, description, label, hyperLink, label,
     * webAddress, label, keywords, label. Labels come from decodeInts (first, third, fourth) and
     * decodeText (second, fifth, sixth), and each one is interned.
     */
    override fun toString(): String {
        val title = this.title
        val description = this.description
        val hyperLink = this.hyperLink
        val webAddress = this.webAddress
        val keywords = this.keywords
        // Color.red(0) is 0, so the first label is asked for 16 chars.
        val i1 = 16 - Color.red(0)
        val ints = intArrayOf()
        val outs = arrayOfNulls<Any>(1)
        decodeInts(i1, ints, outs)
        val s = (outs[0] as String).intern()
        val builder = StringBuilder(s).append(title)
        val i2 = View.resolveSizeAndState(0, 0, 0) - 94
        val i3 = 319347274 - View.resolveSize(0, 0)
        val b = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 5).toByte()
        val i4 = -1651633843 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val s1 = (View.resolveSize(0, 0) + 56).toShort()
        val outs1 = arrayOfNulls<Any>(1)
        decodeText(i2, i3, b, i4, s1, outs1)
        val builder1 = builder.append((outs1[0] as String).intern()).append(description)
        // Shifting a small timeout right by 16 gives 0, so this length works out to 12 in that
        // case.
        val i5 = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 12
        val ints1 = intArrayOf()
        val outs2 = arrayOfNulls<Any>(1)
        decodeInts(i5, ints1, outs2)
        val builder2 = builder1.append((outs2[0] as String).intern()).append(hyperLink)
        val i6 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 13
        val ints2 = intArrayOf()
        val outs3 = arrayOfNulls<Any>(1)
        decodeInts(i6, ints2, outs3)
        val builder3 = builder2.append((outs3[0] as String).intern()).append(webAddress)
        val i7 = TextUtils.getTrimmedLength("") - 97
        val length = PointF.length(0.0f, 0.0f)
        val i8 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 319347274
        val b1 = (TextUtils.lastIndexOf("", '0', 0) - 99).toByte()
        val i9 = -1651633830 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val s2 = (16 - View.MeasureSpec.makeMeasureSpec(0, 0)).toShort()
        val outs4 = arrayOfNulls<Any>(1)
        decodeText(i7, i8, b1, i9, s2, outs4)
        // keywords is appended using the list's own toString.
        val builder4 = builder3.append((outs4[0] as String).intern()).append(keywords)
        val i10 = ImageFormat.getBitsPerPixel(0) - 106
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val i11 = 319347272 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
        val minVolume = AudioTrack.getMinVolume()
        val b2 = ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 38).toByte()
        val i12 = -1651633820 - Drawable.resolveOpacity(0, 0)
        val s3 = (-16777213 - Color.rgb(0, 0, 0)).toShort()
        val outs5 = arrayOfNulls<Any>(1)
        decodeText(i10, i11, b2, i12, s3, outs5)
        val string = builder4.append((outs5[0] as String).intern()).toString()
        val i13 = frameIndex + 95
        boundaryIndex = i13 % 128
        i13 % 2
        return string
    }

    /**
     * A multiplier of 31 is applied in the order title, description, hyperLink, webAddress,
     * keywords. For a default instance: "" hashes to 0, false to 1237 and an empty list to 1,
     * giving 1237 * 31 * 31 + 1 = 1188758.
     */
    override fun hashCode(): Int {
        val i1 = boundaryIndex + 85
        frameIndex = i1 % 128
        i1 % 2
        val i3 = (((title.hashCode() * 31 + description.hashCode()) * 31
                + hyperLink.hashCode()) * 31 + webAddress.hashCode()) * 31 + keywords.hashCode()
        val i4 = frameIndex + 61
        boundaryIndex = i4 % 128
        i4 % 2
        return i3
    }

    /**
     * Identity returns true at once, and a non-Assistant returns false. Otherwise the fields are
     * compared in the same order hashCode uses.
     */
    override fun equals(other: Any?): Boolean {
        val i1 = boundaryIndex + 77
        val i2 = i1 % 128
        frameIndex = i2
        i1 % 2
        if (this === other) {
            val i3 = i2 + 39
            boundaryIndex = i3 % 128
            i3 % 2
            return true
        }
        if (other !is Assistant) {
            return false
        }
        val assistant = other
        if (title != assistant.title) {
            return false
        }
        if (description != assistant.description) {
            val i4 = frameIndex + 43
            boundaryIndex = i4 % 128
            i4 % 2
            return false
        }
        if (hyperLink != assistant.hyperLink) {
            return false
        }
        if (webAddress != assistant.webAddress) {
            val i4 = frameIndex + 15
            boundaryIndex = i4 % 128
            return i4 % 2 == 0
        }
        if (keywords != assistant.keywords) {
            val i4 = boundaryIndex + 99
            frameIndex = i4 % 128
            i4 % 2
            return false
        }
        return true
    }
}
