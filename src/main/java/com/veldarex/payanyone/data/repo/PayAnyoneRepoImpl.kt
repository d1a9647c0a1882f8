package com.veldarex.payanyone.data.repo

import com.veldarex.network.NetworkBuilder
import com.veldarex.payanyone.data.api.BasePayAnyoneAPIService
import com.veldarex.payanyone.data.api.DevPayAnyoneAPIService
import com.veldarex.payanyone.data.api.LivePayAnyoneAPIService
import com.veldarex.shared.base.repo.BaseRepo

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

}
