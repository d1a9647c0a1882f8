/*
 * Reacts to events from the internet banking view model by showing OTP or confirmation dialogs and
 * keeping the instant switch in step with UserSession.isGNBAllow. Events arrive through emit from
 * whatever flow the fragment collects with this object. OTP results go back to the view model
 * through setGnbPermission, and failures or resends call generateOTPForAddition. All UI is reached
 * through the given fragment, so emit must run while that fragment's binding and child fragment
 * manager are usable. The companion builds string constants at run time in decrypt, which calls
 * helper methods resolved by reflection.
 */
package app.com.brd.ui.sidemenu.settings.devicemanagment.internetbanking

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.R
import app.reflect.CharPermuter
import cipher.MethodLookup
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPAutoFetchDialog
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.isDebug
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showOnce
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.flow.FlowCollector

internal class InternetBankingFragmentObserver(
    private val fragment: InternetBankingFragment
) :
    FlowCollector<InternetBankingViewModel.Events> {

    override suspend fun emit(value: InternetBankingViewModel.Events) {
        // NBA is decoded once per event and compared by value with UserSession fields, so both
        // branches below depend on it matching those stored strings.
        val NBA = decrypt(ViewConfiguration.getMinimumFlingVelocity() shr 16, charArrayOf()).intern()
        when (value) {
            is InternetBankingViewModel.Events.ShowOTPDialog -> {
                // The auto-fetch dialog is used only in non-debug builds whose OTP mode equals
                // NBA, and its second callback reports failed verification. In every other case
                // the manual OTP dialog is shown, and its resend action asks the view model for a
                // new OTP.
                if (!isDebug() && UserSession.isOTPMode == NBA) {
                    OTPAutoFetchDialog({
                        setGnbPermission(it)
                    }, {
                        showVerificationFailed()
                    }).showOnce(fragment.childFragmentManager)
                } else {
                    val otpDialog = OTPDialog(
                        close = {
                            setGnbPermission(it)

                        },
                        resendAction = {
                            fragment.getViewModel.generateOTPForAddition()

                        },
                    )
                    otpDialog.showOnce(fragment.childFragmentManager)
                }
                // The listener is detached before isChecked is set so that restoring the switch
                // does not fire checkedChangeListener and start another permission request. The
                // switch goes back to the stored value because the change is not yet confirmed.
                fragment.binding.switchInstant.setOnCheckedChangeListener(null)
                fragment.binding.switchInstant.isChecked =
                    UserSession.isGNBAllow == NBA
                fragment.binding.switchInstant.setOnCheckedChangeListener(
                    fragment.checkedChangeListener
                )
            }

            is InternetBankingViewModel.Events.ShowSuccessPopup -> {

                // A success flips the stored flag. NBA becomes the other decoded value, and any
                // other value becomes NBA, before the switch is redrawn from it.
                if (UserSession.isGNBAllow == NBA) {
                    UserSession.isGNBAllow =
                        decrypt(-1 - ExpandableListView.getPackedPositionChild(0L), charArrayOf()).intern()
                } else {
                    UserSession.isGNBAllow = NBA
                }
                fragment.binding.switchInstant.setOnCheckedChangeListener(null)
                fragment.binding.switchInstant.isChecked =
                    UserSession.isGNBAllow == NBA
                fragment.binding.switchInstant.setOnCheckedChangeListener(
                    fragment.checkedChangeListener
                )
                // The dialog title is a decoded constant, and dismissing the dialog does nothing
                // further.
                DialogBox.ok(
                    value.message,
                    decrypt(android.os.Process.getGidForName("") + 1, charArrayOf()).intern(),
                    buttonText = fragment.getString(R.string.done),
                    onDismiss = { },
                ).show(fragment.childFragmentManager)
            }
        }
    }

    /**
     * Hands the OTP text from either dialog to the view model, which carries out the permission
     * change.
     */
    private fun setGnbPermission(it: String) {
        fragment.getViewModel.setGNBPermission(it)
    }

    /**
     * Shown when auto-fetch verification fails; its button requests a fresh OTP.
     */
    private fun showVerificationFailed() {
        DialogBox.ok(
            msg = fragment.getString(R.string.we_could_not_verify_your_device),
            title = fragment.getString(R.string.verification_unsuccessful),
            buttonText = fragment.getString(R.string.try_again),
            onClick = {
                fragment.getViewModel.generateOTPForAddition()
            },
            onDismiss = { },
        ).show(fragment.childFragmentManager)
    }

    private companion object {
        private val NAME_BYTES: ByteArray? = byteArrayOf()
        private const val CIPHER_KEY = -4194542270959554328L

        // Decodes an obfuscated string constant; each character is resolved through a reflectively looked-up method.
        private fun decrypt(offset: Int, chars: CharArray): String {
            val permuter = CharPermuter()
            // The first four chars of the permuted buffer act as a key block. Each later char is
            // XORed with buffer[index % 4], passed with its offset from 4 and CIPHER_KEY to a
            // reflected method, and replaced by the char it returns.
            val buffer = CharPermuter.permute(CIPHER_KEY xor 0xda446ec43d8e9a58UL.toLong(), chars, offset)
            permuter.index = 4
            while (permuter.index < buffer.size) {
                permuter.position = permuter.index - 4
                val target = permuter.index
                val mixed = (buffer[permuter.index].code xor buffer[permuter.index % 4].code).toLong()
                val position = permuter.position.toLong()
                val key = CIPHER_KEY
                try {
                    // The cache is checked first, so resolve runs only when cached returns null.
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = MethodLookup.resolve(
                            elapsedRealtime.sign + 105,
                            6 - Color.blue(0),
                            (53785 - TextUtils.indexOf("", "")).toChar(),
                            1294041955,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    buffer[target] = (method as Method).invoke(null, mixed, position, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so the cause is
                    // rethrown to surface the underlying error.
                    throw e.cause ?: e
                }
                // permuter.index is set nowhere else inside the loop, so only this reflected call,
                // which receives the permuter, can move it toward buffer.size.
                try {
                    var method = MethodLookup.cached(1863778244)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = MethodLookup.resolve(
                            uptimeMillis.sign + 59,
                            5 - android.os.Process.getGidForName(""),
                            (43249 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result leaves out the four key chars at the front of the buffer.
            return String(buffer, 4, buffer.size - 4)
        }

        // Builds the name of the reflectively resolved method from the seed bytes.
        private fun decodeName(seed: Byte, start: Short, length: Short): String {
            val source = NAME_BYTES
            // Each output byte after the first is the previous byte minus the next source byte,
            // starting from seed * 3 + 67. The output has length * 2 + 1 bytes, and reading begins
            // at source index start * 2 + 4.
            var value = seed * 3 + 67
            val last = length * 2
            var index = start * 2 + 4
            val out = ByteArray(last + 1)
            var written = 0
            var step: Int
            if (source == null) {
                step = last
            } else {
                out[written] = value.toByte()
                // When length is 0, as decrypt passes, last is 0, so the function returns after
                // the first byte without reading source.
                if (written++ == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                step = source[index].toInt()
            }
            while (true) {
                index++
                value -= step
                out[written] = value.toByte()
                if (written++ == last) {
                    break
                }
                step = source!![index].toInt()
            }
            return String(out, Charsets.ISO_8859_1)
        }
    }
}
