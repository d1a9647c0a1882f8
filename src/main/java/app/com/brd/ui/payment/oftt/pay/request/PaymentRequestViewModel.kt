/*
 * Drives a payment request screen. It reads the chosen payee from saved state and loads the
 * purpose and charges options from the payments repository as soon as it is created, exposing them
 * as LiveData. The screen writes the user's picks into the two position flows, and their
 * combination tells it when both a purpose and a charge are chosen. Proceeding packs the payee,
 * the current account, the purpose and the charge name into a model that goes out as a navigation
 * event through a channel. Failures go to the base class's error events, and the companion
 * rebuilds the saved-state key at runtime through reflectively loaded helpers.
 */
package app.com.brd.ui.payment.oftt.pay.request

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.paymentsmodels.GetRemChargesAndPurposeList
import app.com.brd.data.models.paymentsmodels.GetRemittancePayees
import app.com.brd.data.models.paymentsmodels.toDataModel
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import app.com.brd.ui.payment.oftt.pay.model.PayRemittanceModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import runtime.DecodeState
import runtime.MethodCache

class PaymentRequestViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Lazy, but first touched by the load started in init, so it is built together with the view
     * model.
     */
    private val repoPay by lazy { PaymentsRepoImpl() }

    /**
     * The key comes from decodeString, and the !! makes construction throw if no payee was stored
     * under it.
     */
    private val _payee = savedStateHandle.get<GetRemittancePayees.Payee>(
        decodeString(
            TextUtils.indexOf("", "") - 78,
            -1081271882 - KeyEvent.getModifierMetaStateMask().toByte(),
            (ExpandableListView.getPackedPositionType(0L) + 110).toShort(),
            (-18 - View.getDefaultSize(0, 0)).toByte(),
            322559300 + View.MeasureSpec.getSize(0)
        ).intern()
    )!!

    /**
     * Holds the construction-time payee; nothing in this class changes it afterwards.
     */
    val payee: LiveData<GetRemittancePayees.Payee> = MutableLiveData(_payee)
    val selectedAccountPosition = MutableStateFlow(0)
    /**
     * -1 means nothing picked yet, and both this flow and the charges flow start there, so the
     * form begins invalid.
     */
    val selectedPurposeItemPosition = MutableStateFlow(-1)
    val selectedChargesItemPosition = MutableStateFlow(-1)

    /**
     * A default Channel() is rendezvous, so send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val paymentRequestEventsChannel = Channel<PaymentRequestEvent>()
    val paymentRequestEvents: Flow<PaymentRequestEvent> = paymentRequestEventsChannel.receiveAsFlow()

    private val _purposeList = MutableLiveData<List<String>>()
    val purposeList: LiveData<List<String>> = _purposeList

    private val _chargeList = MutableLiveData<List<GetRemChargesAndPurposeList.Table>>()
    val chargeList: LiveData<List<GetRemChargesAndPurposeList.Table>> = _chargeList

    /**
     * StateFlows always hold a value, so this emits false at once. For example, purpose 2 with
     * charges -1 gives false, and charges becoming 0 gives true.
     */
    val isFormValid: Flow<Boolean> = combine(
        selectedPurposeItemPosition,
        selectedChargesItemPosition
    ) { purpose, charges ->
        (purpose != -1) && (charges != -1)
    }

    /**
     * Loads on creation, so the lists may arrive before the screen observes; LiveData replays the
     * latest value to late observers.
     */
    init {
        getPurposeAndChargesList()
    }

    /**
     * Everything is read at click time, so the lists must be loaded, both positions valid and
     * TempAccount.account set, or a !! throws inside the launched job.
     */
    fun onProceedToPayClicked(): Job = vmScopeLaunch {
        // getOrNull turns -1 or an index past the end into null. For example, position 5 on a
        // 3-item list fails the !!.
        val purpose = purposeList.value?.getOrNull(selectedPurposeItemPosition.value)!!
        // Only the charge row's name is passed on, not the whole row.
        val chargesMode = chargeList.value?.getOrNull(selectedChargesItemPosition.value)!!.name
        paymentRequestEventsChannel.send(
            PaymentRequestEvent.NavigateToAmountScreen(
                payRemittanceModel = PayRemittanceModel(
                    payee = _payee,
                    account = TempAccount.account!!,
                    purpose = purpose,
                    selectCharges = chargesMode
                )
            )
        )
    }

    /**
     * An Error result and a response whose status check fails both end in sendErrorEvent, and only
     * a successful response posts the two lists.
     */
    private fun getPurposeAndChargesList() = vmScopeLaunch {
        when (val result = repoPay.outwardRemChargesAndPaymentList()) {
            is Result.Error -> sendErrorEvent(result.error)
            is Result.Success -> {
                val response = result.data.toDataModel()
                when (response.response.isSuccessful()) {
                    true -> {
                        val purposeList = response.dataset?.purposeListTable
                        // A missing dataset or table becomes an empty list, so observers still
                        // receive a value; postValue accepts updates from any thread.
                        _purposeList.postValue(purposeList?.map { it.name } ?: emptyList())

                        val chargesList =
                            response.dataset?.chargesListTable ?: emptyList()
                        _chargeList.postValue(chargesList)
                    }
                    else -> sendErrorEvent(response.strReturnMessage)
                }
            }
        }
    }

    sealed class PaymentRequestEvent {
        data class NavigateToAmountScreen(val payRemittanceModel: PayRemittanceModel) : PaymentRequestEvent()
    }

    companion object {
        /**
         * KEY is XORed with the seeds and table entries below before they are used as offsets,
         * addends or characters.
         */
        private const val KEY = 0x2b0eaabdaf2d6d33L
        private const val indexSeed = -278951046
        private const val lengthSeed = -1355977346
        private const val charSeed = 1139494431
        /**
         * Read by lookupName as the step added to each following byte.
         */
        private val nameBytes = byteArrayOf()
        /**
         * When non-null, decodeString reads characters from this table; otherwise it reads
         * shortTable.
         */
        private val byteTable: ByteArray? = byteArrayOf()
        private val shortTable: ShortArray? = null

        // Runs a reflective call and rethrows the underlying cause of a failed invocation.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Reflective calls wrap failures in InvocationTargetException, and unwrapping lets
                // callers see the helper's own exception; a throwable without a cause is rethrown
                // as is.
                throw e.cause ?: e
            }

        // Rebuilds an obfuscated string through reflectively resolved helpers.
        private fun decodeString(lengthKey: Int, startIndex: Int, shift: Short, mask: Byte, seed: Int): String {
            // The reflective helper and the loop below share this state's position, counter and
            // previous and current characters.
            val state = DecodeState()
            val builder = StringBuilder()
            var length = unwrapped {
                // MethodCache.lookup is tried first, and load resolves the method only on a cache
                // miss.
                val method = (MethodCache.lookup(-1536757839) ?: MethodCache.load(
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 184,
                    5 - TextUtils.indexOf("", '0', 0),
                    TextUtils.indexOf("", "").toChar(),
                    436898351, false, lookupName(0, -1, 1),
                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                )) as Method
                method.invoke(null, lengthKey, lengthSeed) as Int
            }
            // A length of -1 means the real length is stored in a table, and fromTable then shifts
            // the start position by one.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                val source = byteTable
                val converted = if (source != null) {
                    ByteArray(source.size) { index ->
                        unwrapped {
                            val method = (MethodCache.lookup(1027704143) ?: MethodCache.load(
                                344 - View.getDefaultSize(0, 0),
                                6 - Color.red(0),
                                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                -2094145327, false, "",
                                arrayOf<Class<*>>(Integer.TYPE)
                            )) as Method
                            method.invoke(null, source[index].toInt()) as Byte
                        }
                    }
                } else {
                    null
                }
                // The byte table wins when present, and its slot is found by a second helper call;
                // otherwise the short table is indexed directly.
                length = if (converted != null) {
                    val position = unwrapped {
                        val method = (MethodCache.lookup(-1536757839) ?: MethodCache.load(
                            Color.argb(0, 0, 0, 0) + 184,
                            6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            436898351, false, lookupName(0, -1, 1),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )) as Method
                        method.invoke(null, startIndex, indexSeed) as Int
                    }
                    ((byteTable!![position].toLong() xor KEY).toInt().toByte() +
                        (lengthSeed.toLong() xor KEY).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![startIndex + (indexSeed.toLong() xor KEY).toInt()].toLong() xor KEY).toInt().toShort() +
                        (lengthSeed.toLong() xor KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding and returns an empty string.
            if (length > 0) {
                // Reading runs downward from this position, because each step uses position--.
                state.position = startIndex + length - 2 + (indexSeed.toLong() xor KEY).toInt() + fromTable
                // The helper sets state.currentChar and returns the builder that receives the
                // first character.
                val first = unwrapped {
                    val method = (MethodCache.lookup(1851659315) ?: MethodCache.load(
                        141 - TextUtils.indexOf("", '0', 0),
                        6 - (Process.myPid() shr 22),
                        (KeyEvent.keyCodeFromString("") + 28755).toChar(),
                        -802000467, false, lookupName(0, -1, 0),
                        arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                    )) as Method
                    method.invoke(null, state, seed, charSeed, builder)
                }
                (first as StringBuilder).append(state.currentChar)
                state.previousChar = state.currentChar
                val source = byteTable
                val table = if (source != null) {
                    ByteArray(source.size) { (source[it].toLong() xor KEY).toInt().toByte() }
                } else {
                    null
                }
                // The converted table is only tested for null, and its contents are never read.
                val readBytes = table != null
                state.counter = 1
                // Each character is the previous one plus ((entry + shift) xor mask), truncated to
                // the table's width. For example, a previous code of 97 and a term of 1 give 98.
                while (state.counter < length) {
                    if (readBytes) {
                        val value = (byteTable!![state.position--].toLong() xor KEY).toInt().toByte()
                        state.currentChar =
                            (state.previousChar.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.position--].toLong() xor KEY).toInt().toShort()
                        state.currentChar =
                            (state.previousChar.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.currentChar)
                    state.previousChar = state.currentChar
                    state.counter++
                }
            }
            // Holds the first character followed by length - 1 derived ones.
            return builder.toString()
        }

        // Builds the name of a reflectively loaded helper method.
        private fun lookupName(count: Byte, start: Short, base: Short): String {
            // With count 0 the array has one slot and last is 0, so the first pass writes 110 - 2
            // * base and returns without reading nameBytes.
            var value = 110 - base * 2
            var position = start + 4
            val out = ByteArray(1 - count * 4)
            val last = -(count * 4)
            var index = 0
            while (true) {
                position++
                out[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to one character with the same code.
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value += nameBytes[position]
            }
        }
    }
}
