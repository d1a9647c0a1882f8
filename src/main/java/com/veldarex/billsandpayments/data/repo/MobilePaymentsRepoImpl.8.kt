package com.veldarex.billsandpayments.data.repo

import com.veldarex.network.utils.Result
import com.veldarex.network.utils.encrypt
import com.veldarex.shared.base.repo.BaseRepo
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.api.helper.withArgs
import com.veldarex.shared.data.api.services.NetworkHelper
import com.veldarex.shared.data.model.misc.GenericModel
import okhttp3.FormBody

// Builds the bill payment submission form from the session, device and encrypted payment
// fields, then sends it through the API service.
class MobilePaymentsRepoImpl : BaseRepo(), MobilePaymentsRepo {
    override suspend fun payAllBillConfirmSubmit(
        customerId: String,
        billId: String,
        amount: String,
        referenceNo: String,
        paymentMethodCode: String,
        paymentMode: String,
        channel: String,
        remarks: String,
        traceId: String,
        personalizationData: String,
        endTime: String,
        mPIN: String,
        instrumentNumber: String
    ): Result<GenericModel> {
        // Form keys are kept encoded and decoded at run time.
        fun charsKey(offset: Int, chars: CharArray): String {
            val out = arrayOfNulls<Any>(1)
            decodeChars(offset, chars, out)
            return (out[0] as String).intern()
        }

        fun stringKey(offset: Int, chars: CharArray): String {
            val out = arrayOfNulls<Any>(1)
            decodeString(offset, chars, out)
            return (out[0] as String).intern()
        }

        val builder = FormBody.withArgs()
        builder.add(stringKey(9, charArrayOf()), APIHelper.userId)
        builder.add(charsKey(0, charArrayOf()), APIHelper.sessionId)
        builder.add(stringKey(2, charArrayOf('\uf0ad', '\u4cf7')), APIHelper.IP)

        builder.add(stringKey(9, charArrayOf()), encrypt(""))
        builder.add(charsKey(0, charArrayOf()), encrypt(customerId))
        builder.add(charsKey(0, charArrayOf()), encrypt(billId))
        builder.add(charsKey(0, charArrayOf()), encrypt(amount))
        builder.add(charsKey(0, charArrayOf()), encrypt(referenceNo))
        builder.add(stringKey(9, charArrayOf()), encrypt(""))
        builder.add(charsKey(0, charArrayOf()), encrypt(paymentMethodCode))
        builder.add(stringKey(18, charArrayOf()), encrypt(paymentMode))
        builder.add(stringKey(16, charArrayOf()), encrypt(channel))
        builder.add(stringKey(26, charArrayOf()), encrypt(remarks))
        builder.add(charsKey(0, charArrayOf()), encrypt(traceId))
        builder.add(charsKey(0, charArrayOf()), encrypt(personalizationData))
        builder.add(charsKey(0, charArrayOf()), encrypt(""))
        builder.add(stringKey(6, charArrayOf()), encrypt(mPIN))
        builder.add(charsKey(0, charArrayOf()), encrypt(endTime))
        builder.add(charsKey(0, charArrayOf()), encrypt(instrumentNumber))
        builder.add(stringKey(9, charArrayOf()), encrypt(charsKey(0, charArrayOf())))

        builder.add(charsKey(0, charArrayOf()), APIHelper.deviceId)
        builder.add(charsKey(0, charArrayOf()), APIHelper.token)
        builder.add(charsKey(0, charArrayOf()), APIHelper.m3Key)
        val formData = builder.build()

        return NetworkHelper.safeApiCall(formData, call = {
            mobilePaymentsApiService.payAllBillConfirmSubmit(formData)
        }, GenericModel::class.java)
    }
}
