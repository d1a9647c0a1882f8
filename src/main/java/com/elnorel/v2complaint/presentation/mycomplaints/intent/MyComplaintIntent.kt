/*
 * The closed set of user actions the my-complaints screen can send, as a sealed hierarchy so that
 * a `when` over an intent can cover every case. Actions without arguments are singleton objects;
 * the rest are data classes carrying their payload.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.intent

import com.elnorel.shared.data.model.MyBug
import com.elnorel.v2complaint.presentation.mycomplaints.FilterOption
import com.elnorel.v2complaint.presentation.mycomplaints.model.FilterItem

sealed class MyComplaintIntent {
    data class SearchTextChange(val searchText: String): MyComplaintIntent()
    object OnBackClick: MyComplaintIntent()
    data class OnSearchToggle(val enabled: Boolean): MyComplaintIntent()
    /**
     * The FilterOption ties the typed text to one filter option, separate from the main
     * SearchTextChange.
     */
    data class FilterSearchTextChange(val searchText: String, val option: FilterOption): MyComplaintIntent()
    data class MyComplaintClick(val myBug: MyBug): MyComplaintIntent()
    object LoadNextPage: MyComplaintIntent()
    object OnFilterToggle: MyComplaintIntent()
    data class OnAddFilterClick(val filterItem: FilterItem): MyComplaintIntent()
    data class OnRemoveFilterItem(val filterOption: FilterOption, val item: Pair<String, String>): MyComplaintIntent()
    /**
     * filter defaults to an empty list, so it can be built with just an option.
     */
    data class ApplyFilter(val filter: List<Pair<String, String>> = emptyList(), val option: FilterOption): MyComplaintIntent()
    data class CancelFilter(val option: FilterOption): MyComplaintIntent()
    data class ClearFilter(val option: FilterOption): MyComplaintIntent()
    object ClearAllFilter: MyComplaintIntent()
    object ApplyAllFilter: MyComplaintIntent()
    object ClearSearchClick: MyComplaintIntent()
}
