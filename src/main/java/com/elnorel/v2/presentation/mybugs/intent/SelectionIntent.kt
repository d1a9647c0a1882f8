/*
 * Actions a filter-selection screen can send: search text edits, a filter string, toggling an
 * IFilterModel item at a list position, cancelling and applying.
 */
package com.elnorel.v2.presentation.mybugs.intent

import com.elnorel.shared.data.model.IFilterModel

sealed class SelectionIntent {
    data class FilterSearchTextChange(val searchText: String): SelectionIntent()
    data class OnFilter(val filter: String): SelectionIntent()
    data class OnToggle<T: IFilterModel>(val item: T, val position: Int): SelectionIntent()
    object CancelFilter: SelectionIntent()
    object OnApply: SelectionIntent()
}
