package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import com.elnorel.shared.data.model.Tag

/**
 * Marks the tag as selected when [selected] is true; otherwise leaves its selection unchanged.
 */
private object TagSelectionUpdate : (Boolean, Tag) -> Tag {
    /**
     * This only ever selects; false yields an unchanged new copy.
     */
    override fun invoke(selected: Boolean, tag: Tag) =
        if (selected) tag.copy(isSelected = true) else tag.copy()
}
