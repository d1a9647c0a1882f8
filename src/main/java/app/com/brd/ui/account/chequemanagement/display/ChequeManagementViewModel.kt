/*
 * Backs the cheque management menu. A fixed list of five entries is exposed as a StateFlow, and
 * every entry's action is onListItemClick. That method maps the entry's code to a navigation event
 * and sends it through a channel, which the screen collects. The deposit entry only reports a
 * click; the device memory check runs separately through onDepositChequeCLick.
 */
package app.com.brd.ui.account.chequemanagement.display

import app.com.brd.R
import app.com.brd.data.models.other.GenBoxModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Private to this file; the values must stay distinct.
 */
private const val CHEQUE_HISTORY: Int = 1

/**
 * For example, code 2 makes onListItemClick send NavigateToChequeStatus.
 */
private const val CHEQUE_STATUS: Int = 2

private const val CHEQUE_BOOK_ACTIVATION: Int = 3

private const val CHEQUE_BOOK_REQUEST: Int = 4

/**
 * Code 5 sends OnDepositCLick, not NavigateToDepositCheque, so the screen handles the deposit step
 * itself.
 */
private const val DEPOSIT_CHEQUE: Int = 5

class ChequeManagementViewModel : BaseViewModel() {

    /**
     * The entries are listed in display order. All of them share onListItemClick as their action,
     * so the code passed to it picks the branch.
     */
    private val _listItems = MutableStateFlow(
        listOf(
            GenBoxModel(
                code = CHEQUE_HISTORY,
                iconRes = R.drawable.menu_acc_cheque_management,
                stringRes = R.string.cheque_history,
                action = ::onListItemClick
            ),
            GenBoxModel(
                code = CHEQUE_STATUS,
                iconRes = R.drawable.menu_acc_cheque_management,
                stringRes = R.string.cheque_status,
                action = ::onListItemClick
            ),
            GenBoxModel(
                code = CHEQUE_BOOK_ACTIVATION,
                iconRes = R.drawable.ic_cheque_book,
                stringRes = R.string.cheque_book_activation,
                action = ::onListItemClick
            ),
            GenBoxModel(
                code = CHEQUE_BOOK_REQUEST,
                iconRes = R.drawable.ic_cheque_book,
                stringRes = R.string.cheque_book_request,
                action = ::onListItemClick
            ),
            GenBoxModel(
                code = DEPOSIT_CHEQUE,
                iconRes = R.drawable.deposit_cheque,
                stringRes = R.string.deposit_cheque,
                action = ::onListItemClick
            ),
        )
    )
    /**
     * This is exposed read-only, and nothing here changes the list after creation.
     */
    val listItems: StateFlow<List<GenBoxModel>> = _listItems

    /**
     * NavigateToDepositCheque and OnDepositCLick are separate cases; onListItemClick only ever
     * sends OnDepositCLick.
     */
    sealed class ScreenToScreenNavigationEvents {
        data object NavigateToChequeHistoryDisplay : ScreenToScreenNavigationEvents()
        data object NavigateToChequeStatus : ScreenToScreenNavigationEvents()
        data object NavigateToChequeBookActivation : ScreenToScreenNavigationEvents()
        data object NavigateToChequeBookRequest : ScreenToScreenNavigationEvents()
        data object NavigateToDepositCheque : ScreenToScreenNavigationEvents()
        data object OnDepositCLick : ScreenToScreenNavigationEvents()
    }

    /**
     * A rendezvous Channel is used here, so each send suspends inside vmScopeLaunch until a
     * collector takes the event. Through receiveAsFlow, each event is delivered once to a single
     * collector.
     */
    internal val _channel = Channel<ScreenToScreenNavigationEvents>()
    val channel = _channel.receiveAsFlow()

    /**
     * A code outside 1 to 5 matches no branch and sends nothing.
     */
    internal fun onListItemClick(code: Int) {
        vmScopeLaunch {
            when (code) {
                CHEQUE_HISTORY -> _channel.send(ScreenToScreenNavigationEvents.NavigateToChequeHistoryDisplay)
                CHEQUE_STATUS -> _channel.send(ScreenToScreenNavigationEvents.NavigateToChequeStatus)
                CHEQUE_BOOK_ACTIVATION -> _channel.send(ScreenToScreenNavigationEvents.NavigateToChequeBookActivation)
                CHEQUE_BOOK_REQUEST -> _channel.send(ScreenToScreenNavigationEvents.NavigateToChequeBookRequest)
                DEPOSIT_CHEQUE -> _channel.send(ScreenToScreenNavigationEvents.OnDepositCLick)
            }
        }
    }

    /** Digital deposit needs more than 3 GB of device memory; see [depositChequeAction]. */
    fun onDepositChequeCLick(memorySize: Double) = vmScopeLaunch {
        // The memory size is passed on unchanged, and the call runs in the view model's coroutine
        // scope.
        depositChequeAction(this@ChequeManagementViewModel, memorySize)
    }
}
