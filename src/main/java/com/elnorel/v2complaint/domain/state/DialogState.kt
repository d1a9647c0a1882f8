/*
 * Models what a dialog can show: in progress, success with a message, failure with an error, or
 * nothing.
 */
package com.elnorel.v2complaint.domain.state

sealed class DialogState {
    object Progress : DialogState()
    data class Success(val message: String) : DialogState()
    data class Failed(val error: String) : DialogState()
    object None : DialogState()
}
