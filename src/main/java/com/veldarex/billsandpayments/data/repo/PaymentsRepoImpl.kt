/*
 * Turns each repository call into a FormBody and a call to one method of BasePaymentsApiService,
 * returning a Result typed by the model class the method passes in. Every override goes form, then
 * call, then NetworkHelper.safeApiCall, except detailMobileBillLoadData, which calls safeApiCall
 * itself. The only mutable state is the service instance. It is built at construction and rebuilt
 * by reInit, and call reads it on each request, so requests made after reInit go to the newly
 * chosen server. Several methods share one service method and differ only in the keys they send or
 * the class they parse into.
 */
package com.veldarex.billsandpayments.data.repo

import com.veldarex.billsandpayments.domain.models.Get1BillInquiry
import com.veldarex.billsandpayments.domain.models.GetFBRInquiry
import com.veldarex.billsandpayments.domain.models.PayPrepaidBill
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.billmanagement.AddBillDetail
import com.veldarex.shared.data.model.billmanagement.BillITypeData
import com.veldarex.shared.data.model.billmanagement.ConfirmAddISPBill
import com.veldarex.shared.data.model.billmanagement.GetBillPayment
import app.com.brd.data.models.paymentsmodels.MultipleBillsDetail
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.paymentsmodels.CMTCategories
import com.veldarex.shared.data.model.paymentsmodels.DetailBillLoadData
import com.veldarex.shared.data.model.paymentsmodels.GetAutoTypeInquiry
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.data.model.paymentsmodels.GetBillDataDTO
import com.veldarex.shared.data.model.paymentsmodels.GetFCPBillingCompanies
import com.veldarex.shared.data.model.paymentsmodels.GetFCPBills
import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain.GetFCPBillsDetails
import com.veldarex.shared.data.model.paymentsmodels.GetFeePaymentAccountTitle
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
import com.veldarex.shared.data.model.paymentsmodels.MyResponse
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import com.veldarex.shared.data.model.paymentsmodels.UBLBranch
import com.veldarex.shared.data.model.paymentsmodels.UBLCreditCard
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.data.GenericModelDTO
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.data.GetFBRInquiryDTO
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.data.GetOneBillPaymentListDTO
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.data.PayAccountDTO
import com.veldarex.shared.data.model.paymentsmodels.bills.BillInfo
import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.data.GetAutoTypeInquiryDTO
import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.data.GetFCPBillingCompaniesDTO
import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.data.GetFCPBillsDTO
import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.data.GetFCPBillsDetailsDTO
import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.data.GetFeePaymentAccountTitleDTO
import com.veldarex.tempbase.tempdata.models.common.PayAccount
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import com.veldarex.billsandpayments.data.api.BasePaymentsApiService
import com.veldarex.billsandpayments.data.api.DevPaymentsApiService
import com.veldarex.billsandpayments.data.api.LivePaymentsApiService
import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.IP
import com.veldarex.shared.data.api.helper.deviceId
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.token
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import okhttp3.FormBody
import retrofit2.Response

/**
 * The bills-and-payments calls on the payments service, Dev or Live as the build's server says.
 * Each form carries the session pairs its sibling repositories send to this service, then every
 * value the call takes under its parameter's own name, encrypted as the siblings encrypt theirs: the real field
 * names exist only as hidden strings, so these names are a guess (README).
 */
class PaymentsRepoImpl : BaseRepo(), PaymentsRepo {

    /**
     * Chosen once at construction. reInit replaces it, and call reads this field on every request
     * instead of capturing it.
     */
    private var paymentsApiService: BasePaymentsApiService = initRetrofitService()

    /**
     * Needed after the test-server setting changes. Without it, requests keep going to the service
     * chosen at construction or at the last reInit.
     */
    override fun reInit() {
        paymentsApiService = initRetrofitService()
    }

    /**
     * Checks NetworkBuilder.isTestServer() each time it runs and asks NetworkBuilder for the Dev
     * or the Live interface. Both are used through BasePaymentsApiService, so no other method
     * depends on which one was picked.
     */
    private fun initRetrofitService(): BasePaymentsApiService =
        NetworkBuilder.initializeService(
            if (NetworkBuilder.isTestServer()) DevPaymentsApiService::class.java
            else LivePaymentsApiService::class.java
        )

    /**
     * Pairs appear in order: first whatever withArgs adds for the five session values, then the
     * fields in argument order. The session values are read when form runs, so a later change to
     * strSessionId or token does not alter a form that is already built. With no arguments, form()
     * holds only what withArgs adds.
     */
    private fun form(vararg fields: Pair<String, String?>): FormBody =
        FormBody.withArgs(strUserId, strSessionId, IP, deviceId, token).apply {
            // A null value is replaced by an empty string before encrypt, so its key is still sent
            // rather than dropped. For example, form("BillNo" to "123") adds one pair, BillNo,
            // with the encrypted "123".
            fields.forEach { (name, value) -> add(name, (value ?: "").encrypt()) }
        }.build()

    /**
     * The api lambda has BasePaymentsApiService as its receiver, so a call site's { payBill(it) }
     * names the service method, not this repository's override of the same name. That lambda
     * receives the same body that is handed to safeApiCall, and clazz sets the Result's value
     * type. Because paymentsApiService is read inside the lambda, the service used is the one
     * current when the request runs.
     */
    private suspend fun <T : Any> call(
        body: FormBody,
        clazz: Class<T>,
        api: suspend BasePaymentsApiService.(FormBody) -> Response<String>
    ): Result<T> = NetworkHelper.safeApiCall(body, { paymentsApiService.api(body) }, clazz)

    /**
     * Twelve pairs in the listed order. The two nullable values go out as encrypted empty strings
     * when null. payBills below uses the same service method, with SiteId in place of the first
     * key.
     */
    override suspend fun payBill(
        CNIC: String,
        Origin: String,
        Amount: String,
        CreditAccount: String,
        DebitAccount: String,
        InvoiceNo: String?,
        TransType: String,
        FromAccount: String,
        CompName: String,
        Remarks: String,
        CompCode: String,
        AlMahfilCardNo: String?
    ): Result<PayAccount> =
        call(
            form(
                "CNIC" to CNIC,
                "Origin" to Origin,
                "Amount" to Amount,
                "CreditAccount" to CreditAccount,
                "DebitAccount" to DebitAccount,
                "InvoiceNo" to InvoiceNo,
                "TransType" to TransType,
                "FromAccount" to FromAccount,
                "CompName" to CompName,
                "Remarks" to Remarks,
                "CompCode" to CompCode,
                "AlMahfilCardNo" to AlMahfilCardNo
            ),
            PayAccount::class.java
        ) { payBill(it) }

    /**
     * Seventeen pairs for the service's payAllBillConfirmSubmit, parsed as GenericModel.
     * payBillsConfirmSubmit and payAllBillsConfirmSubmit below call the same service method with a
     * different key set and parse into GenericModelDTO.
     */
    override suspend fun payAllBillConfirmSubmit(
        SiteId: String,
        S: String,
        myAccountTypeStr: String,
        myRemarksStr: String,
        LoginIDSPTitleStr: String,
        myPurposePaySPStr: String,
        myToAccountYLabTitleStr: String,
        DatBillAmountStr: String,
        DateStartStr: String,
        YAccBillsStr: String,
        IpinKeymltStr: String,
        IpinAuth_AuthKey22YMTstr: String,
        latitude: String,
        longitude: String,
        PaymentModeSPYYStr: String,
        MpinAuthKeyStr: String,
        LoginPassWordOMyIpinStr: String
    ): Result<GenericModel> =
        call(
            form(
                "SiteId" to SiteId,
                "S" to S,
                "myAccountTypeStr" to myAccountTypeStr,
                "myRemarksStr" to myRemarksStr,
                "LoginIDSPTitleStr" to LoginIDSPTitleStr,
                "myPurposePaySPStr" to myPurposePaySPStr,
                "myToAccountYLabTitleStr" to myToAccountYLabTitleStr,
                "DatBillAmountStr" to DatBillAmountStr,
                "DateStartStr" to DateStartStr,
                "YAccBillsStr" to YAccBillsStr,
                "IpinKeymltStr" to IpinKeymltStr,
                "IpinAuth_AuthKey22YMTstr" to IpinAuth_AuthKey22YMTstr,
                "latitude" to latitude,
                "longitude" to longitude,
                "PaymentModeSPYYStr" to PaymentModeSPYYStr,
                "MpinAuthKeyStr" to MpinAuthKeyStr,
                "LoginPassWordOMyIpinStr" to LoginPassWordOMyIpinStr
            ),
            GenericModel::class.java
        ) { payAllBillConfirmSubmit(it) }

    /**
     * Same as the method above, except that the start-date key is payAllDateStartStr and two more
     * pairs, CNIC and RoOrigin, are appended, making nineteen. It calls its own service method,
     * payAllBillConfirmSubmitOL.
     */
    override suspend fun payAllBillConfirmSubmitOL(
        SiteId: String,
        S: String,
        myAccountTypeStr: String,
        myRemarksStr: String,
        LoginIDSPTitleStr: String,
        myPurposePaySPStr: String,
        myToAccountYLabTitleStr: String,
        DatBillAmountStr: String,
        payAllDateStartStr: String,
        YAccBillsStr: String,
        IpinKeymltStr: String,
        IpinAuth_AuthKey22YMTstr: String,
        latitude: String,
        longitude: String,
        PaymentModeSPYYStr: String,
        MpinAuthKeyStr: String,
        LoginPassWordOMyIpinStr: String,
        CNIC: String,
        RoOrigin: String
    ): Result<GenericModel> =
        call(
            form(
                "SiteId" to SiteId,
                "S" to S,
                "myAccountTypeStr" to myAccountTypeStr,
                "myRemarksStr" to myRemarksStr,
                "LoginIDSPTitleStr" to LoginIDSPTitleStr,
                "myPurposePaySPStr" to myPurposePaySPStr,
                "myToAccountYLabTitleStr" to myToAccountYLabTitleStr,
                "DatBillAmountStr" to DatBillAmountStr,
                "payAllDateStartStr" to payAllDateStartStr,
                "YAccBillsStr" to YAccBillsStr,
                "IpinKeymltStr" to IpinKeymltStr,
                "IpinAuth_AuthKey22YMTstr" to IpinAuth_AuthKey22YMTstr,
                "latitude" to latitude,
                "longitude" to longitude,
                "PaymentModeSPYYStr" to PaymentModeSPYYStr,
                "MpinAuthKeyStr" to MpinAuthKeyStr,
                "LoginPassWordOMyIpinStr" to LoginPassWordOMyIpinStr,
                "CNIC" to CNIC,
                "RoOrigin" to RoOrigin
            ),
            GenericModel::class.java
        ) { payAllBillConfirmSubmitOL(it) }

    /**
     * Calls the same service method as payAllBillConfirmSubmit above, but with a different set of
     * seventeen keys, and parses into GenericModelDTO.
     */
    override suspend fun payBillsConfirmSubmit(
        SiteId: String,
        S: String,
        AcctSpinnerStr: String,
        LoginSPTitleStr: String,
        PaymentSourceSpinnerStr: String,
        IpinKeyStr: String,
        IpinValStr: String,
        MiPinKeyStr: String,
        MpinAuthStr: String,
        PasswordOpinStr: String,
        DatBillCompantStr: String,
        ToAccountTitleStr: String,
        AmountStr: String,
        PayAllDueDateStr: String,
        CompNameStr: String,
        TransTypeStr: String,
        DatRemarksStr: String
    ): Result<GenericModelDTO> =
        call(
            form(
                "SiteId" to SiteId,
                "S" to S,
                "AcctSpinnerStr" to AcctSpinnerStr,
                "LoginSPTitleStr" to LoginSPTitleStr,
                "PaymentSourceSpinnerStr" to PaymentSourceSpinnerStr,
                "IpinKeyStr" to IpinKeyStr,
                "IpinValStr" to IpinValStr,
                "MiPinKeyStr" to MiPinKeyStr,
                "MpinAuthStr" to MpinAuthStr,
                "PasswordOpinStr" to PasswordOpinStr,
                "DatBillCompantStr" to DatBillCompantStr,
                "ToAccountTitleStr" to ToAccountTitleStr,
                "AmountStr" to AmountStr,
                "PayAllDueDateStr" to PayAllDueDateStr,
                "CompNameStr" to CompNameStr,
                "TransTypeStr" to TransTypeStr,
                "DatRemarksStr" to DatRemarksStr
            ),
            GenericModelDTO::class.java
        ) { payAllBillConfirmSubmit(it) }

    /**
     * Identical to the method above key for key, except that the fifteenth pair is
     * CompanyNameOBPTv instead of CompNameStr. It uses the same service method and returns the
     * same GenericModelDTO.
     */
    override suspend fun payAllBillsConfirmSubmit(
        SiteId: String,
        S: String,
        AcctSpinnerStr: String,
        LoginSPTitleStr: String,
        PaymentSourceSpinnerStr: String,
        IpinKeyStr: String,
        IpinValStr: String,
        MiPinKeyStr: String,
        MpinAuthStr: String,
        PasswordOpinStr: String,
        DatBillCompantStr: String,
        ToAccountTitleStr: String,
        AmountStr: String,
        PayAllDueDateStr: String,
        CompanyNameOBPTv: String,
        TransTypeStr: String,
        DatRemarksStr: String
    ): Result<GenericModelDTO> =
        call(
            form(
                "SiteId" to SiteId,
                "S" to S,
                "AcctSpinnerStr" to AcctSpinnerStr,
                "LoginSPTitleStr" to LoginSPTitleStr,
                "PaymentSourceSpinnerStr" to PaymentSourceSpinnerStr,
                "IpinKeyStr" to IpinKeyStr,
                "IpinValStr" to IpinValStr,
                "MiPinKeyStr" to MiPinKeyStr,
                "MpinAuthStr" to MpinAuthStr,
                "PasswordOpinStr" to PasswordOpinStr,
                "DatBillCompantStr" to DatBillCompantStr,
                "ToAccountTitleStr" to ToAccountTitleStr,
                "AmountStr" to AmountStr,
                "PayAllDueDateStr" to PayAllDueDateStr,
                "CompanyNameOBPTv" to CompanyNameOBPTv,
                "TransTypeStr" to TransTypeStr,
                "DatRemarksStr" to DatRemarksStr
            ),
            GenericModelDTO::class.java
        ) { payAllBillConfirmSubmit(it) }

    /**
     * Twelve pairs ending with InvoiceNo, which may be null. Unlike payBill, it sends Purpose, and
     * it puts CompCode before Remarks.
     */
    override suspend fun payUBLBill(
        CNIC: String,
        Origin: String,
        Amount: String,
        CreditAccount: String,
        DebitAccount: String,
        TransType: String,
        FromAccount: String,
        Purpose: String,
        CompName: String,
        CompCode: String,
        Remarks: String,
        InvoiceNo: String?
    ): Result<PayAccount> =
        call(
            form(
                "CNIC" to CNIC,
                "Origin" to Origin,
                "Amount" to Amount,
                "CreditAccount" to CreditAccount,
                "DebitAccount" to DebitAccount,
                "TransType" to TransType,
                "FromAccount" to FromAccount,
                "Purpose" to Purpose,
                "CompName" to CompName,
                "CompCode" to CompCode,
                "Remarks" to Remarks,
                "InvoiceNo" to InvoiceNo
            ),
            PayAccount::class.java
        ) { payUBLBill(it) }

    /**
     * Same twelve keys, in the same order and to the same service method as the method above. Only
     * the parse target differs: PayAccountDTO instead of PayAccount.
     */
    override suspend fun payUBLBills(
        CNIC: String,
        Origin: String,
        Amount: String,
        CreditAccount: String,
        DebitAccount: String,
        TransType: String,
        FromAccount: String,
        Purpose: String,
        CompName: String,
        CompCode: String,
        Remarks: String,
        InvoiceNo: String?
    ): Result<PayAccountDTO> =
        call(
            form(
                "CNIC" to CNIC,
                "Origin" to Origin,
                "Amount" to Amount,
                "CreditAccount" to CreditAccount,
                "DebitAccount" to DebitAccount,
                "TransType" to TransType,
                "FromAccount" to FromAccount,
                "Purpose" to Purpose,
                "CompName" to CompName,
                "CompCode" to CompCode,
                "Remarks" to Remarks,
                "InvoiceNo" to InvoiceNo
            ),
            PayAccountDTO::class.java
        ) { payUBLBill(it) }

    /**
     * Sends form() with no fields, so the request carries nothing beyond what withArgs supplies,
     * and parses into BillITypeData.
     */
    override suspend fun getBillTypeData(): Result<BillITypeData> =
        call(
            form(),
            BillITypeData::class.java
        ) { getBillTypeData(it) }

    /**
     * Also sends an empty field list; the reply is parsed into BillInfo, the same type
     * getBillCompanies returns.
     */
    override suspend fun getUtilityCompanies(): Result<BillInfo> =
        call(
            form(),
            BillInfo::class.java
        ) { getUtilityCompanies(it) }

    /**
     * Seven pairs. The first five match addUtilityBill below in the same order; OnlineConsumerNo
     * and UserId are appended, and the request goes to the separate addUtilityBillOL service
     * method.
     */
    override suspend fun addUtilityBillOL(
        SiteId: String,
        Origin: String,
        CompType: String,
        CompCodee: String,
        MobileNumber: String,
        OnlineConsumerNo: String,
        UserId: String
    ): Result<GenericModel> =
        call(
            form(
                "SiteId" to SiteId,
                "Origin" to Origin,
                "CompType" to CompType,
                "CompCodee" to CompCodee,
                "MobileNumber" to MobileNumber,
                "OnlineConsumerNo" to OnlineConsumerNo,
                "UserId" to UserId
            ),
            GenericModel::class.java
        ) { addUtilityBillOL(it) }

    /**
     * The key is spelled CompCodee and goes out exactly as written, so changing that string
     * changes what the server receives.
     */
    override suspend fun addUtilityBill(
        SiteId: String,
        Origin: String,
        CompType: String,
        CompCodee: String,
        MobileNumber: String
    ): Result<GenericModel> =
        call(
            form(
                "SiteId" to SiteId,
                "Origin" to Origin,
                "CompType" to CompType,
                "CompCodee" to CompCodee,
                "MobileNumber" to MobileNumber
            ),
            GenericModel::class.java
        ) { addUtilityBill(it) }

    /**
     * Six pairs, parsed as GenericModel. addBillsCompanies and addBillCompany call the same
     * service method, the latter with lower-camel-case keys.
     */
    override suspend fun addBillCompanies(
        SiteId: String,
        BillerCode: String,
        CustomerNo: String,
        FormName: String,
        CompName: String,
        Alias: String
    ): Result<GenericModel> =
        call(
            form(
                "SiteId" to SiteId,
                "BillerCode" to BillerCode,
                "CustomerNo" to CustomerNo,
                "FormName" to FormName,
                "CompName" to CompName,
                "Alias" to Alias
            ),
            GenericModel::class.java
        ) { addBillCompanies(it) }

    /**
     * Sends the same single BillNo pair as getBillData below, but to the service's
     * getBillDataOverload method.
     */
    override suspend fun getBillDataOL(
        BillNo: String
    ): Result<GetBillDataDTO> =
        call(
            form("BillNo" to BillNo),
            GetBillDataDTO::class.java
        ) { getBillDataOverload(it) }

    /**
     * Sends only BillNo, parsed into the same GetBillDataDTO as the method above.
     */
    override suspend fun getBillData(
        BillNo: String
    ): Result<GetBillDataDTO> =
        call(
            form("BillNo" to BillNo),
            GetBillDataDTO::class.java
        ) { getBillData(it) }

    /**
     * Uses the same SiteId form and service method as get1BillPaymentList further down. Only the
     * parse target differs: GetOneBillPaymentListDTO instead of GetOneBillPaymentList.
     */
    override suspend fun getOnlineBillsList(
        SiteId: String
    ): Result<GetOneBillPaymentListDTO> =
        call(
            form("SiteId" to SiteId),
            GetOneBillPaymentListDTO::class.java
        ) { get1BillPaymentList(it) }

    /**
     * Empty field list, parsed into PrepaidServices.
     */
    override suspend fun getPrepaidServices(): Result<PrepaidServices> =
        call(
            form(),
            PrepaidServices::class.java
        ) { getPrepaidServices(it) }

    /**
     * Sends the fee type under the key FeeType. getFeePaymentAccountsTitle below calls the same
     * service method but sends its second value under FeeByCredit.
     */
    override suspend fun getFeePaymentAccountTitle(
        SiteId: String,
        FeeType: String
    ): Result<GetFeePaymentAccountTitle> =
        call(
            form("SiteId" to SiteId, "FeeType" to FeeType),
            GetFeePaymentAccountTitle::class.java
        ) { getFeePaymentAccountTitle(it) }

    /**
     * Same service method as the method above, but with the key FeeByCredit and a
     * GetFeePaymentAccountTitleDTO result.
     */
    override suspend fun getFeePaymentAccountsTitle(
        SiteId: String,
        FeeByCredit: String
    ): Result<GetFeePaymentAccountTitleDTO> =
        call(
            form("SiteId" to SiteId, "FeeByCredit" to FeeByCredit),
            GetFeePaymentAccountTitleDTO::class.java
        ) { getFeePaymentAccountTitle(it) }

    /**
     * SiteId only, parsed into GetOneBillPaymentList.
     */
    override suspend fun get1BillPaymentList(
        SiteId: String
    ): Result<GetOneBillPaymentList> =
        call(
            form("SiteId" to SiteId),
            GetOneBillPaymentList::class.java
        ) { get1BillPaymentList(it) }

    /**
     * Four pairs in the order SiteId, DueDate, CompCode, AuthId, parsed into Get1BillInquiry.
     */
    override suspend fun get1BillInquiry(
        SiteId: String,
        DueDate: String,
        CompCode: String,
        AuthId: String
    ): Result<Get1BillInquiry> =
        call(
            form(
                "SiteId" to SiteId,
                "DueDate" to DueDate,
                "CompCode" to CompCode,
                "AuthId" to AuthId
            ),
            Get1BillInquiry::class.java
        ) { get1BillInquiry(it) }

    /**
     * Three pairs, with the due date sent under PaymentDueDate.
     */
    override suspend fun getBillPayment(
        SiteId: String,
        AuthId: String,
        PaymentDueDate: String
    ): Result<GetBillPayment> =
        call(
            form("SiteId" to SiteId, "AuthId" to AuthId, "PaymentDueDate" to PaymentDueDate),
            GetBillPayment::class.java
        ) { getBillPayment(it) }

    /**
     * Eight pairs. The four FeeBy values go out as separate keys in the order Credit, Clearing,
     * Cash, Token, after the customer number.
     */
    override suspend fun addBillDetail(
        SiteId: String,
        AuthenticationId: String,
        PaymentDueDate: String,
        OnlineCustomerNo: String,
        FeeByCredit: String,
        FeeByClearing: String,
        FeeByCash: String,
        FeeByToken: String
    ): Result<AddBillDetail> =
        call(
            form(
                "SiteId" to SiteId,
                "AuthenticationId" to AuthenticationId,
                "PaymentDueDate" to PaymentDueDate,
                "OnlineCustomerNo" to OnlineCustomerNo,
                "FeeByCredit" to FeeByCredit,
                "FeeByClearing" to FeeByClearing,
                "FeeByCash" to FeeByCash,
                "FeeByToken" to FeeByToken
            ),
            AddBillDetail::class.java
        ) { addBillDetail(it) }

    /**
     * Keys are sent as written, including the AuthenticatoionId spelling and the single-letter
     * keys L, P and C. PaymentDueDate comes last, making eight pairs.
     */
    override suspend fun addConfirmBillDetail(
        SiteId: String,
        SiNo: String,
        AuthenticatoionId: String,
        L: String,
        ReleaseDate: String,
        P: String,
        C: String,
        PaymentDueDate: String
    ): Result<GenericModel> =
        call(
            form(
                "SiteId" to SiteId,
                "SiNo" to SiNo,
                "AuthenticatoionId" to AuthenticatoionId,
                "L" to L,
                "ReleaseDate" to ReleaseDate,
                "P" to P,
                "C" to C,
                "PaymentDueDate" to PaymentDueDate
            ),
            GenericModel::class.java
        ) { addConfirmBillDetail(it) }

    /**
     * SiteId, BillCode and AuthId, parsed into GetFCPBillsDetails.
     */
    override suspend fun getFCPBillsDetails(
        SiteId: String,
        BillCode: String,
        AuthId: String
    ): Result<GetFCPBillsDetails> =
        call(
            form("SiteId" to SiteId, "BillCode" to BillCode, "AuthId" to AuthId),
            GetFCPBillsDetails::class.java
        ) { getFCPBillsDetails(it) }

    /**
     * Same form and service method as the method above; only the result type differs,
     * GetFCPBillsDetailsDTO.
     */
    override suspend fun getFCPBillsDetail(
        SiteId: String,
        BillCode: String,
        AuthId: String
    ): Result<GetFCPBillsDetailsDTO> =
        call(
            form("SiteId" to SiteId, "BillCode" to BillCode, "AuthId" to AuthId),
            GetFCPBillsDetailsDTO::class.java
        ) { getFCPBillsDetails(it) }

    /**
     * SiteId only, parsed into GetFCPBills.
     */
    override suspend fun getFCPBills(
        SiteId: String
    ): Result<GetFCPBills> =
        call(
            form("SiteId" to SiteId),
            GetFCPBills::class.java
        ) { getFCPBills(it) }

    /**
     * Same service method as the method above, but the key is the lower-case siteId, so the server
     * receives a different field name. The reply is parsed into GetFCPBillsDTO.
     */
    override suspend fun getFCPBill(
        siteId: String
    ): Result<GetFCPBillsDTO> =
        call(
            form("siteId" to siteId),
            GetFCPBillsDTO::class.java
        ) { getFCPBills(it) }

    /**
     * SiteId and BType, parsed into GetFCPBillingCompanies.
     */
    override suspend fun getFCPBillingCompanies(
        SiteId: String,
        BType: String
    ): Result<GetFCPBillingCompanies> =
        call(
            form("SiteId" to SiteId, "BType" to BType),
            GetFCPBillingCompanies::class.java
        ) { getFCPBillingCompanies(it) }

    /**
     * Same form and service method as the method above, parsed into GetFCPBillingCompaniesDTO.
     */
    override suspend fun getFCPBillingsCompanies(
        SiteId: String,
        BType: String
    ): Result<GetFCPBillingCompaniesDTO> =
        call(
            form("SiteId" to SiteId, "BType" to BType),
            GetFCPBillingCompaniesDTO::class.java
        ) { getFCPBillingCompanies(it) }

    /**
     * Sends the same six keys as addBillCompanies, but to the separate add1BillCompanies service
     * method.
     */
    override suspend fun add1BillCompanies(
        SiteId: String,
        BillerCode: String,
        CustomerNo: String,
        FormName: String,
        CompName: String,
        Alias: String
    ): Result<GenericModel> =
        call(
            form(
                "SiteId" to SiteId,
                "BillerCode" to BillerCode,
                "CustomerNo" to CustomerNo,
                "FormName" to FormName,
                "CompName" to CompName,
                "Alias" to Alias
            ),
            GenericModel::class.java
        ) { add1BillCompanies(it) }

    /**
     * The keys here are lower camel case, unlike the capitalised keys that addBillCompanies sends
     * to the same service method. The reply is parsed into GenericModelDTO.
     */
    override suspend fun addBillCompany(
        siteId: String,
        billerCode: String,
        customerNo: String,
        formName: String,
        compName: String,
        alias: String
    ): Result<GenericModelDTO> =
        call(
            form(
                "siteId" to siteId,
                "billerCode" to billerCode,
                "customerNo" to customerNo,
                "formName" to formName,
                "compName" to compName,
                "alias" to alias
            ),
            GenericModelDTO::class.java
        ) { addBillCompanies(it) }

    /**
     * Empty field list, parsed into SGPayToAccount.
     */
    override suspend fun scheduleGetPayToAccount(): Result<SGPayToAccount> =
        call(
            form(),
            SGPayToAccount::class.java
        ) { scheduleGetPayToAccount(it) }

    /**
     * Eleven lower-camel-case keys in argument order, starting with siteId and ending with
     * companyName. None of the values is nullable.
     */
    override suspend fun payBillSubmitClick(
        siteId: String,
        origin: String,
        amount: String,
        creditAccount: String,
        debitAccount: String,
        remarks: String,
        purposeOfPayment: String,
        doc_Ref: String,
        invoiceNo: String,
        dueDate: String,
        companyName: String
    ): Result<PayAccount> =
        call(
            form(
                "siteId" to siteId,
                "origin" to origin,
                "amount" to amount,
                "creditAccount" to creditAccount,
                "debitAccount" to debitAccount,
                "remarks" to remarks,
                "purposeOfPayment" to purposeOfPayment,
                "doc_Ref" to doc_Ref,
                "invoiceNo" to invoiceNo,
                "dueDate" to dueDate,
                "companyName" to companyName
            ),
            PayAccount::class.java
        ) { payBillSubmitClick(it) }

    /**
     * Four pairs ending with UserId, parsed into DetailBillLoadData.
     */
    override suspend fun detailOneBILLPAY(
        SiteId: String,
        CompCode: String,
        DueDate: String,
        UserId: String
    ): Result<DetailBillLoadData> =
        call(
            form(
                "SiteId" to SiteId,
                "CompCode" to CompCode,
                "DueDate" to DueDate,
                "UserId" to UserId
            ),
            DetailBillLoadData::class.java
        ) { detailOneBILLPAY(it) }

    /**
     * Six pairs. The coordinates are sent under myLatitude and myLongitude, not under the latitude
     * and longitude keys the confirm-submit methods use.
     */
    override suspend fun detailUtilityBillLoadData(
        SiteId: String,
        S: String,
        E: String,
        myLatitude: String,
        myLongitude: String,
        UserId: String
    ): Result<DetailBillLoadData> =
        call(
            form(
                "SiteId" to SiteId,
                "S" to S,
                "E" to E,
                "myLatitude" to myLatitude,
                "myLongitude" to myLongitude,
                "UserId" to UserId
            ),
            DetailBillLoadData::class.java
        ) { detailUtilityBillLoadData(it) }

    /**
     * Four pairs, parsed as DetailBillLoadData. This method builds the form the same way but
     * passes it to NetworkHelper.safeApiCall directly instead of going through call.
     */
    override suspend fun detailMobileBillLoadData(
        SiteId: String,
        myAccountNumber: String,
        myMobileComapanyName: String,
        UserId: String
    ): Result<DetailBillLoadData> =
        form(
                "SiteId" to SiteId,
                "myAccountNumber" to myAccountNumber,
                "myMobileComapanyName" to myMobileComapanyName,
                "UserId" to UserId
            ).let { body ->
            NetworkHelper.safeApiCall(body, { detailMobileBillLoadData(body) }, DetailBillLoadData::class.java)
        }

    /**
     * Four pairs with the account number and company name under ISP-specific keys, parsed into
     * DetailBillLoadData.
     */
    override suspend fun detailISPBillLoadData(
        SiteId: String,
        myAccountNumberStr: String,
        myISPCompNameStr: String,
        UserId: String
    ): Result<DetailBillLoadData> =
        call(
            form(
                "SiteId" to SiteId,
                "myAccountNumberStr" to myAccountNumberStr,
                "myISPCompNameStr" to myISPCompNameStr,
                "UserId" to UserId
            ),
            DetailBillLoadData::class.java
        ) { detailISPBillLoadData(it) }

    /**
     * The overloads differ by arity. This two-value deleteBill sends PayeeAccount to the service's
     * deleteBill, while the three-value overload below calls deleteBills instead.
     */
    override suspend fun deleteBill(
        SiteId: String,
        PayeeAccount: String
    ): Result<GenericModel> =
        call(
            form("SiteId" to SiteId, "PayeeAccount" to PayeeAccount),
            GenericModel::class.java
        ) { deleteBill(it) }

    /**
     * Same form and service method as deleteBills below. Only the parse target differs,
     * GenericModelDTO here.
     */
    override suspend fun deleteBill(
        SiteId: String,
        O: String,
        E: String
    ): Result<GenericModelDTO> =
        call(
            form("SiteId" to SiteId, "O" to O, "E" to E),
            GenericModelDTO::class.java
        ) { deleteBills(it) }

    /**
     * SiteId, O and E to deleteBills, parsed as GenericModel.
     */
    override suspend fun deleteBills(
        SiteId: String,
        O: String,
        E: String
    ): Result<GenericModel> =
        call(
            form("SiteId" to SiteId, "O" to O, "E" to E),
            GenericModel::class.java
        ) { deleteBills(it) }

    /**
     * Seventeen pairs to its own payBillConfirmSubmit service method. The key order differs from
     * payAllBillConfirmSubmit: remarks and purpose come before the account type.
     */
    override suspend fun payBillConfirmSubmit(
        SiteId: String,
        S: String,
        myRemarksStr: String,
        myPurposePaySPStr: String,
        mAuthSPTitleStr: String,
        myAccountTypeStr: String,
        DebitBillAmountStr: String,
        DebitDueDateStr: String,
        DebitDocReferenceStr: String,
        DebitInvoiceStr: String,
        IpinKeyStr: String,
        IpinAuthkeyStr: String,
        latitude: String,
        longitude: String,
        PaymentModeStr: String,
        MpinKeyStr: String,
        MpinAuthStr: String
    ): Result<GenericModel> =
        call(
            form(
                "SiteId" to SiteId,
                "S" to S,
                "myRemarksStr" to myRemarksStr,
                "myPurposePaySPStr" to myPurposePaySPStr,
                "mAuthSPTitleStr" to mAuthSPTitleStr,
                "myAccountTypeStr" to myAccountTypeStr,
                "DebitBillAmountStr" to DebitBillAmountStr,
                "DebitDueDateStr" to DebitDueDateStr,
                "DebitDocReferenceStr" to DebitDocReferenceStr,
                "DebitInvoiceStr" to DebitInvoiceStr,
                "IpinKeyStr" to IpinKeyStr,
                "IpinAuthkeyStr" to IpinAuthkeyStr,
                "latitude" to latitude,
                "longitude" to longitude,
                "PaymentModeStr" to PaymentModeStr,
                "MpinKeyStr" to MpinKeyStr,
                "MpinAuthStr" to MpinAuthStr
            ),
            GenericModel::class.java
        ) { payBillConfirmSubmit(it) }

    /**
     * Eleven pairs, with both fingerprint values sent as separate keys, encrypted like every other
     * value.
     */
    override suspend fun payConfirmSubmitCC(
        SiteId: String,
        S: String,
        myPurposePaySPStr: String,
        mRemarksStr: String,
        FingerPrintStr: String,
        FingerPrintData: String,
        MpinAuthKeyStr: String,
        MpinKeyStr: String,
        CreditAmountst: String,
        amountColotStr: String,
        UserId: String
    ): Result<GenericModel> =
        call(
            form(
                "SiteId" to SiteId,
                "S" to S,
                "myPurposePaySPStr" to myPurposePaySPStr,
                "mRemarksStr" to mRemarksStr,
                "FingerPrintStr" to FingerPrintStr,
                "FingerPrintData" to FingerPrintData,
                "MpinAuthKeyStr" to MpinAuthKeyStr,
                "MpinKeyStr" to MpinKeyStr,
                "CreditAmountst" to CreditAmountst,
                "amountColotStr" to amountColotStr,
                "UserId" to UserId
            ),
            GenericModel::class.java
        ) { payConfirmSubmitCC(it) }

    /**
     * SiteId and S, parsed into GetBill.
     */
    override suspend fun getBillOverload(
        SiteId: String,
        S: String
    ): Result<GetBill> =
        call(
            form("SiteId" to SiteId, "S" to S),
            GetBill::class.java
        ) { getBillOverload(it) }

    /**
     * Four pairs with ElectricityCode, Rono and EmergencyMobileNo after SiteId.
     */
    override suspend fun getAutoTypeInquiry(
        SiteId: String,
        ElectricityCode: String,
        Rono: String,
        EmergencyMobileNo: String
    ): Result<GetAutoTypeInquiry> =
        call(
            form(
                "SiteId" to SiteId,
                "ElectricityCode" to ElectricityCode,
                "Rono" to Rono,
                "EmergencyMobileNo" to EmergencyMobileNo
            ),
            GetAutoTypeInquiry::class.java
        ) { getAutoTypeInquiry(it) }

    /**
     * Calls the same service method as the method above, but with the keys CompCode, CnrNo and
     * MobileNo, each nullable. A null goes out as an encrypted empty string, so all four keys are
     * sent every time.
     */
    override suspend fun getAutoTypeInquiries(
        SiteId: String,
        CompCode: String?,
        CnrNo: String?,
        MobileNo: String?
    ): Result<GetAutoTypeInquiryDTO> =
        call(
            form(
                "SiteId" to SiteId,
                "CompCode" to CompCode,
                "CnrNo" to CnrNo,
                "MobileNo" to MobileNo
            ),
            GetAutoTypeInquiryDTO::class.java
        ) { getAutoTypeInquiry(it) }

    /**
     * Six pairs with both the per-bill and total amounts, parsed as GenericModel.
     */
    override suspend fun payBulkBill(
        SiteId: String,
        DebitBillAmount: String,
        totalAmountStr: String,
        myPaymentSourceSpinnerStr: String,
        DebitBillCompanyStr: String,
        CntaAccCdoBackStr: String
    ): Result<GenericModel> =
        call(
            form(
                "SiteId" to SiteId,
                "DebitBillAmount" to DebitBillAmount,
                "totalAmountStr" to totalAmountStr,
                "myPaymentSourceSpinnerStr" to myPaymentSourceSpinnerStr,
                "DebitBillCompanyStr" to DebitBillCompanyStr,
                "CntaAccCdoBackStr" to CntaAccCdoBackStr
            ),
            GenericModel::class.java
        ) { payBulkBill(it) }

    /**
     * Calls the service's payBill method, as payBill above does, but starts with SiteId and puts
     * AlMahfilCardNo sixth. All twelve values are non-null, and the reply is parsed into
     * PayAccountDTO.
     */
    override suspend fun payBills(
        SiteId: String,
        Origin: String,
        Amount: String,
        CreditAccount: String,
        DebitAccount: String,
        AlMahfilCardNo: String,
        InvoiceNo: String,
        TransType: String,
        FromAccount: String,
        CompName: String,
        Remarks: String,
        CompCode: String
    ): Result<PayAccountDTO> =
        call(
            form(
                "SiteId" to SiteId,
                "Origin" to Origin,
                "Amount" to Amount,
                "CreditAccount" to CreditAccount,
                "DebitAccount" to DebitAccount,
                "AlMahfilCardNo" to AlMahfilCardNo,
                "InvoiceNo" to InvoiceNo,
                "TransType" to TransType,
                "FromAccount" to FromAccount,
                "CompName" to CompName,
                "Remarks" to Remarks,
                "CompCode" to CompCode
            ),
            PayAccountDTO::class.java
        ) { payBill(it) }

    /**
     * Twelve pairs. CNICFirstSix is the only nullable value and is sent as an encrypted empty
     * string when null.
     */
    override suspend fun payPrepaidBill(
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
        IsLocationMandatory: String
    ): Result<PayPrepaidBill> =
        call(
            form(
                "CNIC" to CNIC,
                "Origin" to Origin,
                "Amount" to Amount,
                "CreditAccount" to CreditAccount,
                "DebitAccount" to DebitAccount,
                "MobileNumber" to MobileNumber,
                "MpinAuthKey" to MpinAuthKey,
                "MpinKey" to MpinKey,
                "MobileCompany" to MobileCompany,
                "CmApiKey" to CmApiKey,
                "CNICFirstSix" to CNICFirstSix,
                "IsLocationMandatory" to IsLocationMandatory
            ),
            PayPrepaidBill::class.java
        ) { payPrepaidBill(it) }

    /**
     * Three pairs and no SiteId, parsed into MyResponse.
     */
    override suspend fun updateBills(
        mPrepaidMobileAccStr: String,
        mPaymentMode: String,
        ProviderId: String
    ): Result<MyResponse> =
        call(
            form(
                "mPrepaidMobileAccStr" to mPrepaidMobileAccStr,
                "mPaymentMode" to mPaymentMode,
                "ProviderId" to ProviderId
            ),
            MyResponse::class.java
        ) { updateBills(it) }

    /**
     * Four pairs ending with selectedRadioMethodType, parsed into ConfirmAddISPBill.
     */
    override suspend fun confirmAddISPBill(
        SiteId: String,
        siNo: String,
        mPrepaidMobileAccStr: String,
        selectedRadioMethodType: String
    ): Result<ConfirmAddISPBill> =
        call(
            form(
                "SiteId" to SiteId,
                "siNo" to siNo,
                "mPrepaidMobileAccStr" to mPrepaidMobileAccStr,
                "selectedRadioMethodType" to selectedRadioMethodType
            ),
            ConfirmAddISPBill::class.java
        ) { confirmAddISPBill(it) }

    /**
     * Same capitalised six keys and service method as addBillCompanies, but parsed into
     * GenericModelDTO.
     */
    override suspend fun addBillsCompanies(
        SiteId: String,
        BillerCode: String,
        CustomerNo: String,
        FormName: String,
        CompName: String,
        Alias: String
    ): Result<GenericModelDTO> =
        call(
            form(
                "SiteId" to SiteId,
                "BillerCode" to BillerCode,
                "CustomerNo" to CustomerNo,
                "FormName" to FormName,
                "CompName" to CompName,
                "Alias" to Alias
            ),
            GenericModelDTO::class.java
        ) { addBillCompanies(it) }

    /**
     * SiteId and UserId, parsed into BillInfo.
     */
    override suspend fun getBillCompanies(
        SiteId: String,
        UserId: String
    ): Result<BillInfo> =
        call(
            form("SiteId" to SiteId, "UserId" to UserId),
            BillInfo::class.java
        ) { getBillCompanies(it) }

    /**
     * SiteId and UserId, parsed into UBLBranch.
     */
    override suspend fun getBranches(
        SiteId: String,
        UserId: String
    ): Result<UBLBranch> =
        call(
            form("SiteId" to SiteId, "UserId" to UserId),
            UBLBranch::class.java
        ) { getBranches(it) }

    /**
     * The password and the MPotpstr value are placed in the form like any other field, each passed
     * through encrypt.
     */
    override suspend fun getCreditCardBillPayment(
        SiteId: String,
        MPotpstr: String,
        Password: String
    ): Result<UBLCreditCard> =
        call(
            form("SiteId" to SiteId, "MPotpstr" to MPotpstr, "Password" to Password),
            UBLCreditCard::class.java
        ) { getCreditCardBillPayment(it) }

    /**
     * Empty field list, parsed into CMTCategories.
     */
    override suspend fun getCMTCategories(): Result<CMTCategories> =
        call(
            form(),
            CMTCategories::class.java
        ) { getCMTCategories(it) }

    /**
     * Sends SiteId and Value. The method below uses the same form and service method and parses
     * into a DTO.
     */
    override suspend fun getFBRInquiry(
        SiteId: String,
        Value: String
    ): Result<GetFBRInquiry> =
        call(
            form("SiteId" to SiteId, "Value" to Value),
            GetFBRInquiry::class.java
        ) { getFBRInquiry(it) }

    /**
     * Same request as the method above, parsed into GetFBRInquiryDTO.
     */
    override suspend fun getFBRSInquiry(
        SiteId: String,
        Value: String
    ): Result<GetFBRInquiryDTO> =
        call(
            form("SiteId" to SiteId, "Value" to Value),
            GetFBRInquiryDTO::class.java
        ) { getFBRInquiry(it) }

    /**
     * SiteId only, parsed into MultipleBillsDetail.
     */
    override suspend fun getDetailsOfMultiBills(
        SiteId: String
    ): Result<MultipleBillsDetail> =
        call(
            form("SiteId" to SiteId),
            MultipleBillsDetail::class.java
        ) { getDetailsOfMultiBills(it) }

}
