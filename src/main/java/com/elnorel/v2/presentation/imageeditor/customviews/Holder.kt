/*
 * Pairs a drawn Path with the Paint used to draw it.
 */
package com.elnorel.v2.presentation.imageeditor.customviews

import android.graphics.Paint
import android.graphics.Path

data class Holder(
    var path: Path,
    var paint: Paint,
)
