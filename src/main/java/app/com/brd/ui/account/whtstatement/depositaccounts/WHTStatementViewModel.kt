/*
 * Asks for a withholding-tax statement PDF for each given account inside one coroutine, with one
 * WhtStatementPdfCall per account and the loader shown around the whole batch. Events reach the
 * screen through whtStatementEventsChanel read as a flow. The channel is public, so code outside
 * the class can send to it.
 */
package app.com.brd.ui.account.whtstatement.depositaccounts

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class WHTStatementViewModel(val repoAccount: AccountsRepo = AccountsRepoImpl()) : BaseViewModel() {

    val whtStatementEventsChanel = Channel<WHTStatementEvent>()
    val whtStatementEvents = whtStatementEventsChanel.receiveAsFlow()

    fun getWHTStatementPDF(accounts: ArrayList<AccountInfo>, password: String): Job = vmScopeLaunch {
        showLoader()
        // The calls run in list order. An empty list only shows and hides the loader.
        accounts.forEach { account ->
            WhtStatementPdfCall(this@WHTStatementViewModel, account, password).fetchStatement()
        }
        // Reached only after the loop has finished, so the loader covers every account's call.
        hideLoader()
    }

    sealed class WHTStatementEvent {
        data class SaveAccountStatement(val pdf: String) : WHTStatementEvent()
        data class ShowSuccessMessage(val msg: String) : WHTStatementEvent()
        data class ShowErrorMessage(val msg: String) : WHTStatementEvent()
    }
}
