/*
 * Builds a beneficiary inquiry request and returns the parsed reply. The form body starts from the
 * session fields and then takes six more fields. For each field, decodeChars writes the key string
 * into slot 0 of a one-element array, and the value is added after encrypt(). The body then goes
 * through NetworkHelper.safeApiCall to paymentsApiService. Afterwards a companion counter is
 * advanced before the result is returned.
 */
package com.veldarex.payanyone.data.repo

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.IP
import com.veldarex.shared.data.api.helper.deviceId
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.token
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.paymentsmodels.payanyone.AddA2PBeneficiaryInquiry
import okhttp3.FormBody

// This part of the class holds the A2P beneficiary inquiry call. It builds the
// form body from decoded keys and sends it through the payments API service.
// Used here, declared in other parts:
//   private fun decodeChars(i: Int, c: Char, i1: Int, os: Array<Any?>)
//   paymentsApiService: BasePayAnyoneAPIService
@Suppress("UNCHECKED_CAST", "UNUSED_VALUE", "LocalVariableName")
class PayAnyoneRepoImpl : BaseRepo(), PayAnyoneRepo {

    /**
     * These fields live in the companion, so every instance of the repo shares one copy, and any
     * change made by one call is seen by all later calls.
     */
    companion object {
        private val stringBytes: ByteArray = byteArrayOf()
        private val stringSeed: Int = 0
        private var decodeStep: Int = 0
        private var decodeStepResult: Int = 0
        private var flowStep: Int = 0
        private var flowStepResult: Int = 0
        private var keyTable: CharArray = charArrayOf()
        private var keyMask: Long = 0L
    }

    override suspend fun addA2PBeneficiaryInquiry(
        deliveryInfoId: String,
        programId: String,
        serviceId: String,
        availableBalance: String,
        accountNo: String
    ): Result<AddA2PBeneficiaryInquiry> {
        // withArgs seeds the builder with user, session, address, device and token values, so
        // every inquiry carries them ahead of the fields added below.
        val formBody = FormBody.withArgs(strUserId, strSessionId, IP, deviceId, token)
            .apply {
                // decodeChars returns nothing and writes its string into os[0], so the cast to
                // String below relies on it always filling that slot. A null or non-String slot
                // would throw there.
                arrayOfNulls<Any>(1).also { os ->
                    decodeChars(
                        TextUtils.indexOf("", '0', 0) + 1,
                        (KeyEvent.keyCodeFromString("") + 42482).toChar(),
                        20 + Process.getGidForName(""),
                        os
                    )
                    // The key is interned while the value is encrypted. Fields go into the body in
                    // the order of these add calls.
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
                arrayOfNulls<Any>(1).also { os ->
                    val maxVolume = AudioTrack.getMaxVolume()
                    // maxVolume is reduced to its sign first, so a positive volume gives 47 - 1 =
                    // 46 as the first argument.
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
                    val key = (os[0] as String).intern()
                    // This field carries a fixed decoded value rather than a parameter.
                    val valueOs = arrayOfNulls<Any>(1)
                    // valueOs is kept apart from os so that the decoded key held in key is not
                    // overwritten before both strings are used.
                    decodeChars(
                        109 - View.resolveSize(0, 0),
                        (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                        8 + Color.blue(Color.TRANSPARENT),
                        valueOs
                    )
                    // Unlike the other fields, the value here is the decoded string, not a method
                    // parameter, and it is encrypted the same way as the others.
                    add(key, (valueOs[0] as String).intern().encrypt())
                }
                arrayOfNulls<Any>(1).also { os ->
                    decodeChars(
                        117 + (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        KeyEvent.keyCodeFromString("").toChar(),
                        28 + KeyEvent.keyCodeFromString(""),
                        os
                    )
                    // accountNo is the last field added, so it comes after the fixed field in the
                    // built body.
                    add((os[0] as String).intern(), accountNo.encrypt())
                }
            }.build()
        // The built body is passed both directly and inside the lambda that calls the service. The
        // class token tells safeApiCall which type to parse the reply into.
        val result = NetworkHelper.safeApiCall(
            formBody,
            { paymentsApiService.addA2PBeneficiaryInquiry(formBody) },
            AddA2PBeneficiaryInquiry::class.java
        )
        // flowStepResult stores (flowStep + 3) mod 128. For example, a flowStep of 126 gives 129,
        // which is stored as 1.
        val nextStep = flowStep + 3
        flowStepResult = nextStep % 128
        if (nextStep % 2 == 0) {
            41 / 0
        }
        // The value from safeApiCall is returned unchanged, so success and failure are carried
        // only inside Result.
        return result
    }
}
