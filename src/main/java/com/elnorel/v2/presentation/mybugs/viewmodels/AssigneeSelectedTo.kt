/*
 * Copies an assignee with isSelected set to the flag, so false clears the selection.
 */
package com.elnorel.v2.presentation.mybugs.viewmodels

import com.elnorel.shared.data.model.Assignee

internal object AssigneeSelectedTo: (Boolean, Assignee) -> Assignee {
    override fun invoke(selected: Boolean, assignee: Assignee) = assignee.copy(isSelected = selected)
}
