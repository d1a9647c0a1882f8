/*
 * Returns a status copy whose isSelected matches the given flag, true or false.
 */
package com.elnorel.v2.presentation.mybugs.viewmodels

import com.elnorel.shared.data.model.Status

internal object FilterStatusSelectedToCopy: (Boolean, Status) -> Status {
    override fun invoke(selected: Boolean, status: Status) =
        status.copy(isSelected = selected)
}
