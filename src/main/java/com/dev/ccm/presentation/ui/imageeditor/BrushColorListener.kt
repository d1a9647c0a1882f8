/*
 * Forwards each color picked in the brush palette to the fragment's view model.
 */
package com.dev.ccm.presentation.ui.imageeditor

internal class BrushColorListener(
    private val fragment: ImageEditorFragment
) : (Int) -> Unit {

    override fun invoke(color: Int) {
        fragment.viewModel.onColorChanged(color)
    }
}
