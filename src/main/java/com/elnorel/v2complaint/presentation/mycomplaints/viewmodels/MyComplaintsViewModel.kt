package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import com.elnorel.network.utils.Resource
import com.elnorel.shared.extensions.fiOrDefault
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2complaint.data.mapper.toAssigneeList
import com.elnorel.v2complaint.data.mapper.toStatusList
import com.elnorel.v2complaint.data.mapper.toTagsList
import com.elnorel.v2complaint.presentation.mycomplaints.state.MyComplaintState
import com.elnorel.v2complaint.presentation.mycomplaints.state.MyComplaintViewState

class MyComplaintsViewModel {

    /**
     * When showNextState is false the filters are refreshed silently: nothing is emitted, and the
     * current view state and filterEnabled are kept.
     */
    suspend fun loadTagsAndAssignee(showNextState: Boolean) {

        if (showNextState) {
            myComplaintsState = myComplaintsState.copy(
                mComplaintState = MyComplaintViewState.OnAssigneeAndTagLoading
            )
            emitState()
        }
        // A Loading result changes nothing; only Valid or Invalid update the state.
        val response = loadPartialsUseCase.invoke()
        when (response) {
            is Resource.Invalid -> {

                // A failed silent refresh changes no state; only a visible load reports Failed.
                if (showNextState) {
                    myComplaintsState = myComplaintsState.copy(
                        mComplaintState = MyComplaintViewState.Failed(response.errorModel),
                    )
                    // Unauthorized errors also clear sign-in, before the Failed state is emitted.
                    if (response.errorModel?.isUnauthorizedAccess().fiOrDefault()) {
                        authHelper.clearSignIn()
                    }
                    emitState()
                }
                return
            }

            is Resource.Loading -> {
                //ignore
            }

            is Resource.Valid -> {

                val tagList = response.data.toTagsList()
                val statusList = response.data.toStatusList()
                val assigneeList = response.data.toAssigneeList()

                // The session lists are updated even on a silent refresh.
                BugReportingAndComplaintSession.addTags(tagList)
                BugReportingAndComplaintSession.addStatuses(statusList)
                BugReportingAndComplaintSession.addAssignees(assigneeList)

                // Each filter's systemFilters and backupFilters both start from the freshly loaded
                // list.
                myComplaintsState = myComplaintsState.copy(
                    mComplaintState =  if (showNextState)
                        MyComplaintViewState.OnPartialsLoaded
                    else myComplaintsState.mComplaintState,
                    filterSelectionAssignee = myComplaintsState.filterSelectionAssignee.copy(
                        systemFilters = assigneeList,
                        backupFilters = assigneeList
                    ),
                    filterSelectionTag = myComplaintsState.filterSelectionTag.copy(
                        systemFilters = tagList,
                        backupFilters = tagList
                    ),
                    filterSelectionStatus = myComplaintsState.filterSelectionStatus.copy(
                        systemFilters = statusList,
                        backupFilters = statusList
                    )
                )

                if (showNextState) {
                    emitState()
                }

                // Kept as a separate copy with its own emit so OnPartialsLoaded reaches emitState
                // before OnFilterViewToggle.
                myComplaintsState = myComplaintsState.copy(
                    mComplaintState = if (showNextState)
                        MyComplaintViewState.OnFilterViewToggle else myComplaintsState.mComplaintState,
                    filterEnabled = if (showNextState) true else myComplaintsState.filterEnabled
                )

                if (showNextState) {
                    emitState()
                }

            }
        }

    }



}
