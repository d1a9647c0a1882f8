/*
 * Provides canned answers for every AccountsRepo call without any I/O. Each suspend method ignores
 * its arguments and returns immediately, so it never actually suspends. Thirteen methods return a
 * public mutable result property, and each property backs exactly one method. Every other method
 * builds a new Result.Error on each call. Code that uses this class assigns the needed properties
 * before it calls into the repository. Properties are read at call time, so a reassignment between
 * two calls changes what the second call returns, and no call order is required.
 */
package com.veldarex.tempbase.tempdata.repo.accounts

import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.data.model.accountmodels.GetCustomerBalanceModel
import com.veldarex.shared.data.model.accountmodels.domain.AccMaintenanceCertificatePDFDTO
import com.veldarex.shared.data.model.ipsaccount.GetFundsAccInfoDTO
import com.veldarex.shared.data.model.ipsaccount.IPSAccountDetailsDTO
import com.veldarex.shared.data.model.ipsaccount.IPSAccountOpeningDTO
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.paymentsmodels.GetAccountListModel
import com.veldarex.tempbase.tempdata.models.accounts.AccountStatementPDF
import com.veldarex.tempbase.tempdata.models.accounts.CreditCardStatementPDF
import com.veldarex.tempbase.tempdata.models.accountsmodels.AccountLimitModel
import app.com.brd.data.models.accountsmodels.AccountStatement
import com.veldarex.tempbase.tempdata.models.accountsmodels.CheckUserFundModel
import com.veldarex.tempbase.tempdata.models.accountsmodels.ChequeBookData
import com.veldarex.tempbase.tempdata.models.accountsmodels.ChequeBookOrdering
import app.com.brd.data.models.accountsmodels.ChequeLeaveStatus
import com.veldarex.tempbase.tempdata.models.accountsmodels.CreateEAccountModel
import com.veldarex.tempbase.tempdata.models.accountsmodels.DepositedChequesData
import app.com.brd.data.models.accountsmodels.EAccountConfirmPaymentModel
import com.veldarex.tempbase.tempdata.models.accountsmodels.GenerateInvestmentConfirmPaymentModel
import com.veldarex.tempbase.tempdata.models.accountsmodels.GenerateInvestmentModel
import com.veldarex.tempbase.tempdata.models.accountsmodels.GetAllFundModel
import com.veldarex.tempbase.tempdata.models.accountsmodels.NTBAccountStatementV2
import com.veldarex.tempbase.tempdata.models.accountsmodels.RequestPrimaryCard
import app.com.brd.data.models.accountsmodels.RequestWizCard
import com.veldarex.tempbase.tempdata.models.accountsmodels.RequestWizCardSubmit
import com.veldarex.tempbase.tempdata.models.accountsmodels.SendStatementModel
import com.veldarex.tempbase.tempdata.models.accountsmodels.SwipeWIZCard
import com.veldarex.tempbase.tempdata.models.dashboardmodels.AccountSummaryV2
import com.veldarex.tempbase.tempdata.models.dashboardmodels.LastDebitCreditHistory
import com.veldarex.tempbase.tempdata.models.dormancy.DormantAccountModel
import com.veldarex.tempbase.tempdata.models.dormancy.OTPForDormantAccountModel
import app.com.brd.data.models.npcmodels.AddEarlyEncashmentNPC
import com.veldarex.tempbase.tempdata.models.npcmodels.GetNPCProducts
import com.veldarex.tempbase.tempdata.models.npcmodels.GetPurchasedNPC
import app.com.brd.data.models.npcmodels.PayConfirmSubmitNPC
import app.com.brd.data.models.npcmodels.PaySubmitNPC
import com.veldarex.tempbase.tempdata.models.otp.GenerateOTP

/**
 * Implements AccountsRepo with only expression-bodied overrides, so the class holds no state other
 * than the result properties declared below.
 */
class FakeAccountsRepoImpl : AccountsRepo {

    // Configurable results returned by the matching calls; all other calls always return an error.
    var getListOfAccountsResult: Result<AccountSummaryV2> = Result.Error("", "")
    /**
     * Returned by getLastDebitCredit whatever account number or start date is passed.
     */
    var getLastDebitCreditResult: Result<LastDebitCreditHistory> = Result.Error("", "")
    /**
     * Returned by getFundsAccInfo; the accountNo argument does not select between results.
     */
    var getFundsAccInfoResult: Result<GetFundsAccInfoDTO> = Result.Error("", "")
    /**
     * Returned by ipsAccountOpeningRequest, including when the otp argument is empty or arbitrary,
     * because the fake performs no OTP check.
     */
    var ipsAccountOpeningRequestResult: Result<IPSAccountOpeningDTO> = Result.Error("", "")
    var accountMaintenanceCertificatePDFResult: Result<AccMaintenanceCertificatePDFDTO> = Result.Error("", "")
    var getGNBIBFTAccountLimitResult: Result<AccountLimitModel> = Result.Error("", "")
    /**
     * Backs getAccountStatementV2; a single value serves every combination of date range, filter
     * key and amount bounds.
     */
    var getAccountStatementV2Result: Result<AccountStatement> = Result.Error("", "")
    var getAccountStatementPDFResult: Result<AccountStatementPDF> = Result.Error("", "")
    var getCreditCardStatementPDFResult: Result<CreditCardStatementPDF> = Result.Error("", "")
    /**
     * Backs removeDormantAcctRestraint and is independent of
     * generateSmsOtpForDormantAccountResult, so the OTP and restraint-removal steps can be given
     * different outcomes.
     */
    var removeDormantAcctRestraintResult: Result<GenericModel> = Result.Error("", "")
    var generateSmsOtpForDormantAccountResult: Result<OTPForDormantAccountModel> = Result.Error("", "")
    var getDormantAccountListResult: Result<DormantAccountModel> = Result.Error("", "")
    /**
     * Returned by ntbAccountStatement for any url and toDate.
     */
    var ntbAccountStatementResult: Result<NTBAccountStatementV2> = Result.Error("", "")

    /**
     * For example, assigning a value to getListOfAccountsResult makes this call and every later
     * one return that same object until the property is reassigned.
     */
    override suspend fun getListOfAccounts(): Result<AccountSummaryV2> = getListOfAccountsResult

    /**
     * The account number and date are not recorded, so the caller's arguments cannot be inspected
     * afterwards.
     */
    override suspend fun getLastDebitCredit(
        accountNo: String,
        fromDate: String
    ): Result<LastDebitCreditHistory> = getLastDebitCreditResult

    /**
     * No property backs this call, so it can only ever yield an error result.
     */
    override suspend fun getATMCards(): Result<ATMCard> = Result.Error("", "")

    /**
     * All eight filter parameters are ignored, so the outcome depends only on
     * getAccountStatementV2Result at the moment of the call.
     */
    override suspend fun getAccountStatementV2(
        accountNo: String,
        fromDate: String,
        toDate: String,
        atype: String,
        key: String,
        value: String,
        minAmount: String,
        maxAmount: String
    ): Result<AccountStatement> = getAccountStatementV2Result

    /**
     * Hard-wired to an error: with this fake, a cheque-book lookup never succeeds, whatever
     * noOfLeaves is passed.
     */
    override suspend fun getChequeBookData(
        accountNo: String,
        noOfLeaves: String
    ): Result<ChequeBookData> = Result.Error("", "")

    override suspend fun getChequeBookOrdering(
        accountNo: String,
        chequeBookType: String,
        inWarranty: String,
        agree: String
    ): Result<ChequeBookOrdering> = Result.Error("", "")

    /**
     * The first of two setChequeConfirm overloads, taking seven parameters; Kotlin chooses the
     * overload from the argument list, and both always return a new error result.
     */
    override suspend fun setChequeConfirm(
        accountType: String,
        entityAccount: String,
        idNumber: String,
        mobileNo: String,
        number: String,
        otp: String,
        reason: String
    ): Result<GenericModel> = Result.Error("", "")

    /**
     * The six-parameter overload of setChequeConfirm; like the seven-parameter one, it has no
     * configurable result.
     */
    override suspend fun setChequeConfirm(
        accountNo: String,
        tin: String,
        type: String,
        tran: String,
        otp: String,
        remarks: String
    ): Result<GenericModel> = Result.Error("", "")

    /**
     * Returns a new error object on every call, so two calls never share the same instance.
     */
    override suspend fun getChequeStatus(
        accountNo: String,
        chequeNo: String,
        retailer: String,
        status: String,
        origin: String
    ): Result<ChequeLeaveStatus> = Result.Error("", "")

    override suspend fun verifyChequeBookActivate(
        accountNo: String,
        key: String,
        value: String
    ): Result<GenericModel> = Result.Error("", "")

    override suspend fun getChequeInOCS(
        accountNo: String,
        fromDate: String,
        toDate: String,
        status: String,
        chequeType: String
    ): Result<DepositedChequesData> = Result.Error("", "")

    /**
     * Card requests have no result property, so primary and secondary card flows only ever see
     * failures from this fake.
     */
    override suspend fun requestPrimaryCard(cardType: String): Result<RequestPrimaryCard> = Result.Error("", "")

    /**
     * The twelve identity and date-of-birth fields are never validated; even blank values get the
     * same error result.
     */
    override suspend fun requestSecondaryCard(
        primaryCardId: String,
        relation: String,
        salutation: String,
        name: String,
        dobDay: String,
        dobMonth: String,
        dobYear: String,
        nic: String,
        nicExpiryDay: String,
        nicExpiryMonth: String,
        nicExpiryYear: String,
        passport: String
    ): Result<GenericModel> = Result.Error("", "")

    /**
     * Always an error, so RequestWizCard data can never reach the caller from this fake.
     */
    override suspend fun requestWizCard(
        accountNo: String,
        debitRelationIndex: String,
        nominationName: String,
        nominationRelation: String,
        nominationDay: String,
        nominationMonth: String,
        nominationYear: String,
        childEducation: String,
        childSchoolName: String
    ): Result<RequestWizCard> = Result.Error("", "")

    override suspend fun getVirtualWizProfile(cardNo: String): Result<RequestWizCardSubmit> = Result.Error("", "")

    /**
     * The trailing comma after additionalInfo is legal Kotlin, and the return expression continues
     * on the next line.
     */
    override suspend fun requestWizCardSubmit(
        cardType: String,
        cardCategory: String,
        debitAccount: String,
        primaryJsonData: String,
        usedKey: String,
        usedValue: String,
        virtualCardProfile: String,
        tpin: String,
        hasClass: String,
        addDebitType: String,
        additionalInfo: String,

        ): Result<RequestWizCardSubmit> =
        Result.Error("", "")

    /**
     * Shares the AccountStatementPDF type with getWHTStatementPDF and downloadNPCCertificate, but
     * only this method reads getAccountStatementPDFResult; the other two always return errors.
     */
    override suspend fun getAccountStatementPDF(
        accountNo: String,
        fromDate: String,
        toDate: String,
        qParameter: String,
        keyParameter: String,
        valueParameter: String,
        amountsParameter: String,
        amountsValueParameter: String
    ): Result<AccountStatementPDF> = getAccountStatementPDFResult

    /**
     * Returns getCreditCardStatementPDFResult for any card number or statementType.
     */
    override suspend fun getCreditCardStatementPDF(
        accountNo: String,
        cardNo: String,
        fromDate: String,
        toDate: String,
        statementType: String
    ): Result<CreditCardStatementPDF> = getCreditCardStatementPDFResult

    /**
     * The WHT statement uses the same PDF model as the account statement, yet it is not
     * configurable and always reports an error.
     */
    override suspend fun getWHTStatementPDF(
        accountNo: String,
        firstDate: String,
        secDate: String,
        query: String,
        key: String,
        keyValue: String,
        signValue: String
    ): Result<AccountStatementPDF> = Result.Error("", "")

    /**
     * The limit is accepted as a String and discarded, so out-of-range or non-numeric values
     * behave exactly like valid ones.
     */
    override suspend fun changeDailyLimit(
        cardNo: String,
        limitType: String,
        limit: String
    ): Result<GenericModel> = Result.Error("", "")

    /**
     * pin and confirmPin are never compared, so a mismatch produces the same error result as a
     * match.
     */
    override suspend fun doGeneratePIN(
        cardNo: String,
        accountNo: String,
        pin: String,
        confirmPin: String,
        otp: String
    ): Result<GenericModel> = Result.Error("", "")

    /**
     * Balance and fund queries below have no backing property and always fail.
     */
    override suspend fun getCustomerBalance(): Result<GetCustomerBalanceModel> = Result.Error("", "")

    override suspend fun getAllFunds(): Result<GetAllFundModel> = Result.Error("", "")

    override suspend fun getFundsData(): Result<GetAllFundModel> = Result.Error("", "")

    override suspend fun getRecommendedFunds(
        amount: String,
        isShariah: String,
        fundType: String,
        duration: String,
    ): Result<GetAllFundModel> = Result.Error("", "")

    /**
     * createEAccount and eAccountConfirmPayment are independent: the tranId and otp of the confirm
     * step are not checked against anything created earlier.
     */
    override suspend fun createEAccount(
        fundId: String,
        accountNo: String,
        amount: String,
        email: String
    ): Result<CreateEAccountModel> = Result.Error("", "")

    override suspend fun eAccountConfirmPayment(
        fundId: String,
        accountNo: String,
        amount: String,
        email: String,
        tranId: String,
        otp: String,
    ): Result<EAccountConfirmPaymentModel> = Result.Error("", "")

    override suspend fun checkUserFund(
        fundId: String,
        accountNo: String,
        cnic: String
    ): Result<CheckUserFundModel> = Result.Error("", "")

    override suspend fun sendStatement(
        accountNo: String,
        fromDate: String,
        toDate: String,
        email: String
    ): Result<SendStatementModel> = Result.Error("", "")

    /**
     * Investment generation and its confirmation both return fixed errors, so a two-step
     * investment flow cannot complete against this fake.
     */
    override suspend fun generateInvestment(
        fundId: String,
        accountNo: String,
        amount: String,
        folioNo: String,
        email: String
    ): Result<GenerateInvestmentModel> = Result.Error("", "")

    override suspend fun generateInvestmentConfirmPayment(
        fundId: String,
        accountNo: String,
        amount: String,
        folioNo: String,
        tranId: String,
        otp: String,
    ): Result<GenerateInvestmentConfirmPaymentModel> = Result.Error("", "")

    override suspend fun swipeOnWizCard(
        cardNo: String,
        status: String
    ): Result<SwipeWIZCard> = Result.Error("", "")

    /**
     * The accountType filter is ignored, and the answer is always an error.
     */
    override suspend fun getAccountList(accountType: String): Result<GetAccountListModel> =
        Result.Error("", "")

    /**
     * None of the eleven link or delink parameters, including action, tranId and otp, affects the
     * result.
     */
    override suspend fun linkDelinkAccount(
        cardNo: String,
        accountNo: String,
        accountType: String,
        action: String,
        primaryAccount: String,
        secondaryAccount: String,
        tertiaryAccount: String,
        currency: String,
        branchCode: String,
        tranId: String,
        otp: String
    ): Result<GenericModel> = Result.Error("", "")

    /**
     * Declared to return the nested GenerateOTP.GenerateOTPForAddition type, yet it can only yield
     * an error result.
     */
    override suspend fun doCardChangePin(
        cardNo: String,
        oldPin: String,
        newPin: String,
        confirmPin: String
    ): Result<GenerateOTP.GenerateOTPForAddition> = Result.Error("", "")

    override suspend fun getPurchasedNPC(): Result<GetPurchasedNPC> = Result.Error("", "")

    /**
     * The penalty and the dates are not used, so no encashment amount is computed here.
     */
    override suspend fun addEarlyEncashmentNPC(
        certificateNo: String,
        productCode: String,
        accountNo: String,
        amount: String,
        issueDate: String,
        maturityDate: String,
        profitRate: String,
        penalty: String,
        tranId: String,
        otp: String,
    ): Result<AddEarlyEncashmentNPC> = Result.Error("", "")

    override suspend fun getNpcProducts(productType: String, tenure: String): Result<GetNPCProducts> =
        Result.Error("", "")

    /**
     * paySubmitNPC and payConfirmSubmitNPC both return fixed errors, so a purchase never reaches
     * its confirmation outcome.
     */
    override suspend fun paySubmitNPC(
        productCode: String,
        accountNo: String,
        amount: String,
        tenure: String,
        profitRate: String,
        nomineeName: String,
        nomineeCnic: String,
        nomineeRelation: String,
        purpose: String,
    ): Result<PaySubmitNPC> = Result.Error("", "")

    override suspend fun payConfirmSubmitNPC(
        productCode: String,
        accountNo: String,
        amount: String,
        tenure: String,
        profitRate: String,
        nomineeName: String,
        nomineeCnic: String,
        nomineeRelation: String,
        tranId: String,
        otp: String,
    ): Result<PayConfirmSubmitNPC> = Result.Error("", "")

    override suspend fun downloadNPCCertificate(certificateNo: String): Result<AccountStatementPDF> = Result.Error("", "")

    /**
     * Takes no arguments and returns the configured limit, which is an error unless
     * getGNBIBFTAccountLimitResult has been set.
     */
    override suspend fun getGNBIBFTAccountLimit(): Result<AccountLimitModel> = getGNBIBFTAccountLimitResult

    /**
     * Returns the configured OTP result without producing or remembering an OTP, so the later
     * removeDormantAcctRestraint call does not see it.
     */
    override suspend fun generateSmsOtpForDormantAccount(
        accountNo: String,
        mobileNo: String,
    ): Result<OTPForDormantAccountModel> = generateSmsOtpForDormantAccountResult

    /**
     * cnic, mobileNo, accountNo, status and channel are all ignored; one configured list answers
     * every query.
     */
    override suspend fun getDormantAccountList(
        cnic: String,
        mobileNo: String,
        accountNo: String,
        status: String,
        channel: String,
    ): Result<DormantAccountModel> = getDormantAccountListResult


    /**
     * Succeeds or fails purely according to removeDormantAcctRestraintResult, regardless of which
     * otp, tranId or reason is given.
     */
    override suspend fun removeDormantAcctRestraint(
        accountNo: String,
        cnic: String,
        mobileNo: String,
        otp: String,
        tranId: String,
        reason: String,
        channel: String,
    ): Result<GenericModel> = removeDormantAcctRestraintResult

    /**
     * The certificate period is ignored; the configured DTO is returned as it is.
     */
    override suspend fun accountMaintenanceCertificatePDF(
        accountNo: String,
        fromDate: String,
        toDate: String,
    ): Result<AccMaintenanceCertificatePDFDTO> = accountMaintenanceCertificatePDFResult

    /**
     * Account details have no property, while ipsAccountOpeningRequest does, so the opening step
     * can be made to succeed while the details lookup still fails.
     */
    override suspend fun getIpsAccountDetails(accountNo: String, cnic: String): Result<IPSAccountDetailsDTO> = Result.Error("", "")

    override suspend fun ipsAccountOpeningRequest(
        accountNo: String,
        cnic: String,
        accountType: String,
        purpose: String,
        otp: String,
    ): Result<IPSAccountOpeningDTO> = ipsAccountOpeningRequestResult

    /**
     * Returns getFundsAccInfoResult directly, with no per-account mapping.
     */
    override suspend fun getFundsAccInfo(accountNo: String): Result<GetFundsAccInfoDTO> = getFundsAccInfoResult

    /**
     * Neither url nor toDate is used; ntbAccountStatementResult is returned on every call.
     */
    override suspend fun ntbAccountStatement(url: String,  toDate: String): Result<NTBAccountStatementV2> = ntbAccountStatementResult

}
