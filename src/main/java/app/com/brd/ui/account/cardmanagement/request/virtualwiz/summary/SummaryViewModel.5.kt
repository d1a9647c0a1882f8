/*
 * Submits a virtual wiz card request through the repository and reports the outcome as a success
 * or error event on summaryEventsChannel. The loader is shown before the call and hidden in each
 * result branch before its event is sent.
 */
package app.com.brd.ui.account.cardmanagement.request.virtualwiz.summary

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.accountsmodels.RequestWizCard

// Part of the SummaryViewModel class: the request submission flow for the virtual wiz card.
// Members used here, declared in other parts:
//   val repository: AccountsRepoImpl
//   val summaryEventsChannel: Channel<SummaryEvents>
//   fun showLoader()
//   class SummaryEvents (nested: ShowErrorMessage, ShowSuccessMessage)
class SummaryViewModel : BaseViewModel() {

    fun requestWizCardSubmit(
        card: RequestWizCard,
        otp: String,
        cnic: String
    ) = vmScopeLaunch {
        showLoader()
        // All card fields come from the first confirmation label, with transaction type and
        // account number each passed twice. A null profile number or label field, or an empty
        // label list, throws here before any request is made. The account name becomes an empty
        // string when TempAccount.account is null.
        when (val result = repository.requestWizCardSubmit(
            card.wizRequestProfileNo!!,
            card.dtConfirmationLabels!![0].lblAmount!!,
            cnic,
            card.dtConfirmationLabels!![0].lblActNum!!,
            card.dtConfirmationLabels!![0].regAccount!!,
            TempAccount.account?.accountName ?: "",
            card.dtConfirmationLabels!![0].currency!!,
            otp,
            card.dtConfirmationLabels!![0].lblTransactionType!!,
            card.dtConfirmationLabels!![0].lblTransactionType!!,
            card.dtConfirmationLabels!![0].lblActNum!!
        )) {
            is Result.Success -> {
                hideLoader()
                val requestWizCardSubmit = result.data
                requestWizCardSubmit.let {
                    // A Success result can still carry a rejected response, so isSuccessful picks
                    // the event, and a null return message is sent as an empty string.
                    if (it.response.isSuccessful) {
                        summaryEventsChannel.send(
                            SummaryEvents.ShowSuccessMessage(
                                it.strReturnMessage ?: ""
                            )
                        )
                    } else {
                        summaryEventsChannel.send(
                            SummaryEvents.ShowErrorMessage(
                                it.strReturnMessage ?: ""
                            )
                        )
                    }
                }
            }
            is Result.Error -> {
                hideLoader()
                // The repository's error text is forwarded unchanged.
                summaryEventsChannel.send(SummaryEvents.ShowErrorMessage(result.error))
            }
        }
    }
}
