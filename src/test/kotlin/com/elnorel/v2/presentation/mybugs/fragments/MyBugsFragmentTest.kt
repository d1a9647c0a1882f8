/*
 * Runs the real BugReportingActivity in Robolectric and reaches My bugs by tapping through the
 * hub's menu and the profile. The view models load off the main thread, so every step taps a view
 * and then polls with waitFor, idling the main looper, until the next fragment or row shows.
 * Server answers every repository call the screens make and records what was sent, so the tests
 * check both what the user sees and what reached the backend. Dependencies that should not be
 * reached are proxies that throw. Sign-in, report session and partials are shared state, which the
 * @After methods clear.
 */
package com.elnorel.v2.presentation.mybugs.fragments

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elnorel.bugreport.R
import com.elnorel.cache.PrefsHelper
import com.elnorel.di.BugReportDependencyManager
import com.elnorel.fusioninspect.ui.activities.BugReportingActivity
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.network.utils.ErrorModel
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.BugDetailsResponse
import com.elnorel.shared.data.model.BugReportResponse
import com.elnorel.shared.data.model.CommentsResponse
import com.elnorel.shared.data.model.PostCommentResponse
import com.elnorel.shared.data.model.MyBug
import com.elnorel.shared.data.model.MyBugsResponse
import com.elnorel.shared.data.model.SignInResponse
import com.elnorel.shared.domain.SharedRepository
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.shared.usecase.DateFormatUseCase
import com.elnorel.v2.data.model.BugReportModel
import com.elnorel.v2.data.model.LoadPartialsResponse
import com.elnorel.v2.domain.repo.IBugDetailsRepo
import com.elnorel.v2.domain.repo.IBugReportRepo
import com.elnorel.v2.domain.repo.ICommentsRepo
import com.elnorel.v2.domain.repo.IPostCommentRepo
import com.elnorel.v2.domain.repo.IMyBugsRepo
import com.elnorel.v2.domain.repo.IMyBugsSearchRepo
import com.elnorel.v2.domain.usecase.BugDetailsUseCase
import com.elnorel.v2.domain.usecase.CommentsUseCase
import com.elnorel.v2.domain.usecase.DeleteCommentUseCase
import com.elnorel.v2.domain.usecase.LoadPartialsUseCase
import com.elnorel.v2.domain.usecase.MyBugsSearchUseCase
import com.elnorel.v2.domain.usecase.MyBugsUseCase
import com.elnorel.v2.domain.usecase.PostCommentUseCase
import com.elnorel.v2.domain.usecase.RatingEngineSubmitUseCase
import com.elnorel.v2.domain.usecase.SignInUseCase
import com.elnorel.v2.domain.usecase.SubmitBugReportUseCase
import com.elnorel.v2.domain.usecase.SubmitBugReproStepsUseCase
import com.elnorel.v2.domain.usecase.SurveyFeedbackSubmitUseCase
import com.elnorel.v2.presentation.bugreportdisplay.BugReportDisplayFragment
import com.elnorel.v2.presentation.bugreportdisplay.ProfileFragment
import com.elnorel.shared.data.model.Status
import androidx.recyclerview.widget.ListAdapter
import com.elnorel.v2.presentation.signin.fragments.SignInFragment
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

/** My bugs, from the hub's profile: the list of the user's bugs, a tapped bug's details, its screenshot's preview and its comments, a status filter; an expired sign-in sends the user back to sign in. */
@RunWith(RobolectricTestRunner::class)
class MyBugsFragmentTest {

    /**
     * Koin's context is global and Robolectric builds a new application for each test, so Koin is
     * stopped after each one.
     */
    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * The report session, its partials and the stored sign-in outlive a single test, so they are
     * cleared for the next one.
     */
    @After
    fun clearReport() {
        BugReportingAndComplaintSession.clearSession()
        BugReportingAndComplaintSession.clearPartials()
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

    /** Answers as the my-bugs, search, bug-details and comment endpoints would (filter lists when given), and keeps the bugs whose details were asked, the details it gave and the comments posted. */
    private class Server : IMyBugsRepo, IBugDetailsRepo, IBugReportRepo, ICommentsRepo, IPostCommentRepo, IMyBugsSearchRepo {
        /**
         * The two bugs the list shows; bug-7 comes first, and the tests tap it.
         */
        val listed = listOf(MyBug(kuid = "bug-7", bugTitle = "OTP never arrives"), MyBug(kuid = "bug-8", bugTitle = "Balance not refreshed"))
        /**
         * The single comment every comments request returns; its text is what the comments sheet
         * must show.
         */
        val comment = CommentsResponse.Comment("u-2", "Ali Raza", "c-1", "Seen on Android 14")
        /**
         * Bug ids whose details were requested, in order.
         */
        val detailsAsked = mutableListOf<String>()
        /**
         * The details objects handed back, so the test can compare the screen with exactly what
         * was given.
         */
        val detailsGiven = mutableListOf<BugDetailsResponse.BugDetails>()
        /**
         * Each posted comment's arguments, in parameter order: name, bug id, sprint id, parent
         * comment id, mentions.
         */
        val posted = mutableListOf<List<Any>>()
        /**
         * Each search's arguments, in parameter order: page, assignees, creators, statuses, row
         * number.
         */
        val searches = mutableListOf<List<Any>>()
        /**
         * Partials fail by default, so the filter lists stay empty unless a test provides them.
         */
        var partials: Resource<LoadPartialsResponse> = Resource.Invalid()
        override suspend fun fetchLoadPartials(): Resource<LoadPartialsResponse> = partials
        override suspend fun myBugsSearch(pageNo: String, assignedTo: List<String>, createdBy: List<String>, status: List<String>, rowNum: Int): Resource<MyBugsResponse> {
            searches += listOf(pageNo, assignedTo, createdBy, status, rowNum)
            // Whatever the filters, a search answers with only bug-8; the test checks the filters
            // it was sent, not this answer.
            return Resource.Valid(MyBugsResponse(listOf(MyBug(kuid = "bug-8", bugTitle = "Balance not refreshed"))))
        }
        override suspend fun comments(pageNo: String, bugExternalId: String, sprintExternalId: String): Resource<CommentsResponse> =
            Resource.Valid(CommentsResponse(true, listOf(comment)))
        override suspend fun submitComment(name: String, bugExternalId: String, sprintExternalId: String, parentCommentExternalId: String, list: MutableList<String>): Resource<PostCommentResponse> {
            posted += listOf(name, bugExternalId, sprintExternalId, parentCommentExternalId, list)
            return Resource.Valid(PostCommentResponse(true))
        }
        /**
         * Submitting a bug always fails here; these tests never submit one.
         */
        override suspend fun submitBug(model: BugReportModel, parts: List<MultipartBody.Part>): Resource<BugReportResponse> = Resource.Invalid()
        /**
         * A test may replace this answer, as the expired sign-in test does with a 401.
         */
        var bugs: Resource<MyBugsResponse> = Resource.Valid(MyBugsResponse(listed))
        override suspend fun myBugs(pageNo: Int): Resource<MyBugsResponse> = bugs
        /**
         * Records the id asked for, then returns details for that same id and records them too.
         */
        override suspend fun bugDetails(bugId: String): Resource<BugDetailsResponse> {
            detailsAsked += bugId
            return Resource.Valid(BugDetailsResponse(true, BugDetailsResponse.BugDetails(
                kuid = bugId, bugTitle = "OTP never arrives", description = "No SMS after the transfer", deviceModel = "Google|Pixel 8",
                images = "https://files/1.webp",
            ).also { detailsGiven += it }))
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // The view models load off the main thread: run both until the screen shows the result.
    private fun <T : Any> waitFor(what: () -> T?): T {
        // 500 rounds of idling, checking and a 10 ms sleep: at least about five seconds before it
        // gives up with an error.
        repeat(500) {
            idle()
            what()?.let { return it }
            Thread.sleep(10)
        }
        error("nothing showed")
    }

    /**
     * The fragment currently in the activity's container; !! throws if the container is empty.
     */
    private fun BugReportingActivity.shown() = supportFragmentManager.findFragmentById(R.id.fi_fragmentContainer)!!

    /**
     * A RecyclerView has no view holders until it is measured and laid out. Each round lays it out
     * again at a fixed 1080×1920, so rows bound since the last try appear, and it waits until the
     * holder at position exists.
     */
    private fun RecyclerView.row(position: Int): View = waitFor {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)
    }.itemView

    /** Signed in, the reporter's hub, its profile, then my bugs: the list as the user sees it. */
    private fun openMyBugs(server: Server): BugReportingActivity {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PrefsHelper(app)
        val auth = AuthHelper(app)
        // Both a token and a sign-in response are stored, since a token alone does not count as
        // signed in.
        auth.savePassportToken("tok-1")
        auth.saveSignInResponse(SignInResponse(true, SignInResponse.User("u-1", "Sana Malik", "sana@example.com"), "tok-1"))
        val room = unused<IRoomRepo>()
        // The server serves comments, posting, details, my bugs, search and partials. Every other
        // dependency is a proxy that throws, so a call outside the tested flow fails.
        BugReportDependencyManager.init(
            app, prefs, auth, CommentsUseCase(server), PostCommentUseCase(server), DeleteCommentUseCase(unused()),
            RatingEngineSubmitUseCase(prefs, auth, unused()), BugDetailsUseCase(server), MyBugsUseCase(server), MyBugsSearchUseCase(server),
            LoadPartialsUseCase(server), SignInUseCase(unused()), SubmitBugReportUseCase(unused(), room, auth, app),
            SubmitBugReproStepsUseCase(app, room, unused()), unused<SharedRepository>(), DateFormatUseCase(),
            SurveyFeedbackSubmitUseCase(app, prefs, auth, unused()),
        )
        val shot = File(app.cacheDir, "shot.png")
        // A real 4×4 PNG is written and added to the report session, so the activity starts with
        // one screenshot in place.
        shot.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        BugReportingAndComplaintSession.addScreenShot(shot.path)
        val screen = Robolectric.buildActivity(BugReportingActivity::class.java).setup().get()
        idle()

        val hub = screen.shown() as BugReportDisplayFragment
        // The top bar's menu opens the profile.
        hub.binding.componentTopBar.ivMenu.performClick()
        idle()
        // The profile is not looked up in the main container but among all fragments, and single()
        // requires exactly one.
        val profile = screen.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        assertEquals("Sana Malik", profile.binding.tvTitle.text.toString())
        // The issues button opens My bugs in the container.
        profile.binding.btnIssues.performClick()
        idle()
        return screen
    }

    @Test
    fun theProfileListsMyBugsAndATappedBugShowsItsDetailsAndScreenshot() {
        val server = Server()
        val screen = openMyBugs(server)
        val rows = (screen.shown() as MyBugsFragment).binding.componentMyBugs.rvMyBugs
        // Waits until the list has rows, then expects both bugs Server listed.
        assertEquals(2, waitFor { rows.adapter!!.itemCount.takeIf { it > 0 } })
        val first = rows.row(0)
        assertEquals(server.listed[0].bugTitle, first.findViewById<TextView>(R.id.tvTitle).text.toString())

        // Tapping a row opens its details in the container.
        first.performClick()
        idle()
        val details = screen.shown() as MyBugDetailsFragment
        // tvMoreInfo becoming visible is the sign that the details have loaded.
        waitFor { details.binding.tvMoreInfo.takeIf { it.isShown } }
        // Details were requested once, for the tapped bug only.
        assertEquals(listOf(server.listed[0].kuid), server.detailsAsked)
        // The device model comes as "brand|model" and shows as its two parts.
        val given = server.detailsGiven.single()
        assertEquals(
            listOf(given.bugTitle, given.description, "Google", "Pixel 8"),
            listOf(details.binding.tvTitle, details.binding.tvDescription, details.binding.viewBrand.tvValue, details.binding.viewModel.tvValue).map { it.text.toString() },
        )

        // The screenshot in the attachment pager opens its preview over the details.
        val pager = details.binding.pagerAttachment.getChildAt(0) as RecyclerView
        pager.row(0).findViewById<View>(R.id.btnViewImage).performClick()
        idle()
        // The preview replaces the details in the container.
        assertEquals(ScreenshotPreviewFragment::class.java, screen.shown()::class.java)
    }

    @Test
    fun aBugsCommentsAreListedAndASentCommentIsPostedOnIt() {
        val server = Server()
        val screen = openMyBugs(server)
        val rows = (screen.shown() as MyBugsFragment).binding.componentMyBugs.rvMyBugs
        rows.row(0).performClick()
        // Opening the details and waiting for them to load happen in one step, since the screen
        // shown changes in between.
        val details = waitFor { (screen.shown() as? MyBugDetailsFragment)?.takeIf { it.binding.tvMoreInfo.isShown } }

        details.binding.btnComments.performClick()
        // The comments sheet is found among all fragments and is used only once it is resumed.
        val sheet = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<CommentsFragment>().firstOrNull()?.takeIf { it.isResumed } }
        val comment = sheet.binding.rvComments.row(0)
        // The first row shows the text of Server's comment.
        assertEquals(server.comment.comment, comment.findViewById<TextView>(R.id.tvComment).text.toString())

        sheet.binding.etComment.setText("Please check the OTP screen")
        sheet.binding.btnSend.performClick()
        // Sending is asynchronous, so the test waits until Server has recorded a post.
        waitFor { server.posted.firstOrNull() }
        // The sign-in token, the bug and its kind, the text, and no mentions.
        assertEquals(listOf("tok-1", "bug-7", "bug", "Please check the OTP screen", emptyList<String>()), server.posted.single())
    }

    @Test
    fun anExpiredSignInOnTheListSignsOutAndOpensSignIn() {
        // The my-bugs list is answered with a 401 failure.
        val server = Server().apply { bugs = Resource.Invalid(ErrorModel("Session expired", responseCode = 401)) }
        val screen = openMyBugs(server)
        // A 401 on the list replaces My bugs with the sign-in screen.
        waitFor { screen.shown() as? SignInFragment }
        // A fresh helper reads the stored state, showing the sign-in was cleared in storage and
        // not only on screen.
        assertEquals(false, AuthHelper(RuntimeEnvironment.getApplication()).isSignedIn())
    }

    // A status picked in the filter's sheet comes back to the list as the status filter, and Apply searches by it.
    @Test
    fun aStatusPickedInTheFilterSheetSearchesTheBugsByIt() {
        val server = Server().apply {
            // One tag and two statuses, so the status sheet has two rows to choose from.
            partials = Resource.Valid(LoadPartialsResponse(
                tags = listOf(LoadPartialsResponse.TagDto("t-1", "Login")),
                resolutionStatus = listOf(LoadPartialsResponse.ResolutionStatusDto("s-1", "Open"), LoadPartialsResponse.ResolutionStatusDto("s-2", "Fixed")),
            ))
        }
        val screen = openMyBugs(server)
        val list = screen.shown() as MyBugsFragment
        // Waits for both bugs to be listed before opening the filter.
        waitFor { list.binding.componentMyBugs.rvMyBugs.adapter!!.itemCount.takeIf { it == 2 } }

        // The floating button opens the filter panel.
        list.binding.fabFilter.performClick()
        // The first filter of the panel is the status filter.
        list.binding.componentMyBugsFilter.rvFilters.row(0).performClick()
        // The status sheet counts as open once it is resumed.
        val sheet = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<StatusSelectionFragment>().firstOrNull()?.takeIf { it.isResumed } }
        val statuses = sheet.binding.rvFilter
        // The sheet lists the two statuses from partials.
        waitFor { statuses.adapter?.itemCount?.takeIf { it == 2 } }
        // The second row is "Fixed", whose id is s-2.
        statuses.row(1).performClick()
        @Suppress("UNCHECKED_CAST")
        waitFor { (statuses.adapter as ListAdapter<Status, *>).currentList[1].isSelected.takeIf { it } }
        // The sheet's Apply hands the choice back to the list.
        sheet.binding.btnApply.performClick()
        // Waits until the sheet is gone, so the list has its new status filter before the panel's
        // Apply.
        waitFor { screen.supportFragmentManager.fragments.none { it is StatusSelectionFragment }.takeIf { it } }

        // The panel's Apply starts the search.
        list.binding.componentMyBugsFilter.btnApply.performClick()
        waitFor { server.searches.firstOrNull() }
        // No text, no assignee, no tag, the picked status, from the first page.
        assertEquals(listOf("", emptyList<String>(), emptyList<String>(), listOf("s-2"), 0), server.searches.single())
    }
}
