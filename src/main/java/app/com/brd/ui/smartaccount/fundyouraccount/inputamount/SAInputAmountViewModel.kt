package app.com.brd.ui.smartaccount.fundyouraccount.inputamount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.com.brd.ui.outside.ssdob.mobileaccount.fundyouraccount.amountselection.AmountSelectionModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.constant.Currencies
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The smart account's funding amount: a preset amount is chosen or one is typed, then the card step follows.
 * Written from SAInputAmountFragment (amounts, onNextClick, channel's OnNext).
 */
class SAInputAmountViewModel : BaseViewModel() {

    private val _amounts = MutableLiveData(PRESET_AMOUNTS.map { AmountSelectionModel(Currencies.PKR, it) })
    val amounts: LiveData<List<AmountSelectionModel>> = _amounts

    private val _channel = Channel<Events>()
    val channel = _channel.receiveAsFlow()

    fun onNextClick(amounts: List<AmountSelectionModel>, amount: String) = vmScopeLaunch {
        if (amounts.any { it.isSelected } || amount.isNotBlank()) _channel.send(Events.OnNext)
    }

    sealed class Events {
        data object OnNext : Events()
    }

    private companion object {
        // A guess: no file gives the preset amounts (the inside funding screen only limits a typed amount to 0..10000).
        val PRESET_AMOUNTS = listOf(1000, 5000, 10000)
    }
}
