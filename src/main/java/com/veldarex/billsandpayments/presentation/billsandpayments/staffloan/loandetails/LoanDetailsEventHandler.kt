// SuspendLambda is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.loandetails

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.IntPair
import app.reflect.MethodLookup
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.math.sign
import java.lang.reflect.Method

/**
 * Coroutine body that handles one BaseViewModel.BaseEvent for the fragment. invoke calls create to
 * make a fresh instance holding the event, then runs that instance's body at once, so each event
 * gets its own instance and its own pendingEvent.
 */
internal class LoanDetailsEventHandler(
    private val fragment: LoanDetailsFragment,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<BaseViewModel.BaseEvent, Continuation<Unit>, Any?> {
    /**
     * Set only by create on the new instance; invokeSuspend reads it back as the event to handle.
     */
    private var pendingEvent: Any? = null
    /**
     * No shown code changes this from 0, so invokeSuspend takes the event branch.
     */
    private var label = 0

    public final override fun invokeSuspend(result: Result<Any?>): Any? {
        packageNameSlot = (stackFrameIndex + 75) % 128
        if (label == 0) {
            // Rethrows a failure carried by the resume result before any event is handled.
            result.getOrThrow()
            // Throws if pendingEvent is still null, so the body relies on create having stored the
            // event first.
            val event = pendingEvent as BaseViewModel.BaseEvent
            // Only error-message events act; every other event type falls through to return Unit.
            if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
                // Shows an OK dialog with the event's message in the fragment's child fragment
                // manager; the confirm callback only calls onDialogConfirmed and yields Unit.
                DialogBox.ok(event.msg) {
                    packageNameSlot = (stackFrameIndex + 113) % 128
                    val unit = onDialogConfirmed()
                    packageNameSlot = (stackFrameIndex + 1) % 128
                    unit
                }.show(fragment.childFragmentManager)
                stackFrameIndex = (packageNameSlot + 79) % 128
            }
            return Unit
        }
        // Taken only when label is not 0. The shift passed to decode is 128 minus the sign of the
        // scroll friction: 127 for positive friction, 128 for zero and 129 for negative.
        val friction = ViewConfiguration.getScrollFriction()
        val shift = 128 - (if (friction > 0f) 1 else if (friction == 0f) 0 else -1)
        // decode returns its string through the first slot of this one-element array.
        val out = arrayOfNulls<Any>(1)
        decode(byteArrayOf(), null, shift, null, out)
        throw IllegalStateException((out[0] as String).intern())
    }

    final override fun invoke(event: BaseViewModel.BaseEvent, continuation: Continuation<Unit>): Any? {
        stackFrameIndex = (packageNameSlot + 111) % 128
        // Runs the new handler's body synchronously with a success result, so the call returns
        // Unit from invokeSuspend or throws whatever the body throws.
        val result = (create(event, continuation) as LoanDetailsEventHandler).invokeSuspend(Result.success(Unit))
        stackFrameIndex = (packageNameSlot + 33) % 128
        return result
    }

    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val handler = LoanDetailsEventHandler(fragment, completion as Continuation<Any?>)
        // The event is stored on the new instance only, so this instance holds no per-event state
        // and can serve every event.
        handler.pendingEvent = value
        packageNameSlot = (stackFrameIndex + 61) % 128
        return handler
    }

    /**
     * State shared by all instances and by decode and keyString; decode rewrites evenCounter and
     * oddCounter on every call.
     */
    companion object {
        private val keyBytes = byteArrayOf()
        private const val KEY_SEED = 182
        private var evenCounter = 0
        private var oddCounter = 1
        private var stackFrameIndex = 0
        private var packageNameSlot = 1
        /**
         * decode maps each char of this table through a reflectively resolved method, then indexes
         * the mapped copy.
         */
        private var frameChars = charArrayOf()
        /**
         * Passed to a second reflective call whose Int result becomes the key that decode
         * subtracts or uses as a modulus.
         */
        private var boundaryValue = 2_083_946_022
        /**
         * decode checks debugFlag first to pick the byte path; only when it is false does
         * useForwardPass pick between the char and int paths.
         */
        private var useForwardPass = true
        private var debugFlag = true

        private fun onDialogConfirmed(): Unit {
            stackFrameIndex = (packageNameSlot + 71) % 128
            val unit = Unit
            stackFrameIndex = (packageNameSlot + 19) % 128
            return unit
        }

        // Rethrows the underlying cause of a failed reflective call
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target method; throwing the cause
                // surfaces the original exception, and a throwable with no cause is rethrown
                // unchanged.
                throw e.cause ?: e
            }

        /**
         * decode builds out[0] in three steps. It maps the table, obtains a key, then reads the
         * chosen input from its end toward its start, so result[0] comes from the last input
         * element. The chars path requires chars to be non-null and the int path requires ints to
         * be non-null; the non-null assertions throw otherwise.
         */
        private fun decode(bytes: ByteArray, ints: IntArray?, shift: Int, chars: CharArray?, out: Array<Any?>) {
            // In the byte and char paths the loop never increments index itself; the reflective
            // call that receives state twice is what must advance it.
            val state = IntPair()
            var table = frameChars
            evenCounter = (oddCounter + 25) % 128
            val transformed = CharArray(table.size)
            for (i in table.indices) {
                val source = table[i]
                transformed[i] = unwrapped {
                    // The cached lookup is tried first, and resolve runs only on a miss; the same
                    // pattern is used for every reflective call below.
                    val method = MethodLookup.cached(884647761) ?: MethodLookup.resolve(
                        48 - View.MeasureSpec.getSize(0),
                        6 - View.resolveSize(0, 0),
                        View.resolveSize(0, 0).toChar(),
                        -1965636913,
                        false,
                        "",
                        arrayOf(Int::class.javaPrimitiveType),
                    )
                    (method as Method).invoke(null, source.code) as Char
                }
            }
            table = transformed
            val boundary = boundaryValue
            val key = unwrapped {
                val method = MethodLookup.cached(-527748713) ?: MethodLookup.resolve(
                    KeyEvent.keyCodeFromString("") + 535,
                    3 - View.resolveSize(0, 0),
                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                    1592218633,
                    false,
                    keyString(0, 0, 0),
                    arrayOf(Int::class.javaPrimitiveType),
                )
                (method as Method).invoke(null, boundary) as Int
            }
            if (debugFlag) {
                state.count = bytes.size
                val result = CharArray(state.count)
                state.index = 0
                while (state.index < state.count) {
                    // Parity of step picks the formula. For example, on the first call oddCounter
                    // is 1, so evenCounter becomes 26 and step is 85, which is odd, so the else
                    // branch runs.
                    val step = evenCounter + 59
                    oddCounter = step % 128
                    if (step % 2 == 0) {
                        result[state.index] =
                            (table[bytes[state.count - state.index].toInt() shl shift].code % key).toChar()
                        unwrapped {
                            val method = MethodLookup.cached(-986271398) ?: MethodLookup.resolve(
                                297 - ViewConfiguration.getZoomControlsTimeout().sign,
                                6 - Color.green(0),
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                2069550276,
                                false,
                                keyString(0, 1, 0),
                                arrayOf(Any::class.java, Any::class.java),
                            )
                            (method as Method).invoke(null, state, state)
                        }
                    } else {
                        result[state.index] =
                            (table[bytes[state.count - 1 - state.index] + shift].code - key).toChar()
                        unwrapped {
                            val method = MethodLookup.cached(-986271398) ?: MethodLookup.resolve(
                                -16776920 - Color.rgb(0, 0, 0),
                                6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                View.MeasureSpec.getSize(0).toChar(),
                                2069550276,
                                false,
                                keyString(0, 1, 0),
                                arrayOf(Any::class.java, Any::class.java),
                            )
                            (method as Method).invoke(null, state, state)
                        }
                    }
                    // Reseeds evenCounter from the oddCounter just stored, so the parity of the
                    // next step depends on this iteration's value.
                    evenCounter = (oddCounter + 5) % 128
                }
                out[0] = String(result)
                return
            }
            if (useForwardPass) {
                // This path is reached only when debugFlag is false and useForwardPass is true.
                val source = chars!!
                state.count = source.size
                val result = CharArray(state.count)
                state.index = 0
                while (state.index < state.count) {
                    result[state.index] =
                        (table[source[state.count - 1 - state.index].code - shift].code - key).toChar()
                    unwrapped {
                        val method = MethodLookup.cached(-986271398) ?: MethodLookup.resolve(
                            SystemClock.uptimeMillis().sign + 295,
                            KeyEvent.normalizeMetaState(0) + 6,
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            2069550276,
                            false,
                            keyString(0, 1, 0),
                            arrayOf(Any::class.java, Any::class.java),
                        )
                        (method as Method).invoke(null, state, state)
                    }
                    evenCounter = (oddCounter + 19) % 128
                }
                out[0] = String(result)
                return
            }
            // This fallback path advances index directly instead of through a reflective call.
            val source = ints!!
            state.count = source.size
            val result = CharArray(state.count)
            state.index = 0
            while (state.index < state.count) {
                // Each output char is the table entry at the input value minus shift, with key
                // subtracted from its code.
                result[state.index] = (table[source[state.count - 1 - state.index] - shift].code - key).toChar()
                state.index++
            }
            out[0] = String(result)
        }

        /**
         * Produces length * 2 + 1 chars. The first char comes from seed alone; each later char
         * subtracts the next byte of keyBytes from the running value, starting after position 3 -
         * offset * 3. With length 0 the loop body never runs.
         */
        private fun keyString(length: Int, seed: Short, offset: Byte): String {
            var position = 3 - offset * 3
            val source = keyBytes
            var value = seed * 4 + 112
            val last = length * 2
            val bytes = ByteArray(last + 1)
            var i = 0
            // toByte keeps only the low 8 bits of the running value, and the mask at the end turns
            // that byte back into a char from 0 to 255.
            bytes[i] = value.toByte()
            while (i != last) {
                i++
                position++
                value = -source[position] + value
                bytes[i] = value.toByte()
            }
            // Each byte becomes one char with a zero high byte
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
        }
    }
}
