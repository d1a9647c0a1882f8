/*
 * QRRepo is a process-wide repository that builds form-encoded request bodies for QR payment, QR
 * PIN, instant-transfer and limit endpoints, then sends each one through
 * NetworkHelper.safeApiCall. Every public suspend function follows the same path. It starts a
 * FormBody builder with withArgs from shared session, device, IP and token values, adds fields
 * whose names come from decodeBlocks or decodeChars at runtime, and passes most values through
 * encrypt(). It then builds the body and hands the body, a lambda calling the matching
 * qrApiService method, and the expected response class to safeApiCall. The name decoders share
 * keySchedule, cipherChars, cipherSeed and nameBytes, which initCipherData fills from the init
 * block before any public call can run. The init block also runs before qrApiService is created,
 * and reInit later swaps that service between the live and test implementations.
 */
package app.com.brd.data.repo

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.data.api.services.BaseQrApiService
import app.com.brd.data.api.services.DevQrApiService
import app.com.brd.data.api.services.LiveQrApiService
import app.com.brd.data.models.qrmodels.GenerateQRPin
import app.com.brd.data.models.qrmodels.P2MMerchantLOV
import app.com.brd.data.models.qrmodels.QRStringModel
import app.com.brd.data.models.qrmodels.SetQrAccount
import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.api.helper.deviceID
import com.veldarex.shared.data.api.helper.deviceId
import com.veldarex.shared.data.api.helper.IP
import com.veldarex.shared.data.api.helper.relationShipID
import com.veldarex.shared.data.api.helper.relationship_id
import com.veldarex.shared.data.api.helper.sessionIdP2m
import com.veldarex.shared.data.api.helper.strDeviceID
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.strUserID
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.tokenP2M
import com.veldarex.shared.data.api.helper.token
import com.veldarex.shared.data.api.helper.userID
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.tempbase.tempdata.models.otp.GenerateOTP
import com.veldarex.shared.data.model.paymentsmodels.qrpayments.SetQRInstant
import java.lang.reflect.Method
import okhttp3.FormBody
import reflect.BlockState
import app.reflect.IntHolder
import reflect.MethodLookup

/**
 * As a Kotlin object, one instance holds the service and decoding state for the whole process, and
 * its property initializers and init block run once, in source order, on first access.
 */
object QRRepo : BaseRepo() {

    /**
     * Read by decodeBlocks, which unmasks each entry through a reflectively resolved Int-to-Int
     * method; decodeBlocks applies !! to it, so it must not be null when a name is decoded.
     */
    private var keySchedule: IntArray? = null
    /**
     * decodeChars reads a run of length chars from here, starting at its offset argument.
     */
    private var cipherChars = CharArray(0)
    /**
     * Passed unchanged with every character's position and the caller's key into the per-character
     * mixing call in decodeChars.
     */
    private var cipherSeed = 0L
    /**
     * Its size becomes the step argument to methodName inside decodeChars, and methodName reads
     * its bytes only on the path where it does not return after the first byte.
     */
    private val nameBytes = byteArrayOf()

    /**
     * Declared above qrApiService, so the decoding arrays and seed are set before the service is
     * built and before any method that decodes a field name can be called.
     */
    init {
        initCipherData()
    }

    /**
     * Chooses LiveQrApiService unless NetworkBuilder reports the test server, in which case it
     * chooses DevQrApiService.
     */
    internal var qrApiService: BaseQrApiService =
        NetworkBuilder.initializeService(if (!NetworkBuilder.isTestServer()) LiveQrApiService::class.java else DevQrApiService::class.java)

    /**
     * Produces the same mapping as the initializer with the condition inverted, so calling it
     * after the server choice changes points later requests at the other implementation.
     */
    override fun reInit() {
        qrApiService =
            NetworkBuilder.initializeService(if (NetworkBuilder.isTestServer()) DevQrApiService::class.java else LiveQrApiService::class.java)
    }


    /**
     * Sends the user id and token as plain values, and sends the password and the new limit after
     * encrypt(), so the field order in the body is session fields, then user id, password, limit
     * and token.
     */
    suspend fun changeQrLimit(
        limit: String,
        password: String
    ): Result<GenerateOTP.GenerateOTPForAdditionOne> {
        val args = FormBody.withArgs(
            strSessionId,
            IP,
            relationship_id,
            strDeviceID
        )
        // Color.argb(0, 0, 0, 0) is 0, so the name is 6 chars long; the user id is added without
        // encrypt().
        args.add(decodeBlocks(6 - Color.argb(0, 0, 0, 0), intArrayOf()).intern(), APIHelper.userId)
        // Any long-press timeout below 65536 ms shifts to 0, which gives a length of 11.
        args.add(
            decodeBlocks(11 - (ViewConfiguration.getLongPressTimeout() shr 16), intArrayOf()).intern(),
            password.encrypt()
        )
        // elapsedRealtime is positive once the device has booted, so compareTo gives 1 and the
        // length is 15; process ids stay below 2^22, so the shift is 0 and the key is 63839.
        args.add(
            decodeChars(
                16 - SystemClock.elapsedRealtime().compareTo(0L),
                (63839 - (Process.myPid() shr 22)).toChar(),
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1
            ).intern(),
            limit.encrypt()
        )
        // AudioTrack.getMinVolume() is 0.0f, so compareTo gives 0 and the length is 8; the token
        // goes in unencrypted.
        args.add(decodeBlocks(8 - AudioTrack.getMinVolume().compareTo(0.0f), intArrayOf()).intern(), APIHelper.token)
        val requestBody = args.build()
        // The built body is passed both as an argument and captured by the lambda, and
        // safeApiCall's Result is returned as is.
        return NetworkHelper.safeApiCall(
            requestBody,
            { qrApiService.changeQRTranLimit(requestBody) },
            GenerateOTP.GenerateOTPForAdditionOne::class.java
        )
    }


    /**
     * Converts status to its decimal text before encrypt(), so a status of 1 is sent as the
     * encrypted form of "1".
     */
    suspend fun setQrInstant(status: Int): Result<SetQRInstant> {
        val args = FormBody.withArgs(
            strSessionId,
            IP,
            strDeviceID,
            token
        )
        // getPackedPositionChild(0L) returns -1 because 0L packs a group position, so -1 + 7 gives
        // a length of 6.
        args.add(decodeBlocks(ExpandableListView.getPackedPositionChild(0L) + 7, intArrayOf()).intern(), APIHelper.userId)
        // getMirror('0') returns '0' (code 48) because digits have no mirror, so the length is 10;
        // convertQuartSecToDecDegrees(0) is 0.0, so the key is 28980.
        args.add(
            decodeChars(
                58 - AndroidCharacter.getMirror('0').code,
                (CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 28980).toChar(),
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 277
            ).intern(),
            status.toString().encrypt()
        )
        val requestBody = args.build()
        return NetworkHelper.safeApiCall(requestBody, { qrApiService.setQrInstant(requestBody) }, SetQRInstant::class.java)
    }

    /**
     * Sends the user id in plain text and encrypts the method id, account number and account name.
     */
    suspend fun setQrDefault(accountNumber: String, accountName: String, methodID: String): Result<SetQrAccount> {

        val args = FormBody.withArgs(
            strSessionId,
            IP,
            strDeviceID,
            token
        )
        // TextUtils.indexOf("", '0') finds nothing and returns -1, so 5 - (-1) gives a length of
        // 6.
        args.add(decodeBlocks(5 - TextUtils.indexOf("", '0'), intArrayOf()).intern(), APIHelper.userId)
        args.add(decodeBlocks(13 - TextUtils.getTrimmedLength(""), intArrayOf()).intern(), methodID.encrypt())
        // Color.red(0) is 0, so the length is 10.
        args.add(decodeBlocks(Color.red(0) + 10, intArrayOf()).intern(), accountNumber.encrypt())
        // lastIndexOf on an empty string is -1, so the offset is 263.
        args.add(
            decodeChars(
                14 - KeyEvent.getDeadChar(0, 0),
                (64500 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                TextUtils.lastIndexOf("", '0') + 264
            ).intern(),
            accountName.encrypt()
        )
        val requestBody = args.build()
        return NetworkHelper.safeApiCall(requestBody, { qrApiService.setQrDefaultAccount(requestBody) }, SetQrAccount::class.java)
    }
    /**
     * The user id arrives through withArgs as strUserId instead of a separately added plain field,
     * and all four parameters are encrypted.
     */
    suspend fun setQrCodePin(
        password: String,
        useId: String,
        NewOtpVal: String,
        qrCode: String
    ): Result<GenerateQRPin> {

        val args = FormBody.withArgs(
            strSessionId,
            strUserId,
            IP,
            deviceId,
            token
        )
        args.add(
            decodeBlocks(13 - (ViewConfiguration.getDoubleTapTimeout() shr 16), intArrayOf()).intern(),
            password.encrypt()
        )
        args.add(decodeBlocks(KeyEvent.getModifierMetaStateMask().toByte() + 17, intArrayOf()).intern(), qrCode.encrypt())
        args.add(decodeBlocks(9 - View.MeasureSpec.getSize(0), intArrayOf()).intern(), useId.encrypt())
        // getTrimmedLength("") is 0, so the length is 5.
        args.add(decodeBlocks(TextUtils.getTrimmedLength("") + 5, intArrayOf()).intern(), NewOtpVal.encrypt())
        val requestBody = args.build()
        return NetworkHelper.safeApiCall(requestBody, { qrApiService.setQrCodePin(requestBody) }, GenerateQRPin::class.java)
    }

    /**
     * Sends the user id plain, and the invoice, OTP flag and amount encrypted, to the daily-limit
     * OTP check.
     */
    suspend fun checkOTPReqQRDailyLimit(
        invoice: String,
        newOtpRequired: String,
        amount: String
    ): Result<GenericModel> {
        val args = FormBody.withArgs(
            strSessionId,
            IP,
            deviceId,
            token
        )
        // Color.green(0) is 0, so the length is 6; lastIndexOf returns -1, so the key char is 0.
        args.add(
            decodeChars(
                Color.green(0) + 6,
                (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                15 - (ViewConfiguration.getPressedStateDuration() shr 16)
            ).intern(),
            APIHelper.userId
        )
        // getElapsedCpuTime() is positive for a running process, so compareTo gives 1 and the
        // offset is 21.
        args.add(
            decodeChars(
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 12,
                Color.blue(0).toChar(),
                22 - Process.getElapsedCpuTime().compareTo(0L)
            ).intern(),
            invoice.encrypt()
        )
        args.add(
            decodeBlocks((ViewConfiguration.getWindowTouchSlop() shr 8) + 5, intArrayOf()).intern(),
            newOtpRequired.encrypt()
        )
        // Length 12 - 0 = 12; the key is 48 - 48 = 0; PointF.length(0, 0) is 0.0, so the offset is
        // 33.
        args.add(
            decodeChars(
                12 - View.MeasureSpec.getSize(0),
                (AndroidCharacter.getMirror('0').code - 48).toChar(),
                33 - PointF.length(0.0f, 0.0f).compareTo(0.0f)
            ).intern(),
            amount.encrypt()
        )
        val requestBody = args.build()
        return NetworkHelper.safeApiCall(
            requestBody,
            { qrApiService.checkOTPReqQRDailyLimit(requestBody) },
            GenericModel::class.java
        )
    }

    /**
     * fromACCID defaults to an empty string, and that empty string is still encrypted and sent
     * under its field name.
     */
    suspend fun p2PInstantTransactionLimit(
        fromId: String,
        fromAcName: String,
        fromAcNo: String,
        toId: String,
        toAcName: String,
        toACNo: String,
        newOtpRequired: String,
        transactionAmount: String,
        vibrate: Boolean = true,
        fromACCID: String = ""
    ): Result<GenericModel> {
        val args = FormBody.withArgs(
            userID,
            strSessionId,
            IP,
            deviceId,
            token
        )
        // resolveOpacity returns its first argument when both are equal, so the length is 20.
        args.add(decodeBlocks(20 - Drawable.resolveOpacity(0, 0), intArrayOf()).intern(), fromACCID.encrypt())
        args.add(
            decodeChars(
                AudioTrack.getMinVolume().compareTo(0.0f) + 12,
                View.getDefaultSize(0, 0).toChar(),
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 33
            ).intern(),
            fromId.encrypt()
        )
        // uptimeMillis is positive, so the key char is 1 - 1 = 0.
        args.add(
            decodeChars(
                19 - TextUtils.indexOf("", '0', 0, 0),
                (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                Process.getGidForName("") + 55
            ).intern(),
            fromAcName.encrypt()
        )
        // indexOf returns -1, so the length is 18.
        args.add(decodeBlocks(TextUtils.indexOf("", '0') + 19, intArrayOf()).intern(), fromAcNo.encrypt())
        args.add(
            decodeChars(
                TextUtils.indexOf("", '0', 0, 0) + 13,
                (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                View.getDefaultSize(0, 0) + 21
            ).intern(),
            toId.encrypt()
        )
        args.add(decodeBlocks(KeyEvent.keyCodeFromString("") + 14, intArrayOf()).intern(), toAcName.encrypt())
        args.add(decodeBlocks(18 - TextUtils.getTrimmedLength(""), intArrayOf()).intern(), toACNo.encrypt())
        // Color.alpha(0) is 0, so the offset is 156.
        args.add(
            decodeChars(
                9 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                156 - Color.alpha(0)
            ).intern(),
            newOtpRequired.encrypt()
        )
        args.add(
            decodeBlocks((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 5, intArrayOf()).intern(),
            transactionAmount.encrypt()
        )
        val requestBody = args.build()
        return NetworkHelper.safeApiCall(
            requestBody,
            { qrApiService.p2PInstantTransactionLimit(requestBody) },
            GenericModel::class.java
        )
    }

    /**
     * Differs from the P2P call in its shared values: it uses getSessionId(), deviceID and
     * tokenP2M, and passes no IP to withArgs.
     */
    @Suppress("LongParameterList")
    suspend fun p2MInstantTransaction(
        fromId: String,
        fromAcName: String,
        fromAcNo: String,
        toId: String,
        toAcName: String,
        toACNo: String,
        newOtpRequired: String,
        fromACCID: String = "",
        transactionAmount: String,
        billingAccountNo: String
    ): Result<GenericModel> {
        val args = FormBody
            .withArgs(
                userID,
                getSessionId(),
                deviceID,
                tokenP2M
            )
        args.add(decodeBlocks(20 - TextUtils.getOffsetAfter("", 0), intArrayOf()).intern(), fromACCID.encrypt())
        args.add(
            decodeChars(
                9 - ExpandableListView.getPackedPositionGroup(0L),
                TextUtils.indexOf("", "", 0, 0).toChar(),
                45 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            ).intern(),
            fromId.encrypt()
        )
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216, so the offset is 54;
        // uptime gives a length of 20.
        args.add(
            decodeChars(
                SystemClock.uptimeMillis().compareTo(0L) + 19,
                Color.alpha(0).toChar(),
                Color.rgb(0, 0, 0) + 16777270
            ).intern(),
            fromAcName.encrypt()
        )
        args.add(
            decodeBlocks(18 - (ViewConfiguration.getPressedStateDuration() shr 16), intArrayOf()).intern(),
            fromAcNo.encrypt()
        )
        // getMaxVolume() is 1.0f, so compareTo gives 1 and the key char is 0.
        args.add(
            decodeChars(
                TextUtils.getOffsetBefore("", 0) + 9,
                (AudioTrack.getMaxVolume().compareTo(0.0f) - 1).toChar(),
                PointF.length(0.0f, 0.0f).compareTo(0.0f) + 74
            ).intern(),
            toId.encrypt()
        )
        // currentThreadTimeMillis is never below 0, so compareTo(-1L) gives 1 and the key is
        // 46582.
        args.add(
            decodeChars(
                11 - KeyEvent.keyCodeFromString(""),
                (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 46581).toChar(),
                82 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
            ).intern(),
            toAcName.encrypt()
        )
        args.add(
            decodeChars(
                (KeyEvent.getMaxKeyCode() shr 16) + 17,
                (ViewConfiguration.getScrollFriction().compareTo(0.0f) - 1).toChar(),
                94 - View.MeasureSpec.getSize(0)
            ).intern(),
            toACNo.encrypt()
        )
        args.add(
            decodeChars(
                (KeyEvent.getMaxKeyCode() shr 16) + 6,
                TextUtils.getOffsetBefore("", 0).toChar(),
                (Process.myTid() shr 22) + 111
            ).intern(),
            newOtpRequired.encrypt()
        )
        // PointF.length(0, 0) equals 0.0f, so the length is 17.
        args.add(
            decodeBlocks(PointF.length(0.0f, 0.0f).compareTo(0.0f) + 17, intArrayOf()).intern(),
            transactionAmount.encrypt()
        )
        args.add(
            decodeChars(
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 23,
                (33932 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 117
            ).intern(),
            billingAccountNo.encrypt()
        )
        val requestBody = args.build()
        return NetworkHelper.safeApiCall(
            requestBody,
            { qrApiService.p2mInstantTransaction(requestBody) },
            GenericModel::class.java
        )
    }

    /**
     * Adds exactly one field, and its value is itself decoded from two ints rather than taken from
     * a parameter.
     */
    suspend fun getQRSignupString(): Result<QRStringModel> {
        val args = FormBody.withArgs(
            strSessionId,
            IP,
            deviceId,
            relationShipID,
            strUserID
        )
        // View.resolveSize(0, 0) is 0, so the key is 9 chars long.
        val key = decodeBlocks(View.resolveSize(0, 0) + 9, intArrayOf()).intern()
        // The zoom-controls timeout is positive, so the length is 1: the two ints unpack to four
        // chars and only the first is kept.
        val value = decodeBlocks(
            ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
            intArrayOf(-1383020205, -388571499)
        ).intern()
        args.add(key, value.encrypt())
        val requestBody = args.build()
        return NetworkHelper.safeApiCall(
            requestBody,
            { qrApiService.getQRSignupString(requestBody) },
            QRStringModel::class.java
        )
    }

    /**
     * No fields beyond the four shared values, so the builder is built straight from withArgs.
     */
    suspend fun getP2MMerchantLOV(): Result<P2MMerchantLOV> {
        val requestBody = FormBody.withArgs(
            getUserId(),
            tokenP2M,
            sessionIdP2m,
            deviceID
        ).build()
        return NetworkHelper.safeApiCall(
            requestBody,
            { qrApiService.getP2MMerchantLOV(requestBody) },
            P2MMerchantLOV::class.java
        )
    }

    /**
     * Builds the same fields as p2MInstantTransaction and adds cityCode last, but takes the
     * session from sessionIdP2m instead of getSessionId().
     */
    @Suppress("LongParameterList")
    suspend fun p2MTillCodeInstantTransactionOverLoad(
        fromId: String,
        fromAcName: String,
        fromAcNo: String,
        toId: String,
        toAcName: String,
        toACNo: String,
        newOtpRequired: String,
        fromACCIDValue: String = "",
        transactionAmount: String,
        billingAccountNo: String,
        cityCode: String
    ): Result<GenericModel> {
        val args = FormBody.withArgs(
            userID,
            sessionIdP2m,
            deviceID,
            tokenP2M
        )
        // The key-repeat timeout shifts to 0, so the length is 20.
        args.add(
            decodeBlocks((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 20, intArrayOf()).intern(),
            fromACCIDValue.encrypt()
        )
        args.add(
            decodeChars(
                9 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                (ViewConfiguration.getTouchSlop() shr 8) + 45
            ).intern(),
            fromId.encrypt()
        )
        args.add(
            decodeChars(
                20 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                55 - SystemClock.elapsedRealtime().compareTo(0L)
            ).intern(),
            fromAcName.encrypt()
        )
        args.add(
            decodeBlocks(19 - SystemClock.uptimeMillis().compareTo(0L), intArrayOf()).intern(),
            fromAcNo.encrypt()
        )
        args.add(
            decodeChars(
                9 - (ViewConfiguration.getTapTimeout() shr 16),
                KeyEvent.keyCodeFromString("").toChar(),
                74 - (ViewConfiguration.getTouchSlop() shr 8)
            ).intern(),
            toId.encrypt()
        )
        // Thread priorities range from -20 to 19, so adding 20 gives 0 to 39 and shifting by 6
        // gives 0; the offset is therefore 83.
        args.add(
            decodeChars(
                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 11,
                (View.resolveSizeAndState(0, 0, 0) + 46582).toChar(),
                83 - ((Process.getThreadPriority(0) + 20) shr 6)
            ).intern(),
            toAcName.encrypt()
        )
        // getMinVolume() compares equal to 0.0f, so the key is 45028 and the offset is 140.
        args.add(
            decodeChars(
                8 - ExpandableListView.getPackedPositionType(0L),
                (AudioTrack.getMinVolume().compareTo(0.0f) + 45028).toChar(),
                140 - AudioTrack.getMinVolume().compareTo(0.0f)
            ).intern(),
            toACNo.encrypt()
        )
        args.add(
            decodeChars(
                6 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(),
                Color.green(0) + 111
            ).intern(),
            newOtpRequired.encrypt()
        )
        // -16777216 + 16777233 gives a length of 17.
        args.add(decodeBlocks(Color.rgb(0, 0, 0) + 16777233, intArrayOf()).intern(), transactionAmount.encrypt())
        args.add(
            decodeChars(
                Color.alpha(0) + 23,
                (TextUtils.getOffsetBefore("", 0) + 33932).toChar(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 117
            ).intern(),
            billingAccountNo.encrypt()
        )
        args.add(
            decodeChars(
                TextUtils.indexOf("", '0', 0, 0) + 9,
                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                148 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            ).intern(),
            cityCode.encrypt()
        )
        val requestBody = args.build()
        return NetworkHelper.safeApiCall(
            requestBody,
            { qrApiService.p2mTillCodeInstantTransactionOverLoad(requestBody) },
            GenericModel::class.java
        )
    }

    /**
     * The fields sent depend on billable: the billable path adds a decoded flag and three
     * encrypted empty values, and the other path adds details of TempAccount.account.
     */
    @Suppress("LongParameterList")
    suspend fun qrTransactionInstantMPNew(
        amount: String,
        channelType: String,
        fromACName: String,
        fromAcNo: String,
        fromId: String,
        toACName: String,
        toACNo: String,
        toId: String,
        InstantTransaction: String,
        invoice: String,
        fromAcID: String,
        walletMobileNumber: String,
        billable: Boolean = true,
        ipinBlock: String = ""
    ): Result<GenericModel> {
        val args = FormBody.withArgs(
            strSessionId,
            deviceId,
            token
        )
        // The zoom-controls timeout compares as 1, so the length is 6; getMode(0) and
        // getPackedPositionType(0L) are both 0, so the key is 0 and the offset is 15.
        args.add(
            decodeChars(
                7 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                View.MeasureSpec.getMode(0).toChar(),
                15 - ExpandableListView.getPackedPositionType(0L)
            ).intern(),
            APIHelper.userId
        )
        // Both the channel field name and its value are decoded here, so neither depends on the
        // caller's channelType.
        val channelKey = decodeBlocks(
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 2,
            intArrayOf(-78108712, 1977842086)
        ).intern()
        val channelValue = decodeBlocks(7 - TextUtils.getOffsetAfter("", 0), intArrayOf()).intern()
        args.add(channelKey, channelValue.encrypt())
        // -16777204 - (-16777216) gives a length of 12.
        args.add(
            decodeChars(
                -16777204 - Color.rgb(0, 0, 0),
                Color.argb(0, 0, 0, 0).toChar(),
                33 - View.resolveSizeAndState(0, 0, 0)
            ).intern(),
            amount.encrypt()
        )
        // When billable is true, no account fields from TempAccount are read.
        if (billable) {
            val flagKey = decodeBlocks(Color.blue(0) + 22, intArrayOf()).intern()
            val flagValue = decodeBlocks(
                1 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                intArrayOf(-1383020205, -388571499)
            ).intern()
            args.add(flagKey, flagValue.encrypt())
            args.add(
                decodeChars(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 26,
                    View.combineMeasuredStates(0, 0).toChar(),
                    165 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                ).intern(),
                "".encrypt()
            )
            args.add(
                decodeBlocks(27 - (ViewConfiguration.getKeyRepeatDelay() shr 16), intArrayOf()).intern(),
                "".encrypt()
            )
            args.add(
                decodeChars(
                    20 - (Process.myTid() shr 22),
                    Color.alpha(0).toChar(),
                    Color.alpha(0) + 191
                ).intern(),
                "".encrypt()
            )
        } else {
            // Copied to a local so the null check smart-casts; a property read twice could change
            // between the check and the use.
            val account: AccountInfo? = TempAccount.account
            // With no account, none of the four account fields is added and the request continues
            // without them.
            if (account != null) {
                // '0' has code 48, so 48 - 26 gives a length of 22.
                args.add(
                    decodeBlocks(AndroidCharacter.getMirror('0').code - 26, intArrayOf()).intern(),
                    account.registeredAccountId.encrypt()
                )
                args.add(
                    decodeChars(
                        KeyEvent.getDeadChar(0, 0) + 26,
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        165 - View.resolveSize(0, 0)
                    ).intern(),
                    account.accountName.encrypt()
                )
                args.add(
                    decodeBlocks(27 - View.MeasureSpec.getSize(0), intArrayOf()).intern(),
                    account.accountNo.encrypt()
                )
                val accountKey = decodeChars(
                    ExpandableListView.getPackedPositionGroup(0L) + 20,
                    (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(),
                    Process.getGidForName("") + 192
                ).intern()
                val accountValue = decodeChars(
                    6 - TextUtils.getTrimmedLength(""),
                    (Process.getElapsedCpuTime().compareTo(0L) - 1).toChar(),
                    (KeyEvent.getMaxKeyCode() shr 16) + 211
                ).intern()
                args.add(accountKey, accountValue.encrypt())
            }
        }
        args.add(
            decodeChars(
                11 - TextUtils.indexOf("", '0', 0, 0),
                (AudioTrack.getMaxVolume().compareTo(0.0f) - 1).toChar(),
                Color.blue(0) + 21
            ).intern(),
            channelType.encrypt()
        )
        args.add(decodeBlocks(View.MeasureSpec.getMode(0) + 20, intArrayOf()).intern(), ipinBlock.encrypt())
        args.add(
            decodeBlocks(15 - SystemClock.uptimeMillis().compareTo(0L), intArrayOf()).intern(),
            fromACName.encrypt()
        )
        // lastIndexOf returns -1, so 5 - (-1) gives a length of 6.
        val typeKey = decodeChars(
            5 - TextUtils.lastIndexOf("", '0', 0),
            Color.green(0).toChar(),
            217 - (ViewConfiguration.getScrollBarSize() shr 8)
        ).intern()
        // The packed group position for group 0 is 0L, so compareTo gives 0 and the length is 3.
        val typeValue = decodeBlocks(
            3 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
            intArrayOf(1593999414, 2083673378)
        ).intern()
        args.add(typeKey, typeValue.encrypt())
        args.add(decodeBlocks(View.combineMeasuredStates(0, 0) + 13, intArrayOf()).intern(), fromAcNo.encrypt())
        args.add(decodeBlocks(Drawable.resolveOpacity(0, 0) + 11, intArrayOf()).intern(), fromId.encrypt())
        args.add(
            decodeChars(
                16 - (ViewConfiguration.getLongPressTimeout() shr 16),
                (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar(),
                224 - SystemClock.uptimeMillis().compareTo(0L)
            ).intern(),
            toACName.encrypt()
        )
        args.add(
            decodeChars(
                13 - Color.argb(0, 0, 0, 0),
                (52289 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                239 - (ViewConfiguration.getPressedStateDuration() shr 16)
            ).intern(),
            toACNo.encrypt()
        )
        // ImageFormat.getBitsPerPixel(0) returns -1 for an unknown format, so the offset is 252.
        args.add(
            decodeChars(
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 12,
                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                ImageFormat.getBitsPerPixel(0) + 253
            ).intern(),
            toId.encrypt()
        )
        // 48 - 39 gives a length of 9.
        args.add(
            decodeChars(
                AndroidCharacter.getMirror('0').code - 39,
                AudioTrack.getMinVolume().compareTo(0.0f).toChar(),
                Color.argb(0, 0, 0, 0) + 156
            ).intern(),
            InstantTransaction.encrypt()
        )
        // Process ids shift to 0, so the length is 5.
        args.add(decodeBlocks((Process.myPid() shr 22) + 5, intArrayOf()).intern(), invoice.encrypt())
        args.add(
            decodeBlocks(12 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), intArrayOf()).intern(),
            fromAcID.encrypt()
        )
        // resolveSize(0, 0) is 0, so the length is 16.
        args.add(decodeBlocks(16 - View.resolveSize(0, 0), intArrayOf()).intern(), walletMobileNumber.encrypt())
        val requestBody = args.build()
        // The Result from safeApiCall is returned unchanged to the caller.
        return NetworkHelper.safeApiCall(
            requestBody,
            { qrApiService.qRTransactionInstantMPNew(requestBody) },
            GenericModel::class.java

        )
    }

    /**
     * Overwrites the defaults declared on the fields; keySchedule becomes non-null here, which the
     * !! in decodeBlocks relies on.
     */
    private fun initCipherData() {
        keySchedule = intArrayOf()
        cipherChars = charArrayOf()
        cipherSeed = 5461777523894151315L
    }

    // Runs a reflective call and rethrows the cause of any failure, if there is one
    private inline fun <T> unwrapped(call: () -> T): T =
        try {
            // Used around Method.invoke, which wraps anything the target throws in
            // InvocationTargetException.
            call()
        } catch (e: Throwable) {
            // Rethrows the target's own exception so callers see the real failure type; an
            // exception with no cause is rethrown unchanged.
            throw e.cause ?: e
        }

    // Decodes an obfuscated string stored as a slice of cipherChars
    private fun decodeChars(length: Int, key: Char, offset: Int): String {
        // The same holder is passed twice to the stepping call, so that call reads and writes the
        // loop position.
        val cursor = IntHolder()
        // Keeps each character's mixed value at full width until the second pass narrows it.
        val values = LongArray(length)
        cursor.index = 0
        // Nothing else in this loop changes cursor.index, so the loop ends only if the reflective
        // call below advances it.
        while (cursor.index < length) {
            val index = cursor.index
            // Reads the masked character at offset plus position, so offset selects where this
            // string's run starts in cipherChars.
            val masked = cipherChars[offset + index]
            val plain = unwrapped {
                // With nameBytes empty the size is 0, so methodName gets step 0 and start -5 and
                // returns the single byte 109.
                val size = nameBytes.size.toByte()
                // Tries the cache by id first and resolves only on a miss; the Method is invoked
                // statically with a null receiver.
                val method = MethodLookup.cached(-723015336) ?: MethodLookup.resolve(
                    AudioTrack.getMinVolume().compareTo(0.0f) + 112,
                    (KeyEvent.getMaxKeyCode() shr 16) + 6,
                    AudioTrack.getMinVolume().compareTo(0.0f).toChar(),
                    1787546822,
                    false,
                    methodName(0, size.toShort(), (size - 5).toByte().toInt()),
                    arrayOf<Class<*>>(Int::class.java)
                )
                (method as Method).invoke(null, masked.code) as Long
            }
            val seed = cipherSeed
            // Combines the unmasked code with the character's position, cipherSeed and the key
            // code, so identical masked chars at different positions can decode differently.
            val mixed = unwrapped {
                val method = MethodLookup.cached(-1106379734) ?: MethodLookup.resolve(
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 535,
                    (ViewConfiguration.getEdgeSlop() shr 16) + 3,
                    (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                    6396340,
                    false,
                    methodName(0, 2, -1),
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                )
                (method as Method).invoke(null, plain, index.toLong(), seed, key.code) as Long
            }
            values[index] = mixed
            // This call must advance cursor.index, because the loop condition depends on it alone.
            unwrapped {
                val method = MethodLookup.cached(-1087935850) ?: MethodLookup.resolve(
                    414 - Gravity.getAbsoluteGravity(0, 0),
                    (ViewConfiguration.getScrollBarSize() shr 8) + 10,
                    (-1 - MotionEvent.axisFromString("")).toChar(),
                    21696264,
                    false,
                    methodName(0, 0, -1),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
                (method as Method).invoke(null, cursor, cursor)
            }
        }
        // Narrows each long to a char, keeping its low 16 bits; for example 0x10041 becomes
        // 0x0041.
        val chars = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            chars[cursor.index] = values[cursor.index].toInt().toChar()
            // Same stepping call as in the first loop, and this loop likewise ends only if it
            // moves cursor.index.
            unwrapped {
                val method = MethodLookup.cached(-1087935850) ?: MethodLookup.resolve(
                    414 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                    ExpandableListView.getPackedPositionType(0L) + 10,
                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                    21696264,
                    false,
                    methodName(0, 0, -1),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
                (method as Method).invoke(null, cursor, cursor)
            }
        }
        return String(chars)
    }

    // Decodes an obfuscated string stored as pairs of ints with a 16-round Feistel cipher
    private fun decodeBlocks(length: Int, blocks: IntArray): String {
        // Holds the two block halves and the read position, and is shared with the reflective
        // round and stepping calls.
        val state = BlockState()
        val block = CharArray(4)
        // Each input int yields two chars, so two ints fill four output chars.
        val out = CharArray(blocks.size * 2)
        // This first unmasking only supplies the count used to size keys.
        var sizeKeys = keySchedule
        if (sizeKeys != null) {
            val unmasked = IntArray(sizeKeys.size)
            for (index in sizeKeys.indices) {
                val value = sizeKeys[index]
                unmasked[index] = unwrapped {
                    val method = MethodLookup.cached(-642622809) ?: MethodLookup.resolve(
                        510 - KeyEvent.getModifierMetaStateMask().toByte(),
                        3 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 37197).toChar(),
                        1742618425,
                        false,
                        methodName(0, 9, -1),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                    (method as Method).invoke(null, value) as Int
                }
            }
            sizeKeys = unmasked
        }
        // Throws NullPointerException if keySchedule is null, which initCipherData prevents.
        val keyCount = sizeKeys!!.size
        val keys = IntArray(keyCount)
        // Unmasked again to supply the values that are copied into keys.
        var sourceKeys = keySchedule
        if (sourceKeys != null) {
            val unmasked = IntArray(sourceKeys.size)
            for (index in sourceKeys.indices) {
                val value = sourceKeys[index]
                unmasked[index] = unwrapped {
                    val method = MethodLookup.cached(-642622809) ?: MethodLookup.resolve(
                        511 - KeyEvent.getDeadChar(0, 0),
                        2 - TextUtils.lastIndexOf("", '0', 0),
                        (37198 - KeyEvent.getDeadChar(0, 0)).toChar(),
                        1742618425,
                        false,
                        methodName(0, 9, -1),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                    (method as Method).invoke(null, value) as Int
                }
            }
            sourceKeys = unmasked
        }
        // Working on a copy means that reorderKeys, which mutates keys, never touches keySchedule.
        System.arraycopy(sourceKeys, 0, keys, 0, keyCount)
        state.position = 0
        // Each pass reads blocks[position] and blocks[position + 1]; the loop ends only when the
        // stepping call after the output moves state.position.
        while (state.position < blocks.size) {
            // Splits each int into 16-bit halves; for example 0x12345678 becomes 0x1234 and
            // 0x5678.
            block[0] = (blocks[state.position] shr 16).toChar()
            block[1] = blocks[state.position].toChar()
            block[2] = (blocks[state.position + 1] shr 16).toChar()
            block[3] = blocks[state.position + 1].toChar()
            // Rebuilds the original ints from the unsigned char codes, so 0x1234 and 0x5678 give
            // back 0x12345678.
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            // Called again after the rounds, so each block is processed with the key order these
            // two calls produce.
            BlockState.reorderKeys(keys)
            // Each round xors the left half with that round's key, mixes it, and derives the new
            // right half through the reflective call; the halves then trade places.
            for (round in 0 until 16) {
                state.left = state.left xor keys[round]
                val mixed = BlockState.mix(state.left)
                val next = unwrapped {
                    val method = MethodLookup.cached(1115630962) ?: MethodLookup.resolve(
                        535 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        3 - TextUtils.indexOf("", ""),
                        Gravity.getAbsoluteGravity(0, 0).toChar(),
                        -65845012,
                        false,
                        methodName(0, 8, -1),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, mixed, state, state) as Int
                }
                state.left = state.right
                state.right = next
            }
            // Reverses the trade from the last round before the final key xor.
            val swap = state.left
            state.left = state.right
            state.right = swap
            // keys[16] goes to the right half and keys[17] to the left, after the swap.
            state.right = state.right xor keys[16]
            state.left = state.left xor keys[17]
            // ushr fills the top with zeros, and toChar keeps only 16 bits, so both halves split
            // back into exact 16-bit chars.
            block[0] = (state.left ushr 16).toChar()
            block[1] = state.left.toChar()
            block[2] = (state.right ushr 16).toChar()
            block[3] = state.right.toChar()
            BlockState.reorderKeys(keys)
            // Writes four chars at position * 2; position 0 fills 0 to 3 and position 2 fills 4 to
            // 7, so the position moves by 2 per block.
            out[state.position * 2] = block[0]
            out[state.position * 2 + 1] = block[1]
            out[state.position * 2 + 2] = block[2]
            out[state.position * 2 + 3] = block[3]
            // Stepping call that moves state.position on to the next pair of ints.
            unwrapped {
                val method = MethodLookup.cached(-286704317) ?: MethodLookup.resolve(
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 24,
                    5 - TextUtils.lastIndexOf("", '0', 0),
                    (View.resolveSize(0, 0) + 10249).toChar(),
                    1350916317,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
                (method as Method).invoke(null, state, state)
            }
        }
        // Keeps only the first length chars of the output; for example, two ints with a length of
        // 1 return just the first of four chars.
        return String(out, 0, length)
    }

    // Builds the name of a reflectively resolved method from nameBytes
    private fun methodName(seed: Int, step: Short, start: Int): String {
        // Starts from 109 minus step; with seed 0 the output holds one byte and the loop returns
        // on its first pass, so step 9 gives the byte 100.
        var value = 109 - step
        val data = nameBytes
        // With seed 0, count is 0, so out has size 1 and last is 0.
        val count = seed * 3
        var position = start + 4
        val out = ByteArray(1 - count)
        val last = 0 - count
        var index = -1
        if (data == null) {
            value += -position
            index = -1
        }
        while (true) {
            index++
            position++
            out[index] = value.toByte()
            // The first check runs with index 0, so with seed 0 the string is returned before any
            // byte of data is read.
            if (index == last) {
                return String(out, Charsets.ISO_8859_1)
            }
            // Each later byte is the previous value minus the next nameBytes entry, read from
            // start + 5 onward.
            value += -data[position]
        }
    }
}
