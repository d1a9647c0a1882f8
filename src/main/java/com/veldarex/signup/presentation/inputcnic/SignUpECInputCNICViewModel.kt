/*
 * Holds the sign-up form state for entering either a CNIC or a passport number and choosing an ID
 * document type, and exposes whether the form is valid. The three backing flows feed one combined
 * validity flow, and each public getter hands out the same backing object. Every getter and the
 * decoding helper also update shared counters in the companion object, so the outcome of a getter
 * depends on the order of earlier calls. The document type labels are built once at construction
 * by the companion's decoding routine.
 */
package com.veldarex.signup.presentation.inputcnic

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isValidCNIC
import com.veldarex.shared.extensions.isValidPosition

import java.lang.reflect.Method

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

import guard.DecodeState
import guard.MethodCache

class SignUpECInputCNICViewModel : BaseViewModel() {
    /**
     * The three labels are decoded and interned once, when the view model is created, and the
     * getter returns that same list.
     */
    val idDocumentType: List<String> = listOf(
        decodeString(
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 226,
            charArrayOf(),
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 4,
            SystemClock.uptimeMillis().let { 3 - (if (it < 0L) -1 else if (it == 0L) 0 else 1) },
            false
        ).intern(),
        decodeString(
            219 - (ViewConfiguration.getTouchSlop() shr 8),
            charArrayOf(),
            KeyEvent.keyCodeFromString("") + 11,
            TextUtils.indexOf("", "", 0) + 11,
            false
        ).intern(),
        decodeString(
            TextUtils.indexOf("", "", 0, 0) + 262,
            charArrayOf(),
            ViewConfiguration.getScrollFriction().let { 9 - (if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1) },
            2 - ExpandableListView.getPackedPositionChild(0L),
            true
        ).intern()
    )
        get() {
            // Starting from the initial stateB of 1, step is 122, which is even, so there is no
            // throw; next then becomes 135, which is odd, and stateB ends as 7.
            val step = stateB + 121
            var next = step % 128
            stateA = next
            val result = field
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            // The second parity check uses the value after adding 13, so the getter succeeds only
            // when both checks pass for the current stateB.
            next += 13
            stateB = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return result
        }

    // Backing flows, read directly so that building the form state does not touch the counters.
    private val selectedItemPositionState: MutableStateFlow<Int> = MutableStateFlow(-1)
    private val cnicState: MutableStateFlow<String> = MutableStateFlow("")
    private val passportNumberState: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * The getter returns the writable flow, so callers can set the selected position directly; -1
     * is the initial value before any choice is made.
     */
    val selectedItemPosition: MutableStateFlow<Int>
        get() {
            // Starting from stateA of 0, step is 23, which is odd, so there is no throw; next plus
            // 59 is 82, which is even, so the value is returned and stateA becomes 82.
            val step = stateA + 23
            var next = step % 128
            stateB = next
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val result = selectedItemPositionState
            next += 59
            stateA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

    val cnic: MutableStateFlow<String>
        get() {
            // Starting from stateB of 1, step is 100 and passes; next plus 45 is 145, which is
            // odd, so it passes and stateB becomes 17.
            val step = stateB + 99
            var next = step % 128
            stateA = next
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val result = cnicState
            next += 45
            stateB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

    val passportNumber: MutableStateFlow<String>
        get() {
            // This getter has no parity check, and the second write to stateB replaces the first.
            val base = stateA
            stateB = (base + 15) % 128
            val result = passportNumberState
            stateB = (base + 47) % 128
            return result
        }

    /**
     * The flow emits again whenever any of the three backing flows changes. A passport number of 6
     * or more characters can stand in for a valid CNIC, but a valid position is always required.
     */
    val isFormValid: Flow<Boolean> = combine(
        cnicState, selectedItemPositionState, passportNumberState
    ) { cnic, selectedItem, passportNumber ->
        (cnic.isValidCNIC() || passportNumber.length >= 6) && selectedItem.isValidPosition()
    }
        get() {
            // Starting from stateA of 0, step is 79 and after is 156, which is even, so the flow
            // is returned and stateA becomes 28.
            val step = stateA + 79
            val next = step % 128
            stateB = next
            val result = field
            val after = next + 77
            stateA = after % 128
            if (after % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

    companion object {
        /**
         * Each counter below is shared by every instance, because it lives in the companion
         * object.
         */
        private val encodedKey = 230
        // Rolling counters updated on each access; an unexpected parity makes the getters throw.
        private var rollingIndexA = 0
        private var rollingIndexB = 1
        /**
         * These two counters link the property getters: each getter reads one of them and writes
         * the other.
         */
        private var stateA = 0
        private var stateB = 1
        private val encodedBytes106 = byteArrayOf()
        /**
         * Passed unchanged as the second argument to the per-character transform.
         */
        private var stateE = -1215772496

        // Shifts each char by base, transforms it through a reflected method,
        // then optionally rotates and reverses the result.
        private fun decodeString(
            base: Int,
            encodedArray: CharArray,
            length: Int,
            rotation: Int,
            reversed: Boolean
        ): String {
            // The loop index lives in state rather than in a local variable, because the reflected
            // advance method receives state and moves the index forward; without that call the
            // loop would not end.
            val state = DecodeState()
            var decodedChars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                rollingIndexB = (rollingIndexA + 105) % 128
                state.current = encodedArray[state.index]
                // Each character is first offset by base, then replaced by the output of the
                // transform.
                decodedChars[state.index] = (base + state.current.code).toChar()
                val didx = state.index
                val dchar = decodedChars[didx]
                val key = stateE
                val charValue = try {
                    // The transform is taken from MethodCache by a fixed id, and it is resolved
                    // only when the cache has no entry for that id.
                    var transform = MethodCache.lookup(590080652)
                    if (transform == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        transform = MethodCache.resolve(
                            447 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                            6 - (android.os.Process.myPid() shr 22),
                            (Color.argb(0, 0, 0, 0) + 59491).toChar(),
                            -1656254702,
                            false,
                            decodeName(0, 1, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (transform as Method).invoke(null, dchar.code, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps any exception thrown by the target in
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // error.
                    throw e.cause ?: e
                }
                decodedChars[didx] = charValue
                try {
                    // This call is expected to advance state.index, and the surrounding while loop
                    // depends on it.
                    var advance = MethodCache.lookup(-490233314)
                    if (advance == null) {
                        advance = MethodCache.resolve(
                            TextUtils.indexOf("", '0', 0) + 509,
                            TextUtils.indexOf("", "", 0) + 3,
                            (TextUtils.getCapsMode("", 0, 0) + 22441).toChar(),
                            1554761600,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // The array is rotated left by rotation places. For example, with length 5 and
            // rotation 2, "abcde" becomes "cdeab", because the first two characters move to the
            // end and the remaining three move to the front.
            if (rotation > 0) {
                state.rotation = rotation
                val decodedCopy = CharArray(length)
                System.arraycopy(decodedChars, 0, decodedCopy, 0, length)
                // The copy is needed because both arraycopy calls read from the unrotated
                // characters while they write into decodedChars.
                System.arraycopy(decodedCopy, 0, decodedChars, length - state.rotation, state.rotation)
                System.arraycopy(decodedCopy, state.rotation, decodedChars, 0, length - state.rotation)
                rollingIndexB = (rollingIndexA + 113) % 128
            }

            if (reversed) {
                rollingIndexB = (rollingIndexA + 111) % 128
                val reversedCopy = CharArray(length)
                state.index = 0
                // Index i of the new array takes the character at length - 1 - i. As in the first
                // loop, the index moves forward only through the reflected advance call.
                while (state.index < length) {
                    rollingIndexB = (rollingIndexA + 87) % 128
                    reversedCopy[state.index] = decodedChars[length - state.index - 1]
                    try {
                        var advance = MethodCache.lookup(-490233314)
                        if (advance == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            advance = MethodCache.resolve(
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 508,
                                3 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (22441 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                1554761600,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        // Reflected exceptions are unwrapped here in the same way as in the first
                        // loop.
                        throw e.cause ?: e
                    }
                }
                decodedChars = reversedCopy
            }

            return String(decodedChars)
        }

        /**
         * With i of 0, count is 0 and end is 0, so the loop writes one byte at position 0 and
         * stops before it reads encBytes. The result is a single character that depends only on
         * key.
         */
        private fun decodeName(i: Short, key: Int, offset: Short): String {
            val encBytes = encodedBytes106
            var idx = key + 98
            val count = i * 4
            var p3 = offset * 2 + 4
            // The buffer size and the end index both come from count, so they grow together when i
            // is larger.
            val out = ByteArray(1 - count)
            val end = 0 - count
            var p = 0

            while (true) {
                out[p] = idx.toByte()
                if (p == end) break
                val b = encBytes[p3]
                p += 1
                p3 += 1
                // Each following byte is the previous running value minus the next encoded byte,
                // and the sum is truncated to a byte when it is stored.
                idx += -b
            }

            // Each byte becomes one char with a zero high byte.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
    }
}
