/*
 * Tests MyComplaintsViewModel over a fake server that implements the list, search and filter-list
 * repositories. The first page is fetched on creation. Opening the filter fetches the tags,
 * statuses and assignees and stores them in the session. Applying a tag filter only stores it;
 * ApplyAllFilter then starts a search from page 0, and each LoadNextPage asks for the next page
 * and appends its rows. The tests wait on the state flow for a view state and a row count, because
 * other states pass in between.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.ComplaintReportResponse
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2complaint.data.model.ComplaintReportModel
import com.elnorel.v2complaint.data.model.LoadPartialsResponse
import com.elnorel.v2complaint.domain.repo.IComplaintReportRepo
import com.elnorel.v2complaint.domain.repo.IMyComplaintsRepo
import com.elnorel.v2complaint.domain.repo.IMyComplaintsSearchRepo
import com.elnorel.v2complaint.domain.usecase.LoadPartialsUseCase
import com.elnorel.v2complaint.domain.usecase.MyComplaintsSearchUseCase
import com.elnorel.v2complaint.domain.usecase.MyComplaintsUseCase
import com.elnorel.v2complaint.presentation.mycomplaints.FilterOption
import com.elnorel.v2complaint.presentation.mycomplaints.intent.MyComplaintIntent
import com.elnorel.v2complaint.presentation.mycomplaints.model.MyComplaintModel
import com.elnorel.v2complaint.presentation.mycomplaints.model.MyComplaintResponse
import com.elnorel.v2complaint.presentation.mycomplaints.state.MyComplaintState
import com.elnorel.v2complaint.presentation.mycomplaints.state.MyComplaintViewState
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

/** My complaints: the first page on open, the filter sheet's lists fetched on first use, and a filtered search paged from its start. */
@RunWith(RobolectricTestRunner::class)
class MyComplaintsViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun complaints(prefix: String, count: Int) = (1..count).map { MyComplaintModel(kuid = "$prefix-$it", bugTitle = "Complaint $it") }

    /** Answers as the complaint list endpoints would, and keeps what they were asked. */
    private class Server : IMyComplaintsRepo, IMyComplaintsSearchRepo, IComplaintReportRepo {
        /**
         * Pages asked of the plain list, in call order.
         */
        val asked = mutableListOf<Int>()
        val searches = mutableListOf<List<Any>>()
        override suspend fun myComplaints(page: Int): Resource<MyComplaintResponse> {
            asked += page
            // Three rows, which the test expects to end the list.
            return Resource.Valid(MyComplaintResponse((1..3).map { MyComplaintModel(kuid = "c-$it") }))
        }
        override suspend fun myComplaintsSearch(searchText: String, statuses: List<String>, categories: List<String>, priorities: List<String>, page: Int): Resource<MyComplaintResponse> {
            // The repository sends these as search_query, assignees, tags, status and the page.
            searches += listOf(searchText, statuses, categories, priorities, page)
            // Always 25 rows named by page and position, so the test can tell pages apart; 25 rows
            // are expected not to end the list.
            return Resource.Valid(MyComplaintResponse((1..25).map { MyComplaintModel(kuid = "found-$page-$it") }))
        }
        /**
         * Two tags, one assignee and one status, which the first test finds both in the sheet and
         * in the session.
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

    /**
     * Waits up to five seconds for the first state matching until.
     */
    private fun MyComplaintsViewModel.await(until: (MyComplaintState) -> Boolean) = runBlocking { withTimeout(5_000) { state.first(until) } }

    @Test
    fun listOpensOnItsFirstPageAndTheFilterSheetFetchesItsListsOnce() {
        // Clears partials left by other tests so opening the filter has to fetch them.
        BugReportingAndComplaintSession.clearPartials()
        val server = Server()
        val vm = MyComplaintsViewModel(MyComplaintsUseCase(server), MyComplaintsSearchUseCase(server), LoadPartialsUseCase(server), AuthHelper(RuntimeEnvironment.getApplication()))

        val first = vm.await { it.mComplaintState == MyComplaintViewState.Loaded }
        // The ids are sorted so the check does not depend on row order. The list was asked for
        // page 0 while the state reports page 1, so page holds the next page to fetch.
        assertEquals(listOf(listOf("c-1", "c-2", "c-3"), 1, true), listOf(first.mComplaints.map { it.kuid }.sorted(), first.page, first.endReached))

        // Opening the filter fills the sheet and the session with the fetched tags, statuses and assignees.
        vm.onIntent(MyComplaintIntent.OnFilterToggle)
        // Waits for the toggle state, which carries the fetched tags.
        val open = vm.await { it.mComplaintState == MyComplaintViewState.OnFilterViewToggle }
        assertEquals(listOf("Cards", "ATM"), open.filterSelectionTag.listToShow.map { it.name })
        // filterEnabled is set, and the session now holds every fetched kind by id.
        assertEquals(listOf(true, listOf("t-1", "t-2"), listOf("a-1"), listOf("s-1")), listOf(open.filterEnabled, BugReportingAndComplaintSession.mTags.map { it.kuid }, BugReportingAndComplaintSession.mAssignees.map { it.kuid }, BugReportingAndComplaintSession.mStatuses.map { it.kuid }))
    }

    @Test
    fun filteredSearchStartsAtTheFirstPageAndPagesOnFromThere() {
        val server = Server()
        val vm = MyComplaintsViewModel(MyComplaintsUseCase(server), MyComplaintsSearchUseCase(server), LoadPartialsUseCase(server), AuthHelper(RuntimeEnvironment.getApplication()))
        vm.await { it.mComplaintState == MyComplaintViewState.Loaded }

        // Stores the tag pick under the Tag option; no search is sent until ApplyAllFilter, as the
        // two-entry check below confirms.
        vm.onIntent(MyComplaintIntent.ApplyFilter(listOf("t-2" to "ATM"), FilterOption.Tag))
        vm.await { it.mComplaintState == MyComplaintViewState.OnApplyFilter }
        vm.onIntent(MyComplaintIntent.ApplyAllFilter)
        // The search's 25 rows replace the 3 first-page rows; a size of 25 rather than 28 shows
        // the rows were replaced.
        vm.await { it.mComplaintState == MyComplaintViewState.Loaded && it.mComplaints.size == 25 }
        vm.onIntent(MyComplaintIntent.LoadNextPage)
        // Polls the recorder, since the second search may be recorded before the merged state
        // appears.
        runBlocking { withTimeout(5_000) { while (server.searches.size < 2) delay(10) } }

        // Search pages count from 0: the applied filter sends page 0 and the next page sends page
        // 1, both with only the tag id in the third slot.
        assertEquals(listOf(listOf("", emptyList<String>(), listOf("t-2"), emptyList<String>(), 0), listOf("", emptyList<String>(), listOf("t-2"), emptyList<String>(), 1)), server.searches)
        val s = vm.await { it.mComplaintState == MyComplaintViewState.Loaded && it.mComplaints.size == 50 }
        // After two pages, page is 2, the next one to ask for, and 25-row answers do not end the
        // list.
        assertEquals(listOf(2, false), listOf(s.page, s.endReached))
        // The plain list was asked only once, on creation; searching does not fetch it again.
        assertEquals(listOf(0), server.asked)
    }

    @Test
    fun aNextPageIsListedAfterTheRowsAlreadyShown() {
        val server = Server()
        val vm = MyComplaintsViewModel(MyComplaintsUseCase(server), MyComplaintsSearchUseCase(server), LoadPartialsUseCase(server), AuthHelper(RuntimeEnvironment.getApplication()))
        vm.await { it.mComplaintState == MyComplaintViewState.Loaded }

        vm.onIntent(MyComplaintIntent.ApplyFilter(listOf("t-2" to "ATM"), FilterOption.Tag))
        vm.await { it.mComplaintState == MyComplaintViewState.OnApplyFilter }
        vm.onIntent(MyComplaintIntent.ApplyAllFilter)
        vm.await { it.mComplaintState == MyComplaintViewState.Loaded && it.mComplaints.size == 25 }
        vm.onIntent(MyComplaintIntent.LoadNextPage)

        val s = vm.await { it.mComplaintState == MyComplaintViewState.Loaded && it.mComplaints.size == 50 }
        // Rows 0 and 25 are the first rows of pages 0 and 1, so the new page is appended after the
        // rows already shown.
        assertEquals(listOf("found-0-1", "found-1-1"), listOf(s.mComplaints[0].kuid, s.mComplaints[25].kuid))
    }
}
