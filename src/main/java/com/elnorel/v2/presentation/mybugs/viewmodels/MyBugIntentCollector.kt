/*
 * Turns each MyBugIntent into a change of the view model's state. The collector keeps no state of
 * its own. Most branches read viewModel.myBugsState, build a replacement with copy, assign it back
 * and call viewModel.emitState so observers get the new value. Each filter branch follows one
 * pattern per option: it derives the new Assignee, Tag or Status selection, then rebuilds
 * filterItems so that the entry with the same filterOption shows that selection's selectedAsPair.
 * Paging, the debounced text search, the apply-all path and the filter sheet hand work to the view
 * model's paginator, handler, filterSearchBugs or filterSheetEvent instead of emitting state here.
 */
package com.elnorel.v2.presentation.mybugs.viewmodels

import com.elnorel.shared.data.model.SelectedFilter
import com.elnorel.shared.data.model.uuid
import com.elnorel.v2.presentation.mybugs.FilterOption
import com.elnorel.v2.presentation.mybugs.intent.MyBugIntent
import com.elnorel.v2.presentation.mybugs.state.MyBugViewState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds only a reference to the view model and writes through it. As a FlowCollector, it gets
 * intents one at a time from a collected flow, so each branch finishes its read, copy and assign
 * of myBugsState before this collector handles the next intent.
 */
internal class MyBugIntentCollector constructor(private val viewModel: MyBugsViewModel) : FlowCollector<MyBugIntent> {

    /**
     * Dispatches on the intent type. The branches that only delegate return without calling
     * emitState.
     */
    override suspend fun emit(value: MyBugIntent) {
        when (value) {
            MyBugIntent.LoadNextPage -> {
                // Asks the paginator for the next page; this branch emits no state itself.
                viewModel.bugListPaginator.loadNextItems()
            }
            is MyBugIntent.MyBugClick -> {

            }
            MyBugIntent.ApplyAllFilter -> {
                // The filter flag is turned off before filterSearchBugs runs, so that call sees
                // filterEnabled as false in myBugsState; nothing is emitted here.
                viewModel.myBugsState = viewModel.myBugsState.copy(filterEnabled = false)
                viewModel.filterSearchBugs()
            }
            is MyBugIntent.OnFilterToggle -> {
                // The state flips only when loadTagsAndAssignee returns false; on true this branch
                // changes nothing and emits nothing. Example: with filterEnabled false and a false
                // result, the new state is OnFilterViewToggle with filterEnabled true.
                if (!viewModel.loadTagsAndAssignee()) {
                    viewModel.myBugsState = viewModel.myBugsState.copy(
                        mBugState = MyBugViewState.OnFilterViewToggle,
                        filterEnabled = !viewModel.myBugsState.filterEnabled
                    )
                    viewModel.emitState()
                }
            }
            is MyBugIntent.SearchTextChange -> {
                // The text is trimmed before the comparison, so "crash " after "crash" counts as
                // the same query and returns early.
                val trimmedText = value.searchText.trim().toString()
                if (viewModel.myBugsState.query == trimmedText) {
                    // Same as previous query so no need to process anything.
                    return
                }
                // The query is stored at once, but this branch emits no state.
                viewModel.myBugsState = viewModel.myBugsState.copy(query = trimmedText)
                // Debounce the search call.
                viewModel.handler.removeCallbacks(viewModel.apiCaller)
                // Removing the pending apiCaller first means only the last change in a burst runs:
                // edits at 0 ms and 600 ms leave a single call at 1600 ms.
                viewModel.handler.postDelayed(viewModel.apiCaller, 1000L)
            }
            is MyBugIntent.FilterSearchTextChange -> {
                // Each option replaces only its own selection with the result of onFilterSearch on
                // the trimmed text and marks the state TextSearch; the other two selections keep
                // their values.
                val trimmedText = value.searchText.trim().toString()
                when (value.option) {
                    FilterOption.Assignee -> {
                        viewModel.myBugsState = viewModel.myBugsState.copy(
                            mBugState = MyBugViewState.TextSearch,
                            filterSelectionAssignee = viewModel.myBugsState.filterSelectionAssignee.onFilterSearch(
                                trimmedText,
                                AssigneeSelectedIfTrue
                            )
                        )
                    }
                    FilterOption.Tag -> {
                        viewModel.myBugsState = viewModel.myBugsState.copy(
                            mBugState = MyBugViewState.TextSearch,
                            filterSelectionTag = viewModel.myBugsState.filterSelectionTag.onFilterSearch(
                                trimmedText,
                                TagSelectedIfTrue
                            )
                        )
                    }
                    FilterOption.Status -> {
                        viewModel.myBugsState = viewModel.myBugsState.copy(
                            mBugState = MyBugViewState.TextSearch,
                            filterSelectionStatus = viewModel.myBugsState.filterSelectionStatus.onFilterSearch(
                                trimmedText,
                                StatusSelectedIfTrue
                            )
                        )
                    }
                    // None leaves myBugsState unchanged, yet emitState below still runs and sends
                    // the current state again.
                    FilterOption.None -> {
                    }
                }

                viewModel.emitState()
            }
            MyBugIntent.OnBackClick -> {
                // Going back restores the full list held in viewModel.myBugs, returns to Idle and
                // turns filterEnabled off, all in one copy.
                viewModel.myBugsState = viewModel.myBugsState.copy(
                    mBugState = MyBugViewState.Idle,
                    mMyBugs = viewModel.myBugs,
                    filterEnabled = false
                )
                viewModel.emitState()
            }
            MyBugIntent.ClearSearchClick -> {
                // Restores the list and Idle like OnBackClick, but leaves filterEnabled as it was.
                viewModel.myBugsState = viewModel.myBugsState.copy(
                    mMyBugs = viewModel.myBugs,
                    mBugState = MyBugViewState.Idle
                )
                viewModel.emitState()
            }
            is MyBugIntent.ApplyFilter -> {
                when (value.option) {
                    FilterOption.Assignee -> {
                        // The return value of applyFilter is not used; the map below reads
                        // selectedAsPair from this same selection object after applyFilter has
                        // run.
                        viewModel.myBugsState.filterSelectionAssignee.applyFilter(value.filter)
                        // Only the entry whose filterOption is Assignee gets new selectedItems;
                        // every other entry is copied unchanged, so the list keeps its order and
                        // size.
                        val filterItems = viewModel.myBugsState.filterItems.map {
                            when (it.filterOption) {
                                FilterOption.Assignee -> it.copy(
                                    selectedItems = viewModel.myBugsState.filterSelectionAssignee.selectedAsPair
                                )
                                else -> it.copy()
                            }
                        }
                        // Only filterItems is replaced here; filterSelectionAssignee itself is not
                        // reassigned in this branch.
                        viewModel.myBugsState = viewModel.myBugsState.copy(filterItems = filterItems)
                    }
                    // Same steps as the Assignee branch, applied to the tag selection and the Tag
                    // entry.
                    FilterOption.Tag -> {
                        viewModel.myBugsState.filterSelectionTag.applyFilter(value.filter)
                        val filterItems = viewModel.myBugsState.filterItems.map {
                            when (it.filterOption) {
                                FilterOption.Tag -> it.copy(
                                    selectedItems = viewModel.myBugsState.filterSelectionTag.selectedAsPair
                                )
                                else -> it.copy()
                            }
                        }
                        viewModel.myBugsState = viewModel.myBugsState.copy(filterItems = filterItems)
                    }
                    // Same steps as the Assignee branch, applied to the status selection and the
                    // Status entry.
                    FilterOption.Status -> {
                        viewModel.myBugsState.filterSelectionStatus.applyFilter(value.filter)
                        val filterItems = viewModel.myBugsState.filterItems.map {
                            when (it.filterOption) {
                                FilterOption.Status -> it.copy(
                                    selectedItems = viewModel.myBugsState.filterSelectionStatus.selectedAsPair
                                )
                                else -> it.copy()
                            }
                        }
                        viewModel.myBugsState = viewModel.myBugsState.copy(filterItems = filterItems)
                    }
                    FilterOption.None -> {
                    }
                }

                // None of the option branches set mBugState, so it is set once here; this also
                // runs for None, which emits OnApplyFilter with the selections unchanged.
                viewModel.myBugsState = viewModel.myBugsState.copy(mBugState = MyBugViewState.OnApplyFilter)
                viewModel.emitState()
            }
            is MyBugIntent.ClearFilter -> {
                when (value.option) {
                    FilterOption.Assignee -> {
                        // Unlike ApplyFilter, onClear returns a selection that is stored back into
                        // the state together with the synced filterItems and OnClearFilter in a
                        // single copy.
                        val filterSelection = viewModel.myBugsState.filterSelectionAssignee.onClear(FilterAssigneeSelectedTo)
                        val filterItems = viewModel.myBugsState.filterItems.map {
                            when (it.filterOption) {
                                FilterOption.Assignee -> it.copy(
                                    selectedItems = filterSelection.selectedAsPair
                                )
                                else -> it.copy()
                            }
                        }
                        viewModel.myBugsState = viewModel.myBugsState.copy(
                            mBugState = MyBugViewState.OnClearFilter,
                            filterSelectionAssignee = filterSelection,
                            filterItems = filterItems
                        )
                    }
                    FilterOption.Tag -> {
                        val filterSelection = viewModel.myBugsState.filterSelectionTag.onClear(FilterTagSelectedTo)
                        val filterItems = viewModel.myBugsState.filterItems.map {
                            when (it.filterOption) {
                                FilterOption.Tag -> it.copy(
                                    selectedItems = filterSelection.selectedAsPair
                                )
                                else -> it.copy()
                            }
                        }
                        viewModel.myBugsState = viewModel.myBugsState.copy(
                            mBugState = MyBugViewState.OnClearFilter,
                            filterSelectionTag = filterSelection,
                            filterItems = filterItems
                        )
                    }
                    FilterOption.Status -> {
                        val filterSelection = viewModel.myBugsState.filterSelectionStatus.onClear(FilterStatusSelectedTo)
                        val filterItems = viewModel.myBugsState.filterItems.map {
                            when (it.filterOption) {
                                FilterOption.Status -> it.copy(
                                    selectedItems = filterSelection.selectedAsPair
                                )
                                else -> it.copy()
                            }
                        }
                        viewModel.myBugsState = viewModel.myBugsState.copy(
                            mBugState = MyBugViewState.OnClearFilter,
                            filterSelectionStatus = filterSelection,
                            filterItems = filterItems
                        )
                    }
                    // None leaves the state unchanged, and the emit below still sends it.
                    FilterOption.None -> {
                    }
                }

                viewModel.emitState()
            }
            is MyBugIntent.ClearAllFilter -> {
                // All three selections are cleared from the current state before one map pass
                // updates the Assignee, Tag and Status entries; any other entry is copied as it
                // is.
                val statusFilter = viewModel.myBugsState.filterSelectionStatus.onClear(FilterStatusSelectedToCopy)
                val tagFilter = viewModel.myBugsState.filterSelectionTag.onClear(FilterTagSelectedToCopy)
                val assigneeFilter = viewModel.myBugsState.filterSelectionAssignee.onClear(FilterAssigneeSelectedToCopy)

                val filterItems = viewModel.myBugsState.filterItems.map {
                    when (it.filterOption) {
                        FilterOption.Assignee -> it.copy(
                            selectedItems = assigneeFilter.selectedAsPair
                        )
                        FilterOption.Tag -> it.copy(
                            selectedItems = tagFilter.selectedAsPair
                        )
                        FilterOption.Status -> it.copy(
                            selectedItems = statusFilter.selectedAsPair
                        )
                        else -> it.copy()
                    }
                }

                // The three cleared selections, the rebuilt list and OnClearFilterAll are written
                // in one copy, so the single emitState below carries all of them.
                viewModel.myBugsState = viewModel.myBugsState.copy(
                    mBugState = MyBugViewState.OnClearFilterAll,
                    filterSelectionStatus = statusFilter,
                    filterSelectionTag = tagFilter,
                    filterSelectionAssignee = assigneeFilter,
                    filterItems = filterItems
                )
                viewModel.emitState()
            }
            is MyBugIntent.OnSearchToggle -> {
                // The enabled flag travels inside the view state value itself, not as a separate
                // field of myBugsState.
                viewModel.myBugsState = viewModel.myBugsState.copy(
                    mBugState = MyBugViewState.OnSearchViewState(
                        value.enabled
                    )
                )
                viewModel.emitState()
            }
            is MyBugIntent.CancelFilter -> {
                // Cancelling replaces only the chosen selection through onCancel and sets
                // CancelFilter; filterItems is left as it was, unlike in ApplyFilter and
                // ClearFilter.
                when (value.option) {
                    FilterOption.Assignee -> {
                        viewModel.myBugsState = viewModel.myBugsState.copy(
                            mBugState = MyBugViewState.CancelFilter,
                            filterSelectionAssignee = viewModel.myBugsState.filterSelectionAssignee.onCancel(
                                AssigneeSelectedTo
                            )
                        )
                    }
                    FilterOption.Tag -> {
                        viewModel.myBugsState = viewModel.myBugsState.copy(
                            mBugState = MyBugViewState.CancelFilter,
                            filterSelectionTag = viewModel.myBugsState.filterSelectionTag.onCancel(
                                TagSelectedTo
                            )
                        )
                    }
                    FilterOption.Status -> {
                        viewModel.myBugsState = viewModel.myBugsState.copy(
                            mBugState = MyBugViewState.CancelFilter,
                            filterSelectionStatus = viewModel.myBugsState.filterSelectionStatus.onCancel(
                                StatusSelectedTo
                            )
                        )
                    }
                    // None leaves mBugState unchanged, but the emit below still runs.
                    FilterOption.None -> {
                    }
                }

                viewModel.emitState()
            }
            is MyBugIntent.OnRemoveFilterItem -> {
                when (value.filterOption) {
                    FilterOption.Assignee -> {
                        // The removed item is identified by value.item.first, and the whole intent
                        // is also passed along inside FilterAssigneeToggleRemoved.
                        val filterSelection =
                            viewModel.myBugsState.filterSelectionAssignee.onFilterItemRemoved(
                                value.item.first,
                                FilterAssigneeToggleRemoved(value)
                            )

                        val filterItems = viewModel.myBugsState.filterItems.map {
                            when (it.filterOption) {
                                FilterOption.Assignee -> it.copy(
                                    selectedItems = filterSelection.selectedAsPair
                                )
                                else -> it.copy()
                            }
                        }
                        // The option branches set no mBugState; it is set to OnApplyFilter once,
                        // after the when.
                        viewModel.myBugsState = viewModel.myBugsState.copy(
                            filterSelectionAssignee = filterSelection,
                            filterItems = filterItems
                        )
                    }
                    FilterOption.Tag -> {
                        val filterSelection = viewModel.myBugsState.filterSelectionTag.onFilterItemRemoved(
                            value.item.first,
                            FilterTagToggleRemoved(value)
                        )
                        val filterItems = viewModel.myBugsState.filterItems.map {
                            when (it.filterOption) {
                                FilterOption.Tag -> it.copy(
                                    selectedItems = filterSelection.selectedAsPair
                                )
                                else -> it.copy()
                            }
                        }

                        viewModel.myBugsState = viewModel.myBugsState.copy(
                            filterSelectionTag = filterSelection,
                            filterItems = filterItems
                        )
                    }
                    FilterOption.Status -> {
                        val filterSelection =
                            viewModel.myBugsState.filterSelectionStatus.onFilterItemRemoved(
                                value.item.first,
                                FilterStatusToggleRemoved(value)
                            )
                        val filterItems = viewModel.myBugsState.filterItems.map {
                            when (it.filterOption) {
                                FilterOption.Status -> it.copy(
                                    selectedItems = filterSelection.selectedAsPair
                                )
                                else -> it.copy()
                            }
                        }

                        viewModel.myBugsState = viewModel.myBugsState.copy(
                            filterSelectionStatus = filterSelection,
                            filterItems = filterItems
                        )
                    }
                    FilterOption.None -> {
                    }
                }

                // Removing an item ends in the same OnApplyFilter view state as ApplyFilter does,
                // also when the option is None.
                viewModel.myBugsState = viewModel.myBugsState.copy(mBugState = MyBugViewState.OnApplyFilter)
                viewModel.emitState()
            }
            is MyBugIntent.OnAddFilterClick -> {
                // The sheet receives a SelectedFilter filled with the uuid of each item currently
                // selected in the tapped filter entry, paired with that entry's option.
                val selectedFilter = SelectedFilter()
                selectedFilter.addAll(
                    value.filterItem.selectedItems.map { it.uuid }
                )
                // No state is changed or emitted here; the filter sheet is driven only through
                // this event.
                viewModel.filterSheetEvent.send(Pair(selectedFilter, value.filterItem.filterOption))
            }
        }
    }

}
