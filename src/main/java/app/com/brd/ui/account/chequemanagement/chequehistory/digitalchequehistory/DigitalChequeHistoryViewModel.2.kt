/*
 * Loads two cheque lists for a history screen, first the ICS list and then the UBL digital cheque
 * list, and exposes screen events through pairs of mutable and read-only LiveData.
 * getDataSequentially reports an error only when both requests fail the same way; otherwise it
 * stores whichever lists came back successfully and calls generateFinalChequeList. chequeDetails
 * groups cheque objects under header keys in descending key order, and sortData walks it in
 * chequeHeaderArray order.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.digitalchequehistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.data.models.digitalchequemodel.PaidChequesData
import app.com.brd.data.models.digitalchequemodel.VeldaRexChecksGenericModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isFailed
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import java.util.Collections
import java.util.TreeMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class DigitalChequeHistoryViewModel : BaseViewModel() {

    var digitalChequesICSList = ArrayList<DigitalChequeIcs>()
    var digitalChequeUBLList = ArrayList<DigitalChecks>()
    private var ublChequesList: List<DigitalChecks> = ArrayList()
    private var iCSChequesList: List<DigitalChequeIcs> = ArrayList()


    val _scrollToPosition: MutableLiveData<Event<Int>> = MutableLiveData()
    val scrollToPosition: LiveData<Event<Int>> = _scrollToPosition

    val _navgigateToDetail: MutableLiveData<Event<Pair<String, String?>>> = MutableLiveData()
    val navigateToDetail: LiveData<Event<Pair<String, String?>>> = _navgigateToDetail

    val _refreshView: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val refreshView: LiveData<Event<Boolean>> = _refreshView

    private var digitalChequeList = mutableListOf<DigitalChequeListModel>()
    var chequeHeaderArray = ArrayList<String>()

    // 0 stand for headers
    // 1 stand for digital cheque bounced
    // 2 stand for id (ics and others)
    private var chequeDetails = TreeMap<String, MutableSet<Any>>(Collections.reverseOrder())
    /**
     * Uses the same reverse ordering as chequeDetails, so keys iterate from largest to smallest,
     * for example "B" before "A".
     */
    var tempList = TreeMap<String, MutableSet<Any>>(Collections.reverseOrder())

    var filteredList = ArrayList<DigitalChequeList>()
    val showHideNoRecordError: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val checkBoxVisibility: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val shareIconVisibility: MutableLiveData<Event<Boolean>> = MutableLiveData()

    private fun getDataSequentially(): Job = vmScopeLaunch {

        showLoader()
        // Each async is awaited before the next one starts, so the UBL request begins only after
        // the ICS request has finished.
        val icsChequeResult = async { fetchIcsResult() }

        val icsResult = icsChequeResult.await()
        val digitalCheckListResult = async { fetchDigitalCheckListResult() }
        val ublResult = digitalCheckListResult.await()


        // An error is reported only when both calls fail in the same way
        val hasBothErrors =
            icsResult is Result.Error && ublResult is Result.Error
        // Both results must be Success with a failed response code; the casts assume each Success
        // holds its own model type.
        val hasBothFailed =
            icsResult is Result.Success && ublResult is Result.Success &&
                (icsResult.data as PaidChequesData).response.isFailed() &&
                (ublResult.data as VeldaRexChecksGenericModel).response.isFailed()


        // Mixed outcomes fall through to the else branch. For example, an ICS Error with a UBL
        // success updates only the UBL list.
        if (hasBothErrors || hasBothFailed) {

            val message = when {
                // The message is always taken from the UBL result, in both error cases.
                hasBothErrors -> (ublResult as Result.Error).error
                else -> ((ublResult as Result.Success).data as VeldaRexChecksGenericModel).strReturnMessage
            }

            sendErrorEvent(message)
            // Returning here skips hideLoader below.
            return@vmScopeLaunch
        } else {

            // A list is replaced only on a successful response; otherwise it keeps its earlier
            // contents, which start out empty.
            if (icsResult is Result.Success && (icsResult.data as PaidChequesData).response.isSuccessful()) {
                iCSChequesList = (icsResult.data as PaidChequesData).listICSTest
            }

            if (ublResult is Result.Success && (ublResult.data as VeldaRexChecksGenericModel).response.isSuccessful()) {
                ublChequesList = (ublResult.data as VeldaRexChecksGenericModel).list
            }


            generateFinalChequeList()

        }

        hideLoader()
    }

    private fun sortData() {

        val uniqueMapNo = mutableMapOf<String, DigitalChequeIcs>()
        val uniqueMapYes = mutableMapOf<String, DigitalChequeIcs>()

        // Headers that have no entry in chequeDetails are skipped through the safe call.
        chequeHeaderArray.forEach {
            chequeDetails[it]?.forEach {
                when (it) {
                    is DigitalChequeIcs -> {
                        // The bounced flag is compared with "no" ignoring case, and any other
                        // value puts the cheque in uniqueMapYes.
                        if (it.digitalChequeBounced.equals("no", true)) {
                            // The maps are keyed by transaction ID text, so a later cheque with
                            // the same ID replaces the earlier one.
                            uniqueMapNo[it.chequeTransactionID.toString()] = it
                        } else {
                            uniqueMapYes[it.chequeTransactionID.toString()] = it
                        }
                    }

                }

            }
        }

    }

    /**
     * Returns an untyped Result, which is why the caller casts its data to PaidChequesData.
     */
    private suspend fun fetchIcsResult(): Result<*> {
        return networkManager.makeApiCallMobAPP(
            DigitalChequeListICS()
        )
    }

    private suspend fun fetchDigitalCheckListResult(): Result<*> {
        return networkManager.makeApiCallMobAPP(
            DigitalCheckListApi()
        )
    }


}
