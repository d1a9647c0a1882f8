/*
 * Runs a coroutine body that calls showLoader on the fragment when it receives true and hideLoader
 * when it receives false. create copies the Boolean into a fresh instance. The typed invoke builds
 * that instance and runs invokeSuspend on it, and the untyped invoke casts its two arguments and
 * forwards to the typed one. Each entry point also moves the two shared counters in the companion
 * object. The companion decode routine builds the message for the exception that invokeSuspend
 * throws when label is not 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.com.brd.ui.payment.p2mrequesttopay.presentation.requesthistory

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Loading State - show and hide loader according to data
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
internal class LoadingStateAction(private val fragment: P2MRequestHistoryFragment, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set only on the copy made in create, so an instance built directly through the constructor
     * keeps false.
     */
    private var loading: Boolean = false
    /**
     * invokeSuspend runs the body only while this is 0, and nothing shown changes it.
     */
    var label: Int = 0

    /**
     * value must be a Boolean or the cast throws ClassCastException; with flowMirror at 1 the
     * counter step stores (1 + 77) % 128 = 78 in flowState.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val instance = LoadingStateAction(fragment, completion as Continuation<Any?>)
        instance.loading = value as Boolean
        val step = flowMirror + 77
        flowState = step % 128
        return instance as Continuation<Unit>
    }

    fun invoke(p1: Boolean, p2: Continuation<Unit>): Any? {
        val step = flowState + 47
        flowMirror = step % 128
        // A new instance is made on every call, so no loading value carries over between calls.
        val action = create(p1, p2) as LoadingStateAction
        if (step % 2 == 0) {
            action.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        // On the label 0 path invokeSuspend returns Unit, which becomes this call's result.
        val outcome = action.invokeSuspend(Result.success(Unit))
        val next = flowMirror + 39
        flowState = next % 128
        return outcome
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = flowState + 23
        flowMirror = step % 128
        // p1 must be a Boolean and p2 a Continuation, or these casts throw ClassCastException.
        val outcome = invoke(p1 as Boolean, p2 as Continuation<Unit>)
        val next = flowState + 111
        flowMirror = next % 128
        return outcome
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) {
            val step = flowState + 31
            flowMirror = step % 128
            // Rethrows the failure carried by the resumed Result before the fragment is touched.
            result.getOrThrow()
            // Read once into a local so every branch below acts on the same value.
            val isLoading = loading
            if (step % 2 == 0) {
                // always throws ArithmeticException
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val trap = 42 / 0
                if (!isLoading) {
                    fragment.hideLoader()
                } else {
                    fragment.showLoader()
                }
            } else if (!isLoading) {
                fragment.hideLoader()
            } else {
                fragment.showLoader()
            }
            val next = flowMirror + 1
            flowState = next % 128
            return Unit
        }
        val out = arrayOfNulls<Any>(1)
        // For a scroll delay below 65536 the shift yields 0, giving a length of 47.
        decode((ViewConfiguration.getScrollDefaultDelay() shr 16) + 47, charArrayOf(), out)
        // intern returns the pooled String equal to the decoded message.
        throw IllegalStateException((out[0] as String).intern())
    }

    companion object {
        /**
         * Non-null, so buildName never takes its null branch; buildName reads it from index
         * position + 1 onward.
         */
        private val nameBytes: ByteArray? = byteArrayOf()

        private const val NAME_SEED: Int = 180

        private var decodeParity: Int = 0

        private var decodeBase: Int = 1

        /**
         * flowState and flowMirror are each set as (the other + a constant) % 128, so both stay
         * within 0..127.
         */
        private var flowState: Int = 0

        private var flowMirror: Int = 1

        /**
         * key0 and key2 are folded into the shifted term of each half-round, while key1 and key3
         * are passed to the looked-up method.
         */
        private var key2: Char = '\u235e'

        private var key3: Char = '\ue321'

        private var key0: Char = '\u7e54'

        private var key1: Char = '\u66b8'

        // Decodes pairs of chars in 16 rounds, each half-round done by a method looked up at runtime
        private fun decode(length: Int, encoded: CharArray, out: Array<Any?>) {
            // The index sits in a holder object so the method looked up at the end of each pair
            // can advance it in place.
            val cursor = CounterHolder()
            val decoded = CharArray(encoded.size)
            cursor.index = 0
            val block = CharArray(2)
            // With an empty input no rounds run and decoded stays empty.
            while (cursor.index < encoded.size) {
                val step = decodeBase + 97
                decodeParity = step % 128
                // On an odd step only block[0] is refreshed, and block[1] keeps the previous
                // pair's value, or the zero char on the first pair.
                if (step % 2 != 0) {
                    block[0] = encoded[cursor.index]
                    block[0] = encoded[cursor.index]
                } else {
                    block[0] = encoded[cursor.index]
                    block[1] = encoded[cursor.index + 1]
                }
                // sum drops by 40503 each round: 58224, then 17721, then -22782 in the third
                // round, and it stays negative after that.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val roundStep = decodeBase + 125
                    decodeParity = roundStep % 128
                    val low = block[1]
                    val high = block[0]
                    // key0.code is XORed with the long constant, truncated to Int and masked to 16
                    // bits, then added to high shifted left by 4; that result is XORed with high +
                    // sum.
                    val mixedHigh = (high.code + sum) xor
                            ((high.code shl 4) + ((key0.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                    val shiftedHigh = high.code ushr 5
                    val newLow = try {
                        // A method already resolved for this id is reused; otherwise resolve is
                        // called with arguments built from platform calls.
                        var method: Any? = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val uptime = SystemClock.uptimeMillis()
                            val flag: Byte = 0
                            method = MethodLookup.resolve(
                                392 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                11 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                                (View.MeasureSpec.getSize(0) + 52783).toChar(),
                                742145991,
                                false,
                                buildName(flag, flag, (flag + 1).toByte()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, low.code, mixedHigh, shiftedHigh, key1.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions in InvocationTargetException, so the
                        // cause is rethrown to surface the looked-up method's own exception.
                        throw e.cause ?: e
                    }
                    block[1] = newLow
                    // The second half-round mixes the freshly produced low half and passes the old
                    // high half to the same looked-up method.
                    val previousHigh = block[0]
                    val mixedLow = (newLow.code + sum) xor
                            ((newLow.code shl 4) + ((key2.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                    val shiftedLow = newLow.code ushr 5
                    val newHigh = try {
                        var method: Any? = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val flag: Byte = 0
                            method = MethodLookup.resolve(
                                392 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 10,
                                (52783 - View.resolveSize(0, 0)).toChar(),
                                742145991,
                                false,
                                buildName(flag, flag, (flag + 1).toByte()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, previousHigh.code, mixedLow, shiftedLow, key3.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newHigh
                    sum -= 40503
                    round++
                }
                // Both halves are stored at the cursor position before the cursor moves, so each
                // pair also writes index + 1.
                decoded[cursor.index] = block[0]
                decoded[cursor.index + 1] = block[1]
                // the looked-up method updates the cursor
                try {
                    // Receives the same holder twice, and the cursor advances only through this
                    // call.
                    var method: Any? = MethodLookup.cached(874239138)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val flag: Byte = 0
                        method = MethodLookup.resolve(
                            408 - (ViewConfiguration.getTapTimeout() shr 16),
                            6 - Gravity.getAbsoluteGravity(0, 0),
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                            -1971867332,
                            false,
                            buildName(flag, flag, flag),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of the decoded array form the result.
            out[0] = String(decoded, 0, length)
        }

        private fun buildName(first: Byte, second: Byte, third: Byte): String {
            // With second set to 0 the size is 1, so the loop writes one byte and returns before
            // it reads nameBytes.
            val size = 1 - second * 2
            var value = 121 - third * 3
            var position = 3 - first * 2
            val source = nameBytes
            val bytes = ByteArray(size)
            var index = 0
            if (source == null) {
                // Taken only when nameBytes is null, which replaces the starting value with size
                // minus position.
                value = -position + size
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == size) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                position++
                val delta = source!![position]
                index = next
                // Each later byte is the previous value minus the next nameBytes entry.
                value = -delta + value
            }
        }
    }
}
