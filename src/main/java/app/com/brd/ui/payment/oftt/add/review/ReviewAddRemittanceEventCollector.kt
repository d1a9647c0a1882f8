/*
 * Turns view-model events for the payee review screen into dialogs. An OTPGenerated event opens an
 * OTP dialog: submitting adds the payee with the entered code, and resending asks for a new code.
 * ShowErrorMessage opens a plain OK dialog, and events of any other type are ignored.
 * ShowSuccessMessage opens an OK dialog that navigates to the payment graph whether it is clicked
 * or dismissed; its second text comes from decodeText, which runs every character through methods
 * from MethodRegistry.
 */
package app.com.brd.ui.payment.oftt.add.review

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import app.com.brd.R
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.show
import runtime.LongDecoderState
import runtime.MethodRegistry
import java.lang.reflect.Method

private val TEXT_NAME_BYTES = byteArrayOf()
/**
 * decodeText reads entries offset through offset + length - 1 from this table, one per output
 * character.
 */
private val TEXT_TABLE = charArrayOf()
/**
 * Passed as the third long argument to the second resolved method for every character, so it
 * affects every decoded value.
 */
private const val TEXT_SEED = -2361990746859909108L

// Builds the name of a reflectively resolved method.
private fun textMethodName(base: Byte, start: Byte, count: Int): String {
    // The output holds last + 1 bytes. With count 0 the loop writes one byte, base * 2 + 105, and
    // returns before it reads TEXT_NAME_BYTES.
    val last = count * 4
    var value = base * 2 + 105
    val bytes = TEXT_NAME_BYTES
    // Position is incremented before each read, so the first byte read is at 4 - start * 2. Each
    // later output byte is the previous value minus that table byte.
    var position = 3 - start * 2
    val out = ByteArray(last + 1)
    var index = 0
    while (true) {
        out[index] = value.toByte()
        if (index == last) {
            return latin1String(out)
        }
        position++
        index++
        value -= bytes[position]
    }
}

// Decodes an obfuscated string literal; each step runs through reflectively resolved methods.
private fun decodeText(offset: Int, key: Char, length: Int): String {
    // The state object is passed to the third resolved method, and only its index controls both
    // loops below.
    val state = LongDecoderState()
    val values = LongArray(length)
    state.index = 0
    // Nothing in this loop increments state.index directly, so the loop ends only because the
    // third resolved method changes the state it is given.
    while (state.index < length) {
        val position = state.index
        val tableChar = TEXT_TABLE[offset + position]
        val expanded = try {
            // A method cached under the integer key is reused; otherwise it is resolved from the
            // numeric arguments, a name and the parameter types, which must match the int argument
            // passed to invoke.
            val method = MethodRegistry.cached(-723015336) ?: MethodRegistry.resolve(
                TextUtils.getCapsMode("", 0, 0) + 112,
                6 - (KeyEvent.getMaxKeyCode() shr 16),
                (signOf(ViewConfiguration.getScrollFriction()) - 1).toChar(),
                1787546822,
                false,
                textMethodName(0, 0, 0),
                arrayOf<Class<*>>(Integer.TYPE)
            )
            (method as Method).invoke(null, tableChar.code) as Long
        } catch (e: Throwable) {
            // Reflective calls wrap the callee's exception, so its cause is rethrown when present;
            // otherwise the original throwable is rethrown.
            throw e.cause ?: e
        }
        val mixed = try {
            // Resolved only on a cache miss; the thread time feeds one resolve argument as its
            // sign shifted by 2, giving a value from 1 to 3.
            val method = MethodRegistry.cached(-1106379734) ?: run {
                val threadTime = SystemClock.currentThreadTimeMillis()
                MethodRegistry.resolve(
                    KeyEvent.normalizeMetaState(0) + 535,
                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 2,
                    (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                    6396340,
                    false,
                    textMethodName(1, 0, 0),
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE)
                )
            }
            (method as Method).invoke(null, expanded, position.toLong(), TEXT_SEED, key.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Values are stored by position first and turned into characters only after the whole
        // first pass has finished.
        values[position] = mixed
        try {
            val method = MethodRegistry.cached(-1087935850) ?: MethodRegistry.resolve(
                Drawable.resolveOpacity(0, 0) + 414,
                10 - TextUtils.indexOf("", "", 0, 0),
                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                21696264,
                false,
                textMethodName(2, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    val chars = CharArray(length)
    // The index is reset so that the same state-advancing method can drive the second pass over
    // the same range.
    state.index = 0
    while (state.index < length) {
        // toInt().toChar() keeps only the low 16 bits of each mixed long.
        chars[state.index] = values[state.index].toInt().toChar()
        try {
            val method = MethodRegistry.cached(-1087935850) ?: MethodRegistry.resolve(
                414 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                10 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                21696264,
                false,
                textMethodName(2, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    return String(chars)
}

/**
 * Written as a when expression whose value the caller ignores; it is used for its side effects
 * only.
 */
internal fun handleEvent(fragment: ReviewAddRemittanceFragment, event: BaseViewModel.BaseEvent) = when (event) {
    is BaseViewModel.BaseEvent.OTPGenerated -> {
        // The close callback receives the entered OTP and submits the payee with it, and
        // resendAction asks the view model for a fresh OTP.
        OTPDialog(
            close = { otp: String ->
                fragment.getViewModel.addRemittancePayee(otp)
            },
            resendAction = {
                fragment.getViewModel.generateOTP()
            }
        ).show(fragment.childFragmentManager)
    }
    is BaseViewModel.BaseEvent.ShowErrorMessage -> {
        DialogBox.ok(
            msg = event.msg,
            onDismiss = {
                // Do nothing.
            }
        ).show(fragment.childFragmentManager)
    }
    is BaseViewModel.BaseEvent.ShowSuccessMessage -> {
        // The second argument is decoded and interned on every success event; both onClick and
        // onDismiss navigate to the same graph, so either way the user leaves this screen.
        DialogBox.ok(
            event.msg,
            decodeText(
                ViewConfiguration.getMinimumFlingVelocity() shr 16,
                (java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) - 1).toChar(),
                TextUtils.indexOf("", "", 0) + 23
            ).intern(),
            onClick = {
                fragment.navigate(R.id.payment_oftt_graph)
            },
            onDismiss = {
                fragment.navigate(R.id.payment_oftt_graph)
            }
        ).show(fragment.childFragmentManager)
    }
    else -> {}
}
