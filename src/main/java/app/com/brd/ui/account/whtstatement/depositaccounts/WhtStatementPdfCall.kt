package app.com.brd.ui.account.whtstatement.depositaccounts

import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.isSuccessful

/**
 * Retrieves the WHT statement as a PDF for the given account and sends it to the view model's
 * event channel. Returns true when a statement was sent.
 */
internal class WhtStatementPdfCall (private val viewModel : WHTStatementViewModel,
                           private val account : AccountInfo,
                           private val password : String)
{

    suspend fun fetchStatement():Boolean
    {
        val response = viewModel.repoAccount.getWHTStatementPDF(account.registeredAccountId, account.accountNo,
            account.accountType, account.ccy, account.brCode, password, account.branchName)
        when(response){

            is Result.Success->{
                val success = response.data.response.isSuccessful()
                if(success && !response.data.pdfStream.isNullOrEmpty())
                {
                    viewModel.whtStatementEventsChanel.send(
                        WHTStatementViewModel.WHTStatementEvent.SaveAccountStatement(response.data.pdfStream!!))
                    return true
                }

            }

            is Result.Error->{
            }
        }

        return false
    }
}
