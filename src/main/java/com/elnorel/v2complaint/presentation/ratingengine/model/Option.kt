/*
 * An issue whose selection flag toggle() flips in place.
 */
package com.elnorel.v2complaint.presentation.ratingengine.model

data class Option(
    val issue: String,
    var isSelected: Boolean = false
) {
    fun toggle() {
        isSelected = !isSelected
    }
}
