/*
 * Builds encrypted form requests for bill, card, branch and payee endpoints and sends each through
 * one shared service that is either the test or the live implementation. Every request method
 * starts from FormBody.withArgs with session and device fields, adds its own parameters with
 * values passed through encrypt() and keys produced by decodeXored or decodeShifted, then hands
 * the body and a lambda to NetworkHelper.safeApiCall with the expected model class. Both decoders
 * resolve per-character transforms by reflection through MethodCache and read the keys that
 * initKeys sets. Kotlin runs the object's initializers in declaration order, so the init block
 * sets those keys before the service property is built. Counter fields are rewritten modulo 128
 * after each call and inside the decoders.
 */
package com.veldarex.tempbase.tempdata.repo

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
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
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.api.helper.m3Key
import com.veldarex.shared.data.api.helper.deviceId
import com.veldarex.shared.data.api.helper.IP
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.token
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.paymentsmodels.DetailBillLoadData
import com.veldarex.shared.data.model.paymentsmodels.MyResponse
import com.veldarex.shared.data.model.paymentsmodels.UBLBranch
import com.veldarex.shared.data.model.paymentsmodels.UBLCreditCard
import com.veldarex.shared.extensions.trimDot
import com.veldarex.tempbase.tempdata.api.services.BaseCommonAPIService
import com.veldarex.tempbase.tempdata.api.services.DevCommonAPIService
import com.veldarex.tempbase.tempdata.api.services.LiveCommonAPIService
import com.veldarex.tempbase.tempdata.models.common.PayAccount
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import decoding.MethodCache
import decoding.ShiftCursor
import decoding.XorCursor
import java.lang.reflect.Method
import okhttp3.FormBody

/**
 * Single shared instance: every field here is a plain var, and every request method and both
 * decoders read and write these fields.
 */
object CommonRepo : BaseRepo() {

    // Keys fed to the reflected key decoders.
    private var streamKey = 0L
    /**
     * Both keys stay zero until initKeys runs from the init block below; streamKey feeds
     * XorCursor.prepare and the mixing transform in decodeXored, while charKey is the second
     * argument of the shifted transform.
     */
    private var charKey = 0

    // Source bytes for the reflected method names.
    private val nameBytes = byteArrayOf()

    // Parity counters; the branches that test them only throw if their parity breaks.
    private var decodeCounter = 0
    /**
     * Each counter and toggle is only ever assigned a non-negative sum taken modulo 128, so all of
     * them stay within 0..127.
     */
    private var decodeToggle = 1
    private var callCounter = 0
    private var callToggle = 1
    private var serviceCounter = 0
    private var serviceToggle = 1

    /**
     * Placed before commonApiService on purpose, because object initializers run top to bottom and
     * the keys must be set before anything else here runs.
     */
    init {
        initKeys()
    }

    /**
     * The implementation class is chosen once, when the object is first initialized, from
     * NetworkBuilder.isTestServer(); reInit is the only shown path that picks it again.
     */
    var commonApiService: BaseCommonAPIService = NetworkBuilder.initializeService(
        if (NetworkBuilder.isTestServer()) {
            // At first initialization serviceCounter is still 0, so next is 63, which is odd; the
            // test branch then stores 63 in serviceToggle and returns the dev class.
            val next = serviceCounter + 63
            serviceToggle = next % 128
            if (next % 2 == 0) throw NullPointerException()
            DevCommonAPIService::class.java
        } else {
            // serviceToggle is still 1 here, so next is 6 and serviceCounter becomes 6 before the
            // live class is returned.
            val next = serviceToggle + 5
            serviceCounter = next % 128
            LiveCommonAPIService::class.java
        }
    )
        get() {
            // The getter returns the stored service unchanged and only updates callCounter; with
            // callToggle at 1 it writes 92 and then 118. Each request lambda reads the service
            // through this getter.
            val toggle = callToggle
            callCounter = (toggle + 91) % 128
            val service = field
            callCounter = (toggle + 117) % 128
            return service
        }
        set(value) {
            // The new value is stored before the parity check, so the assignment stays in place
            // even when the check throws. With callToggle at 1, next is 104, callCounter becomes
            // 104 and callToggle becomes (104 + 59) % 128 = 35.
            val next = callToggle + 103
            callCounter = next % 128
            field = value
            if (next % 2 != 0) throw ArithmeticException("/ by zero")
            callToggle = (callCounter + 59) % 128
        }

    /**
     * Re-evaluates the test or live choice and assigns the new service through the setter, so the
     * setter's counter updates and check also run.
     */
    override fun reInit() {
        val next = callCounter + 29
        callToggle = next % 128
        // When callCounter + 29 is even, the method leaves by exception before the service is
        // replaced.
        if (next % 2 == 0) {
            NetworkBuilder.isTestServer()
            throw NullPointerException()
        }
        commonApiService = NetworkBuilder.initializeService(
            if (NetworkBuilder.isTestServer()) DevCommonAPIService::class.java else LiveCommonAPIService::class.java
        )
        val after = callToggle + 95
        callCounter = after % 128
        if (after % 2 != 0) throw ArithmeticException("/ by zero")
    }

    /**
     * Unlike the methods that pass strUserId to withArgs, this one adds APIHelper.userId under its
     * own decoded key and sends it unencrypted, while the card and bill id are encrypted. Each
     * decoder argument adds a literal to a platform call on zero or empty input.
     */
    suspend fun deleteBill(card: String, billId: String): Result<GenericModel> {
        val body = FormBody.withArgs(strSessionId, IP, deviceId, token)
            .add(
                decodeShifted(
                    KeyEvent.normalizeMetaState(0) + 270, charArrayOf(),
                    signOf(TypedValue.complexToFloat(0)) + 6, View.resolveSize(0, 0) + 1, true
                ).intern(),
                APIHelper.userId
            )
            .add(
                decodeXored((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1, charArrayOf()).intern(),
                card.encrypt()
            )
            .add(
                decodeShifted(
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 279, charArrayOf(),
                    SystemClock.elapsedRealtime().compareTo(0L) + 4,
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 2, true
                ).intern(),
                billId.encrypt()
            )
            .build()
        // The lambda reads commonApiService at call time, not when the body is built, so a service
        // swapped by reInit is the one that gets called.
        val result = NetworkHelper.safeApiCall(body, { commonApiService.deleteBill(body) }, GenericModel::class.java)
        callToggle = (callCounter + 5) % 128
        return result
    }

    /**
     * Sends twelve values, all encrypted and added in parameter order, each under its own decoded
     * key. withArgs also contributes strUserId and m3Key, which deleteBill and updateBills leave
     * out.
     */
    suspend fun payBill(
        amount: String, followTheSun: String, phone: String, billId: String, authToken: String,
        dueDate: String, cnic: String, discountPercent: String, activityReference: String,
        paymentId: String, lastFourDigit: String, paymentMode: String
    ): Result<PayAccount> {
        // The first key's seed is TextUtils.getTrimmedLength("") + 1; the trimmed length of an
        // empty string is 0, so the seed is 1.
        val body = FormBody.withArgs(
            strUserId,
            strSessionId,
            IP,
            deviceId,
            token,
            m3Key
        )
            .add(decodeXored(TextUtils.getTrimmedLength("") + 1, charArrayOf()).intern(), amount.encrypt())
            .add(
                decodeShifted(
                    273 - View.resolveSizeAndState(0, 0, 0), charArrayOf(),
                    (ViewConfiguration.getScrollBarSize() shr 8) + 26,
                    4 - (ViewConfiguration.getLongPressTimeout() shr 16), true
                ).intern(),
                followTheSun.encrypt()
            )
            .add(
                decodeShifted(
                    272 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf(),
                    26 - ImageFormat.getBitsPerPixel(0), 7 - Color.alpha(0), false
                ).intern(),
                phone.encrypt()
            )
            .add(decodeXored(TextUtils.getOffsetBefore("", 0) + 1, charArrayOf()).intern(), billId.encrypt())
            .add(
                decodeShifted(
                    274 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(),
                    TextUtils.indexOf("", "") + 16, 6 - View.getDefaultSize(0, 0), true
                ).intern(),
                authToken.encrypt()
            )
            .add(decodeXored(-KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf()).intern(), dueDate.encrypt())
            .add(
                decodeShifted(
                    281 - ((Process.getThreadPriority(0) + 20) shr 6), charArrayOf(),
                    14 - (ViewConfiguration.getLongPressTimeout() shr 16), -Process.getGidForName(""), true
                ).intern(),
                cnic.encrypt()
            )
            .add(
                decodeXored(-TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf()).intern(),
                discountPercent.encrypt()
            )
            .add(
                decodeShifted(
                    TextUtils.indexOf("", "", 0, 0) + 271, charArrayOf(),
                    14 - View.MeasureSpec.getMode(0), 12 - ExpandableListView.getPackedPositionChild(0L), false
                ).intern(),
                activityReference.encrypt()
            )
            .add(
                decodeXored(
                    -ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), charArrayOf()
                ).intern(),
                paymentId.encrypt()
            )
            .add(decodeXored(View.MeasureSpec.getMode(0) + 1, charArrayOf()).intern(), lastFourDigit.encrypt())
            .add(
                decodeXored(1 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf()).intern(),
                paymentMode.encrypt()
            )
            .build()
        // The counter update runs only after safeApiCall has returned, so it has no effect on the
        // request itself.
        val result = NetworkHelper.safeApiCall(body, { commonApiService.payBill(body) }, PayAccount::class.java)
        val next = callCounter + 59
        callToggle = next % 128
        if (next % 2 == 0) throw NullPointerException()
        return result
    }

    /**
     * subNumber goes through trimDot before encryption, while gateway and card are encrypted as
     * given. As in deleteBill, the user id is added unencrypted.
     */
    suspend fun updateBills(card: String, gateway: String, subNumber: String): Result<MyResponse> {
        val body = FormBody.withArgs(strSessionId, IP, deviceId, token)
            .add(
                decodeShifted(
                    TextUtils.getTrimmedLength("") + 270, charArrayOf(),
                    6 - (ViewConfiguration.getTouchSlop() shr 8), Color.alpha(0) + 1, true
                ).intern(),
                APIHelper.userId
            )
            .add(
                decodeShifted(
                    Drawable.resolveOpacity(0, 0) + 278, charArrayOf(),
                    5 - Gravity.getAbsoluteGravity(0, 0), MotionEvent.axisFromString("") + 3, true
                ).intern(),
                subNumber.trimDot().encrypt()
            )
            .add(
                decodeXored(1 - ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern(),
                gateway.encrypt()
            )
            .add(
                decodeXored(1 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf()).intern(),
                card.encrypt()
            )
            .build()
        // MyResponse is the model class that safeApiCall is asked to build from the reply.
        val result = NetworkHelper.safeApiCall(body, { commonApiService.updateBills(body) }, MyResponse::class.java)
        val next = callToggle + 125
        callCounter = next % 128
        if (next % 2 != 0) throw ArithmeticException("/ by zero")
        return result
    }

    /**
     * Sends four encrypted values under decoded keys, with the same session fields as the card and
     * branch requests, including strUserId but not m3Key.
     */
    suspend fun detailMobileBillLoadData(
        subNumber: String, card: String, ID: String, authToken: String
    ): Result<DetailBillLoadData> {
        // TextUtils.indexOf("", "") is 0, so the first key's length argument is 8.
        val body = FormBody.withArgs(strUserId, strSessionId, IP, deviceId, token)
            .add(
                decodeShifted(
                    265 - (ViewConfiguration.getPressedStateDuration() shr 16), charArrayOf(),
                    TextUtils.indexOf("", "") + 8, 4 - TextUtils.lastIndexOf("", '0'), true
                ).intern(),
                subNumber.encrypt()
            )
            .add(decodeXored(-Process.getGidForName(""), charArrayOf()).intern(), card.encrypt())
            .add(decodeXored(signOf(TypedValue.complexToFloat(0)) + 1, charArrayOf()).intern(), ID.encrypt())
            .add(
                decodeShifted(
                    275 - TextUtils.indexOf("", "", 0), charArrayOf(),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 13,
                    6 - (ViewConfiguration.getKeyRepeatDelay() shr 16), false
                ).intern(),
                authToken.encrypt()
            )
            .build()
        val result = NetworkHelper.safeApiCall(
            body, { commonApiService.detailMobileBillLoadData(body) }, DetailBillLoadData::class.java
        )
        val next = callCounter + 111
        callToggle = next % 128
        return result
    }

    /**
     * All three parameters use decodeXored keys. The last seed is
     * SystemClock.elapsedRealtimeNanos().compareTo(0L), which is 1 for a positive clock reading.
     */
    suspend fun getCreditCardBillPayment(
        authToken: String, card: String, userData: String
    ): Result<UBLCreditCard> {
        val body = FormBody.withArgs(strUserId, strSessionId, IP, deviceId, token)
            .add(decodeXored(-Process.getGidForName(""), charArrayOf()).intern(), authToken.encrypt())
            .add(
                decodeXored(((Process.getThreadPriority(0) + 20) shr 6) + 1, charArrayOf()).intern(),
                card.encrypt()
            )
            .add(
                decodeXored(SystemClock.elapsedRealtimeNanos().compareTo(0L), charArrayOf()).intern(),
                userData.encrypt()
            )
            .build()
        // The result type is UBLCreditCard, passed as a class literal so that safeApiCall can
        // build the model.
        val result = NetworkHelper.safeApiCall(
            body, { commonApiService.getCreditCardBillPayment(body) }, UBLCreditCard::class.java
        )
        val next = callToggle + 107
        callCounter = next % 128
        return result
    }

    /**
     * Sends only the withArgs fields, with no IP and no extra parameters. The server response is
     * read as SGPayToAccount.
     */
    suspend fun scheduleGetPayToAccount(): Result<SGPayToAccount> {
        val body = FormBody.withArgs(strUserId, strSessionId, deviceId, token)
            .build()
        // The request lambda goes through the same commonApiService getter as every other method.
        val result = NetworkHelper.safeApiCall(
            body, { commonApiService.scheduleGetPayToAccount(body) }, SGPayToAccount::class.java
        )
        val next = callToggle + 77
        callCounter = next % 128
        if (next % 2 != 0) throw NullPointerException()
        return result
    }

    /**
     * Sends seventeen positional values, value0 through value16, each encrypted and bound to its
     * key only by its position in this chain. A caller that passes them in the wrong order sends
     * each value under the wrong key.
     */
    suspend fun payAllBillConfirmSubmit(
        value0: String, value1: String, value2: String, value3: String, value4: String,
        value5: String, value6: String, value7: String, value8: String, value9: String,
        value10: String, value11: String, value12: String, value13: String,
        value14: String, value15: String, value16: String
    ): Result<GenericModel> {
        // Same six withArgs fields as payBill, including m3Key.
        val body = FormBody.withArgs(
            strUserId,
            strSessionId,
            IP,
            deviceId,
            token,
            m3Key
        )
            .add(
                decodeXored(ExpandableListView.getPackedPositionGroup(0L) + 1, charArrayOf()).intern(),
                value0.encrypt()
            )
            .add(
                decodeShifted(
                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 271, charArrayOf(),
                    14 - TextUtils.getTrimmedLength(""), 12 - ExpandableListView.getPackedPositionChild(0L), false
                ).intern(),
                value1.encrypt()
            )
            .add(
                decodeShifted(
                    (ViewConfiguration.getTapTimeout() shr 16) + 265, charArrayOf(),
                    Color.red(0) + 8, 5 - View.MeasureSpec.makeMeasureSpec(0, 0), true
                ).intern(),
                value2.encrypt()
            )
            .add(decodeXored(1 - (Process.myPid() shr 22), charArrayOf()).intern(), value3.encrypt())
            .add(
                decodeXored((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1, charArrayOf()).intern(),
                value4.encrypt()
            )
            .add(
                decodeShifted(
                    276 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), charArrayOf(),
                    (Process.myPid() shr 22) + 16, 7 - SystemClock.elapsedRealtimeNanos().compareTo(0L), true
                ).intern(),
                value5.encrypt()
            )
            .add(
                decodeShifted(
                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 276, charArrayOf(),
                    SystemClock.elapsedRealtimeNanos().compareTo(0L) + 17, 1 - TextUtils.getOffsetAfter("", 0), false
                ).intern(),
                value6.encrypt()
            )
            .add(decodeXored(TextUtils.getCapsMode("", 0, 0) + 1, charArrayOf()).intern(), value7.encrypt())
            .add(
                decodeShifted(
                    273 - TextUtils.indexOf("", ""), charArrayOf(),
                    26 - (ViewConfiguration.getWindowTouchSlop() shr 8), 5 + TextUtils.indexOf("", '0'), true
                ).intern(),
                value8.encrypt()
            )
            .add(
                decodeShifted(
                    272 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf(),
                    View.resolveSize(0, 0) + 27, 7 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)), false
                ).intern(),
                value9.encrypt()
            )
            .add(
                decodeShifted(
                    ExpandableListView.getPackedPositionGroup(0L) + 279, charArrayOf(),
                    11 - MotionEvent.axisFromString(""), signOf(AudioTrack.getMinVolume()) + 11, true
                ).intern(),
                value10.encrypt()
            )
            .add(decodeXored(Color.argb(0, 0, 0, 0) + 1, charArrayOf()).intern(), value11.encrypt())
            .add(
                decodeXored(1 - (ViewConfiguration.getScrollDefaultDelay() shr 16), charArrayOf()).intern(),
                value12.encrypt()
            )
            .add(
                decodeXored((ViewConfiguration.getPressedStateDuration() shr 16) + 1, charArrayOf()).intern(),
                value13.encrypt()
            )
            .add(
                decodeXored(1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf()).intern(),
                value14.encrypt()
            )
            .add(
                decodeShifted(
                    (ViewConfiguration.getTouchSlop() shr 8) + 282, charArrayOf(),
                    8 + signOf(ViewConfiguration.getScrollFriction()),
                    1 - (ViewConfiguration.getJumpTapTimeout() shr 16), false
                ).intern(),
                value15.encrypt()
            )
            .add(decodeXored(1 - TextUtils.getOffsetAfter("", 0), charArrayOf()).intern(), value16.encrypt())
            .build()
        // GenericModel is the expected reply type, as in deleteBill.
        val result = NetworkHelper.safeApiCall(
            body, { commonApiService.payAllBillConfirmSubmit(body) }, GenericModel::class.java
        )
        val next = callCounter + 97
        callToggle = next % 128
        return result
    }

    /**
     * Sends cp and ci, both encrypted, each under a decodeShifted key; the second key skips the
     * reverse step.
     */
    suspend fun getBranches(cp: String, ci: String): Result<UBLBranch> {
        val body = FormBody.withArgs(strUserId, strSessionId, IP, deviceId, token)
            .add(
                decodeShifted(
                    KeyEvent.normalizeMetaState(0) + 282, charArrayOf(),
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 11,
                    9 - ((Process.getThreadPriority(0) + 20) shr 6), true
                ).intern(),
                cp.encrypt()
            )
            .add(
                decodeShifted(
                    signOf(AudioTrack.getMinVolume()) + 276, charArrayOf(),
                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 10,
                    4 - signOf(AudioTrack.getMinVolume()), false
                ).intern(),
                ci.encrypt()
            )
            .build()
        // The UBLBranch class literal tells safeApiCall how to build the reply.
        val result = NetworkHelper.safeApiCall(body, { commonApiService.getBranches(body) }, UBLBranch::class.java)
        val next = callToggle + 99
        callCounter = next % 128
        if (next % 2 != 0) throw NullPointerException()
        return result
    }

    /**
     * Decodes a form key: each char is XOR-mixed with the first four and passed through a reflected
     * transform; the first four chars are dropped from the result.
     */
    private fun decodeXored(seed: Int, data: CharArray): String {
        // The cursor is handed to the second reflected call on every pass, so its index and
        // position carry state from one iteration to the next.
        val cursor = XorCursor()
        // The working array comes from XorCursor.prepare, built from streamKey mixed with a fixed
        // constant, the given data and the seed.
        val chars = XorCursor.prepare(streamKey xor 0xda446ec43d8e9a58uL.toLong(), data, seed)
        // The loop starts at 4, so chars[0..3] are never rewritten. index % 4 therefore always
        // reads one of those four original chars as the mixing partner.
        cursor.index = 4
        val start = decodeToggle + 119
        decodeCounter = start % 128
        while (cursor.index < chars.size) {
            // position is the output offset of the current char; at index 6, for example, the char
            // is XORed with chars[2] and position is 2.
            cursor.position = cursor.index - 4
            val index = cursor.index
            val mixed = (chars[index].code xor chars[index % 4].code).toLong()
            val position = cursor.position.toLong()
            val key = streamKey
            chars[index] = try {
                // The transform is looked up by a fixed int id and resolved only on a cache miss.
                // It is a static method (null receiver) taking three longs, the mixed value, the
                // position and the key, and its Char result replaces the current char.
                var method = MethodCache.cached(-212998403)
                if (method == null) {
                    method = MethodCache.resolve(
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 106,
                        ExpandableListView.getPackedPositionGroup(0L) + 6,
                        (View.MeasureSpec.getMode(0) + 53785).toChar(),
                        1294041955, false, methodName(32, 0, 0),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                    )
                }
                (method as Method).invoke(null, mixed, position, key) as Char
            } catch (e: Throwable) {
                // Reflection wraps a failure thrown inside the target method, so its cause is
                // rethrown to surface the original exception. A failure with no cause is rethrown
                // as it is.
                throw e.cause ?: e
            }
            // The loop body never changes cursor.index itself; this call receives the cursor, so
            // the loop can only move on and end through it.
            try {
                var method = MethodCache.cached(1863778244)
                if (method == null) {
                    method = MethodCache.resolve(
                        signOf(AudioTrack.getMaxVolume()) + 59,
                        6 - ExpandableListView.getPackedPositionType(0L),
                        (AndroidCharacter.getMirror('0').code + 43201).toChar(),
                        -780494246, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The four leading chars are dropped. An array of exactly four chars gives an empty
        // string, and a shorter one makes the String constructor throw.
        val result = String(chars, 4, chars.size - 4)
        // decodeCounter is taken from decodeToggle, which decodeShifted updates, so the two
        // decoders affect each other's counter values.
        val end = decodeToggle + 121
        decodeCounter = end % 128
        if (end % 2 != 0) throw NullPointerException()
        return result
    }

    /**
     * Decodes a form key: shifts each char by [offset] through a reflected transform,
     * then optionally rotates the result by [rotation] and reverses it.
     */
    private fun decodeShifted(offset: Int, data: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
        // Requires data to hold at least length chars, because each pass reads data[cursor.index]
        // before any transform runs.
        val cursor = ShiftCursor()
        var chars = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            cursor.current = data[cursor.index]
            // Adds offset to the input code before the transform; an offset of 270 on code 10
            // gives 280. toChar keeps only the low 16 bits.
            chars[cursor.index] = (offset + cursor.current.code).toChar()
            val index = cursor.index
            val shifted = chars[index]
            val key = charKey
            // The offset-shifted char and charKey go to a static two-int transform, and its Char
            // result replaces the entry.
            chars[index] = try {
                var method = MethodCache.cached(590080652)
                if (method == null) {
                    method = MethodCache.resolve(
                        TextUtils.indexOf("", "", 0, 0) + 448,
                        6 - View.MeasureSpec.getSize(0),
                        (59491 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                        -1656254702, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, shifted.code, key) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // As in decodeXored, the loop advances only through this reflected call on the cursor.
            try {
                var method = MethodCache.cached(-490233314)
                if (method == null) {
                    method = MethodCache.resolve(
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 508,
                        3 - signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
                        (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 22441).toChar(),
                        1554761600, false, methodName(1, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Rotates left by rotation: copy[0..r) moves to the end and copy[r..) to the front, so
        // "abcde" with rotation 2 becomes "cdeab". A rotation larger than length makes arraycopy
        // throw.
        if (rotation > 0) {
            val next = decodeCounter + 109
            decodeToggle = next % 128
            cursor.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - cursor.rotation, cursor.rotation)
            System.arraycopy(copy, cursor.rotation, chars, 0, length - cursor.rotation)
            val after = decodeCounter + 45
            decodeToggle = after % 128
        }
        // decodeCounter is not changed inside this loop, so next has the same value on every pass
        // and the same branch is taken for the whole string.
        if (reverse) {
            val reversed = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val next = decodeCounter + 55
                decodeToggle = next % 128
                if (next % 2 == 0) {
                    reversed[cursor.index] = chars[length - cursor.index]
                    try {
                        var method = MethodCache.cached(-490233314)
                        if (method == null) {
                            method = MethodCache.resolve(
                                508 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                3 - (ViewConfiguration.getScrollBarSize() shr 8),
                                (22441 - signOf(TypedValue.complexToFloat(0))).toChar(),
                                1554761600, false, methodName(1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Mirrors the position; with length 4, index 0 reads chars[3] and index 3
                    // reads chars[0]. The reflected call that follows is what advances
                    // cursor.index.
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    try {
                        var method = MethodCache.cached(-490233314)
                        if (method == null) {
                            method = MethodCache.resolve(
                                signOf(ViewConfiguration.getScrollFriction()) + 507,
                                View.getDefaultSize(0, 0) + 3,
                                (22442 - signOf(AudioTrack.getMaxVolume())).toChar(),
                                1554761600, false, methodName(1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The reversed copy replaces the working array only after every position has been
            // filled.
            chars = reversed
        }
        return String(chars)
    }

    /**
     * Sets both decoder keys; it runs from the init block and must come before any decoding.
     */
    private fun initKeys() {
        charKey = -1215772537
        streamKey = 7875771004462258553L
    }

    /** Builds the name of a reflected method from [nameBytes], one char per byte. */
    private fun methodName(first: Byte, halfLength: Byte, start: Int): String {
        // The output holds halfLength * 2 + 1 bytes. The first byte is 99 - first, and each later
        // byte adds the next nameBytes entry, starting at index start * 3 + 4, to the previous
        // value.
        val lastIndex = halfLength * 2
        var value = 99 - first
        val bytes: ByteArray? = nameBytes
        var index = start * 3 + 4
        val out = ByteArray(lastIndex + 1)
        var position = -1
        // This branch only rebases index and value when no byte table is present.
        if (bytes == null) {
            var next = index
            next++
            value = index + lastIndex
            index = next
        }
        // Every call in this object passes halfLength 0, so lastIndex is 0. The loop writes the
        // starting byte and returns on its first pass without reading nameBytes.
        while (true) {
            position++
            out[position] = value.toByte()
            if (position == lastIndex) {
                // Each byte is masked to 0..255 before becoming a char, so a byte above 127
                // becomes a char in that range rather than a negative value.
                return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
            }
            // Every byte after the first is the previous one plus a delta read from the table. The
            // !! makes this read throw if the table is null.
            val step = bytes!![index]
            index++
            value += step
        }
    }

    /** Sign of [value] as 1, 0 or -1; anything not above or equal to zero counts as -1. */
    private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

}
