/*
 * Holds the selection state of a tag picker and changes it through a queue of intents. Callers
 * post intents with onIntent, which sends them into a channel. A single coroutine started in init
 * reads them in arrival order and rewrites the state through emitState. Tags start as the
 * session's tags, each marked selected when the given filter holds its kuid. Toggle, cancel, apply
 * and search logic lives in FilterSelection, and the callbacks here decide how each tag copy is
 * built.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import androidx.lifecycle.ViewModel
import com.elnorel.shared.data.model.FilterSelection
import com.elnorel.shared.data.model.SelectedFilter
import com.elnorel.shared.data.model.Tag
import com.elnorel.shared.data.model.hasItem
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

class TagSelectionViewModel(
    selectedFilter: SelectedFilter?,
    val actionText: String,
    val actionHint: String
) : ViewModel() {

    /**
     * With UNLIMITED capacity, send never suspends, so intents just queue up and are reduced one
     * after another.
     */
    private val filterIntent = Channel<SelectionIntent>(Channel.UNLIMITED)

    /**
     * A tag is selected only when selectedFilter is non-null and hasItem finds its kuid, so a null
     * filter leaves every tag unselected.
     */
    private val listToShow = BugReportingAndComplaintSession.mTags
        .map { tag -> tag.copy(isSelected = selectedFilter?.hasItem(tag.kuid) == true) }

    /**
     * Seeds the working selection with the kuids of the tags marked above.
     */
    private val tempSelectedList =
        listToShow.filter { it.isSelected }.map { it.kuid }.toMutableSet()

    private val _state = MutableStateFlow(
        SelectionState(
            filterSelection = FilterSelection(
                BugReportingAndComplaintSession.mTags,
                listToShow,
                (selectedFilter?.toMutableSet() ?: mutableSetOf()),
                tempSelectedList
            )
        )
    )

    val state: StateFlow<SelectionState<Tag>> = _state.asStateFlow()

    init {
        // Sets the state to Idle in its own coroutine, separate from the intent collector.
        fiVmScopeLaunch {
            emitState { oldState -> oldState.copy(state = FilterState.Idle) }
        }
        handleIntent()
    }

    private fun handleIntent() {
        fiVmScopeLaunch {
            // A flow from consumeAsFlow can be collected only once, so handleIntent must run only
            // once, as it does from init.
            filterIntent.consumeAsFlow().collect { intent ->
                when (intent) {
                    is SelectionIntent.OnToggle<*> -> {
                        emitState { oldState ->
                            val filterUpdates = oldState.filterSelection.onFilterItemSelected(intent.item as Tag) {
                                    t ->
                                when (intent.item.kuid == t.kuid) {
                                    true -> t.copy(isSelected = !t.isSelected)
                                    else -> t.copy()
                                }
                            }
                            oldState.copy(
                                state = FilterState.FilterUpdate,
                                filterSelection = filterUpdates
                            )
                        }
                    }

                    SelectionIntent.CancelFilter -> {
                        // onCancel hands each tag a selected flag, and the tag is rebuilt with
                        // that flag.
                        emitState { oldState ->
                            val filterUpdates = oldState.filterSelection.onCancel { selected, tag ->
                                tag.copy(isSelected = selected)
                            }
                            oldState.copy(
                                state = FilterState.FilterUpdate,
                                filterSelection = filterUpdates
                            )
                        }
                    }

                    SelectionIntent.OnApply -> {
                        // Apply keeps filterSelection as it is and passes the result of
                        // onFilterApplied out inside ApplyFilter.
                        emitState { oldState ->
                            oldState.copy(
                                state = FilterState.ApplyFilter(
                                    oldState.filterSelection.onFilterApplied()
                                )
                            )
                        }
                    }

                    is SelectionIntent.FilterSearchTextChange -> {
                        // Trimming makes "  bug " search the same as "bug".
                        val searchText = intent.searchText.trim()
                        emitState { oldState ->
                            val filterSelection =
                                oldState.filterSelection.onFilterSearch(searchText) { isSelected, tag ->
                                    when(isSelected) {
                                        true -> tag.copy(isSelected = true)
                                        else -> tag.copy()
                                    }
                                }
                            oldState.copy(
                                state = FilterState.FilterUpdate,
                                filterSelection = filterSelection
                            )
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    fun onIntent(intent: SelectionIntent) {
        // send is a suspend function, so it is launched, and with the unlimited channel it returns
        // at once.
        fiVmScopeLaunch {
            filterIntent.send(intent)
        }
    }

    private suspend fun emitState(reducer: (SelectionState<Tag>) -> SelectionState<Tag>) {
        // The reducer works on the value current at the call. Because StateFlow drops values equal
        // to the current one, a reducer that returns an equal state is not seen by collectors.
        _state.emit(reducer(_state.value))
    }

}
