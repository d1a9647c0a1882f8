/*
 * Declares the suspend calls for bill inquiry, bill registration, payment, deletion and the
 * related lookup lists, and each call returns its payload inside the network module's Result. Many
 * operations come in pairs whose names and parameters are nearly the same, where one returns a
 * domain or shared model and the other a DTO from the billaggregator or corporatepayments
 * packages. For such pairs, the declared return type, not the name, tells a caller which shape it
 * gets. Many calls take a SiteId string first. The interface keeps no state and enforces no order
 * between the inquiry, add and pay calls.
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

interface PaymentsRepo {

    /**
     * Only InvoiceNo and AlMahfilCardNo may be null. payBills near the end takes the same fields
     * with SiteId in place of CNIC, all of them non-null, in a different order, and it returns
     * PayAccountDTO. Passing named arguments keeps values from landing in the wrong slot when
     * moving between the two.
     */
    suspend fun payBill(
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
    ): Result<PayAccount>


    /**
     * All seventeen parameters are required Strings, so a positional call with two arguments
     * swapped still compiles. Named arguments guard against that.
     */
    suspend fun payAllBillConfirmSubmit(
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
    ): Result<GenericModel>

    /**
     * The first seventeen parameters match payAllBillConfirmSubmit in the same order, with CNIC
     * and RoOrigin added at the end. The ninth parameter is named payAllDateStartStr here instead
     * of DateStartStr, so a call written with named arguments must change that name when switching
     * between the two.
     */
    suspend fun payAllBillConfirmSubmitOL(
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
    ): Result<GenericModel>

    /**
     * This parameter list matches payAllBillsConfirmSubmit except for the fifteenth name,
     * CompNameStr versus CompanyNameOBPTv, and both return GenericModelDTO.
     */
    suspend fun payBillsConfirmSubmit(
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
    ): Result<GenericModelDTO>

    suspend fun payAllBillsConfirmSubmit(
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
    ): Result<GenericModelDTO>

    /**
     * Takes the same twelve parameters in the same order as payUBLBills. The two differ only in
     * result type: this one returns PayAccount, the other PayAccountDTO.
     */
    suspend fun payUBLBill(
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
    ): Result<PayAccount>

    suspend fun payUBLBills(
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
    ): Result<PayAccountDTO>


    suspend fun getBillTypeData(): Result<BillITypeData>

    /**
     * Takes no arguments yet returns the same BillInfo type as getBillCompanies, which requires
     * SiteId and UserId.
     */
    suspend fun getUtilityCompanies(): Result<BillInfo>


    /**
     * Takes addUtilityBill's five parameters in the same order, then adds OnlineConsumerNo and
     * UserId. The parameter spelling CompCodee must be matched in named-argument calls.
     */
    suspend fun addUtilityBillOL(
        SiteId: String,
        Origin: String,
        CompType: String,
        CompCodee: String,
        MobileNumber: String,
        OnlineConsumerNo: String,
        UserId: String
    ): Result<GenericModel>


    suspend fun addUtilityBill(
        SiteId: String,
        Origin: String,
        CompType: String,
        CompCodee: String,
        MobileNumber: String
    ): Result<GenericModel>

    /**
     * This member, add1BillCompanies, addBillCompany and addBillsCompanies all take the same six
     * strings in the same order. The first two return GenericModel and the last two
     * GenericModelDTO. addBillCompany uses lower-case parameter names, so calls that pass named
     * arguments differ.
     */
    suspend fun addBillCompanies(
        SiteId: String,
        BillerCode: String,
        CustomerNo: String,
        FormName: String,
        CompName: String,
        Alias: String
    ): Result<GenericModel>


    /**
     * Get bill data
     */

    suspend fun getBillDataOL(BillNo: String): Result<GetBillDataDTO>

    /**
     * Its signature is identical to getBillDataOL just above: both take only BillNo and return
     * GetBillDataDTO, so only the method name decides which one runs.
     */
    suspend fun getBillData(BillNo: String): Result<GetBillDataDTO>


    /**
     * Returns the DTO form of the list, while get1BillPaymentList returns GetOneBillPaymentList.
     * Both take only SiteId.
     */
    suspend fun getOnlineBillsList(SiteId: String): Result<GetOneBillPaymentListDTO>


    /**
     * Prepaid Services
     */
    suspend fun getPrepaidServices(): Result<PrepaidServices>



    suspend fun getFeePaymentAccountTitle(
        SiteId: String,
        FeeType: String
    ): Result<GetFeePaymentAccountTitle>


    /**
     * The second parameter is FeeByCredit, not FeeType as in getFeePaymentAccountTitle, and the
     * result is the DTO form.
     */
    suspend fun getFeePaymentAccountsTitle(
        SiteId: String,
        FeeByCredit: String
    ): Result<GetFeePaymentAccountTitleDTO>


    suspend fun get1BillPaymentList(SiteId: String): Result<GetOneBillPaymentList>


    suspend fun get1BillInquiry(
        SiteId: String,
        DueDate: String,
        CompCode: String,
        AuthId: String
    ): Result<Get1BillInquiry>


    /**
     * Unlike get1BillInquiry, this takes no DueDate or CompCode, only SiteId, AuthId and
     * PaymentDueDate.
     */
    suspend fun getBillPayment(
        SiteId: String,
        AuthId: String,
        PaymentDueDate: String
    ): Result<GetBillPayment>


    /**
     * Takes eight required strings, including four separate FeeBy values, and returns
     * AddBillDetail.
     */
    suspend fun addBillDetail(
        SiteId: String,
        AuthenticationId: String,
        PaymentDueDate: String,
        OnlineCustomerNo: String,
        FeeByCredit: String,
        FeeByClearing: String,
        FeeByCash: String,
        FeeByToken: String
    ): Result<AddBillDetail>


    /**
     * The parameter name AuthenticatoionId must be spelled as declared in named-argument calls. L,
     * P and C are positional Strings and are easy to swap.
     */
    suspend fun addConfirmBillDetail(
        SiteId: String,
        SiNo: String,
        AuthenticatoionId: String,
        L: String,
        ReleaseDate: String,
        P: String,
        C: String,
        PaymentDueDate: String
    ): Result<GenericModel>


    suspend fun getFCPBillsDetails(
        SiteId: String,
        BillCode: String,
        AuthId: String
    ): Result<GetFCPBillsDetails>

    /**
     * Takes the same three arguments as getFCPBillsDetails but returns the corporatepayments DTO
     * form.
     */
    suspend fun getFCPBillsDetail(
        SiteId: String,
        BillCode: String,
        AuthId: String
    ): Result<GetFCPBillsDetailsDTO>


    suspend fun getFCPBills(SiteId: String): Result<GetFCPBills>


    /**
     * Pairs with getFCPBills, but the parameter name here is lower-case siteId and the result is
     * GetFCPBillsDTO.
     */
    suspend fun getFCPBill(
        siteId: String
    ): Result<GetFCPBillsDTO>


    suspend fun getFCPBillingCompanies(SiteId: String, BType: String): Result<GetFCPBillingCompanies>


    /**
     * Takes the same two arguments as getFCPBillingCompanies and returns the DTO form.
     */
    suspend fun getFCPBillingsCompanies(SiteId: String, BType: String): Result<GetFCPBillingCompaniesDTO>


    suspend fun add1BillCompanies(
        SiteId: String,
        BillerCode: String,
        CustomerNo: String,
        FormName: String,
        CompName: String,
        Alias: String
    ): Result<GenericModel>


    suspend fun addBillCompany(
        siteId: String,
        billerCode: String,
        customerNo: String,
        formName: String,
        compName: String,
        alias: String
    ): Result<GenericModelDTO>



    /**
     * Takes no arguments and returns SGPayToAccount, the same as the member of this name in
     * MobilePaymentsRepo.
     */
    suspend fun scheduleGetPayToAccount(): Result<SGPayToAccount>


    /**
     * Uses camelCase parameter names, and every one is non-null, including invoiceNo, which
     * payBill allows to be null.
     */
    suspend fun payBillSubmitClick(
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
    ): Result<PayAccount>


    /**
     * The four detail loaders here all return DetailBillLoadData and each ends with UserId. The
     * second one, detailUtilityBillLoadData, also takes latitude and longitude.
     */
    suspend fun detailOneBILLPAY(
        SiteId: String,
        CompCode: String,
        DueDate: String,
        UserId: String
    ): Result<DetailBillLoadData>

    suspend fun detailUtilityBillLoadData(
        SiteId: String,
        S: String,
        E: String,
        myLatitude: String,
        myLongitude: String,
        UserId: String
    ): Result<DetailBillLoadData>

    suspend fun detailMobileBillLoadData(
        SiteId: String,
        myAccountNumber: String,
        myMobileComapanyName: String,
        UserId: String
    ): Result<DetailBillLoadData>

    suspend fun detailISPBillLoadData(
        SiteId: String,
        myAccountNumberStr: String,
        myISPCompNameStr: String,
        UserId: String
    ): Result<DetailBillLoadData>


    /**
     * Kotlin picks between the two deleteBill overloads by argument count: two strings return
     * GenericModel, and three return GenericModelDTO.
     */
    suspend fun deleteBill(
        SiteId: String,
        PayeeAccount: String
    ): Result<GenericModel>


    suspend fun deleteBill(
        SiteId: String,
        O: String,
        E: String
    ): Result<GenericModelDTO>


    /**
     * Takes the same three arguments as the three-string deleteBill overload but returns
     * GenericModel instead of the DTO.
     */
    suspend fun deleteBills(
        SiteId: String,
        O: String,
        E: String
    ): Result<GenericModel>


    /**
     * Seventeen required strings, including latitude and longitude. Positional calls compile even
     * when two values are swapped.
     */
    suspend fun payBillConfirmSubmit(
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
    ): Result<GenericModel>

    /**
     * FingerPrintStr and FingerPrintData are both plain Strings, and the amounts are passed as the
     * separate strings CreditAmountst and amountColotStr.
     */
    suspend fun payConfirmSubmitCC(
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
    ): Result<GenericModel>


    suspend fun getBillOverload(
        SiteId: String,
        S: String
    ): Result<GetBill>



    suspend fun getAutoTypeInquiry(
        SiteId: String,
        ElectricityCode: String,
        Rono: String,
        EmergencyMobileNo: String
    ): Result<GetAutoTypeInquiry>

    /**
     * Only SiteId is required. CompCode, CnrNo and MobileNo may be null, whereas
     * getAutoTypeInquiry requires all four of its strings, and this variant returns the DTO form.
     */
    suspend fun getAutoTypeInquiries(
        SiteId: String,
        CompCode: String?,
        CnrNo: String?,
        MobileNo: String?
    ): Result<GetAutoTypeInquiryDTO>


    /**
     * DebitBillAmount and totalAmountStr are separate strings.
     */
    suspend fun payBulkBill(
        SiteId: String,
        DebitBillAmount: String,
        totalAmountStr: String,
        myPaymentSourceSpinnerStr: String,
        DebitBillCompanyStr: String,
        CntaAccCdoBackStr: String
    ): Result<GenericModel>


    suspend fun payBills(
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
    ): Result<PayAccountDTO>


    /**
     * Has the same parameter list as MobilePaymentsRepo.payPrepaidBill, and only CNICFirstSix may
     * be null.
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
        IsLocationMandatory: String
    ): Result<PayPrepaidBill>

    /**
     * Declares no defaults, so all three arguments must be given when calling through this
     * interface.
     */
    suspend fun updateBills(
        mPrepaidMobileAccStr: String,
        mPaymentMode: String,
        ProviderId: String
    ): Result<MyResponse>

    suspend fun confirmAddISPBill(
        SiteId: String,
        siNo: String,
        mPrepaidMobileAccStr: String,
        selectedRadioMethodType: String
    ): Result<ConfirmAddISPBill>


    suspend fun addBillsCompanies(
        SiteId: String,
        BillerCode: String,
        CustomerNo: String,
        FormName: String,
        CompName: String,
        Alias: String
    ): Result<GenericModelDTO>


    suspend fun getBillCompanies(
        SiteId: String,
        UserId: String
    ): Result<BillInfo>


    suspend fun getBranches(SiteId: String, UserId: String): Result<UBLBranch>


    suspend fun getCreditCardBillPayment(
        SiteId: String,
        MPotpstr: String,
        Password: String
    ): Result<UBLCreditCard>



    suspend fun getCMTCategories(): Result<CMTCategories>

    suspend fun getFBRInquiry(SiteId: String, Value: String): Result<GetFBRInquiry>


    /**
     * Takes the same two arguments as getFBRInquiry and returns the billaggregator DTO form.
     */
    suspend fun getFBRSInquiry(SiteId: String, Value: String): Result<GetFBRInquiryDTO>

    /**
     * Takes only SiteId. Its MultipleBillsDetail type is imported from the app.com.brd package,
     * not from the shared model packages the other result types come from.
     */
    suspend fun getDetailsOfMultiBills(SiteId: String): Result<MultipleBillsDetail>

}
