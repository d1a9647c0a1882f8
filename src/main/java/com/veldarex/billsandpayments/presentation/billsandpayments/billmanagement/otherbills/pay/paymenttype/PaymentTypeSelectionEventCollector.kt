/*
 * Routes each event from PaymentTypeSelectionViewModel to the matching action on
 * PaymentTypeSelectionFragment: open the review screen, open the amount screen, or show an error
 * dialog. The collector is a hand-written SuspendLambda. invoke calls create, which builds a fresh
 * instance holding the event in savedEvents, and then runs invokeSuspend at stage 0. The
 * companion's decodeString is used only to build the message for a stage other than 0. It maps the
 * chars of decodeBuffer through methods resolved by MethodLookup, then takes a slice and may mask,
 * rotate, reverse and shift it before writing the text to out[0].
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymenttype

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import app.reflect.MethodLookup
import com.veldarex.shared.data.model.billmanagement.CCBillPayModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import app.reflect.IntHolder2
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Arity 2 matches Function2, which takes the event and a continuation, so this class can serve as
 * the collector block for the view model's event flow.
 */
internal class PaymentTypeSelectionEventCollector(
    private val fragment: PaymentTypeSelectionFragment,
    continuation: Continuation<PaymentTypeSelectionEventCollector>?
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<PaymentTypeSelectionViewModel.PaymentTypeSelectionEvents, Continuation<Unit>, Any?> {
    /**
     * Set only by create and cast back to the event type at stage 0; a null value reaches the else
     * branch and throws NoWhenBranchMatchedException.
     */
    private var savedEvents: Any? = null
    /**
     * Nothing shown here changes stage from 0, so every run takes the event-handling branch.
     */
    private var stage: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.stage) {
            0 -> {
                val events = this.savedEvents as PaymentTypeSelectionViewModel.PaymentTypeSelectionEvents?
                when (events) {
                    is PaymentTypeSelectionViewModel.PaymentTypeSelectionEvents.NavigateToReviewScreen -> {
                        // The pay bill model is passed unchanged as the Safe Args argument of the
                        // review destination.
                        val reviewBill = events.payBillModel
                        val directions =
                            PaymentTypeSelectionFragmentDirections.actionPaymentTypeSelectionFragmentToReviewPayBillFragment(
                                reviewBill
                            )
                        // navigate is handed to buildOutAnimation as a callback, so when
                        // navigation happens depends on that method and not on this collector.
                        fragment.buildOutAnimation(true) {
                            fragment.findNavController().navigate(directions)
                        }
                    }

                    is PaymentTypeSelectionViewModel.PaymentTypeSelectionEvents.NavigateToAmountScreen -> {
                        // Arguments are positional, so their order must stay in step with the
                        // CCBillPayModel constructor.
                        val bill = CCBillPayModel(
                            events.name,
                            events.amount,
                            events.isAmountEditable,
                            events.selectedAccountPosition,
                            events.bill
                        )
                        val directions =
                            PaymentTypeSelectionFragmentDirections.actionPaymentTypeSelectionFragmentToAmountCommentCCBillPaymentFragment(
                                bill
                            )
                        fragment.buildOutAnimation(true) {
                            fragment.findNavController().navigate(directions)
                        }
                    }

                    is PaymentTypeSelectionViewModel.PaymentTypeSelectionEvents.ShowErrorMessage -> {
                        // The empty callback means pressing OK only closes the dialog.
                        val dialogBox = DialogBox.ok(events.msg) { }
                        // Using childFragmentManager ties the dialog to this fragment rather than
                        // to the activity.
                        dialogBox.show(fragment.childFragmentManager)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                // Returning Unit rather than a suspension marker tells the coroutine machinery
                // that handling finished at once.
                return Unit
            }
            else -> {
                // One-slot holder that decodeString fills with the message text.
                val decoded = arrayOfNulls<Any>(1)
                decodeString(intArrayOf(), null, true, decoded)
                throw IllegalStateException(
                    (decoded[0] as String).intern()
                )
            }
        }
    }

    /**
     * Called once for each collected event; each call gets its own instance from create, so
     * savedEvents on this instance is never overwritten.
     */
    override fun invoke(
        p1: PaymentTypeSelectionViewModel.PaymentTypeSelectionEvents,
        p2: Continuation<Unit>
    ): Any? {
        val coroutineBody = create(p1, p2) as PaymentTypeSelectionEventCollector
        // The initial Result is only the resume value; stage 0 ignores it.
        return coroutineBody.invokeSuspend(Result.success<Any?>(Unit))
    }

    /**
     * Copies the fragment reference, binds the caller's completion and stores the event before any
     * body runs.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutineBody = PaymentTypeSelectionEventCollector(
            fragment,
            completion as Continuation<PaymentTypeSelectionEventCollector>
        )
        coroutineBody.savedEvents = value
        return coroutineBody as Continuation<Unit>
    }

    companion object {

        /**
         * encodedData feeds buildName, and decodeBuffer is the source text for decodeString.
         */
        private val encodedData: ByteArray = byteArrayOf()
        private var decodeBuffer: CharArray? = CharArray(0)
        /**
         * Both counters are shared across all calls and kept in 0..127 by % 128, so branch choices
         * in one call depend on earlier calls.
         */
        private var branchCounter: Int = 0
        private var branchSeed: Int = 1

        // Rebuilds an obfuscated string from decodeBuffer and stores it in out[0].
        private fun decodeString(data: IntArray, mask: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            // cursor is the index read by the mask, reverse and shift loops, and it is also passed
            // to the reflective call at the end of each mask step.
            val cursor = IntHolder2()
            // data holds start, length, shift and rotation at indices 0 to 3.
            val start = data[0]
            val length = data[1]
            val shift = data[2]
            val rotation = data[3]
            var source = decodeBuffer
            // Each char of decodeBuffer goes through a one-int method; the result is written to a
            // new array, so decodeBuffer itself is left unchanged.
            if (source != null) {
                branchCounter = (branchSeed + 49) % 128
                val count = source.size
                val mapped = CharArray(count)
                var i = 0
                while (i < count) {
                    // Parity picks the path. For example, with branchSeed 1 the step is 90, which
                    // is even, so the second path at 148 runs.
                    val step = branchSeed + 89
                    branchCounter = step % 128
                    if (step % 2 != 0) {
                        val mappedChar = try {
                            // The cache is checked first, and resolve runs only on a miss. The
                            // first, second and key arguments come from platform calls plus
                            // constants, and only MethodLookup gives them meaning.
                            var method: Any? = MethodLookup.getCached(848394456)
                            if (method == null) {
                                val first = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 78
                                val second = (ViewConfiguration.getLongPressTimeout() shr 16) + 6
                                val key = (10756 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar()
                                val nameSeed = (encodedData[3] - 1).toByte()
                                val nameStart = (nameSeed + 2).toByte()
                                method = MethodLookup.resolve(
                                    first, second, key, -1929568954, false,
                                    buildName(nameSeed.toShort(), nameStart.toInt(), (nameStart - 2).toByte()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, source[i].code) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps errors thrown by the target, so the cause is
                            // rethrown to surface the callee's own exception.
                            throw e.cause ?: e
                        }
                        mapped[i] = mappedChar
                        continue
                    }
                    val mappedChar = try {
                        var method: Any? = MethodLookup.getCached(848394456)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val first = 78 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                            val second = 6 - ((Process.getThreadPriority(0) + 20) shr 6)
                            val key = (10755 - MotionEvent.axisFromString("")).toChar()
                            val nameSeed = (encodedData[3] - 1).toByte()
                            val nameStart = (nameSeed + 2).toByte()
                            method = MethodLookup.resolve(
                                first, second, key, -1929568954, false,
                                buildName(nameSeed.toShort(), nameStart.toInt(), (nameStart - 2).toByte()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, source[i].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[i] = mappedChar
                    i++
                }
                source = mapped
            }
            var result = CharArray(length)
            // Copies the slice from start to start + length; System.arraycopy throws if it runs
            // past the source.
            System.arraycopy(source, start, result, 0, length)
            // Each position uses one of two two-int methods, picked by whether its mask byte is 1.
            // Both take the current char and the previous output char, so every output depends on
            // the one before it.
            if (mask != null) {
                val step = branchCounter + 115
                branchSeed = step % 128
                val masked: CharArray
                var previous: Char
                if (step % 2 == 0) {
                    masked = CharArray(length)
                    cursor.value = 0
                    previous = '\u0001'
                } else {
                    masked = CharArray(length)
                    cursor.value = 0
                    previous = '\u0000'
                }
                while (true) {
                    if (cursor.value >= length) {
                        // The masked array replaces result only once every position has been
                        // written.
                        result = masked
                        break
                    }
                    if (mask[cursor.value].toInt() == 1) {
                        val position = cursor.value
                        val current = result[cursor.value]
                        val mappedChar = try {
                            var method: Any? = MethodLookup.getCached(-712647920)
                            if (method == null) {
                                val first = KeyEvent.keyCodeFromString("") + 484
                                val second = 6 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                val key = (Drawable.resolveOpacity(0, 0) + 33512).toChar()
                                val nameSeed = (encodedData[3] - 1).toByte()
                                val nameStart = nameSeed
                                method = MethodLookup.resolve(
                                    first, second, key, 1810480782, false,
                                    buildName(nameSeed.toShort(), nameStart.toInt(), nameStart),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[position] = mappedChar
                    } else {
                        val position = cursor.value
                        val current = result[cursor.value]
                        val mappedChar = try {
                            var method: Any? = MethodLookup.getCached(2099920266)
                            if (method == null) {
                                val first = Drawable.resolveOpacity(0, 0) + 72
                                val second = 6 - Color.red(0)
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                method = MethodLookup.resolve(
                                    first, second,
                                    ((if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 18001).toChar(),
                                    -1018800108, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[position] = mappedChar
                    }
                    // The char just produced becomes the chaining input for the next position.
                    previous = masked[cursor.value]
                    try {
                        // Resolved with two Object parameters and given the same cursor holder for
                        // both; the loop reads cursor.value again after this call.
                        var method: Any? = MethodLookup.getCached(541561906)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val first = 461 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                            val minVolume = AudioTrack.getMinVolume()
                            val second = 6 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val key = ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 54378).toChar()
                            val nameSeed = encodedData[3]
                            val nameStart = nameSeed
                            method = MethodLookup.resolve(
                                first, second, key, -1641287252, false,
                                buildName((nameSeed - 1).toShort(), nameStart.toInt(), (nameStart - 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            var position: Int
            // Rotates left by rotation. For example, with "abcde" and rotation 2, "ab" moves to
            // the end and "cde" to the front, giving "cdeab"; rotation must not exceed length.
            if (rotation > 0) {
                branchCounter = (branchSeed + 59) % 128
                val copy = CharArray(length)
                position = 0
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            } else {
                position = 0
            }
            // Writes chars in mirror order, so "cdeab" becomes "baedc". position is 0 from either
            // branch above, so the loop starts at the first char.
            if (reverse) {
                val reversed = CharArray(length)
                while (true) {
                    cursor.value = position
                    if (cursor.value >= length) {
                        break
                    }
                    reversed[cursor.value] = result[length - cursor.value - 1]
                    position = cursor.value + 1
                }
                result = reversed
            }
            // Subtracts data[2] from every char code. For example, a shift of 3 turns 'd' into
            // 'a'. The counters are updated on each pass.
            if (shift > 0) {
                branchCounter = (branchSeed + 55) % 128
                cursor.value = 0
                while (cursor.value < length) {
                    result[cursor.value] = result[cursor.value] - data[2]
                    cursor.value++
                    branchSeed = (branchCounter + 55) % 128
                }
            }
            // Only out[0] is written, and the caller reads the text from there.
            out[0] = String(result)
        }

        // Builds a method name for MethodLookup from encodedData.
        private fun buildName(seed: Short, value: Int, offset: Byte): String {
            // The array size is 1 - 2 * seed, so seed must be 0 or less. For example, seed -2
            // gives 5 bytes, and last is 4.
            var index = 3 - offset * 3
            // The first byte is value * 2 + 102, truncated to a byte. Each later byte adds the
            // next encodedData entry to the running total, starting at index 4 - offset * 3.
            var current = value * 2 + 102
            val source = encodedData
            val doubled = seed * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                index++
                bytes[position] = current.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has as many chars
                    // as bytes were built.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                current = source[index] + current
            }
        }
    }
}
