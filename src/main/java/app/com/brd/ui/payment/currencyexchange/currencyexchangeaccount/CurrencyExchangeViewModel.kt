/*
 * Drives a two-step account picker for currency exchange and then requests a conversion rate.
 * Loading the from-accounts starts at construction. Picking a from-account filters the to-account
 * list and loads new to-accounts for it. Next checks the two picks and asks the repository for a
 * rate, and on success sends a navigation event carrying a CurrencyExchangeModel. Errors and
 * navigation travel through one channel of AccountSelectionEvent, while the lists and selected
 * positions are exposed as LiveData and StateFlow. The private decoder objects below produce, at
 * runtime, the text constants that the view model compares and displays.
 */
package app.com.brd.ui.payment.currencyexchange.currencyexchangeaccount

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.data.models.paymentsmodels.GetCurrencyConversionModel
import app.com.brd.data.models.paymentsmodels.QuickTransferFcyFromAccount
import app.com.brd.data.models.paymentsmodels.QuickTransferFcyToAccount
import app.com.brd.data.repo.payments.PaymentsRepo
import app.com.brd.ui.payment.currencyexchange.model.CurrencyExchangeModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.CounterHolder
import app.reflect.IntHolder
import reflect.MethodLookup
import app.reflect.PairHolder
import app.reflect.ParsedFields
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Every repository call runs in vmScopeLaunch and brackets its work with showLoader and
 * hideLoader. hideLoader runs on both the Success and Error branches before any early return, so
 * the loader is released even when the body reports failure.
 */
class CurrencyExchangeViewModel(
    val repoPay: PaymentsRepo
) : BaseViewModel() {

    /**
     * The Channel uses the default rendezvous capacity, so send suspends the calling coroutine
     * until a collector takes the event. receiveAsFlow hands each event to a single collector
     * rather than broadcasting it.
     */
    private val _accountSelectionEvents = Channel<AccountSelectionEvent>()
    val accountSelectionEvents = _accountSelectionEvents.receiveAsFlow()

    /**
     * Holds the from-accounts that passed the privilege filter; it starts empty, so position
     * lookups return null until the first load finishes.
     */
    private val _payFromAccounts = MutableLiveData<List<AccountInfo>>(emptyList())
    val payFromAccounts: LiveData<List<AccountInfo>> = _payFromAccounts
    /**
     * -1 means no from-account is chosen yet, and getOrNull(-1) yields null in onNextClicked.
     */
    private val _fromAccountSelectedPosition = MutableStateFlow(-1)
    val fromAccountSelectedPosition = _fromAccountSelectedPosition.asStateFlow()

    private val _payToAccounts = MutableLiveData<List<AccountInfo>>(emptyList())
    val payToAccounts: LiveData<List<AccountInfo>> = _payToAccounts
    /**
     * Unlike the from position, this starts at 0, so the first to-account counts as chosen as soon
     * as the to-list has items.
     */
    private val _toAccountSelectedPosition = MutableStateFlow(0)
    val toAccountSelectedPosition = _toAccountSelectedPosition.asStateFlow()
    /**
     * Remembers whether the last chosen from-account matched the currency string, so the
     * to-position is reset only when that match flips.
     */
    private var isLastSelectedFromAccountPKR = false
    /**
     * Caches of the last to-account load: one has only accounts whose ccy equals the decoded
     * currency string, the other has every account that passed the filter.
     * updateFromAccountPosition picks which one to show.
     */
    private val _payToAccountsOnlyPKR = MutableLiveData<List<AccountInfo>>(emptyList())
    private val _payToAccountsAllList = MutableLiveData<List<AccountInfo>>(emptyList())

    /**
     * Starts the from-account request as soon as the view model exists; the to-accounts load only
     * after a from-account is picked.
     */
    init {
        quickTransferFCYFromAccount()
    }

    /**
     * The position is stored before the range check, so an out-of-range index is still published
     * even though the method then returns without loading to-accounts. Example: with three
     * accounts, position 5 sets the flow to 5 and stops at the getOrNull check.
     */
    fun updateFromAccountPosition(position: Int) {
        _fromAccountSelectedPosition.value = position

        val selectedFromAccount = _payFromAccounts.value?.getOrNull(position) ?: return
        // The match flag is true when the chosen account's ccy equals the string
        // SelectionTextDecoder returns; intern() makes equal strings share one instance, while ==
        // compares their contents.
        val isFromAccountCcyMatch = _payFromAccounts.value?.get(position)?.ccy == SelectionTextDecoder.decode(
            -1 - MotionEvent.axisFromString(""),
            (KeyEvent.getDeadChar(0, 0) + 58212).toChar(),
            3 - Color.alpha(0)
        ).intern()
        // Example: the previous from-account matched and the new one does not, so the flags differ
        // and the to-selection goes back to 0, because the old index may not fit the list about to
        // be shown.
        if (isLastSelectedFromAccountPKR != isFromAccountCcyMatch) {
            _toAccountSelectedPosition.value = 0
        }
        isLastSelectedFromAccountPKR = isFromAccountCcyMatch

        // postValue delivers on the main thread later, so the cached lists read here are whatever
        // the last delivered to-account load left. A non-matching from-account gets the
        // currency-only list and a matching one gets the full list.
        if (isFromAccountCcyMatch.not()) {
            _payToAccounts.postValue(_payToAccountsOnlyPKR.value)
        } else {
            _payToAccounts.postValue(_payToAccountsAllList.value)
        }

        // Loading to-accounts for the new source later overwrites _payToAccounts and both caches
        // in handleToAccountResult.
        quickTransferFCYToAccount(
            registeredAccountId = selectedFromAccount.registeredAccountId,
            accountNumber = selectedFromAccount.accountNo
        )
    }

    /**
     * Only stores the index; range checks happen when onNextClicked reads it through getOrNull.
     */
    fun updateToAccountPosition(position: Int) {
        _toAccountSelectedPosition.value = position
    }

    /**
     * Reads the current lists and positions at click time; an unset or out-of-range position
     * becomes a null account.
     */
    fun onNextClicked() = vmScopeLaunch {
        val from = payFromAccounts.value?.getOrNull(
            fromAccountSelectedPosition.value
        )
        val to = payToAccounts.value?.getOrNull(
            toAccountSelectedPosition.value
        )
        // Missing accounts become empty account numbers. If neither side is picked, both are ""
        // and count as equal, which produces the error event instead of a rate request.
        val fromAccountNo = from?.accountNo ?: ""
        val toAccountNo = to?.accountNo ?: ""

        // Picking the same account number on both sides sends an error message built by
        // NextClickDecoder rather than calling the repository.
        if (fromAccountNo == toAccountNo) {
            _accountSelectionEvents.send(
                AccountSelectionEvent.ShowErrorMessage(
                    NextClickDecoder.decode(
                        charArrayOf(),
                        TextUtils.lastIndexOf("", '0') + 48,
                        (113 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toByte()
                    ).intern()
                )
            )
        } else {
            // Passes the possibly null accounts on; getCurrencyConversion and
            // handleConversionResult substitute "" for any missing field.
            getCurrencyConversion(from, to)
        }
    }

    /**
     * Takes the chosen from-account's registered id and number and forwards them to the repository
     * as strCurrencyCode and fromAccountNum.
     */
    private fun quickTransferFCYToAccount(
        registeredAccountId: String,
        accountNumber: String
    ) = vmScopeLaunch {
        showLoader()

        val result = repoPay.quickTransferFCYToAccount(
            strCurrencyCode = registeredAccountId,
            fromAccountNum = accountNumber
        )
        handleToAccountResult(result)
    }

    /**
     * A successful call can still carry a failed response, so both body.response and the Result
     * type are checked before any list is touched.
     */
    private suspend fun handleToAccountResult(result: Result<QuickTransferFcyToAccount>) {
        when (result) {
            is Result.Success<QuickTransferFcyToAccount> -> {
                val body = result.data
                hideLoader()

                // A failed response sends its return message, or "" when there is none, and leaves
                // all to-account lists as they were.
                if (body.response.isSuccessful().not()) {
                    _accountSelectionEvents.send(
                        AccountSelectionEvent.ShowErrorMessage(
                            msg = body.strReturnMessage ?: ""
                        )
                    )
                    return
                }

                // A null dataToAccts or a null table gives null here, and isNullOrEmpty then
                // treats it like an empty list.
                val accounts = body.dataToAccts?.getTable1()

                // An empty result returns without posting, so the lists from the previous
                // from-account stay visible.
                if (accounts.isNullOrEmpty()) return

                // Privilege flags at positions 3 and 5 must be set; one account type is excluded.
                val validAccounts = accounts.filter {
                    // Example: privileges "000101" has '1' at indexes 3 and 5 and passes if the
                    // account type differs; a four-character string fails because getOrNull(5) is
                    // null and null is not '1'.
                    it.privileges.isNotEmpty() && it.privileges.getOrNull(3) == '1' && it.privileges.getOrNull(5) == '1' &&
                        it.accountType != ToAccountDecoder.decode(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 42967,
                            charArrayOf('\u8ede', '\u2909')
                        ).intern()
                }
                // The full filtered list is shown at once and also cached, so a later from-account
                // switch can restore it.
                _payToAccounts.postValue(validAccounts)
                _payToAccountsAllList.postValue(validAccounts)

                // The flag is recomputed here from the first to-account's ccy, which changes
                // whether the next updateFromAccountPosition call resets the to-position.
                if (validAccounts.isNotEmpty()) {
                    isLastSelectedFromAccountPKR = validAccounts[0].ccy == ToAccountDecoder.decode(
                        TextUtils.indexOf("", '0', 0, 0) + 40232,
                        charArrayOf()
                    ).intern()
                }

                // Collects the accounts whose ccy equals the string ToAccountDecoder returns; with
                // no matches the cache is set to an empty list.
                val filteredByCcy = mutableListOf<AccountInfo>()
                if (validAccounts.isNotEmpty()) {
                    filteredByCcy.addAll(validAccounts.filter {
                        it.ccy == ToAccountDecoder.decode(
                            40231 - View.MeasureSpec.getSize(0),
                            charArrayOf()
                        ).intern()
                    })
                }
                if (filteredByCcy.isNotEmpty()) {
                    _payToAccountsOnlyPKR.postValue(filteredByCcy)
                } else {
                    _payToAccountsOnlyPKR.postValue(emptyList())
                }
            }

            is Result.Error -> {
                hideLoader()
                _accountSelectionEvents.send(AccountSelectionEvent.ShowErrorMessage(result.error))
            }
        }
    }


    /**
     * Called once from init; the result fills only the from-list.
     */
    private fun quickTransferFCYFromAccount() = vmScopeLaunch {
        showLoader()
        val result = repoPay.quickTransferFCYFromAccount()
        handleFromAccountResult(result)
    }

    /**
     * Follows the same order as handleToAccountResult: hide the loader, stop on a failed response
     * with its message, stop on an empty table, and otherwise publish the filtered list.
     */
    private suspend fun handleFromAccountResult(result: Result<QuickTransferFcyFromAccount>) {
        when (result) {
            is Result.Success<QuickTransferFcyFromAccount> -> {
                val body = result.data
                hideLoader()
                if (body.response.isSuccessful().not()) {
                    _accountSelectionEvents.send(
                        AccountSelectionEvent.ShowErrorMessage(
                            msg = body.strReturnMessage ?: ""
                        )
                    )
                    return
                }

                // fromAcct is nullable and table1 may be null, so both cases fall through to the
                // isNullOrEmpty return below.
                val accounts = body.fromAcct?.table1

                if (accounts.isNullOrEmpty()) return

                // Privilege flags at positions 3 and 4 must be set; one account type is excluded.
                val result =
                    accounts.filter {
                        // Example: privileges "00011" passes the flag test because indexes 3 and 4
                        // are '1'; "0001" fails since getOrNull(4) is null. This local named
                        // result hides the function parameter of the same name for the rest of the
                        // branch.
                        it.privileges.getOrNull(3) == '1' && it.privileges.getOrNull(4) == '1' &&
                            it.accountType != FromAccountDecoder.decode(
                                charArrayOf('\u3625', '\u3625'),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 2,
                                (76 - TextUtils.indexOf("", "", 0)).toByte()
                            ).intern()
                    }
                // Publishes only the filtered accounts; nothing here changes the selected
                // from-position, so a stale index stays stored until the user picks again.
                _payFromAccounts.postValue(result)
            }

            is Result.Error -> {
                hideLoader()
                _accountSelectionEvents.send(AccountSelectionEvent.ShowErrorMessage(result.error))
            }
        }
    }


    /**
     * A missing account or ccy is sent to the repository as an empty currency id.
     */
    private fun getCurrencyConversion(
        fromAccount: AccountInfo?,
        toAccount: AccountInfo?
    ) = vmScopeLaunch {
        showLoader()

        val result = repoPay.getCurrencyConversion(
            fromCurrencyID = fromAccount?.ccy ?: "",
            toCurrencyID = toAccount?.ccy ?: ""
        )
        handleConversionResult(result, fromAccount, toAccount)
    }

    /**
     * The account arguments are only used to build the display string and the model once the rate
     * comes back.
     */
    private suspend fun handleConversionResult(
        result: Result<GetCurrencyConversionModel>,
        fromAccount: AccountInfo?,
        toAccount: AccountInfo?
    ) {
        when (result) {
            is Result.Success<GetCurrencyConversionModel> -> {
                val body = result.data
                hideLoader()

                // A failed response sends the body's return message and skips navigation.
                if (!body.response.isSuccessful()) {
                    _accountSelectionEvents.send(
                        AccountSelectionEvent.ShowErrorMessage(
                            msg = result.data.strReturnMessage ?: ""
                        )
                    )
                    return
                }
                // If the to-account ccy contains the first decoded fragment, the label is built
                // around the from-currency, otherwise around the to-currency. In both cases it is
                // a decoded prefix, then the currency, then a decoded infix, then the raw rate
                // value from the body.
                val conversionRateStr =
                    if ((toAccount?.ccy ?: "").contains(
                            ConversionDecoder.decode(3 - TextUtils.getTrimmedLength(""), charArrayOf()).intern()
                        )
                    ) {
                        ConversionDecoder.decode(ImageFormat.getBitsPerPixel(0) + 17, charArrayOf()).intern() +
                            (fromAccount?.ccy ?: "") +
                            ConversionDecoder.decode(
                                ViewConfiguration.getGlobalActionKeyTimeout().sign + 5,
                                charArrayOf()
                            ).intern() +
                            result.data.conversionRate
                    } else {
                        ConversionDecoder.decode(SystemClock.uptimeMillis().sign + 15, charArrayOf()).intern() +
                            (toAccount?.ccy ?: "") +
                            ConversionDecoder.decode(
                                7 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                                charArrayOf()
                            ).intern() +
                            result.data.conversionRate
                    }
                // Every missing text field becomes "", and a null conversionRate becomes 0.00 in
                // the model, while currentConversionRate carries the display string built above.
                _accountSelectionEvents.send(
                    AccountSelectionEvent.NavigateToAmountScreen(
                        model = CurrencyExchangeModel(
                            fromRegisteredAccountId = fromAccount?.registeredAccountId
                                ?: "",
                            fromAccountCCY = fromAccount?.ccy ?: "",
                            fromAccountName = fromAccount?.accountName ?: "",
                            fromAccountNo = fromAccount?.accountNo ?: "",
                            toRegisteredAccountId = toAccount?.registeredAccountId
                                ?: "",
                            toAccountCCY = toAccount?.ccy ?: "",
                            toAccountName = toAccount?.accountName ?: "",
                            toAccountNo = toAccount?.accountNo ?: "",
                            conversionRate = result.data.conversionRate?.toDouble() ?: 0.00,
                            currentConversionRate = conversionRateStr
                        )
                    )
                )
            }

            is Result.Error -> {
                hideLoader()
                _accountSelectionEvents.send(AccountSelectionEvent.ShowErrorMessage(result.error))
            }
        }
    }

    /**
     * The two event types the screen collects from accountSelectionEvents: one carries the model
     * for the next screen, the other carries a message to show.
     */
    sealed class AccountSelectionEvent {
        data class NavigateToAmountScreen(val model: CurrencyExchangeModel) : AccountSelectionEvent()

        data class ShowErrorMessage(val msg: String) : AccountSelectionEvent()
    }
}

// Runtime text decoding; helper methods are found or created reflectively by numeric lookup id.
private object SelectionTextDecoder {
    /**
     * nameBytes holds the deltas methodName adds between bytes, and table is the source that
     * decode indexes from offset onward.
     */
    private val nameBytes = byteArrayOf()
    private const val NAME_SEED = 115
    private val table = charArrayOf()
    /**
     * Passed to the combine helper together with each expanded value, its position and the key
     * character.
     */
    private const val KEY = 4625660041688148363L

    /**
     * For each of length positions it reads table[offset + position], expands it with one helper,
     * mixes in the position, KEY and key with a second, and stores the Long. A third helper moves
     * the counter on. The string is built from the stored values only after every position is
     * processed.
     */
    fun decode(offset: Int, key: Char, length: Int): String {
        // The loop index lives in a CounterHolder instead of a local, because the step helper
        // receives the holder and is the only code that changes it inside the loop.
        val counter = CounterHolder()
        val values = LongArray(length)
        counter.index = 0
        while (counter.index < length) {
            val position = counter.index
            // offset + position must stay within table, or the read throws
            // ArrayIndexOutOfBoundsException before any helper runs.
            val encoded = table[offset + position]
            // Each helper is fetched from MethodLookup.find by its id, and MethodLookup.resolve is
            // called with the listed arguments only when find returns null; the Method is then
            // invoked statically with a null receiver.
            val expanded = try {
                var method = MethodLookup.find(-723015336)
                if (method == null) {
                    method = MethodLookup.resolve(
                        113 - SystemClock.uptimeMillis().sign,
                        6 - ExpandableListView.getPackedPositionType(0L),
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                        1787546822,
                        false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, encoded.code) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the helper in
                // InvocationTargetException, so rethrowing its cause lets callers see the helper's
                // own exception; a Throwable without a cause is rethrown as it is.
                throw e.cause ?: e
            }
            // The helper here is invoked with four values: the expanded Long, the position widened
            // to Long, KEY, and the key character's code.
            val combined = try {
                var method = MethodLookup.find(-1106379734)
                if (method == null) {
                    // NAME_SEED is 115, binary 1110011, and 115 and 5 is 1, so nameStart is 1 and
                    // nameShift is 0. methodName(1, 0, 0) then returns one byte with value 107.
                    val nameStart = NAME_SEED and 5
                    val nameShift = nameStart - 1
                    method = MethodLookup.resolve(
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 535,
                        2 - ExpandableListView.getPackedPositionChild(0L),
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        6396340,
                        false,
                        methodName(nameStart, nameShift, nameShift),
                        arrayOf<Class<*>?>(
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                    )
                }
                (method as Method).invoke(null, expanded, position.toLong(), KEY, key.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Values are indexed by position, the index saved before the step helper moved the
            // counter.
            values[position] = combined
            // The step helper gets the counter twice as its two arguments; without this call
            // counter.index never changes and the loop does not end.
            try {
                var method = MethodLookup.find(-1087935850)
                if (method == null) {
                    val nameStart = NAME_SEED and 0xe
                    val nameShift = nameStart - 2
                    method = MethodLookup.resolve(
                        KeyEvent.getDeadChar(0, 0) + 414,
                        10 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                        21696264,
                        false,
                        methodName(nameStart, nameShift, nameShift),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The second pass resets the counter and uses the same step helper at id -1087935850, so
        // both passes walk the positions in the same order.
        val chars = CharArray(length)
        counter.index = 0
        while (counter.index < length) {
            // toInt().toChar() keeps only the low 16 bits of each Long, so any higher bits set by
            // the combine helper do not reach the string.
            chars[counter.index] = values[counter.index].toInt().toChar()
            try {
                var method = MethodLookup.find(-1087935850)
                if (method == null) {
                    val nameStart = NAME_SEED and 0xe
                    val nameShift = nameStart - 2
                    method = MethodLookup.resolve(
                        414 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        10 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                        21696264,
                        false,
                        methodName(nameStart, nameShift, nameShift),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, counter, counter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(chars)
    }

    /**
     * Builds a string of size * 2 + 1 bytes: the first byte is start * 2 + 105, and each later
     * byte adds the next entry of nameBytes, starting at index 4 - shift * 4. Example:
     * methodName(0, 0, 0) returns one byte, 105, and reads no entry.
     */
    private fun methodName(start: Int, shift: Int, size: Int): String {
        val length = size * 2 + 1
        var value = start * 2 + 105
        var position = 3 - shift * 4
        val bytes = ByteArray(length)
        var index = 0
        while (true) {
            val next = index + 1
            bytes[index] = value.toByte()
            // The length check comes before the nameBytes read, so a one-byte name never touches
            // nameBytes.
            if (next == length) return String(bytes, Charsets.ISO_8859_1)
            position++
            value += nameBytes[position]
            index = next
        }
    }
}

// Pairwise table cipher; the lookup table is itself decoded before use.
private object NextClickDecoder {
    private val nameBytes = byteArrayOf()
    private val table = charArrayOf()
    /**
     * Passed through the character helper to produce tableWidth, the row length used to turn row
     * and column pairs into lookupTable indexes.
     */
    private const val TABLE_KEY = '\u0cf3'

    /**
     * First turns table into lookupTable one character at a time, then works through data two
     * characters at a time, writing each pair of lookupTable picks into output, and finally XORs
     * every output character with 0x359a. shift is subtracted only for a trailing odd character
     * and for pairs whose two characters are equal.
     */
    fun decode(data: CharArray, length: Int, shift: Byte): String {
        val parsed = ParsedFields()
        // lookupTable is rebuilt on every call from table through the helper at id 1367257159, the
        // same helper that produces tableWidth below.
        val lookupTable = CharArray(table.size)
        for (index in table.indices) {
            val encoded = table[index]
            lookupTable[index] = try {
                var method = MethodLookup.find(1367257159)
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    method = MethodLookup.resolve(
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 320,
                        threadTime.compareTo(-1L) + 5,
                        ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 3213).toChar(),
                        -283978279,
                        false,
                        methodName(2, 0, 0),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, encoded.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // tableWidth comes from the character helper applied to TABLE_KEY, and the result's code
        // is used as an Int row width.
        val tableWidth = try {
            var method = MethodLookup.find(1367257159)
            if (method == null) {
                method = MethodLookup.resolve(
                    android.os.Process.getGidForName("") + 321,
                    View.combineMeasuredStates(0, 0) + 6,
                    (3213 - ExpandableListView.getPackedPositionForGroup(0).sign).toChar(),
                    -283978279,
                    false,
                    methodName(2, 0, 0),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )
            }
            ((method as Method).invoke(null, TABLE_KEY.code) as Char).code
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val output = CharArray(length)
        val pairEnd: Int
        // Example: for length 7 the last character, index 6, is set directly to data[6] minus
        // shift, and pairs cover indexes 0 through 5; for length 6 every character is in a pair.
        if (length % 2 != 0) {
            pairEnd = length - 1
            output[pairEnd] = (data[pairEnd].code - shift).toChar()
        } else {
            pairEnd = length
        }
        // With fewer than two paired characters the pair loop is skipped, and only the XOR pass
        // below runs.
        if (pairEnd > 1) {
            parsed.index = 0
            while (parsed.index < pairEnd) {
                parsed.first = data[parsed.index]
                parsed.second = data[parsed.index + 1].code
                // Two equal characters bypass the table: each is just lowered by shift.
                if (parsed.first.code == parsed.second) {
                    output[parsed.index] = (parsed.first.code - shift).toChar()
                    output[parsed.index + 1] = (parsed.second - shift).toChar()
                } else {
                    // The column helper receives parsed and tableWidth and returns a column. This
                    // method never assigns firstRow, secondRow, firstColumn or secondColumn before
                    // the branches below read them, so their values come from the helpers that
                    // receive parsed.
                    val column = try {
                        var method = MethodLookup.find(-171403031)
                        if (method == null) {
                            val keyRepeat = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 112
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = MethodLookup.resolve(
                                keyRepeat,
                                6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                1269103991,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>?>(
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(
                            null, parsed, parsed, tableWidth, parsed, parsed, tableWidth,
                            parsed, parsed, tableWidth, parsed, parsed, tableWidth, parsed
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // When the helper's column equals secondColumn, the first index comes from a
                    // further helper and the second from secondRow * tableWidth + secondColumn.
                    if (column == parsed.secondColumn) {
                        val firstIndex = try {
                            var method = MethodLookup.find(-269196218)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    (android.os.Process.myPid() shr 22) + 302,
                                    Gravity.getAbsoluteGravity(0, 0) + 6,
                                    (17105 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                    1368916440,
                                    false,
                                    methodName(3, 0, 0),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null, parsed, parsed, tableWidth, tableWidth, parsed, parsed,
                                tableWidth, tableWidth, parsed, tableWidth, parsed
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondIndex = parsed.secondRow * tableWidth + parsed.secondColumn
                        output[parsed.index] = lookupTable[firstIndex]
                        output[parsed.index + 1] = lookupTable[secondIndex]
                    } else if (parsed.firstRow == parsed.secondRow) {
                        // Same-row pairs move each column one step left and wrap around. Example:
                        // with tableWidth 5, column 0 becomes (0 + 5 - 1) % 5 = 4, and column 3
                        // becomes 2.
                        parsed.firstColumn = (parsed.firstColumn + tableWidth - 1) % tableWidth
                        parsed.secondColumn = (parsed.secondColumn + tableWidth - 1) % tableWidth
                        val firstIndex = parsed.firstRow * tableWidth + parsed.firstColumn
                        val secondIndex = parsed.secondRow * tableWidth + parsed.secondColumn
                        output[parsed.index] = lookupTable[firstIndex]
                        output[parsed.index + 1] = lookupTable[secondIndex]
                    } else {
                        // For any other pair the columns swap between the two rows. Example: rows
                        // 1 and 2 with columns 0 and 3 and width 5 give indexes 1 * 5 + 3 = 8 and
                        // 2 * 5 + 0 = 10.
                        val firstIndex = parsed.firstRow * tableWidth + parsed.secondColumn
                        val secondIndex = parsed.secondRow * tableWidth + parsed.firstColumn
                        output[parsed.index] = lookupTable[firstIndex]
                        output[parsed.index + 1] = lookupTable[secondIndex]
                    }
                }
                // The index always moves by two, so pairEnd must be even, which the odd-length
                // branch above ensures.
                parsed.index += 2
            }
        }
        // The XOR pass covers the whole output, including the odd trailing character and pairs
        // that took the equal-character path.
        for (index in 0 until length) {
            output[index] = (output[index].code xor 0x359a).toChar()
        }
        return String(output)
    }

    /**
     * Builds size * 4 + 1 bytes: the first is start + 117, and each later byte adds nameBytes
     * entries from index offset * 3 + 4 onward. Example: methodName(2, 0, 0) returns the single
     * byte 119.
     */
    private fun methodName(start: Int, offset: Int, size: Int): String {
        var value = start + 117
        val last = size * 4
        var position = offset * 3 + 4
        val bytes = ByteArray(last + 1)
        var index = 0
        while (true) {
            bytes[index] = value.toByte()
            val next = index + 1
            if (index == last) return String(bytes, Charsets.ISO_8859_1)
            val step = nameBytes[position]
            position++
            value += step
            index = next
        }
    }
}

// Per-character decoding with a seeded holder; helper methods are resolved reflectively.
private object ToAccountDecoder {
    /**
     * Combined with a second literal by XOR and applied to every expanded value; only the low 16
     * bits of the result reach the output characters.
     */
    private const val KEY = 4750539650839091834L

    /**
     * Walks data once, turning each character into a Long through a helper that also receives the
     * seeded holder, XORs it with the fixed key, and then steps the holder. A second pass narrows
     * each Long to a Char. An empty data array returns an empty string without calling any helper.
     */
    fun decode(seed: Int, data: CharArray): String {
        val holder = IntHolder()
        // The seed is stored in the holder before the loop so the expand helper, which receives
        // the holder twice, can read it for every character.
        holder.seed = seed
        val length = data.size
        val values = LongArray(length)
        holder.index = 0
        while (holder.index < data.size) {
            val position = holder.index
            val encoded = data[holder.index]
            // Unlike the other decoders, these resolve calls pass "" as the method name instead of
            // a name built by methodName.
            val expanded = try {
                var method = MethodLookup.find(-80743950)
                if (method == null) {
                    method = MethodLookup.resolve(
                        36 - Color.argb(0, 0, 0, 0),
                        Drawable.resolveOpacity(0, 0) + 6,
                        (36910 - Color.red(0)).toChar(),
                        1162056812,
                        false,
                        "",
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, encoded.code, holder, holder) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // KEY xor 0x2513b1a0286094e7L is fixed for every position, so each value is XORed with
            // the same 64-bit constant.
            values[position] = expanded xor (KEY xor 0x2513b1a0286094e7L)
            // The helper at id 2115236661 is the only step that changes holder.index inside this
            // loop; the same id is used again in the second pass.
            try {
                var method = MethodLookup.find(2115236661)
                if (method == null) {
                    method = MethodLookup.resolve(
                        29 - MotionEvent.axisFromString(""),
                        Color.green(0) + 6,
                        (android.os.Process.myTid() shr 22).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The second pass resets the index and uses that step helper again, so both passes visit
        // the same positions.
        val chars = CharArray(length)
        holder.index = 0
        while (holder.index < data.size) {
            // toInt().toChar() drops all but the low 16 bits of each stored Long.
            chars[holder.index] = values[holder.index].toInt().toChar()
            try {
                var method = MethodLookup.find(2115236661)
                if (method == null) {
                    method = MethodLookup.resolve(
                        29 - TextUtils.lastIndexOf("", '0', 0, 0),
                        6 - View.resolveSize(0, 0),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                        -1065380181,
                        false,
                        "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(chars)
    }
}

// Pairwise table cipher; the lookup table is itself decoded before use.
private object FromAccountDecoder {
    /**
     * Follows the same steps as NextClickDecoder but with its own nameBytes, table and methodName
     * arguments; the same helper ids are requested from MethodLookup.
     */
    private val nameBytes = byteArrayOf()
    private val table = charArrayOf()
    private const val TABLE_KEY = '\u0cf3'

    /**
     * Builds lookupTable and tableWidth from table and TABLE_KEY, works through data in pairs, and
     * XORs every output character with 0x359a. A trailing odd character and equal pairs are
     * lowered by shift instead of read from the table.
     */
    fun decode(data: CharArray, length: Int, shift: Byte): String {
        val parsed = ParsedFields()
        val lookupTable = CharArray(table.size)
        for (index in table.indices) {
            val encoded = table[index]
            lookupTable[index] = try {
                var method = MethodLookup.find(1367257159)
                if (method == null) {
                    method = MethodLookup.resolve(
                        320 - (ViewConfiguration.getTapTimeout() shr 16),
                        ExpandableListView.getPackedPositionForGroup(0).sign + 6,
                        (3213 - (android.os.Process.myTid() shr 22)).toChar(),
                        -283978279,
                        false,
                        methodName(0, 1, 0),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, encoded.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // tableWidth is the code of the character helper's result for TABLE_KEY; every index below
        // is row * tableWidth + column.
        val tableWidth = try {
            var method = MethodLookup.find(1367257159)
            if (method == null) {
                method = MethodLookup.resolve(
                    320 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    android.os.Process.getGidForName("") + 7,
                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 3213).toChar(),
                    -283978279,
                    false,
                    methodName(0, 1, 0),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )
            }
            ((method as Method).invoke(null, TABLE_KEY.code) as Char).code
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val output = CharArray(length)
        val pairEnd: Int
        // Example: length 5 sets output[4] to data[4] minus shift and pairs indexes 0 to 3.
        if (length % 2 != 0) {
            pairEnd = length - 1
            output[pairEnd] = (data[pairEnd].code - shift).toChar()
        } else {
            pairEnd = length
        }
        if (pairEnd > 1) {
            parsed.index = 0
            while (parsed.index < pairEnd) {
                parsed.first = data[parsed.index]
                parsed.second = data[parsed.index + 1].code
                if (parsed.first.code == parsed.second) {
                    output[parsed.index] = (parsed.first.code - shift).toChar()
                    output[parsed.index + 1] = (parsed.second - shift).toChar()
                } else {
                    // As in NextClickDecoder, the row and column fields read after this call are
                    // not assigned in this method before the same-row branch, so they come from
                    // the helpers that receive parsed.
                    val column = try {
                        var method = MethodLookup.find(-171403031)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                111 - android.os.Process.getGidForName(""),
                                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 5,
                                Gravity.getAbsoluteGravity(0, 0).toChar(),
                                1269103991,
                                false,
                                methodName(0, 3, 0),
                                arrayOf<Class<*>?>(
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(
                            null, parsed, parsed, tableWidth, parsed, parsed, tableWidth,
                            parsed, parsed, tableWidth, parsed, parsed, tableWidth, parsed
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // A matching column takes the first index from the helper at id -269196218 and
                    // computes the second from secondRow and secondColumn.
                    if (column == parsed.secondColumn) {
                        val firstIndex = try {
                            var method = MethodLookup.find(-269196218)
                            if (method == null) {
                                val actionKeyTimeout = 303 - ViewConfiguration.getGlobalActionKeyTimeout().sign
                                val fraction = TypedValue.complexToFloat(0)
                                method = MethodLookup.resolve(
                                    actionKeyTimeout,
                                    6 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                    (17106 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                                    1368916440,
                                    false,
                                    methodName(0, 0, 0),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null, parsed, parsed, tableWidth, tableWidth, parsed, parsed,
                                tableWidth, tableWidth, parsed, tableWidth, parsed
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondIndex = parsed.secondRow * tableWidth + parsed.secondColumn
                        output[parsed.index] = lookupTable[firstIndex]
                        output[parsed.index + 1] = lookupTable[secondIndex]
                    } else if (parsed.firstRow == parsed.secondRow) {
                        // Example: with tableWidth 6, column 2 becomes (2 + 6 - 1) % 6 = 1, and
                        // column 0 wraps to 5.
                        parsed.firstColumn = (parsed.firstColumn + tableWidth - 1) % tableWidth
                        parsed.secondColumn = (parsed.secondColumn + tableWidth - 1) % tableWidth
                        val firstIndex = parsed.firstRow * tableWidth + parsed.firstColumn
                        val secondIndex = parsed.secondRow * tableWidth + parsed.secondColumn
                        output[parsed.index] = lookupTable[firstIndex]
                        output[parsed.index + 1] = lookupTable[secondIndex]
                    } else {
                        // Different rows and columns: each character takes its own row and the
                        // other character's column.
                        val firstIndex = parsed.firstRow * tableWidth + parsed.secondColumn
                        val secondIndex = parsed.secondRow * tableWidth + parsed.firstColumn
                        output[parsed.index] = lookupTable[firstIndex]
                        output[parsed.index + 1] = lookupTable[secondIndex]
                    }
                }
                parsed.index += 2
            }
        }
        // Runs over all length characters after the pair loop, whichever path set them.
        for (index in 0 until length) {
            output[index] = (output[index].code xor 0x359a).toChar()
        }
        return String(output)
    }

    /**
     * Builds size * 3 + 1 bytes: the first is 120 - start, and later ones add nameBytes entries
     * from index 4 - offset * 2. Example: methodName(0, 1, 0) returns the single byte 119, and
     * methodName(0, 3, 0) returns 117.
     */
    private fun methodName(offset: Int, start: Int, size: Int): String {
        val last = size * 3
        var position = 4 - offset * 2
        var value = 120 - start
        val bytes = ByteArray(last + 1)
        var index = 0
        while (true) {
            bytes[index] = value.toByte()
            if (index == last) return String(bytes, Charsets.ISO_8859_1)
            index++
            val step = nameBytes[position]
            position++
            value += step
        }
    }
}

// Two-character block cipher with 16 rounds; round functions are resolved reflectively.
private object ConversionDecoder {
    private val nameBytes = byteArrayOf()
    /**
     * Four character keys: THIRD_KEY and FIRST_KEY feed the mix terms, while FOURTH_KEY and
     * SECOND_KEY go to the update helper as its last argument.
     */
    private const val FIRST_KEY = '\uc7d7'
    private const val SECOND_KEY = '\u598d'
    private const val THIRD_KEY = '\u0fb3'
    private const val FOURTH_KEY = '\ue61a'

    /**
     * Processes data two characters at a time through 16 rounds that update the second character
     * and then the first. The result covers only the first length characters of the output.
     * data.size must be even, because each step reads index + 1.
     */
    fun decode(length: Int, data: CharArray): String {
        val holder = PairHolder()
        val output = CharArray(data.size)
        holder.index = 0
        val pair = CharArray(2)
        // Only the helper at id 874239138 changes holder.index in this loop, so the loop depends
        // on that call to reach data.size.
        while (holder.index < data.size) {
            pair[0] = data[holder.index]
            pair[1] = data[holder.index + 1]
            // sum starts at 58224 and drops by 40503 after each round. After 16 rounds it reaches
            // 58224 - 16 * 40503 = -589824, well within Int range.
            var sum = 58224
            for (round in 0 until 16) {
                val second = pair[1]
                val first = pair[0]
                // The mix is (value + sum) xor ((value shl 4) + key term). Only the low 16 bits of
                // the key's XOR with the Long literal survive the toInt().toChar() step.
                val firstMix = (first.code + sum) xor
                    ((first.code shl 4) + (THIRD_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                // ushr shifts in zeros, so the shifted term is never negative even when the code's
                // top bit is set.
                val firstShift = first.code ushr 5
                // The update helper gets the old second character, the mix and shift of the first,
                // and FOURTH_KEY, and returns the new second character.
                val updatedSecond = try {
                    var method = MethodLookup.find(-1840227751)
                    if (method == null) {
                        val offsetAfter = 392 - TextUtils.getOffsetAfter("", 0)
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = MethodLookup.resolve(
                            offsetAfter,
                            10 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                            (52783 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            742145991,
                            false,
                            methodName(-1, 1, 0),
                            arrayOf<Class<*>?>(
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, second.code, firstMix, firstShift, FOURTH_KEY.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The new second character is stored before the first is mixed, so the first's
                // update sees this round's value, not the old one.
                pair[1] = updatedSecond
                val current = pair[0]
                // Same mix formula as above, but built from the updated second character and
                // FIRST_KEY.
                val secondMix = (updatedSecond.code + sum) xor
                    ((updatedSecond.code shl 4) + (FIRST_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                val secondShift = updatedSecond.code ushr 5
                val updatedFirst = try {
                    var method = MethodLookup.find(-1840227751)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            TextUtils.getCapsMode("", 0, 0) + 392,
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 10,
                            (52783 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                            742145991,
                            false,
                            methodName(-1, 1, 0),
                            arrayOf<Class<*>?>(
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, current.code, secondMix, secondShift, SECOND_KEY.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both halves are updated in place in pair, so the next round starts from this
                // round's output.
                pair[0] = updatedFirst
                sum -= 40503
            }
            output[holder.index] = pair[0]
            output[holder.index + 1] = pair[1]
            // Both characters are written before the holder step, so a step that moves the index
            // forward leaves the finished pair at the old index.
            try {
                var method = MethodLookup.find(874239138)
                if (method == null) {
                    method = MethodLookup.resolve(
                        407 - TextUtils.lastIndexOf("", '0', 0),
                        TextUtils.indexOf("", "", 0, 0) + 6,
                        (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                        -1971867332,
                        false,
                        methodName(-1, 0, 0),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Characters past length are dropped. length larger than data.size makes the String
        // constructor throw IndexOutOfBoundsException.
        return String(output, 0, length)
    }

    /**
     * Builds size * 2 + 1 bytes: the first is 121 - start * 3, and later ones add nameBytes
     * entries from index offset + 5 onward. Example: methodName(-1, 1, 0) returns the single byte
     * 118, and methodName(-1, 0, 0) returns 121.
     */
    private fun methodName(offset: Int, start: Int, size: Int): String {
        var value = 121 - start * 3
        val length = size * 2 + 1
        var position = offset + 4
        val bytes = ByteArray(length)
        var index = 0
        while (true) {
            position++
            val next = index + 1
            bytes[index] = value.toByte()
            if (next == length) return String(bytes, Charsets.ISO_8859_1)
            val step = nameBytes[position]
            index = next
            value += step
        }
    }
}
