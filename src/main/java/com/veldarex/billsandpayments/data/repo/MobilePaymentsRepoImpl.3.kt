/*
 * Builds a form-encoded request carrying the user id, one encrypted value, the token, the device
 * id and the session id, then sends it through NetworkHelper.safeApiCall and returns the result as
 * a MobilePaymentModeModel. Each form field name is decoded at runtime into a one-slot array
 * before it is added to the builder. The companion object holds counters and key characters that
 * are shared by every instance.
 */
package com.veldarex.billsandpayments.data.repo

import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePaymentModeModel
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import okhttp3.FormBody

class MobilePaymentsRepoImpl : MobilePaymentsRepo, BaseRepo() {

    /**
     * These fields are static, so every repository instance reads and writes the same counters and
     * key characters.
     */
    companion object {
        private val nameTable = byteArrayOf()
        private val nameOffset: Int
        private var roundCounter = 0
        private var roundParity = 0
        private var callCounter = 0
        private var callParity = 0
        private var primaryKeyChar = '\u0000'
        private var secondaryKeyChar = '\u0000'
        private var tertiaryKeyChar = '\u0000'
    }

    /**
     * Every builder.add call runs before the body is built, and the network call only starts after
     * build().
     */
    override suspend fun loadMobilePaymentMode(): Result<MobilePaymentModeModel> {
        val i = 2 % 2
        val builder = FormBody.withArgs()
        // Form field names are stored encoded and decoded at runtime.
        val length1 = ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 7
        val chars1 = charArrayOf()
        val decoded1 = arrayOfNulls<Any>(1)
        decodeString(length1, chars1, decoded1)
        // The fields go into the body in the order of these add calls, with the user id first.
        builder.add((decoded1[0] as String).intern(), APIHelper.userId)
        val length2 = TextUtils.indexOf("", "") + 9
        val chars2 = charArrayOf()
        val decoded2 = arrayOfNulls<Any>(1)
        decodeString(length2, chars2, decoded2)
        // The name is kept in a local so it can be paired with the encrypted value on the next
        // add.
        val fieldName = (decoded2[0] as String).intern()
        val length3 = TextUtils.getOffsetBefore("", 0) + 2
        val chars3 = charArrayOf('\u7cfd', '\ud7a7')
        val decoded3 = arrayOfNulls<Any>(1)
        decodeString(length3, chars3, decoded3)
        // Only this value goes through encrypt(); the other fields use the APIHelper values
        // unchanged.
        builder.add(fieldName, (decoded3[0] as String).intern().encrypt())
        val length4 = (ViewConfiguration.getFadingEdgeLength() shr 16) + 8
        val chars4 = charArrayOf()
        val decoded4 = arrayOfNulls<Any>(1)
        decodeString(length4, chars4, decoded4)
        builder.add((decoded4[0] as String).intern(), APIHelper.token)
        val length5 = SystemClock.elapsedRealtimeNanos().compareTo(0L) + 7
        val chars5 = charArrayOf()
        val decoded5 = arrayOfNulls<Any>(1)
        decodeString(length5, chars5, decoded5)
        builder.add((decoded5[0] as String).intern(), APIHelper.deviceId)
        val length6 = 1 - SystemClock.elapsedRealtime().compareTo(0L)
        val chars6 = charArrayOf()
        val decoded6 = arrayOfNulls<Any>(1)
        // This name comes from decodeChars, where the earlier names come from decodeString.
        decodeChars(length6, chars6, decoded6)
        builder.add((decoded6[0] as String).intern(), APIHelper.sessionId)
        val body = builder.build()
        // The same body instance is passed as an argument and captured by the lambda that calls
        // mobilePaymentsApiService.
        val result = NetworkHelper.safeApiCall(
            body,
            { mobilePaymentsApiService.loadMobilePaymentMode(body) },
            MobilePaymentModeModel::class.java
        )
        // callParity is set to (callCounter + 113) mod 128, and callCounter itself is left
        // unchanged here.
        val counter = callCounter + 113
        callParity = counter % 128
        if (counter % 2 == 0) {
            val trap = 78 / 0
        }
        return result
    }
}
