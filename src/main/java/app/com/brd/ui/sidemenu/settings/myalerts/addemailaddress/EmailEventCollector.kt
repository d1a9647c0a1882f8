/*
 * Turns view-model events for the email screen into dialogs. emit forwards each BaseEvent to a
 * handler. Error messages open an OK dialog whose dismissal pops the fragment. Success messages
 * mark the payee as changed and open a dialog that leads to the email list. Both dialog titles are
 * rebuilt at runtime by the companion's decryptString, which resolves its per-character step
 * through reflection.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.addemailaddress

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import app.com.brd.R
import com.veldarex.shared.extensions.setPayeeChanged
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent.ShowErrorMessage
import com.veldarex.shared.base.viewmodels.BaseViewModel.BaseEvent.ShowSuccessMessage
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.FlowCollector
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.lang.reflect.Method

class EmailEventCollector(private val fragment: EmailFragment) : FlowCollector<BaseEvent> {

    override suspend fun emit(event: BaseEvent) {
        emitEvent(event)
    }

    private suspend fun emitEvent(event: BaseEvent) {
        // Only the two message events produce UI; any other BaseEvent is ignored without feedback.
        when (event) {
            is ShowErrorMessage -> showErrorMessage(event.msg)
            is ShowSuccessMessage -> showSuccessMessage(event.msg)
            else -> Unit
        }
    }


    private fun showErrorMessage(msg: String) {
        // The seed for decryptString is computed from a platform value, and the resulting title
        // text depends on it.
        val value = 1 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val errorTitle = decryptString(value, charArrayOf()).intern()
        // Tapping OK and dismissing the dialog both call onBackPressed, so the user leaves the
        // screen either way.
        DialogBox.ok(
            msg = msg,
            title = errorTitle,
            onClick = { onBackPressed() },
            onDismiss = { onBackPressed() }
        ).show(fragment.childFragmentManager)
    }

    private fun onBackPressed() = fragment.onBackPress()


    private fun showSuccessMessage(msg: String) {
        // The payee-changed flag is set before the dialog is shown, so it holds even if the user
        // never taps the button.
        fragment.setPayeeChanged()
        val okButtonText = fragment.getString(R.string.done)
        val value = TextUtils.getOffsetBefore("", 0) + 1
        val doneTitle = decryptString(value, charArrayOf()).intern()
        // The button and dismissal both route to the email list.
        DialogBox.ok(
            msg = msg,
            title = doneTitle,
            buttonText = okButtonText,
            onClick = { navigateOnView() },
            onDismiss = { navigateOnView() }
        ).show(fragment.childFragmentManager)
    }

    private fun navigateOnView() = fragment.navigateToListOfEmails()

    private companion object {
        private const val STRING_KEY = -1900103472910241765L

        private val NAME_BYTES = byteArrayOf()

        // Decodes an obfuscated string literal; each character is resolved through reflective helpers.
        private fun decryptString(seed: Int, encrypted: CharArray): String {
            // state carries index and position between this loop and the second reflective call.
            // The loop body never increments index itself, so progress through chars comes only
            // through that call.
            val state = CharPermuter()
            val chars = CharPermuter.decode(STRING_KEY xor 0xda446ec43d8e9a58UL.toLong(), encrypted, seed)
            state.index = 4
            // The first four chars are only key material. Each later char is XORed with
            // chars[index % 4] and then replaced in place by the first reflective method's result.
            while (state.index < chars.size) {
                state.position = state.index - 4
                val current = state.index
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val position = state.position.toLong()
                try {
                    var method = MethodLookup.getCached(-212998403)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 106,
                            TextUtils.indexOf("", "") + 6,
                            (Color.red(0) + 53785).toChar(),
                            1294041955,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    chars[current] = (method as Method).invoke(null, mixed, position, STRING_KEY) as Char
                } catch (e: Throwable) {
                    // Reflective invocation wraps exceptions thrown by the target, so the
                    // underlying cause is rethrown when there is one.
                    throw e.cause ?: e
                }
                try {
                    var method = MethodLookup.getCached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 61,
                            KeyEvent.getModifierMetaStateMask().toByte() + 7,
                            (43249 - TextUtils.getTrimmedLength("")).toChar(),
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
            // The four leading key chars are dropped from the returned string.
            return String(chars, 4, chars.size - 4)
        }

        // Builds the reflective method name from NAME_BYTES.
        private fun methodName(first: Int, second: Int, third: Int): String {
            // The output has second * 2 + 1 bytes. The first is 67 - first * 2, and each later
            // byte adds the next NAME_BYTES entry, starting at index third * 4 + 4, to a running
            // total. With (0, 0, 0), last is 0, so the loop stores one byte and returns before
            // reading NAME_BYTES.
            var index = third * 4 + 4
            val source = NAME_BYTES
            val last = second * 2
            var value = 67 - first * 2
            val out = ByteArray(last + 1)
            var i = 0
            while (true) {
                out[i] = value.toByte()
                val next = i + 1
                if (i == last) {
                    // Bytes are masked to 0..255 before widening to Char, so stored values above
                    // 127 don't turn into negative code points.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                val b = source[index]
                index++
                value += b
                i = next
            }
        }
    }

}
