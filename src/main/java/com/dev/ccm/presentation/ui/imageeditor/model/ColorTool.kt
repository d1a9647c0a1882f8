/*
 * Gives an editor tool a default palette of nine brush colors, where only the first entry starts
 * selected.
 */
package com.dev.ccm.presentation.ui.imageeditor.model

data class ColorTool(
    var colorList: List<BrushColor> = listOf(
        BrushColor("#1d5fdb", true),
        BrushColor("#7e00e6"),
        BrushColor("#e64e4e"),
        BrushColor("#e66900"),
        BrushColor("#f7bf00"),
        BrushColor("#00de73"),
        BrushColor("#ffffff"),
        BrushColor("#808080"),
        BrushColor("#000000")
    )
) : IEditorTool
