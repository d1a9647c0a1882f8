/*
 * Turns enter-amount view-model events into navigation and dialogs for the owning fragment. The
 * fragment passes each event to invoke. Both review events hand navigation to the fragment's exit
 * animation as a callback. The dialog event shows a yes/no dialog whose handlers either navigate
 * away or retry the payment. The companion object builds the retry call's second argument by
 * decoding characters through methods it looks up reflectively via MethodCache.
 */
package com.veldarex.payanyone.presentation.enter_amount

import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.veldarex.payanyone.R
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.unFormatAmount
import guard.CharCursor
import guard.MethodCache
import java.lang.reflect.Method

internal class EnterAmountFragmentObserver(
    private val fragment: EnterAmountFragment,
) {
    suspend operator fun invoke(event: EnterAmountViewModel.Events) {
        when (event) {
            is EnterAmountViewModel.Events.NavigateToReviewScreen -> {
                val action = EnterAmountFragmentDirections.actionEnterAmountFragmentToReviewPaymentFragment(event.payModel)
                // The navigation is wrapped in a callback to buildOutAnimation rather than run
                // directly, so it is left to the animation code.
                fragment.buildOutAnimation(true) {
                    navigateTo(action)
                }
            }

            is EnterAmountViewModel.Events.ShowRaastDownDialog ->
                DialogBox.okCancel(
                    negativeText = fragment.getString(R.string.no),
                    positiveText = fragment.getString(R.string.yes),
                    message = event.msg,
                    onNegativeClick = {
                        fragment.buildOutAnimation {
                            // A "no" answer leaves by destination id after the out animation. A
                            // "yes" answer calls payToAccount again with the amount field's text
                            // unformatted, plus a decoded string.
                            fragment.navigate(R.id.pay_anyone_nav_graph)
                        }
                    },
                    onPositiveClick = {
                        fragment.viewModel.payToAccount(
                            fragment.binding.amount.text.toString().unFormatAmount(),
                            decode((ViewConfiguration.getScrollDefaultDelay() shr 16) + 1, charArrayOf()).intern()
                        )
                    },
                    onDismiss = {}
                ).show(fragment.childFragmentManager)

            is EnterAmountViewModel.Events.NavigateToVoiceCommandReviewPayment -> {
                val action = EnterAmountFragmentDirections.actionEnterAmountFragmentToReviewPaymentVoiceCommandFragment(event.payModel)
                fragment.buildOutAnimation(true) {
                    navigateTo(action)
                }
            }
        }
    }

    /**
     * findNavController throws if the fragment has no NavController, so this must run while the
     * fragment is still attached to its navigation host.
     */
    private fun navigateTo(directions: NavDirections) {
        fragment.findNavController().navigate(directions)
    }

    private companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val DECODE_KEY = 5105053897200367495L

        // Decodes an encoded string; the first four chars of the unpacked array are the mixing seed.
        private fun decode(offset: Int, encoded: CharArray): String {
            val cursor = CharCursor()
            // Indices 0 to 3 of the unpacked array are the seed. Decoded output is written in
            // place from index 4 onward.
            val chars = CharCursor.unpack(DECODE_KEY xor 0xda446ec43d8e9a58uL.toLong(), encoded, offset)
            cursor.index = 4
            while (cursor.index < chars.size) {
                cursor.position = cursor.index - 4
                val target = cursor.index
                // Each payload char is XORed with a seed char chosen by index modulo 4. For
                // example, index 6 uses seed char 2 and index 8 uses seed char 0.
                val mixed = (chars[cursor.index].code xor chars[cursor.index % 4].code).toLong()
                try {
                    // The cache is checked first, and a full resolve happens only on a miss.
                    var mixer = MethodCache.cached(-212998403)
                    if (mixer == null) {
                        mixer = MethodCache.resolve(
                            Process.getElapsedCpuTime().compareTo(0L) + 105,
                            TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f) + 6,
                            (KeyEvent.normalizeMetaState(0) + 53785).toChar(),
                            1294041955,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // The mixer is invoked statically with the mixed value, the payload position
                    // (index minus 4) and the key. The Char it returns overwrites the current
                    // slot.
                    chars[target] = (mixer as Method).invoke(null, mixed, cursor.position.toLong(), DECODE_KEY) as Char

                    // Nothing else in the loop changes cursor.index, so the stepper, which
                    // receives the cursor twice, must advance it or the loop will not end.
                    var stepper = MethodCache.cached(1863778244)
                    if (stepper == null) {
                        stepper = MethodCache.resolve(
                            60 - TextUtils.indexOf("", "", 0),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                            (43249 - View.MeasureSpec.getMode(0)).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (stepper as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown errors in InvocationTargetException, so the cause
                    // is rethrown to surface the real failure.
                    throw e.cause ?: e
                }
            }
            // Only the payload after the four seed chars is returned.
            return String(chars, 4, chars.size - 4)
        }

        // Builds the reflective method name from NAME_BYTES.
        private fun methodName(first: Int, second: Int, third: Int): String {
            // With all arguments zero, length is 1. The loop writes one byte and returns at once,
            // so NAME_BYTES is never read on that path.
            var value = first * 3 + 67
            var index = 4 - second * 4
            val length = third * 4 + 1
            val out = ByteArray(length)
            var written = 0
            while (true) {
                out[written++] = value.toByte()
                if (written == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value = -NAME_BYTES[index] + value
                index++
            }
        }
    }
}
