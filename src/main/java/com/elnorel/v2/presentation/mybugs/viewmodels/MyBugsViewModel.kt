package com.elnorel.v2.presentation.mybugs.viewmodels

import androidx.lifecycle.ViewModel
import com.elnorel.network.utils.Resource
import com.elnorel.shared.extensions.fiOrDefault
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2.data.mapper.toAssigneeList
import com.elnorel.v2.data.mapper.toStatusList
import com.elnorel.v2.data.mapper.toTagsList
import com.elnorel.v2.domain.usecase.LoadPartialsUseCase
import com.elnorel.v2.presentation.mybugs.state.MyBugViewState
import com.elnorel.v2.presentation.mybugs.state.MyBugsState

/**
 * ViewModel for MyBugs screen.
 *
 * Responsibilities:
 * - Load partials (tags, status, assignees)
 * - Manage state
 * - Handle errors
 */
class MyBugsViewModel(
    private val loadPartialsUseCase: LoadPartialsUseCase,
    private val authHelper: HelperAuthentication
) : ViewModel() {

    var myBugsState: MyBugsState = MyBugsState()
        private set

    /**
     * Load tags and assignees.
     *
     * @param showNextState Whether to update and emit the intermediate view states
     */
    suspend fun loadTagsAndAssignee(showNextState: Boolean) {
        // Only a visible load announces loading. With showNextState false, no intermediate states
        // are emitted.
        if (showNextState) {
            myBugsState = myBugsState.copy(
                mBugState = MyBugViewState.OnAssigneeAndTagLoading
            )
            emitState()
        }

        when (val response = loadPartialsUseCase()) {
            is Resource.Valid -> {
                val tags = response.data.toTagsList()
                val statuses = response.data.toStatusList()
                val assignees = response.data.toAssigneeList()

                // Store in session
                BugReportingAndComplaintSession.addTags(tags)
                // The session is updated on every successful load, silent or not.
                BugReportingAndComplaintSession.addStatuses(statuses)
                BugReportingAndComplaintSession.addAssignees(assignees)

                // Each filter gets the fresh list as both data and itemList, overwriting whatever
                // itemList held before.
                myBugsState = myBugsState.copy(
                    mBugState = if (showNextState) MyBugViewState.OnPartialsLoaded else myBugsState.mBugState,
                    filterSelectionAssignee = myBugsState.filterSelectionAssignee.copy(data = assignees, itemList = assignees),
                    filterSelectionTag = myBugsState.filterSelectionTag.copy(data = tags, itemList = tags),
                    filterSelectionStatus = myBugsState.filterSelectionStatus.copy(data = statuses, itemList = statuses),
                )

                if (showNextState) {
                    emitState()
                }

                // A separate copy so OnPartialsLoaded is emitted before OnFilterViewToggle. A
                // silent load keeps both the view state and filterEnabled unchanged.
                myBugsState = myBugsState.copy(
                    mBugState = if (showNextState) MyBugViewState.OnFilterViewToggle else myBugsState.mBugState,
                    filterEnabled = if (!showNextState) myBugsState.filterEnabled else true
                )

                if (showNextState) {
                    emitState()
                }
            }

            is Resource.Invalid -> {
                if (showNextState) {
                    myBugsState = myBugsState.copy(
                        mBugState = MyBugViewState.Failed(response.errorModel)
                    )

                    // Sign-in is cleared only on a visible load, and before Failed is emitted. A
                    // silent load leaves state untouched on every failure.
                    if (response.errorModel?.isUnauthorizedAccess().fiOrDefault()) {
                        authHelper.clearSignIn()
                    }

                    emitState()
                }
            }
            else -> {}
        }
    }

}
