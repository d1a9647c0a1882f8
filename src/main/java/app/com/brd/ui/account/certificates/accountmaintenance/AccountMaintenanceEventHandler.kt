/*
 * Turns the account maintenance screen's view model events into dialogs and navigation, and calls
 * back into the fragment's view model for the delivery route the user picks. The invoke operator
 * branches on ActionEvents. The continue and no-email events offer a download or the alternative
 * route, the download event saves the PDF and reports the result, and the email event confirms and
 * returns to the dashboard. A private companion builds the file name prefix and the status strings
 * the save callback is compared with. It does this through a char-pair routine whose per-round
 * steps are reflective methods that MethodLookup finds and caches.
 */
package app.com.brd.ui.account.certificates.accountmaintenance

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.com.brd.ui.account.certificates.accountmaintenance.AccountMaintenanceViewModel.ActionEvents
import com.veldarex.shared.extensions.navigate
import app.com.brd.utils.saveDocument
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import app.reflect.CounterHolder
import reflect.MethodLookup

@Suppress("RemoveRedundantQualifierName")
internal class AccountMaintenanceEventHandler(
    private val fragment: AccountMaintenanceFragment
) {

    /**
     * Each branch only builds a dialog and shows it on the fragment's child fragment manager.
     * Downloading or emailing happens later, in view model callbacks, when the user presses a
     * button.
     */
    suspend operator fun invoke(event: ActionEvents) {
        when (event) {
            ActionEvents.OnContinueClick -> {
                DialogBox.okCancel(
                    title = fragment.getString(app.com.brd.R.string.alert),
                    message = fragment.getString(app.com.brd.R.string.how_would_you_like_to_receive_your_certificate),
                    positiveText = fragment.getString(app.com.brd.R.string.download_now),
                    negativeText = fragment.getString(app.com.brd.R.string.receive_via_email),
                    onNegativeClick = { fragment.viewModel.receiveViaEmail() },
                    onPositiveClick = {
                        fragment.viewModel.downloadPDF()
                    }
                ).show(fragment.childFragmentManager)

            }
            // In this case the negative button opens profile management instead of emailing, while
            // the positive button still downloads.
            ActionEvents.ShowAlertDialog -> {
                DialogBox.okCancel(
                    title = fragment.getString(app.com.brd.R.string.alert),
                    message = fragment.getString(app.com.brd.R.string.no_email_found_please_download_your_certificate_or_update_your_email_address),
                    positiveText = fragment.getString(app.com.brd.R.string.download_now),
                    negativeText = fragment.getString(app.com.brd.R.string.update_email_address),
                    onNegativeClick = { fragment.startProfileManagementActivity() },
                    onPositiveClick = { fragment.viewModel.downloadPDF() }
                ).show(fragment.childFragmentManager)
            }
            is ActionEvents.ShowDownloadSuccessfullyDialog -> {
                // The selected position indexes the list that excludes credit cards, so it must be
                // within that list's bounds or the lookup throws.
                val accountName = UserSession.accountsExcludingCreditCards[fragment.viewModel.selectedAccountPosition.value].accountName
                // combineMeasuredStates(0, 0) yields 0, so the prefix is decoded with length 34,
                // and the account name is appended to form the saved file's name.
                val fileNamePrefix: String = decodeString(34 - View.combineMeasuredStates(0, 0), charArrayOf()).intern()
                saveDocument(fragment.requireContext(), event.pdf, "$fileNamePrefix$accountName") {
                    // The callback receives a status string. Color.alpha(0) is 0, so this compares
                    // against a decoded string of length 7. A status that matches neither branch
                    // shows no dialog.
                    if (it == decodeString(Color.alpha(0) + 7, charArrayOf()).intern()) {
                        // The button click and the dismissal both lead to the dashboard.
                        DialogBox.ok(
                            title = fragment.getString(app.com.brd.R.string.completed_successfully),
                            msg = fragment.getString(app.com.brd.R.string.your_account_maintenance_certificate_has_been_downloaded_successfully),
                            buttonText = fragment.getString(app.com.brd.R.string.done),
                            onClick = {
                                navigateDashboard()
                            },
                            onDismiss = {
                                navigateDashboard()
                            }
                        ).show(fragment.childFragmentManager)



                    } else if (it == decodeString(TextUtils.indexOf("", "") + 7, charArrayOf()).intern()) {
                        // A failure only reports the error and keeps the user on this screen,
                        // unlike the success path.
                        DialogBox.ok(
                            msg = fragment.getString(app.com.brd.R.string.download_fail),
                            onDismiss = {}
                        ).show(fragment.childFragmentManager)
                    }
                }
            }
            is ActionEvents.ShowEmailSuccessDialog -> {
                // The message comes from the event rather than from a string resource.
                DialogBox.ok(
                    title = fragment.getString(app.com.brd.R.string.completed_successfully),
                    msg = event.msg,
                    buttonText = fragment.getString(app.com.brd.R.string.done),
                    onClick = {
                        navigateDashboard()
                    },
                    onDismiss = {
                        navigateDashboard()
                    }
                ).show(fragment.childFragmentManager)
            }
        }
    }

    private fun navigateDashboard() {
        fragment.navigate(app.com.brd.R.id.dashboardFragmentContainer)
    }

    private companion object {
        /**
         * These char keys feed the mixing terms and are passed as the fourth argument to the
         * resolved round methods. The FIRST pair serves the first half-round and the SECOND pair
         * the second.
         */
        private const val FIRST_MIX_KEY = '\ud3bd'
        private const val FIRST_CALL_KEY = '\u64d1'
        private const val SECOND_MIX_KEY = '\u794d'
        private const val SECOND_CALL_KEY = '\u7000'

        /**
         * This array is empty. decodeName is only called here with second = 0, and that call
         * returns before any byte of this array is read.
         */
        private val NAME_BYTES = byteArrayOf()

        // Decodes pairs of chars in 16 rounds; each half-round is computed by a method resolved at runtime
        private fun decodeString(length: Int, encoded: CharArray): String {
            // The index lives in a holder object so it can be passed to the method invoked after
            // each block. The loop body never advances the index itself, so the loop depends on
            // that call to move it forward.
            val counter = CounterHolder()
            val decoded = CharArray(encoded.size)
            counter.index = 0
            val block = CharArray(2)
            // Each pass reads two chars, so encoded must have even length, or
            // encoded[counter.index + 1] goes out of bounds.
            while (counter.index < encoded.size) {
                block[0] = encoded[counter.index]
                block[1] = encoded[counter.index + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds: it is 17721
                // in round two and -22782 in round three.
                var sum = 58224
                for (round in 0 until 16) {
                    val high = block[1]
                    val low = block[0]
                    // mixed combines the left char with sum and with the char shifted left by 4
                    // plus the masked key. shifted keeps the char's upper bits moved down by 5.
                    val mixed = (low.code + sum) xor
                        ((low.code shl 4) + (FIRST_MIX_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted = low.code ushr 5
                    val first = try {
                        // The resolved method is cached under this key, so later rounds skip
                        // resolve. The second half-round looks up the same key.
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            // TextUtils.indexOf on an empty string returns -1, which makes the
                            // first argument 392. The second half-round computes the same value.
                            method = MethodLookup.resolve(
                                391 - TextUtils.indexOf("", '0'),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 10,
                                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 52783).toChar(),
                                742145991,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, high.code, mixed, shifted, FIRST_CALL_KEY.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // error.
                        throw e.cause ?: e
                    }
                    // The result replaces the right char. The old left char, current, is then
                    // combined in the second half-round, Feistel-style.
                    block[1] = first
                    val current = block[0]
                    val mixed2 = (first.code + sum) xor
                        ((first.code shl 4) + (SECOND_MIX_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted2 = first.code ushr 5
                    val second = try {
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            // PointF.length(0, 0) is 0, so the second argument evaluates to 10.
                            // View.combineMeasuredStates(0, 0) is also 0, so the char argument is
                            // 52783.
                            val length = PointF.length(0.0f, 0.0f)
                            method = MethodLookup.resolve(
                                392 - TextUtils.getOffsetBefore("", 0),
                                10 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                                (View.combineMeasuredStates(0, 0) + 52783).toChar(),
                                742145991,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, current.code, mixed2, shifted2, SECOND_CALL_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = second
                    sum -= 40503
                }
                // After the 16 rounds, the block is written back at the same two positions it was
                // read from.
                decoded[counter.index] = block[0]
                decoded[counter.index + 1] = block[1]
                try {
                    // A separately cached method receives the counter twice after each block. It
                    // is resolved with first argument 408, second argument 6 (lastIndexOf returns
                    // -1) and char 0.
                    var method = MethodLookup.getCached(874239138)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            Color.green(0) + 408,
                            TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                            Color.alpha(0).toChar(),
                            -1971867332,
                            false,
                            decodeName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars become the string, so length must not exceed
            // encoded.size.
            return String(decoded, 0, length)
        }

        // Builds a method name from NAME_BYTES; each byte becomes one char with a zero high byte
        private fun decodeName(first: Byte, second: Byte, third: Short): String {
            // With first and second both 0, value is 118 for third = 0 or 121 for third = 1. In
            // that case out has one element and last is 0, so the loop stores value once and
            // returns a one-char string.
            var value = third * 3 + 118
            val scaled = second * 4
            var source = 3 - first * 2
            val bytes = NAME_BYTES
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            while (true) {
                source++
                out[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff keeps each char in 0..255 whatever the byte's sign.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // This line is reached only when out has more than one element, which needs a
                // negative second.
                val next = bytes[source]
                index++
                value += next
            }
        }
    }

}
