/*
 * Checks the amount typed on the NPC step against the navigation argument's minimum, multiple and
 * account balance. An amount that passes moves to the review step with the amount stored in a copy
 * of the data; otherwise an error event is sent.
 */
package app.com.brd.ui.account.npc.amount

import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.account.npc.tenure.NpcTenureFragmentArgs
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.npc.NpcDataFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class NpcAmountViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    // The amount step is reached with the same npcData argument as the tenure step.
    private val npcData: NpcDataFlow = NpcTenureFragmentArgs.fromSavedStateHandle(savedStateHandle).npcData

    val accountCurrency: String get() = npcData.userWithId.currency
    val minimumAmount: Double get() = npcData.minimumNpcInvestmentAmount()
    val multipleAmount: Double get() = npcData.multipleNpcInvestmentAmount()

    private val _npcAmountEvents = Channel<NpcAmountEvents>()
    val npcAmountEvents: Flow<NpcAmountEvents> = _npcAmountEvents.receiveAsFlow()

    fun payContinueBtnClicked(amountText: String): Job = vmScopeLaunch {
        // Commas are stripped, so "2,500" reads as 2500. Text that does not parse counts as 0.0.
        val amount = amountText.replace(",", "").toDoubleOrNull() ?: 0.0
        // For example, with a minimum of 1000, a multiple of 500 and a balance of 5000: 2500
        // passes, 2600 fails the multiple, and 6000 fails the balance.
        if (amount < minimumAmount || amount % multipleAmount != 0.0 || amount > npcData.userWithId.balance.toDouble()) {
            sendErrorEvent(null)
        } else {
            // `toInt` drops any fraction of the amount.
            _npcAmountEvents.send(NpcAmountEvents.NavigateNpcReview(npcData.copy(amount = amount.toInt())))
        }
    }

    sealed class NpcAmountEvents {
        data class NavigateNpcReview(val npcDataFlow: NpcDataFlow) : NpcAmountEvents()
    }
}
