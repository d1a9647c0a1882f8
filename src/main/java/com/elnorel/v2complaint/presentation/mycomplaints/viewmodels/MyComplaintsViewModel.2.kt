/*
 * Runs a paged list of the user's complaints with search text and assignee, tag and status
 * filters. UI events go into an intent channel that a single collector reads, and each change is
 * built in the mutable myComplaintsState and then published through the StateFlow by emitState. A
 * DefaultPaginator fetches each page from either the plain list use case or the search use case,
 * and its callbacks write loading, error and result changes back into that state. The filter
 * choices come from lists shared in BugReportingAndComplaintSession, which are fetched again
 * through loadPartialsUseCase when any of them is empty.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import com.elnorel.complaint.R
import com.elnorel.network.pagination.DefaultPaginator
import com.elnorel.network.utils.Resource
import com.elnorel.shared.data.model.FilterSelection
import com.elnorel.shared.data.model.SelectedFilter
import com.elnorel.shared.extensions.fiOrDefault
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.shared.session.AuthHelper
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2complaint.domain.usecase.LoadPartialsUseCase
import com.elnorel.v2complaint.domain.usecase.MyComplaintsSearchUseCase
import com.elnorel.v2complaint.domain.usecase.MyComplaintsUseCase
import com.elnorel.v2complaint.presentation.mycomplaints.FilterOption
import com.elnorel.v2complaint.presentation.mycomplaints.intent.MyComplaintIntent
import com.elnorel.v2complaint.presentation.mycomplaints.model.FilterItem
import com.elnorel.v2complaint.presentation.mycomplaints.model.MyComplaintModel
import com.elnorel.v2complaint.presentation.mycomplaints.state.MyComplaintState
import com.elnorel.v2complaint.presentation.mycomplaints.state.MyComplaintViewState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow

class MyComplaintsViewModel(
    private val myComplaintsUseCase: MyComplaintsUseCase,
    private val myComplaintsSearchUseCase: MyComplaintsSearchUseCase,
    private val loadPartialsUseCase: LoadPartialsUseCase,
    private val authHelper: AuthHelper,
) : ViewModel() {

    /**
     * With unlimited capacity, send never suspends, so onIntent never blocks and intents are
     * handled in arrival order; consumeAsFlow allows just one collector.
     */
    private val myComplaintIntent = Channel<MyComplaintIntent>(capacity = Channel.UNLIMITED)
    val filterSheetEvent = Channel<Pair<SelectedFilter, FilterOption>>(capacity = Channel.UNLIMITED)

    /**
     * Holds every item each page returned, in order and with repeats, until filterSearchBugs
     * clears it; the screen shows mComplaints instead.
     */
    private val myComplaints = mutableListOf<MyComplaintModel>()
    /**
     * The working copy of the state, and a public var; any change reaches the UI only after
     * emitState copies it into _state.
     */
    var myComplaintsState = MyComplaintState(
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
     * A StateFlow skips a value equal to the current one, so emitting an unchanged state triggers
     * no update.
     */
    private val _state = MutableStateFlow(myComplaintsState)
    val state = _state.asStateFlow()

    private val complaintListPaginator = DefaultPaginator(
        initialKey = 0,
        onLoadUpdated = { isLoading ->
            myComplaintsState = if (isLoading) {
                // While a later page loads, the list stays visible and only the next-page
                // indicator is shown.
                myComplaintsState.copy(
                    isLoadingNextPage = isLoading,
                    viewState = MyComplaintViewState.LoadingNextPage
                )
            } else {
                myComplaintsState.copy(isLoadingNextPage = isLoading)
            }

            emitState()
        },
        onRequest = { nextPage ->
            when {
                // Key 0 means the first page, so the full-screen Loading state is published rather
                // than the next-page one.
                nextPage == 0 -> {
                    myComplaintsState = myComplaintsState.copy(
                        viewState = MyComplaintViewState.Loading
                    )
                    emitState()
                }
            }
            if (isFilterApplied()) {
                // Any query text or selected filter sends the request to search; toList passes new
                // lists, not the live selections.
                myComplaintsSearchUseCase(
                    myComplaintsState.query,
                    myComplaintsState.filterSelectionAssignee.selectedList.toList(),
                    myComplaintsState.filterSelectionTag.selectedList.toList(),
                    myComplaintsState.filterSelectionStatus.selectedList.toList(),
                    nextPage
                )
            } else {
                // With no query or filter, pages come from the unfiltered listing.
                myComplaintsUseCase(nextPage)
            }
        },
        getNextKey = { myComplaintsState.page + 1 },
        onError = {
            myComplaintsState = myComplaintsState.copy(viewState = MyComplaintViewState.Failed(it))

            if (it?.isUnauthorizedAccess.fiOrDefault()) {
                // An unauthorized error also clears sign-in; the Failed state is still published
                // below.
                authHelper.clearSignIn()
            }

            emitState()
        },
        onSuccess = { items, newKey ->
            myComplaints.addAll(items.myComplaints)

            val myComplaintList = mutableSetOf<MyComplaintModel>()

            myComplaintList.addAll(myComplaintsState.mComplaints)
            myComplaintList.addAll(items.myComplaints)

            myComplaintsState = myComplaintsState.copy(
                mComplaints = myComplaintList.toList(),
                page = newKey,
                viewState = MyComplaintViewState.Loaded,
                // fewer than 25 items means there is no further page
                isLastPage = items.myComplaints.size < 25
            )

            emitState()
        }
    )

    /**
     * True when the query or any of the three selections is non-empty, which picks search over the
     * plain listing.
     */
    private fun isFilterApplied() =
        myComplaintsState.query.isNotEmpty() ||
                myComplaintsState.filterSelectionAssignee.selectedList.isNotEmpty() ||
                myComplaintsState.filterSelectionStatus.selectedList.isNotEmpty() ||
                myComplaintsState.filterSelectionTag.selectedList.isNotEmpty()


    /**
     * Posts to the main looper and is created on first use.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    private val apiCaller = Runnable {
        filterSearchBugs()
    }

    /**
     * At startup the partials load with forceReload false, while Refresh later passes true.
     */
    init {
        fiVmScopeLaunch {
            loadTagsAndAssignee(false)
        }
        fiVmScopeLaunch {
            complaintListPaginator.loadNextItems()
        }
        fiVmScopeLaunch {
            handleIntent()
        }
    }

    /**
     * Resets paging, drops the old results and publishes the empty list with page 0 before asking
     * for the first page again.
     */
    private fun filterSearchBugs() {
        fiVmScopeLaunch {
            complaintListPaginator.reset()
            myComplaints.clear()
            myComplaintsState = myComplaintsState.copy(
                mComplaints = myComplaints.toList(),
                page = 0
            )
            emitState()
            complaintListPaginator.loadNextItems()
        }
    }

    /**
     * Builds the filter rows in the order status, tag, assignee, each with an empty value list.
     */
    private fun getFilterItems() =
        listOf(
            FilterItem(
                R.drawable.fi_ic_filter_status,
                R.string.fi_add_multiple_status,
                emptyList(),
                FilterOption.Status
            ),
            FilterItem(
                R.drawable.fi_ic_filter_tag,
                R.string.fi_add_multiple_tags,
                emptyList(),
                FilterOption.Tag
            ),
            FilterItem(
                R.drawable.fi_ic_filter_assignee,
                R.string.fi_add_multiple_assignees,
                emptyList(),
                FilterOption.Assignee
            )
        )

    private fun handleIntent() {
        fiVmScopeLaunch {
            myComplaintIntent.consumeAsFlow().collect { intent ->
                when (intent) {
                    is MyComplaintIntent.Search -> {
                        myComplaintsState = myComplaintsState.copy(query = intent.query)
                        emitState()
                        // Removing a pending run before posting means several queries typed before
                        // the main thread gets to the runnable lead to one search, using the
                        // newest query in state.
                        handler.removeCallbacks(apiCaller)
                        handler.post(apiCaller)
                    }
                    is MyComplaintIntent.LoadNextPage -> complaintListPaginator.loadNextItems()
                    is MyComplaintIntent.Refresh -> {
                        loadTagsAndAssignee()
                        filterSearchBugs()
                    }
                    else -> Unit
                }
            }
        }
    }

    fun onIntent(event: MyComplaintIntent) {
        fiVmScopeLaunch { myComplaintIntent.send(event) }
    }

    /**
     * Fetches only when at least one session list is empty, and returns whether it started a
     * fetch; the callers shown ignore that result.
     */
    private fun loadTagsAndAssignee(forceReload: Boolean = true): Boolean {
        val shouldReload =
            BugReportingAndComplaintSession.mAssignees.isEmpty()
                    || BugReportingAndComplaintSession.mTags.isEmpty()
                    || BugReportingAndComplaintSession.mStatuses.isEmpty()

        if (shouldReload) {
            fiVmScopeLaunch {
                loadPartialsUseCase(forceReload).collect {
                    when (it) {
                        is Resource.Loading -> Unit
                        is Resource.Success -> {
                            // Each session list is cleared and then refilled, so it holds only the
                            // newest data.
                            BugReportingAndComplaintSession.mAssignees.clear()
                            BugReportingAndComplaintSession.mAssignees.addAll(it.data.assignees)
                            BugReportingAndComplaintSession.mTags.clear()
                            BugReportingAndComplaintSession.mTags.addAll(it.data.tags)
                            BugReportingAndComplaintSession.mStatuses.clear()
                            BugReportingAndComplaintSession.mStatuses.addAll(it.data.statuses)

                            // Rebuilds the selections only when filterItems is empty; otherwise
                            // the current filter state stays as it is.
                            if (myComplaintsState.filterItems.isEmpty()) {
                                val filterItems = getFilterItems()

                                myComplaintsState = myComplaintsState.copy(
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
                                    filterItems = filterItems
                                )

                                emitState()
                            }
                        }
                        is Resource.Failure -> {
                            // Only an unauthorized failure has an effect; other failures leave the
                            // session lists and the state unchanged.
                            if (it.error?.isUnauthorizedAccess.fiOrDefault()) {
                                authHelper.clearSignIn()
                            }
                        }
                    }
                }
            }
        }
        return shouldReload
    }

    /**
     * Publishes whatever myComplaintsState holds now, so every change to it must be followed by
     * this call.
     */
    private suspend fun emitState() = _state.emit(myComplaintsState)
}
