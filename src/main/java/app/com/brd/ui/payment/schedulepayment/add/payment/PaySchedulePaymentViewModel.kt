/*
 * Drives a scheduled-payment screen: it reads the chosen company and a lock flag from saved state,
 * loads pay-to account data through the repository, and reports results to the UI as one-shot
 * events over a channel. getRelevantDatForBill must run before onContinueClicked, because it fills
 * in the account details and the optional amount list that the continue step packs into
 * ScheduleData. Form validity comes from combining the selected account, the selected amount
 * position and whether an amount list was found. Saved-state keys are built at runtime by the
 * companion's decode helpers, which call methods resolved by reflection.
 */
package app.com.brd.ui.payment.schedulepayment.add.payment

import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.SPChoosePayToAccount
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleData
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleTransferDropdown
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.SelectedRegisteredCompany
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import guard.CharCursor
import guard.MethodLookup
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow

class PaySchedulePaymentViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * The company picked on the previous screen; the !! means the saved state must hold this
     * entry, or construction throws.
     */
    val item: LiveData<SelectedRegisteredCompany> = MutableLiveData<SelectedRegisteredCompany>().apply {
        value = savedStateHandle.get<SelectedRegisteredCompany>(
            decode(
                238 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                charArrayOf(),
                4 - (KeyEvent.getMaxKeyCode() shr 16),
                3 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                false
            ).intern()
        )!!
    }
    /**
     * Falls back to false when the saved state has no value for this key.
     */
    val lockIncludePayToDetailsClick: LiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = savedStateHandle.get<Boolean>(
            decode(
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 231,
                charArrayOf(),
                13 - TextUtils.lastIndexOf("", '0', 0, 0),
                6 - TextUtils.lastIndexOf("", '0', 0, 0),
                true
            ).intern()
        ) ?: false
    }

    private var choosePayToAccount: SPChoosePayToAccount? = null
    /**
     * Amount choices from the last successful load, null until one arrives; their order matches
     * the texts posted to companies.
     */
    private val listOfAmounts = MutableLiveData<List<ScheduleTransferDropdown.CMB>?>()
    private val _companies = MutableLiveData<List<String>>()
    val companies: LiveData<List<String>> = _companies

    val selectedAccountPosition = MutableStateFlow(0)
    /**
     * -1 means no amount entry has been chosen yet.
     */
    val selectedItemPosition = MutableStateFlow(-1)
    /**
     * Becomes true only when the load returns a non-empty amount list, which then makes an amount
     * choice mandatory.
     */
    private val limitFound = MutableStateFlow(false)

    private val repoPay: PaymentsRepoImpl by lazy { PaymentsRepoImpl() }

    /**
     * For example, account 0 with position -1 is valid while limitFound is false, but becomes
     * invalid once a list is found, until a position of 0 or higher is picked.
     */
    val isFormValid: Flow<Boolean> = combine(selectedAccountPosition, selectedItemPosition, limitFound) { accountValue, positionValue, limitFoundValue ->
        accountValue >= 0 && (!limitFoundValue || positionValue >= 0)
    }

    /**
     * A default Channel has no buffer, so send suspends until the UI collects the event.
     */
    private val paySPEventsChannel = Channel<PaySPEvent>()
    val paySPEvents: Flow<PaySPEvent> = paySPEventsChannel.receiveAsFlow()

    fun getRelevantDatForBill(): Job {
        return vmScopeLaunch {
            showLoader()
            // The selected item's payload must be an SGPayToAccount.Table, and both keys are
            // forced non-null for the repository call.
            val accessKey = (item.value?.any as SGPayToAccount.Table).accessKey
            val tcAccessKey = (item.value?.any as SGPayToAccount.Table).tcAccessKey
            when (val result = repoPay.schedulePaymentChoosePayToAccount(accessKey!!, tcAccessKey!!)) {
                is Result.Success -> {
                    hideLoader()
                    val account = result.data as SPChoosePayToAccount
                    // Stored even when the response reports failure.
                    choosePayToAccount = account
                    // An unsuccessful response ends the load with an error event, using an empty
                    // text when no message is present.
                    if (!account.response.isSuccessful()) return@vmScopeLaunch paySPEventsChannel.send(
                        PaySPEvent.ShowErrorMessage(account.strReturnMessage ?: "")
                    )

                    val amounts = account.dsChoseAccounts!!.amounts
                    // With no amount list, limitFound stays false, so only an account is needed
                    // for the form to be valid.
                    if (amounts.isNullOrEmpty()) return@vmScopeLaunch

                    // The event is sent before the lists are posted; postValue delivers them later
                    // on the main thread.
                    paySPEventsChannel.send(PaySPEvent.ShowAmountLimit)

                    // Each amount's display text must be non-null, and index i here matches index
                    // i in listOfAmounts.
                    _companies.postValue(amounts.map { it.text!! })
                    listOfAmounts.postValue(account.dsChoseAccounts!!.amounts)
                    limitFound.value = true
                }

                is Result.Error -> {
                    hideLoader()
                    paySPEventsChannel.send(PaySPEvent.ShowErrorMessage(result.error))
                }
            }
        }
    }

    fun onContinueClicked(): Job {
        return vmScopeLaunch {
            // Without an amount list, the outside amount is used, with a blank one becoming an
            // empty string; otherwise the entry at selectedItemPosition supplies the value, which
            // must be non-null.
            val dropDown = (if (listOfAmounts.value.isNullOrEmpty()) {
                if (item.value!!.outsideAmount.isNullOrBlank()) "" else item.value!!.outsideAmount
            } else listOfAmounts.value?.get(selectedItemPosition.value)!!.value)!!

            // The source account is taken from UserSession.accounts at the selected account
            // position.
            val event = PaySPEvent.NavigateToDetailScreen(
                ScheduleData(
                    selectedRegisteredCompany = item.value!!,
                    choosePayToAccount = choosePayToAccount,
                    selectedPayToAmountLimit = dropDown,
                    fromAccount = UserSession.accounts[selectedAccountPosition.value],
                )
            )

            paySPEventsChannel.send(event)
        }
    }

    sealed class PaySPEvent {
        data class ShowErrorMessage(val msg: String) : PaySPEvent()
        data object ShowAmountLimit : PaySPEvent()
        data class NavigateToDetailScreen(val data: ScheduleData) : PaySPEvent()
    }

    private companion object {
        /**
         * Passed as the second argument to every per-character transform call in decode.
         */
        private const val KEY_SEED = -1215772497
        private val METHOD_NAME_TABLE = byteArrayOf()

        // Rebuilds an obfuscated string: each char is shifted, mapped and stepped through
        // reflectively resolved methods, then optionally rotated and reversed.
        private fun decode(offset: Int, encoded: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            val cursor = CharCursor()
            var chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                cursor.current = encoded[cursor.index]
                // Each output char starts as the input code plus offset, then is replaced by the
                // resolved two-int method applied to it and KEY_SEED.
                chars[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                chars[position] = invokeCached(590080652, {
                    MethodLookup.resolve(
                        447 - Process.getGidForName(""),
                        5 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                        (ExpandableListView.getPackedPositionGroup(0L) + 59491).toChar(),
                        -1656254702,
                        false,
                        methodName(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }, chars[position].code, KEY_SEED) as Char
                advance(cursor)
            }
            // This is a left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab". The
            // second copy moves the leading rotation chars to the tail, and the third moves the
            // rest to the front.
            if (rotation > 0) {
                cursor.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - cursor.rotation, cursor.rotation)
                System.arraycopy(copy, cursor.rotation, chars, 0, length - cursor.rotation)
            }
            // Reversal runs after rotation, so the same example ends as "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    advance(cursor)
                }
                chars = reversed
            }
            return String(chars)
        }

        // Moves the cursor to the next character.
        private fun advance(cursor: CharCursor) {
            // The resolved method receives the cursor as both arguments; the loops in decode
            // change the index only through this call.
            invokeCached(-490233314, {
                MethodLookup.resolve(
                    508 - (Process.myPid() shr 22),
                    4 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                    (22441 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                    1554761600,
                    false,
                    methodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }, cursor, cursor)
        }

        private fun invokeCached(id: Int, resolve: () -> Any, vararg args: Any?): Any? {
            try {
                // A method already cached under id is reused; otherwise resolve supplies it. It is
                // invoked with a null receiver, so it must be static.
                val method = MethodLookup.cached(id) ?: resolve()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target, so the cause is rethrown to
                // surface the original error; a Throwable without a cause is rethrown as it is.
                throw e.cause ?: e
            }
        }

        private fun methodName(tableOffset: Int, lengthSeed: Int, start: Int): String {
            // With lengthSeed 0, last is 0, so a single byte is written and returned before the
            // table is read. Each further step subtracts the next table byte from value.
            val last = -(lengthSeed * 3)
            var value = start + 98
            var index = 4 - tableOffset * 3
            val bytes = ByteArray(1 + last)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                // ISO_8859_1 maps each byte to one char, so the name has last + 1 characters.
                if (position == last) return String(bytes, Charsets.ISO_8859_1)
                position++
                value -= METHOD_NAME_TABLE[index]
                index++
            }
        }
    }
}
