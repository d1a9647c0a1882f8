package com.dev.ccm.presentation.ui.imageeditor.model

/**
 * How a drawn line is stroked.
 */
enum class LinePattern {
    Solid,
    Dotted
}
