/*
 * Lists the phases and events of the my-complaints screen, which are held in
 * MyComplaintState.mComplaintState. Most cases carry no data. Failed carries an error, and
 * OnSearchViewState carries an enable flag.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.state

import com.elnorel.network.utils.ErrorModel

sealed class MyComplaintViewState {
    /**
     * The error is nullable, so Failed can be built without an ErrorModel.
     */
    data class Failed(val error: ErrorModel?) : MyComplaintViewState()

    object Idle : MyComplaintViewState()
    object Loading : MyComplaintViewState()

    object OnFilterViewToggle : MyComplaintViewState()
    data class OnSearchViewState(val enable: Boolean) : MyComplaintViewState()

    object OnPartialsLoaded : MyComplaintViewState()
    object TextSearch : MyComplaintViewState()
    object CancelFilter : MyComplaintViewState()

    object LoadingNextPage : MyComplaintViewState()
    object Loaded : MyComplaintViewState()
    object OnApplyFilter : MyComplaintViewState()
    object OnClearFilter : MyComplaintViewState()
    object OnClearFilterAll : MyComplaintViewState()
    object OnAssigneeAndTagLoading : MyComplaintViewState()
}
