/*
 * Keeps the state of a tag-picking screen for a filter. It copies the session's tags, marks the
 * ones found in the incoming filter, and publishes the result as a SelectionState flow. Callers
 * pass SelectionIntent values to onIntent, which queues them on a channel. A single collector
 * started in init reads them and replaces the state through emitState. Apply, toggle, search and
 * cancel hand the list work to FilterSelection and set a FilterState that tells the observer what
 * kind of change happened.
 */
package com.elnorel.v2.presentation.mybugs.viewmodels

import androidx.lifecycle.ViewModel
import com.elnorel.shared.data.model.FilterSelection
import com.elnorel.shared.data.model.SelectedFilter
import com.elnorel.shared.data.model.Tag
import com.elnorel.shared.data.model.hasItem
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

class TagSelectionViewModel(
    selectedFilter: SelectedFilter?,
    val actionText: String,
    val actionHint: String
) : ViewModel() {

    /**
     * Unlimited capacity, so send never suspends waiting for the collector.
     */
    private val filterIntent = Channel<SelectionIntent>(Channel.UNLIMITED)

    /**
     * Each session tag is copied with isSelected set when the filter has its kuid; a null filter
     * leaves every copy unselected.
     */
    private val listToShow: List<Tag> =
        BugReportingAndComplaintSession.mTags.map { it.copy(isSelected = selectedFilter?.hasItem(it.kuid) ?: false) }.toList()

    /**
     * Holds the kuids of preselected tags; for example, a filter holding two of five session tags
     * gives a two-element set.
     */
    private val tempSelectedList = listToShow.filter { it.isSelected }.map { it.kuid }.toMutableSet()

    /**
     * FilterSelection receives the full session list, the marked copies, a mutable copy of the
     * incoming filter (empty when null) and the working kuid set.
     */
    private val _state: MutableStateFlow<SelectionState<Tag>> = MutableStateFlow(
        SelectionState(
            filterSelection = FilterSelection(
                BugReportingAndComplaintSession.mTags,
                listToShow,
                selectedFilter?.toMutableSet() ?: mutableSetOf(),
                tempSelectedList
            )
        )
    )
    val state: StateFlow<SelectionState<Tag>> = _state.asStateFlow()

    init {
        fiVmScopeLaunch { emitState { copy(state = FilterState.Idle) } }

        handleIntent()
    }

    private fun handleIntent() {
        fiVmScopeLaunch {
            // A flow from consumeAsFlow can be collected only once, so handleIntent must run a
            // single time, as it does from init.
            filterIntent.consumeAsFlow().collect {
                when (it) {
                    is SelectionIntent.OnApply -> {
                        emitState {
                            val updatedList = filterSelection.onFilterApplied()
                            copy(state = FilterState.ApplyFilter(updatedList))
                        }
                    }

                    is SelectionIntent.OnToggle<*> -> {
                        emitState {
                            // Only the tag whose kuid matches the toggled item gets the flipped
                            // value; every other tag is copied as is.
                            val updatedFilter = this.filterSelection.onFilterItemSelected(it.item as Tag) { tag ->
                                if (it.item.kuid == tag.kuid) tag.copy(!tag.isSelected) else tag.copy()
                            }
                            copy(state = FilterState.FilterUpdate, filterSelection = updatedFilter)
                        }
                    }

                    is SelectionIntent.FilterSearchTextChange -> {
                        // Trimming makes " bug " and "bug" search alike.
                        val searchText = it.searchText.trim()
                        emitState {
                            val updatedFilter = this.filterSelection.onFilterSearch(searchText) { isSelected, tag ->
                                if (isSelected) tag.copy(isSelected) else tag.copy()
                            }
                            copy(state = FilterState.FilterUpdate, filterSelection = updatedFilter)
                        }
                    }

                    is SelectionIntent.CancelFilter -> {
                        emitState {
                            val updateFilter = this.filterSelection.onCancel { isSelected, item ->
                                item.copy(isSelected)
                            }
                            copy(state = FilterState.FilterUpdate, filterSelection = updateFilter)
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    fun onIntent(intent: SelectionIntent) {
        // Each intent is sent from its own launched coroutine, so callers need not suspend.
        fiVmScopeLaunch {
            filterIntent.send(intent)
        }
    }

    private suspend fun emitState(block: SelectionState<Tag>.() -> SelectionState<Tag>) {
        // Applies block to the current value as receiver and emits its result.
        _state.emit(_state.value.block())
    }
}
