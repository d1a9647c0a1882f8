/*
 * Works as a color click callback that passes the chosen color int to the fragment's view model as
 * an OnColorChanged intent.
 */
package com.elnorel.v2.presentation.imageeditor

import com.elnorel.v2.presentation.imageeditor.intent.EditorIntent

internal class BrushColorSelectedHandler(
  private val fragment: ImageEditorFragment
) : (Int) -> Unit {
  override fun invoke(color: Int) {
    fragment.viewModel.onIntent(
      EditorIntent.OnColorChanged(color)
    )
  }
}
