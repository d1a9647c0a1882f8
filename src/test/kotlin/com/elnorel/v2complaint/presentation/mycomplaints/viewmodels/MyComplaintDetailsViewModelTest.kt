/*
 * Tests MyComplaintDetailsViewModel against a fake repository that answers a fixed Resource and
 * records the complaint ids it is asked for. The first test fills the session's tags and assignees
 * and checks the details fetched for c-7. The attachments must become typed, tag ids known to the
 * session must become names, the assignee must become its name, and the device string must split
 * into brand and model. The voice note is then walked through the player's intents. The second
 * test feeds a 401 error and checks both the error state and the sign-out. shown() waits for the
 * first state past Loading, so it returns either the loaded state or the error state.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import com.elnorel.network.utils.ErrorModel
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.data.model.AttachmentType
import com.elnorel.shared.data.model.SignInResponse
import com.elnorel.shared.data.model.Tag
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2complaint.data.model.ComplaintDetailsResponse
import com.elnorel.v2complaint.domain.repo.IComplaintDetailsRepo
import com.elnorel.v2complaint.domain.usecase.ComplaintDetailsUseCase
import com.elnorel.v2complaint.presentation.mycomplaints.intent.VoiceIntent
import com.elnorel.v2complaint.presentation.mycomplaints.model.MyComplaintModel
import com.elnorel.v2complaint.presentation.mycomplaints.state.MyComplaintDetailsState
import com.elnorel.v2complaint.presentation.mycomplaints.state.VoiceViewState
import java.io.File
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

/** A complaint's details: fetched for the opened complaint, shown with its attachments, tags and assignee, and its voice note played. */
@RunWith(RobolectricTestRunner::class)
class MyComplaintDetailsViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * One AuthHelper for the class; the sign-out test saves a sign-in through it and reads
     * isSignedIn afterwards.
     */
    private val auth = AuthHelper(RuntimeEnvironment.getApplication())

    /**
     * The fake answers the same Resource to every call and appends the complaint id each time. The
     * default list is used when the caller does not need the ids.
     */
    private fun viewModel(answer: Resource<ComplaintDetailsResponse>, asked: MutableList<String> = mutableListOf()): MyComplaintDetailsViewModel {
        val repo = object : IComplaintDetailsRepo {
            override suspend fun complaintDetails(complaintId: String): Resource<ComplaintDetailsResponse> = answer.also { asked += complaintId }
        }
        // The view model is given complaint c-7, which the fetch must ask for.
        return MyComplaintDetailsViewModel(MyComplaintModel(kuid = "c-7"), ComplaintDetailsUseCase(repo), auth)
    }

    private fun MyComplaintDetailsViewModel.shown() =
        runBlocking { withTimeout(5_000) { state.first { it.state != MyComplaintDetailsState.State.Loading } } }

    @Test
    fun openedComplaintShowsItsDetailsAndItsVoiceNotePlaysPausesAndStops() {
        BugReportingAndComplaintSession.addTags(listOf(Tag(kuid = "t-1", name = "Cards"), Tag(kuid = "t-2", name = "ATM")))
        BugReportingAndComplaintSession.addAssignees(listOf(Assignee(kuid = "a-1", name = "Sana Malik")))
        val asked = mutableListOf<String>()
        // images and videoAttachments each hold one URL. tags lists t-2, which the session knows,
        // and t-9, which it does not. deviceModel holds brand and model separated by a bar.
        val detail = ComplaintDetailsResponse.ComplaintDetail(
            kuid = "c-7", complaintTitle = "Card kept by ATM", deviceModel = "Google|Pixel 8",
            images = "https://files/1.webp", videoAttachments = "https://files/rec.mp4", tags = "t-2,t-9", assignee = "a-1",
        )
        val vm = viewModel(Resource.Valid(ComplaintDetailsResponse(true, detail)), asked)

        val shown = vm.shown()
        // Exactly one fetch, for the complaint the view model was given.
        assertEquals(listOf("c-7"), asked)
        assertEquals(MyComplaintDetailsState.State.Loaded, shown.state)
        val complaint = shown.complaintDetailsResponse.complaintDetail
        // The image URL comes out as PICTURE and the video URL as VIDEO, in that order.
        assertEquals(listOf(AttachmentType.PICTURE, AttachmentType.VIDEO), complaint.screenshots.map { it.type })
        // A tag the session does not know is left out.
        assertEquals(listOf(listOf("ATM"), listOf("Sana Malik"), "Google", "Pixel 8"), listOf(complaint.getTags().map { it.name }, complaint.assignees, complaint.brand, complaint.model))

        // The downloaded note is ready to play; the player's reports move it on.
        val note = File(RuntimeEnvironment.getApplication().cacheDir, "note.wav").apply { writeBytes(ByteArray(44)) }
        // The file written above exists on disk; loadVoiceFile must put it in voiceState in the
        // Init state before any player intent.
        vm.loadVoiceFile(note)
        // Waits until the state references this exact file in the Init state.
        runBlocking { withTimeout(5_000) { vm.voiceState.first { it.voiceFile == note && it.mVoiceState == VoiceViewState.Init } } }
        // Each intent is paired with the voice state it must lead to: prepared starts playing,
        // then pause, play again and stop, checked one at a time in this order.
        for ((intent, expected) in listOf(VoiceIntent.OnPrepared to VoiceViewState.Playing, VoiceIntent.OnPause to VoiceViewState.Paused, VoiceIntent.OnPlay to VoiceViewState.Playing, VoiceIntent.OnStop to VoiceViewState.Stop)) {
            vm.onVoiceIntent(intent)
            // Waiting for the expected state after each intent keeps one step from being mistaken
            // for the next.
            assertEquals(expected, runBlocking { withTimeout(5_000) { vm.voiceState.first { it.mVoiceState == expected } } }.mVoiceState)
        }
    }

    @Test
    fun expiredSignInShowsTheErrorAndSignsOut() {
        auth.savePassportToken("tok-1")
        auth.saveSignInResponse(SignInResponse(true, SignInResponse.User("u-1", "Sana Malik", "sana@example.com"), "tok-1"))
        val error = ErrorModel("Session expired", responseCode = 401)
        // The error model reaches the Error state unchanged.
        assertEquals(MyComplaintDetailsState.State.Error(error), viewModel(Resource.Invalid(error)).shown().state)
        // The same failure also clears the sign-in saved above.
        assertEquals(false, auth.isSignedIn())
    }
}
