/*
 * Runs as the coroutine body that handles one event from the view model. For
 * NavigateToConfirmDetailsScreen it starts the fragment's out animation and navigates to the
 * confirm details screen with the event's model. For ShowFetchedTitle it writes the fetched name
 * into the consumer name field. invoke uses create to make a fresh instance that holds the event,
 * then invokeSuspend runs it once. The companion's decode permutes an encoded array, rewrites each
 * character from index 4 onward using the first four characters as a key, and returns the text
 * after them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.add

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import app.reflect.CharPermuter
import app.reflect.MethodLookup
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import java.lang.reflect.Method
import kotlin.math.sign

/** Handles view-model events: opens the confirm details screen or shows the fetched consumer name. */
internal class AddCorporatePaymentFragmentObserver5(
    val fragment: AddCorporatePaymentFragment,
    continuation: Continuation<Any?>?
) : SuspendLambda(
    2, continuation
), Function2<Any?, Any?, Any?> {

    /**
     * Nothing in this class changes label, so the event branch always runs.
     */
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label == 0) {
            result.getOrThrow()
            // A null event fails the type checks below and ends in NoWhenBranchMatchedException.
            val events = eventsValue as AddCorporatePaymentViewModel.Events?
            if (events is AddCorporatePaymentViewModel.Events.NavigateToConfirmDetailsScreen) {
                val fragment = fragment
                // Navigation sits inside the callback given to buildOutAnimation, so it happens
                // only when that method calls the callback.
                fragment.buildOutAnimation(true) {
                    // The directions carry events.model to the confirm details destination as its
                    // argument.
                    val directions =
                        AddCorporatePaymentFragmentDirections.actionAddCorporatePaymentFragmentToCorporatePaymentConfirmDetailsFragment(
                            events.model
                        )
                    fragment.findNavController().navigate(
                        directions
                    )
                }
            } else if (events is AddCorporatePaymentViewModel.Events.ShowFetchedTitle) {
                // setText replaces whatever is already in the consumer name field.
                fragment.binding.consumerName.setText(
                    events.name
                )
            } else {
                throw NoWhenBranchMatchedException()
            }
            return Unit
        }
        val out = arrayOfNulls<Any>(1)
        // getEdgeSlop shifted right by 16 is 0 for any slop below 65536, which gives a length of
        // 1.
        decode((ViewConfiguration.getEdgeSlop() shr 16) + 1, charArrayOf(), out)
        throw IllegalStateException((out[0] as String).intern())
    }

    var eventsValue: Any? = null

    override fun invoke(value: Any?, continuation: Any?): Any? {
        return invoke(value as AddCorporatePaymentViewModel.Events, continuation as Continuation<Unit>)
    }

    fun invoke(events: AddCorporatePaymentViewModel.Events, continuation: Continuation<Unit>): Any? {
        return (create(events, continuation) as AddCorporatePaymentFragmentObserver5)
            .invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val observer =
            AddCorporatePaymentFragmentObserver5(
                fragment,
                completion as Continuation<Any?>
            )
        // The event is stored untyped and cast back when invokeSuspend reads it.
        observer.eventsValue = value
        return observer as Continuation<Unit>
    }

    private companion object {
        private val lookupNameBytes = byteArrayOf()
        /**
         * decode passes this seed to permute after an xor with a second constant, and passes the
         * raw value to each character rewrite.
         */
        private const val PERMUTATION_SEED = -4702285103640963063L

        /** Decodes an encrypted string into out[0], skipping the four leading key characters. */
        private fun decode(length: Int, encoded: CharArray, out: Array<Any?>) {
            // position and offset live in this object so that the method called with state can
            // move them; the loop itself never increases position.
            val state = CharPermuter()
            val decoded = CharPermuter.permute(PERMUTATION_SEED xor 0xda446ec43d8e9a58uL.toLong(), encoded, length)
            // Indexes 0 to 3 act as key characters and are never rewritten.
            state.position = 4
            while (state.position < decoded.size) {
                state.offset = state.position - 4
                val position = state.position
                // The key repeats every four characters; for example, position 6 is xored with the
                // character at index 2.
                val mixed = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
                // offset is the index into the output, because the output drops the four key
                // characters.
                val offset = state.offset.toLong()
                val seed = PERMUTATION_SEED
                decoded[position] = try {
                    var method = MethodLookup.find(-212998403)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MethodLookup.load(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 107,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6,
                            (ExpandableListView.getPackedPositionForChild(0, 0).sign + 53786).toChar(),
                            1294041955,
                            false,
                            lookupName(zero.toShort(), zero, zero.toInt()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, seed) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    var method = MethodLookup.find(1863778244)
                    if (method == null) {
                        method = MethodLookup.load(
                            (KeyEvent.getMaxKeyCode() shr 16) + 60,
                            6 - View.MeasureSpec.getMode(0),
                            (43249 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                            -780494246,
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
            // Drops the four key characters, so a permuted array of exactly four characters yields
            // an empty string.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        /** Builds the name of a looked-up method from [lookupNameBytes]. */
        private fun lookupName(first: Short, second: Byte, third: Int): String {
            // The first byte read from source is at 4 - third * 3, because sourceIndex is raised
            // before each read.
            var sourceIndex = 3 - third * 3
            val scaled = first * 3
            var value = second * 4 + 67
            val source = lookupNameBytes
            // The output holds 1 - first * 3 bytes; with first 0 it returns one byte of value
            // second * 4 + 67 without reading source.
            val bytes = ByteArray(1 - scaled)
            val end = 0 - scaled
            var outIndex = 0
            while (true) {
                bytes[outIndex] = value.toByte()
                if (outIndex == end) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                sourceIndex++
                outIndex++
                value += source[sourceIndex]
            }
        }
    }
}
