/*
 * Sealed tag-selection actions: text filtering, toggling a tag by position, and clearing.
 */
package com.elnorel.v2.presentation.mybugs.intent

sealed class TagSelectionIntent {
    data class OnFilterTag(val filter: String) : TagSelectionIntent()
    data class OnTagToggle(val position: Int) : TagSelectionIntent()
    object OnClear : TagSelectionIntent()
}
