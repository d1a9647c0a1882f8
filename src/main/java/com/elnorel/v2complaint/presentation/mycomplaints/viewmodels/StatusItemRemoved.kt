package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import com.elnorel.shared.data.model.Status
import com.elnorel.v2complaint.presentation.mycomplaints.intent.MyComplaintIntent

/**
 * Toggles the selection of the status whose kuid matches the removed filter item;
 * other statuses keep their selection.
 */
internal class StatusItemRemoved(private val intent: MyComplaintIntent) :
    (Status) -> Status {
    /**
     * This throws ClassCastException unless the intent is OnRemoveFilterItem. A kuid match
     * toggles, so an unselected status becomes selected.
     */
    override fun invoke(status: Status): Status =
        if ((intent as MyComplaintIntent.OnRemoveFilterItem).item.first == status.kuid)
            status.copy(isSelected = !status.isSelected)
        else status.copy(isSelected = status.isSelected)
}
