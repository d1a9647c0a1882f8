/*
 * Sends a navigation event to the schedule-payment graph when the user schedules a top-up payment,
 * putting the selected bill and the entered amount into a bundle. The bundle key is built at
 * runtime by decodeScheduleString. That method walks scheduleKeyChars and passes each character
 * through three helper methods found by MethodLookup, and scheduleName supplies the helper names
 * from scheduleNameBytes. The companion's counters are static state shared by every instance, and
 * they are rewritten after each launch and each decode pass.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.reviewpay

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import reflect.MethodLookup
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleContent
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.SelectedRegisteredCompany
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.BillType
import com.veldarex.shared.utils.schedulepayment.SPType
import java.lang.reflect.Method

class ReviewWizTopUpPaymentViewModel : BaseViewModel() {

    /**
     * Parent type of the events sent through reviewWizTopUpEventsChannel, such as the schedule
     * navigation event below.
     */
    sealed class ReviewWizTopUpPaymentEvents

    fun onScheduleClicked() = vmScopeLaunch {
        // The content is tagged as a bills payment of the WIZ_TOP_UP bill type, then passed as the
        // third argument of the company item, so the navigation payload carries both.
        val scheduleContent = ScheduleContent(SPType.BILLS, BillType.WIZ_TOP_UP.value).also {
            // The !! on _payWizTopUpModel.value throws NullPointerException inside the coroutine
            // if no top-up model is set yet, so this click must only happen after the model is
            // populated.
            val companyItem = SelectedRegisteredCompany(
                bill,
                null,
                it,
                _payWizTopUpModel.value!!.amountComment.amount
            )

            // The parcelable's key comes from decodeScheduleString, whose start, key character and
            // length arguments are computed from platform calls; intern returns the canonical
            // String instance for that key.
            reviewWizTopUpEventsChannel.send(
                ReviewWizTopUpPaymentEvents.NavigateToSchedulePaymentScreen(
                    com.veldarex.billsandpayments.R.id.payment_schedule_payment_graph,
                    Bundle().also { bundle ->
                        bundle.putParcelable(
                            decodeScheduleString(
                                47 - KeyEvent.keyCodeFromString(""),
                                TextUtils.indexOf("", "").toChar(),
                                4 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            ).intern(),
                            companyItem
                        )
                    }
                )
            )
        }
    }.also {
        // This also block runs on the result of vmScopeLaunch right after launching, not when the
        // coroutine finishes, and it only recomputes launchState from launchCount modulo 128.
        val next = launchCount + 97
        launchState = next % 128
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private var launchCount = 0
        private var launchState = 0

        private val scheduleNameBytes = byteArrayOf()
        private var scheduleDecodeCount = 0
        private var scheduleDecodeState = 1
        /**
         * Encoded characters read from index start onward, so start + length must stay within this
         * array or the read throws.
         */
        private val scheduleKeyChars = charArrayOf()
        /**
         * Passed as the third argument of the second helper for every character.
         */
        private const val scheduleKeyMask = 1501084395176638799L

        // Rebuilds an encoded string one character per pass, through reflectively resolved helper methods.
        private fun decodeScheduleString(start: Int, key: Char, length: Int): String {
            // The holder is passed by reference to the advance helper, which moves position.index
            // forward; both loops depend on that call to make progress.
            val position = IntHolder()
            // Holds one decoded Long per output character until the second pass narrows them.
            val decoded = LongArray(length)
            position.index = 0
            while (position.index < length) {
                val index = position.index
                val encoded = scheduleKeyChars[start + index]
                val charValue = try {
                    // A cached Method is reused when present; otherwise one is resolved with a
                    // name from scheduleName and a single int parameter.
                    var method = MethodLookup.cached(-723015336)
                    if (method == null) {
                        // PointF.length(0f, 0f) is 0, so the second resolve argument works out to
                        // 6 - 0 = 6 here.
                        val pointLength = PointF.length(0f, 0f)
                        val base: Byte = 0
                        val shifted = (base + 2).toByte()
                        method = MethodLookup.resolve(
                            View.resolveSizeAndState(0, 0, 0) + 112,
                            6 - (if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1),
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            1787546822,
                            false,
                            scheduleName(base.toShort(), shifted.toShort(), (shifted - 3).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // rethrowing the cause gives the caller the helper's own exception.
                    throw e.cause ?: e
                }
                // Combines the first helper's value with the index, scheduleKeyMask and the key's
                // code to produce this position's decoded value.
                decoded[index] = try {
                    var method = MethodLookup.cached(-1106379734)
                    if (method == null) {
                        val base: Byte = 0
                        val shifted = (base + 1).toByte()
                        method = MethodLookup.resolve(
                            535 - TextUtils.getOffsetAfter("", 0),
                            3 - View.resolveSize(0, 0),
                            TextUtils.indexOf("", "", 0).toChar(),
                            6396340,
                            false,
                            scheduleName(base.toShort(), shifted.toShort(), (-shifted).toByte().toInt()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, charValue, index.toLong(), scheduleKeyMask, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Advances position.index, with the same holder passed as both arguments.
                try {
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val base: Byte = 0
                        method = MethodLookup.resolve(
                            Process.getGidForName("") + 415,
                            10 - ExpandableListView.getPackedPositionGroup(0L),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            21696264,
                            false,
                            scheduleName(base.toShort(), base.toShort(), (base - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, position, position)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = scheduleDecodeCount + 17
                scheduleDecodeState = next % 128
            }
            // The second pass narrows each Long to Int and then to Char, keeping only the low 16
            // bits.
            val chars = CharArray(length)
            // The reset is needed because the first pass left the index at length.
            position.index = 0
            val afterCount = scheduleDecodeCount + 29
            scheduleDecodeState = afterCount % 128
            while (position.index < length) {
                chars[position.index] = decoded[position.index].toInt().toChar()
                try {
                    // Uses the same advance helper as the first pass, under the same cache id.
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val base: Byte = 0
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getTapTimeout() shr 16) + 414,
                            TextUtils.getCapsMode("", 0, 0) + 10,
                            Drawable.resolveOpacity(0, 0).toChar(),
                            21696264,
                            false,
                            scheduleName(base.toShort(), base.toShort(), (base - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, position, position)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Builds the helper method name passed to MethodLookup.resolve from the encoded name bytes.
        private fun scheduleName(count: Short, seed: Short, start: Int): String {
            // The running value starts at 109 - 2 * seed; each further output byte subtracts the
            // next source entry from it.
            var value = 109 - seed * 2
            var position = start + 4
            val source = scheduleNameBytes
            val scaled = count * 3
            // The output length is 1 - 3 * count, so count 0 gives a one-byte name and count must
            // not be positive, or the array size would be negative.
            val result = ByteArray(1 - scaled)
            // last equals the final index of result, so the loop returns once that slot is
            // written.
            val last = 0 - scaled
            var index = 0
            if (source == null) {
                value = -value + position
            }
            while (true) {
                position++
                result[index] = value.toByte()
                if (index == last) {
                    // Each byte is masked to 0..255 before becoming a char, so a byte of -1 maps
                    // to char 255 rather than a sign-extended value.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                index++
                value = -source[position] + value
            }
        }

        // Builds a name from the encoded name bytes.
        private fun decodeName(start: Int, step: Int, count: Short): String {
            // Reading starts at 4 - 4 * step in nameBytes, and position moves one entry for each
            // output byte after the first.
            var position = 4 - step * 4
            val last = count * 2
            val source = nameBytes
            var value = 67 - start * 4
            // The output has count * 2 + 1 bytes, and the first of them is 67 - 4 * start.
            val result = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                value += -position
                position++
            }
            while (true) {
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // Each following byte is the previous value minus the next source entry, truncated
                // to a byte when stored.
                value += -source[position]
                position++
                index = next
            }
        }
    }
}
