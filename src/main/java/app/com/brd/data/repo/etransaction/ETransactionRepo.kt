/*
 * Contract for fetching an account's transactions with a token, as one suspending call that yields
 * a Result of DisplayTransactions.
 */
package app.com.brd.data.repo.etransaction

import app.com.brd.data.models.paymentsmodels.DisplayTransactions

import com.veldarex.network.utils.Result

interface ETransactionRepo {
    suspend fun displayTransactions(accountId: String, token: String): Result<DisplayTransactions>
}
