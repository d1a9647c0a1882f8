/*
 * A view model for paying a payee online that hands one-off screen events to its consumer through
 * a channel, launching each send in its own coroutine.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.pay

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

class PayOnlineViewModel(
    private val mapper: PayOnlineUIMapper,
    private val savePayeeParamsUseCase: SavePayeeParamsUseCase,
    private val paymentSourcesManager: PaymentSourcesManager,
    private val savePayeeUseCase: SavePayeeUseCase,
    private var payeeDetail: GetPayeeDetailUseCase.GetPayeeDetail? = null,
) : BaseViewModel() {

    /**
     * With default capacity this channel is rendezvous, so each send suspends until a collector
     * receives the event.
     */
    private val payOnlineEventsChannel = Channel<PayOnlineEvent>()

    sealed class PayOnlineEvent {
        data class NavigateToAmountScreen(val payeeName: String) : PayOnlineEvent()

    }

    /**
     * A null message is sent as an empty string, and the returned Job lets callers cancel or await
     * the pending send.
     */
    fun showInquiryMessages(msg: String?): Job = vmScopeLaunch {
        payOnlineEventsChannel.send(PayOnlineEvent.ShowErrorMessage(msg.orEmpty()))
    }
}
