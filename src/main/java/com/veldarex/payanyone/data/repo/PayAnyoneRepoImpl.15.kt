/*
 * Fetches the details of one transaction and returns them as a Result of
 * DisplayTransactionsDetails. A form body carries the user id, session id, device id, token and
 * IP. The encrypted transaction id is added under a key that decodeChars produces, and the request
 * is sent through NetworkHelper.safeApiCall.
 */
package com.veldarex.payanyone.data.repo

import android.os.SystemClock
import android.view.ViewConfiguration
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.payanyone.domain.model.DisplayTransactionsDetails
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.getDeviceId
import com.veldarex.shared.data.api.helper.getIP
import com.veldarex.shared.data.api.helper.getStrSessionId
import com.veldarex.shared.data.api.helper.getStrUserId
import com.veldarex.shared.data.api.helper.getToken
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import okhttp3.FormBody

class PayAnyoneRepoImpl : BaseRepo(), PayAnyoneRepo {

    override suspend fun displayTransactionDetails(transactionId: String): Result<DisplayTransactionsDetails> {

        val body = FormBody.withArgs(
            getStrUserId(),
            getStrSessionId(),
            getDeviceId(),
            getToken(),
            getIP()
        )
        // The form key is decoded at runtime
        val os = arrayOfNulls<Any>(1)
        // decodeChars writes its result into the single slot of os, and the cast below expects a
        // String there.
        decodeChars(
            ViewConfiguration.getScrollFriction().compareTo(0.0f) + 595,
            (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
            16 - (android.os.Process.myPid() shr 22),
            os
        )
        // The transaction id is sent encrypted, never as plain text.
        body.add((os[0] as String).intern(), transactionId.encrypt())
        val bodyAdd = body.build()
        // The same built body is passed both to safeApiCall and to the request lambda, and the
        // Result is returned unchanged.
        val response = NetworkHelper.safeApiCall(bodyAdd, { paymentsApiService.displayTransactionDetails(bodyAdd) }, DisplayTransactionsDetails::class.java)
        return response
    }


}
