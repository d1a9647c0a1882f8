/*
 * Holds the banking-preference choices and writes them to SmartAccountSession. The occupation and
 * purpose lists are read from the session once, at construction. The screen sets the three
 * positions, and onContinueClick copies the chosen values into the session and sends
 * ShowBusinessPopup. The popup's answer goes to onBusinessPopupChoice. saveSmartAccountUBL sends
 * the session's account type, profession and purpose as step 7, calls onSaved only on a successful
 * response, and turns failures into error events.
 */
package app.com.brd.ui.smartaccount.accountinfo.bankingreference

import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.models.smartaccount.AccountType
import app.com.brd.data.models.smartaccount.SAAccountPrefLOVModel
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import androidx.lifecycle.viewModelScope
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Banking preference step: account type (conventional or Islamic), occupation and purpose of the
 * account, picked from the lists of values the sign-up loaded into [SmartAccountSession].
 */
class SABankingPreferenceViewModel(private val repoSmartAccount: SmartAccountRepo) : BaseViewModel() {

    /**
     * Internal, so other code in the module can send events. The channel delivers each event once
     * to one collector.
     */
    internal val _channel = Channel<Events>()
    val channel = _channel.receiveAsFlow()

    /**
     * Read once. If the session has no list of values, both lists below stay empty.
     */
    private val lov: SAAccountPrefLOVModel? = SmartAccountSession.saAccountPrefLOVModel

    val occupations: StateFlow<List<SAAccountPrefLOVModel.SAOccupation>> =
        MutableStateFlow(lov?.occupation.orEmpty())
    val purpose: StateFlow<List<SAAccountPrefLOVModel.SAAccountType>> =
        MutableStateFlow(lov?.accountType.orEmpty())

    /**
     * Both positions start at 0, the first item of each list.
     */
    val selectedOccupationPosition = MutableStateFlow(0)
    val selectedPurposePosition = MutableStateFlow(0)

    /**
     * Stays -1 until setSelectedAccountType is called.
     */
    var selectedAccountTypePosition: Int = -1
        private set

    /**
     * Only position 1 means Islamic. The positions -1, 0 and any other give Conventional, so
     * before any pick the value is Conventional.
     */
    val selectedAccountTypeValue: String
        get() = when (selectedAccountTypePosition) {
            1 -> AccountType.Islamic.value
            else -> AccountType.Conventional.value
        }

    val selectedAccountType = MutableStateFlow<AccountType?>(null)

    fun setSelectedAccountType(position: Int) {
        selectedAccountTypePosition = position
        // Keeps the flow in step with the position, using the same rule as
        // selectedAccountTypeValue.
        selectedAccountType.value = if (position == 1) AccountType.Islamic else AccountType.Conventional
    }

    /** The answer to the business question; SABankingPreferenceViewModelOnBusinessPopupChoice1 carries it out. */
    @Suppress("UNCHECKED_CAST")
    fun onBusinessPopupChoice(isYes: Boolean): Job = viewModelScope.launch(
        block = SABankingPreferenceViewModelOnBusinessPopupChoice1(isYes, this, null) as suspend CoroutineScope.() -> Unit
    )

    /** Saves the step without business payment services, then goes on with [onSaved]. */
    internal fun saveSmartAccountUBL(onSaved: suspend () -> Unit) = vmScopeLaunch {
        showLoader()
        // Sends the session's three choices and leaves the last three arguments empty.
        val response = repoSmartAccount.saveSmartAccountStep7(
            SmartAccountSession.accountType,
            SmartAccountSession.profession,
            SmartAccountSession.purposeOfAccount,
            "",
            "",
            ""
        )
        // Hidden before the result is checked, so the loader goes away on every outcome.
        hideLoader()
        when (response) {
            is Result.Success ->
                if (response.data.response.isSuccessful()) onSaved() else sendErrorEvent(response.data.message)
            is Result.Error -> sendErrorEvent(response.error)
        }
    }

    /** Keeps the choices in the session and asks whether the account is also for a business. */
    fun onContinueClick(): Job = vmScopeLaunch {
        // saveSmartAccountUBL reads these session values, so this step has to run before it.
        SmartAccountSession.accountType = selectedAccountTypeValue
        // getOrNull leaves the session's previous profession untouched when the position is
        // outside the list, for example 0 on an empty list.
        occupations.value.getOrNull(selectedOccupationPosition.value)?.let {
            SmartAccountSession.profession = it.occupationCode
        }
        // Purpose follows the same rule: an out-of-range position keeps the earlier session value.
        purpose.value.getOrNull(selectedPurposePosition.value)?.let {
            SmartAccountSession.purposeOfAccount = it.backendValue
        }
        // Sent only after the session has been updated, so the popup's follow-up sees the new
        // choices.
        _channel.send(Events.ShowBusinessPopup)
    }

    sealed class Events {
        data object NavigateToSelectBranchScreen : Events()
        data object ShowBusinessPopup : Events()
        data object NavigateToBusinessDetail : Events()
        data object SaveAndNavigateToBranch : Events()
    }
}
