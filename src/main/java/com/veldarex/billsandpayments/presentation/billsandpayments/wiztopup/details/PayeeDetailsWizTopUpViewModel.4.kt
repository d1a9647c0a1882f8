/*
 * Holds a private companion helper that turns an array of chars into a String and returns it in
 * the first slot of a caller-supplied array. Each char is offset by n and then replaced by the
 * Char returned from a static method found through MethodLookup, using a cached lookup when one
 * exists. A second looked-up method receives the shared IntTriple after every char. After the
 * loop, the buffer is optionally rotated and then reversed. counterA and counterB are
 * companion-level state that the reverse step reads and rewrites on every call.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.details

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntTriple
import app.reflect.MethodLookup
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method

class PayeeDetailsWizTopUpViewModel : BaseViewModel() {

    companion object {
        /**
         * Read and rewritten modulo 128 in the reverse step; the parity of the derived value picks
         * which copy branch runs.
         */
        private var counterA = 0
        private var counterB = 0
        /**
         * Passed as the second argument, after the char code, to the per-char method.
         */
        private var decodeKey = 0

        // Builds a string from the encoded chars: each char is offset by n and passed through a
        // reflectively resolved transform, then the result is optionally rotated and reversed.
        private fun decodeChars(n: Int, arr: CharArray, salt: Int, shift: Int, reverse: Boolean, result: Array<Any?>) {
            try {
                2 % 2
                // Carries the loop index, the current char code and the shift. Nothing in the
                // loops here increments state.index, so each loop ends only through the (state,
                // state) calls.
                val state = IntTriple()
                // Only the first salt entries of arr are read, so arr needs at least salt elements
                // or indexing throws.
                var tmp = CharArray(salt)
                state.index = 0
                while (state.index < salt) {
                    state.current = arr[state.index].code
                    // Example: with n = 3 and arr holding 'A' (code 65), this slot first becomes
                    // 'D' (code 68) before the transform replaces it.
                    tmp[state.index] = (n + state.current).toChar()
                    val index = state.index
                    val ch = tmp[index]
                    val key = decodeKey
                    val charValue: Char = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = key
                        args[0] = ch.code
                        // A non-null cached entry skips resolve; either way the value is cast to
                        // Method and invoked with a null receiver, so it must be static.
                        var method: Any? = MethodLookup.getCached(590080652)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                    448 - TextUtils.getCapsMode("", 0, 0),
                                    5 - ImageFormat.getBitsPerPixel(0),
                                    (59492 - AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }).toChar(),
                                    -1656254702,
                                    false,
                                    unscrambleText(
                                            0,
                                            1,
                                            0
                                    ),
                                    arrayOf<Class<*>>(
                                            Int::class.java,
                                            Int::class.java
                                    )
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception from the target in
                        // InvocationTargetException; throwing the cause surfaces the original
                        // error, and other failures are thrown as they are.
                        throw e.cause ?: e
                    }
                    // The transformed char overwrites the offset char in place, so the rotation
                    // below works on transformed values.
                    tmp[index] = charValue
                    try {
                        val args = arrayOf<Any?>(state, state)
                        // Same lookup pattern as above, but invoked with the shared state as both
                        // arguments and its return value ignored.
                        var method: Any? = MethodLookup.getCached(-490233314)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                    508 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    3 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                    ((ViewConfiguration.getTouchSlop() shr 8) + 22441).toChar(),
                                    1554761600,
                                    false,
                                    unscrambleText(
                                            0,
                                            0,
                                            0
                                    ),
                                    arrayOf<Class<*>>(
                                            Any::class.java,
                                            Any::class.java
                                    )
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Rotates left by shift: with salt = 5, shift = 2 and "abcde", the first two chars
                // move to the end, giving "cdeab". A shift larger than salt makes arraycopy throw.
                if (shift > 0) {
                    state.shift = shift
                    val copy = CharArray(salt)
                    System.arraycopy(tmp, 0, copy, 0, salt)
                    System.arraycopy(copy, 0, tmp, salt - state.shift, state.shift)
                    System.arraycopy(copy, state.shift, tmp, 0, salt - state.shift)
                }
                if (reverse) {
                    // Example: with counterA = 0, step is 25, so counterB becomes 25.
                    val step = counterA + 25
                    counterB = step % 128
                    step % 2
                    val copy = CharArray(salt)
                    state.index = 0
                    while (state.index < salt) {
                        // counterB is not written inside this loop, so next has the same parity on
                        // every pass and one branch runs for the whole string. With counterB = 25,
                        // next is 64, which is even.
                        val next = counterB + 39
                        counterA = next % 128
                        if (next % 2 != 0) {
                            // Reads tmp at salt minus the index, one position further right than
                            // the even branch.
                            copy[state.index] = tmp[salt - state.index]
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method: Any? = MethodLookup.getCached(-490233314)
                                if (method == null) {
                                    method = MethodLookup.resolve(
                                            507 - TextUtils.lastIndexOf("", '0', 0),
                                            3 - KeyEvent.getDeadChar(0, 0),
                                            (22441 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                            1554761600,
                                            false,
                                            unscrambleText(
                                                    0,
                                                    0,
                                                    0
                                            ),
                                            arrayOf<Class<*>>(
                                                    Any::class.java,
                                                    Any::class.java
                                            )
                                    )
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            // Mirror copy: with salt = 4, copy[0] takes tmp[3] and copy[3] takes
                            // tmp[0].
                            copy[state.index] = tmp[salt - state.index - 1]
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method: Any? = MethodLookup.getCached(-490233314)
                                if (method == null) {
                                    method = MethodLookup.resolve(
                                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 508,
                                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 3,
                                            (SystemClock.currentThreadTimeMillis().let { if (it < -1L) -1 else if (it == -1L) 0 else 1 } + 22440).toChar(),
                                            1554761600,
                                            false,
                                            unscrambleText(
                                                    0,
                                                    0,
                                                    0
                                            ),
                                            arrayOf<Class<*>>(
                                                    Any::class.java,
                                                    Any::class.java
                                            )
                                    )
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                    // The reversed buffer replaces tmp, so the result uses it instead of the
                    // rotated order.
                    tmp = copy
                }
                // The caller receives the string through result, which must have at least one
                // slot.
                result[0] = String(tmp)
            } catch (e: Throwable) {
                // Any failure in lookup, invocation or copying passes through rethrow, and
                // whatever it returns is thrown.
                throw rethrow(e)
            }
        }
    }
}
