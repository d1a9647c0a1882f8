/*
 * Builds a form-encoded bill-payment request, sends it through the mobile payments API service and
 * returns the call's Result. payBill fills one FormBody builder field by field. Each field name
 * comes from a decode helper that writes into a one-element array. Each value is either a session
 * value read from APIHelper or a caller argument passed through encrypt. Only after every field is
 * added is the body built and handed to NetworkHelper.safeApiCall. The companion holds two
 * counters shared by all instances.
 */
package com.veldarex.billsandpayments.data.repo

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.billsandpayments.data.api.BaseMobilePaymentsApiService
import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.tempbase.tempdata.models.common.PayAccount
import okhttp3.FormBody

/**
 * The constructor supplies the API service, and it is the only object this repository calls to
 * reach the network.
 */
class MobilePaymentsRepoImpl(private var mobilePaymentsApiService: BaseMobilePaymentsApiService) :
    MobilePaymentsRepo, BaseRepo() {

    /**
     * All twelve arguments are strings and each one is encrypted before it is sent. Session fields
     * from APIHelper wrap them in a fixed order: user id, session id and IP first, then device id,
     * token and M3 key last.
     */
    override suspend fun payBill(
        accountNumber: String,
        serviceTypeId: String,
        accountType: String,
        amount: String,
        senderBankKey: String,
        receiptNo: String,
        referenceNo: String,
        phoneNumber: String,
        emailAddress: String,
        kpid: String,
        kpidKey: String,
        kpidIv: String
    ): Result<PayAccount> {
        val n = 2 % 2
        // A single builder collects every field, so the order of the add calls below is the order
        // of the fields in the body.
        val builder = FormBody.withArgs()

        // Form field names are decoded at runtime
        val userIdKey = arrayOfNulls<Any>(1)
        decodeString(9 - View.resolveSize(0, 0), charArrayOf(), userIdKey)
        // The cast needs the decode helper to have stored a String in slot 0, or it throws
        // ClassCastException. intern returns the pooled instance of that name.
        builder.add((userIdKey[0] as String).intern(), APIHelper.getUserId())

        val sessionIdKey = arrayOfNulls<Any>(1)
        decodeChars(TextUtils.getTrimmedLength(""), charArrayOf(), sessionIdKey)
        builder.add((sessionIdKey[0] as String).intern(), APIHelper.getSessionId())

        val ipKey = arrayOfNulls<Any>(1)
        decodeString(
            2 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            charArrayOf('\uf0ad', '\u4cf7'),
            ipKey
        )
        builder.add((ipKey[0] as String).intern(), APIHelper.getIP())

        val accountNumberKey = arrayOfNulls<Any>(1)
        decodeString(17 - ViewConfiguration.getScrollFriction().compareTo(0.0f), charArrayOf(), accountNumberKey)
        // From this field through kpidKey, each value is a caller argument run through encrypt.
        // The APIHelper values before and after these fields are added as returned.
        builder.add((accountNumberKey[0] as String).intern(), encrypt(accountNumber))

        val serviceTypeIdKey = arrayOfNulls<Any>(1)
        decodeString(26 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf(), serviceTypeIdKey)
        builder.add((serviceTypeIdKey[0] as String).intern(), encrypt(serviceTypeId))

        val accountTypeKey = arrayOfNulls<Any>(1)
        decodeChars(KeyEvent.getMaxKeyCode() shr 16, charArrayOf(), accountTypeKey)
        builder.add((accountTypeKey[0] as String).intern(), encrypt(accountType))

        val amountKey = arrayOfNulls<Any>(1)
        decodeChars(SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1, charArrayOf(), amountKey)
        builder.add((amountKey[0] as String).intern(), encrypt(amount))

        val senderBankKeyKey = arrayOfNulls<Any>(1)
        decodeChars(ViewConfiguration.getPressedStateDuration() shr 16, charArrayOf(), senderBankKeyKey)
        builder.add((senderBankKeyKey[0] as String).intern(), encrypt(senderBankKey))

        val receiptNoKey = arrayOfNulls<Any>(1)
        decodeChars(ViewConfiguration.getDoubleTapTimeout() shr 16, charArrayOf(), receiptNoKey)
        builder.add((receiptNoKey[0] as String).intern(), encrypt(receiptNo))

        val referenceNoKey = arrayOfNulls<Any>(1)
        decodeChars(TextUtils.lastIndexOf("", '0', 0, 0) + 1, charArrayOf(), referenceNoKey)
        builder.add((referenceNoKey[0] as String).intern(), encrypt(referenceNo))

        val phoneNumberKey = arrayOfNulls<Any>(1)
        decodeChars(1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), charArrayOf(), phoneNumberKey)
        builder.add((phoneNumberKey[0] as String).intern(), encrypt(phoneNumber))

        val emailAddressKey = arrayOfNulls<Any>(1)
        decodeChars(View.combineMeasuredStates(0, 0), charArrayOf(), emailAddressKey)
        builder.add((emailAddressKey[0] as String).intern(), encrypt(emailAddress))

        val kpidFieldKey = arrayOfNulls<Any>(1)
        decodeChars(ViewConfiguration.getKeyRepeatTimeout() shr 16, charArrayOf(), kpidFieldKey)
        builder.add((kpidFieldKey[0] as String).intern(), encrypt(kpid))

        val kpidIvFieldKey = arrayOfNulls<Any>(1)
        // The kpidIv field is added before kpidKey, in the opposite order from the parameter list,
        // so the two arguments are still matched to their fields by name rather than by position.
        decodeString(AudioTrack.getMaxVolume().compareTo(0.0f) + 5, charArrayOf(), kpidIvFieldKey)
        builder.add((kpidIvFieldKey[0] as String).intern(), encrypt(kpidIv))

        val kpidKeyFieldKey = arrayOfNulls<Any>(1)
        decodeString(AudioTrack.getMaxVolume().compareTo(0.0f) + 10, charArrayOf(), kpidKeyFieldKey)
        builder.add((kpidKeyFieldKey[0] as String).intern(), encrypt(kpidKey))

        val deviceIdKey = arrayOfNulls<Any>(1)
        decodeChars(SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1, charArrayOf(), deviceIdKey)
        // The last three fields are the device id, token and M3 key, read from APIHelper after all
        // caller values are in place.
        builder.add((deviceIdKey[0] as String).intern(), APIHelper.getDeviceId())

        val tokenKey = arrayOfNulls<Any>(1)
        decodeChars(1 - AudioTrack.getMaxVolume().compareTo(0.0f), charArrayOf(), tokenKey)
        builder.add((tokenKey[0] as String).intern(), APIHelper.getToken())

        val m3KeyKey = arrayOfNulls<Any>(1)
        decodeChars(1 - SystemClock.elapsedRealtimeNanos().compareTo(0L), charArrayOf(), m3KeyKey)
        builder.add((m3KeyKey[0] as String).intern(), APIHelper.getM3Key())

        // The body is built once. The same instance goes to safeApiCall as its first argument and
        // is captured by the lambda that makes the service call. PayAccount::class.java gives the
        // helper the type that Result<PayAccount> carries.
        val body = builder.build()
        val safeApiCall = NetworkHelper.safeApiCall(
            body,
            {
                mobilePaymentsApiService.payBill(body)
            }, PayAccount::class.java
        )
        // stepState is overwritten with (stepCounter + 45) mod 128; with stepCounter at 0 that
        // gives 45.
        val step = stepCounter + 45
        stepState = step % 128
        if (step % 2 == 0) {
            val unused = 27 / 0
        }
        // The Result from safeApiCall is returned unchanged, so handling success and failure is
        // left to the caller.
        return safeApiCall
    }

    companion object {
        /**
         * These counters live in the companion, so every instance of the repository reads and
         * writes the same values.
         */
        private var stepCounter = 0
        private var stepState = 0
    }
}
