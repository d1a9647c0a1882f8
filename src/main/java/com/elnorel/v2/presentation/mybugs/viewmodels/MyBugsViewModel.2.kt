/*
 * Holds the state of a paged list of the user's bugs and exposes it to the UI as a StateFlow. A
 * DefaultPaginator drives the loading. Its request callback calls the search use case when a query
 * or any filter selection is set, and the plain list use case otherwise. Its loading, success and
 * error callbacks each replace myBugsState with a copy and push it through emitState. Intents from
 * onIntent are queued in a channel and read by one collector started in init, and filterSearchBugs
 * clears the list and reloads from page 0.
 */
package com.elnorel.v2.presentation.mybugs.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import com.elnorel.bugreport.R
import com.elnorel.network.pagination.DefaultPaginator
import com.elnorel.shared.data.model.FilterSelection
import com.elnorel.shared.data.model.MyBug
import com.elnorel.shared.data.model.MyBugsResponse
import com.elnorel.shared.data.model.SelectedFilter
import com.elnorel.shared.extensions.fiOrDefault
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.session.BugReportingAndComplaintSession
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

class MyBugsViewModel(
    private val myBugsUseCase: MyBugsUseCase,
    private val myBugsSearchUseCase: MyBugsSearchUseCase,
    private val loadPartialsUseCase: LoadPartialsUseCase,
    private val authHelper: AuthHelper
) : ViewModel() {

    /**
     * A capacity of Int.MAX_VALUE makes the channel unbounded, so send in onIntent does not wait
     * for the collector.
     */
    private val myBugIntent = Channel<MyBugIntent>(Int.MAX_VALUE)
    val filterSheetEvent = Channel<Pair<SelectedFilter, FilterOption>>(Int.MAX_VALUE)

    /**
     * Collects the bugs of every loaded page. filterSearchBugs clears it and then puts this same
     * list into state as mMyBugs.
     */
    private val myBugs = mutableListOf<MyBug>()
    /**
     * Each change is a copy assignment followed by emitState, so collectors only see states that
     * were explicitly emitted. The session's assignee, tag and status lists are passed as both
     * FilterSelection arguments and are read once, when the view model is created.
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
        filtersList = getFilterItems()
    )

    /**
     * Seeded with the initial myBugsState, so collectors get the empty, unfiltered state before
     * the first page arrives.
     */
    private val _state: MutableStateFlow<MyBugsState> = MutableStateFlow(myBugsState)
    val state: StateFlow<MyBugsState> = _state.asStateFlow()

    /**
     * getNextKey returns the page stored by onSuccess plus one, so after page 0 succeeds the next
     * key is 1. onSuccess merges the new bugs into mMyBugs through a set, which drops bugs that
     * are equal to ones already shown.
     */
    private val bugListPaginator = DefaultPaginator<Int, MyBugsResponse>(
        initialKey = 0,
        onLoadUpdated = { status ->
            myBugsState = when (status) {
                // A true status sets LoadingNextPage. A false status only clears the flag and
                // keeps the viewState set by onSuccess or onError.
                true -> myBugsState.copy(
                    viewState = MyBugViewState.LoadingNextPage,
                    isLoadingNextPage = status
                )
                else -> myBugsState.copy(isLoadingNextPage = status)
            }
            emitState()
        },
        onRequest = { nextPage ->
            if (nextPage == 0) {
                // Only the first page shows the full Loading state. Later pages rely on
                // LoadingNextPage from onLoadUpdated.
                myBugsState = myBugsState.copy(viewState = MyBugViewState.Loading)
                emitState()
            }
            if (isFilterApplied()) {
                // The query and selections are read when the request is made, so changes made
                // before filterSearchBugs runs apply to this request.
                myBugsSearchUseCase(
                    query = myBugsState.query,
                    assigneeIds = myBugsState.filterSelectionAssignee.selectedList.toList(),
                    tagIds = myBugsState.filterSelectionTag.selectedList.toList(),
                    statusIds = myBugsState.filterSelectionStatus.selectedList.toList(),
                    page = nextPage
                )
            } else {
                myBugsUseCase(nextPage)
            }
        },
        getNextKey = {
            myBugsState.page + 1
        },
        onError = {
            myBugsState = myBugsState.copy(viewState = MyBugViewState.Failed(it))
            if (it?.isUnauthorizedAccess.fiOrDefault())
                authHelper.clearSignIn()
            emitState()
        },
        onSuccess = { response, nextPage ->
            myBugs.addAll(response.myBugs)
            myBugsState = myBugsState.copy(
                viewState = MyBugViewState.Loaded,
                mMyBugs = myBugsState.mMyBugs
                    .plus(response.myBugs)
                    .toSet()
                    .toList(),
                page = nextPage,
                // A page with fewer than 25 bugs is the last one
                isLastPage = response.myBugs.size < 25
            )
            emitState()
        }
    )

    /**
     * A flow from consumeAsFlow can be collected only once, so this must run a single time, as it
     * does from init.
     */
    private fun handleIntent() {
        fiVmScopeLaunch {
            myBugIntent.consumeAsFlow().collect(handleIntentCollector)
        }
    }

    init {
        // These three launches are independent: the filter data load and the first page request
        // are not ordered against each other.
        fiVmScopeLaunch {
            loadTagsAndAssignee(false)
        }
        fiVmScopeLaunch {
            bugListPaginator.loadNextItems()
        }
        handleIntent()
    }

    /**
     * Returns true and starts loadPartialsUseCase when any of the three session lists is empty.
     * When all three have entries it does nothing. init passes false instead of the default true.
     */
    private fun loadTagsAndAssignee(force: Boolean = true): Boolean {
        val isEmpty =
            (BugReportingAndComplaintSession.mAssignees.isEmpty()
                    || BugReportingAndComplaintSession.mTags.isEmpty()
                    || BugReportingAndComplaintSession.mStatuses.isEmpty())
        if (isEmpty)
            fiVmScopeLaunch { loadPartialsUseCase(force) }
        return isEmpty
    }

    /**
     * Builds three filter rows in the order status, tag, assignee, each starting with no selected
     * items. It is called while myBugsState is being initialised.
     */
    private fun getFilterItems() = listOf(
        FilterItem(
            iconResource = R.drawable.fi_ic_filter_status,
            title = R.string.fi_add_multiple_status,
            selectedItems = emptyList(),
            key = FilterOption.Status
        ),
        FilterItem(
            iconResource = R.drawable.fi_ic_filter_tag,
            title = R.string.fi_add_multiple_tags,
            selectedItems = emptyList(),
            key = FilterOption.Tag
        ),
        FilterItem(
            iconResource = R.drawable.fi_ic_filter_assignee,
            title = R.string.fi_add_multiple_assignees,
            selectedItems = emptyList(),
            key = FilterOption.Assignee
        )
    )

    /**
     * A non-empty query, or a selection in any of the three filters, sends requests to the search
     * use case.
     */
    private fun isFilterApplied(): Boolean =
        myBugsState.query.isNotEmpty() ||
                myBugsState.filterSelectionAssignee.selectedList.isNotEmpty() ||
                myBugsState.filterSelectionStatus.selectedList.isNotEmpty() ||
                myBugsState.filterSelectionTag.selectedList.isNotEmpty()


    private val apiCaller = Runnable {
        filterSearchBugs()
    }

    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private fun filterSearchBugs() {
        fiVmScopeLaunch {
            // The paginator is reset and the list is cleared before loading, so the reload starts
            // again from page 0 with an empty list instead of adding to the old results.
            bugListPaginator.reset()
            myBugs.clear()
            myBugsState = myBugsState.copy(mMyBugs = myBugs, page = 0)
            emitState()
            bugListPaginator.loadNextItems()
        }
    }

    /**
     * Only queues the intent. handleIntentCollector handles it later, in the order the intents
     * were sent.
     */
    fun onIntent(intent: MyBugIntent) {
        fiVmScopeLaunch {
            myBugIntent.send(intent)
        }
    }

    /**
     * MutableStateFlow.emit does not suspend. When the new state equals the current value,
     * collectors are not notified.
     */
    private suspend fun emitState() {
        _state.emit(myBugsState)
    }
}
