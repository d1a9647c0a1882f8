/*
 * Loads the current account's car auto-loans and submits new car auto-loan requests, turning each
 * repository Result into LiveData or one-shot UI events. Each public action runs in a
 * vmScopeLaunch coroutine, calls AutoLoanRepoImpl with DefaultAccount.defaultAccountId, and
 * brackets the call with showLoader and hideLoader. The filtered loan list goes out through
 * LiveData, while errors, navigation and empty-list signals share one Channel read as a Flow. Some
 * Bundle keys and request values come from decodeString, which maps characters through a method
 * resolved by MethodRegistry, then rotates and may reverse them.
 */
package com.veldarex.ubldrive.loanslist

import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.autoloanmodels.GenerateCarAutoLoanSRModel
import com.veldarex.tempbase.tempdata.models.autoloanmodels.GetCarAutoLoanListModel
import com.veldarex.tempbase.tempdata.repo.auto_loan.AutoLoanRepoImpl

import decoding.DecodeState
import decoding.MethodRegistry

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

import java.lang.reflect.Method

class AutoLoanListViewModel : BaseViewModel() {


    /**
     * The repository is built on first use, so a ViewModel that never loads or submits never
     * creates it.
     */
    private val autoLoan: AutoLoanRepoImpl by lazy { AutoLoanRepoImpl() }

    private val _loansList = MutableLiveData<List<GetCarAutoLoanListModel.DataTable>>()
    /**
     * The cast hands observers a read-only view of the same object, so only this class can post
     * values.
     */
    val loansList get() = _loansList as LiveData<List<GetCarAutoLoanListModel.DataTable>>

    /**
     * A Channel() created with no arguments has no buffer, so each send suspends until a collector
     * of listOfAutoLoanEvents takes the event, and each event reaches only one collector.
     */
    private val listOfAutoLoanEventsChannel = Channel<AutoLoanListEvents>()
    val favouriteState = MutableStateFlow(false)
    val listOfAutoLoanEvents = listOfAutoLoanEventsChannel.receiveAsFlow()


    /**
     * ShowPayees is queued once per ViewModel and waits in the channel until the UI starts
     * collecting.
     */
    init {
        vmScopeLaunch {
            listOfAutoLoanEventsChannel.send(AutoLoanListEvents.ShowPayees)
        }
    }



    fun getCarAutoLoanList() {
        showLoader()
        vmScopeLaunch {
            // Execution pauses here until the repository returns, and a when branch then hides the
            // loader.
            val getAutoLoanList = autoLoan.getCarAutoLoanList(DefaultAccount.defaultAccountId)
            when (getAutoLoanList) {
                is Result.Success -> {
                    hideLoader()
                    // The cast throws ClassCastException if the data is any other type.
                    val autoLoanPayees = getAutoLoanList.data as GetCarAutoLoanListModel
                    if (autoLoanPayees.response.isSuccessful()) {
                        // A null or empty table emits NoPayeesFound and leaves loansList
                        // unchanged, so it keeps its last value.
                        if (autoLoanPayees.dataTable.isNullOrEmpty()){
                            listOfAutoLoanEventsChannel.send(AutoLoanListEvents.NoPayeesFound)
                            return@vmScopeLaunch
                        }
                        // Only the exact text "Closed" is dropped, so other spellings or letter
                        // cases stay in the list.
                        val openLoans = autoLoanPayees.dataTable!!.filter { (it.status != "Closed") }
                        // Newest requests come first. For example, requestIDs 3, 7 and 5 come out
                        // as 7, 5, 3. postValue can be called from any thread.
                        _loansList.postValue(openLoans.sortedByDescending { (it.requestID) })
                    }
                    else {
                        // A null server message is sent as an empty string.
                        listOfAutoLoanEventsChannel.send(
                            AutoLoanListEvents.ShowErrorMessage(
                                autoLoanPayees.strReturnMessage ?: ""
                            )
                        )
                    }
                }
                is Result.Error -> {
                    hideLoader()
                    listOfAutoLoanEventsChannel.send(AutoLoanListEvents.ShowErrorMessage(getAutoLoanList.error))
                }
            }
        }
    }

    fun generateCarAutoLoanSR(it: Intent) {
        showLoader()
        vmScopeLaunch {
            // This key selects the nested Bundle that every field below is read from, so any
            // missing extras or Bundle give empty values.
            val detailsKey = decodeString(139, charArrayOf(), 7, 7, true).intern()
            // For numeric fields with a missing Bundle, toString() on the null Double gives the
            // text null before trimDot, and the ?: "" after it never applies. A Bundle without the
            // key gives 0.0 instead. carPrice first drops the fraction, so 1250000.75 becomes
            // 1250000. carManufacturer and carModel fall back to carCompleteName.
            val getAutoLoanSr = autoLoan.generateCarAutoLoanSRInside(
                defaultAccountId = DefaultAccount.defaultAccountId,
                carType = decodeString(107, charArrayOf(), 10, 4, true).intern(),
                categoryID = it.extras?.getBundle(detailsKey)?.getString(decodeString(137, charArrayOf(), 8, 1, true).intern()) ?: "",
                identityID = it.extras?.getBundle(detailsKey)?.getString("userIdentifier") ?: "",
                userContactNo = it.extras?.getBundle(detailsKey)?.getString("userContactNo") ?: "",
                userEmail = it.extras?.getBundle(detailsKey)?.getString("userEmail") ?: "",
                userEmploymentType = it.extras?.getBundle(detailsKey)?.getString("userEmploymentType") ?: "",
                userName = it.extras?.getBundle(detailsKey)?.getString("") ?: "",
                carManufacturer = it.extras?.getBundle(detailsKey)?.getString("carManufacturer")
                    ?: it.extras?.getBundle(detailsKey)?.getString("carCompleteName") ?: "",
                carModel = it.extras?.getBundle(detailsKey)?.getString("carModel")
                    ?: it.extras?.getBundle(detailsKey)?.getString("carCompleteName") ?: "",
                carColor = it.extras?.getBundle(detailsKey)?.getString("carColor") ?: "",
                carYearOfManufacture = (it.extras?.getBundle(detailsKey)?.getDouble("carYearOfManufacture")).toString().trimDot() ?: "",
                carTransmission = it.extras?.getBundle(detailsKey)?.getString("carTransmission") ?: "",
                carEngineSize = it.extras?.getBundle(detailsKey)?.getString("carEngineSize") ?: "",
                carPrice = (it.extras?.getBundle(detailsKey)?.getDouble("carPrice")?.toInt()).toString().trimDot() ?: "",
                monthlyInstallment = (it.extras?.getBundle(detailsKey)?.getDouble("monthlyInstallment")).toString().trimDot() ?: "",
                calculatorName = it.extras?.getBundle(detailsKey)?.getString("calculatorName") ?: "",
                insurerName = it.extras?.getBundle(detailsKey)?.getString("insurerName") ?: "",
                userMonthlyIncome = (it.extras?.getBundle(detailsKey)?.getDouble("userMonthlyIncome")).toString().trimDot() ?: "",
                userExistingLoanAmount = (it.extras?.getBundle(detailsKey)?.getDouble("userExistingLoanAmount")).toString().trimDot() ?: "",
                userCreditCardLimit = (it.extras?.getBundle(detailsKey)?.getDouble("userCreditCardLimit")).toString().trimDot() ?: "",
                tenure = (it.extras?.getBundle(detailsKey)?.getDouble("tenure")).toString().trimDot() ?: "",
                customerDeposit = (it.extras?.getBundle(detailsKey)?.getDouble("customerDeposit")).toString().trimDot() ?: "",
                accountNumber = it.extras?.getBundle(detailsKey)?.getString(decodeString(143, charArrayOf(), 4, 3, true).intern())
                    ?: "",
                branchCodeST = it.extras?.getBundle(detailsKey)?.getString("branch") ?: "",
                ibanNumber = it.extras?.getBundle(detailsKey)?.getString("") ?: ""
            )

            when (getAutoLoanSr) {
                is Result.Success -> {
                    hideLoader()
                    val autoLoanSR = getAutoLoanSr.data
                    // A transport-level success can still carry a failed response, which is
                    // reported with the server message.
                    if (autoLoanSR.response.isSuccessful()) {
                        listOfAutoLoanEventsChannel.send(AutoLoanListEvents.NavigateToSuccessScreen(autoLoanSR))
                    } else
                        listOfAutoLoanEventsChannel.send(
                            AutoLoanListEvents.ShowErrorMessageForLoanRequest(
                                autoLoanSR.strReturnMessage ?: ""
                            )
                        )
                }
                is Result.Error -> {
                    hideLoader()
                    // Request failures use their own event type, so the UI can treat them apart
                    // from list-loading errors.
                    listOfAutoLoanEventsChannel.send(AutoLoanListEvents.ShowErrorMessageForLoanRequest(getAutoLoanSr.error))
                }
            }
        }
    }

    /**
     * The returned Job stays suspended until the collector receives the navigation event.
     */
    fun onItemClickedInRecyclerView(item: GetCarAutoLoanListModel.DataTable): Job {
        return vmScopeLaunch {
            listOfAutoLoanEventsChannel.send(AutoLoanListEvents.NavigateToPayScreen(item))
        }

    }

    sealed class AutoLoanListEvents {
        data class ShowErrorMessage(val msg: String) : AutoLoanListEvents()
        data class ShowErrorMessageForLoanRequest(val msg: String) : AutoLoanListEvents()
        data class NavigateToPayScreen(val item: GetCarAutoLoanListModel.DataTable) :
            AutoLoanListEvents()

        data class NavigateToSuccessScreen(val item: GenerateCarAutoLoanSRModel) :
            AutoLoanListEvents()

        /**
         * toString returns the object's own name.
         */
        data object ShowPayees : AutoLoanListEvents() {
            override fun toString(): String {
                return "ShowPayees"
            }
        }

        data object NoPayeesFound : AutoLoanListEvents() {
            override fun toString(): String {
                return "NoPayeesFound"
            }
        }


    }

}

// Key passed along with every character to the character transform method.
private const val CHAR_KEY = -1215772662

// Encoded bytes used to build the names of the looked-up methods.
private val NAME_BYTES = byteArrayOf()

// Rebuilds an encoded string: shifts each character, transforms it through a looked-up method,
// rotates the result and optionally reverses it.
private fun decodeString(offset: Int, encoded: CharArray, length: Int, shift: Int, reverse: Boolean): String {
    // DecodeState holds the loop index, the current character and the shift, and advance updates
    // it.
    val state = DecodeState()
    var chars = CharArray(length)
    state.index = 0
    while (state.index < length) {
        state.current = encoded[state.index]
        // Each character first moves by offset, so offset 2 turns code 65 into 67 before the
        // transform.
        chars[state.index] = (offset + state.current.code).toChar()
        val position = state.index
        chars[position] = transformChar(chars[position])
        // The loop ends only if advance moves state.index forward.
        advance(state)
    }
    // This is a left rotation by shift and needs shift no larger than length. For length 5 and
    // shift 2, "abcde" becomes "cdeab".
    if (shift > 0) {
        state.shift = shift
        // The copy is needed because both arraycopy calls would otherwise overwrite characters
        // they still have to read.
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
        System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
    }
    if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
            // Index i takes character length-1-i, so "cdeab" becomes "baedc".
            reversed[state.index] = chars[length - state.index - 1]
            advance(state)
        }
        chars = reversed
    }
    return String(chars)
}

private fun transformChar(value: Char): Char {
    try {
        // The cached Method is used when present. Otherwise it is resolved once with a two-int
        // signature.
        val method = MethodRegistry.cached(590080652)
            ?: MethodRegistry.resolve(
                448, 6, Char(59491), -1656254702, false, buildName(-1, 0, 0),
                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
            )
        // A null receiver means a static method is called, with the character code and CHAR_KEY,
        // and its result is cast back to Char.
        return (method as Method).invoke(null, value.code, CHAR_KEY) as Char
    } catch (e: Throwable) {
        // Reflection wraps exceptions from the called method in InvocationTargetException, so the
        // cause is rethrown to surface the original error.
        throw e.cause ?: e
    }
}

private fun advance(state: DecodeState) {
    try {
        // Resolution mirrors transformChar, but the target takes two Object parameters and
        // receives the same state twice.
        val method = MethodRegistry.cached(-490233314)
            ?: MethodRegistry.resolve(
                508, 3, Char(22441), 1554761600, false, buildName(-1, 0, 1),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
        (method as Method).invoke(null, state, state)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

/**
 * The array size is 1 - 2*count, so a count of 0 gives one byte, and each later byte adds
 * NAME_BYTES[index] to the previous value.
 */
private fun buildName(start: Int, count: Int, base: Byte): String {
    var index = start + 4
    val doubled = count * 2
    var value = 99 - base
    // With count 0, last is 0, so the loop writes value 99 minus base once and returns before
    // reading NAME_BYTES.
    val bytes = ByteArray(1 - doubled)
    val last = 0 - doubled
    var position = 0
    while (true) {
        index++
        bytes[position] = value.toByte()
        if (position == last) {
            // Masking with 0xFF maps each signed byte to a character code from 0 to 255.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
        }
        value += NAME_BYTES[index]
        position++
    }
}
