/*
 * Holds the state of an assignee picker and updates it in response to user intents. Callers pass
 * intents to onIntent, which queues them on a channel. A single coroutine started in init drains
 * that channel in order and turns each intent into a new SelectionState through emitState. The
 * state begins from the session's assignee list, marked according to the initial filter. Each
 * intent then replaces the FilterSelection through that type's search, cancel, clear, toggle and
 * apply operations.
 */
package com.elnorel.v2.presentation.mybugs.viewmodels

import androidx.lifecycle.ViewModel
import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.data.model.FilterSelection
import com.elnorel.shared.data.model.SelectedFilter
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

class AssigneeSelectionViewModel(
    selectedFilter: SelectedFilter?,
    val actionText: String,
    val actionHint: String,
    private val singleSelection: Boolean
) : ViewModel() {

    /**
     * An unlimited buffer means send never suspends, so intents queue up in the order they were
     * sent.
     */
    private val filterIntent = Channel<SelectionIntent>(Channel.UNLIMITED)
    /**
     * An assignee whose kuid is in selectedFilter is copied with true, and every other assignee
     * with false. For example, a filter holding only k1 marks just that entry, and a null filter
     * marks none.
     */
    private val assignees: List<Assignee> = BugReportingAndComplaintSession.mAssignees.map { assignee ->
        assignee.copy(selectedFilter?.contains(assignee.kuid) == true)
    }.toList()

    private val _state = MutableStateFlow(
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
        // The Idle state is emitted from its own coroutine, separate from the intent collector
        // started next.
        fiVmScopeLaunch {
            emitState {
                it.copy(
                    state = FilterState.Idle
                )
            }
        }
        handleIntent()
    }

    private fun handleIntent() {
        fiVmScopeLaunch {
            // A flow from consumeAsFlow can be collected only once, so handleIntent must run only
            // once, which init ensures.
            filterIntent.consumeAsFlow().collect {
                when (it) {
                    is SelectionIntent.FilterSearchTextChange -> {
                        // Surrounding spaces are dropped, so a search for "  ann " becomes "ann".
                        val searchText = it.searchText.trim()
                        emitState { currentState ->
                            currentState.copy(
                                state = FilterState.FilterUpdate,
                                filterSelection = currentState.filterSelection.onFilterSearch(searchText) { isFilterSearch, assignee ->
                                    if (isFilterSearch) {
                                        return@onFilterSearch assignee.copy(true)
                                    }
                                    assignee.copy()
                                }
                            )
                        }
                    }
                    is SelectionIntent.CancelFilter -> {
                        emitState { currentState ->
                            currentState.copy(
                                state = FilterState.FilterUpdate,
                                filterSelection = currentState.filterSelection.onCancel { selected, assignee ->
                                    assignee.copy(selected)
                                })
                        }
                    }

                    is SelectionIntent.OnApply -> {
                        emitState { currentState ->
                            currentState.copy(state = FilterState.ApplyFilter(currentState.filterSelection.onFilterApplied()))
                        }
                    }

                    is SelectionIntent.OnFilter -> {}

                    is SelectionIntent.OnToggle<*> -> {
                        // In single-selection mode, onClear runs before the toggle is applied.
                        emitState { currentState ->
                            val filterSelection = (if (singleSelection) currentState.filterSelection.onClear { selected, assignee ->
                                assignee.copy(selected)
                            } else currentState.filterSelection).onFilterItemSelected(it.item as Assignee) { assignee ->
                                if (it.item.kuid == assignee.kuid) {
                                    // The assignee whose kuid matches the tapped item is copied
                                    // with its isSelected value negated, so a second tap undoes
                                    // the first.
                                    return@onFilterItemSelected assignee.copy(!assignee.isSelected)
                                }
                                // Every other assignee is forced to false in single mode, leaving
                                // at most the tapped one selected. In multi mode it is copied as
                                // it stands.
                                if (singleSelection) {
                                    assignee.copy(false)
                                } else {
                                    assignee.copy()
                                }
                            }

                            currentState.copy(state = FilterState.FilterUpdate, filterSelection = filterSelection)
                        }
                    }
                }
            }
        }
    }

    /**
     * This is the public entry point. It sends the intent from a new coroutine and returns at
     * once.
     */
    fun onIntent(intent: SelectionIntent) {
        fiVmScopeLaunch {
            filterIntent.send(intent)
        }
    }

    /**
     * Builds the next state from the current value of _state and emits it.
     */
    private suspend fun emitState(update: (SelectionState<Assignee>) -> SelectionState<Assignee>) {
        _state.emit(update.invoke(_state.value))
    }
}
