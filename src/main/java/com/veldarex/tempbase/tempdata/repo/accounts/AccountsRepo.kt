/*
 * Declares the suspend contract for account-related server calls: statements and their PDF forms,
 * cheque books and cheque status, ATM and Wiz cards, funds and investments, NPC purchase and
 * encashment, IPS accounts and dormant accounts. Every method suspends and returns its payload
 * wrapped in the Result type from the network utils package, so callers must run inside a
 * coroutine and unwrap that Result. Every parameter is a String, so amounts, dates and flags
 * arrive already formatted, and the compiler cannot catch two swapped arguments. Most calls take a
 * token or ktoken, while a few take none and the two dormant-account lookups take a cookie
 * instead.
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

interface AccountsRepo {

    /**
     * Carries no token parameter, so the caller passes no per-call credential through this
     * signature.
     */
    suspend fun accountMaintenanceCertificatePDF(
        lang: String,
        refno: String,
        accNo: String
    ): Result<AccMaintenanceCertificatePDFDTO>

    /**
     * Takes ten Strings in a fixed order, with amount, maturityAmount and penalty side by side, so
     * a positional swap still compiles; named arguments avoid that.
     */
    suspend fun addEarlyEncashmentNPC(
        token: String,
        lang: String,
        accountNumber: String,
        amount: String,
        maturityAmount: String,
        maturityDate: String,
        penalty: String,
        remarks: String,
        issueDate: String,
        tenure: String
    ): Result<AddEarlyEncashmentNPC>

    suspend fun changeDailyLimit(
        token: String,
        accountNumber: String,
        limit: String
    ): Result<GenericModel>

    /**
     * segment is the same-named input that generateInvestment, generateInvestmentConfirmPayment
     * and getRecommendedFunds also accept.
     */
    suspend fun checkUserFund(
        token: String,
        segment: String,
        amount: String
    ): Result<CheckUserFundModel>

    suspend fun createEAccount(
        token: String,
        lang: String,
        iban: String,
        accNumber: String
    ): Result<CreateEAccountModel>

    /**
     * Unlike doGeneratePIN, which returns GenericModel, this returns the nested
     * GenerateOTP.GenerateOTPForAddition type, so its reply is read through that type.
     */
    suspend fun doCardChangePin(
        token: String,
        cnic: String,
        cardno: String,
        newpin: String
    ): Result<GenerateOTP.GenerateOTPForAddition>

    suspend fun doGeneratePIN(
        token: String,
        refno: String,
        cnic: String,
        card: String,
        newpin: String
    ): Result<GenericModel>

    /**
     * Returns AccountStatementPDF, the same type as getAccountStatementPDF and getWHTStatementPDF,
     * so one result type covers all three replies.
     */
    suspend fun downloadNPCCertificate(
        token: String
    ): Result<AccountStatementPDF>

    suspend fun eAccountConfirmPayment(
        token: String,
        lang: String,
        clientCode: String,
        clintAcc: String,
        amount: String,
        iban: String
    ): Result<EAccountConfirmPaymentModel>

    suspend fun generateInvestment(
        token: String,
        lang: String,
        PN: String,
        segment: String,
        amount: String
    ): Result<GenerateInvestmentModel>

    /**
     * Takes token, lang, PN, segment and amount in the same order as generateInvestment, plus a
     * trailing isiban.
     */
    suspend fun generateInvestmentConfirmPayment(
        token: String,
        lang: String,
        PN: String,
        segment: String,
        amount: String,
        isiban: String
    ): Result<GenerateInvestmentConfirmPaymentModel>

    /**
     * Takes a token and userId, whereas getDormantAccountList and removeDormantAcctRestraint take
     * a cookie and a lowercase userid.
     */
    suspend fun generateSmsOtpForDormantAccount(
        token: String,
        userId: String
    ): Result<OTPForDormantAccountModel>

    /**
     * Takes no arguments, so whatever selects the cards is not supplied by the caller.
     */
    suspend fun getATMCards(): Result<ATMCard>

    suspend fun getAccountList(
        token: String
    ): Result<GetAccountListModel>

    /**
     * Puts lang before token, and puts account last after fr, displayDateFr, displayDateTo and to.
     * getAccountStatementV2 puts account third, so the two calls cannot share a positional
     * argument list.
     */
    suspend fun getAccountStatementPDF(
        lang: String,
        token: String,
        atype: String,
        fr: String,
        displayDateFr: String,
        displayDateTo: String,
        to: String,
        account: String
    ): Result<AccountStatementPDF>

    /**
     * The caller supplies baseUrl on each call, as with sendStatement. isSwiss is typed String
     * rather than Boolean.
     */
    suspend fun getAccountStatementV2(
        lang: String,
        token: String,
        account: String,
        atype: String,
        fr: String,
        to: String,
        baseUrl: String,
        isSwiss: String
    ): Result<AccountStatement>

    /**
     * getAllFunds, getFundsData and getRecommendedFunds all return GetAllFundModel; only
     * getRecommendedFunds takes inputs.
     */
    suspend fun getAllFunds(): Result<GetAllFundModel>

    suspend fun getChequeBookData(
        token: String,
        lang: String
    ): Result<ChequeBookData>

    suspend fun getChequeBookOrdering(
        token: String,
        lang: String,
        chequebooktype: String,
        leaves: String
    ): Result<ChequeBookOrdering>

    /**
     * Returns DepositedChequesData, keyed by cheqNo, cheqAmount and fromAccount.
     */
    suspend fun getChequeInOCS(
        token: String,
        lang: String,
        cheqNo: String,
        cheqAmount: String,
        fromAccount: String
    ): Result<DepositedChequesData>

    suspend fun getChequeStatus(
        token: String,
        lang: String,
        refno: String,
        accountnumber: String,
        atype: String
    ): Result<ChequeLeaveStatus>

    /**
     * month and year are separate Strings rather than a date range, unlike the other statement PDF
     * calls.
     */
    suspend fun getCreditCardStatementPDF(
        lang: String,
        token: String,
        atype: String,
        month: String,
        year: String
    ): Result<CreditCardStatementPDF>

    suspend fun getCustomerBalance(): Result<GetCustomerBalanceModel>

    /**
     * isEncryped is a String flag, not a Boolean; its name must be used exactly as spelled when
     * passed as a named argument.
     */
    suspend fun getDormantAccountList(
        cookie: String,
        userid: String,
        isEncryped: String,
        userType: String,
        cifNumber: String
    ): Result<DormantAccountModel>

    suspend fun getFundsAccInfo(
        token: String
    ): Result<GetFundsAccInfoDTO>

    suspend fun getFundsData(): Result<GetAllFundModel>

    /**
     * Takes no arguments, like getCustomerBalance and getListOfAccounts.
     */
    suspend fun getGNBIBFTAccountLimit(): Result<AccountLimitModel>

    suspend fun getIpsAccountDetails(
        token: String,
        lang: String
    ): Result<IPSAccountDetailsDTO>

    suspend fun getLastDebitCredit(
        lang: String,
        token: String
    ): Result<LastDebitCreditHistory>

    suspend fun getListOfAccounts(): Result<AccountSummaryV2>

    suspend fun getNpcProducts(
        token: String,
        lang: String
    ): Result<GetNPCProducts>

    suspend fun getPurchasedNPC(
    ): Result<GetPurchasedNPC>

    /**
     * Takes the same token, lang, PN and segment as generateInvestment, but no amount.
     */
    suspend fun getRecommendedFunds(
        token: String,
        lang: String,
        PN: String,
        segment: String
    ): Result<GetAllFundModel>

    suspend fun getVirtualWizProfile(
        token: String
    ): Result<RequestWizCardSubmit>

    /**
     * Ends with lang and ktoken, which reverses the token-first order most calls use. Like
     * ipsAccountOpeningRequest, it takes ktoken rather than token.
     */
    suspend fun getWHTStatementPDF(
        amount: String,
        atype: String,
        branch: String,
        from: String,
        to: String,
        lang: String,
        ktoken: String
    ): Result<AccountStatementPDF>

    suspend fun ipsAccountOpeningRequest(
        ktoken: String,
        city: String,
        language: String,
        branch: String,
        accountNo: String
    ): Result<IPSAccountOpeningDTO>

    /**
     * Takes eleven Strings, with card and acc, city and address, and email and cmobile each
     * adjacent, so named arguments keep neighbouring values from being swapped unnoticed.
     */
    suspend fun linkDelinkAccount(
        token: String,
        refno: String,
        cnic: String,
        card: String,
        acc: String,
        city: String,
        address: String,
        email: String,
        cmobile: String,
        lang: String,
        atype: String
    ): Result<GenericModel>

    /**
     * Takes only from and to, with no token or account parameter.
     */
    suspend fun ntbAccountStatement(
        from: String,
        to: String
    ): Result<NTBAccountStatementV2>

    /**
     * receipt_no and recepientName keep their spelling, and renaming any parameter here breaks
     * callers that use named arguments.
     */
    suspend fun payConfirmSubmitNPC(
        token: String,
        lang: String,
        billToken: String,
        refNo: String,
        processingDate: String,
        amount: String,
        receipt_no: String,
        recepientName: String,
        password: String,
        accNo: String
    ): Result<PayConfirmSubmitNPC>

    /**
     * purchaseDate and issueDate are both Strings next to other Strings, so their order must match
     * this declaration exactly.
     */
    suspend fun paySubmitNPC(
        token: String,
        lang: String,
        accountNumber: String,
        totalAmount: String,
        purchaseDate: String,
        purchaseReq: String,
        amount: String,
        tenure: String,
        issueDate: String
    ): Result<PaySubmitNPC>

    /**
     * Takes the same cookie and userid as getDormantAccountList, plus cNIC, accountNo, otp, appId
     * and accName.
     */
    suspend fun removeDormantAcctRestraint(
        cookie: String,
        userid: String,
        cNIC: String,
        accountNo: String,
        otp: String,
        appId: String,
        accName: String
    ): Result<GenericModel>

    suspend fun requestPrimaryCard(
        token: String
    ): Result<RequestPrimaryCard>

    /**
     * At twelve parameters this is the longest signature here. guardianName, guardianCNIC and
     * relation follow mobile, and passport comes last.
     */
    suspend fun requestSecondaryCard(
        token: String,
        lang: String,
        cnic: String,
        primaryCardNo: String,
        secCardNo: String,
        secCardName: String,
        gender: String,
        mobile: String,
        guardianName: String,
        guardianCNIC: String,
        relation: String,
        passport: String
    ): Result<GenericModel>

    /**
     * requestWizCardSubmit repeats these fields, inserts name after lang and adds a trailing mob.
     */
    suspend fun requestWizCard(
        token: String,
        lang: String,
        cnic: String,
        cardno: String,
        address: String,
        city: String,
        code: String,
        dob: String,
        email: String
    ): Result<RequestWizCard>

    /**
     * Returns RequestWizCardSubmit, the same type getVirtualWizProfile returns.
     */
    suspend fun requestWizCardSubmit(
        token: String,
        lang: String,
        name: String,
        cnic: String,
        cardno: String,
        address: String,
        city: String,
        code: String,
        dob: String,
        email: String,
        mob: String
    ): Result<RequestWizCardSubmit>

    /**
     * Takes no token. The caller supplies baseUrl, as it does for getAccountStatementV2.
     */
    suspend fun sendStatement(
        subject: String,
        body: String,
        emailTo: String,
        baseUrl: String
    ): Result<SendStatementModel>

    /**
     * Two overloads share this name and differ only in parameter count: this one has seven Strings
     * and the other has six. If both ended up with the same number of String parameters, the
     * declarations would conflict.
     */
    suspend fun setChequeConfirm(
        token: String,
        lang: String,
        def_AddressId: String,
        chequebooktype: String,
        delivery_chkbb_fee: String,
        chequebooktoken: String,
        accountnumber: String
    ): Result<GenericModel>

    /**
     * The six-parameter overload takes chequeNumber, branchCode, transactionAmount and remarks
     * instead of cheque-book delivery fields, and also returns GenericModel.
     */
    suspend fun setChequeConfirm(
        token: String,
        lang: String,
        chequeNumber: String,
        branchCode: String,
        transactionAmount: String,
        remarks: String
    ): Result<GenericModel>

    /**
     * Takes only token and pan, and returns SwipeWIZCard.
     */
    suspend fun swipeOnWizCard(
        token: String,
        pan: String
    ): Result<SwipeWIZCard>

    /**
     * ChequeNumber starts with a capital letter, so named-argument callers must write it that way.
     */
    suspend fun verifyChequeBookActivate(
        token: String,
        lang: String,
        ChequeNumber: String
    ): Result<GenericModel>

}
