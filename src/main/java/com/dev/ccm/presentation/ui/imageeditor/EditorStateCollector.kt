/*
 * Applies each editor state from the view model to the fragment's views. Each emission resets the
 * delete-options timer, loads the image, refreshes the tool list, handles the sub-state, switches
 * drawing on or off, shows the active tool's panel and finally toggles the color and sub-tool
 * controls. The handler and hider Runnable belong to the fragment, so the timer posted here is the
 * one cancelled on the next emission.
 */
package com.dev.ccm.presentation.ui.imageeditor

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.dev.ccm.presentation.ui.imageeditor.model.BlurTool
import com.dev.ccm.presentation.ui.imageeditor.model.DrawTool
import com.dev.ccm.presentation.ui.imageeditor.model.ShapeTool
import com.dev.ccm.presentation.ui.imageeditor.model.TextTool
import com.dev.ccm.presentation.ui.imageeditor.state.EditorState
import com.elnorel.shared.extensions.fiPopBackStack
import com.elnorel.shared.extensions.fiSetTint
import com.elnorel.shared.extensions.fiVisibility
import com.elnorel.shared.utils.hideViews
import com.elnorel.shared.utils.showViews
import kotlinx.coroutines.flow.FlowCollector

internal class EditorStateCollector(
    private val fragment: ImageEditorFragment
) : FlowCollector<EditorState> {

    override suspend fun emit(value: EditorState) {
        val state = value

        // Cancels any pending auto-hide from an earlier state, so at most one hide is scheduled
        // and an old timer cannot hide options the new state still shows.
        fragment.handler.removeCallbacks(fragment.deleteOptionsHider)

        fragment.binding.viewDeleteOptions.fiVisibility(state.showDeleteOptions)
        if (state.showDeleteOptions) {
            // Hides the options after 3000 ms; a state emitted sooner cancels this above and, if
            // options stay shown, restarts the full delay.
            fragment.handler.postDelayed(fragment.deleteOptionsHider, 3000)
        } else {
            // Hidden options also clear the focused canvas item.
            fragment.binding.imageEditorView.clearFocusedItem()
        }
        // A null path leaves the current image in place.
        state.imagePath?.let { fragment.binding.imageEditorView.setImage(it) }
        fragment.mToolsAdapter.submitList(state.tools)
        when (val editorState = state.state) {
            is EditorState.State.Idle -> {
                fragment.mBrushColorAdapter.submitList(state.colorTool.colorList)
            }
            is EditorState.State.ColorChanged -> {
                fragment.mBrushColorAdapter.submitList(state.colorTool.colorList)

                // Takes the first color flagged as selected; with none selected, or no hex value,
                // the canvas color and icon tint stay unchanged.
                val selectedColor = state.colorTool.colorList.find { it.isSelected }
                val backgroundColor = selectedColor?.brushColorHex
                if (backgroundColor != null) {
                    fragment.binding.imageEditorView.setColor(backgroundColor)
                    fragment.binding.componentSelectedColor.ivIconColor.fiSetTint(backgroundColor)
                }
            }
            is EditorState.State.OnScreenshotSaved -> {
                // Hands the input and output paths to whoever listens on the edit-status request
                // key, then leaves the screen.
                val result = bundleOf(
                    "KEY_OLD_PATH" to editorState.inputPath,
                    "KEY_NEW_PATH" to editorState.outputPath
                )

                fragment.setFragmentResult(
                    "REQUEST_KEY_EDIT_STATUS",
                    result
                )
                fragment.fiPopBackStack()
            }
            else -> Unit
        }
        // Drawing runs only with the draw tool active outside the default state.
        if (state.toolData is DrawTool && !state.isDefaultState) {
            fragment.binding.imageEditorView.startDrawing()
        } else {
            fragment.binding.imageEditorView.stopDrawing()
        }
        when (val tool = state.toolData) {
            is DrawTool -> {
                // Children 0 to 3 are the draw, text, shape and blur panels; any other tool leaves
                // the flipper where it was.
                fragment.binding.viewFlipper.displayedChild = 0

                fragment.mStrokeWidthAdapter.submitList(tool.strokeWidthButtons)
                fragment.mLinePatternAdapter.submitList(tool.linePatternButtons)

                fragment.binding.imageEditorView.apply {
                    setStrokeWidth(tool.strokeWidth)
                    setLinePattern(tool.linePattern)

                    clearExistingFocus()
                }
            }
            is TextTool -> {
                fragment.binding.viewFlipper.displayedChild = 1

                fragment.mTextSizeAdapter.submitList(tool.textSizes)
                fragment.mTextAlignmentAdapter.submitList(tool.alignmentButtons)
            }
            is ShapeTool -> {
                fragment.binding.viewFlipper.displayedChild = 2

                fragment.mShapeTypeAdapter.submitList(tool.shapeTypeButtons)
                fragment.mShapePatternAdapter.submitList(tool.shapePatternList)

                fragment.binding.imageEditorView.apply {
                    setShape(tool.shapeType)
                    setShapeDrawType(tool.shapeDrawType)
                }
            }
            is BlurTool -> {
                fragment.binding.viewFlipper.displayedChild = 3
            }
            else -> Unit
        }
        fragment.binding.run {
            viewColors.fiVisibility(state.showColors)
            componentSelectedColor.fiVisibility(state.showColorButton)
            // The sub-tool bar, done button and flipper are shown or hidden together.
            if (state.isDefaultState) {
                hideViews(subToolsBar, tvDone, viewFlipper)
            } else {
                showViews(subToolsBar, tvDone, viewFlipper)
            }
        }
    }
}
