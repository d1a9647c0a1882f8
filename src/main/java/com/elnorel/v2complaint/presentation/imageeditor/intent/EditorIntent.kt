/*
 * Closed set of editor actions; most carry an Int position, while OnBlurSize carries a size,
 * OnDeleteOptionsToggle a flag and OnSaveScreenshot the bitmap and the file to save it to.
 */
package com.elnorel.v2complaint.presentation.imageeditor.intent

import android.graphics.Bitmap
import java.io.File

sealed class EditorIntent {
    object Default : EditorIntent()
    /**
     * addNewItem is true unless the sender passes false.
     */
    data class OnToolSelected(val position: Int, val addNewItem: Boolean = true) : EditorIntent()
    object OnColorToolToggle : EditorIntent()
    data class OnColorChanged(val position: Int) : EditorIntent()
    data class OnShapePatternChanged(val position: Int) : EditorIntent()
    data class OnLinePatternChanged(val position: Int) : EditorIntent()
    data class OnTextAlignment(val position: Int) : EditorIntent()
    data class OnStrokeWidthChanged(val position: Int) : EditorIntent()
    data class OnShapeTypeChanged(val position: Int) : EditorIntent()
    data class OnTextSize(val position: Int) : EditorIntent()
    data class OnBlurSize(val size: Int) : EditorIntent()
    data class OnDeleteOptionsToggle(val show: Boolean) : EditorIntent()
    data class OnSaveScreenshot(val outputFile: File, val bitmap: Bitmap) : EditorIntent()
}
