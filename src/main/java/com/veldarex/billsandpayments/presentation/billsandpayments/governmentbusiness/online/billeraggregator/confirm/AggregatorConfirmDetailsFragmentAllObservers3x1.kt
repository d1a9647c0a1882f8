/*
 * Handles each AggregatorConfirmDetailsViewModel.Events value for AggregatorConfirmDetailsFragment
 * as a two-argument suspend lambda. The untyped invoke casts its arguments and calls the typed
 * invoke, which calls create to build a fresh instance holding the event in pendingEvent and then
 * runs that instance's invokeSuspend. A NavigateToAggregatorReviewPaymentScreen event runs an out
 * animation on the fragment that navigates to the review payments screen with the event's model. A
 * ShowSuccessDialog event marks the payee as changed and shows a two-button bottom sheet whose
 * callbacks either pop back to the add-bill screen or ask the view model for the review screen.
 * The companion's flowSeed and flowCounter are shared by all instances and methods; each step adds
 * a constant and keeps the sum modulo 128.
 */
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "EXPOSED_SUPER_CLASS",
    "UNCHECKED_CAST",
    "DIVISION_BY_ZERO",
    "DEPRECATION",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "UNUSED_PARAMETER"
)

package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.confirm

import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.billsandpayments.R
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.setPayeeChanged
import com.veldarex.shared.extensions.show
import guard.CipherCursor
import guard.MethodRegistry
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class AggregatorConfirmDetailsFragmentAllObservers3x1(
    private val fragment: AggregatorConfirmDetailsFragment,
    continuation: Continuation<in AggregatorConfirmDetailsFragmentAllObservers3x1>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Holds the event this instance handles; it is set only by create on the new instance, never
     * by the constructor.
     */
    private var pendingEvent: Any? = null
    /**
     * State of this suspend lambda; only 0 leads to event handling, and no shown code changes it.
     */
    private var label: Int = 0

    /**
     * Runs one event to completion without suspending and returns Unit; there is no resume point,
     * so a label other than 0 ends in an IllegalStateException.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Example of the shared counter update: with flowSeed at its initial 1, 1 + 45 = 46, so
        // flowCounter becomes 46.
        val entryStep = flowSeed + 45
        flowCounter = entryStep % 128
        if (label == 0) {
            val step = flowSeed + 73
            flowCounter = step % 128
            val parity = step % 2
            // Rethrows any failure carried by the resume result before the event is read.
            result.getOrThrow()
            // The cast fails with ClassCastException if create was given something other than an
            // Events value.
            val events = pendingEvent as AggregatorConfirmDetailsViewModel.Events
            // Obfuscation guard: throws on this parity
            if (parity != 0) {
                65 / 0
            }
            // The review-payment branch returns right away, so none of the dialog code below runs
            // for it.
            if (events is AggregatorConfirmDetailsViewModel.Events.NavigateToAggregatorReviewPaymentScreen) {
                // Navigation is not called directly; it is the block handed to buildOutAnimation
                // with the argument true.
                fragment.buildOutAnimation(true) {
                    val start = flowCounter + 15
                    flowSeed = start % 128
                    val unit = openReviewPayment(events, fragment)
                    val end = flowCounter + 19
                    flowSeed = end % 128
                    if (end % 2 == 0) {
                        throw NullPointerException()
                    }
                    unit
                }
                return Unit
            }
            // Only the two event subtypes handled here are accepted; any other subtype throws
            // NoWhenBranchMatchedException.
            if (events !is AggregatorConfirmDetailsViewModel.Events.ShowSuccessDialog) {
                throw NoWhenBranchMatchedException()
            }
            // The payee-changed mark is set before the dialog is built, so it does not depend on
            // which button the user picks.
            fragment.setPayeeChanged()
            val positiveString: String = fragment.getString(R.string.done)
            val negativeString: String = fragment.getString(R.string.pay_now)
            // The event's msg is passed to the dialog as its message text.
            val message = events.msg
            val titleOut = arrayOfNulls<Any>(1)
            // The decoded title comes back through the one-element array, because decodeString
            // returns nothing and writes its result into out[0].
            decodeString(
                charArrayOf(),
                charArrayOf(),
                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                TextUtils.getOffsetAfter("", 0) + 906847369,
                charArrayOf(),
                titleOut
            )
            // intern returns the pooled String instance equal to the decoded title.
            val title = (titleOut[0] as String).intern()
            val packedType = ExpandableListView.getPackedPositionType(0L).toChar()
            // The length of the zero vector is 0, so the sign expression in the shift argument
            // below adds 0.
            val length = PointF.length(0.0f, 0.0f)
            val subtitleOut = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                charArrayOf(),
                packedType,
                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 906847369,
                charArrayOf(),
                subtitleOut
            )
            val subtitle = (subtitleOut[0] as String).intern()
            // The dialog is given the two decoded strings, the done and pay-now resource strings,
            // the event message, and three callbacks in the order done, pay now, dismiss.
            val dialog: BottomSheetDialogFragment = DialogBox.okCancel(
                title,
                subtitle,
                positiveString,
                negativeString,
                message,
                { val view: View = fragment.requireView()
                    val start = flowSeed + 113
                    flowCounter = start % 128
                    val startParity = start % 2
                    val unit = onDoneClicked(fragment, view)
                    if (startParity != 0) {
                        77 / 0
                    }
                    unit
                },
                { val view: View = fragment.requireView()
                    val start = flowCounter + 111
                    flowSeed = start % 128
                    if (start % 2 == 0) {
                        onPayNowClicked(fragment, view)
                        throw NullPointerException()
                    }
                    onPayNowClicked(fragment, view)
                },
                {
                    // The third callback only advances the shared counters through onDismissed; it
                    // does not navigate.
                    val start = flowSeed + 85
                    flowCounter = start % 128
                    val unit = onDismissed()
                    val end = flowCounter + 107
                    flowSeed = end % 128
                    unit
                }
            )
            // The dialog is handed to the shared show extension with the fragment's
            // childFragmentManager.
            dialog.show(fragment.childFragmentManager)
            return Unit
        }
        val nanos = SystemClock.elapsedRealtimeNanos()
        val seed = ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toChar()
        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val shift = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) - 148746545
        val errorOut = arrayOfNulls<Any>(1)
        decodeString(charArrayOf(), charArrayOf(), seed, shift, charArrayOf(), errorOut)
        // This is the only path for a label other than 0; its exception message is decoded the
        // same way as the dialog strings.
        throw IllegalStateException((errorOut[0] as String).intern())
    }

    /**
     * Entry point for the generic Function2 form: p1 must be an Events value and p2 a
     * Continuation, or the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = flowCounter + 107
        flowSeed = step % 128
        val outcome = invoke(p1 as AggregatorConfirmDetailsViewModel.Events, p2 as Continuation<Unit>)
        val next = flowSeed + 47
        flowCounter = next % 128
        if (next % 2 != 0) {
            60 / 0
        }
        return outcome
    }

    /**
     * Typed entry point: each event is handled by a new instance from create, not by the instance
     * this method is called on.
     */
    fun invoke(events: AggregatorConfirmDetailsViewModel.Events, continuation: Continuation<Unit>): Any? {
        val step = flowSeed + 37
        flowCounter = step % 128
        val lambda = create(events, continuation) as AggregatorConfirmDetailsFragmentAllObservers3x1
        if (step % 2 != 0) {
            lambda.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        // The result is whatever invokeSuspend returns, which is Unit after a handled event.
        val outcome = lambda.invokeSuspend(Result.success(Unit))
        val next = flowSeed + 39
        flowCounter = next % 128
        if (next % 2 != 0) {
            5 / 0
        }
        return outcome
    }

    /**
     * Builds the instance that actually handles an event, reusing this instance's fragment and
     * taking completion as its continuation.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = AggregatorConfirmDetailsFragmentAllObservers3x1(
            fragment,
            completion as Continuation<in AggregatorConfirmDetailsFragmentAllObservers3x1>
        )
        // pendingEvent is set after construction because the constructor has no parameter for it;
        // invokeSuspend reads it later.
        lambda.pendingEvent = value
        val result = lambda as Continuation<Unit>
        val step = flowSeed + 71
        flowCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        /**
         * Source bytes for decodeName; each one is added to the running byte value as the name is
         * built.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        /**
         * decodeCounter and decodeSeed are advanced only inside the decodeString loop.
         */
        private var decodeCounter: Int = 0
        private var decodeSeed: Int = 1
        /**
         * flowCounter and flowSeed are companion state, so every instance and every dialog
         * callback advances the same pair.
         */
        private var flowCounter: Int = 0
        private var flowSeed: Int = 1
        /**
         * The three masks are each XORed with the same 64-bit constant inside decodeString before
         * they touch a character.
         */
        private const val LONG_MASK: Long = 4970463725918451325L
        private const val INT_MASK: Int = 962905783
        private const val CHAR_MASK: Char = '\u767d'

        // Decodes a string through reflectively resolved helpers and stores it in out[0]
        private fun decodeString(
            key: CharArray,
            data: CharArray,
            seed: Char,
            shift: Int,
            table: CharArray,
            out: Array<Any?>
        ) {
            // The cursor carries the loop index and a key character between this loop and the
            // reflectively invoked helpers.
            val cursor = CipherCursor()
            val keyLength = key.size
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            // Working copies let the loop change key and table chars without writing into the
            // caller's arrays.
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // The seed is XORed into the first key char and the shift is added to the third table
            // char before any data char is decoded.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
            val dataLength = data.size
            val decoded = CharArray(dataLength)
            cursor.index = 0
            while (cursor.index < dataLength) {
                val step = decodeCounter + 47
                decodeSeed = step % 128
                // Each helper is fetched with MethodRegistry.cached by its id first; resolve runs
                // only when that returns null.
                val tableIndex = try {
                    var method = MethodRegistry.cached(-616750766)
                    if (method == null) {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val first = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 361
                        val second = 5 - TextUtils.indexOf("", '0', 0)
                        val third = (48927 - View.combineMeasuredStates(0, 0)).toChar()
                        val b: Byte = 0
                        method = MethodRegistry.resolve(
                            first,
                            second,
                            third,
                            1699824844,
                            false,
                            decodeName(b.toShort(), (b.toInt() or 0xe).toByte(), b.toShort()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception, so the cause is rethrown when there
                    // is one, and the original Throwable otherwise.
                    throw e.cause ?: e
                }
                // A second helper reads the cursor and returns the key and table position that
                // this step rewrites.
                val swapIndex = try {
                    var method = MethodRegistry.cached(-2127209001)
                    if (method == null) {
                        val first = Gravity.getAbsoluteGravity(0, 0) + 60
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = MethodRegistry.resolve(
                            first,
                            7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 43249).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key is read at cursor.index modulo 4, cycling through the first four key
                // chars; for example index 6 reads keyCopy[2].
                val mixed = keyCopy[cursor.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                // A third helper is given the cursor, the scaled key char and the table char; its
                // return value is not used, only what it does to the cursor.
                try {
                    var method = MethodRegistry.cached(1900689338)
                    if (method == null) {
                        val first = (KeyEvent.getMaxKeyCode() shr 16) + 374
                        val second = 6 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val third = ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 58976).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodRegistry.resolve(
                            first,
                            second,
                            third,
                            -819572188,
                            false,
                            decodeName(b.toShort(), b1, b1.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, cursor, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val swapMixed = keyCopy[swapIndex].code * 32718
                val swapChar = tableCopy[tableIndex]
                // A fourth helper combines the scaled key char at swapIndex with the table char
                // and returns the char stored back into the table.
                val charValue = try {
                    var method = MethodRegistry.cached(622277679)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val first = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 449
                        val second = 6 - TextUtils.indexOf("", "")
                        val third = (View.resolveSize(0, 0) + 59491).toChar()
                        val b: Byte = 0
                        val b1: Byte = (b + 1).toByte()
                        method = MethodRegistry.resolve(
                            first,
                            second,
                            third,
                            -1686416975,
                            false,
                            decodeName(b.toShort(), b1, (b1 - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, swapMixed, swapChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[swapIndex] = charValue
                // The key char at swapIndex is replaced with the cursor's keyChar, and that new
                // value is used in the XOR for this data char.
                keyCopy[swapIndex] = cursor.keyChar
                // The data char is XORed with the key char and the three unmasked constants; only
                // the low 16 bits survive the final toChar.
                decoded[cursor.index] = (data[cursor.index].code.toLong()
                        xor keyCopy[swapIndex].code.toLong()
                        xor (LONG_MASK xor 0x44faa26c9055767dL)
                        xor (INT_MASK.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (CHAR_MASK.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // The index is advanced on the shared cursor, so the helpers see the new position
                // on the next pass.
                cursor.index++
                val next = decodeSeed + 93
                decodeCounter = next % 128
            }
            // The decoded chars become the result in out[0], which callers cast to String.
            out[0] = String(decoded)
        }

        /**
         * Builds the directions to the review payments screen from the event's model and navigates
         * with the fragment's NavController; the cast fails unless the event is
         * NavigateToAggregatorReviewPaymentScreen.
         */
        private fun openReviewPayment(
            events: AggregatorConfirmDetailsViewModel.Events,
            fragment: AggregatorConfirmDetailsFragment
        ): Unit {
            val step = flowCounter + 5
            flowSeed = step % 128
            if (step % 2 == 0) {
                val directions = AggregatorConfirmDetailsFragmentDirections.actionAggregatorConfirmDetailsFragmentToReviewPaymentsFragment(
                    (events as AggregatorConfirmDetailsViewModel.Events.NavigateToAggregatorReviewPaymentScreen).model
                )
                fragment.findNavController().navigate(directions)
                throw NullPointerException()
            }
            val directions = AggregatorConfirmDetailsFragmentDirections.actionAggregatorConfirmDetailsFragmentToReviewPaymentsFragment(
                (events as AggregatorConfirmDetailsViewModel.Events.NavigateToAggregatorReviewPaymentScreen).model
            )
            fragment.findNavController().navigate(directions)
            val next = flowCounter + 85
            flowSeed = next % 128
            return Unit
        }

        /**
         * The view argument is not used; the pop to the add-bill screen is handed to
         * buildOutAnimation as its block.
         */
        private fun onDoneClicked(fragment: AggregatorConfirmDetailsFragment, view: View): Unit {
            fragment.buildOutAnimation {
                val start = flowCounter + 39
                flowSeed = start % 128
                if (start % 2 == 0) {
                    popToAddBill(fragment)
                    throw NullPointerException()
                }
                popToAddBill(fragment)
            }
            val next = flowCounter + 17
            flowSeed = next % 128
            return Unit
        }

        /**
         * Pops the back stack up to and including addBillFragment, because the second argument of
         * popBackStack is true.
         */
        private fun popToAddBill(fragment: AggregatorConfirmDetailsFragment): Unit {
            val step = flowSeed + 107
            flowCounter = step % 128
            fragment.findNavController().popBackStack(R.id.addBillFragment, true)
            val next = flowSeed + 7
            flowCounter = next % 128
            if (next % 2 != 0) {
                27 / 0
            }
            return Unit
        }

        /**
         * Only calls navigateToReviewScreen on the view model; the view argument is not used.
         */
        private fun onPayNowClicked(fragment: AggregatorConfirmDetailsFragment, view: View): Unit {
            val step = flowSeed + 9
            flowCounter = step % 128
            fragment.viewModel.navigateToReviewScreen()
            val next = flowSeed + 19
            flowCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return Unit
        }

        /**
         * Changes nothing but flowSeed.
         */
        private fun onDismissed(): Unit {
            val step = flowCounter + 37
            flowSeed = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return Unit
        }

        // Builds the name of a reflectively looked-up method from nameBytes
        private fun decodeName(s: Short, b: Byte, s1: Short): String {
            // The name is a running sum: the first byte is b * 4 + 66, and each later byte adds
            // the next nameBytes entry to the value so far.
            var value = b * 4 + 66
            val bytes = nameBytes
            val scaled = s1 * 3
            var position = 4 - s * 4
            // The output length is 1 - 3 * s1; with s1 = 0 it holds one byte and the loop returns
            // after writing it.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            if (bytes == null) {
                value += last
                position++
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    // The two-argument String constructor uses 0 as the high byte, so each output
                    // byte becomes one char.
                    return java.lang.String(result, 0).toString()
                }
                value += bytes[position]
                position++
            }
        }
    }
}
