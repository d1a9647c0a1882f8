/*
 * Registers an A2P payee by building a form request and sending it through the shared API wrapper.
 * withArgs seeds the form with user, session, IP, device and token values, and each payee argument
 * is then encrypted and added under a key that decodeString writes into slot 0 of a one-element
 * array. The built body goes to paymentsApiService.addA2PPayee inside NetworkHelper.safeApiCall,
 * which returns a Result of GenericModel.
 */
package com.veldarex.payanyone.data.repo

import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.getIP
import com.veldarex.shared.data.api.helper.getDeviceId
import com.veldarex.shared.data.api.helper.getStrSessionId
import com.veldarex.shared.data.api.helper.getStrUserId
import com.veldarex.shared.data.api.helper.getToken
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.misc.GenericModel
import okhttp3.FormBody

class PayAnyoneRepoImpl : BaseRepo(), PayAnyoneRepo {

    override suspend fun addA2PPayee(nickName: String, bankID: String, bankAccountNumber: String, bankswiftCode: String, a2pPayeeType: String, preparedBy: String): Result<GenericModel> {
        // Form field names are stored obfuscated and decoded into a one-element holder at runtime.
        val body = FormBody.withArgs(getStrUserId(), getStrSessionId(), getIP(), getDeviceId(), getToken()).apply {
            val nickNameKey = arrayOfNulls<Any>(1)
            decodeString(0, 42482.toChar(), 19, nickNameKey)
            // The cast throws if decodeString leaves slot 0 null or puts a non-String there, so
            // the request is never built.
            add((nickNameKey[0] as String).intern(), nickName.encrypt())
            val bankIDKey = arrayOfNulls<Any>(1)
            decodeString(19, 21880.toChar(), 27, bankIDKey)
            add((bankIDKey[0] as String).intern(), bankID.encrypt())
            val bankswiftCodeKey = arrayOfNulls<Any>(1)
            decodeString(46, 16973.toChar(), 19, bankswiftCodeKey)
            add((bankswiftCodeKey[0] as String).intern(), bankswiftCode.encrypt())
            val bankAccountNumberKey = arrayOfNulls<Any>(1)
            decodeString(65, 41195.toChar(), 27, bankAccountNumberKey)
            // The account number is added after the swift code, so the form's field order differs
            // from the parameter order.
            add((bankAccountNumberKey[0] as String).intern(), bankAccountNumber.encrypt())
            val a2pPayeeTypeKey = arrayOfNulls<Any>(1)
            decodeString(145, 0.toChar(), 14, a2pPayeeTypeKey)
            add((a2pPayeeTypeKey[0] as String).intern(), a2pPayeeType.encrypt())
            val preparedByKey = arrayOfNulls<Any>(1)
            decodeString(159, 0.toChar(), 10, preparedByKey)
            add((preparedByKey[0] as String).intern(), preparedBy.encrypt())
        }.build()

        // The same body is passed to safeApiCall and captured by the lambda that performs the
        // call.
        return NetworkHelper.safeApiCall(body, { paymentsApiService.addA2PPayee(body) },
            GenericModel::class.java)
    }

}
