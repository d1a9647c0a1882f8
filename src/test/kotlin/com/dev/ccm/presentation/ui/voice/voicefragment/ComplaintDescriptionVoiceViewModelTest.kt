/*
 * Tests ComplaintDescriptionVoiceViewModel with real submit use cases over an in-test Endpoints
 * and a Room log whose event query returns nothing. Screen builds the view model and collects its
 * uiEvent flow into a list on the Unconfined dispatcher. It also lets a test submit and then wait
 * for a given total number of events. Endpoints numbers complaints by how many it has received and
 * replays repro-step answers from a queue, so a test can script a failure followed by a success.
 * Voice notes are checked both in the view model's state and in the shared
 * BugReportingAndComplaintSession.
 */
package com.dev.ccm.presentation.ui.voice.voicefragment

import com.dev.ccm.data.model.ComplaintReportModel
import com.dev.ccm.data.model.ComplaintReproRequest
import com.dev.ccm.domain.repo.IComplaintReportRepo
import com.dev.ccm.domain.repo.ISubmitComplaintReproRepo
import com.dev.ccm.domain.usecase.SubmitComplaintReportUseCase
import com.dev.ccm.domain.usecase.SubmitComplaintReproStepsUseCase
import com.dev.ccm.presentation.ui.voice.complaintvoicemodel.ComplaintDialogState
import com.dev.ccm.presentation.ui.voice.complaintvoicemodel.VoiceState
import com.dev.ccm.presentation.ui.voice.voicefragment.ComplaintDescriptionVoiceViewModel.UiEventNew
import com.elnorel.logging.data.repository.RoomRepoImpl
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.network.utils.ErrorModel
import com.elnorel.network.utils.Resource
import com.elnorel.roomdb.core.FusionDatabase
import com.elnorel.roomdb.tables.Event
import com.elnorel.shared.data.model.BugReportReproResponse
import com.elnorel.shared.data.model.ComplaintReportResponse
import com.elnorel.shared.data.model.RecordedVoice
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.session.BugReportingAndComplaintSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MultipartBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The CCM complaint description screen: its voice notes, the filed complaint and the retry of its repro steps. */
@RunWith(RobolectricTestRunner::class)
class ComplaintDescriptionVoiceViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Answers as the complaint endpoints would (complaint c-1, c-2, ...), and keeps what they were sent. */
    private class Endpoints(val steps: MutableList<Resource<BugReportReproResponse>>) : IComplaintReportRepo, ISubmitComplaintReproRepo {
        // Each complaint is kept with the multipart parts sent alongside it, so the voice note's
        // upload header can be checked.
        val complaints = mutableListOf<Pair<ComplaintReportModel, List<MultipartBody.Part>>>()
        // The complaint id each repro-steps request carried, one entry per call.
        val stepsFor = mutableListOf<String>()
        override suspend fun submitComplaint(model: ComplaintReportModel, parts: List<MultipartBody.Part>): Resource<ComplaintReportResponse> {
            complaints += model to parts
            // Numbered from the count after adding, so the first complaint is c-1 with TKT-1, and
            // a second would be c-2 with TKT-2.
            return Resource.Valid(ComplaintReportResponse(true, ComplaintReportResponse.ComplaintData("c-${complaints.size}", "TKT-${complaints.size}")))
        }
        override suspend fun invoke(request: ComplaintReproRequest, parts: List<MultipartBody.Part>): Resource<BugReportReproResponse> {
            stepsFor += request.complaintKuid
            // Answers are consumed in order; a call beyond the scripted list throws
            // IndexOutOfBoundsException, which exposes an unexpected extra repro call.
            return steps.removeAt(0)
        }
    }

    private class Screen(val endpoints: Endpoints) {
        val events = mutableListOf<UiEventNew>()
        /**
         * Assigned in init because it needs the Room repository created there.
         */
        val vm: ComplaintDescriptionVoiceViewModel

        init {
            val context = RuntimeEnvironment.getApplication()
            val db = FusionDatabase.createDatabase(context)
            // The event query of EventDao_Impl reads a hidden column name (not in this build): the session log is read as empty here.
            val room = object : IRoomRepo by RoomRepoImpl(db.sessionDao(), db.eventDao()) {
                override suspend fun getEventsBySessionId(sessionId: String): List<Event> = emptyList()
            }
            vm = ComplaintDescriptionVoiceViewModel(
                SubmitComplaintReportUseCase(endpoints, room, AuthHelper(context), context),
                SubmitComplaintReproStepsUseCase(context, room, endpoints),
            )
            // Unconfined runs the collector on the calling thread up to its first suspension, so
            // collection has started by the time init returns and no event is missed.
            CoroutineScope(Dispatchers.Unconfined).launch { vm.uiEvent.collect { events += it } }
        }

        // Submission runs on the IO dispatcher: wait until the screen has shown as many dialogs.
        fun submit(dialogs: Int) = runBlocking {
            vm.submitComplaintReport("Card kept by ATM", "The ATM did not return my card", "PK0012345")
            // events counts everything received on this Screen so far, so a second submit passes 2
            // to wait for one more event.
            withTimeout(5_000) { while (events.size < dialogs) delay(10) }
        }
    }

    @Test
    fun recordedNoteIsFiledWithTheComplaintAndTheTicketShown() {
        // Clears the shared session, so notes left by other tests are not filed with this
        // complaint.
        BugReportingAndComplaintSession.clearSession()
        BugReportingAndComplaintSession.recorded = emptyList()
        // A real file under filesDir, because the note is uploaded as a multipart part.
        val note = File(RuntimeEnvironment.getApplication().filesDir, "note.m4a").apply { writeText("voice") }
        val screen = Screen(Endpoints(mutableListOf(Resource.Valid(BugReportReproResponse("1", "Complaint received")))))
        screen.vm.startRecording()
        // The second argument, 12, reappears as the 12_ prefix of the uploaded filename checked
        // below.
        screen.vm.stopRecording(note.path, 12)
        assertEquals(VoiceState.Recorded, screen.vm.state.value.voiceState)

        screen.submit(dialogs = 1)
        // Exactly one event: success with the ticket of the complaint just filed, and no error
        // before it.
        assertEquals(listOf(UiEventNew.ShowSuccessDialog("TKT-1", false)), screen.events)
        assertEquals(ComplaintDialogState.Success, screen.vm.state.value.dialogState)
        val (sent, parts) = screen.endpoints.complaints.single()
        assertEquals(listOf("Card kept by ATM", "The ATM did not return my card", "PK0012345"), listOf(sent.complaintTitle, sent.complaintDescription, sent.accountNumber))
        assertEquals(listOf("""form-data; name="voiceNote"; filename="12_note.m4a""""), parts.map { it.headers!!["Content-Disposition"] })
        // The repro steps were sent once, for the complaint just filed.
        assertEquals(listOf("c-1"), screen.endpoints.stepsFor)
    }

    @Test
    fun voiceNotesAddAndDeleteInStateAndSessionAlike() {
        // An empty answer queue: this test never submits, so no repro call may happen.
        val screen = Screen(Endpoints(mutableListOf()))
        // No startRecording here; stopRecording alone adds each note.
        screen.vm.stopRecording("a.m4a", 3)
        screen.vm.stopRecording("b.m4a", 5)
        // Index 0 is the older note, a.m4a, so only b.m4a remains.
        screen.vm.deleteRecording(0)
        assertEquals(listOf(RecordedVoice("b.m4a", 5)), screen.vm.state.value.recorded)
        assertEquals(VoiceState.Deleted, screen.vm.state.value.voiceState)
        // The deletion reaches the session too, so state and session hold the same list.
        assertEquals(screen.vm.state.value.recorded, BugReportingAndComplaintSession.recorded)
        // An index with no note leaves both lists as they are.
        screen.vm.deleteRecording(3)
        assertEquals(listOf(RecordedVoice("b.m4a", 5)), BugReportingAndComplaintSession.recorded)
    }

    @Test
    fun failedReproStepsAreResentWithoutFilingASecondComplaint() {
        // No notes in the session, so notes left by other tests are not attached to this
        // complaint.
        BugReportingAndComplaintSession.recorded = emptyList()
        // The title and message of this error reappear, title first, in the error dialog event
        // below.
        val error = ErrorModel("Steps not received", title = "Timeout")
        val screen = Screen(Endpoints(mutableListOf(Resource.Invalid(error), Resource.Valid(BugReportReproResponse("1", "Complaint received")))))
        screen.submit(dialogs = 1)
        assertEquals(UiEventNew.ShowErrorDialog("Timeout", "Steps not received"), screen.events.last())
        assertEquals(ComplaintDialogState.Error, screen.vm.state.value.dialogState)
        // The id of the filed complaint stays in state after the failure; the retry below sends
        // its steps for this same id.
        assertEquals("c-1", screen.vm.state.value.bugKuid)

        // Same submit call as before; this time no second complaint is filed, and only the steps
        // are sent again.
        screen.submit(dialogs = 2)
        // The retry carries the ticket id of the complaint filed first.
        assertEquals(UiEventNew.ShowSuccessDialog("TKT-1", false), screen.events.last())
        assertEquals(1, screen.endpoints.complaints.size)
        assertEquals(listOf("c-1", "c-1"), screen.endpoints.stepsFor)
        // After the successful retry, the kept id is reset to an empty string.
        assertEquals("", screen.vm.state.value.bugKuid)
    }
}
