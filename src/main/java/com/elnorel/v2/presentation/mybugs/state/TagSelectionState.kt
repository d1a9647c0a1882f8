/*
 * The same status-and-selection pairing as SelectionState, but fixed to the Tag type.
 */
package com.elnorel.v2.presentation.mybugs.state

import com.elnorel.shared.data.model.FilterSelection
import com.elnorel.shared.data.model.Tag

data class TagSelectionState (
    val state: FilterState = FilterState.Idle,
    val filterSelectionTag: FilterSelection<Tag> = FilterSelection()
)
