/*
 * Copies a tag with isSelected set to the flag, deselecting it on false.
 */
package com.elnorel.v2.presentation.mybugs.viewmodels

import com.elnorel.shared.data.model.Tag

internal object TagSelectedTo: (Boolean, Tag) -> Tag {
    override fun invoke(selected: Boolean, tag: Tag) = tag.copy(isSelected = selected)
}
