/*
 * One brush colour, kept as a hex string, and whether it is selected.
 */
package com.elnorel.bugreport.data.model

data class BrushColor(
    var brushColorHex: String,
    var isSelected: Boolean = false
)
