/*
 * Copies a status with isSelected set to the flag, so false deselects it.
 */
package com.elnorel.v2.presentation.mybugs.viewmodels

import com.elnorel.shared.data.model.Status

internal object StatusSelectedTo: (Boolean, Status) -> Status {
    override fun invoke(selected: Boolean, status: Status) = status.copy(isSelected = selected)
}
