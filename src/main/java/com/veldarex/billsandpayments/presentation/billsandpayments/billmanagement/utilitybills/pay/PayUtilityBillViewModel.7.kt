/*
 * Deletes the current utility bill through the pay repository and reports the outcome as an error
 * event or a channel event. Private helpers rebuild constant strings at runtime: decodeString runs
 * pairs of chars through sixteen rounds, and each round step calls a method that MethodLookup
 * returns, named by methodName.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.widget.ExpandableListView
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import java.lang.reflect.Method
import kotlin.math.sign

class PayUtilityBillViewModel : BaseViewModel() {

    /**
     * Runs in vmScopeLaunch and returns its Job. Both bill fields are read with !!, so bill.value,
     * consumerNoUnmap and ttId must be set before calling.
     */
    fun deleteBill(): Job = vmScopeLaunch {
        showLoader()
        when (val result = repoPay.deleteBill(bill.value?.consumerNoUnmap!!, bill.value?.ttId!!.trimDot())) {
            is Result.Success -> {
                hideLoader()
                with(result.data as GenericModel) {
                    // Only a response that fails isSuccessful and also differs from the decoded
                    // constant counts as an error; a response equal to that constant takes the
                    // success branch.
                    if (!response.isSuccessful() &&
                        response != decodeString(5 - Process.getElapsedCpuTime().sign, charArrayOf()).intern()
                    ) {
                        sendErrorEvent(this.strReturnMessage)
                    } else {
                        /* Pehle GENERIC ka message lo, fir channel par bhejo */
                        val msg = this.strReturnMessage
                            ?: decodeString(SystemClock.elapsedRealtimeNanos().sign + 25, charArrayOf()).intern()
                        // send suspends until the channel accepts the event, so this runs inside
                        // the launched coroutine.
                        payBillEventsChannel.send(
                            PayBillEvent.BillDeletedSuccessful(msg)
                        )
                    }
                }
            }
            is Result.Error -> {
                // Forwards the repository's own error value unchanged.
                sendErrorEvent(result.error)
            }
        }
    }

}

private const val FIRST_MIX_KEY = '\u00b3'
private const val FIRST_ROUND_KEY = '\ue95b'
private const val SECOND_MIX_KEY = '\u3803'
private const val SECOND_ROUND_KEY = '\uc0c0'

private val methodNameBytes = byteArrayOf()

/**
 * XORs the char code with a 64-bit constant, then narrows to Int and Char, so only the low 16 bits
 * survive and the result is 0 to 65535.
 */
private fun maskKey(key: Char): Int = (key.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code

/** Decodes a protected string two chars at a time; each round step runs through a method resolved at runtime. */
private fun decodeString(length: Int, encoded: CharArray): String {
    val counter = CounterHolder()
    val decoded = CharArray(encoded.size)
    counter.position = 0
    val block = CharArray(2)
    // Each pass reads encoded[position + 1], so the loop handles two chars per step and expects an
    // even-length input.
    while (counter.position < encoded.size) {
        block[0] = encoded[counter.position]
        block[1] = encoded[counter.position + 1]
        // The sum falls by 40503 each round, so after sixteen rounds it is 58224 - 648048 =
        // -589824.
        var sum = 58224
        for (round in 0 until 16) {
            val high = block[1]
            val low = block[0]
            val firstMixed = (low.code + sum) xor ((low.code shl 4) + maskKey(FIRST_MIX_KEY))
            val firstResult = try {
                // A cached method is reused when one exists for this id; otherwise create resolves
                // one that takes four int parameters.
                val method = MethodLookup.cached(-1840227751) ?: MethodLookup.create(
                    392 - View.MeasureSpec.getSize(0),
                    9 - TextUtils.indexOf("", '0', 0, 0),
                    (TextUtils.getOffsetBefore("", 0) + 52783).toChar(),
                    742145991,
                    false,
                    methodName(0, 1, 0),
                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                )
                (method as Method).invoke(null, high.code, firstMixed, low.code ushr 5, FIRST_ROUND_KEY.code) as Char
            } catch (e: Throwable) {
                // Rethrows the cause when there is one, which removes the reflection wrapper so
                // the underlying exception propagates.
                throw e.cause ?: e
            }
            // The new high char is written back before the second half, so secondMixed and the
            // next round use the updated value.
            block[1] = firstResult
            val secondLow = block[0]
            val secondMixed = (firstResult.code + sum) xor ((firstResult.code shl 4) + maskKey(SECOND_MIX_KEY))
            val secondResult = try {
                val method = MethodLookup.cached(-1840227751) ?: run {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    MethodLookup.create(
                        TextUtils.getOffsetAfter("", 0) + 392,
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 10,
                        (52783 - View.getDefaultSize(0, 0)).toChar(),
                        742145991,
                        false,
                        methodName(0, 1, 0),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                    )
                }
                (method as Method).invoke(
                    null, secondLow.code, secondMixed, firstResult.code ushr 5, SECOND_ROUND_KEY.code
                ) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            block[0] = secondResult
            sum -= 40503
        }
        decoded[counter.position] = block[0]
        decoded[counter.position + 1] = block[1]
        // Advances the counter to the next pair
        try {
            // The while loop ends only if this call moves counter.position forward; nothing else
            // in the loop changes it.
            val method = MethodLookup.cached(874239138) ?: MethodLookup.create(
                View.resolveSize(0, 0) + 408,
                6 - ExpandableListView.getPackedPositionType(0L),
                Color.blue(0).toChar(),
                -1971867332,
                false,
                methodName(0, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
            (method as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Keeps only the first length chars, so length must not exceed encoded.size.
    return String(decoded, 0, length)
}

/** Builds the name of a runtime-resolved method from [methodNameBytes]. */
private fun methodName(count: Int, seed: Int, offset: Int): String {
    // For example, methodName(0, 1, 0) gives value 118, position 4 and size 1. It returns one char
    // with code 118 and never reads methodNameBytes.
    var value = 121 - seed * 3
    var position = offset * 2 + 4
    val size = count * 2 + 1
    val bytes = ByteArray(size)
    var index = 0
    while (true) {
        bytes[index] = value.toByte()
        if (++index == size) {
            // Masking with 0xff maps each signed byte to a char code from 0 to 255.
            return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        // Each char after the first equals the previous value plus the next byte, so the table
        // holds differences, not codes.
        value += methodNameBytes[position]
        position++
    }
}
