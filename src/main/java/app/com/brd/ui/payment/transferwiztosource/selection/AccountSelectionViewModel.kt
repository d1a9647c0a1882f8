/*
 * Drives a screen that moves money out of one account taken from the saved state. The source list
 * holds only that account, and destination accounts are loaded at construction from the payments
 * repository and matched against the session's accounts. The UI writes chosen positions into two
 * state flows, which onNextClicked and payAccount use to index the loaded list, so the fetch must
 * have posted a list first. Navigation leaves through a one-shot event channel and errors through
 * the base channel, with the loader shown around each request. Two nested decoders build the
 * saved-state key and some payment arguments at run time through reflective calls.
 */
package app.com.brd.ui.payment.transferwiztosource.selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import app.com.brd.ui.account.transferwithinmyacounts.TransferWithinAccountModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import runtime.CharCursor
import runtime.IndexCursor
import runtime.MethodCache

class AccountSelectionViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val repoPay: PaymentsRepoImpl by lazy {
        PaymentsRepoImpl()
    }

    /**
     * The saved-state entry is read with !!, so building the view model throws a
     * NullPointerException when no account is stored under the decoded key.
     */
    private val wizAccount: AccountInfo =
        savedStateHandle[KeyDecoder.decode(byteArrayOf(), null, 127, null).intern()]!!


    /**
     * A one-element list with the source account; this view model never posts to it again, so
     * position 0 is the only from-position that indexes it.
     */
    val payFromAccounts:LiveData<List<AccountInfo>> = MutableLiveData(mutableListOf(wizAccount))
    /**
     * Written only by fetchRelatedAccount, so its value stays null until a fetch succeeds;
     * onNextClicked and payAccount dereference it with !! and throw before then.
     */
    private val payToAccountsMutable: MutableLiveData<List<AccountInfo>> =
        MutableLiveData<List<AccountInfo>>()
    val payToAccounts: LiveData<List<AccountInfo>> = payToAccountsMutable

    /**
     * Both start at 0 and are written from outside with list positions; only
     * toAccountSelectedPosition is read back here.
     */
    val fromAccountSelectedPosition = MutableStateFlow(0)
    val toAccountSelectedPosition = MutableStateFlow(0)

    /**
     * With default capacity, send suspends until a collector receives, and receiveAsFlow hands
     * each event to one collector only, so each navigation is handled once.
     */
    private val accountSelectionEventsChannel = Channel<AccountSelectionEvent>()
    val accountSelectionEvents: Flow<AccountSelectionEvent> = accountSelectionEventsChannel
        .receiveAsFlow()

    /**
     * Emits once both flows have values and again on any change; the initial 0 and 0 give true,
     * while from 0 and to -1 would give false.
     */
    val isFormValid: Flow<Boolean> =
    combine(
        fromAccountSelectedPosition,
        toAccountSelectedPosition,
    ){ fromPosition, toPosition ->
        fromPosition >= 0 && toPosition >= 0
    }

    init {
        // Starting the fetch here loads the destinations as soon as the view model exists.
        fetchRelatedAccount()

    }

    /**
     * Sends the source's registered id after trimDot, plus its account number. The loader is
     * hidden in every branch before the outcome is handled: an inner success becomes the
     * destination list, an inner failure shows strReturnMessage, and a transport Error shows its
     * error text.
     */
    private fun fetchRelatedAccount() = vmScopeLaunch {
        showLoader()
        when (val response = repoPay.quickTransferToAccount(wizAccount.registeredAccountId.trimDot(), wizAccount.accountNo)) {
            is Result.Success -> {
                val quickTransferToAccount = response.data
                hideLoader()
                if (quickTransferToAccount.response.isSuccessful()) {
                    // The last row of the table is left out of the selectable accounts
                    val numbers = quickTransferToAccount.dsgetVWiz!!.table1!!.dropLast(1).mapNotNull { it?.accountNo }
                    // Keeps session accounts in session order: session accounts A, B, C with
                    // returned numbers C and A yield A, C. Returned numbers with no session match
                    // are left out.
                    val payToAccounts = UserSession.accounts.filter { it.accountNo in numbers }
                    // postValue can be called from any thread and delivers the list to observers
                    // on the main thread.
                    payToAccountsMutable.postValue(payToAccounts)
                } else {
                    // A null message still sends an error event, with empty text.
                    baseEventsChannel.send(BaseEvent.ShowErrorMessage(quickTransferToAccount.strReturnMessage ?: ""))
                }

            }
            is Result.Error -> {
                hideLoader()
                baseEventsChannel.send(BaseEvent.ShowErrorMessage(response.error))
            }
        }
    }

    /**
     * Stores the source in TempAccount before sending, so the amount screen can read it. Throws if
     * the destinations are not loaded or the selected position is past the end of the list.
     */
    fun onNextClicked() = vmScopeLaunch {
        TempAccount.set(wizAccount)
        accountSelectionEventsChannel.send(
            AccountSelectionEvent.NavigateToAmountScreen(payToAccounts.value!![toAccountSelectedPosition.value].accountName)
        )
    }

    /**
     * Combines the source, the entered amount and the destination at the selected position into
     * one request; several trailing arguments are blank and three come from PaymentArgDecoder.
     */
    fun payAccount(amountComment: AmountComment) = vmScopeLaunch {
        showLoader()
        val fromAccount = wizAccount
        val toAccount = payToAccounts.value!![toAccountSelectedPosition.value]
        when (
            val response = repoPay.payAccount(
                fromAccount.registeredAccountId,
                fromAccount.accountName,
                fromAccount.accountNo,
                amountComment.amount,
                toAccount.registeredAccountId,
                toAccount.accountName,
                toAccount.accountNo,
                PaymentArgDecoder.decode(intArrayOf(), byteArrayOf(), true).intern(),
                "",
                PaymentArgDecoder.decode(intArrayOf(), byteArrayOf(0, 0), false).intern(),
                PaymentArgDecoder.decode(intArrayOf(), byteArrayOf(0, 0), false).intern(),
                "",
                "",
                "",
            )
        ) {
            is Result.Success -> {
                hideLoader()
                val payAccountResponse = response.data
                if (payAccountResponse.response.isSuccessful()) {
                    val transferWithinAccountModel = TransferWithinAccountModel(
                        payFromAccount = fromAccount,
                        payToAccount = toAccount,
                        amountComment = amountComment,
                        isOTPRequired = payAccountResponse.otp!!.toDouble().toInt() == 1
                    )
                    // Only a successful reply moves on to review, carrying both accounts and the
                    // amount.
                    accountSelectionEventsChannel.send(AccountSelectionEvent.NavigateToReviewScreen(transferWithinAccountModel))
                } else {
                    baseEventsChannel.send(BaseEvent.ShowErrorMessage(payAccountResponse.strReturnMessage ?: ""))
                }
            }
            is Result.Error -> {
                hideLoader()
                baseEventsChannel.send(BaseEvent.ShowErrorMessage(response.error))
            }
        }
    }

    /**
     * The amount screen gets just the destination name; the review screen gets the full transfer
     * model.
     */
    sealed class AccountSelectionEvent {
        data class NavigateToAmountScreen(val name: String) : AccountSelectionEvent()
        data class NavigateToReviewScreen(val transferWithinAccountModel: TransferWithinAccountModel) : AccountSelectionEvent()
    }

    // Decodes the obfuscated string constants used by the view model
    private object KeyDecoder {
        private val nameBytes = byteArrayOf()
        private const val NAME_SEED = 1
        /**
         * These counters are kept across decode calls, and every update keeps them in 0..127 by
         * taking the remainder of 128.
         */
        private var roundA = 0
        private var roundB = 1
        private val charTable = charArrayOf()
        private val tableKey = 2083946369
        private val useCharIndices = true
        private val useByteIndices = true

        /**
         * Converts every char of charTable through a reflectively loaded method, derives a key
         * from tableKey the same way, then builds the output from one index array. useByteIndices
         * is true, so the byte branch runs and bytes must be non-null.
         */
        fun decode(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
            val cursor = IndexCursor()
            var table = charTable
            val converted = CharArray(table.size)
            // converted has the table's size, so any index valid for charTable is valid after
            // conversion.
            for (index in table.indices) {
                roundA = (roundB + 25) % 128
                val c = table[index]
                converted[index] = unwrapped {
                    // The method is looked up by id first and loaded only when absent; invoke with
                    // a null receiver calls it as a static method.
                    val method = MethodCache.lookup(884647761)
                        ?: MethodCache.load(48, 6, 0.toChar(), -1965636913, false, "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    (method as Method).invoke(null, c.code) as Char
                }
            }
            roundB = (roundA + 23) % 128
            table = converted
            val key = unwrapped {
                val method = MethodCache.lookup(-527748713)
                    ?: MethodCache.load(535, 3, 0.toChar(), 1592218633, false,
                        decodeMethodName(-NAME_SEED, -NAME_SEED + 1, NAME_SEED),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                (method as Method).invoke(null, tableKey) as Int
            }
            if (useByteIndices) {
                bytes!!
                cursor.length = bytes.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Bytes are read back to front, so position 0 uses the last byte; each byte
                    // plus offset indexes the table and the key is subtracted. With offset 127,
                    // signed bytes -128..127 give indices 0..254, and an index outside the table
                    // throws.
                    result[cursor.index] = table[bytes[cursor.length - 1 - cursor.index] + offset] - key
                    // advance is the only step that moves cursor.index here, so the loop relies on
                    // it to end.
                    advance(cursor)
                }
                return String(result)
            }
            if (useCharIndices) {
                chars!!
                cursor.length = chars.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val round = roundB + 67
                    roundA = round % 128
                    result[cursor.index] = if (round % 2 != 0) {
                        (table[chars[cursor.length ushr cursor.index].code - offset].code * key).toChar()
                    } else {
                        table[chars[cursor.length - 1 - cursor.index].code - offset] - key
                    }
                    advance(cursor)
                }
                return String(result)
            }
            ints!!
            cursor.length = ints.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            roundB = (roundA + 11) % 128
            while (cursor.index < cursor.length) {
                // Same back-to-front scheme as the byte branch, with offset subtracted rather than
                // added.
                result[cursor.index] = table[ints[cursor.length - 1 - cursor.index] - offset] - key
                cursor.index++
            }
            return String(result)
        }

        // Moves the cursor on to the next position
        private fun advance(cursor: IndexCursor) {
            unwrapped {
                // The loaded method receives the cursor as both arguments, and its return value is
                // ignored.
                val method = MethodCache.lookup(-986271398)
                    ?: MethodCache.load(296, 6, 0.toChar(), 2069550276, false,
                        decodeMethodName(-NAME_SEED, -NAME_SEED + 1, -NAME_SEED + 1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                (method as Method).invoke(null, cursor, cursor)
            }
        }

        /**
         * Starts at 116 - 4*valueSeed and subtracts the nameBytes entry after each step. The
         * result has 1 - 4*sizeSeed bytes, so sizeSeed 0 gives one byte without reading nameBytes;
         * a positive sizeSeed makes the size negative and throws NegativeArraySizeException.
         */
        private fun decodeMethodName(start: Int, sizeSeed: Int, valueSeed: Int): String {
            val size = sizeSeed * 4
            var value = 116 - valueSeed * 4
            var position = start + 4
            val result = ByteArray(1 - size)
            val last = 0 - size
            var index = 0
            while (true) {
                position++
                result[index] = value.toByte()
                if (index == last) return asciiString(result)
                index++
                value += -nameBytes[position]
            }
        }
    }

    // Decodes the obfuscated string arguments of the payment request
    private object PaymentArgDecoder {
        private val nameBytes = byteArrayOf()
        private const val NAME_SEED = 225
        private val charTable = charArrayOf()

        /**
         * Reads offset, length, shift and rotation from ints, which needs at least four entries.
         * It copies that slice of the converted table, then applies the flag pass, a left
         * rotation, a reversal and the shift, in that order, which matters because rotating and
         * reversing do not commute.
         */
        fun decode(ints: IntArray, flags: ByteArray?, reverse: Boolean): String {
            val cursor = CharCursor()
            val offset = ints[0]
            val length = ints[1]
            val shift = ints[2]
            val rotation = ints[3]
            var table = charTable
            val converted = CharArray(table.size)
            for (index in table.indices) {
                val c = table[index]
                converted[index] = unwrapped {
                    val method = MethodCache.lookup(848394456)
                        ?: MethodCache.load(78, 6, 10756.toChar(), -1929568954, false, decodeMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                    (method as Method).invoke(null, c.code) as Char
                }
            }
            table = converted
            var chars = CharArray(length)
            // offset plus length must fit inside charTable, otherwise arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(table, offset, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val index = cursor.index
                    val c = chars[cursor.index]
                    // A flag of 1 picks one two-int method, and any other value picks the other.
                    // Both get the current char and the previous decoded char, starting from char
                    // 0, and flags must be at least length long.
                    decoded[index] = if (flags[cursor.index] == 1.toByte()) {
                        unwrapped {
                            val method = MethodCache.lookup(-712647920)
                                ?: MethodCache.load(484, 6, 33512.toChar(), 1810480782, false,
                                    decodeMethodName(2, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            (method as Method).invoke(null, c.code, previous.code) as Char
                        }
                    } else {
                        unwrapped {
                            val method = MethodCache.lookup(2099920266)
                                ?: MethodCache.load(72, 6, 18001.toChar(), -1018800108, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                            (method as Method).invoke(null, c.code, previous.code) as Char
                        }
                    }
                    // The decoded value, not the input char, feeds the next step, chaining each
                    // output to the one before it.
                    previous = decoded[cursor.index]
                    // This reflective call is what advances cursor.index, so the loop depends on
                    // it to end.
                    unwrapped {
                        val method = MethodCache.lookup(541561906)
                            ?: MethodCache.load(460, 6, 54379.toChar(), -1641287252, false,
                                decodeMethodName(NAME_SEED and 7, (NAME_SEED and 7) - 1, (NAME_SEED and 7) - 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                chars = decoded
            }
            // Rotates left: with length 5 and rotation 2, split is 3, so abcde becomes cdeab.
            // rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Runs after rotation, so in the example above cdeab becomes baedc.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    // ints[2] is the same value already read as shift.
                    chars[cursor.index] = chars[cursor.index] - ints[2]
                    cursor.index++
                }
            }
            return String(chars)
        }

        /**
         * Starts at 106 - 2*valueSeed and adds nameBytes entries from index start*4+4 onward. The
         * length is 1 - 3*sizeSeed, so sizeSeed 0 gives one byte and never reads nameBytes.
         */
        private fun decodeMethodName(valueSeed: Int, start: Int, sizeSeed: Int): String {
            var value = 106 - valueSeed * 2
            var position = start * 4 + 4
            val size = 1 - sizeSeed * 3
            val result = ByteArray(size)
            var index = 0
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                if (next == size) return asciiString(result)
                value += nameBytes[position]
                position++
                index = next
            }
        }
    }
}

// Runs a reflective call and rethrows the underlying cause of a failure
private inline fun <T> unwrapped(block: () -> T): T = try {
    block()
} catch (e: Throwable) {
    // Reflective invoke wraps failures in InvocationTargetException, so throwing its cause
    // surfaces the original exception; a throwable with no cause is rethrown unchanged.
    throw e.cause ?: e
}

// Builds a string from bytes taken as Latin-1 characters
private fun asciiString(bytes: ByteArray): String =
    String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
