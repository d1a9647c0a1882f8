/*
 * Handles each event emitted by the review-payment voice command view model, running as a
 * two-argument suspend lambda. Its invoke builds a fresh instance that holds the event, then runs
 * invokeSuspend on it once. Depending on the event type, it flags a balance update and animates
 * out to the success screen, navigates to scheduling through a temporary start destination, opens
 * an OTP dialog wired to confirm and resend calls, or shows a yes/no dialog. Most companion
 * helpers also update a shared pair of static counters that other branches test.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.veldarex.payanyone.presentation.voice_reviewpayment

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.veldarex.payanyone.R
import com.veldarex.payanyone.presentation.voice_reviewpayment.ReviewPaymentVoiceCommandViewModel.Events
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.temporarilyChangeNestedGraphStartDestination
import app.reflect.IntTriple
import app.reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.sign

/**
 * Arity 2 matches the (event, continuation) pair given to invoke. The completion goes to
 * SuspendLambda, so the coroutine machinery resumes the caller once invokeSuspend returns.
 */
internal class ReviewPaymentVoiceCommandObserver(private val fragment: ReviewPaymentVoiceCommandFragment,
                                                  completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * The event this instance handles. It is set only by create on the new instance and read once,
     * as Events?, in invokeSuspend.
     */
    private var events: Any? = null
    /**
     * Nothing in this class reassigns it, so it stays 0 and invokeSuspend takes the event-handling
     * branch. Any other value falls through to the IllegalStateException at the end.
     */
    private var label: Int = 0

    /**
     * Runs the whole handler synchronously and returns Unit without suspending. result.getOrThrow
     * rethrows a failure delivered on resumption before the event is read.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) {
            val step = frameCounter + 67
            coroutineState = step % 128
            result.getOrThrow()
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            // A null event, or one matching none of the four handled types, reaches the final else
            // and throws NoWhenBranchMatchedException.
            val event = events as Events?
            if (event is Events.NavigateToPaymentSuccessfulScreen) {
                // Set before the animation starts, so the shared activity view model is told to
                // refresh the balance before the success screen opens.
                fragment.mainActivitySharedViewModel.setUpdateBalance(true)
                // The payment model carried by the event becomes the success screen's argument.
                val direction =
                    ReviewPaymentVoiceCommandFragmentDirections
                        .actionReviewPaymentVoiceCommandFragmentToPaymentSuccessfulFragment(successModel =
                        event.payModel)
                // Navigation runs only in the animation's completion callback, so the fragment
                // finishes its exit animation before the destination changes.
                fragment.buildOutAnimation(true) {
                    val inner = frameCounter + 83
                    coroutineState = inner % 128
                    if (inner % 2 != 0) {
                        navigateToDirections(fragment, direction)
                        throw NullPointerException()
                    }
                    navigateToDirections(fragment, direction)
                }
                val next = frameCounter + 103
                coroutineState = next % 128
            } else if (event is Events.NavigateToSchedulePaymentScreen) {
                // Passes the event id and the schedule payment fragment id to the shared
                // extension. The navigate call to the event's id with its bundle runs inside the
                // callback that the extension receives.
                fragment.temporarilyChangeNestedGraphStartDestination(
                    event.id,
                    R.id.paySchedulePaymentFragment
                ) {
                    val inner = frameCounter + 71
                    coroutineState = inner % 128
                    val unit = navigateToSchedule(fragment, event)
                    val after = frameCounter + 55
                    coroutineState = after % 128
                    if (after % 2 != 0) {
                        throw NullPointerException()
                    }
                    unit
                }
                val next = frameCounter + 47
                coroutineState = next % 128
            } else if (event == Events.ShowOTPDialog) {
                // Called by the OTP dialog with the entered code, which goes to the view model
                // through payConfirm.
                val submitOtp: (String) -> Unit = { otp ->
                    val inner = coroutineState + 83
                    frameCounter = inner % 128
                    val unit = payConfirm(fragment, otp)
                    val after = frameCounter + 79
                    coroutineState = after % 128
                    unit
                }
                // Resend handler; the view model's onResendOtp runs on both paths through it.
                val resend: () -> Unit = {
                    val inner = coroutineState + 5
                    frameCounter = inner % 128
                    if (inner % 2 == 0) {
                        resendOtp(fragment)
                        throw NullPointerException()
                    }
                    val unit = resendOtp(fragment)
                    val after = coroutineState + 15
                    frameCounter = after % 128
                    if (after % 2 == 0) {
                        throw NullPointerException()
                    }
                    unit
                }
                // Shown on the child fragment manager, so the dialog belongs to this fragment
                // rather than the activity.
                OTPDialog(
                    close = submitOtp,
                    resendAction = resend
                ).show(fragment.childFragmentManager)
                val next = frameCounter + 31
                coroutineState = next % 128
            } else if (event is Events.ShowRaastDownDialog) {
                // The "no" label goes on the negative button and the "yes" label on the positive
                // one; the message text comes from the event.
                val negativeText = fragment.getString(R.string.no)
                val positiveText = fragment.getString(R.string.yes)
                val msg = event.msg
                // Negative-button path: animates out and then returns to the pay-anyone graph.
                val onClose: (View) -> Unit = { view ->
                    val inner = frameCounter + 77
                    coroutineState = inner % 128
                    val unit = onCloseClick(fragment, view)
                    val after = frameCounter + 69
                    coroutineState = after % 128
                    unit
                }
                // Positive-button path: starts a payment to an account through onPayClick.
                val onPay: (View) -> Unit = { view ->
                    val inner = frameCounter + 21
                    coroutineState = inner % 128
                    val unit = onPayClick(fragment, view)
                    val after = coroutineState + 29
                    frameCounter = after % 128
                    unit
                }
                // Dismiss path: onCancelClick makes no navigation or view model call.
                val onDismiss: () -> Unit = {
                    val inner = frameCounter + 9
                    coroutineState = inner % 128
                    val unit = onCancelClick()
                    val after = coroutineState + 115
                    frameCounter = after % 128
                    if (after % 2 == 0) {
                        throw NullPointerException()
                    }
                    unit
                }
                // Both button callbacks call fragment.requireView(), which throws
                // IllegalStateException if the fragment has no view at tap time. Neither
                // onCloseClick nor onPayClick reads the view it is given.
                DialogBox.okCancel(
                    negativeText = negativeText,
                    positiveText = positiveText,
                    message = msg,
                    onNegativeClick = { onClose(fragment.requireView()) },
                    onPositiveClick = { onPay(fragment.requireView()) },
                    onDismiss = onDismiss
                ).show(fragment.childFragmentManager)
            } else {
                throw NoWhenBranchMatchedException()
            }
            return Unit
        }
        // Reached only when label is not 0. The exception message is built at run time by
        // decodeChars instead of being written as a literal.
        val decodeOffset = Color.rgb(0, 0, 0) + 16777487
        val chars = charArrayOf()
        val length = 46 - TextUtils.lastIndexOf("", '0', 0)
        val uptimeMillis = SystemClock.uptimeMillis()
        val rotation = 14 - uptimeMillis.sign
        val out = arrayOfNulls<Any>(1)
        decodeChars(decodeOffset, chars, length, rotation, false, out)
        throw IllegalStateException((out[0] as String).intern())
    }

    /**
     * Entry point through Function2. It casts the arguments to the event and continuation types
     * and delegates to the typed overload. An argument of the wrong runtime type fails with
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = frameCounter + 119
        coroutineState = step % 128
        val r = invoke(p1 as Events?, p2 as Continuation<Unit>)
        val next = coroutineState + 101
        frameCounter = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return r
    }

    /**
     * Each call builds a new observer through create, so this instance's own events field is never
     * touched. It then runs the new instance's invokeSuspend with a successful Unit result.
     */
    fun invoke(
        result: Events?,
        completion: Continuation<Unit>
    ): Any? {
        val step = frameCounter + 19
        coroutineState = step % 128
        val r = create(result, completion) as ReviewPaymentVoiceCommandObserver
        if (step % 2 != 0) {
            r.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        return r.invokeSuspend(Result.success(Unit))
    }

    /**
     * Copies the fragment reference into the new instance and stores the value as its event.
     * Because of generic erasure, the cast to Continuation<Any?> cannot fail at run time for any
     * continuation.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val observer = ReviewPaymentVoiceCommandObserver(fragment, completion as Continuation<Any?>)
        observer.events = value
        val continuation = observer as Continuation<Unit>
        val step = coroutineState + 103
        frameCounter = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return continuation
    }

    companion object {
        private val stringData: ByteArray = byteArrayOf()
        private val stringKey: Int = 199
        /**
         * Updated only inside the decodeChars loops, and kept apart from the coroutineState and
         * frameCounter pair.
         */
        private var guardCounterA: Int = 0
        private var guardCounterB: Int = 1

        // Counters driving the opaque branch conditions below
        private var coroutineState: Int = 0
        private var frameCounter: Int = 1
        /**
         * Passed as the second int argument of the per-character method that decodeChars resolves.
         */
        private var decodeKey: Int = -1215772520

        /** Decodes an obfuscated string through reflectively resolved helpers and stores it in decodedString[0]. */
        @JvmStatic
        private fun decodeChars(offset: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean,
                                decodedString: Array<Any?>) {
            // One IntTriple holds the loop position, the current source char and the rotation. It
            // is passed as both arguments to the second reflective call. The loop body never
            // increments position itself, so the loop ends only if that call advances it.
            val state = IntTriple()
            var result = CharArray(length)
            state.position = 0
            while (state.position < length) {
                val step = guardCounterB + 103
                guardCounterA = step % 128
                state.current = chars[state.position].code
                // Each source char is shifted by offset, then replaced by what the first resolved
                // method returns for that char code and decodeKey.
                result[state.position] = (offset + state.current).toChar()
                val position = state.position
                val c = result[position]
                val charValue: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = decodeKey
                    args[0] = c.code
                    // The method is looked up by id in a cache first. resolveMethod runs only on a
                    // miss, with arguments computed from framework calls. The result is invoked
                    // with a null receiver, which works only because it is static.
                    var method = MethodLookup.cachedMethod(590080652)
                    if (method == null) {
                        val i7 = 447 - TextUtils.indexOf("", '0', 0, 0)
                        val i8 = TextUtils.getOffsetBefore("", 0) + 6
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val c1 = (zoomControlsTimeout.sign + 59490).toChar()
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.resolveMethod(
                            i7, i8, c1, -1656254702, false,
                            decodeText(b.toInt(), b1.toInt(), (b1 - 1).toShort()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException, so the cause is
                    // rethrown to expose the real error; a throwable with no cause is rethrown as
                    // is.
                    throw e.cause ?: e
                }
                result[position] = charValue
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.cachedMethod(-490233314)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val i7 = 509 - zoomControlsTimeout.sign
                        val i8 = 2 - TextUtils.indexOf("", '0', 0, 0)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val c1 = (globalActionKeyTimeout.sign + 22440).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodLookup.resolveMethod(
                            i7, i8, c1, 1554761600, false,
                            decodeText(b.toInt(), b1.toInt(), b1.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = guardCounterA + 67
                guardCounterB = next % 128
            }
            // A positive rotation moves the first rotation chars to the end: with length 5 and
            // rotation 2, abcde becomes cdeab. The rotation must not exceed length, or arraycopy
            // throws.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                java.lang.System.arraycopy(result, 0, copy, 0, length)
                java.lang.System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                java.lang.System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Fills the reversed array from the end of result, so cdeab becomes baedc. As in the
            // first loop, position moves only through the reflective call.
            if (reverse) {
                val reversed = CharArray(length)
                state.position = 0
                while (state.position < length) {
                    val step = guardCounterB + 111
                    guardCounterA = step % 128
                    reversed[state.position] = result[length - state.position - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodLookup.cachedMethod(-490233314)
                        if (method == null) {
                            val i6 = Color.rgb(0, 0, 0) + 16777724
                            val i7 = 3 - KeyEvent.normalizeMetaState(0)
                            val c = (22441 - Color.blue(0)).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.resolveMethod(
                                i6, i7, c, 1554761600, false,
                                decodeText(b.toInt(), b1.toInt(), b1.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // The caller reads the decoded text from slot 0 of the array it passed in.
            decodedString[0] = String(result)
        }

        /**
         * Builds a string of seed*4+1 chars. The first char is offset+98, and each later char
         * subtracts the next stringData byte from a running key, starting at index 4-microSeed*3.
         * Every caller passes seed 0, so each result is one char that depends on offset alone, and
         * the table is never read.
         */
        private fun decodeText(seed: Int, offset: Int, microSeed: Short): String {
            val data: ByteArray? = stringData
            var index: Int = 3 - microSeed * 3
            var key: Int = offset + 98
            val length: Int = seed * 4 + 1
            val out = ByteArray(length)
            var i = 0
            // Only when the table is null does the key start from index minus length instead of
            // from offset.
            if (data == null) {
                key = index + -length
            }
            while (true) {
                out[i] = key.toByte()
                index++
                if (++i == length) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
                }
                key += -data!![index]
            }
        }

        /**
         * Looks up the nav controller when the animation callback fires, not when the event
         * arrives.
         */
        private fun navigateToDirections(fragment: ReviewPaymentVoiceCommandFragment, direction: NavDirections): Unit {
            val step = coroutineState + 19
            frameCounter = step % 128
            if (step % 2 == 0) {
                fragment.findNavController().navigate(direction)
                throw NullPointerException()
            }
            fragment.findNavController().navigate(direction)
            return Unit
        }

        /**
         * The only caller passes a NavigateToSchedulePaymentScreen event, so the cast holds. It
         * navigates to that event's id with its bundle.
         */
        private fun navigateToSchedule(fragment: ReviewPaymentVoiceCommandFragment, event: Events): Unit {
            val step = coroutineState + 9
            frameCounter = step % 128
            val controller: NavController = fragment.findNavController()
            val screen = event as Events.NavigateToSchedulePaymentScreen
            controller.navigate(screen.id, screen.bundle)
            val next = frameCounter + 39
            coroutineState = next % 128
            return Unit
        }

        /**
         * Forwards the entered OTP unchanged to the view model's payConfirmSubmit.
         */
        private fun payConfirm(fragment: ReviewPaymentVoiceCommandFragment, otp: String): Unit {
            val step = frameCounter + 33
            coroutineState = step % 128
            fragment.viewModel.payConfirmSubmit(otp)
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val next = frameCounter + 49
            coroutineState = next % 128
            return Unit
        }

        /**
         * Asks the view model to resend the OTP; the dialog stays open because nothing here
         * dismisses it.
         */
        private fun resendOtp(fragment: ReviewPaymentVoiceCommandFragment): Unit {
            val step = coroutineState + 5
            frameCounter = step % 128
            fragment.viewModel.onResendOtp()
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return Unit
        }

        /**
         * The view parameter is unused. The jump to the pay-anyone graph runs only after the out
         * animation completes.
         */
        private fun onCloseClick(fragment: ReviewPaymentVoiceCommandFragment, view: View): Unit {
            fragment.buildOutAnimation {
                val inner = coroutineState + 25
                frameCounter = inner % 128
                val unit = navigateToPayAnyoneGraph(fragment)
                val after = frameCounter + 101
                coroutineState = after % 128
                if (after % 2 != 0) {
                    throw NullPointerException()
                }
                unit
            }
            val step = frameCounter + 107
            coroutineState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return Unit
        }

        /**
         * Navigates by graph id through the shared navigate extension rather than through a
         * generated direction.
         */
        private fun navigateToPayAnyoneGraph(fragment: ReviewPaymentVoiceCommandFragment): Unit {
            val step = frameCounter + 17
            coroutineState = step % 128
            fragment.navigate(R.id.pay_anyone_nav_graph)
            val next = frameCounter + 83
            coroutineState = next % 128
            return Unit
        }

        /**
         * The account value for payToAccount is decoded at run time by decodeChars with reversal
         * enabled and a rotation of 1. It is interned before being handed to the view model.
         */
        private fun onPayClick(fragment: ReviewPaymentVoiceCommandFragment, view: View): Unit {
            val step = coroutineState + 77
            frameCounter = step % 128
            val viewModel = fragment.viewModel
            val decodeOffset = 228 - TextUtils.getTrimmedLength("")
            val chars = charArrayOf('\u0000')
            val length = TextUtils.indexOf("", "", 0, 0) + 1
            val rotation = Gravity.getAbsoluteGravity(0, 0) + 1
            val out = arrayOfNulls<Any>(1)
            decodeChars(decodeOffset, chars, length, rotation, true, out)
            viewModel.payToAccount((out[0] as String).intern())
            val next = coroutineState + 5
            frameCounter = next % 128
            return Unit
        }

        /**
         * Dismissing the dialog triggers no navigation or view model call; only the counters
         * change.
         */
        private fun onCancelClick(): Unit {
            val step = frameCounter + 95
            coroutineState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return Unit
        }
    }
}
