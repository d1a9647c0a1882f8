/*
 * Implements MobilePaymentsRepo in memory for tests, with no network calls. Each overridden method
 * ignores its arguments and returns one public mutable result field, which a test assigns before
 * running the code that uses the repository. Every field starts as an error result, so any call
 * the test does not configure takes the failure path. loadMobilePaymentMode and getBillData have
 * no backing field and always return a new error. No method records its inputs or changes any
 * field.
 */
package com.veldarex.billsandpayments.data.repo

import com.veldarex.billsandpayments.domain.models.PayPrepaidBill
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobileCompanyCodeModel
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePackagesListModel
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePaymentModeModel
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePrePaidBundlePayeeModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.paymentsmodels.GetBillDataDTO
import com.veldarex.shared.data.model.paymentsmodels.MyResponse
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import com.veldarex.tempbase.tempdata.models.common.PayAccount
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount

class FakeMobilePaymentsRepoImpl : MobilePaymentsRepo {
    /**
     * Each field is read again on every matching call, so reassigning it between calls changes
     * what later calls return.
     */
    var prepaidServicesResult: Result<PrepaidServices> = Result.Error("", "")
    var payPrepaidBillResult: Result<PayPrepaidBill> = Result.Error("", "")
    var addBillCompaniesResult: Result<GenericModel> = Result.Error("", "")
    var scheduleGetPayToAccountResult: Result<SGPayToAccount> = Result.Error("", "")
    var getMobilePrePaidBundlesListResult: Result<MobilePrePaidBundlePayeeModel> = Result.Error("", "")
    var getMobilePackagesListResult: Result<MobilePackagesListModel> = Result.Error("", "")
    var deletePayeeResult: Result<GenericModel> = Result.Error("", "")
    var updateBillsResult: Result<MyResponse> = Result.Error("", "")
    var payBillResult: Result<PayAccount> = Result.Error("", "")
    var payAllBillConfirmSubmitResult: Result<GenericModel> = Result.Error("", "")
    var getMobileCompanyCodeResult: Result<MobileCompanyCodeModel> = Result.Error("", "")
    override suspend fun getPrepaidServices(): Result<PrepaidServices> { return prepaidServicesResult }

    /**
     * All twelve positional arguments are discarded, so a test cannot check which values the
     * caller passed; only value10 accepts null.
     */
    override suspend fun payPrepaidBill(value0: String, value1: String, value2: String, value3: String, value4: String, value5: String, value6: String, value7: String, value8: String, value9: String, value10: String?, value11: String): Result<PayPrepaidBill> { return payPrepaidBillResult }

    /**
     * Has no backing field, so a test cannot make this call succeed.
     */
    override suspend fun loadMobilePaymentMode(): Result<MobilePaymentModeModel> { return Result.Error("", "") }

    override suspend fun getMobileCompanyCode(): Result<MobileCompanyCodeModel> { return getMobileCompanyCodeResult }

    /**
     * billPayeeCode is ignored, so every payee code gets the same configured result.
     */
    override suspend fun getMobilePackagesList(billPayeeCode: String): Result<MobilePackagesListModel> { return getMobilePackagesListResult }

    override suspend fun getMobilePrePaidBundlesList(billPayeeCode: String): Result<MobilePrePaidBundlePayeeModel> { return getMobilePrePaidBundlesListResult }

    override suspend fun addBillCompanies(narration: String, companyName: String, companyCode: String, companyIcon: String, companyType: String): Result<GenericModel> { return addBillCompaniesResult }

    override suspend fun deletePayee(payeeID: String, payeeCode: String): Result<GenericModel> { return deletePayeeResult }

    /**
     * intParam1, payeeId and billPayeeCode are all ignored.
     */
    override suspend fun updateBills(intParam1: String, payeeId: String, billPayeeCode: String): Result<MyResponse> { return updateBillsResult }

    /**
     * Returns the configured result whatever the amount, fee, currency or account values are, so
     * nothing here checks them.
     */
    override suspend fun payAllBillConfirmSubmit(payeeName: String, description: String, payeeId: String, accountNumber: String, billPayeeCode: String, tAmount: String, currency: String, fee: String, feeType: String, mnemonic: String, billReference: String, serviceType: String, accountNo: String): Result<GenericModel> { return payAllBillConfirmSubmitResult }

    override suspend fun scheduleGetPayToAccount(): Result<SGPayToAccount> { return scheduleGetPayToAccountResult }

    /**
     * companycode and accountNumber may be null, but null and non-null values get the same
     * payBillResult.
     */
    override suspend fun payBill(companycode: String?, payeeId: String, payeename: String, description: String, accountNumber: String?, billPayeeCode: String, tAmount: String, currency: String, fee: String, feeType: String, mnemonic: String, billReference: String): Result<PayAccount> { return payBillResult }

    /**
     * Like loadMobilePaymentMode, has no configurable field and always returns a new error result.
     */
    override suspend fun getBillData(bilrefno: String): Result<GetBillDataDTO> { return Result.Error("","") }
}
