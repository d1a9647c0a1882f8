/*
 * Immutable state of the bug list: loaded bugs, paging progress, search query, dialog and three
 * filter selections. Computed properties derive filter counts from those selections. filterItems
 * has no default, so every construction must pass it.
 */
package com.elnorel.v2.presentation.mybugs.state

import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.data.model.FilterSelection
import com.elnorel.shared.data.model.MyBug
import com.elnorel.shared.data.model.Status
import com.elnorel.shared.data.model.Tag
import com.elnorel.v2.domain.state.DialogState
import com.elnorel.v2.presentation.mybugs.model.FilterItem

data class MyBugsState(val mBugState: MyBugViewState = MyBugViewState.Idle,
                       val mMyBugs: List<MyBug> = mutableListOf(),
                       val dialogState: DialogState = DialogState.None,
                       val filterEnabled: Boolean = false,
                       val filterSelectionAssignee: FilterSelection<Assignee> = FilterSelection(),
                       val filterSelectionTag: FilterSelection<Tag> = FilterSelection(),
                       val filterSelectionStatus: FilterSelection<Status> = FilterSelection(),
                       val filterItems: List<FilterItem>,
                       val page : Int = 0,
                       val endReached : Boolean = false,
                       val isPageLoading: Boolean = false,
                       val query : String = ""
    ) {
    /**
     * Counts filter categories that have a selection, not selected items: some tags plus some
     * assignees gives 2, however many of each are selected.
     */
    val filterTypesCount: Int
        get() {
            var count = 0
            // filterSelectionStatus is not checked, so status selections never raise this count or
            // hasFilters.
            if (filterSelectionTag.hasSelectedItems()) count++
            if (filterSelectionAssignee.hasSelectedItems()) count++
            return count
    }
    /**
     * Returned as the decimal string of selectedCount().
     */
    val selectedAssigneeCount: String
        get() = filterSelectionAssignee.selectedCount().toString()

    val selectedTagCount: String
        get() = filterSelectionTag.selectedCount().toString()

    val hasFilters: Boolean
        get() = filterTypesCount > 0
}
