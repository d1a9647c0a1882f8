/*
 * Gives the same pairing as SelectionState but fixed to Tag, defaulting to Idle and a
 * default-constructed selection.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.state

import com.elnorel.shared.data.model.FilterSelection
import com.elnorel.shared.data.model.Tag

data class TagSelectionState(
    val state: FilterState = FilterState.Idle,
    val filterSelectionTag: FilterSelection<Tag> = FilterSelection()
)
