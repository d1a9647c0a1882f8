/*
 * Fetches the dropdown data for scheduling a transfer by posting the current user, session, device
 * and token values as a form body to the payments API, returning the parsed result.
 */
package com.veldarex.payanyone.data.repo

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.getDeviceId
import com.veldarex.shared.data.api.helper.getStrSessionId
import com.veldarex.shared.data.api.helper.getStrUserId
import com.veldarex.shared.data.api.helper.getToken
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleTransferDropdown
import okhttp3.FormBody

internal class PayAnyoneRepoImpl : PayAnyoneRepo, BaseRepo() {

    override suspend fun scheduleTransferDropdown(): Result<ScheduleTransferDropdown> {
        // The four helper getters are called on every invocation, so each request carries whatever
        // values they return at that moment.
        val body =
            FormBody
                .withArgs(
                    getStrUserId(),
                    getStrSessionId(),
                    getDeviceId(),
                    getToken(),
                )
                .build()
        // The Result from safeApiCall, which gets the same body and the target class, is returned
        // unchanged.
        return NetworkHelper.safeApiCall(
            body,
            apiCall = {
                paymentsApiService.scheduleTransferDropdown(body)
            },
            ScheduleTransferDropdown::class.java,
        )
    }

}
