/*
 * Builds and sends a pay-anyone payment request. payAccount starts from the session values that
 * FormBody.withArgs adds, then appends one form field per argument, each value passed through
 * encrypt and each key produced by decodeKey, plus APIHelper.userId as the only value added
 * without encryption. The finished body goes to NetworkHelper.safeApiCall together with a lambda
 * that posts that same body through paymentsApiService.payAccount, and the resulting Result of
 * PayAccount is returned. Before returning, the method writes branchState in the companion object,
 * so that value outlives the call and is shared by every instance.
 */
package com.veldarex.payanyone.data.repo

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.api.helper.getDeviceId
import com.veldarex.shared.data.api.helper.getIP
import com.veldarex.shared.data.api.helper.getM3Key
import com.veldarex.shared.data.api.helper.getStrSessionId
import com.veldarex.shared.data.api.helper.getToken
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.tempbase.tempdata.models.common.PayAccount
import okhttp3.FormBody

/**
 * Instances hold no state of their own; everything mutable sits in the companion object, so
 * separate repo instances see the same values.
 */
class PayAnyoneRepoImpl() : BaseRepo(), PayAnyoneRepo {
    /**
     * These fields are process-wide. payAccount reads branchSeed and writes branchState; the
     * remaining fields are not referenced by the code in this class body.
     */
    companion object {
        private val decodeTable = byteArrayOf()
        private var decodeSeed = 0
        private var branchCounter = 0
        private var branchStep = 0
        private var branchSeed = 0
        private var branchState = 0
        private var keyChars: CharArray? = null
        private var keyMask = 0L
    }

    /**
     * Every one of the sixteen arguments is passed to encrypt exactly once and added under its own
     * key, including userId, which is sent in addition to the unencrypted APIHelper.userId. No
     * argument is checked, so blank or malformed values are posted like any other.
     */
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
        var j: Int = 2 % 2

        // Decodes one form field key into a fresh holder and interns it
        fun decodeKey(i: Int, c: Char, length: Int): String {
            // decodeChars hands its result back through this one-slot array rather than a return
            // value, so the slot must be read after the call.
            val os = arrayOfNulls<Any>(1)
            decodeChars(i, c, length, os)
            // The slot is cast to a non-null String, so if decodeChars leaves it null or stores
            // another type, the cast throws and payAccount fails before any request is sent.
            // Interning makes keys with equal text share one String instance.
            return (os[0] as String).intern()
        }

        // Sign of a float against zero, NaN counting as below zero
        fun floatSign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Add the common parameters to the body
        val body: FormBody = FormBody.withArgs(getStrSessionId(), getIP(), getDeviceId(), getToken(), getM3Key())
            .add(decodeKey((ViewConfiguration.getWindowTouchSlop() shr 8) + 700, (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(), floatSign(AudioTrack.getMinVolume()) + 6), APIHelper.userId)
            .add(decodeKey(706 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), (ImageFormat.getBitsPerPixel(0) + 10140).toChar(), TextUtils.getOffsetAfter("", 0) + 26), encrypt(amount))
            .add(decodeKey(android.os.Process.getElapsedCpuTime().compareTo(0L) + 731, TextUtils.indexOf("", "").toChar(), (ViewConfiguration.getFadingEdgeLength() shr 16) + 27), encrypt(autoLinkForcedExp))
            .add(decodeKey(760 - SystemClock.uptimeMillis().compareTo(0L), (38584 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(), (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 12), encrypt(autoLinkForcedRrn))
            .add(decodeKey(771 - Color.argb(0, 0, 0, 0), AndroidCharacter.getMirror('0') - 48, TextUtils.lastIndexOf("", '0', 0, 0) + 21), encrypt(coreOtp))
            .add(decodeKey(KeyEvent.keyCodeFromString("") + 791, (KeyEvent.getDeadChar(0, 0) + 27323).toChar(), TextUtils.lastIndexOf("", '0') + 9), encrypt(coreRrn))
            .add(decodeKey(799 - (ViewConfiguration.getEdgeSlop() shr 16), (28986 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(), SystemClock.elapsedRealtimeNanos().compareTo(0L) + 8), encrypt(correspondentId))
            .add(decodeKey(808 - (ViewConfiguration.getJumpTapTimeout() shr 16), (17585 - Gravity.getAbsoluteGravity(0, 0)).toChar(), 7 - TextUtils.indexOf("", "")), encrypt(coreReference))
            .add(decodeKey(floatSign(TypedValue.complexToFloat(0)) + 169, ExpandableListView.getPackedPositionGroup(0L).toChar(), 10 - Color.green(0)), encrypt(corePin))
            .add(decodeKey(Color.argb(0, 0, 0, 0) + 815, Color.red(0).toChar(), 11 - (ViewConfiguration.getKeyRepeatDelay() shr 16)), encrypt(debitDeviceIp))
            .add(decodeKey(floatSign(TypedValue.complexToFloat(0)) + 270, (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(), (ViewConfiguration.getDoubleTapTimeout() shr 16) + 15), encrypt(scDetails))
            .add(decodeKey((ViewConfiguration.getLongPressTimeout() shr 16) + 826, (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toChar(), TextUtils.indexOf("", '0', 0, 0) + 11), encrypt(hmNumber))
            .add(decodeKey(ExpandableListView.getPackedPositionType(0L) + 660, (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 39447).toChar(), 12 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)), encrypt(debitDeviceImei))
            .add(decodeKey(836 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(), 6 - floatSign(AudioTrack.getMinVolume())), encrypt(userId))
            .add(decodeKey(642 - TextUtils.getTrimmedLength(""), ExpandableListView.getPackedPositionType(0L).toChar(), 17 - TextUtils.indexOf("", '0', 0)), encrypt(account))
            .add(decodeKey(floatSign(PointF.length(0.0f, 0.0f)) + 342, (MotionEvent.axisFromString("") + 17511).toChar(), 8 - (ViewConfiguration.getDoubleTapTimeout() shr 16)), encrypt(transactionMode))
            .add(decodeKey(android.os.Process.getGidForName("") + 843, (40978 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(), 11 - Gravity.getAbsoluteGravity(0, 0)), encrypt(vendorId))
            .build() // Build the final FormBody object

        // Send the request through the network helper and return the result
        val specialFlowResult = NetworkHelper.safeApiCall(body, { paymentsApiService.payAccount(body) }, PayAccount::class.java)
        // The new state is the seed plus 123, reduced modulo 128, which keeps it within 0 to 127
        // for any seed from 0 upward. For example, a seed of 10 gives 133, and 133 % 128 = 5.
        val nextBranch = branchSeed + 123
        branchState = nextBranch % 128
        // The Result from safeApiCall is returned as it came back; the branchState write just
        // before does not change it.
        return specialFlowResult
    }
}
