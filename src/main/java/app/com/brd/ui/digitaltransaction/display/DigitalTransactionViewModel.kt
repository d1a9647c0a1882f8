/*
 * Loads the user's digital transactions from three months back to today and exposes them filtered
 * by a status tab, and it also computes last-month counts for the impact screen. Construction
 * fixes three dates and starts the first fetch. getTransactions posts the raw list, then either
 * posts the full list or, when a tab above 0 is selected, reapplies that tab's filter through
 * setTabState. impactBtnClicked counts successful shown transactions, then launches one statement
 * request per PKR account; a shared pending counter lets the last finished request store totals in
 * UserSession, choose a status filter and open the impact screen. Status strings and the counting
 * keyword are built at run time by the companion's decoders, which call helper methods resolved
 * through MethodLookup by reflection.
 */
package app.com.brd.ui.digitaltransaction.display

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.MutableLiveData
import app.com.brd.data.models.paymentsmodels.DisplayTransactions
import app.com.brd.data.repo.etransaction.ETransactionRepo
import app.com.brd.ui.digitaltransaction.impact.data.ImpactDataFlow
import app.com.brd.utils.extensions.resetTime
import com.veldarex.shared.components.datepicker.DatePickerStartDateViewModel
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.datepicker.getDateInDDMMMYYYY
import com.veldarex.shared.components.datepicker.getDateInDDMMMYYYYShortFormCommaSeparated
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.isPkr
import com.veldarex.shared.extensions.isStringSuccessful
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.toDateObject
import com.veldarex.shared.extensions.toLow
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import runtime.MethodLookup
import runtime.ShortCipherState
import runtime.XorCipherState
import java.lang.reflect.Method
import java.util.Calendar
import java.util.Date

/**
 * Both repositories are used only from coroutines started with vmScopeLaunch: eTransactionRepo for
 * the transaction list and repoAccount for per-account statements.
 */
class DigitalTransactionViewModel(
    val repoAccount: AccountsRepo,
    val eTransactionRepo: ETransactionRepo
) : BaseViewModel() {

    /**
     * Built with receiveAsFlow, so each event is consumed once, by a single collector, rather than
     * replayed to every observer.
     */
    internal val _channel = Channel<DigitalTransactionEvents>()
    val channel: Flow<DigitalTransactionEvents> = _channel.receiveAsFlow()

    /**
     * Holds the full list from the last successful fetch, while listToShow holds what the current
     * tab displays.
     */
    internal val _digitalTransactions = MutableLiveData<List<DisplayTransactions.GnbTranansactionHistory>>()
    /**
     * Filled either with the unfiltered list or through sortByStatus, and also read back by
     * getDebitAndDigitalTransactions, so the impact count depends on the tab shown at that moment.
     */
    internal val listToShow = MutableLiveData<List<DisplayTransactions.GnbTranansactionHistory>>()
    fun getListToShow() = listToShow

    /**
     * Tab 0 means no status filter, and tabs 1 to 3 map to the filters chosen in setTabState.
     */
    internal val tabState = MutableStateFlow(0)
    fun getTabState() = tabState

    private var currentDate: Date = Date()
    private var pre1MonthDate: Date = Date()
    private var pre3MonthDate: Date = Date()
    /**
     * Both counters are reset in impactBtnClicked and then accumulated across all statement
     * responses before being copied into UserSession.impactData.
     */
    internal var preMonthDebitTransactionCount: Int = 0
    internal var preMonthDigitalTransactionCount: Int = 0
    /**
     * Set to the number of PKR accounts before any statement request starts, and decremented once
     * per finished request whether it succeeded or failed.
     */
    private var pendingStatementCalls = 0

    
    /**
     * The dates go through resetTime and are then stepped back from one Calendar, so the window is
     * anchored to the same day: for today 15 May, pre1MonthDate is 15 April and pre3MonthDate is
     * 15 February.
     */
    init {
        val cal = Calendar.getInstance()
        cal.resetTime()
        currentDate = Date(cal.timeInMillis)

        cal.add(Calendar.MONTH,-1)
        pre1MonthDate = Date(cal.timeInMillis)

        // Subtracting two more months from the already shifted calendar gives three months in
        // total.
        cal.add(Calendar.MONTH,-2)
        pre3MonthDate = Date(cal.timeInMillis)

        // Fetch digital transactions for last pre-3 months including current month
        getTransactions(pre3MonthDate.getDateInDDMMMYYYYShortFormCommaSeparated(),
                        currentDate.getDateInDDMMMYYYYShortFormCommaSeparated())
    }

    /**
     * The loader is hidden on success, but the error branch only sends an error event.
     */
    fun getTransactions(startDate: String, endDate: String) {
        showLoader()
        vmScopeLaunch {
            when(val result = eTransactionRepo.displayTransactions(startDate, endDate)) {
                is Result.Success ->  {
                    hideLoader()
                    // The !! on the dataset and history list makes a successful response without
                    // them throw instead of posting an empty list.
                    if (result.data.response.isSuccessful()) {
                        result.data.outdtDataset!!.gnbTranansactionHistory!!.let {
                            _digitalTransactions.postValue(it)
                            // Re-running setTabState re-emits the current tab and filters the new
                            // data, so a refresh keeps the user's chosen tab.
                            if (tabState.value > 0) {
                                setTabState(tabState.value)
                            } else {
                                listToShow.postValue(result.data.outdtDataset!!.gnbTranansactionHistory!!)}

                        }
                    } else {
                        // A response that arrived but reports failure is passed to sendErrorEvent
                        // like a network error.
                        sendErrorEvent(result.data.response)
                    }
                }
                is Result.Error ->  sendErrorEvent(result.error)
            }
        }
    }

    /**
     * Counts are zeroed first because the statement callbacks only add to them, and a second click
     * would otherwise add to old totals.
     */
    fun impactBtnClicked() {
        preMonthDebitTransactionCount = 0
        preMonthDigitalTransactionCount = 0
        getDebitAndDigitalTransactions()
    }

    /**
     * Counts successful transactions dated from pre1MonthDate to currentDate inclusive, then
     * starts one statement request per PKR account.
     */
    private fun getDebitAndDigitalTransactions() {
        var count = 0
        listToShow.value?.forEach {
            // A null status or transaction date, or a date that does not parse with the
            // DD_MMM_YYYY pattern, throws through the !! operators.
            if (it.status!!.isStringSuccessful()) {
                val transactionDate: Date = it.transactionDate!!.toDateObject(DatePickerStartDateViewModel.DateFormat.DD_MMM_YYYY.pattern)!!
                if (transactionDate >= pre1MonthDate && transactionDate <= currentDate) {
                    count++
                }
            }
        }
        preMonthDigitalTransactionCount = count

        // Only accounts for which isPkr holds are queried. With none, no request starts,
        // pendingStatementCalls stays 0 and this path never reaches the impact screen.
        val onlyPkrAccounts: MutableList<AccountInfo> = arrayListOf()
        UserSession.accounts.forEach {
            if (it.isPkr()) {
                onlyPkrAccounts.add(it)
            }
        }
        // The counter must be set before the loop launches any request, so that an early finisher
        // cannot bring it to zero too soon.
        pendingStatementCalls = onlyPkrAccounts.size
        onlyPkrAccounts.forEach {
            multipleCallsForAccountStatements(it)
        }
    }

    /**
     * Each call fetches one account's statement for the last month and adds its debit count and
     * keyword matches to the shared counters.
     */
    private fun multipleCallsForAccountStatements(account: AccountInfo) = vmScopeLaunch {
            showLoader()
            // The statement window uses pre1MonthDate and currentDate in DD MMM YYYY format,
            // unlike the comma-separated format used by getTransactions.
            when(val result = repoAccount.getAccountStatementV2(account.registeredAccountId,
                                            account.ccy,
                                            pre1MonthDate.getDateInDDMMMYYYY(),
                                            currentDate.getDateInDDMMMYYYY(),
                                            account.accountType,
                                            account.brCode,
                                            account.accountNo,
                                            account.chkDigit
                    )) {
                is Result.Success -> {
                    hideLoader()
                    if (result.data.response.isSuccessful()) {
                         // A row counts as a debit when its debit field is non-empty, and as
                         // digital when its lowercased description contains the decoded keyword. A
                         // null field throws through the !! operators.
                         result.data.outDTDataset2!!.list!!.let { list ->
                             preMonthDebitTransactionCount += list.count { it.debit!!.isNotEmpty() }
                             preMonthDigitalTransactionCount += list.count {
                                 it.description!!.toLow().contains(decodeXorString(TextUtils.indexOf("", "", 0), charArrayOf()).intern())
                             }
                         }
                    }
                }
                is Result.Error -> { sendErrorEvent(result.error) }
            }
            // The counts are stored and the impact page opens once every account's call has ended
            if (--pendingStatementCalls == 0) {
                // Runs once, after the last account finishes; the state written here is what the
                // impact screen then reads.
                vmScopeLaunch {
                    UserSession.impactData.currentMonthDbTransCount = preMonthDebitTransactionCount
                    UserSession.impactData.currentMonthDigiTransCount = preMonthDigitalTransactionCount
                    // The first-login flag is cleared here, so the debit-versus-digital filter
                    // choice is made only on the first impact visit.
                    if (UserSession.isFirstTimeLogin) {
                        UserSession.isFirstTimeLogin = false
                        when {
                            // Example: with 10 debits and 4 digital, the tab-1 filter is applied;
                            // with 2 debits and 5 digital, or 0 digital, the list is left
                            // unfiltered.
                            UserSession.impactData.currentMonthDigiTransCount == 0 ->  { sortByStatus("") }
                            // The string passed below is built from the same arguments as tab 1 in
                            // setTabState, so it selects the same status.
                            UserSession.impactData.currentMonthDbTransCount >= UserSession.impactData.currentMonthDigiTransCount -> {
                                sortByStatus(decodeTableString(ViewConfiguration.getScrollFriction().compareTo(0.0f) - 26,
                                    107823161 - KeyEvent.normalizeMetaState(0),
                                    KeyEvent.normalizeMetaState(0).toShort(),
                                    (TextUtils.indexOf("", '0') + 1).toByte(),
                                    TextUtils.indexOf("", "") - 1324040271).intern())
                            }
                            else -> { sortByStatus("") }
                        }
                    } else {
                        sortByStatus("")
                    }
                    // Navigation is invoked with this coroutine scope after the filter has been
                    // requested.
                    MyImpactNavigator(this@DigitalTransactionViewModel)(this)
                }
            }
    }

    /**
     * Filtering is delegated to DigitalTransactionViewModelSortByStatus, which receives this view
     * model; an empty status is what tab 0 passes.
     */
    private fun sortByStatus(status: String) = vmScopeLaunch { DigitalTransactionViewModelSortByStatus(status, this@DigitalTransactionViewModel).run() }

    /**
     * A null position throws through the !! operators. A value outside 0 to 3 is still emitted as
     * the tab state, but no filter is applied.
     */
    fun setTabState(position: Int?) {
        // The state is emitted in its own coroutine, so the filter below may start before
        // collectors see the new tab.
        vmScopeLaunch { this@DigitalTransactionViewModel.tabState.emit(position!!) }
        when(position!!){
            0->sortByStatus("")
            1->sortByStatus(decodeTableString(ViewConfiguration.getScrollFriction().compareTo(0.0f) - 26,
                107823161 - KeyEvent.normalizeMetaState(0),
                KeyEvent.normalizeMetaState(0).toShort(),
                (TextUtils.indexOf("", '0') + 1).toByte(),
                TextUtils.indexOf("", "") - 1324040271).intern())
            2->sortByStatus(decodeTableString(TextUtils.getTrimmedLength("") - 28,
                Drawable.resolveOpacity(0, 0) + 107823155,
                (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toShort(),
                Color.alpha(0).toByte(),
                -1324040274 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).intern())
            3->sortByStatus(decodeTableString(-27 - KeyEvent.getDeadChar(0, 0),
                (Process.myTid() shr 22) + 107823148,
                KeyEvent.keyCodeFromString("").toShort(),
                (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toByte(),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 1324040272).intern())
        }
    }

    /**
     * Only one event type exists, and it carries the ImpactDataFlow for the impact screen.
     */
    sealed class DigitalTransactionEvents{
        data class NavigateToMyImpact(val model : ImpactDataFlow): DigitalTransactionEvents()
    }

    companion object {
        /**
         * TABLE_MASK is xor'd with table entries and keys to recover working values, while
         * KEYWORD_KEY xor KEYWORD_MASK seeds XorCipherState.prepare.
         */
        private const val TABLE_MASK = 0x2b0eaabdaf2d6d33L
        private val KEYWORD_MASK = 0xda446ec43d8e9a58uL.toLong()
        private const val KEYWORD_KEY = -4364487719671937272L

        /**
         * These byte arrays supply the per-step differences read by methodName and
         * keywordMethodName.
         */
        private val nameBytes = byteArrayOf()
        private val keywordNameBytes = byteArrayOf()
        private var tableOffsetKey = 0
        private var lengthKey = 0
        private var builderKey = 0
        private var byteTable: ByteArray? = null
        private val shortTable: ShortArray? = null

        /**
         * Runs when the companion is first used, so the keys are set before any decoder call.
         */
        init {
            initTables()
        }

        private fun initTables() {
            tableOffsetKey = 1455411943
            lengthKey = -1355977456
            builderKey = -507105903
            byteTable = byteArrayOf()
        }

        // Resolves the method cached under the id (loading it on first use) and calls it statically.
        private fun invokeCached(id: Int, load: () -> Any?, vararg args: Any?): Any? {
            // A thrown exception's cause is rethrown when it has one, so errors from a reflected
            // method surface without their reflection wrapper.
            try {
                val method = MethodLookup.cached(id) ?: load()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a string from the cipher tables, one character per step.
        private fun decodeTableString(seed: Int, offset: Int, delta: Short, mask: Byte, builderSeed: Int): String {
            // The result's length comes from a helper call, or from the tables when the helper
            // returns -1. A length of 0 or less yields an empty string.
            val state = ShortCipherState()
            val builder = StringBuilder()
            // The helper receives seed and lengthKey, and its Method is cached under this id after
            // the first load.
            var length = invokeCached(-1536757839, {
                MethodLookup.load(
                    (Process.myTid() shr 22) + 184,
                    TextUtils.indexOf("", '0', 0) + 7,
                    TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f).toChar(),
                    436898351, false, methodName(0, -1, 0),
                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                )
            }, seed, lengthKey) as Int
            // Only a returned length of -1 switches to reading the length from byteTable or
            // shortTable.
            val useTable = length == -1
            if (useTable) {
                var table = byteTable
                if (table != null) {
                    val source = table
                    table = ByteArray(source.size) { position ->
                        invokeCached(1027704143, {
                            MethodLookup.load(
                                345 - Process.getElapsedCpuTime().compareTo(0L),
                                6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                (Process.myTid() shr 22).toChar(),
                                -2094145327, false, "",
                                arrayOf(Int::class.javaPrimitiveType)
                            )
                        }, source[position].toInt()) as Byte
                    }
                }
                // The length is read from the entry at an index that a helper derives from offset
                // and tableOffsetKey, then the lengthKey-derived amount is added and the sum is
                // truncated to a byte or a short.
                length = if (table != null) {
                    val index = invokeCached(-1536757839, {
                        MethodLookup.load(
                            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 185,
                            54 - AndroidCharacter.getMirror('0').code,
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            436898351, false, methodName(0, -1, 0),
                            arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }, offset, tableOffsetKey) as Int
                    ((byteTable!![index].toLong() xor TABLE_MASK).toInt().toByte() +
                            (lengthKey.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![offset + (tableOffsetKey.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK).toInt().toShort() +
                            (lengthKey.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                }
            }
            // Characters are read backwards from position, which starts near offset + length and
            // is one higher when the length came from the tables.
            if (length > 0) {
                state.position = offset + length - 2 + (tableOffsetKey.toLong() xor TABLE_MASK).toInt() + if (useTable) 1 else 0
                // A helper given state, builderSeed, builderKey and builder returns the
                // StringBuilder to use and sets state.current to the first character.
                val target = invokeCached(1851659315, {
                    MethodLookup.load(
                        142 - ((Process.getThreadPriority(0) + 20) shr 6),
                        6 - (ViewConfiguration.getEdgeSlop() shr 16),
                        (28755 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                        -802000467, false, methodName(0, -1, 1),
                        arrayOf(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                    )
                }, state, builderSeed, builderKey, builder) as StringBuilder
                // The first character goes to the returned builder, and every later one goes to
                // builder, which is the one returned.
                target.append(state.current)
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val source = table
                    table = ByteArray(source.size) { (source[it].toLong() xor TABLE_MASK).toInt().toByte() }
                }
                // Which table supplies the characters is decided once, by whether byteTable is
                // non-null.
                val fromBytes = table != null
                state.counter = 1
                // Each character is the previous one plus a step. Example: previous 'a' (97) with
                // (value + delta) truncated to 3 and mask 0 gives 100, which is 'd'.
                while (state.counter < length) {
                    if (fromBytes) {
                        val value = (byteTable!![state.position--].toLong() xor TABLE_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.position--].toLong() xor TABLE_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            // Holds length characters when length > 0, otherwise nothing.
            return builder.toString()
        }

        // Decodes the characters after the four-character header, one xor step per character.
        private fun decodeXorString(count: Int, encoded: CharArray): String {
            // The first four prepared characters are a header, and each later character is xor'd
            // with header character index % 4 before a helper finishes decoding it.
            val state = XorCipherState()
            // The count argument is passed straight to prepare together with the combined key.
            val chars = XorCipherState.prepare(KEYWORD_KEY xor KEYWORD_MASK, encoded, count)
            // Decoding starts after the four header characters.
            state.index = 4
            while (state.index < chars.size) {
                // The offset is the character's position in the output: index 6 uses header
                // character 2 and offset 2.
                state.offset = state.index - 4
                val index = state.index
                // The helper takes the xor result, the offset and KEYWORD_KEY as longs and returns
                // the decoded character.
                val decoded = invokeCached(-212998403, {
                    MethodLookup.load(
                        SystemClock.uptimeMillis().compareTo(0L) + 105,
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                        (53785 - KeyEvent.normalizeMetaState(0)).toChar(),
                        1294041955, false, keywordMethodName(0, 0, 0),
                        arrayOf(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                    )
                }, (chars[state.index].code xor chars[state.index % 4].code).toLong(), state.offset.toLong(), KEYWORD_KEY) as Char
                chars[index] = decoded
                // The loop body never increments state.index itself, so progress depends on this
                // call, which receives state as both arguments.
                invokeCached(1863778244, {
                    MethodLookup.load(
                        60 - ExpandableListView.getPackedPositionGroup(0L),
                        7 - AudioTrack.getMaxVolume().compareTo(0.0f),
                        (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 43248).toChar(),
                        -780494246, false, "",
                        arrayOf(Any::class.java, Any::class.java)
                    )
                }, state, state)
            }
            // The header is dropped, so the result has chars.size - 4 characters.
            return String(chars, 4, chars.size - 4)
        }

        // Each byte becomes the character with the same value.
        private fun methodName(first: Int, second: Int, third: Short): String {
            // The name has 1 - first * 3 bytes. With first 0 that is one byte, the loop returns on
            // its first pass, and nameBytes is never read.
            var index = second + 4
            var value = third * 2 + 108
            val steps = first * 3
            // A positive first makes this size negative and throws, so callers pass 0.
            val out = ByteArray(1 - steps)
            val last = 0 - steps
            var pos = 0
            while (true) {
                index++
                out[pos] = value.toByte()
                val next = pos + 1
                // Returning before the subtraction means the last byte needs no entry in
                // nameBytes.
                if (pos == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value -= nameBytes[index]
                pos = next
            }
        }

        /**
         * Builds third * 3 + 1 bytes: the first is 67 - second * 2, and each later one adds the
         * next keywordNameBytes entry, starting at 4 - first * 3.
         */
        private fun keywordMethodName(first: Int, second: Int, third: Int): String {
            var value = 67 - second * 2
            var index = 3 - first * 3
            // With third 0 the size is 1, so keywordNameBytes is never read.
            val size = third * 3 + 1
            val out = ByteArray(size)
            var pos = 0
            while (true) {
                index++
                val next = pos + 1
                out[pos] = value.toByte()
                // The check comes after the write, so the final byte is stored before the string
                // is built.
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += keywordNameBytes[index]
                pos = next
            }
        }
    }
}
