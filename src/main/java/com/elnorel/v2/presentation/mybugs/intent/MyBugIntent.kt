/*
 * Closed set of actions for the my-bugs screen, grouped into paging, search, filters and general
 * actions. Actions without data are singletons, the rest are data classes compared by value, and
 * sealing lets a when over them be exhaustive.
 */
package com.elnorel.v2.presentation.mybugs.intent

import com.elnorel.shared.data.model.MyBug
import com.elnorel.v2.presentation.mybugs.FilterOption
import com.elnorel.v2.presentation.mybugs.model.FilterItem

sealed class MyBugIntent {
    // Load More
    object LoadNextPage : MyBugIntent()

    // Search
    data class OnSearchToggle(val enabled: Boolean) : MyBugIntent()
    data class SearchTextChange(val searchText: String) : MyBugIntent()
    object ClearSearchClick : MyBugIntent()

    // Filters
    data class FilterSearchTextChange(val searchText: String, val option: FilterOption) : MyBugIntent();
    /**
     * The filter list defaults to empty, so an ApplyFilter for an option can be built with no
     * selected pairs.
     */
    data class ApplyFilter(val filter: List<Pair<String,String>> = emptyList(), val option: FilterOption) : MyBugIntent()
    object ApplyAllFilter : MyBugIntent()
    data class ClearFilter(val option: FilterOption) : MyBugIntent()
    object ClearAllFilter : MyBugIntent()
    data class CancelFilter(val option: FilterOption) : MyBugIntent()
    object OnFilterToggle : MyBugIntent()
    data class OnAddFilterClick(val filterItem: FilterItem) : MyBugIntent()
    data class OnRemoveFilterItem(val filterOption: FilterOption, val item: Pair<String,String>) : MyBugIntent()

    // General Actions
    data class MyBugClick(val myBug: MyBug) : MyBugIntent()
    object OnBackClick : MyBugIntent()
}
