/*
 * Builds the wealth management menu and turns account lookups into one-time screen events. At
 * construction it picks menu options from the user's account lists and publishes them through
 * LiveData; each option's action, like the two remote lookups, sends a WealthManagementMainEvent
 * into a channel that the screen collects as a flow. The two lookups read account data from
 * UserSession, call AccountsRepo, and map success or failure to a navigation, dialog or error
 * event. A private helper rebuilds string constants at run time from encoded tables, using methods
 * it resolves and caches through MethodCache.
 */
package app.com.brd.ui.account.wealthmanagementmain.display

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.R
import app.com.brd.data.models.other.GenBoxModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.ipsaccount.toGetFundsAccInfo
import com.veldarex.shared.data.model.ipsaccount.toIPSAccountDetails
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.domain.ipsaccount.model.GetFundsAccInfoResponse
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo
import com.veldarex.tempbase.utils.NpcUtils
import guard.DecodeCursor
import guard.MethodCache
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class WealthManagementMainDisplayViewModel(private val repo: AccountsRepo) : BaseViewModel() {

    /**
     * Holds the menu options built in runOnInit; the read-only wealthManagementOptionList exposes
     * it without allowing outside writes.
     */
    private val _wealthManagementOptionList = MutableLiveData<List<GenBoxModel>>()
    val wealthManagementOptionList: LiveData<List<GenBoxModel>> get() = _wealthManagementOptionList

    /**
     * A default Channel() has no buffer, so each send suspends until the collector takes the
     * event. receiveAsFlow hands each event to one collector only, so an event is handled once and
     * not replayed. Being internal, it is visible to other code in the same module.
     */
    internal val _wealthManagementMainEventsChannel = Channel<WealthManagementMainEvent>()
    val wealthManagementMainEvents = _wealthManagementMainEventsChannel.receiveAsFlow()

    init {
        runOnInit()
    }

    /**
     * Options are added in a fixed order: mutual funds if there are PKR accounts, NPC if there are
     * NPC RDA accounts, then T-Bills and PIBs if UserSession holds IPS accounts. With none of
     * these the posted list is empty.
     */
    private fun runOnInit() {
        showLoader()
        val tempPkrAccList = NpcUtils.getPkrAccounts()
        val tempNpcAccList = NpcUtils.getNpcRDAAccounts()

        val optionList = _wealthManagementOptionList
        val genBoxList: MutableList<GenBoxModel> = ArrayList()

        if (tempPkrAccList.isNotEmpty()) {
            genBoxList.add(mutualWealthManagementOption())
        }

        if (tempNpcAccList.isNotEmpty()) {
            genBoxList.add(npcWealthManagementOption())
        }

        if (UserSession.ipsAccounts.isNotEmpty()) {
            genBoxList.add(tBillsAndPibs())
        }

        hideLoader()
        // postValue queues the update for the main thread and can be called from any thread. The
        // observer receives the whole list at once.
        optionList.postValue(genBoxList)
    }

    /**
     * Uses the registered account id of the first entry in UserSession.allAccounts, so at least
     * one account must exist. The entry is cast to AccountInfo.
     */
    fun getFundsAccInfo() = vmScopeLaunch {
        showLoader()
        val accInfoList = UserSession.allAccounts
        val reqAccountNo = (accInfoList[0] as AccountInfo).registeredAccountId
        when (val resp = repo.getFundsAccInfo(reqAccountNo)) {
            is Result.Success -> {
                val actualResp = resp.data.toGetFundsAccInfo()

                // A transport-level Success can still carry a failed business response, so the
                // mapped response is checked again. Only a passing check leads to the
                // verify-details screen, carrying the full response.
                if (actualResp.response.isSuccessful()) {
                    _wealthManagementMainEventsChannel.send(WealthManagementMainEvent.NavigateToVerifyDetails(actualResp))
                } else {
                    sendErrorEvent(actualResp.returnMessage)
                }
                hideLoader()
            }
            is Result.Error -> sendErrorEvent(resp.error)
        }
    }

    /**
     * Looks up IPS account details by the session's CNIC and account number. The mapped response
     * code then picks the dialog to show.
     */
    fun getIpsAccountDetails() = vmScopeLaunch {
        showLoader()
        val cnic = UserSession.cnic
        val accountNo = UserSession.accountNo
        when (val resp = repo.getIpsAccountDetails(cnic, accountNo)) {
            is Result.Error -> sendErrorEvent(resp.error)
            is Result.Success -> {
                val actualResp = resp.data.toIPSAccountDetails()
                // The three branch values are decoded at run time; intern() returns the canonical
                // instance of each string. Any code that matches none of them is reported through
                // the response's message.
                when (actualResp.response) {
                    decodeString(intArrayOf(), null, true).intern() -> {
                        _wealthManagementMainEventsChannel.send(WealthManagementMainEvent.ShowRequestInProgressDialog)
                    }
                    decodeString(intArrayOf(), byteArrayOf(1), false).intern() -> {
                        _wealthManagementMainEventsChannel.send(WealthManagementMainEvent.ShowAccountSuccessfullyOpenDialog)
                    }
                    decodeString(intArrayOf(), byteArrayOf(0), false).intern() -> {
                        _wealthManagementMainEventsChannel.send(WealthManagementMainEvent.ShowCreateAccountDialog)
                    }
                    else -> {
                        sendErrorEvent(actualResp.message)
                    }
                }
                hideLoader()
            }
        }
    }

    /**
     * Codes 0 to 3 label the options. The mutual funds action sends its navigation through a
     * separate sender object given this view model.
     */
    private fun mutualWealthManagementOption(): GenBoxModel = GenBoxModel(
        code = 0,
        iconRes = R.drawable.ic_mutual_funds,
        stringRes = R.string.mutual_funds_title,
        action = { _ ->
            vmScopeLaunch {
                MutualWealthManagementOptionSender(this@WealthManagementMainDisplayViewModel).sendNavigateToMutualFunds()
            }
        }
    )

    private fun termDepositOption(): GenBoxModel = GenBoxModel(
        code = 2,
        iconRes = R.drawable.ic_tdr,
        stringRes = R.string.term_deposit,
        action = { _ ->
            vmScopeLaunch {
                navigateToTermDeposit()
            }
        }
    )

    private fun tBillsAndPibs(): GenBoxModel = GenBoxModel(
        code = 3,
        iconRes = R.drawable.ic_menu_t_bills,
        stringRes = R.string.t_bills_pibs,
        action = { _ ->
            vmScopeLaunch {
                _wealthManagementMainEventsChannel.send(WealthManagementMainEvent.NavigateToTBills)
            }
        }
    )

    private fun npcWealthManagementOption(): GenBoxModel = GenBoxModel(
        code = 1,
        iconRes = R.drawable.ic_npc,
        stringRes = R.string.npc_title,
        action = { _ ->
            vmScopeLaunch {
                _wealthManagementMainEventsChannel.send(WealthManagementMainEvent.NavigateToNpc)
            }
        }
    )

    //region one-time events
    sealed class WealthManagementMainEvent {
        data object ShowRequestInProgressDialog : WealthManagementMainEvent()
        data object ShowAccountSuccessfullyOpenDialog : WealthManagementMainEvent()
        data object ShowCreateAccountDialog : WealthManagementMainEvent()
        data class NavigateToVerifyDetails(val model: GetFundsAccInfoResponse) : WealthManagementMainEvent()

        data object NavigateToMutualFunds : WealthManagementMainEvent()
        data object NavigateToTermDeposit : WealthManagementMainEvent()
        data object NavigateToTBills : WealthManagementMainEvent()
        data object NavigateToNpc : WealthManagementMainEvent()
    }
    //endregion
}

/**
 * Encoded source data for decodeString and methodName. decodeString maps every entry of
 * decodeTable before taking its slice.
 */
private val decodeTable = charArrayOf()
private val nameBytes = byteArrayOf()

// Decodes an encoded string constant: the table is mapped through reflectively resolved
// transforms, then the slice described by the key array is rotated, reversed and shifted.
private fun decodeString(keys: IntArray, flags: ByteArray?, reverse: Boolean): String {
    val cursor = DecodeCursor()
    val offset = keys[0]
    val length = keys[1]
    val shift = keys[2]
    val rotation = keys[3]
    var table = decodeTable
    val translated = CharArray(table.size)
    for (index in table.indices) {
        val charValue = try {
            // Each resolved Method is cached under a fixed id, so resolve runs only when lookup
            // returns null. The arguments for resolve are computed from platform calls made with
            // fixed inputs.
            var method = MethodCache.lookup(848394456)
            if (method == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                method = MethodCache.resolve(
                    Color.blue(0) + 78,
                    6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 10755).toChar(),
                    -1929568954,
                    false,
                    methodName(0, -1, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, table[index].code) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps any error the target throws in InvocationTargetException.
            // Rethrowing the cause passes on the underlying error.
            throw e.cause ?: e
        }
        translated[index] = charValue
    }
    table = translated

    var chars = CharArray(length)
    // Takes the slice chars[0..length) from table[offset..offset+length); the slice must fit
    // inside the table.
    System.arraycopy(table, offset, chars, 0, length)
    if (flags != null) {
        val mapped = CharArray(length)
        cursor.index = 0
        var previous = '\u0000'
        while (cursor.index < length) {
            if (flags[cursor.index].toInt() == 1) {
                val position = cursor.index
                val source = chars[cursor.index]
                val charValue = try {
                    var method = MethodCache.lookup(-712647920)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = MethodCache.resolve(
                            484 - Gravity.getAbsoluteGravity(0, 0),
                            elapsedRealtimeNanos.compareTo(0L) + 5,
                            (33512 - (android.os.Process.myTid() shr 22)).toChar(),
                            1810480782,
                            false,
                            methodName(2, -1, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, source.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mapped[position] = charValue
            } else {
                val position = cursor.index
                val source = chars[cursor.index]
                val charValue = try {
                    var method = MethodCache.lookup(2099920266)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = MethodCache.resolve(
                            73 - globalActionKeyTimeout.compareTo(0L),
                            View.resolveSizeAndState(0, 0, 0) + 6,
                            (18001 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar(),
                            -1018800108,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, source.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mapped[position] = charValue
            }
            // The previous output char is saved before the cursor call. The next position's
            // transform depends on it.
            previous = mapped[cursor.index]
            try {
                var method = MethodCache.lookup(541561906)
                if (method == null) {
                    val decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val maxVolume = AudioTrack.getMaxVolume()
                    method = MethodCache.resolve(
                        (if (decDegrees > 0.0) 1 else if (decDegrees == 0.0) 0 else -1) + 460,
                        packedPosition.compareTo(0L) + 6,
                        ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 54378).toChar(),
                        -1641287252,
                        false,
                        methodName(1, -1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        chars = mapped
    }
    // Rotates the slice left by rotation places. For example, "abcde" with rotation 2 gives split
    // 3: copy[0..2) moves to positions 3 and 4, and copy[2..5) moves to positions 0 to 2, so the
    // result is "cdeab". rotation must not exceed length.
    if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
    }
    // Reverses into a new array, so no position is overwritten before it is read.
    if (reverse) {
        val reversed = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            reversed[cursor.index] = chars[length - cursor.index - 1]
            cursor.index = cursor.index + 1
        }
        chars = reversed
    }
    if (shift > 0) {
        cursor.index = 0
        while (cursor.index < length) {
            // Subtracts the shift from each char code. For example, 'd' (100) with shift 3 becomes
            // 'a' (97). keys[2] is the same value as shift.
            chars[cursor.index] = chars[cursor.index] - keys[2]
            cursor.index++
        }
    }
    return String(chars)
}

// Builds the name of a reflectively resolved method from nameBytes.
private fun methodName(base: Int, start: Short, count: Int): String {
    // With start -1 the position begins at 3 and is incremented before each read, so the first
    // entry read is nameBytes[4].
    var position = start + 4
    val last = count * 4
    var value = 106 - base * 2
    val source = nameBytes
    val out = ByteArray(last + 1)
    var index = 0
    while (true) {
        out[index] = value.toByte()
        val next = index + 1
        // The check runs after each write. With count 0, last is 0, so the single byte 106 - base
        // * 2 is returned without reading nameBytes.
        if (index == last) {
            return String(out, Charsets.ISO_8859_1)
        }
        position++
        value += -source[position]
        index = next
    }
}
