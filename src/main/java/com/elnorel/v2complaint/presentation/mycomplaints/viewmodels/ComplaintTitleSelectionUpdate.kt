package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import com.elnorel.shared.data.model.ComplaintTitle

/**
 * Marks the title as selected when [selected] is true; otherwise leaves its selection unchanged.
 */
private object ComplaintTitleSelectionUpdate : (Boolean, ComplaintTitle) -> ComplaintTitle {
    /**
     * This is one-way: true selects, and false returns a new copy keeping the current selection
     * state.
     */
    override fun invoke(selected: Boolean, title: ComplaintTitle) =
        if (selected) title.copy(isSelected = true) else title.copy()
}
