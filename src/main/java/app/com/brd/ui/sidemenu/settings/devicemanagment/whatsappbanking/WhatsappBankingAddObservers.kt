/*
 * Turns WhatsApp banking view-model events into dialogs on the fragment and keeps the instant
 * switch in step with the session flag. onEvent picks a branch by event type. The OTP dialog sends
 * the entered code to the view model's permission call, and its resend asks for a new OTP. The
 * error dialog's retry asks for a new OTP the same way. The success dialog shows the event's
 * message, and its second argument is a string built at runtime by the companion, which permutes a
 * char array and rewrites each char through methods found by reflection.
 */
package app.com.brd.ui.sidemenu.settings.devicemanagment.whatsappbanking

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import app.com.brd.R
import app.com.brd.utils.extensions.showOnce
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import app.reflect.CharPermuter
import reflect.MethodLookup

/**
 * Holds the fragment so the handlers can reach its binding, child fragment manager, string
 * resources and view model.
 */
class WhatsappBankingAddObservers(private val fragment: WhatsappBankingFragment) {

    fun onEvent(events: WhatsappBankingViewModel.WhatsAppBankingEvents) {

        when (events) {

            is WhatsappBankingViewModel.WhatsAppBankingEvents.ShowOTPDialog -> {


                // The close callback receives the entered code as a String and forwards it
                // unchanged to the view model.
                OTPDialog(
                    close = { setWhatsAppPermission(fragment, it) },
                    resendAction = { requestOtp(fragment) },
                ).apply {
                    isCancelable = true
                }.showOnce(fragment.childFragmentManager)

                // The listener is removed before isChecked is set, so this change does not fire
                // fragment.checkedChangeListener and restart the toggle flow, and it is attached
                // again afterwards. The switch is checked only when isWhatsappAllow equals 1.
                fragment.binding.switchInstant.setOnCheckedChangeListener(null)
                fragment.binding.switchInstant.isChecked = (UserSession.isWhatsappAllow == 1)
                fragment.binding.switchInstant.setOnCheckedChangeListener(fragment.checkedChangeListener)
            }

            is WhatsappBankingViewModel.WhatsAppBankingEvents.ShowOTPErrorDialog -> {

                // Try again asks for a fresh OTP through onOtpRetry, and the clicked View is not
                // read.
                DialogBox.ok(
                    msg = events.msg,
                    title = fragment.getString(R.string.verification_unsuccessful),
                    buttonText = fragment.getString(R.string.try_again),
                    onClick = {
                        onOtpRetry(fragment, it)
                    },
                    onDismiss = ::onOtpDismiss
                ).show(fragment.childFragmentManager)

            }


            is WhatsappBankingViewModel.WhatsAppBankingEvents.ShowSuccessPopup -> {

                // This repeats the switch sync from the OTP branch, so the switch shows the
                // session flag as it stands when the success event arrives.
                fragment.binding.switchInstant.setOnCheckedChangeListener(null)
                fragment.binding.switchInstant.isChecked = (UserSession.isWhatsappAllow == 1)
                fragment.binding.switchInstant.setOnCheckedChangeListener(fragment.checkedChangeListener)
                val message = events.message
                val doneText = fragment.getString(R.string.done);

                // The second argument comes from decryptString, and intern() returns the pooled
                // copy of that string.
                DialogBox.ok(
                    msg = message,
                    decryptString(-TextUtils.indexOf("", '0', 0), charArrayOf()).intern(),
                    buttonText = doneText,
                    onDismiss = {
                        onSuccessDismiss();
                    }
                ).show(fragment.childFragmentManager)
            }

        }

    }

    private fun setWhatsAppPermission(fragment: WhatsappBankingFragment, s: String) {
        fragment.getViewModel.setWhatsAppPermission(s)
    }

    private fun requestOtp(fragment: WhatsappBankingFragment) {
        fragment.getViewModel.generateOTPForAddition()
    }

    private fun onSuccessDismiss() {


    }


    /**
     * Retry uses the same generateOTPForAddition call as the resend action in requestOtp.
     */
    private fun onOtpRetry(fragment: WhatsappBankingFragment, view : View) {
        fragment.getViewModel.generateOTPForAddition()
    }

    private fun onOtpDismiss() {

    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        /**
         * STRING_KEY, XORed with a second constant, seeds the permutation, and it is also passed
         * unchanged to every transform call.
         */
        private const val STRING_KEY = 2273627493177766087L

        /**
         * Decodes an encrypted string: the chars are permuted first, then every char after the
         * first four is transformed through reflectively resolved helpers.
         */
        private fun decryptString(seed: Int, chars: CharArray): String {
            // The permuter also serves as the loop cursor. The loop reads its index and offset
            // fields, and only the reflective advance call, which receives the permuter twice,
            // moves index forward.
            val permuter = CharPermuter()
            val out = CharPermuter.permute(STRING_KEY xor 0xda446ec43d8e9a58uL.toLong(), chars, seed)
            permuter.index = 4
            while (permuter.index < out.size) {
                permuter.offset = permuter.index - 4
                val position = permuter.index
                // Each char from position 4 on is XORed with one of the first four chars, chosen
                // by index % 4. For example, position 9 pairs with out[1], and offset is then 5.
                val mixed = (out[permuter.index].code xor out[permuter.index % 4].code).toLong()
                val offset = permuter.offset.toLong()
                try {
                    // A cached Method is tried first, and resolve runs only on a miss. Its
                    // arguments come from platform calls combined with constants.
                    var transform = MethodLookup.cached(-212998403)
                    if (transform == null) {
                        transform = MethodLookup.resolve(
                            106 - Color.green(0),
                            View.combineMeasuredStates(0, 0) + 6,
                            (53833 - AndroidCharacter.getMirror('0').code).toChar(),
                            1294041955,
                            false,
                            lookupName(0, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // The result is written back in place at positions 4 and above, so the first
                    // four chars stay unchanged for every later mixing step.
                    out[position] = (transform as Method).invoke(null, mixed, offset, STRING_KEY) as Char

                    var advance = MethodLookup.cached(1863778244)
                    if (advance == null) {
                        advance = MethodLookup.resolve(
                            View.MeasureSpec.getMode(0) + 60,
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                            (CdmaCellLocation.convertQuartSecToDecDegrees(0).let {
                                if (it > 0.0) 1 else if (it == 0.0) 0 else -1
                            } + 43249).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, and
                    // rethrowing the cause passes on the helper's own exception.
                    throw e.cause ?: e
                }
            }
            // The first four chars serve only as mixing material and are left out of the returned
            // string.
            return String(out, 4, out.size - 4)
        }

        /** Builds the name used to resolve the char transform helper. */
        private fun lookupName(s: Short, i: Int, b: Byte): String {
            // The result holds 1 - 2b bytes, and the loop ends when index reaches -2b. With b = 0,
            // as lookupName(0, 0, 0) is called, it writes exactly one byte and returns it.
            val doubled = b * 2
            var position = 3 - s * 3
            val source = NAME_BYTES
            var value = i * 3 + 67
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            if (source == null) {
                value = -value + last
            }
            while (true) {
                // Before each write, position is moved forward so that the next source byte comes
                // from the following slot.
                result[index] = value.toByte()
                position++
                if (index == last) {
                    // Same as the String(byte[], hibyte = 0) constructor.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // Each further byte is the previous value minus the next source byte, read from
                // position 3 - 3s onward.
                val next = source[position]
                index++
                value = -next + value
            }
        }
    }


}
