/*
 * Tool data holding a replaceable list of nine hex brush colors.
 */
package com.elnorel.v2.presentation.imageeditor.model

import com.elnorel.bugreport.data.model.BrushColor

/**
 * Only the first color passes true as its second argument.
 */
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
