/*
 * Immutable holder for an image URL, name, email and guest flag, each defaulting to empty text or
 * false.
 */
package com.elnorel.v2.presentation.bugreportdisplay.state

data class BugReportDisplayState(
    val imageUrl: String = "",
    val name: String = "",
    val email: String = "",
    val isGuest: Boolean = false,
)
