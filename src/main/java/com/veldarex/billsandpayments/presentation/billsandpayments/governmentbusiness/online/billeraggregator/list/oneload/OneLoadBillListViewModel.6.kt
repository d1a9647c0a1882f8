/*
 * Holds a view model whose companion object rebuilds strings from char arrays. decodeChars maps a
 * stored alphabet and grid width through a method that MethodLookup returns, either from its cache
 * by key or through findMethod with a name from methodName. It then walks the input two chars at a
 * time and picks replacement chars from that alphabet, laid out row by row, using the row and
 * column fields of one shared ParsedFields object. Next it XORs every char and hands the String
 * back through os[0]. The companion counters are shared by every call in the process; the shown
 * code changes them between steps but never uses them to pick an output char.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.oneload

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import reflection.MethodLookup
import app.reflect.ParsedFields

/**
 * The view model's own members are limited to the Events type; all the decoding logic sits in the
 * private companion, so nothing outside this class can call it.
 */
class OneLoadBillListViewModel : BaseViewModel() {

    /**
     * Every var here lives once per process, so each call to decodeChars reads and writes the same
     * counters and the same stored alphabet.
     */
    private companion object {
        /**
         * Byte source that methodName adds into its running value, starting at position offset * 3
         * + 4.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Each update sets this to (decodeCounter + constant) % 128, so it stays in 0..127;
         * decodeCounter is kept in the same range the same way.
         */
        private var decodeState: Int = 0
        private var decodeCounter: Int = 0
        private var branchCounter: Int = 0
        private var branchState: Int = 0
        /**
         * Encoded grid alphabet; when it is non-null, each char is mapped through the reflected
         * method before use, and grid cell (row, column) is read at index row * width + column.
         */
        private var encodedAlphabet: CharArray? = null
        /**
         * Mapped the same way as the alphabet; the code of the mapped char is the grid's column
         * count, used in every index and modulo step below.
         */
        private var encodedGridWidth: Char = '\u0000'

        // Decodes a string with a two-character grid cipher over a decoded alphabet,
        // then XORs every char; the result is stored in os[0].
        private fun decodeChars(cs: CharArray, i: Int, b: Byte, os: Array<Any?>) {
            val zero = 2 % 2
            // One ParsedFields instance carries the pair index, both char codes and both rows and
            // columns; the reflected calls receive it, and the row and column fields read later
            // are never set earlier in this method.
            val p = ParsedFields()
            // Decoding works on a local copy, so encodedAlphabet itself is never reassigned and
            // every call maps it again.
            var alphabet = encodedAlphabet
            if (alphabet != null) {
                val length = alphabet.size
                val decodedAlphabet = CharArray(length)
                var index = 0
                while (index < length) {
                    // Both branches look up the same cache key 1367257159 and store the same kind
                    // of result; only the even branch moves index forward.
                    val step = decodeCounter + 81
                    decodeState = step % 128
                    if (step % 2 != 0) {
                        val encoded = alphabet[index]
                        val decoded = try {
                            val args = arrayOf<Any?>(encoded.code)
                            // A cache hit skips the platform calls; on a miss, findMethod gets
                            // three computed ints, the key, false, a name from methodName and the
                            // single int parameter type.
                            var method: Any? = MethodLookup.findCachedMethod(1367257159)
                            if (method == null) {
                                // Color.rgb(0, 0, 0) is 0xFF000000, i.e. -16777216, so first is
                                // 320; the other lookups of this key also compute 320
                                // (complexToFraction of 0 is 0, indexOf of '0' in "" is -1).
                                val first = Color.rgb(0, 0, 0) + 16777536
                                val second = 5 - android.os.Process.getGidForName("")
                                val third = (android.os.Process.getGidForName("") + 3214).toChar()
                                val nameCount: Byte = 0
                                val nameOffset = nameCount
                                method = MethodLookup.findMethod(
                                    first, second, third, -283978279, false,
                                    methodName(nameCount.toInt(), nameOffset.toShort(), (nameOffset + 2).toByte().toInt()),
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps an exception thrown inside the target in
                            // InvocationTargetException, so the cause is rethrown; an error with
                            // no cause, such as a failed cast, is rethrown as is.
                            throw e.cause ?: e
                        }
                        decodedAlphabet[index] = decoded
                        continue
                    }
                    val encoded = alphabet[index]
                    val decoded = try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method: Any? = MethodLookup.findCachedMethod(1367257159)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val first = 320 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                            val second = 6 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                            val third = (3213 - TextUtils.indexOf("", "", 0, 0)).toChar()
                            val nameCount: Byte = 0
                            val nameOffset = nameCount
                            method = MethodLookup.findMethod(
                                first, second, third, -283978279, false,
                                methodName(nameCount.toInt(), nameOffset.toShort(), (nameOffset + 2).toByte().toInt()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedAlphabet[index] = decoded
                    index++
                }
                alphabet = decodedAlphabet
            }
            // The grid width goes through the same reflected mapping as the alphabet chars, under
            // the same cache key.
            val gridWidth = encodedGridWidth
            val width = try {
                val args = arrayOf<Any?>(gridWidth.code)
                var method: Any? = MethodLookup.findCachedMethod(1367257159)
                if (method == null) {
                    val first = TextUtils.indexOf("", '0') + 321
                    val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val second = (if (realtimeNanos < 0L) -1 else if (realtimeNanos == 0L) 0 else 1) + 5
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val third = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 3212).toChar()
                    val nameCount: Byte = 0
                    val nameOffset = nameCount
                    method = MethodLookup.findMethod(
                        first, second, third, -283978279, false,
                        methodName(nameCount.toInt(), nameOffset.toShort(), (nameOffset + 2).toByte().toInt()),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The result has exactly i chars, so cs must hold at least i; for odd i the last char
            // has no partner and only has b subtracted. Example: i = 5 gives pairLength 4,
            // result[4] = cs[4] - b, and indices 0..3 are handled as two pairs.
            val result = CharArray(i)
            val pairLength: Int
            if (i % 2 != 0) {
                pairLength = i - 1
                result[pairLength] = (cs[pairLength].code - b).toChar()
            } else {
                pairLength = i
            }
            // With i of 0 or 1 no pair exists, and only the XOR pass below runs; i = 0 yields an
            // empty String.
            if (pairLength > 1) {
                val step = decodeState + 97
                decodeCounter = step % 128
                val parity = step % 2
                p.index = 0
                while (p.index < pairLength) {
                    val pairStep = decodeCounter + 43
                    decodeState = pairStep % 128
                    val pairParity = pairStep % 2
                    p.charOne = cs[p.index].code
                    p.charTwo = cs[p.index + 1].code
                    // A pair of equal chars skips the grid entirely: both just have b subtracted.
                    if (p.charOne == p.charTwo) {
                        result[p.index] = (p.charOne - b).toChar()
                        result[p.index + 1] = (p.charTwo - b).toChar()
                    } else {
                        // The 13 arguments alternate p and the width code, and the int returned is
                        // compared with p.secondColumn to pick one of the three grid cases.
                        val lookupColumn = try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = p
                            args[11] = width.code
                            args[10] = p
                            args[9] = p
                            args[8] = width.code
                            args[7] = p
                            args[6] = p
                            args[5] = width.code
                            args[4] = p
                            args[3] = p
                            args[2] = width.code
                            args[1] = p
                            args[0] = p
                            var method: Any? = MethodLookup.findCachedMethod(-171403031)
                            if (method == null) {
                                val first = 112 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                                val cpuTime = android.os.Process.getElapsedCpuTime()
                                val second = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 5
                                val third = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                                val nameCount: Byte = 0
                                val nameOffset = nameCount
                                method = MethodLookup.findMethod(
                                    first, second, third, 1269103991, false,
                                    methodName(nameCount.toInt(), nameOffset.toShort(), nameOffset.toInt()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Same-column case: the first index comes from another reflected call, and
                        // the second is computed directly. Example: width 5, secondRow 2,
                        // secondColumn 3 gives index 13.
                        if (lookupColumn == p.secondColumn) {
                            val firstIndex = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = p
                                args[9] = width.code
                                args[8] = p
                                args[7] = width.code
                                args[6] = width.code
                                args[5] = p
                                args[4] = p
                                args[3] = width.code
                                args[2] = width.code
                                args[1] = p
                                args[0] = p
                                var method: Any? = MethodLookup.findCachedMethod(-269196218)
                                if (method == null) {
                                    val first = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 302
                                    val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val second = 7 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)
                                    val third = (17105 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                                    val nameCount: Byte = 0
                                    val nameOffset = nameCount
                                    method = MethodLookup.findMethod(
                                        first, second, third, 1368916440, false,
                                        methodName(nameCount.toInt(), nameOffset.toShort(), (nameOffset + 3).toByte().toInt()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                            Integer.TYPE, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = p.secondRow * width.code + p.secondColumn
                            result[p.index] = alphabet!![firstIndex]
                            result[p.index + 1] = alphabet[secondIndex]
                        } else if (p.firstRow == p.secondRow) {
                            val rowStep = decodeCounter + 109
                            decodeState = rowStep % 128
                            val rowParity = rowStep % 2
                            p.firstColumn = (p.firstColumn + width.code - 1) % width.code
                            p.secondColumn = (p.secondColumn + width.code - 1) % width.code
                            val firstIndex = p.firstRow * width.code + p.firstColumn
                            val secondIndex = p.secondRow * width.code + p.secondColumn
                            result[p.index] = alphabet!![firstIndex]
                            result[p.index + 1] = alphabet[secondIndex]
                        } else {
                            val firstIndex = p.firstRow * width.code + p.secondColumn
                            val secondIndex = p.secondRow * width.code + p.firstColumn
                            result[p.index] = alphabet!![firstIndex]
                            result[p.index + 1] = alphabet[secondIndex]
                        }
                    }
                    // Steps by two because every pass consumes one pair; pairLength is even, so
                    // p.index + 1 never passes the last paired char.
                    p.index += 2
                }
            }
            // Runs over all i chars, including the odd tail and the equal pairs. Since XOR with
            // the same constant undoes itself, applying 0x359a twice returns the original char.
            for (k in 0 until i) {
                result[k] = (result[k].code xor 0x359a).toChar()
            }
            // The method returns Unit, so the caller reads the decoded String from the first slot
            // of the array it passed in.
            os[0] = String(result)
        }

        // Builds the name of a reflectively resolved method from nameBytes.
        private fun methodName(count: Int, offset: Short, seed: Int): String {
            // The byte array is 1 - 4 * count long: count 0 gives one byte, a negative count gives
            // a longer name, and a positive count gives a negative size, which throws
            // NegativeArraySizeException.
            val lengthFactor = count * 4
            val source = nameBytes
            var position = offset * 3 + 4
            var value = seed + 117
            val bytes = ByteArray(1 - lengthFactor)
            // The loop stops once written reaches -4 * count; with count 0 it returns right after
            // writing its first byte, without reading source.
            val last = 0 - lengthFactor
            var written = -1
            if (source == null) {
                value += position++
            }
            while (true) {
                written++
                bytes[written] = value.toByte()
                if (written == last) {
                    // Masking with 0xFF maps negative bytes to chars 128..255 instead of
                    // sign-extended values.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                // Each next byte is the previous running value plus one source byte, truncated to
                // a byte when it is stored.
                val next = source[position]
                position++
                value += next
            }
        }
    }

    /**
     * Sealed, so a when over Events can cover every subclass without an else branch.
     */
    sealed class Events
}
