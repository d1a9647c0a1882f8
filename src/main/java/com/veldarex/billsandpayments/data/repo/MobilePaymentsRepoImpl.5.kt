package com.veldarex.billsandpayments.data.repo

import android.graphics.Color
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobilePackagesListModel
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import okhttp3.FormBody

// Repository for the mobile payments calls. This part builds the form body for the
// mobile packages list request and sends it through the network helper.
// Members used here, declared in other parts:
//   private val mobilePaymentsApiService: BaseMobilePaymentsApiService
//   private fun decodeChars(count: Int, chars: CharArray, out: Array<Any?>)
//   private fun decodeString(count: Int, chars: CharArray, out: Array<Any?>)
class MobilePaymentsRepoImpl(

) : BaseRepo(), MobilePaymentsRepo {

    override suspend fun getMobilePackagesList(plainValue: String): Result<MobilePackagesListModel> {
        val builder = FormBody.withArgs()

        // Form field names are stored encoded and decoded at runtime.
        val userIdKey = arrayOfNulls<Any>(1)
        decodeString(6 - ExpandableListView.getPackedPositionType(0L), charArrayOf(), userIdKey)
        builder.add((userIdKey[0] as String).intern(), APIHelper.userId)

        val valueKey = arrayOfNulls<Any>(1)
        decodeString(11 - Color.green(0), charArrayOf(), valueKey)
        builder.add((valueKey[0] as String).intern(), plainValue.encrypt())

        val deviceIdKey = arrayOfNulls<Any>(1)
        decodeString(8 - (ViewConfiguration.getFadingEdgeLength() shr 16), charArrayOf(), deviceIdKey)
        builder.add((deviceIdKey[0] as String).intern(), APIHelper.deviceId)

        val tokenKey = arrayOfNulls<Any>(1)
        decodeString(View.combineMeasuredStates(0, 0) + 5, charArrayOf(), tokenKey)
        builder.add((tokenKey[0] as String).intern(), APIHelper.token)

        val sessionIdKey = arrayOfNulls<Any>(1)
        decodeChars(android.os.Process.myTid() shr 22, charArrayOf(), sessionIdKey)
        builder.add((sessionIdKey[0] as String).intern(), APIHelper.sessionId)

        val body = builder.build()

        val result = NetworkHelper.safeApiCall(
            body,
            { mobilePaymentsApiService.getMobilePackagesList(body) },
            MobilePackagesListModel::class.java
        )
        val next = callCounter + 5
        callCounterMod = next % 128
        return result
    }

    companion object {
        private val keyBytes = byteArrayOf()
        private val keyOffset: Int
        private var decodeCounterA = 0
        private var decodeCounterB = 0
        private var callCounter = 0
        private var callCounterMod = 0
        private var charKeyA = '\u0000'
        private var charKeyB = '\u0000'
        private var charKeyC = '\u0000'
        private var charKeyD = '\u0000'
        private var longKey = 0L
    }
}
