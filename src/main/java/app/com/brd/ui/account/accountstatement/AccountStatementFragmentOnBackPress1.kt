/*
 * Turns a call to navigateBack on a bound AccountStatementFragment into a zero-argument function.
 * invoke wraps invoke_2, which casts the stored receiver and makes the call. The superclass
 * receives three things: an owner class loaded by name, and a name string and a signature string
 * that decodeString rebuilds from encodedChars on every construction. decodeString fetches each
 * per-character step as a Method, cached by integer id in MethodLookup, and names missed methods
 * with extractString. Every call reads and overwrites the companion's counters, so one call's
 * branch choices depend on earlier calls.
 */
package app.com.brd.ui.account.accountstatement

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.veldarex.shared.extensions.navigateBack

import app.reflect.IntHolder
import reflect.MethodLookup

import java.lang.reflect.Method

import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Class.forName runs at each construction and throws ClassNotFoundException if the owner class is
 * absent; decodeName and decodeSignature also run again for every new instance.
 */
internal class AccountStatementFragmentOnBackPress1(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    decodeName(),
    decodeSignature(),
    9
), Function0<Any?> {
    /**
     * All counters here are plain unsynchronized vars shared by every instance, so concurrent
     * decodeString or invoke calls interleave their updates.
     */
    companion object {
        /**
         * Source for extractString, which subtracts these bytes from a running value; decodeString
         * also derives seeds from its element at index 1.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        private val seedValue: Int = 185
        /**
         * Written from cursorPrimary in decodeString's first loop; the second loop then feeds it
         * back into cursorPrimary.
         */
        private var cursorSecondary: Int = 0
        /**
         * Only the second loop of decodeString changes this, so it stays fixed during the first
         * loop; the parity of cursorPrimary + 29 picks forward or backward reads for the whole
         * call.
         */
        private var cursorPrimary: Int = 1
        /**
         * invoke and invoke_2 each set the other counter from this one, modulo 128.
         */
        private var frameCounterA: Int = 0
        private var frameCounterB: Int = 1
        /**
         * Characters that decodeString reads, forward from start or backward from start, depending
         * on the branch.
         */
        private var encodedChars: CharArray = charArrayOf()
        /**
         * Passed unchanged as the third argument to the per-character mixing method.
         */
        private var boundaryKey: Long = -2250675124785770353L

        // Decodes [length] characters starting at [start]; every arithmetic step runs through a reflectively resolved method.
        private fun decodeString(start: Int, key: Char, length: Int, out: Array<Any?>) {
            // The cursor is a holder, so the reflectively invoked advance method can change
            // cursor.value in place; it receives the same holder as both arguments.
            val cursor = IntHolder()
            // Holds one Long per output character, which is cut down to a Char in the second pass.
            val decoded = LongArray(length)
            cursor.value = 0
            // With the initial cursorPrimary of 1, counter is 90, so cursorSecondary starts at 90.
            var counter = cursorPrimary + 89
            while (true) {
                cursorSecondary = counter % 128
                // A length of 0 skips both passes and leaves out[0] as an empty string.
                if (cursor.value >= length) {
                    break
                }
                val branch = cursorPrimary + 29
                cursorSecondary = branch % 128
                // With cursorPrimary 1, branch is 30, which is even, so the else branch reads
                // forward.
                if (branch % 2 != 0) {
                    val index = cursor.value
                    // The backward read takes encodedChars[start - i] for output i, so start must
                    // be at least length - 1 or the index goes negative.
                    val encoded = encodedChars[start - index]
                    val charValue = try {
                        // On a cache miss, resolve gets arguments built from platform calls on
                        // fixed inputs plus a name from extractString; the cast to Method throws
                        // if something else comes back.
                        var method: Any? = MethodLookup.cached(-723015336)
                        if (method == null) {
                            val offsetArg = TextUtils.lastIndexOf("", '0', 0) + 113
                            val sizeArg = 5 - ImageFormat.getBitsPerPixel(0)
                            val tag = KeyEvent.getDeadChar(0, 0).toChar()
                            val seed: Byte = 2
                            val offset = (seed - 2).toByte()
                            method = MethodLookup.resolve(
                                offsetArg,
                                sizeArg,
                                tag,
                                1787546822,
                                false,
                                extractString(seed, offset.toInt(), offset),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        // An InvocationTargetException is unwrapped so the target method's own
                        // exception propagates; throwables with no cause, such as a failed cast,
                        // are rethrown as they are.
                        throw e.cause ?: e
                    }
                    val position = index.toLong()
                    val boundary = boundaryKey
                    // The mixing method gets the char value, the output index, boundaryKey and the
                    // key's code, in that order, matching the long, long, long, int parameter
                    // list.
                    val mixed = try {
                        var method: Any? = MethodLookup.cached(-1106379734)
                        if (method == null) {
                            val offsetArg = 535 - ((Process.getThreadPriority(0) + 20) shr 6)
                            val sizeArg = View.MeasureSpec.makeMeasureSpec(0, 0) + 3
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val tag = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar()
                            val seed = (-encodedBytes[1]).toByte()
                            val offset = (seed - 1).toByte()
                            method = MethodLookup.resolve(
                                offsetArg,
                                sizeArg,
                                tag,
                                6396340,
                                false,
                                extractString(seed, offset.toInt(), offset),
                                arrayOf<Class<*>?>(
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, charValue, position, boundary, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The result is stored at the output index, not the read position, so the
                    // backward branch still fills decoded from front to back.
                    decoded[index] = mixed
                    // Nothing else in this loop changes cursor.value, so the loop ends only if
                    // this call advances it.
                    try {
                        var method: Any? = MethodLookup.cached(-1087935850)
                        if (method == null) {
                            val offsetArg = 414 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            val sizeArg = KeyEvent.keyCodeFromString("") + 10
                            val tag = ExpandableListView.getPackedPositionGroup(0L).toChar()
                            val seed = (encodedBytes[1] + 1).toByte()
                            val offset = seed
                            method = MethodLookup.resolve(
                                offsetArg,
                                sizeArg,
                                tag,
                                21696264,
                                false,
                                extractString(seed, offset.toInt(), offset),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val index = cursor.value
                    // The forward read needs start + length to be no more than encodedChars.size.
                    val encoded = encodedChars[start + index]
                    val charValue = try {
                        var method: Any? = MethodLookup.cached(-723015336)
                        if (method == null) {
                            val offsetArg = 112 - View.MeasureSpec.getSize(0)
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val sizeArg = 7 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                            val tag = Color.green(0).toChar()
                            val seed: Byte = 2
                            val offset = (seed - 2).toByte()
                            method = MethodLookup.resolve(
                                offsetArg,
                                sizeArg,
                                tag,
                                1787546822,
                                false,
                                extractString(seed, offset.toInt(), offset),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val position = index.toLong()
                    val boundary = boundaryKey
                    val mixed = try {
                        var method: Any? = MethodLookup.cached(-1106379734)
                        if (method == null) {
                            val offsetArg = 535 - (ViewConfiguration.getTapTimeout() shr 16)
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val sizeArg = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 3
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val tag = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar()
                            val seed = (-encodedBytes[1]).toByte()
                            val offset = (seed - 1).toByte()
                            method = MethodLookup.resolve(
                                offsetArg,
                                sizeArg,
                                tag,
                                6396340,
                                false,
                                extractString(seed, offset.toInt(), offset),
                                arrayOf<Class<*>?>(
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, charValue, position, boundary, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = mixed
                    try {
                        var method: Any? = MethodLookup.cached(-1087935850)
                        if (method == null) {
                            val offsetArg = Color.red(0) + 414
                            val sizeArg = 10 - TextUtils.getOffsetBefore("", 0)
                            val tag = Color.argb(0, 0, 0, 0).toChar()
                            val seed = (encodedBytes[1] + 1).toByte()
                            val offset = seed
                            method = MethodLookup.resolve(
                                offsetArg,
                                sizeArg,
                                tag,
                                21696264,
                                false,
                                extractString(seed, offset.toInt(), offset),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // After the first iteration counter is cursorPrimary + 79; with cursorPrimary 1
                // that is 80, which the next loop check stores in cursorSecondary.
                counter = cursorPrimary + 79
            }
            // The second pass reuses the same cursor, reset to 0, and the same advance method.
            val chars = CharArray(length)
            cursor.value = 0
            while (true) {
                if (cursor.value >= length) {
                    // out is a one-element array that acts as the result slot for the caller.
                    out[0] = String(chars)
                    return
                }
                // This changes the branch for the next decodeString call: with cursorSecondary 80,
                // cursorPrimary becomes 117, and 117 + 29 = 146 is even, so that call also reads
                // forward.
                val step = cursorSecondary + 37
                cursorPrimary = step % 128
                // Converting through Int to Char keeps only the low 16 bits of each mixed Long.
                chars[cursor.value] = decoded[cursor.value].toInt().toChar()
                try {
                    var method: Any? = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val offsetArg = TextUtils.indexOf("", "", 0, 0) + 414
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val sizeArg = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 9
                        val tag = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        val seed = (encodedBytes[1] + 1).toByte()
                        val offset = seed
                        method = MethodLookup.resolve(
                            offsetArg,
                            sizeArg,
                            tag,
                            21696264,
                            false,
                            extractString(seed, offset.toInt(), offset),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        /**
         * The key and length come from sign comparisons. A degrees value of 0.0 gives key code
         * 34286, and a positive CPU time gives length 13 - 1 = 12. intern returns the canonical
         * String instance.
         */
        private fun decodeName(): String {
            val start = Color.red(0)
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val key = (34286 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val length = 13 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
            val out = arrayOfNulls<Any>(1)
            decodeString(start, key, length, out)
            return (out[0] as String).intern()
        }

        private fun decodeSignature(): String {
            // When the TextUtils calls on empty text return 0, start is 12 and length is 70. A
            // forward read then begins right after the 12 characters that decodeName reads from
            // index 0.
            val start = 12 - TextUtils.getCapsMode("", 0, 0)
            val key = ExpandableListView.getPackedPositionType(0L).toChar()
            val length = 70 - TextUtils.getOffsetAfter("", 0)
            val out = arrayOfNulls<Any>(1)
            decodeString(start, key, length, out)
            return (out[0] as String).intern()
        }

        // Builds a lookup name from [encodedBytes], one byte per character.
        private fun extractString(seed: Byte, count: Int, offset: Byte): String {
            // index is incremented before each use, so the first source byte read is at 4 - offset
            // * 3.
            var index = 3 - offset * 3
            val last = count * 3
            // Each later output byte is the previous value minus the next source byte, truncated
            // to a byte when stored.
            var value = 109 - seed * 2
            val source = encodedBytes
            val result = ByteArray(last + 1)
            var position = 0
            if (source == null) {
                value = -value + last
            }
            while (true) {
                index++
                result[position] = value.toByte()
                // The loop writes positions 0 through count * 3, so the result has count * 3 + 1
                // characters; a count of 0 yields one character and reads no source byte.
                if (position == last) {
                    // Masking with 0xff maps negative bytes to chars 128–255 instead of
                    // sign-extending them.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                value = -source[index] + value
            }
        }
    }

    /**
     * Each call updates frameCounterB around invoke_2, which in turn sets frameCounterA from
     * frameCounterB.
     */
    override fun invoke() {
        val entry = frameCounterA + 91
        frameCounterB = entry % 128
        invoke_2()
        val exit = frameCounterA + 77
        frameCounterB = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
    }

    fun invoke_2() {
        val entry = frameCounterB + 5
        frameCounterA = entry % 128
        (receiver as AccountStatementFragment).navigateBack()
        val exit = frameCounterA + 53
        frameCounterB = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
    }
}
