/*
 * Button state: an integer size, icon and mutable selected flag.
 */
package com.elnorel.v2.presentation.imageeditor.model

data class FusionSizeButton(
    val size: Int,
    val icon: Int,
    var isSelected: Boolean
)
