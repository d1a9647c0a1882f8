/*
 * Selectable button holding an integer size, an icon and a mutable flag.
 */
package com.elnorel.v2complaint.presentation.imageeditor.model

data class FusionSizeButton(
    val size : Int,
    val icon : Int,
    var isSelected : Boolean
)
