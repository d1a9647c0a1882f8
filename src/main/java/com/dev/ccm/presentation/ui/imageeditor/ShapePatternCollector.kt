/*
 * Pushes updated shape pattern buttons from a flow into the fragment's shape pattern adapter.
 */
package com.dev.ccm.presentation.ui.imageeditor

import com.dev.ccm.presentation.ui.imageeditor.model.FusionToggleButton
import com.dev.ccm.presentation.ui.imageeditor.model.ShapeTool
import kotlinx.coroutines.flow.FlowCollector

internal class ShapePatternCollector(
    private val fragment: ImageEditorFragment
) : FlowCollector<List<FusionToggleButton>> {

    override suspend fun emit(value: List<FusionToggleButton>) {
        // Reads the view model's current state at emission time; buttons arriving while another
        // tool is active are dropped, not queued.
        val data = fragment.viewModel.state.value.toolData
        if (data is ShapeTool) {
            fragment.mShapePatternAdapter.submitList(value)
        }
    }
}
