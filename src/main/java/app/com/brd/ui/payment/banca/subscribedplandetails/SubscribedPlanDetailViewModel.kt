/*
 * Exposes, unchanged, the plan row and the plan details passed in the navigation arguments, plus a
 * fixed account state for the screen.
 */
package app.com.brd.ui.payment.banca.subscribedplandetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.bancamodels.ExistingByCnicModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** One subscribed plan: the plan row and its details, as the list screen hands them on. */
class SubscribedPlanDetailViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val args = SubscribedPlanDetailFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Nullable, taken as it is from the subscribedPlanDetails argument.
     */
    val curPlanDetails: ExistingByCnicModel.CurPlanDetail? = args.subscribedPlanDetails

    val detailData: LiveData<ExistingByCnicModel.CurPlan> = MutableLiveData(args.curPlan)

    /**
     * Typed as read-only and never assigned here, so it stays CasaAccount; this class never emits
     * AmeenAccount.
     */
    val stateFlow: StateFlow<ViewPlanStateEvent> = MutableStateFlow(ViewPlanStateEvent.CasaAccount)

    sealed class ViewPlanStateEvent {
        data object CasaAccount : ViewPlanStateEvent()
        data object AmeenAccount : ViewPlanStateEvent()
    }
}
