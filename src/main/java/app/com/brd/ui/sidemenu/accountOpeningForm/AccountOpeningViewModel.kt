/*
 * Loads the AOF accounts as soon as the view model is created, and downloads a chosen account's
 * AOF PDF on request. Results arrive through two LiveData fields, while failures and the button
 * change go out through the uiState channel. Both calls show the loader and hide it before looking
 * at the result. An unsuccessful response or a Result.Error becomes UIState.Error.
 */
package app.com.brd.ui.sidemenu.accountOpeningForm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.data.models.accountsmodels.AccountStatementPDF
import app.com.brd.data.models.profilemodels.QuickTransferToAccount
import app.com.brd.data.repo.ProfileRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** The account opening form: loads the accounts whose form can be had, and downloads the form's PDF. */
class AccountOpeningViewModel : BaseViewModel() {
    private val repoProfile by lazy { ProfileRepo }

    private val _accounts = MutableLiveData<QuickTransferToAccount>()
    val accounts: LiveData<QuickTransferToAccount> = _accounts
    private val _accountStatementPDF = MutableLiveData<AccountStatementPDF>()
    val accountStatementPDF: LiveData<AccountStatementPDF> = _accountStatementPDF
    /**
     * Created with default capacity, so send suspends until a collector takes the event;
     * receiveAsFlow hands each event to one collector only.
     */
    private val uiStateChannel = Channel<UIState>()
    val uiState: Flow<UIState> = uiStateChannel.receiveAsFlow()

    init {
        vmScopeLaunch {
            showLoader()
            val result = repoProfile.getAOFAccounts(DefaultAccount.accountType, DefaultAccount.getFormattedBranchCode())
            hideLoader()
            when (result) {
                is Result.Success ->
                    if (result.data.response.isSuccessful()) _accounts.postValue(result.data)
                    else uiStateChannel.send(UIState.Error(result.data.strReturnMessage ?: ""))
                is Result.Error -> uiStateChannel.send(UIState.Error(result.error))
            }
        }
    }

    /**
     * Each call starts another request and, on success, replaces accountStatementPDF.
     */
    fun downloadAOF(registeredAccountId: String, accountNo: String, accountType: String, branchCode: String) = vmScopeLaunch {
        showLoader()
        val result = repoProfile.getAOFPdf(registeredAccountId, accountNo, accountType, branchCode)
        hideLoader()
        when (result) {
            is Result.Success ->
                if (result.data.response.isSuccessful()) {
                    _accountStatementPDF.postValue(result.data)
                    // Only a successful download sends DisableDownloadButton, and only after the
                    // PDF has been posted.
                    uiStateChannel.send(UIState.DisableDownloadButton)
                } else uiStateChannel.send(UIState.Error(result.data.strReturnMessage ?: ""))
            is Result.Error -> uiStateChannel.send(UIState.Error(result.error))
        }
    }

    sealed class UIState {
        data object DisableDownloadButton : UIState()
        data class Error(val error: String) : UIState()
    }
}
