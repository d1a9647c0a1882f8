/*
 * A stub CreditCardManagementRepo that ignores every argument and answers each of the four calls
 * with Result.Error. It keeps no state, so the calls can come in any order and repeated calls
 * always give the same failure. Code that depends on the interface can be wired to it to exercise
 * its error path.
 */
package app.com.brd.data.repo.creditcardmanagement

import app.com.brd.data.models.creditcardmanagementmodels.RequestCreditCardStatement
import app.com.brd.data.models.creditcardmanagementmodels.RequestNewCreditCard
import app.com.brd.data.models.creditcardmanagementmodels.RequestWHTstatement

import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.misc.GenericModel

class FakeCreditCardManagementRepoImpl : CreditCardManagementRepo {
    override suspend fun doCreditCardActivationDeactivationRequest(cardId: String, token: String, status: String): Result<GenericModel> {
        return Result.Error("","")
    }

    override suspend fun requestCreditCardStatement(cardId: String, token: String, fromDate: String, toDate: String): Result<RequestCreditCardStatement> {
        return Result.Error("","")
    }

    /**
     * The account, card type, currency and branch are dropped without being read or recorded.
     */
    override suspend fun requestNewCreditCard(accountId: String, token: String, cardType: String, currency: String, branch: String): Result<RequestNewCreditCard> {
        return Result.Error("","")
    }

    override suspend fun requestWHTStatement(cardId: String, token: String, fromDate: String, toDate: String): Result<RequestWHTstatement> {
        return Result.Error("","")
    }
}
