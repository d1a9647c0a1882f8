package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import com.elnorel.shared.data.model.Status

/**
 * Marks the status as selected when [selected] is true; otherwise leaves its selection unchanged.
 */
private object StatusSelectionUpdate : (Boolean, Status) -> Status {
    /**
     * This only ever selects; false returns an unchanged copy, never clearing isSelected.
     */
    override fun invoke(selected: Boolean, status: Status) =
        if (selected) status.copy(isSelected = true) else status.copy()
}
