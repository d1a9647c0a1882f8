/*
 * Holds the selection state for an assignee picker, starting from the session's assignee list with
 * each entry marked selected when its kuid is in the incoming filter. The UI calls onIntent, which
 * queues intents into an unbounded channel. One collector, started in init, reads the intents in
 * order, and each one rewrites the state flow through emitState. Toggle, cancel and search replace
 * the filter selection and set FilterUpdate. Apply leaves the selection unchanged and reports the
 * ids from onFilterApplied inside ApplyFilter.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import androidx.lifecycle.ViewModel
import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.data.model.FilterSelection
import com.elnorel.shared.data.model.SelectedFilter
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2complaint.presentation.mycomplaints.intent.SelectionIntent
import com.elnorel.v2complaint.presentation.mycomplaints.state.FilterState
import com.elnorel.v2complaint.presentation.mycomplaints.state.SelectionState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow

class AssigneeSelectionViewModel(
    selectedFilter: SelectedFilter?,
    val actionText: String,
    val actionHint: String,
    private val singleSelection: Boolean
) : ViewModel() {

    /**
     * An unlimited capacity means send never suspends, so intents wait here in arrival order while
     * earlier ones are still being handled.
     */
    private val filterIntent = Channel<SelectionIntent>(Channel.UNLIMITED)

    /**
     * Each copy takes isSelected from whether selectedFilter contains its kuid; a null filter
     * leaves every copy unselected.
     */
    private val assignees = BugReportingAndComplaintSession.mAssignees.map {

        it.copy(isSelected = selectedFilter?.contains(it.kuid) ?: false)
    }.toList()

    /**
     * The selection gets the raw session list, the marked copies, and a new mutable set of
     * selected ids, which is empty when no filter was passed.
     */
    private val _state =
        MutableStateFlow(
            SelectionState(
                filterSelection = FilterSelection(

                    BugReportingAndComplaintSession.mAssignees,
                    assignees,
                    selectedFilter?.toMutableSet() ?: mutableSetOf()
                )
            )
        )
    val state: StateFlow<SelectionState<Assignee>> = _state.asStateFlow()

    init {
        // The first emission only moves the state to Idle and keeps the initial selection.
        fiVmScopeLaunch {
            emitState { old ->
                old.copy(state = FilterState.Idle)
            }
        }

        handleIntent()
    }

    private fun handleIntent() {
        fiVmScopeLaunch {
            // consumeAsFlow allows a single collector, so handleIntent must run only once; intents
            // are processed one at a time, so each transform sees the previous result.
            filterIntent.consumeAsFlow().collect { intent ->
                when (intent) {
                    is SelectionIntent.OnToggle<*> -> {
                        emitState { old ->

                            val filterSelection = if (singleSelection) {
                                // In single-selection mode, onClear runs first with a mapper that
                                // writes its flag into isSelected.
                                old.filterSelection.onClear { h, item ->
                                    item.copy(isSelected = h)
                                }
                            } else old.filterSelection

                            val updatedFilterSelection =
                                filterSelection.onFilterItemSelected(intent.item as Assignee) { item ->

                                    if (intent.item.kuid == item.kuid) {
                                        item.copy(isSelected = !item.isSelected)
                                    } else if (singleSelection) {
                                        item.copy(isSelected = false)
                                    } else {
                                        item.copy()
                                    }

                                }

                            old.copy(
                                state = FilterState.FilterUpdate,
                                filterSelection = updatedFilterSelection
                            )
                        }
                    }

                    SelectionIntent.CancelFilter -> {
                        // onCancel receives a mapper that applies its flag to each item's
                        // isSelected.
                        emitState { old ->
                            val update =
                                old.filterSelection.onCancel { update: Boolean, item: Assignee ->
                                    item.copy(isSelected = update)
                                }

                            old.copy(
                                state = FilterState.FilterUpdate,
                                filterSelection = update
                            )
                        }
                    }

                    SelectionIntent.OnApply -> {
                        emitState { old ->


                            val filteredIds = old.filterSelection.onFilterApplied()


                            old.copy(
                                state = FilterState.ApplyFilter(filteredIds)
                            )
                        }
                    }

                    is SelectionIntent.FilterSearchTextChange -> {
                        // Trimming keeps leading and trailing spaces from changing the search.
                        val searchText = intent.searchText.trim()
                        emitState { old ->
                            val updatedFilterSelection =
                                old.filterSelection.onFilterSearch(searchText) { h, item ->
                                    if (h) {
                                        item.copy(isSelected = true)
                                    } else {
                                        item.copy()
                                    }
                                }
                            old.copy(
                                state = FilterState.FilterUpdate,
                                filterSelection = updatedFilterSelection
                            )

                        }
                    }

                    is SelectionIntent.OnFilter -> {

                    }
                }
            }
        }
    }

    fun onIntent(intent: SelectionIntent) {
        // Each call launches its own coroutine, but the unlimited channel lets send return at
        // once.
        fiVmScopeLaunch {
            filterIntent.send(intent)
        }
    }

    private suspend fun emitState(transform: (SelectionState<Assignee>) -> SelectionState<Assignee>) {
        // The transform gets the current value. A MutableStateFlow drops an emission that equals
        // its current value, so collectors see no repeat.
        _state.emit(transform(_state.value))
    }
}
