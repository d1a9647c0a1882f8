/*
 * Builds and sends the form-encoded requests for a remote service, picking a development or live
 * service implementation when the repository is constructed or when reInit is called. Each request
 * method starts a FormBody builder, adds some shared session, token or device values, then adds
 * one pair per argument, passing most values through encrypt() and leaving the plainField
 * arguments as given. The form field names, and a few compared or added values, are not written in
 * the code; they are produced at run time by decryptString or decryptChars, which put their result
 * into a one-slot array. Both decoders and decodeMethodName share the companion's tables and keys,
 * and they call helper methods that MethodResolver finds at run time. The finished body goes to
 * NetworkHelper.safeApiCall together with a lambda that calls the matching service method and the
 * model class used for the result.
 */
package com.veldarex.bmvbase.data.repo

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
import com.veldarex.bmvbase.data.api.services.BaseBMVApiService
import com.veldarex.bmvbase.data.api.services.DevBMVApiService
import com.veldarex.bmvbase.data.api.services.LiveBMVApiService
import com.veldarex.bmvbase.data.models.BMVAccount
import com.veldarex.bmvbase.data.models.ConsumerProductDetails
import com.veldarex.bmvbase.data.models.ConsumerProductLOV
import com.veldarex.bmvbase.data.models.GetToken
import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.api.helper.deviceID
import com.veldarex.shared.data.api.helper.deviceId
import com.veldarex.shared.data.api.helper.strDeviceId
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.strToken
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.misc.GenericModel
import java.lang.reflect.Method
import okhttp3.FormBody
import guard.CharDecodeState
import guard.LongDecodeState
import guard.MethodResolver

/**
 * Implements BMVRepo on top of BaseRepo. The only instance state is the service object; every
 * decoding table and key lives in the companion, so all instances share them.
 */
class BMVRepoImpl : BaseRepo(), BMVRepo {

    /**
     * Chosen once at construction from NetworkBuilder.isTestServer(). It stays fixed until reInit
     * assigns a new service, so a change of server setting has no effect on requests until then.
     */
    private var bmvApiService: BaseBMVApiService = NetworkBuilder.initializeService(
        if (NetworkBuilder.isTestServer()) DevBMVApiService::class.java else LiveBMVApiService::class.java
    )

    /**
     * Repeats the field initializer, so the test-or-live check runs again and later requests use
     * the service built from the current setting.
     */
    override fun reInit() {
        bmvApiService = NetworkBuilder.initializeService(
            if (NetworkBuilder.isTestServer()) DevBMVApiService::class.java else LiveBMVApiService::class.java
        )
    }

    /**
     * The arguments are sent in a fixed order that differs from the parameter order: field1,
     * field3 and field2 come before field4, and field7 and field8 come before field6. The
     * encryptedField arguments and the identifier and identifierType are passed through encrypt().
     * The plainField arguments are added unchanged.
     */
    override suspend fun verifyBiometric(
        identifier: String,
        encryptedField1: String,
        encryptedField2: String,
        encryptedField3: String,
        encryptedField4: String,
        encryptedField5: String,
        encryptedField6: String,
        encryptedField7: String,
        encryptedField8: String,
        identifierType: String,
        encryptedField9: String,
        plainField1: String,
        plainField2: String,
        plainField3: String,
        plainField4: String,
        encryptedField10: String,
        plainField5: String,
        plainField6: String,
        plainField7: String,
        plainField8: String,
    ): Result<GenericModel> {
        // The builder starts from FormBody.withArgs with the session, token and device helper
        // values. Every add below appends to this same builder, so the order of the add calls is
        // the order of the pairs in the body.
        val builder = FormBody.withArgs(
            strSessionId,
            strToken,
            strDeviceId)

        // Each decoded value comes back in slot 0 of a new one-element array, because the decoder
        // returns Unit and writes its result there. Each argument joins a literal with a platform
        // call made on fixed inputs, so the decoder gets the same arguments on every call.
        val typeValue = arrayOfNulls<Any>(1)
        decryptString(
            -44 - View.MeasureSpec.getSize(0),
            -437292201 - Gravity.getAbsoluteGravity(0, 0),
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toShort(),
            (Process.getGidForName("") - 57).toByte(),
            (ViewConfiguration.getJumpTapTimeout() shr 16) - 901687667,
            typeValue,
        )
        // Chooses the value sent under the user id key. If identifierType differs from the decoded
        // string, the stored APIHelper.userId is used; if it matches, the identifier itself is
        // encrypted and sent. Kotlin's != compares with equals, so the match is by content. A cast
        // error is thrown if the decoder left a non-String in the slot.
        val userId = if (identifierType != (typeValue[0] as String).intern()) {
            APIHelper.userId
        } else {
            identifier.encrypt()
        }

        // The same decode-then-add pattern repeats for every field below: decode a name into a
        // fresh slot, then add it with its value. A decoded name that comes out empty or repeated
        // still produces a pair, because the builder does not check names.
        val userIdKey = arrayOfNulls<Any>(1)
        val floatValue = TypedValue.complexToFloat(0)
        decryptString(
            -48 - SystemClock.uptimeMillis().compareTo(0L),
            -437292078 - (ViewConfiguration.getScrollBarSize() shr 8),
            (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toShort(),
            ((if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1) - 98).toByte(),
            -901687616 - View.MeasureSpec.makeMeasureSpec(0, 0),
            userIdKey,
        )
        // The userId chosen above goes in as it is and is not passed through encrypt() again.
        builder.add((userIdKey[0] as String).intern(), userId)

        // decryptChars takes one int seed, and in this file its char array is always empty. The
        // seed is a literal shifted by a platform call on fixed input, such as lastIndexOf on an
        // empty string.
        val identifierKey = arrayOfNulls<Any>(1)
        decryptChars(TextUtils.lastIndexOf("", '0') + 8610, charArrayOf(), identifierKey)
        // Encrypts the raw identifier here. The userId pair above may carry the same identifier,
        // again encrypted, when identifierType matched.
        builder.add((identifierKey[0] as String).intern(), identifier.encrypt())

        val field1Key = arrayOfNulls<Any>(1)
        decryptChars(61908 - TextUtils.indexOf("", '0'), charArrayOf(), field1Key)
        builder.add((field1Key[0] as String).intern(), encryptedField1.encrypt())

        val field3Key = arrayOfNulls<Any>(1)
        decryptChars(TextUtils.lastIndexOf("", '0', 0, 0) + 45308, charArrayOf(), field3Key)
        builder.add((field3Key[0] as String).intern(), encryptedField3.encrypt())

        val field2Key = arrayOfNulls<Any>(1)
        val maxVolume = AudioTrack.getMaxVolume()
        // The if-chain turns a float into -1, 0 or 1 according to its sign. The seed is therefore
        // 61462 plus that sign: for example 61463 when the value is positive. The same sign idiom
        // is used wherever a float or double feeds a decoder argument below.
        decryptChars((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 61462, charArrayOf(), field2Key)
        builder.add((field2Key[0] as String).intern(), encryptedField2.encrypt())

        val field4Key = arrayOfNulls<Any>(1)
        decryptChars(40422 - ImageFormat.getBitsPerPixel(0), charArrayOf(), field4Key)
        builder.add((field4Key[0] as String).intern(), encryptedField4.encrypt())

        val field5Key = arrayOfNulls<Any>(1)
        decryptChars((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1399, charArrayOf(), field5Key)
        builder.add((field5Key[0] as String).intern(), encryptedField5.encrypt())

        val field7Key = arrayOfNulls<Any>(1)
        decryptString(
            -50 - SystemClock.uptimeMillis().compareTo(0L),
            -437292073 + Color.green(0),
            Color.green(0).toShort(),
            (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 6).toByte(),
            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 901687629,
            field7Key,
        )
        // Field7 is added before field8 and field6, following the order of the decode calls and
        // not the parameter list.
        builder.add((field7Key[0] as String).intern(), encryptedField7.encrypt())

        val field8Key = arrayOfNulls<Any>(1)
        val floatValue1 = TypedValue.complexToFloat(0)
        decryptString(
            (if (floatValue1 > 0.0f) 1 else if (floatValue1 == 0.0f) 0 else -1) - 44,
            (Process.myTid() shr 22) - 437292070,
            View.combineMeasuredStates(0, 0).toShort(),
            ((ViewConfiguration.getScrollBarSize() shr 8) + 66).toByte(),
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 901687636,
            field8Key,
        )
        builder.add((field8Key[0] as String).intern(), encryptedField8.encrypt())

        val typeKey = arrayOfNulls<Any>(1)
        decryptChars(24781 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf(), typeKey)
        builder.add((typeKey[0] as String).intern(), identifierType.encrypt())

        val field6Key = arrayOfNulls<Any>(1)
        decryptString(
            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 48,
            -437292059 + TextUtils.lastIndexOf("", '0', 0, 0),
            (ViewConfiguration.getDoubleTapTimeout() shr 16).toShort(),
            (-13 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte(),
            -901687637 - ImageFormat.getBitsPerPixel(0),
            field6Key,
        )
        builder.add((field6Key[0] as String).intern(), encryptedField6.encrypt())

        val field9Key = arrayOfNulls<Any>(1)
        val maxVolume1 = AudioTrack.getMaxVolume()
        decryptString(
            -42 - KeyEvent.keyCodeFromString(""),
            (ViewConfiguration.getJumpTapTimeout() shr 16) - 437292166,
            ((if (maxVolume1 > 0.0f) 1 else if (maxVolume1 == 0.0f) 0 else -1) - 1).toShort(),
            ((ViewConfiguration.getLongPressTimeout() shr 16) - 13).toByte(),
            -901687651 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            field9Key,
        )
        builder.add((field9Key[0] as String).intern(), encryptedField9.encrypt())

        val plain1Key = arrayOfNulls<Any>(1)
        val maxVolume2 = AudioTrack.getMaxVolume()
        decryptString(
            (if (maxVolume2 > 0.0f) 1 else if (maxVolume2 == 0.0f) 0 else -1) - 42,
            -437292154 - (ViewConfiguration.getPressedStateDuration() shr 16),
            (ImageFormat.getBitsPerPixel(0) + 1).toShort(),
            (3 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte(),
            -901687652 - TextUtils.indexOf("", '0', 0),
            plain1Key,
        )
        // The plain fields from here on are added without encrypt(), so the value arrives exactly
        // as the caller passed it.
        builder.add((plain1Key[0] as String).intern(), plainField1)

        val plain2Key = arrayOfNulls<Any>(1)
        decryptString(
            TextUtils.indexOf("", '0', 0, 0) - 41,
            -437292141 + Color.red(0),
            (ViewConfiguration.getEdgeSlop() shr 16).toShort(),
            (View.combineMeasuredStates(0, 0) - 117).toByte(),
            (ViewConfiguration.getWindowTouchSlop() shr 8) - 901687651,
            plain2Key,
        )
        builder.add((plain2Key[0] as String).intern(), plainField2)

        val plain3Key = arrayOfNulls<Any>(1)
        decryptChars((KeyEvent.getMaxKeyCode() shr 16) + 64709, charArrayOf(), plain3Key)
        builder.add((plain3Key[0] as String).intern(), plainField3)

        val plain4Key = arrayOfNulls<Any>(1)
        val maxVolume3 = AudioTrack.getMaxVolume()
        decryptChars((if (maxVolume3 > 0.0f) 1 else if (maxVolume3 == 0.0f) 0 else -1) + 8080, charArrayOf(), plain4Key)
        builder.add((plain4Key[0] as String).intern(), plainField4)

        val field10Key = arrayOfNulls<Any>(1)
        decryptString(
            Process.getGidForName("") - 42,
            -437292129 - Drawable.resolveOpacity(0, 0),
            (ViewConfiguration.getPressedStateDuration() shr 16).toShort(),
            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 34).toByte(),
            -901687657 + View.getDefaultSize(0, 0),
            field10Key,
        )
        builder.add((field10Key[0] as String).intern(), encryptedField10.encrypt())

        val plain5Key = arrayOfNulls<Any>(1)
        decryptString(
            -41 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) - 437292117,
            KeyEvent.getDeadChar(0, 0).toShort(),
            (-48 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toByte(),
            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 901687658,
            plain5Key,
        )
        builder.add((plain5Key[0] as String).intern(), plainField5)

        val plain6Key = arrayOfNulls<Any>(1)
        val pointLength = PointF.length(0.0f, 0.0f)
        decryptString(
            KeyEvent.getModifierMetaStateMask().toByte() - 42,
            TextUtils.indexOf("", '0', 0) - 437292105,
            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toShort(),
            (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) - 62).toByte(),
            -901687656 + ExpandableListView.getPackedPositionChild(0L),
            plain6Key,
        )
        builder.add((plain6Key[0] as String).intern(), plainField6)

        val plain7Key = arrayOfNulls<Any>(1)
        decryptChars(View.resolveSizeAndState(0, 0, 0) + 2339, charArrayOf(), plain7Key)
        builder.add((plain7Key[0] as String).intern(), plainField7)

        val plain8Key = arrayOfNulls<Any>(1)
        decryptChars(KeyEvent.normalizeMetaState(0) + 43853, charArrayOf(), plain8Key)
        builder.add((plain8Key[0] as String).intern(), plainField8)

        // Once build() is called, no more pairs can be added. The same body object is passed to
        // safeApiCall and captured by the lambda, so both see identical content.
        val formBody = builder.build()
        // safeApiCall receives the body, a suspend lambda that makes the service call, and
        // GenericModel's class for the result. How failures become a Result is decided inside
        // NetworkHelper.
        return NetworkHelper.safeApiCall(formBody, {
            bmvApiService.verifyBiometric(formBody)
        }, GenericModel::class.java)
    }

    /**
     * The only request here with no decoded names and no added fields. It sends just the body that
     * FormBody.withArgs builds from deviceID.
     */
    override suspend fun getConsumerProductLOV(): Result<ConsumerProductLOV> {
        val formBody = FormBody.withArgs(
            deviceID)
            .build()
        return NetworkHelper.safeApiCall(formBody, {
            bmvApiService.getConsumerProductLOV(formBody)
        }, ConsumerProductLOV::class.java)
    }

    /**
     * Sends three pairs after the token, device and session values. The first is a user id chosen
     * the same way as in verifyBiometric, then the encrypted identifier, then the encrypted
     * identifierType.
     */
    override suspend fun getAccounts(identifier: String, identifierType: String): Result<BMVAccount> {
        val builder = FormBody.withArgs(
            strToken,
            strDeviceId,
            strSessionId)

        // Decodes the string that identifierType is compared with. Its arguments differ from the
        // matching call in verifyBiometric, so whether the two calls produce the same string
        // cannot be told from this code.
        val typeValue = arrayOfNulls<Any>(1)
        decryptString(
            -44 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
            Color.blue(0) - 437292201,
            (ViewConfiguration.getTouchSlop() shr 8).toShort(),
            (-58 - Gravity.getAbsoluteGravity(0, 0)).toByte(),
            -901687667 - Color.alpha(0),
            typeValue,
        )
        // Written with == and the branches swapped compared to verifyBiometric, so it makes the
        // same choice: a match sends the encrypted identifier, and a mismatch sends
        // APIHelper.userId.
        val userId = if (identifierType == (typeValue[0] as String).intern()) {
            identifier.encrypt()
        } else {
            APIHelper.userId
        }

        // The seed 11027 is reduced by the tap timeout shifted right by 16.
        val userIdKey = arrayOfNulls<Any>(1)
        decryptChars(11027 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf(), userIdKey)
        builder.add((userIdKey[0] as String).intern(), userId)

        val identifierKey = arrayOfNulls<Any>(1)
        decryptString(
            -48 - (ViewConfiguration.getLongPressTimeout() shr 16),
            Color.alpha(0) - 437292207,
            (Process.getElapsedCpuTime().compareTo(0L) - 1).toShort(),
            (-57 - TextUtils.indexOf("", "", 0, 0)).toByte(),
            -901687618 - Color.alpha(0),
            identifierKey,
        )
        builder.add((identifierKey[0] as String).intern(), identifier.encrypt())

        val typeKey = arrayOfNulls<Any>(1)
        decryptChars(TextUtils.getCapsMode("", 0, 0) + 24781, charArrayOf(), typeKey)
        builder.add((typeKey[0] as String).intern(), identifierType.encrypt())

        // The body holds the withArgs values followed by the three pairs in the order they were
        // added.
        val formBody = builder.build()
        return NetworkHelper.safeApiCall(formBody, {
            bmvApiService.getAccounts(formBody)
        }, BMVAccount::class.java)
    }

    /**
     * Builds its body from strSessionId and deviceId and then adds a single encrypted pair. The
     * name of that pair comes from decryptString.
     */
    override suspend fun generateToken(value: String): Result<GetToken> {
        val builder = FormBody.withArgs(
            strSessionId,
            deviceId)
        val valueKey = arrayOfNulls<Any>(1)
        decryptString(
            (ViewConfiguration.getWindowTouchSlop() shr 8) - 48,
            Process.getGidForName("") - 437292206,
            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toShort(),
            (-57 - (Process.myPid() shr 22)).toByte(),
            -901687619 - MotionEvent.axisFromString(""),
            valueKey,
        )
        // The caller's value is encrypted before it is added. No check is made on empty input, so
        // an empty value is still encrypted and sent.
        builder.add((valueKey[0] as String).intern(), value.encrypt())
        val formBody = builder.build()
        return NetworkHelper.safeApiCall(formBody, {
            bmvApiService.generateToken(formBody)
        }, GetToken::class.java)
    }

    /**
     * Starts from deviceID and adds the four arguments in the order field1, field3, field4,
     * field2, each passed through encrypt().
     */
    override suspend fun saveConsumerProductDetails(
        encryptedField1: String,
        encryptedField2: String,
        encryptedField3: String,
        encryptedField4: String,
    ): Result<ConsumerProductDetails> {
        // The field order below follows the decode calls and not the parameter list, so reordering
        // the blocks changes the order of pairs in the body.
        val builder = FormBody.withArgs(
            deviceID)

        val field1Key = arrayOfNulls<Any>(1)
        decryptChars(AndroidCharacter.getMirror('0').code + 8561, charArrayOf(), field1Key)
        builder.add((field1Key[0] as String).intern(), encryptedField1.encrypt())

        val field3Key = arrayOfNulls<Any>(1)
        decryptChars(48271 - (ViewConfiguration.getEdgeSlop() shr 16), charArrayOf(), field3Key)
        builder.add((field3Key[0] as String).intern(), encryptedField3.encrypt())

        val field4Key = arrayOfNulls<Any>(1)
        decryptString(
            -44 - Color.blue(0),
            Color.rgb(0, 0, 0) - 420514960,
            (-1 - TextUtils.lastIndexOf("", '0')).toShort(),
            (-126 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toByte(),
            -901687622 - TextUtils.indexOf("", '0', 0),
            field4Key,
        )
        builder.add((field4Key[0] as String).intern(), encryptedField4.encrypt())

        val field2Key = arrayOfNulls<Any>(1)
        decryptString(
            KeyEvent.normalizeMetaState(0) - 51,
            Color.alpha(0) - 437292081,
            (TextUtils.lastIndexOf("", '0', 0) + 1).toShort(),
            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 102).toByte(),
            -901687623 - View.resolveSize(0, 0),
            field2Key,
        )
        builder.add((field2Key[0] as String).intern(), encryptedField2.encrypt())

        val formBody = builder.build()
        return NetworkHelper.safeApiCall(formBody, {
            bmvApiService.saveConsumerProductDetails(formBody)
        }, ConsumerProductDetails::class.java)
    }

    /**
     * Unlike the other requests, this one builds its body by hand. The session, token and device
     * pairs are added with decoded names and raw APIHelper values, then the caller's fields, then
     * encrypted location values, then one pair whose name and value are both decoded.
     */
    override suspend fun saveBiometricConsumerProduct(
        encryptedField1: String,
        encryptedField2: String,
        encryptedField3: String,
        encryptedField4: String,
        plainField1: String,
        plainField2: String,
        plainField3: String,
        plainField4: String,
        encryptedField5: String,
        plainField5: String,
        plainField6: String,
        plainField7: String,
        plainField8: String,
    ): Result<GenericModel> {
        // Uses a bare FormBody.Builder rather than withArgs, so the session, token and device
        // pairs below are the only shared values in this body.
        val builder = FormBody.Builder()

        // Decodes the name for the session pair. The value is APIHelper.sessionId, added as it is
        // without encrypt().
        val sessionKey = arrayOfNulls<Any>(1)
        decryptString(
            -46 - TextUtils.getCapsMode("", 0, 0),
            TextUtils.getCapsMode("", 0, 0) - 437292191,
            TextUtils.indexOf("", "").toShort(),
            (62 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toByte(),
            -901687619 + SystemClock.uptimeMillis().compareTo(0L),
            sessionKey,
        )
        // APIHelper.sessionId, token and deviceId are read at the moment this runs, so changes
        // made to them later do not reach this body.
        builder.add((sessionKey[0] as String).intern(), APIHelper.sessionId)

        val tokenKey = arrayOfNulls<Any>(1)
        decryptChars(58271 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf(), tokenKey)
        builder.add((tokenKey[0] as String).intern(), APIHelper.token)

        val deviceKey = arrayOfNulls<Any>(1)
        decryptString(
            TextUtils.indexOf("", '0', 0, 0) - 46,
            (ViewConfiguration.getEdgeSlop() shr 16) - 437292183,
            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toShort(),
            (8 - (ViewConfiguration.getScrollBarSize() shr 8)).toByte(),
            -901687634 - TextUtils.indexOf("", '0', 0, 0),
            deviceKey,
        )
        builder.add((deviceKey[0] as String).intern(), APIHelper.deviceId)

        // The seed is 8609 minus the alpha of colour 0. Color.alpha(0) is 0, so the seed is 8609.
        val field1Key = arrayOfNulls<Any>(1)
        decryptChars(8609 - Color.alpha(0), charArrayOf(), field1Key)
        builder.add((field1Key[0] as String).intern(), encryptedField1.encrypt())

        val field2Key = arrayOfNulls<Any>(1)
        decryptChars(ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 48272, charArrayOf(), field2Key)
        builder.add((field2Key[0] as String).intern(), encryptedField2.encrypt())

        val field3Key = arrayOfNulls<Any>(1)
        decryptString(
            Color.rgb(0, 0, 0) + 16777172,
            -437292176 - Color.green(0),
            (ViewConfiguration.getTouchSlop() shr 8).toShort(),
            (SystemClock.elapsedRealtime().compareTo(0L) - 126).toByte(),
            (ViewConfiguration.getJumpTapTimeout() shr 16) - 901687621,
            field3Key,
        )
        builder.add((field3Key[0] as String).intern(), encryptedField3.encrypt())

        val field4Key = arrayOfNulls<Any>(1)
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val minVolume = AudioTrack.getMinVolume()
        decryptString(
            (ViewConfiguration.getLongPressTimeout() shr 16) - 42,
            -437292166 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
            (-1 - TextUtils.lastIndexOf("", '0', 0)).toShort(),
            (-13 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toByte(),
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) - 901687651,
            field4Key,
        )
        builder.add((field4Key[0] as String).intern(), encryptedField4.encrypt())

        val plain1Key = arrayOfNulls<Any>(1)
        decryptString(
            -41 - View.MeasureSpec.makeMeasureSpec(0, 0),
            View.combineMeasuredStates(0, 0) - 437292154,
            Drawable.resolveOpacity(0, 0).toShort(),
            (View.resolveSizeAndState(0, 0, 0) + 3).toByte(),
            (ViewConfiguration.getScrollDefaultDelay() shr 16) - 901687651,
            plain1Key,
        )
        builder.add((plain1Key[0] as String).intern(), plainField1)

        val plain2Key = arrayOfNulls<Any>(1)
        val maxVolume = AudioTrack.getMaxVolume()
        decryptString(
            -41 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
            -437292142 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toShort(),
            (TextUtils.indexOf("", "", 0, 0) - 117).toByte(),
            -901687651 - TextUtils.getCapsMode("", 0, 0),
            plain2Key,
        )
        builder.add((plain2Key[0] as String).intern(), plainField2)

        val plain3Key = arrayOfNulls<Any>(1)
        decryptChars(64709 - Color.red(0), charArrayOf(), plain3Key)
        builder.add((plain3Key[0] as String).intern(), plainField3)

        val plain4Key = arrayOfNulls<Any>(1)
        decryptChars(8080 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), charArrayOf(), plain4Key)
        builder.add((plain4Key[0] as String).intern(), plainField4)

        val field5Key = arrayOfNulls<Any>(1)
        decryptString(
            -43 - View.MeasureSpec.getMode(0),
            -437292129 - (ViewConfiguration.getTapTimeout() shr 16),
            (1 - Process.getElapsedCpuTime().compareTo(0L)).toShort(),
            (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 34).toByte(),
            View.MeasureSpec.getSize(0) - 901687657,
            field5Key,
        )
        builder.add((field5Key[0] as String).intern(), encryptedField5.encrypt())

        val plain5Key = arrayOfNulls<Any>(1)
        decryptString(
            -16777258 - Color.rgb(0, 0, 0),
            -437292118 - (KeyEvent.getMaxKeyCode() shr 16),
            (Process.getGidForName("") + 1).toShort(),
            (-48 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte(),
            -901687657 - ExpandableListView.getPackedPositionGroup(0L),
            plain5Key,
        )
        builder.add((plain5Key[0] as String).intern(), plainField5)

        val plain6Key = arrayOfNulls<Any>(1)
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        decryptString(
            KeyEvent.getDeadChar(0, 0) - 43,
            -437292106 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
            KeyEvent.normalizeMetaState(0).toShort(),
            ((ViewConfiguration.getTapTimeout() shr 16) - 62).toByte(),
            -901687657 - View.MeasureSpec.makeMeasureSpec(0, 0),
            plain6Key,
        )
        builder.add((plain6Key[0] as String).intern(), plainField6)

        val plain7Key = arrayOfNulls<Any>(1)
        decryptChars(TextUtils.indexOf("", "") + 2339, charArrayOf(), plain7Key)
        builder.add((plain7Key[0] as String).intern(), plainField7)

        val plain8Key = arrayOfNulls<Any>(1)
        decryptChars(SystemClock.elapsedRealtimeNanos().compareTo(0L) + 43852, charArrayOf(), plain8Key)
        builder.add((plain8Key[0] as String).intern(), plainField8)

        val longitudeKey = arrayOfNulls<Any>(1)
        decryptChars(TextUtils.getOffsetAfter("", 0) + 40423, charArrayOf(), longitudeKey)
        // The longitude and latitude come from APIHelper and are encrypted here. They are read
        // when the request is built, not passed in by the caller.
        builder.add((longitudeKey[0] as String).intern(), APIHelper.longitude.encrypt())

        val latitudeKey = arrayOfNulls<Any>(1)
        decryptChars(1399 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf(), latitudeKey)
        builder.add((latitudeKey[0] as String).intern(), APIHelper.latitude.encrypt())

        // The name of this last pair is decoded by decryptChars, and its value by decryptString.
        // No argument feeds it, so it carries the same content on every call.
        val fixedKey = arrayOfNulls<Any>(1)
        decryptChars((ViewConfiguration.getJumpTapTimeout() shr 16) + 4091, charArrayOf(), fixedKey)
        val fixedName = (fixedKey[0] as String).intern()
        val fixedValue = arrayOfNulls<Any>(1)
        val degrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        decryptString(
            -40 - (if (degrees1 > 0.0) 1 else if (degrees1 == 0.0) 0 else -1),
            -437292095 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toShort(),
            (31 - (Process.myPid() shr 22)).toByte(),
            -901687682 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
            fixedValue,
        )
        // The decoded value is passed through encrypt() before it is added, the same as the other
        // non-plain fields.
        builder.add(fixedName, ((fixedValue[0] as String).intern()).encrypt())

        // The body ends with the decoded pair added above; it goes to the service's
        // saveBiometricConsumerProduct through safeApiCall.
        val formBody = builder.build()
        return NetworkHelper.safeApiCall(formBody, {
            bmvApiService.saveBiometricConsumerProduct(formBody)
        }, GenericModel::class.java)
    }

    /**
     * Holds the tables and keys that all three decoders read. These are mutable private statics
     * with no locking, shared by every call on any thread.
     */
    private companion object {

        /**
         * decodeMethodName reads its per-byte steps from this array, but only when it has to build
         * a name longer than one byte.
         */
        private val methodNameData: ByteArray? = byteArrayOf()
        /**
         * The main table for decryptString. When it is non-null, both the length and the
         * characters are read from it; when it is null, shortTable is used instead.
         */
        private var byteTable: ByteArray? = byteArrayOf()
        /**
         * decryptString reads this table only when byteTable is null. Its entries are XORed with
         * the same 64-bit constant before use.
         */
        private var shortTable: ShortArray? = null
        /**
         * Never used as it is: it is XORed with the 64-bit constant to give an offset into the
         * tables, and also passed raw to a helper when the position of the length is resolved.
         */
        private var tableOffset = -1254235748
        /**
         * Passed to the length helper in raw form, and also XORed with the constant and added to a
         * table entry when the length is read from a table.
         */
        private var lengthKey = -1355977468
        /**
         * Passed as the key argument to the helper that produces the first character.
         */
        private var charKey = -1701591930
        /**
         * Combined by XOR with a second constant, and the combined key is XORed into every value
         * that decryptChars decodes.
         */
        private var charXorKey = 3588175239745769678L

        /**
         * Decodes an obfuscated string through reflectively resolved helpers and stores it in output[0].
         */
        private fun decryptString(
            lengthSeed: Int,
            tableIndex: Int,
            addend: Short,
            mask: Byte,
            startSeed: Int,
            output: Array<Any?>,
        ) {
            // The state object carries position, counter, current and previous characters between
            // this function and the reflected helpers. The builder collects the output; it is also
            // handed to the first-character helper, which returns it.
            val state = CharDecodeState()
            val builder = StringBuilder()
            // Reads lengthKey once, so the length call uses one consistent value even if the field
            // changes later.
            val currentLengthKey = lengthKey
            var length: Int
            try {
                // Looks the helper up by a numeric id and falls back to
                // MethodResolver.resolveMethod when the cache returns null. The same
                // lookup-then-resolve step appears before every reflective call in the companion.
                var method: Any? = MethodResolver.getCachedMethod(-1536757839)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val nameKey: Byte = 0
                    // The name argument comes from decodeMethodName, and the parameter types are
                    // two ints; these have to match the helper's signature, or invoke fails.
                    method = MethodResolver.resolveMethod(
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 184,
                        6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                        436898351,
                        false,
                        decodeMethodName(nameKey, nameKey.toInt(), nameKey.toShort()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java),
                    )
                }
                // The helper is static, so the receiver passed to invoke is null. It maps
                // lengthSeed and the key to a length, or to -1 when the length must come from a
                // table.
                length = (method as Method).invoke(null, lengthSeed, currentLengthKey) as Int
            } catch (e: Throwable) {
                // Reflection wraps the helper's own exception, usually in an
                // InvocationTargetException. Rethrowing the cause lets the caller see the original
                // error; when there is no cause, the wrapper itself is thrown.
                throw e.cause ?: e
            }
            // The 0-or-1 flag is later added into the starting position, so a length read from a
            // table moves the first read one entry further along.
            val lengthFromTable = if (length == -1) 1 else 0
            if (lengthFromTable != 0) {
                // Builds a decoded copy of byteTable one entry at a time through another helper.
                // The copy is used only to decide which table is used; the length itself is read
                // from the raw byteTable.
                var table = byteTable
                if (table != null) {
                    // The copy has the same size as the source, and each entry is written at the
                    // same position, so the two tables stay aligned index for index.
                    val decodedTable = ByteArray(table.size)
                    for (position in table.indices) {
                        val entry = table[position]
                        val decodedByte: Byte
                        try {
                            var method: Any? = MethodResolver.getCachedMethod(1027704143)
                            if (method == null) {
                                method = MethodResolver.resolveMethod(
                                    344 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                    6 - Color.red(0),
                                    KeyEvent.normalizeMetaState(0).toChar(),
                                    -2094145327,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.java),
                                )
                            }
                            decodedByte = (method as Method).invoke(null, entry.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedTable[position] = decodedByte
                    }
                    table = decodedTable
                }
                if (table != null) {
                    // Keeps a reference to the raw table and the current offset before the
                    // position helper is called, so both come from the same moment.
                    val sourceTable = byteTable
                    val currentTableOffset = tableOffset
                    val tablePosition: Int
                    try {
                        var method: Any? = MethodResolver.getCachedMethod(-1536757839)
                        if (method == null) {
                            val nameKey: Byte = 0
                            method = MethodResolver.resolveMethod(
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 184,
                                Gravity.getAbsoluteGravity(0, 0) + 6,
                                KeyEvent.keyCodeFromString("").toChar(),
                                436898351,
                                false,
                                decodeMethodName(nameKey, nameKey.toInt(), nameKey.toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java),
                            )
                        }
                        // Resolves where in the table the length is stored, from tableIndex and
                        // the raw offset.
                        tablePosition = (method as Method).invoke(null, tableIndex, currentTableOffset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Length is the stored entry XORed with the constant plus lengthKey XORed with
                    // the constant, truncated to a byte. A result of zero or less makes the next
                    // block skip everything, so the output is an empty string.
                    length = ((sourceTable!![tablePosition].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte() +
                            (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                } else {
                    // With no byteTable, the length comes from shortTable at tableIndex plus the
                    // decoded offset, with the key added and the result truncated to a short.
                    length = ((shortTable!![tableIndex + (tableOffset.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()]
                        .toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort() +
                            (lengthKey.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or below skips all decoding, and output[0] gets an empty string.
            if (length > 0) {
                // Reading goes backwards from the far end of the range. For example, with
                // tableIndex 10, length 4, offset 0 and flag 0, reading starts at position 12.
                state.position = tableIndex + length - 2 +
                        (tableOffset.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + lengthFromTable
                val currentCharKey = charKey
                val result: Any?
                try {
                    // This helper works out the first character from the start seed and the char
                    // key. It stores that character in state.current and returns the builder it
                    // was given.
                    var method: Any? = MethodResolver.getCachedMethod(1851659315)
                    if (method == null) {
                        val nameKey: Byte = 0
                        method = MethodResolver.resolveMethod(
                            142 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 6,
                            (28756 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                            -802000467,
                            false,
                            decodeMethodName(nameKey, nameKey.toInt(), (nameKey + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java),
                        )
                    }
                    // The arguments go in as Any, so the helper receives the state and the builder
                    // and can change them in place.
                    result = (method as Method).invoke(null, state, startSeed, currentCharKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                // Every later character is built from the one before it, so previous must be set
                // before the loop starts.
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val decodedTable = ByteArray(table.size)
                    for (position in table.indices) {
                        decodedTable[position] = (table[position].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    }
                    table = decodedTable
                }
                // The loop reads from byteTable when it is non-null, and from shortTable
                // otherwise. The decoded copy made just above affects only this choice.
                val useByteTable = if (table != null) 1 else 0
                state.counter = 1
                // The counter starts at 1 because the first character is already in the builder,
                // so the loop adds length minus 1 more characters.
                while (state.counter < length) {
                    if (useByteTable != 0) {
                        // Each step reads one entry and moves the position back by one; reading
                        // below index 0 throws an ArrayIndexOutOfBoundsException.
                        val entry = (byteTable!![state.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        // The new character is the previous code plus ((entry + addend), wrapped
                        // to a byte, XOR mask). For example, previous 100, entry 3, addend 0 and
                        // mask 0 give 103.
                        state.current = (state.previous.code + ((entry + addend).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val entry = (shortTable!![state.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        state.current = (state.previous.code + ((entry + addend).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            // Each call writes its result to output[0], replacing anything already in that slot.
            output[0] = builder.toString()
        }

        /**
         * Decodes an obfuscated char sequence through reflectively resolved helpers and stores it in output[0].
         */
        private fun decryptChars(
            seed: Int,
            encoded: CharArray,
            output: Array<Any?>,
        ) {
            // The state's seed and index are shared with two helpers, which read and change them
            // during both loops.
            val state = LongDecodeState()
            state.seed = seed
            // The output has exactly as many characters as the input array; for an empty input,
            // both loops are skipped and output[0] gets an empty string.
            val length = encoded.size
            val decoded = LongArray(length)
            state.index = 0
            // The loop ends only if a helper moves state.index forward, since the loop body never
            // changes it itself.
            while (state.index < encoded.size) {
                val position = state.index
                val encodedChar = encoded[state.index]
                val value: Long
                try {
                    var method: Any? = MethodResolver.getCachedMethod(-80743950)
                    if (method == null) {
                        method = MethodResolver.resolveMethod(
                            Color.rgb(0, 0, 0) + 16777252,
                            6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 36910).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java),
                        )
                    }
                    // The helper receives the character code and the same state twice. It returns
                    // a long from which the result character is taken.
                    value = (method as Method).invoke(null, encodedChar.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The position is saved before any helper runs, so the value lands at the index
                // the loop began with, even after the helper has moved state.index.
                decoded[position] = value xor (charXorKey xor 0x2513b1a0286094e7L)
                try {
                    // This second helper is called on every pass, and the loop condition relies on
                    // it to move the index on.
                    var method: Any? = MethodResolver.getCachedMethod(2115236661)
                    if (method == null) {
                        method = MethodResolver.resolveMethod(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 30,
                            6 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass turns each stored long into a char by taking its low 16 bits, and
            // again relies on the same helper to move the index forward.
            val chars = CharArray(length)
            state.index = 0
            // state.index was reset to 0 above, so this pass starts from the first decoded value
            // again.
            while (state.index < encoded.size) {
                chars[state.index] = decoded[state.index].toInt().toChar()
                try {
                    var method: Any? = MethodResolver.getCachedMethod(2115236661)
                    if (method == null) {
                        method = MethodResolver.resolveMethod(
                            TextUtils.lastIndexOf("", '0', 0) + 31,
                            6 - TextUtils.getOffsetAfter("", 0),
                            Drawable.resolveOpacity(0, 0).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Builds a new String from the decoded characters and writes it to output[0].
            output[0] = String(chars)
        }

        /**
         * Builds the name of a reflectively resolved helper method from the encoded name data.
         */
        private fun decodeMethodName(offsetKey: Byte, sizeKey: Int, valueKey: Short): String {
            // Works out where reading starts, how many bytes the name has and its first byte value
            // from the three keys. For example, offsetKey 1, sizeKey -1 and valueKey 2 give index
            // 7, size 5 and a first value of 112.
            var index = offsetKey * 3 + 4
            val data = methodNameData
            // sizeKey has to be zero or negative; a positive value gives a length below 1, and the
            // ByteArray constructor or the write into it then throws.
            val size = 1 - sizeKey * 4
            // Only the first byte is set directly; each later byte is the previous one plus a step
            // read from methodNameData.
            var value = valueKey * 2 + 108
            val bytes = ByteArray(size)
            var position: Int
            // When the data is null, the first value becomes size plus start and the index moves
            // forward by one. With a data array, the value from valueKey is kept.
            if (data == null) {
                val start = index
                index++
                value = size + start
                position = 0
            } else {
                position = 0
            }
            // Writes a byte and then checks whether the name is full. A name of size 1 therefore
            // returns before any data is read.
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                // The bytes are read as ISO-8859-1, so each byte becomes exactly one character
                // with the same code.
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // From the starting index on, the data array must hold at least size minus 1
                // entries, or reading throws an ArrayIndexOutOfBoundsException; if the data is
                // null, the !! throws a NullPointerException here.
                val delta = data!![index]
                index++
                value += delta
                position = next
            }
        }
    }
}
