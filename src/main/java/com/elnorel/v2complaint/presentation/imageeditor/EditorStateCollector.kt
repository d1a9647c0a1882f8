/*
 * Renders each EditorState emitted by the view model onto the fragment's binding, its adapters and
 * its image editor view, all in one pass. Every emission first cancels the pending delete-options
 * hider on the fragment's shared handler, then applies the image, tools, colors, tool panel and
 * toolbar visibility from the same state. A screenshot-saved state also returns both image paths
 * as a fragment result and leaves the screen. Panel choice and drawing mode follow state.toolData,
 * and isDefaultState decides whether the sub-tool controls show at all.
 */
package com.elnorel.v2complaint.presentation.imageeditor

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.elnorel.shared.extensions.fiPopBackStack
import com.elnorel.shared.extensions.fiSetTint
import com.elnorel.shared.extensions.fiVisibility
import com.elnorel.shared.utils.hideViews
import com.elnorel.shared.utils.showViews
import com.elnorel.v2complaint.presentation.imageeditor.model.BlurTool
import com.elnorel.v2complaint.presentation.imageeditor.model.DrawTool
import com.elnorel.v2complaint.presentation.imageeditor.model.ShapeTool
import com.elnorel.v2complaint.presentation.imageeditor.model.TextTool
import com.elnorel.v2complaint.presentation.imageeditor.state.EditorState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [EditorState] and updates UI components accordingly.
 */
internal class EditorStateCollector(
    private val fragment: ImageEditorFragment
) : FlowCollector<EditorState> {
    override suspend fun emit(state: EditorState) {
        // If a new EditorState is emitted, cancel and restart the delete view hider.
        fragment.handler.removeCallbacks(fragment.deleteOptionsHider)
        with(fragment.binding) {
            viewDeleteOptions.fiVisibility(state.showDeleteOptions)
            if (state.showDeleteOptions) {
                // The hider runs 3000 ms after a state that shows delete options. Each emission
                // removes it first, so only the timer from the latest such state can fire.
                fragment.handler.postDelayed(fragment.deleteOptionsHider, 3000)
            } else {
                // With delete options hidden, the editor view drops its focused item.
                imageEditorView.clearFocusedItem()
            }
            val imagePath = state.imagePath
            // A null path leaves the image the editor already shows as it is.
            if (imagePath != null) {
                imageEditorView.setImage(imagePath)
            }
            fragment.mToolsAdapter.submitList(state.tools)
            when (state.state) {
                EditorState.State.Idle -> {
                    // Idle only refreshes the color list, while ColorChanged also pushes the
                    // selected color to the editor.
                    fragment.mBrushColorAdapter.submitList(state.colorTool.colorList)
                }
                EditorState.State.ColorChanged -> {
                    fragment.mBrushColorAdapter.submitList(state.colorTool.colorList)
                    val selectedColor =
                        state.colorTool.colorList.find { it.isSelected }?.brushColorHex
                    selectedColor?.let {
                        imageEditorView.setColor(it)
                        componentSelectedColor.ivIconColor.fiSetTint(it)
                    }
                }
                is EditorState.State.OnScreenshotSaved -> {
                    // Both paths go back under REQUEST_KEY_EDIT_STATUS to any listener for that
                    // key, and then this screen is popped.
                    val bundle = bundleOf(
                        "KEY_OLD_PATH" to state.state.inputPath,
                        "KEY_PATH" to state.state.outputPath
                    )
                    fragment.setFragmentResult("REQUEST_KEY_EDIT_STATUS", bundle)
                    fragment.fiPopBackStack()
                }
                else -> {}
            }
            // Drawing is on only for the draw tool outside the default state. Any other tool, or
            // the default state, turns it off.
            if (state.toolData is DrawTool && !state.isDefaultState()) {
                imageEditorView.startDrawing()
            } else {
                imageEditorView.stopDrawing()
            }
            // check all panels and show only selected one
            when (state.toolData) {
                is DrawTool -> {
                    // These page indices (draw 0, text 1, shape 2, blur 3) must match the order of
                    // the flipper's children.
                    viewFlipper.displayedChild = 0
                    fragment.mStrokeWidthAdapter.submitList(state.toolData.strokeWidthButtons)
                    fragment.mLinePatternAdapter.submitList(state.toolData.linePatternButtons)
                    imageEditorView.setStrokeWidth(state.toolData.strokeWidth)
                    imageEditorView.setLinePattern(state.toolData.linePattern)
                    // Clearing existing focus comes after the stroke width and line pattern are
                    // applied.
                    imageEditorView.clearExistingFocus()
                }
                is TextTool -> {
                    viewFlipper.displayedChild = 1
                    fragment.mTextSizeAdapter.submitList(state.toolData.textSizes)
                    fragment.mTextAlignmentAdapter.submitList(state.toolData.alignmentButtons)
                }
                is ShapeTool -> {
                    viewFlipper.displayedChild = 2
                    fragment.mShapeTypeAdapter.submitList(state.toolData.shapeTypeButtons)
                    fragment.mShapePatternAdapter.submitList(state.toolData.shapePatternList)
                    imageEditorView.setShape(state.toolData.shapeType)
                    imageEditorView.setShapeDrawType(state.toolData.shapeDrawType)
                }
                is BlurTool -> {
                    // Only the blur page is shown here. The blur radius comes from BlurSize events
                    // instead.
                    viewFlipper.displayedChild = 3
                }
                else -> {}
            }
            // The color panel and the selected-color button follow their own flags, whatever the
            // tool.
            viewColors.fiVisibility(state.showColors)
            componentSelectedColor.fiVisibility(state.showColorButton)
            // This runs after the panel is chosen, so the default state hides the flipper even
            // when a tool page was set above.
            if (state.isDefaultState()) {
                hideViews(subToolsBar, tvDone, viewFlipper)
            } else {
                showViews(subToolsBar, tvDone, viewFlipper)
            }
        }
    }
}
