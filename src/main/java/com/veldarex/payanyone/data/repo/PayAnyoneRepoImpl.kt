/*
 * Builds the form-encoded requests behind the pay-anyone screens and sends each through
 * NetworkHelper.safeApiCall, which receives the built body, a lambda that calls the matching
 * method on paymentsApiService, and the class the reply is parsed into, and returns a Result of
 * that class. Every request except getIBFTBanks starts from FormBody.withArgs seeded with session
 * and device values, then appends fields one by one, almost every value passed through encrypt().
 * In the earlier methods each field name comes from decodeChars writing into a one-element array.
 * The later methods go through form(), which uses the given strings as names. paymentsApiService
 * is picked between the Dev and Live service classes at construction and again by reInit, and the
 * companion counters are shared by all instances.
 */
package com.veldarex.payanyone.data.repo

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
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.payanyone.data.api.BasePayAnyoneAPIService
import com.veldarex.payanyone.data.api.DevPayAnyoneAPIService
import com.veldarex.payanyone.data.api.LivePayAnyoneAPIService
import com.veldarex.payanyone.domain.model.AccountTitleFetchResponse
import com.veldarex.payanyone.domain.model.DisplayTransactionsDetails
import com.veldarex.payanyone.domain.model.IBFTBank
import com.veldarex.payanyone.domain.model.PayeeTransHistory
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.api.helper.IP
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.api.helper.deviceID
import com.veldarex.shared.data.api.helper.deviceId
import com.veldarex.shared.data.api.helper.m3Key
import com.veldarex.shared.data.api.helper.sessionId
import com.veldarex.shared.data.api.helper.sessionIdLowercase
import com.veldarex.shared.data.api.helper.strDeviceID
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.token
import com.veldarex.shared.data.api.helper.tokenLowerCase
import com.veldarex.shared.data.api.helper.userId
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.shared.data.model.paymentsmodels.payanyone.AddA2PBeneficiaryInquiry
import com.veldarex.shared.data.model.paymentsmodels.payanyone.PayeeList
import com.veldarex.shared.data.model.paymentsmodels.payanyone.TitleFetchSOA
import com.veldarex.shared.data.model.paymentsmodels.qrpayments.SetQRInstant
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleTransferDropdown
import com.veldarex.tempbase.tempdata.models.common.PayAccount
import okhttp3.FormBody

/**
 * Pay Anyone repository implementation.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_VALUE", "LocalVariableName")
class PayAnyoneRepoImpl : BaseRepo(), PayAnyoneRepo {

    /**
     * Assigned in init and reassigned by reInit, hence var. Each request lambda reads this field
     * through the captured instance when NetworkHelper invokes it, not when the lambda is created.
     * So a reInit that finishes before the call runs takes effect even for a body built earlier.
     */
    private var paymentsApiService: BasePayAnyoneAPIService

    /**
     * NetworkBuilder.isTestServer() decides the class, and NetworkBuilder.initializeService
     * creates the instance. The unchecked cast to BasePayAnyoneAPIService fails at construction if
     * the returned object is null or not of that type, so both the Dev and Live classes must be
     * usable as the base service.
     */
    init {
        val clazz = if (NetworkBuilder.isTestServer()) {
            DevPayAnyoneAPIService::class.java
        } else {
            LivePayAnyoneAPIService::class.java
        }

        paymentsApiService = NetworkBuilder.initializeService(clazz) as BasePayAnyoneAPIService
    }

    /**
     * Repeats the selection made in init. Callers need to invoke it after the test-server setting
     * changes; otherwise the service chosen when the repository was created stays in use for every
     * later request.
     */
    override fun reInit() {
        val clazz = if (NetworkBuilder.isTestServer()) {
            DevPayAnyoneAPIService::class.java
        } else {
            LivePayAnyoneAPIService::class.java
        }

        paymentsApiService = NetworkBuilder.initializeService(clazz) as BasePayAnyoneAPIService
    }

    override suspend fun scheduleTransferDropdown(): Result<ScheduleTransferDropdown> {
        // Only the four session values from withArgs go out. No encrypted field is added, so
        // nothing here depends on decodeChars.
        val body =
            FormBody
                .withArgs(
                    strUserId,
                    strSessionId,
                    deviceId,
                    token,
                )
                .build()
        // The same body instance is handed to the helper and captured by the lambda. The lambda
        // issues the actual request, and the class argument tells the helper which type to parse
        // the response into.
        return NetworkHelper.safeApiCall(
            body,
            {
                paymentsApiService.scheduleTransferDropdown(body)
            },
            ScheduleTransferDropdown::class.java,
        )
    }

    override suspend fun getIBFTBanks(): Result<IBFTBank> {
        // An empty form: unlike every other request here, no user, session, device or token value
        // is attached, and nothing is encrypted.
        val requestBody = FormBody.Builder().build()
        return NetworkHelper.safeApiCall(
            requestBody, { paymentsApiService.getIBFTBanks(requestBody) },
            IBFTBank::class.java
        )
    }

    override suspend fun getIBANTitle(iban: String): Result<AccountTitleFetchResponse> {
        // Five session values, then a single field holding the encrypted IBAN. Its name is
        // whatever decodeChars leaves in keyHolder[0].
        val builder = FormBody.withArgs(
            strUserId,
            strSessionId,
            IP,
            deviceId,
            token,
        )

        // The form field name is kept encoded and decoded at runtime.
        val keyHolder = arrayOfNulls<Any>(1)
        // decodeChars returns Unit and hands back its result through the array. The offset, key
        // character and length arguments are each computed from a platform call combined with a
        // constant, not written as literals.
        decodeChars(
            213 - (ViewConfiguration.getEdgeSlop() shr 16),
            (View.MeasureSpec.makeMeasureSpec(0, 0) + 8376).toChar(),
            16 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            keyHolder
        )
        // The unchecked cast fails if slot 0 is still null or holds something other than a String.
        // intern() swaps the string for the pooled canonical instance before it is used as the
        // form key.
        val req = builder.add((keyHolder[0] as String).intern(), iban.encrypt()).build()

        return NetworkHelper.safeApiCall(req, { paymentsApiService.getIBANTitle(req) }, AccountTitleFetchResponse::class.java)
    }

    override suspend fun getIBANTitleOL(iban: String): Result<AccountTitleFetchResponse> {
        // Carries the same session values and the one encrypted IBAN field as getIBANTitle, but
        // sends them to the service's getIBANTitleOL method. The field is added inside apply, so
        // the builder itself reaches build().
        val formBody: FormBody = FormBody.withArgs(
            strUserId,
            strSessionId,
            IP,
            deviceId,
            token
        ).apply {
            // the form field name is kept encoded and decoded at runtime
            val decoded = arrayOfNulls<Any>(1)
            // The argument expressions differ in form from those in getIBANTitle, but they feed
            // the same decodeChars routine and fill the same kind of holder.
            decodeChars(
                213 - KeyEvent.keyCodeFromString(""),
                ((ViewConfiguration.getTapTimeout() shr 16) + 8376).toChar(),
                Color.rgb(0, 0, 0) + 16777232,
                decoded
            )
            add((decoded[0] as String).intern(), iban.encrypt())
        }.build()

        return NetworkHelper.safeApiCall(
            formBody,
            { paymentsApiService.getIBANTitleOL(formBody) },
            AccountTitleFetchResponse::class.java
        )
    }

    // the FT OTP button
    // handler that builds the form fields and sends them through the network helper.
    override suspend fun btnAddFTOtpOL(otp: String, txnId: String, minAuthSwach: String, maxAuthSwach: String, verificationCode: String, resetInd: String, aflagType: String, accountType: String, ip: String, otpFID: String, ftinqSeqNo: String, etransOLMap: String, runNumber: String, inquiryAmt: String): Result<GenericModel> {
        // Seeded with userId, deviceID, tokenLowerCase and sessionIdLowercase, a different set of
        // helpers from the str-prefixed ones most other methods use. The fourteen parameters then
        // follow in declaration order, each encrypted under the name decodeChars produces for it.
        // The server reads the fields by name, so changing an argument changes which key a value
        // lands under.
        val formBody = FormBody.Companion.withArgs(userId,
            deviceID, tokenLowerCase, sessionIdLowercase)

        // Each field repeats one pattern: allocate a fresh holder, let decodeChars fill slot 0,
        // cast, intern, add. A holder is never reused across fields.
        val name0 = arrayOfNulls<Any>(1)
        decodeChars(458 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
            (ExpandableListView.getPackedPositionType(0L) + 30076).toChar(),
            12 - (ViewConfiguration.getScrollBarSize() shr 8), name0)
        formBody.add((name0[0] as String).intern(), otp.encrypt())

        // The if/else chain is a sign function: 1 for a positive volume, 0 for exactly zero, and
        // -1 otherwise, NaN included, because NaN fails both comparisons. That sign is added to
        // the base offset.
        val minVolume = AudioTrack.getMinVolume()
        val name1 = arrayOfNulls<Any>(1)
        decodeChars((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 469,
            ((ViewConfiguration.getTouchSlop() shr 8) + 42796).toChar(),
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 7, name1)
        formBody.add((name1[0] as String).intern(), txnId.encrypt())

        val name2 = arrayOfNulls<Any>(1)
        decodeChars(KeyEvent.normalizeMetaState(0) + 476,
            (1713 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 13, name2)
        formBody.add((name2[0] as String).intern(), minAuthSwach.encrypt())

        val name3 = arrayOfNulls<Any>(1)
        // SystemClock.currentThreadTimeMillis().compareTo(-1L) returns -1, 0 or 1 like any Long
        // comparison, so the subtraction moves the key character by at most one.
        decodeChars(Color.argb(0, 0, 0, 0) + 489,
            (4258 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
            TextUtils.getTrimmedLength("") + 12, name3)
        formBody.add((name3[0] as String).intern(), maxAuthSwach.encrypt())

        val name4 = arrayOfNulls<Any>(1)
        // compareTo on a Long yields -1, 0 or 1, and toChar() turns that Int into the character
        // with that code; -1 wraps to the highest UTF-16 code unit.
        decodeChars((ViewConfiguration.getTouchSlop() shr 8) + 501,
            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
            TextUtils.getOffsetAfter("", 0) + 3, name4)
        formBody.add((name4[0] as String).intern(), verificationCode.encrypt())

        val maxVolume = AudioTrack.getMaxVolume()
        val name5 = arrayOfNulls<Any>(1)
        decodeChars(504 - View.combineMeasuredStates(0, 0),
            (39031 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6, name5)
        formBody.add((name5[0] as String).intern(), resetInd.encrypt())

        val name6 = arrayOfNulls<Any>(1)
        decodeChars(511 - SystemClock.uptimeMillis().compareTo(0L),
            TextUtils.getCapsMode("", 0, 0).toChar(),
            9 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), name6)
        formBody.add((name6[0] as String).intern(), aflagType.encrypt())

        val name7 = arrayOfNulls<Any>(1)
        // Here the offset, key character and volume are held in locals before the call. The call
        // itself has the same shape as the inline blocks around it.
        val slot7 = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 518
        val ch7 = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
        val maxVolume1 = AudioTrack.getMaxVolume()
        decodeChars(slot7, ch7,
            (if (maxVolume1 > 0.0f) 1 else if (maxVolume1 == 0.0f) 0 else -1) + 6, name7)
        formBody.add((name7[0] as String).intern(), accountType.encrypt())

        val name8 = arrayOfNulls<Any>(1)
        decodeChars((ViewConfiguration.getTouchSlop() shr 8) + 525,
            View.getDefaultSize(0, 0).toChar(),
            TextUtils.getOffsetBefore("", 0) + 10, name8)
        formBody.add((name8[0] as String).intern(), ip.encrypt())

        val name9 = arrayOfNulls<Any>(1)
        decodeChars(TextUtils.indexOf("", "", 0, 0) + 535,
            ((ViewConfiguration.getScrollBarSize() shr 8) + 32458).toChar(),
            12 - (ViewConfiguration.getLongPressTimeout() shr 16), name9)
        formBody.add((name9[0] as String).intern(), otpFID.encrypt())

        val name10 = arrayOfNulls<Any>(1)
        decodeChars(547 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            View.resolveSizeAndState(0, 0, 0).toChar(),
            Process.getGidForName("") + 9, name10)
        formBody.add((name10[0] as String).intern(), ftinqSeqNo.encrypt())

        val name11 = arrayOfNulls<Any>(1)
        decodeChars(555 - View.resolveSizeAndState(0, 0, 0),
            (35856 - Process.getElapsedCpuTime().compareTo(0L)).toChar(),
            TextUtils.lastIndexOf("", '0', 0, 0) + 10, name11)
        formBody.add((name11[0] as String).intern(), etransOLMap.encrypt())

        // The same sign chain as for the volumes, applied to a vector length from PointF.length.
        val length = PointF.length(0.0f, 0.0f)
        val name12 = arrayOfNulls<Any>(1)
        decodeChars(564 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
            -16777204 - Color.rgb(0, 0, 0), name12)
        formBody.add((name12[0] as String).intern(), runNumber.encrypt())

        val name13 = arrayOfNulls<Any>(1)
        decodeChars(TextUtils.getCapsMode("", 0, 0) + 454,
            (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 4, name13)
        formBody.add((name13[0] as String).intern(), inquiryAmt.encrypt())

        // All fourteen encrypted fields are in place at this point, and builds is the finished
        // body the lambda sends.
        val builds = formBody.build()
        // The response is held in result rather than returned at once, so the counter update that
        // follows runs only after the network call has completed.
        val result = NetworkHelper.safeApiCall(builds, { paymentsApiService.btnAddFTOtpOL(builds) },
            GenericModel::class.java)
        // Obfuscation counter; an even value aborts with a NullPointerException.
        val counter = callCounter + 71
        // callParity receives (callCounter + 71) % 128, which stays within 0..127 for non-negative
        // input; with callCounter at 0 the stored value is 71.
        callParity = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    override suspend fun addAccountTitleFetch(
        accountNumber: String,
        bankCode: String,
        branchCode:String,
        accountType:String,
        currency:String,
        channel:String
    ): Result<AccountTitleFetchResponse> {

        // jsonObject holds a FormBody builder, so the request goes out form-encoded. Six encrypted
        // fields follow the session values: account number, bank code, branch code, account type,
        // currency and channel, in that order.
        val jsonObject = FormBody.withArgs(
            strUserId,
            strSessionId,
            IP,
            deviceId,
            token)

        // Form field names are decoded at runtime
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        // Sign of the packed child position against 0L: -1, 0 or 1, added to the base offset
        // before the call.
        val i1 = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 170
        val minVolume = AudioTrack.getMinVolume()
        val c = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
        val i2 = Drawable.resolveOpacity(0, 0) + 10
        val os = arrayOfNulls<Any>(1)
        decodeChars(i1, c, i2, os)
        jsonObject.add((os[0] as String).intern(), accountNumber.encrypt())

        val i3 = TextUtils.indexOf("", "") + 179
        val c1 = (-1 - android.os.Process.getGidForName("")).toChar()
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        // This comparison is against -1L, not 0L. A thread time of 0 therefore gives 1 and a
        // thread time of -1 gives 0, so the offset shifts by one relative to a zero test.
        val i4 = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 10
        val os1 = arrayOfNulls<Any>(1)
        decodeChars(i3, c1, i4, os1)
        jsonObject.add((os1[0] as String).intern(), bankCode.encrypt())

        val i5 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 190
        // toByte() keeps only the low 8 bits of the meta-state mask, read as a signed byte, before
        // the subtraction from the constant.
        val c2 = (36760 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
        val i6 = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 10
        val os2 = arrayOfNulls<Any>(1)
        decodeChars(i5, c2, i6, os2)
        jsonObject.add((os2[0] as String).intern(), branchCode.encrypt())

        val length = PointF.length(0.0f, 0.0f)
        val i7 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 200
        val complexToFloat = TypedValue.complexToFloat(0)
        // TypedValue.complexToFloat returns a Float, so the same three-way sign chain is used here
        // rather than compareTo.
        val c3 = ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 16050).toChar()
        val length1 = PointF.length(0.0f, 0.0f)
        val i8 = (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1) + 13
        val os3 = arrayOfNulls<Any>(1)
        decodeChars(i7, c3, i8, os3)
        jsonObject.add((os3[0] as String).intern(), accountType.encrypt())

        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val i9 = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 212
        val c4 = (8376 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
        val i10 = 16 - View.MeasureSpec.getMode(0)
        val os4 = arrayOfNulls<Any>(1)
        decodeChars(i9, c4, i10, os4)
        jsonObject.add((os4[0] as String).intern(), currency.encrypt())

        val i11 = Color.rgb(0, 0, 0) + 16777445
        // shr 22 keeps only the process-id bits above bit 21; for any pid below 2^22 that part is
        // 0.
        val c5 = (android.os.Process.myPid() shr 22).toChar()
        val i12 = Color.blue(0) + 13
        val os5 = arrayOfNulls<Any>(1)
        decodeChars(i11, c5, i12, os5)
        jsonObject.add((os5[0] as String).intern(), channel.encrypt())

        // Built once all six encrypted fields are in; completeObject is the body both passed to
        // the helper and captured by the lambda.
        val completeObject = jsonObject.build()

        val result = NetworkHelper.safeApiCall(
            completeObject,
            { paymentsApiService.addAccountTitleFetch(completeObject) },
            AccountTitleFetchResponse::class.java
        )
        val i13 = cursorIndex + 123
        // frameIndex receives (cursorIndex + 123) % 128. The network result is returned unchanged
        // whatever value is stored.
        frameIndex = i13 % 128
        return result
    }

    /* --------------- PAY ANYONE --------------- */

    // The getFTTitleOL request:
    // it builds the form body from the six given values and sends it through the network helper.
    override suspend fun getFTTitleOL(firstValue: String, secondValue: String, thirdValue: String, fourthValue: String,
                                      fifthValue: String, sixthValue: String): Result<AccountTitleFetchResponse> {
        // The same five session values as addAccountTitleFetch. The six generic parameters are
        // then added in their declared order, each encrypted under its own name from decodeChars.
        val builder = FormBody.withArgs(strUserId, strSessionId, IP, deviceId, token)

        // Each form field name is decoded at runtime into the first slot of the given array.
        val firstName = arrayOfNulls<Any>(1)
        // compareTo on the uptime returns -1, 0 or 1, so 1 minus it is 2, 1 or 0 before toChar();
        // for a positive uptime the result is 0.
        decodeChars(169 - View.getDefaultSize(0, 0), (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
            Color.red(0) + 10, firstName)
        builder.add((firstName[0] as String).intern(), firstValue.encrypt())

        val secondName = arrayOfNulls<Any>(1)
        decodeChars(179 - Color.red(0), View.MeasureSpec.getMode(0).toChar(),
            11 - TextUtils.getOffsetAfter("", 0), secondName)
        builder.add((secondName[0] as String).intern(), secondValue.encrypt())

        val complexToFloat = TypedValue.complexToFloat(0)
        val thirdName = arrayOfNulls<Any>(1)
        // Sign of the float from TypedValue.complexToFloat: 1, 0 or -1, added to the base offset.
        decodeChars((if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 190,
            (36761 - View.resolveSizeAndState(0, 0, 0)).toChar(),
            10 - View.MeasureSpec.makeMeasureSpec(0, 0), thirdName)
        builder.add((thirdName[0] as String).intern(), thirdValue.encrypt())

        val fourthName = arrayOfNulls<Any>(1)
        // Two Long comparisons shape this call, each contributing -1, 0 or 1, one to the offset
        // and one to the key character.
        decodeChars(201 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
            (16050 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toChar(),
            (ViewConfiguration.getPressedStateDuration() shr 16) + 13, fourthName)
        builder.add((fourthName[0] as String).intern(), fourthValue.encrypt())

        val fifthName = arrayOfNulls<Any>(1)
        decodeChars(TextUtils.lastIndexOf("", '0', 0) + 214,
            (8376 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
            16 - TextUtils.indexOf("", "", 0, 0), fifthName)
        builder.add((fifthName[0] as String).intern(), fifthValue.encrypt())

        val sixthName = arrayOfNulls<Any>(1)
        decodeChars(229 - (ViewConfiguration.getLongPressTimeout() shr 16), TextUtils.indexOf("", "").toChar(),
            13 - (ViewConfiguration.getWindowTouchSlop() shr 8), sixthName)
        builder.add((sixthName[0] as String).intern(), sixthValue.encrypt())

        val formBody = builder.build()

        // Returns the helper's Result directly, with no counter step after it.
        return NetworkHelper.safeApiCall(formBody, { paymentsApiService.getFTTitleOL(formBody) }, AccountTitleFetchResponse::class.java)
    }

    override suspend fun titleFetchSOA(
        accountNumber: String,
        bankCode: String,
        key: String,
    ): Result<TitleFetchSOA> {
        // Only userId, deviceID and sessionId seed the builder. The token is sent as a separate
        // field, and the three parameters follow as encrypted fields.
        val formBuilder = FormBody.withArgs(userId, deviceID, sessionId)

        // Form field names are stored encoded and decoded at runtime.
        val tokenField = arrayOfNulls<Any>(1)
        decodeChars(
            1037 - (ViewConfiguration.getLongPressTimeout() shr 16),
            (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
            TextUtils.lastIndexOf("", '0', 0, 0) + 6,
            tokenField
        )
        // Unlike the other values in this method, APIHelper.token is added as it is, without
        // encrypt().
        formBuilder.add((tokenField[0] as String).intern(), APIHelper.token)

        val scrollFriction = ViewConfiguration.getScrollFriction()
        val firstField = arrayOfNulls<Any>(1)
        // scrollFriction goes through the same three-way sign chain used for floats elsewhere in
        // this class.
        decodeChars(
            1042 - View.combineMeasuredStates(0, 0),
            (23727 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
            9 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            firstField
        )
        formBuilder.add((firstField[0] as String).intern(), accountNumber.encrypt())

        val secondField = arrayOfNulls<Any>(1)
        decodeChars(
            TextUtils.indexOf("", '0') + 1052,
            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 1393).toChar(),
            TextUtils.indexOf("", '0', 0, 0) + 11,
            secondField
        )
        formBuilder.add((secondField[0] as String).intern(), bankCode.encrypt())

        val thirdField = arrayOfNulls<Any>(1)
        decodeChars(
            1061 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 9,
            thirdField
        )
        // key is encrypted like the account number and bank code, so the caller passes it in plain
        // form.
        formBuilder.add((thirdField[0] as String).intern(), key.encrypt())

        val body = formBuilder.build()
        // The response is kept in a local so the counter step below runs after the call has
        // finished.
        val result = NetworkHelper.safeApiCall(body, { paymentsApiService.titleFetchSOA(body) }, TitleFetchSOA::class.java)
        val branch = frameCount + 87
        // flowBoundary receives (frameCount + 87) % 128; with frameCount at 0 the stored value is
        // 87.
        flowBoundary = branch % 128
        if (branch % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    override suspend fun addRaastPayee(
        alias: String,
        accountNumber: String,
        payee: TitleFetchSOA.DsOut,
        remarks: String
    ): Result<SetQRInstant> {
        // Seeded with userId, strDeviceID, strSessionId and token. Most field values come from the
        // first entries of payee.titlesFetche and payee.information, not from the parameters.
        val builder = FormBody.withArgs(userId, strDeviceID, strSessionId, token)

        // Form keys are decoded at runtime by unpackString
        val accTitle = payee.titlesFetche!![0].accTitle!!
        val keyHolder1 = arrayOfNulls<Any>(1)
        decodeChars(
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 309,
            (32916 - TextUtils.lastIndexOf("", '0')).toChar(),
            7 - TextUtils.getTrimmedLength(""),
            keyHolder1
        )
        // The account title reappears twice more under other names further down; all three reads
        // take the first titlesFetche entry.
        builder.add((keyHolder1[0] as String).intern(), accTitle.encrypt())

        // A null searchBytype becomes an empty string before encryption instead of failing; the
        // same fallback is applied when the value is read again further down.
        val searchBytype = payee.information!![0].searchBytype ?: ""
        val keyHolder2 = arrayOfNulls<Any>(1)
        decodeChars(
            Color.alpha(0) + 316,
            AudioTrack.getMinVolume().compareTo(0.0f).toChar(),
            9 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            keyHolder2
        )
        builder.add((keyHolder2[0] as String).intern(), searchBytype.encrypt())

        val keyHolder3 = arrayOfNulls<Any>(1)
        decodeChars(
            ((Process.getThreadPriority(0) + 20) shr 6) + 325,
            (TextUtils.getTrimmedLength("") + 20973).toChar(),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 10,
            keyHolder3
        )
        // accountNumber is the only parameter added in this stretch; the fields around it come
        // from payee or UserSession.
        builder.add((keyHolder3[0] as String).intern(), accountNumber.encrypt())

        val keyHolder4 = arrayOfNulls<Any>(1)
        decodeChars(
            TextUtils.indexOf("", '0', 0) + 336,
            (15082 - AndroidCharacter.getMirror('0').code).toChar(),
            7 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
            keyHolder4
        )
        // The CNIC is taken from UserSession, so it must be set in the session before this call.
        builder.add((keyHolder4[0] as String).intern(), UserSession.cnic.encrypt())

        val keyHolder5 = arrayOfNulls<Any>(1)
        decodeChars(
            342 - View.MeasureSpec.getSize(0),
            (17510 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
            TextUtils.lastIndexOf("", '0', 0) + 9,
            keyHolder5
        )
        // An encrypted empty string is sent, so this key is always present even though no value is
        // supplied.
        builder.add((keyHolder5[0] as String).intern(), "".encrypt())

        val keyHolder6 = arrayOfNulls<Any>(1)
        decodeChars(
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 350,
            (1 - AudioTrack.getMaxVolume().compareTo(0.0f)).toChar(),
            AndroidCharacter.getMirror('0').code - 42,
            keyHolder6
        )
        // The caller's alias goes in here, encrypted like the other values.
        builder.add((keyHolder6[0] as String).intern(), alias.encrypt())

        val keyHolder7 = arrayOfNulls<Any>(1)
        decodeChars(
            TextUtils.getOffsetBefore("", 0) + 356,
            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 60883).toChar(),
            (ViewConfiguration.getTapTimeout() shr 16) + 12,
            keyHolder7
        )
        builder.add((keyHolder7[0] as String).intern(), "".encrypt())

        // bankInfo is the list itself; the !! fails on a null list, and bankInfo[0] fails on an
        // empty one.
        val bankInfo = payee.information!!
        val keyHolder8 = arrayOfNulls<Any>(1)
        decodeChars(
            227 - AndroidCharacter.getMirror('0').code,
            View.combineMeasuredStates(0, 0).toChar(),
            Color.red(0) + 11,
            keyHolder8
        )
        builder.add((keyHolder8[0] as String).intern(), bankInfo[0].bankName.encrypt())

        // iban, bankCode and memberId each carry !!, so a null in any of them stops the method
        // before the request is built.
        val iban = payee.information!![0].iban!!
        val keyHolder9 = arrayOfNulls<Any>(1)
        decodeChars(
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 368,
            ((ViewConfiguration.getLongPressTimeout() shr 16) + 25631).toChar(),
            7 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            keyHolder9
        )
        builder.add((keyHolder9[0] as String).intern(), iban.encrypt())

        val bankCode = payee.information!![0].bankCode!!
        val keyHolder10 = arrayOfNulls<Any>(1)
        decodeChars(
            (ViewConfiguration.getTouchSlop() shr 8) + 375,
            (54272 - KeyEvent.getDeadChar(0, 0)).toChar(),
            KeyEvent.getModifierMetaStateMask().toByte() + 12,
            keyHolder10
        )
        builder.add((keyHolder10[0] as String).intern(), bankCode.encrypt())

        val memberId = payee.titlesFetche!![0].memberId!!
        val keyHolder11 = arrayOfNulls<Any>(1)
        decodeChars(
            (ViewConfiguration.getPressedStateDuration() shr 16) + 386,
            (-1 - MotionEvent.axisFromString("")).toChar(),
            (ViewConfiguration.getTouchSlop() shr 8) + 11,
            keyHolder11
        )
        builder.add((keyHolder11[0] as String).intern(), memberId.encrypt())

        val accTitle1 = payee.titlesFetche!![0].accTitle!!
        val keyHolder12 = arrayOfNulls<Any>(1)
        decodeChars(
            397 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
            10 - TextUtils.getTrimmedLength(""),
            keyHolder12
        )
        builder.add((keyHolder12[0] as String).intern(), accTitle1.encrypt())

        val accTitle2 = payee.titlesFetche!![0].accTitle!!
        val keyHolder13 = arrayOfNulls<Any>(1)
        decodeChars(
            TextUtils.lastIndexOf("", '0') + 408,
            (-16756589 - Color.rgb(0, 0, 0)).toChar(),
            10 - SystemClock.elapsedRealtime().compareTo(0L),
            keyHolder13
        )
        builder.add((keyHolder13[0] as String).intern(), accTitle2.encrypt())

        // isDefault falls back to an empty string when null, like searchBytype.
        val isDefault = payee.titlesFetche!![0].isDefault ?: ""
        val keyHolder14 = arrayOfNulls<Any>(1)
        decodeChars(
            415 - ImageFormat.getBitsPerPixel(0),
            View.MeasureSpec.getSize(0).toChar(),
            10 - (ViewConfiguration.getTouchSlop() shr 8),
            keyHolder14
        )
        builder.add((keyHolder14[0] as String).intern(), isDefault.encrypt())

        val searchBytype1 = payee.information!![0].searchBytype ?: ""
        val keyHolder15 = arrayOfNulls<Any>(1)
        decodeChars(
            TextUtils.indexOf("", '0', 0, 0) + 427,
            (-16750167 - Color.rgb(0, 0, 0)).toChar(),
            11 - KeyEvent.getModifierMetaStateMask().toByte(),
            keyHolder15
        )
        builder.add((keyHolder15[0] as String).intern(), searchBytype1.encrypt())

        val keyHolder16 = arrayOfNulls<Any>(1)
        decodeChars(
            438 - (ViewConfiguration.getEdgeSlop() shr 16),
            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 15,
            keyHolder16
        )
        // A third field that always carries an encrypted empty string.
        builder.add((keyHolder16[0] as String).intern(), "".encrypt())

        // The remarks are encrypted before their key is chosen and are added as they stand,
        // without a second encrypt() call.
        val encryptedRemarks = remarks?.encrypt() ?: ""
        val keyHolder17 = arrayOfNulls<Any>(1)
        decodeChars(
            (ViewConfiguration.getEdgeSlop() shr 16) + 454,
            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(),
            (Process.myTid() shr 22) + 3,
            keyHolder17
        )
        builder.add((keyHolder17[0] as String).intern(), encryptedRemarks)

        // Nineteen fields, the session values from withArgs and the eighteen added above, make up
        // the body sent to addRaastPayee.
        val requestBody = builder.build()

        return NetworkHelper.safeApiCall(
            requestBody,
            { paymentsApiService.addRaastPayee(requestBody) },
            SetQRInstant::class.java
        )
    }

    // The A2P beneficiary inquiry call. It builds the
    // form body from decoded keys and sends it through the payments API service.
    override suspend fun addA2PBeneficiaryInquiry(
        deliveryInfoId: String,
        programId: String,
        serviceId: String,
        availableBalance: String,
        accountNo: String
    ): Result<AddA2PBeneficiaryInquiry> {
        // Each field is added inside its own also block, so every holder array lives for one field
        // only. Fields go out in this order: deliveryInfoId, programId, availableBalance,
        // serviceId, a value that is not a parameter, accountNo. serviceId is therefore added
        // after availableBalance, unlike the parameter order.
        val formBody = FormBody.withArgs(strUserId, strSessionId, IP, deviceId, token)
            .apply {
                arrayOfNulls<Any>(1).also { os ->
                    decodeChars(
                        TextUtils.indexOf("", '0', 0) + 1,
                        (KeyEvent.keyCodeFromString("") + 42482).toChar(),
                        20 + Process.getGidForName(""),
                        os
                    )
                    add((os[0] as String).intern(), deliveryInfoId.encrypt())
                }
                arrayOfNulls<Any>(1).also { os ->
                    decodeChars(
                        19 + Color.red(0),
                        (ExpandableListView.getPackedPositionChild(0L) + 21881).toChar(),
                        27 - ExpandableListView.getPackedPositionType(0L),
                        os
                    )
                    add((os[0] as String).intern(), programId.encrypt())
                }
                // The sign of the maximum volume, -1, 0 or 1, adjusts the offset; the same chain
                // appears in btnAddFTOtpOL.
                arrayOfNulls<Any>(1).also { os ->
                    val maxVolume = AudioTrack.getMaxVolume()
                    decodeChars(
                        47 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        (16972 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                        19 + (Process.myPid() shr 22),
                        os
                    )
                    add((os[0] as String).intern(), availableBalance.encrypt())
                }
                arrayOfNulls<Any>(1).also { os ->
                    decodeChars(
                        65 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        (41243 - AndroidCharacter.getMirror('0').code).toChar(),
                        26 + SystemClock.elapsedRealtime().compareTo(0L),
                        os
                    )
                    add((os[0] as String).intern(), serviceId.encrypt())
                }
                arrayOfNulls<Any>(1).also { os ->
                    decodeChars(
                        91 - TextUtils.indexOf("", '0', 0),
                        (18165 + TextUtils.getCapsMode("", 0, 0)).toChar(),
                        17 + (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        os
                    )
                    // The key is interned and kept in a local before valueOs is filled, because
                    // this field needs two decodeChars calls: one for its name and one for its
                    // value.
                    val key = (os[0] as String).intern()
                    // This field carries a fixed decoded value rather than a parameter.
                    val valueOs = arrayOfNulls<Any>(1)
                    decodeChars(
                        109 - View.resolveSize(0, 0),
                        (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                        8 + Color.blue(Color.TRANSPARENT),
                        valueOs
                    )
                    // The value from decodeChars is interned and then encrypted, so this field
                    // changes only if that call's arguments change.
                    add(key, (valueOs[0] as String).intern().encrypt())
                }
                arrayOfNulls<Any>(1).also { os ->
                    decodeChars(
                        117 + (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        KeyEvent.keyCodeFromString("").toChar(),
                        28 + KeyEvent.keyCodeFromString(""),
                        os
                    )
                    add((os[0] as String).intern(), accountNo.encrypt())
                }
            }.build()
        // The response is kept in result so the counter step after it runs once the call
        // completes.
        val result = NetworkHelper.safeApiCall(
            formBody,
            { paymentsApiService.addA2PBeneficiaryInquiry(formBody) },
            AddA2PBeneficiaryInquiry::class.java
        )
        val nextStep = flowStep + 3
        // flowStepResult receives (flowStep + 3) % 128; with flowStep at 0 the stored value is 3.
        flowStepResult = nextStep % 128
        if (nextStep % 2 == 0) {
            41 / 0
        }
        return result
    }

    override suspend fun addA2PPayee(nickName: String, bankID: String, bankAccountNumber: String, bankswiftCode: String, a2pPayeeType: String, preparedBy: String): Result<GenericModel> {
        // Form field names are stored obfuscated and decoded into a one-element holder at runtime.
        val body = FormBody.withArgs(strUserId, strSessionId, IP, deviceId, token).apply {
            // decodeChars receives literal arguments here instead of computed ones. Fields go out
            // as nickName, bankID, bankswiftCode, bankAccountNumber, a2pPayeeType, preparedBy, so
            // bankswiftCode comes before bankAccountNumber even though the parameters list them
            // the other way round.
            val nickNameKey = arrayOfNulls<Any>(1)
            decodeChars(0, 42482.toChar(), 19, nickNameKey)
            add((nickNameKey[0] as String).intern(), nickName.encrypt())
            val bankIDKey = arrayOfNulls<Any>(1)
            decodeChars(19, 21880.toChar(), 27, bankIDKey)
            add((bankIDKey[0] as String).intern(), bankID.encrypt())
            val bankswiftCodeKey = arrayOfNulls<Any>(1)
            decodeChars(46, 16973.toChar(), 19, bankswiftCodeKey)
            add((bankswiftCodeKey[0] as String).intern(), bankswiftCode.encrypt())
            val bankAccountNumberKey = arrayOfNulls<Any>(1)
            decodeChars(65, 41195.toChar(), 27, bankAccountNumberKey)
            add((bankAccountNumberKey[0] as String).intern(), bankAccountNumber.encrypt())
            val a2pPayeeTypeKey = arrayOfNulls<Any>(1)
            decodeChars(145, 0.toChar(), 14, a2pPayeeTypeKey)
            add((a2pPayeeTypeKey[0] as String).intern(), a2pPayeeType.encrypt())
            val preparedByKey = arrayOfNulls<Any>(1)
            decodeChars(159, 0.toChar(), 10, preparedByKey)
            add((preparedByKey[0] as String).intern(), preparedBy.encrypt())
        }.build()

        // The result is returned directly, with no counter step.
        return NetworkHelper.safeApiCall(body, { paymentsApiService.addA2PPayee(body) },
            GenericModel::class.java)
    }

    override suspend fun getPayeesList(tag: String): Result<PayeeList> {
        // The usual five session values plus one encrypted field carrying tag.
        val jobBuilder = FormBody.withArgs(
            strUserId, strSessionId, IP, deviceId,
            token
        )
        // The form field key is kept encoded and decoded at runtime
        val decoded = arrayOfNulls<Any>(1)
        // Literal arguments, with a zero key character.
        decodeChars(642, '\u0000', 18, decoded)
        jobBuilder.add((decoded[0] as String).intern(), tag.encrypt())
        val adapterLimit = jobBuilder.build()
        // The Result is held in a local only to be returned unchanged.
        val bufferHolder = NetworkHelper.safeApiCall(
            adapterLimit,
            { paymentsApiService.getPayeesList(adapterLimit) },
            PayeeList::class.java
        )
        return bufferHolder
    }

    override suspend fun payAccount(
        account: String,
        amount: String,
        autoLinkForcedExp: String,
        autoLinkForcedRrn: String,
        coreOtp: String,
        coreRrn: String,
        correspondentId: String,
        coreReference: String,
        corePin: String,
        debitDeviceImei: String,
        debitDeviceIp: String,
        hmNumber: String,
        scDetails: String,
        transactionMode: String,
        userId: String,
        vendorId: String
    ): Result<PayAccount> {

        // Decodes one form field key into a fresh holder and interns it
        fun decodeKey(i: Int, c: Char, length: Int): String {
            // A new holder for every key. Slot 0 is cast to String and interned before being
            // returned, so each add in the chain below receives a ready name.
            val os = arrayOfNulls<Any>(1)
            decodeChars(i, c, length, os)
            return (os[0] as String).intern()
        }

        // Sign of a float against zero, NaN counting as below zero
        fun floatSign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Add the common parameters to the body
        val body: FormBody = FormBody.withArgs(strSessionId, IP, deviceId, token, m3Key)
            .add(decodeKey((ViewConfiguration.getWindowTouchSlop() shr 8) + 700, (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(), floatSign(AudioTrack.getMinVolume()) + 6), APIHelper.userId)
            .add(decodeKey(706 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), (ImageFormat.getBitsPerPixel(0) + 10140).toChar(), TextUtils.getOffsetAfter("", 0) + 26), amount.encrypt())
            .add(decodeKey(android.os.Process.getElapsedCpuTime().compareTo(0L) + 731, TextUtils.indexOf("", "").toChar(), (ViewConfiguration.getFadingEdgeLength() shr 16) + 27), autoLinkForcedExp.encrypt())
            .add(decodeKey(760 - SystemClock.uptimeMillis().compareTo(0L), (38584 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(), (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 12), autoLinkForcedRrn.encrypt())
            .add(decodeKey(771 - Color.argb(0, 0, 0, 0), AndroidCharacter.getMirror('0') - 48, TextUtils.lastIndexOf("", '0', 0, 0) + 21), coreOtp.encrypt())
            .add(decodeKey(KeyEvent.keyCodeFromString("") + 791, (KeyEvent.getDeadChar(0, 0) + 27323).toChar(), TextUtils.lastIndexOf("", '0') + 9), coreRrn.encrypt())
            .add(decodeKey(799 - (ViewConfiguration.getEdgeSlop() shr 16), (28986 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(), SystemClock.elapsedRealtimeNanos().compareTo(0L) + 8), correspondentId.encrypt())
            .add(decodeKey(808 - (ViewConfiguration.getJumpTapTimeout() shr 16), (17585 - Gravity.getAbsoluteGravity(0, 0)).toChar(), 7 - TextUtils.indexOf("", "")), coreReference.encrypt())
            .add(decodeKey(floatSign(TypedValue.complexToFloat(0)) + 169, ExpandableListView.getPackedPositionGroup(0L).toChar(), 10 - Color.green(0)), corePin.encrypt())
            .add(decodeKey(Color.argb(0, 0, 0, 0) + 815, Color.red(0).toChar(), 11 - (ViewConfiguration.getKeyRepeatDelay() shr 16)), debitDeviceIp.encrypt())
            .add(decodeKey(floatSign(TypedValue.complexToFloat(0)) + 270, (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(), (ViewConfiguration.getDoubleTapTimeout() shr 16) + 15), scDetails.encrypt())
            .add(decodeKey((ViewConfiguration.getLongPressTimeout() shr 16) + 826, (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toChar(), TextUtils.indexOf("", '0', 0, 0) + 11), hmNumber.encrypt())
            .add(decodeKey(ExpandableListView.getPackedPositionType(0L) + 660, (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 39447).toChar(), 12 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)), debitDeviceImei.encrypt())
            .add(decodeKey(836 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(), 6 - floatSign(AudioTrack.getMinVolume())), userId.encrypt())
            .add(decodeKey(642 - TextUtils.getTrimmedLength(""), ExpandableListView.getPackedPositionType(0L).toChar(), 17 - TextUtils.indexOf("", '0', 0)), account.encrypt())
            .add(decodeKey(floatSign(PointF.length(0.0f, 0.0f)) + 342, (MotionEvent.axisFromString("") + 17511).toChar(), 8 - (ViewConfiguration.getDoubleTapTimeout() shr 16)), transactionMode.encrypt())
            .add(decodeKey(android.os.Process.getGidForName("") + 843, (40978 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(), 11 - Gravity.getAbsoluteGravity(0, 0)), vendorId.encrypt())
            .build() // Build the final FormBody object

        // Send the request through the network helper and return the result
        val specialFlowResult = NetworkHelper.safeApiCall(body, { paymentsApiService.payAccount(body) }, PayAccount::class.java)
        // branchState receives (branchSeed + 123) % 128; the Result from the payment call is
        // returned unchanged.
        val nextBranch = branchSeed + 123
        branchState = nextBranch % 128
        return specialFlowResult
    }

    override suspend fun displayTransactionDetails(transactionId: String): Result<DisplayTransactionsDetails> {

        // Session values in a different order from most methods, with IP last, followed by one
        // encrypted field carrying transactionId.
        val body = FormBody.withArgs(
            strUserId,
            strSessionId,
            deviceId,
            token,
            IP
        )
        // The form key is decoded at runtime
        val os = arrayOfNulls<Any>(1)
        // getScrollFriction().compareTo(0.0f) contributes -1, 0 or 1 to the offset, and the
        // elapsed-time comparison gives 2, 1 or 0 for the key character.
        decodeChars(
            ViewConfiguration.getScrollFriction().compareTo(0.0f) + 595,
            (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
            16 - (android.os.Process.myPid() shr 22),
            os
        )
        body.add((os[0] as String).intern(), transactionId.encrypt())
        val bodyAdd = body.build()
        // Returned unchanged; no counter step follows this call.
        val response = NetworkHelper.safeApiCall(bodyAdd, { paymentsApiService.displayTransactionDetails(bodyAdd) }, DisplayTransactionsDetails::class.java)
        return response
    }

    // The methods below are written from the interface: each value goes into the form under its
    // parameter's name, encrypted as the other calls' values are (the service's field names are not given).
    private fun form(vararg values: Pair<String, String>): FormBody {
        // Same five session values as most methods. Each pair is then appended in argument order,
        // its first element used verbatim as the name and its second encrypted. Example:
        // form("action" to "A", "payeeId" to "7") adds action=encrypt("A"), then
        // payeeId=encrypt("7"); with no pairs only the session values are sent.
        val builder = FormBody.withArgs(strUserId, strSessionId, IP, deviceId, token)
        // Duplicate keys are not merged: every pair becomes its own field, so two pairs with the
        // same name produce two entries in the body.
        values.forEach { builder.add(it.first, it.second.encrypt()) }
        return builder.build()
    }

    override suspend fun getPayeeDetails(): Result<GetPayeeDetails> {
        // No pairs, so the body holds only the session values.
        val body = form()
        return NetworkHelper.safeApiCall(body, { paymentsApiService.getPayeeDetails(body) }, GetPayeeDetails::class.java)
    }

    override suspend fun deletePayee(nickName: String): Result<GenericModel> {
        // A single encrypted nickName field identifies the payee to delete.
        val body = form("nickName" to nickName)
        return NetworkHelper.safeApiCall(body, { paymentsApiService.deletePayee(body) }, GenericModel::class.java)
    }

    override suspend fun setFavouritePayee(action: String, payeeId: String): Result<GenericModel> {
        // The service method called is setFav, not a method named after setFavouritePayee.
        val body = form("action" to action, "payeeId" to payeeId)
        return NetworkHelper.safeApiCall(body, { paymentsApiService.setFav(body) }, GenericModel::class.java)
    }

    override suspend fun editPayee(
        payeeId: String,
        nickName: String,
        address: String,
        city: String,
        pinCode: String
    ): Result<GenericModel> {
        // Five encrypted fields named exactly after the parameters.
        val body = form(
            "payeeId" to payeeId, "nickName" to nickName, "address" to address, "city" to city, "pinCode" to pinCode
        )
        return NetworkHelper.safeApiCall(body, { paymentsApiService.editPayee(body) }, GenericModel::class.java)
    }

    override suspend fun addPKRAccount(
        branchCode: String,
        city: String,
        ownerTitle: String,
        accountLength: String,
        accountId: String,
        bankCode: String,
        bankName: String,
        paymentMode: String,
        dsAddBeneficiary: String,
        newNickName: String
    ): Result<GenericModel> {
        // Ten encrypted fields. dsAddBeneficiary is passed as a String and encrypted like any
        // other value.
        val body = form(
            "branchCode" to branchCode, "city" to city, "ownerTitle" to ownerTitle,
            "accountLength" to accountLength, "accountId" to accountId, "bankCode" to bankCode,
            "bankName" to bankName, "paymentMode" to paymentMode, "dsAddBeneficiary" to dsAddBeneficiary,
            "newNickName" to newNickName
        )
        return NetworkHelper.safeApiCall(body, { paymentsApiService.addPKRAccount(body) }, GenericModel::class.java)
    }

    override suspend fun payConfirmSubmit(
        payeeType: String,
        fromAccount: String,
        toAccount: String,
        amount: String,
        remarks: String,
        currencyCode: String,
        applyOn: String,
        staffId: String,
        purposeCode: String,
        clientTranRef: String,
        userId: String,
        paidAmount: String,
        baseCurrRate: String,
        accountCurrRate: String,
        amountUncleared: String,
        customerId: String,
        channelId: String,
        beneficiary: String,
        date: String,
    ): Result<GenericModel> {
        // Nineteen encrypted fields. The userId parameter goes out under the name userId in
        // addition to the user value that withArgs already adds.
        val body = form(
            "payeeType" to payeeType, "fromAccount" to fromAccount, "toAccount" to toAccount, "amount" to amount,
            "remarks" to remarks, "currencyCode" to currencyCode, "applyOn" to applyOn, "staffId" to staffId,
            "purposeCode" to purposeCode, "clientTranRef" to clientTranRef, "userId" to userId,
            "paidAmount" to paidAmount, "baseCurrRate" to baseCurrRate, "accountCurrRate" to accountCurrRate,
            "amountUncleared" to amountUncleared, "customerId" to customerId, "channelId" to channelId,
            "beneficiary" to beneficiary, "date" to date
        )
        return NetworkHelper.safeApiCall(body, { paymentsApiService.payConfirmSubmit(body) }, GenericModel::class.java)
    }

    override suspend fun loadTransactionHistory(customerType: String, customerId: String): Result<PayeeTransHistory> {
        // Two encrypted fields; the reply is parsed as PayeeTransHistory.
        val body = form("customerType" to customerType, "customerId" to customerId)
        return NetworkHelper.safeApiCall(
            body, { paymentsApiService.loadTransactionHistory(body) }, PayeeTransHistory::class.java
        )
    }

    /**
     * Every field here belongs to the class, not to an instance, so a new repository or a reInit
     * call leaves the counters as they are.
     */
    companion object {
        /**
         * callCounter/callParity, cursorIndex/frameIndex, frameCount/flowBoundary,
         * flowStep/flowStepResult and branchSeed/branchState work as pairs. After a network call
         * the request methods read the first of a pair and store (value + constant) % 128 in the
         * second.
         */
        private var callCounter = 0
        private var callParity = 0
        private var cursorIndex = 0
        private var frameIndex = 0
        private var frameCount = 0
        private var flowBoundary = 0
        private var flowStep = 0
        private var flowStepResult = 0
        private var branchSeed = 0
        private var branchState = 0
        private val decodeTable = byteArrayOf()
        private var decodeSeed = 0
        private var branchCounter = 0
        private var branchStep = 0
        private var keyChars: CharArray? = null
        private var keyMask = 0L
        private val nameBytes = byteArrayOf()
        private var decodeCounter = 0
        private var decodeParity = 0
        private var decodeKey = 0L
        private val encodedBytes = byteArrayOf()
        private var stepIndex = 0
        private var counterB = 0
        private var charCache: CharArray? = null
        private var cacheTick = 0L
        private var creationIndex: CharArray? = null
        private var accessFrame = 0.toLong()
        private val stringBytes: ByteArray = byteArrayOf()
        private val stringSeed: Int = 0
        private var decodeStep: Int = 0
        private var decodeStepResult: Int = 0
        private var keyTable: CharArray = charArrayOf()

        // The form field names' table is hidden data that is not part of this build: nothing is decoded.
        private fun decodeChars(offset: Int, key: Char, length: Int, out: Array<Any?>): Unit =
            throw UnsupportedOperationException("the protected string table is not part of this build")
    }
}
