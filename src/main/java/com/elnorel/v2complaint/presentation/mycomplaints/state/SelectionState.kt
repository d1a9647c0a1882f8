/*
 * Pairs a FilterState with a FilterSelection for any IFilterModel type, defaulting to Idle and a
 * default-constructed selection.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.state

import com.elnorel.shared.data.model.FilterSelection
import com.elnorel.shared.data.model.IFilterModel

data class SelectionState<T : IFilterModel>(
    val state: FilterState = FilterState.Idle,
    val filterSelection: FilterSelection<T> = FilterSelection()
)
