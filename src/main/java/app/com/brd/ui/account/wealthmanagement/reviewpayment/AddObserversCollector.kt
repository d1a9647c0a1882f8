/*
 * Reacts to events from the investment review-payment view model by opening dialogs on the
 * fragment's child fragment manager. An OTP event opens an entry dialog whose close callback hands
 * the code back to the view model. A success event shows an OK box whose title and button text are
 * built at run time by decode. Decode fills a char array, passes each char through a method looked
 * up by reflection, steps its index through another such method, then may rotate and reverse the
 * array.
 */
package app.com.brd.ui.account.wealthmanagement.reviewpayment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.flow.FlowCollector
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * Keeps the fragment only to reach its view model and child fragment manager; no state is kept
 * between events.
 */
internal class AddObserversCollector(private val fragment: InvestmentReviewPaymentFragment) :
    FlowCollector<InvestmentReviewPaymentViewModel.Events> {

    /**
     * Events matched by neither branch are ignored, so a new event type shows nothing until a
     * branch is added here.
     */
    override suspend fun emit(value: InvestmentReviewPaymentViewModel.Events) {
        when (value) {
            InvestmentReviewPaymentViewModel.Events.OTPGenerated -> {
                OTPDialog(
                    close = { otp ->
                        fragment.getViewModel.onOTPEntered(otp)
                    },
                    resendAction = InvestmentReviewPaymentFragmentLambda2(fragment)
                ).show(fragment.childFragmentManager)
            }
            is InvestmentReviewPaymentViewModel.Events.Success -> {
                // The arguments come from platform constants read at run time; intern returns the
                // pooled instance of the built string.
                val title = decode(
                    (ViewConfiguration.getTouchSlop() shr 8) + 284,
                    charArrayOf(),
                    22 - TextUtils.indexOf("", '0', 0),
                    18 - Drawable.resolveOpacity(0, 0),
                    false
                ).intern()
                val buttonText = decode(
                    283 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    charArrayOf(),
                    ViewConfiguration.getGlobalActionKeyTimeout().sign + 3,
                    4 - (ViewConfiguration.getTapTimeout() shr 16),
                    true
                ).intern()
                DialogBox.ok(
                    value.msg,
                    title = title,
                    buttonText = buttonText,
                    onClick = ReviewPaymentHandlersLambda2(fragment),
                    onDismiss = ReviewPaymentHandlersLambda3(fragment)
                ).show(fragment.childFragmentManager)
            }
        }
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val CHAR_KEY = -1215772527

        /** Builds the text from the given chars through reflectively resolved helpers, then rotates and optionally reverses it. */
        private fun decode(offset: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // The triple holds the loop index and current char value so the reflective helpers can
            // read and update them.
            val state = IntTriple()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.value = chars[state.index].code
                result[state.index] = (offset + state.value).toChar()
                val position = state.index
                // Each char is passed with CHAR_KEY to the looked-up static method, and its Char
                // result replaces the char; the cached lookup is tried first, and resolve runs
                // only when it returns null.
                val mixed = rethrowingCause {
                    val method = MethodLookup.cached(590080652) ?: MethodLookup.resolve(
                        448 - TextUtils.indexOf("", "", 0, 0),
                        -16777210 - Color.rgb(0, 0, 0),
                        ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 59491).toChar(),
                        -1656254702,
                        false,
                        methodName(0, 1, 0),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                    (method as Method).invoke(null, result[position].code, CHAR_KEY) as Char
                }
                result[position] = mixed
                // Nothing else in the loop changes state.index, so the loop ends only if this call
                // moves it forward.
                advanceIndex(
                    state,
                    (ViewConfiguration.getTapTimeout() shr 16) + 508,
                    (ViewConfiguration.getScrollBarSize() shr 8) + 3,
                    (TextUtils.getCapsMode("", 0, 0) + 22441).toChar()
                )
            }
            // A positive rotation r moves the first r chars to the end: with length 5 and r 2,
            // abcde becomes cdeab. rotation must not exceed length, or the copies go out of range.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    advanceIndex(
                        state,
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 508,
                        3 - (Process.myPid() shr 22),
                        (22440 - Process.getGidForName("")).toChar()
                    )
                }
                result = reversed
            }
            return String(result)
        }

        /**
         * Passes the same triple as both arguments, so the looked-up method must update it in
         * place.
         */
        private fun advanceIndex(state: IntTriple, nameOffset: Int, nameLength: Int, tag: Char) {
            rethrowingCause {
                val method = MethodLookup.cached(-490233314) ?: MethodLookup.resolve(
                    nameOffset,
                    nameLength,
                    tag,
                    1554761600,
                    false,
                    methodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
                (method as Method).invoke(null, state, state)
            }
        }

        // Reflective failures surface their underlying cause when there is one.
        private inline fun <T> rethrowingCause(block: () -> T): T {
            // Reflective invoke wraps exceptions thrown by the target, so rethrowing the cause
            // gives callers the original exception; a throwable with no cause is rethrown as it
            // is.
            try {
                return block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Starts from second plus 98 and adds bytes from NAME_BYTES; with half 0 the result has
         * one byte, and the loop returns on its first pass without reading NAME_BYTES.
         */
        private fun methodName(first: Byte, second: Byte, half: Int): String {
            val source = NAME_BYTES
            var current = second + 98
            val doubled = half * 2
            var sourceIndex = 3 - first * 3
            val name = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                name[position] = current.toByte()
                if (position == last) {
                    // Masking with 0xFF maps each byte to a char from 0 to 255 rather than a
                    // negative code.
                    return String(CharArray(name.size) { (name[it].toInt() and 0xFF).toChar() })
                }
                sourceIndex++
                position++
                current += source[sourceIndex]
            }
        }
    }
}
