/*
 * Turns packed tables into strings through two private routines on a companion object, whose
 * fields hold the shared source data and two rolling counters. decryptString gets a length from a
 * reflected helper fed input and keyMask (or from a byte or short table when that helper returns
 * -1). Another helper supplies the first character, and each later character is the previous one
 * plus a step taken from a table. decryptChars passes encodedChars through a helper, takes a
 * slice, and then may remap, rotate, reverse and shift the slice by a fixed amount. Both routines
 * write their string into output[0], and each reflected helper is fetched from MethodLookup by a
 * numeric key, with loadMethod called only when the cache returns null.
 */
package app.com.brd.data.api.helpers

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder2
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method
import kotlin.math.sign

class SmartAccountSession {
    companion object {
        /**
         * Read by decryptString and passed to the first-character helper. Nothing in this
         * companion writes it, and decryptChars has a local of the same name that hides it.
         */
        private var startIndex = 0
        /**
         * Byte source for decryptString. When it is null, both the length and the characters come
         * from shortTable.
         */
        private var dataBytes: ByteArray? = null
        /**
         * Stored scrambled. Each use inside an index is XORed with the same 64-bit constant first,
         * but the call that computes tableIndex passes it to the helper unchanged.
         */
        private var keyBase = 0
        /**
         * Passed unchanged to the length helper, and XORed with the 64-bit constant when it is
         * added to a length read from a table.
         */
        private var keyMask = 0
        /**
         * Fallback source used only when dataBytes is null. Each entry is XORed with the 64-bit
         * constant and truncated to Short before use.
         */
        private var shortTable: ShortArray? = null
        /**
         * Only its size is used, as the third argument to decodeString for the first-character
         * helper.
         */
        private val encodedBytes: ByteArray = ByteArray(0)
        /**
         * Source for decryptChars. It must be non-null when that routine copies its slice, because
         * System.arraycopy throws NullPointerException on a null source.
         */
        private var encodedChars: CharArray? = null
        /**
         * Rolling counters kept in 0..127. Each step adds a constant to one counter and stores the
         * result mod 128 in the other.
         */
        private var tempCounterA = 0
        private var tempCounterB = 0

        /**
         * Parameter roles: input goes to the length helper with keyMask, and delta offsets every
         * table index. offset and tableSize4 shape each character step, and sizeLimit goes to the
         * first-character helper. output must have at least one slot, since the string is stored
         * in output[0].
         */
        private fun decryptString(input: Int, delta: Int, offset: Short, tableSize4: Byte, sizeLimit: Int, output: Array<Any?>) {
            try {
                val unused = 2 % 2
                val position = PositionHolder()
                val result = StringBuilder()
                val maskedValue = keyMask

                // Helper methods are resolved reflectively once and then served from the lookup cache.
                var transformedValue: Int = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = maskedValue
                    args[0] = input
                    // A cache hit returns a ready Method. On a miss, the lookup arguments are
                    // computed from system calls and loadMethod resolves the helper. invoke is
                    // called with a null receiver, so the helper is static.
                    var method: Any? = MethodLookup.getCachedMethod(-1536757839)
                    if (method == null) {
                        val lookupOffset = AndroidCharacter.getMirror('0').code + 136
                        val lookupLength = 6 - (android.os.Process.myPid() shr 22)
                        val lookupKey = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                        val seed: Byte = 0
                        val seedCopy: Byte = seed
                        method = MethodLookup.loadMethod(lookupOffset, lookupLength, lookupKey, 436898351, false,
                                decodeString(seed, seedCopy.toShort(), (seedCopy + 3).toByte()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Reflection wraps the helper's exception in InvocationTargetException.
                    // Throwing its cause brings back the original exception, falling back to e
                    // when there is no cause.
                    throw e.cause ?: e
                }
                // A helper result of -1 means the length must be read from a table instead. index
                // records that choice and later also decides whether an extra start offset
                // applies.
                val index: Int = if (transformedValue == -1) {
                    1
                } else {
                    0
                }
                if (index != 0) {
                    // When dataBytes is present, each byte goes through a one-argument helper into
                    // a new array. That array is used below only to decide which table branch
                    // runs.
                    var byteArray = dataBytes
                    if (byteArray != null) {
                        val counter = tempCounterA + 59
                        tempCounterB = counter % 128
                        val length: Int
                        val decoded: ByteArray
                        if (counter % 2 == 0) {
                            length = byteArray.size
                            decoded = ByteArray(length)
                        } else {
                            length = byteArray.size
                            decoded = ByteArray(length)
                        }
                        for (i in 0 until length) {
                            val dataByte = byteArray[i]
                            val byteValue = try {
                                val args = arrayOf<Any?>(dataByte.toInt())
                                var method: Any? = MethodLookup.getCachedMethod(1027704143)
                                if (method == null) {
                                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                    method = MethodLookup.loadMethod(elapsedCpuTime.sign + 343,
                                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
                                            (KeyEvent.getMaxKeyCode() shr 16).toChar(), -2094145327, false, "",
                                            arrayOf<Class<*>>(Integer.TYPE))
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[i] = byteValue
                        }
                        byteArray = decoded
                    }
                    if (byteArray != null) {
                        val rawBytes = dataBytes
                        val base = keyBase
                        // tableIndex comes from the same two-int helper as the length, this time
                        // fed delta and the unscrambled field keyBase.
                        val tableIndex = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = base
                            args[0] = delta
                            var method: Any? = MethodLookup.getCachedMethod(-1536757839)
                            if (method == null) {
                                val lookupOffset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 184
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val lookupLength = 7 - elapsedCpuTime.sign
                                val lookupKey = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                                val seed: Byte = 0
                                val seedCopy: Byte = seed
                                method = MethodLookup.loadMethod(lookupOffset, lookupLength, lookupKey, 436898351, false,
                                        decodeString(seed, seedCopy.toShort(), (seedCopy + 3).toByte()),
                                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The length is the low byte of the XORed entry plus the XORed keyMask,
                        // truncated back to a signed byte. It therefore lies in -128..127.
                        transformedValue = ((rawBytes!![tableIndex].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                                + (keyMask.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                    } else {
                        // Without dataBytes, the short entry at delta plus the unscrambled keyBase
                        // is used the same way, but truncated to a signed 16-bit value.
                        transformedValue = ((shortTable!![delta + (keyBase.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()]
                                .toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                                + (keyMask.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                    }
                }

                // The result has exactly transformedValue characters. For example, with 4 the
                // helper gives one character and the loop adds three more. Zero or a negative
                // value skips everything, so output[0] receives an empty string.
                if (transformedValue > 0) {
                    // The starting table index is delta + length - 2 + the unscrambled keyBase.
                    // The loop below reads downward from this position.
                    val currentIndex = delta + transformedValue - 2 + (keyBase.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                    val adjustment: Int
                    // (index xor 1) != 1 holds only when index is 1, meaning the length came from
                    // a table. Only in that case can counter parity add one to the start position.
                    if ((index xor 1) != 1) {
                        val counter = tempCounterA + 23
                        tempCounterB = counter % 128
                        adjustment = if (counter % 2 != 0) {
                            1
                        } else {
                            0
                        }
                    } else {
                        adjustment = 0
                    }
                    position.startIndex = currentIndex + adjustment
                    val start = startIndex
                    // The helper gets the position holder, sizeLimit, the startIndex field and the
                    // builder. The code then appends position.currentChar to the returned object,
                    // so the first character is whatever the helper leaves in the holder.
                    val builder: Any? = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = result
                        args[2] = start
                        args[1] = sizeLimit
                        args[0] = position
                        var method: Any? = MethodLookup.getCachedMethod(1851659315)
                        if (method == null) {
                            val lookupOffset = TextUtils.indexOf("", "", 0, 0) + 142
                            val lookupLength = 5 - TextUtils.indexOf("", '0', 0)
                            val lookupKey = (28755 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                            val seed: Byte = 0
                            method = MethodLookup.loadMethod(lookupOffset, lookupLength, lookupKey, -802000467, false,
                                    decodeString(seed, seed.toShort(), encodedBytes.size.toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (builder as StringBuilder).append(position.currentChar)
                    // previousChar seeds the running sum that produces every later character.
                    position.previousChar = position.currentChar
                    // The XOR pass builds a local copy. Below, only whether that copy is non-null
                    // matters: it selects the byte source or the short source.
                    var byteArray = dataBytes
                    if (byteArray != null) {
                        val length = byteArray.size
                        val decoded = ByteArray(length)
                        val counter = tempCounterB + 45
                        tempCounterA = counter % 128
                        val parity = counter % 2
                        for (i in 0 until length) {
                            decoded[i] = (byteArray[i].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        }
                        byteArray = decoded
                    }
                    val useDataBytes: Int
                    if (byteArray != null) {
                        val counter = tempCounterA + 107
                        tempCounterB = counter % 128
                        val parity = counter % 2
                        useDataBytes = 1
                    } else {
                        useDataBytes = 0
                    }
                    // count runs from 1 up to transformedValue - 1. Each pass reads the entry at
                    // position.startIndex and then decrements it, so the table is walked backward.
                    position.count = 1
                    while (position.count < transformedValue) {
                        if (useDataBytes != 0) {
                            val counter = tempCounterA + 123
                            tempCounterB = counter % 128
                            val parity = counter % 2
                            // Next char = previous char + ((decoded entry + offset, truncated to a
                            // byte) XOR tableSize4). Example: previous 'A' (65), entry 3, offset
                            // 2, tableSize4 1 gives 3+2 = 5 and 5 xor 1 = 4, so the next char is
                            // 'E' (69).
                            val dataByte = (dataBytes!![position.startIndex--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                            position.currentChar = (position.previousChar.code
                                    + ((dataByte + offset).toByte().toInt() xor tableSize4.toInt())).toChar()
                        } else {
                            // Short-table version of the same step, with 16-bit truncation. An
                            // index that drops below zero throws ArrayIndexOutOfBoundsException,
                            // which reaches rethrow.
                            val shortVal = (shortTable!![position.startIndex--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                            position.currentChar = (position.previousChar.code
                                    + ((shortVal + offset).toShort().toInt() xor tableSize4.toInt())).toChar()
                        }
                        result.append(position.currentChar)
                        position.previousChar = position.currentChar
                        position.count++
                    }
                }

                // Callers read the result from output[0]; nothing is returned.
                output[0] = result.toString()
            } catch (t: Throwable) {
                // Any failure, including the unwrapped helper exceptions, is passed to rethrow,
                // and the Throwable it returns is thrown here.
                throw rethrow(t)
            }
        }

        /**
         * subList packs four ints: a source offset into encodedChars, a slice length, a value
         * subtracted from every char, and a rotation count. It needs at least four entries. extra,
         * when non-null, chooses per position which of two helpers maps a char. sheetId requests
         * reversal.
         */
        private fun decryptChars(sheetId: Boolean, extra: ByteArray?, subList: IntArray, output: Array<Any?>) {
            try {
                val unused = 2 % 2
                val position = IntHolder2()
                val subListSize = subList[0]
                val startIndex = subList[1]
                val subList2Size = subList[2]
                val len = subList[3]

                // Each source char first goes through a one-int helper into a new array, and the
                // slice is taken from that array.
                var chars = encodedChars
                if (chars != null) {
                    val length = chars.size
                    val decoded = CharArray(length)
                    for (i in 0 until length) {
                        val c = chars[i]
                        val charValue = try {
                            val args = arrayOf<Any?>(c.code)
                            var method: Any? = MethodLookup.getCachedMethod(848394456)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val lookupOffset = 79 - zoomControlsTimeout.sign
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val lookupLength = packedPositionForGroup.sign + 6
                                val lookupKey = (10756 - (android.os.Process.myTid() shr 22)).toChar()
                                val seed: Byte = 0
                                val seedCopy: Byte = seed
                                method = MethodLookup.loadMethod(lookupOffset, lookupLength, lookupKey, -1929568954, false,
                                        decodeString(seed, seedCopy.toShort(), (seedCopy + 2).toByte()),
                                        arrayOf<Class<*>>(Integer.TYPE))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i] = charValue
                    }
                    chars = decoded
                }
                // Copies startIndex chars starting at subListSize. The slice must fit inside
                // chars, or arraycopy throws IndexOutOfBoundsException.
                var decodedResult = CharArray(startIndex)
                System.arraycopy(chars, subListSize, decodedResult, 0, startIndex)
                if (extra != null) {
                    val masked = CharArray(startIndex)
                    position.index = 0
                    var previous = '\u0000'
                    while (true) {
                        if (position.index >= startIndex) {
                            decodedResult = masked
                            break
                        }
                        val counter = tempCounterA + 7
                        tempCounterB = counter % 128
                        val parity = counter % 2
                        if (extra[position.index] == 1.toByte()) {
                            val current = position.index
                            val c = decodedResult[position.index]
                            val charValue = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = c.code
                                var method: Any? = MethodLookup.getCachedMethod(-712647920)
                                if (method == null) {
                                    val lookupOffset = View.MeasureSpec.getSize(0) + 484
                                    val lookupLength = TextUtils.getOffsetBefore("", 0) + 6
                                    val lookupKey = (33512 - Color.blue(0)).toChar()
                                    val seed: Byte = 0
                                    val seedCopy: Byte = seed
                                    method = MethodLookup.loadMethod(lookupOffset, lookupLength, lookupKey, 1810480782, false,
                                            decodeString(seed, seedCopy.toShort(), seedCopy),
                                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            masked[current] = charValue
                        } else {
                            val current = position.index
                            val c = decodedResult[position.index]
                            val charValue = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = c.code
                                var method: Any? = MethodLookup.getCachedMethod(2099920266)
                                if (method == null) {
                                    val lookupOffset = View.resolveSizeAndState(0, 0, 0) + 72
                                    val lookupLength = TextUtils.lastIndexOf("", '0', 0) + 7
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    method = MethodLookup.loadMethod(lookupOffset, lookupLength,
                                            (18002 - elapsedRealtimeNanos.sign).toChar(),
                                            -1018800108, false, "", arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            masked[current] = charValue
                        }
                        // previous is taken from the mapped output, not from the input slice.
                        previous = masked[position.index]
                        // The resolved helper advances position.index.
                        try {
                            // The loop has no other increment, so it depends on this call to reach
                            // startIndex and exit.
                            val args = arrayOf<Any?>(position, position)
                            var method: Any? = MethodLookup.getCachedMethod(541561906)
                            if (method == null) {
                                val lookupOffset = TextUtils.getTrimmedLength("") + 460
                                val lookupLength = (android.os.Process.myTid() shr 22) + 6
                                val lookupKey = (54379 - Color.red(0)).toChar()
                                val seed: Byte = 0
                                val seedCopy: Byte = seed
                                method = MethodLookup.loadMethod(lookupOffset, lookupLength, lookupKey, -1641287252, false,
                                        decodeString(seed, seedCopy.toShort(), (seedCopy + 1).toByte()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }

                // Rotates left by len. Example: startIndex 5, len 2, "abcde" gives offset 3.
                // temp[0..2) lands at positions 3..4 and temp[2..5) at 0..2, producing "cdeab". A
                // len above startIndex makes offset negative, and arraycopy then throws.
                if (len > 0) {
                    val counter = tempCounterA + 79
                    tempCounterB = counter % 128
                    val parity = counter % 2
                    val temp = CharArray(startIndex)
                    System.arraycopy(decodedResult, 0, temp, 0, startIndex)
                    val offset = startIndex - len
                    System.arraycopy(temp, 0, decodedResult, offset, len)
                    System.arraycopy(temp, len, decodedResult, 0, offset)
                }

                // Reversal runs after rotation, and the order matters. "abcde" rotated by 2 and
                // then reversed gives "baedc", while reversing first would give "cbaed".
                if (sheetId) {
                    val reversed = CharArray(startIndex)
                    position.index = 0
                    val counter = tempCounterB + 79
                    tempCounterA = counter % 128
                    val parity = counter % 2
                    while (position.index < startIndex) {
                        reversed[position.index] = decodedResult[(startIndex - position.index) - 1]
                        position.index++
                    }
                    decodedResult = reversed
                }

                // Subtracts subList[2], the same value as subList2Size, from every char. For
                // example, 'e' (101) minus 3 gives 'b' (98).
                if (subList2Size > 0) {
                    position.index = 0
                    while (position.index < startIndex) {
                        decodedResult[position.index] = decodedResult[position.index] - subList[2]
                        position.index++
                    }
                }

                output[0] = String(decodedResult)
            } catch (t: Throwable) {
                // As in decryptString, any failure is replaced by what rethrow returns.
                throw rethrow(t)
            }
        }
    }
}
