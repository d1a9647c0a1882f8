/*
 * Sends the request that adds a Raast payee. The one method takes the payee's details from a
 * title-fetch response, plus the caller's alias, account number and remarks. It encrypts each
 * value and adds it to a form body under a key that unpackString resolves at runtime. Each key
 * lands in its own one-element holder, and fields are added in a fixed order. The built body goes
 * with a deferred API call to NetworkHelper.safeApiCall, whose Result<SetQRInstant> is returned
 * directly, and no state is kept between calls.
 */
package com.veldarex.payanyone.data.repo

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.strDeviceID
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.token
import com.veldarex.shared.data.api.helper.userId
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.paymentsmodels.payanyone.TitleFetchSOA
import com.veldarex.shared.data.model.paymentsmodels.qrpayments.SetQRInstant

import okhttp3.FormBody

/**
 * Inherits from BaseRepo and implements PayAnyoneRepo. It holds no fields of its own, so each call
 * works only with its arguments, UserSession and the session helpers.
 */
class PayAnyoneRepoImpl : BaseRepo(), PayAnyoneRepo {

    /**
     * Requires that payee.titlesFetche and payee.information are non-null and non-empty. Only
     * element 0 of each list is read. A null list or field marked with !! throws
     * NullPointerException, and an empty list throws IndexOutOfBoundsException, before any request
     * is sent.
     */
    override suspend fun addRaastPayee(
        alias: String,
        accountNumber: String,
        payee: TitleFetchSOA.DsOut,
        remarks: String?
    ): Result<SetQRInstant> {
        // Starts the form from withArgs with the user, device, session and token values, so every
        // field added below sits alongside them in the same body.
        val builder = FormBody.withArgs(userId, strDeviceID, strSessionId, token)

        // Form keys are decoded at runtime by unpackString
        val accTitle = payee.titlesFetche!![0].accTitle!!
        // Serves as an out-parameter: unpackString writes the form key into slot 0. The cast on
        // the add line then needs that slot to hold a String, or it throws.
        val keyHolder1 = arrayOfNulls<Any>(1)
        unpackString(
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 309,
            (32916 - TextUtils.lastIndexOf("", '0')).toChar(),
            7 - TextUtils.getTrimmedLength(""),
            keyHolder1
        )
        // intern() returns the pooled instance of the key string. The encrypted account title is
        // the first of three fields that carry the same accTitle value.
        builder.add((keyHolder1[0] as String).intern(), accTitle.encrypt())

        // A null search type becomes "" before encryption, so this field is always present in the
        // form.
        val searchBytype = payee.information!![0].searchBytype ?: ""
        val keyHolder2 = arrayOfNulls<Any>(1)
        unpackString(
            Color.alpha(0) + 316,
            AudioTrack.getMinVolume().compareTo(0.0f).toChar(),
            9 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            keyHolder2
        )
        builder.add((keyHolder2[0] as String).intern(), searchBytype.encrypt())

        val keyHolder3 = arrayOfNulls<Any>(1)
        unpackString(
            ((Process.getThreadPriority(0) + 20) shr 6) + 325,
            (TextUtils.getTrimmedLength("") + 20973).toChar(),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 10,
            keyHolder3
        )
        // Sends the caller's accountNumber argument rather than a value from the payee response.
        builder.add((keyHolder3[0] as String).intern(), accountNumber.encrypt())

        val keyHolder4 = arrayOfNulls<Any>(1)
        unpackString(
            TextUtils.indexOf("", '0', 0) + 336,
            (15082 - AndroidCharacter.getMirror('0').code).toChar(),
            7 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
            keyHolder4
        )
        // Takes this value from UserSession, not from the payee, so it reflects the signed-in
        // user.
        builder.add((keyHolder4[0] as String).intern(), UserSession.cnic.encrypt())

        val keyHolder5 = arrayOfNulls<Any>(1)
        unpackString(
            342 - View.MeasureSpec.getSize(0),
            (17510 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
            TextUtils.lastIndexOf("", '0', 0) + 9,
            keyHolder5
        )
        // Sends the encryption of an empty string, so the key is present in the form with a fixed
        // value.
        builder.add((keyHolder5[0] as String).intern(), "".encrypt())

        val keyHolder6 = arrayOfNulls<Any>(1)
        unpackString(
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 350,
            (1 - AudioTrack.getMaxVolume().compareTo(0.0f)).toChar(),
            AndroidCharacter.getMirror('0').code - 42,
            keyHolder6
        )
        // Sends the caller-chosen alias, encrypted like the other fields.
        builder.add((keyHolder6[0] as String).intern(), alias.encrypt())

        val keyHolder7 = arrayOfNulls<Any>(1)
        unpackString(
            TextUtils.getOffsetBefore("", 0) + 356,
            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 60883).toChar(),
            (ViewConfiguration.getTapTimeout() shr 16) + 12,
            keyHolder7
        )
        builder.add((keyHolder7[0] as String).intern(), "".encrypt())

        val bankInfo = payee.information!!
        val keyHolder8 = arrayOfNulls<Any>(1)
        unpackString(
            227 - AndroidCharacter.getMirror('0').code,
            View.combineMeasuredStates(0, 0).toChar(),
            Color.red(0) + 11,
            keyHolder8
        )
        // Reads bankName without a !! check, unlike iban and bankCode below.
        builder.add((keyHolder8[0] as String).intern(), bankInfo[0].bankName.encrypt())

        // The IBAN, bank code and member id each use !!, so a missing value stops the request with
        // an exception.
        val iban = payee.information!![0].iban!!
        val keyHolder9 = arrayOfNulls<Any>(1)
        unpackString(
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 368,
            ((ViewConfiguration.getLongPressTimeout() shr 16) + 25631).toChar(),
            7 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            keyHolder9
        )
        builder.add((keyHolder9[0] as String).intern(), iban.encrypt())

        val bankCode = payee.information!![0].bankCode!!
        val keyHolder10 = arrayOfNulls<Any>(1)
        unpackString(
            (ViewConfiguration.getTouchSlop() shr 8) + 375,
            (54272 - KeyEvent.getDeadChar(0, 0)).toChar(),
            KeyEvent.getModifierMetaStateMask().toByte() + 12,
            keyHolder10
        )
        builder.add((keyHolder10[0] as String).intern(), bankCode.encrypt())

        val memberId = payee.titlesFetche!![0].memberId!!
        val keyHolder11 = arrayOfNulls<Any>(1)
        unpackString(
            (ViewConfiguration.getPressedStateDuration() shr 16) + 386,
            (-1 - MotionEvent.axisFromString("")).toChar(),
            (ViewConfiguration.getTouchSlop() shr 8) + 11,
            keyHolder11
        )
        builder.add((keyHolder11[0] as String).intern(), memberId.encrypt())

        val accTitle1 = payee.titlesFetche!![0].accTitle!!
        val keyHolder12 = arrayOfNulls<Any>(1)
        unpackString(
            397 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
            10 - TextUtils.getTrimmedLength(""),
            keyHolder12
        )
        // Sends accTitle again under a second key. The line at 165 sends it under a third key, so
        // all three fields carry the same encrypted title.
        builder.add((keyHolder12[0] as String).intern(), accTitle1.encrypt())

        val accTitle2 = payee.titlesFetche!![0].accTitle!!
        val keyHolder13 = arrayOfNulls<Any>(1)
        unpackString(
            TextUtils.lastIndexOf("", '0') + 408,
            (-16756589 - Color.rgb(0, 0, 0)).toChar(),
            10 - SystemClock.elapsedRealtime().compareTo(0L),
            keyHolder13
        )
        builder.add((keyHolder13[0] as String).intern(), accTitle2.encrypt())

        // Like searchBytype, a null isDefault is turned into "" before encryption.
        val isDefault = payee.titlesFetche!![0].isDefault ?: ""
        val keyHolder14 = arrayOfNulls<Any>(1)
        unpackString(
            415 - ImageFormat.getBitsPerPixel(0),
            View.MeasureSpec.getSize(0).toChar(),
            10 - (ViewConfiguration.getTouchSlop() shr 8),
            keyHolder14
        )
        builder.add((keyHolder14[0] as String).intern(), isDefault.encrypt())

        val searchBytype1 = payee.information!![0].searchBytype ?: ""
        val keyHolder15 = arrayOfNulls<Any>(1)
        unpackString(
            TextUtils.indexOf("", '0', 0, 0) + 427,
            (-16750167 - Color.rgb(0, 0, 0)).toChar(),
            11 - KeyEvent.getModifierMetaStateMask().toByte(),
            keyHolder15
        )
        builder.add((keyHolder15[0] as String).intern(), searchBytype1.encrypt())

        val keyHolder16 = arrayOfNulls<Any>(1)
        unpackString(
            438 - (ViewConfiguration.getEdgeSlop() shr 16),
            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 15,
            keyHolder16
        )
        // The third field that sends an encrypted empty string.
        builder.add((keyHolder16[0] as String).intern(), "".encrypt())

        // Only non-null remarks are encrypted. For example, remarks = "rent" goes out as its
        // encrypted form, while remarks = null sends "" with no encryption.
        val encryptedRemarks = remarks?.encrypt() ?: ""
        val keyHolder17 = arrayOfNulls<Any>(1)
        unpackString(
            (ViewConfiguration.getEdgeSlop() shr 16) + 454,
            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(),
            (Process.myTid() shr 22) + 3,
            keyHolder17
        )
        builder.add((keyHolder17[0] as String).intern(), encryptedRemarks)

        // The form is built only after every field has been added, so any change to the field list
        // must come before this line.
        val requestBody = builder.build()

        // The API call is wrapped in a lambda, so safeApiCall decides when to run it.
        // SetQRInstant::class.java names the result type the call expects. The Result from
        // safeApiCall is returned to the caller directly.
        return NetworkHelper.safeApiCall(
            requestBody,
            { paymentsApiService.addRaastPayee(requestBody) },
            SetQRInstant::class.java
        )
    }
}
