/*
 * Drives a paged list of the user's complaints, with search text and status, tag and assignee
 * filters, and publishes everything as one immutable MyComplaintState. Every change replaces
 * myComplaintsState with a copy and then calls emitState; assigning the field alone reaches no
 * observer. The paginator picks the plain or the search use case on each request, based on the
 * current state. filterSearchBugs clears results and restarts from page 0. Intents queue in a
 * channel and a single collector handles them in order, while loadTagsAndAssignee fills the
 * session's filter lists when any is empty.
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
import com.elnorel.v2complaint.data.mapper.toAssigneeList
import com.elnorel.v2complaint.data.mapper.toStatusList
import com.elnorel.v2complaint.data.mapper.toTagsList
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
     * Unlimited capacity means send never suspends, so no intent is dropped and onIntent's
     * coroutine finishes at once.
     */
    private val myComplaintIntent = Channel<MyComplaintIntent>(capacity = Channel.UNLIMITED)
    val filterSheetEvent = Channel<Pair<SelectedFilter, FilterOption>>(capacity = Channel.UNLIMITED)

    /**
     * Collects every page's raw items in arrival order, duplicates included; only filterSearchBugs
     * clears it.
     */
    internal val myComplaints = mutableListOf<MyComplaintModel>()
    /**
     * Each FilterSelection starts with both lists taken from the session, which may still be empty
     * until loadTagsAndAssignee completes.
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

    private val _state = MutableStateFlow(myComplaintsState)
    val state = _state.asStateFlow()

    /**
     * On success the shown list and the new page are merged through a set, so repeated items are
     * dropped and first-seen order is kept. A page of 24 items sets endReached, while a page of 25
     * leaves it false.
     */
    internal val complaintListPaginator = DefaultPaginator(
        initialKey = 0,
        onLoadUpdated = { isLoading ->
            myComplaintsState = if (isLoading) {
                // Any page load switches the view to LoadingNextPage. When loading ends only
                // isPageLoading is cleared, and onSuccess or onError sets the view state.
                myComplaintsState.copy(
                    isPageLoading = isLoading,
                    mComplaintState = MyComplaintViewState.LoadingNextPage
                )
            } else {
                myComplaintsState.copy(isPageLoading = isLoading)
            }

            emitState()
        },
        onRequest = { nextPage ->
            when {
                // Only the first page replaces the view with a full Loading state.
                nextPage == 0 -> {
                    myComplaintsState = myComplaintsState.copy(
                        mComplaintState = MyComplaintViewState.Loading
                    )
                    emitState()
                }
            }
            if (isFilterApplied()) {
                // The search use case is called with toList snapshots of each selection plus the
                // query and page.
                myComplaintsSearchUseCase(
                    myComplaintsState.query,
                    myComplaintsState.filterSelectionAssignee.selectedList.toList(),
                    myComplaintsState.filterSelectionTag.selectedList.toList(),
                    myComplaintsState.filterSelectionStatus.selectedList.toList(),
                    nextPage
                )
            } else {
                myComplaintsUseCase(nextPage)
            }
        },
        getNextKey = { myComplaintsState.page + 1 },
        onError = {
            myComplaintsState = myComplaintsState.copy(mComplaintState = MyComplaintViewState.Failed(it))

            if (it?.isUnauthorizedAccess().fiOrDefault()) {
                // An unauthorized error also clears the sign-in, on top of the Failed state.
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
                mComplaintState = MyComplaintViewState.Loaded,
                // fewer than 25 items means there is no further page
                endReached = items.myComplaints.size < 25
            )

            emitState()
        }
    )

    /**
     * True when any criterion is set. For example, an empty query with one selected tag routes
     * requests to the search use case.
     */
    private fun isFilterApplied() =
        myComplaintsState.query.isNotEmpty() ||
                myComplaintsState.filterSelectionAssignee.selectedList.isNotEmpty() ||
                myComplaintsState.filterSelectionStatus.selectedList.isNotEmpty() ||
                myComplaintsState.filterSelectionTag.selectedList.isNotEmpty()


    /**
     * Runs on the main looper; apiCaller is a Runnable that can be posted here to run
     * filterSearchBugs later.
     */
    internal val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    internal val apiCaller = Runnable {
        filterSearchBugs()
    }

    /**
     * Partials are loaded with forceReload false, so startup shows neither their progress nor
     * their failure.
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
     * Resets the paginator, empties both lists and sets page to 0 before reloading. getNextKey
     * derives the next key from page, so leaving it unchanged would skip pages.
     */
    internal fun filterSearchBugs() {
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
     * Three filter rows in the order status, tag, assignee, each starting with an empty list.
     */
    private fun getFilterItems() =
        listOf(
            FilterItem(
                R.drawable.fi_ic_filter_status,
                R.string.fi_add_multiple_status,
                mutableListOf(),
                FilterOption.Status
            ),
            FilterItem(
                R.drawable.fi_ic_filter_tag,
                R.string.fi_add_multiple_tags,
                mutableListOf(),
                FilterOption.Tag
            ),
            FilterItem(
                R.drawable.fi_ic_filter_assignee,
                R.string.fi_add_multiple_assignees,
                mutableListOf(),
                FilterOption.Assignee
            )
        )

    private fun handleIntent() {
        fiVmScopeLaunch {
            // A flow from consumeAsFlow can be collected only once, so handleIntent must run only
            // once, as init does.
            myComplaintIntent.consumeAsFlow().collect(MyComplaintIntentCollector(this@MyComplaintsViewModel))
        }
    }

    fun onIntent(event: MyComplaintIntent) {
        fiVmScopeLaunch { myComplaintIntent.send(event) }
    }

    /**
     * Returns whether a reload was started, not whether it succeeded. If all three session lists
     * are non-empty, nothing happens and it returns false.
     */
    internal fun loadTagsAndAssignee(forceReload: Boolean = true): Boolean {
        val shouldReload =
            BugReportingAndComplaintSession.mAssignees.isEmpty()
                    || BugReportingAndComplaintSession.mTags.isEmpty()
                    || BugReportingAndComplaintSession.mStatuses.isEmpty()

        if (shouldReload) {
            fiVmScopeLaunch {
                // forceReload only decides whether progress and results are emitted. The request
                // is made whenever any list is empty.
                val showNextState = forceReload


                if (showNextState) {
                    myComplaintsState = myComplaintsState.copy(
                        mComplaintState = MyComplaintViewState.OnAssigneeAndTagLoading
                    )
                    emitState()
                }
                val response = loadPartialsUseCase.invoke()
                when (response) {
                    is Resource.Invalid -> {

                        // A silent load that fails leaves the state untouched and does not sign
                        // the user out.
                        if (showNextState) {
                            myComplaintsState = myComplaintsState.copy(
                                mComplaintState = MyComplaintViewState.Failed(response.errorModel),
                            )
                            if (response.errorModel?.isUnauthorizedAccess().fiOrDefault()) {
                                authHelper.clearSignIn()
                            }
                            emitState()
                        }
                        return@fiVmScopeLaunch
                    }

                    is Resource.Valid -> {

                        val tagList = response.data.toTagsList()
                        val statusList = response.data.toStatusList()
                        val assigneeList = response.data.toAssigneeList()

                        // Storing the lists in the session makes later shouldReload checks find
                        // them non-empty.
                        BugReportingAndComplaintSession.addTags(tagList)
                        BugReportingAndComplaintSession.addStatuses(statusList)
                        BugReportingAndComplaintSession.addAssignees(assigneeList)

                        // Each filter's originalList and listToShow both start from the freshly loaded
                        // list.
                        myComplaintsState = myComplaintsState.copy(
                            mComplaintState =  if (showNextState)
                                MyComplaintViewState.OnPartialsLoaded
                            else myComplaintsState.mComplaintState,
                            filterSelectionAssignee = myComplaintsState.filterSelectionAssignee.copy(
                                originalList = assigneeList,
                                listToShow = assigneeList
                            ),
                            filterSelectionTag = myComplaintsState.filterSelectionTag.copy(
                                originalList = tagList,
                                listToShow = tagList
                            ),
                            filterSelectionStatus = myComplaintsState.filterSelectionStatus.copy(
                                originalList = statusList,
                                listToShow = statusList
                            )
                        )

                        // In a silent load the new filter lists are stored but not emitted. They
                        // reach observers with the next emitState from any path.
                        if (showNextState) {
                            emitState()
                        }

                        // Moves from OnPartialsLoaded to OnFilterViewToggle and enables the
                        // filter. StateFlow conflates values, so a slow collector may never see
                        // OnPartialsLoaded.
                        myComplaintsState = myComplaintsState.copy(
                            mComplaintState = if (showNextState)
                                MyComplaintViewState.OnFilterViewToggle else myComplaintsState.mComplaintState,
                            filterEnabled = if (showNextState) true else myComplaintsState.filterEnabled
                        )

                        if (showNextState) {
                            emitState()
                        }

                    }
                }
            }
        }
        return shouldReload
    }

    /**
     * emit on a MutableStateFlow does not suspend, and a value equal to the current one is not
     * delivered again.
     */
    internal suspend fun emitState() = _state.emit(myComplaintsState)
}
