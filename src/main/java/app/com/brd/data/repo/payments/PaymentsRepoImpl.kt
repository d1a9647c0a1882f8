/*
 * Turns each payments operation into a form post. Every method starts from the builder that
 * FormBody.withArgs returns for strUserId, strSessionId, deviceId, token and IP. It appends its
 * own arguments, encrypted, under literal field names in argument order, builds the body and hands
 * it to NetworkHelper.safeApiCall with the model class the answer is read into. The service object
 * is picked as Dev or Live when the repository is built and again by reInit. generateRaastP2PQr
 * sits on top of generateQRCode and turns its Result into plain text.
 */
package app.com.brd.data.repo.payments

import app.com.brd.data.models.paymentsmodels.COCAcctInq
import app.com.brd.data.models.paymentsmodels.COCGetRemittersList
import app.com.brd.data.models.paymentsmodels.COCValidationAPI
import com.veldarex.payanyone.domain.model.DisplayTransactionsDetails
import app.com.brd.data.models.paymentsmodels.EPFinalization
import app.com.brd.data.models.paymentsmodels.EPRegistration
import app.com.brd.data.models.paymentsmodels.GenerateQRCode
import app.com.brd.data.models.paymentsmodels.GetCOCLovs
import app.com.brd.data.models.paymentsmodels.GetCOCSenderList
import app.com.brd.data.models.paymentsmodels.GetChargesAndPurposeListDTO
import app.com.brd.data.models.paymentsmodels.GetCurrencyConversionModel
import app.com.brd.data.models.paymentsmodels.GetExchangeRatesModel
import app.com.brd.data.models.paymentsmodels.GetFranchiseData
import app.com.brd.data.models.paymentsmodels.GetOutwardCurrencyList
import app.com.brd.data.models.paymentsmodels.GetRemittancePayees
import app.com.brd.data.models.paymentsmodels.GetRemittanceRequest
import app.com.brd.data.models.paymentsmodels.ObjGetFranchiseData
import app.com.brd.data.models.paymentsmodels.ObjPaySubmitFranchisePayment
import app.com.brd.data.models.paymentsmodels.PayConfirmSubmitCOCOL
import app.com.brd.data.models.paymentsmodels.QRCodeInfo
import app.com.brd.data.models.paymentsmodels.QRCodeInfoP2M
import app.com.brd.data.models.paymentsmodels.QuickTransferFcyFromAccount
import app.com.brd.data.models.paymentsmodels.QuickTransferFcyToAccount
import app.com.brd.data.models.paymentsmodels.QuickTransferFromAccount
import app.com.brd.data.models.profilemodels.QuickTransferToAccount
import app.com.brd.data.models.paymentsmodels.SPBillDetail
import app.com.brd.data.models.paymentsmodels.SPFundDetail
import app.com.brd.data.models.paymentsmodels.TillCode
import app.com.brd.data.models.paymentsmodels.TransactionPurpose
import app.com.brd.data.models.paymentsmodels.VerifyFranchise
import app.com.brd.data.models.repatriatefunds.GetRepatriateCurrencyModel
import app.com.brd.data.models.repatriatefunds.RepatriateFundsDisplayModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.paymentsmodels.DisplayStandingOrder
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.data.model.paymentsmodels.GetBillDataDTO
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import com.veldarex.shared.data.model.paymentsmodels.ScheduledBills
import com.veldarex.shared.data.model.paymentsmodels.UBLCreditCard
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.SPChoosePayToAccount
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleTransferDropdown
import com.veldarex.tempbase.tempdata.models.common.PayAccount
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import app.com.brd.data.api.services.BasePaymentsAPIService
import app.com.brd.data.api.services.DevPaymentsAPIService
import app.com.brd.data.api.services.LivePaymentsAPIService
import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.IP
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.api.helper.deviceId
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.token
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import okhttp3.FormBody

/**
 * The app's payments repository: each call posts the shared session pairs and its own values, encrypted, to its
 * endpoint of the payments service (Dev or Live by NetworkBuilder.isTestServer) and parses the answer.
 * The form field names of the values are guesses (each value goes under its parameter's name), see README.
 */
class PaymentsRepoImpl : BaseRepo(), PaymentsRepo {

    /**
     * A var because reInit rebuilds it. Nothing else here writes it, so without reInit the
     * instance keeps the server chosen at construction even if isTestServer later changes.
     */
    private var paymentsAPIService: BasePaymentsAPIService = NetworkBuilder.initializeService(
        if (NetworkBuilder.isTestServer()) DevPaymentsAPIService::class.java else LivePaymentsAPIService::class.java
    )

    /**
     * Call this after the test-server setting changes. Lambdas already handed to safeApiCall but
     * not yet run will also see the new service, because they read the field rather than a
     * captured copy.
     */
    override fun reInit() {
        paymentsAPIService = NetworkBuilder.initializeService(
            if (NetworkBuilder.isTestServer()) DevPaymentsAPIService::class.java else LivePaymentsAPIService::class.java
        )
    }

    /**
     * Has no call values: the body is only the session part, and the answer is read as
     * GetPayeeDetails.
     */
    override suspend fun getPayeeDetails(): Result<GetPayeeDetails> {
        // Every form in this class opens with the same five withArgs values in the same order; a
        // new call built here keeps that opening.
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .build()
        // The lambda is not run here. safeApiCall decides when to invoke it, and it posts the same
        // body instance that is passed as the first argument.
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.getPayeeDetails(body) }, GetPayeeDetails::class.java)
    }

    /**
     * The payee's id is the only call value; it is encrypted, while its field name stays plain.
     */
    override suspend fun deletePayee(payeeId: String): Result<GenericModel> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("payeeId", payeeId.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.deletePayee(body) }, GenericModel::class.java)
    }

    /**
     * Sends fifteen values, all non-null Strings, in declaration order and reads the answer as
     * PayAccount, the same type payBill returns. It shares the payer name, e-mail, mobile and
     * scheduleStatus fields with payBill, and alone sends baseCurrency last.
     */
    override suspend fun payAccount(fromAccount: String, toAccount: String, amount: String, currency: String, bankCode: String, branchCode: String, referenceNo: String, remarks: String, payTranMode: String, clientDate: String, payerName: String, payerEMail: String, payerMobileNumber: String, scheduleStatus: String, baseCurrency: String): Result<PayAccount> {
        // The field names are literal strings that mirror the parameter names, so renaming a
        // parameter leaves the posted name unchanged.
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("fromAccount", fromAccount.encrypt())
            .add("toAccount", toAccount.encrypt())
            .add("amount", amount.encrypt())
            .add("currency", currency.encrypt())
            .add("bankCode", bankCode.encrypt())
            .add("branchCode", branchCode.encrypt())
            .add("referenceNo", referenceNo.encrypt())
            .add("remarks", remarks.encrypt())
            .add("payTranMode", payTranMode.encrypt())
            .add("clientDate", clientDate.encrypt())
            .add("payerName", payerName.encrypt())
            .add("payerEMail", payerEMail.encrypt())
            .add("payerMobileNumber", payerMobileNumber.encrypt())
            .add("scheduleStatus", scheduleStatus.encrypt())
            .add("baseCurrency", baseCurrency.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.payAccount(body) }, PayAccount::class.java)
    }

    /**
     * Sends twelve values: a bill id first in place of toAccount, no bank code, branch code or
     * base currency, and referenceNum rather than payAccount's referenceNo.
     */
    override suspend fun payBill(billId: String, fromAccount: String, amount: String, currency: String, referenceNum: String, remarks: String, payTranMode: String, clientDate: String, payerName: String, payerEMail: String, payerMobileNumber: String, scheduleStatus: String): Result<PayAccount> {
        // billId leads the form here, while payAccount opens with fromAccount.
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("billId", billId.encrypt())
            .add("fromAccount", fromAccount.encrypt())
            .add("amount", amount.encrypt())
            .add("currency", currency.encrypt())
            .add("referenceNum", referenceNum.encrypt())
            .add("remarks", remarks.encrypt())
            .add("payTranMode", payTranMode.encrypt())
            .add("clientDate", clientDate.encrypt())
            .add("payerName", payerName.encrypt())
            .add("payerEMail", payerEMail.encrypt())
            .add("payerMobileNumber", payerMobileNumber.encrypt())
            .add("scheduleStatus", scheduleStatus.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.payBill(body) }, PayAccount::class.java)
    }

    /**
     * Sends the bill id and then the account number, both encrypted, and reads the answer as
     * GetBill.
     */
    override suspend fun getBillOverload(billId: String, accountNum: String): Result<GetBill> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("billId", billId.encrypt())
            .add("accountNum", accountNum.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.getBillOverload(body) }, GetBill::class.java)
    }

    /**
     * The account number is the only value beside the session part; the list comes back as
     * GetOneBillPaymentList.
     */
    override suspend fun get1BillPaymentList(accountNum: String): Result<GetOneBillPaymentList> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("accountNum", accountNum.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.get1BillPaymentList(body) }, GetOneBillPaymentList::class.java)
    }

    /**
     * Posts the channel id alone and reads the answer as TransactionPurpose.
     */
    override suspend fun transactionPurpose(channelID: String): Result<TransactionPurpose> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("channelID", channelID.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.transactionPurpose(body) }, TransactionPurpose::class.java)
    }

    /**
     * Sends the session part only; the answer comes back as SGPayToAccount.
     */
    override suspend fun scheduleGetPayToAccount(): Result<SGPayToAccount> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.scheduleGetPayToAccount(body) }, SGPayToAccount::class.java)
    }

    /**
     * Sends the biller category and then the frequency, each as the caller's text.
     */
    override suspend fun schedulePaymentChoosePayToAccount(billerCategoryId: String, frequency: String): Result<SPChoosePayToAccount> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("billerCategoryId", billerCategoryId.encrypt())
            .add("frequency", frequency.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.schedulePaymentChoosePayToAccount(body) }, SPChoosePayToAccount::class.java)
    }

    /**
     * The repository's name and the service method differ: this posts to viewAllScheduledBills.
     */
    override suspend fun viewScheduledBills(): Result<ScheduledBills> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.viewAllScheduledBills(body) }, ScheduledBills::class.java)
    }

    /**
     * Reaches the service's setFav endpoint. favouriteFlag is sent as the caller's text,
     * encrypted, with no mapping from a boolean.
     */
    override suspend fun setFavouritePayee(beneficiaryId: String, favouriteFlag: String): Result<GenericModel> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("beneficiaryId", beneficiaryId.encrypt())
            .add("favouriteFlag", favouriteFlag.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.setFav(body) }, GenericModel::class.java)
    }

    /**
     * Deletes by sbScheduleId alone; deleteScheduledFund is the parallel call and uses
     * sfScheduleId.
     */
    override suspend fun deleteScheduledBill(sbScheduleId: String): Result<GenericModel> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("sbScheduleId", sbScheduleId.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.deleteScheduledBill(body) }, GenericModel::class.java)
    }

    /**
     * Posts to getAccountInfoByTillCodeOverLoad with the account number before the till code, and
     * reads a TillCode.
     */
    override suspend fun getAccountInfoTillCodeOverLoad(accountNumber: String, tillCode: String): Result<TillCode> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("accountNumber", accountNumber.encrypt())
            .add("tillCode", tillCode.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.getAccountInfoByTillCodeOverLoad(body) }, TillCode::class.java)
    }

    /**
     * Sends seventeen values. payConfirmSubmit sends exactly these in the same order and adds
     * otpString as an eighteenth.
     */
    override suspend fun payAllBillConfirmSubmit(fromAccount: String, toAccount: String, amount: String, currency: String, bankCode: String, branchCode: String, dtReferenceNum: String, remarks: String, channelFlagString: String, payMode: String, clientDtString: String, payerName: String, payerEmail: String, payerMobile: String, scheduledDate: String, dtCodeString: String, bankCodeString: String): Result<GenericModel> {
        // The run from fromAccount to payerEmail opens payFranchise, payConfirmSubmit and both
        // franchise confirm calls, in this same order.
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("fromAccount", fromAccount.encrypt())
            .add("toAccount", toAccount.encrypt())
            .add("amount", amount.encrypt())
            .add("currency", currency.encrypt())
            .add("bankCode", bankCode.encrypt())
            .add("branchCode", branchCode.encrypt())
            .add("dtReferenceNum", dtReferenceNum.encrypt())
            .add("remarks", remarks.encrypt())
            .add("channelFlagString", channelFlagString.encrypt())
            .add("payMode", payMode.encrypt())
            .add("clientDtString", clientDtString.encrypt())
            .add("payerName", payerName.encrypt())
            .add("payerEmail", payerEmail.encrypt())
            .add("payerMobile", payerMobile.encrypt())
            .add("scheduledDate", scheduledDate.encrypt())
            .add("dtCodeString", dtCodeString.encrypt())
            .add("bankCodeString", bankCodeString.encrypt())
            .build()
        // Answered as a bare GenericModel; unlike payAccount, no PayAccount comes back from this
        // submit.
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.payAllBillConfirmSubmit(body) }, GenericModel::class.java)
    }

    /**
     * Sends the session part only; quickTransferFCYFromAccount posts the same body shape to a
     * separate endpoint.
     */
    override suspend fun quickTransferFromAccount(): Result<QuickTransferFromAccount> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.quickTransferFromAccount(body) }, QuickTransferFromAccount::class.java)
    }

    /**
     * strCurrencyCode goes before fromAccountNum. quickTransferFCYToAccount sends the same two
     * values but reads a QuickTransferFcyToAccount.
     */
    override suspend fun quickTransferToAccount(strCurrencyCode: String, fromAccountNum: String): Result<QuickTransferToAccount> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("strCurrencyCode", strCurrencyCode.encrypt())
            .add("fromAccountNum", fromAccountNum.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.quickTransferToAccount(body) }, QuickTransferToAccount::class.java)
    }

    /**
     * The bill id is sent under billID with that capitalisation, while getBillOverload and payBill
     * use billId.
     */
    override suspend fun getBillData(billID: String): Result<GetBillDataDTO> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("billID", billID.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.getBillData(body) }, GetBillDataDTO::class.java)
    }

    /**
     * Sends twenty-two values, most of them bill and biller details, and ends with the latitude
     * and longitude as text. The service method called is addSchedulePayment.
     */
    override suspend fun addScheduleBill(biller_id: String, bill_number: String, payment_amount: String, currency: String, schedule_date: String, end_date: String, schedule_type: String, billerNickName: String, cusidValue: String, ownerNameValue: String, mobileNumberValue: String, countryCodeValue: String, emailValue: String, dueDateTransform: String, billCategoryId: String, billerNameString: String, mobileNumberValue2: String, documentIdValue: String, subscriberIdValue: String, billAccountValue: String, latitude: String, longitude: String): Result<GenericModel> {
        // The first seven names keep underscores, as the parameters do, while the rest are
        // camelCase; each name is sent exactly as written.
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("biller_id", biller_id.encrypt())
            .add("bill_number", bill_number.encrypt())
            .add("payment_amount", payment_amount.encrypt())
            .add("currency", currency.encrypt())
            .add("schedule_date", schedule_date.encrypt())
            .add("end_date", end_date.encrypt())
            .add("schedule_type", schedule_type.encrypt())
            .add("billerNickName", billerNickName.encrypt())
            .add("cusidValue", cusidValue.encrypt())
            .add("ownerNameValue", ownerNameValue.encrypt())
            .add("mobileNumberValue", mobileNumberValue.encrypt())
            .add("countryCodeValue", countryCodeValue.encrypt())
            .add("emailValue", emailValue.encrypt())
            .add("dueDateTransform", dueDateTransform.encrypt())
            .add("billCategoryId", billCategoryId.encrypt())
            .add("billerNameString", billerNameString.encrypt())
            .add("mobileNumberValue2", mobileNumberValue2.encrypt())
            .add("documentIdValue", documentIdValue.encrypt())
            .add("subscriberIdValue", subscriberIdValue.encrypt())
            .add("billAccountValue", billAccountValue.encrypt())
            .add("latitude", latitude.encrypt())
            .add("longitude", longitude.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.addSchedulePayment(body) }, GenericModel::class.java)
    }

    /**
     * Sends eighteen values: payAllBillConfirmSubmit's seventeen, then otpString, and reads the
     * answer as GenericModel.
     */
    override suspend fun payConfirmSubmit(fromAccount: String, toAccount: String, amount: String, currency: String, bankCode: String, branchCode: String, dtReferenceNum: String, remarks: String, channelFlagString: String, payMode: String, clientDtString: String, payerName: String, payerEmail: String, payerMobile: String, scheduledDate: String, dtCodeString: String, bankCodeString: String, otpString: String): Result<GenericModel> {
        // otpString is added last, so the one-time code travels in the same body as the whole
        // payment.
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("fromAccount", fromAccount.encrypt())
            .add("toAccount", toAccount.encrypt())
            .add("amount", amount.encrypt())
            .add("currency", currency.encrypt())
            .add("bankCode", bankCode.encrypt())
            .add("branchCode", branchCode.encrypt())
            .add("dtReferenceNum", dtReferenceNum.encrypt())
            .add("remarks", remarks.encrypt())
            .add("channelFlagString", channelFlagString.encrypt())
            .add("payMode", payMode.encrypt())
            .add("clientDtString", clientDtString.encrypt())
            .add("payerName", payerName.encrypt())
            .add("payerEmail", payerEmail.encrypt())
            .add("payerMobile", payerMobile.encrypt())
            .add("scheduledDate", scheduledDate.encrypt())
            .add("dtCodeString", dtCodeString.encrypt())
            .add("bankCodeString", bankCodeString.encrypt())
            .add("otpString", otpString.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.payConfirmSubmit(body) }, GenericModel::class.java)
    }

    /**
     * Has the same shape as deleteScheduledBill, a single id field, but posts to
     * deleteScheduledFund.
     */
    override suspend fun deleteScheduledFund(sfScheduleId: String): Result<GenericModel> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("sfScheduleId", sfScheduleId.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.deleteScheduledFund(body) }, GenericModel::class.java)
    }

    /**
     * Sends ubiHouseID, then subscriberID, and reads a VerifyFranchise.
     */
    override suspend fun verifyFranchise(ubiHouseID: String, subscriberID: String): Result<VerifyFranchise> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("ubiHouseID", ubiHouseID.encrypt())
            .add("subscriberID", subscriberID.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.verifyFranchise(body) }, VerifyFranchise::class.java)
    }

    /**
     * Sends three values in order: ubilguserID, usercusidnoString and lovCode.
     */
    override suspend fun getFranchiseData(ubilguserID: String, usercusidnoString: String, lovCode: String): Result<GetFranchiseData> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("ubilguserID", ubilguserID.encrypt())
            .add("usercusidnoString", usercusidnoString.encrypt())
            .add("lovCode", lovCode.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.getFranchiseData(body) }, GetFranchiseData::class.java)
    }

    /**
     * Sends thirteen values, the opening run shared with the confirm calls, stopping at
     * payerEmail: no mobile, schedule date, codes or OTP. The answer is read as
     * ObjPaySubmitFranchisePayment.
     */
    override suspend fun payFranchise(fromAccount: String, toAccount: String, amount: String, currency: String, bankCode: String, branchCode: String, dtReferenceNum: String, remarks: String, channelFlagString: String, payMode: String, clientDtString: String, payerName: String, payerEmail: String): Result<ObjPaySubmitFranchisePayment> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("fromAccount", fromAccount.encrypt())
            .add("toAccount", toAccount.encrypt())
            .add("amount", amount.encrypt())
            .add("currency", currency.encrypt())
            .add("bankCode", bankCode.encrypt())
            .add("branchCode", branchCode.encrypt())
            .add("dtReferenceNum", dtReferenceNum.encrypt())
            .add("remarks", remarks.encrypt())
            .add("channelFlagString", channelFlagString.encrypt())
            .add("payMode", payMode.encrypt())
            .add("clientDtString", clientDtString.encrypt())
            .add("payerName", payerName.encrypt())
            .add("payerEmail", payerEmail.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.payFranchise(body) }, ObjPaySubmitFranchisePayment::class.java)
    }

    /**
     * Sends twenty values: payConfirmSubmit's eighteen, followed by servicesCode and houseNumber.
     */
    override suspend fun payConfirmSubmitFranchisePayment(fromAccount: String, toAccount: String, amount: String, currency: String, bankCode: String, branchCode: String, dtReferenceNum: String, remarks: String, channelFlagString: String, payMode: String, clientDtString: String, payerName: String, payerEmail: String, payerMobile: String, scheduledDate: String, dtCodeString: String, bankCodeString: String, otpString: String, servicesCode: String, houseNumber: String): Result<GenericModel> {
        // servicesCode and houseNumber follow otpString, so the shared eighteen keep their
        // positions.
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("fromAccount", fromAccount.encrypt())
            .add("toAccount", toAccount.encrypt())
            .add("amount", amount.encrypt())
            .add("currency", currency.encrypt())
            .add("bankCode", bankCode.encrypt())
            .add("branchCode", branchCode.encrypt())
            .add("dtReferenceNum", dtReferenceNum.encrypt())
            .add("remarks", remarks.encrypt())
            .add("channelFlagString", channelFlagString.encrypt())
            .add("payMode", payMode.encrypt())
            .add("clientDtString", clientDtString.encrypt())
            .add("payerName", payerName.encrypt())
            .add("payerEmail", payerEmail.encrypt())
            .add("payerMobile", payerMobile.encrypt())
            .add("scheduledDate", scheduledDate.encrypt())
            .add("dtCodeString", dtCodeString.encrypt())
            .add("bankCodeString", bankCodeString.encrypt())
            .add("otpString", otpString.encrypt())
            .add("servicesCode", servicesCode.encrypt())
            .add("houseNumber", houseNumber.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.payConfirmSubmitFranchisePayment(body) }, GenericModel::class.java)
    }

    /**
     * Sends twenty-two values: the twenty of payConfirmSubmitFranchisePayment, then feeString and
     * taxString. It posts to its own OverLoad endpoint.
     */
    override suspend fun payConfirmSubmitFranchisePaymentOverLoad(fromAccount: String, toAccount: String, amount: String, currency: String, bankCode: String, branchCode: String, dtReferenceNum: String, remarks: String, channelFlagString: String, payMode: String, clientDtString: String, payerName: String, payerEmail: String, payerMobile: String, scheduledDate: String, dtCodeString: String, bankCodeString: String, otpString: String, servicesCode: String, houseNumber: String, feeString: String, taxString: String): Result<GenericModel> {
        // Fee and tax go as the caller's text and are added last, after houseNumber.
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("fromAccount", fromAccount.encrypt())
            .add("toAccount", toAccount.encrypt())
            .add("amount", amount.encrypt())
            .add("currency", currency.encrypt())
            .add("bankCode", bankCode.encrypt())
            .add("branchCode", branchCode.encrypt())
            .add("dtReferenceNum", dtReferenceNum.encrypt())
            .add("remarks", remarks.encrypt())
            .add("channelFlagString", channelFlagString.encrypt())
            .add("payMode", payMode.encrypt())
            .add("clientDtString", clientDtString.encrypt())
            .add("payerName", payerName.encrypt())
            .add("payerEmail", payerEmail.encrypt())
            .add("payerMobile", payerMobile.encrypt())
            .add("scheduledDate", scheduledDate.encrypt())
            .add("dtCodeString", dtCodeString.encrypt())
            .add("bankCodeString", bankCodeString.encrypt())
            .add("otpString", otpString.encrypt())
            .add("servicesCode", servicesCode.encrypt())
            .add("houseNumber", houseNumber.encrypt())
            .add("feeString", feeString.encrypt())
            .add("taxString", taxString.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.payConfirmSubmitFranchisePaymentOverLoad(body) }, GenericModel::class.java)
    }

    /**
     * Sends a single key value and reads the answer as ObjGetFranchiseData, not getFranchiseData's
     * GetFranchiseData.
     */
    override suspend fun getFranchiseeData(key: String): Result<ObjGetFranchiseData> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("key", key.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.getFranchiseeData(body) }, ObjGetFranchiseData::class.java)
    }

    /**
     * userIdValue is sent as a call value, encrypted, in addition to the strUserId passed to
     * withArgs.
     */
    override suspend fun epRegistration(userIdValue: String): Result<EPRegistration> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("userIdValue", userIdValue.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.epRegistration(body) }, EPRegistration::class.java)
    }

    /**
     * Sends three values: sessionIdString, sDtCodeString and languageIdString. sessionIdString is
     * a caller value, separate from the strSessionId passed to withArgs.
     */
    override suspend fun ePFinalization(sessionIdString: String, sDtCodeString: String, languageIdString: String): Result<EPFinalization> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("sessionIdString", sessionIdString.encrypt())
            .add("sDtCodeString", sDtCodeString.encrypt())
            .add("languageIdString", languageIdString.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.epFinalization(body) }, EPFinalization::class.java)
    }

    /**
     * Sends four values in the order user id, amount, tip, reference. generateRaastP2PQr calls
     * this with an empty tip and a formatted expiry date as the reference.
     */
    override suspend fun generateQRCode(userIDString: String, amountString: String, tipString: String, refString: String): Result<GenerateQRCode> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("userIDString", userIDString.encrypt())
            .add("amountString", amountString.encrypt())
            .add("tipString", tipString.encrypt())
            .add("refString", refString.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.generateQRCode(body) }, GenerateQRCode::class.java)
    }

    /**
     * Sends the scanned text as qrCodeString; getQRP2mAccountInfo sends the same field to another
     * endpoint and reads QRCodeInfoP2M.
     */
    override suspend fun getQRAccountInfo(qrCodeString: String): Result<QRCodeInfo> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("qrCodeString", qrCodeString.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.getQRAccountInfo(body) }, QRCodeInfo::class.java)
    }

    /**
     * Sends one value, uTranIdValue. The answer type DisplayTransactionsDetails comes from the
     * payanyone domain package, not from paymentsmodels.
     */
    override suspend fun displayTransactionDetails(uTranIdValue: String): Result<DisplayTransactionsDetails> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("uTranIdValue", uTranIdValue.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.displayTransactionDetails(body) }, DisplayTransactionsDetails::class.java)
    }

    /**
     * Sends the session part only and reads the answer as GetCOCLovs.
     */
    override suspend fun getCocLovs(): Result<GetCOCLovs> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.getCocLovs(body) }, GetCOCLovs::class.java)
    }

    /**
     * The country code is the only call value; the answer is a GetCOCSenderList.
     */
    override suspend fun getCOCSenderList(countryCode: String): Result<GetCOCSenderList> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("countryCode", countryCode.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.getCOCSenderList(body) }, GetCOCSenderList::class.java)
    }

    /**
     * Sends the session part only and reads the answer as COCGetRemittersList.
     */
    override suspend fun getCOCRemittersList(): Result<COCGetRemittersList> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.getCOCRemittersList(body) }, COCGetRemittersList::class.java)
    }

    /**
     * Sends senderId, rerecieverId and sDateOfDisbursement; cocValidationAPI repeats these three
     * first.
     */
    override suspend fun cocAcctInq(senderId: String, rerecieverId: String, sDateOfDisbursement: String): Result<COCAcctInq> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("senderId", senderId.encrypt())
            .add("rerecieverId", rerecieverId.encrypt())
            .add("sDateOfDisbursement", sDateOfDisbursement.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.cocAcctInq(body) }, COCAcctInq::class.java)
    }

    /**
     * Sends five values: cocAcctInq's three, then iAmountOfDisbursement and sPin, each encrypted
     * like the rest.
     */
    override suspend fun cocValidationAPI(senderId: String, rerecieverId: String, sDateOfDisbursement: String, iAmountOfDisbursement: String, sPin: String): Result<COCValidationAPI> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("senderId", senderId.encrypt())
            .add("rerecieverId", rerecieverId.encrypt())
            .add("sDateOfDisbursement", sDateOfDisbursement.encrypt())
            .add("iAmountOfDisbursement", iAmountOfDisbursement.encrypt())
            .add("sPin", sPin.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.cocValidationAPI(body) }, COCValidationAPI::class.java)
    }

    /**
     * Sends ten values that include the caller's own userID and deviceDetails beside the withArgs
     * ones. The service method is cocPaymentConfirmSubmitOL.
     */
    override suspend fun payConfirmSubmitCOCOL(userID: String, reference: String, payerName: String, channelId: String, remark: String, amount: String, payerEmailId: String, deviceDetails: String, languageId: String, bankCode: String): Result<PayConfirmSubmitCOCOL> {
        // userID here is the caller's argument, added after the session part, and is not taken
        // from strUserId.
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("userID", userID.encrypt())
            .add("reference", reference.encrypt())
            .add("payerName", payerName.encrypt())
            .add("channelId", channelId.encrypt())
            .add("remark", remark.encrypt())
            .add("amount", amount.encrypt())
            .add("payerEmailId", payerEmailId.encrypt())
            .add("deviceDetails", deviceDetails.encrypt())
            .add("languageId", languageId.encrypt())
            .add("bankCode", bankCode.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.cocPaymentConfirmSubmitOL(body) }, PayConfirmSubmitCOCOL::class.java)
    }

    /**
     * Sends the session part only and reads the answer as ScheduleTransferDropdown.
     */
    override suspend fun scheduleTransferDropdown(): Result<ScheduleTransferDropdown> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.scheduleTransferDropdown(body) }, ScheduleTransferDropdown::class.java)
    }

    /**
     * Sends the session part only, like quickTransferFromAccount, but reads a
     * QuickTransferFcyFromAccount from its own endpoint.
     */
    override suspend fun quickTransferFCYFromAccount(): Result<QuickTransferFcyFromAccount> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.quickTransferFCYFromAccount(body) }, QuickTransferFcyFromAccount::class.java)
    }

    /**
     * Sends the same two values, in the same order, as quickTransferToAccount.
     */
    override suspend fun quickTransferFCYToAccount(strCurrencyCode: String, fromAccountNum: String): Result<QuickTransferFcyToAccount> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("strCurrencyCode", strCurrencyCode.encrypt())
            .add("fromAccountNum", fromAccountNum.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.quickTransferFCYToAccount(body) }, QuickTransferFcyToAccount::class.java)
    }

    /**
     * Sends the same single qrCodeString field as getQRAccountInfo, posted to getQRp2mAccountInfo.
     */
    override suspend fun getQRP2mAccountInfo(qrCodeString: String): Result<QRCodeInfoP2M> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("qrCodeString", qrCodeString.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.getQRp2mAccountInfo(body) }, QRCodeInfoP2M::class.java)
    }

    /**
     * Posts the account number to getOutwardRemRequestLists and reads a GetRemittanceRequest.
     */
    override suspend fun getRemittances(accountNumber: String): Result<GetRemittanceRequest> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("accountNumber", accountNumber.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.getOutwardRemRequestLists(body) }, GetRemittanceRequest::class.java)
    }

    /**
     * Sends ten values describing the schedule and the source account, including dEquiAmountFrom
     * and strAccountFromBal as text. The answer is read as GenericModel.
     */
    override suspend fun validateScheduleTransfer(strAccountFrom: String, strCurrencyCode: String, strAmount: String, strScheduleType: String, strFromDate: String, strToDate: String, strNoOfDays: String, strUserRemarks: String, dEquiAmountFrom: String, strAccountFromBal: String): Result<GenericModel> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("strAccountFrom", strAccountFrom.encrypt())
            .add("strCurrencyCode", strCurrencyCode.encrypt())
            .add("strAmount", strAmount.encrypt())
            .add("strScheduleType", strScheduleType.encrypt())
            .add("strFromDate", strFromDate.encrypt())
            .add("strToDate", strToDate.encrypt())
            .add("strNoOfDays", strNoOfDays.encrypt())
            .add("strUserRemarks", strUserRemarks.encrypt())
            .add("dEquiAmountFrom", dEquiAmountFrom.encrypt())
            .add("strAccountFromBal", strAccountFromBal.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.validateScheduleTransfer(body) }, GenericModel::class.java)
    }

    /**
     * Sends ten values with lovCode first; strFB_CRM and strCRMGroup_ID keep their underscores in
     * the field names.
     */
    override suspend fun scheduleBillPaymentValidation(lovCode: String, dtUserLoginID: String, dtCountryCode: String, strBillId: String, strBillerAccountNo: String, strBillerCategory: String, strFB_CRM: String, strCRMGroup_ID: String, strBasketId: String, strBillNumberLength: String): Result<GenericModel> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("lovCode", lovCode.encrypt())
            .add("dtUserLoginID", dtUserLoginID.encrypt())
            .add("dtCountryCode", dtCountryCode.encrypt())
            .add("strBillId", strBillId.encrypt())
            .add("strBillerAccountNo", strBillerAccountNo.encrypt())
            .add("strBillerCategory", strBillerCategory.encrypt())
            .add("strFB_CRM", strFB_CRM.encrypt())
            .add("strCRMGroup_ID", strCRMGroup_ID.encrypt())
            .add("strBasketId", strBasketId.encrypt())
            .add("strBillNumberLength", strBillNumberLength.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.scheduleBillPaymentValidation(body) }, GenericModel::class.java)
    }

    /**
     * Sends three values: the bill account number, the biller id and the bill category id. It
     * posts to viewScheduledPayment and reads SPBillDetail.
     */
    override suspend fun viewScheduleBillPayment(strSBBillAccountNo: String, strBillerId: String, strBillCategoryId: String): Result<SPBillDetail> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("strSBBillAccountNo", strSBBillAccountNo.encrypt())
            .add("strBillerId", strBillerId.encrypt())
            .add("strBillCategoryId", strBillCategoryId.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.viewScheduledPayment(body) }, SPBillDetail::class.java)
    }

    /**
     * Sends the from and to currency ids in that order; swapping the arguments swaps the fields.
     */
    override suspend fun getCurrencyConversion(fromCurrencyID: String, toCurrencyID: String): Result<GetCurrencyConversionModel> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("fromCurrencyID", fromCurrencyID.encrypt())
            .add("toCurrencyID", toCurrencyID.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.getCurrencyConversion(body) }, GetCurrencyConversionModel::class.java)
    }

    /**
     * Sends twenty values for a new outward remittance payee. They run from the account number and
     * names, through the address lines, phone, country, city and relationship, to the channel id
     * and the coordinates.
     */
    override suspend fun addOutwardRemittancePayee(strAccNo: String, strBeneName: String, strBankName: String, strBankCode: String, strBranchCode: String, strSwiftCode: String, strIBAN: String, strAddLine1: String, strAddLine2: String, strAddLine3: String, strPhoneNo: String, strPhoneCode: String, strEmailId: String, strNickName: String, strCountryCode: String, strCity: String, strRelationship: String, strChannelId: String, latitude: String, longitude: String): Result<GenericModel> {
        // The phone number goes before its code, and the three address lines keep their numbered
        // names.
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("strAccNo", strAccNo.encrypt())
            .add("strBeneName", strBeneName.encrypt())
            .add("strBankName", strBankName.encrypt())
            .add("strBankCode", strBankCode.encrypt())
            .add("strBranchCode", strBranchCode.encrypt())
            .add("strSwiftCode", strSwiftCode.encrypt())
            .add("strIBAN", strIBAN.encrypt())
            .add("strAddLine1", strAddLine1.encrypt())
            .add("strAddLine2", strAddLine2.encrypt())
            .add("strAddLine3", strAddLine3.encrypt())
            .add("strPhoneNo", strPhoneNo.encrypt())
            .add("strPhoneCode", strPhoneCode.encrypt())
            .add("strEmailId", strEmailId.encrypt())
            .add("strNickName", strNickName.encrypt())
            .add("strCountryCode", strCountryCode.encrypt())
            .add("strCity", strCity.encrypt())
            .add("strRelationship", strRelationship.encrypt())
            .add("strChannelId", strChannelId.encrypt())
            .add("latitude", latitude.encrypt())
            .add("longitude", longitude.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.addOutwardRemittancePayee(body) }, GenericModel::class.java)
    }

    /**
     * Removes a payee by sBeneficiaryID alone.
     */
    override suspend fun deleteOutwardRemittancePayee(sBeneficiaryID: String): Result<GenericModel> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("sBeneficiaryID", sBeneficiaryID.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.deleteOutwardRemittancePayee(body) }, GenericModel::class.java)
    }

    /**
     * channelId is the only value; the answer is read as GetRemittancePayees.
     */
    override suspend fun getOutwardRemPayeeLists(channelId: String): Result<GetRemittancePayees> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("channelId", channelId.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.getOutwardRemPayeeLists(body) }, GetRemittancePayees::class.java)
    }

    /**
     * Sends the session part only; the endpoint is getCurrencyExchangeRates.
     */
    override suspend fun getCurrencyExchange(): Result<GetExchangeRatesModel> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.getCurrencyExchangeRates(body) }, GetExchangeRatesModel::class.java)
    }

    /**
     * Sends the session part only and reads the answer as GetOutwardCurrencyList.
     */
    override suspend fun getOutwardCurrencyList(): Result<GetOutwardCurrencyList> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.getOutwardCurrencyList(body) }, GetOutwardCurrencyList::class.java)
    }

    /**
     * Sends the session part only; the endpoint is outwardRemittanceChargesAndPurposeList.
     */
    override suspend fun outwardRemChargesAndPaymentList(): Result<GetChargesAndPurposeListDTO> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.outwardRemittanceChargesAndPurposeList(body) }, GetChargesAndPurposeListDTO::class.java)
    }

    /**
     * Sends thirty values, the most of any call here, ending with strChannelIdValue, latitude and
     * longitude. Each is encrypted under its own name.
     */
    override suspend fun makeOutwardRemPaymentRequest(sAccNoEncrypted: String, strAmount: String, strCurrencyID: String, strPayMode: String, strTNC: String, strPurpose: String, strBeneficiaryID: String, strBankName: String, strBeneName: String, strBeneAddLine1: String, strBeneAddLine2: String, strBeneAddLine3: String, strBeneSwiftCode: String, strZipCode: String, strAbaCode: String, strOptBank: String, strSendingCurr: String, strBDCurr: String, strSendAmount: String, strBDAmount: String, strExRate: String, strUniqueBeneSwiftCodeID: String, strUniqueBeneBankNameID: String, strUniqueBeneNameID: String, strFileUploadStatus: String, strCategory: String, strRemarks: String, strChannelIdValue: String, latitude: String, longitude: String): Result<GenericModel> {
        // Sending and beneficiary-side amounts and currencies go as separate fields with the
        // exchange rate, so each is posted exactly as the caller computed it.
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("sAccNoEncrypted", sAccNoEncrypted.encrypt())
            .add("strAmount", strAmount.encrypt())
            .add("strCurrencyID", strCurrencyID.encrypt())
            .add("strPayMode", strPayMode.encrypt())
            .add("strTNC", strTNC.encrypt())
            .add("strPurpose", strPurpose.encrypt())
            .add("strBeneficiaryID", strBeneficiaryID.encrypt())
            .add("strBankName", strBankName.encrypt())
            .add("strBeneName", strBeneName.encrypt())
            .add("strBeneAddLine1", strBeneAddLine1.encrypt())
            .add("strBeneAddLine2", strBeneAddLine2.encrypt())
            .add("strBeneAddLine3", strBeneAddLine3.encrypt())
            .add("strBeneSwiftCode", strBeneSwiftCode.encrypt())
            .add("strZipCode", strZipCode.encrypt())
            .add("strAbaCode", strAbaCode.encrypt())
            .add("strOptBank", strOptBank.encrypt())
            .add("strSendingCurr", strSendingCurr.encrypt())
            .add("strBDCurr", strBDCurr.encrypt())
            .add("strSendAmount", strSendAmount.encrypt())
            .add("strBDAmount", strBDAmount.encrypt())
            .add("strExRate", strExRate.encrypt())
            .add("strUniqueBeneSwiftCodeID", strUniqueBeneSwiftCodeID.encrypt())
            .add("strUniqueBeneBankNameID", strUniqueBeneBankNameID.encrypt())
            .add("strUniqueBeneNameID", strUniqueBeneNameID.encrypt())
            .add("strFileUploadStatus", strFileUploadStatus.encrypt())
            .add("strCategory", strCategory.encrypt())
            .add("strRemarks", strRemarks.encrypt())
            .add("strChannelIdValue", strChannelIdValue.encrypt())
            .add("latitude", latitude.encrypt())
            .add("longitude", longitude.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.makeOutwardRemPaymentRequest(body) }, GenericModel::class.java)
    }

    /**
     * Sends the session part only and reads the answer as GetRepatriateCurrencyModel.
     */
    override suspend fun getRepatriationCurrency(): Result<GetRepatriateCurrencyModel> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.getRepatriationCurrency(body) }, GetRepatriateCurrencyModel::class.java)
    }

    /**
     * Sends the from date, the to date and the repatriation purpose, in that order, all as text
     * formatted by the caller.
     */
    override suspend fun getRepatriateFundsList(sFromDate: String, sToDate: String, sRepatriatePurpose: String): Result<RepatriateFundsDisplayModel> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("sFromDate", sFromDate.encrypt())
            .add("sToDate", sToDate.encrypt())
            .add("sRepatriatePurpose", sRepatriatePurpose.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.getRepatriateFundsList(body) }, RepatriateFundsDisplayModel::class.java)
    }

    /**
     * Sends nine values: currency, FCY amount, local currency, purpose, remarks, one file name,
     * the document count as text, then the coordinates.
     */
    override suspend fun addRepatriateFunds(sRepatriateCurrency: String, sRecFCYAmount: String, sLocalCurrency: String, sTransPurpose: String, sRemarks: String, fileName1: String, documentsCount: String, latitude: String, longitude: String): Result<GenericModel> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("sRepatriateCurrency", sRepatriateCurrency.encrypt())
            .add("sRecFCYAmount", sRecFCYAmount.encrypt())
            .add("sLocalCurrency", sLocalCurrency.encrypt())
            .add("sTransPurpose", sTransPurpose.encrypt())
            .add("sRemarks", sRemarks.encrypt())
            .add("fileName1", fileName1.encrypt())
            .add("documentsCount", documentsCount.encrypt())
            .add("latitude", latitude.encrypt())
            .add("longitude", longitude.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.addRepatriateFunds(body) }, GenericModel::class.java)
    }

    /**
     * Sends the session part only and reads the answer as PrepaidServices.
     */
    override suspend fun getPrepaidServices(): Result<PrepaidServices> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.getPrepaidServices(body) }, PrepaidServices::class.java)
    }

    /**
     * Sends the source account, the currency id and the amount, and reads a UBLCreditCard.
     */
    override suspend fun getCreditCardBillPayment(sFromAccount: String, sCurrencyID: String, sAmount: String): Result<UBLCreditCard> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("sFromAccount", sFromAccount.encrypt())
            .add("sCurrencyID", sCurrencyID.encrypt())
            .add("sAmount", sAmount.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.getCreditCardBillPayment(body) }, UBLCreditCard::class.java)
    }

    /**
     * Sends the session part only and reads the answer as DisplayStandingOrder.
     */
    override suspend fun displayStandingOrders(): Result<DisplayStandingOrder> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.displayStandingOrders(body) }, DisplayStandingOrder::class.java)
    }

    /**
     * Sends sixteen values. The first eleven, strAccentFrom to strUserRemarks, open
     * insertStandingOrderNIC in the same order.
     */
    override suspend fun insertStandingOrder(strAccentFrom: String, strFromAccountCurrency: String, strAmount: String, strScheduleType: String, strFromDate: String, strToDate: String, strNoOfDays: String, strScheduleLimit: String, strSchedulePayTo: String, strToAccountCurrency: String, strUserRemarks: String, strTransactionDes: String, strWorkFlowStatus: String, strActive: String, strUniqueIdentifier: String, strChannelID: String): Result<GenericModel> {
        // After strUserRemarks come strTransactionDes, strWorkFlowStatus and strActive, then
        // strUniqueIdentifier and strChannelID.
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("strAccentFrom", strAccentFrom.encrypt())
            .add("strFromAccountCurrency", strFromAccountCurrency.encrypt())
            .add("strAmount", strAmount.encrypt())
            .add("strScheduleType", strScheduleType.encrypt())
            .add("strFromDate", strFromDate.encrypt())
            .add("strToDate", strToDate.encrypt())
            .add("strNoOfDays", strNoOfDays.encrypt())
            .add("strScheduleLimit", strScheduleLimit.encrypt())
            .add("strSchedulePayTo", strSchedulePayTo.encrypt())
            .add("strToAccountCurrency", strToAccountCurrency.encrypt())
            .add("strUserRemarks", strUserRemarks.encrypt())
            .add("strTransactionDes", strTransactionDes.encrypt())
            .add("strWorkFlowStatus", strWorkFlowStatus.encrypt())
            .add("strActive", strActive.encrypt())
            .add("strUniqueIdentifier", strUniqueIdentifier.encrypt())
            .add("strChannelID", strChannelID.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.insertStandingOrder(body) }, GenericModel::class.java)
    }

    /**
     * Sends the transaction id alone; the answer is an SPFundDetail.
     */
    override suspend fun detailStandingOrder(sTranId: String): Result<SPFundDetail> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("sTranId", sTranId.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.detailStandingOrder(body) }, SPFundDetail::class.java)
    }

    /**
     * Sends eighteen values: insertStandingOrder's first eleven, then strUniqueIdentifier,
     * strWFIndicator, strFileID, strStatus, strChannelID and the coordinates. It has no
     * strTransactionDes, strWorkFlowStatus or strActive.
     */
    override suspend fun insertStandingOrderNIC(strAccentFrom: String, strFromAccountCurrency: String, strAmount: String, strScheduleType: String, strFromDate: String, strToDate: String, strNoOfDays: String, strScheduleLimit: String, strSchedulePayTo: String, strToAccountCurrency: String, strUserRemarks: String, strUniqueIdentifier: String, strWFIndicator: String, strFileID: String, strStatus: String, strChannelID: String, latitude: String, longitude: String): Result<GenericModel> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token, IP)
            .add("strAccentFrom", strAccentFrom.encrypt())
            .add("strFromAccountCurrency", strFromAccountCurrency.encrypt())
            .add("strAmount", strAmount.encrypt())
            .add("strScheduleType", strScheduleType.encrypt())
            .add("strFromDate", strFromDate.encrypt())
            .add("strToDate", strToDate.encrypt())
            .add("strNoOfDays", strNoOfDays.encrypt())
            .add("strScheduleLimit", strScheduleLimit.encrypt())
            .add("strSchedulePayTo", strSchedulePayTo.encrypt())
            .add("strToAccountCurrency", strToAccountCurrency.encrypt())
            .add("strUserRemarks", strUserRemarks.encrypt())
            .add("strUniqueIdentifier", strUniqueIdentifier.encrypt())
            .add("strWFIndicator", strWFIndicator.encrypt())
            .add("strFileID", strFileID.encrypt())
            .add("strStatus", strStatus.encrypt())
            .add("strChannelID", strChannelID.encrypt())
            .add("latitude", latitude.encrypt())
            .add("longitude", longitude.encrypt())
            .build()
        return NetworkHelper.safeApiCall(body, { paymentsAPIService.insertStandingOrderNIC(body) }, GenericModel::class.java)
    }
    /**
     * The dynamic Raast P2P QR text of the user's account at [position] for [amount], valid until [expiry]
     * (AmountCommentRaastP2PQrViewModel): asked of the server as the static QR is (generateQRCode), the expiry as its
     * reference (README, guess); "" when the server refuses.
     */
    suspend fun generateRaastP2PQr(position: Int, expiry: java.util.Date, amount: String): String {
        // Formats the expiry as a zero-padded day, month and four-digit year joined by slashes.
        // Locale.US keeps the digits ASCII whatever the device locale, and the day is taken in the
        // device's default time zone.
        val ref = java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US).format(expiry)
        // position must be a valid index into UserSession.accounts, or the lookup throws before
        // any request is made. The tip goes as an empty string. Result has only the Success and
        // Error cases, so no else branch is needed. A Success whose QR code is null yields "",
        // just as an Error does.
        return when (val result = generateQRCode(UserSession.accounts[position].accountNo, amount, "", ref)) {
            is Result.Success -> result.data.getQrCode().orEmpty()
            is Result.Error -> ""
        }
    }
}
