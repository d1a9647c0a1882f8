/*
 * Drives CommentsViewModel through a fake server that stands in for all three comment repositories
 * and records every call it receives. The fake server holds a swappable answer for the comment
 * fetch. Sheet opens the view model for bug "bug-7" and collects its UI events into a list. Sheet
 * also gives two blocking waits: one on the state flow, one that polls for side effects. The
 * @Before step saves a sign-in and two session assignees before any Sheet exists, because the view
 * model fetches as soon as it is built. Each test waits for Loaded before sending its first
 * intent.
 */
package com.elnorel.v2.presentation.mybugs.viewmodels

import com.elnorel.network.utils.ErrorModel
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.data.model.CommentsResponse
import com.elnorel.shared.data.model.DeleteCommentResponse
import com.elnorel.shared.data.model.MyBug
import com.elnorel.shared.data.model.PostCommentResponse
import com.elnorel.shared.data.model.SignInResponse
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2.domain.repo.ICommentsRepo
import com.elnorel.v2.domain.repo.IDeleteCommentRepo
import com.elnorel.v2.domain.repo.IPostCommentRepo
import com.elnorel.v2.domain.usecase.CommentsUseCase
import com.elnorel.v2.domain.usecase.DeleteCommentUseCase
import com.elnorel.v2.domain.usecase.PostCommentUseCase
import com.elnorel.v2.presentation.mybugs.intent.CommentIntent
import com.elnorel.v2.presentation.mybugs.state.CommentState
import com.elnorel.v2.presentation.mybugs.viewmodels.CommentsViewModel.CommentUIEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A bug's comments: loaded for the bug, posted with the assignees it mentions, deleted, and an expired sign-in on the way. */
@RunWith(RobolectricTestRunner::class)
class CommentsViewModelTest {

    /**
     * Clears the global Koin context after every test so no test starts with one left by another.
     */
    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * The same AuthHelper is handed to the view model, so a sign-out it performs shows up in this
     * instance's isSignedIn.
     */
    private val auth = AuthHelper(RuntimeEnvironment.getApplication())

    @Before
    fun signedInWithAssignees() {
        // The token is saved before the view model exists because the fetch made on construction
        // already carries it as its first argument.
        auth.savePassportToken("tok-1")
        auth.saveSignInResponse(SignInResponse(true, SignInResponse.User("u-1", "Sana Malik", "sana@example.com"), "tok-1"))
        // Mentions in a posted comment and the assignee filter are both matched against these two
        // session assignees.
        BugReportingAndComplaintSession.addAssignees(listOf(Assignee(kuid = "a-1", name = "Sana Malik"), Assignee(kuid = "a-2", name = "Ali Raza")))
    }

    /** Answers as the comment endpoints would, and keeps what they were sent (in the order the repositories put them in the request). */
    private class Server : ICommentsRepo, IPostCommentRepo, IDeleteCommentRepo {
        /**
         * One entry per fetch, holding its three arguments in call order; the assertions read them
         * by position as token, bug id and bug kind.
         */
        val fetched = mutableListOf<List<String>>()
        /**
         * Each entry is the text, ids and mention list in call order, so a single assertion checks
         * the whole request.
         */
        val posted = mutableListOf<List<Any>>()
        val deleted = mutableListOf<List<Any>>()
        /**
         * A var, so a test can change what later fetches return; the default holds one comment
         * with id c-1, which the delete test removes.
         */
        var comments: Resource<CommentsResponse> = Resource.Valid(CommentsResponse(true, listOf(CommentsResponse.Comment("u-1", "Sana Malik", "c-1", "Seen on Android 14"))))
        override suspend fun comments(pageNo: String, bugExternalId: String, sprintExternalId: String): Resource<CommentsResponse> {
            fetched += listOf(pageNo, bugExternalId, sprintExternalId)
            return comments
        }
        override suspend fun submitComment(name: String, bugExternalId: String, sprintExternalId: String, parentCommentExternalId: String, list: MutableList<String>): Resource<PostCommentResponse> {
            posted += listOf(name, bugExternalId, sprintExternalId, parentCommentExternalId, list)
            return Resource.Valid(PostCommentResponse(true))
        }
        /**
         * Told apart from the fetch overload only by its parameter types; it records the token and
         * the list of bug ids.
         */
        override suspend fun comments(deletedCommentExternalId: String, bugExternalIds: List<String>): Resource<DeleteCommentResponse> {
            deleted += listOf(deletedCommentExternalId, bugExternalIds)
            return Resource.Valid(DeleteCommentResponse(true))
        }
    }

    private class Sheet(val server: Server, auth: AuthHelper) {
        /**
         * Building the view model is enough to start the first fetch; no intent is sent for it.
         */
        val vm = CommentsViewModel(auth, CommentsUseCase(server), DeleteCommentUseCase(server), PostCommentUseCase(server), MyBug(kuid = "bug-7"))
        val events = mutableListOf<CommentUIEvent>()
        /**
         * An Unconfined launch runs the collector at once on this thread until it suspends, so it
         * is collecting before any intent is sent and no event is missed.
         */
        init { CoroutineScope(Dispatchers.Unconfined).launch { vm.channel.collect { events += it } } }
        /**
         * Blocks until the state flow holds a value that satisfies until, and fails with a timeout
         * after 5 s.
         */
        fun await(until: (CommentState) -> Boolean) = runBlocking { withTimeout(5_000) { vm.state.first(until) } }
        /**
         * Polls every 10 ms, for effects that do not show in state: recorded calls, events,
         * sign-in.
         */
        fun waitFor(check: () -> Boolean) = runBlocking { withTimeout(5_000) { while (!check()) delay(10) } }
    }

    @Test
    fun commentsLoadForTheBugAndAPostCarriesItsMentionsThenReloads() {
        val sheet = Sheet(Server(), auth)
        val loaded = sheet.await { it.state == CommentState.State.Loaded }
        assertEquals(listOf("Seen on Android 14"), loaded.comments.map { it.comment })
        // The sign-in token, the bug and its kind: sent as p_token, issueKuid and issueType.
        assertEquals(listOf("tok-1", "bug-7", "bug"), sheet.server.fetched.single())

        // The text contains the first assignee's name and not the second's, so only a-1 goes in
        // the mention list.
        sheet.vm.onHandleIntent(CommentIntent.OnPostComment("Sana Malik please check the OTP screen"))
        // A second fetch is the reload after the post, and the post is recorded by then.
        sheet.waitFor { sheet.server.fetched.size == 2 }
        assertEquals(listOf("tok-1", "bug-7", "bug", "Sana Malik please check the OTP screen", listOf("a-1")), sheet.server.posted.single())
    }

    @Test
    fun deleteConfirmsThenReloadsAndAnExpiredSignInIsReportedAndCleared() {
        val sheet = Sheet(Server(), auth)
        sheet.await { it.state == CommentState.State.Loaded }

        // The mention list narrows by name, ignoring case; a blank filter shows everyone.
        sheet.vm.onHandleIntent(CommentIntent.FilterAssignee("RAZA"))
        // "RAZA" matches only the second assignee's name, because case is ignored.
        assertEquals(listOf("a-2"), (sheet.await { it.state is CommentState.State.FilterAssignee }.state as CommentState.State.FilterAssignee).filteredAssignees.map { it.kuid })
        // A filter of one space counts as blank, so both assignees come back.
        sheet.vm.onHandleIntent(CommentIntent.FilterAssignee(" "))
        sheet.await { (it.state as? CommentState.State.FilterAssignee)?.filteredAssignees?.size == 2 }

        // Only the fetch answer is swapped, so the delete itself succeeds and the reload that
        // follows it gets the 401.
        sheet.server.comments = Resource.Invalid(ErrorModel("Session expired", responseCode = 401))
        sheet.vm.onHandleIntent(CommentIntent.OnDeleteCommentConfirmed("c-1"))
        // Three events are expected: the deleting notice, the success, and the error from the
        // reload.
        sheet.waitFor { sheet.events.size == 3 }
        assertEquals(listOf("tok-1", listOf("c-1")), sheet.server.deleted.single())
        assertEquals(listOf(CommentUIEvent.DeletingComment, CommentUIEvent.DeleteCommentSuccess, CommentUIEvent.ErrorEvent(ErrorModel("Session expired", responseCode = 401))), sheet.events)
        // Sign-out can land after the error event, so it is polled rather than asserted at once.
        sheet.waitFor { !auth.isSignedIn() }
    }
}
