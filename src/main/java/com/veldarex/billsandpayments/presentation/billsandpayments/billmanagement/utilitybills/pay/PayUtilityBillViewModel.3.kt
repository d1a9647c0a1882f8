/*
 * Builds a pay-bill request from the selected bill and the current account, sends it through the
 * payments repository, and reports the result either as a navigation event carrying a review model
 * or as an error event. The bill LiveData must hold a bill before payBill runs, because its fields
 * are read with non-null assertions. One string value goes into both the request and the review
 * model; the companion's decode routine builds it at run time by mapping characters through
 * methods found by reflection and then reordering them. methodName builds the names used in some
 * of those lookups from the shared nameBytes table.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.pay

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.lifecycle.MutableLiveData

import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels.PayBillModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch

import java.lang.reflect.Method

import kotlin.math.sign

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

import app.reflect.IntHolder2
import reflect.MethodLookup

class PayUtilityBillViewModel(
    private val repoPay: PaymentsRepo,
) : BaseViewModel() {

    /**
     * The bill chosen for payment. payableAmount, consumerNo, companyName, accessKey and
     * tcAccessKey must all be non-null when payBill runs, or it throws NullPointerException.
     */
    val bill = MutableLiveData<GetBill.GNBBill>()

    /**
     * A buffered channel holds events sent from the coroutine until the screen collects them, so
     * send suspends only when the buffer is full.
     */
    private val payBillEventsChannel = Channel<PayBillEvent>(Channel.BUFFERED)

    /**
     * One-shot events for the screen. Only navigation is modelled here; errors go through
     * sendErrorEvent instead.
     */
    sealed class PayBillEvent {
        class NavigateToReviewScreen(val model: PayBillModel) : PayBillEvent()
    }

    /**
     * Launched in the viewmodel scope; the returned Job lets a caller wait for or cancel the
     * payment.
     */
    private fun payBill(): Job = vmScopeLaunch {
        showLoader()
        // The account may be null. Its fields fall back to empty strings in the request, but
        // account!! on the success path throws if it is null.
        val account: AccountInfo? = TempAccount.getAccount()
        // A one-element out-parameter: decode stores its result in element 0.
        val decoded = arrayOfNulls<Any>(1)
        // Each flag picks, per character, one of two reflected mappings inside decode. Passing
        // true makes decode reverse the character order after rotation.
        decode(intArrayOf(), byteArrayOf(0, 0, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1), true, decoded)
        // The same interned value is sent with the request and stored in the review model.
        val decodedValue = (decoded[0] as String).intern()

        when (
            val result = repoPay.payBill(
                account?.registeredAccountId ?: "",
                account?.accountName ?: "",
                account?.accountNo ?: "",
                bill.value?.payableAmount!!,
                bill.value?.consumerNo!!,
                bill.value?.companyName!!,
                "",
                bill.value?.accessKey!!,
                bill.value?.tcAccessKey!!,
                decodedValue,
                bill.value?.tcAccessKey!!,
                account?.ccy ?: "",
            )
        ) {
            is Result.Success -> {
                // The loader is hidden before the response is inspected, so it clears for both the
                // navigation outcome and the error outcome below.
                hideLoader()
                result.data.run {
                    // Transport success and server success are checked separately: a Success
                    // result can still carry a failed response, and then its return message is
                    // sent as an error.
                    if (this.response.isSuccessful) {
                        // otp is parsed as a number, and only a value that truncates to 1 sets the
                        // review flag, e.g. "1.0" gives 1.0, then 1, then true. Non-numeric text
                        // throws NumberFormatException.
                        payBillEventsChannel.send(
                            PayBillEvent.NavigateToReviewScreen(
                                PayBillModel(
                                    bill.value!!,
                                    AmountComment(
                                        bill.value?.payableAmount!!,
                                        "",
                                    ),
                                    (this.otp!!.toDouble().toInt() == 1),
                                    decodedValue,
                                    account!!,
                                ),
                            ),
                        )
                    } else {
                        sendErrorEvent(this.strReturnMessage)
                    }
                }
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    /**
     * Static state and helpers used only by payBill: decode reads charTable, and methodName reads
     * nameBytes.
     */
    private companion object {
        private var nameBytes: ByteArray? = byteArrayOf()
        /**
         * Only its low three bits are used: 113 and 7 is 1, the seed for the name built in
         * decode's index-advancing lookup.
         */
        private const val NAME_SEED = 113
        /**
         * Source characters for decode. When non-null, each one is mapped before slicing; when
         * null, the mapping pass is skipped.
         */
        private var charTable: CharArray? = charArrayOf()

        /** Rebuilds an obfuscated string from [charTable] and stores it in output[0]. */
        private fun decode(table: IntArray, flags: ByteArray?, reverse: Boolean, output: Array<Any?>) {
            // A mutable counter that is passed to a reflected method, so that method can advance
            // the loop index.
            val holder = IntHolder2()
            // Table layout: element 0 is the start offset, 1 the length, 2 the shift and 3 the
            // rotation.
            val offset = table[0]
            val length = table[1]
            val shift = table[2]
            val rotation = table[3]
            var source = charTable
            if (source != null) {
                val size = source.size
                val mapped = CharArray(size)
                for (i in 0 until size) {
                    val c = source[i]
                    val value = try {
                        val args = arrayOf<Any?>(c.code)
                        // The cache is keyed by an int, so resolve runs only on a miss.
                        var method = MethodLookup.cached(848394456)
                        if (method == null) {
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val seed: Byte = 2
                            val start = (seed - 3).toByte()
                            // For the name, seed 2 gives start (2-3) = -1 and count 0.
                            method = MethodLookup.resolve(
                                79 - nanos.sign,
                                6 - View.resolveSize(0, 0),
                                (10756 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                -1929568954,
                                false,
                                methodName(seed.toInt(), start.toInt(), (start + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Integer.TYPE),
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the underlying
                        // exception.
                        throw e.cause ?: e
                    }
                    mapped[i] = value
                }
                source = mapped
            }
            var chars = CharArray(length)
            // Copies length characters starting at offset; it throws if that range runs past the
            // source.
            System.arraycopy(source, offset, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                holder.value = 0
                // Each mapping takes both the current character and the previous output character,
                // so every result depends on the one before it.
                var previous = '\u0000'
                while (holder.value < length) {
                    // A flag of 1 selects one reflected method; any other value selects the other.
                    if (flags[holder.value].toInt() == 1) {
                        val index = holder.value
                        val current = chars[holder.value]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = MethodLookup.cached(-712647920)
                            if (method == null) {
                                val seed: Byte = 0
                                // Seed 0 gives start -1 and count 0 for methodName.
                                val start = (seed - 1).toByte()
                                method = MethodLookup.resolve(
                                    View.getDefaultSize(0, 0) + 484,
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6,
                                    (33512 - Color.red(0)).toChar(),
                                    1810480782,
                                    false,
                                    methodName(seed.toInt(), start.toInt(), (start + 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    } else {
                        val index = holder.value
                        val current = chars[holder.value]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = MethodLookup.cached(2099920266)
                            if (method == null) {
                                val friction = ViewConfiguration.getScrollFriction()
                                val minVolume = AudioTrack.getMinVolume()
                                method = MethodLookup.resolve(
                                    (if (friction > 0f) 1 else if (friction == 0f) 0 else -1) + 71,
                                    6 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
                                    (18001 - Color.argb(0, 0, 0, 0)).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    // previous is taken from the mapped output, not the input, which keeps the
                    // chain going.
                    previous = decoded[holder.value]
                    try {
                        // The holder is passed as both arguments and typed as Object in the
                        // lookup.
                        val args = arrayOf<Any?>(holder, holder)
                        var method = MethodLookup.cached(541561906)
                        if (method == null) {
                            // Seed 1 gives start -1 and count 0.
                            val seed = (NAME_SEED and 7).toByte()
                            val start = (-seed).toByte()
                            method = MethodLookup.resolve(
                                KeyEvent.getModifierMetaStateMask().toByte() + 461,
                                (ViewConfiguration.getTouchSlop() shr 8) + 6,
                                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 54379).toChar(),
                                -1641287252,
                                false,
                                methodName(seed.toInt(), start.toInt(), (start + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        // The loop only ends through this call moving holder.value on
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation positions. For example, with length 5 and rotation 2, split
            // is 3: "abcde" becomes "cdeab". A rotation larger than length makes split negative,
            // and arraycopy then throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses the order, e.g. "cdeab" becomes "baedc"; this runs after rotation and
            // before the shift.
            if (reverse) {
                val reversed = CharArray(length)
                holder.value = 0
                while (holder.value < length) {
                    reversed[holder.value] = chars[length - holder.value - 1]
                    holder.value++
                }
                chars = reversed
            }
            if (shift > 0) {
                holder.value = 0
                while (holder.value < length) {
                    // Subtracts table[2] from each code, e.g. 'd' (100) with shift 3 gives 'a'
                    // (97).
                    chars[holder.value] = (chars[holder.value].code - table[2]).toChar()
                    holder.value++
                }
            }
            // The result is passed back through output[0], since decode returns nothing.
            output[0] = String(chars)
        }

        /** Builds the name of a reflectively resolved method from [nameBytes]. */
        private fun methodName(seed: Int, start: Int, count: Int): String {
            // The result holds 1 - 2*count bytes. With count 0, as every caller passes, that is
            // one byte, and last is 0, so the loop writes once and returns.
            val doubled = count * 2
            var index = start + 4
            val bytes = nameBytes
            // When bytes is non-null, the first byte is seed*2+102: 106 for seed 2, 102 for seed
            // 0, 104 for seed 1.
            var value = seed * 2 + 102
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            // Both branches start at position 0; only the null case lowers the first value by
            // index.
            if (bytes == null) {
                value += -index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                index++
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // This constructor uses 0 as the high byte, so each char equals its byte value
                    // masked to 0..255.
                    return java.lang.String(result, 0).toString()
                }
                // Later bytes subtract nameBytes entries from the running value. index is
                // incremented before each read, so the first read is at start+5.
                value += -bytes!![index]
                position = next
            }
        }
    }
}
