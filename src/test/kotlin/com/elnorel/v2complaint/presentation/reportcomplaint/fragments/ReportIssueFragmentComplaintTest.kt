/*
 * Drives the complaint screens end to end under Robolectric with fake endpoints. openForm builds
 * both dependency containers. Only the complaint partials, submit and repro use cases reach the
 * Endpoints fake, and every other repository is a proxy that throws on any call. It then puts a
 * screenshot and the extension flag into the session, launches ComplaintReportingActivity and
 * waits for ReportIssueFragmentComplaint to appear. Tests type into fragment bindings, click, and
 * poll through waitFor, which idles the main looper and sleeps between tries so that background
 * work can land. Session fields are process-wide, so the @After methods put them back after each
 * test.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.fragments

import android.graphics.Bitmap
import android.os.Looper
import android.widget.TextView
import com.elnorel.cache.PrefsHelper
import com.elnorel.complaint.R
import com.elnorel.di.BugReportDependencyManager
import com.elnorel.dicomplaint.ComplaintReportDependencyManager
import com.elnorel.logging.data.repository.RoomRepoImpl
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.Resource
import com.elnorel.roomdb.core.FusionDatabase
import com.elnorel.roomdb.tables.Event
import com.elnorel.shared.data.model.BugReportReproResponse
import com.elnorel.shared.data.model.ComplaintReportResponse
import com.elnorel.shared.dialogs.DefaultDialog
import com.elnorel.shared.dialogs.DiscardDialog
import com.elnorel.shared.domain.SharedRepository
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.shared.usecase.DateFormatUseCase
import com.elnorel.v2.domain.usecase.BugDetailsUseCase
import com.elnorel.v2.domain.usecase.MyBugsSearchUseCase
import com.elnorel.v2.domain.usecase.MyBugsUseCase
import com.elnorel.v2.domain.usecase.SubmitBugReportUseCase
import com.elnorel.v2.domain.usecase.SubmitBugReproStepsUseCase
import com.elnorel.v2.domain.usecase.SurveyFeedbackSubmitUseCase
import com.elnorel.v2complaint.data.model.ComplaintReportModel
import com.elnorel.v2complaint.data.model.ComplaintReproRequest
import com.elnorel.v2complaint.data.model.LoadPartialsResponse
import com.elnorel.v2complaint.domain.repo.IComplaintReportRepo
import com.elnorel.v2complaint.domain.repo.ISubmitComplaintReproRepo
import com.elnorel.v2complaint.domain.usecase.CommentsUseCase
import com.elnorel.v2complaint.domain.usecase.ComplaintDetailsUseCase
import com.elnorel.v2complaint.domain.usecase.DeleteCommentUseCase
import com.elnorel.v2complaint.domain.usecase.LoadPartialsUseCase
import com.elnorel.v2complaint.domain.usecase.MyComplaintsSearchUseCase
import com.elnorel.v2complaint.domain.usecase.MyComplaintsUseCase
import com.elnorel.v2complaint.domain.usecase.PostCommentUseCase
import com.elnorel.v2complaint.domain.usecase.RatingEngineSubmitUseCase
import com.elnorel.v2complaint.domain.usecase.SignInUseCase
import com.elnorel.v2complaint.domain.usecase.SubmitComplaintReportUseCase
import com.elnorel.v2complaint.domain.usecase.SubmitComplaintReproStepsUseCase
import com.elnorel.v2complaint.presentation.activity.ComplaintReportingActivity
import com.elnorel.v2complaint.presentation.reportcomplaint.fragments.description.ComplaintDescriptionVoiceFragment
import java.io.File
import java.lang.reflect.Proxy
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
import com.elnorel.v2.domain.usecase.CommentsUseCase as BugCommentsUseCase
import com.elnorel.v2.domain.usecase.DeleteCommentUseCase as BugDeleteCommentUseCase
import com.elnorel.v2.domain.usecase.LoadPartialsUseCase as BugLoadPartialsUseCase
import com.elnorel.v2.domain.usecase.PostCommentUseCase as BugPostCommentUseCase
import com.elnorel.v2.domain.usecase.RatingEngineSubmitUseCase as BugRatingEngineSubmitUseCase
import com.elnorel.v2.domain.usecase.SignInUseCase as BugSignInUseCase

/** Filing a complaint from the host: title and account on the first step, the description on the next, then the ticket. */
@RunWith(RobolectricTestRunner::class)
class ReportIssueFragmentComplaintTest {

    /**
     * Koin's context is global to the process; stopping it after each test leaves no container
     * behind for the next openForm.
     */
    @After
    fun stopKoinAfterTest() = stopKoin()

    // The session is process-wide: leave no complaint behind for other tests.
    @After
    fun clearComplaint() {
        BugReportingAndComplaintSession.clearSession()
        // The attachment list is also cleared on its own, so the screenshot openForm adds is gone
        // whatever clearSession leaves.
        BugReportingAndComplaintSession.getAllAttachments().clear()
        BugReportingAndComplaintSession.complaintHostAccountNumber = ""
        // openForm sets this flag to true; it goes back to false here.
        APIHelper.isExtension = false
    }

    /** A repository the complaint never reaches. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "toString" -> "unused"
            "hashCode" -> 0
            "equals" -> proxy === args?.get(0)
            else -> throw UnsupportedOperationException(method.name)
        }
    } as T

    /** Answers as the complaint endpoints would, and keeps the complaints it was sent. */
    private class Endpoints : IComplaintReportRepo, ISubmitComplaintReproRepo {
        /**
         * Records each submitted model in call order; the first test uses single() on it to prove
         * the complaint was filed exactly once.
         */
        val complaints = mutableListOf<ComplaintReportModel>()
        /**
         * Invalid means the form gets no partial lists from this fake.
         */
        override suspend fun fetchLoadPartials(): Resource<LoadPartialsResponse> = Resource.Invalid()
        override suspend fun submitComplaint(bugReportData: ComplaintReportModel, multipartAttachments: List<MultipartBody.Part>): Resource<ComplaintReportResponse> {
            complaints += bugReportData
            // The fixed ticket "TKT-42" is what the success dialog must show. "c-7" is the
            // complaint kuid that the repro step follows.
            return Resource.Valid(ComplaintReportResponse(true, ComplaintReportResponse.ComplaintData("c-7", "TKT-42")))
        }
        /**
         * Repro steps always succeed, so a run that reaches them ends in the success dialog.
         */
        override suspend fun invoke(request: ComplaintReproRequest, multipartAttachments: List<MultipartBody.Part>): Resource<BugReportReproResponse> =
            Resource.Valid(BugReportReproResponse("1", "Complaint received"))
    }

    // The view models work off the main thread: run both until the screen shows the result.
    private fun <T : Any> waitFor(what: () -> T?): T {
        // Up to 500 tries with a 10 ms sleep each, about five seconds plus idle time, before
        // giving up.
        repeat(500) {
            // Runs every task queued on the main looper, such as posted UI updates and fragment
            // transactions, before the check.
            shadowOf(Looper.getMainLooper()).idle()
            // repeat is inline, so this return leaves waitFor at once. waitFor { true } therefore
            // just idles the looper one time.
            what()?.let { return it }
            Thread.sleep(10)
        }
        // Throws IllegalStateException, which fails the calling test.
        error("nothing showed")
    }

    /**
     * JUnit makes a new instance for each test method, so this is the application of the running
     * test.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** The complaint form as ComplaintReporting.openComplaintActivity opens it, over [endpoints]. */
    private fun openForm(endpoints: Endpoints): Pair<ComplaintReportingActivity, ReportIssueFragmentComplaint> {
        val prefs = PrefsHelper(app)
        val auth = AuthHelper(app)
        val db = FusionDatabase.createDatabase(app)
        // The event query of EventDao_Impl reads a hidden column name (not in this build): the session log is read as empty here.
        val room = object : IRoomRepo by RoomRepoImpl(db.sessionDao(), db.eventDao()) {
            // Only this query is replaced; every other IRoomRepo call goes through delegation to
            // the real RoomRepoImpl.
            override suspend fun getEventsBySessionId(sessionId: String): List<Event> = emptyList()
        }
        // The SDK's start builds both containers: the complaint screen's own view model comes from the bug reporter's.
        BugReportDependencyManager.init(
            app, prefs, auth, BugCommentsUseCase(unused()), BugPostCommentUseCase(unused()), BugDeleteCommentUseCase(unused()),
            BugRatingEngineSubmitUseCase(prefs, auth, unused()), BugDetailsUseCase(unused()), MyBugsUseCase(unused()), MyBugsSearchUseCase(unused()),
            BugLoadPartialsUseCase(unused()), BugSignInUseCase(unused()), SubmitBugReportUseCase(unused(), room, auth, app),
            SubmitBugReproStepsUseCase(app, room, unused()), unused<SharedRepository>(), DateFormatUseCase(),
            SurveyFeedbackSubmitUseCase(app, prefs, auth, unused()),
        )
        // A test that reached any unused() repository here would fail with
        // UnsupportedOperationException naming the called method.
        ComplaintReportDependencyManager.init(
            app, prefs, auth, CommentsUseCase(unused()), PostCommentUseCase(unused()), DeleteCommentUseCase(unused()),
            RatingEngineSubmitUseCase(prefs, auth, unused()), ComplaintDetailsUseCase(unused()), MyComplaintsUseCase(unused()),
            MyComplaintsSearchUseCase(unused()), LoadPartialsUseCase(endpoints), SignInUseCase(unused()),
            SubmitComplaintReportUseCase(endpoints, room, auth, app), SubmitComplaintReproStepsUseCase(app, room, endpoints),
            unused<SharedRepository>(), DateFormatUseCase(),
        )
        // As ComplaintReporting.openComplaintActivity opens it: the host's screenshot taken, the extension flag set.
        val shot = File(app.cacheDir, "shot.png")
        // Writes a real 4×4 PNG, so the screenshot path points at a decodable image file.
        shot.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Both values are set before buildActivity, so they are in place when the activity is
        // created.
        BugReportingAndComplaintSession.addScreenShot(shot.path)
        APIHelper.isExtension = true
        // setup() takes the activity through create, start, post-create, resume and visible.
        val screen = Robolectric.buildActivity(ComplaintReportingActivity::class.java).setup().get()
        // The safe cast gives null until the form fragment is attached to the container, so
        // waitFor keeps idling until then.
        return screen to waitFor { screen.supportFragmentManager.findFragmentById(R.id.fi_fragmentContainer) as? ReportIssueFragmentComplaint }
    }

    @Test
    fun nextWaitsForTitleAndAccountAndTheFiledComplaintShowsItsTicket() {
        val endpoints = Endpoints()
        val (screen, form) = openForm(endpoints)
        // On this first step btnSubmit is the Next button.
        val next = form.binding.btnSubmit
        form.binding.etIssueTitle.setText("Card kept by ATM")
        // Only the title is set. One idle pass lets any enable check run before the button is
        // read.
        waitFor { true }
        assertEquals(false, next.isEnabled)
        form.binding.etAccount.setText("PK0012345")
        // takeIf turns false into null, so waitFor keeps polling until the account makes Next
        // enabled.
        waitFor { next.isEnabled.takeIf { it } }

        // Next replaces the form with the description fragment in the same container.
        next.performClick()
        val description = waitFor { screen.supportFragmentManager.findFragmentById(R.id.fi_fragmentContainer) as? ComplaintDescriptionVoiceFragment }
        description.binding.etIssueDesc1.setText("The ATM did not return my card")
        // The click comes only after the description has enabled its submit button.
        waitFor { description.binding.btnSubmit.isEnabled.takeIf { it } }.let { description.binding.btnSubmit.performClick() }

        // Only a resumed dialog counts: it has been added and is on screen, not just queued.
        val done = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<DefaultDialog>().firstOrNull()?.takeIf { it.isResumed } }
        val sent = endpoints.complaints.single()
        // Title and account come from the first step and the description from the second, all in
        // one submitted model.
        assertEquals(listOf("Card kept by ATM", "The ATM did not return my card", "PK0012345"), listOf(sent.complaintTitle, sent.complaintDescription, sent.accountNumber))
        // The ticket number the server gave is shown with the success.
        assertEquals(app.getString(R.string.ticket_id, "TKT-42"), done.requireView().findViewById<TextView>(R.id.tvTicket).text.toString())
    }

    // Back on the form asks before dropping the complaint: Cancel keeps the form and what was typed; Yes clears the
    // complaint and closes the complaint screen.
    @Test
    fun backOnTheFormAsksBeforeTheComplaintIsDropped() {
        // These endpoints are never reached, because the complaint is not submitted in this test.
        val (screen, form) = openForm(Endpoints())
        form.binding.etIssueTitle.setText("Card kept by ATM")
        // Looked up again on each call, so the second back press finds the new dialog and not the
        // dismissed one.
        fun discard() = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<DiscardDialog>().firstOrNull()?.takeIf { it.isResumed } }

        screen.onBackPressed()
        val ask = discard()
        // The dialog shows the complaint-specific discard title.
        assertEquals(app.getString(R.string.fi_title_discard_complaint), ask.binding.tvTitle.text.toString())
        ask.binding.btnSecondary.performClick()
        // Waits until Cancel has removed the dialog from the fragment manager.
        waitFor { ask.isAdded.not().takeIf { it } }
        assertEquals(false, screen.isFinishing)
        // The typed title is already held in the session, and Cancel leaves it there.
        assertEquals("Card kept by ATM", BugReportingAndComplaintSession.title)

        screen.onBackPressed()
        discard().binding.btnPrimary.performClick()
        // One idle pass lets the Yes handler finish before the session and activity are checked.
        waitFor { true }
        assertEquals("", BugReportingAndComplaintSession.title)
        assertEquals(true, screen.isFinishing)
    }
}
