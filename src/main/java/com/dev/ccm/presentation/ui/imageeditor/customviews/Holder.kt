/*
 * Pairs a Path with a Paint and marks the pair as an EditorOperation.
 */
package com.dev.ccm.presentation.ui.imageeditor.customviews

import android.graphics.Paint
import android.graphics.Path
import com.dev.ccm.presentation.ui.imageeditor.model.EditorOperation

data class Holder(
    var path: Path,
    var paint: Paint,
) : EditorOperation
