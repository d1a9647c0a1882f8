/*
 * Copies the status and sets isSelected to the passed flag, so true selects and false deselects.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import com.elnorel.shared.data.model.Status

internal class StatusClearAll : (Boolean, Status) -> Status {
    override fun invoke(selected: Boolean, status: Status): Status =
        status.copy(isSelected = selected)
}
