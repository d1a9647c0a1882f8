/*
 * Factory for the shape pattern toggle adapter; each call returns a new ToggleButtonAdapter.
 */
package com.elnorel.v2.presentation.imageeditor

import com.elnorel.v2.presentation.imageeditor.adapter.ToggleButtonAdapter

internal object ShapePatternAdapterProvider : () -> ToggleButtonAdapter {
  override fun invoke(): ToggleButtonAdapter = ToggleButtonAdapter()
}
