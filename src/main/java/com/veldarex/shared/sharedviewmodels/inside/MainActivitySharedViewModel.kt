package com.veldarex.shared.sharedviewmodels.inside

import androidx.lifecycle.MutableLiveData
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Shared by MainActivity and the screens it hosts: screens ask through it for bottom-menu
 * selection, navigation the activity owns (dashboard, login, the global amount screen), a header
 * subtitle and a balance refresh; the activity collects [mainActivityEvents].
 */
class MainActivitySharedViewModel : BaseViewModel() {

    private val mainActivityEventsChannel = Channel<Event>()
    val mainActivityEvents: Flow<Event> = mainActivityEventsChannel.receiveAsFlow()

    private val amountCommentChannel = Channel<AmountComment>()
    val amountCommentEvents: Flow<AmountComment> = amountCommentChannel.receiveAsFlow()

    var bottomNavSelection: BottomMenu? = null

    var userName: String? = null

    val subHeading = MutableLiveData<String>()

    /**
     * Set when a payment went through, so the dashboard reloads the balance; the dashboard clears it.
     */
    private val _updateBalance = MutableStateFlow(false)
    val updateBalance: StateFlow<Boolean> = _updateBalance

    fun setUpdateBalance(value: Boolean) {
        _updateBalance.value = value
    }

    fun setBottomNavSelection(menu: BottomMenu) = vmScopeLaunch {
        bottomNavSelection = menu
        mainActivityEventsChannel.send(Event.SetBottomNavSelection(menu))
    }

    fun navigateToDashboardFragment() = vmScopeLaunch {
        mainActivityEventsChannel.send(Event.NavigateToDashboard)
    }

    fun navigateToLogin() = vmScopeLaunch {
        mainActivityEventsChannel.send(Event.NavigateToLogin)
    }

    /**
     * The session ended on the server: the user signs in again.
     */
    fun callSessionTimeoutEvent() = navigateToLogin()

    fun navigateToGlobalAmountCommentFragment(
        name: String,
        amount: String? = null,
        isAmountEditable: Boolean = false,
        isDecimalInputEnabled: Boolean = false
    ) = vmScopeLaunch {
        amountCommentChannel.send(AmountComment(name, amount, isAmountEditable, isDecimalInputEnabled))
    }

    fun updateSubHeading(text: String) {
        subHeading.value = text
    }

    /**
     * What the global amount-and-comment screen is opened with.
     */
    data class AmountComment(
        val payeeName: String,
        val amount: String?,
        val isAmountEditable: Boolean,
        val isDecimalInputEnabled: Boolean
    )

    sealed class Event {
        data object NavigateToDashboard : Event()
        data class SetBottomNavSelection(val menu: BottomMenu) : Event()
        data object NavigateToSchedulePayments : Event()
        data object NavigateToSchedulePaymentsExclusiveDashboard : Event()
        data object NavigateToLogin : Event()
    }
}
