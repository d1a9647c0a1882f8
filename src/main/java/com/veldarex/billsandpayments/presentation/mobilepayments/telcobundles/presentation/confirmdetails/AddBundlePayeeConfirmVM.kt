/*
 * Backs the confirm step of adding a mobile bundle payee. The payee model is read once from saved
 * state and shared by every call that follows. An OTP is requested first; then `reviewBill(otp)`
 * saves the payee and checks whether the number is already a scheduled pay-to account, which fills
 * `canSchedule` and `scheduleBill` before any schedule navigation reads them. Results reach the
 * screen as one-shot events on a channel, and errors go through the base class's error events.
 * Text used as keys and request fields is rebuilt at runtime by helpers that resolve their mixing
 * steps through `MethodLookup` and call them by reflection.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.confirmdetails

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.reflect.CounterHolder
import app.reflect.IntTriple
import app.reflect.MethodLookup
import com.veldarex.billsandpayments.data.repo.MobilePaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.repo.OTPRepo
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The `SavedStateHandle` is used only to seed `_bundlePayment`. The two repositories are called
 * directly by the request methods below.
 */
class AddBundlePayeeConfirmVM(
    savedStateHandle: SavedStateHandle,
    val repoOTP: OTPRepo,
    val repoMobilePayment: MobilePaymentsRepo,
) : BaseViewModel() {

    // The saved-state key is stored encoded and decoded at construction.
    private val _bundlePayment: MutableStateFlow<BundlesGenericModel?> =
        run {
            // `decodeChars` returns nothing and writes its result into `out[0]`, so a one-slot
            // array carries the decoded key back to this initializer.
            val decoded = arrayOfNulls<Any>(1)
            decodeChars(
                TextUtils.getOffsetBefore("", 0) + 254,
                charArrayOf(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 14,
                View.combineMeasuredStates(0, 0) + 14,
                false,
                decoded,
            )
            // `SavedStateHandle.get` gives null when nothing is stored under the key, so the flow
            // can start as null. Later calls guard that with `?.` or fail at `!!`.
            MutableStateFlow<BundlesGenericModel?>(savedStateHandle.get(
                (decoded[0] as String).intern(),
            ))
        }
    val bundlePayment: StateFlow<BundlesGenericModel?> = _bundlePayment.asStateFlow()

    /**
     * `Channel()` has no buffer, so each `send` suspends until the screen receives it. Through
     * `receiveAsFlow` each event reaches exactly one collector and is never replayed.
     */
    private val _addBillConfirmEventsChannel = Channel<AddBundlePayeeConfirmEvent>()
    val addBillConfirmEvents: Flow<AddBundlePayeeConfirmEvent> = _addBillConfirmEventsChannel.receiveAsFlow()

    /**
     * Stays false unless the pay-to-account lookup after a save succeeds and finds a match. A
     * failed lookup leaves whatever value it held before.
     */
    val canSchedule: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Set together with `canSchedule` from the same lookup. It is passed unchanged, possibly null,
     * into `NavigateToSchedulePaymentScreen`.
     */
    private var scheduleBill: SGPayToAccount.Table? = null

    /**
     * `sendEvent` is false only for resends, so a resend still shows and hides the loader and
     * reports errors but emits no second `OTPGenerated`.
     */
    fun callGenerateOTPForAddition(sendEvent: Boolean = true) =
            viewModelScope.launch {
                showLoader()
                // Used only when `paymentModel` or its `TC_ACCESS_KEY` is null. A present access
                // key always wins.
                val accessKeyFallback = decodeString(
                    2 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    charArrayOf('\ua025', '\u973b')
                ).intern()
                // Arguments in order: consumer number or empty, access key or fallback, two
                // decoded fields, an empty field, the access key again with its own fallback,
                // another decoded field, and `TT_ID` as text passed through `trimDot`. A null
                // `TT_ID` becomes `""` here.
                when (
                    val result = repoOTP.generateOTPForAddition(
                        _bundlePayment.value?.consumeNumber ?: "",
                        _bundlePayment.value?.paymentModel?.TC_ACCESS_KEY ?: accessKeyFallback,
                        decodeString(11 - TextUtils.lastIndexOf("", '0', 0), charArrayOf()).intern(),
                        decodeString(3 - (ViewConfiguration.getPressedStateDuration() shr 16), charArrayOf()).intern(),
                        "",
                        _bundlePayment.value?.paymentModel?.TC_ACCESS_KEY
                            ?: decodeString(
                                2 - (ViewConfiguration.getScrollBarSize() shr 8),
                                charArrayOf('\ua025', '\u973b')
                            ).intern(),
                        decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 9, charArrayOf()).intern(),
                        (_bundlePayment.value?.paymentModel?.TT_ID?.toString() ?: "").trimDot()
                    )
                ) {
                    is Result.Success ->
                        with(result.data) {
                            hideLoader()
                            if (response.isSuccessful) {
                                // The success event goes to the base class's `baseEventsChannel`,
                                // not `_addBillConfirmEventsChannel`, so the screen must collect
                                // both flows.
                                if (sendEvent) baseEventsChannel.send(BaseEvent.OTPGenerated)
                            } else sendErrorEvent(strReturnMessage)
                        }

                    is Result.Error ->
                        with(result.error) {
                            // Transport or parsing failures arrive as `Result.Error` and are
                            // forwarded unchanged. No loader call is made on this path here.
                            sendErrorEvent(this)
                        }
                }
            }

    fun reviewBill(otp: String): Job {
        // The save runs in its own coroutine, and the returned `Job` lets the caller wait for or
        // cancel it.
        val job = viewModelScope.launch {
            callAddBillCompanies(otp)
        }
        val seed = flowSeed + 31
        flowState = seed % 128
        if (seed % 2 == 0) {
            throw NullPointerException()
        }
        return job
    }

    /**  generate OTP for resend on OTP screen requirement  */
    fun onResendOtp() {
        val seed = flowState + 51
        flowSeed = seed % 128
        callGenerateOTPForAddition(false)
        val next = flowState + 15
        flowSeed = next % 128
        if (next % 2 != 0) {
            val unused = 32 / 0
        }
    }

    // No piece holds the save call: it sends the payee as MobilePaymentsRepo.addBillCompanies takes it
    // (the payment mode's access key, the number, the nick, the OTP, the mode's TT_ID), then offers scheduling.
    private fun callAddBillCompanies(otp: String) = vmScopeLaunch {
        showLoader()
        // Read once so all five request fields come from the same model, even if the flow changes
        // while the call is built.
        val payment = _bundlePayment.value
        // Null fields become empty strings. `TT_ID` is not null-checked before `toString()`, so a
        // null id is sent as the text `null` after `trimDot`, unlike the OTP call, which sends
        // `""`.
        when (val result = repoMobilePayment.addBillCompanies(
            payment?.paymentModel?.TC_ACCESS_KEY.orEmpty(),
            payment?.consumeNumber.orEmpty(),
            payment?.nick.orEmpty(),
            otp,
            payment?.paymentModel?.TT_ID.toString().trimDot()
        )) {
            is Result.Success -> {
                hideLoader()
                // `checkIfUserCanSchedule` suspends in this same coroutine, so the schedule lookup
                // always finishes before the success event is sent.
                if (result.data.response.isSuccessful()) checkIfUserCanSchedule(result.data)
                else sendErrorEvent(result.data.strReturnMessage)
            }

            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    // As the other bundle screens do: scheduling is offered when the number is already a saved pay-to account.
    private suspend fun checkIfUserCanSchedule(added: GenericModel) {
        // Only this side is passed through `trimDot`. Stored `consumerNo` values are compared as
        // they come back from the repository.
        val consumerNo = _bundlePayment.value?.consumeNumber?.trimDot()
        val result = repoMobilePayment.scheduleGetPayToAccount()
        // An error or unsuccessful response skips the update but not the event below, so the added
        // message is still shown with the previous scheduling state.
        if (result is Result.Success && result.data.response.isSuccessful()) {
            // `find` takes the first matching entry, so duplicates for one number are ignored.
            val existing = result.data.payToAccount?.list?.find { it.consumerNo == consumerNo }
            canSchedule.value = existing != null
            scheduleBill = existing
        }
        // The message falls back to empty when the server sent none. `!!` throws if the payee
        // model became null after the save.
        _addBillConfirmEventsChannel.send(
            AddBundlePayeeConfirmEvent.ShowBillAddedMessageWithSchedule(added.strReturnMessage.orEmpty(), _bundlePayment.value!!)
        )
    }

    /**
     * Reads `scheduleBill` as left by the last check. If no save has run, it sends null.
     */
    fun onScheduleClicked(): Job = viewModelScope.launch {
        _addBillConfirmEventsChannel.send(
            AddBundlePayeeConfirmEvent.NavigateToSchedulePaymentScreen(
                scheduleBill,
                _bundlePayment.value!!.packagesModel?.LOAD.toString().formatAmount(),
                _bundlePayment.value?.packagesModel?.NAME ?: ""
            )
        )
    }

    fun navigateToUserList(): Job = viewModelScope.launch {
        _addBillConfirmEventsChannel.send(AddBundlePayeeConfirmEvent.NavigateToUserList)
    }

    fun navigateToBundleList(): Job = viewModelScope.launch {
        // `!!` throws if the saved state held no payee model.
        _addBillConfirmEventsChannel.send(AddBundlePayeeConfirmEvent.NavigateToBundleList(_bundlePayment.value!!))
    }

    /**
     * Looks up the prepaid bundle entries for `companyCode` to find this payee's registered id,
     * then sends the pay-screen event with a copy that carries it.
     */
    fun onPayNowClicked(companyCode: String): Job = viewModelScope.launch {
        showLoader()
        val result = repoMobilePayment.getMobilePrePaidBundlesList(companyCode)
        when (result) {
            is Result.Success -> {
                hideLoader()
                val model = result.data
                if (model.response.isSuccessful()) {
                    val bundleList = model.dtPrePaidBundleList
                    // A successful response with an empty or null list is still reported as an
                    // error, using the server's message.
                    if (!bundleList.isNullOrEmpty()) {
                        // Find the registered payee entry matching the selected consumer number
                        val response = bundleList.firstOrNull {
                            // Plain equality with no `trimDot`, unlike the schedule lookup.
                            // Numbers that differ only in trailing characters will not match.
                            _bundlePayment.value?.consumeNumber == it.CONSUMER_NO
                        }
                        // With no matching entry the copy carries a null `registeredConsumerId`,
                        // and the pay screen is still opened. A null model makes `bundle` null,
                        // and the `!!` below throws.
                        val bundle = _bundlePayment.value?.copy(
                            registeredConsumerId = response?.REGISTERED_CONSUMERS_ID
                        )
                        _addBillConfirmEventsChannel.send(
                            AddBundlePayeeConfirmEvent.NavigateToPayScreen(bundle!!)
                        )
                        // Leaves the coroutine so the error send below runs only when the list was
                        // empty.
                        return@launch
                    }
                    // `result.data` is the same object as `model`.
                    sendErrorEvent(result.data.strReturnMessage)
                } else {
                    sendErrorEvent(model.strReturnMessage)
                }
            }
            is Result.Error -> {
                sendErrorEvent(result.error)
            }
        }
    }

    /**
     * Every event the screen handles for this step. Each is sent once through
     * `_addBillConfirmEventsChannel`.
     */
    sealed class AddBundlePayeeConfirmEvent {
        data class NavigateToPayScreen(val paymentMode: BundlesGenericModel) : AddBundlePayeeConfirmEvent()
        data class ShowBillAddedMessageWithSchedule(val msg: String, val paymentMode: BundlesGenericModel) : AddBundlePayeeConfirmEvent()
        data object NavigateToUserList : AddBundlePayeeConfirmEvent()
        /**
         * `scheduleBill` is null when the number had no matching pay-to account, or when no check
         * has run.
         */
        data class NavigateToSchedulePaymentScreen(
            val scheduleBill: SGPayToAccount.Table?,
            val outsideAmount: String,
            val telcoBundleName: String
        ) : AddBundlePayeeConfirmEvent()
        data class NavigateToBundleList(val paymentMode: BundlesGenericModel) : AddBundlePayeeConfirmEvent()
    }

    /**
     * Fields here live in the companion, so every instance of the view model shares and updates
     * the same counters.
     */
    companion object {
        // Static state kept for the string decoder.
        private val decoderBytes = byteArrayOf()
        private const val decoderSeed = 133
        private var decoderKey = -1215772481

        private val keyBytes = byteArrayOf()
        private val keyMask: Int = 0
        private var decodeSeed = 0
        private var decodeState = 0
        /**
         * Updated by `reviewBill` and `onResendOtp`. Each update takes `% 128`, keeping the stored
         * value in 0..127.
         */
        private var flowSeed = 0
        private var flowState = 0
        private var charKey = 0

        // Decodes an encoded character array through reflectively resolved helpers and stores the result in out[0].
        private fun decodeChars(
            offset: Int,
            source: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            // `state` carries the loop index, the current source code and the rotation shift. It
            // is also handed to the reflective helpers, which can change it.
            val state = IntTriple()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // Each char starts as `offset` plus the source code. It is then replaced by the
                // first helper's result for that char and `charKey`.
                state.current = source[state.index].code
                chars[state.index] = (offset + state.current).toChar()
                val position = state.index
                val c = chars[position]
                val key = charKey
                val transformed = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    // Helpers are cached by a numeric id and resolved only on a miss. The values
                    // computed from platform calls feed that resolution.
                    var method = reflect.MethodLookup.cached(590080652)
                    if (method == null) {
                        val first = 448 - ExpandableListView.getPackedPositionGroup(0L)
                        val second = (ViewConfiguration.getLongPressTimeout() shr 16) + 6
                        val third = (59490 - Process.getGidForName("")).toChar()
                        val b = (keyMask and 3).toByte()
                        val b1 = (b - 1).toByte()
                        method = reflect.MethodLookup.resolve(
                            first, second, third, -1656254702, false, decodeString(b, b1, b1.toInt()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // `Method.invoke` wraps a helper's exception in `InvocationTargetException`.
                    // Rethrowing the cause surfaces the helper's own exception to the caller.
                    throw e.cause ?: e
                }
                chars[position] = transformed
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = reflect.MethodLookup.cached(-490233314)
                    if (method == null) {
                        val first = 508 - Color.green(0)
                        val second = 3 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        val third = (TextUtils.getOffsetBefore("", 0) + 22441).toChar()
                        val b: Byte = 0
                        val b1 = b
                        method = reflect.MethodLookup.resolve(
                            first, second, third, 1554761600, false, decodeString(b, b1, b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by `rotation`. For `"abcde"` with shift 2, the first two chars move to
            // the end, giving `"cdeab"`. A shift larger than `length` makes `arraycopy` throw.
            if (rotation > 0) {
                val seed = decodeSeed + 79
                decodeState = seed % 128
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val seed = decodeSeed + 119
                    decodeState = seed % 128
                    if (seed % 2 == 0) {
                        reversed[state.index] = chars[length / state.index - 1]
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = reflect.MethodLookup.cached(-490233314)
                            if (method == null) {
                                val first = TextUtils.indexOf("", "", 0, 0) + 508
                                val second = TextUtils.indexOf("", '0', 0) + 4
                                val third = (22441 - View.MeasureSpec.getSize(0)).toChar()
                                val b: Byte = 0
                                val b1 = b
                                method = reflect.MethodLookup.resolve(
                                    first, second, third, 1554761600, false, decodeString(b, b1, b1.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Mirrors the array: for `"abc"`, index 0 takes `chars[2]`, giving
                        // `"cba"`. The helper call after it advances `state.index`.
                        reversed[state.index] = chars[length - state.index - 1]
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = reflect.MethodLookup.cached(-490233314)
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val first = 508 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                                val second = TextUtils.indexOf("", '0', 0, 0) + 4
                                val third = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 22441).toChar()
                                val b: Byte = 0
                                val b1 = b
                                method = reflect.MethodLookup.resolve(
                                    first, second, third, 1554761600, false, decodeString(b, b1, b1.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                chars = reversed
            }
            // The text is built only after rotation and reversal, so those steps apply in that
            // order.
            val decoded = String(chars)
            val seed = decodeSeed + 117
            decodeState = seed % 128
            if (seed % 2 == 0) {
                val unused = 52 / 0
                out[0] = decoded
                return
            }
            out[0] = decoded
        }
    
        // No piece holds the name builder decodeChars passes to MethodLookup (its table is absent, like
        // every other hidden table here). It throws the way the runtime's stand-ins do; it decodes nothing.
        @Suppress("UNUSED_PARAMETER")
        private fun decodeString(first: Byte, second: Byte, third: Int): String {
            throw IllegalStateException("protected member table is not part of this build")
        }
    }
}

/**
 * Fixed keys for the two half-rounds. The first pair is used when updating the right char, the
 * second when updating the left.
 */
private const val FIRST_SHIFT_KEY = '\u53f1'
private const val FIRST_ROUND_KEY = '\ufc99'
private const val SECOND_SHIFT_KEY = '\u62f2'
private const val SECOND_ROUND_KEY = '\ue591'

private val LOOKUP_NAME_BYTES = byteArrayOf()

// Only the low 16 bits of the masked key take part in a round.
private fun roundKey(key: Char): Int =
        (key.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code

// Decodes an obfuscated string: each pair of chars goes through 16 rounds of reflective mixing.
private fun decodeString(length: Int, data: CharArray): String {
    // `state.index` walks `data` two chars at a time. `out` has the same size as `data`, so each
    // pair is written back in place.
    val state = CounterHolder()
    val out = CharArray(data.size)
    state.index = 0
    val pair = CharArray(2)
    // `data` must have an even length, or reading `state.index + 1` goes out of bounds on the last
    // char.
    while (state.index < data.size) {
        pair[0] = data[state.index]
        pair[1] = data[state.index + 1]
        // `sum` shifts by the same step after every round, so each of the 16 rounds mixes with a
        // different value.
        var sum = 58224
        for (round in 0 until 16) {
            val right = pair[1]
            val left = pair[0]
            // The left char is shifted up by 4 and down by 5, then mixed with `sum` and a key. The
            // resolved helper combines these into the new right char.
            val mixedLeft = (left.code + sum) xor ((left.code shl 4) + roundKey(FIRST_SHIFT_KEY))
            val shiftedLeft = left.code ushr 5
            val newRight = try {
                var method = MethodLookup.cached(-1840227751)
                if (method == null) {
                    method = MethodLookup.resolve(
                        Gravity.getAbsoluteGravity(0, 0) + 392,
                        10 - View.getDefaultSize(0, 0),
                        (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 52783).toChar(),
                        742145991,
                        false,
                        lookupName(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, FIRST_ROUND_KEY.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The right char is replaced first, and the left update reads this new value, so the
            // two steps cannot swap order without changing the output.
            pair[1] = newRight
            val oldLeft = pair[0]
            val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) + roundKey(SECOND_SHIFT_KEY))
            val shiftedRight = newRight.code ushr 5
            val newLeft = try {
                var method = MethodLookup.cached(-1840227751)
                if (method == null) {
                    method = MethodLookup.resolve(
                        392 - Color.red(0),
                        10 - View.MeasureSpec.getSize(0),
                        (52783 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                        742145991,
                        false,
                        lookupName(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, oldLeft.code, mixedRight, shiftedRight, SECOND_ROUND_KEY.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            pair[0] = newLeft
            // `sum` changes only after both halves are updated, so each half-pair within a round
            // uses the same value.
            sum -= 40503
        }
        // The pair goes back at its original positions, so `out` keeps the layout of `data`.
        out[state.index] = pair[0]
        out[state.index + 1] = pair[1]
        // The loop relies on this call to move state.index on to the next pair.
        try {
            var method = MethodLookup.cached(874239138)
            if (method == null) {
                method = MethodLookup.resolve(
                    SystemClock.elapsedRealtime().sign + 407,
                    6 - TextUtils.getOffsetAfter("", 0),
                    (1 - SystemClock.elapsedRealtimeNanos().sign).toChar(),
                    -1971867332,
                    false,
                    lookupName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Only the first `length` chars are returned. A `length` larger than `data.size` makes the
    // `String` constructor throw.
    return String(out, 0, length)
}

/**
 * Builds a name from a start value and running sums over `LOOKUP_NAME_BYTES`. The array length is
 * set by `second`, the table start by `first` and the start value by `third`.
 */
private fun lookupName(first: Int, second: Int, third: Int): String {
    val doubledSecond = second * 2
    var position = 3 - first * 2
    var value = 121 - third * 3
    // With `second` at 0, as in every call here, the array holds one byte and `last` is 0. The
    // loop then returns after its first write without reading the table.
    val bytes = ByteArray(1 - doubledSecond)
    val last = 0 - doubledSecond
    var index = -1
    while (true) {
        index++
        bytes[index] = value.toByte()
        // Stops as soon as the last slot is written. The mask keeps every char code in 0..255.
        if (index == last) {
            // Each byte becomes one char with a zero high byte.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        // For longer names each later byte is the previous value plus the next table entry.
        position++
        value += LOOKUP_NAME_BYTES[position]
    }
}
