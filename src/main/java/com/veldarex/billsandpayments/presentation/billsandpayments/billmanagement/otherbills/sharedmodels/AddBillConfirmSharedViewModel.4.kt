/*
 * Sends the user's one-time code and the current bill's identifiers to the payments repository,
 * then routes the outcome. A successful response goes on to the schedule check, while a failed
 * response or an error result becomes a ShowErrorMessage event on the events channel. When the
 * bill has no confirmation flag, the companion object builds that argument as a string instead. It
 * shifts each character, passes it through methods fetched from MethodCache by reflection, and can
 * then rotate and reverse the result. Failures inside those reflective calls surface as their
 * underlying cause.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlin.math.sign
import reflection.DecoderState
import reflection.MethodCache

// This file shows part 5 of 14 of the AddBillConfirmSharedViewModel class. This part holds the
// code that sends the bill details for confirmation, reads the result, and shows either an error
// or the schedule check. The members it uses from the other parts are listed below.
//
// private val repoPay: PaymentsRepo
// private val addBillConfirmEventsChannel: Channel<AddBillConfirmEvent>
// private fun showLoader()
// fun checkIfUserCanSchedule(message: String): Job
// abstract class AddBillConfirmEvent
// class ShowErrorMessage(val message: String) : AddBillConfirmEvent()
class AddBillConfirmSharedViewModel : BaseViewModel() {

    /**
     * Every request argument is read from this value at the moment the request is built.
     */
    val bill: LiveData<AddBillModel>

    /**
     * The loader is shown before the repository call and hidden first in each result branch,
     * before any event is sent.
     */
    private fun addConfirmBillDetail(otp: String) = vmScopeLaunch {
        showLoader()
        // The ttId and access key come from bill when present, otherwise from ublBill, and the
        // ttId is trimmed with trimDot. The !! operators make a missing ttId, billType, accountNo,
        // nick or bill value throw a NullPointerException before the request is sent. The last
        // argument is the ublBill confirmation flag as text, or a decoded string when that flag is
        // null.
        val result = repoPay.addConfirmBillDetail(
            bill.value?.bill?.ttId?.let { trimDot(it) }
                ?: bill.value?.ublBill?.ttId?.let { trimDot(it) }!!,
            bill.value?.ublBill?.billType!!,
            bill.value?.accountNo!!,
            bill.value?.nick!!,
            bill.value!!.branch,
            otp,
            bill.value?.bill?.tcAccessKey ?: bill.value?.ublBill?.ttAccessKey!!,
            bill.value?.ublBill?.isConfirmationRequired?.toString() ?: decode(
                280 - PointF.length(0f, 0f).let { if (it > 0f) 1 else if (it == 0f) 0 else -1 },
                charArrayOf(),
                (ViewConfiguration.getScrollBarSize() shr 8) + 5,
                Process.getElapsedCpuTime().sign + 2,
                true
            ).intern()
        )

        when (result) {
            is Result.Success -> {
                hideLoader()
                result.data.apply {
                    // The check on response picks the branch, and a null strReturnMessage becomes
                    // an empty string on either path.
                    if (isSuccessful(response))
                        checkIfUserCanSchedule(strReturnMessage ?: "")
                    else {
                        addBillConfirmEventsChannel.send(
                            AddBillConfirmEvent.ShowErrorMessage(
                                strReturnMessage ?: ""
                            )
                        )
                    }
                }
            }
            is Result.Error -> {
                // The error text from the result goes into the event unchanged.
                hideLoader()
                addBillConfirmEventsChannel.send(
                    AddBillConfirmEvent.ShowErrorMessage(result.error)
                )
            }
        }
    }

    companion object {
        /**
         * buildName subtracts these values one at a time, and decode uses the first byte as the
         * seed for the name arguments.
         */
        private val nameBytes = byteArrayOf()

        /**
         * Passed as the second int argument to the per-character transform method.
         */
        private const val CHAR_KEY = -1215772517

        // Rethrows the cause of a failed reflective call instead of its wrapper.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // For an exception thrown by Method.invoke, the cause is the exception from the
                // called method itself, and a throwable with no cause is rethrown as it is.
                throw e.cause ?: e
            }

        // Builds a method name from nameBytes, one byte per step.
        private fun buildName(first: Int, second: Int, third: Int): String {
            // The output has second*4+1 bytes. The first byte is 99-third, and each later byte is
            // the previous one minus nameBytes[source], where source starts at 4-2*first. For
            // example, first=0, second=1 and third=0 give 5 bytes starting at 99 and read
            // nameBytes[4] through nameBytes[7].
            var current = 99 - third
            var source = 4 - first * 2
            val length = second * 4
            val out = ByteArray(length + 1)
            var index = 0
            while (true) {
                out[index] = current.toByte()
                if (index == length) {
                    // Each byte is widened as unsigned, so a negative byte becomes a char from 128
                    // to 255.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                val step = nameBytes[source]
                index++
                source++
                current = -step + current
            }
        }

        // Decodes an encoded string: shifts each char by the offset, maps it through a
        // looked-up method, then optionally rotates and reverses the result.
        private fun decode(offset: Int, chars: CharArray, length: Int, shift: Int, reverse: Boolean): String {
            // state holds the index and current char, and the advance method receives this same
            // object twice.
            val state = DecoderState()
            var decoded = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                // Each input char is raised by offset before it is transformed.
                decoded[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val encoded = decoded[position]
                decoded[position] = unwrapping {
                    // On a cache hit under this key, resolve is skipped. On a miss, the method is
                    // resolved with two int parameters.
                    var transform = MethodCache.lookup(590080652)
                    if (transform == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val nameSeed = (nameBytes[0] - 1).toByte()
                        transform = MethodCache.resolve(
                            zoomControlsTimeout.sign + 447,
                            (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 5,
                            (59491 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                            -1656254702,
                            false,
                            buildName(nameSeed.toInt(), nameSeed.toInt(), nameSeed.toInt()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (transform as Method).invoke(null, encoded.code, CHAR_KEY) as Char
                }
                // The loop itself never increments state.index, so the loop moves forward only
                // through this advance call.
                unwrapping {
                    var advance = MethodCache.lookup(-490233314)
                    if (advance == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val nameSeed = nameBytes[0]
                        val previous = (nameSeed - 1).toByte()
                        advance = MethodCache.resolve(
                            Color.argb(0, 0, 0, 0) + 508,
                            ((Process.getThreadPriority(0) + 20) shr 6) + 3,
                            (22442 - zoomControlsTimeout.sign).toChar(),
                            1554761600,
                            false,
                            buildName(previous.toInt(), previous.toInt(), nameSeed.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                }
            }
            // Rotates left by shift. For length 5 and shift 2, "abcde" becomes "cdeab": copy[0..1]
            // goes to positions 3..4 and copy[2..4] goes to positions 0..2. A shift greater than
            // length makes arraycopy throw.
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // reversed[i] takes decoded[length-1-i]. As in the first loop, the index moves
                    // forward only through the advance call below.
                    reversed[state.index] = decoded[length - state.index - 1]
                    unwrapping {
                        var advance = MethodCache.lookup(-490233314)
                        if (advance == null) {
                            val nameSeed = nameBytes[0]
                            val previous = (nameSeed - 1).toByte()
                            advance = MethodCache.resolve(
                                -16776708 - Color.rgb(0, 0, 0),
                                3 - Color.red(0),
                                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 22441).toChar(),
                                1554761600,
                                false,
                                buildName(previous.toInt(), previous.toInt(), nameSeed.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    }
                }
                // decoded is replaced only when reverse is true, and otherwise keeps the rotated
                // or shifted chars.
                decoded = reversed
            }
            // The caller interns this string, so equal results share one instance.
            return String(decoded)
        }
    }
}
