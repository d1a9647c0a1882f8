package com.veldarex.billsandpayments.data.repo

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.deviceId
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.token
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import okhttp3.FormBody

class MobilePaymentsRepoImpl : BaseRepo(), MobilePaymentsRepo {
    override suspend fun scheduleGetPayToAccount(): Result<SGPayToAccount> {
        val formBody: FormBody = FormBody.withArgs(
            strUserId,
            strSessionId,
            deviceId,
            token
        ).build()
        return NetworkHelper.safeApiCall(
            formBody,
            { mobilePaymentsApiService.scheduleGetPayToAccount(formBody) },
            SGPayToAccount::class.java
        )
    }

}
