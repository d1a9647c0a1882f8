/*
 * Immutable UI state for a complaint details screen, holding comment text, assignees, the fetched
 * details and a load phase.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.state

import com.elnorel.network.utils.ErrorModel
import com.elnorel.shared.data.model.Assignee
import com.elnorel.v2complaint.data.model.ComplaintDetailsResponse
import com.elnorel.v2complaint.presentation.mycomplaints.model.listOfAssignee

/**
 * Every field has a default, so MyComplaintDetailsState() yields Idle state, empty text and
 * listOfAssignee.
 */
data class MyComplaintDetailsState(
    val commentText: String = "",
    val assignees: List<Assignee> = listOfAssignee,
    val complaintDetailsResponse: ComplaintDetailsResponse = ComplaintDetailsResponse(),
    val state: State = State.Idle
) {
    sealed class State {
        object Idle : State()
        object Loading : State()
        object Loaded : State()
        /**
         * The error is nullable, so an Error phase can carry no ErrorModel.
         */
        data class Error(val error: ErrorModel?) : State()
    }
}
