/*
 * Copies the assignee and sets isSelected to the passed flag, so true selects and false deselects.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import com.elnorel.shared.data.model.Assignee

internal class AssigneeClearAll : (Boolean, Assignee) -> Assignee {
    override fun invoke(selected: Boolean, assignee: Assignee): Assignee =
        assignee.copy(isSelected = selected)
}
