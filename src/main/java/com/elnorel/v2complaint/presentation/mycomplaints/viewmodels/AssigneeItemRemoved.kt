package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import com.elnorel.shared.data.model.Assignee
import com.elnorel.v2complaint.presentation.mycomplaints.intent.MyComplaintIntent

/**
 * Toggles the selection of the assignee whose kuid matches the removed filter item;
 * other assignees keep their selection.
 */
internal class AssigneeItemRemoved(private val intent: MyComplaintIntent) :
    (Assignee) -> Assignee {
    /**
     * The intent must be OnRemoveFilterItem, or this cast throws ClassCastException. A match on
     * item.first flips the selection rather than clearing it.
     */
    override fun invoke(assignee: Assignee): Assignee =
        if ((intent as MyComplaintIntent.OnRemoveFilterItem).item.first == assignee.kuid)
            assignee.copy(isSelected = !assignee.isSelected)
        else assignee.copy(isSelected = assignee.isSelected)
}
