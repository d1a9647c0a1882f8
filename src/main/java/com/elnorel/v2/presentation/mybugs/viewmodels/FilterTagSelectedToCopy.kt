/*
 * Returns a tag copy whose isSelected equals the passed flag.
 */
package com.elnorel.v2.presentation.mybugs.viewmodels

import com.elnorel.shared.data.model.Tag

internal object FilterTagSelectedToCopy: (Boolean, Tag) -> Tag {
    override fun invoke(selected: Boolean, tag: Tag) = tag.copy(isSelected = selected)
}
