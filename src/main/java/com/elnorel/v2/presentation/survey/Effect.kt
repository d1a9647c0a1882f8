/*
 * Sealed effect type with one case that dismisses a dialog, carrying a showPlayDialog flag.
 */
package com.elnorel.v2.presentation.survey

sealed class Effect {

    data class DismissDialog(val showPlayDialog: Boolean) : Effect()
}
