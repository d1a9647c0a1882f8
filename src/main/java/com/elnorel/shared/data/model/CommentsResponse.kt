package com.elnorel.shared.data.model

data class CommentsResponse(

    val status: Boolean,

    val comments: List<Comment>
) {
    /**
     * Every field defaults to an empty string, so any can be omitted.
     */
    data class Comment(
        val userKuid: String = "",
        val userName: String = "",
        val commentKuid: String = "",
        val comment: String = "",
        val taggedUserKuids: String = "",
        val postedOn: String = ""
    ) {

        // The server replaces the text of a removed comment with this marker.
        fun isDeletedComment(): Boolean {
            return comment == "~deleted~"
        }

        /**
         * Text for display: a removed comment shows "deleted." instead of the raw marker.
         */
        fun getContent(): String {
            return if (isDeletedComment()) "deleted." else comment
        }
    }
}
