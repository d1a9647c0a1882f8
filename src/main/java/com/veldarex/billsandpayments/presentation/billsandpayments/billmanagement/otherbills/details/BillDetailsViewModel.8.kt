/*
 * Backs a bill-details screen by holding the selected bill as LiveData, reloading the bill list
 * and renaming the bill through the payments repository. Each repository call returns a Result.
 * Loading shows the loader, while errors, including an ErrorResponse carried inside Success,
 * become ShowErrorMessage events sent into a private channel. A successful rename calls getBills,
 * which posts the first bill of the new list as the selected bill. Two response-text checks use
 * strings made at runtime by a companion decoder whose inner steps are static methods looked up by
 * id through MethodLookup and cached there.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import com.veldarex.billsandpayments.data.repo.BillsRepo
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.details.BillDetailsViewModel.BillDetailsEvent.ShowErrorMessage
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.ErrorResponse
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.data.model.paymentsmodels.GetBills
import com.veldarex.shared.data.model.paymentsmodels.MyResponse
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import org.koin.core.component.inject

class BillDetailsViewModel : BaseViewModel() {

    /**
     * One-shot screen events; of these, only ShowErrorMessage is sent in this class.
     */
    sealed class BillDetailsEvent {
        data class ClickPayBill(val month: String, val ttId: String, val label: String) : BillDetailsEvent()
        data class ShowErrorMessage(val message: String) : BillDetailsEvent()
        object DeleteBill : BillDetailsEvent()
    }

    /**
     * Koin injects lazily, but the bill initializer below reads repo.selectedBill, so the
     * repository is resolved during construction.
     */
    internal val repo: BillsRepo by inject()
    private val repoPay: PaymentsRepo by inject()

    private val billDetailsEventsChannel = Channel<BillDetailsEvent>()
    /**
     * Captured once at construction; getBills posts into this same object and onNameChanged reads
     * its current value.
     */
    private val bill = repo.selectedBill

    fun getBill(): LiveData<GetBill.GNBBill> {
        return bill
    }

    /*
    * To fetch all other bills
    * */
    override fun getBills() = vmScopeLaunch {
        // The loader is shown only for Loading, and each other branch hides it before reporting.
        when (val response = repo.getBills()) {
            is Result.Loading -> showLoader()
            is Result.Error -> {
                hideLoader()
                billDetailsEventsChannel.send(ShowErrorMessage(response.error))
            }
            is Result.Success -> {
                hideLoader()
                // Only the first bill is kept: a null bills list posts null, and an empty list
                // makes get(0) throw.
                if (response.data is GetBills) {
                    val data = response.data
                    bill.postValue(data.bills?.get(0))
                } else if (response.data is ErrorResponse) {
                    billDetailsEventsChannel.send(ShowErrorMessage(response.data.errorMsg))
                }
            }
        }
    }

    /*
    * To update the selected bill with a new name, then reload the bills
    * */
    fun onNameChanged(name: String) {
        // Shown before launching; only the Error and Success branches hide it, so a Loading result
        // leaves it visible.
        showLoader()
        vmScopeLaunch {
            // Needs a selected bill with non-null consumerNo and ttId; otherwise the !! calls
            // throw inside the coroutine.
            when (val response = repoPay.updateBills(name, getBill().value!!.consumerNo!!, getBill().value!!.ttId!!)) {
                is Result.Error -> {
                    hideLoader()
                    billDetailsEventsChannel.send(ShowErrorMessage(response.error))
                }
                is Result.Success -> {
                    hideLoader()
                    // Throws ClassCastException if the payload isn't a MyResponse.
                    val data = response.data as MyResponse
                    // The rename counts as done when the response passes isSuccessful or equals a
                    // decoded string; reloading then refreshes the selected bill.
                    if (data.response.isSuccessful() || data.response == decodeNameChangeText(View.combineMeasuredStates(0, 0) + 4, charArrayOf()).intern()) {
                        getBills()
                    } else {
                        billDetailsEventsChannel.send(ShowErrorMessage(decodeNameChangeText(15 - View.resolveSizeAndState(0, 0, 0), charArrayOf()).intern()))
                    }
                }
            }
        }
        // Control-flow check
        val step = flowSeed + 23
        flowState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var flowSeed = 0
        private var flowState = 0

        /**
         * Source bytes for nameChangeMethodName, which reads them from position 4 - 2s onward.
         */
        private val NAME_CHANGE_METHOD_BYTES = byteArrayOf()
        private const val NAME_CHANGE_KEY_0 = '\u6acf'
        private const val NAME_CHANGE_KEY_1 = '\u5195'
        private const val NAME_CHANGE_KEY_2 = '\ua1c9'
        private const val NAME_CHANGE_KEY_3 = '\ue31a'

        /*
        * Decodes an embedded text in 16 rounds per pair of chars
        * */
        private fun decodeNameChangeText(length: Int, encoded: CharArray): String {
            val holder = CounterHolder()
            val decoded = CharArray(encoded.size)
            holder.index = 0
            val pair = CharArray(2)
            while (holder.index < encoded.size) {
                pair[0] = encoded[holder.index]
                pair[1] = encoded[holder.index + 1]
                // Reset for every pair. It drops by 40503 per round, giving 17721 after one round
                // and 58224 - 16 * 40503 = -589824 after sixteen.
                var sum = 58224
                for (round in 0 until 16) {
                    val second = pair[1]
                    val first = pair[0].code
                    // The key term is the low 16 bits of the key xored with the long constant,
                    // taken through toInt().toChar().
                    val firstMix = (first + sum) xor ((first shl 4) + (NAME_CHANGE_KEY_0.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val firstShift = first ushr 5
                    val newSecond = try {
                        // Looks in the cache first and resolves only on a miss; both half-rounds
                        // use cache id -1840227751.
                        var method = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val b: Byte = 0
                            method = MethodLookup.resolve(
                                Drawable.resolveOpacity(0, 0) + 392,
                                10 - View.MeasureSpec.getSize(0),
                                (52782 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                742145991,
                                false,
                                nameChangeMethodName(b.toInt(), b, b.toShort()),
                                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, second.code, firstMix, firstShift, NAME_CHANGE_KEY_1.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps thrown errors in InvocationTargetException; rethrowing
                        // the cause surfaces the invoked method's own exception.
                        throw e.cause ?: e
                    }
                    // Must be stored before secondMix is computed, because the first char's update
                    // depends on the new second char.
                    pair[1] = newSecond
                    val firstChar = pair[0]
                    val secondMix = (newSecond.code + sum) xor ((newSecond.code shl 4) + (NAME_CHANGE_KEY_2.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val secondShift = newSecond.code ushr 5
                    val newFirst = try {
                        var method = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            // Sign of the elapsed CPU time (-1, 0 or 1), which shifts the char
                            // argument given to resolve.
                            val cpuSign = if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1
                            val b: Byte = 0
                            method = MethodLookup.resolve(
                                391 - TextUtils.lastIndexOf("", '0', 0),
                                10 - Color.blue(0),
                                (52784 - cpuSign).toChar(),
                                742145991,
                                false,
                                nameChangeMethodName(b.toInt(), b, b.toShort()),
                                arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, firstChar.code, secondMix, secondShift, NAME_CHANGE_KEY_3.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Stored only after newFirst is computed, so the next round starts from both
                    // updated chars.
                    pair[0] = newFirst
                    sum -= 40503
                }
                decoded[holder.index] = pair[0]
                decoded[holder.index + 1] = pair[1]
                try {
                    // Called once per pair with the holder as both arguments; this is the step
                    // that moves the loop forward.
                    var method = MethodLookup.cached(874239138)
                    if (method == null) {
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.resolve(
                            407 - TextUtils.lastIndexOf("", '0', 0),
                            6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            -1971867332,
                            false,
                            nameChangeMethodName(b.toInt(), b1, (b1 - 1).toShort()),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(decoded, 0, length)
        }

        /*
        * Builds the name of the method used while decoding
        * */
        private fun nameChangeMethodName(i: Int, b: Byte, s: Short): String {
            var value = b * 3 + 118
            val source = NAME_CHANGE_METHOD_BYTES
            val size = 1 - i * 4
            var pos = 3 - s * 2
            val bytes = ByteArray(size)
            var index = 0
            if (source == null) {
                value = -value + size
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                pos++
                if (next == size) {
                    // Returns once the array is full; a size of one returns right after the first
                    // byte, before any source byte is read.
                    return java.lang.String(bytes, 0).toString()
                }
                // Source bytes are subtracted, starting at position 4 - 2s because pos is
                // incremented before the read.
                value = -source[pos] + value
                index = next
            }
        }
    }

}
