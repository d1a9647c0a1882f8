/*
 * Turns each event from the review-payment view model into a UI action on the owning fragment.
 * Depending on the event, it runs an exit animation and then navigates to the success screen,
 * opens a nested graph with a bundle, or shows one of two OTP dialogs. The handler keeps no state
 * of its own, and every branch works through the fragment it was built with. Both dialogs send
 * submit and resend back to the same view model calls. A private helper builds the bundle keys at
 * run time from a seed and a char array.
 */
package com.veldarex.payanyone.presentation.review_payment

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.navigation.fragment.findNavController
import com.veldarex.payanyone.R
import com.veldarex.shared.dialogs.otp.AnimatedOTPDialog
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.temporarilyChangeNestedGraphStartDestination
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.PairHolder

internal class AddObserversEventHandler internal constructor(
    private val fragment: ReviewPaymentFragment
) {

    /**
     * This is a suspend function, so it can be called from a coroutine that collects events.
     * ShowOTPDialog is matched as an object, while the other events are matched by type.
     */
    internal suspend fun handle(events: ReviewPaymentViewModel.Events) {
        when (events) {
            is ReviewPaymentViewModel.Events.NavigateToPaymentSuccessfulScreen -> {
                // The flag is set before the animation starts, so it is already true when the
                // success screen is reached.
                fragment.mainActivitySharedViewModel.setUpdateBalance(true)
                val directions = ReviewPaymentFragmentDirections
                    .actionReviewPaymentFragmentToPaymentSuccessfulFragment(events.payModel)
                // Hiding the loader and navigating both happen only in the animation callback, so
                // the review screen stays up until the out animation finishes.
                fragment.buildOutAnimation(true) {
                    fragment.hideLoader()
                    fragment.findNavController().navigate(directions)
                }
            }
            is ReviewPaymentViewModel.Events.NavigateToSchedulePaymentScreen -> {
                // The keys come from decrypt and are interned. The cast throws ClassCastException
                // if mObject is not Parcelable.
                val bundle = Bundle().apply {
                    putParcelable(
                        decrypt(10133 - (ViewConfiguration.getJumpTapTimeout() shr 16), charArrayOf()).intern(),
                        events.mObject as Parcelable
                    )
                    putBoolean(decrypt(Color.alpha(0) + 34649, charArrayOf()).intern(), true)
                }
                // Navigation to events.id runs inside the helper's lambda, and the helper is given
                // paySchedulePaymentFragment as the start destination for that nested graph.
                fragment.temporarilyChangeNestedGraphStartDestination(
                    events.id,
                    R.id.paySchedulePaymentFragment
                ) {
                    fragment.findNavController().navigate(events.id, bundle)
                }
            }
            ReviewPaymentViewModel.Events.ShowOTPDialog -> {
                // The dialog is shown in childFragmentManager, so it belongs to this fragment
                // rather than to the activity.
                OTPDialog(
                    close = { fragment.viewModel.payConfirmSubmit(it) },
                    resendAction = { fragment.viewModel.onResendOtp() }
                ).show(fragment.childFragmentManager)
            }
            is ReviewPaymentViewModel.Events.ShowAnimatedOTPDialog -> {
                // It uses the same callbacks as the plain dialog and also receives the view
                // model's current otp.
                AnimatedOTPDialog(
                    otp = fragment.viewModel.otp,
                    close = { fragment.viewModel.payConfirmSubmit(it) },
                    resend = { fragment.viewModel.onResendOtp() }
                ).show(fragment.childFragmentManager)
            }
        }
    }

    private companion object {
        /**
         * It is XORed with a second constant to form the mask applied to every decoded value.
         */
        private const val CIPHER_KEY = -222840820222401174L

        // Decodes an obfuscated string through reflectively resolved helper methods.
        private fun decrypt(seed: Int, chars: CharArray): String {
            // state carries the seed and the loop index. Neither loop increments index itself, so
            // progress depends on the method invoked after each element.
            val state = PairHolder()
            state.key = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                val c = chars[state.index]
                val decoded: Long
                try {
                    // The cache is checked first, and resolve runs only on a miss.
                    var method: Any? = MethodLookup.cached(-80743950)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 36,
                            6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 36911).toChar(),
                            1162056812, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    // The method is called as static with a null receiver, and its result must be
                    // a Long or the cast throws.
                    decoded = (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflection wraps thrown errors, so rethrowing the cause surfaces the
                    // original exception.
                    throw e.cause ?: e
                }
                // Each stored value is the reflected result XORed with the combined mask.
                values[position] = decoded xor (CIPHER_KEY xor 0x2513b1a0286094e7L)
                try {
                    var method: Any? = MethodLookup.cached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            KeyEvent.keyCodeFromString("") + 30,
                            6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            KeyEvent.normalizeMetaState(0).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            // The reset is needed because the first loop leaves index past the end.
            state.index = 0
            while (state.index < chars.size) {
                // Converting Int to Char keeps only the low 16 bits of each masked value.
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    var method: Any? = MethodLookup.cached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            30 - TextUtils.getTrimmedLength(""),
                            Color.argb(0, 0, 0, 0) + 6,
                            Color.green(0).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }
    }
}
