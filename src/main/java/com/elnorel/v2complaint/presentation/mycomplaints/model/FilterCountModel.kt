/*
 * Filter entry with icon, label and count.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.model

data class FilterCountModel(
    val icon: Int,
    val text: String,
    val count: Int,
    var isSelected: Boolean = false

)
