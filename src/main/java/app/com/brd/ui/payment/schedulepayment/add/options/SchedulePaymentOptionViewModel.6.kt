/*
 * Validates a scheduled bill payment and passes the completed schedule on for review, with a
 * private decoder that rebuilds strings from a character table. validateBill runs in the
 * view-model scope and shows the loader. It calls the repository with the selected company and
 * account. On a successful response it copies the amount, date, time factor and frequency into
 * scheduleData, then sends a navigation event. When no frequency is selected, it builds a default
 * frequency from three decodeString results. decodeString maps and slices the table, transforms
 * each char through methods resolved by reflection, then rotates, reverses and shifts the result;
 * methodName builds the names passed to that resolution.
 */
package app.com.brd.ui.payment.schedulepayment.add.options

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import app.reflect.IntHolder2
import reflect.MethodLookup

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleData
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleTransferDropdown
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount

import kotlinx.coroutines.delay

import java.lang.reflect.Method

// Source table for decodeString
private val CHAR_TABLE: CharArray? = charArrayOf()

// Source bytes for methodName
private val METHOD_NAME_BYTES: ByteArray? = byteArrayOf()

// Builds the name of a reflectively resolved method from METHOD_NAME_BYTES
private fun methodName(first: Int, second: Int, third: Short): String {
    // With third 0, lastIndex is 0, so the loop writes one byte and returns before reading source;
    // the result is one char whose code is second*2+102, for example 104 when second is 1.
    val lastIndex = -(third * 4)
    var position = 4 - first * 3
    var value = second * 2 + 102
    val source = METHOD_NAME_BYTES
    val bytes = ByteArray(1 + lastIndex)
    var index = 0
    // A null source replaces the starting value with position+lastIndex and moves position on by
    // one.
    if (source == null) {
        value = position + lastIndex
        position++
    }
    while (true) {
        // Each byte is stored before the end check, so bytes holds lastIndex+1 entries, each one
        // the previous value plus the next source byte.
        bytes[index] = value.toByte()
        if (index == lastIndex) {
            // Masking with 0xff maps negative bytes to codes 128 to 255 instead of sign-extending
            // them.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        index++
        value += source!![position]
        position++
    }
}

// Rebuilds a string from CHAR_TABLE: maps each char, takes a slice, optionally transforms it
// char by char, rotates, reverses and shifts it, then stores the result in out[0]
private fun decodeString(params: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>): String {
    // holder carries the loop index for the later loops; in the flags loop it moves only through
    // the reflective call that receives holder twice.
    val holder = IntHolder2()
    // params is read as offset, length, shift and rotation, so it needs at least four entries.
    val offset = params[0]
    val length = params[1]
    val shift = params[2]
    val rotation = params[3]
    var table = CHAR_TABLE
    // When a table is present, every char is first mapped through a one-int method, and the mapped
    // copy replaces table for the slice below.
    if (table != null) {
        val mapped = CharArray(table.size)
        for (i in table.indices) {
            val ch = table[i]
            val mappedChar = try {
                // A cache hit skips resolve; on a miss, some resolve arguments are computed from
                // platform calls made with fixed inputs.
                var method = MethodLookup.getCached(848394456)
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    method = MethodLookup.resolve(
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 78,
                        6 - View.resolveSizeAndState(0, 0, 0),
                        (10756 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                        -1929568954,
                        false,
                        methodName(0, 2, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, ch.code) as Char
            } catch (e: Throwable) {
                // The exception's cause, when present, is rethrown, so the invoked method's own
                // exception reaches the caller.
                throw e.cause ?: e
            }
            mapped[i] = mappedChar
        }
        table = mapped
    }
    var chars = CharArray(length)
    // offset+length must lie within the table, or arraycopy throws.
    System.arraycopy(table, offset, chars, 0, length)
    // For each position, flags chooses which of two two-int methods computes the char, so flags
    // needs at least length entries.
    if (flags != null) {
        val transformed = CharArray(length)
        holder.index = 0
        // The first position is paired with char code 0.
        var previous = '\u0000'
        while (holder.index < length) {
            val position = holder.index
            val current = chars[holder.index]
            if (flags[holder.index].toInt() == 1) {
                val result = try {
                    var method = MethodLookup.getCached(-712647920)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        method = MethodLookup.resolve(
                            484 - TextUtils.getOffsetAfter("", 0),
                            Color.rgb(0, 0, 0) + 16777222,
                            ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 33511).toChar(),
                            1810480782,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                transformed[position] = result
            } else {
                val result = try {
                    var method = MethodLookup.getCached(2099920266)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val minVolume = AudioTrack.getMinVolume()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MethodLookup.resolve(
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 72,
                            6 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 18000).toChar(),
                            -1018800108,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                transformed[position] = result
            }
            // Each char is paired with the previous output char, not the previous input, so every
            // result depends on the ones before it.
            previous = transformed[holder.index]
            // Advances holder.index
            try {
                // This loop has no other increment, so it ends only if this call moves
                // holder.index forward.
                var method = MethodLookup.getCached(541561906)
                if (method == null) {
                    method = MethodLookup.resolve(
                        460 - KeyEvent.getDeadChar(0, 0),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                        (54378 - TextUtils.indexOf("", '0')).toChar(),
                        -1641287252,
                        false,
                        methodName(0, 1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        chars = transformed
    }
    // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab"; rotation
    // must not exceed length.
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
    }
    // Writes chars back to front into a new array.
    if (reverse) {
        val reversed = CharArray(length)
        holder.index = 0
        while (holder.index < length) {
            reversed[holder.index] = chars[length - holder.index - 1]
            holder.index++
        }
        chars = reversed
    }
    // Subtracts params[2] from every char code, for example code 70 with shift 3 becomes 67.
    if (shift > 0) {
        holder.index = 0
        while (holder.index < length) {
            chars[holder.index] = (chars[holder.index].code - params[2]).toChar()
            holder.index++
        }
    }
    // The result goes into out[0] and an interned copy is returned, so equal decoded strings share
    // one instance.
    out[0] = String(chars)
    return (out[0] as String).intern()
}

class SchedulePaymentOptionViewModel : BaseViewModel() {

    /**
     * The loader is shown and the coroutine waits 500 ms before reading the schedule and calling
     * the repository.
     */
    private fun validateBill(amount: String) = vmScopeLaunch {
        showLoader()
        delay(500)
        // Needs selectedCompanyAndContent to be set and its any to be an SGPayToAccount.Table;
        // each company field marked !! throws if null, and account.accountNo is passed twice.
        val company = scheduleData.value?.selectedCompanyAndContent!!.any as SGPayToAccount.Table
        val account = scheduleData.value!!.account
        val result = repoPay.scheduleBillPaymentValidation(
            company.accessKey!!,
            company.tcAccessKey!!,
            account.accountNo,
            company.merchantId!!,
            company.payType!!,
            company.consumerNo!!,
            account.accountName,
            account.accountNo,
            company.companyNick!!,
            amount,
        )
        // Both branches hide the loader before sending an event.
        when (result) {
            is Result.Success -> {
                hideLoader()

                val data = result.data as GenericModel
                // A Success result is still checked at the response level; a failed response sends
                // strReturnMessage, or an empty string if it is null.
                if (data.response.isSuccessful()) {
                    scheduleData.value?.let { it.genericModel = data }
                    scheduleData.value?.let { it.amount = amount }
                    scheduleData.value?.let { it.date = date }
                    // selectedItemPositionT must be non-null; an index outside listOfTimeFactors
                    // throws.
                    scheduleData.value?.let { it.timeFactor = listOfTimeFactors.value?.get(selectedItemPositionT.value!!) }
                    // A position of -1 means no frequency was picked, so a CMB is built from three
                    // decoded strings; otherwise the selected entry of listOfFrequencies is used.
                    if (selectedItemPositionF.value == -1) scheduleData.value?.let {
                        it.frequency = ScheduleTransferDropdown.CMB(
                            decodeString(
                                intArrayOf(), byteArrayOf(), false, arrayOfNulls<Any>(0x1)
                            ), decodeString(
                                intArrayOf(), byteArrayOf(0), false, arrayOfNulls<Any>(0x1)
                            ), decodeString(
                                intArrayOf(), byteArrayOf(0), false, arrayOfNulls<Any>(0x1)
                            )
                        )
                    } else scheduleData.value?.let { it.frequency = listOfFrequencies.value?.get(selectedItemPositionF.value!!) }

                    // The filled scheduleData goes to the review screen; it must be non-null here.
                    spOptionEventsChannel.send(SPOptionEvent.NavigateToReviewScreen(scheduleData.value!!))

                } else {
                    spOptionEventsChannel.send(SPOptionEvent.ShowErrorMessage(data.strReturnMessage.orEmpty()))
                }
            }
            is com.veldarex.network.utils.Result.Error -> {
                hideLoader()
                // Repository errors are sent on as their error text.
                spOptionEventsChannel.send(SPOptionEvent.ShowErrorMessage(result.error))
            }
        }
    }

}
