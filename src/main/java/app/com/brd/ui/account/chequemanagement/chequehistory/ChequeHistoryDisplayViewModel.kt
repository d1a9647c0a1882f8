/*
 * Offers the two cheque history choices as selectable list items and turns a tap on either into a
 * navigation event for the screen.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory

import app.com.brd.R
import app.com.brd.data.models.other.GenSelectButtonModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * These codes tie each list item to its navigation event, so they must stay distinct.
 */
private const val DIGITAL_CHEQUES: Int = 1

private const val OTHER_CHEQUES: Int = 2

class ChequeHistoryDisplayViewModel : BaseViewModel() {

    /**
     * Each item's action calls onListItemClick with its own code, so the list and the when below
     * must use the same codes.
     */
    private val _listItems = MutableStateFlow(
        listOf(
            GenSelectButtonModel(
                code = DIGITAL_CHEQUES,
                stringRes = R.string.ubl_cheque_history,
                action = { onListItemClick(DIGITAL_CHEQUES) }
            ),
            GenSelectButtonModel(
                code = OTHER_CHEQUES,
                stringRes = R.string.other_bank_cheque_history,
                action = { onListItemClick(OTHER_CHEQUES) }
            ),
        )
    )
    val listItems: StateFlow<List<GenSelectButtonModel>> = _listItems

    sealed class HistoryDisplayEvents {
        data object NavigateToDigitalCheques : HistoryDisplayEvents()
        data object NavigateToOtherCheques : HistoryDisplayEvents()
    }

    /**
     * Unbuffered: each event waits for the screen's collector and reaches only one collector.
     */
    private val _channel = Channel<HistoryDisplayEvents>()
    val channel = _channel.receiveAsFlow()

    /**
     * A code other than the two constants sends nothing.
     */
    private fun onListItemClick(code: Int) {
        vmScopeLaunch {
            when (code) {
                DIGITAL_CHEQUES -> _channel.send(HistoryDisplayEvents.NavigateToDigitalCheques)
                OTHER_CHEQUES -> _channel.send(HistoryDisplayEvents.NavigateToOtherCheques)
            }
        }
    }
}
