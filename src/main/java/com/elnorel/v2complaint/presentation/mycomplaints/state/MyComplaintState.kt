/*
 * Holds one immutable snapshot of the my-complaints screen: the view phase, the loaded complaints,
 * the dialog, four filter selections, the paging position and the search query. It also derives
 * filter counts and flags, using only the tag and assignee selections.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.state

import com.elnorel.shared.data.model.Assignee
import com.elnorel.shared.data.model.ComplaintTitle
import com.elnorel.shared.data.model.FilterSelection
import com.elnorel.shared.data.model.Status
import com.elnorel.shared.data.model.Tag
import com.elnorel.v2complaint.domain.state.DialogState
import com.elnorel.v2complaint.presentation.mycomplaints.model.FilterItem
import com.elnorel.v2complaint.presentation.mycomplaints.model.MyComplaintModel

/**
 * filterItems is the only parameter without a default, so every construction must supply it.
 */
data class MyComplaintState(
    val mComplaintState: MyComplaintViewState = MyComplaintViewState.Idle,
    val mComplaints: List<MyComplaintModel> = ArrayList(),
    val dialogState: DialogState = DialogState.None,
    val filterEnabled: Boolean = false,
    val filterSelectionAssignee: FilterSelection<Assignee> = FilterSelection(),
    val filterSelectionTag: FilterSelection<Tag> = FilterSelection(),
    val filterSelectionStatus: FilterSelection<Status> = FilterSelection(),
    val filterSelectionComplaintTitle: FilterSelection<ComplaintTitle> = FilterSelection(),

    val filterItems : List<FilterItem>,

    val page: Int = 0,
    val endReached: Boolean = false,
    val isPageLoading: Boolean = false,
    val query: String = ""
){

    // Number of filter types (tag, assignee) that have at least one selected item
    val filterTypesCount: Int
        get() {
            // Status and complaint-title selections are not counted, so a state with only a status
            // chosen yields 0.
            var count = 0
            if(filterSelectionTag.hasSelectedItems())
                count++
            if(filterSelectionAssignee.hasSelectedItems())
                count++
            return count
        }
    /**
     * The value is selectedCount() turned into text. For example, three selected assignees give
     * "3".
     */
    val selectedAssigneeCount : String
        get(){
            return filterSelectionAssignee.selectedCount().toString()
        }
    val selectedTagCount : String
        get(){
            return filterSelectionTag.selectedCount().toString()
        }

    /**
     * The result ignores filterEnabled and depends only on the tag and assignee selections.
     */
    val hasFilters : Boolean
        get(){
            return filterTypesCount > 0
        }
}
