/*
 * Marks an assignee selected when the flag is true; false never clears an existing selection, it
 * only copies.
 */
package com.elnorel.v2.presentation.mybugs.viewmodels

import com.elnorel.shared.data.model.Assignee

internal object AssigneeSelectedIfTrue: (Boolean, Assignee) -> Assignee {
    override fun invoke(selected: Boolean, assignee: Assignee) =
        if (selected) assignee.copy(isSelected = true) else assignee.copy()
}
