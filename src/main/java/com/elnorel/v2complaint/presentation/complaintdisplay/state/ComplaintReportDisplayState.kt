/*
 * Holds the profile data a complaint report display shows, with empty defaults.
 */
package com.elnorel.v2complaint.presentation.complaintdisplay.state

data class ComplaintReportDisplayState(
    val imageUrl : String = "",
    val name : String = "",
    val email : String = "",
    val isGuest : Boolean = false
)
