/*
 * Returns a copy of the tag whose isSelected equals the passed flag.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import com.elnorel.shared.data.model.Tag

internal class TagClear : (Boolean, Tag) -> Tag {
    override fun invoke(selected: Boolean, tag: Tag): Tag =
        tag.copy(isSelected = selected)
}
