/*
 * Builds the payment model for an online government bill and sends a navigation event once an
 * inquiry result is available. payBill chooses the amount, inquiry id, date and a combined text
 * field based on whether is1Bill() holds (one-bill response) or not (FBR response). It then hides
 * the loader and sends either a confirm-details event or a review event through
 * payOnlineEventsChannel. Fixed text pieces, such as separators and the FBR inquiry id, come from
 * decodePayBillString, which rebuilds characters through methods found by MethodLookup;
 * decodeMethodName supplies the name for one of those lookups.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.pay

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.billsandpayments.domain.models.Get1BillInquiry
import com.veldarex.billsandpayments.domain.models.GetFBRInquiry
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.PayGovernmentModel
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.isBestWay
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import app.reflect.CharPermuter
import reflect.MethodLookup

class PayOnlineViewModel(
    private val data: GetBillData.GnbBillList, private val is1Bill: Boolean
) : BaseViewModel() {
    /**
     * Runs in the view model scope. obj is cast to Get1BillInquiry.DTFbr when is1Bill() holds and
     * to GetFBRInquiry.DTFbr otherwise, so a response of the other type throws ClassCastException.
     */
    private fun payBill(obj: Any?) = vmScopeLaunch {
        val amount = if (is1Bill()) {
            // The amount from amountComment replaces the payable amount only when amountComment
            // has been set and obj is the very instance held in dataSet.
            if (::amountComment.isInitialized && obj === dataSet) amountComment.amount else (obj as Get1BillInquiry.DTFbr).payableAmount
        } else {
            if (::amountComment.isInitialized && obj === dataSet) amountComment.amount else (obj as GetFBRInquiry.DTFbr).payableAmount
        }
        // FBR bills take a decoded fixed string as the inquiry id instead of reading one from the
        // response.
        val inquiryId = if (is1Bill()) (obj as Get1BillInquiry.DTFbr).inquiryId else {
            val decoded = arrayOfNulls<Any>(1)
            decodePayBillString(ViewConfiguration.getTouchSlop() shr 8, charArrayOf(), decoded)
            (decoded[0] as String).intern()
        }
        // One-bill payments are dated now; FBR payments reuse the date carried by the response.
        val date = if (is1Bill()) currentDate() else (obj as GetFBRInquiry.DTFbr).formattedDate
        val dataToSend = if (is1Bill()) {
            obj as Get1BillInquiry.DTFbr
            val consumerName = obj.consumerName
            val formattedDate = obj.formattedDate
            // billData!! throws if no bill data was loaded, and selectedItemPosition must index a
            // valid payment mode.
            val companyCode = billData!!.outDtDataset.oneBillPaymentMode[selectedItemPosition.value].companyCode
            val first = arrayOfNulls<Any>(1)
            decodePayBillString(Color.green(0), charArrayOf(), first)
            val second = arrayOfNulls<Any>(1)
            decodePayBillString(TextUtils.getCapsMode("", 0, 0), charArrayOf(), second)
            // Joins consumer name, formatted date and company code, with a decoded separator
            // between each pair.
            consumerName + (first[0] as String).intern() + formattedDate + (second[0] as String).intern() + companyCode
        } else {
            obj as GetFBRInquiry.DTFbr
            // isBestWay on the access key decides whether the access key or the response date
            // follows the consumer name.
            if (data.accessKey.isBestWay()) {
                val separator = arrayOfNulls<Any>(1)
                // For any positive uptime, compareTo returns 1, so the seed passed here is 0.
                decodePayBillString(SystemClock.uptimeMillis().compareTo(0L) - 1, charArrayOf(), separator)
                obj.consumerName + (separator[0] as String).intern() + data.accessKey
            } else {
                val separator = arrayOfNulls<Any>(1)
                decodePayBillString(
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1, charArrayOf(), separator
                )
                obj.consumerName + (separator[0] as String).intern() + obj.formattedDate
            }
        }
        // The loader is hidden before the event is sent, so it is not left showing after
        // navigation.
        hideLoader()
        // amount!! and inquiryId!! throw NullPointerException if either is missing. Only the
        // one-bill event also carries the customer name.
        if (is1Bill()) payOnlineEventsChannel.send(
            PayOnlineEvent.NavigateToConfirmDetailsScreen(
                PayGovernmentModel(
                    data = data,
                    selectedAccount = selectedAccountPosition.value,
                    consumerNumber = consumerNumber.value,
                    amount = amount!!,
                    is1Bill = true,
                    inquiryId = inquiryId!!,
                    dateToSend = date,
                    dataToSend = dataToSend,
                    customerName = (obj as Get1BillInquiry.DTFbr).consumerName!!,
                    response = obj,
                )
            )
        ) else payOnlineEventsChannel.send(
            PayOnlineEvent.NavigateToReviewScreen(
                PayGovernmentModel(
                    data = data,
                    selectedAccount = selectedAccountPosition.value,
                    consumerNumber = consumerNumber.value,
                    amount = amount!!,
                    is1Bill = false,
                    response = obj,
                    inquiryId = inquiryId!!,
                    dateToSend = date,
                    dataToSend = dataToSend,
                )
            )
        )
    }

    companion object {
        /**
         * XORed with a second constant to form the unscramble input, and passed unchanged to every
         * character rebuild call.
         */
        private const val PAY_BILL_STRING_KEY = 5510795704309136800L
        private val PAY_BILL_NAME_BYTES = byteArrayOf()

        // Rebuilds the name of the method that restores single characters.
        private fun decodeMethodName(count: Short, offset: Byte, start: Int): String {
            // result holds last + 1 bytes; each pass writes value, then subtracts the next source
            // byte. With count 0, as at the call site, the loop returns after one byte without
            // reading source.
            var value = 67 - offset * 3
            val last = count * 4
            var position = start + 4
            val source = PAY_BILL_NAME_BYTES
            val result = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                value = position - last
            }
            while (true) {
                result[index] = value.toByte()
                position++
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char.
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value -= source[position]
            }
        }

        // Restores an encoded string; characters from index 4 on are rebuilt through reflective calls.
        private fun decodePayBillString(seed: Int, chars: CharArray, out: Array<Any?>) {
            val permuter = CharPermuter()
            val decoded = CharPermuter.unscramble(PAY_BILL_STRING_KEY xor -0x25bb913bc27165a8L, chars, seed)
            // The first four characters act as a mask. Each later character is XORed with the mask
            // character at index % 4 and then rebuilt.
            permuter.index = 4
            while (permuter.index < decoded.size) {
                permuter.keyIndex = permuter.index - 4
                val position = permuter.index
                val mixed = (decoded[permuter.index].code xor decoded[permuter.index % 4].code).toLong()
                try {
                    // A cached Method is reused by id; MethodLookup.resolve is called only on a
                    // miss.
                    var charMethod = MethodLookup.cached(-212998403)
                    if (charMethod == null) {
                        charMethod = MethodLookup.resolve(
                            106 - Color.blue(0),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                            (53784 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            1294041955,
                            false,
                            decodeMethodName(0, 0, -1),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // The rebuilt Char overwrites the character in place, using its offset from
                    // position 4 as the key index.
                    decoded[position] = (charMethod as Method).invoke(
                        null, mixed, permuter.keyIndex.toLong(), PAY_BILL_STRING_KEY
                    ) as Char
                    // Nothing else in the loop changes permuter.index, so the loop ends only
                    // through this call or an exception.
                    var stepMethod = MethodLookup.cached(1863778244)
                    if (stepMethod == null) {
                        stepMethod = MethodLookup.resolve(
                            TextUtils.getCapsMode("", 0, 0) + 60,
                            6 - KeyEvent.normalizeMetaState(0),
                            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 43248).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    // Reflective calls wrap failures, so the underlying cause is rethrown when
                    // present.
                    throw e.cause ?: e
                }
            }
            // The four mask characters are dropped. Callers read out[0] and cast it to String.
            out[0] = String(decoded, 4, decoded.size - 4)
        }
    }
}
