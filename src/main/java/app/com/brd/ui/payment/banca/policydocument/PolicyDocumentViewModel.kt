/*
 * Fetches a subscribed plan's policy document when the view model is created, and reports it as a
 * show event or a save event. The first successful load is cached in pdf, so a later download
 * click saves it without another request. A download flag set from outside decides which of the
 * two events a load sends.
 */
package app.com.brd.ui.payment.banca.policydocument

import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.repo.BancaRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** The policy document (a base64 PDF) of a subscribed plan: shown on open, saved on download. */
class PolicyDocumentViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val curPlanDetails = PolicyDocumentFragmentArgs.fromSavedStateHandle(savedStateHandle).curPlanDetails

    private val _policyDocumentEvent = Channel<PolicyDocumentEvents>()
    val policyDocumentEvent: Flow<PolicyDocumentEvents> = _policyDocumentEvent.receiveAsFlow()

    /**
     * Null until a load succeeds; after that, every download click reuses it.
     */
    private var pdf: String? = null
    private var download = false

    init {
        loadDocument()
    }

    /**
     * Only sets the flag; it neither loads the document nor changes the cached copy.
     */
    fun setPdf(download: Boolean) {
        this.download = download
    }

    /**
     * Without a cached document this starts a new load. That load sends Save or Show according to
     * the download flag, not because of this click.
     */
    suspend fun downloadClicked() {
        val document = pdf
        if (document != null) _policyDocumentEvent.send(PolicyDocumentEvents.SavePolicyDocument(document)) else loadDocument()
    }

    private fun loadDocument() = vmScopeLaunch {
        showLoader()
        // A null plan id is requested as an empty string. The loader is hidden in both branches
        // before any event is sent, since send can suspend until the screen collects.
        when (val response = BancaRepo.getBancaPolicyDocumentPDF(curPlanDetails.plan.orEmpty())) {
            is Result.Success -> {
                hideLoader()
                val data = response.data
                val stream = data.getPDFStream()
                if (data.getResponse().isSuccessful() && stream != null) {
                    pdf = stream
                    _policyDocumentEvent.send(
                        if (download) PolicyDocumentEvents.SavePolicyDocument(stream) else PolicyDocumentEvents.ShowPolicyDocument(stream)
                    )
                } else {
                    _policyDocumentEvent.send(PolicyDocumentEvents.ErrorMessage(data.getStrReturnMessage() ?: ""))
                }
            }
            is Result.Error -> {
                hideLoader()
                _policyDocumentEvent.send(PolicyDocumentEvents.ErrorMessage(response.error))
            }
        }
    }

    sealed class PolicyDocumentEvents {
        data class ErrorMessage(val msg: String) : PolicyDocumentEvents()
        data class ShowPolicyDocument(val pdf: String) : PolicyDocumentEvents()
        data class SavePolicyDocument(val pdf: String) : PolicyDocumentEvents()
    }
}
