/*
 * Sends an account title fetch request. Each of the six account details is passed through
 * encrypt() and added to a form under a field name that decodeChars produces at runtime. The built
 * form is then handed to paymentsApiService through NetworkHelper.safeApiCall. Every decodeChars
 * call takes an offset, a char and a length worked out from platform calls with fixed inputs, and
 * returns its string in the first slot of a one-element array. Companion counters are shared
 * between calls, and frameIndex is recomputed from cursorIndex once the request returns.
 */
package com.veldarex.payanyone.data.repo

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.payanyone.domain.model.AccountTitleFetchResponse
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.IP
import com.veldarex.shared.data.api.helper.deviceId
import com.veldarex.shared.data.api.helper.token
import com.veldarex.shared.data.api.services.NetworkHelper
import okhttp3.FormBody

class PayAnyoneRepoImpl : BaseRepo(),PayAnyoneRepo  {


    /**
     * These counters live in the companion, so every instance of the repository reads and writes
     * the same values.
     */
    companion object {
        private val encodedBytes = byteArrayOf()
        private val keyLength: Int
        private var stepIndex = 0
        private var counterB = 0
        private var cursorIndex = 0
        private var frameIndex = 0
        private var charCache: CharArray? = null
        private var cacheTick = 0L
    }

    override suspend fun addAccountTitleFetch(
        accountNumber: String,
        bankCode: String,
        branchCode:String,
        accountType:String,
        currency:String,
        channel:String
    ): Result<AccountTitleFetchResponse> {
        val i = 2 % 2

        // Starts the form with the session values; the six encrypted fields below are appended to
        // it in parameter order.
        val jsonObject = FormBody.withArgs(
            strUserId,
            strSessionId,
            IP,
            deviceId,
            token)

        // Form field names are decoded at runtime
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val i1 = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 170
        val minVolume = AudioTrack.getMinVolume()
        val c = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
        val i2 = Drawable.resolveOpacity(0, 0) + 10
        val os = arrayOfNulls<Any>(1)
        // decodeChars must fill os[0] before the next line reads it. A null or non-String there
        // makes the cast throw, and the request is never sent.
        decodeChars(i1, c, i2, os)
        // Only the encrypted form of the account number goes into the form, keyed by the decoded
        // name.
        jsonObject.add((os[0] as String).intern(), accountNumber.encrypt())

        val i3 = TextUtils.indexOf("", "") + 179
        val c1 = (-1 - android.os.Process.getGidForName("")).toChar()
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val i4 = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 10
        val os1 = arrayOfNulls<Any>(1)
        decodeChars(i3, c1, i4, os1)
        jsonObject.add((os1[0] as String).intern(), bankCode.encrypt())

        val i5 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 190
        val c2 = (36760 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
        val i6 = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 10
        val os2 = arrayOfNulls<Any>(1)
        decodeChars(i5, c2, i6, os2)
        jsonObject.add((os2[0] as String).intern(), branchCode.encrypt())

        val length = PointF.length(0.0f, 0.0f)
        // PointF.length(0, 0) is 0, so i7 is 200 and i8 is 13. TypedValue.complexToFloat(0) is
        // 0.0, so c3 is char 16050.
        val i7 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 200
        val complexToFloat = TypedValue.complexToFloat(0)
        val c3 = ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 16050).toChar()
        val length1 = PointF.length(0.0f, 0.0f)
        val i8 = (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1) + 13
        val os3 = arrayOfNulls<Any>(1)
        decodeChars(i7, c3, i8, os3)
        jsonObject.add((os3[0] as String).intern(), accountType.encrypt())

        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val i9 = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 212
        // makeMeasureSpec(0, 0) and getMode(0) are both 0, so c4 is char 8376 and i10 is 16.
        val c4 = (8376 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
        val i10 = 16 - View.MeasureSpec.getMode(0)
        val os4 = arrayOfNulls<Any>(1)
        decodeChars(i9, c4, i10, os4)
        jsonObject.add((os4[0] as String).intern(), currency.encrypt())

        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an Int, so i11 is 229.
        // Color.blue(0) is 0, which makes i12 13.
        val i11 = Color.rgb(0, 0, 0) + 16777445
        val c5 = (android.os.Process.myPid() shr 22).toChar()
        val i12 = Color.blue(0) + 13
        val os5 = arrayOfNulls<Any>(1)
        decodeChars(i11, c5, i12, os5)
        jsonObject.add((os5[0] as String).intern(), channel.encrypt())

        // The fields are fixed at this point, so any field added after build() would not reach the
        // request.
        val completeObject = jsonObject.build()

        // The same built form goes in as the first argument and inside the lambda, with the
        // response class that tells the call which type to produce.
        val result = NetworkHelper.safeApiCall(
            completeObject,
            { paymentsApiService.addAccountTitleFetch(completeObject) },
            AccountTitleFetchResponse::class.java
        )
        val i13 = cursorIndex + 123
        // frameIndex becomes (cursorIndex + 123) % 128; for example, cursorIndex 0 gives 123 and
        // cursorIndex 10 gives 5.
        frameIndex = i13 % 128
        val i14 = i13 % 2
        return result
    }

}
