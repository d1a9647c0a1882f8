/*
 * Turns each MyComplaintIntent from a flow into updates on MyComplaintsViewModel, and holds no
 * state of its own. A branch usually reads viewModel.myComplaintsState, builds a copy, writes it
 * back, and then calls viewModel.emitState() to publish it. Filters are held per option (Assignee,
 * Tag, Status, ComplaintTitle) as selection objects in the state, and each one is changed by
 * passing it a small strategy object such as AssigneeSearch or TagClear. The state's filterItems
 * list mirrors those selections through selectedAsPair, so every branch that changes a selection's
 * chosen items also rebuilds filterItems. Paging, debounced search and the filter sheet go to the
 * view model's paginator, handler and filterSheetEvent.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import com.elnorel.shared.data.model.SelectedFilter
import com.elnorel.shared.data.model.uuid
import com.elnorel.v2complaint.presentation.mycomplaints.FilterOption
import com.elnorel.v2complaint.presentation.mycomplaints.intent.MyComplaintIntent
import com.elnorel.v2complaint.presentation.mycomplaints.state.MyComplaintViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects intents on behalf of the view model it wraps, and every read and write goes to that
 * view model's fields. Each intent is fully handled before emit returns, so a later intent sees
 * the state written by an earlier one.
 */
class MyComplaintIntentCollector(private val viewModel: MyComplaintsViewModel) : FlowCollector<MyComplaintIntent> {
    /**
     * Each branch either writes a new state and then calls emitState, or hands work to another
     * part of the view model. LoadNextPage, ApplyAllFilter, MyComplaintClick, SearchTextChange and
     * OnAddFilterClick never call emitState here.
     */
    override suspend fun emit(value: MyComplaintIntent) {
        when (value) {
            is MyComplaintIntent.LoadNextPage -> viewModel.complaintListPaginator.loadNextItems()

            is MyComplaintIntent.ApplyAllFilter -> {
                // filterEnabled is set to false before filterSearchBugs runs, so that call already
                // sees the filter panel closed. This branch does not call emitState itself.
                viewModel.myComplaintsState = viewModel.myComplaintsState.copy(
                    filterEnabled = false
                )
                viewModel.filterSearchBugs()
            }

            is MyComplaintIntent.MyComplaintClick -> {}

            is MyComplaintIntent.OnFilterToggle -> {
                // loadTagsAndAssignee reports a Boolean. Only a false result lets the toggle go
                // ahead. A true result returns at once, which leaves the state untouched and skips
                // emitState.
                val state = viewModel.loadTagsAndAssignee()
                if (!state)
                    // Flips filterEnabled, so false becomes true on one toggle and goes back to
                    // false on the next. It also marks the view state as OnFilterViewToggle.
                    viewModel.myComplaintsState = viewModel.myComplaintsState.copy(
                        mComplaintState = MyComplaintViewState.OnFilterViewToggle,
                        filterEnabled = viewModel.myComplaintsState.filterEnabled.not()
                    )
                else
                    return

                // Runs only on the false path, because the true path has already returned.
                viewModel.emitState()
            }

            is MyComplaintIntent.SearchTextChange -> {
                // Surrounding whitespace is removed before comparing, so "  leak " and "leak"
                // count as the same query.
                val query = value.searchText.trim().toString()
                // An unchanged query returns early, so no new API call is scheduled. For example,
                // adding a trailing space to "leak" schedules nothing.
                if (viewModel.myComplaintsState.query == query)
                    return

                // The query is stored before the delayed call is posted, so apiCaller reads the
                // latest text when it runs. This branch never calls emitState.
                viewModel.myComplaintsState = viewModel.myComplaintsState.copy(
                    query = query
                )

                // Debounce the search request
                viewModel.handler.removeCallbacks(viewModel.apiCaller)
                // Removing the pending callback before posting again means typing "a", "ab" and
                // "abc" within one second leads to a single apiCaller run. That run happens 1000
                // ms after the last change, using "abc".
                viewModel.handler.postDelayed(viewModel.apiCaller, 1000)
            }

            is MyComplaintIntent.FilterSearchTextChange -> {

                // Trims the text the same way as the main search box. Unlike that box, there is no
                // equality check here, so every change is applied.
                val query = value.searchText.trim().toString()

                // Each option sends the query to its own selection's onFilterSearch with the
                // matching search strategy. The returned selection replaces the stored one, and
                // the view state becomes TextSearch.
                when (value.option) {
                    FilterOption.Assignee -> viewModel.myComplaintsState =
                        viewModel.myComplaintsState.copy(
                            mComplaintState = MyComplaintViewState.TextSearch,
                            filterSelectionAssignee = viewModel.myComplaintsState.filterSelectionAssignee.onFilterSearch(
                                query,
                                AssigneeSearch())
                        )
                    FilterOption.Tag -> viewModel.myComplaintsState =
                        viewModel.myComplaintsState.copy(
                            mComplaintState = MyComplaintViewState.TextSearch,
                            filterSelectionTag = viewModel.myComplaintsState.filterSelectionTag.onFilterSearch(
                                query,
                                TagSearch())
                        )
                    FilterOption.Status -> viewModel.myComplaintsState =
                        viewModel.myComplaintsState.copy(
                            mComplaintState = MyComplaintViewState.TextSearch,
                            filterSelectionStatus = viewModel.myComplaintsState.filterSelectionStatus.onFilterSearch(
                                query,
                                StatusSearch())

                        )
                    // None leaves the state unchanged, yet emitState below still re-publishes the
                    // current state.
                    FilterOption.None -> {}
                    FilterOption.ComplaintTitle -> viewModel.myComplaintsState =
                        viewModel.myComplaintsState.copy(
                            mComplaintState = MyComplaintViewState.TextSearch,
                            filterSelectionComplaintTitle = viewModel.myComplaintsState.filterSelectionComplaintTitle.onFilterSearch(
                                query,
                                ComplaintTitleSearch())

                        )
                }

                // Runs for every option, None included.
                viewModel.emitState()
            }

            is MyComplaintIntent.OnBackClick -> {
                // Restores the full list kept in viewModel.myComplaints, returns to Idle and
                // closes the filter panel. The query field is left as it was.
                viewModel.myComplaintsState = viewModel.myComplaintsState.copy(
                    mComplaintState = MyComplaintViewState.Idle,
                    mComplaints = viewModel.myComplaints,
                    filterEnabled = false
                )
                viewModel.emitState()
            }

            is MyComplaintIntent.ClearSearchClick -> {
                // Does the same as OnBackClick but keeps filterEnabled, so an open filter panel
                // stays open. The stored query is not reset here.
                viewModel.myComplaintsState = viewModel.myComplaintsState.copy(
                    mComplaintState = MyComplaintViewState.Idle,
                    mComplaints = viewModel.myComplaints
                )
                viewModel.emitState()
            }

            is MyComplaintIntent.ApplyFilter -> {

                // In this branch the return value of applyFilter is not used. The selection
                // already held in state is read back through selectedAsPair afterwards, so any
                // change applyFilter makes has to land on that same object to show up in
                // filterItems.
                when (value.option) {
                    FilterOption.Assignee -> {
                        viewModel.myComplaintsState.filterSelectionAssignee.applyFilter(value.filter)

                        // Rebuilds filterItems so that only the entry whose filterOption matches
                        // gets new selectedItems. For example, in [Assignee, Tag, Status] only the
                        // Assignee entry changes, and the other two are copied as they are.
                        val assigneeItems = viewModel.myComplaintsState.filterItems.map {
                            when (it.filterOption) {
                                FilterOption.Assignee -> it.copy(selectedItems = viewModel.myComplaintsState.filterSelectionAssignee.selectedAsPair.toMutableList())

                                else -> it.copy()
                            }
                        }

                        viewModel.myComplaintsState = viewModel.myComplaintsState.copy(
                            filterItems = assigneeItems
                        )

                    }
                    // Same pattern as Assignee, using filterSelectionTag.
                    FilterOption.Tag -> {
                        viewModel.myComplaintsState.filterSelectionTag.applyFilter(value.filter)
                        val tagItems = viewModel.myComplaintsState.filterItems.map {

                            when (it.filterOption) {
                                FilterOption.Tag -> it.copy(selectedItems = viewModel.myComplaintsState.filterSelectionTag.selectedAsPair.toMutableList())

                                else -> it.copy()
                            }
                        }

                        viewModel.myComplaintsState = viewModel.myComplaintsState.copy(
                            filterItems = tagItems
                        )
                    }
                    // Same pattern, using filterSelectionStatus.
                    FilterOption.Status -> {
                        viewModel.myComplaintsState.filterSelectionStatus.applyFilter(value.filter)
                        val statusItems = viewModel.myComplaintsState.filterItems.map {

                            when (it.filterOption) {
                                FilterOption.Status -> it.copy(selectedItems = viewModel.myComplaintsState.filterSelectionStatus.selectedAsPair.toMutableList())

                                else -> it.copy()
                            }
                        }

                        viewModel.myComplaintsState = viewModel.myComplaintsState.copy(
                            filterItems = statusItems
                        )

                    }
                    // None changes no selection, but the view state below still becomes
                    // OnApplyFilter and is emitted.
                    FilterOption.None -> {}
                    // Same pattern, using filterSelectionComplaintTitle.
                    FilterOption.ComplaintTitle -> {
                        viewModel.myComplaintsState.filterSelectionComplaintTitle.applyFilter(value.filter)
                        val statusItems = viewModel.myComplaintsState.filterItems.map {

                            when (it.filterOption) {
                                FilterOption.ComplaintTitle -> it.copy(selectedItems = viewModel.myComplaintsState.filterSelectionComplaintTitle.selectedAsPair.toMutableList())
                                else -> it.copy()
                            }
                        }

                        viewModel.myComplaintsState = viewModel.myComplaintsState.copy(
                            filterItems = statusItems
                        )

                    }
                }


                // Applied in a separate copy after the option-specific update, so OnApplyFilter is
                // set whichever option arrived.
                viewModel.myComplaintsState = viewModel.myComplaintsState.copy(
                    mComplaintState = MyComplaintViewState.OnApplyFilter
                )

                viewModel.emitState()

            }

            is MyComplaintIntent.ClearFilter -> {
                when (value.option) {
                    FilterOption.Assignee -> {
                        // Unlike ApplyFilter, onClear returns a new selection. The state still
                        // holds the old one until the copy below, so filterItems must be rebuilt
                        // from this local value rather than from the state.
                        val assigneeSelection = viewModel.myComplaintsState.filterSelectionAssignee
                            .onClear(AssigneeClear())

                        // Only the Assignee entry receives the cleared selection's pairs, and
                        // every other entry is copied unchanged.
                        val state = viewModel.myComplaintsState.filterItems.map {
                            when (it.filterOption) {
                                FilterOption.Assignee -> it.copy(selectedItems = assigneeSelection.selectedAsPair.toMutableList())
                                else -> it.copy()
                            }
                        }


                        // The selection and the rebuilt filterItems are written in one copy, so
                        // the two never disagree in the emitted state.
                        viewModel.myComplaintsState = viewModel.myComplaintsState.copy(
                            mComplaintState = MyComplaintViewState.OnClearFilter,
                            filterSelectionAssignee = assigneeSelection,
                            filterItems = state
                        )
                    }
                    FilterOption.Tag -> {
                        // Tag follows the same rule: build filterItems from the returned
                        // selection, then store both together.
                        val tagSelection = viewModel.myComplaintsState.filterSelectionTag.onClear(
                            TagClear()
                        )
                        val state = viewModel.myComplaintsState.filterItems.map {
                            when (it.filterOption) {
                                FilterOption.Tag -> it.copy(selectedItems = tagSelection.selectedAsPair.toMutableList())
                                else -> it.copy()
                            }
                        }
                        viewModel.myComplaintsState = viewModel.myComplaintsState.copy(
                            mComplaintState = MyComplaintViewState.OnClearFilter,
                            filterSelectionTag = tagSelection,
                            filterItems = state
                        )
                    }
                    FilterOption.Status -> {

                        // Status follows the same rule, using the StatusClear strategy.
                        val statusSelection =
                            viewModel.myComplaintsState.filterSelectionStatus.onClear(StatusClear())

                        val state = viewModel.myComplaintsState.filterItems.map {
                            when (it.filterOption) {
                                FilterOption.Status -> it.copy(selectedItems = statusSelection.selectedAsPair.toMutableList())
                                else -> it.copy()
                            }
                        }
                        viewModel.myComplaintsState = viewModel.myComplaintsState.copy(
                            mComplaintState = MyComplaintViewState.OnClearFilter,
                            filterSelectionStatus = statusSelection,
                            filterItems = state
                        )
                    }

                    // None changes nothing, but the unchanged state is still emitted.
                    FilterOption.None -> {}

                    FilterOption.ComplaintTitle -> TODO()
                }

                // Reached by every option that returns normally.
                viewModel.emitState()
            }


            is MyComplaintIntent.ClearAllFilter -> {

                // Clears Status, Tag and Assignee with their ClearAll strategies. The
                // ComplaintTitle selection is not touched, and its filterItems entry is only
                // copied.
                val statusSelection =
                    viewModel.myComplaintsState.filterSelectionStatus.onClear(StatusClearAll())

                val tagSelection = viewModel.myComplaintsState.filterSelectionTag.onClear(
                    TagClearAll()
                )

                val assigneeSelection = viewModel.myComplaintsState.filterSelectionAssignee
                    .onClear(AssigneeClearAll())

                // Each of the three entries takes its pairs from the matching new local selection,
                // because none of them is in the state yet.
                val state = viewModel.myComplaintsState.filterItems.map {

                    when (it.filterOption) {
                        FilterOption.Status -> it.copy(selectedItems = statusSelection.selectedAsPair.toMutableList())
                        FilterOption.Assignee -> it.copy(selectedItems = assigneeSelection.selectedAsPair.toMutableList())
                        FilterOption.Tag -> it.copy(selectedItems = tagSelection.selectedAsPair.toMutableList())
                        else -> it.copy()
                    }
                }

                // All three selections, filterItems and OnClearFilterAll are written in one copy,
                // so observers never see a partial clear.
                viewModel.myComplaintsState = viewModel.myComplaintsState.copy(
                    mComplaintState = MyComplaintViewState.OnClearFilterAll,
                    filterSelectionAssignee = assigneeSelection,
                    filterSelectionTag = tagSelection,
                    filterSelectionStatus = statusSelection,
                    filterItems = state
                )
                viewModel.emitState()
            }

            is MyComplaintIntent.OnSearchToggle -> {
                // Carries the enabled flag inside the view state itself rather than in a separate
                // field.
                val state = MyComplaintViewState.OnSearchViewState(value.enabled)
                viewModel.myComplaintsState = viewModel.myComplaintsState.copy(
                    mComplaintState = state
                )
                viewModel.emitState()
            }

            is MyComplaintIntent.CancelFilter -> {
                // The selection returned by onCancel replaces the stored one, but filterItems is
                // not rebuilt. Its selectedItems stay as they were before the cancel.
                when (value.option) {
                    FilterOption.Assignee -> {
                        viewModel.myComplaintsState = viewModel.myComplaintsState.copy(
                            mComplaintState = MyComplaintViewState.CancelFilter,
                            filterSelectionAssignee = viewModel.myComplaintsState.filterSelectionAssignee
                                .onCancel(AssigneeCancel())

                        )

                    }
                    // Tag is handled like Assignee, with no change to filterItems.
                    FilterOption.Tag -> {
                        viewModel.myComplaintsState = viewModel.myComplaintsState.copy(
                            mComplaintState = MyComplaintViewState.CancelFilter,
                            filterSelectionTag = viewModel.myComplaintsState.filterSelectionTag
                                .onCancel(TagCancel())
                        )

                    }
                    // Status is handled like Assignee, with no change to filterItems.
                    FilterOption.Status -> {
                        viewModel.myComplaintsState = viewModel.myComplaintsState.copy(
                            mComplaintState = MyComplaintViewState.CancelFilter,
                            filterSelectionStatus = viewModel.myComplaintsState.filterSelectionStatus
                                .onCancel(StatusCancel())

                        )

                    }

                    // None still reaches emitState with the state unchanged.
                    FilterOption.None -> {}
                    FilterOption.ComplaintTitle -> TODO()
                }

                viewModel.emitState()
            }

            is MyComplaintIntent.OnRemoveFilterItem -> {
                // value.item.first is the key of the removed pair, and the whole intent is also
                // passed to the strategy. As with ClearFilter, filterItems is rebuilt from the
                // returned selection before both are stored.
                when (value.filterOption) {
                    FilterOption.Assignee -> {

                        val selectionAssignee =
                            viewModel.myComplaintsState.filterSelectionAssignee.onFilterItemRemoved(
                                value.item.first,
                                AssigneeItemRemoved(intent = value)
                            )

                        // Only the Assignee entry's selectedItems is replaced with the pairs that
                        // remain after removal.
                        val items = viewModel.myComplaintsState.filterItems.map {
                            when (it.filterOption) {
                                FilterOption.Assignee -> it.copy(selectedItems = selectionAssignee.selectedAsPair.toMutableList())
                                else -> it.copy()
                            }
                        }

                        viewModel.myComplaintsState = viewModel.myComplaintsState.copy(
                            filterSelectionAssignee = selectionAssignee,
                            filterItems = items
                        )
                    }
                    FilterOption.Tag ->
                    {
                        val selectionTag =
                            viewModel.myComplaintsState.filterSelectionTag.onFilterItemRemoved(
                                value.item.first,
                                TagItemRemoved(intent = value)
                            )

                        // Tag is handled like Assignee: only the Tag entry is refreshed.
                        val items = viewModel.myComplaintsState.filterItems.map {
                            when (it.filterOption) {
                                FilterOption.Tag -> it.copy(selectedItems = selectionTag.selectedAsPair.toMutableList())
                                else -> it.copy()
                            }
                        }

                        viewModel.myComplaintsState = viewModel.myComplaintsState.copy(
                            filterSelectionTag = selectionTag,
                            filterItems = items
                        )
                    }
                    FilterOption.Status -> {
                        val selectionStatus =
                            viewModel.myComplaintsState.filterSelectionStatus.onFilterItemRemoved(
                                value.item.first,
                                StatusItemRemoved(intent = value)

                            )

                        // Status is handled like Assignee: only the Status entry is refreshed.
                        val items = viewModel.myComplaintsState.filterItems.map {
                            when (it.filterOption) {
                                FilterOption.Status -> it.copy(selectedItems = selectionStatus.selectedAsPair.toMutableList())
                                else -> it.copy()
                            }
                        }

                        viewModel.myComplaintsState = viewModel.myComplaintsState.copy(
                            filterSelectionStatus = selectionStatus,
                            filterItems = items
                        )
                    }
                    FilterOption.None -> {}
                    FilterOption.ComplaintTitle -> TODO()
                }

                // Removing an item is reported as OnApplyFilter in a separate copy, which happens
                // for every option, None included.
                viewModel.myComplaintsState = viewModel.myComplaintsState.copy(
                    mComplaintState = MyComplaintViewState.OnApplyFilter
                )
                viewModel.emitState()
            }

            is MyComplaintIntent.OnAddFilterClick -> {
                // Builds a SelectedFilter from the uuid of each selected item, so two selected
                // pairs give two entries. It is then paired with the filter option to tell the
                // sheet what to show.
                val option = SelectedFilter().apply {
                    addAll(value.filterItem.selectedItems.map { it.uuid })
                } to value.filterItem.filterOption
                // Sends the pair out through filterSheetEvent instead of changing state, so
                // nothing is emitted by this branch.
                viewModel.filterSheetEvent.send(option)
            }

        }
    }
}
