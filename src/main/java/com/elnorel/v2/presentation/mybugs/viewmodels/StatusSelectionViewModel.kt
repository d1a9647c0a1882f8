/*
 * Holds the status filter picker's state and turns user intents into new state snapshots. Callers
 * pass intents to onIntent, which queues them on a channel. A collector started in init takes them
 * off one at a time and rewrites SelectionState through emitState. The FilterSelection is built
 * from the session's status list, a flagged copy of it and a mutable copy of the selected ids, and
 * each intent hands off to one of its methods. Observers read the results from the read-only state
 * flow.
 */
package com.elnorel.v2.presentation.mybugs.viewmodels

import androidx.lifecycle.ViewModel
import com.elnorel.shared.data.model.FilterSelection
import com.elnorel.shared.data.model.SelectedFilter
import com.elnorel.shared.data.model.Status
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2.presentation.mybugs.intent.SelectionIntent
import com.elnorel.v2.presentation.mybugs.state.FilterState
import com.elnorel.v2.presentation.mybugs.state.SelectionState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow

class StatusSelectionViewModel(
    selectedFilter: SelectedFilter?,
    val actionHint: String
) : ViewModel() {
    /**
     * With unlimited capacity, send never suspends, so each coroutine started by onIntent finishes
     * at once even while the collector is busy.
     */
    private val filterIntent = Channel<SelectionIntent>(Channel.UNLIMITED)
    /**
     * Each session status is copied with true as its first argument only when selectedFilter
     * contains its kuid. A null filter gives false for every status.
     */
    private val statuses = BugReportingAndComplaintSession.mStatuses
        .map { it.copy(selectedFilter?.contains(it.kuid) == true) }
        .toList()
    private val _state: MutableStateFlow<SelectionState<Status>> = MutableStateFlow(
        SelectionState(
            filterSelection = FilterSelection(
                BugReportingAndComplaintSession.mStatuses,
                statuses,
                selectedFilter?.toMutableSet() ?: mutableSetOf(),
            )
        )
    )

    val state: StateFlow<SelectionState<Status>> = _state.asStateFlow()

    init {
        fiVmScopeLaunch {
            // The first emission only switches the phase to Idle and leaves the selection as
            // built.
            emitState{it.copy(state = FilterState.Idle)}
        }
        // consumeAsFlow allows a single collection, so the collector is started here once.
        handleIntent()
    }

    private fun handleIntent() {
        fiVmScopeLaunch {
            filterIntent.consumeAsFlow().collect { intent ->
                when (intent) {
                    is SelectionIntent.OnToggle<*> -> {
                        emitState {
                            it.copy(
                                state = FilterState.FilterUpdate, filterSelection =
                                    it.filterSelection.onFilterItemSelected(
                                        intent.item as Status
                                    ) {
                                        // Toggle the tapped status, leave the others unchanged
                                        when (intent.item.kuid == it.kuid) {
                                            // For example, tapping an unselected status yields a
                                            // copy with isSelected true, and a second tap flips it
                                            // back.
                                            true -> it.copy(isSelected = !it.isSelected)
                                            else -> it.copy()
                                        }
                                    }
                            )
                        }
                    }
                    is SelectionIntent.OnFilter -> Unit
                    // onCancel reports a selected flag for each item, and the item is rebuilt with
                    // that flag.
                    SelectionIntent.CancelFilter -> {
                        emitState {
                            it.copy(
                                state = FilterState.FilterUpdate,
                                filterSelection = it.filterSelection.onCancel { selected, item -> item.copy(isSelected = selected) })
                        }
                    }
                    // The applied selection travels inside ApplyFilter instead of FilterUpdate, so
                    // observers can tell applying from editing.
                    SelectionIntent.OnApply -> {
                        emitState {
                            it.copy(
                                state = FilterState.ApplyFilter(
                                    it.filterSelection.onFilterApplied()
                                )
                            )
                        }
                    }
                    is SelectionIntent.FilterSearchTextChange -> {
                        // Trimming makes " open " and "open" run the same search.
                        val searchText = intent.searchText.trim()
                        emitState {
                            it.copy(state = FilterState.FilterUpdate,
                                filterSelection = it.filterSelection.onFilterSearch(
                                    searchText
                                ) { selected, item ->
                                    when (selected) {
                                        // Items reported as selected are forced on. Others are
                                        // copied unchanged, so an existing selection is not
                                        // cleared here.
                                        true -> item.copy(isSelected = true)
                                        false -> item.copy()
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    fun onIntent(intent: SelectionIntent) {
        fiVmScopeLaunch { filterIntent.send(intent) }
    }

    /**
     * The transform receives the current snapshot. MutableStateFlow drops an emission equal to its
     * current value.
     */
    private suspend fun emitState(transform: (SelectionState<Status>)->SelectionState<Status>){
        _state.emit(transform(_state.value))
    }
}
