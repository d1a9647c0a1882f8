/*
 * Immutable holder pairing a filter's status with its selection, for any IFilterModel type.
 */
package com.elnorel.v2.presentation.mybugs.state

import com.elnorel.shared.data.model.FilterSelection
import com.elnorel.shared.data.model.IFilterModel

data class SelectionState<T : IFilterModel>(
    val state: FilterState = FilterState.Idle,
    val filterSelection: FilterSelection<T> = FilterSelection()
)
