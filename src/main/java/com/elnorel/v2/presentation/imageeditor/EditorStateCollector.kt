/*
 * Renders each EditorState emitted by the view model onto the fragment's views, so every emission
 * repaints the whole screen rather than applying a change. The steps run in a fixed order: the
 * delete-options bar and its auto-hide timer, the image, the tool list, a state-specific step for
 * colors or for leaving with a saved screenshot, drawing mode, the tool panel in the view flipper,
 * and finally the visibility of the color views and sub-toolbar. It works through the fragment's
 * handler, deleteOptionsHider, adapters and binding.
 */
package com.elnorel.v2.presentation.imageeditor

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.elnorel.shared.extensions.fiPopBackStack
import com.elnorel.shared.extensions.fiSetTint
import com.elnorel.shared.extensions.fiVisibility
import com.elnorel.shared.utils.hideViews
import com.elnorel.shared.utils.showViews
import com.elnorel.v2.presentation.imageeditor.model.BlurTool
import com.elnorel.v2.presentation.imageeditor.model.DrawTool
import com.elnorel.v2.presentation.imageeditor.model.ShapeTool
import com.elnorel.v2.presentation.imageeditor.model.TextTool
import com.elnorel.v2.presentation.imageeditor.state.EditorState
import kotlinx.coroutines.flow.FlowCollector

internal class EditorStateCollector(
  private val fragment: ImageEditorFragment
) : FlowCollector<EditorState> {
  override suspend fun emit(value: EditorState) {
    // Cancelling the pending hide first makes each new state restart the timer instead of stacking
    // hide callbacks.
    fragment.handler.removeCallbacks(fragment.deleteOptionsHider)
    fragment.binding.viewDeleteOptions.fiVisibility(value.showDeleteOptions)
    if (value.showDeleteOptions) {
      // The bar hides 3000 ms after the latest state that shows it, so two such states one second
      // apart hide it at 4 s, not 3 s.
      fragment.handler.postDelayed(fragment.deleteOptionsHider, 3000)
    } else {
      fragment.binding.imageEditorView.clearFocusedItem()
    }

    // A null path keeps the current image.
    if (value.imagePath != null) {
      fragment.binding.imageEditorView.setImage(value.imagePath)
    }

    fragment.mToolsAdapter.submitList(value.tools)

    when (value.state) {
      EditorState.State.Idle -> {
        fragment.mBrushColorAdapter.submitList(value.colorTool.colorList)
      }

      EditorState.State.ColorChanged -> {
        fragment.mBrushColorAdapter.submitList(value.colorTool.colorList)
        // The first item marked isSelected is used; if none is marked, or its hex is null, the
        // view color and the tint stay unchanged.
        value.colorTool.colorList
          .firstOrNull { it.isSelected }
          ?.brushColorHex
          ?.let { color ->
            fragment.binding.imageEditorView.setColor(color)
            fragment.binding.componentSelectedColor.ivIconColor
              .fiSetTint(color)
          }
      }

      is EditorState.State.OnScreenshotSaved -> {
        // The old and new paths are posted under REQUEST_KEY_EDIT_STATUS before the pop, while
        // this fragment is still on the back stack.
        fragment.setFragmentResult(
          "REQUEST_KEY_EDIT_STATUS",
          bundleOf(
            "KEY_OLD_PATH" to value.state.inputPath,
            "KEY_PATH" to value.state.outputPath
          )
        )
        fragment.fiPopBackStack()
      }

      else -> {}
    }

    // Drawing stays on only for the draw tool outside the default state, so any other tool stops
    // drawing.
    if (value.toolData is DrawTool && !value.isDefaultState()) {
      fragment.binding.imageEditorView.startDrawing()
    } else {
      fragment.binding.imageEditorView.stopDrawing()
    }

    when (value.toolData) {
      is DrawTool -> {
        // Flipper children 0 to 3 stand for the draw, text, shape and blur panels, so reordering
        // the layout's children means changing these numbers.
        fragment.binding.viewFlipper.displayedChild = 0
        fragment.mStrokeWidthAdapter.submitList(value.toolData.strokeWidthButtons)
        fragment.mLinePatternAdapter.submitList(value.toolData.linePatternButtons)
        fragment.binding.imageEditorView.setStrokeWidth(value.toolData.strokeWidth)
        fragment.binding.imageEditorView.setLinePattern(value.toolData.linePattern)
        fragment.binding.imageEditorView.clearExistingFocus()
      }

      is TextTool -> {
        fragment.binding.viewFlipper.displayedChild = 1
        fragment.mTextSizeAdapter.submitList(value.toolData.textSizes)
        fragment.mTextAlignmentAdapter.submitList(value.toolData.alignmentButtons)
      }

      is ShapeTool -> {
        fragment.binding.viewFlipper.displayedChild = 2
        fragment.mShapeTypeAdapter.submitList(value.toolData.shapeTypeButtons)
        fragment.mShapePatternAdapter.submitList(value.toolData.shapePatternList)
        fragment.binding.imageEditorView.setShape(value.toolData.shapeType)
        fragment.binding.imageEditorView.setShapeDrawType(value.toolData.shapeDrawType)
      }

      is BlurTool -> {
        fragment.binding.viewFlipper.displayedChild = 3
      }
    }

    fragment.binding.viewColors.fiVisibility(value.showColors)
    fragment.binding.componentSelectedColor.fiVisibility(value.showColorButton)
    // The default state hides the sub-toolbar, Done button and tool panel together, whichever
    // panel the flipper was set to above.
    if (value.isDefaultState()) {
      fragment.binding.apply {
        hideViews(subToolsBar, tvDone, viewFlipper)
      }
    } else {
      fragment.binding.apply {
        showViews(subToolsBar, tvDone, viewFlipper)
      }
    }
  }
}
