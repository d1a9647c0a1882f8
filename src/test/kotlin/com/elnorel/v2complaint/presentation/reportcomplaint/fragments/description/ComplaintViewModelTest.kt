/*
 * Tests ComplaintViewModel on its own, with no Koin container. It runs real use cases over the
 * Endpoints fake, with the event log read as empty. submit sends one SubmitComplaintReport intent
 * and polls dialogState until it becomes Success or Failed. Endpoints files each complaint with
 * kuid "c-7" and ticket "TKT-42", and answers repro calls from a queue the test supplies, so the
 * queue's order decides which attempt fails. The checks show that the repro steps follow the
 * complaint's kuid and that a retry after a failed repro does not file the complaint again.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.fragments.description

import com.elnorel.logging.data.repository.RoomRepoImpl
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.roomdb.tables.Event
import com.elnorel.network.utils.ErrorModel
import com.elnorel.network.utils.Resource
import com.elnorel.roomdb.core.FusionDatabase
import com.elnorel.shared.data.model.BugReportReproResponse
import com.elnorel.shared.data.model.ComplaintReportResponse
import com.elnorel.shared.session.AuthHelper
import com.elnorel.v2complaint.data.model.ComplaintReportModel
import com.elnorel.v2complaint.data.model.ComplaintReproRequest
import com.elnorel.v2complaint.data.model.LoadPartialsResponse
import com.elnorel.v2complaint.domain.repo.IComplaintReportRepo
import com.elnorel.v2complaint.domain.repo.ISubmitComplaintReproRepo
import com.elnorel.v2complaint.domain.usecase.LoadPartialsUseCase
import com.elnorel.v2complaint.domain.usecase.SubmitComplaintReportUseCase
import com.elnorel.v2complaint.domain.usecase.SubmitComplaintReproStepsUseCase
import com.elnorel.v2complaint.presentation.reportcomplaint.intent.ReportEvent
import com.elnorel.v2complaint.presentation.reportcomplaint.intent.ReportIssueIntent
import android.os.Looper
import okhttp3.MultipartBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Filing a complaint: the report, then its repro steps, and a retry that does not file it twice. */
@RunWith(RobolectricTestRunner::class)
class ComplaintViewModelTest {

    /**
     * Stops the global Koin context after each test.
     */
    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Answers as the complaint endpoints would, and keeps what they were sent. */
    private class Endpoints(val steps: MutableList<Resource<BugReportReproResponse>>) : IComplaintReportRepo, ISubmitComplaintReproRepo {
        val complaints = mutableListOf<ComplaintReportModel>()
        // Records the complaintKuid of each repro request in call order, to show which complaint
        // each attempt was for.
        val stepsFor = mutableListOf<String>()
        override suspend fun fetchLoadPartials(): Resource<LoadPartialsResponse> = Resource.Invalid()
        override suspend fun submitComplaint(bugReportData: ComplaintReportModel, multipartAttachments: List<MultipartBody.Part>): Resource<ComplaintReportResponse> {
            complaints += bugReportData
            return Resource.Valid(ComplaintReportResponse(true, ComplaintReportResponse.ComplaintData("c-7", "TKT-42")))
        }
        override suspend fun invoke(request: ComplaintReproRequest, multipartAttachments: List<MultipartBody.Part>): Resource<BugReportReproResponse> {
            stepsFor += request.complaintKuid
            // Answers are used up in order. A repro call beyond the queue throws
            // IndexOutOfBoundsException and fails the test.
            return steps.removeAt(0)
        }
    }

    /**
     * Built directly over the fakes, so no dependency container is needed.
     */
    private fun viewModel(endpoints: Endpoints): ComplaintViewModel {
        val context = RuntimeEnvironment.getApplication()
        val db = FusionDatabase.createDatabase(context)
        // The event query of EventDao_Impl reads a hidden column name (not in this build): the session log is read as empty here.
        val room = object : IRoomRepo by RoomRepoImpl(db.sessionDao(), db.eventDao()) {
            override suspend fun getEventsBySessionId(sessionId: String): List<Event> = emptyList()
        }
        val auth = AuthHelper(context)
        return ComplaintViewModel(
            LoadPartialsUseCase(endpoints),
            SubmitComplaintReportUseCase(endpoints, room, auth, context),
            SubmitComplaintReproStepsUseCase(context, room, endpoints),
            auth,
        )
    }

    // The view model takes intents on the main looper: run it until the submit ends.
    private fun ComplaintViewModel.submit(): ReportEvent {
        // Every call sends the same three fields, so a retry asks for the same complaint.
        onIntent(ReportIssueIntent.SubmitComplaintReport("Card kept by ATM", "The ATM did not return my card", "PK0012345"))
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            val event = state.value.dialogState
            // Only a finished submit ends the poll. Intermediate dialog states keep it waiting.
            if (event is ReportEvent.Success || event is ReportEvent.Failed) return event
            Thread.sleep(10)
        }
        // After about five seconds without a result, the last dialogState is returned so the
        // assertion shows where it stopped.
        return state.value.dialogState
    }

    @Test
    fun complaintIsFiledWithItsFieldsAndShowsTheTicket() {
        // One Valid answer is queued, so exactly one repro call is allowed.
        val endpoints = Endpoints(mutableListOf(Resource.Valid(BugReportReproResponse("1", "Complaint received"))))
        // Success carries the repro message and the ticket from submitComplaint.
        assertEquals(ReportEvent.Success("Complaint received", "TKT-42"), viewModel(endpoints).submit())
        val sent = endpoints.complaints.single()
        assertEquals(listOf("Card kept by ATM", "The ATM did not return my card", "PK0012345"), listOf(sent.complaintTitle, sent.complaintDescription, sent.accountNumber))
        // The repro steps went to the kuid that submitComplaint returned.
        assertEquals(listOf("c-7"), endpoints.stepsFor)
    }

    @Test
    fun failedReproStepsAreRetriedWithoutFilingTheComplaintAgain() {
        val error = ErrorModel("timeout", responseCode = 500)
        // The first repro attempt fails and the second succeeds.
        val endpoints = Endpoints(mutableListOf(Resource.Invalid(error), Resource.Valid(BugReportReproResponse("1", "Complaint received"))))
        val vm = viewModel(endpoints)
        // Failed carries the same ErrorModel that the repro endpoint returned.
        assertEquals(ReportEvent.Failed(error), vm.submit())
        // After the repro failure the view model keeps the filed complaint's kuid, which the retry
        // then uses.
        assertEquals("c-7", vm.state.value.bugKuid)

        // Resets dialogState; otherwise the next submit would return the old Failed on its first
        // poll.
        vm.state.value = vm.state.value.copy(dialogState = ReportEvent.Empty)
        assertEquals(ReportEvent.Success("Complaint received", "TKT-42"), vm.submit())
        // Still one complaint: the retry sent only the repro steps.
        assertEquals(1, endpoints.complaints.size)
        assertEquals(listOf("c-7", "c-7"), endpoints.stepsFor)
        // bugKuid is emptied once the repro steps succeed.
        assertEquals("", vm.state.value.bugKuid)
    }
}
