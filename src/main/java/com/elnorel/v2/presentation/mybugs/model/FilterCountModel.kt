/*
 * Filter entry with icon, label and count, plus a mutable isSelected flag defaulting to false.
 */
package com.elnorel.v2.presentation.mybugs.model

data class FilterCountModel(
    val icon: Int,
    val text: String,
    val count: Int,
    var isSelected: Boolean = false
)
