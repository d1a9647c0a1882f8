/*
 * Runs one fetch of the fragment's cheque history for a start and end date as a resumable
 * coroutine step. Calling invoke with a continuation goes through create, which builds a fresh
 * instance holding the same fragment and dates, and then starts its invokeSuspend with a
 * successful Unit result. Label 0 launches viewModel.getAllChequeHistoryData with the instance as
 * its continuation. Label 1 is the resume path, where a failure from the fetch is rethrown. The
 * companion holds counters shared by every instance, updated modulo 128 on each call, and
 * decodeString builds the message for an unknown label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.com.brd.ui.account.chequemanagement.chequehistory.digitalchequehistory

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import reflect.MethodLookup
import app.reflect.PairHolder

/**
 * Implements SuspendLambda with arity 1 and Function1, so a caller can start it by passing just a
 * completion continuation, which becomes the completion of the copy made in create.
 */
internal class ChequeHistoryFetchLambda(
    private val fragment: DigitalChequeHistoryFragment,
    private val startDate: String,
    private val endDate: String,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation), Function1<Any?, Any?> {
    /**
     * Coroutine state: 0 before the fetch is launched, 1 once it is in flight; any other value
     * throws IllegalStateException.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Counter updates use % 128 to stay within 0..127, e.g. frameIndex 50 gives (50 + 87) %
        // 128 = 9.
        val entry = frameIndex + 87
        frameCreation = entry % 128
        val coroutineSuspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                val seed = 41579 - TextUtils.indexOf("", "", 0, 0)
                val cs = CharArray(0)
                val os = arrayOfNulls<Any>(1)
                decodeString(seed, cs, os)
                val s = (os[0] as String).intern()
                throw IllegalStateException(s)
            }
            val resumed = frameIndex + 121
            frameCreation = resumed % 128
            // On resume, getOrThrow rethrows any exception the fetch failed with; a successful
            // value is discarded and control falls through to return Unit.
            result.getOrThrow()
        } else {
            // Label 0 also checks its incoming result first, so a failed start is thrown before
            // any fetch is launched.
            result.getOrThrow()
            val viewModel = fragment.viewModel
            // Label is set to 1 before launching, because a suspended fetch resumes by re-entering
            // invokeSuspend, which must take the resume branch rather than start a second fetch.
            label = 1
            val fetch: suspend () -> Any? = { viewModel.getAllChequeHistoryData(startDate, endDate) }
            // startCoroutineUninterceptedOrReturn runs the fetch on the current thread with this
            // object as its continuation and returns either COROUTINE_SUSPENDED or the fetch's
            // value directly; a direct value falls through to Unit with no suspension.
            if (fetch.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                val suspended = frameCreation + 87
                frameIndex = suspended % 128
                if (suspended % 2 != 0) {
                    val fail = 39 / 0
                }
                // Returning the marker tells the caller that completion will arrive later through
                // resumeWith on this object.
                return coroutineSuspended
            }
        }
        // Whether the fetch finished at once or after a resume, only Unit is returned; the fetched
        // data is not passed on here.
        return Unit
    }

    /**
     * Each call starts a new instance at label 0, so this instance's own label never affects the
     * run.
     */
    fun invoke(continuation: Continuation<Unit>): Any? {
        val next = frameCreation + 73
        frameIndex = next % 128
        val lambda = create(continuation) as ChequeHistoryFetchLambda
        if (next % 2 != 0) {
            lambda.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        return lambda.invokeSuspend(Result.success(Unit))
    }

    /**
     * The single Function1 argument must be a Continuation; any other type fails the cast with
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        val next = frameIndex + 3
        frameCreation = next % 128
        val outcome = invoke(p1 as Continuation<Unit>)
        val after = frameIndex + 15
        frameCreation = after % 128
        if (after % 2 == 0) {
            val fail = 39 / 0
        }
        return outcome
    }

    override fun create(continuation: Continuation<*>): Continuation<Unit> {
        val created = ChequeHistoryFetchLambda(
            fragment,
            startDate,
            endDate,
            continuation as Continuation<Any?>
        ) as Continuation<Unit>
        val next = frameIndex + 59
        frameCreation = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return created
    }

    /**
     * Companion fields are shared by all instances and updated without synchronization.
     */
    companion object {
        // Decodes an obfuscated string literal and stores the result in os[0].
        @Throws
        private fun decodeString(seedFrame: Int, cs: CharArray, os: Array<Any?>) {
            // First pass turns each input char into a long through a reflectively resolved method
            // and masks it; second pass narrows each long to a char, so the output length always
            // equals cs.size.
            val state = PairHolder()
            state.seed = seedFrame
            val length = cs.size
            val ls = LongArray(length)
            state.stepIndex = 0
            var e: Throwable? = null
            try {
                // Only the reflective advance call changes state.stepIndex, so the loop ends only
                // if that call moves the index forward.
                while (state.stepIndex < cs.size) {
                    val step = decodeSeedA + 49
                    decodeSeedB = step % 128
                    val index = state.stepIndex
                    val c = cs[state.stepIndex]
                    val valueArgs = arrayOf<Any?>(c.code, state, state)
                    // A method is resolved through MethodLookup.resolve only when the cache lookup
                    // by id returns null.
                    var valueMethod: Any? = MethodLookup.cached(-80743950)
                    if (valueMethod == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        valueMethod = MethodLookup.resolve(
                            36 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            TextUtils.indexOf("", "") + 6,
                            (TextUtils.indexOf("", "") + 36910).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>>(
                                Integer.TYPE,
                                Any::class.java,
                                Any::class.java
                            )
                        )
                    }
                    val longValue = (valueMethod as Method).invoke(null, *valueArgs) as Long
                    // Every element is XORed with the same mask, built from decodeKey and a fixed
                    // constant.
                    ls[index] = longValue xor (decodeKey xor 0x2513b1a0286094e7L)

                    val advanceArgs = arrayOf<Any?>(state, state)
                    var advanceMethod: Any? = MethodLookup.cached(2115236661)
                    if (advanceMethod == null) {
                        advanceMethod = MethodLookup.resolve(
                            30 - (ViewConfiguration.getTapTimeout() shr 16),
                            6 - (ViewConfiguration.getTouchSlop() shr 8),
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Any::class.java
                            )
                        )
                    }
                    (advanceMethod as Method).invoke(null, *advanceArgs)
                }
                val decoded = CharArray(length)
                // The index is reset so the second pass starts again at the first stored long.
                state.stepIndex = 0
                val step = decodeSeedA + 69
                decodeSeedB = step % 128
                while (state.stepIndex < cs.size) {
                    val charStep = decodeSeedA + 27
                    decodeSeedB = charStep % 128
                    // toInt().toChar() keeps only the low 16 bits of each long.
                    decoded[state.stepIndex] = ls[state.stepIndex].toInt().toChar()
                    val advanceArgs = arrayOf<Any?>(state, state)
                    var advanceMethod: Any? = MethodLookup.cached(2115236661)
                    if (advanceMethod == null) {
                        val first = Color.green(0) + 30
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        advanceMethod = MethodLookup.resolve(
                            first,
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 5,
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Any::class.java
                            )
                        )
                    }
                    (advanceMethod as Method).invoke(null, *advanceArgs)
                }
                os[0] = String(decoded)
                return
            } catch (th: Throwable) {
                e = th
            }
            // Method.invoke wraps failures (InvocationTargetException), so a present cause is
            // rethrown to surface the underlying exception instead of the wrapper.
            val err = e!!
            val cause = err.cause
            if (cause != null) {
                throw cause
            }
            throw err
        }

        /**
         * Counters are advanced modulo 128 inside decodeString.
         */
        private var decodeSeedA = 0
        private var decodeSeedB = 1
        private val decodeKey = 3833063924225730750L
        private var frameIndex = 0
        private var frameCreation = 1
    }
}
