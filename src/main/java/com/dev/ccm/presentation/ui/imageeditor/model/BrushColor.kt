/*
 * Pairs a color hex string with a selection flag, which is unselected by default.
 */
package com.dev.ccm.presentation.ui.imageeditor.model

data class BrushColor(
    var brushColorHex: String,
    var isSelected: Boolean = false
)
