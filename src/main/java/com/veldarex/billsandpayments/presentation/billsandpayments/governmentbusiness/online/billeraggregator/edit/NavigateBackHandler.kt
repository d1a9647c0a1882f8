/*
 * Reacts only to the edit view model's NavigateBack event by flagging the payee as changed, then
 * popping this fragment from the back stack; all other events are ignored.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.edit

import androidx.navigation.fragment.findNavController
import com.veldarex.shared.extensions.setPayeeChanged

internal suspend fun AggregatorEditBillFragment.handleNavigateBack(events: AggregatorEditBillViewModel.Events) {
    return when (events) {
        AggregatorEditBillViewModel.Events.NavigateBack -> {
            setPayeeChanged()
            buildOutAnimation {
                // The pop is handed to buildOutAnimation as its block and is not called directly,
                // so setPayeeChanged always runs before it.
                findNavController().popBackStack()
            }
        }
        else -> {}
    }
}
