package com.elnorel.v2complaint.presentation.imageeditor.model

/**
 * How a drawn line is stroked.
 */
enum class LinePattern {
    Solid,
    Dotted
}
