/*
 * Returns a copy of the given assignee with isSelected set to the passed flag, whatever it was.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import com.elnorel.shared.data.model.Assignee

internal class AssigneeClear : (Boolean, Assignee) -> Assignee {
    override fun invoke(selected: Boolean, assignee: Assignee): Assignee =
        assignee.copy(isSelected = selected)
}
