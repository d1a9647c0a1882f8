/*
 * Runs as the coroutine body that takes one Boolean from a collector and sets the visibility of
 * the fragment's reference id view with it. The collector calls invoke, which uses create to build
 * a fresh instance holding the value in flag, then runs invokeSuspend on that instance with a
 * successful Unit result. invokeSuspend finishes in one step and returns Unit; if label is not 0
 * it builds a message with the companion's decode routine and throws. decode mixes character pairs
 * over sixteen rounds, calling methods that MethodLookup resolves by id, with names built by
 * lookupName.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.add

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import com.veldarex.shared.extensions.visibility
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import java.lang.reflect.Method
import kotlin.math.sign

/** Shows or hides the reference id field for each emitted flag. */
internal class AddCorporatePaymentFragmentObserver4(val fragment: AddCorporatePaymentFragment, continuation: Continuation<Any?>?) :
    SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Nothing in this class changes label, so it stays 0 and the visibility branch is the one that
     * runs.
     */
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) {
            // Rethrows a failure passed in as the result before any view is touched.
            result.getOrThrow()
            val visible = flag
            val referenceId = fragment.binding.referenceId
            referenceId.visibility(visible)
            return Unit
        }
        val out = arrayOfNulls<Any>(1)
        // getOffsetAfter on empty text at offset 0 returns 0, so the requested length is 47.
        decode(TextUtils.getOffsetAfter("", 0) + 47, charArrayOf(), out)
        throw IllegalStateException((out[0] as String).intern())
    }

    /**
     * create sets this on the new instance before invokeSuspend reads it; until then it is false.
     */
    var flag: Boolean = false

    override fun invoke(value: Any?, continuation: Any?): Any? {
        // A value that is not a Boolean, or a continuation of another type, fails here with
        // ClassCastException.
        return invoke(value as Boolean, continuation as Continuation<Unit>)
    }

    fun invoke(value: Boolean, continuation: Continuation<Unit>): Any? {
        // Each emission gets its own instance, so one emission's flag is never read while handling
        // another.
        return (create(value, continuation) as AddCorporatePaymentFragmentObserver4)
            .invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val observer = AddCorporatePaymentFragmentObserver4(fragment, completion as Continuation<Any?>)
        observer.flag = value as Boolean
        return observer as Continuation<Unit>
    }

    private companion object {
        private val lookupNameBytes = byteArrayOf()
        /**
         * Only the lowest bit of this seed is used, as the first argument to lookupName inside
         * decode.
         */
        private const val LOOKUP_NAME_SEED = 71
        private const val FIRST_ROUND_KEY = '\uf60f'
        private const val FIRST_ROUND_MIX = '\uc351'
        private const val SECOND_ROUND_KEY = '\uf747'
        private const val SECOND_ROUND_MIX = '\uf21f'

        /** Decodes an encrypted string into out[0], two characters at a time over sixteen rounds. */
        private fun decode(length: Int, encoded: CharArray, out: Array<Any?>) {
            // Nothing in this function increases state.index, so the outer loop ends only through
            // the method later called with state.
            val state = CounterHolder()
            val decoded = CharArray(encoded.size)
            state.index = 0
            val block = CharArray(2)
            // Reads two characters per pass, so encoded must have an even length or index + 1 runs
            // past the end.
            while (state.index < encoded.size) {
                block[0] = encoded[state.index]
                block[1] = encoded[state.index + 1]
                // sum starts at 58224 and drops by 40503 after each round, so the second round
                // uses 17721 and the third uses -22782.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // Mixes the left character with sum, with itself shifted left by four, and
                    // with a key cut from FIRST_ROUND_KEY; char codes stay within 0..65535, so the
                    // Int does not overflow.
                    val mixed = (left.code + sum) xor
                        ((left.code shl 4) + (FIRST_ROUND_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val newRight = try {
                        // The method is looked up by id in every round, and load runs only when
                        // find returns null.
                        var method = MethodLookup.find(-1840227751)
                        if (method == null) {
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodLookup.load(
                                392 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 10,
                                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 52783).toChar(),
                                742145991,
                                false,
                                lookupName(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, right.code, mixed, shifted, FIRST_ROUND_MIX.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps errors from the target, so this throws the
                        // underlying cause when there is one.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    // The second half-round pairs the old left character with the new right one,
                    // so the two halves swap roles each round.
                    val nextRight = block[0]
                    val mixedAgain = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (SECOND_ROUND_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedAgain = newRight.code ushr 5
                    val newLeft = try {
                        var method = MethodLookup.find(-1840227751)
                        if (method == null) {
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodLookup.load(
                                Drawable.resolveOpacity(0, 0) + 392,
                                10 - TextUtils.indexOf("", "", 0, 0),
                                (52783 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                742145991,
                                false,
                                lookupName(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, nextRight.code, mixedAgain, shiftedAgain, SECOND_ROUND_MIX.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // Writes the mixed pair back at the same two positions it was read from.
                decoded[state.index] = block[0]
                decoded[state.index + 1] = block[1]
                try {
                    var method = MethodLookup.find(874239138)
                    if (method == null) {
                        val seedBit = (LOOKUP_NAME_SEED and 1).toByte()
                        val negated = (-seedBit).toByte()
                        method = MethodLookup.load(
                            409 - SystemClock.uptimeMillis().sign,
                            (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                            View.MeasureSpec.getSize(0).toChar(),
                            -1971867332,
                            false,
                            lookupName(seedBit.toShort(), negated.toShort(), (negated + 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps the first length characters, so length must not exceed the size of encoded.
            out[0] = String(decoded, 0, length)
        }

        /** Builds the name of a looked-up method from [lookupNameBytes]. */
        private fun lookupName(first: Short, second: Short, last: Byte): String {
            val source = lookupNameBytes
            // The output holds last * 4 + 1 bytes; when last is 0 it returns the first byte
            // without reading source.
            val end = last * 4
            // The first byte is first * 3 + 118, and each later byte is the previous value minus
            // the next source byte.
            var value = first * 3 + 118
            // sourceIndex is raised before each read, so the first byte read from source is at
            // second + 5.
            var sourceIndex = second + 4
            val bytes = ByteArray(end + 1)
            var outIndex = 0
            while (true) {
                sourceIndex++
                bytes[outIndex] = value.toByte()
                if (outIndex == end) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next = source[sourceIndex]
                outIndex++
                value += -next
            }
        }
    }
}
