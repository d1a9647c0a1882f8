package com.veldarex.payanyone.data.repo

import com.veldarex.network.utils.Result
import com.veldarex.payanyone.domain.model.IBFTBank
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.services.NetworkHelper
import okhttp3.FormBody

/**
 * Pay Anyone repository implementation.
 */
class PayAnyoneRepoImpl : BaseRepo(), PayAnyoneRepo {

    override suspend fun getIBFTBanks(): Result<IBFTBank> {
        val requestBody = FormBody.Builder().build()
        return NetworkHelper.safeApiCall(
            requestBody, { paymentsApiService.getIBFTBanks(requestBody) },
            IBFTBank::class.java
        )
    }

}
