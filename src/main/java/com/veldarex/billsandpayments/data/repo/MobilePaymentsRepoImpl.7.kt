/*
 * Deletes a payee by building a seven-field form body, passing it to NetworkHelper.safeApiCall,
 * and returning the resulting Result. Each field name comes from a decodeChars or decodeString
 * call that fills a one-element array. The values are the caller's payee id and field key, both
 * run through encrypt, plus user, device, token, session and IP values read from APIHelper. After
 * the call, a counter held in the companion is updated.
 */
package com.veldarex.billsandpayments.data.repo

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.widget.ExpandableListView

import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.misc.GenericModel

import okhttp3.FormBody

class MobilePaymentsRepoImpl : BaseRepo(), MobilePaymentsRepo {

    /**
     * These fields live in the companion object, so every instance of the repository shares them.
     */
    companion object {
        private var decodeTable: ByteArray = byteArrayOf()
        private var decodeKey: Int = 0
        private var counterA: Int = 0
        private var counterB: Int = 0
        private var boundaryIndex: Int = 0
        private var framePackageName: Int = 0
        private var artificialFrameAccess: Char = '\u0000'
        private var debuggingKeyChar: Char = '\u0000'
        private var boundaryChar: Char = '\u0000'
        private var creationChar: Char = '\u0000'
        private var artificialStackFrames: Long = 0L
    }

    suspend override fun deletePayee(payeeId: String, uniqueFieldKey: String): Result<GenericModel> {
        // Form field names are decoded at runtime
        val formBody = FormBody.withArgs().run {
            // Each add pairs a decoded name with its value, and the fields are added in this
            // order.
            add(
                (arrayOfNulls<Any>(1).also {
                    // The helper writes its output into slot 0 of the array, which is then cast to
                    // String. A null left there would make the cast throw. getOffsetBefore on an
                    // empty string at offset 0 returns 0.
                    decodeChars(TextUtils.getOffsetBefore("", 0), charArrayOf(), it)
                }[0] as String).intern(),
                APIHelper.userId
            )
            add(
                (arrayOfNulls<Any>(1).also {
                    decodeChars(Process.myPid() shr 22, charArrayOf(), it)
                }[0] as String).intern(),
                encrypt(payeeId)
            )
            add(
                (arrayOfNulls<Any>(1).also {
                    // indexOf finds nothing in an empty string and returns -1, so the index passed
                    // is 10.
                    decodeString(TextUtils.indexOf("", '0') + 11, charArrayOf(), it)
                }[0] as String).intern(),
                encrypt(uniqueFieldKey)
            )
            add(
                (arrayOfNulls<Any>(1).also {
                    decodeChars(TextUtils.indexOf("", "", 0), charArrayOf(), it)
                }[0] as String).intern(),
                APIHelper.deviceId
            )
            add(
                (arrayOfNulls<Any>(1).also {
                    // uptimeMillis is positive, so compareTo returns 1 and the index passed is 5.
                    decodeString(6 - SystemClock.uptimeMillis().compareTo(0L), charArrayOf(), it)
                }[0] as String).intern(),
                APIHelper.token
            )
            add(
                (arrayOfNulls<Any>(1).also {
                    decodeChars(TextUtils.getOffsetAfter("", 0), charArrayOf(), it)
                }[0] as String).intern(),
                APIHelper.sessionId
            )
            add(
                (arrayOfNulls<Any>(1).also {
                    decodeChars(ExpandableListView.getPackedPositionGroup(0L), charArrayOf(), it)
                }[0] as String).intern(),
                APIHelper.IP
            )
            // invoke the build() method on the FormBody.Builder object (this)
            this.build()
        }
        // The service call is passed in as a lambda, so it runs inside safeApiCall rather than
        // here.
        val result = NetworkHelper.safeApiCall(
            formBody,
            { mobilePaymentsApiService.deletePayee(formBody) },
            GenericModel::class.java
        )
        // With framePackageName at its initial 0, this stores 55. Any non-negative sum gives a
        // value from 0 to 127.
        boundaryIndex = (framePackageName + 55) % 128
        return result
    }
}
