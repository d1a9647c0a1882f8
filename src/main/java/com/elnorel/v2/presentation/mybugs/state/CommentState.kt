/*
 * Holds the comment screen's view data: a load phase, the comments, the assignees and a flag for
 * showing them. State holds three plain phases plus two variants, one carrying a filtered assignee
 * list with a visibility flag and one carrying a single assignee.
 */
package com.elnorel.v2.presentation.mybugs.state

import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.data.model.CommentsResponse

data class CommentState(
    val state: State = State.Idle,
    val comments: List<CommentsResponse.Comment> = emptyList(),
    val assignees: List<Assignee>,
    val showAssignees: Boolean = false
) {
    sealed class State {
        object Idle : State()
        object Loading : State()
        object Loaded : State()

        data class FilterAssignee(
            val show: Boolean,
            val filteredAssignees: List<Assignee>
        ) : State()

        data class MentionAssignee(
            val assignee: Assignee
        ) : State()
    }
}
