package com.veldarex.payanyone.data.repo

import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.Result
import com.veldarex.payanyone.data.api.BasePayAnyoneAPIService
import com.veldarex.payanyone.data.api.DevPayAnyoneAPIService
import com.veldarex.payanyone.data.api.LivePayAnyoneAPIService
import com.veldarex.payanyone.domain.model.IBFTBank
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.deviceId
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.token
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleTransferDropdown
import okhttp3.FormBody

/**
 * Pay Anyone repository implementation.
 */
class PayAnyoneRepoImpl : BaseRepo(), PayAnyoneRepo {

    private var paymentsApiService: BasePayAnyoneAPIService

    init {
        val clazz = if (NetworkBuilder.isTestServer()) {
            DevPayAnyoneAPIService::class.java
        } else {
            LivePayAnyoneAPIService::class.java
        }

        paymentsApiService = NetworkBuilder.initializeService(clazz) as BasePayAnyoneAPIService
    }

    override fun reInit() {
        val clazz = if (NetworkBuilder.isTestServer()) {
            DevPayAnyoneAPIService::class.java
        } else {
            LivePayAnyoneAPIService::class.java
        }

        paymentsApiService = NetworkBuilder.initializeService(clazz) as BasePayAnyoneAPIService
    }

    override suspend fun scheduleTransferDropdown(): Result<ScheduleTransferDropdown> {
        val body =
            FormBody
                .withArgs(
                    strUserId,
                    strSessionId,
                    deviceId,
                    token,
                )
                .build()
        return NetworkHelper.safeApiCall(
            body,
            apiCall = {
                paymentsApiService.scheduleTransferDropdown(body)
            },
            ScheduleTransferDropdown::class.java,
        )
    }

    override suspend fun getIBFTBanks(): Result<IBFTBank> {
        val requestBody = FormBody.Builder().build()
        return NetworkHelper.safeApiCall(
            requestBody, { paymentsApiService.getIBFTBanks(requestBody) },
            IBFTBank::class.java
        )
    }

}
