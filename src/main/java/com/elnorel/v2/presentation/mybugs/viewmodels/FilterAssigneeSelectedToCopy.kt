/*
 * Returns an assignee copy whose isSelected equals the flag, so false deselects it.
 */
package com.elnorel.v2.presentation.mybugs.viewmodels

import com.elnorel.shared.data.model.Assignee

internal object FilterAssigneeSelectedToCopy : (Boolean, Assignee) -> Assignee {
    override fun invoke(selected: Boolean, assignee: Assignee) = assignee.copy(isSelected = selected)
}
