package com.elnorel.shared.data.model

/**
 * Data class representing the response for deleting a comment.
 *
 * @property status Indicates the status of the deletion operation.
 * @property comments List of comments associated with the deletion response.
 */
data class DeleteCommentResponse(
    var status: Boolean = false,
    var comments: List<Comment> = emptyList(),
) {
    /**
     * Data class representing a comment within the deletion response.
     *
     * @property userKuid Unique identifier for the user.
     * @property userName Name of the user who posted the comment.
     * @property comment Text content of the comment.
     * @property taggedUserKuids Unique identifiers of users tagged in the comment, if any.
     * @property postedOn Timestamp or date when the comment was posted.
     */
    data class Comment(
        var userKuid: String = "",
        var userName: String = "",
        var comment: String = "",
        var taggedUserKuids: String = "",
        var postedOn: String = "",
    )
}
