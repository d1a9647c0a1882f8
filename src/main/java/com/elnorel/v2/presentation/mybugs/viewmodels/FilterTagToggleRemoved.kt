/*
 * Flips isSelected on the tag whose kuid matches the removed item's first value; any other intent
 * type throws ClassCastException.
 */
package com.elnorel.v2.presentation.mybugs.viewmodels

import com.elnorel.shared.data.model.Tag
import com.elnorel.v2.presentation.mybugs.intent.MyBugIntent

internal class FilterTagToggleRemoved(private val intent: MyBugIntent) : (Tag) -> Tag {
    override fun invoke(tag: Tag) =
        if ((intent as MyBugIntent.OnRemoveFilterItem).item.first == tag.kuid)
            tag.copy(isSelected = !tag.isSelected)
        else tag.copy()
}
