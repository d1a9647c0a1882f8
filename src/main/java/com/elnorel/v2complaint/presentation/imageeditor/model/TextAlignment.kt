/*
 * Three alignments, in the order getAlignmentByPosition maps positions 0, 1 and 2.
 */
package com.elnorel.v2complaint.presentation.imageeditor.model

enum class TextAlignment {
    Left, Centre, Right,
}
