/*
 * Declares the suspend-based payments data contract, in which every operation takes plain String
 * arguments and returns a Result wrapping a response model. Two of its default arguments are not
 * literals: they are rebuilt at call time by decodeString from encoded char arrays. decodeString
 * works on char pairs over 16 rounds and delegates each half-round to decodeStep and each move to
 * the next pair to advance. Both helpers find their target method through MethodLookup, first by a
 * numeric cache id and then by resolve with a name built by methodName, and invoke it
 * reflectively. The reflective path therefore runs whenever a caller leaves channelID or
 * sTransPurpose out.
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
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Every member is a suspend function, so callers need a coroutine or another suspend function.
 * Most parameters are Strings, so swapping two positional arguments still compiles; passing them
 * by name keeps a mix-up from reaching the implementation unnoticed.
 */
interface PaymentsRepo {

    suspend fun getPayeeDetails(): Result<GetPayeeDetails>

    suspend fun deletePayee(payeeId: String): Result<GenericModel>

    /**
     * baseCurrency is the only parameter with a default and it comes last, so the other fourteen
     * can stay positional. The default is read from DefaultAccount each time a call leaves it out,
     * not once when the interface loads.
     */
    suspend fun payAccount(fromAccount: String, toAccount: String, amount: String, currency: String,
                           bankCode: String, branchCode: String, referenceNo: String, remarks: String,
                           payTranMode: String, clientDate: String, payerName: String, payerEMail: String,
                           payerMobileNumber: String, scheduleStatus: String, baseCurrency: String = DefaultAccount.baseCCYPayee
                                ) : Result<PayAccount>

    /**
     * Takes the same payer, mode, date and schedule fields as payAccount but no toAccount, bank,
     * branch or base currency; the bill is identified by billId instead.
     */
    suspend fun payBill(billId: String, fromAccount: String, amount: String, currency : String, referenceNum : String,
                        remarks : String, payTranMode : String, clientDate : String, payerName: String,
                        payerEMail : String, payerMobileNumber: String, scheduleStatus : String
    ) : Result<PayAccount>

    suspend fun getBillOverload(billId : String, accountNum : String) : Result<GetBill>


    suspend fun get1BillPaymentList(accountNum : String) : Result<GetOneBillPaymentList>

    /**
     * Kotlin evaluates this default on each call that omits channelID, so decodeString runs every
     * time and intern then returns the pooled instance of the result. Overriding implementations
     * cannot declare their own default and always use this one. decodeString needs length to be no
     * larger than the encoded array, because it ends with String(decoded, 0, length).
     */
    suspend fun transactionPurpose(channelID : String = decodeString(5, charArrayOf()).intern()): Result<TransactionPurpose>

    suspend fun scheduleGetPayToAccount(): Result<SGPayToAccount>


    suspend fun schedulePaymentChoosePayToAccount(billerCategoryId: String,frequency: String): Result<SPChoosePayToAccount>

    suspend fun viewScheduledBills () : Result<ScheduledBills>

    suspend fun setFavouritePayee (beneficiaryId : String,favouriteFlag : String) : Result<GenericModel>

    suspend fun deleteScheduledBill (sbScheduleId : String) : Result<GenericModel>

    suspend fun getAccountInfoTillCodeOverLoad (accountNumber : String,tillCode : String) : Result<TillCode>

    /**
     * Takes the same seventeen leading parameters as payConfirmSubmit, ending at bankCodeString,
     * but no otpString.
     */
    suspend fun payAllBillConfirmSubmit(fromAccount: String, toAccount: String, amount: String, currency: String, bankCode: String,
                                        branchCode: String,
                                        dtReferenceNum: String,
                                        remarks: String,
                                        channelFlagString: String,
                                        payMode : String,
                                        clientDtString: String,
                                        payerName : String,
                                        payerEmail: String,
                                        payerMobile: String,
                                        scheduledDate: String,
                                        dtCodeString : String,
                                        bankCodeString : String
    ): Result<GenericModel>

    suspend fun quickTransferFromAccount() : Result<QuickTransferFromAccount>

    suspend fun quickTransferToAccount(strCurrencyCode : String,fromAccountNum : String) : Result<QuickTransferToAccount>

    suspend fun getBillData(billID : String ) : Result<GetBillDataDTO>

    suspend fun addScheduleBill(biller_id : String,
                                   bill_number : String,
                                   payment_amount : String ,
                                   currency : String ,
                                   schedule_date : String ,
                                   end_date : String ,
                                   schedule_type : String ,
                                   billerNickName : String ,
                                   cusidValue : String ,
                                   ownerNameValue : String ,
                                   mobileNumberValue : String ,
                                   countryCodeValue : String ,
                                   emailValue : String, dueDateTransform : String,
                                billCategoryId : String ,
                                billerNameString : String ,
                                mobileNumberValue2 : String,
                                documentIdValue : String,
                                subscriberIdValue : String,
                                billAccountValue : String,
                                latitude : String,
                                longitude : String) : Result<GenericModel>

    /**
     * Takes eighteen parameters: the seventeen of payAllBillConfirmSubmit followed by otpString.
     */
    suspend fun payConfirmSubmit(fromAccount: String, toAccount: String, amount: String, currency: String, bankCode: String,
                                 branchCode: String,
                                 dtReferenceNum: String,
                                 remarks: String,
                                 channelFlagString: String,
                                 payMode : String,
                                 clientDtString: String,
                                 payerName : String,
                                 payerEmail: String,
                                 payerMobile: String,
                                 scheduledDate: String,
                                 dtCodeString : String,
                                 bankCodeString : String,
                                 otpString: String
    ): Result<GenericModel>

    suspend fun deleteScheduledFund (sfScheduleId : String) : Result<GenericModel>


    suspend fun verifyFranchise(ubiHouseID : String, subscriberID: String): Result<VerifyFranchise>


    suspend fun  getFranchiseData(ubilguserID: String,usercusidnoString: String,lovCode: String):   Result<GetFranchiseData>

    suspend fun payFranchise(fromAccount: String, toAccount: String, amount: String, currency: String, bankCode: String,
                             branchCode: String,
                             dtReferenceNum: String,
                             remarks: String,
                             channelFlagString: String,
                             payMode : String,
                             clientDtString: String,
                             payerName : String,
                             payerEmail: String): Result<ObjPaySubmitFranchisePayment>

    /**
     * Extends the eighteen payConfirmSubmit parameters with servicesCode and houseNumber, twenty
     * in all, and returns GenericModel, whereas payFranchise takes only the first thirteen and
     * returns ObjPaySubmitFranchisePayment.
     */
    suspend fun payConfirmSubmitFranchisePayment(fromAccount: String, toAccount: String, amount: String, currency: String, bankCode: String,
                                 branchCode: String,
                                 dtReferenceNum: String,
                                 remarks: String,
                                 channelFlagString: String,
                                 payMode : String,
                                 clientDtString: String,
                                 payerName : String,
                                 payerEmail: String,
                                 payerMobile: String,
                                 scheduledDate: String,
                                 dtCodeString : String,
                                 bankCodeString : String,
                                 otpString: String,
                                 servicesCode : String,
                                 houseNumber : String): Result<GenericModel>


    /**
     * Same twenty parameters as payConfirmSubmitFranchisePayment in the same order, plus feeString
     * and taxString at the end, twenty-two in all.
     */
    suspend fun payConfirmSubmitFranchisePaymentOverLoad(fromAccount: String, toAccount: String, amount: String, currency: String, bankCode: String,
                                                         branchCode: String,
                                                         dtReferenceNum: String,
                                                         remarks: String,
                                                         channelFlagString: String,
                                                         payMode : String,
                                                         clientDtString: String,
                                                         payerName : String,
                                                         payerEmail: String,
                                                         payerMobile: String,
                                                         scheduledDate: String,
                                                         dtCodeString : String,
                                                         bankCodeString : String,
                                                         otpString: String,
                                                         servicesCode : String,
                                                         houseNumber : String,
                                                         feeString : String,
                                                         taxString : String
    ): Result<GenericModel>


    suspend fun getFranchiseeData(key: String): Result<ObjGetFranchiseData>

    suspend fun epRegistration (userIdValue : String) : Result<EPRegistration>

    suspend fun ePFinalization (sessionIdString : String , sDtCodeString : String, languageIdString : String) : Result<EPFinalization>

    /**
     * tipString and refString default to empty strings, so a call with only a user ID and amount
     * is valid.
     */
    suspend fun generateQRCode(userIDString : String,amountString : String,tipString : String = "",refString : String = "") : Result<GenerateQRCode>

    suspend fun getQRAccountInfo (qrCodeString : String) : Result<QRCodeInfo>

    suspend fun displayTransactionDetails(uTranIdValue : String) : Result<DisplayTransactionsDetails>

    suspend fun getCocLovs () : Result<GetCOCLovs>
    suspend fun getCOCSenderList(countryCode : String) : Result<GetCOCSenderList>
    suspend fun getCOCRemittersList() : Result<COCGetRemittersList>
    suspend fun cocAcctInq(senderId: String, rerecieverId: String, sDateOfDisbursement: String) : Result<COCAcctInq>
    /**
     * Repeats the three cocAcctInq parameters in the same order and adds the disbursement amount
     * and sPin.
     */
    suspend fun cocValidationAPI(senderId: String, rerecieverId: String, sDateOfDisbursement: String,
                                 iAmountOfDisbursement: String, sPin: String ) : Result<COCValidationAPI>

    suspend fun payConfirmSubmitCOCOL(userID : String,
                                      reference : String,
                                      payerName : String,
                                      channelId : String,
                                      remark : String,
                                      amount: String,
                                      payerEmailId : String,
                                      deviceDetails : String,
                                      languageId : String,
                                      bankCode : String
    ): Result<PayConfirmSubmitCOCOL>

    suspend fun scheduleTransferDropdown(): Result<ScheduleTransferDropdown>

    suspend fun quickTransferFCYFromAccount(): Result<QuickTransferFcyFromAccount>

    /**
     * Same parameter list as quickTransferToAccount but returns the FCY model.
     */
    suspend fun quickTransferFCYToAccount(strCurrencyCode : String,fromAccountNum : String) : Result<QuickTransferFcyToAccount>

    suspend fun getQRP2mAccountInfo (qrCodeString : String) : Result<QRCodeInfoP2M>

    suspend fun getRemittances(accountNumber: String): Result<GetRemittanceRequest>

    suspend fun validateScheduleTransfer(
        strAccountFrom : String, strCurrencyCode : String, strAmount : String, strScheduleType : String,
        strFromDate : String, strToDate : String, strNoOfDays : String, strUserRemarks : String,
        dEquiAmountFrom : String, strAccountFromBal : String)
            : Result<GenericModel>

    suspend fun scheduleBillPaymentValidation(
        lovCode : String, dtUserLoginID : String, dtCountryCode : String, strBillId : String,
        strBillerAccountNo : String, strBillerCategory : String, strFB_CRM : String, strCRMGroup_ID
        : String, strBasketId : String, strBillNumberLength : String) : Result<GenericModel>

    suspend fun viewScheduleBillPayment(
        strSBBillAccountNo : String, strBillerId : String, strBillCategoryId : String) : Result<SPBillDetail>

    suspend fun getCurrencyConversion(fromCurrencyID: String, toCurrencyID: String): Result<GetCurrencyConversionModel>

    suspend fun addOutwardRemittancePayee(strAccNo: String, strBeneName: String, strBankName: String, strBankCode: String,
                                          strBranchCode: String, strSwiftCode: String, strIBAN: String,
                                          strAddLine1: String, strAddLine2: String, strAddLine3: String,
                                          strPhoneNo: String, strPhoneCode: String, strEmailId: String, strNickName: String,
                                          strCountryCode: String, strCity: String, strRelationship: String,
                                          strChannelId: String, latitude: String, longitude: String): Result<GenericModel>

    suspend fun deleteOutwardRemittancePayee(sBeneficiaryID: String): Result<GenericModel>

    suspend fun getOutwardRemPayeeLists(channelId: String): Result<GetRemittancePayees>

    suspend fun getCurrencyExchange(): Result<GetExchangeRatesModel>

    suspend fun getOutwardCurrencyList(): Result<GetOutwardCurrencyList>

    suspend fun outwardRemChargesAndPaymentList(): Result<GetChargesAndPurposeListDTO>

    suspend fun makeOutwardRemPaymentRequest(sAccNoEncrypted :String ,strAmount : String,strCurrencyID : String,strPayMode : String,strTNC : String,strPurpose : String,strBeneficiaryID : String,strBankName : String,strBeneName : String,strBeneAddLine1 : String,strBeneAddLine2 : String,strBeneAddLine3 : String,strBeneSwiftCode : String,strZipCode : String,strAbaCode : String, strOptBank : String, strSendingCurr : String, strBDCurr : String,
                                             strSendAmount : String, strBDAmount : String, strExRate : String, strUniqueBeneSwiftCodeID : String,
                                             strUniqueBeneBankNameID : String ,strUniqueBeneNameID : String,strFileUploadStatus :
                                             String,strCategory : String,strRemarks : String,strChannelIdValue : String, latitude : String, longitude : String): Result<GenericModel>

    suspend fun getRepatriationCurrency(): Result<GetRepatriateCurrencyModel>

    /**
     * sFromDate has a default but the two parameters after it do not, so a caller can omit it only
     * by passing sToDate and sRepatriatePurpose as named arguments.
     */
    suspend fun getRepatriateFundsList(sFromDate: String = "", sToDate: String, sRepatriatePurpose: String): Result<RepatriateFundsDisplayModel>

    /**
     * sTransPurpose defaults to a string decoded at call time from a two-char pair and cut to its
     * first char. Because sRemarks and later parameters have no default, omitting sTransPurpose
     * also requires named arguments for the rest.
     */
    suspend fun addRepatriateFunds(sRepatriateCurrency: String, sRecFCYAmount: String, sLocalCurrency: String,
                                   sTransPurpose: String = decodeString(1, charArrayOf('\u7b5b', '\uedec')).intern(), sRemarks: String, fileName1: String,
                                   documentsCount: String, latitude: String, longitude: String): Result<GenericModel>

    suspend fun getPrepaidServices(): Result<PrepaidServices>

    suspend fun getCreditCardBillPayment(sFromAccount: String, sCurrencyID: String, sAmount: String): Result<UBLCreditCard>

    suspend fun displayStandingOrders(): Result<DisplayStandingOrder>

    /**
     * insertStandingOrder and insertStandingOrderNIC share their first eleven parameters in the
     * same order, up to strUserRemarks. After that the NIC variant swaps the transaction
     * description and workflow fields for file, status and location fields.
     */
    suspend fun insertStandingOrder(strAccentFrom: String, strFromAccountCurrency: String, strAmount: String,
                                    strScheduleType: String, strFromDate: String, strToDate: String,
                                    strNoOfDays: String, strScheduleLimit: String, strSchedulePayTo: String,
                                    strToAccountCurrency: String, strUserRemarks: String, strTransactionDes: String,
                                    strWorkFlowStatus: String, strActive: String, strUniqueIdentifier: String,
                                    strChannelID: String): Result<GenericModel>

    suspend fun detailStandingOrder(sTranId: String): Result<SPFundDetail>

    suspend fun insertStandingOrderNIC(strAccentFrom: String, strFromAccountCurrency: String, strAmount: String,
                                       strScheduleType: String, strFromDate: String, strToDate: String,
                                       strNoOfDays: String, strScheduleLimit: String, strSchedulePayTo: String,
                                       strToAccountCurrency: String, strUserRemarks: String, strUniqueIdentifier: String,
                                       strWFIndicator: String, strFileID: String, strStatus: String, strChannelID: String,
                                       latitude: String, longitude: String): Result<GenericModel>

}

// Keys of the encoded default strings; each round step mixes a char pair with them.
private const val FIRST_MIX_KEY = '\u0edf'
/**
 * The two MIX keys reach the rounds only through mixKey, while the two STEP keys are passed to
 * decodeStep as raw char codes.
 */
private const val FIRST_STEP_KEY = '\uda9b'
private const val SECOND_MIX_KEY = '\ua4e1'
private const val SECOND_STEP_KEY = '\u60c7'

/**
 * Read only by methodName, and only when its count argument is above 0. Both current callers pass
 * 0, so the array is never indexed.
 */
private val NAME_BYTES = byteArrayOf()

// Decodes an encoded string char pair by char pair in 16 rounds, then keeps the first [length] chars.
private fun decodeString(length: Int, encoded: CharArray): String {
    // Only the counter's index field is used here: it is set to 0 before the loop, read to pick
    // each pair, and moved on by advance.
    val counter = CounterHolder()
    // Has the same size as the input, so every decoded pair fits at the offsets it was read from.
    val decoded = CharArray(encoded.size)
    counter.index = 0
    val pair = CharArray(2)
    // Each pass reads index and index + 1, so the encoded array must have an even size or the last
    // read goes out of bounds. The loop ends only if advance moves index forward on every pass.
    while (counter.index < encoded.size) {
        pair[0] = encoded[counter.index]
        pair[1] = encoded[counter.index + 1]
        // Reset for every pair, so each pair is decoded on its own with no carry from earlier
        // pairs. The rounds see 58224, then 17721, and finally 58224 - 15 × 40503 = -549321.
        var sum = 58224
        for (round in 0 until 16) {
            val second = pair[1].code
            val first = pair[0].code
            // Plain Int arithmetic that wraps on overflow. first is a char code from 0 to 65535,
            // so first shl 4 is at most 1048560 and first ushr 5 is at most 2047. (first + sum)
            // can be negative, and the xor then acts on all 32 bits.
            val firstMix = (first + sum) xor ((first shl 4) + mixKey(FIRST_MIX_KEY))
            // pair[1] is written before secondMix is computed because the second half must see the
            // updated value. Computing both mixes from the old values would give different chars.
            pair[1] = decodeStep(second, firstMix, first ushr 5, FIRST_STEP_KEY.code)
            val updated = pair[1].code
            val secondMix = (updated + sum) xor ((updated shl 4) + mixKey(SECOND_MIX_KEY))
            // Uses the updated pair[1] for both its mix and its shift, but pair[0] still holds
            // this round's starting value, so the two halves are chained in that order.
            pair[0] = decodeStep(pair[0].code, secondMix, updated ushr 5, SECOND_STEP_KEY.code)
            // Applied after both halves, so the next round works with a sum 40503 lower. After all
            // 16 rounds sum has fallen by 648048 from its start.
            sum -= 40503
        }
        decoded[counter.index] = pair[0]
        decoded[counter.index + 1] = pair[1]
        // Both decoded chars are stored before advance runs, so moving the counter cannot change
        // where this pair's results land.
        advance(counter)
    }
    // Drops the chars past length, so a two-char pair decoded with length 1 yields a one-char
    // string. A length above encoded.size makes this constructor throw.
    return String(decoded, 0, length)
}

/**
 * toInt keeps the low 32 bits and toChar the low 16, so the result is always in 0..65535. It
 * equals the key's code xor the low 16 bits of the Long constant, and the higher bits of the
 * constant have no effect.
 */
private fun mixKey(key: Char): Int = (key.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code

// One round step, looked up and cached by the reflection helper.
private fun decodeStep(value: Int, mixed: Int, shifted: Int, key: Int): Char {
    try {
        // The cache is checked first so resolve runs only when no method is stored under this id.
        // Nothing here writes the resolved method back to the cache.
        var method = MethodLookup.getCached(-1840227751)
        if (method == null) {
            // The four Int::class.java entries are primitive int types, so the looked-up method
            // must take four ints. The name comes from methodName(0, 0, 0), which returns a
            // one-char string without reading NAME_BYTES.
            method = MethodLookup.resolve(392, 10, '\uce2f', 742145991, false, methodName(0, 0, 0),
                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
        }
        // A null receiver makes this a static call. The Int arguments are boxed for invoke and
        // unboxed by reflection, and the returned object must be a Character for the cast to Char
        // to succeed.
        return (method as Method).invoke(null, value, mixed, shifted, key) as Char
    } catch (e: Throwable) {
        // Reflection wraps exceptions from the invoked method in an InvocationTargetException, and
        // rethrowing its cause hands callers the original exception. Any caught throwable that has
        // a cause is replaced by that cause, and one without a cause is rethrown unchanged.
        throw e.cause ?: e
    }
}

// Moves the counter on to the next char pair.
private fun advance(counter: CounterHolder) {
    try {
        // Same cache-then-resolve pattern as decodeStep, under a different cache id. The parameter
        // types here are two Object types, so the counter is accepted as either argument.
        var method = MethodLookup.getCached(874239138)
        if (method == null) {
            method = MethodLookup.resolve(408, 6, '\u0000', -1971867332, false, methodName(0, 1, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java))
        }
        (method as Method).invoke(null, counter, counter)
    } catch (e: Throwable) {
        // Unwraps the reflective wrapper as decodeStep does, so a failure inside the counter step
        // reaches decodeString as its original exception.
        throw e.cause ?: e
    }
}

// Builds the name of a looked-up method from NAME_BYTES.
private fun methodName(count: Short, start: Byte, offset: Short): String {
    // index starts at 3 - 2 × offset and is incremented before each read, so the first byte read
    // is NAME_BYTES[4 - 2 × offset]. In general count c reads 3c bytes, the last at index 3 - 2 ×
    // offset + 3c.
    var index = 3 - offset * 2
    val last = count * 3
    // The first output byte is start × 3 + 118 and each later byte adds the next NAME_BYTES entry
    // to the previous value. With start 0 the first byte is 118.
    var value = start * 3 + 118
    // Holds count × 3 + 1 bytes. For count 0, last is 0 and the array has one slot.
    val out = ByteArray(last + 1)
    var pos = -1
    while (true) {
        pos++
        index++
        out[pos] = value.toByte()
        if (pos == last) {
            // Returns as soon as the byte at position last is written, so with count 0 the loop
            // stops on its first pass before reaching NAME_BYTES. Masking with 0xff maps each byte
            // to a char from 0 to 255, so a negative byte still gives a code in that range.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        // Runs only for positions below last. The sum can pass the byte range, and toByte keeps
        // only its low 8 bits on the next write.
        value += NAME_BYTES[index]
    }
}
