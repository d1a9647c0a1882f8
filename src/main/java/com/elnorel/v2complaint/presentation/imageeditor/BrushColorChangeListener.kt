/*
 * Works as an (Int) -> Unit callback that sends a picked brush color to the fragment's view model
 * as an OnColorChanged intent.
 */
package com.elnorel.v2complaint.presentation.imageeditor

import com.elnorel.v2complaint.presentation.imageeditor.intent.EditorIntent

internal class BrushColorChangeListener(
    private val fragment: ImageEditorFragment
) : (Int) -> Unit {
    override fun invoke(colorHex: Int) =
        fragment.viewModel.onIntent(EditorIntent.OnColorChanged(colorHex))
}
