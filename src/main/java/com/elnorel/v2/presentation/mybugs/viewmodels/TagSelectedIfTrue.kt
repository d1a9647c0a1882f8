/*
 * Selects a tag when the flag is true; on false, the tag's selection is left unchanged.
 */
package com.elnorel.v2.presentation.mybugs.viewmodels

import com.elnorel.shared.data.model.Tag

internal object TagSelectedIfTrue : (Boolean, Tag) -> Tag {
    override fun invoke(selected: Boolean, tag: Tag) =
        if (selected) tag.copy(isSelected = true) else tag.copy()
}
