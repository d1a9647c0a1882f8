package com.elnorel.v2.presentation.imageeditor.model

/**
 * How a drawn line is stroked.
 */
enum class LinePattern {
    Solid,
    Dotted
}
