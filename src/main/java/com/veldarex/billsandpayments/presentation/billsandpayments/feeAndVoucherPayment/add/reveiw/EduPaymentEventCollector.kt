/*
 * Reacts to review-screen events for an education fee payment. When an OTP has been generated, it
 * shows a one-time-password dialog whose callbacks go back to the fragment's view model. When
 * payee details are requested, it runs the fragment's exit animation and navigates to the payee
 * details screen. It passes the payment model under a bundle key built at run time by decode.
 * decode makes two passes over one shared CipherState and relies on reflectively resolved steps to
 * transform each char and to move the index.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.add.reveiw

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import codec.CipherState
import codec.MethodResolver
import com.veldarex.billsandpayments.R
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.showOnce
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.flow.FlowCollector

class EduPaymentEventCollector(
    private val screen: ReviewAddEduPaymentFragment,
) : FlowCollector<ReviewAddEduPaymentViewModel.Events> {
    override suspend fun emit(value: ReviewAddEduPaymentViewModel.Events) {
        when (value) {
            // OTPGenerated is matched by equality, so it is a single object case; the entered code
            // goes to onEnteredOTP and resend requests go to onResendOtp.
            ReviewAddEduPaymentViewModel.Events.OTPGenerated -> {
                OTPDialog(
                    close = {
                        screen.getViewModel.onEnteredOTP(it)
                    },
                    resendAction = {
                        screen.getViewModel.onResendOtp()
                    }
                ).showOnce(screen.childFragmentManager)
            }

            is ReviewAddEduPaymentViewModel.Events.NavigateToPayeeDetails -> {
                // Navigation sits inside the lambda given to buildOutAnimation, so when it runs
                // depends on that method.
                screen.buildOutAnimation(true) {
                    screen.findNavController()
                        .navigate(
                            R.id.action_reviewFeePayment_to_feePayeeDetailsFragment,
                            bundleOf(
                                decode(
                                    1531 - View.combineMeasuredStates(0, 0),
                                    charArrayOf(
                                        '\u9af3', '\u9f0d', '\u9100', '\u8b25', '\u8d1b', '\u8710', '\ub920',
                                        '\ub32e', '\ub533', '\uaf2c', '\ua139', '\udb35', '\udd22', '\ud760',
                                        '\uc947', '\uc343', '\uc547', '\uff55'
                                    )
                                ).intern() to value.addFeePaymentModel
                            ),
                            navOptions {
                                // popUpTo without inclusive keeps feeAndVoucherList and drops what
                                // lies above it, so going back from payee details lands on the
                                // list instead of this review screen.
                                popUpTo(R.id.feeAndVoucherList)
                            })
                }
            }
        }
    }

    private companion object {
        /**
         * This value is XORed with a second constant in decode to form the mask applied to every
         * cipher result.
         */
        private const val KEY = -6389145139387691403L

        /**
         * Decodes an encoded string: each char is passed through a reflectively resolved cipher step
         * keyed by [seed], and the results are turned back into chars.
         * Failures of the reflective calls are rethrown as their underlying cause.
         */
        private fun decode(seed: Int, chars: CharArray): String {
            try {
                val state = CipherState()
                // The same state object is passed to every reflective call, which reads its seed
                // and index.
                state.seed = seed
                val length = chars.size
                val values = LongArray(length)
                state.index = 0
                // The loop body never changes index itself; it ends only because the advance step
                // invoked at the end of each iteration moves state.index forward.
                while (state.index < chars.size) {
                    val position = state.index
                    val c = chars[state.index]
                    // resolve is called only when getCached returns null for this id.
                    var cipherStep = MethodResolver.getCached(-80743950)
                    if (cipherStep == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        cipherStep = MethodResolver.resolve(
                            37 - uptimeMillis.sign,
                            6 - View.resolveSize(0, 0),
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 36911).toChar(),
                            1162056812,
                            false,
                            "q",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                        )
                    }
                    // The method is invoked statically with a null receiver, and the state is
                    // passed twice; a non-Long result makes the cast throw.
                    val result = (cipherStep as Method).invoke(null, c.code, state, state) as Long
                    // The mask is constant, so every position is XORed with the same value.
                    values[position] = result xor (KEY xor 0x2513b1a0286094e7L)

                    var advance = MethodResolver.getCached(2115236661)
                    if (advance == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        advance = MethodResolver.resolve(
                            30 - TextUtils.getOffsetBefore("", 0),
                            5 - TextUtils.indexOf("", '0'),
                            (globalActionKeyTimeout.sign - 1).toChar(),
                            -1065380181,
                            false,
                            "s",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                }

                val decoded = CharArray(length)
                // The first pass left index at the end, so it is reset before the second pass.
                state.index = 0
                while (state.index < chars.size) {
                    // Only the low 16 bits of each result survive, because toInt keeps the low 32
                    // bits and toChar keeps the low 16 of those.
                    decoded[state.index] = values[state.index].toInt().toChar()
                    var advance = MethodResolver.getCached(2115236661)
                    if (advance == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        advance = MethodResolver.resolve(
                            29 - TextUtils.lastIndexOf("", '0'),
                            6 - when {
                                degrees > 0.0 -> 1
                                degrees == 0.0 -> 0
                                else -> -1
                            },
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            -1065380181,
                            false,
                            "s",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                }
                // An empty chars array skips both loops and yields an empty string.
                return String(decoded)
            } catch (e: Throwable) {
                // Reflective invocation wraps thrown errors, so the cause is rethrown when present
                // and the caught throwable itself is rethrown otherwise.
                throw e.cause ?: e
            }
        }
    }
}
