/*
 * A test double whose displayTransactions returns the Result stored in a mutable field and ignores
 * accountId and token.
 */
package app.com.brd.data.repo.etransaction

import app.com.brd.data.models.paymentsmodels.DisplayTransactions

import com.veldarex.network.utils.Result

class FakeETransactionRepoImpl : ETransactionRepo {
    /**
     * Starts as an error; assign a Success here before the call to script a good response.
     */
    var displayTransactionsResult: Result<DisplayTransactions> = Result.Error("", "")

    override suspend fun displayTransactions(accountId: String, token: String): Result<DisplayTransactions> {
        return displayTransactionsResult
    }
}
