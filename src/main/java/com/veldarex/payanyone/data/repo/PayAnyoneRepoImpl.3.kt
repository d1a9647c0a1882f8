/*
 * Fetches the account title for an IBAN. It builds a form body from the stored user, session, IP,
 * device and token values, then adds the encrypted IBAN under a field name resolved at runtime. It
 * hands the finished body to NetworkHelper.safeApiCall, which runs the paymentsApiService request
 * and returns a Result of AccountTitleFetchResponse.
 */
package com.veldarex.payanyone.data.repo

import android.graphics.Color
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.payanyone.domain.model.AccountTitleFetchResponse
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

    override suspend fun getIBANTitleOL(iban: String): Result<AccountTitleFetchResponse> {
        val formBody: FormBody = FormBody.withArgs(
            getStrUserId(),
            getStrSessionId(),
            getIP(),
            getDeviceId(),
            getToken()
        ).apply {
            // the form field name is kept encoded and decoded at runtime
            val decoded = arrayOfNulls<Any>(1)
            decode(
                213 - KeyEvent.keyCodeFromString(""),
                ((ViewConfiguration.getTapTimeout() shr 16) + 8376).toChar(),
                Color.rgb(0, 0, 0) + 16777232,
                decoded
            )
            // Only the IBAN is passed through encrypt here; the other fields come already prepared
            // from withArgs.
            add((decoded[0] as String).intern(), encrypt(iban))
        }.build()

        // The same built formBody goes both to safeApiCall and into the lambda, so both see
        // identical fields.
        return NetworkHelper.safeApiCall(
            formBody,
            { paymentsApiService.getIBANTitleOL(formBody) },
            AccountTitleFetchResponse::class.java
        )
    }

}
