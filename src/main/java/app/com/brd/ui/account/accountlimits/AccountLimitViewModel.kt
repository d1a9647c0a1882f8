/*
 * Loads account limit entries from the accounts repository into a read-only StateFlow that the UI
 * observes. Construction starts the first load, and getAccountLimits can be called again to
 * refresh. Each call shows the loader, awaits the repository result, then either replaces the list
 * or sends an error event.
 */
package app.com.brd.ui.account.accountlimits

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.accountsmodels.AccountLimitModel
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AccountLimitViewModel (val repoAccount:AccountsRepo
):BaseViewModel() {

    private val _listOfAllAccounts =
        MutableStateFlow<List<AccountLimitModel.LimitModel>>(emptyList())
    val listOfAllAccounts: StateFlow<List<AccountLimitModel.LimitModel>> = _listOfAllAccounts.asStateFlow()

    init {
        // Loading starts at construction, so observers of listOfAllAccounts see the empty list
        // until the result arrives.
        getAccountLimits()
    }

    fun getAccountLimits(): Job = vmScopeLaunch {

        showLoader()

        when (val result = repoAccount.getGNBIBFTAccountLimit()){

            is Result.Success -> {

                if (result.data.response.isSuccessful()) {
                    _listOfAllAccounts.value=result.data.outDataSet!!

                } else {

                    // A response that is not successful leaves the previous list unchanged and
                    // surfaces the server's return message instead.
                    sendErrorEvent(result.data.strReturnMessage)

                }
                hideLoader()


            }
            is Result.Error -> {
                sendErrorEvent(result.error)
            }
        }
    }


}
