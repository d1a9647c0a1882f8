/*
 * Copies the tag and sets isSelected to the flag, selecting or deselecting it.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import com.elnorel.shared.data.model.Tag

internal class TagClearAll : (Boolean, Tag) -> Tag {
    override fun invoke(selected: Boolean, tag: Tag): Tag =
        tag.copy(isSelected = selected)
}
