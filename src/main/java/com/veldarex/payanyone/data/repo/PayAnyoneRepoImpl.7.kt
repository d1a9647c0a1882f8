/*
 * Sends a title-fetch request to the payments service and returns its wrapped result.
 * titleFetchSOA starts a form from withArgs with the user, device and session ids. It then adds
 * the API token and the encrypted account number, bank code and key, under field names that
 * decodeLiteral writes into one-slot arrays. The companion's counters are shared by every
 * instance, and the method reads frameCount and writes flowBoundary.
 */
package com.veldarex.payanyone.data.repo

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.api.helper.getDeviceID
import com.veldarex.shared.data.api.helper.getSessionId
import com.veldarex.shared.data.api.helper.getUserId
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.paymentsmodels.payanyone.TitleFetchSOA
import okhttp3.FormBody

class PayAnyoneRepoImpl : BaseRepo(), PayAnyoneRepo {

    companion object {
        private var counterB = 0
        private var stepIndex = 0
        private var flowBoundary = 0
        private var frameCount = 0
        private val encodedBytes: ByteArray = byteArrayOf()
        private val keyLength: Int
        private var creationIndex: CharArray? = null
        private var accessFrame = 0.toLong()

    }


    override suspend fun titleFetchSOA(
        accountNumber: String,
        bankCode: String,
        key: String,
    ): Result<TitleFetchSOA> {
        // The ids go in first, so the token and encrypted fields follow them in the built body.
        val formBuilder = FormBody.withArgs(getUserId(), getDeviceID(), getSessionId())

        // Form field names are stored encoded and decoded at runtime.
        val tokenField = arrayOfNulls<Any>(1)
        // The decoded name lands in slot 0 of the array, and the cast fails if it is not a String.
        decodeLiteral(
            1037 - (ViewConfiguration.getLongPressTimeout() shr 16),
            (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
            TextUtils.lastIndexOf("", '0', 0, 0) + 6,
            tokenField
        )
        formBuilder.add((tokenField[0] as String).intern(), APIHelper.token)

        val scrollFriction = ViewConfiguration.getScrollFriction()
        val firstField = arrayOfNulls<Any>(1)
        decodeLiteral(
            1042 - View.combineMeasuredStates(0, 0),
            (23727 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
            9 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            firstField
        )
        // The account number, bank code and key are each passed through encrypt before being
        // added, so none is sent as given.
        formBuilder.add((firstField[0] as String).intern(), encrypt(accountNumber))

        val secondField = arrayOfNulls<Any>(1)
        decodeLiteral(
            TextUtils.indexOf("", '0') + 1052,
            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 1393).toChar(),
            TextUtils.indexOf("", '0', 0, 0) + 11,
            secondField
        )
        formBuilder.add((secondField[0] as String).intern(), encrypt(bankCode))

        val thirdField = arrayOfNulls<Any>(1)
        decodeLiteral(
            1061 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 9,
            thirdField
        )
        formBuilder.add((thirdField[0] as String).intern(), encrypt(key))

        val body = formBuilder.build()
        // The same body is both handed to safeApiCall and sent by the lambda, and the response is
        // read as TitleFetchSOA.
        val result = NetworkHelper.safeApiCall(body, { paymentsApiService.titleFetchSOA(body) }, TitleFetchSOA::class.java)
        val branch = frameCount + 87
        flowBoundary = branch % 128
        // If frameCount + 87 is odd, the method throws NullPointerException instead of returning.
        // For example, frameCount 0 gives 87, which is odd.
        if (branch % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

}
