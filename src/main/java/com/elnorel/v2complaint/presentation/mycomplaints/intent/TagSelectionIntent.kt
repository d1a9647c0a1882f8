/*
 * Closed set of tag-selection actions, so a `when` over them needs no else branch.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.intent

sealed class TagSelectionIntent {

    data class OnFilterTag(val filter: String) : TagSelectionIntent()
    data class OnTagToggle(val position: Int) : TagSelectionIntent()
    object OnClear : TagSelectionIntent()
}
