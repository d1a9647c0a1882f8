/*
 * The account service's calls, all built the same way: the private call helper starts a form with
 * five session fields, adds the call's own pairs with each value passed through encrypt, and hands
 * the body, the Retrofit call and the response class to NetworkHelper.safeApiCall. The service
 * handle is picked at construction from NetworkBuilder.isTestServer, and reInit can pick it again,
 * so each call uses whichever handle was last assigned. Calls without values still send the
 * session fields, and each call's keys follow the order of its parameters.
 */
package com.veldarex.tempbase.tempdata.repo.accounts

import app.com.brd.data.models.accountsmodels.AccountStatement
import app.com.brd.data.models.accountsmodels.ChequeLeaveStatus
import app.com.brd.data.models.accountsmodels.EAccountConfirmPaymentModel
import app.com.brd.data.models.accountsmodels.RequestWizCard
import app.com.brd.data.models.npcmodels.AddEarlyEncashmentNPC
import app.com.brd.data.models.npcmodels.PayConfirmSubmitNPC
import app.com.brd.data.models.npcmodels.PaySubmitNPC
import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.strDeviceID
import com.veldarex.shared.data.api.helper.strIP
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.strToken
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.data.model.accountmodels.GetCustomerBalanceModel
import com.veldarex.shared.data.model.accountmodels.domain.AccMaintenanceCertificatePDFDTO
import com.veldarex.shared.data.model.ipsaccount.GetFundsAccInfoDTO
import com.veldarex.shared.data.model.ipsaccount.IPSAccountDetailsDTO
import com.veldarex.shared.data.model.ipsaccount.IPSAccountOpeningDTO
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.paymentsmodels.GetAccountListModel
import com.veldarex.tempbase.tempdata.api.services.BaseAccountsAPIService
import com.veldarex.tempbase.tempdata.api.services.DevAccountsAPIService
import com.veldarex.tempbase.tempdata.api.services.LiveAccountsAPIService
import com.veldarex.tempbase.tempdata.models.accounts.AccountStatementPDF
import com.veldarex.tempbase.tempdata.models.accounts.CreditCardStatementPDF
import com.veldarex.tempbase.tempdata.models.accountsmodels.AccountLimitModel
import com.veldarex.tempbase.tempdata.models.accountsmodels.CheckUserFundModel
import com.veldarex.tempbase.tempdata.models.accountsmodels.ChequeBookData
import com.veldarex.tempbase.tempdata.models.accountsmodels.ChequeBookOrdering
import com.veldarex.tempbase.tempdata.models.accountsmodels.CreateEAccountModel
import com.veldarex.tempbase.tempdata.models.accountsmodels.DepositedChequesData
import com.veldarex.tempbase.tempdata.models.accountsmodels.GenerateInvestmentConfirmPaymentModel
import com.veldarex.tempbase.tempdata.models.accountsmodels.GenerateInvestmentModel
import com.veldarex.tempbase.tempdata.models.accountsmodels.GetAllFundModel
import com.veldarex.tempbase.tempdata.models.accountsmodels.NTBAccountStatementV2
import com.veldarex.tempbase.tempdata.models.accountsmodels.RequestPrimaryCard
import com.veldarex.tempbase.tempdata.models.accountsmodels.RequestWizCardSubmit
import com.veldarex.tempbase.tempdata.models.accountsmodels.SendStatementModel
import com.veldarex.tempbase.tempdata.models.accountsmodels.SwipeWIZCard
import com.veldarex.tempbase.tempdata.models.dashboardmodels.AccountSummaryV2
import com.veldarex.tempbase.tempdata.models.dashboardmodels.LastDebitCreditHistory
import com.veldarex.tempbase.tempdata.models.dormancy.DormantAccountModel
import com.veldarex.tempbase.tempdata.models.dormancy.OTPForDormantAccountModel
import com.veldarex.tempbase.tempdata.models.npcmodels.GetNPCProducts
import com.veldarex.tempbase.tempdata.models.npcmodels.GetPurchasedNPC
import com.veldarex.tempbase.tempdata.models.otp.GenerateOTP
import okhttp3.FormBody
import retrofit2.Response

/**
 * The account service's calls. Each form carries the session fields that the shared helpers name, then
 * every value the call takes, encrypted, under its parameter's own name: the real field names exist only
 * as hidden strings, so these names are a guess (README).
 */
class AccountsRepoImpl : BaseRepo(), AccountsRepo {

    /**
     * Picked once when the repository is built: the Dev interface on the test server and the Live
     * one otherwise. Typed as BaseAccountsAPIService, so the calls below never need to know which
     * one it is.
     */
    private var accountsApiService: BaseAccountsAPIService = NetworkBuilder.initializeService(
        if (NetworkBuilder.isTestServer()) DevAccountsAPIService::class.java else LiveAccountsAPIService::class.java
    )

    /**
     * Repeats the choice made at construction, and needs the var to do it. After the server
     * setting changes, calling this points later requests at the other service.
     */
    override fun reInit() {
        accountsApiService = NetworkBuilder.initializeService(
            if (NetworkBuilder.isTestServer()) DevAccountsAPIService::class.java else LiveAccountsAPIService::class.java
        )
    }

    /**
     * Shared by every call below. clazz is the type the answer is parsed into, values are the
     * call's own fields in the order they are sent, and api is the Retrofit call that receives the
     * finished body. With no values, as in getATMCards, the form holds only the session fields.
     */
    private suspend fun <T : Any> call(
        clazz: Class<T>,
        vararg values: Pair<String, String>,
        api: suspend (FormBody) -> Response<String>
    ): Result<T> {
        // The session fields come first in every form, in this order: user id, session id, IP,
        // device id, token.
        val builder = FormBody.withArgs(strUserId, strSessionId, strIP, strDeviceID, strToken)
        // Each value is passed through encrypt before it is added, and keys are added as given;
        // for example, "lang" to "en" adds the key lang with encrypt("en").
        values.forEach { builder.add(it.first, it.second.encrypt()) }
        val body = builder.build()
        // The lambda sends the same body that safeApiCall receives, so both see one built form.
        return NetworkHelper.safeApiCall(body, { api(body) }, clazz)
    }

    /**
     * Takes no token: it sends lang, refno and accNo after the session fields and parses the
     * answer into AccMaintenanceCertificatePDFDTO.
     */
    override suspend fun accountMaintenanceCertificatePDF(lang: String, refno: String, accNo: String): Result<AccMaintenanceCertificatePDFDTO> =
        call(AccMaintenanceCertificatePDFDTO::class.java, "lang" to lang, "refno" to refno, "accNo" to accNo) { accountsApiService.accountMaintenanceCertificatePDF(it) }

    /**
     * Ten values in parameter order, token first; amounts and dates go as the caller's text, with
     * no parsing here.
     */
    override suspend fun addEarlyEncashmentNPC(token: String, lang: String, accountNumber: String, amount: String, maturityAmount: String, maturityDate: String, penalty: String, remarks: String, issueDate: String, tenure: String): Result<AddEarlyEncashmentNPC> =
        call(AddEarlyEncashmentNPC::class.java, "token" to token, "lang" to lang, "accountNumber" to accountNumber, "amount" to amount, "maturityAmount" to maturityAmount, "maturityDate" to maturityDate, "penalty" to penalty, "remarks" to remarks, "issueDate" to issueDate, "tenure" to tenure) { accountsApiService.addEarlyEncashmentNPC(it) }

    /**
     * The repository name and the service name differ, because changeDailyLimit sends to
     * changeLimit; the limit is text, so the caller formats it.
     */
    override suspend fun changeDailyLimit(token: String, accountNumber: String, limit: String): Result<GenericModel> =
        call(GenericModel::class.java, "token" to token, "accountNumber" to accountNumber, "limit" to limit) { accountsApiService.changeLimit(it) }

    /**
     * Segment and amount are sent as given, so the amount's format is whatever the caller passes;
     * the answer is a CheckUserFundModel.
     */
    override suspend fun checkUserFund(token: String, segment: String, amount: String): Result<CheckUserFundModel> =
        call(CheckUserFundModel::class.java, "token" to token, "segment" to segment, "amount" to amount) { accountsApiService.checkUserFund(it) }

    /**
     * Sends both iban and accNumber; CreateEAccountModel carries isOTPrequired as text for the
     * caller to compare.
     */
    override suspend fun createEAccount(token: String, lang: String, iban: String, accNumber: String): Result<CreateEAccountModel> =
        call(CreateEAccountModel::class.java, "token" to token, "lang" to lang, "iban" to iban, "accNumber" to accNumber) { accountsApiService.createEAccount(it) }

    /**
     * Parsed into the nested GenerateOTP.GenerateOTPForAddition class rather than GenericModel;
     * the new PIN is encrypted like every other value.
     */
    override suspend fun doCardChangePin(token: String, cnic: String, cardno: String, newpin: String): Result<GenerateOTP.GenerateOTPForAddition> =
        call(GenerateOTP.GenerateOTPForAddition::class.java, "token" to token, "cnic" to cnic, "cardno" to cardno, "newpin" to newpin) { accountsApiService.doCardChangePin(it) }

    /**
     * The repository method is doGeneratePIN but the service method is doGeneratePin; the card key
     * here is card, while doCardChangePin uses cardno.
     */
    override suspend fun doGeneratePIN(token: String, refno: String, cnic: String, card: String, newpin: String): Result<GenericModel> =
        call(GenericModel::class.java, "token" to token, "refno" to refno, "cnic" to cnic, "card" to card, "newpin" to newpin) { accountsApiService.doGeneratePin(it) }

    /**
     * Keyed by token alone, the certificate comes back in the same AccountStatementPDF type as the
     * account and WHT statements.
     */
    override suspend fun downloadNPCCertificate(token: String): Result<AccountStatementPDF> =
        call(AccountStatementPDF::class.java, "token" to token) { accountsApiService.downloadNPCCertificate(it) }

    /**
     * The key clintAcc is a string literal, so it stays as written whatever the parameter is
     * called.
     */
    override suspend fun eAccountConfirmPayment(token: String, lang: String, clientCode: String, clintAcc: String, amount: String, iban: String): Result<EAccountConfirmPaymentModel> =
        call(EAccountConfirmPaymentModel::class.java, "token" to token, "lang" to lang, "clientCode" to clientCode, "clintAcc" to clintAcc, "amount" to amount, "iban" to iban) { accountsApiService.eAccountConfirmPayment(it) }

    /**
     * PN keeps its upper-case key; the answer's isOtpRequired tells the caller whether an OTP step
     * follows.
     */
    override suspend fun generateInvestment(token: String, lang: String, PN: String, segment: String, amount: String): Result<GenerateInvestmentModel> =
        call(GenerateInvestmentModel::class.java, "token" to token, "lang" to lang, "PN" to PN, "segment" to segment, "amount" to amount) { accountsApiService.generateInvestment(it) }

    /**
     * Sends the same fields as generateInvestment, in the same order, plus isiban last; parsed
     * into GenerateInvestmentConfirmPaymentModel.
     */
    override suspend fun generateInvestmentConfirmPayment(token: String, lang: String, PN: String, segment: String, amount: String, isiban: String): Result<GenerateInvestmentConfirmPaymentModel> =
        call(GenerateInvestmentConfirmPaymentModel::class.java, "token" to token, "lang" to lang, "PN" to PN, "segment" to segment, "amount" to amount, "isiban" to isiban) { accountsApiService.generateInvestmentConfirmPayment(it) }

    /**
     * Sends userId as an encrypted value beside the session's strUserId, so the form holds both.
     */
    override suspend fun generateSmsOtpForDormantAccount(token: String, userId: String): Result<OTPForDormantAccountModel> =
        call(OTPForDormantAccountModel::class.java, "token" to token, "userId" to userId) { accountsApiService.generateSmsOtpForDormantAccount(it) }

    /**
     * No values of its own, so the form holds only the five session fields.
     */
    override suspend fun getATMCards(): Result<ATMCard> =
        call(ATMCard::class.java) { accountsApiService.getATMCards(it) }

    /**
     * Token only; parsed into GetAccountListModel from the payments models.
     */
    override suspend fun getAccountList(token: String): Result<GetAccountListModel> =
        call(GetAccountListModel::class.java, "token" to token) { accountsApiService.getAccountList(it) }

    /**
     * Carries two date pairs, fr/to and displayDateFr/displayDateTo, sent in parameter order, so
     * to comes after displayDateTo.
     */
    override suspend fun getAccountStatementPDF(lang: String, token: String, atype: String, fr: String, displayDateFr: String, displayDateTo: String, to: String, account: String): Result<AccountStatementPDF> =
        call(AccountStatementPDF::class.java, "lang" to lang, "token" to token, "atype" to atype, "fr" to fr, "displayDateFr" to displayDateFr, "displayDateTo" to displayDateTo, "to" to to, "account" to account) { accountsApiService.getAccountStatementPDF(it) }

    /**
     * Named V2 here but sent to the service's getAccountStatement; baseUrl and isSwiss travel as
     * encrypted form values like the rest.
     */
    override suspend fun getAccountStatementV2(lang: String, token: String, account: String, atype: String, fr: String, to: String, baseUrl: String, isSwiss: String): Result<AccountStatement> =
        call(AccountStatement::class.java, "lang" to lang, "token" to token, "account" to account, "atype" to atype, "fr" to fr, "to" to to, "baseUrl" to baseUrl, "isSwiss" to isSwiss) { accountsApiService.getAccountStatement(it) }

    /**
     * getAllFunds, getFundsData and getRecommendedFunds all parse into GetAllFundModel; the first
     * two send only the session fields.
     */
    override suspend fun getAllFunds(): Result<GetAllFundModel> =
        call(GetAllFundModel::class.java) { accountsApiService.getAllFunds(it) }

    override suspend fun getChequeBookData(token: String, lang: String): Result<ChequeBookData> =
        call(ChequeBookData::class.java, "token" to token, "lang" to lang) { accountsApiService.getChequeBookData(it) }

    /**
     * Parsed into ChequeBookOrdering, which declares no fields, so only the Result's success or
     * error reaches the caller.
     */
    override suspend fun getChequeBookOrdering(token: String, lang: String, chequebooktype: String, leaves: String): Result<ChequeBookOrdering> =
        call(ChequeBookOrdering::class.java, "token" to token, "lang" to lang, "chequebooktype" to chequebooktype, "leaves" to leaves) { accountsApiService.getChequeBookOrdering(it) }

    /**
     * Sends the cheque number, amount and source account; the rows come back in
     * DepositedChequesData under its dsChqInOCS key.
     */
    override suspend fun getChequeInOCS(token: String, lang: String, cheqNo: String, cheqAmount: String, fromAccount: String): Result<DepositedChequesData> =
        call(DepositedChequesData::class.java, "token" to token, "lang" to lang, "cheqNo" to cheqNo, "cheqAmount" to cheqAmount, "fromAccount" to fromAccount) { accountsApiService.getChequeInOCS(it) }

    /**
     * Sent to the service's getChequeLeaveStatus and parsed into ChequeLeaveStatus.
     */
    override suspend fun getChequeStatus(token: String, lang: String, refno: String, accountnumber: String, atype: String): Result<ChequeLeaveStatus> =
        call(ChequeLeaveStatus::class.java, "token" to token, "lang" to lang, "refno" to refno, "accountnumber" to accountnumber, "atype" to atype) { accountsApiService.getChequeLeaveStatus(it) }

    /**
     * Month and year go as separate text values; the answer is a CreditCardStatementPDF, not the
     * AccountStatementPDF the other statements use.
     */
    override suspend fun getCreditCardStatementPDF(lang: String, token: String, atype: String, month: String, year: String): Result<CreditCardStatementPDF> =
        call(CreditCardStatementPDF::class.java, "lang" to lang, "token" to token, "atype" to atype, "month" to month, "year" to year) { accountsApiService.getCreditCardStatementPDF(it) }

    /**
     * Session fields only, like getATMCards, getAllFunds and getListOfAccounts.
     */
    override suspend fun getCustomerBalance(): Result<GetCustomerBalanceModel> =
        call(GetCustomerBalanceModel::class.java) { accountsApiService.getCustomerBalance(it) }

    /**
     * Sends cookie and userid in place of a token; isEncryped is the caller's text, and it too
     * passes through encrypt.
     */
    override suspend fun getDormantAccountList(cookie: String, userid: String, isEncryped: String, userType: String, cifNumber: String): Result<DormantAccountModel> =
        call(DormantAccountModel::class.java, "cookie" to cookie, "userid" to userid, "isEncryped" to isEncryped, "userType" to userType, "cifNumber" to cifNumber) { accountsApiService.getDormantAccountList(it) }

    override suspend fun getFundsAccInfo(token: String): Result<GetFundsAccInfoDTO> =
        call(GetFundsAccInfoDTO::class.java, "token" to token) { accountsApiService.getFundsAccInfo(it) }

    /**
     * Same answer type as getAllFunds, but a different service method.
     */
    override suspend fun getFundsData(): Result<GetAllFundModel> =
        call(GetAllFundModel::class.java) { accountsApiService.getFundsData(it) }

    /**
     * Sent to the service's getGNBIBFTLimits with session fields only.
     */
    override suspend fun getGNBIBFTAccountLimit(): Result<AccountLimitModel> =
        call(AccountLimitModel::class.java) { accountsApiService.getGNBIBFTLimits(it) }

    /**
     * The service method is getIpsAccountDetail, in the singular.
     */
    override suspend fun getIpsAccountDetails(token: String, lang: String): Result<IPSAccountDetailsDTO> =
        call(IPSAccountDetailsDTO::class.java, "token" to token, "lang" to lang) { accountsApiService.getIpsAccountDetail(it) }

    /**
     * lang comes before token here, following the parameter order.
     */
    override suspend fun getLastDebitCredit(lang: String, token: String): Result<LastDebitCreditHistory> =
        call(LastDebitCreditHistory::class.java, "lang" to lang, "token" to token) { accountsApiService.getLastDebitCredit(it) }

    override suspend fun getListOfAccounts(): Result<AccountSummaryV2> =
        call(AccountSummaryV2::class.java) { accountsApiService.getListOfAccounts(it) }

    override suspend fun getNpcProducts(token: String, lang: String): Result<GetNPCProducts> =
        call(GetNPCProducts::class.java, "token" to token, "lang" to lang) { accountsApiService.getNpcProducts(it) }

    /**
     * Session fields only; the answer's outDt rows are read by GetPurchasedNPC's own helpers.
     */
    override suspend fun getPurchasedNPC(): Result<GetPurchasedNPC> =
        call(GetPurchasedNPC::class.java) { accountsApiService.getPurchasedNPC(it) }

    /**
     * Sent to the service's getRecommendedFund with the same PN and segment keys as the investment
     * calls.
     */
    override suspend fun getRecommendedFunds(token: String, lang: String, PN: String, segment: String): Result<GetAllFundModel> =
        call(GetAllFundModel::class.java, "token" to token, "lang" to lang, "PN" to PN, "segment" to segment) { accountsApiService.getRecommendedFund(it) }

    /**
     * Parses the profile into RequestWizCardSubmit, the same type that requestWizCardSubmit
     * returns.
     */
    override suspend fun getVirtualWizProfile(token: String): Result<RequestWizCardSubmit> =
        call(RequestWizCardSubmit::class.java, "token" to token) { accountsApiService.getVirtualWizProfile(it) }

    /**
     * Uses the key ktoken instead of token and from/to instead of fr/to; amount and branch lead
     * the values.
     */
    override suspend fun getWHTStatementPDF(amount: String, atype: String, branch: String, from: String, to: String, lang: String, ktoken: String): Result<AccountStatementPDF> =
        call(AccountStatementPDF::class.java, "amount" to amount, "atype" to atype, "branch" to branch, "from" to from, "to" to to, "lang" to lang, "ktoken" to ktoken) { accountsApiService.getWHTStatementPDF(it) }

    /**
     * Also keyed by ktoken, and by language rather than lang.
     */
    override suspend fun ipsAccountOpeningRequest(ktoken: String, city: String, language: String, branch: String, accountNo: String): Result<IPSAccountOpeningDTO> =
        call(IPSAccountOpeningDTO::class.java, "ktoken" to ktoken, "city" to city, "language" to language, "branch" to branch, "accountNo" to accountNo) { accountsApiService.ipsAccountOpeningRequest(it) }

    /**
     * Eleven values in parameter order, with token first and atype last.
     */
    override suspend fun linkDelinkAccount(token: String, refno: String, cnic: String, card: String, acc: String, city: String, address: String, email: String, cmobile: String, lang: String, atype: String): Result<GenericModel> =
        call(GenericModel::class.java, "token" to token, "refno" to refno, "cnic" to cnic, "card" to card, "acc" to acc, "city" to city, "address" to address, "email" to email, "cmobile" to cmobile, "lang" to lang, "atype" to atype) { accountsApiService.linkDelinkAccount(it) }

    /**
     * Only from and to follow the session fields, with no token or lang.
     */
    override suspend fun ntbAccountStatement(from: String, to: String): Result<NTBAccountStatementV2> =
        call(NTBAccountStatementV2::class.java, "from" to from, "to" to to) { accountsApiService.ntbAccountStatement(it) }

    /**
     * The password is encrypted like every other value; the keys receipt_no and recepientName are
     * sent as written.
     */
    override suspend fun payConfirmSubmitNPC(token: String, lang: String, billToken: String, refNo: String, processingDate: String, amount: String, receipt_no: String, recepientName: String, password: String, accNo: String): Result<PayConfirmSubmitNPC> =
        call(PayConfirmSubmitNPC::class.java, "token" to token, "lang" to lang, "billToken" to billToken, "refNo" to refNo, "processingDate" to processingDate, "amount" to amount, "receipt_no" to receipt_no, "recepientName" to recepientName, "password" to password, "accNo" to accNo) { accountsApiService.payConfirmSubmitNPC(it) }

    /**
     * Sends both totalAmount and amount, and purchaseDate beside issueDate, in parameter order.
     */
    override suspend fun paySubmitNPC(token: String, lang: String, accountNumber: String, totalAmount: String, purchaseDate: String, purchaseReq: String, amount: String, tenure: String, issueDate: String): Result<PaySubmitNPC> =
        call(PaySubmitNPC::class.java, "token" to token, "lang" to lang, "accountNumber" to accountNumber, "totalAmount" to totalAmount, "purchaseDate" to purchaseDate, "purchaseReq" to purchaseReq, "amount" to amount, "tenure" to tenure, "issueDate" to issueDate) { accountsApiService.paySubmitNPC(it) }

    /**
     * Like getDormantAccountList, it sends cookie and userid instead of a token; the key cNIC
     * keeps its mixed case.
     */
    override suspend fun removeDormantAcctRestraint(cookie: String, userid: String, cNIC: String, accountNo: String, otp: String, appId: String, accName: String): Result<GenericModel> =
        call(GenericModel::class.java, "cookie" to cookie, "userid" to userid, "cNIC" to cNIC, "accountNo" to accountNo, "otp" to otp, "appId" to appId, "accName" to accName) { accountsApiService.removeDormantAcctRestraint(it) }

    override suspend fun requestPrimaryCard(token: String): Result<RequestPrimaryCard> =
        call(RequestPrimaryCard::class.java, "token" to token) { accountsApiService.requestPrimaryCard(it) }

    /**
     * Twelve values in parameter order; each is sent as given, empty text included.
     */
    override suspend fun requestSecondaryCard(token: String, lang: String, cnic: String, primaryCardNo: String, secCardNo: String, secCardName: String, gender: String, mobile: String, guardianName: String, guardianCNIC: String, relation: String, passport: String): Result<GenericModel> =
        call(GenericModel::class.java, "token" to token, "lang" to lang, "cnic" to cnic, "primaryCardNo" to primaryCardNo, "secCardNo" to secCardNo, "secCardName" to secCardName, "gender" to gender, "mobile" to mobile, "guardianName" to guardianName, "guardianCNIC" to guardianCNIC, "relation" to relation, "passport" to passport) { accountsApiService.requestSecondaryCard(it) }

    /**
     * Parsed into RequestWizCard; requestWizCardSubmit below sends these fields again, plus name
     * and mob.
     */
    override suspend fun requestWizCard(token: String, lang: String, cnic: String, cardno: String, address: String, city: String, code: String, dob: String, email: String): Result<RequestWizCard> =
        call(RequestWizCard::class.java, "token" to token, "lang" to lang, "cnic" to cnic, "cardno" to cardno, "address" to address, "city" to city, "code" to code, "dob" to dob, "email" to email) { accountsApiService.requestWizCard(it) }

    /**
     * Sent to the service's payWizRequestSubmit, with name after lang and mob last.
     */
    override suspend fun requestWizCardSubmit(token: String, lang: String, name: String, cnic: String, cardno: String, address: String, city: String, code: String, dob: String, email: String, mob: String): Result<RequestWizCardSubmit> =
        call(RequestWizCardSubmit::class.java, "token" to token, "lang" to lang, "name" to name, "cnic" to cnic, "cardno" to cardno, "address" to address, "city" to city, "code" to code, "dob" to dob, "email" to email, "mob" to mob) { accountsApiService.payWizRequestSubmit(it) }

    /**
     * Takes no token or lang: the subject, body, recipient and base URL are the only values.
     */
    override suspend fun sendStatement(subject: String, body: String, emailTo: String, baseUrl: String): Result<SendStatementModel> =
        call(SendStatementModel::class.java, "subject" to subject, "body" to body, "emailTo" to emailTo, "baseUrl" to baseUrl) { accountsApiService.sendStatement(it) }

    /**
     * One of two overloads that both go to setChequeBookConfirm; this one, with seven strings,
     * sends the delivery and cheque-book fields.
     */
    override suspend fun setChequeConfirm(token: String, lang: String, def_AddressId: String, chequebooktype: String, delivery_chkbb_fee: String, chequebooktoken: String, accountnumber: String): Result<GenericModel> =
        call(GenericModel::class.java, "token" to token, "lang" to lang, "def_AddressId" to def_AddressId, "chequebooktype" to chequebooktype, "delivery_chkbb_fee" to delivery_chkbb_fee, "chequebooktoken" to chequebooktoken, "accountnumber" to accountnumber) { accountsApiService.setChequeBookConfirm(it) }

    /**
     * The six-string overload, which sends the cheque number, branch code, amount and remarks to
     * the same service method; the argument count picks which overload runs.
     */
    override suspend fun setChequeConfirm(token: String, lang: String, chequeNumber: String, branchCode: String, transactionAmount: String, remarks: String): Result<GenericModel> =
        call(GenericModel::class.java, "token" to token, "lang" to lang, "chequeNumber" to chequeNumber, "branchCode" to branchCode, "transactionAmount" to transactionAmount, "remarks" to remarks) { accountsApiService.setChequeBookConfirm(it) }

    /**
     * The PAN is sent encrypted with the token, and the answer holds the card's CVV and expiry.
     */
    override suspend fun swipeOnWizCard(token: String, pan: String): Result<SwipeWIZCard> =
        call(SwipeWIZCard::class.java, "token" to token, "pan" to pan) { accountsApiService.swipeOnWizCard(it) }

    /**
     * The key ChequeNumber starts with a capital letter, unlike the chequeNumber key of
     * setChequeConfirm.
     */
    override suspend fun verifyChequeBookActivate(token: String, lang: String, ChequeNumber: String): Result<GenericModel> =
        call(GenericModel::class.java, "token" to token, "lang" to lang, "ChequeNumber" to ChequeNumber) { accountsApiService.verifyChequeBookActivate(it) }
}
