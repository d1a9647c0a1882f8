/*
 * Loads cheque history for the current account from two sources, merges it into one list and
 * exposes it to the screen with a tab filter and a date-range filter. Creating the view model
 * starts the load: ICS cheques are fetched first, then the digital cheque list, and only then are
 * both mapped, merged, sorted and published. The list goes out through listItems, and one-off
 * navigation and completion events go out through the channel-backed flow. Tab changes and date
 * filters always filter the merged chequesList held in memory and never refetch.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.digitalchequehistory

import android.graphics.PointF
import app.com.brd.utils.toDate
import reflect.MethodLookup
import app.reflect.IntTriple
import java.lang.reflect.Method
import android.view.KeyEvent
import android.graphics.Color
import android.widget.ExpandableListView
import android.view.ViewConfiguration
import android.view.View
import android.view.MotionEvent
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.veldarex.tempbase.tempdata.models.accountsmodels.PaidChequesData
import com.veldarex.tempbase.tempdata.models.accountsmodels.DsChq
import app.com.brd.data.models.digitalchequemodel.VeldaRexChecksGenericModel
import app.com.brd.data.models.digitalchequemodel.UnifiedChequeModel
import app.com.brd.data.repo.DigitalChequeRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.datepicker.DateOption
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.vmScopeLaunch
import androidx.navigation.NavDirections
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DigitalChequeHistoryViewModel : BaseViewModel() {

    /**
     * Resolves the DigitalChequeRepo object on first use and reuses it for both fetches.
     */
    private val digitalChequeRepo by lazy { DigitalChequeRepo }

    private val _listItems = MutableStateFlow<List<UnifiedChequeModel>>(emptyList())
    val listItems = _listItems.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _digitalChequeHistoryChannel = Channel<DigitalChequeHistoryEvent>()
    val digitalChequeHistoryEvent = _digitalChequeHistoryChannel.receiveAsFlow()

    /**
     * The raw lists from each source are replaced only on a successful fetch, so a failed fetch
     * keeps the empty default and the merge goes ahead without that source.
     */
    private var ublChequesList = listOf<VeldaRexChecksGenericModel.Data>()
    private var iCSChequesList = listOf<DsChq.Table>()
    /**
     * The full merged list that every tab and date filter is computed from; listItems only ever
     * holds a filtered view of it.
     */
    private var chequesList = emptyList<UnifiedChequeModel>()

    /**
     * 0 shows all cheques, 1 shows ICS cheques and any other value shows UBL cheques; see
     * emitListToShow.
     */
    var tabSelectedPosition = MutableStateFlow(0)

    private val simpleDateFormat: SimpleDateFormat
    private val toDate: Date
    private val fromDate: Date

    /**
     * simpleDateFormat and both dates must be assigned before getDataSequentially runs, because
     * getICSData formats fromDate and toDate with it.
     */
    init {
        // The date pattern is stored encoded and decoded at runtime
        val length = PointF.length(0f, 0f)
        val decoded = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), null, 127 - (if (length > 0f) 1 else if (length == 0f) 0 else -1), null, decoded)
        simpleDateFormat = SimpleDateFormat((decoded[0] as String).intern(), Locale.US)
        toDate = Date()

        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Calendar.add clamps the day to the target month, so on 31 May fromDate becomes the last
        // day of February.
        calendar.add(Calendar.MONTH, -3)
        fromDate = calendar.time

        getDataSequentially()
    }

    /**
     * A null isUBLType counts as ICS: it appears on tab 1 and is left out of tab 2.
     */
    private suspend fun emitListToShow(selected: Int) {
        _listItems.emit(
            when (selected) {
                0 -> chequesList
                1 -> chequesList.filter { !(it.isUBLType ?: false) } // ICS cheques
                else -> chequesList.filter { it.isUBLType ?: false } // UBL cheques
            }
        )
    }

    /**
     * The ICS request is awaited before the digital list request starts, because both run in this
     * one coroutine. getDigitalChequeList then launches its own job and is not awaited here.
     */
    private fun getDataSequentially(): Job =
        viewModelScope.launch {
            showLoader()
            getICSData()
                .runIfSuccessful(suspendToast = true) {
                    (getResponseBody() as PaidChequesData).let {
                        // The ICS list is replaced only when the table has at least one row, and
                        // it is reversed from the order the response gives.
                        if (it.dsChq != null && (it.dsChq?.table?.size ?: 0) > 0) {
                            iCSChequesList = it.dsChq!!.table!!.reversed()
                        }
                    }
                }
            getDigitalChequeList()
        }

    // Decodes an encrypted character table into out[0], using reflectively resolved helpers
    // for each character and for advancing the cursor.
    private fun decryptText(
        offset: Int,
        reverse: Boolean,
        rotation: Int,
        chars: CharArray,
        length: Int,
        out: Array<Any?>
    ) {
        // cursor carries the loop index, the current character code and the rotation amount
        // between steps and the reflected helpers.
        val cursor = IntTriple()
        var result = CharArray(length)
        cursor.index = 0
        // Nothing in this loop increments cursor.index, so the loop ends only because the helper
        // invoked with the cursor moves it forward.
        while (cursor.index < length) {
            cursor.current = chars[cursor.index].code
            result[cursor.index] = (offset + cursor.current).toChar()
            val position = cursor.index
            val ch = result[position]
            val decoded = try {
                // The helper is looked up in the cache by key and resolved only on a miss. Each
                // resolve argument is a constant plus a platform call made on empty or zero input.
                var method: Any? = MethodLookup.getCached(590080652)
                if (method == null) {
                    val nameLength = TextUtils.getTrimmedLength("") + 448
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val argCount = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 6
                    val seed = (ExpandableListView.getPackedPositionType(0L) + 59491).toChar()
                    val b: Byte = 0
                    method = MethodLookup.resolve(
                        nameLength, argCount, seed, -1656254702, false,
                        decodeString(b.toInt(), (b.toInt() or 0x11).toByte(), b.toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, ch.code, cipherKey) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so
                // rethrowing its cause lets the helper's own exception reach the caller.
                throw e.cause ?: e
            }
            result[position] = decoded
            try {
                var method: Any? = MethodLookup.getCached(-490233314)
                if (method == null) {
                    val nameLength = 508 - View.MeasureSpec.getSize(0)
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val argCount = 4 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                    val seed = (22440 - MotionEvent.axisFromString("")).toChar()
                    val b: Byte = 0
                    method = MethodLookup.resolve(
                        nameLength, argCount, seed, 1554761600, false,
                        decodeString(b.toInt(), (b.toInt() or 0x12).toByte(), b.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Rotates left by rotation. For "abcde" with rotation 2, copy[0..1] goes to the tail and
        // copy[2..4] to the head, giving "cdeab". A rotation larger than length makes arraycopy
        // throw.
        if (rotation > 0) {
            cursor.shift = rotation
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            System.arraycopy(copy, 0, result, length - cursor.shift, cursor.shift)
            System.arraycopy(copy, cursor.shift, result, 0, length - cursor.shift)
        }
        // Fills reversed from the end of result; for "cdeab" it produces "baedc". The index again
        // moves forward through the same cached helper.
        if (reverse) {
            val reversed = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                reversed[cursor.index] = result[length - cursor.index - 1]
                try {
                    var method: Any? = MethodLookup.getCached(-490233314)
                    if (method == null) {
                        val nameLength = 508 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        val argCount = ExpandableListView.getPackedPositionChild(0L) + 4
                        val seed = (View.MeasureSpec.getSize(0) + 22441).toChar()
                        val b: Byte = 0
                        method = MethodLookup.resolve(
                            nameLength, argCount, seed, 1554761600, false,
                            decodeString(b.toInt(), (b.toInt() or 0x12).toByte(), b.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result = reversed
        }
        out[0] = String(result)
    }

    /**
     * Runs on the IO dispatcher. TempAccount.account must be set, otherwise the !! throws before
     * any request is made. The fifth repo argument is the text that decryptText writes to out[0].
     */
    internal suspend fun getICSData(): Result<PaidChequesData> = withContext(Dispatchers.IO) {
        val accountNo = TempAccount.account!!.accountNo
        val brCode = TempAccount.account!!.brCode
        val from = simpleDateFormat.format(fromDate)
        val to = simpleDateFormat.format(toDate)
        val out = arrayOfNulls<Any>(1)
        decryptText(
            92 - Color.argb(0, 0, 0, 0),
            true,
            2 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            charArrayOf(),
            3 - KeyEvent.keyCodeFromString(""),
            out
        )
        digitalChequeRepo.getChequeInICS(accountNo, brCode, from, to, (out[0] as String).intern())
    }

    /**
     * Unlike the ICS step, a non-null data list replaces ublChequesList even when it is empty.
     * generateFinalChequeList runs whether the fetch succeeded or not.
     */
    private fun getDigitalChequeList(): Job =
        viewModelScope.launch {
            getDigitalCheckListData()
                .runIfSuccessful(suspendToast = true) {
                    (getResponseBody() as VeldaRexChecksGenericModel).data?.let { list ->
                        ublChequesList = list.reversed()
                    }
                }
            generateFinalChequeList()
        }

    internal suspend fun getDigitalCheckListData(): Result<VeldaRexChecksGenericModel> =
        withContext(Dispatchers.IO) {
            digitalChequeRepo.getDigitalChequeList(UserSession.cnic)
        }

    /**
     * Both fetches pass suspendToast = true, so a failed load sends no error event and only leaves
     * that source's list unchanged.
     */
    private suspend fun <T> Result<T>.runIfSuccessful(suspendToast: Boolean = false, block: suspend Result.Success<T>.() -> Unit) {
        when (this) {
            is Result.Success -> block()
            is Result.Error -> if (!suspendToast) sendErrorEvent(error)
        }
    }

    /**
     * Returns the payload untyped, so callers cast it, and a payload of another type throws
     * ClassCastException.
     */
    private fun Result.Success<*>.getResponseBody(): Any? = data

    /**
     * Saves the tab first, so a later generateFinalChequeList publishes with the same filter.
     */
    fun setTabState(position: Int) = vmScopeLaunch {
        tabSelectedPosition.value = position
        emitListToShow(position)
    }

    fun onDateFilterBtnClicked() = vmScopeLaunch {
        _digitalChequeHistoryChannel.send(DigitalChequeHistoryEvent.NavigateToDatePicker(DateOption(isRangePicker = true)))
    }

    /**
     * Both dates must be non-null, because getAllChequeHistoryData unwraps them with !!.
     */
    suspend fun onDateFilterResult(startDate: String?, endDate: String?) = getAllChequeHistoryData(startDate, endDate)

    fun onChequeItemClicked(item: UnifiedChequeModel) = vmScopeLaunch {
        _digitalChequeHistoryChannel.send(DigitalChequeHistoryEvent.NavigateToChequeDetail(item))
    }

    /**
     * Filters the whole merged list, so the result ignores the selected tab. Both bounds are
     * inclusive, and cheques with no chequeDate_2 are dropped. Each pattern comes from
     * decryptString and is interned before toDate parses the string with it.
     */
    suspend fun getAllChequeHistoryData(startDate: String?, endDate: String?) {
        // the patterns passed to toDate are kept encrypted and decrypted at runtime
        val startFormat = arrayOfNulls<Any>(1)
        decryptString(byteArrayOf(), null, 127 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), null, startFormat)
        val startingDate = startDate!!.toDate((startFormat[0] as String).intern())
        val endFormat = arrayOfNulls<Any>(1)
        decryptString(byteArrayOf(), null, (android.os.Process.myTid() shr 22) + 127, null, endFormat)
        val endingDate = endDate!!.toDate((endFormat[0] as String).intern())
        _listItems.emit(chequesList.filter { list ->
            list.chequeDate_2?.let { date ->
                date >= startingDate && date <= endingDate
            } ?: false
        })
    }

    /**
     * Merges both mapped sources and sorts them newest first by requestPlacedDate, so the
     * reversals made at fetch time do not decide the final order.
     */
    private fun generateFinalChequeList(): Job =
        viewModelScope.launch {
            chequesList = UblChequeHistory.mapUblChequeHistory(ublChequesList)
                .plus(LcsChequeHistory.mapIcsChequeHistory(iCSChequesList))
                .sortedByDescending { it.requestPlacedDate }
                .onEach {
                    if (it.isUBLType == true) {
                        it.ublChequeDetail?.let { detail ->
                            if (detail.transactionStatus != "Unprinted"
                                && detail.transactionStatus != "Reserved") {
                                it.isMoreDetailVisible = true
                            }
                        }
                    } else {
                        it.isMoreDetailVisible = true
                    }
                }

            // Publishes for the currently saved tab, then signals completion. The signal's send
            // suspends until the screen collects it.
            emitListToShow(tabSelectedPosition.value)
            _digitalChequeHistoryChannel.send(DigitalChequeHistoryEvent.DataLoadingFinished)
        }

    /**
     * One-off events the screen reacts to through digitalChequeHistoryEvent.
     */
    sealed class DigitalChequeHistoryEvent {
        object DataLoadingFinished : DigitalChequeHistoryEvent()
        data class NavigateNext(val direction: NavDirections) : DigitalChequeHistoryEvent()
        data class NavigateToDatePicker(val dateOption: DateOption) : DigitalChequeHistoryEvent()
        data class NavigateToChequeDetail(val chequeItem: UnifiedChequeModel) : DigitalChequeHistoryEvent()
    }

    companion object {
        /**
         * Runs once, when the class is first loaded, before any instance's init uses the decode
         * helpers.
         */
        init {
            initDecodeTable()
        }

        // The decoding table of this class's hidden strings is not part of this build.
        private fun initDecodeTable() {}

        /**
         * Passed as the second argument to the per-character helper at every step of decryptText.
         */
        private var cipherKey: Int = 0

        private fun decodeString(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>): Unit =
            throw UnsupportedOperationException("the hidden string table is not part of this build")

        private fun decodeString(first: Int, second: Byte, third: Int): String =
            throw UnsupportedOperationException("the hidden string table is not part of this build")

        private fun decryptString(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>): Unit =
            throw UnsupportedOperationException("the hidden string table is not part of this build")
    }
}
