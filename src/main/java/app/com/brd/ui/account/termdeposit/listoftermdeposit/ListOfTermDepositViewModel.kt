/*
 * Drives a term deposit list screen. On creation it asks the repository for the deposit type of
 * every session account and rebuilds the session's two filtered account lists from the reply. It
 * then loads the term deposit list whether that first call succeeded or failed. The list reaches
 * the screen through LiveData and a no-data flag, while one-off navigation and empty-list events
 * go through a channel read as a flow. Texts compared against come from decodeText at run time,
 * which resolves its helpers through MethodTable.
 */
package app.com.brd.ui.account.termdeposit.listoftermdeposit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.data.models.tdr.GetAccountDepositTypeModel
import app.com.brd.data.models.tdr.GetETDRAccountsListModel
import app.com.brd.data.repo.tdr.TDRRepoImpl
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.isInAmeenAccount
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import decoder.CharCipher
import decoder.MethodTable
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method

// Key mixed into every character of an encoded text.
private const val TEXT_KEY = -2245234880463777839L

// Table the reflective lookup names are built from.
private val LOOKUP_TABLE = byteArrayOf()

// Decodes an encoded text through reflectively resolved helper methods.
private fun decodeText(seed: Int, chars: CharArray): String {
    val state = CharCipher()
    // The first four characters of the expanded buffer serve as a rotating key, so decoding starts
    // at index 4 and the returned string skips them.
    val buffer = CharCipher.expand(TEXT_KEY xor 0xda446ec43d8e9a58uL.toLong(), chars, seed)
    state.index = 4
    while (state.index < buffer.size) {
        state.offset = state.index - 4
        val position = state.index
        // Each character is mixed with one of the four leading characters, chosen by its position
        // modulo 4.
        val mixed = (buffer[position].code xor buffer[position % 4].code).toLong()
        val offset = state.offset.toLong()
        buffer[position] = try {
            // The helper is looked up by id first and only loaded when the lookup returns null.
            val charMethod = MethodTable.lookup(-212998403)
                ?: MethodTable.load(
                    106, 6, 53785.toChar(), 1294041955, false, lookupName(0, 0, 0),
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                )
            (charMethod as Method).invoke(null, mixed, offset, TEXT_KEY) as Char
        } catch (e: Throwable) {
            // Reflective invoke wraps failures, so rethrowing the cause surfaces the helper's own
            // exception.
            throw e.cause ?: e
        }
        try {
            // Nothing else in the loop body changes state.index, so the loop ends only through
            // this call's effect on state.
            val stepMethod = MethodTable.lookup(1863778244)
                ?: MethodTable.load(
                    60, 6, 43249.toChar(), -780494246, false, "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            (stepMethod as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Interning returns the pooled instance, so repeated decodes of equal text share one string.
    return String(buffer, 4, buffer.size - 4).intern()
}

// Builds the name under which a decoding helper is looked up.
private fun lookupName(base: Int, half: Int, start: Int): String {
    var tableIndex = 4 - base * 4
    val last = -(half * 2)
    var value = start * 4 + 67
    // The array holds one more byte than last because position 0 is written before the stop check.
    // With half zero, last is zero, one byte is produced and the table is never read.
    val bytes = ByteArray(1 + last)
    var position = 0
    while (true) {
        bytes[position] = value.toByte()
        if (position == last) break
        value += LOOKUP_TABLE[tableIndex]
        tableIndex++
        position++
    }
    // Masking with 0xff maps each byte to a char in 0..255 instead of a sign-extended value.
    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
}

class ListOfTermDepositViewModel: BaseViewModel() {

    val tdr: TDRRepoImpl by lazy { TDRRepoImpl() }

    /**
     * A default Channel is a rendezvous channel, so send suspends until the screen collects.
     * receiveAsFlow hands each event to a single collector.
     */
    private val _termDepositListEventsChannel = Channel<TermDepositListEvents>()
    val termDepositListEventsChannel = _termDepositListEventsChannel.receiveAsFlow()

    private val _loansList = MutableLiveData<List<GetETDRAccountsListModel.DataTable>>()
    val loansList: LiveData<List<GetETDRAccountsListModel.DataTable>> = _loansList

    val noDataFound = MutableStateFlow(false)
    private val shouldShowPopup = MutableStateFlow(false)

    init {
        getAccountsDepositType()
    }

    private fun getAccountsDepositType() {
        // The loader is hidden in the success branch and again by getETDRAccountsList, which is
        // the only place the error path hides it.
        showLoader()
        vmScopeLaunch {
            when (val rsp = tdr.getAccountsDepositType(UserSession.allAccountNumbers)) {
                is Result.Success -> {
                    hideLoader()
                    with(rsp.data) {
                        if (this.response.isSuccessful()) {
                            // Both session lists are cleared before refilling, so a repeated load
                            // does not accumulate duplicates.
                            UserSession.listofCurrentAndSavingsAccounts.clear()
                            UserSession.listofCurrentAccounts.clear()
                            // The !! operators throw inside the coroutine if the reply has no data
                            // table or an item has no deposit type.
                            shouldShowPopup.value = this.dataTable!!.any { it.depositType!!.contains(decodeText(1, charArrayOf())) }
                            for (item in this.dataTable) {
                                if (item.depositType == decodeText(1, charArrayOf())) {
                                    val accountNumber = item.accountNumber!!
                                    // Only session accounts matching both number and currency are
                                    // added. Each is tagged from the reply's account type, and the
                                    // tag becomes null when that type is null.
                                    UserSession.listofCurrentAndSavingsAccounts.addAll(
                                        UserSession.allAccounts
                                            .filter { it.accountNo == accountNumber && it.ccy == decodeText(1, charArrayOf()) }
                                            .onEach { it._isAccountAmeen = item.accountType?.isInAmeenAccount() })
                                } else if (item.depositType == decodeText(1, charArrayOf())) {
                                    val accountNumber = item.accountNumber!!
                                    UserSession.listofCurrentAccounts.addAll(UserSession.allAccounts
                                        .filter { it.accountNo == accountNumber && it.ccy == decodeText(1, charArrayOf()) }
                                        .onEach { it._isAccountAmeen = item.accountType?.isInAmeenAccount() })
                                    // Accounts matched in this branch are added to both session
                                    // lists.
                                    UserSession.listofCurrentAndSavingsAccounts.addAll(
                                        UserSession.allAccounts
                                            .filter { it.accountNo == accountNumber && it.ccy == decodeText(1, charArrayOf()) }
                                            .onEach { it._isAccountAmeen = item.accountType?.isInAmeenAccount() })
                                }
                            }

                        } else {
                            sendErrorEvent(msg = this.strReturnMessage ?: "")
                        }
                    }
                    // Runs after either outcome of the response check, so the list loads even when
                    // the reply reports failure.
                    getETDRAccountsList()
                }
                is Result.Error -> {
                    sendErrorEvent(rsp.error)
                    getETDRAccountsList()
                }
            }
        }
    }

    /**
     * Returns the Job so a caller can cancel or join the load.
     */
    fun getETDRAccountsList(): Job = vmScopeLaunch {
        when (val rsp = tdr.getETDRAccountsList()) {
            is Result.Success -> {
                hideLoader()
                // A null data table is treated as an empty list, which sets the no-data flag and
                // sends the NoDataFound event.
                val accounts = rsp.data.dataTable.orEmpty()
                _loansList.value = accounts
                noDataFound.value = accounts.isEmpty()
                if (accounts.isEmpty()) {
                    _termDepositListEventsChannel.send(TermDepositListEvents.NoDataFound)
                }
            }
            is Result.Error -> {
                hideLoader()
                sendErrorEvent(rsp.error)
            }
        }
    }

    sealed class TermDepositListEvents {
        data class NavigateNext(val shouldShowPopup: Boolean): TermDepositListEvents()
        data object NoDataFound: TermDepositListEvents()
    }

    fun onContinueClick() {
        vmScopeLaunch {
            // Sends the flag as it stands at click time. It stays false until the deposit type
            // reply has set it.
            _termDepositListEventsChannel.send(TermDepositListEvents.NavigateNext(shouldShowPopup.value))
        }
    }
}
