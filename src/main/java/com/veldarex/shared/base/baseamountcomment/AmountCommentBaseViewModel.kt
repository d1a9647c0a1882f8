/*
 * Holds the state shared by amount-and-comment screens: constructor arguments seed the payee name
 * and currency LiveData and the editability and visibility StateFlows, while one-off UI events
 * travel through a channel. Subclasses supply onAmountCommentResult to handle the entered
 * AmountComment. The amount-lock event is sent from init, so it reaches the UI only once
 * amountCommentEvents is collected.
 */
package com.veldarex.shared.base.baseamountcomment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.extensions.vmScopeLaunch

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

abstract class AmountCommentBaseViewModel(
    val name: String = "",
    val title: String? = null,
    val amt: String? = null,
    val ccy: String = "",
    val isEditable: Boolean? = false,
    val commentVisibility: Boolean = true,
    val availableBalanceVisibility: Boolean = false,
    val subtitleTileCaseFlag: Boolean = true,
    val isCurrencyExchangeModule: Boolean = false
) : BaseViewModel() {

    sealed class Events {
        data class DisableAmountField(val amount: String) : Events()
        data object ProceedToNavigate : Events()
    }

    /**
     * A default rendezvous channel, so each send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to just one collector.
     */
    val amountCommentEventsChannel: Channel<Events> = Channel()

    val amountCommentEvents: Flow<Events> = amountCommentEventsChannel.receiveAsFlow()

    private val _payeeName = MutableLiveData<String>()
    val payeeName: LiveData<String> get() = _payeeName

    private val _ccy = MutableLiveData<String>()
    val accountCcy: LiveData<String> get() = _ccy

    init {
        _payeeName.value = name
        // An amount given up front locks the amount field.
        if (!amt.isNullOrBlank()) {
            vmScopeLaunch {
                amountCommentEventsChannel.send(Events.DisableAmountField(amt))
            }
        }
        _ccy.value = ccy
    }

    abstract fun onAmountCommentResult(result: AmountComment)

    /**
     * A null isEditable counts as false, so the field starts locked unless true is passed.
     */
    val isAmountEditable = MutableStateFlow(isEditable ?: false)
    val shouldCommentBeVisible = MutableStateFlow(commentVisibility)
    val shouldAvailableBalanceVisible = MutableStateFlow(availableBalanceVisibility)

    /**
     * Returns the launched Job so callers can wait on or cancel it.
     */
    open fun onProceedToPayClicked(requestID: String): Job = vmScopeLaunch { OnProceedToPayClicked1(requestID, this@AmountCommentBaseViewModel).invoke() }
}
