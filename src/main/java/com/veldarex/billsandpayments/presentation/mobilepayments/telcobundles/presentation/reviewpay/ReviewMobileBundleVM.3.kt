/*
 * Sends a mobile bundle payment through the repository and reports the outcome as events.
 * callPayAllBillConfirmSubmit launches a coroutine that shows the loader and builds every request
 * field from the current _bundlePayment value and the account picked by selectedAccountPosition.
 * It then hides the loader and sends either a success event carrying a dialog model or an error
 * event to _reviewPayBillEventsChannel. Several request fields are joined with strings from
 * PaySubmitStrings.decode, which maps a character table through reflectively obtained methods and
 * then applies an optional mask chain, rotation, reversal and shift.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.reviewpay

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import app.reflect.IntHolder2
import reflect.MethodLookup

/*
 * Submits a mobile bundle bill payment: builds the request values from the
 * loaded bundle data and sends the outcome to the event channel.
 * Also holds the string decoding helpers that this coroutine uses.
 */
class ReviewMobileBundleVM(val repoMobilePayment: MobilePaymentsRepo) : BaseViewModel() {

    /**
     * Returns the launched Job, so a caller can cancel or join the submission. Each call starts a
     * new request; nothing here stops two submissions from running at once.
     */
    private fun callPayAllBillConfirmSubmit(): Job =
        vmScopeLaunch {
            // The loader is shown before any request field is built, and every branch below hides
            // it again before it sends an event.
            showLoader()

            // Fields are read from _bundlePayment.value at call time. refNo uses !!, so a null
            // bundle or nick throws before the request goes out. Each UserSession.accounts lookup
            // requires selectedAccountPosition.value to be a valid index.
            when (val response = repoMobilePayment.payAllBillConfirmSubmit(
                authKey = _bundlePayment.value?.paymentModel?.TT_ACCESS_KEY + PaySubmitStrings.decode(intArrayOf(), byteArrayOf(0), false).intern() + _bundlePayment.value?.paymentModel?.PAYMENT_MODE_ID.toString().trimDot(),
                amount = _bundlePayment.value?.consumeNumber + PaySubmitStrings.decode(intArrayOf(), byteArrayOf(0), false).intern() + _bundlePayment.value?.packagesModel?.QV_CODE + PaySubmitStrings.decode(intArrayOf(), byteArrayOf(0), false).intern() + _bundlePayment.value?.packagesModel?.LOAD.toString().trimDot(),
                tranxDepartmentId = _bundlePayment.value?.paymentModel?.TT_ID.toString().trimDot(),
                consumerId = _bundlePayment.value?.registeredConsumerId?.toInt().toString(),
                refNo = _bundlePayment.value?.nick!!,
                data1 = UserSession.accounts[selectedAccountPosition.value].registeredAccountId,
                data2 = UserSession.accounts[selectedAccountPosition.value].custName ?: "",
                data3 = UserSession.accounts[selectedAccountPosition.value].accountNo,
                data4 = _bundlePayment.value?.paymentModel?.TC_ACCESS_KEY ?: "",
                data5 = _bundlePayment.value?.packagesModel?.LOAD.toString().trimDot(),
                data6 = "",
                data7 = UserSession.accounts[selectedAccountPosition.value].ccy, guid = guid
            )) {
                is Result.Success -> {
                    hideLoader()
                    val result = response.data
                    // A Result.Success only means the call completed. The response code inside the
                    // data decides between the success dialog and the server's error message.
                    if (result.response.isSuccessful()) {
                        // The amount shown in the dialog is the formatted LOAD value, the same
                        // value sent as data5 without the dot trimming. The merchant name is nick
                        // in title case, or empty when nick is null.
                        val model = PaymentSuccessDialogFragment.Model(
                            amount = _bundlePayment.value?.packagesModel?.LOAD.toString()
                                .formatAmount(),
                            customerName = UserSession.accounts[selectedAccountPosition.value].custName
                                ?: "",
                            accountNum = UserSession.accounts[selectedAccountPosition.value].accountNo,
                            merchantName = (_bundlePayment.value?.nick
                                ?: "").toTitleCase(),
                            description = _bundlePayment.value?.consumeNumber ?: "",
                        )
                        val message = ReviewPayBillEvent.ShowTransactionSuccessMessage(
                            model
                        )
                        _reviewPayBillEventsChannel.send(message)
                    } else {
                        // A null strReturnMessage becomes an empty error message instead of being
                        // dropped.
                        val message = ReviewPayBillEvent.ShowErrorMessage(
                            result.strReturnMessage ?: ""
                        )
                        _reviewPayBillEventsChannel.send(message)
                    }
                }
                is Result.Error -> {
                    // Transport or repository failures take this path and forward the error from
                    // the Result as the message.
                    hideLoader()
                    val message = ReviewPayBillEvent.ShowErrorMessage(
                        response.error
                    )
                    _reviewPayBillEventsChannel.send(message)
                }
            }
        }

    /** Decodes the protected strings used by [callPayAllBillConfirmSubmit]. */
    private object PaySubmitStrings {
        /**
         * Source bytes that methodName walks through with its position index, subtracting one per
         * character after the first.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Nullable table of encoded characters. When it is not null, each character is mapped
         * before the slice is copied out.
         */
        private val table: CharArray? = charArrayOf()

        fun decode(keys: IntArray, mask: ByteArray?, reverse: Boolean): String {
            val holder = IntHolder2()
            // keys must hold at least four entries, in this order: offset and length of the slice
            // in the table, a shift subtracted from each character, and a rotation count.
            val offset = keys[0]
            val length = keys[1]
            val shift = keys[2]
            val rotation = keys[3]
            try {
                var source = table
                if (source != null) {
                    val mapped = CharArray(source.size)
                    for (index in source.indices) {
                        // The mapping method is looked up by id first. create runs only when find
                        // returns null, and its arguments are computed from platform calls at
                        // runtime.
                        var method = MethodLookup.find(848394456)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = MethodLookup.create(
                                79 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1),
                                6 - Color.argb(0, 0, 0, 0),
                                (Color.red(0) + 10756).toChar(),
                                -1929568954, false, methodName(2, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        // The method is called as static (null receiver) with the character code
                        // and must return a Char.
                        mapped[index] = (method as Method).invoke(null, source[index].code) as Char
                    }
                    source = mapped
                }

                var chars = CharArray(length)
                // Takes length characters starting at offset from the mapped table. If the range
                // runs past the table, arraycopy throws.
                System.arraycopy(source, offset, chars, 0, length)

                if (mask != null) {
                    val masked = CharArray(length)
                    holder.index = 0
                    // previous starts as the zero character and then holds the last output
                    // character, so each masked character depends on the one produced before it.
                    var previous = '\u0000'
                    while (holder.index < length) {
                        val position = holder.index
                        val current = chars[holder.index]
                        // A mask value of 1 picks one reflected two-argument method, and any other
                        // value picks the other. Both get the current and previous character
                        // codes.
                        if (mask[holder.index].toInt() == 1) {
                            var method = MethodLookup.find(-712647920)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                method = MethodLookup.create(
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 484,
                                    6 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
                                    (33512 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                                    1810480782, false, methodName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            masked[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                        } else {
                            var method = MethodLookup.find(2099920266)
                            if (method == null) {
                                method = MethodLookup.create(
                                    TextUtils.indexOf("", "", 0) + 72,
                                    6 - KeyEvent.getDeadChar(0, 0),
                                    (18001 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                                    -1018800108, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            masked[position] = (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                        // The loop has no increment of its own, so it ends only because the
                        // reflected step call below changes holder.index.
                        previous = masked[holder.index]

                        // Advances holder.index
                        var step = MethodLookup.find(541561906)
                        if (step == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            step = MethodLookup.create(
                                460 - (KeyEvent.getMaxKeyCode() shr 16),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                                ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 54379).toChar(),
                                -1641287252, false, methodName(1, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (step as Method).invoke(null, holder, holder)
                    }
                    chars = masked
                }

                // Rotates left by rotation places. For example, length 5 and rotation 2 give split
                // 3, so the characters a b c d e become c d e a b.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }

                // Reversal runs after the rotation, so the two steps combine in that order.
                if (reverse) {
                    val reversed = CharArray(length)
                    for (index in 0 until length) {
                        reversed[index] = chars[length - index - 1]
                    }
                    chars = reversed
                }

                // Subtracts keys[2], the same value as shift, from every character code as the
                // last step.
                if (shift > 0) {
                    for (index in 0 until length) {
                        chars[index] = chars[index] - keys[2]
                    }
                }

                return String(chars)
            } catch (e: Throwable) {
                // Reflective calls wrap failures, so the underlying cause is rethrown when one
                // exists and the caught throwable is rethrown otherwise.
                throw e.cause ?: e
            }
        }

        /**
         * Builds a string of 1 - 4 * length bytes. It starts at seed * 2 + 102 and, for each byte
         * after the first, subtracts the next nameBytes entry from position 4 - 2 * start onward.
         */
        private fun methodName(seed: Byte, length: Int, start: Byte): String {
            val count = length * 4
            var current = seed * 2 + 102
            var position = 4 - start * 2
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            while (true) {
                bytes[index] = current.toByte()
                // With length 0, last is 0, so the loop writes one byte and returns a single
                // character. Each byte is widened as unsigned, in the range 0 to 255.
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                index++
                current += -nameBytes[position]
                position++
            }
        }
    }
}
