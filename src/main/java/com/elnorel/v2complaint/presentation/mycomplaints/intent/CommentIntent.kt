/*
 * Lists, as one closed set, the actions a comment screen can send: choosing or filtering an
 * assignee, OnDismiss, posting, loading and deleting comments.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.intent

import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.data.model.CommentsResponse

sealed class CommentIntent {
    data class OnAssigneeSelected(val assignee: Assignee) : CommentIntent()
    object OnDismiss : CommentIntent()
    data class FilterAssignee(val filter: String) : CommentIntent()
    data class OnPostComment(val comment: String) : CommentIntent()
    data class OnDeleteComment(val comment: CommentsResponse.Comment) : CommentIntent()
    object OnLoadComment : CommentIntent()
    /**
     * Unlike OnDeleteComment, this carries only the comment's kuid string, not the whole comment
     * object.
     */
    data class OnDeleteCommentConfirmed(val commentKuid: String) : CommentIntent()
}
