/*
 * Supplies an AccountsRepoImpl on each call by delegating to
 * FundsStatementViewModel.accountsRepo().
 */
package app.com.brd.ui.account.wealthmanagement.statements

import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl

class FundsStatementViewModelLambda0 :
	() -> AccountsRepoImpl {
	override fun invoke(): AccountsRepoImpl {
		return FundsStatementViewModel.accountsRepo()
	}
	
}
