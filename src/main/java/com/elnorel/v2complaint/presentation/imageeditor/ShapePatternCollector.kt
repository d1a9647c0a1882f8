/*
 * Reads the view model's current state on each emission and sends the list to the shape pattern
 * adapter only when that state's tool is a ShapeTool.
 */
package com.elnorel.v2complaint.presentation.imageeditor

import com.elnorel.v2complaint.presentation.imageeditor.model.FusionToggleButton
import com.elnorel.v2complaint.presentation.imageeditor.model.ShapeTool
import com.elnorel.v2complaint.presentation.imageeditor.state.EditorState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Submits the shape pattern buttons to their adapter while the shape tool is selected.
 */
internal class ShapePatternCollector(
    private val fragment: ImageEditorFragment
) : FlowCollector<List<FusionToggleButton>> {

    override suspend fun emit(state: List<FusionToggleButton>) {
        val viewState: EditorState = fragment.viewModel.state.value
        val toolData = viewState.toolData
        // Lists that arrive while another tool is active are dropped, not kept.
        // EditorStateCollector submits the ShapeTool's own list again once that tool is shown.
        if (toolData is ShapeTool) {
            fragment.mShapePatternAdapter.submitList(state)
        }
    }
}
