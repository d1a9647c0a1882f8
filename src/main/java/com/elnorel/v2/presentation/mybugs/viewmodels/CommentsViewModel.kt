/*
 * Drives the comments screen for one bug. It loads the bug's comments, posts new comments along
 * with the assignees they mention, deletes comments and filters the assignee list used for
 * mentions. Screen actions come in through onHandleIntent and wait in an unlimited channel. A
 * single collector started in init handles them one at a time, so each action waits for the
 * previous action's network call. Lasting screen data goes out through state, while one-off
 * signals go through a separate event channel.
 */
package com.elnorel.v2.presentation.mybugs.viewmodels

import androidx.lifecycle.ViewModel
import com.elnorel.network.utils.ErrorModel
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.MyBug
import com.elnorel.shared.extensions.fiIsNotNull
import com.elnorel.shared.extensions.fiOrDefault
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2.domain.usecase.CommentsUseCase
import com.elnorel.v2.domain.usecase.DeleteCommentUseCase
import com.elnorel.v2.domain.usecase.PostCommentUseCase
import com.elnorel.v2.presentation.mybugs.intent.CommentIntent
import com.elnorel.v2.presentation.mybugs.state.CommentState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.receiveAsFlow

class CommentsViewModel(
    private val authHelper: AuthHelper,
    private val commentsUseCase: CommentsUseCase,
    private val deleteCommentUseCase: DeleteCommentUseCase,
    private val postCommentUseCase: PostCommentUseCase,
    private val myBug: MyBug,
) : ViewModel() {

    /**
     * One-off signals for the screen. They are sent through the event channel instead of being
     * stored in state, so they are not replayed when the screen collects state again.
     */
    sealed class CommentUIEvent {
        /**
         * Used to indicate error/exception
         * @param error
         */
        data class ErrorEvent(val error: ErrorModel?): CommentUIEvent()

        /**
         * Used to indicate triggering delete process
         */
        object DeletingComment: CommentUIEvent()

        /**
         * Used to indicate the comment has been deleted.
         */
        object DeleteCommentSuccess: CommentUIEvent()

        /**
         * Used to indicate a request to delete the comment
         * @property commentKuid
         */
        data class OnDeleteComment(val commentKuid:String): CommentUIEvent()
    }


    /**
     * Unlimited capacity means send never suspends, so the coroutine launched by onHandleIntent
     * ends at once and intents keep their arrival order.
     */
    private val commentIntentChannel = Channel<CommentIntent>(Channel.UNLIMITED)

    /**
     * Read once when the view model is built. The initial state, the assignee filter and mention
     * matching all use this one reference.
     */
    private val mAssignees = BugReportingAndComplaintSession.mAssignees

    /**
     * Only seeds _state. Later changes go through emitState and leave this var untouched.
     */
    private var commentState = CommentState(assignees = mAssignees)

    private val _state = MutableStateFlow(commentState)
    val state: StateFlow<CommentState> = _state.asStateFlow()

    // Channel to send UI related events
    private val _channel = Channel<CommentUIEvent>(Channel.UNLIMITED)
    /**
     * receiveAsFlow lets the screen collect again after its collector restarts. Each event still
     * goes to only one collector.
     */
    val channel: Flow<CommentUIEvent> = _channel.receiveAsFlow()

    /**
     * Both calls launch coroutines, so loading the comments does not hold back the start of intent
     * handling.
     */
    init {
        loadComments()
        handleIntent()
    }

    /**
     * Returns an empty string when there is no sign-in response or it carries no user.
     */
    fun currentUserKuid(): String =
        authHelper.currentSignInResponse()?.user?.kuid ?: ""



    fun loadComments() {
        fiVmScopeLaunch {

            // Loading is shown before the request. On failure only an error event is sent, so the
            // state stays Loading until another update.
            emitState {
                it.copy(state = CommentState.State.Loading)
            }

            val apiResponse = commentsUseCase(
                authHelper.passportToken,
                myBug.kuid,
                "bug"
            )

            when(apiResponse) {
                is Resource.Invalid -> onError(apiResponse.errorModel)
                is Resource.Valid -> {
                    // Replaces the whole comment list with the fetched one. This also serves as
                    // the refresh after a successful post or delete.
                    emitState {
                        it.copy(
                            state = CommentState.State.Loaded,
                            comments = apiResponse.data.comments
                        )
                    }
                }
            }
        }
    }

    fun onHandleIntent(commentIntent: CommentIntent) {
        fiVmScopeLaunch {
            commentIntentChannel.send(commentIntent)
        }
    }

    private fun handleIntent() {
        fiVmScopeLaunch {
            // consumeAsFlow allows only one collector. Because it processes intents sequentially,
            // a slow delete or post delays every later intent.
            commentIntentChannel.consumeAsFlow().collect{
                when(it) {
                    is CommentIntent.OnDeleteCommentConfirmed -> {
                        // Sent before the request so the screen can show progress while the delete
                        // runs.
                        _channel.send(CommentUIEvent.DeletingComment)
                        // The delete use case takes a list, so the single kuid is wrapped in one.
                        val kuids = listOf(it.commentKuid)
                        val apiResponse = deleteCommentUseCase(authHelper.passportToken, kuids)
                        when(apiResponse) {
                            is Resource.Invalid -> {
                                onError(apiResponse.errorModel)
                            }

                            is Resource.Valid -> {
                                // The success event comes first, then loadComments launches a
                                // separate refresh, so the collector moves on without waiting for
                                // the reload.
                                _channel.send(CommentUIEvent.DeleteCommentSuccess)
                                loadComments()
                            }
                        }
                    }

                    CommentIntent.OnDismiss -> emitState {
                        // Passes Idle as the first copy argument, leaving comments and the other
                        // fields unchanged.
                        it.copy(CommentState.State.Idle)
                    }
                    is CommentIntent.FilterAssignee -> {
                        val filter = it.filter
                        // An empty or whitespace-only filter shows every assignee. Otherwise
                        // matching is case-insensitive on the name, so "jo" matches names
                        // containing "Jo" or "JO".
                        val filtered = if (filter.isBlank()) mAssignees else {
                            mAssignees.filter { assignee ->
                                assignee.name.contains(filter, true)
                            }.toMutableList()
                        }
                        emitState { currentState ->
                            currentState.copy(
                                state = CommentState.State.FilterAssignee(mAssignees.fiIsNotNull, filtered)
                            )
                        }
                    }
                    is CommentIntent.OnAssigneeSelected -> {
                        // Hides the assignee list once a mention has been picked.
                        emitState { currentState ->
                            currentState.copy(
                                state = CommentState.State.MentionAssignee(it.assignee),
                                showAssignees = false
                            )
                        }
                    }
                    is CommentIntent.OnDeleteComment -> _channel.send(
                        CommentUIEvent.OnDeleteComment(commentKuid = it.comment.commentKuid)
                    )
                    is CommentIntent.OnPostComment -> {
                        emitState { currentState ->
                            currentState.copy(
                                state = CommentState.State.Loading
                            )
                        }
                        // Mentions are worked out from the raw comment text, not from the
                        // assignees picked earlier.
                        val apiResponse = postCommentUseCase(
                            authHelper.passportToken,
                            myBug.kuid,
                            "bug",
                            it.comment,
                            getMentionedAssigneeKuids(it.comment)
                        )
                        when(apiResponse) {
                            is Resource.Invalid -> onError(apiResponse.errorModel)
                            is Resource.Valid -> loadComments()
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the filter, matching here is case-sensitive and on substrings. For assignees "Al" and
     * "Alan", the text "hi Alan" adds both kuids, because it contains "Al" too.
     */
    private fun getMentionedAssigneeKuids(text: String) = mutableListOf<String>().apply {
        mAssignees.forEach { assignee ->
            if (text.contains(assignee.name)) {
                add(assignee.kuid)
            }
        }
    }

    /**
     * Runs when the comments error dialog is closed; isClear drops the sign-in.
     */
    fun onExitHandler(isClear: Boolean) {
        if (isClear) authHelper.clearSignIn()
    }

    /**
     * The error event is always sent first. The sign-in is cleared only when the error is flagged
     * as unauthorized access.
     */
    private suspend fun onError(error: ErrorModel?) {
        _channel.send(CommentUIEvent.ErrorEvent(error))
        if (error?.isUnauthorizedAccess().fiOrDefault()) authHelper.clearSignIn()
    }

    /**
     * The update receives the latest state, so each change keeps the fields it does not touch.
     * StateFlow drops an emission equal to the current value.
     */
    private suspend fun emitState(update: (CommentState) -> CommentState) {
        val newState = update(_state.value)
        _state.emit(newState)
    }

}
