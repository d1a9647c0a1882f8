/*
 * Loads request-to-pay entries into a state flow when the view model is created, and cancels the
 * entry the screen last selected. The screen must call setSelectedRequest before
 * cancelRTPPaymentRequest, because the cancel call builds its arguments from selectedRequest. List
 * data flows out through requestToPay, while a successful cancellation is reported once through
 * the event flow.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.paymentrequests

import app.com.brd.ui.payment.p2mrequesttopay.data.repo.P2MRequestToPayRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.p2m.domain.P2MRTPPaymentRequest.RTPTable
import com.veldarex.shared.data.model.p2m.toDomain
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.maskMiddleNumbers
import com.veldarex.shared.extensions.toFormattedAmount
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class P2MPaymentRequestViewModel(
    private val p2MRequestToPayRepo: P2MRequestToPayRepo
) : BaseViewModel() {

    /**
     * Set only by setSelectedRequest and read only by cancelRTPPaymentRequest; it stays null until
     * the screen selects an entry.
     */
    private var selectedRequest: RTPTable? = null
    /**
     * Created with no replay, so an event emitted while no collector is subscribed is dropped
     * rather than delivered later.
     */
    private val _event = MutableSharedFlow<Events>()
    val event = _event.asSharedFlow()

    /**
     * Starts empty, so collectors see an empty list until a fetch succeeds; a failed fetch leaves
     * the last value unchanged.
     */
    private val _requestToPay = MutableStateFlow<List<RTPTable>>(emptyList())
    val requestToPay = _requestToPay.asStateFlow()

    init {
        getRTPPaymentRequests()
    }

    fun setSelectedRequest(request: RTPTable) {
        selectedRequest = request
    }

    private fun getRTPPaymentRequests() = vmScopeLaunch {
        showLoader()
        when (val result = p2MRequestToPayRepo.getRTPPaymentRequests("")) {
            is Result.Success -> {
                val model = result.data.toDomain()
                // A successful transport result can still carry a failed business response, so
                // both layers are checked before the list is replaced.
                if (model.response.isSuccessful()) {
                    _requestToPay.value = model.dtP2MInfo
                    hideLoader()
                } else {
                    sendErrorEvent(model.strReturnMessage)
                }
            }

            is Result.Error -> {
                sendErrorEvent(result.error)
            }
        }
    }

    fun cancelRTPPaymentRequest() = vmScopeLaunch {
        showLoader()
        // A null selection or null field becomes an empty string; IDs go through trimDot, the
        // amount through toFormattedAmount and the destination account through maskMiddleNumbers.
        when (val result = p2MRequestToPayRepo.cancelRTPPaymentRequest(
            requestId = selectedRequest?.requestId?.trimDot() ?: "",
            tranAmount = selectedRequest?.tranAmount?.toFormattedAmount() ?: "",
            payFromAcct = selectedRequest?.payFromAcct.orEmpty(),
            payFromAcctId = selectedRequest?.payFromAcctId?.trimDot() ?: "",
            payToAcct = selectedRequest?.payToAcct?.maskMiddleNumbers() ?: "",
            payToAcctTitle = selectedRequest?.payToAcctTitle.orEmpty(),
        )) {
            is Result.Success -> {
                val model = result.data.toDomain()
                if (model.response.isSuccessful()) {
                    _event.emit(Events.ShowDialogRequestCancelled)
                    hideLoader()
                } else {
                    sendErrorEvent(model.strReturnMessage)
                }
            }

            is Result.Error -> {
                sendErrorEvent(result.error)
            }
        }
    }

    /**
     * Sealed, so a when over events can be exhaustive without an else branch.
     */
    sealed class Events {
        data object ShowDialogRequestCancelled : Events()
    }
}
