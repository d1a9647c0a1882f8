/*
 * Drives the complaint reporting activity end to end under Robolectric. The test signs a user in,
 * then builds both dependency containers: a fake server backs the complaint list, search and
 * filter-list use cases, and every other repository is a proxy that throws. It opens the activity
 * in its my-complaints mode and reads the list rows. It then picks a tag in the tag sheet, applies
 * the sheet and then the filter panel, and checks the single search the server recorded and the
 * narrowed list. Background loading is awaited by polling with waitFor, and the After methods
 * reset Koin and the process-wide session, sign-in and flag.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.fragments

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elnorel.cache.PrefsHelper
import com.elnorel.complaint.R
import com.elnorel.di.BugReportDependencyManager
import com.elnorel.dicomplaint.ComplaintReportDependencyManager
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.network.utils.APIHelper
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.ComplaintReportResponse
import com.elnorel.shared.data.model.SignInResponse
import com.elnorel.shared.data.model.Tag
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
import com.elnorel.v2complaint.data.model.LoadPartialsResponse
import com.elnorel.v2complaint.domain.repo.IComplaintReportRepo
import com.elnorel.v2complaint.domain.repo.IMyComplaintsRepo
import com.elnorel.v2complaint.domain.repo.IMyComplaintsSearchRepo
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
import com.elnorel.v2complaint.presentation.mycomplaints.model.MyComplaintModel
import com.elnorel.v2complaint.presentation.mycomplaints.model.MyComplaintResponse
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

/** My complaints opened from the host: the list, and a tag picked in the filter's sheet searching the complaints. */
@RunWith(RobolectricTestRunner::class)
class MyComplaintsFragmentTest {

    /**
     * Stops the global Koin context after each test so a later test can start its own.
     */
    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * The session, partials, saved sign-in and the my-complaint flag outlive a single test in the
     * same process, so each one is reset here rather than left for the next test.
     */
    @After
    fun clearComplaints() {
        BugReportingAndComplaintSession.clearSession()
        BugReportingAndComplaintSession.clearPartials()
        AuthHelper(RuntimeEnvironment.getApplication()).clearSignIn()
        // Set before the activity is built so it opens the list, and cleared so a later test does
        // not inherit it.
        APIHelper.isMyComplaint = false
    }

    /** A repository the list never reaches. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "toString" -> "unused"
            "hashCode" -> 0
            "equals" -> proxy === args?.get(0)
            else -> throw UnsupportedOperationException(method.name)
        }
    } as T

    /** Answers as the complaint list, search and filter-list endpoints would, and keeps the searches. */
    private class Server : IMyComplaintsRepo, IMyComplaintsSearchRepo, IComplaintReportRepo {
        /**
         * Each search appends its five arguments in call order: text, statuses, categories,
         * priorities and page. The test expects exactly one entry.
         */
        val searches = mutableListOf<List<Any>>()
        /**
         * Any page answers the same two complaints, which the test reads back as row titles.
         */
        override suspend fun myComplaints(page: Int): Resource<MyComplaintResponse> =
            Resource.Valid(MyComplaintResponse(listOf(MyComplaintModel(kuid = "c-1", bugTitle = "Late transfer"), MyComplaintModel(kuid = "c-2", bugTitle = "Card kept by ATM"))))
        override suspend fun myComplaintsSearch(searchText: String, statuses: List<String>, categories: List<String>, priorities: List<String>, page: Int): Resource<MyComplaintResponse> {
            searches += listOf(searchText, statuses, categories, priorities, page)
            // Answers only c-2 whatever the filter, so the list shrinking to one row shows the
            // search result replaced the first page.
            return Resource.Valid(MyComplaintResponse(listOf(MyComplaintModel(kuid = "c-2", bugTitle = "Card kept by ATM"))))
        }
        /**
         * Two tags, so the tag sheet shows two rows; the test picks the second, t-2.
         */
        override suspend fun fetchLoadPartials(): Resource<LoadPartialsResponse> = Resource.Valid(
            LoadPartialsResponse(
                assignees = listOf(LoadPartialsResponse.AssingneeDto("a-1", "Sana Malik")),
                tags = listOf(LoadPartialsResponse.TagDto("t-1", "Cards"), LoadPartialsResponse.TagDto("t-2", "ATM")),
                resolutionStatus = listOf(LoadPartialsResponse.ResolutionStatusDto("s-1", "Open")),
            )
        )
        /**
         * Submitting is not part of this flow, so it just answers Invalid.
         */
        override suspend fun submitComplaint(bugReportData: ComplaintReportModel, multipartAttachments: List<MultipartBody.Part>): Resource<ComplaintReportResponse> = Resource.Invalid()
    }

    // The view models load off the main thread: run both until the screen shows the result.
    private fun <T : Any> waitFor(what: () -> T?): T {
        // Makes up to 500 tries of 10 ms each, about five seconds. Each try runs pending
        // main-looper work and returns the first non-null result, then sleeps so background work
        // can progress. If nothing shows, error throws IllegalStateException.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(10)
        }
        error("nothing showed")
    }

    /**
     * Forces a measure and layout at a fixed 1080 by 1920 on each try so the RecyclerView binds
     * view holders. Until the position is bound, findViewHolderForAdapterPosition returns null and
     * waitFor tries again.
     */
    private fun RecyclerView.row(position: Int): View = waitFor {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)
    }.itemView

    /**
     * Reads tvTitle for every adapter position in order. All rows must fit in the 1920-pixel
     * layout, or row() for an off-screen position stays null and times out.
     */
    private fun RecyclerView.titles() = (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.tvTitle).text.toString() }

    @Test
    fun aTagPickedInTheFilterSheetSearchesTheComplaintsByIt() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PrefsHelper(app)
        val auth = AuthHelper(app)
        auth.savePassportToken("tok-1")
        auth.saveSignInResponse(SignInResponse(true, SignInResponse.User("u-1", "Sana Malik", "sana@example.com"), "tok-1"))
        val server = Server()
        // One throwing proxy serves every use case that takes the room repository; none of them
        // runs in this flow.
        val room = unused<IRoomRepo>()
        // The SDK's start builds both containers: the complaint screen's own view model comes from the bug reporter's.
        BugReportDependencyManager.init(
            app, prefs, auth, BugCommentsUseCase(unused()), BugPostCommentUseCase(unused()), BugDeleteCommentUseCase(unused()),
            BugRatingEngineSubmitUseCase(prefs, auth, unused()), BugDetailsUseCase(unused()), MyBugsUseCase(unused()), MyBugsSearchUseCase(unused()),
            BugLoadPartialsUseCase(unused()), BugSignInUseCase(unused()), SubmitBugReportUseCase(unused(), room, auth, app),
            SubmitBugReproStepsUseCase(app, room, unused()), unused<SharedRepository>(), DateFormatUseCase(),
            SurveyFeedbackSubmitUseCase(app, prefs, auth, unused()),
        )
        // Only the complaint list, search and filter-list use cases are backed by the fake server
        // here; every other use case gets a throwing proxy.
        ComplaintReportDependencyManager.init(
            app, prefs, auth, CommentsUseCase(unused()), PostCommentUseCase(unused()), DeleteCommentUseCase(unused()),
            RatingEngineSubmitUseCase(prefs, auth, unused()), ComplaintDetailsUseCase(unused()), MyComplaintsUseCase(server),
            MyComplaintsSearchUseCase(server), LoadPartialsUseCase(server), SignInUseCase(unused()),
            SubmitComplaintReportUseCase(unused(), room, auth, app), SubmitComplaintReproStepsUseCase(app, room, unused()),
            unused<SharedRepository>(), DateFormatUseCase(),
        )
        // As ComplaintReportingActivity.startToMyComplaint opens it.
        APIHelper.isMyComplaint = true
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the list fragment can appear during this call or shortly after.
        val screen = Robolectric.buildActivity(ComplaintReportingActivity::class.java).setup().get()
        // The lookup is polled because the fragment may not be in the container yet; the safe cast
        // gives null until a MyComplaintsFragment is there.
        val list = waitFor { screen.supportFragmentManager.findFragmentById(R.id.fi_fragmentContainer) as? MyComplaintsFragment }
        val rows = list.binding.componentMyBugs.rvMyBugs
        // Waits for both server rows before reading the titles in adapter order.
        waitFor { rows.adapter!!.itemCount.takeIf { it == 2 } }
        assertEquals(listOf("Late transfer", "Card kept by ATM"), rows.titles())

        // The floating button opens the filter panel, whose rvFilters rows are tapped next.
        list.binding.fabFilter.performClick()
        // The second filter of the panel is the tag filter.
        list.binding.componentMyBugsFilter.rvFilters.row(1).performClick()
        // The sheet is found among all fragments and accepted only once resumed, so its binding
        // and list exist before they are used.
        val sheet = waitFor { screen.supportFragmentManager.fragments.filterIsInstance<TagSelectionFragment>().firstOrNull()?.takeIf { it.isResumed } }
        val tags = sheet.binding.rvFilter
        waitFor { tags.adapter?.itemCount?.takeIf { it == 2 } }
        // Taps the second tag, t-2.
        tags.row(1).performClick()
        // The sheet takes each tap on its own coroutine: Apply once the pick shows, as the user does.
        @Suppress("UNCHECKED_CAST")
        waitFor { (tags.adapter as ListAdapter<Tag, *>).currentList[1].isSelected.takeIf { it } }
        sheet.binding.btnApply.performClick()
        // Waits until no TagSelectionFragment remains, so the sheet's Apply has finished before
        // the panel's own Apply is pressed.
        waitFor { screen.supportFragmentManager.fragments.none { it is TagSelectionFragment }.takeIf { it } }

        list.binding.componentMyBugsFilter.btnApply.performClick()
        // The search runs off the main thread, so poll until the server has recorded a call.
        waitFor { server.searches.firstOrNull() }
        // No text, no status, the picked tag, no assignee, from the first page.
        assertEquals(listOf("", emptyList<String>(), listOf("t-2"), emptyList<String>(), 0), server.searches.single())
        // The one-row search result replaces the two first-page rows rather than being added to
        // them.
        waitFor { rows.adapter!!.itemCount.takeIf { it == 1 } }
        assertEquals(listOf("Card kept by ATM"), rows.titles())
    }
}
