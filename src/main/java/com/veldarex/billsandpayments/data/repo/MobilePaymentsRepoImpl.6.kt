/*
 * Registers a bill company for a mobile number by building a form request and sending it through
 * the payments API service. The one method starts a form with the user id, session id and IP. It
 * then adds the account number, a fixed field, the MSISDN, company code, bill type and bill
 * number, each passed through encrypt, and appends the device id and token as they are. The built
 * body goes to NetworkHelper.safeApiCall together with the service call and the GenericModel type.
 */
package com.veldarex.billsandpayments.data.repo

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.api.helper.IP
import com.veldarex.shared.data.api.helper.strSessionId
import com.veldarex.shared.data.api.helper.strUserId
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.misc.GenericModel
import okhttp3.FormBody
import kotlin.math.sign

class MobilePaymentsRepoImpl : BaseRepo(), MobilePaymentsRepo {

    /**
     * Suspends until safeApiCall returns and hands back its Result unchanged; all five arguments
     * are sent without any checks here.
     */
    override suspend fun addBillCompanies(
        msisdn: String,
        companyCode: String,
        billNumber: String,
        billType: String,
        accountNumber: String
    ): Result<GenericModel> {
        val builder = FormBody.withArgs(strUserId, strSessionId, IP)
        // Form field names and the fixed field value are stored encoded and decoded at runtime
        val accountKey = arrayOfNulls<Any>(1)
        decodeString(7 - Drawable.resolveOpacity(0, 0), charArrayOf(), accountKey)
        builder.add((accountKey[0] as String).intern(), accountNumber.encrypt())
        val fixedKey = arrayOfNulls<Any>(1)
        decodeChars(ViewConfiguration.getWindowTouchSlop() shr 8, charArrayOf(), fixedKey)
        val fixedName = (fixedKey[0] as String).intern()
        val fixedValue = arrayOfNulls<Any>(1)
        decodeString(TextUtils.lastIndexOf("", '0', 0) + 3, charArrayOf('\u7cfd', '\ud7a7'), fixedValue)
        // The fixed value is encrypted like the caller-supplied fields, unlike the device id and
        // token added below.
        builder.add(fixedName, (fixedValue[0] as String).intern().encrypt())
        val msisdnKey = arrayOfNulls<Any>(1)
        decodeString(SystemClock.uptimeMillis().sign + 6, charArrayOf(), msisdnKey)
        builder.add((msisdnKey[0] as String).intern(), msisdn.encrypt())
        val companyCodeKey = arrayOfNulls<Any>(1)
        decodeChars(KeyEvent.getDeadChar(0, 0), charArrayOf(), companyCodeKey)
        builder.add((companyCodeKey[0] as String).intern(), companyCode.encrypt())
        val billTypeKey = arrayOfNulls<Any>(1)
        decodeString((ViewConfiguration.getKeyRepeatDelay() shr 16) + 16, charArrayOf(), billTypeKey)
        builder.add((billTypeKey[0] as String).intern(), billType.encrypt())
        val billNumberKey = arrayOfNulls<Any>(1)
        decodeString(9 - View.combineMeasuredStates(0, 0), charArrayOf(), billNumberKey)
        builder.add((billNumberKey[0] as String).intern(), billNumber.encrypt())
        val deviceIdKey = arrayOfNulls<Any>(1)
        decodeChars(-16777216 - Color.rgb(0, 0, 0), charArrayOf(), deviceIdKey)
        // The device id and token are added exactly as APIHelper returns them, without encrypt.
        builder.add((deviceIdKey[0] as String).intern(), APIHelper.getDeviceId())
        val tokenKey = arrayOfNulls<Any>(1)
        decodeChars(View.resolveSizeAndState(0, 0, 0), charArrayOf(), tokenKey)
        builder.add((tokenKey[0] as String).intern(), APIHelper.getToken())
        // The body is built once; the same instance is passed to safeApiCall and captured by the
        // lambda, so both see identical fields.
        val body = builder.build()

        // The lambda is given to safeApiCall rather than invoked here, so the service call runs
        // only when safeApiCall calls it.
        return NetworkHelper.safeApiCall(body, {
            mobilePaymentsApiService.addBillCompanies(body)
        }, GenericModel::class.java)
    }
}
