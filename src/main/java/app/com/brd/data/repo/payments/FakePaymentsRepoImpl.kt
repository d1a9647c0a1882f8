/*
 * Stands in for PaymentsRepo with canned results: every overridden method ignores its arguments
 * and returns a Result without any network or storage work. A subset of methods return a public
 * mutable property named after the method with a Result suffix. A caller can assign those before
 * making the call to choose the outcome. The other methods always build a new Result.Error from
 * two empty strings, so they can only fail. Every preset property also starts out as such an
 * error, so an instance nobody has configured fails on every call. The preset state is per
 * instance and lasts until it is reassigned.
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

/**
 * Has no constructor parameters and no init logic; the only state is the preset Result properties.
 * A preset applies only to the instance it was assigned on, so the same object must be handed to
 * the code that later calls the repo.
 */
class FakePaymentsRepoImpl: PaymentsRepo {

    /**
     * Takes fifteen arguments and reads none of them. Its return type, Result<PayAccount>, matches
     * payBill, but unlike payBill it has no preset property, so it cannot be made to return
     * anything except an error.
     */
    override suspend fun payAccount(
        fromAcct: String,
        toAcct: String,
        amount: String,
        desc: String,
        remarks: String,
        uuid: String,
        txnAmt: String,
        billID: String,
        deviceID: String,
        txnDesc: String,
        convRate: String,
        currTxn: String,
        purpose: String,
        charges: String,
        params: String
    ): Result<PayAccount> {
        // A new error object is built on every call rather than shared. Two calls therefore give
        // separate instances.
        return Result.Error("","")
    }

    /**
     * All eighteen arguments, including the currency fields and key, are ignored. The result
     * depends only on what payConfirmSubmitResult holds at the moment of the call.
     */
    override suspend fun payConfirmSubmit(
        refNo: String,
        amount: String,
        fromAcctCurrency:String,
        toAcctCurrency:String,
        currencyRate:String,
        amountCharged:String,
        currencyConPurpose:String,
        remCurrCode:String,
        remoAcctNo:String,
        tranPurpCode:String,
        sendName:String,
        fromAcct:String,
        gender:String,
        city:String,
        occupation:String,
        country:String,
        sendMSISDN:String,
        key:String
    ): Result<GenericModel> {
        // The property is read when the call runs, not when the object is built. A value assigned
        // after construction but before this call is the one returned.
        return payConfirmSubmitResult
    }

    /**
     * Preset for payConfirmSubmit, defaulting to an error. The explicit get and set behave exactly
     * like Kotlin's default accessors. Reassigning it between two calls changes only the later
     * call's result, and the same instance is returned to every caller until it is reassigned.
     */
    var payConfirmSubmitResult: Result<GenericModel> = Result.Error("","")
        set(value) { field = value }
        get() = field

    /**
     * Takes no arguments, so the returned value is decided only by getPayeeDetailsResult.
     */
    override suspend fun getPayeeDetails(): Result<GetPayeeDetails> {
        return getPayeeDetailsResult
    }

    /**
     * Preset read by getPayeeDetails. It starts as an error, so a payee list only appears once a
     * caller has assigned one.
     */
    var getPayeeDetailsResult: Result<GetPayeeDetails> = Result.Error("","")
        set(value) { field = value }
        get() = field

    /**
     * Whatever payeeID is passed, including an empty or unknown one, the outcome is the same:
     * whatever deletePayeeResult holds. For example, deletePayee("1") and deletePayee("") return
     * the identical object.
     */
    override suspend fun deletePayee(payeeID: String): Result<GenericModel> {
        return deletePayeeResult
    }

    /**
     * Preset for deletePayee. Deleting does not change getPayeeDetailsResult, so a later
     * getPayeeDetails call still returns whatever was assigned there.
     */
    var deletePayeeResult: Result<GenericModel> = Result.Error("","")
        set(value) { field = value }
        get() = field

    /**
     * ommniPayID is not used to look anything up. The same preset comes back for every ID.
     */
    override suspend fun displayTransactionDetails(ommniPayID: String): Result<DisplayTransactionsDetails> {
        return displayTransactionDetailsResult
    }

    /**
     * Preset read by displayTransactionDetails. It starts as an error until it is assigned.
     */
    var displayTransactionDetailsResult: Result<DisplayTransactionsDetails> = Result.Error("","")
        set(value) { field = value }
        get() = field

    /**
     * No preset exists for QR generation. Every combination of type, account, biller and amount
     * yields an error.
     */
    override suspend fun generateQRCode(type: String, frmacct: String, billerid: String, amt: String): Result<GenerateQRCode> {
        return Result.Error("","")
    }

    /**
     * Franchise payment submission always fails here. None of the thirteen customer and dispatch
     * arguments are checked or kept.
     */
    override suspend fun payFranchise(
        extAcctNo: String,
        custName: String,
        custAddress: String,
        dispatchCode: String,
        pernr: String,
        month: String,
        paidUpto: String,
        phoneNo: String,
        orgCode: String,
        dispatchNo: String,
        customerType: String,
        fromAcctNo: String,
        franchiseId: String
    ): Result<ObjPaySubmitFranchisePayment> {
        return Result.Error("","")
    }

    /**
     * QR account lookup by biller ID has no configurable result and always yields an error.
     */
    override suspend fun getQRAccountInfo(billerID: String): Result<QRCodeInfo> {
        return Result.Error("","")
    }

    /**
     * The QR data string is not parsed. The call always yields an error.
     */
    override suspend fun getQRP2mAccountInfo(qrdatastr: String): Result<QRCodeInfoP2M> {
        return Result.Error("","")
    }

    /**
     * Returns an error for any data string. No list of purposes can be obtained from this class.
     */
    override suspend fun transactionPurpose(data: String): Result<TransactionPurpose> {
        return Result.Error("","")
    }

    /**
     * The amount and payment mode are ignored, and the result is always an error.
     */
    override suspend fun getBillOverload(amount: String, paymentMode:String): Result<GetBill> {
        return Result.Error("","")
    }

    /**
     * Uses the same PayAccount result type as payAccount, but this method is the one of the two
     * that can be configured. Its twelve arguments, such as amount or jsonData, do not affect the
     * outcome.
     */
    override suspend fun payBill(
        fromAcctNo:String,
        toAcctNo:String,
        dueDate:String,
        txnDate:String,
        crDbFlg:String,
        cheqNo:String,
        billNo:String,
        amount:String,
        remark:String,
        uuid:String,
        jsonData:String,
        description:String
    ): Result<PayAccount> {
        return payBillResult
    }

    /**
     * Preset read by payBill. It defaults to an error. payAccount never reads it.
     */
    var payBillResult: Result<PayAccount> = Result.Error("","")
        set(value) { field = value }
        get() = field

    /**
     * Scheduled bills cannot be listed here. The call always yields an error.
     */
    override suspend fun viewScheduledBills(): Result<ScheduledBills> {
        return Result.Error("","")
    }

    /**
     * The till code lookup ignores the branch and transaction type and always fails.
     */
    override suspend fun getAccountInfoTillCodeOverLoad(branchCode: String, transactionType:String): Result<TillCode> {
        return Result.Error("","")
    }

    /**
     * Standing orders always come back as an error. There is no preset to change this.
     */
    override suspend fun displayStandingOrders(): Result<DisplayStandingOrder> {
        return Result.Error("","")
    }

    /**
     * Deleting a scheduled bill always fails, whatever scheduledid is given.
     */
    override suspend fun deleteScheduledBill(scheduledid: String): Result<GenericModel> {
        return Result.Error("","")
    }

    /**
     * Returns the same kind of error for funds as deleteScheduledBill does for bills. No state is
     * shared between the two methods.
     */
    override suspend fun deleteScheduledFund(scheduledid: String): Result<GenericModel> {
        return Result.Error("","")
    }

    /**
     * The three lookup keys are ignored and the result is always an error.
     */
    override suspend fun viewScheduleBillPayment(systemid: String, payeeAccountnoBillno: String, billerid: String): Result<SPBillDetail> {
        return Result.Error("","")
    }

    /**
     * The detail of a standing order always fails, so none of the schedule flows here can reach a
     * success result.
     */
    override suspend fun detailStandingOrder(scheduledid: String): Result<SPFundDetail> {
        return Result.Error("","")
    }

    /**
     * The schedule pay-to accounts call takes no arguments and always returns an error.
     */
    override suspend fun scheduleGetPayToAccount(): Result<SGPayToAccount> {
        return Result.Error("","")
    }

    /**
     * Dropdown data for schedule transfers is never provided. The call always yields an error.
     */
    override suspend fun scheduleTransferDropdown(): Result<ScheduleTransferDropdown> {
        return Result.Error("","")
    }

    /**
     * Facility and biller are ignored, and the result is always an error.
     */
    override suspend fun schedulePaymentChoosePayToAccount(facility: String, biller: String): Result<SPChoosePayToAccount> {
        return Result.Error("","")
    }

    /**
     * Validation never succeeds. All ten schedule fields, including scheduleStartDate and amount,
     * go unchecked.
     */
    override suspend fun scheduleBillPaymentValidation(
        systemId: String,
        fromAcctNo: String,
        toAcctNo: String,
        transferFrequency: String,
        paymentType: String,
        scheduleStartDate: String,
        amount: String,
        remark: String,
        facility: String,
        biller: String
    ): Result<GenericModel> {
        return Result.Error("","")
    }

    /**
     * Returns an error whatever msg and validationType are. Nothing is validated.
     */
    override suspend fun validateScheduleTransfer(
        msg: String,
        systemId: String,
        fromAcctNo: String,
        toAcctNo: String,
        transferFrequency: String,
        paymentType: String,
        scheduleStartDate: String,
        amount: String,
        remark: String,
        validationType: String
    ): Result<GenericModel> {
        return Result.Error("","")
    }

    /**
     * Adding a schedule bill always fails. None of the twenty-two arguments, including
     * paymentPassword, are stored or compared.
     */
    override suspend fun addScheduleBill(
        systemId: String,
        fromAcctNo: String,
        toAcctNo: String,
        transferFrequency: String,
        paymentType: String,
        scheduleStartDate: String,
        amount: String,
        remark: String,
        facility: String,
        biller: String,
        utilityCompany: String,
        customerRef: String,
        paymentCode: String,
        consumerName: String,
        sipOtc: String,
        scheduledId: String,
        scheduleTitle: String,
        paymentId: String,
        paymentPassword: String,
        year: String,
        billingMonth: String,
        validationType: String
    ): Result<GenericModel> {
        return Result.Error("","")
    }

    /**
     * Inserting a standing order always yields an error. A later displayStandingOrders call is
     * unaffected, since it also returns an error unconditionally.
     */
    override suspend fun insertStandingOrder(
        systemId: String,
        fromAcctNo: String,
        toAcctNo: String,
        transferFrequency: String,
        paymentType: String,
        scheduleStartDate: String,
        amount: String,
        remark: String,
        noOfPayments: String,
        scheduleEndDate: String,
        payee: String,
        scheduleTitle: String,
        quickTransfer: String,
        validationType: String,
        tsvec: String,
        nic: String
    ): Result<GenericModel> {
        return Result.Error("","")
    }

    /**
     * Takes the same inputs as insertStandingOrder plus the two beneficiary fields, and behaves
     * the same way: it always returns an error.
     */
    override suspend fun insertStandingOrderNIC(
        systemId: String,
        fromAcctNo: String,
        toAcctNo: String,
        transferFrequency: String,
        paymentType: String,
        scheduleStartDate: String,
        amount: String,
        remark: String,
        noOfPayments: String,
        scheduleEndDate: String,
        payee: String,
        scheduleTitle: String,
        quickTransfer: String,
        validationType: String,
        tsvec: String,
        nic: String,
        beneficiaryName: String,
        beneficiaryNic: String
    ): Result<GenericModel> {
        return Result.Error("","")
    }

    /**
     * Source accounts for local quick transfer are never returned. The call always yields an
     * error.
     */
    override suspend fun quickTransferFromAccount(): Result<QuickTransferFromAccount> {
        return Result.Error("","")
    }

    /**
     * Takes currency and branch codes but ignores them. The call always fails.
     */
    override suspend fun quickTransferToAccount(currencyCode: String, branchCode: String): Result<QuickTransferToAccount> {
        return Result.Error("","")
    }

    /**
     * The foreign-currency quick transfer source list comes from a preset, unlike the local
     * variant above it.
     */
    override suspend fun quickTransferFCYFromAccount(): Result<QuickTransferFcyFromAccount> {
        return quickTransferFCYFromAccountResult
    }

    /**
     * Preset for quickTransferFCYFromAccount. It starts as an error.
     */
    var quickTransferFCYFromAccountResult: Result<QuickTransferFcyFromAccount> = Result.Error("","")
        set(value) { field = value }
        get() = field

    /**
     * txnamt and currcode do not filter or change the result. Any amount, such as "0" or "999999",
     * returns the same preset.
     */
    override suspend fun quickTransferFCYToAccount(txnamt: String, currcode: String): Result<QuickTransferFcyToAccount> {
        return quickTransferFCYToAccountResult
    }

    /**
     * Preset read by quickTransferFCYToAccount. It is kept separate from the from-account preset,
     * so the two can be set to different outcomes.
     */
    var quickTransferFCYToAccountResult: Result<QuickTransferFcyToAccount> = Result.Error("","")
        set(value) { field = value }
        get() = field

    /**
     * accountNo is ignored. Every account number returns the single value in getBillDataResult.
     */
    override suspend fun getBillData(accountNo: String): Result<GetBillDataDTO> {
        return getBillDataResult
    }

    /**
     * Preset for getBillData. It defaults to an error.
     */
    var getBillDataResult: Result<GetBillDataDTO> = Result.Error("", "")
        set(value) { field = value }
        get() = field

    /**
     * Returns an error for any billID. No payment list is available.
     */
    override suspend fun get1BillPaymentList(billID: String): Result<GetOneBillPaymentList> {
        return Result.Error("","")
    }

    /**
     * Franchisee data by orgCode always fails. It is separate from getFranchiseData below, which
     * returns a different type.
     */
    override suspend fun getFranchiseeData(orgCode: String): Result<ObjGetFranchiseData> {
        return Result.Error("","")
    }

    /**
     * All three lookup arguments are ignored, and the result is always an error.
     */
    override suspend fun getFranchiseData(
        busArea: String,
        custName: String,
        dealerGlCode: String
    ): Result<GetFranchiseData> {
        return Result.Error("","")
    }

    /**
     * Franchise verification never succeeds, whatever the account and code are.
     */
    override suspend fun verifyFranchise(fromAcct: String, rplCode:String): Result<VerifyFranchise> {
        return Result.Error("","")
    }

    /**
     * Always returns an error. No customer detail or key among the twenty arguments is read.
     */
    override suspend fun payConfirmSubmitFranchisePayment(
        fromAcct: String,
        dealerErpid: String,
        txnDate: String,
        amount: String,
        billId: String,
        totalArea: String,
        txnTotalamt: String,
        custName: String,
        custPhone: String,
        custLocation: String,
        custEmail: String,
        custPan: String,
        customerCnic: String,
        custAddress: String,
        dispatchCode: String,
        dispatchNo: String,
        streamId: String,
        occupation: String,
        fa: String,
        key: String
    ): Result<GenericModel> {
        return Result.Error("","")
    }

    /**
     * The overload with activity fields behaves the same as the method above: it always returns an
     * error.
     */
    override suspend fun payConfirmSubmitFranchisePaymentOverLoad(
        fromAcctNo: String,
        extAcctNo: String,
        txnDate: String,
        amount: String,
        billid: String,
        regionid: String,
        systcode: String,
        custname: String,
        custtype: String,
        custcell: String,
        custemail: String,
        custnic: String,
        custaddress: String,
        custlocation: String,
        dispatchcode: String,
        dispatchno: String,
        streamid: String,
        occp: String,
        fa: String,
        activity: String,
        exactivity: String,
        key: String
    ): Result<GenericModel> {
        return Result.Error("","")
    }

    /**
     * Seventeen bill fields, including the separate totalAmt and totAmt, are ignored. The outcome
     * is whatever payAllBillConfirmSubmitResult holds.
     */
    override suspend fun payAllBillConfirmSubmit(
        fromAcct: String,
        totalAmt: String,
        cnic: String,
        mobNo: String,
        disconnectType: String,
        partCode: String,
        regionId: String,
        utilityCompCode: String,
        consumerNo: String,
        paymentMode: String,
        splyTag: String,
        rdgDtTag: String,
        majorAmt: String,
        midrAmt: String,
        totAmt: String,
        key: String,
        applnId: String
    ): Result<GenericModel> {
        return payAllBillConfirmSubmitResult
    }

    /**
     * Preset for payAllBillConfirmSubmit. It defaults to an error.
     */
    var payAllBillConfirmSubmitResult: Result<GenericModel> = Result.Error("","")
        set(value) { field = value }
        get() = field

    /**
     * Every remittance lookup by CNIC fails, and there is no preset for it.
     */
    override suspend fun getRemittances(omniCNICNo: String): Result<GetRemittanceRequest> {
        return Result.Error("","")
    }

    override suspend fun getOutwardRemPayeeLists(payeeId: String): Result<GetRemittancePayees> {
        return Result.Error("","")
    }

    override suspend fun getOutwardCurrencyList(): Result<GetOutwardCurrencyList> {
        return Result.Error("","")
    }

    /**
     * Adding an outward remittance payee always yields an error. Nothing is recorded, so
     * getOutwardRemPayeeLists cannot reflect it.
     */
    override suspend fun addOutwardRemittancePayee(
        nic: String,
        name: String,
        fname: String,
        gender: String,
        dob: String,
        cid: String,
        date: String,
        mobile: String,
        email: String,
        bnkname: String,
        accno: String,
        branch: String,
        city: String,
        country: String,
        address: String,
        nationality: String,
        serviceId: String,
        bankCode: String,
        branchCode: String,
        relation: String
    ): Result<GenericModel> {
        return Result.Error("","")
    }

    override suspend fun deleteOutwardRemittancePayee(payeeId: String): Result<GenericModel> {
        return Result.Error("","")
    }

    /**
     * The outward remittance payment request always fails. None of its thirty arguments are read.
     */
    override suspend fun makeOutwardRemPaymentRequest(
        omniPayID: String,
        clientRef: String,
        senderName: String,
        senderMSISDN: String,
        senderAddress: String,
        rplIdenCodes: String,
        remitFundType: String,
        recName: String,
        recFName: String,
        recGender: String,
        recCellNo: String,
        recEmail: String,
        recPassport: String,
        recPPExpiry: String,
        recTaxNo: String,
        recNatCode: String,
        recCntCode: String,
        recAddress: String,
        recCityCode: String,
        recCursBrnCode: String,
        recTillCode: String,
        recRegHub: String,
        remAcctNo: String,
        remCurrCode: String,
        remCurrIso3digit: String,
        remPaidAmt: String,
        remTranPurpCode: String,
        remChargesAmt: String,
        remChargesType: String,
        remRate: String
    ): Result<GenericModel> {
        return Result.Error("","")
    }

    override suspend fun outwardRemChargesAndPaymentList(): Result<GetChargesAndPurposeListDTO> {
        return Result.Error("","")
    }

    /**
     * Neither payeeId nor favouriteStatus changes any state. The call only returns
     * setFavouritePayeeResult, and getPayeeDetailsResult stays as it was.
     */
    override suspend fun setFavouritePayee(payeeId: String, favouriteStatus: String): Result<GenericModel> {
        return setFavouritePayeeResult
    }

    /**
     * Preset for setFavouritePayee. It defaults to an error.
     */
    var setFavouritePayeeResult: Result<GenericModel> = Result.Error("","")
        set(value) { field = value }
        get() = field

    /**
     * Registration always fails. There is no preset, so ePFinalization cannot be reached through a
     * success path either.
     */
    override suspend fun epRegistration(msisdn: String): Result<EPRegistration> {
        return Result.Error("","")
    }

    override suspend fun ePFinalization(
        imeiNo: String,
        vfm: String,
        secureKey: String
    ): Result<EPFinalization> {
        return Result.Error("","")
    }

    /**
     * The credit card bill payment result comes from a preset. fromAcct, billNo and amount have no
     * effect.
     */
    override suspend fun getCreditCardBillPayment(
        fromAcct: String,
        billNo: String,
        amount: String
    ): Result<UBLCreditCard> {
        return getCreditCardBillPaymentResult
    }

    /**
     * Preset read by getCreditCardBillPayment. It starts as an error.
     */
    var getCreditCardBillPaymentResult: Result<UBLCreditCard> = Result.Error("","")
        set(value) { field = value }
        get() = field

    /**
     * Adding repatriated funds always yields an error. The rep_ fields and type are not kept.
     */
    override suspend fun addRepatriateFunds(
        fromAcctNo: String,
        amount: String,
        message: String,
        rep_fn: String,
        rep_fa: String,
        rep_ln: String,
        rep_cnic: String,
        rep_address: String,
        type: String
    ): Result<GenericModel> {
        return Result.Error("","")
    }

    /**
     * Always returns an error for any profCode, CNIC and type.
     */
    override suspend fun getRepatriateFundsList(
        profCode: String,
        CNIC: String,
        type: String
    ): Result<RepatriateFundsDisplayModel> {
        return Result.Error("","")
    }

    override suspend fun getRepatriationCurrency(): Result<GetRepatriateCurrencyModel> {
        return Result.Error("","")
    }

    override suspend fun getCOCRemittersList(): Result<COCGetRemittersList> {
        return Result.Error("","")
    }

    override suspend fun getCOCSenderList(country: String): Result<GetCOCSenderList> {
        return Result.Error("","")
    }

    /**
     * Account inquiry ignores its three arguments and always fails.
     */
    override suspend fun cocAcctInq(
        fromAcctNo: String,
        senderFname: String,
        country: String
    ): Result<COCAcctInq> {
        return Result.Error("","")
    }

    /**
     * Validation always returns an error. The sessionId, userAgent and key are not used.
     */
    override suspend fun cocValidationAPI(
        branchCode: String,
        consumerNo: String,
        sessionId: String,
        userAgent: String,
        key: String
    ): Result<COCValidationAPI> {
        return Result.Error("","")
    }

    override suspend fun getCocLovs(): Result<GetCOCLovs> {
        return Result.Error("","")
    }

    /**
     * COC payment confirmation always fails. None of its ten arguments, such as amount or
     * discount, are read.
     */
    override suspend fun payConfirmSubmitCOCOL(
        fromAcctNo: String,
        amount: String,
        consumerNo: String,
        consumerName: String,
        refId: String,
        sessionId: String,
        paymentRefId: String,
        mulTAX: String,
        discount: String,
        dualId: String
    ): Result<PayConfirmSubmitCOCOL> {
        return Result.Error("","")
    }

    override suspend fun getPrepaidServices(): Result<PrepaidServices> {
        return Result.Error("","")
    }

    /**
     * The from and to currencies do not select a rate. Any pair, such as from "A" to "B" or the
     * reverse, returns the same getCurrencyConversionResult.
     */
    override suspend fun getCurrencyConversion(
        from: String,
        to: String
    ): Result<GetCurrencyConversionModel> {
        return getCurrencyConversionResult
    }

    /**
     * Preset for getCurrencyConversion. It defaults to an error.
     */
    var getCurrencyConversionResult: Result<GetCurrencyConversionModel> = Result.Error("","")
        set(value) { field = value }
        get() = field

    /**
     * Takes no arguments, so the returned rates are exactly what getCurrencyExchangeResult holds.
     */
    override suspend fun getCurrencyExchange(): Result<GetExchangeRatesModel> {
        return getCurrencyExchangeResult
    }

    /**
     * Preset for getCurrencyExchange. It is independent of getCurrencyConversionResult, so rates
     * and conversions can be set to different outcomes.
     */
    var getCurrencyExchangeResult: Result<GetExchangeRatesModel> = Result.Error("", "")
        set(value) { field = value }
        get() = field
}
