/*
 * Implements PaymentsRepo with no network or storage behind it. Each call does one of three
 * things: it hands back a Result held in a public mutable property, returns a newly built
 * Result.Error with empty fields, or throws NotImplementedError. No method reads its arguments, so
 * the outcome depends only on which method is called and on what was assigned to its property
 * beforehand. Properties start as Result.Error("", ""), so a path nobody has set up sees an error
 * rather than a null. The throwing methods get their message from the companion's decodeString,
 * which runs a reflective per-character loop and leaves the text in a one-slot array.
 */
package com.veldarex.billsandpayments.data.repo

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration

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

import java.lang.reflect.Method

import kotlin.NotImplementedError

import app.reflect.MethodLookup
import app.reflect.CharPermuter

/**
 * Keeps no state beyond the result properties below. Nothing here resets them, so a value assigned
 * once stays in place for every later call on the same instance until it is reassigned.
 */
class FakePaymentsRepoImpl: PaymentsRepo {

    /**
     * Each property below backs the method with the matching name and is returned as is. Repeated
     * calls therefore share one Result instance, and reassigning the property between calls
     * changes what the next call yields. Every one of them defaults to an error with empty code
     * and message.
     */
    var getBillCompaniesResult: Result<BillInfo> = Result.Error("","")
    var getUtilityCompaniesResult: Result<BillInfo> = Result.Error("","")
    var addBillCompaniesResult: Result<GenericModel> = Result.Error("", "")
    var getBranchesResult: Result<UBLBranch> = Result.Error("","")
    var payBillResult: Result<PayAccount> = Result.Error("","")

    /**
     * payBulkBillResult is a GenericModel rather than a PayAccount, and payPrepaidBillResult is
     * the only way to shape what payPrepaidBill returns.
     */
    var payUBLBillResult: Result<PayAccount> = Result.Error("","")
    var payBulkBillResult: Result<GenericModel> = Result.Error("","")
    var payPrepaidBillResult: Result<PayPrepaidBill> = Result.Error("","")
    var scheduleGetPayToAccountResult: Result<SGPayToAccount> = Result.Error("","")

    /**
     * These two are read only by addBillDetail and getDetailsOfMultiBills respectively.
     */
    var addBillDetailResult: Result<AddBillDetail> = Result.Error("","")
    var getDetailsOfMultiBillsResult: Result<MultipleBillsDetail> = Result.Error("","")

    /**
     * deleteBillResult is returned only by the two-argument deleteBill overload, not by the
     * three-argument one.
     */
    var addConfirmBillDetailResult: Result<GenericModel> = Result.Error("","")
    var payBillConfirmSubmitResult: Result<GenericModel> = Result.Error("","")
    var deleteBillResult: Result<GenericModel> = Result.Error("","")
    var getBillPaymentResult: Result<GetBillPayment> = Result.Error("", "")
    var updateBillsResult: Result<MyResponse> = Result.Error("","")

    /**
     * The four DetailBillLoadData properties are separate, so utility, mobile, ISP and one-bill
     * detail loads can be given different outcomes in the same scenario.
     */
    var getBillTypeDataResult: Result<BillITypeData> = Result.Error("","")
    var addUtilityBillResult: Result<GenericModel> = Result.Error("","")
    var detailUtilityBillLoadDataResult: Result<DetailBillLoadData> = Result.Error("","")
    var detailMobileBillLoadDataResult: Result<DetailBillLoadData> = Result.Error("","")
    var detailISPBillLoadDataResult: Result<DetailBillLoadData> = Result.Error("","")
    var detailOneBILLPAYResult: Result<DetailBillLoadData> = Result.Error("","")

    /**
     * Kept apart so the plain and OL confirm-submit flows can diverge, for example one succeeding
     * while the other fails.
     */
    var payAllBillConfirmSubmitResult: Result<GenericModel> = Result.Error("","")
    var payAllBillConfirmSubmitOLResult: Result<GenericModel> = Result.Error("","")

    /**
     * getBillOverload ignores both responseData and reqAmt, so the same GetBill comes back for any
     * amount requested.
     */
    var getBillOverloadResult: Result<GetBill> = Result.Error("", "")
    var payConfirmSubmitCCResult: Result<GenericModel> = Result.Error("", "")

    var confirmAddISPBillResult: Result<ConfirmAddISPBill> = Result.Error("", "")

    var getCreditCardBillPaymentResult: Result<UBLCreditCard> = Result.Error("", "")

    /**
     * Takes seventeen string parameters and ignores all of them. The caller controls the outcome
     * only through payAllBillConfirmSubmitResult.
     */
    override suspend fun payAllBillConfirmSubmit(
        transition: String,
        selectedBills: String,
        selectedLoacationId: String,
        selectedLocationName: String,
        selectedOnlineVerificationLocationId: String,
        selectedOnlineVerificationLocationName: String,
        prefLocationId: String,
        prefLocationName: String,
        channelId: String,
        paymentReferenceNo: String,
        deviceId: String,
        serialNumber: String,
        userType: String,
        customerID: String,
        installationCharges: String,
        totalAmount: String,
        utilityType: String
    ): Result<GenericModel> {
        return payAllBillConfirmSubmitResult
    }

    override suspend fun payAllBillConfirmSubmitOL(
        transition: String,
        billerId: String,
        cosDateCode: String,
        selectedBills: String,
        selectedLoacationId: String,
        selectedLocationName: String,
        selectedOnlineVerificationLocationId: String,
        selectedOnlineVerificationLocationName: String,
        prefLocationId: String,
        prefLocationName: String,
        channelId: String,
        paymentReferenceNo: String,
        deviceId: String,
        serialNumber: String,
        userType: String,
        customerID: String,
        speedType: String,
        totalAmount: String,
        utilityType: String
    ): Result<GenericModel> {
        return payAllBillConfirmSubmitOLResult
    }

    /**
     * Has the same parameter list as payAllBillConfirmSubmit, but its DTO-typed result has no
     * backing property. It returns a new empty error on every call and cannot be made to succeed.
     */
    override suspend fun payAllBillsConfirmSubmit(
        transition: String,
        selectedBills: String,
        selectedLoacationId: String,
        selectedLocationName: String,
        selectedOnlineVerificationLocationId: String,
        selectedOnlineVerificationLocationName: String,
        prefLocationId: String,
        prefLocationName: String,
        channelId: String,
        paymentReferenceNo: String,
        deviceId: String,
        serialNumber: String,
        userType: String,
        customerID: String,
        installationCharges: String,
        totalAmount: String,
        utilityType: String
    ): Result<GenericModelDTO> {
        return Result.Error("", "")
    }

    override suspend fun scheduleGetPayToAccount(): Result<SGPayToAccount> {
        return scheduleGetPayToAccountResult
    }

    override suspend fun deleteBill(
        transition: String,
        response: String
    ): Result<GenericModel> {
        return deleteBillResult
    }

    /**
     * Kotlin picks this overload when a serial number is passed as well. Unlike the two-argument
     * form, it returns a fixed error instead of deleteBillResult.
     */
    override suspend fun deleteBill(
        transition: String,
        serialNumber: String,
        response: String
    ): Result<GenericModelDTO> {
        return Result.Error("", "")
    }

    override suspend fun updateBills(
        transition: String,
        selectedBills: String,
        isEmailReq: String
    ): Result<MyResponse> {
        return updateBillsResult
    }

    override suspend fun getBillCompanies(channelId: String, corId: String): Result<BillInfo> {
        return getBillCompaniesResult
    }

    override suspend fun addBillCompanies(
        transition: String,
        billerData: String,
        utilityType: String,
        locationFilter: String,
        serialNumber: String,
        inputOBillType: String
    ): Result<GenericModel> {
        return addBillCompaniesResult
    }

    override suspend fun getDetailsOfMultiBills(serialNumber :String): Result<MultipleBillsDetail> {
        return getDetailsOfMultiBillsResult
    }

    override suspend fun getBillOverload(responseData: String, reqAmt:String): Result<GetBill> {
        return getBillOverloadResult
    }

    /**
     * Like the other DTO-returning methods that do not throw, the GetBillDataDTO lookups build a
     * new Result.Error with empty code and message on each call.
     */
    override suspend fun getBillData(serialNumber: String): Result<GetBillDataDTO> {
        return Result.Error("", "")
    }

    override suspend fun getBillDataOL(cosDateCode: String): Result<GetBillDataDTO> {
        return Result.Error("", "")
    }

    /**
     * add1BillCompanies returns GenericModel but, unlike addBillCompanies, has no property behind
     * it, so its outcome is always an error.
     */
    override suspend fun add1BillCompanies(
        channelId: String,
        canLanguage: String,
        cpRefId: String,
        serialNumber: String,
        rmnNumber: String,
        optFlag: String
    ): Result<GenericModel> {
        return Result.Error("", "")
    }

    override suspend fun addBillsCompanies(
        channelId: String,
        canLanguage: String,
        cpRefId: String,
        serialNumber: String,
        rmnNumber: String,
        optFlag: String
    ): Result<GenericModelDTO> {
        return Result.Error("", "")
    }

    /**
     * get1BillInquiry and getFBRInquiry have no backing property, so they return an error whatever
     * billId or serialNumber is given.
     */
    override suspend fun get1BillInquiry(
        transition: String,
        billId: String,
        serialNumber: String,
        skipAddBill: String
    ): Result<Get1BillInquiry> {
        return Result.Error("", "")
    }

    override suspend fun getFBRInquiry(
        transition: String,
        serialNumber: String
    ): Result<GetFBRInquiry> {
        return Result.Error("", "")
    }

    override suspend fun getFBRSInquiry(customerId: String, billerId: String):
            Result<GetFBRInquiryDTO> {
        return Result.Error("", "")
    }

    /**
     * feedbackSubreason and installationCharges are nullable here, while payBills takes them as
     * non-null; both are ignored either way.
     */
    override suspend fun payBill(
        transition: String,
        selection: String,
        reason: String,
        subreason: String,
        feebackreason: String,
        feedbackSubreason: String?,
        selectedLoacationId: String,
        selectedLocationName: String,
        selectedOnlineVerificationLocationName: String,
        selectedOnlineVerificationLocationId: String,
        channelId: String,
        installationCharges: String?
    ): Result<PayAccount> {
        return payBillResult
    }

    override suspend fun payBills(
        transition: String,
        selection: String,
        reason: String,
        subreason: String,
        feebackreason: String,
        feedbackSubreason: String,
        selectedLoacationId: String,
        selectedLocationName: String,
        selectedOnlineVerificationLocationName: String,
        selectedOnlineVerificationLocationId: String,
        channelId: String,
        installationCharges: String
    ): Result<PayAccountDTO> {
        return Result.Error("", "")
    }

    /**
     * payBillSubmitClick returns PayAccount like payBill but does not read payBillResult, so
     * setting that property has no effect here.
     */
    override suspend fun payBillSubmitClick(
        transition: String,
        selection: String,
        rating: String,
        reason: String,
        subreason: String,
        feedback: String,
        selectedLoacationId: String,
        selectedLocationName: String,
        selectedOnlineVerificationLocationName: String,
        selectedOnlineVerificationLocationId: String,
        channelId: String
    ): Result<PayAccount> {
        return Result.Error("", "")
    }

    override suspend fun get1BillPaymentList(serialNumber: String): Result<GetOneBillPaymentList> {
        return Result.Error("", "")
    }

    override suspend fun getOnlineBillsList(cosDateCode: String): Result<GetOneBillPaymentListDTO> {
        return Result.Error("", "")
    }

    /**
     * deleteBills, which also takes a clickCount, does not read deleteBillResult either.
     */
    override suspend fun deleteBills(
        transition: String,
        clickCount: String,
        response: String
    ): Result<GenericModel> {
        return Result.Error("", "")
    }

    /**
     * Returns confirmAddISPBillResult for any flag values, so isCustomAmount or isBillEdit cannot
     * steer the result.
     */
    override suspend fun confirmAddISPBill(
        channelId: String,
        isCustomAmount: String,
        isCell4D: String,
        isBillEdit: String
    ): Result<ConfirmAddISPBill> {
        return confirmAddISPBillResult
    }

    override suspend fun addConfirmBillDetail(
        transition: String,
        selection: String,
        rating: String,
        reason: String,
        subreason: String,
        feedback: String,
        selectedLoacationId: String,
        selectedLocationName: String
    ): Result<GenericModel> {
        return addConfirmBillDetailResult
    }

    /**
     * pageNo and perPage are ignored, so every page request gets the same DetailBillLoadData
     * result.
     */
    override suspend fun detailOneBILLPAY(
        channelId: String,
        pageNo: String,
        perPage: String,
        identifier: String
    ): Result<DetailBillLoadData> {
        return detailOneBILLPAYResult
    }

    override suspend fun getUtilityCompanies(): Result<BillInfo> {
        return getUtilityCompaniesResult
    }

    override suspend fun detailUtilityBillLoadData(
        transition: String,
        selection: String,
        rating: String,
        reason: String,
        subreason: String,
        feedback: String
    ): Result<DetailBillLoadData> {
        return detailUtilityBillLoadDataResult
    }

    override suspend fun detailMobileBillLoadData(
        transition: String,
        selection: String,
        rating: String,
        feedback: String
    ): Result<DetailBillLoadData> {
        return detailMobileBillLoadDataResult
    }

    override suspend fun detailISPBillLoadData(
        transition: String,
        selection: String,
        rating: String,
        feedback: String
    ): Result<DetailBillLoadData> {
        return detailISPBillLoadDataResult
    }

    override suspend fun getCreditCardBillPayment(
        channelId: String,
        numb: String,
        show: String
    ): Result<UBLCreditCard> {
        return getCreditCardBillPaymentResult
    }

    override suspend fun getBillPayment(
        transition: String,
        selectedbillers: String,
        convenienceFee: String
    ): Result<GetBillPayment> {
        return getBillPaymentResult
    }

    override suspend fun payUBLBill(
        transition: String,
        selection: String,
        reason: String,
        subreason: String,
        feebackreason: String,
        feedbackSubreason: String,
        selectedLoacationId: String,
        selectedLocationName: String,
        selectedOnlineVerificationLocationName: String,
        selectedOnlineVerificationLocationId: String,
        billReferenceNo: String,
        installationCharges: String?
    ): Result<PayAccount> {
        return payUBLBillResult
    }

    /**
     * Never returns. It decodes a message and throws NotImplementedError, which propagates out of
     * the suspend call to whoever invoked it.
     */
    override suspend fun payUBLBills(
        transition: String,
        selection: String,
        reason: String,
        subreason: String,
        feebackreason: String,
        feedbackSubreason: String,
        selectedLoacationId: String,
        selectedLocationName: String,
        selectedOnlineVerificationLocationName: String,
        selectedOnlineVerificationLocationId: String,
        billReferenceNo: String,
        installationCharges: String?
    ): Result<PayAccountDTO> {
        // Color.blue(0) takes the low byte of 0, which is 0, so offset is 1. The offset is handed
        // to the transform inside decodeString.
        val offset = Color.blue(0) + 1
        val encoded = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        // decodeString writes its result into out[0] instead of returning it, and the cast that
        // follows assumes that slot now holds a String.
        decodeString(offset, encoded, out)
        // intern returns the JVM's canonical instance for this text, so equal messages from
        // repeated calls share one String object.
        val message = (out[0] as String).intern()
        throw NotImplementedError(message)
    }

    override suspend fun addUtilityBill(
        transition: String,
        selection: String,
        reason: String,
        subreason: String,
        feebackreason: String
    ): Result<GenericModel> {
        return addUtilityBillResult
    }

    override suspend fun addUtilityBillOL(
        transition: String,
        rating: String,
        reason: String,
        subreason: String,
        feebackreason: String,
        atomic: String,
        billReferenceNo: String
    ): Result<GenericModel> {
        // Follows the same decode-and-throw sequence as payUBLBills; only the platform call used
        // to derive offset differs.
        val offset = 1 - KeyEvent.getDeadChar(0, 0)
        val encoded = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, encoded, out)
        val message = (out[0] as String).intern()
        throw NotImplementedError(message)
    }

    /**
     * Returns payBulkBillResult whatever clickCount, utilityType or billReferenceNo is passed.
     */
    override suspend fun payBulkBill(
        transition: String,
        clickCount: String,
        utilityType: String,
        selection: String,
        billReferenceNo: String,
        reason: String
    ): Result<GenericModel> {
        return payBulkBillResult
    }

    override suspend fun addBillDetail(
        transition: String,
        selection: String,
        rating: String,
        reason: String,
        subreason: String,
        feedback: String,
        selectedLoacationId: String,
        selectedLocationName: String
    ): Result<AddBillDetail> {
        return addBillDetailResult
    }

    override suspend fun getBillTypeData(): Result<BillITypeData> {
        return getBillTypeDataResult
    }

    override suspend fun getBranches(serial: String, localCompanyID: String):Result<UBLBranch> {
        return getBranchesResult
    }

    /**
     * payBillConfirmSubmit and payConfirmSubmitCC read separate properties, so the two
     * confirmations can be given different outcomes.
     */
    override suspend fun payBillConfirmSubmit(
        transition: String,
        selection: String,
        reason: String,
        subreason: String,
        feebackreason: String,
        feedbackSubreason: String,
        selectedLoacationId: String,
        selectedLocationName: String,
        selectedOnlineVerificationLocationName: String,
        selectedOnlineVerificationLocationId: String,
        channelId: String,
        paymentReferenceNo: String,
        deviceId: String,
        serialNumber: String,
        customerID: String,
        utilityType: String,
        edpsrefnum: String
    ): Result<GenericModel> {
        return payBillConfirmSubmitResult
    }

    override suspend fun payConfirmSubmitCC(
        transition: String,
        selection: String,
        reason: String,
        subreason: String,
        feebackreason: String,
        feedbackSubreason: String,
        selectedLoacationId: String,
        selectedLocationName: String,
        selectedOnlineVerificationLocationName: String,
        selectedOnlineVerificationLocationId: String,
        channelId: String
    ): Result<GenericModel> {
        return payConfirmSubmitCCResult
    }

    override suspend fun getPrepaidServices(): Result<PrepaidServices> {
        return Result.Error("", "")
    }

    /**
     * Independent of getPrepaidServices: setting payPrepaidBillResult to a success does not stop
     * that method from returning an error.
     */
    override suspend fun payPrepaidBill(
        transition: String,
        selection: String,
        reason: String,
        subreason: String,
        feebackreason: String,
        feedbackSubreason: String,
        selectedLoacationId: String,
        selectedLocationName: String,
        selectedOnlineVerificationLocationName: String,
        selectedOnlineVerificationLocationId: String,
        channelId: String?,
        installationCharges: String
    ): Result<PayPrepaidBill> {
        return payPrepaidBillResult
    }

    /**
     * The corporate-payment lookups from here through getFCPBillsDetails all return a new empty
     * error on each call, and no property can change that.
     */
    override suspend fun getFCPBillingCompanies(channelId: String, action: String):
            Result<GetFCPBillingCompanies> {
        return Result.Error("", "")
    }

    override suspend fun getFeePaymentAccountTitle(channelId: String, subDeptId: String):
            Result<GetFeePaymentAccountTitle> {
        return Result.Error("", "")
    }

    override suspend fun getFCPBills(constantKey: String): Result<GetFCPBills> {
        return Result.Error("", "")
    }

    override suspend fun getCMTCategories(): Result<CMTCategories> {
        return Result.Error("", "")
    }

    override suspend fun getAutoTypeInquiry(
        constantKey: String,
        businessType: String,
        make: String,
        model: String
    ): Result<GetAutoTypeInquiry> {
        return Result.Error("", "")
    }

    override suspend fun getFCPBillsDetails(
        constantKey: String,
        pageNo: String,
        perPageRecord: String
    ): Result<GetFCPBillsDetails> {
        return Result.Error("", "")
    }

    /**
     * The similarly named DTO counterparts from here down throw instead of returning an error. A
     * caller therefore sees a thrown NotImplementedError rather than a Result.Error.
     */
    override suspend fun getFCPBillingsCompanies(channelId: String, corId: String): Result<GetFCPBillingCompaniesDTO> {
        val offset = 1 - TextUtils.indexOf("", "")
        val encoded = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, encoded, out)
        val message = (out[0] as String).intern()
        throw NotImplementedError(message)
    }

    override suspend fun getAutoTypeInquiries(channelId: String, businessType: String?, make: String?, model: String?): Result<GetAutoTypeInquiryDTO> {
        // Color.red(0) extracts bits 16 to 23 of 0, giving 0, so offset is 1.
        val offset = 1 - Color.red(0)
        val encoded = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, encoded, out)
        val message = (out[0] as String).intern()
        throw NotImplementedError(message)
    }

    override suspend fun getFCPBill(constantKey: String): Result<GetFCPBillsDTO> {
        // Converting the mask to Byte keeps only its low eight bits before the negation, so only
        // those bits influence offset.
        val offset = -KeyEvent.getModifierMetaStateMask().toByte()
        val encoded = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, encoded, out)
        val message = (out[0] as String).intern()
        throw NotImplementedError(message)
    }

    override suspend fun getFCPBillsDetail(
        constantKey: String,
        pageNo: String,
        perPageRecord: String
    ): Result<GetFCPBillsDetailsDTO> {
        // Shifting the double-tap timeout right by 16 keeps only the bits above 65535
        // milliseconds. For any shorter timeout, offset is 1.
        val offset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1
        val encoded = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, encoded, out)
        val message = (out[0] as String).intern()
        throw NotImplementedError(message)
    }

    override suspend fun getFeePaymentAccountsTitle(
        channelID: String,
        subDeptID: String
    ): Result<GetFeePaymentAccountTitleDTO> {
        // The shift by 22 leaves 0 for any process id below 4194304, which gives offset 1 in that
        // range.
        val offset = (android.os.Process.myPid() shr 22) + 1
        val encoded = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, encoded, out)
        val message = (out[0] as String).intern()
        throw NotImplementedError(message)
    }

    override suspend fun addBillCompany(
        channelId: String,
        canLanguage: String,
        corId: String,
        subDeptID: String,
        accountTitle: String,
        rmnNumber: String
    ): Result<GenericModelDTO> {
        val offset = -TextUtils.lastIndexOf("", '0')
        val encoded = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, encoded, out)
        val message = (out[0] as String).intern()
        throw NotImplementedError(message)
    }

    override suspend fun payBillsConfirmSubmit(
        transition: String,
        selection: String,
        reason: String,
        subreason: String,
        feebackreason: String,
        feedbackSubreason: String,
        selectedLoacationId: String,
        selectedLocationName: String,
        selectedOnlineVerificationLocationName: String,
        selectedOnlineVerificationLocationId: String,
        channelId: String,
        paymentReferenceNo: String,
        deviceId: String,
        serialNumber: String,
        customerID: String,
        utilityType: String,
        edpsrefnum: String
    ): Result<GenericModelDTO> {
        // The three-way comparison yields the sign of the boot-relative clock. Once the device has
        // booted that clock is positive, so the final branch is taken and offset is 1.
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val offset = if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1
        val encoded = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decodeString(offset, encoded, out)
        val message = (out[0] as String).intern()
        throw NotImplementedError(message)
    }

    /**
     * Companion members are shared by every instance, so the byte table and key are common inputs
     * to all decodes and are never written.
     */
    companion object {
        private val nameBytes = byteArrayOf()
        /**
         * Used in two places: xored with a second constant to seed the transform, and passed
         * unchanged as the third argument of each per-character call.
         */
        private const val STRING_KEY = -8759290047003198107L

        // Decodes an encoded char array through reflectively resolved helpers and stores the result in out[0].
        private fun decodeString(offset: Int, encoded: CharArray, out: Array<Any?>) {
            // state carries index and position through the loop, and the second reflective call
            // receives it as both of its arguments.
            val state = CharPermuter()
            // transform returns the working buffer. Its first four chars serve as a mixing prefix
            // and are never overwritten, because the loop starts at 4.
            val chars = CharPermuter.transform(STRING_KEY xor 0xda446ec43d8e9a58uL.toLong(), encoded, offset)
            state.index = 4
            // The loop body never increments state.index itself. Progress therefore depends on the
            // second reflective call advancing it, and the loop ends only once that call moves the
            // index to chars.size or beyond.
            while (state.index < chars.size) {
                // position is the slot in the final output. For example, index 6 gives position 2,
                // which becomes char 2 of the returned string.
                state.position = state.index - 4
                // Captured before the calls, so the write after decoding targets the same slot
                // that was mixed.
                val index = state.index
                // Each char is xored with one of the four prefix chars, cycling by index mod 4:
                // index 4 uses chars[0], index 5 uses chars[1], and index 8 uses chars[0] again.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val position = state.position.toLong()
                val key = STRING_KEY
                val decoded: Char
                try {
                    // The slots are filled in reverse order but end up as (mixed, position, key),
                    // matching the three long parameter types passed to resolve.
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = position
                    args[0] = mixed
                    // The cache is checked first, so name building and resolution run only when
                    // nothing is cached for this id.
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        // The same byte serves as all three seeds for buildName, so the name's
                        // length, start value and cursor all derive from it.
                        val nameByte = (nameBytes[3] - 1).toByte()
                        method = MethodLookup.resolve(
                            106 - Color.alpha(0),
                            Color.green(0) + 6,
                            (Color.alpha(0) + 53785).toChar(),
                            1294041955,
                            false,
                            buildName(nameByte.toShort(), nameByte, nameByte.toShort()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // invoke with a null receiver needs the resolved method to be static, and its
                    // boxed return is cast to Char.
                    decoded = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException.
                    // Rethrowing the cause surfaces the original exception, with e itself used
                    // when there is no cause.
                    throw e.cause ?: e
                }
                // The result replaces the input char in place. Later iterations mix only against
                // the four-char prefix, so this write never affects how the following chars are
                // computed.
                chars[index] = decoded
                try {
                    // Passing state twice lets the resolved two-Object method update state's
                    // fields. Its return value is discarded.
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.cached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            60 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (43248 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four prefix chars, so a buffer of 10 chars yields a 6-char string built
            // from indices 4 to 9.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds a lookup name from the byte table, each byte being subtracted from a running value.
        private fun buildName(lengthSeed: Short, stepSeed: Byte, valueSeed: Short): String {
            // Produces length bytes. The first is the start value, each next one is the previous
            // value minus the byte at the next cursor position, and the bytes are turned into a
            // String.
            val source: ByteArray? = nameBytes
            // For example, a valueSeed of -1 gives a start value of 67 + 3 = 70.
            var value = 67 - valueSeed * 3
            // A lengthSeed of -1 gives length 4, so four bytes are written and three table bytes
            // are read.
            val length = 1 - lengthSeed * 3
            // A stepSeed of -1 gives a cursor of 7. Because the cursor is incremented before each
            // read, the bytes at 8, 9 and 10 are the ones used.
            var cursor = 3 - stepSeed * 4
            val result = ByteArray(length)
            var written: Int
            // source is the non-null companion array, so the else branch is taken. The null branch
            // would only lower the start value by length.
            if (source == null) {
                value += -length
                written = 0
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                // toByte keeps the low eight bits of value, so value may run past the byte range
                // and wrap.
                result[written] = value.toByte()
                // The check comes after the write, so the array holds exactly length bytes and the
                // last pass reads no further table byte. A length of 1 returns the start value
                // alone.
                if (next == length) {
                    // The String(byte[], int) constructor with a hibyte of 0 maps each byte b to
                    // the char with code (b and 0xff), so negative bytes become chars 128 to 255.
                    return java.lang.String(result, 0).toString()
                }
                cursor++
                value += -source!![cursor]
                written = next
            }
        }
    }
}
