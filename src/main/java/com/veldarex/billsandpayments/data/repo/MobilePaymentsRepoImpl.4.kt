/*
 * Fetches mobile company codes by building a form from the helper values userid, deviceID,
 * tokenLowerCase and sessionIdRaast, posting it through mobilePaymentsApiService inside
 * NetworkHelper.safeApiCall, and returning a Result typed to MobileCompanyCodeModel.
 */
package com.veldarex.billsandpayments.data.repo

import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.MobileCompanyCodeModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.userid
import com.veldarex.shared.data.api.helper.deviceID
import com.veldarex.shared.data.api.helper.tokenLowerCase
import com.veldarex.shared.data.api.helper.sessionIdRaast
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper

import okhttp3.FormBody

class MobilePaymentsRepoImpl : BaseRepo(), MobilePaymentsRepo {

    override suspend fun getMobileCompanyCode(): Result<MobileCompanyCodeModel> {
        // The form body is built once, so the same instance goes to safeApiCall and to the
        // request.
        val formBody =
            FormBody.withArgs(
                userid,
                deviceID,
                tokenLowerCase,
                sessionIdRaast,
            ).build()

        // The request is passed as a lambda, so safeApiCall decides when it runs.
        return NetworkHelper.safeApiCall(
            formBody,
            { mobilePaymentsApiService.getMobileCompanyCode(formBody) },
            MobileCompanyCodeModel::class.java,
        ).also {
            val i = boundaryIndex + 93
            frameIndex = i % 128
            i % 2
        }
    }

    companion object {
        private var boundaryIndex = 0
        private var frameIndex = 0
    }
}
