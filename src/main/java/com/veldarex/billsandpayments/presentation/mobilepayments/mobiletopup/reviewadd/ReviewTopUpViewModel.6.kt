/*
 * Turns a schedule click on the top-up review step into a navigation event, sent through a channel
 * from a coroutine whose Job the caller gets back.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.reviewadd

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job

class ReviewTopUpViewModel : BaseViewModel() {

    sealed class ReviewTopUpEvents

    // Sends the event that opens the schedule screen.
    fun onScheduleClicked(): Job = vmScopeLaunch {
        reviewTopUpEventsChannel.send(ReviewTopUpEvents.NavigateToScheduleScreen)
    }
}
