/*
 * Fetches the payee list for a tag by building a form with the current user, session, IP, device
 * and token, adding the encrypted tag under a key from decodeString, and sending it through
 * NetworkHelper.safeApiCall, which returns the reply as a PayeeList Result.
 */
package com.veldarex.payanyone.data.repo

import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.getDeviceId
import com.veldarex.shared.data.api.helper.getIP
import com.veldarex.shared.data.api.helper.getStrSessionId
import com.veldarex.shared.data.api.helper.getStrUserId
import com.veldarex.shared.data.api.helper.getToken
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.paymentsmodels.payanyone.PayeeList
import okhttp3.FormBody

class PayAnyoneRepoImpl : PayAnyoneRepo, BaseRepo() {

    override suspend fun getPayeesList(tag: String): Result<PayeeList> {
        val jobBuilder = FormBody.withArgs(
            getStrUserId(), getStrSessionId(), getIP(), getDeviceId(),
            getToken()
        )
        // The form field key is kept encoded and decoded at runtime
        val decoded = arrayOfNulls<Any>(1)
        decodeString(642, '\u0000', 18, decoded)
        // decodeString writes its output into slot 0 of the array, so this cast relies on a String
        // being placed there, and the tag is encrypted before it is added.
        jobBuilder.add((decoded[0] as String).intern(), encrypt(tag))
        val adapterLimit = jobBuilder.build()
        // The one built body goes both to safeApiCall and into the request lambda.
        val bufferHolder = NetworkHelper.safeApiCall(
            adapterLimit,
            { paymentsApiService.getPayeesList(adapterLimit) },
            PayeeList::class.java
        )
        return bufferHolder
    }
}
