/*
 * Turns each Boolean emitted to a coroutine observer into a call that enables or disables the
 * fragment's continue button. The caller passes a value and a completion to invoke, which builds a
 * fresh copy through create to store the flag, then runs that copy's invokeSuspend to read the
 * fragment binding and apply the flag. Each of these steps rewrites two shared companion counters
 * modulo 128, and invoke and create throw when a parity check on a new sum fails, so their call
 * order matters. Error text comes from decodeString, which runs character pairs through 16 rounds
 * of a reflectively found method.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.com.brd.ui.account.chequemanagement.chequebookactivation

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.enable
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import app.reflect.CounterHolder
import reflect.MethodLookup

// Suspending observer that enables or disables the continue button with each emitted flag.
internal class AddObserversSuspendLambda(
    private val fragment: ChequeBookActivationFragment,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Flag copied in by create for this instance; the default false applies only if invokeSuspend
     * runs on an instance that create did not fill.
     */
    private var enabled: Boolean = false
    /**
     * No line in this class changes it from 0; a non-zero value takes the exception branch at the
     * end of invokeSuspend.
     */
    private var label: Int = 0

    /**
     * Runs the single resumed step: with label 0 it rethrows a failed result, applies the flag to
     * the button and completes with Unit.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) {
            stackFrameCounter = (creationCounter + 73) % 128
            result.throwOnFailure()
            // The binding is read when the step runs, so the fragment's view binding must still be
            // available at the time of each emission.
            val btnContinue = fragment.binding.componentBtnNext.btnContinue
            btnContinue.enable(enabled)
            stackFrameCounter = (creationCounter + 57) % 128
            return Unit
        }
        // For any other label an error message is built: PointF.length(0, 0) is 0, so
        // messageLength is 0 + 47 = 47 characters requested from decodeString.
        val pointLength = PointF.length(0.0f, 0.0f)
        val messageLength = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 47
        val encoded = charArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(messageLength, encoded, decoded)
        // The decoded message is interned and thrown, so this branch never returns normally.
        throw IllegalStateException((decoded[0] as String).intern())
    }

    /**
     * Typed entry point: it derives creationCounter from stackFrameCounter, creates the configured
     * copy and runs it at once with a success result. With stackFrameCounter at 94 from the
     * generic invoke, next = 119, creationCounter = 119, and 119 is odd, so no exception.
     */
    fun invoke(enabled: Boolean, continuation: Continuation<in Unit>): Any? {
        val next = stackFrameCounter + 25
        creationCounter = next % 128
        val created = create(enabled, continuation) as AddObserversSuspendLambda
        val outcome = created.invokeSuspend(Result.success(Unit))
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return outcome
    }

    /**
     * Generic Function2 entry; it casts the value to Boolean and the completion to Continuation,
     * so other types fail with ClassCastException. From the initial counters 0 and 1: first = 94
     * (even, passes), the nested calls leave creationCounter at 59, second = 156 (even, passes),
     * and stackFrameCounter ends at 156 % 128 = 28.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val first = creationCounter + 93
        stackFrameCounter = first % 128
        val outcome = invoke(value as Boolean, completion as Continuation<in Unit>)
        if (first % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        val second = creationCounter + 97
        stackFrameCounter = second % 128
        if (second % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return outcome
    }

    /**
     * Makes a new instance bound to the same fragment and stores the flag in it; the value must be
     * a Boolean. Continuing the trace: 94 + 93 = 187, creationCounter = 187 % 128 = 59, which is
     * odd, so the instance is returned.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = AddObserversSuspendLambda(fragment, completion)
        lambda.enabled = value as Boolean
        val next = stackFrameCounter + 93
        creationCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return lambda
    }

    companion object {
        private val encodedData = byteArrayOf()
        private val seedValue: Int = 83
        /**
         * Shared by all instances; each call sets one counter from the other modulo 128, which
         * keeps both in 0..127 after their first update.
         */
        private var stackFrameCounter: Int = 0
        private var creationCounter: Int = 1
        /**
         * Second pair of counters, changed only inside decodeString and not used in its
         * arithmetic.
         */
        private var tempIndexA: Int = 0
        private var tempIndexB: Int = 1

        /**
         * Keys mixed into the rounds: boundaryKey and creationKey shape the update of the second
         * character, while debugKey and frameKey shape the update of the first.
         */
        private val debugKey: Char = '\u27c7'
        private val frameKey: Char = '\u5f7d'
        private val boundaryKey: Char = '\u9049'
        private val creationKey: Char = '\u2aed'

        // Builds a method name from the encoded byte table; each byte is read as one Latin-1 character.
        private fun decodeBytesToText(start: Int, halfLength: Short, seed: Byte): String {
            val bytes = encodedData
            // Reading starts at offset start * 4 + 4, and the first output character depends only
            // on the seed, as 121 - 3 * seed.
            var pos = start * 4 + 4
            var value = 121 - seed * 3
            // The buffer holds size + 1 bytes, so a halfLength of 0 still yields one character.
            val size = halfLength * 2
            val buffer = ByteArray(size + 1)
            val idx: Int

            if (bytes == null) {
                val startPos = pos
                idx = 0
                pos++
                value = startPos - size
            } else {
                idx = 0
            }
            // Each later byte is the previous value minus the next data byte, truncated to 8 bits
            // by toByte.
            var current = idx
            while (true) {
                buffer[current] = value.toByte()
                if (current == size) {
                    return String(buffer, Charsets.ISO_8859_1)
                }
                current++
                val dataByte = bytes[pos]
                pos++
                value += -dataByte
            }
        }

        // Decodes character pairs with 16 rounds of a reflectively resolved cipher step.
        private fun decodeString(
            length: Int,
            source: CharArray,
            target: Array<Any?>
        ) {
            // CounterHolder carries the read position so that the reflective helper called after
            // each pair can see and update it.
            val helper = CounterHolder()
            val resultChars = CharArray(source.size)

            helper.index = 0
            val pair = CharArray(2)
            tempIndexA = (tempIndexB + 19) % 128

            // Works on two characters at a time and reads source[index + 1], so the source needs
            // an even length.
            while (helper.index < source.size) {
                pair[0] = source[helper.index]
                pair[1] = source[helper.index + 1]

                // Round constant: it starts at 58224 and drops by 40503 each round, giving 58224,
                // 17721 and -22782 for the first three rounds; as a plain Int it is not masked.
                var accumulator = 58224
                var row = 0

                try {
                    while (row < 16) {
                        tempIndexB = (tempIndexA + 101) % 128
                        val secondChar = pair[1]
                        val firstChar = pair[0]
                        // First half-round: the new second character comes from the first
                        // character's sum with the accumulator, XORed with its left shift by 4
                        // plus a masked key, together with its right shift by 5.
                        val firstMix = (firstChar.code + accumulator) xor
                                ((firstChar.code shl 4) + ((boundaryKey.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                        val firstShift = firstChar.code ushr 5

                        // Both half-rounds use cache key -1840227751, so once a method is cached
                        // they share it; resolveMethod runs only on a cache miss, with arguments
                        // built from platform calls.
                        val method1 = MethodLookup.getCachedMethod(-1840227751) ?: run {
                            val key1 = View.getDefaultSize(0, 0) + 392
                            val arg2 = Color.rgb(0, 0, 0) + 16777226
                            val arg3 = (TextUtils.lastIndexOf("", '0', 0, 0) + 52784).toChar()
                            val startParamCount: Byte = 0
                            val startMethod: Byte = startParamCount
                            MethodLookup.resolveMethod(
                                key1, arg2, arg3, 742145991, false,
                                decodeBytesToText(startParamCount.toInt(), startMethod.toShort(), (startMethod + 1).toByte()),
                                arrayOf<Class<*>>(
                                    Int::class.java, Int::class.java, Int::class.java, Int::class.java
                                )
                            )
                        }
                        val transformed = (method1 as Method).invoke(
                            null,
                            secondChar.code,
                            firstMix,
                            firstShift,
                            creationKey.code
                        ) as Char

                        // pair[1] is overwritten before the second half-round so that the first
                        // character is updated from the new value.
                        pair[1] = transformed

                        val keptChar = pair[0]
                        val secondMix = (transformed.code + accumulator) xor
                                ((transformed.code shl 4) + ((debugKey.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                        val secondShift = transformed.code ushr 5

                        val method2 = MethodLookup.getCachedMethod(-1840227751) ?: run {
                            val anchor = 391 - TextUtils.indexOf("", '0', 0, 0)
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val magnitude =
                                10 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                            val minVolume = AudioTrack.getMinVolume()
                            val finalArg = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
                            val finalChar = (finalArg + 52783).toChar()
                            val startParamCount: Byte = 0
                            val startMethod: Byte = startParamCount
                            MethodLookup.resolveMethod(
                                anchor, magnitude, finalChar, 742145991, false,
                                decodeBytesToText(startParamCount.toInt(), startMethod.toShort(), (startMethod + 1).toByte()),
                                arrayOf<Class<*>>(
                                    Int::class.java, Int::class.java, Int::class.java, Int::class.java
                                )
                            )
                        }
                        // Second half-round: the first character is updated from the new second
                        // character, using debugKey in the mix and frameKey as the last argument.
                        pair[0] = (method2 as Method).invoke(
                            null,
                            keptChar.code,
                            secondMix,
                            secondShift,
                            frameKey.code
                        ) as Char

                        // Changing the constant after both halves gives each of the 16 rounds a
                        // different value.
                        accumulator -= 40503
                        row++
                    }
                    // Only the state after all 16 rounds is written out, at the same positions the
                    // pair was read from.
                    resultChars[helper.index] = pair[0]
                    resultChars[helper.index + 1] = pair[1]

                    // Called once per pair with the holder as both arguments; no line in the loop
                    // writes helper.index directly, so moving on to the next pair depends on this
                    // call.
                    val helperMethod = MethodLookup.getCachedMethod(874239138) ?: run {
                        val key1 = ViewConfiguration.getDoubleTapTimeout() shr 16
                        val arg2 = key1 + 408
                        val arg3 = 6 - TextUtils.getOffsetBefore("", 0)
                        val finalArg = Color.green(0)
                        val finalChar = finalArg.toChar()
                        val startParamCount: Byte = 0
                        val startMethod: Byte = startParamCount
                        MethodLookup.resolveMethod(
                            arg2, arg3, finalChar, -1971867332, false,
                            decodeBytesToText(startParamCount.toInt(), startMethod.toShort(), startMethod),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (helperMethod as Method).invoke(null, helper, helper)
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the original error,
                    // and other throwables pass through unchanged.
                    throw e.cause ?: e
                }
            }

            // Only the first length characters become the string, which is handed back through
            // target[0] because the function returns nothing.
            target[0] = String(resultChars, 0, length)
        }
    }
}
