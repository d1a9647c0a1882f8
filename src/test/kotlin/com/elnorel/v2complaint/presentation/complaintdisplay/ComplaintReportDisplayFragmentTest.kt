/*
 * Runs the complaint screen of ComplaintReportingActivity under Robolectric, with fragments,
 * clicks and bindings as a user would see them. openComplaints initialises both dependency
 * managers before starting the activity. The use cases these flows reach get an in-memory Server,
 * and every other one gets an unused() proxy that throws on any call. A screenshot is also placed
 * in the session. The tests click through fragments, use idle() to run the main looper and waitFor
 * to poll for results loaded off the main thread, then check the bindings and the calls Server
 * recorded. After each test, Koin is stopped and the session and stored sign-in are cleared.
 */
package com.elnorel.v2complaint.presentation.complaintdisplay

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elnorel.cache.PrefsHelper
import com.elnorel.complaint.R
import com.elnorel.di.BugReportDependencyManager
import com.elnorel.dicomplaint.ComplaintReportDependencyManager
import com.elnorel.v2.domain.usecase.BugDetailsUseCase
import com.elnorel.v2.domain.usecase.MyBugsSearchUseCase
import com.elnorel.v2.domain.usecase.MyBugsUseCase
import com.elnorel.v2.domain.usecase.SubmitBugReportUseCase
import com.elnorel.v2.domain.usecase.SubmitBugReproStepsUseCase
import com.elnorel.v2.domain.usecase.SurveyFeedbackSubmitUseCase
import com.elnorel.v2.domain.usecase.CommentsUseCase as BugCommentsUseCase
import com.elnorel.v2.domain.usecase.DeleteCommentUseCase as BugDeleteCommentUseCase
import com.elnorel.v2.domain.usecase.LoadPartialsUseCase as BugLoadPartialsUseCase
import com.elnorel.v2.domain.usecase.PostCommentUseCase as BugPostCommentUseCase
import com.elnorel.v2.domain.usecase.RatingEngineSubmitUseCase as BugRatingEngineSubmitUseCase
import com.elnorel.v2.domain.usecase.SignInUseCase as BugSignInUseCase
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.SignInResponse
import com.elnorel.shared.domain.SharedRepository
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.shared.usecase.DateFormatUseCase
import com.elnorel.v2complaint.data.model.ComplaintDetailsResponse
import com.elnorel.shared.data.model.ComplaintReportResponse
import com.elnorel.v2complaint.data.model.ComplaintReportModel
import com.elnorel.v2complaint.data.model.LoadPartialsResponse
import com.elnorel.shared.data.model.CommentsResponse
import com.elnorel.shared.data.model.PostCommentResponse
import com.elnorel.v2complaint.domain.repo.ICommentsRepo
import com.elnorel.v2complaint.domain.repo.IComplaintDetailsRepo
import com.elnorel.v2complaint.domain.repo.IPostCommentRepo
import com.elnorel.v2complaint.domain.repo.IComplaintReportRepo
import com.elnorel.v2complaint.domain.repo.IMyComplaintsRepo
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
import com.elnorel.v2complaint.presentation.mycomplaints.fragments.CommentsFragment
import com.elnorel.v2complaint.presentation.mycomplaints.fragments.MyComplaintsDetailsFragmentNew
import com.elnorel.v2complaint.presentation.mycomplaints.fragments.MyComplaintsFragment
import com.elnorel.v2complaint.presentation.mycomplaints.model.MyComplaintModel
import com.elnorel.v2complaint.presentation.mycomplaints.model.MyComplaintResponse
import com.elnorel.v2complaint.presentation.signin.fragments.GuestSignInFragment
import com.elnorel.v2complaint.presentation.signin.fragments.SignInOptionsFragment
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

/** The complaint screen: signed out it offers sign-in and guest; the hub names who complains, and its profile leads to their complaints, a complaint's details and its comments. */
@RunWith(RobolectricTestRunner::class)
class ComplaintReportDisplayFragmentTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * openMyComplaints stores a token and sign-in through AuthHelper, and openComplaints adds a
     * screenshot to the session. Without this, a later test could start signed in and fail to see
     * the sign-in options.
     */
    @After
    fun clearComplaint() {
        BugReportingAndComplaintSession.clearSession()
        AuthHelper(RuntimeEnvironment.getApplication()).clearSignIn()
    }

    /** A repository the flow never reaches. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "toString" -> "unused"
            "hashCode" -> 0
            "equals" -> proxy === args?.get(0)
            else -> throw UnsupportedOperationException(method.name)
        }
    } as T

    /** Answers as the complaint list, details and comment endpoints would (no filter lists), and keeps the complaints whose details were asked and the comments posted. */
    private class Server : IMyComplaintsRepo, IComplaintDetailsRepo, IComplaintReportRepo, ICommentsRepo, IPostCommentRepo {
        /**
         * Complaint ids are appended in request order, so the test's one-element list also shows
         * the details were fetched exactly once.
         */
        val detailsAsked = mutableListOf<String>()
        /**
         * All five arguments of each call are kept as one list, so one assertion checks them
         * together.
         */
        val posted = mutableListOf<List<Any>>()
        /**
         * Returns the same single comment for any complaint, user or form.
         */
        override suspend fun comments(complaintId: String, userId: String, formDetailId: String): Resource<CommentsResponse> =
            Resource.Valid(CommentsResponse(true, listOf(CommentsResponse.Comment("u-2", "Ali Raza", "cm-1", "Card still not returned"))))
        override suspend fun submitComment(complaintId: String, userId: String, commentBy: String, comment: String, attachmentIds: List<String>): Resource<PostCommentResponse> {
            posted += listOf(complaintId, userId, commentBy, comment, attachmentIds)
            return Resource.Valid(PostCommentResponse(true))
        }
        override suspend fun fetchLoadPartials(): Resource<LoadPartialsResponse> = Resource.Invalid()
        /**
         * The tests never submit a complaint, so this answer is never used.
         */
        override suspend fun submitComplaint(bugReportData: ComplaintReportModel, multipartAttachments: List<MultipartBody.Part>): Resource<ComplaintReportResponse> = Resource.Invalid()
        /**
         * The page number is ignored: every page returns the same two complaints, and the first
         * one has a description.
         */
        override suspend fun myComplaints(page: Int): Resource<MyComplaintResponse> = Resource.Valid(
            MyComplaintResponse(listOf(MyComplaintModel(kuid = "c-7", bugTitle = "Card kept by ATM", description = "At the Mall Road branch"), MyComplaintModel(kuid = "c-8", bugTitle = "Late transfer")))
        )
        /**
         * The requested id is echoed back as the complaint's kuid.
         */
        override suspend fun complaintDetails(complaintId: String): Resource<ComplaintDetailsResponse> {
            detailsAsked += complaintId
            return Resource.Valid(ComplaintDetailsResponse(true, ComplaintDetailsResponse.ComplaintDetail(kuid = complaintId, complaintTitle = "Card kept by ATM", description = "At the Mall Road branch")))
        }
    }

    /**
     * The SDK's screens as its start sets them up (the complaint screen's own view model comes from the bug reporter's
     * container), with the screenshot taken as they open; then the complaint screen.
     */
    private fun openComplaints(server: Server = Server()): ComplaintReportingActivity {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PrefsHelper(app)
        val auth = AuthHelper(app)
        // One proxy serves as the Room repository for both containers' submit use cases.
        val room = unused<IRoomRepo>()
        // The bug reporter's container is set up too: both must be ready before the activity
        // starts.
        BugReportDependencyManager.init(
            app, prefs, auth, BugCommentsUseCase(unused()), BugPostCommentUseCase(unused()), BugDeleteCommentUseCase(unused()),
            BugRatingEngineSubmitUseCase(prefs, auth, unused()), BugDetailsUseCase(unused()), MyBugsUseCase(unused()), MyBugsSearchUseCase(unused()),
            BugLoadPartialsUseCase(unused()), BugSignInUseCase(unused()), SubmitBugReportUseCase(unused(), room, auth, app),
            SubmitBugReproStepsUseCase(app, room, unused()), unused<SharedRepository>(), DateFormatUseCase(),
            SurveyFeedbackSubmitUseCase(app, prefs, auth, unused()),
        )
        // Server backs comments, posting, details, the list and the partials. Deleting, searching,
        // signing in and submitting get throwing proxies.
        ComplaintReportDependencyManager.init(
            app, prefs, auth, CommentsUseCase(server), PostCommentUseCase(server), DeleteCommentUseCase(unused()),
            RatingEngineSubmitUseCase(prefs, auth, unused()), ComplaintDetailsUseCase(server), MyComplaintsUseCase(server),
            MyComplaintsSearchUseCase(unused()), LoadPartialsUseCase(server), SignInUseCase(unused()),
            SubmitComplaintReportUseCase(unused(), room, auth, app), SubmitComplaintReproStepsUseCase(app, room, unused()),
            unused<SharedRepository>(), DateFormatUseCase(),
        )
        // A 4×4 PNG is written to the cache and registered as the session screenshot before the
        // activity opens.
        val shot = File(app.cacheDir, "shot.png")
        shot.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        BugReportingAndComplaintSession.addScreenShot(shot.path)
        // setup() takes the activity through create, start and resume. idle() then runs anything
        // posted to the main looper, such as fragment transactions.
        return Robolectric.buildActivity(ComplaintReportingActivity::class.java).setup().get().also { idle() }
    }

    /**
     * Runs every task queued on the Robolectric main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // The view models load off the main thread: run both until the screen shows the result.
    private fun <T : Any> waitFor(what: () -> T?): T {
        // Tries up to 500 times, 10 ms apart: about five seconds plus the idle time.
        repeat(500) {
            idle()
            // repeat is inline, so this return leaves waitFor itself with the first non-null
            // result.
            what()?.let { return it }
            Thread.sleep(10)
        }
        // Throws IllegalStateException when nothing arrives within all the tries.
        error("nothing showed")
    }

    /**
     * The fragment now in the container. The !! makes an empty container fail at once.
     */
    private fun ComplaintReportingActivity.shown() = supportFragmentManager.findFragmentById(R.id.fi_fragmentContainer)!!

    /**
     * After setting the text, the looper is drained so work posted in reaction, such as updating
     * the sign-in button, runs before the next check.
     */
    private fun ComplaintReportingActivity.type(id: Int, text: String) {
        shown().requireView().findViewById<TextView>(id).text = text
        idle()
    }

    @Test
    fun signedOutAGuestWithANameAndAValidEmailComplainsUnderThem() {
        val screen = openComplaints()
        // With nothing stored in AuthHelper, the screen opens on the sign-in options.
        assertEquals(SignInOptionsFragment::class.java, screen.shown()::class.java)

        screen.shown().requireView().findViewById<View>(R.id.btnGuest).performClick()
        idle()
        assertEquals(GuestSignInFragment::class.java, screen.shown()::class.java)
        val go = screen.shown().requireView().findViewById<View>(R.id.btnSignIn)
        screen.type(R.id.etEmail, "ali@example.com")
        // An email alone leaves sign-in disabled. Both name and email are needed.
        assertEquals(false, go.isEnabled)
        screen.type(R.id.etName, "Ali Raza")
        assertEquals(true, go.isEnabled)

        go.performClick()
        idle()
        // Signing in as a guest replaces the form with the complaint hub.
        val hub = screen.shown() as ComplaintReportDisplayFragment
        idle()
        // The top bar shows the guest's name as the title and the email as the subtitle.
        assertEquals(listOf("Ali Raza", "ali@example.com"), listOf(hub.binding.componentTopBar.tvTitle.text.toString(), hub.binding.componentTopBar.tvSubtitle.text.toString()))
        // A guest gets the sign-in button, not the profile menu.
        assertEquals(listOf(false, true), listOf(hub.binding.componentTopBar.ivMenu.isShown, hub.binding.componentTopBar.btnSignIn.isShown))
    }

    /** Signed in, the complaint hub, its profile, then my complaints: the list as the user sees it. */
    private fun openMyComplaints(server: Server): Pair<ComplaintReportingActivity, MyComplaintsFragment> {
        // The token and sign-in are saved before the activity starts, so the hub opens for a
        // signed-in user.
        val auth = AuthHelper(RuntimeEnvironment.getApplication())
        auth.savePassportToken("tok-1")
        auth.saveSignInResponse(SignInResponse(true, SignInResponse.User("u-1", "Sana Malik", "sana@example.com"), "tok-1"))
        val screen = openComplaints(server)
        val hub = screen.shown() as ComplaintReportDisplayFragment
        assertEquals("Sana Malik", hub.binding.componentTopBar.tvTitle.text.toString())

        hub.binding.componentTopBar.ivMenu.performClick()
        idle()
        // The profile is looked up among all fragments, not in the container, and single() fails
        // unless exactly one is present.
        val profile = screen.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        assertEquals("sana@example.com", profile.binding.tvDescription.text.toString())
        // The issues button puts my complaints into the container, which the cast on return relies
        // on.
        profile.binding.btnIssues.performClick()
        idle()
        return screen to screen.shown() as MyComplaintsFragment
    }

    /**
     * Measures the list at a fixed 1080 × 1920 and lays it out by hand, so the adapter binds view
     * holders. This is retried until the holder for the position exists, since the data arrives
     * off the main thread.
     */
    private fun RecyclerView.row(position: Int): View = waitFor {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)
    }.itemView

    @Test
    fun signedInTheProfileOpensMyComplaintsAndATappedComplaintShowsItsDetails() {
        val server = Server()
        val (screen, list) = openMyComplaints(server)
        val rows = list.binding.componentMyBugs.rvMyBugs
        // takeIf returns null while the list is empty, so waitFor keeps polling until both
        // complaints from Server arrive.
        assertEquals(2, waitFor { rows.adapter!!.itemCount.takeIf { it > 0 } })
        val first = rows.row(0)
        assertEquals("Card kept by ATM", first.findViewById<TextView>(R.id.tvTitle).text.toString())

        // Tapping the first row asks for the details of complaint "c-7".
        first.performClick()
        idle()
        val details = screen.shown() as MyComplaintsDetailsFragmentNew
        // The title fills in only once the details load has finished.
        waitFor { details.binding.tvTitle.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals(listOf("c-7"), server.detailsAsked)
        assertEquals(listOf("Card kept by ATM", "At the Mall Road branch"), listOf(details.binding.tvTitle.text.toString(), details.binding.tvDescription.text.toString()))
        assertEquals(true, details.binding.tvTitle.isShown)
    }

    @Test
    fun aComplaintsCommentsAreListedAndASentCommentIsPostedOnIt() {
        val server = Server()
        val (screen, list) = openMyComplaints(server)
        list.binding.componentMyBugs.rvMyBugs.row(0).performClick()
        // as? returns null while the list is still shown, so waitFor keeps polling until the
        // details fragment is in place and has its title.
        val details = waitFor { (screen.shown() as? MyComplaintsDetailsFragmentNew)?.takeIf { it.binding.tvTitle.text.isNotEmpty() } }

        details.binding.btnComments.performClick()
        // The comments fragment is looked up among all fragments and waited for until it is
        // resumed, so its binding and list are ready.
        val sheet = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<CommentsFragment>().firstOrNull()?.takeIf { it.isResumed } }
        assertEquals("Card still not returned", sheet.binding.rvComments.row(0).findViewById<TextView>(R.id.tvComment).text.toString())

        sheet.binding.etComment.setText("Please call the customer")
        sheet.binding.btnSend.performClick()
        // Posting happens off the main thread, so the test waits until Server records the call.
        waitFor { server.posted.firstOrNull() }
        // The sign-in token, the complaint and its kind, the text, and no mentions.
        assertEquals(listOf("tok-1", "c-7", "complaint", "Please call the customer", emptyList<String>()), server.posted.single())
    }
}
