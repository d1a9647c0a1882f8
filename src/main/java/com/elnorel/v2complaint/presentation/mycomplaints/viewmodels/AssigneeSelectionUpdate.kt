package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import com.elnorel.shared.data.model.Assignee

/**
 * Marks the assignee as selected when [selected] is true; otherwise leaves its selection unchanged.
 */
private object AssigneeSelectionUpdate : (Boolean, Assignee) -> Assignee {
    /**
     * A false flag never deselects; it returns an unchanged copy, still a new instance.
     */
    override fun invoke(selected: Boolean, assignee: Assignee) =
        if (selected) assignee.copy(isSelected = true) else assignee.copy()
}
