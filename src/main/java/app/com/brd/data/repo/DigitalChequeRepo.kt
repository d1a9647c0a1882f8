/*
 * Builds form-encoded requests for the digital cheque endpoints and sends each through
 * NetworkHelper.safeApiCall, returning the typed Result or, for the image upload, a Flow. Most
 * request methods start from FormBody.withArgs with the user, session, token and device values,
 * then add one field per argument: the field name is written by decodeChars or decodeBytes into a
 * one-element array and interned, and most values pass through encrypt. Both decoders read shared
 * state that the init block sets through decodeFunctionOLD, and both look up helper methods by id
 * in MethodCache, resolving them on a miss and invoking them reflectively. The service instance is
 * chosen from NetworkBuilder.isTestServer when the object is created and again whenever reInit
 * runs.
 */
package app.com.brd.data.repo

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.data.api.services.BaseDigitalChequeApiService
import app.com.brd.data.api.services.DevDigitalChequeApiService
import app.com.brd.data.api.services.LiveDigitalChequeApiService
import app.com.brd.data.models.digitalchequemodel.ChequeVerification
import app.com.brd.data.models.digitalchequemodel.GetChequeDetails
import app.com.brd.data.models.digitalchequemodel.GetChequeLimitAndConfigurations
import com.veldarex.tempbase.tempdata.models.accountsmodels.PaidChequesData
import app.com.brd.data.models.digitalchequemodel.SubmitCheque
import app.com.brd.data.models.digitalchequemodel.VeldaRexChecksGenericModel
import app.com.brd.data.models.digitalchequemodel.VerifyLimits
import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.deviceID
import com.veldarex.shared.data.api.helper.deviceId
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.session.ChequeSession
import app.com.brd.utils.ImageCompressionUtils
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.FormBody
import runtime.ByteDecodeState
import runtime.CharDecodeState
import runtime.MethodCache
import java.lang.reflect.Method

/**
 * A single shared instance, so the decoder fields and digitalChequeApiService are shared by every
 * caller; the decoders only read the shared fields and write to local state objects and their out
 * arrays.
 */
object DigitalChequeRepo : BaseRepo() {

    /**
     * Read by decodeLiteral and by the index-advancing lookups in decodeBytes.
     */
    private val decodeTable: ByteArray = byteArrayOf()
    private const val literalSeed = 244

    // Per-character key for decodeChars
    private var hashCodeValue: Int = 0

    // Lookup table and key for decodeBytes
    private var decodeTemp: CharArray? = null
    /**
     * Passed to a reflectively resolved method in decodeBytes; the int it returns is the key
     * subtracted from each looked-up table entry.
     */
    private var tableKey: Int = 0
    /**
     * The two flags choose which input array decodeBytes reads; useByteInput is checked first and
     * wins when both are set.
     */
    private var useCharInput: Boolean = false
    private var useByteInput: Boolean = false

    /**
     * This block must stay below the field declarations: Kotlin runs property initializers and
     * init blocks in source order, so placed earlier, the zero and null initializers above would
     * overwrite what decodeFunctionOLD sets.
     */
    init {
        decodeFunctionOLD()
    }

    /**
     * Initialized after the init block by the same source-order rule; the Dev or Live service
     * class is picked here once and replaced only by reInit.
     */
    internal var digitalChequeApiService: BaseDigitalChequeApiService = NetworkBuilder.initializeService(
        if (NetworkBuilder.isTestServer())
            DevDigitalChequeApiService::class.java
        else
            LiveDigitalChequeApiService::class.java
    )

    /**
     * Repeats the service choice so a change in NetworkBuilder.isTestServer takes effect; requests
     * started afterwards use the new instance, because each request lambda reads this field when
     * it runs.
     */
    override fun reInit() {
        digitalChequeApiService = NetworkBuilder.initializeService(
            if (NetworkBuilder.isTestServer())
                DevDigitalChequeApiService::class.java
            else
                LiveDigitalChequeApiService::class.java
        )
    }

    /**
     * Posts bank code, branch code, cheque number and instrument code to the verify endpoint, each
     * under a decoded field name with its value encrypted, added in that order after the common
     * arguments.
     */
    suspend fun verifyDigitalCheque(
        bankCode: String,
        branchCode: String,
        chequeNumber: String,
        instrumentCode: String
    ): Result<ChequeVerification> {
        val builder = FormBody.Companion
            .withArgs(getUserId(), getSessionIdUpperCase(), getToken(), deviceID)
        // The decoder writes its string into slot 0; the String cast at the add call throws if the
        // slot is left null.
        val bankCodeKey = arrayOfNulls<Any>(1)
        decodeChars(
            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 282,
            charArrayOf(),
            9 - SystemClock.uptimeMillis().compareTo(0L),
            8 - (Process.myPid() shr 22),
            false,
            bankCodeKey
        )
        // intern only returns the canonical String instance for the decoded name; the characters
        // sent are the same either way.
        builder.add((bankCodeKey[0] as String).intern(), bankCode.encrypt())
        val branchCodeKey = arrayOfNulls<Any>(1)
        decodeChars(
            AudioTrack.getMinVolume().compareTo(0.0f) + 278,
            charArrayOf(),
            7 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
            1 - TextUtils.indexOf("", '0'),
            false,
            branchCodeKey
        )
        builder.add((branchCodeKey[0] as String).intern(), branchCode.encrypt())
        val chequeNumberKey = arrayOfNulls<Any>(1)
        // decodeBytes is given a byte array as input, with the int and char inputs passed as null.
        decodeBytes(127 - View.combineMeasuredStates(0, 0), null, byteArrayOf(), null, chequeNumberKey)
        builder.add((chequeNumberKey[0] as String).intern(), chequeNumber.encrypt())
        val instrumentCodeKey = arrayOfNulls<Any>(1)
        decodeBytes(
            128 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
            null,
            byteArrayOf(),
            null,
            instrumentCodeKey
        )
        builder.add((instrumentCodeKey[0] as String).intern(), instrumentCode.encrypt())
        // The same built body is handed to safeApiCall and captured by the lambda that performs
        // the call.
        val requestBody = builder.build()
        // The request itself happens inside the lambda given to safeApiCall, which also receives
        // the body and the class the response is read into.
        val apiCall = NetworkHelper.safeApiCall(
            requestBody,
            { digitalChequeApiService.verifyDigitalCheque(requestBody) },
            ChequeVerification::class.java
        )
        return apiCall
    }

    /**
     * Collects cheque, payee, bank and account details into one form for the submit endpoint; the
     * add calls below fix the field order in the body, and that order differs from the parameter
     * order.
     */
    suspend fun submitDigitalCheque(
        chequeNumber: String,
        instrumentCode: String,
        onceOff: String,
        bankName: String,
        bankCode: String,
        payeeName: String,
        amount: String,
        cnic: String,
        branchName: String,
        branchCode: String,
        beneficiaryBank: String,
        beneficiaryBankBranch: String,
        beneficiaryBankName: String,
        sourceAcctID: String,
        payerAcctGLSubHeadCode: String = run {
            // This default runs on each call that omits the argument and produces the value with
            // the same decoder used for field names; a caller that passes a value skips the
            // decode.
            val defaultValue = arrayOfNulls<Any>(1)
            decodeChars(
                Process.getGidForName("") + 228,
                charArrayOf('\u0000'),
                TextUtils.indexOf("", "", 0) + 1,
                View.resolveSizeAndState(0, 0, 0) + 1,
                false,
                defaultValue
            )
            (defaultValue[0] as String).intern()
        },
        additionalInfo: String = "",
        additionalDetail: String = ""
    ): Result<SubmitCheque> {
        val builder = FormBody.Companion
            .withArgs(getUserId(), getSessionIdUpperCase(), getToken(), deviceID)
        val onceOffKey = arrayOfNulls<Any>(1)
        decodeChars(
            280 - AudioTrack.getMaxVolume().compareTo(0.0f),
            charArrayOf(),
            KeyEvent.getDeadChar(0, 0) + 10,
            Gravity.getAbsoluteGravity(0, 0) + 1,
            false,
            onceOffKey
        )
        // onceOff is the first field after the common arguments, ahead of the cheque number and
        // instrument code.
        builder.add((onceOffKey[0] as String).intern(), onceOff.encrypt())
        val chequeNumberKey = arrayOfNulls<Any>(1)
        decodeBytes(128 - AudioTrack.getMaxVolume().compareTo(0.0f), null, byteArrayOf(), null, chequeNumberKey)
        builder.add((chequeNumberKey[0] as String).intern(), chequeNumber.encrypt())
        val instrumentCodeKey = arrayOfNulls<Any>(1)
        decodeBytes(127 - Color.alpha(0), null, byteArrayOf(), null, instrumentCodeKey)
        builder.add((instrumentCodeKey[0] as String).intern(), instrumentCode.encrypt())
        val bankNameKey = arrayOfNulls<Any>(1)
        decodeBytes(128 - SystemClock.elapsedRealtimeNanos().compareTo(0L), null, byteArrayOf(), null, bankNameKey)
        builder.add((bankNameKey[0] as String).intern(), bankName.encrypt())
        val beneficiaryBankKey = arrayOfNulls<Any>(1)
        decodeBytes(127 - TextUtils.getCapsMode("", 0, 0), null, byteArrayOf(), null, beneficiaryBankKey)
        builder.add((beneficiaryBankKey[0] as String).intern(), beneficiaryBank.encrypt())
        val payeeNameKey = arrayOfNulls<Any>(1)
        decodeBytes(
            TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 127,
            null,
            byteArrayOf(),
            null,
            payeeNameKey
        )
        builder.add((payeeNameKey[0] as String).intern(), payeeName.encrypt())
        val amountKey = arrayOfNulls<Any>(1)
        decodeChars(
            TextUtils.lastIndexOf("", '0') + 283,
            charArrayOf(),
            18 - Process.getElapsedCpuTime().compareTo(0L),
            Process.getElapsedCpuTime().compareTo(0L) + 9,
            false,
            amountKey
        )
        builder.add((amountKey[0] as String).intern(), amount.encrypt())
        val cnicKey = arrayOfNulls<Any>(1)
        decodeChars(
            View.combineMeasuredStates(0, 0) + 269,
            charArrayOf(),
            9 - KeyEvent.getDeadChar(0, 0),
            1 - Drawable.resolveOpacity(0, 0),
            false,
            cnicKey
        )
        builder.add((cnicKey[0] as String).intern(), cnic.encrypt())
        val branchNameKey = arrayOfNulls<Any>(1)
        decodeBytes(127 - TextUtils.indexOf("", "", 0, 0), null, byteArrayOf(), null, branchNameKey)
        builder.add((branchNameKey[0] as String).intern(), branchName.encrypt())
        val subHeadCodeKey = arrayOfNulls<Any>(1)
        decodeBytes(
            KeyEvent.getModifierMetaStateMask().toByte() + 128,
            null,
            byteArrayOf(),
            null,
            subHeadCodeKey
        )
        // The sub head code is the only value in this request whose default comes from this object
        // rather than from the caller.
        builder.add((subHeadCodeKey[0] as String).intern(), payerAcctGLSubHeadCode.encrypt())
        val branchCodeKey = arrayOfNulls<Any>(1)
        decodeChars(
            280 - TextUtils.lastIndexOf("", '0', 0),
            charArrayOf(),
            7 - TextUtils.lastIndexOf("", '0', 0),
            TextUtils.lastIndexOf("", '0', 0, 0) + 9,
            false,
            branchCodeKey
        )
        builder.add((branchCodeKey[0] as String).intern(), branchCode.encrypt())
        val sourceAcctIdKey = arrayOfNulls<Any>(1)
        decodeChars(
            View.resolveSizeAndState(0, 0, 0) + 288,
            charArrayOf(),
            TextUtils.indexOf("", "", 0, 0) + 5,
            ExpandableListView.getPackedPositionChild(0L) + 3,
            true,
            sourceAcctIdKey
        )
        builder.add((sourceAcctIdKey[0] as String).intern(), sourceAcctID.encrypt())
        val bankCodeKey = arrayOfNulls<Any>(1)
        // bankCode is added near the end, after the source account, although it is an early
        // parameter.
        decodeBytes((ViewConfiguration.getLongPressTimeout() shr 16) + 127, null, byteArrayOf(), null, bankCodeKey)
        builder.add((bankCodeKey[0] as String).intern(), bankCode.encrypt())
        val beneficiaryBankBranchKey = arrayOfNulls<Any>(1)
        decodeChars(
            (ViewConfiguration.getEdgeSlop() shr 16) + 281,
            charArrayOf(),
            View.MeasureSpec.getMode(0) + 10,
            View.getDefaultSize(0, 0) + 2,
            false,
            beneficiaryBankBranchKey
        )
        // Sent without encryption
        builder.add((beneficiaryBankBranchKey[0] as String).intern(), beneficiaryBankBranch)
        val beneficiaryBankNameKey = arrayOfNulls<Any>(1)
        decodeChars(
            TextUtils.indexOf("", '0', 0) + 277,
            charArrayOf(),
            9 - ExpandableListView.getPackedPositionGroup(0L),
            4 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
            true,
            beneficiaryBankNameKey
        )
        // Sent without encryption
        builder.add((beneficiaryBankNameKey[0] as String).intern(), beneficiaryBankName)
        // Added even when additionalInfo keeps its empty default, so the field appears in every
        // submit request; the same holds for additionalDetail below.
        val additionalInfoKey = arrayOfNulls<Any>(1)
        decodeChars(
            TextUtils.indexOf("", "") + 268,
            charArrayOf(),
            11 - TextUtils.indexOf("", "", 0, 0),
            16777219 + Color.rgb(0, 0, 0),
            true,
            additionalInfoKey
        )
        builder.add((additionalInfoKey[0] as String).intern(), additionalInfo.encrypt())
        val additionalDetailKey = arrayOfNulls<Any>(1)
        decodeChars(
            AndroidCharacter.getMirror('0').code + 216,
            charArrayOf(),
            10 + KeyEvent.normalizeMetaState(0),
            1 - Color.alpha(0),
            true,
            additionalDetailKey
        )
        builder.add((additionalDetailKey[0] as String).intern(), additionalDetail.encrypt())
        val requestBody = builder.build()

        // Goes to the same service method as submitChequeImages, which sends a different set of
        // fields.
        val apiCall = NetworkHelper.safeApiCall(
            requestBody,
            { digitalChequeApiService.submitDigitalCheque(requestBody) },
            SubmitCheque::class.java
        )
        return apiCall
    }

    /**
     * Sends the deposited cheque (its date, amount and both images, compressed as the review step compresses them)
     * through the submit call and gives the answer's reference, the cheque's number, once it succeeds.
     */
    fun submitChequeImages(chequeSession: ChequeSession): Flow<String> = flow {
        // Field names here are plain literals, and both images are read from the session's paths
        // and compressed inside the flow, so the file work runs in the context that collects it;
        // nothing runs until collection, and each collection builds and sends the request again.
        val requestBody = FormBody.Companion
            .withArgs(getUserId(), getSessionIdUpperCase(), getToken(), deviceID)
            .add("date", chequeSession.date.encrypt())
            .add("amount", chequeSession.amount.toString().encrypt())
            .add("frontImage", ImageCompressionUtils.compressImage(File(chequeSession.frontImageUri)).encrypt())
            .add("backImage", ImageCompressionUtils.compressImage(File(chequeSession.backImageUri)).encrypt())
            .build()
        // Uses the submitDigitalCheque service method, so the answer is read as SubmitCheque.
        val result = NetworkHelper.safeApiCall(
            requestBody,
            { digitalChequeApiService.submitDigitalCheque(requestBody) },
            SubmitCheque::class.java
        )
        // Only a Success emits; for any other Result the flow completes without a value and
        // without throwing here, and a null response is emitted as an empty string through
        // orEmpty.
        if (result is Result.Success) emit(result.data.response.orEmpty())
    }

    /**
     * status defaults to empty but is still added and encrypted, so the field is present in every
     * list request.
     */
    suspend fun getDigitalChequeList(
        accountNumber: String,
        status: String = ""
    ): Result<VeldaRexChecksGenericModel> {
        val builder = FormBody.Companion
            .withArgs(getUserId(), getSessionIdUpperCase(), getToken(), deviceID)
        val accountNumberKey = arrayOfNulls<Any>(1)
        decodeBytes(
            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 126,
            null,
            byteArrayOf(),
            null,
            accountNumberKey
        )
        builder.add((accountNumberKey[0] as String).intern(), accountNumber.encrypt())
        val statusKey = arrayOfNulls<Any>(1)
        decodeChars(
            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 280,
            charArrayOf(),
            Process.getElapsedCpuTime().compareTo(0L) + 7,
            Color.argb(0, 0, 0, 0) + 8,
            false,
            statusKey
        )
        // Account number goes first and status second, each under its own decoded name.
        builder.add((statusKey[0] as String).intern(), status.encrypt())
        val requestBody = builder.build()
        val apiCall = NetworkHelper.safeApiCall(
            requestBody,
            { digitalChequeApiService.getDigitalChequeList(requestBody) },
            VeldaRexChecksGenericModel::class.java
        )
        return apiCall
    }

    /**
     * Sends the cheque id and then the account number; the cheque id name is decoded with
     * decodeBytes and the account number name with decodeChars.
     */
    suspend fun getDigitalChequeDetail(
        chequeId: String,
        accountNumber: String
    ): Result<GetChequeDetails> {
        val builder = FormBody.Companion
            .withArgs(getUserId(), getSessionIdUpperCase(), getToken(), deviceID)
        val chequeIdKey = arrayOfNulls<Any>(1)
        decodeBytes(127 - TextUtils.getCapsMode("", 0, 0), null, byteArrayOf(), null, chequeIdKey)
        builder.add((chequeIdKey[0] as String).intern(), chequeId.encrypt())
        val accountNumberKey = arrayOfNulls<Any>(1)
        decodeChars(
            282 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
            charArrayOf(),
            View.getDefaultSize(0, 0) + 8,
            8 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            false,
            accountNumberKey
        )
        builder.add((accountNumberKey[0] as String).intern(), accountNumber.encrypt())
        val requestBody = builder.build()
        val apiCall = NetworkHelper.safeApiCall(
            requestBody,
            { digitalChequeApiService.getDigitalChequeDetail(requestBody) },
            GetChequeDetails::class.java
        )
        return apiCall
    }

    /**
     * Adds the cheque number, then the account number, then the amount, and reads the answer as
     * VerifyLimits.
     */
    suspend fun verifyAccountLimit(
        accountNumber: String,
        amount: String,
        chequeNumber: String
    ): Result<VerifyLimits> {
        val builder = FormBody.Companion
            .withArgs(getUserId(), getSessionIdUpperCase(), getToken(), deviceID)
        val chequeNumberKey = arrayOfNulls<Any>(1)
        decodeBytes(
            TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 127,
            null,
            byteArrayOf(),
            null,
            chequeNumberKey
        )
        builder.add((chequeNumberKey[0] as String).intern(), chequeNumber.encrypt())
        val accountNumberKey = arrayOfNulls<Any>(1)
        decodeChars(
            281 - View.combineMeasuredStates(0, 0),
            charArrayOf(),
            8 - AudioTrack.getMinVolume().compareTo(0.0f),
            8 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
            false,
            accountNumberKey
        )
        builder.add((accountNumberKey[0] as String).intern(), accountNumber.encrypt())
        val amountKey = arrayOfNulls<Any>(1)
        // Unlike most field names here, this one is decoded from a non-empty input array and with
        // the reverse step turned on.
        decodeChars(
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 264,
            charArrayOf('\ufff3', '\u000e'),
            TextUtils.lastIndexOf("", '0', 0, 0) + 3,
            1 - ExpandableListView.getPackedPositionGroup(0L),
            true,
            amountKey
        )
        builder.add((amountKey[0] as String).intern(), amount.encrypt())
        val requestBody = builder.build()
        val apiCall = NetworkHelper.safeApiCall(
            requestBody,
            { digitalChequeApiService.verifyAccountLimit(requestBody) },
            VerifyLimits::class.java
        )
        return apiCall
    }

    /**
     * Takes no arguments and adds no fields of its own.
     */
    suspend fun getChequeLimitsAndConfigurations(): Result<GetChequeLimitAndConfigurations> {
        // withArgs is called with no arguments, and the service method takes no body; the built
        // body is passed only to safeApiCall.
        val requestBody = FormBody.Companion.withArgs().build()
        val apiCall = NetworkHelper.safeApiCall(
            requestBody,
            { digitalChequeApiService.getChequeLimitsAndConfigurations() },
            GetChequeLimitAndConfigurations::class.java
        )
        return apiCall
    }

    /**
     * Posts account number, cheque number, from and to dates and status, plus one extra field
     * whose name and value are both decoded, and reads the answer as PaidChequesData.
     */
    suspend fun getChequeInICS(
        accountNumber: String,
        chequeNumber: String,
        fromDate: String,
        toDate: String,
        status: String
    ): Result<PaidChequesData> {
        // Starts from the helper-level strUserId, token, strSessionId and deviceId values instead
        // of the BaseRepo getters the other methods use, and passes token before the session id.
        val builder = FormBody.Companion.withArgs(
            strUserId,
            com.veldarex.shared.data.api.helper.token,
            strSessionId,
            deviceId
        )
        val accountNumberKey = arrayOfNulls<Any>(1)
        decodeBytes(View.resolveSizeAndState(0, 0, 0) + 127, null, byteArrayOf(), null, accountNumberKey)
        builder.add((accountNumberKey[0] as String).intern(), accountNumber.encrypt())
        val chequeNumberKey = arrayOfNulls<Any>(1)
        decodeBytes(127 - (ViewConfiguration.getTouchSlop() shr 8), null, byteArrayOf(), null, chequeNumberKey)
        builder.add((chequeNumberKey[0] as String).intern(), chequeNumber.encrypt())
        val fromDateKey = arrayOfNulls<Any>(1)
        decodeBytes(View.resolveSize(0, 0) + 127, null, byteArrayOf(), null, fromDateKey)
        builder.add((fromDateKey[0] as String).intern(), fromDate.encrypt())
        val toDateKey = arrayOfNulls<Any>(1)
        decodeBytes(
            127 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
            null,
            byteArrayOf(),
            null,
            toDateKey
        )
        builder.add((toDateKey[0] as String).intern(), toDate.encrypt())
        val statusKey = arrayOfNulls<Any>(1)
        decodeChars(
            252 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
            charArrayOf(),
            4 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
            3 - KeyEvent.normalizeMetaState(0),
            true,
            statusKey
        )
        builder.add((statusKey[0] as String).intern(), status.encrypt())
        // The extra field's name comes from decodeChars and its value from decodeBytes with a
        // two-byte input; only the value is encrypted.
        val fixedKey = arrayOfNulls<Any>(1)
        decodeChars(
            274 - (Process.myPid() shr 22),
            charArrayOf(),
            9 - (Process.myTid() shr 22),
            7 - (Process.myPid() shr 22),
            false,
            fixedKey
        )
        val key = (fixedKey[0] as String).intern()
        val fixedValue = arrayOfNulls<Any>(1)
        decodeBytes(TextUtils.getCapsMode("", 0, 0) + 127, null, byteArrayOf(-107, -108), null, fixedValue)
        // Added last, after status, right before the body is built.
        builder.add(key, ((fixedValue[0] as String).intern()).encrypt())
        val requestBody = builder.build()
        val apiCall = NetworkHelper.safeApiCall(
            requestBody,
            { digitalChequeApiService.getChequeInICS(requestBody) },
            PaidChequesData::class.java
        )
        return apiCall
    }

    /**
     * Builds a string from [input]: each char is shifted by [offset] and passed through a keyed
     * transform, then the result is rotated by [rotation] and, if [reverse] is set, reversed.
     * The string is written to out[0].
     */
    private fun decodeChars(
        offset: Int,
        input: CharArray,
        length: Int,
        rotation: Int,
        reverse: Boolean,
        out: Array<Any?>
    ) {
        // The state carries the loop index and the rotation; the index-advancing call below
        // changes state.index reflectively, so the loop ends only because of that call.
        val state = CharDecodeState()
        // Sized by length rather than input.size, so input needs at least length entries for
        // input[state.index] to succeed.
        var chars = CharArray(length)
        state.index = 0
        while (state.index < length) {
            state.current = input[state.index]
            // First step for each position: the input char's code plus offset, narrowed to Char,
            // which keeps the low 16 bits.
            chars[state.index] = (offset + state.current.code).toChar()
            val index = state.index
            val encoded = chars[index]
            val decoded = try {
                // The transform is found by id in MethodCache and resolved only on a miss; it gets
                // the shifted code and hashCodeValue, and the Char it returns replaces the shifted
                // value.
                var method = MethodCache.getCached(590080652)
                if (method == null) {
                    val seed: Byte = 1
                    val zero = (seed - 1).toByte()
                    method = MethodCache.resolve(
                        Color.alpha(0) + 448,
                        7 - Process.getElapsedCpuTime().compareTo(0L),
                        (59491 - View.resolveSize(0, 0)).toChar(),
                        -1656254702,
                        false,
                        decodeLiteral(seed.toInt(), zero.toShort(), zero.toInt()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, encoded.code, hashCodeValue) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps failures of the called method, so the cause is rethrown to
                // give callers the underlying exception; an exception without a cause is rethrown
                // unchanged.
                throw e.cause ?: e
            }
            // The decoded char overwrites the shifted one in place, so chars holds final values
            // before rotation starts.
            chars[index] = decoded
            // Advances state.index
            try {
                // Resolved with two Object parameters and invoked with the same state object for
                // both.
                var method = MethodCache.getCached(-490233314)
                if (method == null) {
                    method = MethodCache.resolve(
                        507 - TextUtils.indexOf("", '0'),
                        3 - TextUtils.getCapsMode("", 0, 0),
                        (ExpandableListView.getPackedPositionChild(0L) + 22442).toChar(),
                        1554761600,
                        false,
                        decodeLiteral(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Left rotation: copy[rotation until length] moves to the front and copy[0 until rotation]
        // to the end, so length 5 and rotation 2 turn a b c d e into c d e a b. Zero or negative
        // leaves the order alone; rotation must not exceed length, or arraycopy throws
        // IndexOutOfBoundsException.
        if (rotation > 0) {
            state.rotation = rotation
            val copy = CharArray(length)
            // A separate copy is needed because both arraycopy calls write into chars while
            // reading the pre-rotation order.
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
        }
        // Runs after rotation, so the two steps compose in that order; reversed[i] takes
        // chars[length - 1 - i], turning a b c into c b a.
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversed[state.index] = chars[length - state.index - 1]
                // Advances state.index
                try {
                    var method = MethodCache.getCached(-490233314)
                    if (method == null) {
                        method = MethodCache.resolve(
                            Color.green(0) + 508,
                            TypedValue.complexToFloat(0).compareTo(0.0f) + 3,
                            (ViewConfiguration.getScrollFriction().compareTo(0.0f) + 22440).toChar(),
                            1554761600,
                            false,
                            decodeLiteral(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The reversed array replaces chars, which is why chars is a var.
            chars = reversed
        }
        // The only output is out[0]; nothing is returned, so callers read the slot after the call.
        out[0] = String(chars)
    }

    /**
     * Builds a string by looking up the reversed input in [decodeTemp] (after a keyed transform of
     * the table) and subtracting a key. Which input is used depends on [useByteInput] and
     * [useCharInput]. The string is written to out[0].
     */
    private fun decodeBytes(offset: Int, ints: IntArray?, bytes: ByteArray?, chars: CharArray?, out: Array<Any?>) {
        // Holds the index and the input length for whichever input branch runs.
        val state = ByteDecodeState()
        // decodeTemp is copied to a local; when non-null, each entry goes through a resolved
        // one-int method and the results form a new table, while decodeTemp itself stays
        // unchanged, so this transform repeats on every call.
        var table = decodeTemp
        if (table != null) {
            val length = table.size
            val transformed = CharArray(length)
            for (index in 0 until length) {
                val c = table[index]
                val value = try {
                    var method = MethodCache.getCached(884647761)
                    if (method == null) {
                        method = MethodCache.resolve(
                            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 48,
                            TextUtils.indexOf("", "") + 6,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            -1965636913,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                transformed[index] = value
            }
            table = transformed
        }
        // The key is recomputed on every call from tableKey through a cached reflective method;
        // only the Method lookup is cached, not the key.
        val key = try {
            var method = MethodCache.getCached(-527748713)
            if (method == null) {
                val zero: Byte = 0
                method = MethodCache.resolve(
                    535 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    3 - TextUtils.getTrimmedLength(""),
                    TextUtils.indexOf("", "", 0, 0).toChar(),
                    1592218633,
                    false,
                    decodeLiteral(14, zero.toShort(), zero.toInt()),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            }
            (method as Method).invoke(null, tableKey) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Branch order is bytes, then chars, then ints. decodeFunctionOLD sets both flags true, so
        // with that state the bytes branch at the end runs and the null ints and chars that
        // callers pass are never read.
        if (!useByteInput) {
            if (useCharInput) {
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Walks chars from the end, subtracts offset from each code to index the
                    // table, then subtracts the key from the entry: with offset 10, code 13 reads
                    // table[3], and an entry of code 100 with key 4 gives code 96.
                    result[state.index] =
                        (table!![chars[state.length - 1 - state.index].code - offset].code - key).toChar()
                    // Advances state.index
                    try {
                        var method = MethodCache.getCached(-986271398)
                        if (method == null) {
                            method = MethodCache.resolve(
                                Color.red(0) + 296,
                                6 - View.MeasureSpec.getSize(0),
                                Gravity.getAbsoluteGravity(0, 0).toChar(),
                                2069550276,
                                false,
                                decodeLiteral((-decodeTable[1]).toByte().toInt(), 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // Same walk over ints, but each int is used directly as a code with offset subtracted.
            state.length = ints!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                result[state.index] = (table!![ints[state.length - 1 - state.index] - offset].code - key).toChar()
                // This branch advances the index itself rather than through the resolved method.
                state.index++
            }
            out[0] = String(result)
            return
        }
        // The byte input is also read back to front, so the first output char comes from the last
        // byte.
        state.length = bytes!!.size
        val result = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
            // Here offset is added, not subtracted; bytes are signed, so a byte of -5 with offset
            // 100 reads table[95] before the key is subtracted.
            result[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - key).toChar()
            // Advances state.index
            try {
                var method = MethodCache.getCached(-986271398)
                if (method == null) {
                    method = MethodCache.resolve(
                        295 - ImageFormat.getBitsPerPixel(0),
                        (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                        ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                        2069550276,
                        false,
                        decodeLiteral((-decodeTable[1]).toByte().toInt(), 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Written only when the bytes branch runs; the other branches wrote out[0] and returned
        // earlier.
        out[0] = String(result)
    }

    /**
     * Sets all shared decoder state in one place; it is called only from init, so the decoders see
     * these values once the object exists.
     */
    private fun decodeFunctionOLD() {
        hashCodeValue = -1215772519
        decodeTemp = charArrayOf()
        tableKey = 2083946391
        useCharInput = true
        useByteInput = true
    }

    /**
     * Builds a method name from [decodeTable]; each byte becomes one char of the result.
     */
    private fun decodeLiteral(seed: Int, offset: Short, length: Int): String {
        // value starts at seed + 98, and each later byte adds the next decodeTable entry, starting
        // at index 4 - 3 * offset. Every caller shown passes length 0, giving a one-byte array
        // with lastIndex 0, so one byte is written and returned at once without reading the table.
        var value = seed + 98
        var index = 4 - offset * 3
        val table: ByteArray? = decodeTable
        val doubled = length * 2
        // Array size and stop position both come from length: the size is 1 - 2 * length and the
        // loop stops when position reaches -2 * length.
        val bytes = ByteArray(1 - doubled)
        val lastIndex = 0 - doubled
        var position: Int
        if (table == null) {
            value = lastIndex + index
            index++
            position = 0
        } else {
            position = 0
        }
        while (true) {
            // toByte keeps the low 8 bits of value, so 300 is stored as 44.
            bytes[position] = value.toByte()
            if (position == lastIndex) {
                // Each byte is masked with 0xff before becoming a Char, so negative bytes map to
                // codes 128 to 255 rather than to sign-extended values.
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }
            // Reached only when length is non-zero; each step moves one further through
            // decodeTable and adds that entry to the running value.
            val step = table!![index]
            position++
            value += step
            index++
        }
    }
}
