/*
 * Decides whether a payment form is valid from two integer selections and two lists of messages,
 * and includes string-building helpers that call methods found through MethodLookup. invoke pairs
 * each list with one integer: a non-empty email list needs amountValid to pass isValidPosition(),
 * and a non-empty address list needs referenceValid to pass it. The companion object holds
 * counters that invoke and decodeString update modulo 128, shared by every instance. decodeString
 * builds its text one character at a time with reflected methods, then may rotate and reverse it,
 * and decodeLiteral supplies the text arguments for those lookups.
 */
package com.veldarex.payanyone.presentation.pay

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntTriple
import reflect.MethodLookup
import com.veldarex.shared.extensions.isValidPosition
import java.lang.reflect.Method
import kotlin.math.sign

internal class PayAnyonePayViewModelIsFormValidLambda :
    suspend (Int, Int, List<String>, List<String>) -> Boolean {

    // Valid when every non-empty list has a valid selected position.
    override suspend fun invoke(
        amountValid: Int,
        referenceValid: Int,
        emailErrorMessages: List<String>,
        addressErrorMessages: List<String>
    ): Boolean {
        // Opaque branch counters; the throwing branches are never taken.
        scratchValue = (scratchStep + 35) % 128
        // The result starts true, and only the two failing checks below set it to false, so two
        // empty lists give true whatever the integers are.
        var formValid = true
        val entryStep = scratchStep + 93
        scratchValue = entryStep % 128
        if (entryStep % 2 != 0) {
            emailErrorMessages.isEmpty()
            throw NullPointerException()
        }

        // Example: emailErrorMessages = ["x"] and amountValid fails isValidPosition(), so the else
        // branch sets false. If the email list is empty, this check passes without looking at
        // amountValid.
        if (emailErrorMessages.isEmpty() || amountValid.isValidPosition()) {
            // The address check runs only after the email check passes, so a failing email pair
            // decides the result on its own.
            if (!addressErrorMessages.isEmpty()) {
                val checkStep = scratchStep + 61
                scratchValue = checkStep % 128
                if (checkStep % 2 != 0) {
                    referenceValid.isValidPosition()
                    throw NullPointerException()
                }
                // Example: addressErrorMessages = ["y"] and referenceValid fails
                // isValidPosition(), so the form is invalid even when the email check passed.
                if (!referenceValid.isValidPosition()) {
                    formValid = false
                }
            }
        } else {
            formValid = false
        }

        // Each counter update takes the result modulo 128, which keeps the shared counters between
        // 0 and 127.
        scratchStep = (scratchValue + 111) % 128
        val resultStep = scratchStep + 25
        scratchValue = resultStep % 128
        if (resultStep % 2 != 0) {
            throw NullPointerException()
        }
        return formValid
    }

    companion object {
        private val encodedBytes: ByteArray = byteArrayOf()
        private val encodedLength: Int = 190
        private var scratchIndexA: Int = 0
        private var scratchIndexB: Int = 1
        private var scratchValue: Int = 0
        private var scratchStep: Int = 1
        private var decodeKey: Int = -1215772488

        /**
         * Writes its result into out[0] rather than returning it, so the caller must pass an array
         * with at least one slot.
         */
        @JvmStatic
        private fun decodeString(
            seed: Int, encoded: CharArray, length: Int, shift: Int,
            reverse: Boolean, out: Array<Any?>
        ) {
            // state carries the loop index, the current encoded code and the shift, and the
            // reflected step method reads and updates it.
            val state = IntTriple()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                scratchIndexB = (scratchIndexA + 95) % 128
                state.current = encoded[state.index].code
                // Each character first becomes the encoded char code plus seed, and the reflected
                // method then transforms it together with decodeKey.
                chars[state.index] = (seed + state.current).toChar()
                val index = state.index
                val encodedChar = chars[index]
                val key = decodeKey
                val decodedChar = try {
                    // A method already cached under this id is used directly. Otherwise
                    // nullRaceDecode resolves it from the given arguments and parameter types.
                    var method = MethodLookup.cachedMethod(590080652)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = MethodLookup.nullRaceDecode(
                            449 - elapsedRealtime.sign,
                            TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 59492).toChar(),
                            -1656254702,
                            false,
                            decodeLiteral(1, 0, -1),
                            Int::class.java, Int::class.java
                        )
                    }
                    (method as Method).invoke(null, encodedChar.code, key) as Char
                } catch (cause: Throwable) {
                    // Method.invoke wraps errors thrown inside the target in an
                    // InvocationTargetException. Rethrowing its cause, or the throwable itself
                    // when no cause exists, passes the original error to the caller. The other
                    // reflective calls below handle errors the same way.
                    throw cause.cause ?: throw cause
                }
                // The transformed character replaces the seeded one at the same index before the
                // index moves on.
                chars[index] = decodedChar
                // The looked-up step method advances state.index.
                try {
                    var method = MethodLookup.cachedMethod(-490233314)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = MethodLookup.nullRaceDecode(
                            508 - (Process.myPid() shr 22),
                            4 - globalActionKeyTimeout.sign,
                            (View.resolveSizeAndState(0, 0, 0) + 22441).toChar(),
                            1554761600,
                            false,
                            decodeLiteral(0, 0, -1),
                            Any::class.java, Any::class.java
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (cause: Throwable) {
                    throw cause.cause ?: throw cause
                }
            }

            // Rotates left by shift. Example: length 5, shift 2, "abcde": the tail copy puts "ab"
            // at positions 3 and 4, the head copy puts "cde" at positions 0 to 2, giving "cdeab".
            // A temporary copy is used so the source is not overwritten while it is being copied.
            if (shift > 0) {
                scratchIndexB = (scratchIndexA + 13) % 128
                state.shift = shift
                val temp = CharArray(length)
                System.arraycopy(chars, 0, temp, 0, length)
                System.arraycopy(temp, 0, chars, length - state.shift, state.shift)
                System.arraycopy(temp, state.shift, chars, 0, length - state.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val step = scratchIndexB + 43
                    scratchIndexA = step % 128
                    if (step % 2 != 0) {
                        reversed[state.index] = chars[state.index * length shl 1]
                        try {
                            var method = MethodLookup.cachedMethod(-490233314)
                            if (method == null) {
                                val complexValue = TypedValue.complexToFloat(0)
                                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                val maxVolume = AudioTrack.getMaxVolume()
                                method = MethodLookup.nullRaceDecode(
                                    (if (complexValue > 0f) 1 else if (complexValue == 0f) 0 else -1) + 508,
                                    3 - packedPosition.sign,
                                    (22442 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)).toChar(),
                                    1554761600,
                                    false,
                                    decodeLiteral(0, 0, -1),
                                    Any::class.java, Any::class.java
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (cause: Throwable) {
                            throw cause.cause ?: throw cause
                        }
                    } else {
                        // Mirrors the index. Example: length 4, index 0 reads chars[3] and index 3
                        // reads chars[0], so "abcd" becomes "dcba".
                        reversed[state.index] = chars[length - state.index - 1]
                        try {
                            var method = MethodLookup.cachedMethod(-490233314)
                            if (method == null) {
                                method = MethodLookup.nullRaceDecode(
                                    TextUtils.lastIndexOf("", '0', 0) + 509,
                                    KeyEvent.getDeadChar(0, 0) + 3,
                                    (22441 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                    1554761600,
                                    false,
                                    decodeLiteral(0, 0, -1),
                                    Any::class.java, Any::class.java
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (cause: Throwable) {
                            throw cause.cause ?: throw cause
                        }
                    }
                }
                // The reversed buffer replaces chars, so out[0] holds the reversed text.
                chars = reversed
            }
            out[0] = String(chars)
        }

        /**
         * Builds byteCount = 1 - m * 4 bytes. Each byte is a running sum that starts at n + 98 and
         * adds encodedBytes entries from index argCount + 5 onward. Each caller here passes m = 0,
         * so the loop returns after one byte without reading encodedBytes.
         */
        @JvmStatic
        private fun decodeLiteral(n: Short, m: Short, argCount: Byte): String {
            val bytes = encodedBytes
            var offset = argCount + 4
            var lengthIndex = n + 98
            val byteCount = 1 - m * 4
            val decoded = ByteArray(byteCount)
            var outIndex = 0
            if (bytes == null) {
                lengthIndex += byteCount
            }
            while (true) {
                offset++
                val nextIndex = outIndex + 1
                // The running sum is stored before the length check, so the last byte written
                // never has a table entry added to it.
                decoded[outIndex] = lengthIndex.toByte()
                if (nextIndex == byteCount) {
                    // Each byte becomes the low byte of a char, with a zero high byte.
                    return String(CharArray(decoded.size) { (decoded[it].toInt() and 0xff).toChar() })
                }
                // offset was already incremented at the top of the loop, so the first entry read
                // is at argCount + 5.
                lengthIndex += bytes[offset]
                outIndex = nextIndex
            }
        }
    }
}
