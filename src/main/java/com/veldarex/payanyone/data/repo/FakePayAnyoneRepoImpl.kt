/*
 * A test double for PayAnyoneRepo that performs no network or storage work and returns results
 * that a test has set up in advance. Each overridden suspend method ignores its arguments and
 * returns the mutable Result property named after it. The property is read at call time, so a test
 * assigns it before running the code under test and may reassign it between calls to script a
 * sequence of outcomes. Each property backs exactly one method, and nothing else is shared between
 * them.
 */
package com.veldarex.payanyone.data.repo

import com.veldarex.network.utils.Result
import com.veldarex.payanyone.domain.model.AccountTitleFetchResponse
import com.veldarex.payanyone.domain.model.DisplayTransactionsDetails
import com.veldarex.payanyone.domain.model.IBFTBank
import com.veldarex.payanyone.domain.model.PayeeTransHistory
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.shared.data.model.paymentsmodels.payanyone.AddA2PBeneficiaryInquiry
import com.veldarex.shared.data.model.paymentsmodels.payanyone.PayeeList
import com.veldarex.shared.data.model.paymentsmodels.payanyone.TitleFetchSOA
import com.veldarex.shared.data.model.paymentsmodels.qrpayments.SetQRInstant
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleTransferDropdown
import com.veldarex.tempbase.tempdata.models.common.PayAccount

/**
 * Every property is public and mutable so tests can set the outcome directly. A method whose
 * property was never assigned keeps returning the default error, which lets a test check the
 * failure path without extra setup.
 */
class FakePayAnyoneRepoImpl : PayAnyoneRepo {

    /**
     * Each default is an error result, not a success, so a forgotten setup shows up as a failure
     * rather than as invented data. Tests that need a payload must assign a Result holding a
     * GetPayeeDetails.
     */
    var getPayeeDetailsResult: Result<GetPayeeDetails> = Result.Error("", "")
    var addA2PBeneficiaryInquiryResult: Result<AddA2PBeneficiaryInquiry> = Result.Error("", "")
    var addA2PPayeeResult: Result<GenericModel> = Result.Error("", "")
    var scheduleTransferDropdownResult: Result<ScheduleTransferDropdown> = Result.Error("", "")
    var editPayeeResult: Result<GenericModel> = Result.Error("", "")
    var deletePayeeResult: Result<GenericModel> = Result.Error("", "")
    var setFavouritePayeeResult: Result<GenericModel> = Result.Error("", "")
    /**
     * getIBANTitleOL, getIBANTitle, addAccountTitleFetch and getFTTitleOL all return
     * AccountTitleFetchResponse but read separate properties. Setting one of them does not affect
     * what the other three methods return.
     */
    var getIBANTitleOLResult: Result<AccountTitleFetchResponse> = Result.Error("", "")
    var getIBANTitleResult: Result<AccountTitleFetchResponse> = Result.Error("", "")
    var addAccountTitleFetchResult: Result<AccountTitleFetchResponse> = Result.Error("", "")
    var titleFetchSOAResult: Result<TitleFetchSOA> = Result.Error("", "")
    var addRaastPayeeResult: Result<SetQRInstant> = Result.Error("", "")
    var btnAddFTOtpOLResult: Result<GenericModel> = Result.Error("", "")
    var addPKRAccountResult: Result<GenericModel> = Result.Error("", "")
    var payAccountResult: Result<PayAccount> = Result.Error("", "")
    var getPayeesListResult: Result<PayeeList> = Result.Error("", "")
    var payConfirmSubmitResult: Result<GenericModel> = Result.Error("", "")
    var getIBFTBanksResult: Result<IBFTBank> = Result.Error("", "")
    var getFTTitleOLResult: Result<AccountTitleFetchResponse> = Result.Error("", "")
    var displayTransactionDetailsResult: Result<DisplayTransactionsDetails> = Result.Error("", "")
    var loadTransactionHistoryResult: Result<PayeeTransHistory> = Result.Error("", "")

    /**
     * None of these methods suspends or delays. The caller's coroutine gets the stored value back
     * immediately.
     */
    override suspend fun getPayeeDetails(): Result<GetPayeeDetails> {
        return getPayeeDetailsResult
    }

    /**
     * All five inputs are discarded, so any combination of arguments yields the same stored
     * result. A test cannot make the outcome depend on the inquiry values, and it has to check the
     * arguments some other way if it needs them.
     */
    override suspend fun addA2PBeneficiaryInquiry(
        input1: String,
        input2: String,
        input3: String,
        input4: String,
        input5: String
    ): Result<AddA2PBeneficiaryInquiry> {
        return addA2PBeneficiaryInquiryResult
    }

    override suspend fun addA2PPayee(
        input1: String,
        input2: String,
        input3: String,
        input4: String,
        input5: String,
        input6: String
    ): Result<GenericModel> {
        return addA2PPayeeResult
    }

    override suspend fun scheduleTransferDropdown(): Result<ScheduleTransferDropdown> {
        return scheduleTransferDropdownResult
    }

    override suspend fun editPayee(
        input1: String,
        input2: String,
        input3: String,
        input4: String,
        input5: String
    ): Result<GenericModel> {
        return editPayeeResult
    }

    /**
     * The same stored value comes back on every call. Deleting a payee twice does not turn the
     * second call into an error unless the test reassigns deletePayeeResult in between.
     */
    override suspend fun deletePayee(input1: String): Result<GenericModel> {
        return deletePayeeResult
    }

    override suspend fun setFavouritePayee(
        input1: String,
        input2: String
    ): Result<GenericModel> {
        return setFavouritePayeeResult
    }

    override suspend fun getIBANTitleOL(input1: String): Result<AccountTitleFetchResponse> {
        return getIBANTitleOLResult
    }

    override suspend fun getIBANTitle(input1: String): Result<AccountTitleFetchResponse> {
        return getIBANTitleResult
    }

    override suspend fun addAccountTitleFetch(
        input1: String,
        input2: String,
        input3: String,
        input4: String,
        input5: String,
        input6: String
    ): Result<AccountTitleFetchResponse> {
        return addAccountTitleFetchResult
    }

    override suspend fun titleFetchSOA(
        input1: String,
        input2: String,
        input3: String
    ): Result<TitleFetchSOA> {
        return titleFetchSOAResult
    }

    /**
     * input3 is a TitleFetchSOA.DsOut object, not a string. It is accepted and ignored like every
     * other argument, so a title-fetch result does not need to be wired through to this call.
     */
    override suspend fun addRaastPayee(
        input1: String,
        input2: String,
        input3: TitleFetchSOA.DsOut,
        input4: String
    ): Result<SetQRInstant> {
        return addRaastPayeeResult
    }

    /**
     * All fourteen string arguments are dropped. Only btnAddFTOtpOLResult decides the outcome.
     */
    override suspend fun btnAddFTOtpOL(
        input1: String,
        input2: String,
        input3: String,
        input4: String,
        input5: String,
        input6: String,
        input7: String,
        input8: String,
        input9: String,
        input10: String,
        input11: String,
        input12: String,
        input13: String,
        input14: String
    ): Result<GenericModel> {
        return btnAddFTOtpOLResult
    }

    override suspend fun addPKRAccount(
        input1: String,
        input2: String,
        input3: String,
        input4: String,
        input5: String,
        input6: String,
        input7: String,
        input8: String,
        input9: String,
        input10: String
    ): Result<GenericModel> {
        return addPKRAccountResult
    }

    /**
     * This is the only method here that returns a PayAccount. Its sixteen inputs have no effect on
     * the returned value.
     */
    override suspend fun payAccount(
        input1: String,
        input2: String,
        input3: String,
        input4: String,
        input5: String,
        input6: String,
        input7: String,
        input8: String,
        input9: String,
        input10: String,
        input11: String,
        input12: String,
        input13: String,
        input14: String,
        input15: String,
        input16: String
    ): Result<PayAccount> {
        return payAccountResult
    }

    /**
     * The returned PayeeList does not change after addA2PPayee, editPayee or deletePayee calls. A
     * test that expects an updated list must assign getPayeesListResult itself.
     */
    override suspend fun getPayeesList(input1: String): Result<PayeeList> {
        return getPayeesListResult
    }

    /**
     * None of the nineteen arguments reach the result, so a test cannot check which values were
     * submitted by looking at this return value.
     */
    override suspend fun payConfirmSubmit(
        input1: String,
        input2: String,
        input3: String,
        input4: String,
        input5: String,
        input6: String,
        input7: String,
        input8: String,
        input9: String,
        input10: String,
        input11: String,
        input12: String,
        input13: String,
        input14: String,
        input15: String,
        input16: String,
        input17: String,
        input18: String,
        input19: String
    ): Result<GenericModel> {
        return payConfirmSubmitResult
    }

    /**
     * This takes no parameters and reads getIBFTBanksResult on each call. Reassigning that
     * property changes what later calls return.
     */
    override suspend fun getIBFTBanks(): Result<IBFTBank> {
        return getIBFTBanksResult
    }

    override suspend fun getFTTitleOL(
        input1: String,
        input2: String,
        input3: String,
        input4: String,
        input5: String,
        input6: String
    ): Result<AccountTitleFetchResponse> {
        return getFTTitleOLResult
    }

    /**
     * input1 is ignored, so every transaction id maps to the same stored details.
     */
    override suspend fun displayTransactionDetails(input1: String): Result<DisplayTransactionsDetails> {
        return displayTransactionDetailsResult
    }

    /**
     * Both inputs are ignored, so any pair of arguments returns the same history.
     */
    override suspend fun loadTransactionHistory(input1: String, input2: String): Result<PayeeTransHistory> {
        return loadTransactionHistoryResult
    }
}
