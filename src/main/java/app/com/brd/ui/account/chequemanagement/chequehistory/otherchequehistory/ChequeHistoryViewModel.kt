/*
 * Loads the current account's cheque records for a date range from the accounts repository when
 * the view model is created, keeps the full list, and publishes a date-sorted subset through
 * LiveData chosen by the selected tab. getAllChequeHistoryData refills allChequesData and then
 * calls showAllData, which picks showAll for tab 0 or filterAndDisplay with a status string for
 * tabs 1 to 3. Failures go out as one-off events over a channel exposed as a flow. The companion
 * object holds decoder state set by initDecoder and helpers that rebuild the date pattern, status
 * strings and one request argument, calling methods found through MethodCache and invoked
 * reflectively.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.otherchequehistory

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.utils.extensions.getDateFromLong
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.accountsmodels.DsChq
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl
import guard.DecodeCursor
import guard.MethodCache
import guard.TableCursor
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.sign

class ChequeHistoryViewModel : BaseViewModel() {

    /**
     * Created on first access, which happens inside the coroutine started from init, not during
     * property initialization.
     */
    val repoAccount by lazy { AccountsRepoImpl() }

    /**
     * The pattern comes from decodeString; initDecoder has already run in the companion init when
     * it is reached, so the decoder flags and table are set.
     */
    private val simpleDateFormat = SimpleDateFormat(
        decodeString(byteArrayOf(), null, 127 - TextUtils.indexOf("", "", 0, 0), null).intern(),
        Locale.US
    )
    /**
     * Fixed at construction, so the default end of the range is the creation instant, not the
     * moment of a later reload.
     */
    private val toDate = Date()
    /**
     * showAllData reads only the current value; a value outside 0 to 3 matches no branch and
     * leaves the displayed list unchanged.
     */
    var tabPosition = MutableStateFlow(0)
    /**
     * Three months before construction; Calendar.add moves the day back when the earlier month is
     * shorter.
     */
    private val fromDate: Date = Calendar.getInstance()
        .apply {
            time = Date()
            add(Calendar.MONTH, -3)
        }.time

    private var error = ""

    /**
     * Holds the full result of the last successful load; it is cleared and refilled in place
     * rather than replaced.
     */
    private var allChequesData = mutableListOf<DsChq.Table>()
    // stores only the data which is to be shown
    private val _displayedChequesData = MutableLiveData<List<DsChq.Table>>()
    val displayedChequesData: LiveData<List<DsChq.Table>> = _displayedChequesData

    private var resultDepositedChequesData: Result<List<DsChq.Table>>? = null

    /**
     * A rendezvous channel, so each send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to one collector only, with nothing replayed later.
     */
    private val chequeHistoryEventChannel = Channel<ChequeHistoryEvent>()
    val chequeHistoryEvents = chequeHistoryEventChannel.receiveAsFlow()

    /**
     * Starts the first load with the default three-month range as soon as the view model exists.
     */
    init {
        getAllChequeHistoryData()
    }

    sealed class ChequeHistoryEvent {
        data class ShowErrorMessage(val msg: String) : ChequeHistoryEvent()
    }

    /**
     * A null dsChq or null table yields an empty list; the records are copied into a new list, so
     * clearing allChequesData later does not touch the response object.
     */
    private fun getListFromData(chequesData: DsChq?): List<DsChq.Table> {
        val list = mutableListOf<DsChq.Table>()
        chequesData?.table?.let {
            list.addAll(it)
        }
        return list
    }


     /**
      * The defaults are formatted on each call from the fixed fromDate and toDate; callers passing
      * their own strings should use the same pattern as simpleDateFormat.
      */
     fun getAllChequeHistoryData(
         fromDateParam: String = simpleDateFormat.format(fromDate),
         toDateParam: String = simpleDateFormat.format(toDate),
    ) = vmScopeLaunch {
        showLoader()
        // TempAccount.account!! throws inside the launched coroutine if no account is set; the
        // last argument is rebuilt by decodeRequestValue on each call.
        when (val result = repoAccount.getChequeInOCS(
            TempAccount.account!!.accountNo, TempAccount.account!!.brCode, fromDateParam, toDateParam,
            decodeRequestValue(intArrayOf(), byteArrayOf(0, 0, 1), true).intern()
        )) {
            is Result.Success -> {
                val responseChequesData = result.data
                // A transport Success can still carry a failed response status; then
                // strReturnMessage becomes the error event and the previous list stays displayed.
                if (responseChequesData.response.isSuccessful())
                {
                    // Replaces the stored list only after a successful status, then re-derives the
                    // view for the current tab.
                    val resultList = getListFromData(responseChequesData.dsChq)
                    allChequesData.clear()
                    allChequesData.addAll(resultList)
                    showAllData()
                } else {
                    sendErrorEvent(responseChequesData.strReturnMessage)
                }
                hideLoader()
            }
            is Result.Error -> sendErrorEvent(result.error)
        }

        hideLoader()
    }


    /**
     * Rebuilds the displayed list from allChequesData without a network call, so it can follow a
     * tab change.
     */
    fun showAllData() {
        when (tabPosition.value) {
            0 -> showAll()
            // Each call decodes the status again; intern does not affect matching because Kotlin
            // == on strings compares content.
            1 -> filterAndDisplay(decodeString(byteArrayOf(), null, 126 - TextUtils.lastIndexOf("", '0', 0), null).intern())
            2 -> filterAndDisplay(decodeString(byteArrayOf(), null, 127 - View.getDefaultSize(0, 0), null).intern())
            3 -> filterAndDisplay(decodeString(byteArrayOf(), null, 127 - TextUtils.getOffsetAfter("", 0), null).intern())
        }
    }

    /**
     * The status is trimmed before an exact comparison, so a record with a null status matches no
     * tab; filter yields a new list, so sorting it leaves allChequesData in its loaded order.
     */
    private fun filterAndDisplay(chequeStatus: String) {
        val list = allChequesData.filter { it.chequeStatus?.trim() == chequeStatus }.toMutableList()
        // Sorting is skipped for lists of zero or one record; in a longer list a null chequeDate
        // sorts last, since Kotlin treats null as less than any value and the order is descending.
        if (list.size > 1) {
            list.sortByDescending { it.chequeDate?.getDateFromLong() }
        }
        // postValue allows posting from a background thread; if two posts occur before the main
        // thread runs, observers receive only the later list.
        _displayedChequesData.postValue(list)
    }

    private fun showPaidAndDeposited(list: MutableList<DsChq.Table>?) {
        if (list == null) return
        if (list.size > 1) {
            // sorting according to date (desc)
            list.sortByDescending { it.chequeDate?.getDateFromLong() }
        }
        _displayedChequesData.postValue(list)
    }

    /**
     * Runs in its own coroutine and sorts allChequesData in place, so the stored full list takes
     * the descending date order as well.
     */
    private fun showAll() {
        vmScopeLaunch {
            allChequesData.let { list ->
                if(list.size > 1) {
                    list.sortByDescending { it.chequeDate?.getDateFromLong() }
                }
                // Observers receive allChequesData itself, not a copy, so a later reload's clear
                // and addAll change the list they already hold.
                _displayedChequesData.postValue(list)
            }
        }
    }

    companion object {
        /**
         * Decoder state read by decodeString; it stays null and false until initDecoder runs.
         */
        private var decodeTable: CharArray? = null
        private var decodeSeed = 0
        private var decodeFromBytes = false
        private var decodeFromChars = false
        private val memberNameBytes = byteArrayOf()
        private val requestTable: CharArray? = charArrayOf()
        private val requestMemberNameBytes = byteArrayOf()

        /**
         * Runs when the companion is first loaded, before any decodeString call from an instance.
         */
        init {
            initDecoder()
        }

        /**
         * Both flags set true means decodeString takes its byte-array branch; the char branch runs
         * only when decodeFromBytes is false, and the indices branch only when both are false.
         */
        internal fun initDecoder() {
            decodeTable = charArrayOf()
            decodeSeed = 2083946447
            decodeFromChars = true
            decodeFromBytes = true
        }

        // rethrows the cause of a failed reflective call
        private inline fun <T> unwrapInvocation(block: () -> T): T =
            try {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so
                // unwrapping lets callers see the exception the invoked method raised.
                block()
            } catch (e: Throwable) {
                // Any Throwable is caught, so one without a cause is rethrown unchanged.
                throw e.cause ?: e
            }

        // builds a string from single-byte characters with a zero high byte
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        // decodes an obfuscated string constant through the runtime's reflective helpers
        private fun decodeString(bytes: ByteArray?, indices: IntArray?, offset: Int, chars: CharArray?): String {
            // Each branch of decodeString works on this cursor's position and length fields.
            val cursor = TableCursor()
            var table = decodeTable
            // When a table is set, each char is mapped through a reflective one-int method into a
            // fresh array; decodeTable itself is left as it was.
            if (table != null) {
                val source = table
                table = CharArray(source.size) { k ->
                    unwrapInvocation {
                        // A lookup by fixed id in MethodCache comes first, and MethodCache.load
                        // runs only when that returns null.
                        val method = (MethodCache.cached(884647761) ?: MethodCache.load(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 48,
                            6 - Color.green(0),
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            -1965636913, false, "", arrayOf<Class<*>>(Int::class.java)
                        )) as Method
                        method.invoke(null, source[k].code) as Char
                    }
                }
            }
            // The key comes from decodeSeed through another reflective call and is subtracted from
            // every char looked up in the table.
            val key = unwrapInvocation {
                val method = (MethodCache.cached(-527748713) ?: MethodCache.load(
                    ViewConfiguration.getGlobalActionKeyTimeout().sign + 534,
                    KeyEvent.keyCodeFromString("") + 3,
                    ExpandableListView.getPackedPositionForGroup(0).sign.toChar(),
                    1592218633, false, memberName(0, 1, 0), arrayOf<Class<*>>(Int::class.java)
                )) as Method
                method.invoke(null, decodeSeed) as Int
            }
            if (decodeFromBytes) {
                // bytes!! throws if this branch is selected but no byte array was passed.
                cursor.length = bytes!!.size
                val out = CharArray(cursor.length)
                cursor.position = 0
                // The loop does not advance position itself; it relies on the method invoked with
                // the cursor to move it, or the loop would not end.
                while (cursor.position < cursor.length) {
                    // Input is read from the end, so output is reversed; with three bytes,
                    // position 0 reads bytes[2]. The table index is the byte value plus offset.
                    out[cursor.position] = table!![bytes[cursor.length - 1 - cursor.position] + offset] - key
                    unwrapInvocation {
                        val method = (MethodCache.cached(-986271398) ?: MethodCache.load(
                            344 - AndroidCharacter.getMirror('0').code,
                            6 - TextUtils.getOffsetAfter("", 0),
                            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            2069550276, false, memberName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )) as Method
                        method.invoke(null, cursor, cursor)
                    }
                }
                return String(out)
            }
            if (decodeFromChars) {
                cursor.length = chars!!.size
                val out = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    // Same reversed walk as the byte branch, but offset is subtracted from the
                    // char code instead of added.
                    out[cursor.position] = table!![chars[cursor.length - 1 - cursor.position].code - offset] - key
                    unwrapInvocation {
                        val method = (MethodCache.cached(-986271398) ?: MethodCache.load(
                            296 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            5 - TextUtils.indexOf("", '0', 0, 0),
                            (Process.myPid() shr 22).toChar(),
                            2069550276, false, memberName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )) as Method
                        method.invoke(null, cursor, cursor)
                    }
                }
                return String(out)
            }
            // Fallback branch that advances position itself and also subtracts offset from each
            // index.
            cursor.length = indices!!.size
            val out = CharArray(cursor.length)
            cursor.position = 0
            while (cursor.position < cursor.length) {
                out[cursor.position] = table!![indices[cursor.length - 1 - cursor.position] - offset] - key
                cursor.position++
            }
            return String(out)
        }

        // builds a member name for the reflective lookups of decodeString
        private fun memberName(count: Int, seed: Int, start: Int): String {
            // The first byte is 116 minus four times seed, and each following byte subtracts the
            // next memberNameBytes entry starting at index 4 - start * 4.
            var index = 4 - start * 4
            var value = 116 - seed * 4
            val length = count * 4
            val bytes = memberNameBytes
            // With count 0 the output holds one byte and the loop returns after writing it,
            // reading nothing from memberNameBytes; seed 1 gives the single byte 112.
            val out = ByteArray(1 - length)
            val last = 0 - length
            var k = 0
            while (true) {
                out[k] = value.toByte()
                if (k == last) {
                    return asciiString(out)
                }
                val b = bytes[index]
                index++
                value -= b
                k++
            }
        }

        // decodes an obfuscated request value through the runtime's reflective helpers
        private fun decodeRequestValue(keys: IntArray, mask: ByteArray?, reverse: Boolean): String {
            // keys supplies offset, length, shift and rotation in its first four slots; the steps
            // run in a fixed order: table remap, slice copy, mask pass, rotation, reversal, shift.
            val cursor = DecodeCursor()
            val offset = keys[0]
            val length = keys[1]
            val shift = keys[2]
            val rotation = keys[3]
            var table = requestTable
            if (table != null) {
                val source = table
                table = CharArray(source.size) { k ->
                    unwrapInvocation {
                        val method = (MethodCache.cached(848394456) ?: MethodCache.load(
                            78 - Color.alpha(0),
                            Color.alpha(0) + 6,
                            (SystemClock.currentThreadTimeMillis()
                                .let { if (it < -1L) -1 else if (it == -1L) 0 else 1 } + 10755).toChar(),
                            -1929568954, false, requestMemberName(0, 0, 2), arrayOf<Class<*>>(Int::class.java)
                        )) as Method
                        method.invoke(null, source[k].code) as Char
                    }
                }
            }
            var result = CharArray(length)
            // Copies table[offset until offset + length]; arraycopy throws if that range exceeds
            // the table.
            System.arraycopy(table, offset, result, 0, length)
            if (mask != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                // Each output char depends on the previous output char, starting from U+0000, so
                // the chars have to be processed strictly in order.
                while (cursor.index < length) {
                    val position = cursor.index
                    val current = result[cursor.index]
                    decoded[position] = unwrapInvocation {
                        // A mask entry of 1 selects one two-int reflective method, any other value
                        // selects the other; mask must be at least as long as length.
                        if (mask[cursor.index].toInt() == 1) {
                            val method = (MethodCache.cached(-712647920) ?: MethodCache.load(
                                484 - Color.argb(0, 0, 0, 0),
                                6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (TextUtils.lastIndexOf("", '0') + 33513).toChar(),
                                1810480782, false, requestMemberName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )) as Method
                            method.invoke(null, current.code, previous.code) as Char
                        } else {
                            val method = (MethodCache.cached(2099920266) ?: MethodCache.load(
                                72 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                AndroidCharacter.getMirror('0').code - 42,
                                (TextUtils.indexOf("", "", 0) + 18001).toChar(),
                                -1018800108, false, "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )) as Method
                            method.invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // The chained value is the decoded char, not the input char.
                    previous = decoded[cursor.index]
                    unwrapInvocation {
                        // As in decodeString, cursor.index is advanced only through this
                        // reflective call.
                        val method = (MethodCache.cached(541561906) ?: MethodCache.load(
                            459 - Process.getGidForName(""),
                            ViewConfiguration.getScrollFriction()
                                .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 5,
                            (Color.red(0) + 54379).toChar(),
                            -1641287252, false, requestMemberName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )) as Method
                        method.invoke(null, cursor, cursor)
                    }
                }
                result = decoded
            }
            // Rotates left by rotation: with length 5 and rotation 2, the chars abcde become
            // cdeab, because the first two chars move to positions 3 and 4.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Reversal runs after rotation, so the two steps do not commute.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = result[length - cursor.index - 1]
                    cursor.index++
                }
                result = reversed
            }
            // A positive shift lowers every char code by shift; zero or negative skips the pass.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    result[cursor.index] = result[cursor.index] - shift
                    cursor.index++
                }
            }
            return String(result)
        }

        // builds a member name for the reflective lookups of decodeRequestValue
        private fun requestMemberName(start: Int, count: Int, seed: Int): String {
            // The first byte is seed * 2 + 102, and each later byte adds the next
            // requestMemberNameBytes entry to the running value.
            val length = count * 2
            var index = 3 - start * 4
            val bytes = requestMemberNameBytes
            var value = seed * 2 + 102
            // With count 0 the output holds one byte and the loop returns before reading
            // requestMemberNameBytes; seed 2 gives 106.
            val out = ByteArray(1 - length)
            val last = 0 - length
            var k = 0
            while (true) {
                out[k] = value.toByte()
                // index moves past its start before the first read, so the first byte read sits at
                // 4 - start * 4.
                index++
                if (k == last) {
                    return asciiString(out)
                }
                k++
                value = bytes[index] + value
            }
        }
    }
}
