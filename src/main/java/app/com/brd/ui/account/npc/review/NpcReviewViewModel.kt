/*
 * Runs the certificate purchase review, using the NpcDataFlow built by the earlier steps. Continue
 * submits the purchase; a successful answer asks the screen for an OTP, and the OTP is then sent
 * with the confirm call. Every outcome goes to the screen as a one-shot event on a channel, so the
 * order is submit, then OTP dialog, then confirm.
 */
package app.com.brd.ui.account.npc.review

import androidx.lifecycle.SavedStateHandle
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.npc.NpcDataFlow
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class NpcReviewViewModel @JvmOverloads constructor(
    savedStateHandle: SavedStateHandle,
    private val repoAccount: AccountsRepo = AccountsRepoImpl()
) : BaseViewModel() {

    /**
     * Read once, from the saved state, when the view model is created.
     */
    val npcData: NpcDataFlow = NpcReviewFragmentArgs.fromSavedStateHandle(savedStateHandle).npcData

    /**
     * A plain Channel has no buffer, so send suspends until the screen collects; receiveAsFlow
     * hands each event to one collector only once.
     */
    private val _npcReviewEvents = Channel<NpcReviewEvents>()
    val npcReviewEvents: Flow<NpcReviewEvents> = _npcReviewEvents.receiveAsFlow()

    private val account get() = npcData.userWithId
    /**
     * Precondition: the tenure step must have set the product, or the non-null assertion throws
     * when the submit starts.
     */
    private val product get() = npcData.npcTenureProduct!!

    /**
     * The amount goes through toString, so 5000.0 is sent as "5000.0". It appears in two
     * positions, as does the current date.
     */
    fun onContinueBtnClicked(): Job = vmScopeLaunch {
        showLoader()
        val result = repoAccount.paySubmitNPC(
            account.ccy, npcData.tenureProductType(), account.accountNo, npcData.amount.toString(),
            currentDate(), product.productShtnm.orEmpty(), npcData.amount.toString(),
            product.tenureShtnm.orEmpty(), currentDate()
        )
        // Hidden before branching, so the loader ends on success, refusal and error alike.
        hideLoader()
        when (result) {
            is Result.Success ->
                if (result.data.getResponse().isSuccessful()) _npcReviewEvents.send(NpcReviewEvents.ShowOTPDialog)
                else _npcReviewEvents.send(NpcReviewEvents.ShowErrorMessage(result.data.getStrReturnMessage().orEmpty()))
            is Result.Error -> _npcReviewEvents.send(NpcReviewEvents.ShowErrorMessage(result.error.orEmpty()))
        }
    }

    /**
     * A resend repeats the whole purchase submit; there is no separate OTP request.
     */
    fun onResendOtp(): Job = onContinueBtnClicked()

    fun onOtpEntered(otp: String): Job = vmScopeLaunch {
        showLoader()
        // The confirm call sends the entered OTP with the account and amount; the empty strings
        // fill positions this step has no values for.
        val result = repoAccount.payConfirmSubmitNPC(
            account.ccy, npcData.tenureProductType(), "", "", currentDate(), npcData.amount.toString(),
            "", account.accountName, otp, account.accountNo
        )
        hideLoader()
        when (result) {
            is Result.Success ->
                if (result.data.response.isSuccessful()) _npcReviewEvents.send(
                    NpcReviewEvents.ShowSuccessMessage(account.currency, npcData.amount.toString(), account.accountName, account.accountNo)
                ) else _npcReviewEvents.send(NpcReviewEvents.ShowErrorMessage(result.data.strReturnMessage.orEmpty()))
            is Result.Error -> _npcReviewEvents.send(NpcReviewEvents.ShowErrorMessage(result.error.orEmpty()))
        }
    }

    /**
     * Launched because sending on the channel suspends until the screen receives the event.
     */
    fun onTermsAndConditionClick(): Job = vmScopeLaunch {
        _npcReviewEvents.send(
            if (npcData.isConventionalCertificate()) NpcReviewEvents.NavigateToTncConv else NpcReviewEvents.NavigateToTncIslamic
        )
    }

    sealed class NpcReviewEvents {
        object AddedSuccessfully : NpcReviewEvents()
        data class ShowErrorMessage(val msg: String) : NpcReviewEvents()
        object ShowOTPDialog : NpcReviewEvents()
        object NavigateToTncConv : NpcReviewEvents()
        object NavigateToTncIslamic : NpcReviewEvents()
        data class ShowSuccessMessage(
            val currency: String,
            val amount: String,
            val userName: String,
            val userAccountNumber: String
        ) : NpcReviewEvents()
    }
}
