/*
 * Flips isSelected on the status whose kuid equals the removed item's first value; any intent
 * other than OnRemoveFilterItem makes invoke throw ClassCastException.
 */
package com.elnorel.v2.presentation.mybugs.viewmodels

import com.elnorel.shared.data.model.Status
import com.elnorel.v2.presentation.mybugs.intent.MyBugIntent

internal class FilterStatusToggleRemoved(private val intent: MyBugIntent) : (Status) -> Status {
    override fun invoke(status: Status) =
        if ((intent as MyBugIntent.OnRemoveFilterItem).item.first ==  status.kuid)
            status.copy(isSelected = !status.isSelected)
        else status.copy()
}
