/*
 * Returns a copy of the status whose isSelected equals the passed flag, whatever it was.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.viewmodels

import com.elnorel.shared.data.model.Status

internal class StatusClear : (Boolean, Status) -> Status {
    override fun invoke(selected: Boolean, status: Status): Status =
        status.copy(isSelected = selected)
}
