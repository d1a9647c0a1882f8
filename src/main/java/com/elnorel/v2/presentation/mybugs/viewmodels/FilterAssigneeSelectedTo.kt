/*
 * Copies an assignee with isSelected set to the given flag, whether true or false.
 */
package com.elnorel.v2.presentation.mybugs.viewmodels

import com.elnorel.shared.data.model.Assignee

internal object FilterAssigneeSelectedTo: (Boolean, Assignee) -> Assignee {
    override fun invoke(selected: Boolean, assignee: Assignee) = assignee.copy(isSelected = selected)
}
