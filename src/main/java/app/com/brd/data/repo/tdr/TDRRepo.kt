/*
 * Declares six suspend operations. They list accounts, fetch deposit types for an account and book
 * using several keys, an amount and a currency. They also run an inquiry, a receipt and a
 * profit-rate call, each returning its model wrapped in Result.
 */
package app.com.brd.data.repo.tdr

import app.com.brd.data.models.tdr.BookETDRModel
import app.com.brd.data.models.tdr.CallETDRInquiryModel
import app.com.brd.data.models.tdr.CallTDRProfitRateInquiryModel
import app.com.brd.data.models.tdr.GetAccountDepositTypeModel
import app.com.brd.data.models.tdr.GetETDRAccountsListModel
import app.com.brd.data.models.tdr.GetETDRReciptModel
import com.veldarex.network.utils.Result

interface TDRRepo {

    suspend fun getETDRAccountsList(): Result<GetETDRAccountsListModel>
    suspend fun getAccountsDepositType(accountPK: String): Result<GetAccountDepositTypeModel>
    /**
     * Every key, the amount and the currency are passed as Strings, so any parsing or checking
     * falls to the implementation.
     */
    suspend fun bookETDR(
        businessPK: String,
        accountPK: String,
        depositPK: String,
        paymentMethodPK: String,
        fromAmount: String,
        currency: String,
    ): Result<BookETDRModel>

    /**
     * Both this and getETDRReceipt are keyed by a receipt reference number rather than by an
     * account key.
     */
    suspend fun callETDRInquiry(receiptRefNo: String): Result<CallETDRInquiryModel>
    suspend fun getETDRReceipt(receiptRefNo: String): Result<GetETDRReciptModel>
    suspend fun callETDRProfitRateInquiry(depositPk: String): Result<CallTDRProfitRateInquiryModel>
}
