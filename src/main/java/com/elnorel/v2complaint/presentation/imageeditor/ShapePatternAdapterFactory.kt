/*
 * Creates a fresh ToggleButtonAdapter each time it is invoked as a function.
 */
package com.elnorel.v2complaint.presentation.imageeditor

import com.elnorel.v2complaint.presentation.imageeditor.adapter.ToggleButtonAdapter

internal object ShapePatternAdapterFactory : () -> ToggleButtonAdapter {
    override fun invoke() = ToggleButtonAdapter()
}
