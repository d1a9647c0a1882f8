/*
 * Holds the state for a status-picking filter screen and turns queued SelectionIntent values into
 * new SelectionState emissions. The statuses come from the shared session list, and each is marked
 * selected when its kuid is in the filter passed in. onIntent puts each intent on a channel, and
 * one collector started in init handles the intents one at a time. Each branch builds a copy of
 * the current state through emitState.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import androidx.lifecycle.ViewModel
import com.elnorel.shared.data.model.FilterSelection
import com.elnorel.shared.data.model.SelectedFilter
import com.elnorel.shared.data.model.Status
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

/**
 * A null selectedFilter means no status starts selected and the selected set starts empty.
 */
class StatusSelectionViewModel(
    selectedFilter: SelectedFilter?,
    val actionHint: String,
) : ViewModel() {

    /**
     * UNLIMITED capacity means send never suspends, so intents wait in the queue until the
     * collector takes them.
     */
    private val filterIntent = Channel<SelectionIntent>(Channel.UNLIMITED)

    /**
     * For example, if selectedFilter holds status A's kuid but not B's, A's copy gets isSelected
     * true and B's gets false.
     */
    private val statuses = BugReportingAndComplaintSession.mStatuses.map { status ->
        status.copy(isSelected = selectedFilter?.contains(status.kuid) ?: false)
    }.toList()
    /**
     * FilterSelection gets the raw session list, the marked copies and a mutable set of the
     * selected kuids.
     */
    private val _state = MutableStateFlow(
        SelectionState(
            filterSelection = FilterSelection(
                BugReportingAndComplaintSession.mStatuses,
                statuses,
                selectedFilter?.toMutableSet() ?: mutableSetOf()
            )
        )
    )
    val state: StateFlow<SelectionState<Status>> = _state.asStateFlow()

    init {
        // Start from an idle filter state
        fiVmScopeLaunch { emitState { it.copy(state = FilterState.Idle) } }
        // consumeAsFlow may be collected only once, so calling handleIntent a second time would
        // fail.
        handleIntent()
    }

    fun onIntent(intent: SelectionIntent) {
        fiVmScopeLaunch { filterIntent.send(intent) }
    }

    private fun handleIntent() {
        fiVmScopeLaunch {
            filterIntent.consumeAsFlow().collect { modify ->
                when (modify) {
                    is SelectionIntent.OnToggle<*> -> {
                        // Only the status whose kuid matches the toggled item flips, for example
                        // from false to true. Every other status is copied unchanged.
                        emitState {
                            it.copy(
                                state = FilterState.FilterUpdate,
                                filterSelection = it.filterSelection.onFilterItemSelected(modify.item as Status) { status ->
                                    if (modify.item.kuid == status.kuid)
                                        status.copy(isSelected = !status.isSelected)
                                    else status.copy()
                                }
                            )
                        }
                    }

                    is SelectionIntent.OnFilter -> {}

                    // Each status takes its isSelected value from the flag that onCancel passes
                    // in.
                    SelectionIntent.CancelFilter -> {
                        emitState {
                            it.copy(
                                state = FilterState.FilterUpdate,
                                filterSelection = it.filterSelection.onCancel { selected, status ->
                                    status.copy(isSelected = selected)
                                }
                            )
                        }
                    }

                    // Wraps the result of onFilterApplied in an ApplyFilter state.
                    SelectionIntent.OnApply -> emitState { it.copy(state = FilterState.ApplyFilter(it.filterSelection.onFilterApplied())) }

                    is SelectionIntent.FilterSearchTextChange -> {
                        // Surrounding whitespace is dropped, so "  open " searches for "open".
                        val text = modify.searchText.trim().toString()
                        emitState {
                            it.copy(
                                state = FilterState.FilterUpdate,
                                filterSelection = it.filterSelection.onFilterSearch(text) { selected, status ->
                                    if (selected) status.copy(isSelected = true)
                                    else status.copy()
                                }
                            )
                        }

                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * An update equal to the current value is not sent to collectors again, because StateFlow
     * skips values equal to the one it holds.
     */
    private suspend fun emitState(update: (SelectionState<Status>) -> SelectionState<Status>) {
        _state.emit(update(_state.value))
    }
}
