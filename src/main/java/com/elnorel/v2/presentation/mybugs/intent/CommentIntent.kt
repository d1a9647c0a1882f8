/*
 * Closed set of actions on comments and assignee selection, where each subclass carries the input
 * its handler receives.
 */
package com.elnorel.v2.presentation.mybugs.intent

import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.data.model.CommentsResponse

sealed class CommentIntent {
    data class FilterAssignee(val filter: String) : CommentIntent()
    data class OnAssigneeSelected(val assignee: Assignee) : CommentIntent()
    data class OnPostComment(val comment: String) : CommentIntent()
    data class OnDeleteComment(val comment: CommentsResponse.Comment) : CommentIntent()
    /**
     * Carries only the commentKuid string, unlike OnDeleteComment, which holds the whole Comment
     * object.
     */
    data class OnDeleteCommentConfirmed(val commentKuid: String) : CommentIntent()
    object OnDismiss : CommentIntent()
}
