/*
 * Drives the bug list screen by loading paged bug results, the filter option lists and user
 * intents, and publishing one immutable MyBugsState through a StateFlow. Every change follows the
 * same pattern: copy myBugsState with new fields, then call emitState. The paginator picks the
 * plain list endpoint or the search endpoint depending on whether any query or filter selection is
 * set. Filter option lists come from the shared session and are fetched only when one of them is
 * empty. Intents are queued in a channel and handled one at a time by a collector that receives
 * this ViewModel.
 */
package com.elnorel.v2.presentation.mybugs.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import com.elnorel.bugreport.R
import com.elnorel.network.pagination.DefaultPaginator
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.FilterSelection
import com.elnorel.shared.data.model.MyBug
import com.elnorel.shared.data.model.MyBugsResponse
import com.elnorel.shared.data.model.SelectedFilter
import com.elnorel.shared.extensions.fiOrDefault
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2.data.mapper.toAssigneeList
import com.elnorel.v2.data.mapper.toStatusList
import com.elnorel.v2.data.mapper.toTagsList
import com.elnorel.v2.domain.usecase.LoadPartialsUseCase
import com.elnorel.v2.domain.usecase.MyBugsSearchUseCase
import com.elnorel.v2.domain.usecase.MyBugsUseCase
import com.elnorel.v2.presentation.mybugs.FilterOption
import com.elnorel.v2.presentation.mybugs.intent.MyBugIntent
import com.elnorel.v2.presentation.mybugs.model.FilterItem
import com.elnorel.v2.presentation.mybugs.state.MyBugViewState
import com.elnorel.v2.presentation.mybugs.state.MyBugsState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow

/**
 * ViewModel for MyBugs screen.
 *
 * Responsibilities:
 * - Load partials (tags, status, assignees)
 * - Manage state
 * - Handle errors
 */
class MyBugsViewModel(
    private val myBugsUseCase: MyBugsUseCase,
    private val myBugsSearchUseCase: MyBugsSearchUseCase,
    private val loadPartialsUseCase: LoadPartialsUseCase,
    private val authHelper: AuthHelper
) : ViewModel() {

    /**
     * Capacity Int.MAX_VALUE is treated as unlimited, so onIntent's send does not suspend;
     * consumeAsFlow lets this channel be collected only once, by handleIntent.
     */
    private val myBugIntent = Channel<MyBugIntent>(Int.MAX_VALUE)
    /**
     * This is also created with unlimited capacity; its pairs tie a selected filter to the option
     * it belongs to.
     */
    val filterSheetEvent = Channel<Pair<SelectedFilter, FilterOption>>(Int.MAX_VALUE)

    /**
     * This holds the raw bugs from each page in arrival order, duplicates included, while mMyBugs
     * in the state is deduplicated; filterSearchBugs clears it.
     */
    internal val myBugs = mutableListOf<MyBug>()
    /**
     * This is the working copy of the state that emitState publishes. Each filter starts with the
     * session's current lists as both its original and shown lists, which stay empty until
     * loadTagsAndAssignee stores fetched values.
     */
    var myBugsState = MyBugsState(
        filterSelectionAssignee = FilterSelection(
            BugReportingAndComplaintSession.mAssignees,
            BugReportingAndComplaintSession.mAssignees
        ),
        filterSelectionTag = FilterSelection(
            BugReportingAndComplaintSession.mTags,
            BugReportingAndComplaintSession.mTags
        ),
        filterSelectionStatus = FilterSelection(
            BugReportingAndComplaintSession.mStatuses,
            BugReportingAndComplaintSession.mStatuses
        ),
        filterItems = getFilterItems()
    )

    /**
     * The flow is seeded with the initial state, so collectors get the empty filters and the three
     * filter items at once.
     */
    private val _state: MutableStateFlow<MyBugsState> = MutableStateFlow(myBugsState)
    val state: StateFlow<MyBugsState> = _state.asStateFlow()

    /**
     * Page keys start at 0, and getNextKey derives the next key from the stored page. onError
     * clears sign-in when the error is an unauthorized access. onSuccess merges and deduplicates
     * the bugs with toSet and marks the end on a short page: 25 bugs leaves endReached false,
     * while 24 sets it to true.
     */
    internal val bugListPaginator = DefaultPaginator<Int, MyBugsResponse>(
        initialKey = 0,
        onLoadUpdated = { status ->
            myBugsState = when (status) {
                // Only the loading-started signal switches to LoadingNextPage. When loading ends,
                // mBugState is left for onSuccess or onError to set.
                true -> myBugsState.copy(
                    mBugState = MyBugViewState.LoadingNextPage,
                    isPageLoading = status
                )
                else -> myBugsState.copy(isPageLoading = status)
            }
            emitState()
        },
        onRequest = { nextPage ->
            if (nextPage == 0) {
                // Only the first page switches the whole screen to Loading; later pages show
                // LoadingNextPage, which onLoadUpdated sets.
                myBugsState = myBugsState.copy(mBugState = MyBugViewState.Loading)
                emitState()
            }
            if (isFilterApplied()) {
                // The selected lists are passed as toList copies, so the request gets the
                // selection as it was when the page was requested.
                myBugsSearchUseCase(
                    myBugsState.query,
                    myBugsState.filterSelectionAssignee.selectedList.toList(),
                    myBugsState.filterSelectionTag.selectedList.toList(),
                    myBugsState.filterSelectionStatus.selectedList.toList(),
                    nextPage
                )
            } else {
                myBugsUseCase(nextPage)
            }
        },
        getNextKey = {
            myBugsState.page + 1
        },
        onError = {
            myBugsState = myBugsState.copy(mBugState = MyBugViewState.Failed(it))
            if (it?.isUnauthorizedAccess().fiOrDefault())
                authHelper.clearSignIn()
            emitState()
        },
        onSuccess = { response, nextPage ->
            myBugs.addAll(response.myBugs.orEmpty())
            myBugsState = myBugsState.copy(
                mBugState = MyBugViewState.Loaded,
                mMyBugs = myBugsState.mMyBugs
                    .plus(response.myBugs.orEmpty())
                    .toSet()
                    .toList(),
                page = nextPage,
                // A page with fewer than 25 bugs is the last one
                endReached = response.myBugs.orEmpty().size < 25
            )
            emitState()
        }
    )

    /**
     * This collects intents one after another, so a slow intent delays the ones queued behind it.
     */
    private fun handleIntent() {
        fiVmScopeLaunch {
            myBugIntent.consumeAsFlow().collect(MyBugIntentCollector(this@MyBugsViewModel))
        }
    }

    /**
     * Partials load with force false, which fills the filter lists without changing mBugState. The
     * first page then loads in its own coroutine, and intent handling starts after both.
     */
    init {
        fiVmScopeLaunch {
            loadTagsAndAssignee(false)
        }
        fiVmScopeLaunch {
            bugListPaginator.loadNextItems()
        }
        handleIntent()
    }

    /**
     * The result only says whether a fetch was started, because the fetch runs in a launched
     * coroutine and may finish after this returns. When force is true, the UI goes through
     * OnAssigneeAndTagLoading, OnPartialsLoaded and OnFilterViewToggle, and filtering is enabled.
     */
    internal fun loadTagsAndAssignee(force: Boolean = true): Boolean {
        val isEmpty =
            (BugReportingAndComplaintSession.mAssignees.isEmpty()
                    || BugReportingAndComplaintSession.mTags.isEmpty()
                    || BugReportingAndComplaintSession.mStatuses.isEmpty())
        if (isEmpty)
            fiVmScopeLaunch {
                val showNextState = force
                if (showNextState) {
                    myBugsState = myBugsState.copy(
                        mBugState = MyBugViewState.OnAssigneeAndTagLoading
                    )
                    emitState()
                }

                // Resource cases other than Valid and Invalid are ignored.
                when (val response = loadPartialsUseCase()) {
                    is Resource.Valid -> {
                        val tags = response.data.toTagsList()
                        val statuses = response.data.toStatusList()
                        val assignees = response.data.toAssigneeList()

                        // Store in session
                        BugReportingAndComplaintSession.addTags(tags)
                        // The session is updated before the state, so the next check for empty
                        // lists sees the fetched values.
                        BugReportingAndComplaintSession.addStatuses(statuses)
                        BugReportingAndComplaintSession.addAssignees(assignees)

                        // Each filter gets the fresh list as both originalList and listToShow, overwriting whatever
                        // listToShow held before.
                        myBugsState = myBugsState.copy(
                            mBugState = if (showNextState) MyBugViewState.OnPartialsLoaded else myBugsState.mBugState,
                            filterSelectionAssignee = myBugsState.filterSelectionAssignee.copy(originalList = assignees, listToShow = assignees),
                            filterSelectionTag = myBugsState.filterSelectionTag.copy(originalList = tags, listToShow = tags),
                            filterSelectionStatus = myBugsState.filterSelectionStatus.copy(originalList = statuses, listToShow = statuses),
                        )

                        // StateFlow conflates values, so a slow collector may miss
                        // OnPartialsLoaded and see only OnFilterViewToggle.
                        if (showNextState) {
                            emitState()
                        }

                        myBugsState = myBugsState.copy(
                            mBugState = if (showNextState) MyBugViewState.OnFilterViewToggle else myBugsState.mBugState,
                            filterEnabled = if (!showNextState) myBugsState.filterEnabled else true
                        )

                        if (showNextState) {
                            emitState()
                        }
                    }

                    is Resource.Invalid -> {
                        // With force false, a failure leaves the state unchanged and shows
                        // nothing.
                        if (showNextState) {
                            myBugsState = myBugsState.copy(
                                mBugState = MyBugViewState.Failed(response.errorModel)
                            )

                            if (response.errorModel?.isUnauthorizedAccess().fiOrDefault()) {
                                authHelper.clearSignIn()
                            }

                            emitState()
                        }
                    }
                    else -> {}
                }
            }
        return isEmpty
    }

    /**
     * Items appear in the order status, tag, assignee, each with no selected items.
     */
    private fun getFilterItems() = listOf(
        FilterItem(
            iconId = R.drawable.fi_ic_filter_status,
            nameId = R.string.fi_add_multiple_status,
            selectedItems = emptyList(),
            filterOption = FilterOption.Status
        ),
        FilterItem(
            iconId = R.drawable.fi_ic_filter_tag,
            nameId = R.string.fi_add_multiple_tags,
            selectedItems = emptyList(),
            filterOption = FilterOption.Tag
        ),
        FilterItem(
            iconId = R.drawable.fi_ic_filter_assignee,
            nameId = R.string.fi_add_multiple_assignees,
            selectedItems = emptyList(),
            filterOption = FilterOption.Assignee
        )
    )

    /**
     * Any non-empty query or any non-empty selection in one of the three filters sends requests to
     * the search use case.
     */
    private fun isFilterApplied(): Boolean =
        myBugsState.query.isNotEmpty() ||
                myBugsState.filterSelectionAssignee.selectedList.isNotEmpty() ||
                myBugsState.filterSelectionStatus.selectedList.isNotEmpty() ||
                myBugsState.filterSelectionTag.selectedList.isNotEmpty()


    /**
     * filterSearchBugs is wrapped in a Runnable so it can be scheduled on handler.
     */
    internal val apiCaller = Runnable {
        filterSearchBugs()
    }

    /**
     * The Handler is bound to the main looper and is created on first use.
     */
    internal val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * The paginator is reset before the list is cleared and the page is set to 0, so the next load
     * fetches a fresh first page.
     */
    internal fun filterSearchBugs() {
        fiVmScopeLaunch {
            bugListPaginator.reset()
            myBugs.clear()
            myBugsState = myBugsState.copy(mMyBugs = myBugs, page = 0)
            emitState()
            bugListPaginator.loadNextItems()
        }
    }

    fun onIntent(intent: MyBugIntent) {
        fiVmScopeLaunch {
            myBugIntent.send(intent)
        }
    }

    /**
     * StateFlow skips values equal to the current one, so emitting an unchanged data class does
     * not notify collectors.
     */
    internal suspend fun emitState() {
        _state.emit(myBugsState)
    }
}
