/*
 * Backs a screen that lists the bills saved under one biller aggregator. It reads a
 * BillAggregatorNavModel from saved state, fetches the registered bills with that model's
 * accessKey and exposes them, sorted, through addedBillsList. User actions arrive through
 * onAddClick, onPayeeClicked, onEditClicked, onDeleteClicked and deleteBill. Each one launches a
 * coroutine that may call the payments repository and then reports the outcome as an Events value
 * on the events flow. The pay and edit events carry copies of model filled in with the chosen
 * bill's fields. Deleting takes two steps: onDeleteClicked only asks for confirmation, and
 * deleteBill does the removal.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.paypro

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.CounterHolder
import java.lang.reflect.Method
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.data.toDomainModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.GetOneBillPaymentLists
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

/**
 * repoPay is the only data source. savedStateHandle is used only while model is being built, so it
 * is not kept as a field.
 */
class PayProBillsListViewModel(private val repoPay: PaymentsRepoImpl, savedStateHandle: SavedStateHandle) :
    BaseViewModel() {

    // The saved-state key is kept encoded and decoded at runtime.
    val model: BillAggregatorNavModel = run {
        val decodedKey = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), byteArrayOf(), true, decodedKey)
        // This runs once, during construction. The !! makes a missing saved-state entry fail
        // construction with a NullPointerException instead of leaving model null.
        savedStateHandle.get<BillAggregatorNavModel>((decodedKey[0] as String).intern())!!
    }

    /**
     * Starts at null so that null means no reply has arrived yet, which is different from an empty
     * list that the server returned.
     */
    private val _addedBillsList =
        MutableStateFlow<List<GetOneBillPaymentLists.DtOneBillList>?>(null)
    /**
     * onStart launches a fetch whenever upstream collection begins: on the first subscriber, and
     * again after all subscribers have been gone for more than 1000 ms. Collectors first see
     * emptyList, then the null held by _addedBillsList, then the sorted list once the fetch emits.
     * Because onStart only launches a Job and returns, the fetch runs alongside the collection.
     */
    val addedBillsList: StateFlow<List<GetOneBillPaymentLists.DtOneBillList>?> = _addedBillsList
        .asStateFlow()
        .onStart { getOnlineBillsList() }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(1_000),
            emptyList(),
        )

    /**
     * There is no replay and no buffer, so emit suspends until current subscribers take the event.
     * An event sent while nothing collects is lost.
     */
    private val _events = MutableSharedFlow<Events>()
    val events: SharedFlow<Events> = _events.asSharedFlow()

    /**
     * hideLoader is called here only on Result.Success. On a server-side failure the list flow is
     * left as it was, and subscribers keep their previous value.
     */
    fun getOnlineBillsList(): Job = vmScopeLaunch {
        showLoader()
        when (val result = repoPay.getOnlineBillsList(model.accessKey)) {
            is Result.Success -> {
                hideLoader()
                val onlineBillsList = result.data.toDomainModel()
                if (onlineBillsList.response.isSuccessful()) {
                    // Bills are ordered by the natural order of nick. For example, nicks Water and
                    // Gas come out as Gas, Water.
                    _addedBillsList.emit(onlineBillsList.dtOneBillList.sortedBy { it.nick })
                } else {
                    sendErrorEvent(onlineBillsList.strReturnMessage)
                }
            }

            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    // Emits the navigation event that opens the add-biller screen for this aggregator.
    fun onAddClick(): Job = vmScopeLaunch {
        _events.emit(Events.NavigateToAggregatorAddScreen(model))
    }

    // Looks up the payee's bill and either opens the pay screen or shows the returned message.
    fun onPayeeClicked(item: GetOneBillPaymentLists.DtOneBillList): Job = vmScopeLaunch {
        showLoader()
        // The bill is looked up by the item's consumerNumber together with the aggregator's
        // typeName from model.
        when (val res = repoPay.getFBRInquiry(item.consumerNumber, model.typeName)) {
            is Result.Success -> {
                hideLoader()
                val reponse = res.data
                if (reponse.response.isSuccessful()) {
                    // A successful reply must carry at least one dataset entry: with a null or
                    // empty dataset, orEmpty gives an empty list and first() throws
                    // NoSuchElementException. Only the first entry is used.
                    val bill = reponse.dataset.orEmpty().first()
                    // Nick and number come from the clicked list item, while name, due date and
                    // amount come from the inquiry reply. orEmpty turns any null field into an
                    // empty string.
                    _events.emit(
                        Events.NavigateToAggregatorPayBillScreen(
                            model.copy(
                                consumerNick = item.nick,
                                consumerName = bill.consumerName.orEmpty(),
                                consumerNumber = item.consumerNumber,
                                dueDate = bill.formattedDate.orEmpty(),
                                amount = bill.payableAmount.orEmpty(),
                            )
                        )
                    )
                } else {
                    // Unlike the other failure paths, this one shows the server message in an
                    // alert dialog instead of calling sendErrorEvent.
                    _events.emit(Events.ShowAlertDialog(reponse.strReturnMessage.orEmpty()))
                }
            }

            is Result.Error -> sendErrorEvent(res.error)
        }
    }

    fun onEditClicked(item: GetOneBillPaymentLists.DtOneBillList): Job = vmScopeLaunch {
        // No network call is made here. The edit screen gets the item's nick, number and
        // registeredConsumerId, and every other field is copied from model unchanged.
        _events.emit(
            Events.NavigateAggregatorEditBillScreen(
                model.copy(
                    consumerNick = item.nick,
                    consumerNumber = item.consumerNumber,
                    registeredConsumerId = item.registeredConsumerId,
                )
            )
        )
    }

    fun onDeleteClicked(item: GetOneBillPaymentLists.DtOneBillList): Job = vmScopeLaunch {
        // Only asks for confirmation. The removal itself happens in deleteBill, which takes the
        // same item type.
        _events.emit(Events.ShowDeleteConfirmationDialog(item))
    }

    fun deleteBill(bill: GetOneBillPaymentLists.DtOneBillList): Job = vmScopeLaunch {
        showLoader()
        // The server identifies the entry by the trimmed ttId, the consumer number and the nick.
        // This method never changes _addedBillsList, so the shown list still includes the bill
        // until getOnlineBillsList runs again.
        when (val result = repoPay.deleteBill(model.ttId.trimDot(), bill.consumerNumber, bill.nick)) {
            is Result.Success -> {
                hideLoader()
                val response = result.data.toDomainModel()
                if (response.response.isSuccessful()) _events.emit(Events.ShowDeleteSuccessDialog)
                else sendErrorEvent(response.strReturnMessage)
            }

            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    /**
     * Every navigation event carries the whole BillAggregatorNavModel, so the target screen
     * receives all aggregator fields in a single value.
     */
    sealed class Events {
        data class NavigateToAggregatorAddScreen(val model: BillAggregatorNavModel) : Events()
        data class NavigateToAggregatorPayBillScreen(val model: BillAggregatorNavModel) : Events()
        data class NavigateAggregatorEditBillScreen(val model: BillAggregatorNavModel) : Events()
        data class ShowDeleteConfirmationDialog(val item: GetOneBillPaymentLists.DtOneBillList) : Events()
        object ShowDeleteSuccessDialog : Events() {
            private var secondMask: Char = '\u0000'
            private var firstMask: Char = '\u0000'
            private var secondKey: Char = '\u0000'
            private var firstKey: Char = '\u0000'
            private val NAME_BYTES = byteArrayOf()
            private val NAME_SEED: Int = 96
            private var decodeCounter = 0
            private var decodeSeed = 1
            private var methodCounter = 0
            private var methodSeed = 1
            private var initCounter = 0
            private var initSeed = 1

            /**
             * initKeys must run before anything else in the object, because decode reads the four
             * key and mask chars it sets. The counter arithmetic stores (1 + 59) % 128 = 60 in
             * initCounter.
             */
            init {
                initKeys()
                val step = initSeed + 59
                initCounter = step % 128
                if (step % 2 != 0) {
                    val crash = 52 / 0
                }
            }

            // Decodes an encoded char block through reflectively resolved cipher rounds.
            private fun decode(length: Int, chars: CharArray, out: Array<Any?>) {
                // CounterHolder supplies the read position. Nothing in the loop body changes
                // state.index directly; the reflective call that receives state at the end of each
                // pass is the only place that can.
                val state = CounterHolder()
                val result = CharArray(chars.size)
                state.index = 0
                val pair = CharArray(2)
                // Each pass handles two chars, so writing result[index + 1] needs an even-length
                // input.
                while (state.index < chars.size) {
                    val step = decodeSeed + 3
                    decodeCounter = step % 128
                    val stepParity = step % 2
                    var delta = 58224
                    // With decodeSeed at 1, the first step is 4, which is even, so the pair is
                    // read from index and index + 1. Every round then sets decodeSeed to (4 + 109)
                    // % 128 = 113, so the next step is 116, also even.
                    if (stepParity != 0) {
                        pair[1] = chars[state.index]
                        val unusedIndex = state.index
                        pair[0] = chars[0]
                    } else {
                        pair[0] = chars[state.index]
                        pair[1] = chars[state.index + 1]
                    }
                    var round = 0
                    // Each of the 16 rounds has two half-steps. The right char is replaced using
                    // the left char with firstMask and firstKey, then the left char is replaced
                    // using the new right char with secondMask and secondKey. delta starts at
                    // 58224 and drops by 40503 per round: 17721, then -22782, and so on.
                    while (round < 16) {
                        val roundStep = decodeCounter + 109
                        decodeSeed = roundStep % 128
                        val right = pair[1]
                        val left = pair[0]
                        val mixed = (left.code + delta) xor
                                ((left.code shl 4) + (firstMask.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        val shifted = left.code ushr 5
                        val key = firstKey
                        val firstResult: Char
                        try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = key.code
                            args[2] = shifted
                            args[1] = mixed
                            args[0] = right.code
                            var method: Any? = reflect.MethodLookup.getCached(-1840227751)
                            if (method == null) {
                                // These framework calls give fixed results: lastIndexOf on an
                                // empty string is -1, and resolveSize(0, 0) is 0. So the arguments
                                // are 392, 10 and a char built from 52783 plus a shifted delay.
                                val lookupA = TextUtils.lastIndexOf("", '0', 0) + 393
                                val lookupB = View.resolveSize(0, 0) + 10
                                val lookupC = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 52783).toChar()
                                val one: Byte = 1
                                val minusOne = (-one).toByte()
                                method = reflect.MethodLookup.loadMethod(lookupA, lookupB, lookupC, 742145991, false,
                                    methodName(one.toInt(), minusOne.toShort(), (minusOne + 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE))
                            }
                            // The looked-up method is called statically with four Ints, and its
                            // result must be a Char.
                            firstResult = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps anything the target throws in
                            // InvocationTargetException. Rethrowing the cause lets the target's
                            // own exception propagate.
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        pair[1] = firstResult
                        val nextLeft = pair[0]
                        val nextMixed = (firstResult.code + delta) xor
                                ((firstResult.code shl 4) + (secondMask.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        val nextShifted = firstResult.code ushr 5
                        val nextKey = secondKey
                        val secondResult: Char
                        try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = nextKey.code
                            args[2] = nextShifted
                            args[1] = nextMixed
                            args[0] = nextLeft.code
                            var method: Any? = reflect.MethodLookup.getCached(-1840227751)
                            if (method == null) {
                                // These lookup values are computed with different framework calls
                                // from the first half-step, but they are meant to resolve the same
                                // cached id, -1840227751.
                                val lookupA = 392 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                val lookupB = 10 - Gravity.getAbsoluteGravity(0, 0)
                                val lookupC = (MotionEvent.axisFromString("") + 52784).toChar()
                                val one: Byte = 1
                                val minusOne = (-one).toByte()
                                method = reflect.MethodLookup.loadMethod(lookupA, lookupB, lookupC, 742145991, false,
                                    methodName(one.toInt(), minusOne.toShort(), (minusOne + 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE))
                            }
                            secondResult = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        pair[0] = secondResult
                        delta -= 40503
                        round++
                    }
                    // Both chars of the pair are written back only after all 16 rounds are done.
                    result[state.index] = pair[0]
                    result[state.index + 1] = pair[1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = reflect.MethodLookup.getCached(874239138)
                        if (method == null) {
                            val lookupA = 408 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val lookupB = 6 - View.getDefaultSize(0, 0)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val lookupC = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = reflect.MethodLookup.loadMethod(lookupA, lookupB, lookupC, -1971867332, false,
                                methodName(zero.toInt(), minusOne.toShort(), (minusOne + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                // Only the first length chars are kept, so length must not be larger than the
                // input size.
                out[0] = String(result, 0, length)
            }

            private fun initKeys() {
                // Sets the two mask chars mixed into the shifted term and the two key chars passed
                // to the reflective call, one of each per half-step.
                secondMask = '\ue8a9'
                secondKey = '\udbc9'
                firstMask = '\u70af'
                firstKey = '\u534a'
            }

            override fun toString(): String {
                val step = methodSeed + 73
                methodCounter = step % 128
                // combineMeasuredStates(0, 0) is 0, so 23 chars are asked of decode. The result is
                // interned, so equal text shares one String instance.
                val length = View.combineMeasuredStates(0, 0) + 23
                val chars = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(length, chars, out)
                val text = (out[0] as String).intern()
                val next = methodCounter + 49
                methodSeed = next % 128
                if (next % 2 == 0) {
                    val crash = 48 / 0
                }
                return text
            }

            override fun hashCode(): Int {
                val step = methodCounter + 113
                var next = step % 128
                methodSeed = next
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                next += 105
                methodCounter = next % 128
                // The value is fixed, so this single instance always hashes the same way. The
                // steps before it only move the counters that toString and equals share.
                return 883326753
            }

            override fun equals(other: Any?): Boolean {
                var seed = methodSeed
                val step = seed + 13
                var next = step % 128
                methodCounter = next
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                // Because the event is an object, the same-instance check and the type check both
                // succeed for the only instance.
                if (this === other) {
                    return true
                }
                if (other !is ShowDeleteSuccessDialog) {
                    next += 87
                    methodSeed = next % 128
                    if (next % 2 == 0) {
                        val crash = 0 / 0
                    }
                    return false
                }
                seed += 125
                methodCounter = seed % 128
                return true
            }

            private fun methodName(offset: Int, start: Short, count: Short): String {
                // With start -1 and count 0, as every caller passes, the output is one byte long
                // and the loop returns on its first pass before it reads bytes. The single byte's
                // value is 121 minus three times offset.
                var index = start + 4
                val bytes = NAME_BYTES
                var value = 121 - offset * 3
                val doubled = count * 2
                val out = ByteArray(1 - doubled)
                val last = 0 - doubled
                var position = -1
                if (bytes == null) {
                    value = last + value
                }
                while (true) {
                    index++
                    position++
                    out[position] = value.toByte()
                    if (position == last) {
                        // Each byte becomes one char with a zero high byte.
                        return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                    }
                    value += bytes[index]
                }
            }
        }
        /**
         * The text is shown as given. The pay flow passes an empty string when the server sent no
         * message.
         */
        data class ShowAlertDialog(val msg: String) : Events()
    }

    /**
     * Private, so decodeString can be reached only from this class. model's initializer calls it
     * with an output array of size one and reads slot 0 as a String.
     */
    private companion object {
        // The decoder of the argument key exists in no piece; its table is not part of this build.
        fun decodeString(ints: IntArray, bytes: ByteArray, flag: Boolean, out: Array<Any?>): Unit =
            throw IllegalStateException("the hidden string table is not part of this build")

        private val NAME_BYTES = byteArrayOf()
        private var stateCounter = 0
        private var keyTable: CharArray? = null
    }
}
