/*
 * Sends one form request and returns its reply as a Result of AccountTitleFetchResponse.
 * getFTTitleOL starts a FormBody builder from session values, adds the six caller values, each
 * encrypted, under field names that decodeChars produces at runtime, and then passes the built
 * body to NetworkHelper.safeApiCall. Fields go into the builder in a fixed order.
 */
package com.veldarex.payanyone.data.repo

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.payanyone.domain.model.AccountTitleFetchResponse
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.getDeviceId
import com.veldarex.shared.data.api.helper.getIP
import com.veldarex.shared.data.api.helper.getStrSessionId
import com.veldarex.shared.data.api.helper.getStrUserId
import com.veldarex.shared.data.api.helper.getToken
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import okhttp3.FormBody

// This part holds the getFTTitleOL request:
// it builds the form body from the six given values and sends it through the network helper.
// Used here, declared in other parts:
//   val paymentsApiService: BasePayAnyoneAPIService
//   private fun decodeChars(offset: Int, ch: Char, seed: Int, out: Array<Any?>)
class PayAnyoneRepoImpl constructor(): BaseRepo(), PayAnyoneRepo {

    /* --------------- PAY ANYONE --------------- */

    override suspend fun getFTTitleOL(firstValue: String?, secondValue: String?, thirdValue: String?, fourthValue: String?,
                                      fifthValue: String?, sixthValue: String?): Result<AccountTitleFetchResponse> {
        // The builder comes from withArgs, using the user id, session id, IP, device id and token
        // as they are at call time.
        val builder = FormBody.withArgs(getStrUserId(), getStrSessionId(), getIP(), getDeviceId(), getToken())

        // Each form field name is decoded at runtime into the first slot of the given array.
        val firstName = arrayOfNulls<Any>(1)
        // The platform calls return fixed values here. getDefaultSize(0, 0) is 0, which gives 169.
        // Uptime is positive, so compareTo gives 1 and the char is 1 - 1 = 0. Color.red(0) is 0,
        // which gives 10.
        decodeChars(169 - View.getDefaultSize(0, 0), (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
            Color.red(0) + 10, firstName)
        // The cast needs decodeChars to leave a String in slot 0. A null or any other value throws
        // here before anything is added.
        builder.add((firstName[0] as String).intern(), encrypt(firstValue))

        val secondName = arrayOfNulls<Any>(1)
        decodeChars(179 - Color.red(0), View.MeasureSpec.getMode(0).toChar(),
            11 - TextUtils.getOffsetAfter("", 0), secondName)
        builder.add((secondName[0] as String).intern(), encrypt(secondValue))

        // complexToFloat(0) is 0f, so the sign expression below adds 0 and the offset is 190.
        val complexToFloat = TypedValue.complexToFloat(0)
        val thirdName = arrayOfNulls<Any>(1)
        decodeChars((if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 190,
            (36761 - View.resolveSizeAndState(0, 0, 0)).toChar(),
            10 - View.MeasureSpec.makeMeasureSpec(0, 0), thirdName)
        builder.add((thirdName[0] as String).intern(), encrypt(thirdValue))

        val fourthName = arrayOfNulls<Any>(1)
        decodeChars(201 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
            (16050 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toChar(),
            (ViewConfiguration.getPressedStateDuration() shr 16) + 13, fourthName)
        builder.add((fourthName[0] as String).intern(), encrypt(fourthValue))

        val fifthName = arrayOfNulls<Any>(1)
        // lastIndexOf on an empty string finds no match and returns -1, so the offset is 213.
        decodeChars(TextUtils.lastIndexOf("", '0', 0) + 214,
            (8376 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
            16 - TextUtils.indexOf("", "", 0, 0), fifthName)
        builder.add((fifthName[0] as String).intern(), encrypt(fifthValue))

        val sixthName = arrayOfNulls<Any>(1)
        decodeChars(229 - (ViewConfiguration.getLongPressTimeout() shr 16), TextUtils.indexOf("", "").toChar(),
            13 - (ViewConfiguration.getWindowTouchSlop() shr 8), sixthName)
        builder.add((sixthName[0] as String).intern(), encrypt(sixthValue))

        // The body is built only after all six fields are added. Anything added to the builder
        // after this line is not sent.
        val formBody = builder.build()

        // The same formBody is passed to safeApiCall and to the service call inside the lambda.
        // The Result from safeApiCall is returned directly.
        return NetworkHelper.safeApiCall(formBody, { paymentsApiService.getFTTitleOL(formBody) }, AccountTitleFetchResponse::class.java)
    }

}
