/*
 * Icon button with a mutable selection flag, listed by DrawTool.
 */
package com.elnorel.v2complaint.presentation.imageeditor.model

data class FusionToggleButton(
    val icon : Int,
    var isSelected : Boolean
) {
}
