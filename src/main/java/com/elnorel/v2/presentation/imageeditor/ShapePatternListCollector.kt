/*
 * Passes shape pattern button lists to the shape pattern adapter, but only while the current
 * editor state has the shape tool selected.
 */
package com.elnorel.v2.presentation.imageeditor

import com.elnorel.v2.presentation.imageeditor.model.FusionToggleButton
import com.elnorel.v2.presentation.imageeditor.model.ShapeTool
import com.elnorel.v2.presentation.imageeditor.state.EditorState
import kotlinx.coroutines.flow.FlowCollector

internal class ShapePatternListCollector(
  private val fragment: ImageEditorFragment
) : FlowCollector<List<FusionToggleButton>> {
  override suspend fun emit(value: List<FusionToggleButton>) {
    // The view model's current state is read when each list arrives; lists that arrive under
    // another tool are dropped, not kept for later.
    if ((fragment.viewModel.state.value as EditorState).toolData !is ShapeTool) return
    fragment.mShapePatternAdapter.submitList(value)
  }
}
