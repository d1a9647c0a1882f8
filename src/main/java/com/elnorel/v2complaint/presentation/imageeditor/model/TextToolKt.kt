/*
 * Maps a list position to an alignment; any position outside 0 to 2 falls back to Left, as 0 does.
 */
@file:JvmName("TextToolKt")

package com.elnorel.v2complaint.presentation.imageeditor.model

fun getAlignmentByPosition(position: Int): TextAlignment {
    return when (position) {
        0 -> TextAlignment.Left
        1 -> TextAlignment.Centre
        2 -> TextAlignment.Right
        else -> TextAlignment.Left
    }
}
