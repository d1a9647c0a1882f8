/*
 * Collects BaseEvent values for ManageCardFragment and shows one dialog per handled kind: an OTP
 * dialog whose actions call back into the fragment's view model, an error box, or a success box.
 * The success box's button text is rebuilt at runtime by decode, which writes into a
 * caller-supplied array. decode shifts each char, passes it through a static method looked up via
 * MethodLookup, and steps a shared CharScrambler through advance; it can then rotate and reverse
 * the result. Both lookups are cached by integer id, and the method name used on a cache miss is
 * built by decodeName from NAME_BYTES. Event kinds other than these three do nothing.
 */
package app.com.brd.ui.account.cardmanagement.manage

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector
import reflect.CharScrambler
import reflect.MethodLookup
import java.lang.reflect.Method

internal class ManageCardFragmentAddObservers4Collector(
    private val fragment: ManageCardFragment,
) : FlowCollector<BaseEvent> {
    override suspend fun emit(value: BaseEvent) {
        // Entering a code passes it to onOTPEntered, and resend calls onNewPinEntered again with
        // the pin the view model already holds.
        if (value == BaseEvent.OTPGenerated) {
            OTPDialog(
                close = {
                    fragment.getViewModel.onOTPEntered(it)
                },
                resendAction = {
                    fragment.getViewModel.onNewPinEntered(fragment.getViewModel.pin)
                }).show(fragment.childFragmentManager)
        } else if (value is BaseEvent.ShowErrorMessage) {
            // The button callback is empty, so pressing it only dismisses the box.
            DialogBox.ok(value.msg) {}.show(fragment.childFragmentManager)
        } else if (value is BaseEvent.ShowSuccessMessage) {
            // decode returns nothing and puts its string into slot 0 of this one-element array.
            val decoded = arrayOfNulls<Any>(1)
            // Every argument is computed from framework calls at runtime rather than written as a
            // literal; reverse is false, so only the shift, mapping and optional rotation apply.
            decode(
                (ViewConfiguration.getTapTimeout() shr 16) + 236,
                charArrayOf(),
                23 - Drawable.resolveOpacity(0, 0),
                TextUtils.lastIndexOf("", '0') + 14,
                false,
                decoded,
            )
            // The String cast relies on decode always filling slot 0 before it returns; intern
            // returns the pooled instance of that text.
            DialogBox.ok(msg = value.msg, buttonText = (decoded[0] as String).intern())
                .show(fragment.childFragmentManager)
        }
    }

    private companion object {
        /**
         * This is the table that decodeName reads its step values from; decode and advance take
         * their seed from index 2.
         */
        private val NAME_BYTES = byteArrayOf()

        /**
         * This int is passed with every char as the second argument to the mapping method in
         * decode.
         */
        private const val CHAR_KEY = -1215772511

        // Rebuilds an encoded string into out[0]: offsets each char, maps it through a
        // reflectively resolved method, then optionally rotates and reverses the result.
        private fun decode(
            base: Int,
            chars: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
            out: Array<Any?>,
        ) {
            // Nothing in either loop increments state.index directly, so each loop makes progress
            // only through the reflective call in advance.
            val state = CharScrambler()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                // The first value is base plus the input char's code, narrowed by toChar; for
                // example, base 10 and 'A' (65) give 75.
                result[state.index] = (base + state.current.code).toChar()
                val position = state.index
                val current = result[position]
                val mapped = try {
                    // The method is resolved only when the cache has no entry for this id; its two
                    // int parameter types match the two Int arguments given to invoke.
                    var method = MethodLookup.cached(590080652)
                    if (method == null) {
                        val seed = NAME_BYTES[2]
                        method = MethodLookup.resolve(
                            448 - TextUtils.indexOf("", "", 0),
                            TextUtils.indexOf("", "", 0, 0) + 6,
                            (59490 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            -1656254702,
                            false,
                            decodeName(seed.toInt(), seed.toInt(), seed.toInt()),
                            arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                        )
                    }
                    (method as Method).invoke(null, current.code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target, so the cause is rethrown
                    // when there is one, and otherwise the throwable itself.
                    throw e.cause ?: e
                }
                result[position] = mapped
                // The sign of the friction picks 1, 0 or -1, and adding 2 gives a size of 3, 2 or
                // 1.
                val friction = ViewConfiguration.getScrollFriction()
                advance(
                    state,
                    (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 2,
                    (Color.alpha(0) + 22441).toChar(),
                )
            }
            // This is a left rotation by shift, which needs shift ≤ length for arraycopy. With
            // length 5 and shift 2, "abcde" becomes "cdeab", because copy[2..5) goes to the front
            // and copy[0..2) goes to the end.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            if (reverse) {
                // Position i takes result[length - 1 - i], so "abc" becomes "cba".
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    val complex = TypedValue.complexToFloat(0)
                    advance(
                        state,
                        (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 3,
                        (TextUtils.getOffsetBefore("", 0) + 22441).toChar(),
                    )
                }
                result = reversed
            }
            out[0] = String(result)
        }

        // Moves the scrambler state to the next position through a reflectively resolved method.
        private fun advance(state: CharScrambler, size: Int, tag: Char) {
            // size and tag are used only for the first uncached resolve; each call then invokes
            // the static method with state as both Object arguments.
            try {
                var method = MethodLookup.cached(-490233314)
                if (method == null) {
                    val seed = NAME_BYTES[2]
                    method = MethodLookup.resolve(
                        508 - View.getDefaultSize(0, 0),
                        size,
                        tag,
                        1554761600,
                        false,
                        decodeName((seed + 1).toByte().toInt(), seed.toInt(), seed.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                // This unwraps the exception the same way decode does.
                throw e.cause ?: e
            }
        }

        // Builds a method name from NAME_BYTES by running differences.
        private fun decodeName(seed: Int, count: Int, offset: Int): String {
            val source = NAME_BYTES
            // Each offset unit moves the read position forward four entries, and there is a fixed
            // skip of four.
            var index = offset * 4 + 4
            val half = count * 2
            // The first output byte is 99 - seed, and each later byte is the previous one minus
            // the next table entry; for example, steps 1 and 2 give 99, 98, 96.
            var value = 99 - seed
            val out = ByteArray(1 - half)
            val last = 0 - half
            var position = 0
            out[position] = value.toByte()
            // When count is 0, last is 0, so only the starting byte is written and the table is
            // not read.
            if (position != last) {
                var step = source[index].toInt()
                while (true) {
                    index++
                    value -= step
                    position++
                    out[position] = value.toByte()
                    if (position == last) {
                        break
                    }
                    step = source[index].toInt()
                }
            }
            // ISO_8859_1 maps each byte to the char with the same code from 0 to 255.
            return String(out, Charsets.ISO_8859_1)
        }
    }
}
