/*
 * Builds a one-time-password confirmation request for a funds transfer and sends it through the
 * network helper. The form starts with the user, device, token and session identifiers. It then
 * adds fourteen fields in a fixed order. Each field's name comes from decodeChars through a
 * one-element holder, and its value is the matching parameter after encrypt(). The built body goes
 * to both safeApiCall and the service lambda. A counter check on companion state then either
 * returns the wrapped result or throws a NullPointerException.
 */
package com.veldarex.payanyone.data.repo

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.getDeviceID
import com.veldarex.shared.data.api.helper.getSessionIdLowercase
import com.veldarex.shared.data.api.helper.getTokenLowerCase
import com.veldarex.shared.data.api.helper.getUserId
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.misc.GenericModel
import okhttp3.FormBody

// This file shows part 7 of the class PayAnyoneRepoImpl: the FT OTP button
// handler that builds the form fields and sends them through the network helper.
// Members used here but declared in other parts:
// private fun decodeChars(slot: Int, ch: Char, offset: Int, holder: Array<Any?>)
// val paymentsApiService: BasePayAnyoneAPIService
class PayAnyoneRepoImpl : BaseRepo(), PayAnyoneRepo {
    /**
     * Companion state is shared by every instance and every call, so these counters and the table
     * persist across requests.
     */
    companion object {
        private val nameBytes = byteArrayOf()
        // Set in the companion's init block.
        private val nameSeed: Int
        private var decodeCounter = 0
        private var decodeParity = 0
        private var callCounter = 0
        private var callParity = 0
        private var decodeTable: CharArray? = null
        private var decodeKey = 0L
    }

    /**
     * Each nullable argument is encrypted as it is and added under its own field, so the argument
     * order matches the field order one for one.
     */
    override suspend fun btnAddFTOtpOL(otp: String?, txnId: String?, minAuthSwach: String?, maxAuthSwach: String?, verificationCode: String?, resetInd: String?, aflagType: String?, accountType: String?, ip: String?, otpFID: String?, ftinqSeqNo: String?, etransOLMap: String?, runNumber: String?, inquiryAmt: String?): Result<GenericModel> {
        // The identity fields go in first, and FormBody.Builder keeps insertion order, so they
        // come before every field added below.
        val formBody = FormBody.Companion.withArgs(getUserId(),
            getDeviceID(), getTokenLowerCase(), getSessionIdLowercase())

        // decodeChars hands back its text through this holder's single slot. The cast to String
        // below fails if the slot is left null, so each lookup must finish before its add.
        // intern() makes equal names share one String instance.
        val name0 = arrayOfNulls<Any>(1)
        decodeChars(458 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
            (ExpandableListView.getPackedPositionType(0L) + 30076).toChar(),
            12 - (ViewConfiguration.getScrollBarSize() shr 8), name0)
        formBody.add((name0[0] as String).intern(), otp.encrypt())

        val minVolume = AudioTrack.getMinVolume()
        val name1 = arrayOfNulls<Any>(1)
        // The if-chain is a sign function of minVolume. A minimum volume of 0.0f gives a slot of 0
        // + 469 = 469, and a positive value gives 470.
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
        // Color.argb(0, 0, 0, 0) packs every channel as zero, so the slot is 0 + 489 = 489.
        decodeChars(Color.argb(0, 0, 0, 0) + 489,
            (4258 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
            TextUtils.getTrimmedLength("") + 12, name3)
        formBody.add((name3[0] as String).intern(), maxAuthSwach.encrypt())

        val name4 = arrayOfNulls<Any>(1)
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
        // The arguments are stored in locals first. Kotlin evaluates call arguments left to right
        // anyway, so the framework calls run in the same order as in the inline lookups.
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

        val length = PointF.length(0.0f, 0.0f)
        val name12 = arrayOfNulls<Any>(1)
        // PointF.length(0f, 0f) is 0, so the sign is 0 and the slot is 564. Color.rgb(0, 0, 0) is
        // opaque black, which is -16777216 as an Int. That makes the character 0 and the offset
        // -16777204 + 16777216 = 12.
        decodeChars(564 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
            -16777204 - Color.rgb(0, 0, 0), name12)
        formBody.add((name12[0] as String).intern(), runNumber.encrypt())

        val name13 = arrayOfNulls<Any>(1)
        decodeChars(TextUtils.getCapsMode("", 0, 0) + 454,
            (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 4, name13)
        formBody.add((name13[0] as String).intern(), inquiryAmt.encrypt())

        // Built once and reused, so the body passed to safeApiCall is the same object the service
        // lambda posts.
        val builds = formBody.build()
        // safeApiCall receives the lambda rather than its result, so the service request runs
        // inside safeApiCall, and the response is read as GenericModel.
        val result = NetworkHelper.safeApiCall(builds, { paymentsApiService.btnAddFTOtpOL(builds) },
            GenericModel::class.java)
        // Obfuscation counter; an even value aborts with a NullPointerException.
        val counter = callCounter + 71
        // This method reads callCounter without changing it. With callCounter at 0, the counter is
        // 71, callParity becomes 71 % 128 = 71, and the odd value lets the result return.
        callParity = counter % 128
        // The check runs after safeApiCall has already returned, so a throw here discards its
        // result.
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }
}
