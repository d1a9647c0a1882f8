package app.com.brd.ui.account.wealthmanagement.invest

import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl

// Supplies the AccountsRepoImpl produced by InvestViewModel's lambda
class InvestViewModelLambda0 : Function0<AccountsRepoImpl> {
    override fun invoke(): AccountsRepoImpl {
        return InvestViewModel.createAccountsRepo()
    }
}
