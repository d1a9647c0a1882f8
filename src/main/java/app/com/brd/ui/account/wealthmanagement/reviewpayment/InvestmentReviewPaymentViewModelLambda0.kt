/*
 * Produces the AccountsRepoImpl that InvestmentReviewPaymentViewModel needs by delegating to its
 * companion factory.
 */
package app.com.brd.ui.account.wealthmanagement.reviewpayment

import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl

/**
 * Lambda creating the [AccountsRepoImpl] for [InvestmentReviewPaymentViewModel].
 */
class InvestmentReviewPaymentViewModelLambda0 : Function0<AccountsRepoImpl?> {
    /**
     * The override narrows the declared nullable result to non-null, so callers always receive
     * whatever createAccountsRepo returns.
     */
    override operator fun invoke(): AccountsRepoImpl {
        return InvestmentReviewPaymentViewModel.createAccountsRepo()
    }
}
