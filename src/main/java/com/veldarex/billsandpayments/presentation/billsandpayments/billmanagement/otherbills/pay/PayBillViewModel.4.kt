/*
 * Starts a bill payment for the bill held in LiveData and reports the outcome to the screen as
 * events. payBill shows the loader and derives a transaction category string from the bill type
 * through PayBillStatics.decryptString. It then takes the paying account from UserSession.accounts
 * at the selected position and calls repoPay.payBill. A successful response sends a review-screen
 * event carrying a PayBillModel; any other outcome sends an error message, and both result
 * branches hide the loader first. PayBillStatics builds each string from a character table through
 * three helper methods that it resolves by reflection.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import app.reflect.IntHolder
import reflect.MethodLookup
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels.PayBillModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.BillType
import java.lang.reflect.Method
import kotlinx.coroutines.Job

class PayBillViewModel : BaseViewModel() {

    /**
     * payBill reads this value several times and non-null asserts its fields, so it must hold a
     * bill before a payment starts.
     */
    val bill: LiveData<GetBill.GNBBill>

    /**
     * Pay Bill Function
     */
    private fun payBill(amountComment: AmountComment): Job = vmScopeLaunch {
        showLoader()
        // Stays empty when the bill type is null or matches none of the four branches, and is then
        // passed on unchanged to the repository and the review model.
        var transactionCategoryName = ""
        when (bill.value?.billType) {
            // Each branch decodes a different slice of the table; the arguments are offset, key
            // char and length, each computed from platform calls.
            BillType.UTILITY_BILL -> transactionCategoryName = PayBillStatics.decryptString(
                90 - (ViewConfiguration.getScrollBarSize() shr 8),
                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                TextUtils.indexOf("", "", 0) + 16
            ).intern()
            BillType.MOBILE_BILL -> transactionCategoryName = PayBillStatics.decryptString(
                75 - Gravity.getAbsoluteGravity(0, 0),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                PayBillStatics.signum(AudioTrack.getMinVolume()) + 15
            ).intern()
            BillType.ISP_BILL -> transactionCategoryName = PayBillStatics.decryptString(
                63 - Color.green(0),
                (34279 - PayBillStatics.signum(SystemClock.elapsedRealtimeNanos())).toChar(),
                11 - ExpandableListView.getPackedPositionChild(0L)
            ).intern()
            BillType.CREDIT_CARD -> transactionCategoryName = PayBillStatics.decryptString(
                PayBillStatics.signum(AudioTrack.getMaxVolume()) + 46,
                (1 - PayBillStatics.signum(SystemClock.elapsedRealtime())).toChar(),
                16 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            ).intern()
        }
        // Throws if the selected position lies outside the session's account list.
        val payAccount = UserSession.accounts[selectedAccountPosition.value]
        // tcAccessKey fills two separate parameters; the Result returned after the suspension
        // picks which event is sent.
        when (val result = repoPay.payBill(
            payAccount.registeredAccountId, payAccount.accountName,
            payAccount.accountNo, amountComment.amount,
            bill.value?.consumerNoUnmap!!, bill.value?.companyName!!
            , amountComment.comment ?: "",
            bill.value?.accessKey!!, bill.value?.tcAccessKey!!,
            transactionCategoryName, bill.value?.tcAccessKey!!, payAccount.ccy)) {
            is Result.Success -> {
                hideLoader()
                result.data.let {
                    // A transport Success can still carry a rejected response, which is reported
                    // with its return message, or an empty one when that is null.
                    if (it.response.isSuccessful()) {
                        // otp is turned into a double and truncated, so 1.0 or 1.7 both give
                        // hasOtp true, while 0 or 2 give false; a null otp throws.
                        payBillEventsChannel.send(
                            PayBillEvent.NavigateToReviewScreen(
                                PayBillModel(
                                    bill = bill.value!!,
                                    amountComment = amountComment,
                                    hasOtp = it.otp!!.toDouble().toInt() == 1,
                                    catCode = transactionCategoryName,
                                    payAccount = payAccount))
                        )
                    } else payBillEventsChannel.send(PayBillEvent.ShowErrorMessage(it.strReturnMessage ?: ""))
                }
            }
            is Result.Error -> {
                hideLoader()
                payBillEventsChannel.send(PayBillEvent.ShowErrorMessage(result.error))
            }
        }

    }
}

/**
 * Holds the encoded character table, the key and the reflective string decoder used by payBill.
 */
private object PayBillStatics {
    private val nameBytes: ByteArray? = byteArrayOf()
    private const val nameSeed = 2
    private val encodedChars = charArrayOf()
    private const val decodeKey = 3281108933659646412L

    /**
     * Maps a Long to -1, 0 or 1 by its sign; used only to build numeric arguments.
     */
    fun signum(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

    /**
     * NaN fails both comparisons and so yields -1.
     */
    fun signum(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

    /**
     * Decodes [length] characters starting at [offset] of the encoded table, using reflectively
     * resolved helper methods; [key] is mixed into every character.
     */
    fun decryptString(offset: Int, key: Char, length: Int): String {
        // The loop index lives in an IntHolder because the reflectively resolved advance method
        // gets it as an Object and updates it in place; nothing else in the loop changes it.
        val counter = IntHolder()
        val values = LongArray(length)
        counter.value = 0
        while (counter.value < length) {
            val index = counter.value
            // offset + index must stay inside encodedChars for every index below length.
            val encoded = encodedChars[offset + index]
            val charValue: Long
            try {
                // The method is resolved only when the cache returns null; each helper has its own
                // cache id.
                var step = MethodLookup.getCached(-723015336)
                if (step == null) {
                    step = MethodLookup.resolve(
                        112 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                        View.resolveSizeAndState(0, 0, 0).toChar(),
                        1787546822, false, methodName(nameSeed - 2, nameSeed - 2, nameSeed - 2),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                // Invoked as a static method (null receiver) on the character's code, and its
                // result must be a Long.
                charValue = (step as Method).invoke(null, encoded.code) as Long
            } catch (e: Throwable) {
                // Unwraps a reflective call failure so the helper's own exception propagates, and
                // rethrows any other Throwable as it is.
                throw e.cause ?: e
            }
            val mixed: Long
            try {
                var combine = MethodLookup.getCached(-1106379734)
                if (combine == null) {
                    combine = MethodLookup.resolve(
                        Gravity.getAbsoluteGravity(0, 0) + 535,
                        3 - signum(AudioTrack.getMinVolume()),
                        (1 - signum(SystemClock.elapsedRealtimeNanos())).toChar(),
                        6396340, false, methodName(nameSeed - 1, nameSeed - 2, nameSeed - 2),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                }
                // Mixes the first-step value with its position, decodeKey and the caller's key
                // character.
                mixed = (combine as Method).invoke(null, charValue, index.toLong(), decodeKey, key.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            values[index] = mixed
            try {
                var advance = MethodLookup.getCached(-1087935850)
                if (advance == null) {
                    advance = MethodLookup.resolve(
                        414 - ExpandableListView.getPackedPositionGroup(0L),
                        signum(TypedValue.complexToFloat(0)) + 10,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        21696264, false, methodName(nameSeed, nameSeed - 2, nameSeed - 2),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advance as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // A second pass turns the mixed values into characters once all of them are computed.
        val chars = CharArray(length)
        counter.value = 0
        while (counter.value < length) {
            // Only the low 16 bits survive, so a mixed value of 0x10041 gives the same char as
            // 0x41.
            chars[counter.value] = values[counter.value].toInt().toChar()
            try {
                var advance = MethodLookup.getCached(-1087935850)
                if (advance == null) {
                    advance = MethodLookup.resolve(
                        signum(SystemClock.elapsedRealtime()) + 413,
                        -16777206 - Color.rgb(0, 0, 0),
                        TextUtils.indexOf("", "", 0).toChar(),
                        21696264, false, methodName(nameSeed, nameSeed - 2, nameSeed - 2),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advance as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Returns a string of exactly length characters, and an empty string when length is 0.
        return String(chars)
    }

    /** Builds the name of a reflectively resolved helper method. */
    private fun methodName(s: Int, i: Int, b: Int): String {
        // Each output byte is the previous one minus the next entry of nameBytes, and the output
        // is b * 2 + 1 bytes long.
        val bs = nameBytes
        val last = b * 2
        var position = i * 3 + 4
        // The first byte is s * 2 + 105, so the calls here, with s = 0, 1 and 2, start at 105, 107
        // and 109.
        var current = s * 2 + 105
        val result = ByteArray(last + 1)
        var index = -1
        // A null table negates the start value and skips one table position before the loop.
        if (bs == null) {
            current = -current + last
            position++
            index = -1
        }
        while (true) {
            index++
            result[index] = current.toByte()
            // With b = 0, as in every call in this file, the loop returns after writing one byte
            // and never reads the table.
            if (index == last) {
                // This constructor sets each char's high byte to 0, so every byte maps to a char
                // from 0 to 255.
                @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
                return java.lang.String(result, 0) as String
            }
            // A byte from the table is subtracted from the running value to give the next output
            // byte.
            current = -bs!![position] + current
            position++
        }
    }
}
