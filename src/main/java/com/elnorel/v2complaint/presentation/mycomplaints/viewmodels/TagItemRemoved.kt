package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import com.elnorel.shared.data.model.Tag
import com.elnorel.v2complaint.presentation.mycomplaints.intent.MyComplaintIntent

/**
 * Toggles the selection of the tag whose kuid matches the removed filter item;
 * other tags keep their selection.
 */
internal class TagItemRemoved(private val intent: MyComplaintIntent) :
    (Tag) -> Tag {
    /**
     * The cast requires an OnRemoveFilterItem intent, or it throws. A kuid match toggles
     * isSelected instead of forcing false.
     */
    override fun invoke(tag: Tag): Tag =
        if ((intent as MyComplaintIntent.OnRemoveFilterItem).item.first == tag.kuid)
            tag.copy(isSelected = !tag.isSelected)
        else tag.copy(isSelected = tag.isSelected)
}
