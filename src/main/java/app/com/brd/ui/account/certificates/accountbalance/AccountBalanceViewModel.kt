/*
 * Requests an account balance certificate PDF for the account chosen by position, either sent by
 * email or returned for download, and reports each outcome to the screen as an event. Both public
 * entry points go through one coroutine that shows a loader, calls the repository and sends
 * exactly one event or error for the result. Events go through a channel, so each one reaches a
 * single collector. A file-level helper builds a string from a char array by calling methods
 * looked up by numeric id, and that string is passed to the repository as the third argument.
 */
package app.com.brd.ui.account.certificates.accountbalance

import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import app.com.brd.utils.extensions.containsEmailAddress
import app.reflect.IntHolder
import reflect.MethodLookup
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.accountmodels.domain.toAccMaintenanceCertificatePDF
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method

private var keyMask: Long = 5535352698545401050

// Decodes an encoded string into target[0]; the looked-up methods produce each char code and advance holder.index.
private fun decodeChars(key: Int, encoded: CharArray, target: Array<Any?>) {
    // The holder carries the key and the shared index, and it is passed to each reflected call,
    // which reads and updates it.
    val holder = IntHolder()
    holder.key = key
    val length = encoded.size
    // Holds one masked long per input char; the second loop turns these into chars.
    val keys = LongArray(length)
    holder.index = 0
    while (holder.index < encoded.size) {
        val position = holder.index
        val c = encoded[holder.index]
        val value = try {
            // A method is loaded only when the cache has none for this id; its load arguments come
            // from platform calls.
            var method = MethodLookup.getCached(-80743950)
            if (method == null) {
                val cpuTime = Process.getElapsedCpuTime()
                val cpuTime1 = Process.getElapsedCpuTime()
                method = MethodLookup.load(
                    cpuTime.compareTo(0L) + 35, cpuTime1.compareTo(0L) + 5,
                    (View.getDefaultSize(0, 0) + 36910).toChar(), 1162056812, false, "",
                    arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java),
                )
            }
            (method as Method).invoke(null, c.code, holder, holder) as Long
        } catch (e: Throwable) {
            // Method.invoke wraps anything the target throws in InvocationTargetException, so the
            // cause is rethrown to keep the original exception visible to callers.
            throw e.cause ?: e
        }
        keys[position] = value xor (keyMask xor 0x2513b1a0286094e7L)
        try {
            // Nothing else in this loop changes holder.index, so the loop moves forward only
            // through this call.
            var method = MethodLookup.getCached(2115236661)
            if (method == null) {
                val pointLength = PointF.length(0.0f, 0.0f)
                val threadTime = SystemClock.currentThreadTimeMillis()
                method = MethodLookup.load(
                    pointLength.compareTo(0.0f) + 30, threadTime.compareTo(-1L) + 5,
                    ((Process.getThreadPriority(0) + 20) shr 6).toChar(), -1065380181, false, "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                )
            }
            (method as Method).invoke(null, holder, holder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The second pass resets the index and keeps the low 16 bits of each long as a char.
    val c = CharArray(length)
    holder.index = 0
    while (holder.index < encoded.size) {
        c[holder.index] = keys[holder.index].toInt().toChar()
        try {
            var method = MethodLookup.getCached(2115236661)
            if (method == null) {
                method = MethodLookup.load(
                    View.combineMeasuredStates(0, 0) + 30, (KeyEvent.getMaxKeyCode() shr 16) + 6,
                    View.resolveSize(0, 0).toChar(), -1065380181, false, "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                )
            }
            (method as Method).invoke(null, holder, holder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The result goes into slot 0 of the caller's array, which works as an out parameter.
    target[0] = String(c)
}

class AccountBalanceViewModel(val repo: AccountsRepo) : BaseViewModel() {

    /**
     * A rendezvous channel, so each send suspends until the screen collects the event.
     */
    private val _events: Channel<ActionEvents> = Channel();

    val events = _events.receiveAsFlow();
    val selectedAccountPosition = MutableStateFlow(0);

    fun onContinueClick(): Job = vmScopeLaunch { _events.send(ActionEvents.OnContinueClick) }

    fun receiveViaEmail() {
        accBalanceCertificatePDF(isEmail = true)
    }

    fun downloadPDF() {
        accBalanceCertificatePDF(isEmail = false)
    }

    /**
     * The flag is sent to the repository as the string "true" or "false".
     */
    private fun accBalanceCertificatePDF(isEmail: Boolean): Job = vmScopeLaunch {
        showLoader();
        when (val result = repo.accountMaintenanceCertificatePDF(
            UserSession.accountsExcludingCreditCards[selectedAccountPosition.value].registeredAccountId,
            isEmail.toString(),
            run {
                // The decoded string is read back from slot 0 and interned.
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(TextUtils.lastIndexOf("", '0') + 1020, charArrayOf(), decoded)
                (decoded[0] as String).intern()
            },
        )) {
            is Result.Success -> {
                hideLoader();
                val response = result.data.toAccMaintenanceCertificatePDF();
                // Branches are checked in order: a failed status first, then a non-empty PDF
                // stream, and otherwise an alert.
                when {
                    !response.response.isSuccessful() -> sendErrorEvent(response.returnMessage)
                    (((response.acctPdfStream).length) > (0)) -> {
                        _events.send(
                            if (!(isEmail) && !(response.returnMessage.containsEmailAddress())) {
                                ActionEvents.ShowSuccessDialog(response.acctPdfStream)
                            } else ActionEvents.ShowEmailSuccessDialog(response.returnMessage),
                        )
                    }
                    else -> {
                        // Reached when the status is successful but the PDF stream is empty.
                        _events.send(ActionEvents.ShowAlertDialog);
                    }
                }

            }

            is Result.Error -> sendErrorEvent(result.error);
        }
    }

    sealed class ActionEvents {
        data object ShowAlertDialog : ActionEvents()

        /**
         * Carries the PDF stream string exactly as the response returned it.
         */
        data class ShowSuccessDialog(val pdf: String) : ActionEvents()

        data class ShowEmailSuccessDialog(val msg: String) : ActionEvents()

        data object OnContinueClick : ActionEvents()
    }
}
