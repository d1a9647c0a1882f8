/*
 * Raises a delete-bill confirmation: onDeleteClicked launches a view-model coroutine that sends a
 * ShowConfirmationForDeleteBill event on payBillEventsChannel, carrying text built by
 * DeleteClickedCipher.decrypt. decrypt reads its input two chars at a time and runs sixteen rounds
 * per pair, each round updating one half from the other through a method found by reflection. It
 * then writes the pair out and moves a shared CounterHolder index with another reflected method.
 * Each reflected method comes from MethodLookup.cached and is resolved only when that returns
 * null.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay

import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.lifecycle.MutableLiveData
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.extensions.vmScopeLaunch
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlinx.coroutines.Job

class PayUtilityBillViewModel : BaseViewModel() {

    private val bill = MutableLiveData<GetBill.GNBBill>()

    /**
     * Returns the launched Job, so callers can wait on the send or cancel it.
     */
    fun onDeleteClicked(): Job {
        val job = vmScopeLaunch {
            val entryStep = DeleteClickedCipher.stepCounter + 101
            DeleteClickedCipher.stepToggle = entryStep % 128
            // The length argument is 31 minus the result of searching an empty string, which finds
            // nothing and gives -1, so 32 chars are requested.
            payBillEventsChannel.send(
                PayBillEvent.ShowConfirmationForDeleteBill(
                    DeleteClickedCipher.decrypt(31 - TextUtils.lastIndexOf("", '0', 0), charArrayOf()).intern()
                )
            )
        }
        // This runs right after launching, without waiting for the coroutine. With flowCounter 0
        // the step is 39, so flowToggle becomes 39.
        val step = flowCounter + 39
        flowToggle = step % 128
        return job
    }

    // Decodes the text shown when asking to confirm deleting a bill.
    private object DeleteClickedCipher {
        /**
         * methodName adds these bytes one by one to build each lookup name.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 159
        var loopToggle = 0
        /**
         * The parity of loopCounter decides how decrypt loads each pair; loopToggle only receives
         * step values.
         */
        var loopCounter = 1
        var stepCounter = 0
        var stepToggle = 1
        private val secondMaskKey = '\u65b9'
        private val secondRoundKey = '\u7c4f'
        private val firstMaskKey = '\ufe4b'
        private val firstRoundKey = '\uca9d'

        fun decrypt(length: Int, chars: CharArray): String {
            // The loop body never changes state.index; only the reflected advance call moves it,
            // so the while loop depends on that call to progress.
            val state = CounterHolder()
            val output = CharArray(chars.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < chars.size) {
                val step = loopCounter + 13
                loopToggle = step % 128
                var round = 58224
                // An odd step puts the same char in both halves; an even step takes two
                // consecutive chars. With loopCounter 1 the step is 14, which is even, so two
                // chars are read.
                if (step % 2 != 0) {
                    pair[1] = chars[state.index]
                    pair[0] = chars[state.index]
                } else {
                    pair[0] = chars[state.index]
                    pair[1] = chars[state.index + 1]
                }
                try {
                    for (i in 0 until 16) {
                        val innerStep = loopCounter + 55
                        loopToggle = innerStep % 128
                        val low = pair[1]
                        val high = pair[0]
                        // The high half is mixed with the round value and a left-shifted copy of
                        // itself. The mask key XORed with the long constant keeps only its low 16
                        // bits after the Int and Char conversions.
                        val firstMix = (high.code + round) xor
                            ((high.code shl 4) + (firstMaskKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        val firstShift = high.code ushr 5
                        // The lookup is resolved only on a cache miss, so later rounds reuse the
                        // same Method.
                        var firstCipher = MethodLookup.cached(-1840227751)
                        if (firstCipher == null) {
                            firstCipher = MethodLookup.resolve(
                                391 - Process.getGidForName(""),
                                10 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                (52783 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                742145991,
                                false,
                                methodName(0.toByte(), 0, 0.toShort()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        val firstResult = (firstCipher as Method).invoke(
                            null, low.code, firstMix, firstShift, firstRoundKey.code
                        ) as Char
                        // The new low half feeds the second step, so each round updates low from
                        // high and then high from the new low.
                        pair[1] = firstResult
                        val upper = pair[0]
                        val secondMix = (firstResult.code + round) xor
                            ((firstResult.code shl 4) + (secondMaskKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        val secondShift = firstResult.code ushr 5
                        var secondCipher = MethodLookup.cached(-1840227751)
                        if (secondCipher == null) {
                            secondCipher = MethodLookup.resolve(
                                392 - (Process.myTid() shr 22),
                                TextUtils.indexOf("", "", 0, 0) + 10,
                                (52783 - (Process.myTid() shr 22)).toChar(),
                                742145991,
                                false,
                                methodName(0.toByte(), 0, 0.toShort()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        pair[0] = (secondCipher as Method).invoke(
                            null, upper.code, secondMix, secondShift, secondRoundKey.code
                        ) as Char
                        // The round value changes every round, so no two of the sixteen rounds use
                        // the same mix.
                        round -= 40503
                    }
                    // The pair is stored only after all sixteen rounds, at index and index + 1.
                    output[state.index] = pair[0]
                    output[state.index + 1] = pair[1]
                    var advance = MethodLookup.cached(874239138)
                    if (advance == null) {
                        advance = MethodLookup.resolve(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 408,
                            5 - TextUtils.indexOf("", '0', 0),
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            -1971867332,
                            false,
                            methodName(0.toByte(), 1, 0.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the called method, so the cause is
                    // rethrown to show callers the real failure.
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of output form the returned string.
            return String(output, 0, length)
        }

        // Builds the name of the reflectively looked-up method.
        private fun methodName(start: Byte, seed: Int, size: Short): String {
            val source = nameBytes
            var value = seed * 3 + 118
            val count = size * 4 + 1
            var position = start * 3 + 4
            val result = ByteArray(count)
            var written: Int
            // nameBytes is set to a non-null array, so the else branch runs and value stays seed *
            // 3 + 118. For seed 1 that is 121.
            if (source == null) {
                var next = position
                next++
                written = 0
                value = position + count
                position = next
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                result[written] = value.toByte()
                // When size is 0, count is 1, so the method returns after one byte and never reads
                // nameBytes.
                if (next == count) {
                    // The 0xff mask reads each byte as unsigned, giving chars 0 to 255.
                    return String(CharArray(count) { (result[it].toInt() and 0xff).toChar() })
                }
                val delta = source!![position]
                position++
                written = next
                value += delta
            }
        }
    }

    /**
     * Of these fields, onDeleteClicked reads flowCounter and writes flowToggle.
     */
    private companion object {
        var decryptToggle = 0
        var decryptCounter = 1
        var flowToggle = 1
        var flowCounter = 0
        var cipherSeed = -6834914627403114651L
    }
}
