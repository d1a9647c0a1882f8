/*
 * Handles a staff-loan pay view-model event by running the fragment's exit animation and then
 * navigating to the review-payment screen with the event's model. `invoke(events, continuation)`
 * calls `create` to get a fresh instance holding the event, then starts it through
 * `invokeSuspend`. A nonzero `label` leads to a message built by `decodeStringInto` being thrown
 * as `IllegalStateException`. The companion holds counters that every call updates. It also holds
 * decoding helpers that resolve methods through `MethodLookup` and run a 16-round block transform
 * over pairs of ints.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.pay

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Extends `SuspendLambda` with arity 2 and implements `Function2`, so the first argument is the
 * event and the second the continuation that receives the result.
 */
internal class NavigateToReviewCollector(
    private val fragment: StaffLoanPayFragment,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {
    /**
     * Set only by `create` on the new instance. `invokeSuspend` casts it to `Events`, so a value
     * of another type makes that cast throw before any navigation.
     */
    private var pendingEvents: Any? = null
    /**
     * Nothing shown changes it from 0, so the navigation branch is the one normally taken.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        if (label == 0) {
            // The counters are kept in 0..127 by `% 128`. For example, with `frameCursorB` at its
            // initial 1, step is 60 and `frameCursorA` becomes 60.
            var step = frameCursorB + 59
            frameCursorA = step % 128
            // Rethrows a failed result, so a failure passed in stops the body before the event is
            // inspected.
            result.getOrThrow()
            val pendingEvents = pendingEvents as StaffLoanPayViewModel.Events
            // Only the navigate-to-review event is handled. Any other `Events` subtype ends in
            // `NoWhenBranchMatchedException`.
            if (pendingEvents !is StaffLoanPayViewModel.Events.NavigateToReviewStaffLoanScreen) {
                throw NoWhenBranchMatchedException()
            }
            // Navigation is placed inside the callback so it happens only when `buildOutAnimation`
            // invokes it, not as soon as the event arrives.
            fragment.buildOutAnimation(true) {
                var lambdaStep = frameCursorA + 21
                frameCursorB = lambdaStep % 128
                lambdaStep = frameCursorB + 123
                frameCursorA = lambdaStep % 128
                // The generated directions object carries the event's model as the argument of the
                // review-payment destination.
                val action = StaffLoanPayFragmentDirections
                    .actionStaffLoanPayFragmentToStaffLoanReviewPaymentFragment(pendingEvents.model)
                fragment.findNavController().navigate(action)
                if (lambdaStep % 2 != 0) {
                    throw NullPointerException()
                }
                lambdaStep = frameCursorA + 81
                frameCursorB = lambdaStep % 128
                if (lambdaStep % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
            }
            step = frameCursorB + 119
            frameCursorA = step % 128
            // Returning `Unit` instead of `COROUTINE_SUSPENDED` completes the block at once
            // without suspending.
            return Unit
        } else {
            val length = MotionEvent.axisFromString("") + 48
            val payload = intArrayOf()
            val output = arrayOfNulls<Any>(1)
            // The payload is empty, so the block loop in `decodeStringInto` never runs and only
            // the final substring step acts on `length`.
            decodeStringInto(length, payload, output)
            // The decoded text is read from `output[0]` and used as the exception message.
            throw IllegalStateException((output[0] as String).intern())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = frameCursorB + 67
        frameCursorA = step % 128
        val events = p1 as StaffLoanPayViewModel.Events
        val continuation = p2 as Continuation<Unit>
        if (step % 2 != 0) {
            invoke(events, continuation)
            throw NullPointerException()
        }
        return invoke(events, continuation)
    }

    /**
     * Each event gets its own instance from `create`, with its own `pendingEvents` and `label`.
     * That instance is started directly with a successful `Unit` result.
     */
    fun invoke(events: StaffLoanPayViewModel.Events, continuation: Continuation<Unit>): Any? {
        val step = frameCursorB + 3
        frameCursorA = step % 128
        val collector = create(events, continuation) as NavigateToReviewCollector
        val unit = Unit
        if (step % 2 != 0) {
            collector.invokeSuspend(Result.success(unit))
            throw NullPointerException()
        }
        return collector.invokeSuspend(Result.success(unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val collector = NavigateToReviewCollector(fragment, completion as Continuation<Any?>)
        collector.pendingEvents = value
        val step = frameCursorA + 23
        frameCursorB = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return collector as Continuation<Unit>
    }

    /**
     * These fields are shared by every instance and by both decoding helpers.
     */
    companion object {
        private val encodedBytes = ByteArray(0)
        private val encodedLength = 56
        private var counterA = 0
        private var counterB = 1
        private var frameCursorA = 0
        private var frameCursorB = 1
        /**
         * Source words for the round keys. Each word is passed through a reflected one-int method
         * before use.
         */
        private var keyWords: IntArray = IntArray(0)

        // Decodes the block-encrypted payload into output[0], keeping the first index characters
        @JvmStatic
        private fun decodeStringInto(
            index: Int, payload: IntArray, output: Array<Any?>
        ) {
            // Holds `index`, `left` and `right`. The same object is handed to the reflected
            // methods, which read and update it.
            val state = IntArrayUtils()
            val splitter = CharArray(4)
            // Each int yields two chars, so the output buffer has two chars per payload element.
            val data = CharArray(payload.size * 2)

            // The first pass over the key words only fixes the key count
            var keys: IntArray = keyWords
            val firstPass = IntArray(keys.size)
            var position = 0
            while (position < keys.size) {
                var step = counterA + 123
                counterB = step % 128
                val word = keys[position]
                firstPass[position] = try {
                    // The method is looked up by id in the cache and resolved only when the cache
                    // returns null.
                    var method = MethodLookup.cached(-642622809)
                    if (method == null) {
                        val one: Byte = 1
                        val zero = (one - 1).toByte()
                        method = MethodLookup.resolve(
                            511 - View.MeasureSpec.getSize(0),
                            TextUtils.indexOf("", '0', 0, 0) + 4,
                            (Color.rgb(0, 0, 0) + 16814414).toChar(),
                            1742618425,
                            false,
                            decodeEncodedString(one.toInt(), zero, zero.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, word) as Int
                } catch (e: Throwable) {
                    // `Method.invoke` wraps errors in `InvocationTargetException`. Rethrowing the
                    // cause surfaces the original exception.
                    throw e.cause ?: e
                }
                position++
                step = counterA + 107
                counterB = step % 128
            }
            // Only the size of this pass is used, to fix `keyCount`.
            keys = firstPass

            val keyCount = keys.size
            // The rounds read indexes 0 to 15 and the final step reads 16 and 17, so at least 18
            // keys are needed whenever a block is processed.
            val roundKeys = IntArray(keyCount)
            var source: IntArray = keyWords
            val secondPass = IntArray(source.size)
            for (keyIndex in source.indices) {
                val word = source[keyIndex]
                secondPass[keyIndex] = try {
                    var method = MethodLookup.cached(-642622809)
                    if (method == null) {
                        val one: Byte = 1
                        val zero = (one - 1).toByte()
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 511,
                            2 - ExpandableListView.getPackedPositionChild(0L),
                            (View.getDefaultSize(0, 0) + 37198).toChar(),
                            1742618425,
                            false,
                            decodeEncodedString(one.toInt(), zero, zero.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, word) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            source = secondPass
            System.arraycopy(source, 0, roundKeys, 0, keyCount)

            state.index = 0
            // Each iteration reads `payload[index]` and `payload[index + 1]`. The reflected call
            // at the end of the loop advances `index`.
            while (state.index < payload.size) {
                // Splitting each int into high and low chars and recombining them yields the same
                // 32-bit value. For example, `0x00010002` becomes chars 1 and 2, then `(1 shl 16)
                // + 2`.
                splitter[0] = (payload[state.index] shr 16).toChar()
                splitter[1] = payload[state.index].toChar()
                splitter[2] = (payload[state.index + 1] shr 16).toChar()
                splitter[3] = payload[state.index + 1].toChar()
                state.left = (splitter[0].code shl 16) + splitter[1].code
                state.right = (splitter[2].code shl 16) + splitter[3].code
                // Keys are scrambled before and after each block, so their arrangement changes
                // from one block to the next.
                IntArrayUtils.scramble(roundKeys)
                // In each round, `left` is xored with a round key and mixed, and the reflected
                // call computes the new `right` while the old `right` moves to `left`.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = IntArrayUtils.mix(state.left)
                    val next = try {
                        var method = MethodLookup.cached(1115630962)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val threadSign = if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1
                            val zero: Byte = 0
                            method = MethodLookup.resolve(
                                Color.blue(0) + 535,
                                4 - threadSign,
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                -65845012,
                                false,
                                decodeEncodedString(zero.toInt(), zero, zero.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Swaps the halves back after the last round, then xors them with keys 16 and 17.
                val tmp = state.left
                state.left = state.right
                state.right = tmp
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]

                // `ushr` takes the high half without sign extension.
                splitter[0] = state.left.ushr(16).toChar()
                splitter[1] = state.left.toChar()
                splitter[2] = state.right.ushr(16).toChar()
                splitter[3] = state.right.toChar()

                IntArrayUtils.scramble(roundKeys)

                // Writes the four chars at twice the block's int offset, matching two chars per
                // int.
                data[state.index * 2] = splitter[0]
                data[state.index * 2 + 1] = splitter[1]
                data[state.index * 2 + 2] = splitter[2]
                data[state.index * 2 + 3] = splitter[3]

                // Advances state.index to the next block
                try {
                    // Resolved and invoked the same way as the other reflected methods, with
                    // `state` passed twice.
                    var method = MethodLookup.cached(-286704317)
                    if (method == null) {
                        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val timeoutSign = if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 24,
                            7 - timeoutSign,
                            (10249 - TextUtils.indexOf("", "")).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Keeps only the first `index` chars. An `index` larger than the buffer makes the
            // `String` constructor throw.
            output[0] = String(data, 0, index)
        }

        // Builds a String from the running differences of the encoded bytes
        @JvmStatic
        private fun decodeEncodedString(
            offset: Int, skip: Byte, seed: Short
        ): String {
            // The output has `skip * 4 + 1` bytes. With `skip` at 0, the loop returns after
            // writing one byte and never reads `encodedBytes`.
            val finalSize: Int = skip * 4
            var key1: Int = 101 - offset
            // `key2` is incremented before any read, so the first source index read is `4 - 2 *
            // seed`.
            var key2: Int = 3 - seed * 2
            val source = encodedBytes
            val decodedString = ByteArray(finalSize + 1)
            var index: Int = -1

            while (true) {
                index++
                key2++
                decodedString[index] = key1.toByte()
                if (index == finalSize) {
                    // Each byte is masked to 0..255 so that negative bytes become chars without
                    // sign extension.
                    return String(CharArray(decodedString.size) { (decodedString[it].toInt() and 0xff).toChar() })
                }
                // Each subsequent output byte is the previous value minus the next source byte, a
                // running difference.
                key1 += -source[key2]
            }
        }
    }
}
