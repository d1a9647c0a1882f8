/*
 * Declares the suspend calls used for mobile bills and prepaid mobile bundles, and each call hands
 * back its payload inside the network module's Result, so success and failure come through one
 * return value. Every member must be called from a coroutine or another suspend function. The read
 * calls take one string or none, while the pay calls take the full set of account, amount and key
 * strings. The interface holds no state, and its types enforce no order between the lookup calls
 * and the payment calls.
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

interface MobilePaymentsRepo {

    /**
     * CNIC and DebitAccount are nullable here, so an implementation must accept a missing value
     * for either. payPrepaidBill below requires both and makes only CNICFirstSix nullable.
     */
    suspend fun payBill(
        CNIC: String?,
        Origin: String,
        Amount: String,
        CreditAccount: String,
        DebitAccount: String?,
        MobileNumber: String,
        MpinAuthKey: String,
        MpinKey: String,
        MobileCompany: String,
        CmApiKey: String,
        Remarks: String,
        stringToHash: String,
    ): Result<PayAccount>

    /**
     * Takes only the mobile number and returns a payee model. getMobilePackagesList takes the same
     * single argument but returns a package list, so the return type is what tells the two apart.
     */
    suspend fun getMobilePrePaidBundlesList(MobileNumber: String): Result<MobilePrePaidBundlePayeeModel>

    /**
     * Schedule Get Pay To Account Call
     */
    suspend fun scheduleGetPayToAccount(): Result<SGPayToAccount>


    /**
     * Both strings are required, and the outcome comes back as a GenericModel rather than a typed
     * payload.
     */
    suspend fun deletePayee(accountNo: String, origin: String): Result<GenericModel>

    //------------------------------------------------------------------------------------------------------------------------------------------------------
    // Mobile bill payment
//------------------------------------------------------------------------------------------------------------------------------------------------------


    /**
     * Mobile Payments Call
     */
    suspend fun loadMobilePaymentMode(): Result<MobilePaymentModeModel>

    /**
     * Mobile Payments Call
     */
    suspend fun getMobileCompanyCode(): Result<MobileCompanyCodeModel>


    /**
     * Get bill data
     */
    suspend fun getBillData(BillNo: String): Result<GetBillDataDTO>


    /**
     * Pay Prepaid Mobile Bill
     */
    suspend fun payPrepaidBill(
        CNIC: String,
        Origin: String,
        Amount: String,
        CreditAccount: String,
        DebitAccount: String,
        MobileNumber: String,
        MpinAuthKey: String,
        MpinKey: String,
        MobileCompany: String,
        CmApiKey: String,
        CNICFirstSix: String?,
        IsLocationMandatory: String,
    ): Result<PayPrepaidBill>


    /**
     * Every parameter defaults to an empty string, so a caller may omit any of them. An omitted
     * argument arrives as an empty string, never as null. Kotlin forbids an overriding function
     * from restating defaults, so these values apply to every implementation called through this
     * interface.
     */
    suspend fun payAllBillConfirmSubmit(
        loginVMResponseBody: String = "",
        mLoginSPStr: String = "",
        mPinAuthKeyStr: String = "",
        mPinKeyStr: String = "",
        accountTypeSPStr: String = "",
        nonuBLAccountStr: String = "",
        prepaidMobileAccStr: String = "",
        amountStr: String = "",
        purposeOfPaymentSPStr: String = "",
        companyNameSPStr: String = "",
        operatorTypeStr: String = "",
        consumerNoStr: String = "",
        remarksStr: String = "",
    ): Result<GenericModel>

    /**
     * Because the defaults "ALL" and "DEFAULT" are declared here, a call that passes only the
     * account string sends those two values. An implementation cannot change them.
     * PaymentsRepo.updateBills has no defaults, so there all three arguments must be given.
     */
    suspend fun updateBills(mPrepaidMobileAccStr: String,
                            mPaymentMode: String = "ALL",
                            ProviderId: String = "DEFAULT"): Result<MyResponse>

    suspend fun getPrepaidServices(): Result<PrepaidServices>

    suspend fun getMobilePackagesList(MobileNumber: String): Result<MobilePackagesListModel>

    /**
     * All five strings are required, with no defaults. Unlike the PaymentsRepo member of the same
     * name, this one takes no SiteId.
     */
    suspend fun addBillCompanies(
        billerId: String ,
        billReference:String,
        alias :String,
        R:String,
        M:String): Result<GenericModel>

}
