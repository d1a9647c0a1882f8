/*
 * Loads the detail record of one digital transaction for display and builds the payload for
 * sharing it. The transaction passed in through SavedStateHandle is read at construction, and init
 * fetches its details from PaymentsRepo. A successful result stores the first history entry in
 * historyDetails and publishes it through detailsList; failures are sent as error events.
 * onShareClick reads that stored entry together with the passed-in data, so it only works after
 * the fetch has succeeded, and it delivers a LaunchShare event through the channel. The companion
 * decodes string constants at runtime by calling routines resolved through MethodCache.
 */
package app.com.brd.ui.digitaltransaction.details

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.payanyone.domain.model.DisplayTransactionsDetails
import app.com.brd.data.repo.payments.PaymentsRepo
import app.com.brd.ui.digitaltransaction.customModel.Details
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.inCurrencyFormat
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.toFormattedDate
import com.veldarex.shared.extensions.vmScopeLaunch
import guard.CharCipherState
import guard.MethodCache
import guard.XorCipherState
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class DigitalTransactionDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    val repoPay: PaymentsRepo
) : BaseViewModel() {

    /**
     * Assigned only when the fetch succeeds and returns a non-empty list. Reading it earlier, as
     * onShareClick does, throws UninitializedPropertyAccessException.
     */
    private lateinit var historyDetails: DisplayTransactionsDetails.GnbTransactionHistoryDetail

    private val _detailsList = MutableLiveData<DisplayTransactionsDetails.GnbTransactionHistoryDetail>()
    val detailsList: LiveData<DisplayTransactionsDetails.GnbTransactionHistoryDetail> = _detailsList

    /**
     * Channel() has rendezvous capacity, so send suspends until a collector of channel takes the
     * event. receiveAsFlow gives each event to one collector only.
     */
    private val _channel = Channel<Events>()
    val channel: Flow<Events> = _channel.receiveAsFlow()

    /**
     * The key is computed at runtime, and `!!` makes construction throw if the saved state has no
     * such entry.
     */
    private val _data = MutableLiveData(
        savedStateHandle.get<Details>(decryptXor(Color.green(0) + 49277, charArrayOf()))!!
    )
    val data: LiveData<Details> = _data

    init {
        // Runs during construction, so a null transactionId throws here, before any observer is
        // attached.
        displayTransactionDetails(data.value!!.item.transactionId!!)
    }

    private fun displayTransactionDetails(transId: String): Job = vmScopeLaunch {
        showLoader()
        // showLoader runs before the suspending repo call. hideLoader is called only in the
        // Success branch.
        when (val result = repoPay.displayTransactionDetails(transId)) {
            is Result.Success -> {
                hideLoader()
                val details = result.data
                // A Success result is not enough: the response status must also pass isSuccessful,
                // otherwise strReturnMessage is sent as the error.
                if (details.response.isSuccessful()) {
                    // The dataset and list are asserted non-null. An empty list posts nothing and
                    // sends no error, which leaves historyDetails unassigned.
                    if (!details.outDTDataset!!.gnbTransactionHistoryDetail!!.isEmpty()) {
                        // Only the first entry is kept, and any later entries are ignored.
                        historyDetails = details.outDTDataset.gnbTransactionHistoryDetail!![0]
                        // postValue may be called off the main thread, and observers receive the
                        // value on the main thread.
                        _detailsList.postValue(historyDetails)
                    }
                } else {
                    sendErrorEvent(details.strReturnMessage)
                }
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    /**
     * Each `!!` field must be present in the fetched detail, or the coroutine fails with a
     * NullPointerException before anything is sent.
     */
    fun onShareClick(): Job = vmScopeLaunch {
        val fromAccTitle = historyDetails.dlblFromAccTitle!!
        val fromAccNo = historyDetails.dlblFromAccNo!!
        val toAccNick = historyDetails.dlblToAccNick!!
        val displayedAccountNumber = historyDetails.displayedAccountNumber
        // The id and amount come from the navigation data, not from the fetched detail.
        val transactionId = _data.value!!.item.transactionId
        val amount = _data.value!!.item.amount!!
        val transactionDate = historyDetails.dlblInitByCustomer!!.toFormattedDate()
        val voucherExpDate = historyDetails.dlblVoucherExpDate
        val status = data.value!!.item.status
        // Status is compared with two strings that are decoded on every click. A match picks the
        // label paired with it, and any other status, including null, gets the third label.
        val statusLabel = when (status) {
            decryptShift(
                243 - (ViewConfiguration.getScrollDefaultDelay() shr 16), charArrayOf(),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 10,
                (ViewConfiguration.getScrollBarSize() shr 8) + 1, false
            ) -> decryptShift(
                TextUtils.lastIndexOf("", '0', 0, 0) + 234, charArrayOf(),
                Color.green(0) + 4, 1 - TextUtils.lastIndexOf("", '0', 0, 0), false
            )
            decryptShift(
                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 238, charArrayOf(),
                8 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                6 - KeyEvent.getModifierMetaStateMask().toByte(), false
            ) -> decryptShift(
                KeyEvent.getDeadChar(0, 0) + 239, charArrayOf(),
                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 6,
                7 - ExpandableListView.getPackedPositionGroup(0L), false
            )
            else -> decryptShift(
                234 - ExpandableListView.getPackedPositionType(0L), charArrayOf(),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
                View.MeasureSpec.getSize(0) + 3, false
            )
        }
        // The safe-call chain passes null to inCurrencyFormat when item or ccy is missing, so that
        // extension runs on a nullable receiver.
        val currency = _data.value?.item?.ccy.inCurrencyFormat()
        // The arguments are positional: ten nulls fill the slots between transactionId and
        // statusLabel, so their order must match the Model constructor.
        val model = PaymentSuccessDialogFragment.Model(
            fromAccTitle, fromAccNo, toAccNick, displayedAccountNumber, amount, currency,
            transactionDate, voucherExpDate, transactionId,
            null, null, null, null, null, null, null, null, null, null, statusLabel
        )
        // A missing init time becomes an empty string. send suspends until a collector receives
        // the event.
        _channel.send(Events.LaunchShare(model, historyDetails.dlbltransinittime ?: ""))
    }

    companion object {
        /**
         * Combined with a second constant in decryptXor to form a single XOR mask.
         */
        private const val XOR_KEY = -1722934086971277494L
        /**
         * Passed with every character to the routine that decryptShift calls.
         */
        private const val SHIFT_KEY = -1215772511
        private val NAME_TABLE = byteArrayOf()

        // Looks up (or resolves and caches) a reflective cipher routine and invokes it,
        // rethrowing the underlying cause of a failed invocation.
        private fun invokeCached(id: Int, args: Array<out Any?>, resolve: () -> Any): Any? {
            try {
                // The cache is checked first, and resolve runs only when lookup returns null.
                val method = MethodCache.lookup(id) ?: resolve()
                // The null receiver means the resolved Method is invoked as a static method.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // A failure inside the routine arrives wrapped, so the cause is rethrown to give
                // callers the original exception. A throwable with no cause is rethrown as it is.
                throw e.cause ?: e
            }
        }

        /**
         * The while loops in decryptXor never change state.index themselves, so they depend on
         * this call to move it forward.
         */
        private fun advanceXor(state: XorCipherState) {
            invokeCached(2115236661, arrayOf(state, state)) {
                MethodCache.resolve(
                    30, 6, '\u0000', -1065380181, false, "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
        }

        // Decodes an obfuscated string literal with the keyed XOR cipher.
        private fun decryptXor(key: Int, chars: CharArray): String {
            val state = XorCipherState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            // First pass: the routine maps each character code to a Long, which is unmasked and
            // stored by position.
            while (state.index < chars.size) {
                val position = state.index
                val encoded = chars[state.index]
                val value = invokeCached(-80743950, arrayOf(encoded.code, state, state)) {
                    MethodCache.resolve(
                        36, 6, Char(36910), 1162056812, false, "",
                        arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                    )
                } as Long
                // The two constants are XORed together first, giving one fixed mask for every
                // character.
                values[position] = value xor (0x2513b1a0286094e7L xor XOR_KEY)
                advanceXor(state)
            }
            val decoded = CharArray(length)
            state.index = 0
            // Second pass: each Long is narrowed through toInt().toChar(), which keeps only its
            // low 16 bits.
            while (state.index < chars.size) {
                decoded[state.index] = values[state.index].toInt().toChar()
                advanceXor(state)
            }
            // intern returns the canonical instance, so equal decoded strings share one object.
            return String(decoded).intern()
        }

        private fun advanceShift(state: CharCipherState) {
            invokeCached(-490233314, arrayOf(state, state)) {
                MethodCache.resolve(
                    508, 3, Char(22441), 1554761600, false, methodName(1, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
        }

        // Decodes an obfuscated string literal: shifts each char, runs it through the
        // cipher routine, then optionally rotates and reverses the result.
        private fun decryptShift(base: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            val state = CharCipherState()
            // The output size comes from the length argument, not from chars.size.
            var decoded = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                // The base is added to each character code before the routine transforms it.
                decoded[state.index] = (base + state.current.code).toChar()
                val position = state.index
                val shifted = decoded[position]
                decoded[position] = invokeCached(590080652, arrayOf(shifted.code, SHIFT_KEY)) {
                    MethodCache.resolve(
                        448, 6, Char(59491), -1656254702, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                } as Char
                advanceShift(state)
            }
            // Rotates left by rotation. For example, length 5 and rotation 2 turn "abcde" into
            // "cdeab". A rotation larger than length makes arraycopy throw
            // IndexOutOfBoundsException.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
            }
            // Reverses the result after any rotation, so "cdeab" becomes "baedc". The loop index
            // is again advanced by advanceShift.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1]
                    advanceShift(state)
                }
                decoded = reversed
            }
            return String(decoded).intern()
        }

        // Builds the name of a cipher routine from the name table (each byte is one char).
        private fun methodName(offset: Int, start: Int, span: Byte): String {
            // Table reads start at index start*2+4, and the first byte is 99 minus offset.
            var index = start * 2 + 4
            var value = 99 - offset
            val table = NAME_TABLE
            // The number of bytes is 1 - span*4. With span 0 only one byte is written and the
            // method returns at once, without reading the table. With span -1, five bytes are
            // written and four table entries are read.
            val last = 0 - span * 4
            val bytes = ByteArray(1 - span * 4)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xff maps each byte to a char from 0 to 255, never to a
                    // negative value.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val next = table[index]
                position++
                value += -next
                index++
            }
        }
    }

    /**
     * LaunchShare is the only event type shown. Its time field holds the transaction's init time,
     * or an empty string when that time is missing.
     */
    sealed class Events {
        data class LaunchShare(
            val model: PaymentSuccessDialogFragment.Model,
            val time: String
        ) : Events()
    }
}
