/*
 * Looks up the account title for an IBAN by posting a form to the payments service. The form holds
 * the user, session, IP, device and token values, plus the IBAN encrypted under a field name built
 * at call time. NetworkHelper.safeApiCall runs the request and wraps the reply as a Result of
 * AccountTitleFetchResponse.
 */
package com.veldarex.payanyone.data.repo

import android.view.View
import android.view.ViewConfiguration
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.payanyone.domain.model.AccountTitleFetchResponse
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.IP
import com.veldarex.shared.data.api.helper.deviceId
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.token
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import okhttp3.FormBody

class PayAnyoneRepoImpl : BaseRepo(), PayAnyoneRepo {

    override suspend fun getIBANTitle(iban: String): Result<AccountTitleFetchResponse> {
        val builder = FormBody.withArgs(
            strUserId,
            strSessionId,
            IP,
            deviceId,
            token,
        )

        // The form field name is kept encoded and decoded at runtime.
        val keyHolder = arrayOfNulls<Any>(1)
        // decodeString returns its text through keyHolder[0], so the later String cast throws if
        // that slot is still null.
        decodeString(
            213 - (ViewConfiguration.getEdgeSlop() shr 16),
            (View.MeasureSpec.makeMeasureSpec(0, 0) + 8376).toChar(),
            16 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            keyHolder
        )
        // Only the encrypted IBAN goes into the form. The built req is passed to safeApiCall and
        // is also captured by its lambda.
        val req = builder.add((keyHolder[0] as String).intern(), iban.encrypt()).build()

        return NetworkHelper.safeApiCall(req, { paymentsApiService.getIBANTitle(req) }, AccountTitleFetchResponse::class.java)
    }

}
