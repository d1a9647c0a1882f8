/*
 * A selectable issue whose toggle flips its selection in place.
 */
package com.elnorel.v2.presentation.ratingengine.model

data class Option(
    val issue: String,
    var isSelected: Boolean = false,
){
    fun toggle(){
        isSelected = !isSelected
    }
}
