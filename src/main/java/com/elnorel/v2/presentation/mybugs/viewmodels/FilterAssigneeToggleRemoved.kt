/*
 * Toggles isSelected on the assignee whose kuid equals the removed filter item's first value and
 * leaves the other assignees as they were; the intent must be OnRemoveFilterItem, or invoke throws
 * ClassCastException.
 */
package com.elnorel.v2.presentation.mybugs.viewmodels

import com.elnorel.shared.data.model.Assignee
import com.elnorel.v2.presentation.mybugs.intent.MyBugIntent

internal class FilterAssigneeToggleRemoved(private val intent: MyBugIntent) : (Assignee) -> Assignee {
    override fun invoke(assignee: Assignee) =
        if ((intent as MyBugIntent.OnRemoveFilterItem).item.first == assignee.kuid)
            assignee.copy(isSelected = !assignee.isSelected)
        else assignee.copy()
}
