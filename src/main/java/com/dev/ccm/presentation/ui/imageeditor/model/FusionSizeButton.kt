/*
 * Describes a button that carries a size value, an icon and a selection flag.
 */
package com.dev.ccm.presentation.ui.imageeditor.model

data class FusionSizeButton(
    val size: Int,
    val icon: Int,
    var isSelected: Boolean
)
