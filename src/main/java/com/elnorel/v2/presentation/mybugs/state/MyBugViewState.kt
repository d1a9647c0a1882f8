/*
 * Lists the view states of the bug list: loading, next-page loading, failure, partial loads, and
 * filter and search events. Only Failed and OnSearchViewState carry data: an optional error and a
 * search enable flag.
 */
package com.elnorel.v2.presentation.mybugs.state

import com.elnorel.network.utils.ErrorModel

sealed class MyBugViewState {
    object Idle : MyBugViewState()
    object Loading : MyBugViewState()
    object Loaded : MyBugViewState()
    object LoadingNextPage : MyBugViewState()
    data class Failed(val error: ErrorModel?) : MyBugViewState()
    object OnPartialsLoaded : MyBugViewState()
    object OnAssigneeAndTagLoading : MyBugViewState()
    object OnFilterViewToggle : MyBugViewState()
    object OnApplyFilter : MyBugViewState()
    object OnClearFilter : MyBugViewState()
    object OnClearFilterAll : MyBugViewState()
    object CancelFilter : MyBugViewState()
    data class OnSearchViewState(val enable : Boolean) : MyBugViewState()
    object TextSearch : MyBugViewState()
}
