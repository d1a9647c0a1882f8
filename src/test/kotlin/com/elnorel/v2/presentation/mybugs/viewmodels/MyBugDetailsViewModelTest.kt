/*
 * Checks how MyBugDetailsViewModel turns one bug-details answer into what it shows. open builds a
 * repository that returns a fixed answer and records each id it is asked for. open then creates
 * the view model for bug "bug-7" and blocks until the state leaves Loading. The first test fills
 * the session's tags, assignees and statuses so that ids in the answer resolve to names. The
 * second test checks that a 401 answer becomes an Error state and signs the user out.
 */
package com.elnorel.v2.presentation.mybugs.viewmodels

import com.elnorel.network.utils.ErrorModel
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.data.model.AttachmentType
import com.elnorel.shared.data.model.BugDetailsResponse
import com.elnorel.shared.data.model.MyBug
import com.elnorel.shared.data.model.SignInResponse
import com.elnorel.shared.data.model.Status
import com.elnorel.shared.data.model.Tag
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2.domain.repo.IBugDetailsRepo
import com.elnorel.v2.domain.usecase.BugDetailsUseCase
import com.elnorel.v2.presentation.mybugs.state.MyBugDetailsState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A bug's details: fetched for the opened bug and shown with its attachments, tags, assignee and status named from the session lists. */
@RunWith(RobolectricTestRunner::class)
class MyBugDetailsViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    private val auth = AuthHelper(RuntimeEnvironment.getApplication())

    /**
     * asked defaults to a fresh list for callers that do not inspect the requests.
     */
    private fun open(answer: Resource<BugDetailsResponse>, asked: MutableList<String> = mutableListOf()): MyBugDetailsState {
        val repo = object : IBugDetailsRepo {
            // The id is added after the answer is chosen, so each call is recorded exactly once.
            override suspend fun bugDetails(bugId: String): Resource<BugDetailsResponse> = answer.also { asked += bugId }
        }
        val vm = MyBugDetailsViewModel(MyBug(kuid = "bug-7"), BugDetailsUseCase(repo), auth)
        // The fetch starts on construction, so the first state other than Loading is the outcome:
        // Loaded or Error.
        return runBlocking { withTimeout(5_000) { vm.state.first { it.state != MyBugDetailsState.State.Loading } } }
    }

    @Test
    fun openedBugShowsItsAttachmentsTagsAssigneeAndStatusByName() {
        // t-9 is left out of the session on purpose, so the answer refers to a tag the session
        // does not know.
        BugReportingAndComplaintSession.addTags(listOf(Tag(kuid = "t-1", name = "Cards"), Tag(kuid = "t-2", name = "OTP")))
        BugReportingAndComplaintSession.addAssignees(listOf(Assignee(kuid = "a-1", name = "Sana Malik")))
        BugReportingAndComplaintSession.addStatuses(listOf(Status(kuid = "st-2", name = "In Progress")))
        val asked = mutableListOf<String>()
        // Worked case: two comma-separated images and one video give three screenshots, pictures
        // first. The empty audio gives no voice note. The device model splits at the bar into
        // brand and model. Of the tags t-2 and t-9, only t-2 is named.
        val details = BugDetailsResponse.BugDetails(
            kuid = "bug-7", bugTitle = "OTP never arrives", deviceModel = "Google|Pixel 8",
            images = "https://files/1.webp,https://files/2.webp", videoAttachments = "https://files/rec.mp4",
            audioAttachments = "", tags = "t-2,t-9", assignee = "a-1", resolutionStatusKuid = "st-2",
        )

        val shown = open(Resource.Valid(BugDetailsResponse(true, details)), asked)

        // Exactly one fetch, for the opened bug's kuid.
        assertEquals(listOf("bug-7"), asked)
        assertEquals(MyBugDetailsState.State.Loaded, shown.state)
        val bug = shown.bugDetailsResponse.bugDetails
        assertEquals(listOf(AttachmentType.PICTURE, AttachmentType.PICTURE, AttachmentType.VIDEO), bug.getScreenshots().map { it.type })
        assertEquals("https://files/2.webp", bug.getScreenshots()[1].url)
        assertEquals(emptyList<Any>(), bug.getVoiceNotes())
        // A tag the session does not know is left out.
        assertEquals(listOf("OTP"), bug.getTags().map { it.name })
        // The assignee id a-1 and the status id st-2 come back as the names stored in the session.
        assertEquals(listOf(listOf("Sana Malik"), "In Progress", "Google", "Pixel 8"), listOf(bug.getAssignees(), bug.getStatus(), bug.getBrand(), bug.getModel()))
    }

    @Test
    fun expiredSignInShowsTheErrorAndSignsOut() {
        // Sign the user in first, so the sign-out caused by the 401 can be seen.
        auth.savePassportToken("tok-1")
        auth.saveSignInResponse(SignInResponse(true, SignInResponse.User("u-1", "Sana Malik", "sana@example.com"), "tok-1"))
        val error = ErrorModel("Session expired", responseCode = 401)
        // The Error state carries the same ErrorModel that the repository returned.
        assertEquals(MyBugDetailsState.State.Error(error), open(Resource.Invalid(error)).state)
        assertEquals(false, auth.isSignedIn())
    }
}
