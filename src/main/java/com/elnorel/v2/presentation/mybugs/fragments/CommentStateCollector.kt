/*
 * Takes each CommentState emitted for the comments screen and applies it to that fragment's
 * adapters and binding, branching on the nested state type. Idle and Loaded refill the comment and
 * assignee lists and the mention names of the comment field, Loading and Loaded show and hide the
 * loading dialog, and the two assignee states drive viewSuggestions. It reads the fragment's
 * binding directly, so states must only arrive while that binding exists.
 */
package com.elnorel.v2.presentation.mybugs.fragments

import android.util.Log
import com.elnorel.shared.extensions.fiGone
import com.elnorel.shared.extensions.fiVisibility
import com.elnorel.utility.FusionUtils
import com.elnorel.v2.presentation.mybugs.state.CommentState
import kotlinx.coroutines.flow.FlowCollector

class CommentStateCollector(private val fragment: CommentsFragment) :
    FlowCollector<CommentState> {
    override suspend fun emit(state: CommentState) {
        // Logging happens only in dev builds, and the tag falls back to "TAG" when the class has
        // no simple name.
        if (FusionUtils.isDevBuildSDK()) Log.e(
            CommentsFragment::class.simpleName ?: "TAG",
            "Comment state : ${state.state}"
        )

        when (state.state) {
            is CommentState.State.Idle -> {
                fragment.commentAdapter.submitList(state.comments)
                fragment.mAssigneeAdapter.submitList(state.assignees)
                fragment.binding.etComment.setMentions(state.assignees.map { it.name })
            }

            is CommentState.State.Loading -> {
                fragment.showLoadingDialog()
            }

            is CommentState.State.Loaded -> {
                fragment.hideLoadingDialog()
                val members = state.assignees.map { it.name }
                fragment.binding.apply {
                    viewSuggestions.fiGone()
                    etComment.setMentions(members)
                }
                fragment.mAssigneeAdapter.submitList(state.assignees)
                fragment.commentAdapter.setMentions(members)
                fragment.commentAdapter.submitList(state.comments)
                // lastIndex is -1 for an empty list, which the check below skips; with 5 comments
                // it is 4, the last row.
                val lastCommentPos = state.comments.lastIndex

                if (lastCommentPos >= 0) {
                    // The scroll is posted to the view's message queue, so it runs after this emit
                    // returns rather than during it.
                    fragment.binding.rvComments.let { recyclerView ->
                        recyclerView.post { recyclerView.smoothScrollToPosition(lastCommentPos) }
                    }
                }
            }

            is CommentState.State.FilterAssignee -> {
                // The show flag of this state decides whether suggestions appear, and the filtered
                // list replaces the full assignee list.
                fragment.binding.viewSuggestions.fiVisibility(state.state.show)
                fragment.mAssigneeAdapter.submitList(state.state.filteredAssignees)
            }

            is CommentState.State.MentionAssignee -> {
                fragment.binding.apply {
                    viewSuggestions.fiGone()
                    etComment.mention(state.state.assignee.name)
                }
            }

            else -> {}
        }

    }
}
