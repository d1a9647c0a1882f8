/*
 * Describes a toggle button as an icon resource id plus a mutable selection flag.
 */
package com.dev.ccm.presentation.ui.imageeditor.model

data class FusionToggleButton(
    val icon: Int,
    var isSelected: Boolean
)
