/*
 * Drives a screen where the user picks a reason from a list and saves it together with the account
 * choices already held in SmartAccountSession. On creation the view model either reuses the list
 * cached in the session or fetches it from the repository and caches it, then publishes it through
 * reasons. The view writes the chosen index into selectedReasonPosition, and onContinueClick saves
 * step 7. On success it records the reason in the session and emits a navigation event on channel,
 * while failures from either call go out through sendErrorEvent.
 */
package app.com.brd.ui.smartaccount.accountinfo.selectreason

import android.util.Log
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.models.smartaccount.SAAccountPrefLOVModel
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class SABusinessDetailSelectReasonViewModel(
    private val repoSmartAccount: SmartAccountRepo
) : BaseViewModel() {

    /**
     * Channel() with default capacity is rendezvous, so send suspends until the view collects, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _channel = Channel<Events>()
    val channel = _channel.receiveAsFlow()
    private val _reasons = MutableStateFlow(listOf<SAAccountPrefLOVModel.SAP2MReasonsList>())
    val reasons = _reasons.asStateFlow()
    /**
     * -1 means nothing is selected, and any other value is an index into reasons, e.g. 2 picks the
     * third entry.
     */
    val selectedReasonPosition = MutableStateFlow(-1)
    val hasAllData: Boolean
        get() = selectedReasonPosition.value != -1

    init {
        // Load the reason list only when the session does not have it yet
        if (SmartAccountSession.saAccountPrefLOVModel?.outDSLOV?.p2MReasonsList == null) {
            getSmartAccountLOV()
        } else {
            onSmartAccountLOVLoaded()
        }
    }

    fun onContinueClick() = vmScopeLaunch { saveSmartAccountUBL() }

    private fun getSmartAccountLOV() = vmScopeLaunch {
        showLoader()
        val result = repoSmartAccount.getSmartAccountLOV()
        when (result) {
            is Result.Success -> {
                hideLoader()
                val data = result.data
                // A Success result can still carry a failed response status, so this branch
                // reports it without caching anything.
                if (!data.response.isSuccessful()) {
                    val err = data.strReturnMessage
                    Log.e(LOV_LOG_TAG, "$LOV_ERROR_PREFIX$err")
                    sendErrorEvent(data.strReturnMessage)
                } else {
                    // Caching in the session before publishing lets a later instance take the else
                    // branch in init and skip the network call.
                    SmartAccountSession.saAccountPrefLOVModel = result.data
                    onSmartAccountLOVLoaded()
                }
            }

            is Result.Error -> {
                val err = result.error
                Log.e(LOV_LOG_TAG, "$LOV_ERROR_PREFIX$err")
                sendErrorEvent(result.error)
            }
        }
    }

    private fun saveSmartAccountUBL() = vmScopeLaunch {
        showLoader()
        // Indexing uses selectedReasonPosition directly, so it must be a valid index; at -1, or
        // past the list end, this throws IndexOutOfBoundsException, which is why the view should
        // check hasAllData first.
        val result = repoSmartAccount.saveSmartAccountStep7(
            SmartAccountSession.accountType,
            SmartAccountSession.profession,
            SmartAccountSession.purposeOfAccount,
            SmartAccountSession.paymentService,
            _reasons.value[selectedReasonPosition.value].p2mReasonID.trimDot(),
            SAVE_STEP7_TAG
        )
        when (result) {
            is Result.Success -> {
                hideLoader()
                val resStatus = result.data
                if (resStatus.response.isSuccessful()) {
                    // The session's reasonId changes only after the server accepts the save, so a
                    // failed save leaves the previous value in place.
                    SmartAccountSession.reasonId =
                        _reasons.value[selectedReasonPosition.value].p2mReasonID.trimDot()
                    SmartAccountSession.availRaastService = RAAST_SERVICE_TAG
                    _channel.send(Events.NavigateToSelectBranch)
                } else {
                    sendErrorEvent(resStatus.message)
                }
            }

            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    private fun onSmartAccountLOVLoaded() {
        SmartAccountSession.saAccountPrefLOVModel?.let {
            // orEmpty turns a missing list into an empty one, so reasons never holds null.
            _reasons.value = it.outDSLOV.p2MReasonsList.orEmpty()
        }
    }


    sealed class Events {
        data object NavigateToSelectBranch : Events()
    }

    companion object {
        private const val LOV_LOG_TAG = ""
        private const val LOV_ERROR_PREFIX = ""
        private const val SAVE_STEP7_TAG = ""
        private const val RAAST_SERVICE_TAG = ""
    }
}
