/*
 * Loads the user's subscribed insurance plans by the session CNIC as soon as the view model is
 * created. It exposes the plan details as LiveData together with a no-data flag. The response's
 * plan header is kept privately. Clicking a detail sends it with that header as a navigation
 * event, and nothing is sent while the header is null.
 */
package app.com.brd.ui.payment.banca.display

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.data.models.bancamodels.ExistingByCnicModel
import app.com.brd.data.repo.BancaRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/** The user's subscribed insurance plans, loaded by CNIC; a click opens the plan's details. */
class ListOfSubscribedPlanViewModel : BaseViewModel() {

    /**
     * Refers to the BancaRepo object and resolves it on first use.
     */
    private val banca by lazy { BancaRepo }

    private val _noDataFound = MutableStateFlow(false)
    val noDataFound: StateFlow<Boolean> = _noDataFound

    private val _subscribedPlansDetails = MutableLiveData<List<ExistingByCnicModel.CurPlanDetail>>()
    val subscribedPlansDetails: LiveData<List<ExistingByCnicModel.CurPlanDetail>> = _subscribedPlansDetails

    private val _subscribedPlansEvents = Channel<SubscribedPlansEvents>()
    val subscribedPlansEvents: Flow<SubscribedPlansEvents> = _subscribedPlansEvents.receiveAsFlow()

    private var curPlan: ExistingByCnicModel.CurPlan? = null

    init {
        // Called from init, so loading runs once for each view model instance.
        getSubscribedPlans()
    }

    private fun getSubscribedPlans() = vmScopeLaunch {
        showLoader()
        when (val response = banca.existingByCnic(UserSession.cnic)) {
            is Result.Success -> {
                hideLoader()
                val data = response.data
                // Example: a successful response with a null or empty plan list sets noDataFound
                // to true and leaves the LiveData unset, so observers keep any list they had.
                if (data.response.isSuccessful()) {
                    curPlan = data.curPlan
                    val plans = data.curPlanDetail.orEmpty()
                    _noDataFound.value = plans.isEmpty()
                    // postValue may be called from any thread. An empty list is never posted.
                    if (plans.isNotEmpty()) _subscribedPlansDetails.postValue(plans)
                } else {
                    // A failed response code sets the flag and shows the server message. A
                    // Result.Error only sends the error, and the flag keeps its value.
                    _noDataFound.value = true
                    sendErrorEvent(data.strReturnMessage)
                }
            }
            is Result.Error -> sendErrorEvent(response.error)
        }
    }

    fun onItemClickedInRecyclerView(item: ExistingByCnicModel.CurPlanDetail) = vmScopeLaunch {
        // If no plan header has arrived, the click is dropped without any event.
        curPlan?.let { _subscribedPlansEvents.send(SubscribedPlansEvents.NavigateToPlanDetailScreen(item, it)) }
    }

    sealed class SubscribedPlansEvents {
        data class NavigateToPlanDetailScreen(
            val item: ExistingByCnicModel.CurPlanDetail,
            val planItem: ExistingByCnicModel.CurPlan,
        ) : SubscribedPlansEvents()
    }
}
