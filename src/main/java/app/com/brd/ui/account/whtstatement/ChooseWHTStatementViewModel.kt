/*
 * Holds the chooser's two tiles in a fixed StateFlow and turns a tile tap into a one-off
 * navigation event. Each tile's action points back at onItemClick with the tile's code, and
 * onItemClick sends an event into a channel. The screen collects channel to navigate. Because
 * receiveAsFlow lets one collector take each event, a tap is delivered once rather than replayed.
 */
package app.com.brd.ui.account.whtstatement

import app.com.brd.R
import app.com.brd.data.models.other.GenBoxModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Tile codes. onItemClick only tests for CREDIT_CARD_ACCOUNT, so any other code, DEPOSIT_ACCOUNT
 * included, leads to the deposit screen.
 */
private const val DEPOSIT_ACCOUNT = 0
private const val CREDIT_CARD_ACCOUNT = 1

/**
 * The withholding-tax statement's two kinds, shown as tiles as its sibling ChequeManagementViewModel shows its
 * own: deposit accounts or credit card; a tap opens that kind's screen.
 */
class ChooseWHTStatementViewModel : BaseViewModel() {

    val itemsList: StateFlow<List<GenBoxModel>> = MutableStateFlow(
        listOf(
            GenBoxModel(
                code = DEPOSIT_ACCOUNT,
                iconRes = R.drawable.icon_menu_account_statement_selector,
                stringRes = R.string.deposit_accounts,
                action = ::onItemClick
            ),
            GenBoxModel(
                code = CREDIT_CARD_ACCOUNT,
                iconRes = R.drawable.ic_icon_credit_card_bill,
                stringRes = R.string.credit_card,
                action = ::onItemClick
            ),
        )
    )

    /**
     * Channel() is a rendezvous channel by default, so send suspends inside the launched coroutine
     * until the screen collects the event; the event waits instead of being dropped.
     */
    private val _channel = Channel<Events>()
    val channel = _channel.receiveAsFlow()

    private fun onItemClick(code: Int) {
        vmScopeLaunch {
            _channel.send(if (code == CREDIT_CARD_ACCOUNT) Events.NavigateToCreditCard else Events.NavigateToDepositAccount)
        }
    }

    sealed class Events {
        data object NavigateToDepositAccount : Events()
        data object NavigateToCreditCard : Events()
    }
}
