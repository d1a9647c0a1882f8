/*
 * Loads the details of the plan type named in the navigation arguments, and verifies that plan for
 * the passed account when the user taps "get". The plan reaches the fragment through LiveData;
 * errors and navigation go as one-shot events over a channel that the fragment collects.
 * onGetClick depends on the earlier fetch, because it does nothing until a plan has been stored.
 */
package app.com.brd.ui.payment.banca.plansdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.bancamodels.PlanDetails
import app.com.brd.data.models.bancamodels.VerifyPolicyPlan
import app.com.brd.data.repo.BancaRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The plan of the type that the protect-plans step chose (its Args: plan type and account): the plan's details are
 * fetched and shown; "get" verifies the plan for the account and hands the account, plan and verified policy on to the
 * beneficiary step.
 */
class PlansDetailsViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    private val banca: BancaRepo by lazy { BancaRepo }
    private val args = PlansDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val _plan = MutableLiveData<PlanDetails.Dt>()
    val plan: LiveData<PlanDetails.Dt> = _plan

    /**
     * Default rendezvous channel: send suspends until the fragment collects, and receiveAsFlow
     * hands each event to one collector only.
     */
    private val plansDetailsEventsChannel = Channel<PlansDetailsEvents>()
    val plansDetailsEvents = plansDetailsEventsChannel.receiveAsFlow()

    sealed class PlansDetailsEvents {
        data class ShowErrorMessage(val msg: String) : PlansDetailsEvents()
        data class NavigateToBeneficiaryDetails(
            val accountInfo: AccountInfo,
            val planDetails: PlanDetails.Dt,
            val policyPlan: VerifyPolicyPlan
        ) : PlansDetailsEvents()
    }

    init {
        getPlanDetails()
    }

    /**
     * Runs once, from init. A plan is stored only when the response is successful and the data
     * table has a first row. A null or empty table, or a failed response, sends an error with the
     * server message, or with an empty message when that is null.
     */
    private fun getPlanDetails() = vmScopeLaunch {
        showLoader()
        val result = banca.getPlanDetails(args.planType)
        hideLoader()
        when (result) {
            is Result.Success -> with(result.data) {
                val first = dataTable?.firstOrNull()
                if (response.isSuccessful() && first != null) _plan.value = first
                else plansDetailsEventsChannel.send(PlansDetailsEvents.ShowErrorMessage(strReturnMessage ?: ""))
            }
            is Result.Error -> plansDetailsEventsChannel.send(PlansDetailsEvents.ShowErrorMessage(result.error))
        }
    }

    fun onGetClick() = vmScopeLaunch {
        // Without a loaded plan the tap is ignored: there is no loader, no request and no event.
        val plan = _plan.value ?: return@vmScopeLaunch
        showLoader()
        // A null planId is sent as an empty string. On success, the verified policy object itself
        // (this) is passed on together with the account and the plan.
        val result = banca.verifyPolicyPlan(args.accountInfo.accountNo, plan.planId ?: "")
        hideLoader()
        when (result) {
            is Result.Success -> with(result.data) {
                if (response.isSuccessful()) plansDetailsEventsChannel.send(
                    PlansDetailsEvents.NavigateToBeneficiaryDetails(args.accountInfo, plan, this)
                ) else plansDetailsEventsChannel.send(PlansDetailsEvents.ShowErrorMessage(strReturnMessage ?: ""))
            }
            is Result.Error -> plansDetailsEventsChannel.send(PlansDetailsEvents.ShowErrorMessage(result.error))
        }
    }
}
