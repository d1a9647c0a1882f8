/*
 * Requests a certificate for the selected account and turns the reply into one event. Continue
 * only emits an event, so the screen can ask how the certificate should arrive. receiveViaEmail
 * and downloadPDF then call certificatePDF, whose flag is sent as the text true or false.
 */
package app.com.brd.ui.account.certificates.accountmaintenance

import app.com.brd.utils.extensions.containsEmailAddress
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

/**
 * The account maintenance certificate, as its twin AccountBalanceViewModel asks for the balance one: the
 * selected account's certificate by e-mail or as a PDF. The certificate kind that the balance twin sends as a
 * hidden third value is given nowhere for this one, so it is sent empty (a guess, README).
 */
class AccountMaintenanceViewModel(private val accountsRepo: AccountsRepo) : BaseViewModel() {

    /**
     * A rendezvous channel: send suspends until the screen collects, and each event reaches one
     * collector.
     */
    private val _events: Channel<ActionEvents> = Channel()
    val events = _events.receiveAsFlow()
    /**
     * Index into UserSession.accountsExcludingCreditCards; it must lie within that list when
     * certificatePDF reads it.
     */
    val selectedAccountPosition = MutableStateFlow(0)

    fun onContinueClick(): Job = vmScopeLaunch { _events.send(ActionEvents.OnContinueClick) }

    fun receiveViaEmail() {
        certificatePDF(isEmail = true)
    }

    fun downloadPDF() {
        certificatePDF(isEmail = false)
    }

    private fun certificatePDF(isEmail: Boolean): Job = vmScopeLaunch {
        showLoader()
        when (val result = accountsRepo.accountMaintenanceCertificatePDF(
            UserSession.accountsExcludingCreditCards[selectedAccountPosition.value].registeredAccountId,
            isEmail.toString(),
            ""
        )) {
            is Result.Success -> {
                hideLoader()
                val response = result.data.toAccMaintenanceCertificatePDF()
                // The order matters. A failed response becomes an error. A non-empty PDF gives the
                // download dialog only when downloading and the message holds no e-mail address;
                // otherwise it gives the e-mail dialog. An empty PDF gives the alert. For example,
                // downloading with a plain message shows the download dialog, while e-mail mode
                // with any PDF shows the e-mail one.
                when {
                    !response.response.isSuccessful() -> sendErrorEvent(response.returnMessage)
                    response.acctPdfStream.isNotEmpty() -> _events.send(
                        if (!isEmail && !response.returnMessage.containsEmailAddress()) {
                            ActionEvents.ShowDownloadSuccessfullyDialog(response.acctPdfStream)
                        } else ActionEvents.ShowEmailSuccessDialog(response.returnMessage)
                    )
                    else -> _events.send(ActionEvents.ShowAlertDialog)
                }
            }

            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    sealed class ActionEvents {
        data object OnContinueClick : ActionEvents()
        data object ShowAlertDialog : ActionEvents()
        data class ShowDownloadSuccessfullyDialog(val pdf: String) : ActionEvents()
        data class ShowEmailSuccessDialog(val msg: String) : ActionEvents()
    }
}
