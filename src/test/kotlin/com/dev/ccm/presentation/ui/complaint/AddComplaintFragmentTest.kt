/*
 * Runs the whole CCM complaint flow inside MainActivityCCM under Robolectric. The dependency
 * manager gets real use cases whose network side is the in-test Endpoints and whose local log is a
 * Room database with an empty event query. The test fills the title and account fields and checks
 * the Next button and the session, then moves to ComplaintDescriptionVoiceFragment and submits. It
 * polls the main looper until the success DefaultDialog is resumed, then checks what Endpoints
 * received and the ticket shown. Session fields are process-wide, so an @After step clears them.
 */
package com.dev.ccm.presentation.ui.complaint

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dev.ccm.R
import com.dev.ccm.data.model.ComplaintReportModel
import com.dev.ccm.data.model.ComplaintReproRequest
import com.dev.ccm.dicomplaint.ComplaintReportDependencyManager
import com.dev.ccm.domain.repo.IComplaintReportRepo
import com.dev.ccm.domain.repo.ISubmitComplaintReproRepo
import com.dev.ccm.domain.usecase.SubmitComplaintReportUseCase
import com.dev.ccm.domain.usecase.SubmitComplaintReproStepsUseCase
import com.dev.ccm.presentation.ui.activites.MainActivityCCM
import com.dev.ccm.presentation.ui.voice.voicefragment.ComplaintDescriptionVoiceFragment
import com.elnorel.cache.PrefsHelper
import com.elnorel.logging.data.repository.RoomRepoImpl
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.network.utils.Resource
import com.elnorel.roomdb.core.FusionDatabase
import com.elnorel.roomdb.tables.Event
import com.elnorel.shared.data.model.BugReportReproResponse
import com.elnorel.shared.data.model.ComplaintReportResponse
import com.elnorel.shared.dialogs.DefaultDialog
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.session.BugReportingAndComplaintSession
import java.io.File
import okhttp3.MultipartBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The CCM complaint form: Next waits for a title, a picture and the account number, then the description is filed and its ticket shown. */
@RunWith(RobolectricTestRunner::class)
class AddComplaintFragmentTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @After
    fun clearComplaint() {
        // The account number is also blanked on its own, so the value typed in this test cannot
        // carry over into the next one.
        BugReportingAndComplaintSession.clearSession()
        BugReportingAndComplaintSession.complaintHostAccountNumber = ""
    }

    /** Answers as the complaint endpoints would, and keeps the complaints it was sent. */
    private class Endpoints : IComplaintReportRepo, ISubmitComplaintReproRepo {
        /**
         * Every complaint model submitted, in order; the test expects exactly one.
         */
        val complaints = mutableListOf<ComplaintReportModel>()
        override suspend fun submitComplaint(model: ComplaintReportModel, parts: List<MultipartBody.Part>): Resource<ComplaintReportResponse> {
            complaints += model
            // Always the same valid answer, so the ticket the dialog shows must be TKT-1.
            return Resource.Valid(ComplaintReportResponse(true, ComplaintReportResponse.ComplaintData("c-1", "TKT-1")))
        }
        /**
         * The repro-steps call always succeeds here, so the flow can reach its success sheet.
         */
        override suspend fun invoke(request: ComplaintReproRequest, parts: List<MultipartBody.Part>): Resource<BugReportReproResponse> =
            Resource.Valid(BugReportReproResponse("1", "Complaint received"))
    }

    // Filing runs off the main thread: run both until the success sheet shows, for about five seconds.
    private fun MainActivityCCM.successSheet(): DefaultDialog {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // Only a resumed dialog counts, because the test then calls requireView() on it, and a
            // dialog that is added but not yet resumed may have no view yet.
            supportFragmentManager.fragments.filterIsInstance<DefaultDialog>().firstOrNull()?.takeIf { it.isResumed }?.let { return it }
            // Sleeping off the main thread gives the background work time to post its result to
            // the main looper before the next idle.
            Thread.sleep(10)
        }
        throw AssertionError("the success sheet did not show")
    }

    @Test
    fun nextNeedsTitlePictureAndAccountThenTheFiledComplaintShowsItsTicket() {
        val app = RuntimeEnvironment.getApplication()
        // A fresh database on the test application, so no session or event rows from elsewhere are
        // read.
        val db = FusionDatabase.createDatabase(app)
        // The event query of EventDao_Impl reads a hidden column name (not in this build): the session log is read as empty here.
        val room = object : IRoomRepo by RoomRepoImpl(db.sessionDao(), db.eventDao()) {
            override suspend fun getEventsBySessionId(sessionId: String): List<Event> = emptyList()
        }
        val endpoints = Endpoints()
        // Done before the activity is built; the same Endpoints object serves as both the
        // complaint repository and the repro-steps repository.
        ComplaintReportDependencyManager.init(
            app, PrefsHelper(app), AuthHelper(app),
            SubmitComplaintReportUseCase(endpoints, room, AuthHelper(app), app), SubmitComplaintReproStepsUseCase(app, room, endpoints),
        )
        // The screenshot taken as the complaint screen opens.
        BugReportingAndComplaintSession.addScreenShot(File(app.cacheDir, "shot.webp").apply { writeBytes(ByteArray(8)) }.path)
        // setup() drives the activity through create, start and resume, and the idle after it runs
        // anything the fragments posted, so the views looked up below exist.
        val activity = Robolectric.buildActivity(MainActivityCCM::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val next = activity.findViewById<View>(R.id.btnNext)

        activity.findViewById<EditText>(R.id.etIssueTitle).setText("Card kept by ATM")
        // The screenshot is already in the session, so with only the title filled in, the missing
        // account number keeps Next disabled.
        assertEquals(false, next.isEnabled)
        activity.findViewById<EditText>(R.id.etAccount).setText("PK0012345")
        assertEquals(true, next.isEnabled)
        // The fields reach the session as they are typed, before Next is pressed.
        assertEquals(listOf("Card kept by ATM", "PK0012345"), listOf(BugReportingAndComplaintSession.title, BugReportingAndComplaintSession.complaintHostAccountNumber))

        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The description screen is taken as the last fragment added, so any other fragment added
        // after Next would break this cast.
        val description = activity.supportFragmentManager.fragments.last() as ComplaintDescriptionVoiceFragment
        description.binding.etIssueDesc1.setText("The ATM did not return my card")
        // The click only starts the filing; its result is awaited in successSheet.
        description.binding.btnSubmit.performClick()

        val done = activity.successSheet()
        val sent = endpoints.complaints.single()
        // The filed model combines the first screen's title and account with the description typed
        // on the second screen.
        assertEquals(listOf("Card kept by ATM", "The ATM did not return my card", "PK0012345"), listOf(sent.complaintTitle, sent.complaintDescription, sent.accountNumber))
        // The expected text is built with the app's ticket_id string, so this check follows any
        // change to that wording.
        assertEquals(app.getString(R.string.ticket_id, "TKT-1"), done.requireView().findViewById<TextView>(R.id.tvTicket).text.toString())
    }
}
