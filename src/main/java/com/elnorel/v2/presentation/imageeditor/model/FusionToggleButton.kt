/*
 * Toggle button state: an icon resource and a mutable selected flag.
 */
package com.elnorel.v2.presentation.imageeditor.model

data class FusionToggleButton(
    val icon: Int,
    var isSelected: Boolean,
)
