/*
 * Implements TDRRepo for tests. Only the accounts-list call can be configured, through a public
 * var. The other five methods ignore their arguments and always return a fixed Error.
 */
package app.com.brd.data.repo.tdr

import app.com.brd.data.models.tdr.BookETDRModel
import app.com.brd.data.models.tdr.CallETDRInquiryModel
import app.com.brd.data.models.tdr.CallTDRProfitRateInquiryModel
import app.com.brd.data.models.tdr.GetAccountDepositTypeModel
import app.com.brd.data.models.tdr.GetETDRAccountsListModel
import app.com.brd.data.models.tdr.GetETDRReciptModel
import com.veldarex.network.utils.Result

class FakeTDRRepoImpl() : TDRRepo {
    /**
     * Starts as an Error; assign another Result before calling getETDRAccountsList to drive a
     * different outcome.
     */
    var getETDRAccountsListResult: Result<GetETDRAccountsListModel> = Result.Error("","")
    override suspend fun getETDRAccountsList(): Result<GetETDRAccountsListModel> {
        return getETDRAccountsListResult
    }

    /**
     * Hard-wired to Error like the four methods below it, so any flow that reaches deposit types,
     * booking, inquiry, receipt or profit rate gets an Error from this fake.
     */
    override suspend fun getAccountsDepositType(accountPK: String): Result<GetAccountDepositTypeModel> {
        return Result.Error("","")
    }

    override suspend fun bookETDR(
        businessPK: String,
        accountPK: String,
        depositPK: String,
        paymentMethodPK: String,
        fromAmount: String,
        currency : String,
    ): Result<BookETDRModel> {
        return Result.Error("", "")
    }

    override suspend fun callETDRInquiry(receiptRefNo: String): Result<CallETDRInquiryModel> {
        return Result.Error("", "")
    }

    override suspend fun getETDRReceipt(receiptRefNo: String): Result<GetETDRReciptModel> {
        return Result.Error("", "")
    }

    override suspend fun callETDRProfitRateInquiry(depositPk: String): Result<CallTDRProfitRateInquiryModel> {
        return Result.Error("", "")
    }

}
