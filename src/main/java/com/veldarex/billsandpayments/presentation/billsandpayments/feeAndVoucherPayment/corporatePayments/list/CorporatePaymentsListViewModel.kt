/*
 * Loads the corporate bill list for a payments screen and turns user taps into one-off navigation
 * events. Collecting corporateBills starts a load. The load reuses a JSON copy held in
 * CachedResponse and asks PaymentsRepo only when that copy is blank. A successful result is
 * written back, so later loads skip the repository. Bills reach collectors through a state flow,
 * and navigation goes through a shared flow of Events. The repository argument is a string built
 * at runtime by EncodedStrings, which mixes each pair of characters over sixteen rounds using
 * methods fetched from MethodCache.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.list

import android.graphics.ImageFormat
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.google.gson.Gson
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.domain.models.CorporatePaymentsNavModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.CachedResponse
import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.data.toDomain
import com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain.GetFCPBillsDomain
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch

import protection.CharCursor
import protection.MethodCache

import java.lang.reflect.Method

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart

class CorporatePaymentsListViewModel(
    private val repoPay: PaymentsRepo
) : BaseViewModel() {

    /**
     * Starts as null, so collectors can tell a list that has not loaded yet from an empty one;
     * setData can also store null, because the bill list type is nullable.
     */
    internal val _corporateBills: MutableStateFlow<List<GetFCPBillsDomain.FCPBill>?> =
        MutableStateFlow(null)
    /**
     * onStart calls loadCorporateBills for each new collector, so every collection begins a load,
     * which is served from the cache after the first success.
     */
    val corporateBills: Flow<List<GetFCPBillsDomain.FCPBill>?> =
        _corporateBills.asStateFlow().onStart { loadCorporateBills() }

    /**
     * There is no replay or buffer, so an event emitted while nothing collects is dropped, and a
     * late collector never sees earlier events.
     */
    internal val _events: MutableSharedFlow<Events> = MutableSharedFlow()
    val events: SharedFlow<Events> = _events.asSharedFlow()

    fun loadCorporateBills() = vmScopeLaunch {
        // A non-blank cached JSON takes priority over the repository; the cache is filled only
        // below, after a successful response.
        if (CachedResponse.CORPORATE_BILLS.isNotBlank()) {
            val res = Gson().fromJson(CachedResponse.CORPORATE_BILLS, GetFCPBillsDomain::class.java)
            setData(res.dtFCPBills)
            return@vmScopeLaunch
        } else {
            showLoader()
            // The request argument is decoded at runtime instead of being kept as a literal.
            when (val resource = repoPay.getFCPBill(
                EncodedStrings.decode(
                    3 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    charArrayOf()
                ).intern()
            )) {
                is Result.Success -> {
                    val res = resource.data.toDomain()
                    // A Result.Success can still carry a failed response; only a successful one is
                    // cached and shown, otherwise its return message becomes the error event.
                    if (res.response.isSuccessful()) {
                        // Stores the domain object as JSON, which the cached branch above parses
                        // back into the same type.
                        CachedResponse.CORPORATE_BILLS = Gson().toJson(res)
                        setData(res.dtFCPBills)
                    } else {
                        sendErrorEvent(res.strReturnMessage)
                    }
                    hideLoader()
                }
                is Result.Error -> {
                    sendErrorEvent(resource.error)
                }
            }
        }
    }

    /**
     * Within this class, this is the only place that writes _corporateBills.
     */
    private fun setData(bills: List<GetFCPBillsDomain.FCPBill>?) = vmScopeLaunch {
        _corporateBills.value = bills
    }

    fun onAddClicked() = vmScopeLaunch {
        _events.emit(Events.NavigateToAddCorporatePayment)
    }

    fun onItemClicked(bill: GetFCPBillsDomain.FCPBill) = vmScopeLaunch {
        // The bill is converted with toNavModel, so the next screen receives a
        // CorporatePaymentsNavModel instead of the domain bill.
        _events.emit(Events.NavigateToPayDetailsScreen(bill.toNavModel()))
    }

    /**
     * One-off navigation requests sent through events; the details variant carries the chosen
     * bill.
     */
    sealed class Events {
        data object NavigateToAddCorporatePayment : Events()
        data class NavigateToPayDetailsScreen(val model: CorporatePaymentsNavModel) : Events()
    }
}

/** Decodes string constants that are kept in encoded form. */
internal object EncodedStrings {
    /**
     * nameOf reads this as the step it adds to each byte after the first.
     */
    private val nameBytes = byteArrayOf()
    /**
     * stepA and stepB are counters kept between calls; each update takes a value modulo 128, so
     * both stay within 0..127.
     */
    private var stepA = 0
    private var stepB = 1
    /**
     * Four round keys, each used in one half of a round; the first and third are XORed with a long
     * constant and masked to 16 bits before use.
     */
    private val roundKey1 = '\ued1d'
    private val roundKey2 = '\udc5a'
    private val roundKey3 = '\u96a7'
    private val roundKey4 = '\u0bc9'

    /**
     * Works on the input two characters at a time and writes each result back to the positions it
     * came from. It then returns the first length characters of the decoded array.
     */
    fun decode(length: Int, data: CharArray): String {
        val cursor = CharCursor()
        val decoded = CharArray(data.size)
        cursor.index = 0
        val block = CharArray(2)
        // With stepA at 0 on a first call, stepB becomes 109; outer is then 128, which is even, so
        // the block reads two separate characters.
        val entry = stepA + 109
        stepB = entry % 128
        while (cursor.index < data.size) {
            val outer = stepB + 19
            stepA = outer % 128
            var sum = 58224
            // An odd outer fills both halves from the same character instead of reading the next
            // one.
            if (outer % 2 != 0) {
                block[0] = data[cursor.index]
                block[1] = data[cursor.index]
            } else {
                block[0] = data[cursor.index]
                block[1] = data[cursor.index + 1]
            }
            // 16 Feistel rounds, each half computed by a looked-up method
            repeat(16) {
                val inner = stepA + 123
                stepB = inner % 128
                val right = block[1]
                val left = block[0]
                // The left half is mixed with the running sum and a left-shifted copy of itself.
                // It is then passed with the right half, the left half shifted right by 5 and the
                // second key to the method with id -1840227751.
                val mixedLeft = (left.code + sum) xor
                    ((left.code shl 4) + ((roundKey1.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                val newRight = invokeCached(
                    -1840227751,
                    arrayOf<Any?>(right.code, mixedLeft, left.code ushr 5, roundKey2.code)
                ) {
                    MethodCache.load(
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 392,
                        10 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 52783).toChar(),
                        742145991,
                        false,
                        nameOf(1, 0, 0),
                        arrayOf(
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    )
                } as Char
                // The new right half feeds the second half of the round straight away, so the two
                // halves must be updated in this order.
                block[1] = newRight
                val otherLeft = block[0]
                val mixedRight = (newRight.code + sum) xor
                    ((newRight.code shl 4) + ((roundKey3.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                val newLeft = invokeCached(
                    -1840227751,
                    arrayOf<Any?>(otherLeft.code, mixedRight, newRight.code ushr 5, roundKey4.code)
                ) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    MethodCache.load(
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 392,
                        (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 9,
                        (52783 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar(),
                        742145991,
                        false,
                        nameOf(1, 0, 0),
                        arrayOf(
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    )
                } as Char
                block[0] = newLeft
                // The running sum moves by the same step after every round.
                sum -= 40503
            }
            decoded[cursor.index] = block[0]
            decoded[cursor.index + 1] = block[1]
            // Nothing else in the loop changes cursor.index, so the loop ends only if this
            // looked-up call moves it forward.
            invokeCached(874239138, arrayOf<Any?>(cursor, cursor)) {
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val complexFloat = TypedValue.complexToFloat(0)
                MethodCache.load(
                    ImageFormat.getBitsPerPixel(0) + 409,
                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 6,
                    (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1).toChar(),
                    -1971867332,
                    false,
                    nameOf(0, 0, 0),
                    arrayOf(Any::class.java, Any::class.java)
                )
            }
        }
        return String(decoded, 0, length)
    }

    /** Looks up the method with [id], loading it when not cached, and calls it statically. */
    private inline fun invokeCached(id: Int, args: Array<out Any?>, load: () -> Any?): Any? =
        try {
            // Uses the cached method when there is one, otherwise the one supplied by load(). The
            // result is cast to Method and called with a null receiver, so it must be static.
            val method = MethodCache.lookup(id) ?: load()
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            // Reflection wraps exceptions thrown by the called method; rethrowing the cause
            // surfaces the original exception, and e itself is thrown when there is no cause.
            throw e.cause ?: e
        }

    /** Builds a method name from [nameBytes]. */
    private fun nameOf(first: Int, second: Int, third: Int): String {
        // The first byte comes from first. Each later byte adds the next nameBytes entry, starting
        // at index 4 - third * 2.
        var value = 121 - first * 3
        var index = 4 - third * 2
        val last = second * 3
        // The result has second * 3 + 1 characters, so with second at 0 a single byte is produced
        // and nameBytes is never read.
        val bytes = ByteArray(last + 1)
        var position = 0
        while (true) {
            bytes[position] = value.toByte()
            if (position == last) {
                // Bytes are read as unsigned, so values above 127 become chars 128..255 instead of
                // negative codes.
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
            }
            position++
            value += nameBytes[index]
            index++
        }
    }
}
