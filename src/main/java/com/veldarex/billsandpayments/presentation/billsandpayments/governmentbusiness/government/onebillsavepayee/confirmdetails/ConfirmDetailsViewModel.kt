/*
 * Holds the pay model passed to confirm details, a yes/no choice and a one-shot event channel. Yes
 * and no only record a position. Continue hands the typed nick to ConfirmDetailsContinueAction,
 * and onPayClicked sends a top-up to the amount screen and anything else to the review.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.confirmdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.PayGovernmentModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Confirms a one-bill payee before paying: "yes" saves it under the entered nick (the file's own
 * [ConfirmDetailsContinueAction]), "no" goes straight on to the amount or review screen.
 */
class ConfirmDetailsViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * Public and created on first use.
     */
    val repoPay: PaymentsRepoImpl by lazy { PaymentsRepoImpl() }

    /**
     * Read once from the navigation arguments in saved state. This same instance feeds data and
     * both navigation events.
     */
    val payModel: PayGovernmentModel = ConfirmDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle).payModel

    private val _data = MutableLiveData(payModel)
    val data: LiveData<PayGovernmentModel> get() = _data

    /**
     * 0 means no choice yet, 1 means yes and 2 means no, as set by the click handlers.
     */
    val selectedButtonPosition = MutableStateFlow(0)

    /**
     * Public, so code outside the class can send on it too. receiveAsFlow delivers each event to
     * only one collector.
     */
    val confirmDetailsEventsChannel = Channel<ConfirmDetailsEvent>()
    val confirmDetailsEvents = confirmDetailsEventsChannel.receiveAsFlow()

    fun onYesClick() {
        selectedButtonPosition.value = 1
    }

    fun onNoClick() {
        selectedButtonPosition.value = 2
    }

    /**
     * Runs the action in the view model scope and passes this view model, so the action can use
     * its state and channel.
     */
    fun onContinueClicked(nick: String) = vmScopeLaunch { ConfirmDetailsContinueAction(nick, this@ConfirmDetailsViewModel).execute() }

    // "Pay now" after the payee is saved goes on as "no" does.
    fun onPayClicked() = vmScopeLaunch {
        // A top-up goes to the amount screen, where the amount is written into the model. Any
        // other bill goes to the review with the model as it is.
        confirmDetailsEventsChannel.send(
            if (payModel.isTopUp()) ConfirmDetailsEvent.NavigateToAmountScreen(payModel)
            else ConfirmDetailsEvent.NavigateToReviewScreen(payModel)
        )
    }

    sealed class ConfirmDetailsEvent {
        data class NavigateToReviewScreen(val model: PayGovernmentModel) : ConfirmDetailsEvent()
        data class NavigateToAmountScreen(val model: PayGovernmentModel) : ConfirmDetailsEvent()
        data class ShowSuccessDialog(val msg: String) : ConfirmDetailsEvent()
        data class ShowErrorMessage(val msg: String) : ConfirmDetailsEvent()
    }
}
