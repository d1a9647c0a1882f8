/*
 * Turns a chosen assignee into an OnAssigneeSelected intent for the comments view model; the
 * position argument is not used.
 */
package com.elnorel.v2.presentation.mybugs.fragments

import com.elnorel.shared.data.model.Assignee
import com.elnorel.v2.presentation.mybugs.intent.CommentIntent

class AssigneeSelectHandler(private val fragment: CommentsFragment) :
    (Assignee, Int) -> Unit {
    override fun invoke(assignee: Assignee, position: Int) {
        fragment.commentsViewModel.onHandleIntent(
            CommentIntent.OnAssigneeSelected(assignee)
        )
    }
}
