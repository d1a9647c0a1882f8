/*
 * Builds a new ToggleButtonAdapter on every call, with no instance kept or reused.
 */
package com.dev.ccm.presentation.ui.imageeditor

import com.dev.ccm.data.adapter.ToggleButtonAdapter

internal object StrokeWidthAdapterProvider : () -> ToggleButtonAdapter {
    override fun invoke(): ToggleButtonAdapter {
        return ToggleButtonAdapter()
    }
}
