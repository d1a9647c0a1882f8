/*
 * Drives the comments panel of one complaint: it loads, posts and deletes comments and filters
 * assignees that can be mentioned. The UI sends intents through onHandleIntent into an unbounded
 * channel, and one collector started in init handles them one at a time in arrival order. Screen
 * state lives in a StateFlow and each change is made by copying the previous value. One-shot
 * events (errors, delete confirmation, progress and success) go out through a second channel.
 * Comments are reloaded at start and after each successful post or delete.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import androidx.lifecycle.ViewModel
import com.elnorel.network.utils.ErrorModel
import com.elnorel.network.utils.Resource
import com.elnorel.shared.extensions.fiIsNotNull
import com.elnorel.shared.extensions.fiOrDefault
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2complaint.domain.usecase.CommentsUseCase
import com.elnorel.v2complaint.domain.usecase.DeleteCommentUseCase
import com.elnorel.v2complaint.domain.usecase.PostCommentUseCase
import com.elnorel.v2complaint.presentation.mycomplaints.intent.CommentIntent
import com.elnorel.v2complaint.presentation.mycomplaints.model.MyComplaintModel
import com.elnorel.v2complaint.presentation.mycomplaints.state.CommentState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.receiveAsFlow

class CommentsViewModel(
    private val authHelper: AuthHelper,
    private val commentsUseCase: CommentsUseCase,
    private val deleteCommentUseCase: DeleteCommentUseCase,
    private val postCommentUseCase: PostCommentUseCase,
    private val myComplaint: MyComplaintModel
) :
    ViewModel() {
    /**
     * Unlimited capacity means send never waits for the collector, so intents queue up while a
     * slow post or delete is still running.
     */
    private val commentIntentChannel = Channel<CommentIntent>(Channel.UNLIMITED)

    /**
     * Read once at construction; filtering and mention lookup both use this same list.
     */
    private val mAssignees = BugReportingAndComplaintSession.mAssignees

    /**
     * Only seeds the StateFlow; later changes go through _state and never update this var.
     */
    private var commentState = CommentState(
        assignees = mAssignees
    )

    private val _state = MutableStateFlow(commentState)
    val state = _state.asStateFlow()

    private val _channel = Channel<CommentUIEvent>(Channel.UNLIMITED)
    val channel: Flow<CommentUIEvent> = _channel.receiveAsFlow()

    init {
        // Each call launches its own coroutine, so the first load runs beside the intent collector
        // rather than before it.
        loadComments()
        handleIntent()
    }

    fun loadComments() {
        fiVmScopeLaunch {
            // onError only sends an event and emits no state, so a failed load leaves the state at
            // Loading.
            emitState { it.copy(state = CommentState.State.Loading) }
            // The complaint's kuid is sent together with the "complaint" type string. The same
            // pair is used when posting.
            val response = commentsUseCase(
                authHelper.passportToken,
                myComplaint.kuid,
                "complaint"
            )

            when (response) {
                is Resource.Invalid -> {
                    onError(response.errorModel)
                }

                is Resource.Valid -> {
                    emitState {
                        it.copy(
                            state = CommentState.State.Loaded,
                            comments = response.data.comments
                        )
                    }
                }
            }
        }
    }

    fun currentUserKuid(): String {
        // Returns an empty string when there is no sign-in response, no user or no kuid.
        return authHelper.currentSignInResponse()?.user?.kuid.orEmpty()
    }

    fun onHandleIntent(intent: CommentIntent) {
        fiVmScopeLaunch {
            commentIntentChannel.send(intent)
        }
    }

    private fun handleIntent() {
        fiVmScopeLaunch {
            // consumeAsFlow may be collected only once, so handleIntent must run only once. Each
            // intent is awaited inside collect, so later intents wait for the current use case
            // call.
            commentIntentChannel.consumeAsFlow().collect { intent ->
                when (intent) {
                    CommentIntent.OnDismiss -> {
                        emitState { it.copy(state = CommentState.State.Idle) }
                    }

                    CommentIntent.OnLoadComment -> {
                        // loadComments launches separately, so the collector moves on without
                        // waiting for the reload.
                        loadComments()
                    }

                    is CommentIntent.OnPostComment -> {
                        emitState { it.copy(state = CommentState.State.Loading) }
                        val response = postCommentUseCase(
                            authHelper.passportToken,
                            myComplaint.kuid,
                            "complaint",
                            intent.comment,
                            getMentionedAssigneeKuids(intent.comment)
                        )

                        when (response) {
                            is Resource.Invalid -> {
                                onError(response.errorModel)
                            }

                            is Resource.Valid -> {
                                loadComments()
                            }
                        }
                    }

                    is CommentIntent.FilterAssignee -> {
                        // A blank filter, such as "  ", returns the full list. Otherwise the match
                        // is case-insensitive: filter "an" over "Anna" and "Bob" keeps only
                        // "Anna".
                        val filteredAssignees = if (intent.filter.isBlank()) {
                            mAssignees
                        } else {
                            mAssignees.filter {
                                it.name.contains(intent.filter, true)
                            }.toMutableList()
                        }

                        emitState {
                            it.copy(
                                state = CommentState.State.FilterAssignee(mAssignees.fiIsNotNull, filteredAssignees)
                            )
                        }
                    }

                    is CommentIntent.OnAssigneeSelected -> {
                        // Hides the assignee list once a mention has been picked.
                        emitState {
                            it.copy(
                                state = CommentState.State.MentionAssignee(intent.assignee),
                                showAssignees = false
                            )
                        }
                    }

                    is CommentIntent.OnDeleteComment -> {
                        // Deleting takes two steps. This only asks the UI to confirm, and the UI
                        // answers with OnDeleteCommentConfirmed carrying the same commentKuid.
                        _channel.send(
                            CommentUIEvent.OnDeleteComment(intent.comment.commentKuid)
                        )
                    }

                    is CommentIntent.OnDeleteCommentConfirmed -> {
                        _channel.send(
                            CommentUIEvent.DeletingComment
                        )

                        val response = deleteCommentUseCase(
                            authHelper.passportToken,
                            listOf(intent.commentKuid)
                        )

                        when (response) {
                            is Resource.Invalid -> {
                                onError(response.errorModel)
                            }

                            is Resource.Valid -> {
                                // The success event goes out before the reload is launched.
                                _channel.send(CommentUIEvent.DeleteCommentSuccess)
                                loadComments()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the filter, this match is case-sensitive and looks anywhere in the text. For "thanks
     * Anna", assignees "Ann" and "Anna" both match, while "anna" would match neither.
     */
    private fun getMentionedAssigneeKuids(text: String): List<String> {
        return mAssignees
            .filter { assignee -> text.contains(assignee.name) == true }
            .map { assignee -> assignee.kuid }
    }

    private suspend fun onError(error: ErrorModel?) {
        // The error event is always sent first. The sign-in is cleared only when
        // error?.isUnauthorizedAccess(), passed through fiOrDefault, gives true.
        _channel.send(CommentUIEvent.ErrorEvent(error))
        if (error?.isUnauthorizedAccess().fiOrDefault()) {
            authHelper.clearSignIn()
        }
    }

    private suspend fun emitState(state: ((prevState: CommentState) -> CommentState)) {
        // The new state is built from the current value. StateFlow drops a value equal to the one
        // it already holds.
        _state.emit(state(_state.value))
    }

    /**
     * These are one-shot events; receiveAsFlow hands each one to a single collector.
     */
    sealed class CommentUIEvent {
        data class ErrorEvent(val error: ErrorModel?) : CommentUIEvent()
        data class OnDeleteComment(val commentKuid: String) : CommentUIEvent()
        object DeletingComment : CommentUIEvent()
        object DeleteCommentSuccess : CommentUIEvent()
    }
}
