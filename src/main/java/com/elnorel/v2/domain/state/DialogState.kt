/*
 * Four dialog states: idle, in progress, and success or failure, each of the last two carrying a
 * message.
 */
package com.elnorel.v2.domain.state

sealed class DialogState {
    object None: DialogState()
    object Progress: DialogState()
    data class Success(val message: String): DialogState()
    data class Failed(val error: String): DialogState()
}
