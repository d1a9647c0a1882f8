/*
 * Lets the confirm screen ask to go to the user list by sending an event from a coroutine tied to
 * the view model's lifetime.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.confirmdetails

import androidx.lifecycle.viewModelScope
import com.veldarex.shared.base.viewmodels.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddBundlePayeeConfirmVM() : BaseViewModel() {

    // Sends the user-list navigation event to the confirm-events channel.
    fun navigateToUserList(): Job = viewModelScope.launch {
        // send suspends, so it runs in viewModelScope, which cancels a pending send once the view
        // model is cleared.
        _addBillConfirmEventsChannel.send(AddBundlePayeeConfirmEvent.NavigateToUserList)
    }
}
