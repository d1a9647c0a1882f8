/*
 * Reacts to events from the review-payments view model on behalf of the fragment passed in. An OTP
 * event opens the fragment's OTP dialog. A success event shows a payment-success bottom sheet, and
 * its callback plays the fragment's exit animation and then navigates to the dashboard. The
 * companion holds mutable counters, shared by all instances and updated by the handler and the
 * navigation helpers, plus two private routines that build strings from char arrays and a byte
 * table. invoke is a suspend function, so it must be called from a coroutine.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.review

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.billsandpayments.R
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.show
import app.reflect.CharIntHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Holds the fragment only to call its dialog, string, animation and navigation methods, and keeps
 * no other per-instance state.
 */
internal class AggregatorReviewPaymentsFragmentObserver(
    private val owner: AggregatorReviewPaymentsFragment
) {
    companion object {
        /**
         * These counters live in the companion object, so every observer instance reads and writes
         * the same values.
         */
        private var cycleCounter: Int = 0
        private var creationKey: Char = '\u4e0a'
        private var frameKey: Int = -1873447299
        private var debugCounter: Int = 0
        private var frameIndex: Int = 1
        private var boundaryKey: Long = 4970463725918451325L
        private var cycleIndex: Int = 1
        private val indexOffset: Int = 1
        private val encodedBytes: ByteArray = byteArrayOf()

        // Decodes an obfuscated char sequence using reflectively resolved helper methods.
        private fun decryptChars(cs: CharArray, cs1: CharArray, c: Char, i: Int, cs2: CharArray, s: Array<Any>) {
            // Works on copies so the caller's arrays stay unchanged, and only the copies cs3 and
            // cs4 are mutated below.
            val cs3 = cs.copyOf(cs.size)
            val cs4 = cs2.copyOf(cs2.size)
            cs3[0] = (cs3[0].code xor c.code).toChar()
            cs4[2] = (cs4[2].code + i).toChar()
            val length = cs1.size
            val cs5 = CharArray(length)
            val holder = CharIntHolder()
            holder.index = 0
            // Produces one output char per element of cs1, so the result has the same length as
            // cs1. The holder's index is the loop counter and is also passed to the reflected
            // helpers.
            while (holder.index < length) {
                cycleCounter = (cycleIndex + 65) % 0x80
                cycleCounter % 2
                try {
                    // Each helper is a cached Method when MethodLookup has one, otherwise it is
                    // resolved by findMethod. It is invoked statically with a null receiver, and
                    // the Int results j and k index cs4 and cs3 below.
                    val j = ((MethodLookup.cachedMethod(-616750766) ?: MethodLookup.findMethod(
                        362 - (ViewConfiguration.getDoubleTapTimeout() shr 0x10),
                        6 - PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                        (Color.rgb(0, 0, 0) + 16826143).toChar(),
                        1699824844,
                        false,
                        unpackString((indexOffset - 1).toShort(), indexOffset - 1, ((indexOffset - 1) or 0xe).toByte()),
                        arrayOf(Any::class.java)
                    )) as Method).invoke(null, holder) as Int

                    val k = ((MethodLookup.cachedMethod(-2127209001) ?: MethodLookup.findMethod(
                        60 + (ViewConfiguration.getKeyRepeatTimeout() shr 0x10),
                        SystemClock.elapsedRealtime().sign + 5,
                        (Color.rgb(0, 0, 0) + 16820465).toChar(),
                        1062811721, false, "",
                        arrayOf(Any::class.java)
                    )) as Method).invoke(null, holder) as Int

                    ((MethodLookup.cachedMethod(1900689338) ?: MethodLookup.findMethod(
                        374 - ExpandableListView.getPackedPositionType(0L),
                        6 + (ViewConfiguration.getEdgeSlop() shr 0x10),
                        (58976 - (ViewConfiguration.getKeyRepeatDelay() shr 0x10)).toChar(),
                        -819572188, false,
                        unpackString((indexOffset - 1).toShort(), indexOffset - 1, (indexOffset - 1).toByte()),
                        arrayOf(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )) as Method).invoke(null, holder, cs3[holder.index % 4].code * 0x7FCE, cs4[j].code)

                    cs4[k] = ((MethodLookup.cachedMethod(622277679) ?: MethodLookup.findMethod(
                        448 + KeyEvent.normalizeMetaState(0),
                        6 - (ViewConfiguration.getScrollBarFadeDuration() shr 0x10),
                        (Color.rgb(0, 0, 0) + 16836707).toChar(),
                        -1686416975, false,
                        unpackString((indexOffset - 1).toShort(), indexOffset - 1, indexOffset.toByte()),
                        arrayOf(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )) as Method).invoke(null, cs3[k].code * 0x7FCE, cs4[j].code) as Char

                    // The helper invoked with the holder reports its outcome through holder.value,
                    // which becomes the key char at position k.
                    cs3[k] = holder.value

                    // Each output char is the input char XORed with the current key char and the
                    // companion's stored keys, then truncated back to a Char.
                    cs5[holder.index] = (cs1[holder.index].code.toLong() xor cs3[k].code.toLong() xor (boundaryKey xor 0x44FAA26C9055767DL) xor (frameKey.toLong() xor 0x44FAA26C9055767DL).toInt().toLong() xor (creationKey.code.toLong() xor 0x44FAA26C9055767DL).toInt().toChar().code.toLong()).toInt().toChar()
                    holder.index++
                } catch (throwable: Throwable) {
                    // Reflective invocation wraps exceptions thrown by the target method, so the
                    // cause is rethrown when present to surface the underlying error.
                    throw throwable.cause ?: throwable
                }
            }
            val result = String(cs5)
            cycleIndex = (cycleCounter + 67) % 0x80
            if (cycleIndex % 2 == 0) {
                84 / 0
            }
            // The function returns Unit, so the result goes out through s[0], and callers must
            // pass an array with at least one slot.
            s[0] = result
        }

        // Builds a string from the packed byte table; each byte maps to one char.
        private fun unpackString(n: Short, n2: Int, n3: Byte): String {
            // Output length is 1 - n2, and every call here passes n2 = 0, which yields a one-char
            // string.
            val cArr = CharArray(1 - n2)
            var n4 = n * 3 + 4
            var byteVal = n3 * 4 + 66
            var index = 0
            val bArr = encodedBytes
            if (bArr == null) {
                byteVal = n4++ - byteVal
            }
            while (true) {
                val next = index + 1
                cArr[index] = (byteVal.toByte().toInt() and 0xff).toChar()
                // Returns right after filling the last slot, so a one-char result never reads the
                // byte table.
                if (next == cArr.size) {
                    return String(cArr)
                }
                // Each further char is the previous value minus the next table byte, read from
                // offset n * 3 + 4 onward.
                byteVal -= bArr[n4++]
                index = next
            }
        }
    }

    suspend operator fun invoke(events: AggregatorReviewPaymentsViewModel.Events) {
        frameIndex = (debugCounter + 125) % 0x80
        if (frameIndex % 2 == 0) {
            throw NullPointerException()
        }
        // Only these two events are handled, and any other event passes through with no action.
        when(events) {
            AggregatorReviewPaymentsViewModel.Events.OTPGenerated -> {
                owner.showOTPDialog()
            }
            is AggregatorReviewPaymentsViewModel.Events.ShowSuccessDialog -> {
                // Replaces the amount label on a copy of the model with the fragment's amount-paid
                // string before display.
                val model = events.model.copy(labelAmountSent = owner.getString(R.string.amount_paid))
                (PaymentSuccessDialogFragment.display(model) {
                    debugCounter = (frameIndex + 23) % 128
                    debugCounter % 2
                    buildOutAndNavigate(owner)
                    frameIndex = (debugCounter + 115) % 128
                    if (frameIndex % 2 == 0) {
                        throw NullPointerException()
                    }
                } as BottomSheetDialogFragment).show(owner.childFragmentManager)
            }
        }
        frameIndex = (debugCounter + 83) % 0x80
        if (frameIndex % 2 == 0) {
            25 / 0
        }
    }

    private fun buildOutAndNavigate(owner: AggregatorReviewPaymentsFragment) {
        // Navigation is deferred to the animation's completion lambda, so the dashboard opens only
        // after buildOutAnimation calls back.
        owner.buildOutAnimation {
            debugCounter = (frameIndex + 81) % 128
            debugCounter % 0x2
            navigateToDashboard(owner)
            debugCounter = (frameIndex + 41) % 128
            debugCounter % 0x2
        }
        frameIndex = (debugCounter + 125) % 128
        frameIndex % 2
    }

    private fun navigateToDashboard(owner: AggregatorReviewPaymentsFragment) {
        frameIndex = (debugCounter + 87) % 128
        frameIndex % 0x2
        // Navigates to the dashboard destination by id through the shared navigate extension on
        // the fragment.
        owner.navigate(R.id.dashboardFragmentContainer)
        frameIndex = (debugCounter + 55) % 128
        if (frameIndex % 2 == 0) {
            58 / 0
        }
    }
}
