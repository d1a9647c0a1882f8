/*
 * Exercises MyBugsViewModel's paging, filtering and debounced search against one fake Server. The
 * fake Server implements the list, search and bug-report repositories. The list repository answers
 * from a map keyed by zero-based page number and records each page asked. The search repository
 * records its arguments and returns a swappable answer. All use cases share that one server. Each
 * test waits for the first Loaded before sending intents.
 */
package com.elnorel.v2.presentation.mybugs.viewmodels

import android.os.Looper
import com.elnorel.network.utils.ErrorModel
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.BugReportResponse
import com.elnorel.shared.data.model.MyBug
import com.elnorel.shared.data.model.MyBugsResponse
import com.elnorel.shared.data.model.SignInResponse
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2.data.model.BugReportModel
import com.elnorel.v2.data.model.LoadPartialsResponse
import com.elnorel.v2.domain.repo.IBugReportRepo
import com.elnorel.v2.domain.repo.IMyBugsRepo
import com.elnorel.v2.domain.repo.IMyBugsSearchRepo
import com.elnorel.v2.domain.usecase.LoadPartialsUseCase
import com.elnorel.v2.domain.usecase.MyBugsSearchUseCase
import com.elnorel.v2.domain.usecase.MyBugsUseCase
import com.elnorel.v2.presentation.mybugs.FilterOption
import com.elnorel.v2.presentation.mybugs.intent.MyBugIntent
import com.elnorel.v2.presentation.mybugs.state.MyBugViewState
import com.elnorel.v2.presentation.mybugs.state.MyBugsState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** My bugs: the list loads page by page, and a filter or a typed query goes to the search from its first page. */
@RunWith(RobolectricTestRunner::class)
class MyBugsViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    private val auth = AuthHelper(RuntimeEnvironment.getApplication())

    /**
     * Makes count bugs with ids such as "p0-1" to "p0-25".
     */
    private fun bugs(prefix: String, count: Int) = (1..count).map { MyBug(kuid = "$prefix-$it", bugTitle = "Bug $it") }

    /** Answers as the my-bugs endpoints would, and keeps what they were asked. */
    private class Server(val pages: Map<Int, Resource<MyBugsResponse>>) : IMyBugsRepo, IMyBugsSearchRepo, IBugReportRepo {
        val asked = mutableListOf<Int>()
        val searches = mutableListOf<List<Any>>()
        /**
         * The default search answer holds 25 bugs, a full page, so the view model goes on to ask
         * for the next search page.
         */
        var search: Resource<MyBugsResponse> = Resource.Valid(MyBugsResponse((1..25).map { MyBug(kuid = "found-$it") }))
        /**
         * getValue throws for a page missing from the map, so asking for a page a test did not
         * supply fails, and the page is recorded only after a successful lookup.
         */
        override suspend fun myBugs(pageNo: Int): Resource<MyBugsResponse> = pages.getValue(pageNo).also { asked += pageNo }
        /**
         * The parameter names do not describe the values; by position they are query, assignees,
         * tags, status and page.
         */
        override suspend fun myBugsSearch(pageNo: String, assignedTo: List<String>, createdBy: List<String>, status: List<String>, rowNum: Int): Resource<MyBugsResponse> {
            // The repository sends these as search_query, assignees, tags, status and pg.
            searches += listOf(pageNo, assignedTo, createdBy, status, rowNum)
            return search
        }
        /**
         * Both answer Invalid; the paging and search paths under test only need the myBugs and
         * search answers.
         */
        override suspend fun fetchLoadPartials(): Resource<LoadPartialsResponse> = Resource.Invalid()
        override suspend fun submitBug(model: BugReportModel, parts: List<MultipartBody.Part>): Resource<BugReportResponse> = Resource.Invalid()
    }

    private fun open(server: Server) = MyBugsViewModel(MyBugsUseCase(server), MyBugsSearchUseCase(server), LoadPartialsUseCase(server), auth)

    private fun MyBugsViewModel.await(until: (MyBugsState) -> Boolean) = runBlocking { withTimeout(5_000) { state.first(until) } }

    @Test
    fun firstPageLoadsOnOpenAndOnlyAFullPageAsksForTheNext() {
        // Page 0 is full at 25 bugs; page 1 is short at 3.
        val server = Server(mapOf(0 to Resource.Valid(MyBugsResponse(bugs("p0", 25))), 1 to Resource.Valid(MyBugsResponse(bugs("p1", 3)))))
        val vm = open(server)

        var s = vm.await { it.mBugState == MyBugViewState.Loaded }
        // state.page counts loaded pages (1 after repository page 0), and endReached stays false
        // because 25 bugs fill a page.
        assertEquals(listOf(1, 25, false), listOf(s.page, s.mMyBugs.size, s.endReached))

        vm.onIntent(MyBugIntent.LoadNextPage)
        s = vm.await { it.mBugState == MyBugViewState.Loaded && it.page == 2 }
        assertEquals((bugs("p0", 25) + bugs("p1", 3)).map { it.kuid }.toSet(), s.mMyBugs.map { it.kuid }.toSet())
        // The repository saw pages 0 and 1 and no others, so no further page was requested.
        assertEquals(listOf(0, 1), server.asked)
        // Three bugs is less than a page: the list has reached its end.
        assertEquals(true, s.endReached)
    }

    @Test
    fun aNextPageIsListedAfterTheBugsAlreadyShown() {
        val server = Server(mapOf(0 to Resource.Valid(MyBugsResponse(bugs("p0", 25))), 1 to Resource.Valid(MyBugsResponse(bugs("p1", 3)))))
        val vm = open(server)
        vm.await { it.mBugState == MyBugViewState.Loaded }

        vm.onIntent(MyBugIntent.LoadNextPage)
        val s = vm.await { it.mBugState == MyBugViewState.Loaded && it.page == 2 }
        // The order is checked this time: page 0's bugs come first, then page 1's are appended
        // after them.
        assertEquals((bugs("p0", 25) + bugs("p1", 3)).map { it.kuid }, s.mMyBugs.map { it.kuid })
    }

    @Test
    fun filtersAndTheLastTypedQuerySearchFromTheFirstPageAndAnExpiredSignInSignsOut() {
        // Empties the partials held in the shared session object.
        BugReportingAndComplaintSession.clearPartials()
        // Only page 0 is mapped, so a myBugs call for page 1 would throw; paging after a filter
        // has to go through the search instead.
        val server = Server(mapOf(0 to Resource.Valid(MyBugsResponse(bugs("p0", 2)))))
        val vm = open(server)
        vm.await { it.mBugState == MyBugViewState.Loaded }

        // ApplyFilter only stages assignee a-1 and reports OnApplyFilter; the search runs on
        // ApplyAllFilter.
        vm.onIntent(MyBugIntent.ApplyFilter(listOf("a-1" to "Sana Malik"), FilterOption.Assignee))
        vm.await { it.mBugState == MyBugViewState.OnApplyFilter }
        vm.onIntent(MyBugIntent.ApplyAllFilter)
        // The list is swapped for the search results, whose ids start with "found".
        vm.await { it.mBugState == MyBugViewState.Loaded && it.mMyBugs.all { b -> b.kuid.startsWith("found") } }
        // The search starts from its first page, and its next page is the second one.
        vm.onIntent(MyBugIntent.LoadNextPage)
        runBlocking { withTimeout(5_000) { while (server.searches.size < 2) delay(10) } }
        // Both searches use an empty query and assignee a-1, for search pages 0 and then 1.
        assertEquals(listOf(listOf("", listOf("a-1"), emptyList<String>(), emptyList<String>(), 0), listOf("", listOf("a-1"), emptyList<String>(), emptyList<String>(), 1)), server.searches)
        vm.await { it.mBugState == MyBugViewState.Loaded && it.page == 2 }

        // Typing is debounced: only the query standing a second after the last keystroke is searched, trimmed.
        vm.onIntent(MyBugIntent.SearchTextChange("ca"))
        // Waiting until "ca" reaches the state ensures the first keystroke is handled before the
        // second replaces it.
        runBlocking { withTimeout(5_000) { while (vm.myBugsState.query != "ca") delay(10) } }
        vm.onIntent(MyBugIntent.SearchTextChange(" card "))
        // " card " is stored trimmed.
        runBlocking { withTimeout(5_000) { while (vm.myBugsState.query != "card") delay(10) } }
        // The answer and the sign-in are set before the debounce elapses, so the search that fires
        // gets a 401 while a user is signed in.
        server.search = Resource.Invalid(ErrorModel("Session expired", responseCode = 401))
        auth.savePassportToken("tok-1")
        auth.saveSignInResponse(SignInResponse(true, SignInResponse.User("u-1", "Sana Malik", "sana@example.com"), "tok-1"))
        // Advances the main looper's clock by one second and runs what came due, which is how the
        // debounce elapses here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val s = vm.await { it.mBugState is MyBugViewState.Failed }
        // After the two filter searches, exactly one more search ran: for "card" from page 0,
        // still with a-1. The query "ca" was never searched.
        assertEquals(listOf("card", listOf("a-1"), emptyList<String>(), emptyList<String>(), 0), server.searches.drop(2).single())
        assertEquals(MyBugViewState.Failed(ErrorModel("Session expired", responseCode = 401)), s.mBugState)
        assertEquals(false, auth.isSignedIn())
    }
}
