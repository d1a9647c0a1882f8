/*
 * Selects a status when the flag is true; on false, the status keeps the selection it already had.
 */
package com.elnorel.v2.presentation.mybugs.viewmodels

import com.elnorel.shared.data.model.Status

internal object StatusSelectedIfTrue : (Boolean, Status) -> Status {
    override fun invoke(selected: Boolean, status: Status) =
        if (selected) status.copy(isSelected = true) else status.copy()
}
