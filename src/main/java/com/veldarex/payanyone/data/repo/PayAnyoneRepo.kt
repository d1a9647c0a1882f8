/*
 * Declares the suspending data contract for paying anyone. It covers listing payees, looking up
 * banks and account titles, adding, editing, favouriting and deleting payees, submitting
 * transfers, and reading transaction history. Every method is a suspend function, so callers need
 * a coroutine. Every method returns its model wrapped in Result. The interface holds no state of
 * its own, so any shared state or required call order lives in its implementations.
 */
package com.veldarex.payanyone.data.repo

import com.veldarex.network.utils.Result
import com.veldarex.payanyone.domain.model.AccountTitleFetchResponse
import com.veldarex.payanyone.domain.model.DisplayTransactionsDetails
import com.veldarex.payanyone.domain.model.IBFTBank
import com.veldarex.payanyone.domain.model.PayeeTransHistory
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.shared.data.model.paymentsmodels.payanyone.AddA2PBeneficiaryInquiry
import com.veldarex.shared.data.model.paymentsmodels.payanyone.PayeeList
import com.veldarex.shared.data.model.paymentsmodels.payanyone.TitleFetchSOA
import com.veldarex.shared.data.model.paymentsmodels.qrpayments.SetQRInstant
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleTransferDropdown
import com.veldarex.tempbase.tempdata.models.common.PayAccount

interface PayAnyoneRepo {
    suspend fun getPayeesList(select: String): Result<PayeeList>
    suspend fun getPayeeDetails(): Result<GetPayeeDetails>
    suspend fun getIBFTBanks(): Result<IBFTBank>
    /**
     * Returns the same TitleFetchSOA model whose nested DsOut type addRaastPayee takes as its
     * qrOutElement argument.
     */
    suspend fun titleFetchSOA(toAccountNo: String, bankCode: String, branchCode: String): Result<TitleFetchSOA>
    suspend fun addAccountTitleFetch(
        payeeAccountId: String,
        fromAccount: String,
        payeeaccountTitle: String,
        bankName: String,
        bankCode: String,
        newPayeeNick: String
    ): Result<AccountTitleFetchResponse>

    /**
     * All five arguments are plain Strings with positional names, so the compiler cannot catch two
     * of them swapped at a call site; pass them in declared order.
     */
    suspend fun addA2PBeneficiaryInquiry(value: String, value1: String, value2: String, value3: String, value4: String): Result<AddA2PBeneficiaryInquiry>
    suspend fun addA2PPayee(
        fromCurrency: String,
        branchCode: String,
        SWIFTCode: String,
        beneficiaryAccount: String,
        beneficiaryTitle: String,
        newNickName: String
    ): Result<GenericModel>

    /**
     * The qrOutElement parameter is typed as TitleFetchSOA.DsOut, so a caller must already hold
     * that nested element before it can add this payee.
     */
    suspend fun addRaastPayee(
        accountAlias: String,
        accountOwner: String,
        qrOutElement: TitleFetchSOA.DsOut,
        key_val: String
    ): Result<SetQRInstant>

    /**
     * Delete Payee
     */
    suspend fun deletePayee(nickName: String): Result<GenericModel>


    /**
     * Set payee Fav/Unfav
     */
    suspend fun setFavouritePayee(action: String, payeeId: String): Result<GenericModel>

    /**
     * Edit payee card
     */
    suspend fun editPayee(
        payeeId: String,
        nickName: String,
        address: String,
        city: String,
        pinCode: String
    ): Result<GenericModel>


    /**
     * Add PKR Payee
     */
    suspend fun addPKRAccount(
        branchCode: String,
        city: String,
        ownerTitle: String,
        accountLength: String,
        accountId: String,
        bankCode: String,
        bankName: String,
        paymentMode: String,
        dsAddBeneficiary: String,
        newNickName: String
    ): Result<GenericModel>

    /**
     * IBAN Title
     */
    suspend fun getIBANTitle(iBanId: String): Result<AccountTitleFetchResponse>


    /**
     * All nineteen parameters, including amounts, rates and the date, are Strings. Named arguments
     * are the only guard against silently swapped values. The trailing comma after date is legal
     * Kotlin.
     */
    suspend fun payConfirmSubmit(
        payeeType: String,
        fromAccount: String,
        toAccount: String,
        amount: String,
        remarks: String,
        currencyCode: String,
        applyOn: String,
        staffId: String,
        purposeCode: String,
        clientTranRef: String,
        userId: String,
        paidAmount: String,
        baseCurrRate: String,
        accountCurrRate: String,
        amountUncleared: String,
        customerId: String,
        channelId: String,
        beneficiary: String,
        date: String,
    ): Result<GenericModel>

    /**
     * Shares the AccountTitleFetchResponse result type with getIBANTitle, getFTTitleOL and
     * addAccountTitleFetch.
     */
    suspend fun getIBANTitleOL(ibanId: String): Result<AccountTitleFetchResponse>

    /**
     * Takes transfer fields such as amount and remarks, yet returns an account-title response
     * rather than a transfer result.
     */
    suspend fun getFTTitleOL(
        payeeType: String,
        fromAccount: String,
        toAccount: String,
        amount: String,
        remarks: String,
        currencyCode: String
    ): Result<AccountTitleFetchResponse>


    suspend fun loadTransactionHistory(
        customerType: String,
        customerId: String
    ): Result<PayeeTransHistory>

    /**
     * Sends the OTP together with the full transfer details in one call, and reports only a
     * GenericModel back.
     */
    suspend fun btnAddFTOtpOL(
        mode: String,
        repeat: String,
        otp: String,
        toAccount: String,
        amount: String,
        language: String,
        biometricType: String,
        channelName: String,
        fromAccount: String,
        remarks: String,
        ccyCode: String,
        narration: String,
        nationality: String,
        purposeCode: String
    ): Result<GenericModel>

    /**
     * If a caller omits baseCCYPayee, DefaultAccount.baseCCYPayee is read at that call. Because
     * action comes after this defaulted parameter, such a caller must pass action by name.
     * Overriding implementations cannot declare their own default, so this one always applies.
     */
    suspend fun payAccount(
        channel: String,
        fromAccount: String,
        toAmount: String,
        paymentMode: String,
        payeeType: String,
        staffId: String,
        purposeCode: String,
        remarks: String,
        clientTranRef: String,
        ownerTitle: String,
        ratesApplied: String,
        mobile: String,
        bankName: String,
        branchName: String,
        baseCCYPayee: String = DefaultAccount.baseCCYPayee,
        action: String
    ): Result<PayAccount>

    /**
     * Takes no arguments, so whatever context selects the dropdown data must come from the
     * implementation.
     */
    suspend fun scheduleTransferDropdown(): Result<ScheduleTransferDropdown>

    suspend fun displayTransactionDetails(serialNumber: String): Result<DisplayTransactionsDetails>

}
