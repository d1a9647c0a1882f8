/*
 * Returns a new ToggleButtonAdapter on every call, as a no-argument function object.
 */
package com.elnorel.v2complaint.presentation.imageeditor

import com.elnorel.v2complaint.presentation.imageeditor.adapter.ToggleButtonAdapter

internal object TextAlignmentAdapterFactory : () -> ToggleButtonAdapter {
    override fun invoke() = ToggleButtonAdapter()
}
