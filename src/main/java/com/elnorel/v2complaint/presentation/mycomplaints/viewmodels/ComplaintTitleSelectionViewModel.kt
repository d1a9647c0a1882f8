/*
 * Lets the user pick complaint titles from the session's list, one at a time or several, and
 * publishes each change as a SelectionState. Callers pass SelectionIntent values to onIntent,
 * which queues them in a channel. A coroutine started in init drains the channel and turns each
 * intent into a new state through emitState. FilterSelection does the list bookkeeping. This class
 * only chooses which of its operations to call and how each title copy's isSelected flag is set.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import androidx.lifecycle.ViewModel
import com.elnorel.shared.data.model.ComplaintTitle
import com.elnorel.shared.data.model.FilterSelection
import com.elnorel.shared.data.model.SelectedFilter
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.v2complaint.presentation.mycomplaints.intent.SelectionIntent
import com.elnorel.v2complaint.presentation.mycomplaints.state.FilterState
import com.elnorel.v2complaint.presentation.mycomplaints.state.SelectionState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow

class ComplaintTitleSelectionViewModel(
    selectedFilter: SelectedFilter?,
    val actionText: String,
    val actionHint: String,
    private val singleSelection: Boolean
) : ViewModel() {

    /**
     * Int.MAX_VALUE makes the buffer unlimited, so send never suspends waiting for the collector.
     */
    private val filterIntent = Channel<SelectionIntent>(Int.MAX_VALUE)

    private val listToShow =
        BugReportingAndComplaintSession.mComplaintTitles.map {
            // A title starts selected when its kuid is in the incoming filter; a null filter
            // leaves every title unselected.
            it.copy(isSelected = selectedFilter?.contains(it.kuid) ?: false)
        }.toList()
    /**
     * If the filter holds kuids A and C and both exist in the session list, this starts as {A, C}.
     * A filter kuid missing from the list is not added here, though it stays in the full filter
     * set passed alongside.
     */
    private val tempSelectedList = listToShow.filter { it.isSelected }.map { it.kuid }.toMutableSet()

    private val _state = MutableStateFlow(
        SelectionState(
            filterSelection = FilterSelection(
                BugReportingAndComplaintSession.mComplaintTitles,
                listToShow,
                selectedFilter?.toMutableSet() ?: mutableSetOf(),
                tempSelectedList
            )
        )
    )
    val state = _state.asStateFlow()

    init {
        fiVmScopeLaunch {
            emitState { state ->
                state.copy(state = FilterState.Idle)
            }
        }
        // Intents sent before collection begins wait in the channel buffer rather than being lost.
        handleIntent()
    }

    private fun handleIntent() {
        fiVmScopeLaunch {
            filterIntent.consumeAsFlow().collect { intent ->
                when (intent) {
                    SelectionIntent.CancelFilter -> emitState {
                        val selectionState = it.filterSelection.onCancel { selected, complaintTitle ->
                            complaintTitle.copy(isSelected = selected)
                        }
                        it.copy(state = FilterState.FilterUpdate, filterSelection = selectionState)
                    }

                    is SelectionIntent.FilterSearchTextChange -> {
                        // Trimming makes "  fan " and "fan" produce the same search.
                        val trimedS = intent.searchText.trim()
                        emitState {
                            val selectionState =
                                it.filterSelection.onFilterSearch(trimedS) { selected, complaintTitle ->
                                    if (selected) complaintTitle.copy(isSelected = true)
                                    else complaintTitle.copy()
                                }
                            it.copy(
                                state = FilterState.FilterUpdate,
                                filterSelection = selectionState
                            )
                        }
                    }

                    is SelectionIntent.OnToggle<*> -> emitState {

                        // In single mode the selection is cleared first, so the toggled title can
                        // end up as the only selected one.
                        val selection1 = if (singleSelection) {
                            it.filterSelection.onClear { selected, complaintTitle ->
                                complaintTitle.copy(isSelected = selected)
                            }
                        } else {
                            it.filterSelection
                        }

                        // The cast throws if the toggle carries anything other than a
                        // ComplaintTitle. The tapped title flips its flag, and in single mode
                        // every other title is forced to false. So with A selected, tapping B
                        // leaves only B selected.
                        val selectionState =
                            selection1.onFilterItemSelected(intent.item as ComplaintTitle) { complaintTitle ->
                                if (intent.item.kuid == complaintTitle.kuid) complaintTitle.copy(isSelected = !complaintTitle.isSelected)
                                else if (singleSelection) complaintTitle.copy(isSelected = false)
                                else complaintTitle.copy()
                            }
                        it.copy(
                            state = FilterState.FilterUpdate,
                            filterSelection = selectionState
                        )
                    }

                    SelectionIntent.OnApply -> emitState {
                        // The applied result travels inside the ApplyFilter state for the UI to
                        // read.
                        it.copy(state = FilterState.ApplyFilter(it.filterSelection.onFilterApplied()))
                    }

                    is SelectionIntent.OnFilter -> Unit
                }
            }
        }
    }

    fun onIntent(filterIntents: SelectionIntent) {
        fiVmScopeLaunch {
            filterIntent.send(filterIntents)
        }
    }

    /**
     * This reads the current value and emits the transformed one. A StateFlow ignores a new value
     * equal to the current one, so an unchanged state sends no update.
     */
    private suspend fun emitState(transform: (SelectionState<ComplaintTitle>) -> SelectionState<ComplaintTitle>) {
        _state.emit(transform(_state.value))
    }
}
