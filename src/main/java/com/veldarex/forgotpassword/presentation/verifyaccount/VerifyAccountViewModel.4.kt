/*
 * Decodes a char array into a String through a chain of reflectively invoked static methods, and
 * launches the resend-OTP check on the view model's scope. decipherChars copies its key and table
 * arrays and alters one entry of each with the given keys. It then walks the input one char at a
 * time: two looked-up methods read the shared CharIntHolder to pick indexes, a third receives the
 * holder with two ints, and a fourth returns a char that is written back into the working state
 * before the output char is formed by XOR. Each Method comes from MethodLookup.cached by an int
 * key, and MethodLookup.resolve is called only when that returns null.
 */
package com.veldarex.forgotpassword.presentation.verifyaccount

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import app.reflect.CharIntHolder
import reflect.MethodLookup

// This file holds one part of VerifyAccountViewModel: a reflective character-decoding helper and the
// launch of the resend-OTP flow. Members it uses that are declared in other parts:
// getForgetPasswordCheckingInit(Boolean): Job
// decodeString(Byte, Int, Short): String
class VerifyAccountViewModel : BaseViewModel() {
    companion object {
        private val nameTable = byteArrayOf()
        private var nameSeed: Int = 0
        private var decodeStepCount: Int = 0
        private var decodeLoopCount: Int = 0
        private var resendCounter: Int = 0
        private var resendState: Int = 0
        private var keyLong: Long = 0L
        private var keyInt: Int = 0
        private var keyChar: Char = '\u0000'

        // Decodes [input] into a String stored in out[0]; each step is done by reflectively
        // resolved methods keyed by [chars] and [table].
        private fun decipherChars(
            chars: CharArray,
            input: CharArray,
            charKey: Char,
            intKey: Int,
            table: CharArray,
            out: Array<Any?>,
        ) {
            // holder carries the running index and supplies holder.value for key[second]; every
            // reflective call below except the char method receives it.
            val holder = CharIntHolder()
            val key = CharArray(chars.size)
            val state = CharArray(table.size)
            // The working copies leave the caller's chars and table untouched; chars must be
            // non-empty and table at least three long, or the next two lines throw
            // ArrayIndexOutOfBoundsException.
            System.arraycopy(chars, 0, key, 0, chars.size)
            System.arraycopy(table, 0, state, 0, table.size)
            // Only the first key char is changed; for example 'A' (65) xor 1 gives '@' (64).
            key[0] = (key[0].code xor charKey.code).toChar()
            // Adding an Int to a Char shifts its code, so 'a' (97) plus 2 becomes 'c'.
            state[2] = state[2] + intKey
            // Output has the same length as input, so an empty input skips the loop and yields an
            // empty String.
            val output = CharArray(input.size)
            holder.index = 0
            decodeStepCount = (decodeLoopCount + 91) % 128

            while (holder.index < input.size) {
                decodeStepCount = (decodeLoopCount + 59) % 128

                val first: Int
                val second: Int
                try {
                    // On a cache miss the arguments to resolve are built from platform values, and
                    // the result is cast to Method and invoked statically with holder.
                    var firstMethod: Any? = MethodLookup.cached(-616750766)
                    if (firstMethod == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val floatSign = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val longSign = if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1
                        val b: Byte = -1
                        firstMethod = MethodLookup.resolve(
                            362 - floatSign,
                            6 - (ViewConfiguration.getTouchSlop() shr 8),
                            (48928 - longSign).toChar(),
                            1699824844,
                            false,
                            decodeString(14, b.toInt(), (b + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    // first indexes state, so it must lie within table.size or state[first]
                    // throws.
                    first = (firstMethod as Method).invoke(null, holder) as Int

                    var secondMethod: Any? = MethodLookup.cached(-2127209001)
                    if (secondMethod == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val floatSign = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
                        secondMethod = MethodLookup.resolve(
                            floatSign + 60,
                            View.resolveSize(0, 0) + 6,
                            (43249 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    second = (secondMethod as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the target, so its cause is
                    // rethrown to surface the original; e itself is thrown when there is no cause.
                    throw e.cause ?: e
                }

                // key is read at holder.index % 4, so once the input reaches four chars, chars
                // needs at least four entries; index 5 reads key[1], and 'A' there gives 65 *
                // 32718 = 2126670.
                val mixed = key[holder.index % 4].code * 32718
                val picked = state[first]
                try {
                    // The step method's return value is discarded, and holder is the only shared
                    // object it receives.
                    var stepMethod: Any? = MethodLookup.cached(1900689338)
                    if (stepMethod == null) {
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        stepMethod = MethodLookup.resolve(
                            Color.green(0) + 374,
                            Color.green(0) + 6,
                            (View.MeasureSpec.getMode(0) + 58976).toChar(),
                            -819572188,
                            false,
                            decodeString(b, b1.toInt(), (b1 + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java),
                        )
                    }
                    (stepMethod as Method).invoke(null, holder, mixed, picked.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val mixed2 = key[second].code * 32718
                // state is not written between the two reads, so picked2 equals picked.
                val picked2 = state[first]
                val charValue: Char
                try {
                    var charMethod: Any? = MethodLookup.cached(622277679)
                    if (charMethod == null) {
                        val b = (nameSeed and 3).toByte()
                        val b1 = (-b).toByte()
                        charMethod = MethodLookup.resolve(
                            448 - (Process.myPid() shr 22),
                            Color.argb(0, 0, 0, 0) + 6,
                            (View.resolveSizeAndState(0, 0, 0) + 59491).toChar(),
                            -1686416975,
                            false,
                            decodeString(b, b1.toInt(), (b1 + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                        )
                    }
                    // The cast needs the resolved method to return a boxed Character.
                    charValue = (charMethod as Method).invoke(null, mixed2, picked2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Writing back into state and key makes each char depend on the ones before it, so
                // decoding must run in order from index 0.
                state[second] = charValue
                key[second] = holder.value
                val mask = 0x44faa26c9055767dL
                // The final toInt().toChar() keeps only the low 16 bits, so only the low 16 bits
                // of each XOR term reach the output char.
                output[holder.index] = (
                    (input[holder.index].code xor key[second].code).toLong()
                        xor (keyLong xor mask)
                        xor (keyInt.toLong() xor mask).toInt().toLong()
                        xor (keyChar.code.toLong() xor mask).toInt().toChar().code.toLong()
                    ).toInt().toChar()
                // Advancing after the write matters because holder.index is both the output
                // position and the value the reflective methods read.
                holder.index++
                decodeLoopCount = (decodeStepCount + 81) % 128
            }
            // The result is delivered through out[0], so callers must pass an array with at least
            // one slot.
            out[0] = String(output)
        }
    }

    /**
     * Starts getForgetPasswordCheckingInit(false) in a coroutine from vmScopeLaunch and returns
     * that Job so callers can cancel or join the check.
     */
    fun onResendOtp(): Job {
        val job = vmScopeLaunch {
            getForgetPasswordCheckingInit(false)
        }
        resendState = (resendCounter + 125) % 128
        return job
    }
}
