/*
 * Alignment choices in the order of positions 0 to 2 in getAlignmentByPosition.
 */
package com.dev.ccm.presentation.ui.imageeditor.model

enum class TextAlignment {
    Left,
    Centre,
    Right
}
