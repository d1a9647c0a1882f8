/*
 * Looks up a profile for the card's first confirmation label account, then either starts OTP
 * generation with the returned CNIC text or sends an error event to the summary channel.
 */
package app.com.brd.ui.account.cardmanagement.request.virtualwiz.summary

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.accountsmodels.RequestWizCard

class SummaryViewModel : BaseViewModel() {

    private fun getVirtualWizProfile(card: RequestWizCard) = vmScopeLaunch {
        showLoader()

        // A null or empty label list, or a null account, throws here before any request is made.
        val regAccount = card.dtConfirmationLabels!![0].regAccount!!
        when (val result = repository.getVirtualWizProfile(regAccount)) {

            is Result.Success -> {
                hideLoader()
                result.data.run {
                    // A successful call can still carry a failed response code, which takes the
                    // error path instead.
                    if (response.isSuccessful()) generateOtp(
                        false,
                        card = card,
                        encCNIC = this.lblCnicNoText!!
                    )
                    else summaryEventsChannel.send(SummaryEvents.ShowErrorMessage(strReturnMessage.orEmpty()))
                }
            }

            is Result.Error -> {
                hideLoader()
                summaryEventsChannel.send(SummaryEvents.ShowErrorMessage(result.error))
            }
        }
    }
}
