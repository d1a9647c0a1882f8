/*
 * Maps an alignment button position to TextAlignment; an unknown position such as 3 gives Left.
 */
@file:JvmName("TextToolKt")

package com.dev.ccm.presentation.ui.imageeditor.model

fun getAlignmentByPosition(position: Int) = when (position) {
    0 -> TextAlignment.Left
    1 -> TextAlignment.Centre
    2 -> TextAlignment.Right
    else -> {
        TextAlignment.Left
    }
}
