/*
 * Fetches bill data for one bill number. getBillData builds a form body from the user, session,
 * IP, device and token values, adds the encrypted bill number under a field name decoded at call
 * time, and passes the body to NetworkHelper.safeApiCall. That call wraps the service request and
 * returns a Result of GetBillDataDTO.
 */
package com.veldarex.billsandpayments.data.repo

import android.view.ViewConfiguration
import com.veldarex.billsandpayments.data.api.BaseMobilePaymentsApiService
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.getDeviceId
import com.veldarex.shared.data.api.helper.getHCode
import com.veldarex.shared.data.api.helper.getIP
import com.veldarex.shared.data.api.helper.getStrSessionId
import com.veldarex.shared.data.api.helper.getStrUserId
import com.veldarex.shared.data.api.helper.getToken
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.paymentsmodels.GetBillDataDTO
import okhttp3.FormBody

class MobilePaymentsRepoImpl(
    private val mobilePaymentsApiService: BaseMobilePaymentsApiService
) : BaseRepo(), MobilePaymentsRepo {

    override suspend fun getBillData(billNumber: String): Result<GetBillDataDTO> {
        val builder = FormBody
            .withArgs(
                getStrUserId(),
                getStrSessionId(),
                getIP(),
                getHCode(),
                getDeviceId(),
                getToken()
            )
        // The form field name is stored encoded and decoded at runtime
        val keyHolder = arrayOfNulls<Any>(1)
        // decryptString writes its output into keyHolder[0] rather than returning it, and the cast
        // on the next line expects a String there.
        decryptString(ViewConfiguration.getMaximumDrawingCacheSize() shr 24, charArrayOf(), keyHolder)
        // Only the bill number is encrypted here. intern returns the canonical String instance for
        // the decoded field name.
        builder.add((keyHolder[0] as String).intern(), billNumber.encrypt())
        val body = builder.build()

        // The same body instance goes to safeApiCall and is captured by the lambda, so the request
        // sends exactly the form that was passed in.
        return NetworkHelper.safeApiCall(
            body,
            { mobilePaymentsApiService.getBillData(body) },
            GetBillDataDTO::class.java
        )
    }
}
