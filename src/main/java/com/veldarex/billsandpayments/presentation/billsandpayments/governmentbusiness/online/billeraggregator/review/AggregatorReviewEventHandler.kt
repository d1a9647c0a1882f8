/*
 * Turns view-model base events into UI for the aggregator review fragment: an error-message event
 * opens an OK dialog on its child fragment manager, and other events are ignored.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.review

import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

class AggregatorReviewEventHandler(
    private val fragment: AggregatorReviewPaymentsFragment
) {
    /**
     * Both branches end in Unit, so the when expression, and with it onEvent, yields Unit whatever
     * show returns.
     */
    suspend fun onEvent(event: BaseViewModel.BaseEvent) = when (event) {
        is BaseViewModel.BaseEvent.ShowErrorMessage -> {
            // The empty callback adds no action when OK is pressed.
            DialogBox.ok(event.msg) { }
                .show(fragment.childFragmentManager)
                Unit
        }
        else -> {
            Unit
        }
    }
}
