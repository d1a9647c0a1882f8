/*
 * Builds a CommentsViewModel over one fake server that implements the fetch, post and delete
 * comment repositories and records each call's arguments. The view model fetches comments on
 * creation. The test then posts a comment that names an assignee from the session, and deletes a
 * comment in two steps. The first step, a request, only emits a UI event; the confirmation sends
 * the delete. Both a post and a confirmed delete are followed by a new fetch, which is what the
 * test waits on by counting server.fetched. UI events are collected on an unconfined coroutine so
 * each emission is appended as it happens.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.data.model.CommentsResponse
import com.elnorel.shared.data.model.DeleteCommentResponse
import com.elnorel.shared.data.model.PostCommentResponse
import com.elnorel.shared.data.model.SignInResponse
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2complaint.domain.repo.ICommentsRepo
import com.elnorel.v2complaint.domain.repo.IDeleteCommentRepo
import com.elnorel.v2complaint.domain.repo.IPostCommentRepo
import com.elnorel.v2complaint.domain.usecase.CommentsUseCase
import com.elnorel.v2complaint.domain.usecase.DeleteCommentUseCase
import com.elnorel.v2complaint.domain.usecase.PostCommentUseCase
import com.elnorel.v2complaint.presentation.mycomplaints.intent.CommentIntent
import com.elnorel.v2complaint.presentation.mycomplaints.model.MyComplaintModel
import com.elnorel.v2complaint.presentation.mycomplaints.state.CommentState
import com.elnorel.v2complaint.presentation.mycomplaints.viewmodels.CommentsViewModel.CommentUIEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A complaint's comments: loaded for the complaint, posted with the assignees it mentions, deleted after the confirmation. */
@RunWith(RobolectricTestRunner::class)
class CommentsViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Answers as the complaint comment endpoints would, and keeps what they were sent (in the order the repositories put them in the request). */
    private class Server : ICommentsRepo, IPostCommentRepo, IDeleteCommentRepo {
        // Each list holds one entry per call, with the arguments in the order the repository
        // method takes them.
        val fetched = mutableListOf<List<String>>()
        val posted = mutableListOf<List<Any>>()
        val deleted = mutableListOf<List<Any>>()
        override suspend fun comments(complaintId: String, userId: String, formDetailId: String): Resource<CommentsResponse> {
            fetched += listOf(complaintId, userId, formDetailId)
            // The comment list is fixed at one comment, cm-1, which the delete later targets.
            return Resource.Valid(CommentsResponse(true, listOf(CommentsResponse.Comment("u-1", "Sana Malik", "cm-1", "Card still not returned"))))
        }
        override suspend fun submitComment(complaintId: String, userId: String, commentBy: String, comment: String, attachmentIds: List<String>): Resource<PostCommentResponse> {
            posted += listOf(complaintId, userId, commentBy, comment, attachmentIds)
            return Resource.Valid(PostCommentResponse(true))
        }
        // This comments overload belongs to the delete repository and takes the ids to remove.
        override suspend fun comments(complaintId: String, commentIds: List<String>): Resource<DeleteCommentResponse> {
            deleted += listOf(complaintId, commentIds)
            return Resource.Valid(DeleteCommentResponse(true))
        }
    }

    @Test
    fun commentsLoadForTheComplaintAPostCarriesItsMentionsAndAConfirmedDeleteReloads() {
        val auth = AuthHelper(RuntimeEnvironment.getApplication())
        auth.savePassportToken("tok-1")
        auth.saveSignInResponse(SignInResponse(true, SignInResponse.User("u-1", "Sana Malik", "sana@example.com"), "tok-1"))
        // The session assignees that the posted text is matched against; only a-2's name appears
        // in the text posted below.
        BugReportingAndComplaintSession.addAssignees(listOf(Assignee(kuid = "a-1", name = "Sana Malik"), Assignee(kuid = "a-2", name = "Ali Raza")))
        val server = Server()
        // Created after the session is filled; its first fetch is for complaint c-7.
        val vm = CommentsViewModel(auth, CommentsUseCase(server), DeleteCommentUseCase(server), PostCommentUseCase(server), MyComplaintModel(kuid = "c-7"))
        val events = mutableListOf<CommentUIEvent>()
        // Unconfined runs the collector in place until its first suspension, so it is subscribed
        // before any intent is sent.
        CoroutineScope(Dispatchers.Unconfined).launch { vm.channel.collect { events += it } }
        // Polls a condition every 10 ms and fails with a timeout after five seconds.
        fun waitFor(check: () -> Boolean) = runBlocking { withTimeout(5_000) { while (!check()) delay(10) } }

        // Waits for the first Loaded state, skipping any state emitted before the load finishes.
        val loaded = runBlocking { withTimeout(5_000) { vm.state.first { it.state == CommentState.State.Loaded } } }
        assertEquals(listOf("Card still not returned"), loaded.comments.map { it.comment })
        // The sign-in token, the complaint and its kind.
        assertEquals(listOf("tok-1", "c-7", "complaint"), server.fetched.single())

        vm.onHandleIntent(CommentIntent.OnPostComment("Ali Raza please call the customer"))
        // A successful post is followed by a second fetch, so once that fetch is recorded the post
        // has been recorded too.
        waitFor { server.fetched.size == 2 }
        // The token, complaint and kind come first as in the fetch, then the text, then the ids of
        // the mentioned assignees. Only a-2 is listed because only that name is in the text.
        assertEquals(listOf("tok-1", "c-7", "complaint", "Ali Raza please call the customer", listOf("a-2")), server.posted.single())

        vm.onHandleIntent(CommentIntent.OnDeleteComment(loaded.comments.single()))
        // Asking to delete only emits the confirmation event; nothing reaches the server yet.
        waitFor { events.size == 1 }
        assertEquals(emptyList<Any>(), server.deleted)
        vm.onHandleIntent(CommentIntent.OnDeleteCommentConfirmed("cm-1"))
        // The confirmed delete is followed by a third fetch.
        waitFor { server.fetched.size == 3 }
        assertEquals(listOf("tok-1", listOf("cm-1")), server.deleted.single())
        // The request event carries the comment's id; the confirmed delete then reports progress
        // and success, in this order.
        assertEquals(listOf(CommentUIEvent.OnDeleteComment("cm-1"), CommentUIEvent.DeletingComment, CommentUIEvent.DeleteCommentSuccess), events)
    }
}
