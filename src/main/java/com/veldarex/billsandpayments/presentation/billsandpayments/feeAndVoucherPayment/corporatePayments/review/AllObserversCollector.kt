// SuspendLambda and throwOnFailure are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.review

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.ParsedFields
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.domain.models.CorporatePaymentsNavModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.toTitleCase
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import reflect.MethodLookup

/**
 * Drives the corporate payment review screen in two parts: one class copies a navigation model and
 * the user's selected account into the review and proceed-to-pay bindings, and the other reacts to
 * view-model events as a two-argument suspend lambda. For each event, the lambda's invoke creates
 * a fresh collector holding that event, then runs invokeSuspend at once with a successful Unit
 * result. A PaymentSuccess event shows a success dialog whose close callback plays the fragment's
 * out animation and then navigates to the dashboard, while OTPGenerated opens the OTP dialog.
 * Companion counters are shared by every instance and by the decode routine, and each call
 * advances them.
 */
internal class AllObserversCollector(private val fragment: CorporatePaymentReviewFragment) {
    // Fills the review screen with the collected corporate payment details.
    suspend fun setupObserver(model: CorporatePaymentsNavModel) {
        // The pay-from name, account number and currency all come from the same entry of
        // UserSession.accounts, picked by model.selectedAccountPosition, so that position must
        // point at the account the user chose.
        val fragmentCorporatePaymentReviewBinding = fragment.binding
        val componentPaymentReviewBinding = fragmentCorporatePaymentReviewBinding.reviewPaymentLayout
        componentPaymentReviewBinding.gradientView.setBackgroundResource(R.drawable.gradient_rec_carnationpink_lightroyalblue)
        componentPaymentReviewBinding.type.setImageResource(R.drawable.ic_corporate)
        componentPaymentReviewBinding.payFromName.text = UserSession.accounts[model.selectedAccountPosition].accountName
        componentPaymentReviewBinding.accountNumber.text = UserSession.accounts[model.selectedAccountPosition].accountNo
        componentPaymentReviewBinding.payToName.text = model.name.toTitleCase()
        // The review layout's generic rows are relabelled here: the consumer-number row shows the
        // reference number, and the second row shows the company name.
        componentPaymentReviewBinding.consumerNumberText.text = fragment.getString(R.string.reference_number)
        componentPaymentReviewBinding.consumerNumberValue.text = model.referenceNumber
        componentPaymentReviewBinding.secondText.text = fragment.getString(R.string.company)
        componentPaymentReviewBinding.secondTextValue.text = model.companyName.toTitleCase()
        // The transaction date is taken when this runs, not from the model, so it reflects the day
        // the review screen was filled.
        componentPaymentReviewBinding.transactionDate.text = currentDate()
        val componentProceedToPayButtonBinding = fragmentCorporatePaymentReviewBinding.componentContinue
        // The amount comes from the model, but its currency label comes from the selected account,
        // so both must describe the same payment.
        componentProceedToPayButtonBinding.totalAmount.text = model.amount.formatAmount()
        componentProceedToPayButtonBinding.ccy.text = UserSession.accounts[model.selectedAccountPosition].currency
    }
}

// Handles the review's events: the OTP step and the payment's success dialog.
internal class AllObserversEventCollector(
    val fragment: CorporatePaymentReviewFragment,
    continuation: Continuation<in AllObserversEventCollector>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), (Any?, Any?) -> Any? {
    /**
     * Set by create before invokeSuspend runs, and cast to CorporatePaymentReviewViewModel.Events
     * there; a value of any other type fails that cast.
     */
    var event: Any? = null
    /**
     * Only label 0 runs the event handling; any other value falls through to the
     * IllegalStateException at the end of invokeSuspend.
     */
    var label = 0

    /**
     * Handles one event in a single pass and returns Unit without suspending: PaymentSuccess shows
     * the success dialog, OTPGenerated shows the OTP dialog, and any other Events value throws
     * NoWhenBranchMatchedException.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Worked trace from the initial values (branchCounter 0, branchState 1): invoke(Any?,
        // Any?) sets branchCounter to 106, the typed invoke sets it to 20, create sets branchState
        // to 71, and here entryStep is 20 + 89 = 109, which is odd, so the handler body runs.
        val entryStep = branchCounter + 89
        branchState = entryStep % 128
        if (entryStep % 2 == 0) {
            COROUTINE_SUSPENDED
            throw NullPointerException()
        }
        COROUTINE_SUSPENDED
        if (label == 0) {
            val startStep = branchState + 103
            branchCounter = startStep % 128
            // Rethrows the exception held by a failed Result; both invoke overloads pass
            // Result.success(Unit), so on that path nothing is thrown here.
            result.throwOnFailure()
            val events = event as CorporatePaymentReviewViewModel.Events
            if (events is CorporatePaymentReviewViewModel.Events.PaymentSuccess) {
                val model = events.model
                val fragment = this.fragment
                // The dialog is built from the payment's model, and its close block runs
                // onPaymentSuccessClosed with the review fragment captured before the dialog
                // exists.
                val dialog = PaymentSuccessDialogFragment.display(model) {
                    val closeStep = branchCounter + 93
                    branchState = closeStep % 128
                    if (closeStep % 2 == 0) {
                        onPaymentSuccessClosed(fragment)
                        throw NullPointerException()
                    }
                    val unit = onPaymentSuccessClosed(fragment)
                    val afterCloseStep = branchState + 123
                    branchCounter = afterCloseStep % 128
                    if (afterCloseStep % 2 != 0) {
                        61 / 0
                    }
                    unit
                } as BottomSheetDialogFragment
                // The dialog is attached to the review fragment's child fragment manager, not the
                // activity's.
                val childFragmentManager = this.fragment.childFragmentManager
                dialog.show(childFragmentManager)
            } else {
                // OTPGenerated is compared by value, so it is a single object; any Events subtype
                // other than it and PaymentSuccess ends here with NoWhenBranchMatchedException.
                if (events != CorporatePaymentReviewViewModel.Events.OTPGenerated) {
                    throw NoWhenBranchMatchedException()
                }
                // Continuing the trace: branchState is 109, so otpStep is 132, branchCounter
                // becomes 4, and because 132 is even the plain showOTPDialog call is the one
                // taken.
                val otpStep = branchState + 23
                branchCounter = otpStep % 128
                if (otpStep % 2 != 0) {
                    this.fragment.showOTPDialog()
                    30 / 0
                } else {
                    this.fragment.showOTPDialog()
                }
            }
            // The collector always finishes within one invokeSuspend call, so its caller gets Unit
            // back directly rather than COROUTINE_SUSPENDED.
            val unit = Unit
            val endStep = branchState + 77
            branchCounter = endStep % 128
            return unit
        }
        // Reached only when label is not 0; the exception message is built by decodeString from an
        // array, a length and a shift computed from platform values, and is returned through the
        // one-slot decoded array.
        val encoded = charArrayOf()
        val length = 47 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val shift = ((ViewConfiguration.getScrollBarSize() shr 8) + 89).toByte()
        val decoded = arrayOfNulls<Any>(1)
        decodeString(encoded, length, shift, decoded)
        // intern returns the canonical String instance with the same contents.
        val message = (decoded[0] as String).intern()
        throw IllegalStateException(message)
    }

    /**
     * Untyped entry point used when the collector is called as a function of two arguments; it
     * casts its arguments to the event and continuation types, so arguments of any other type
     * throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = branchState + 105
        branchCounter = step % 128
        val parity = step % 2
        val result = invoke(p1 as CorporatePaymentReviewViewModel.Events, p2 as Continuation<Unit>)
        if (parity != 0) {
            69 / 0
        }
        return result
    }

    /**
     * Each event gets its own collector from create, so event and label are never shared between
     * two collected events; that collector is then run immediately with a successful Unit result.
     */
    fun invoke(events: CorporatePaymentReviewViewModel.Events, continuation: Continuation<Unit>): Any? {
        val step = branchState + 19
        branchCounter = step % 128
        val parity = step % 2
        val collector = create(events, continuation) as AllObserversEventCollector
        if (parity != 0) {
            collector.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        val result = collector.invokeSuspend(Result.success(Unit))
        val endStep = branchCounter + 17
        branchState = endStep % 128
        return result
    }

    /**
     * Copies the fragment into a new instance, chains it to completion as its parent continuation,
     * and stores the incoming value as the event that invokeSuspend will read.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val collector = AllObserversEventCollector(fragment, completion as Continuation<AllObserversEventCollector>)
        collector.event = value
        val continuation = collector as Continuation<Unit>
        val step = branchCounter + 51
        branchState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return continuation
    }

    companion object {
        /**
         * Source bytes that decodeName reads from a position computed from its offset argument.
         */
        private val nameBytes = byteArrayOf()
        private val nameKey = 224

        // Counters updated on every call; their parity selects the branch taken.
        private var decodeCounter = 0
        private var decodeState = 1
        /**
         * These counters live in the companion object, so every collector instance and
         * decodeString read and advance the same values, and any call changes which branch later
         * calls take.
         */
        private var branchCounter = 0
        private var branchState = 1

        /**
         * When non-null, decodeString maps each entry through a reflected method to build the
         * character grid that pair lookups index as row * width + column.
         */
        private var alphabet: CharArray? = charArrayOf()
        /**
         * Mapped through the same reflected method as the grid entries, and the result's char code
         * becomes the grid width.
         */
        private var gridWidthKey = '\u0cf3'

        /**
         * Navigation is not done directly: a block that calls navigateToDashboard is handed to the
         * fragment's buildOutAnimation.
         */
        private fun onPaymentSuccessClosed(fragment: CorporatePaymentReviewFragment) {
            fragment.buildOutAnimation {
                val step = branchCounter + 3
                branchState = step % 128
                if (step % 2 == 0) {
                    navigateToDashboard(fragment)
                    throw NullPointerException()
                }
                navigateToDashboard(fragment)
            }
            val step = branchState + 19
            branchCounter = step % 128
            if (step % 2 != 0) {
                89 / 0
            }
        }

        /**
         * Goes to the dashboard destination through the shared navigate extension; the counter
         * updates around it do not change what it does.
         */
        private fun navigateToDashboard(fragment: CorporatePaymentReviewFragment) {
            val step = branchState + 21
            branchCounter = step % 128
            fragment.navigate(R.id.dashboardFragmentContainer)
            val endStep = branchState + 101
            branchCounter = endStep % 128
        }

        // Decodes a string: character pairs are mapped through a character grid, then each char is XOR-ed.
        private fun decodeString(input: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
            // Working state shared with the reflected helpers: it carries the pair index and the
            // two characters, and its row and column fields are read after those helper calls.
            val state = ParsedFields()
            var grid = alphabet
            if (grid != null) {
                val size = grid.size
                val decodedGrid = CharArray(size)
                val gridStep = decodeState + 75
                decodeCounter = gridStep % 128
                for (position in 0 until size) {
                    val charStep = decodeCounter + 71
                    decodeState = charStep % 128
                    val encodedChar = grid[position]
                    val decodedChar = try {
                        val args = arrayOf<Any?>(encodedChar.code)
                        // Reflected methods are fetched from MethodLookup's cache by id; on a miss
                        // they are loaded with arguments derived from platform values and a name
                        // from decodeName, then invoked statically with a null receiver.
                        var method = MethodLookup.getCached(1367257159)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val first = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 320
                            val second = 6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            val key = (3213 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                            val nameSeed: Byte = 2
                            val nameOffset = (nameSeed - 2).toByte()
                            method = MethodLookup.load(
                                first, second, key, -283978279, false,
                                decodeName(nameSeed.toShort(), nameOffset, nameOffset),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the target's exception in an
                        // InvocationTargetException, so rethrowing its cause surfaces the original
                        // error; the whole Throwable is rethrown only when there is no cause.
                        throw e.cause ?: e
                    }
                    decodedGrid[position] = decodedChar
                }
                grid = decodedGrid
            }
            val widthKey = gridWidthKey
            val gridWidth = try {
                val args = arrayOf<Any?>(widthKey.code)
                var method = MethodLookup.getCached(1367257159)
                if (method == null) {
                    val first = View.MeasureSpec.getSize(0) + 320
                    val second = Gravity.getAbsoluteGravity(0, 0) + 6
                    val maxVolume = AudioTrack.getMaxVolume()
                    val key = (3214 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                    val nameSeed: Byte = 2
                    val nameOffset = (nameSeed - 2).toByte()
                    method = MethodLookup.load(
                        first, second, key, -283978279, false,
                        decodeName(nameSeed.toShort(), nameOffset, nameOffset),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val width = gridWidth.code
            val decoded = CharArray(length)
            val pairEnd: Int
            // For an odd length the last character has no partner, so it is only shifted; for
            // example, with length 5 pairEnd is 4, input[4] is shifted alone, and positions 0 to 3
            // are decoded as two pairs.
            if (length % 2 != 0) {
                pairEnd = length - 1
                decoded[pairEnd] = (input[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            // Pair decoding needs at least one full pair, so pairEnd must be 2 or more.
            if (pairEnd > 1) {
                val loopStep = decodeCounter + 107
                decodeState = loopStep % 128
                state.index = 0
                while (state.index < pairEnd) {
                    state.firstChar = input[state.index]
                    state.secondChar = input[state.index + 1]
                    // Two identical characters in a pair skip the grid entirely and are only
                    // shifted.
                    if (state.firstChar == state.secondChar) {
                        decoded[state.index] = (state.firstChar.code - shift).toChar()
                        decoded[state.index + 1] = (state.secondChar.code - shift).toChar()
                    } else {
                        val columnCheck = try {
                            val args = arrayOf<Any?>(
                                state, state, width, state, state, width, state,
                                state, width, state, state, width, state
                            )
                            var method = MethodLookup.getCached(-171403031)
                            if (method == null) {
                                val first = 112 - Color.alpha(0)
                                val second = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6
                                val key = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                                val nameSeed: Byte = 0
                                val nameOffset = nameSeed
                                method = MethodLookup.load(
                                    first, second, key, 1269103991, false,
                                    decodeName(nameSeed.toShort(), nameOffset, nameOffset),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The helper's result is compared with secondColumn to decide whether the
                        // pair shares a column; in that case a second helper supplies the first
                        // index, and the second index comes straight from the row and column
                        // fields.
                        if (columnCheck == state.secondColumn) {
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, width, width, state, state,
                                    width, width, state, width, state
                                )
                                var method = MethodLookup.getCached(-269196218)
                                if (method == null) {
                                    val first = 302 - TextUtils.indexOf("", "", 0, 0)
                                    val second = (ViewConfiguration.getTouchSlop() shr 8) + 6
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    val key = ((if (elapsedRealtimeNanos < 0L) -1
                                    else if (elapsedRealtimeNanos == 0L) 0 else 1) + 17105).toChar()
                                    val nameSeed: Byte = 3
                                    val nameOffset = (nameSeed - 3).toByte()
                                    method = MethodLookup.load(
                                        first, second, key, 1368916440, false,
                                        decodeName(nameSeed.toShort(), nameOffset, nameOffset),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                            Integer.TYPE, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Grid cells are stored row by row, so with width 5 the cell at row 2,
                            // column 3 is index 2 * 5 + 3 = 13.
                            val secondIndex = state.secondRow * width + state.secondColumn
                            decoded[state.index] = grid!![firstIndex]
                            decoded[state.index + 1] = grid[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            val rowStep = decodeCounter + 31
                            decodeState = rowStep % 128
                            // In a shared row, each column moves one step left and wraps around;
                            // with width 5, column 0 becomes (0 + 5 - 1) % 5 = 4, and column 3
                            // becomes 2.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            decoded[state.index] = grid!![firstIndex]
                            decoded[state.index + 1] = grid[secondIndex]
                        } else {
                            // Otherwise each character keeps its own row and takes the other's
                            // column; with width 5, a first cell at (1, 2) and a second at (3, 4)
                            // give indices 1 * 5 + 4 = 9 and 3 * 5 + 2 = 17.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            decoded[state.index] = grid!![firstIndex]
                            decoded[state.index + 1] = grid[secondIndex]
                        }
                    }
                    // Pairs never overlap, so the index always advances by two.
                    state.index += 2
                }
            }
            // The XOR is applied to every position, including pairs that were only shifted and an
            // odd trailing character, so no output character skips this step.
            for (position in 0 until length) {
                decoded[position] = (decoded[position].code xor 0x359a).toChar()
            }
            // The result goes back through out[0] because the function returns nothing.
            out[0] = String(decoded)
        }

        /**
         * All three callers pass 0 for both offset and length, so bytes has one slot and last is
         * 0; the loop stores the starting value, which depends only on seed, returns a
         * one-character name, and never reads nameBytes.
         */
        private fun decodeName(seed: Short, offset: Byte, length: Byte): String {
            var value = seed + 117
            val lengthQuad = length * 4
            val source = nameBytes
            var position = 3 - offset * 2
            val bytes = ByteArray(1 - lengthQuad)
            val last = 0 - lengthQuad
            var index: Int
            if (source == null) {
                value = last + -position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Each byte is masked with 0xff before conversion, so negative bytes map to
                    // chars 128 to 255 rather than to negative codes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                value += -source[position]
            }
        }
    }
}
