/*
 * Holds one bug's details as an immutable value: comment text, assignees, the details response and
 * a nested status (idle, loading, loaded or error).
 */
package com.elnorel.v2.presentation.mybugs.state

import com.elnorel.network.utils.ErrorModel
import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.data.model.BugDetailsResponse
import com.elnorel.v2.presentation.mybugs.model.getListOfAssignee

data class MyBugDetailsState(val commentText : String = "",
                             val assignees : List<Assignee> = getListOfAssignee(),
                             val bugDetailsResponse: BugDetailsResponse = BugDetailsResponse(),
                             val state: State = State.Idle
    ) {
    sealed class State {
        object Idle : State()
        object Loading : State()
        object Loaded : State()
        /**
         * The error is nullable, so a failure can be reported without an ErrorModel.
         */
        data class Error(val error: ErrorModel?) : State()
    }
}
