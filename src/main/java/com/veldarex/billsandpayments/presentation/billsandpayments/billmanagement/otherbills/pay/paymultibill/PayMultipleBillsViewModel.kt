/*
 * Pays a group of bills from one debitable account in two steps: payBill checks the temporary
 * account balance against the bill total, then sends one pay request whose outcome either
 * announces that an OTP is needed or goes straight on to payBulkBill. payBulkBill submits the bulk
 * payment with a fresh random UUID and the given OTP, and on success sends a summary of joined
 * bill nicks and consumer numbers through its own event channel. Both steps share the saved
 * PayMultipleBillsModel and the account chosen by selectedAccountPosition. The companion object
 * rebuilds the strings the methods need from stored tables, with help from methods it resolves and
 * invokes by reflection.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymultibill

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.billmanagement.PayMultipleBillsModel
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.dialogs.UBPBillManagementSuccessPayment
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.common.PayAccount
import app.reflect.MethodLookup
import app.reflect.IntTriple
import app.reflect.IntArrayUtils
import app.reflect.IntHolder2
import java.lang.reflect.Method
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.text.dropLast

/**
 * savedStateHandle is read only once, while _model is initialised; repoPay performs both network
 * calls, and BaseViewModel supplies the loader calls and baseEventsChannel used for errors and the
 * OTP event.
 */
class PayMultipleBillsViewModel(
    savedStateHandle: SavedStateHandle,
    private val repoPay: PaymentsRepo
) : BaseViewModel() {

    /**
     * The key string comes from decodeKey when the view model is built, and the !! makes
     * construction throw when the handle has no model under that key, so later methods use _model
     * without null checks.
     */
    private val _model = savedStateHandle.get<PayMultipleBillsModel>(decodeKey(5, intArrayOf()).intern())!!
    /**
     * Wraps the same instance once; nothing here posts a new value, so observers only see the
     * model read at construction.
     */
    val model: LiveData<PayMultipleBillsModel> = MutableLiveData(_model)
    /**
     * Index into UserSession.debitableAccountsIncludingCC, read afresh each time payBill or
     * payBulkBill starts; an index past the end of the list makes that launch fail at the lookup.
     */
    val selectedAccountPosition: MutableStateFlow<Int> = MutableStateFlow<Int>(0)

    sealed class ReviewPayMultipleBillEvent {
        data class ShowTransactionSuccessMessage(val model: UBPBillManagementSuccessPayment.UBPModel) : ReviewPayMultipleBillEvent()
    }

    /**
     * A channel created with no capacity argument is a rendezvous channel, so send suspends until
     * a collector takes the event, and receiveAsFlow hands each event to just one collector.
     */
    private val reviewPayMultipleBillEventsChannel = Channel<ReviewPayMultipleBillEvent>()
    val reviewPayMultipleBillEvents: Flow<ReviewPayMultipleBillEvent> = reviewPayMultipleBillEventsChannel.receiveAsFlow()

    /**
     * sendEvent only decides whether the OTP-required outcome is announced; the balance check and
     * the payment request run either way.
     */
    fun payBill(sendEvent: Boolean = true): Job = vmScopeLaunch {
        // Both sides are turned into Double before comparing: a balance of 500 against a sum of
        // 750 sends the error and returns before the loader shows or any request is made.
        // TempAccount.account must be set, or the !! throws.
        if (TempAccount.account!!.accountBalance.toDouble() < _model.sum.toDouble()) {
            baseEventsChannel.send(BaseEvent.ShowErrorMessage(decodePayBillText(195, charArrayOf(), 47, 26, true).intern()))
            return@vmScopeLaunch
        }

        showLoader()
        val selectedAccount = UserSession.debitableAccountsIncludingCC[selectedAccountPosition.value]
        // Every nick is followed by a one-character separator, so bills X and Y give X, separator,
        // Y, separator; dropLast(1) then removes only the trailing separator, which holds because
        // that text is decoded with length 1.
        val allNicks = StringBuilder()
        _model.bills.forEach { bill ->
            allNicks.append(bill.nick).append(decodePayBillText(146, charArrayOf('\u0000'), 1, 1, false).intern())
        }
        val allNicksString = allNicks.toString()
        val allNicksWithoutLastSeparator = allNicksString.dropLast(1)

        // The whole group is paid under the first bill's access key, so bills must be non-empty
        // and that key non-null; registeredAccountId fills two parameters and the decoded
        // three-character text fills two more.
        val pay = repoPay.payBill(
            selectedAccount.registeredAccountId,
            selectedAccount.accountName,
            selectedAccount.accountNo,
            _model.sum,
            selectedAccount.registeredAccountId,
            allNicksWithoutLastSeparator,
            "",
            _model.bills[0].accessKey!!,
            decodePayBillText(179, charArrayOf(), 3, 1, true).intern(),
            _model.bills[0].accessKey!!,
            decodePayBillText(179, charArrayOf(), 3, 1, true).intern(),
            selectedAccount.ccy
        )

        handlePayBillResult(pay, sendEvent)

    }

    /**
     * The Success payload is cast to PayAccount, so a different payload type throws
     * ClassCastException here; a Result subtype other than Success and Error matches no branch and
     * leaves the loader showing.
     */
    private suspend fun handlePayBillResult(result: Result<*>, sendEvent: Boolean) {
        when (result) {
            is Result.Success<*> -> {
                hideLoader()
                val lastTransaction = result.data as PayAccount
                if (lastTransaction.response.isSuccessful()) {
                    // When the returned otp field equals the decoded one-character marker, the
                    // flow stops to wait for an OTP, announced only if sendEvent is true; any
                    // other value goes straight to payBulkBill with an empty OTP.
                    if (lastTransaction.otp == decodePayBillText(151, charArrayOf('\u0000'), 1, 1, true).intern()) {
                        if (sendEvent) {
                            baseEventsChannel.send(BaseEvent.OTPGenerated)
                        }
                    } else {
                        // payBulkBill starts its own coroutine, so this handler returns without
                        // waiting for the bulk payment.
                        payBulkBill("")
                    }
                } else {
                    // A failed response code surfaces the server's message, or an empty string
                    // when it has none.
                    baseEventsChannel.send(BaseEvent.ShowErrorMessage(lastTransaction.strReturnMessage ?: ""))
                }
            }
            is Result.Error -> {
                hideLoader()
                baseEventsChannel.send(BaseEvent.ShowErrorMessage(result.error))
            }
        }
    }

    /**
     * Looks the account up again rather than reusing the one from payBill, so changing
     * selectedAccountPosition between the two calls sends this request from a different account
     * than the first.
     */
    fun payBulkBill(otp: String = ""): Job = vmScopeLaunch {
        showLoader()
        val selectedAccount = UserSession.debitableAccountsIncludingCC[selectedAccountPosition.value]

        // Only the first bill's access key is sent, and each call generates a new random UUID
        // string, so a repeated call never reuses that value.
        val payment = repoPay.payBulkBill(
            selectedAccount.registeredAccountId,
            _model.bills[0].accessKey!!,
            "",
            selectedAccount.ccy,
            UUID.randomUUID().toString(),
            otp
        )

        // The account captured above, not a fresh lookup, supplies the payer details for the
        // success summary.
        handlePayBulkBillResult(payment, selectedAccount)

    }

    /**
     * The Success payload is cast to GenericModel; the branches mirror handlePayBillResult.
     */
    private suspend fun handlePayBulkBillResult(result: Result<*>, account: AccountInfo) {
        when (result) {
            is Result.Success<*> -> {
                hideLoader()
                val lastTransaction = result.data as GenericModel
                if (lastTransaction.response.isSuccessful()) {
                    val name = StringBuilder()
                    _model.bills.forEach { bill ->
                        name.append(bill.nick).append(decodePayBulkBillText(intArrayOf(), byteArrayOf(1, 0), true).intern())
                    }
                    // setLength(length - 1) cuts the final separator, which assumes a
                    // one-character separator and at least one bill; with no bills the length
                    // would become -1 and throw.
                    name.setLength(name.length - 1)

                    val accountNumber = StringBuilder()
                    // Consumer numbers are joined in the same bill order, so the nth name in the
                    // summary lines up with the nth number.
                    _model.bills.forEach { bill ->
                        accountNumber.append(bill.consumerNo).append(decodePayBulkBillText(intArrayOf(), byteArrayOf(1, 0), true).intern())
                    }
                    accountNumber.setLength(accountNumber.length - 1)

                    // Suspends until the screen collects the event; the summary carries the full
                    // bill list alongside the joined strings.
                    reviewPayMultipleBillEventsChannel.send(
                        ReviewPayMultipleBillEvent.ShowTransactionSuccessMessage(
                            UBPBillManagementSuccessPayment.UBPModel(
                                paidFromName = account.accountName,
                                paidFromAccountNumber = account.accountNo,
                                paidToName = name.toString(),
                                paidToAccountNumber = accountNumber.toString(),
                                amountSent = _model.sum,
                                accountType = account.accountType,
                                billsList = _model.bills
                            )
                        )
                    )
                } else {
                    baseEventsChannel.send(BaseEvent.ShowErrorMessage(lastTransaction.strReturnMessage ?: ""))
                }
            }
            is Result.Error -> {
                hideLoader()
                baseEventsChannel.send(BaseEvent.ShowErrorMessage(result.error))
            }
        }
    }

    companion object {
        private val keyNameBytes = byteArrayOf()
        private val keyTable = intArrayOf()
        private val payBillNameBytes = byteArrayOf()
        /**
         * Passed as the second argument to the per-character helper in decodePayBillText.
         */
        private const val PAY_BILL_CHAR_KEY = -1215772595
        private val payBulkBillNameBytes = byteArrayOf()
        private val payBulkBillCharTable = charArrayOf()
        /**
         * Parameter type descriptors handed to MethodLookup.resolve so that each helper's
         * signature can be matched.
         */
        private val intType: Class<*> = Int::class.javaPrimitiveType!!
        private val objectType: Class<*> = Any::class.java

        // Looks up (or registers) the static method for the given id and invokes it
        private fun invokeResolved(
            id: Int,
            first: Int,
            second: Int,
            third: Char,
            name: String,
            types: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            // MethodLookup.cached(id) is tried first and resolve only runs on a miss; the Method
            // is invoked with a null receiver, so every helper must be static.
            try {
                val method = MethodLookup.cached(id) ?: MethodLookup.resolve(first, second, third, id, false, name, types)
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps a helper's exception in InvocationTargetException; rethrowing
                // its cause lets callers see the helper's own exception type.
                throw e.cause ?: e
            }
        }

        // Equivalent of the single-byte String(byte[], hibyte = 0) constructor
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        /**
         * Builds a method name as a running sum: the first byte is seed + 100 and each later byte
         * adds the next keyNameBytes entry. With count 0, as in every call here, the array holds
         * one byte and the loop returns on its first pass without reading the table.
         */
        private fun keyMethodName(start: Int, seed: Int, count: Int): String {
            var value = seed + 100
            val span = count * 3
            var position = 3 - start * 3
            val bytes = ByteArray(1 - span)
            val last = 0 - span
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return asciiString(bytes)
                }
                position++
                value += keyNameBytes[position]
                index++
            }
        }

        /**
         * Same running-sum scheme, starting at seed + 98 and subtracting payBillNameBytes entries;
         * count 0 gives size 1, so one byte is written and the loop returns.
         */
        private fun payBillMethodName(start: Int, count: Int, seed: Int): String {
            var position = start + 4
            var value = seed + 98
            val size = count * 3 + 1
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (++index == size) {
                    return asciiString(bytes)
                }
                position++
                value = -payBillNameBytes[position] + value
            }
        }

        /**
         * Starts at seed * 2 + 102 and subtracts payBulkBillNameBytes entries; count 0 makes size
         * 1, so one byte is written and the table is never read.
         */
        private fun payBulkBillMethodName(count: Int, start: Int, seed: Int): String {
            val size = 1 - count * 4
            var position = start + 4
            var value = seed * 2 + 102
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (++index == size) {
                    return asciiString(bytes)
                }
                value += -payBulkBillNameBytes[position]
            }
        }

        /**
         * Passes one keyTable entry through a resolved single-int helper; decodeKey calls it once
         * per entry to build its round keys.
         */
        private fun transformKeyEntry(value: Int): Int =
            invokeResolved(-642622809, 511, 3, 37198.toChar(), keyMethodName(0, 0, 0), arrayOf(intType), value) as Int

        // Decodes packed int pairs block by block with a 16-round Feistel network over the key table
        private fun decodeKey(length: Int, data: IntArray): String {
            val state = IntArrayUtils()
            val block = CharArray(4)
            val out = CharArray(data.size * 2)
            val transformed = IntArray(keyTable.size) { transformKeyEntry(keyTable[it]) }
            val keys = IntArray(transformed.size)
            val source = IntArray(keyTable.size) { transformKeyEntry(keyTable[it]) }
            // keys gets its own copy of a transformed table, so the in-place reversals below never
            // touch transformed.
            System.arraycopy(source, 0, keys, 0, transformed.size)
            state.index = 0
            while (state.index < data.size) {
                // Splitting each int into high and low 16-bit chars and joining them again gives
                // left = data[i] and right = data[i + 1]; for example 0x00410042 becomes chars
                // 0x0041 and 0x0042, then 0x00410042 again.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Reversing makes the sixteen rounds use the keys back to front, and the matching
                // reverse after the block restores their order for the next block. The table needs
                // at least eighteen entries, since keys[16] and keys[17] are read below.
                IntArrayUtils.reverse(keys)
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = IntArrayUtils.feistel(state.left)
                    // The round result comes from a resolved helper given the state and the mixed
                    // value; the halves then shift so that this result becomes the new right half.
                    val next = invokeResolved(
                        1115630962, 535, 3, 0.toChar(), keyMethodName(0, 1, 0),
                        arrayOf(objectType, intType, objectType, objectType),
                        state, mixed, state, state
                    ) as Int
                    state.left = state.right
                    state.right = next
                }
                // Undoes the swap from the last round before the final XOR with keys[16] and
                // keys[17].
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // ushr keeps the high half unsigned when each result is split back into two chars.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.reverse(keys)
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                // advances state.index
                invokeResolved(-286704317, 24, 6, 10249.toChar(), "", arrayOf(objectType, objectType), state, state)
            }
            // Only the first length chars are returned, so out, two chars per input int, must hold
            // at least length.
            return String(out, 0, length)
        }

        /**
         * Each char starts as offset plus the input char code and is then passed with
         * PAY_BILL_CHAR_KEY to a resolved helper; helper calls also advance the index. Rotation
         * and then reversal follow, and data must hold at least length chars.
         */
        private fun decodePayBillText(offset: Int, data: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            val state = IntTriple()
            var out = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = data[state.index].code
                out[state.index] = (offset + state.current).toChar()
                val position = state.index
                out[position] = invokeResolved(
                    590080652, 448, 6, 59491.toChar(), payBillMethodName(-1, 0, 1),
                    arrayOf(intType, intType), out[position].code, PAY_BILL_CHAR_KEY
                ) as Char
                // advances state.index
                invokeResolved(-490233314, 508, 3, 22441.toChar(), payBillMethodName(-1, 0, 0), arrayOf(objectType, objectType), state, state)
            }
            // Left-rotates by rotation: the first rotation chars move to the end, so for length 4
            // and rotation 1, abcd becomes bcda.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(out, 0, copy, 0, length)
                System.arraycopy(copy, 0, out, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, out, 0, length - state.rotation)
            }
            // Reversal runs after rotation, so abcd with rotation 1 and reverse set ends as adcb.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = out[length - state.index - 1]
                    invokeResolved(-490233314, 508, 3, 22441.toChar(), payBillMethodName(-1, 0, 0), arrayOf(objectType, objectType), state, state)
                }
                out = reversed
            }
            return String(out)
        }

        // spec holds start, length, shift and rotation
        private fun decodePayBulkBillText(spec: IntArray, mask: ByteArray, reverse: Boolean): String {
            val state = IntHolder2()
            val start = spec[0]
            val length = spec[1]
            val shift = spec[2]
            val rotation = spec[3]
            val source = payBulkBillCharTable
            // The full table is transformed on every call, and it must reach start + length for
            // the copy below.
            val table = CharArray(source.size) {
                invokeResolved(848394456, 78, 6, 10756.toChar(), payBulkBillMethodName(0, -1, 2), arrayOf(intType), source[it].code) as Char
            }
            var out = CharArray(length)
            System.arraycopy(table, start, out, 0, length)

            val masked = CharArray(length)
            state.index = 0
            // The first char is paired with code 0; after that, previous holds the last chained
            // output, not the raw input char.
            var previous = '\u0000'
            while (state.index < length) {
                val position = state.index
                // Mask byte 1 picks one helper and any other value picks the second; both take the
                // current char and the previous output, and mask needs at least length entries.
                if (mask[position] == 1.toByte()) {
                    masked[position] = invokeResolved(
                        -712647920, 484, 6, 33512.toChar(), payBulkBillMethodName(0, -1, 0),
                        arrayOf(intType, intType), out[position].code, previous.code
                    ) as Char
                } else {
                    masked[position] = invokeResolved(
                        2099920266, 72, 6, 18001.toChar(), "",
                        arrayOf(intType, intType), out[position].code, previous.code
                    ) as Char
                }
                previous = masked[state.index]
                // advances state.index
                invokeResolved(541561906, 460, 6, 54379.toChar(), payBulkBillMethodName(0, -1, 1), arrayOf(objectType, objectType), state, state)
            }
            out = masked

            // Same left rotation as decodePayBillText; split is where the moved head starts.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(out, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, out, split, rotation)
                System.arraycopy(copy, rotation, out, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = out[length - state.index - 1]
                    state.index++
                }
                out = reversed
            }
            // Shift is subtracted from every code after reversal: with shift 3, code 70 becomes
            // 67; zero or negative shift leaves the chars unchanged.
            if (shift > 0) {
                state.index = 0
                while (state.index < length) {
                    out[state.index] = (out[state.index].code - spec[2]).toChar()
                    state.index++
                }
            }
            return String(out)
        }
    }
}
