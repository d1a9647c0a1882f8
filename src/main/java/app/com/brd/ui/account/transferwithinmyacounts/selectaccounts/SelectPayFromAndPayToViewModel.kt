/*
 * Picks the two accounts for a transfer between the user's own accounts. Pay-from accounts are the
 * session's debitable ones. Choosing one triggers quickTransferToAccount, which clears the pay-to
 * choice and fills the pay-to list from the server's answer. The form is valid when both positions
 * pass IsFormValid, and next sends the chosen pay-to name as an event.
 */
package app.com.brd.ui.account.transferwithinmyacounts.selectaccounts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import app.com.brd.ui.account.transferwithinmyacounts.TransferWithinAccountModel
import app.com.brd.ui.account.transferwithinmyacounts.selectaccounts.payAccount as payAccountRequest
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow

class SelectPayFromAndPayToViewModel : BaseViewModel() {

    /**
     * Created on first use, not with the view model.
     */
    internal val repoPay: PaymentsRepoImpl by lazy { PaymentsRepoImpl() }

    /**
     * Filled from the session once, at construction; the pay-to list starts empty until a pay-from
     * account is loaded.
     */
    internal val _payFromAccounts = MutableLiveData<List<AccountInfo>>(UserSession.debitableAccounts)
    val payFromAccounts: LiveData<List<AccountInfo>> = _payFromAccounts
    internal val _payToAccounts = MutableLiveData<List<AccountInfo>>(emptyList())
    val payToAccounts: LiveData<List<AccountInfo>> = _payToAccounts

    /**
     * Both positions are -1 until the screen reports a choice.
     */
    val fromAccountSelectedPosition = MutableStateFlow(-1)
    val toAccountSelectedPosition = MutableStateFlow(-1)

    internal val selectPayFromAndPayToEventChannel = Channel<SelectPayFromAndPayToEvent>()
    val selectPayFromAndPayToEvents: Flow<SelectPayFromAndPayToEvent> = selectPayFromAndPayToEventChannel.receiveAsFlow()

    /**
     * Emits again whenever either position changes.
     */
    fun isFormValid(): Flow<Boolean> =
        combine(fromAccountSelectedPosition, toAccountSelectedPosition) { from, to -> IsFormValid.isFormValid(from, to) }

    // The accounts that the server offers for the chosen pay-from account, taken from the user's own accounts.
    fun quickTransferToAccount() = vmScopeLaunch {
        // With no valid pay-from choice (for example -1), getOrNull gives null and nothing is
        // requested.
        val from = _payFromAccounts.value?.getOrNull(fromAccountSelectedPosition.value) ?: return@vmScopeLaunch
        // Cleared before loading, so a position into the old pay-to list is not kept.
        toAccountSelectedPosition.value = -1
        showLoader()
        when (val result = repoPay.quickTransferToAccount(from.ccy, from.accountNo)) {
            is Result.Success -> {
                hideLoader()
                val body = result.data
                if (!body.response.isSuccessful()) {
                    selectPayFromAndPayToEventChannel.send(SelectPayFromAndPayToEvent.ShowErrorMessage(body.strReturnMessage ?: ""))
                    return@vmScopeLaunch
                }
                // Missing tables, rows and account numbers are skipped. The list keeps the
                // session's order: if the server names A and C and the session holds A, B and C,
                // the result is A then C.
                val numbers = body.dsgetVWiz?.table1.orEmpty().mapNotNull { it?.accountNo }
                // postValue, so the list is set from the coroutine without calling setValue
                // directly.
                _payToAccounts.postValue(UserSession.accounts.filter { it.accountNo in numbers })
            }
            is Result.Error -> {
                hideLoader()
                selectPayFromAndPayToEventChannel.send(SelectPayFromAndPayToEvent.ShowErrorMessage(result.error))
            }
        }
    }

    fun onNextClicked() = vmScopeLaunch {
        selectPayFromAndPayToEventChannel.send(
            SelectPayFromAndPayToEvent.NavigateToAmountScreen(_payToAccounts.value!![toAccountSelectedPosition.value].accountName)
        )
    }

    /**
     * Delegates to the package's payAccount, imported under another name so this method does not
     * call itself.
     */
    fun payAccount(amountComment: AmountComment) = vmScopeLaunch { payAccountRequest(amountComment) }

    sealed class SelectPayFromAndPayToEvent {
        data class ShowErrorMessage(val msg: String) : SelectPayFromAndPayToEvent()
        data class NavigateToAmountScreen(val name: String) : SelectPayFromAndPayToEvent()
        data class NavigateToReviewScreen(val transferWithinAccountModel: TransferWithinAccountModel) : SelectPayFromAndPayToEvent()
    }
}
